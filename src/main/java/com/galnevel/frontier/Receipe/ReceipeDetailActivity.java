/*
 * Shows one recipe, loaded by the id passed in the launching intent, with an optional video, a
 * like toggle and a horizontal list of products that can be added to the cart. onCreate binds the
 * views, registers for replies, shows a loading dialog and asks for the detail. Every network
 * reply comes back asynchronously through update(), which branches on the type of the Observable
 * that fired. The detail reply replaces receipeDetailResponse. Later like, cart and favorite
 * replies change that same object in place and then refresh the views or the adapter from it.
 */
package com.galnevel.frontier.Receipe;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Home.HomeActivity;
import com.galnevel.frontier.Observers.CartAddObserver;
import com.galnevel.frontier.Observers.CartRemoveObserver;
import com.galnevel.frontier.Observers.ErrorObserver;
import com.galnevel.frontier.Observers.FavoriteProductUpdateObserver;
import com.galnevel.frontier.Observers.ReceipeDetailObserver;
import com.galnevel.frontier.Observers.RecipeLikeObserver;
import com.galnevel.frontier.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.frontier.Pojo.Response.Cart.CartResponse;
import com.galnevel.frontier.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.frontier.Pojo.Response.ProductSearch.Product;
import com.galnevel.frontier.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.frontier.Pojo.Response.Receipe.RecipesLikeResponse;
import com.galnevel.frontier.ShoppingCart.ShoppingCartActivity;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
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
 * Screen for one recipe. The body stays empty until the detail response reaches update(), which
 * fills every view through setDetails(). The activity listens on six shared observers and is
 * removed from them in finishActivity() and onDestroy().
 */
public class ReceipeDetailActivity extends AppCompatActivity implements Observer {

    /**
     * Set to this in onCreate. The click listeners and the update() branches use it after that
     * point.
     */
    Context activityContext;

