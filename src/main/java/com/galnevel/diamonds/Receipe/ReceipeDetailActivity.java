/*
 * Shows one recipe, fetched by the id in the "ReceipeID" intent extra. The activity sends the
 * detail request, then waits for the result through shared observable singletons. It then fills in
 * the title, the HTML ingredients and instructions, a description WebView, an optional video
 * player and a horizontal list of linked products. The activity is itself the Observer for six
 * subjects, and update dispatches on the subject's type: detail response, like result, error, cart
 * add or remove, and favorite change. Every handler reads or mutates the one receipeDetailResponse
 * held in memory, then refreshes the views, the adapter or the cart badge. Likes are shown on tap
 * before the server answers and are settled when the like response arrives.
 */
package com.galnevel.diamonds.Receipe;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Home.HomeActivity;
import com.galnevel.diamonds.Observers.CartAddObserver;
import com.galnevel.diamonds.Observers.CartRemoveObserver;
import com.galnevel.diamonds.Observers.ErrorObserver;
import com.galnevel.diamonds.Observers.FavoriteProductUpdateObserver;
import com.galnevel.diamonds.Observers.ReceipeDetailObserver;
import com.galnevel.diamonds.Observers.RecipeLikeObserver;
import com.galnevel.diamonds.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.Product;
import com.galnevel.diamonds.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.diamonds.Pojo.Response.Receipe.RecipesLikeResponse;
import com.galnevel.diamonds.ShoppingCart.ShoppingCartActivity;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * As an Observer, the activity gets every notification from all six subjects registered in
 * addObservers, so update must tell them apart by type before casting the payload.
 */
public class ReceipeDetailActivity extends AppCompatActivity implements Observer {

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.tv_receipe_title)
    TextView tvReceipeTitle;

    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;

    @BindView(R.id.tv_ingredients)
    TextView tv_ingredients;

    @BindView(R.id.tv_instructions)
    TextView tv_instructions;

    @BindView(R.id.img_receipe)
    ImageView imgReceipe;

    @BindView(R.id.ll_shoplist)
    LinearLayout ll_shoplist;

    @BindView(R.id.tv_type)
    TextView tv_type;

    /**
     * Despite its prefix this is a WebView, so the recipe description is rendered as HTML through
     * loadDataWithBaseURL rather than set as plain text.
     */
    @BindView(R.id.tv_rec_desc)
    WebView tv_rec_desc;

    @BindView(R.id.tv_shopon_title)
    TextView tv_shopon_title;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.tv_receipe_ing)
    TextView tvReceipeIng;

    @BindView(R.id.tv_receipe_desc)
    TextView tvReceipeDesc;

    @BindView(R.id.img_cart)
    ImageView imgCart;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    @BindView(R.id.tv_featured_txt)
    TextView tv_featured_txt;

    @BindView(R.id.recipe_image_layout)
    RelativeLayout recipe_image_layout;

    @BindView(R.id.img_like)
    ImageView img_like;

    @BindView(R.id.ll_like)
    LinearLayout ll_like;

    @BindView(R.id.like_count)
    TextView like_count;

    @BindView(R.id.rv_shopOnlist)
    RecyclerView rv_shopOnlist;

    @BindView(R.id.img_right_arrow)
    ImageView img_right_arrow;

    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;

    /**
     * Play overlay drawn over the thumbnail; setDetails makes it visible only after it has built a
     * player for a non-empty video URL.
     */
    @BindView(R.id.play_img)
    RelativeLayout play_img;

    @BindView(R.id.exoplayer)
    PlayerView playerView;
    /**
     * Null until setDetails finds a non-empty video URL, which is why onStop and onDestroy check
     * it before use.
     */
    SimpleExoPlayer simpleExoPlayer;

    Context activityContext;
    /**
     * Starts as an empty response so the field is never null, and is replaced whole when the
     * detail observer fires; every later handler reads and mutates this one instance.
     */
    ReceipeDetailResponse receipeDetailResponse = new ReceipeDetailResponse();
    /**
     * Both this and the adapter below are created only in setDetails, and only when the recipe has
     * products; the scroll listener and the cart and favorite handlers use them afterwards.
     */
    LinearLayoutManager layoutManager;
    RecipeShopListAdapter recipeShopListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipe_detail);
        ButterKnife.bind(this);
        tvToolbarTitle.setText("Recipe Details");
        imgCart.setVisibility(View.VISIBLE);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.setFont(activityContext, tv_ingredients, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(activityContext, tv_instructions, null, AppConstants.AppFont_Semi_Bold);
        // Observers are registered on shared singletons before the detail request is made, so the
        // response cannot arrive before this activity listens. They are removed in
        // finishActivity, which both back paths call, and again in onDestroy.
        addObservers();
        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        Utility.setBlueconicPageViewValue(ReceipeDetailActivity.this, AppConstants.BL_RECIPE_DETAIL_ID);
        Utility.addBlueconicScreenName(ReceipeDetailActivity.this, AppConstants.BL_RECIEPE_CLICK);
        Utility.customDialogConfig(ReceipeDetailActivity.this);
        // The loading dialog stays up until update receives the detail response and hides it.
        Utility.showORHideDialog(true, "");
        // The result does not come back from this call; it arrives later as a
        // ReceipeDetailResponse through ReceipeDetailObserver and is handled in update.
        APICallSingleton.getInstance(activityContext).makeGetReceipeDetail(activityContext, getIntent().getStringExtra("ReceipeID"));

        // Hidden until setDetails knows whether the recipe has a video.
        play_img.setVisibility(View.GONE);
        play_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is always set when this overlay can be tapped, because setDetails
                // shows the overlay only after building the player.
                simpleExoPlayer.play();
                playerView.setVisibility(View.VISIBLE);
                imgReceipe.setVisibility(View.GONE);
                play_img.setVisibility(View.GONE);
            }
        });

        // In-store-only mode hides the cart icon and badge; the badge count logic below and in
        // update also keeps the badge hidden in this mode.
        if (AppConstants.InStoreOnly) {
            imgCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
            }
        });

        tvCartCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
            }
        });

        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request asks for the opposite of the current like state, so repeated taps
                // alternate between like and unlike.
                ReceipeLikeRequest receipeLikeRequest = new ReceipeLikeRequest();
                receipeLikeRequest.setRecipeId(receipeDetailResponse.getRecipeDetail().getRecipeId());
                receipeLikeRequest.setIsLike(!receipeDetailResponse.getRecipeDetail().isLike());
                Utility.showORHideDialog(true, "");
                // Icon and count change at once, computed from the stored count plus or minus one
                // while the stored value is left alone; the RecipeLikeObserver branch of update
                // later writes the confirmed state and count. For example, 10 likes and not liked
                // shows 11 here, and the response then stores 11.
                if (receipeLikeRequest.getIsLike()) {
                    img_like.setImageResource(R.drawable.like_white);
                    like_count.setText(Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount() + 1) + "");
                } else {
                    img_like.setImageResource(R.drawable.like_empty);
                    like_count.setText(Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount() - 1) + "");
                }

                APICallSingleton.getInstance(ReceipeDetailActivity.this).makeRecipeLike(ReceipeDetailActivity.this, receipeLikeRequest);
            }
        });
        // The badge starts from the saved home response; when it or its customer info is absent,
        // the badge keeps its layout state.
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                tvCartCount.setText("" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
                // The content description repeats the count so accessibility services announce the
                // number of cart items.
                imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
            } else {
                tvCartCount.setVisibility(View.GONE);
                imgCart.setContentDescription("Cart with 0 items");
            }
        }
    }

    @Override
    protected void onStop() {
        // Pausing on stop keeps the video from playing while the screen is not visible; the player
        // is released only in onDestroy, so it stays prepared if the user comes back.
        super.onStop();
        try {
            if (simpleExoPlayer != null) {
                simpleExoPlayer.pause();
            }
        }catch (Exception e)
        {

        }
    }

    /**
     * Sends one ProductImpression event of type LOAD, carrying every item in itemList under the
     * given controller name, through the impressions library singleton.
     */
    private void logProductImpressionEvent(List<Item> itemList, String controllerName) {
        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);
        request.setPageName("RecipeDetail");
        request.setControllerName(controllerName);
        request.setEventType("LOAD");
        request.setEventName("ProductImpression");

        Content content = new Content();
        content.setItems(itemList);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);

        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }


    /**
     * Sends a ViewRecipe event whose single item is the recipe's id and title; it reads
     * receipeDetailResponse, so it is called only from setDetails after the detail has arrived.
     */
    private void logProductViewEvent() {
        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);
        request.setPageName("RecipeDetail");
        request.setControllerName("");
        request.setEventType("View");
        request.setEventName("ViewRecipe");


        Item item = new Item();
        item.setItemID(receipeDetailResponse.getRecipeDetail().getRecipeId());
        item.setItemName(receipeDetailResponse.getRecipeDetail().getTitle());

        Content content = new Content();
        List<Item> itemList = new ArrayList<>();
        itemList.add(item);
        content.setItems(itemList);

        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);

        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }

    @Override
    protected void onDestroy() {
        // Observers are removed again here so the shared subjects drop this activity even when it
        // is destroyed without going through finishActivity; deleting an observer that is not
        // registered has no effect on a java.util.Observable.
        super.onDestroy();
        Utility.destroyPlugins();
        deleteObservers();
        // The player is released here.
        if (playerView != null && simpleExoPlayer != null) {
            simpleExoPlayer.release();
        }
    }

    class AutoPlayVideoWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Simulate a tap at the center of the web view
            long downTime = SystemClock.uptimeMillis();
            long eventTime = downTime + 100;
            float x = view.getLeft() + view.getWidth() / 2;
            float y = view.getTop() + view.getHeight() / 2;
            MotionEvent motionEventDown = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, 0);
            motionEventDown.setSource(InputDevice.SOURCE_CLASS_POINTER);
            MotionEvent motionEventUp = MotionEvent.obtain(downTime, eventTime + 2, MotionEvent.ACTION_UP, x, y, 0);
            motionEventUp.setSource(InputDevice.SOURCE_CLASS_POINTER);

            view.dispatchTouchEvent(motionEventDown);
            view.dispatchTouchEvent(motionEventUp);
        }
    }

    private void hideSomeSectionOfBlog(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("javascript:(function() { " +
                "document.getElementById('Top_bar').style.display='none';" +
                "document.getElementById('Filters').style.display='none';" +
                "document.getElementById('Footer').style.display='none';" +
                "document.getElementsByClassName('Header').style.display='none';"
                + "})()"
        );
    }

    /**
     * Renders everything from receipeDetailResponse and is called from update right after the
     * detail response is stored. It dereferences getRecipeDetail and getProducts directly, so both
     * must be present in the response.
     */
    private void setDetails() {
        String url = receipeDetailResponse.getRecipeDetail().getRecipeVideo();
        // The view event is logged before any view is filled.
        logProductViewEvent();
        if (TextUtils.isEmpty(url)) {
            play_img.setVisibility(View.GONE);
        } else {
            // A player is built only for a recipe with a video; it is prepared and left paused, so
            // playback waits for a tap on the play overlay.
            simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();

            playerView.setPlayer(simpleExoPlayer);
            MediaItem mediaItem1 = MediaItem.fromUri(url);
            simpleExoPlayer.addMediaItem(mediaItem1);
            simpleExoPlayer.prepare();
            // Controls are not shown automatically, and play-when-ready is off so that preparing
            // the media does not start playback.
            playerView.setControllerAutoShow(false);
            simpleExoPlayer.pause();
            simpleExoPlayer.setPlayWhenReady(false);
            play_img.setVisibility(View.VISIBLE);
        }
        if (receipeDetailResponse.getRecipeDetail().isLike()) {
            img_like.setImageResource(R.drawable.like_white);
        } else {
            img_like.setImageResource(R.drawable.like_empty);
        }
        // A count of zero or below shows "0" instead of going through prettyCount.
        if (receipeDetailResponse.getRecipeDetail().getLikesCount() > 0) {
            like_count.setText(Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount()) + "");
        } else {
            like_count.setText("0");
        }
        // The content layout becomes visible only now that there is data to show.
        parentLayout.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(receipeDetailResponse.getRecipeDetail().getThumbNailImage())
                .into(imgReceipe);
        tvReceipeTitle.setText(receipeDetailResponse.getRecipeDetail().getTitle());
        // Ingredient and instruction text arrive as HTML and are rendered as styled text.
        tvReceipeIng.setText(Html.fromHtml(receipeDetailResponse.getRecipeDetail().getIngredientText()));
        tvReceipeDesc.setText(Html.fromHtml(receipeDetailResponse.getRecipeDetail().getInstructionText()));
        if (receipeDetailResponse.getRecipeDetail().isFeatureRecipe()) {
            tv_featured_txt.setVisibility(View.VISIBLE);
            tv_featured_txt.setText(receipeDetailResponse.getRecipeDetail().getFeatureRecipeText());
        } else {
            tv_featured_txt.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(receipeDetailResponse.getRecipeDetail().getDescription())) {
            tv_rec_desc.setVisibility(View.GONE);
        } else {
            // With no base URL the description is loaded as standalone HTML, decoded as UTF-8.
            tv_rec_desc.loadDataWithBaseURL(null, receipeDetailResponse.getRecipeDetail().getDescription(), "text/html", "UTF-8", null);
        }
        tv_type.setText(receipeDetailResponse.getRecipeDetail().getBaseLiquorText());
        if (receipeDetailResponse.getRecipeDetail().getProducts().size() > 0) {
            // Products are sorted in place by ascending sort number, so the impressions and the
            // adapter see the same order. For sort numbers 3 and 1, compare returns 2 and the
            // product numbered 1 comes first.
            Collections.sort(receipeDetailResponse.getRecipeDetail().getProducts(), new Comparator<Product>() {
                @Override
                public int compare(Product arg0, Product arg1) {
                    return arg0.getSortNumber() - arg1.getSortNumber();
                }
            });

            // Each product is copied field by field into an analytics Item for the impression
            // event.
            List<Item> itemList = new ArrayList<>();
            for (int i = 0; i < receipeDetailResponse.getRecipeDetail().getProducts().size(); i++) {
                Product product = receipeDetailResponse.getRecipeDetail().getProducts().get(i);
                Item item = new Item();
                item.setItemID(product.getPid());
                item.setItemProductId(product.getProductId());
                item.setItemSKU(product.getSKU());
                item.setItemName(product.getProductName());
                item.setItemCategory(product.getCategory());
                item.setItemPrice(product.getPrice());
                item.setItemBrand(product.getBrand());
                item.setInventory(product.getInventory());
                item.setItemManufacturer(product.getManufacturer());
                item.setItemPopulaity(product.getPopularity());
                item.setItemUpc(product.getUpc());
                item.setItemSize(product.getSize());
                item.setItemOfferPrice(product.getOfferPrice());
                item.setItemIsTopPick(product.isTopPicks());
                // A deal id of 0 means the product is in no deal; any other id marks it as in a
                // deal.
                if (product.getDealId() == 0) {
                    item.setItemInDeal(false);
                } else {
                    item.setItemInDeal(true);
                }
                item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                item.setItemDealInventory(product.getDealInventory());
                item.setItemReviewAverage(product.getRating());
                item.setItemReviewsCount(product.getReviewCount());
                itemList.add(item);
            }
            logProductImpressionEvent(itemList, tv_shopon_title.getText().toString());
            ll_shoplist.setVisibility(View.VISIBLE);
            tv_shopon_title.setText(receipeDetailResponse.getRecipeDetail().getShopItemsText());
            // The adapter is given the same sorted list that the cart and favorite handlers
            // mutate, so calling notifyDataSetChanged there shows their changes.
            recipeShopListAdapter = new RecipeShopListAdapter(this, receipeDetailResponse.getRecipeDetail().getProducts(),
                    false, false, false, AppConstants.A_SHOP_ITEMS);
            layoutManager
                    = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                    false);
            rv_shopOnlist.setLayoutManager(layoutManager);
            // Stable ids are turned on before the adapter is attached, since RecyclerView does not
            // allow this once the adapter has registered observers.
            recipeShopListAdapter.setHasStableIds(true);
            rv_shopOnlist.setAdapter(recipeShopListAdapter);
            // Both arrows start visible only when there are more than two products; with 3
            // products both show, and the scroll listener then adjusts them.
            if (receipeDetailResponse.getRecipeDetail().getProducts().size() > 2) {
                img_right_arrow.setVisibility(View.VISIBLE);
                img_left_arrow.setVisibility(View.VISIBLE);
            } else {
                img_right_arrow.setVisibility(View.GONE);
                img_left_arrow.setVisibility(View.GONE);
            }

        } else {
            ll_shoplist.setVisibility(View.GONE);
        }
        rv_shopOnlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int mLastFirstVisibleItem = 0;
                mLastFirstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int mLastVisibleItem = layoutManager.getChildCount();
                int mTotalItemCount = layoutManager.getItemCount();
                // The child count plus the first visible position reaching the item count means
                // the last item is on screen. With 5 items, first visible 3 and 2 children, 3 + 2
                // >= 5 hides the right arrow. The >= 0 test excludes RecyclerView.NO_POSITION
                // (-1), which is returned when nothing is laid out.
                if ((mLastVisibleItem + mLastFirstVisibleItem >= mTotalItemCount) && (mLastFirstVisibleItem >= 0)) {
                    img_right_arrow.setVisibility(View.GONE);
                } else {
                    img_right_arrow.setVisibility(View.VISIBLE);
                }
                // The left arrow shows once the first visible item is past position 0.
                if (mLastFirstVisibleItem > 0) {
                    img_left_arrow.setVisibility(View.VISIBLE);
                } else {
                    img_left_arrow.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Registers this activity with all six shared subjects; each one must be matched in
     * deleteObservers, or its singleton keeps a reference to the activity after it closes.
     */
    private void addObservers() {
        ReceipeDetailObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        RecipeLikeObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        ReceipeDetailObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        RecipeLikeObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object o) {
        try {
            if (observable instanceof ReceipeDetailObserver) {
                receipeDetailResponse = (ReceipeDetailResponse) o;
                Utility.showORHideDialog(false, "");
                setDetails();
            }
            if (observable instanceof RecipeLikeObserver) {
                // This hides the dialog shown when the like was tapped.
                Utility.showORHideDialog(false, "");
                RecipesLikeResponse companyResponse = (RecipesLikeResponse) o;
                // The server's like state replaces the local flag, then the stored count moves one
                // step in that direction; when the server agrees with the tap, the number written
                // here equals the one already shown.
                receipeDetailResponse.getRecipeDetail().setLike(companyResponse.getIsLike());
                if (receipeDetailResponse.getRecipeDetail().isLike()) {
                    img_like.setImageResource(R.drawable.like_white);
                    receipeDetailResponse.getRecipeDetail().setLikesCount(receipeDetailResponse.getRecipeDetail().getLikesCount() + 1);
                } else {
                    img_like.setImageResource(R.drawable.like_empty);
                    receipeDetailResponse.getRecipeDetail().setLikesCount(receipeDetailResponse.getRecipeDetail().getLikesCount() - 1);
                }
                if (receipeDetailResponse.getRecipeDetail().getLikesCount() > 0) {
                    like_count.setText(Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount()) + "");
                } else {
                    like_count.setText("0");
                }

            }
            // An error alert appears only for a non-null payload, and its text is the payload's
            // toString.
            if (observable instanceof ErrorObserver) {
                if (o != null) {
                    Utility.showStatusAlert(activityContext, "E", "Unknown Error", o.toString(), false);
                }
            }
            if ((observable instanceof CartAddObserver) || observable instanceof CartRemoveObserver) {//same logic for add & remove cart
                CartResponse cartResponse = (CartResponse) o;
                // The product id and the product list are checked before matching. Only the first
                // product whose pid equals the cart pid is updated, and the loop stops there. A
                // cart change for a product not in this recipe leaves both the list and the badge
                // untouched.
                if (cartResponse.getpID() != null && receipeDetailResponse != null && (receipeDetailResponse.getRecipeDetail().getProducts() != null)) {
                    for (int i = 0; i < receipeDetailResponse.getRecipeDetail().getProducts().size(); i++) {
                        if (cartResponse.getpID().equals(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                receipeDetailResponse.getRecipeDetail().getProducts().get(i).setInCart(1);
                                // The in-cart flag is also persisted through RealmUitlity, as 1
                                // for add and 0 for remove.
                                RealmUitlity.updateCartValueInProducts(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid(), 1);//make 1
                            } else if (observable instanceof CartRemoveObserver) {
                                receipeDetailResponse.getRecipeDetail().getProducts().get(i).setInCart(0);
                                RealmUitlity.updateCartValueInProducts(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid(), 0);//make 0
                            }
                            recipeShopListAdapter.notifyDataSetChanged();
                            // The badge takes the cart total from the response. A total above zero
                            // shows the badge unless in-store-only mode is on, and zero hides it.
                            // In both cases the tracking property BL_CART_ITEM_COUNT receives the
                            // total.
                            tvCartCount.setText("" + cartResponse.getCartItemCount());
                            if (cartResponse.getCartItemCount() > 0) {
                                if (AppConstants.InStoreOnly) {
                                    tvCartCount.setVisibility(View.GONE);
                                } else {
                                    tvCartCount.setVisibility(View.VISIBLE);
                                }
                                Utility.setBlueconicPropertyValue(ReceipeDetailActivity.this, AppConstants.BL_CART_ITEM_COUNT,
                                        cartResponse.getCartItemCount() + "");
                            } else {
                                tvCartCount.setVisibility(View.GONE);
                                Utility.setBlueconicPropertyValue(ReceipeDetailActivity.this, AppConstants.BL_CART_ITEM_COUNT,
                                        cartResponse.getCartItemCount() + "");
                            }
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                            break;
                        }
                    }
                }


            }
            if (observable instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse response = (FavoriteProductUpdateResponse) o;
                // Favorite changes are matched by pid the same way: the product's favorite flag is
                // set from the response and the list is refreshed, and no match leaves the list as
                // it is.
                for (int i = 0; i < receipeDetailResponse.getRecipeDetail().getProducts().size(); i++) {
                    if (response.getpId().equals(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid())) {
                        receipeDetailResponse.getRecipeDetail().getProducts().get(i).setIsFavorite(response.getFavoriteStatus());
                        recipeShopListAdapter.notifyDataSetChanged();
                        break;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then finishActivity unregisters the observers and, for a
        // launch from splash, opens the home screen.
        super.onBackPressed();
        finishActivity();
    }

    /**
     * Shared exit path for the toolbar back icon and the system back button. When from_splash is
     * true it opens HomeActivity through Utility.gotoActivity; when it is false or missing, the
     * activity just finishes. It calls getExtras() directly, so the intent must carry an extras
     * bundle.
     */
    private void finishActivity()
    {
        // Observers are removed first so no notification reaches the activity while it is leaving.
        deleteObservers();
        boolean fromSplash=getIntent().getExtras().getBoolean("from_splash",false);
        if(fromSplash)
        {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());

        }else {
            finish();
        }
    }
}