    @BindView(R.id.rv_shopOnlist)
    RecyclerView rv_shopOnlist;
    @BindView(R.id.ll_shoplist)
    LinearLayout ll_shoplist;
    @BindView(R.id.img_receipe)
    ImageView imgReceipe;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.tv_receipe_title)
    TextView tvReceipeTitle;
    @BindView(R.id.tv_receipe_ing)
    TextView tvReceipeIng;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_shopon_title)
    TextView tv_shopon_title;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.tv_receipe_desc)
    TextView tvReceipeDesc;
    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_rec_desc)
    WebView tv_rec_desc;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_instructions)
    TextView tv_instructions;
    @BindView(R.id.tv_ingredients)
    TextView tv_ingredients;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.exoplayer)
    PlayerView playerView;
    @BindView(R.id.play_img)
    RelativeLayout play_img;
    /**
     * Built only in setDetails, and only when the recipe has a video URL; otherwise it stays null,
     * which onStop and onDestroy check for. The play button that calls play() on it is made
     * visible only after it is built.
     */
    SimpleExoPlayer simpleExoPlayer;
    @BindView(R.id.tv_featured_txt)
    TextView tv_featured_txt;
    @BindView(R.id.ll_like)
    LinearLayout ll_like;
    @BindView(R.id.img_like)
    ImageView img_like;
    @BindView(R.id.like_count)
    TextView like_count;
    @BindView(R.id.img_right_arrow)
    ImageView img_right_arrow;
    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;

    @BindView(R.id.recipe_image_layout)
    RelativeLayout recipe_image_layout;

    /**
     * Assigned in setDetails only when the recipe has products; the scroll listener reads it to
     * decide which arrows to show.
     */
    LinearLayoutManager layoutManager;

    /**
     * Starts as an empty response and is replaced wholesale when the detail reply reaches
     * update(); every later handler reads and changes the replacement.
     */
    ReceipeDetailResponse receipeDetailResponse = new ReceipeDetailResponse();
    /**
     * Created in setDetails only when the product list is non-empty; the cart and favorite
     * branches of update() call notifyDataSetChanged on it.
     */
    RecipeShopListAdapter recipeShopListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipe_detail);
        // Must follow setContentView, because the bindings look up the ids in the layout it has
        // just inflated.
        ButterKnife.bind(this);
        tvToolbarTitle.setText("Recipe Details");
        imgCart.setVisibility(View.VISIBLE);
        activityContext = this;
        Utility.setStatusbar(this);

        Utility.setToolbarColor(toolbarLayout);

        Utility.setFont(activityContext, tv_ingredients, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(activityContext, tv_instructions, null, AppConstants.AppFont_Semi_Bold);

        // Registration comes before the detail request, so the ReceipeDetailObserver reply already
        // has a listener when it arrives.
        addObservers();

        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // Records the page view and screen name with the analytics helpers in Utility.
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_RECIPE_DETAIL_ID);

        Utility.addBlueconicScreenName(this, AppConstants.BL_RECIEPE_CLICK);

        Utility.customDialogConfig(this);
        // The dialog stays up until update() receives the detail reply and hides it.
        Utility.showORHideDialog(true, "");

        // The request returns nothing here; its result arrives later through ReceipeDetailObserver
        // and update().
        APICallSingleton.getInstance(activityContext).makeGetReceipeDetail(activityContext, getIntent().getStringExtra("ReceipeID"));

        // Hidden until setDetails finds a non-empty video URL and builds the player.
        play_img.setVisibility(View.GONE);
        play_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts playback and swaps the thumbnail for the player view; the button hides
                // itself, so it can be pressed only once per screen.
                simpleExoPlayer.play();
                playerView.setVisibility(View.VISIBLE);
                imgReceipe.setVisibility(View.GONE);
                play_img.setVisibility(View.GONE);
            }
        });

        // In store-only mode the cart icon and count stay hidden; the badge code further down and
        // in update() repeats this check before it shows the count.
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

        // Updates the UI optimistically. The icon and the count change at once by one from the
        // stored count, but the stored isLike and likesCount stay untouched until the reply
        // reaches update(). For example, with 10 likes and not liked, a tap shows 11 and sends
        // isLike true; a reply of true then raises the stored count to 11.
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceipeLikeRequest receipeLikeRequest = new ReceipeLikeRequest();
                receipeLikeRequest.setRecipeId(receipeDetailResponse.getRecipeDetail().getRecipeId());
                receipeLikeRequest.setIsLike(!receipeDetailResponse.getRecipeDetail().isLike());
                Utility.showORHideDialog(true, "");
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

        // Starts the cart badge from the cached home response. If there is no cache or no customer
        // info, the badge keeps its layout defaults.
        if (RealmUitlity.getSavedStoreHomeResponse() != null &&
                RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {

            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                tvCartCount.setText(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() + "");
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
                // Gives the icon an accessibility label with the same number as the badge, for
                // example "Cart with 3 items".
                imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
            } else {
                tvCartCount.setVisibility(View.GONE);
                imgCart.setContentDescription("Cart with 0 items");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only pauses the player, so it can resume when the screen returns; release happens in
        // onDestroy. Any exception here is ignored.
        try {
            if (simpleExoPlayer != null) {
                simpleExoPlayer.pause();
            }
        } catch (Exception e) {

        }
    }

    private void logProductImpressionEvent(List<Item> items, String sectionName) {
        // Builds a LOAD / ProductImpression tracking request for the given items; sectionName
        // becomes the controller name.
        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);

        request.setPageName("RecipeDetail");
        request.setControllerName(sectionName);
        request.setEventType("LOAD");
        request.setEventName("ProductImpression");

        Content content = new Content();
        content.setItems(items);

        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);

        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }

    private void logProductViewEvent() {
        // Sends a ViewRecipe event with a single item holding the recipe id and title, so it needs
        // the detail already loaded; setDetails calls it first.
        SingleItemTrackRequest oSingleItemLoadRequest = Utility.preSingleItemRequest(this);

        oSingleItemLoadRequest.setPageName("RecipeDetail");
        oSingleItemLoadRequest.setControllerName("");
        oSingleItemLoadRequest.setEventType("View");
        oSingleItemLoadRequest.setEventName("ViewRecipe");

        Item item = new Item();
        item.setItemID(receipeDetailResponse.getRecipeDetail().getRecipeId());
        item.setItemName(receipeDetailResponse.getRecipeDetail().getTitle());
        Content oContent = new Content();
        List<Item> items = new ArrayList<>();
        items.add(item);
        oContent.setItems(items);

        oSingleItemLoadRequest.setContent(oContent);

        oSingleItemLoadRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(oSingleItemLoadRequest);
    }

    /**
     * The player is stopped and released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Observers are removed before the player is torn down, so no reply can reach update()
        // during teardown.
        deleteObservers();
        Utility.destroyPlugins();
        if (playerView != null) {
            if (simpleExoPlayer != null) {
                simpleExoPlayer.stop();
                simpleExoPlayer.release();
            }
        }
    }

    /*
     * For Auto playing the video in webview
     * */
    class AutoPlayVideoWebViewClient extends WebViewClient {

        /**
         * Once the page has loaded, fakes a tap at the centre of the view: a down event, then an
         * up event 2 ms later, both on a pointer source. For example, with left 0 and width 1080,
         * x is 540.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            long now = SystemClock.uptimeMillis();
            float x = (float) (view.getLeft() + (view.getWidth() / 2));
            float y = (float) (view.getTop() + (view.getHeight() / 2));
            MotionEvent phoneDown = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_DOWN, x, y, 0);
            phoneDown.setSource(InputDevice.SOURCE_CLASS_POINTER);
            MotionEvent phoneUp = MotionEvent.obtain(now, now + 100 + 2, MotionEvent.ACTION_UP, x, y, 0);
            phoneUp.setSource(InputDevice.SOURCE_CLASS_POINTER);
            view.dispatchTouchEvent(phoneDown);
            view.dispatchTouchEvent(phoneUp);
        }

    }

    private void hideSomeSectionOfBlog(WebView webView) {
        // JavaScript must be enabled first; the javascript: URL then runs its inline script
        // against the page already loaded and hides several page sections by id and class.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("javascript:(function() { document.getElementById('Top_bar').style.display='none';document.getElementById('Filters').style.display='none';document.getElementById('Footer').style.display='none';document.getElementsByClassName('Header').style.display='none';})()");
    }

    private void setDetails() {
        // Reads every value from receipeDetailResponse; update() calls it only after storing a new
        // detail reply.
        String videoURL = receipeDetailResponse.getRecipeDetail().getRecipeVideo();
        logProductViewEvent();

        if (TextUtils.isEmpty(videoURL)) {
            play_img.setVisibility(View.GONE);
        } else {
            // The player is prepared but left paused with playWhenReady false, and its controls
            // are not shown automatically. Nothing plays until play_img is tapped.
            simpleExoPlayer = new
                    SimpleExoPlayer.Builder(this).build();
            playerView.setPlayer(simpleExoPlayer);

            MediaItem mediaItem =
                    MediaItem.fromUri(videoURL);
            simpleExoPlayer.addMediaItem(mediaItem);
            simpleExoPlayer.prepare();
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
        // A count of zero or less shows as "0"; positive counts go through prettyCount for
        // display.
        if (receipeDetailResponse.getRecipeDetail().getLikesCount() > 0) {
            like_count.setText(Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount()) + "");
        } else {
            like_count.setText("0");
        }
        // The body becomes visible only here, after the detail has arrived.
        parentLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(receipeDetailResponse.getRecipeDetail().getThumbNailImage()).into(imgReceipe);
        tvReceipeTitle.setText(receipeDetailResponse.getRecipeDetail().getTitle());
        // Ingredient and instruction text come as HTML markup; Html.fromHtml renders it as styled
        // text in the TextViews.
        tvReceipeIng.setText(Html.fromHtml(receipeDetailResponse.getRecipeDetail().getIngredientText()));
        tvReceipeDesc.setText(Html.fromHtml(receipeDetailResponse.getRecipeDetail().getInstructionText()));
        if (receipeDetailResponse.getRecipeDetail().isFeatureRecipe()) {
            tv_featured_txt.setVisibility(View.VISIBLE);
            tv_featured_txt.setText(receipeDetailResponse.getRecipeDetail().getFeatureRecipeText());
        } else {
            tv_featured_txt.setVisibility(View.GONE);
        }

        // If there is no description, the WebView is hidden; otherwise the description is loaded
        // as HTML with a null base URL.
        if (TextUtils.isEmpty(receipeDetailResponse.getRecipeDetail().getDescription())) {
            tv_rec_desc.setVisibility(View.GONE);
        } else {
            tv_rec_desc.loadDataWithBaseURL(null, receipeDetailResponse.getRecipeDetail().getDescription(), "text/html", "UTF-8", null);
        }
        tv_type.setText(receipeDetailResponse.getRecipeDetail().getBaseLiquorText());

        if (receipeDetailResponse.getRecipeDetail().getProducts().size() > 0) {

            // Sorts the products in ascending sort number, in place, so the impression log, the
            // adapter and the lookup loops in update() all see the same order. For example, sort
            // numbers 7 and 3 give 7 - 3 = 4, so 3 comes first.
            Collections.sort(receipeDetailResponse.getRecipeDetail().getProducts(), new Comparator<Product>() {
                @Override
                public int compare(final Product object1, final Product object2) {
                    return object1.getSortNumber() - object2.getSortNumber();
                }
            });

            // Builds one tracking item per product, in sorted order.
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
                // A dealId of 0 marks a product that is not in a deal; any other value marks it as
                // in one.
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
            // Runs before the title is set two lines later, so the section name it logs is the
            // text the view held up to then.
            logProductImpressionEvent(itemList, tv_shopon_title.getText().toString());
            ll_shoplist.setVisibility(View.VISIBLE);
            tv_shopon_title.setText(receipeDetailResponse.getRecipeDetail().getShopItemsText());
            // The adapter gets the sorted product list and is set to stable ids before it is
            // attached to the list.
            recipeShopListAdapter = new RecipeShopListAdapter(this, receipeDetailResponse.getRecipeDetail().getProducts(), false, false, false, AppConstants.A_SHOP_ITEMS);
            layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

            rv_shopOnlist.setLayoutManager(layoutManager);
            recipeShopListAdapter.setHasStableIds(true);
            rv_shopOnlist.setAdapter(recipeShopListAdapter);
            // Both arrows show at first only when there are more than two products; for example 3
            // products show both, 2 show neither.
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

        // Updates the arrows on every scroll. Example: 5 items, first visible position 2 and 3
        // visible gives 2 + 3 >= 5, so the right arrow hides, and the left arrow shows because 2 >
        // 0.
        rv_shopOnlist.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                if ((pastVisibleItems + visibleItemCount) >= totalItemCount && pastVisibleItems >= 0) {
                    img_right_arrow.setVisibility(View.GONE);
                } else {
                    img_right_arrow.setVisibility(View.VISIBLE);
                }
                if (pastVisibleItems > 0) {
                    img_left_arrow.setVisibility(View.VISIBLE);
                } else {
                    img_left_arrow.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * These six registrations must match the six removals in deleteObservers. java.util.Observable
     * adds a given observer only once.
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
        // A removal for an observer that is no longer registered does nothing, so finishActivity
        // and onDestroy can both call this.
        ReceipeDetailObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        RecipeLikeObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, final Object arg) {
        try {
            if (o instanceof ReceipeDetailObserver) {
                // The whole response is replaced before rendering, so later like, cart and
                // favorite changes apply to this new object.
                receipeDetailResponse = (ReceipeDetailResponse) arg;
                Utility.showORHideDialog(false, "");
                setDetails();

            }
            if (o instanceof RecipeLikeObserver) {
                // The reply has arrived, so the loading dialog is hidden.
                Utility.showORHideDialog(false, "");
                RecipesLikeResponse response = (RecipesLikeResponse) arg;
                // The server's like state is stored, and the stored count moves by one in that
                // direction, matching what the optimistic tap showed.
                receipeDetailResponse.getRecipeDetail().setLike(response.getIsLike());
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
            // Shows an alert with the error's text; an error with a null arg shows nothing.
            if (o instanceof ErrorObserver && arg != null) {
                Utility.showStatusAlert(activityContext, "E", "Unknown Error", arg.toString(), false);
            }

            // Finds the changed product by pid and sets its inCart flag to 1 or 0, both in memory
            // and in Realm, then refreshes the adapter and the badge and stops at the first match.
            // A pid that is not in this recipe changes nothing, not even the badge.
            if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {
                CartResponse response = (CartResponse) arg;
                if (response.getpID() != null && receipeDetailResponse != null && receipeDetailResponse.getRecipeDetail().getProducts() != null)
                    for (int i = 0; i < receipeDetailResponse.getRecipeDetail().getProducts().size(); i++) {
                        if (response.getpID().equals(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid())) {

                            //Set the Button Condition
                            if (o instanceof CartAddObserver) {
                                receipeDetailResponse.getRecipeDetail().getProducts().get(i).setInCart(1);
                                RealmUitlity.updateCartValueInProducts(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid(), 1);
                            } else if (o instanceof CartRemoveObserver) {
                                receipeDetailResponse.getRecipeDetail().getProducts().get(i).setInCart(0);
                                RealmUitlity.updateCartValueInProducts(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid(), 0);
                            }
                            recipeShopListAdapter.notifyDataSetChanged();

                            //Setting the Cart value in imageView
                            tvCartCount.setText(response.getCartItemCount() + "");
                            // The count text is set even when it is zero; the view is then hidden
                            // in that case, or shown only outside store-only mode.
                            if (response.getCartItemCount() > 0) {
                                if (AppConstants.InStoreOnly) {
                                    tvCartCount.setVisibility(View.GONE);
                                } else {
                                    tvCartCount.setVisibility(View.VISIBLE);
                                }
                                // Both branches send the new cart count to the analytics property,
                                // zero included.
                                Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, response.getCartItemCount() + "");
                            } else {
                                tvCartCount.setVisibility(View.GONE);
                                Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, response.getCartItemCount() + "");
                            }
                            //Updating same in the Home List Also
                            RealmUitlity.updateCartCountValueInHome(response.getCartItemCount());
                            break;
                        }
                    }
            }
            // Copies the new favorite status onto the matching product by pid and refreshes the
            // adapter. A null pid or a missing list throws here and falls into the catch.
            if (o instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse response = (FavoriteProductUpdateResponse) arg;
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
        // The base call finishes this screen first. finishActivity then removes the observers and,
        // for a launch from the splash screen, opens the home screen.
        super.onBackPressed();
        finishActivity();
    }

    private void finishActivity() {
        deleteObservers();
        // The from_splash flag chooses the exit: opening HomeActivity when it is set, otherwise
        // just finishing. The flag is read from the launching intent's extras.
        if (getIntent().getExtras().getBoolean("from_splash", false)) {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }
}
