/*
 * Shows one recipe whose ID arrives in the "ReceipeID" intent extra. onCreate binds the views,
 * registers this activity on six shared observables, shows a progress dialog and asks for the
 * recipe detail. The answer comes back later through update(), which stores it in
 * receipeDetailResponse and calls setDetails() to fill in the text, image, optional video player,
 * like state and a horizontal list of products. The like, cart and favorite handlers in update()
 * then read and change that stored response, so they depend on the detail having arrived first.
 * Observers are removed again in finishActivity() and onDestroy().
 */
package com.galnevel.shoreview.Receipe;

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
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Home.HomeActivity;
import com.galnevel.shoreview.Observers.CartAddObserver;
import com.galnevel.shoreview.Observers.CartRemoveObserver;
import com.galnevel.shoreview.Observers.ErrorObserver;
import com.galnevel.shoreview.Observers.FavoriteProductUpdateObserver;
import com.galnevel.shoreview.Observers.ReceipeDetailObserver;
import com.galnevel.shoreview.Observers.RecipeLikeObserver;
import com.galnevel.shoreview.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.Product;
import com.galnevel.shoreview.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.shoreview.Pojo.Response.Receipe.RecipesLikeResponse;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.ShoppingCart.ShoppingCartActivity;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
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
 * Implements java.util.Observer so that the shared observables can push API results into update().
 */
public class ReceipeDetailActivity extends AppCompatActivity implements Observer {
    /**
     * Set to this in onCreate and used by the click listeners and update() wherever a Context is
     * needed.
     */
    Context activityContext;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.img_receipe)
    ImageView imgReceipe;

    @BindView(R.id.tv_receipe_title)
    TextView tvReceipeTitle;

    @BindView(R.id.tv_receipe_ing)
    TextView tvReceipeIng;

    @BindView(R.id.tv_receipe_desc)
    TextView tvReceipeDesc;

    @BindView(R.id.tv_rec_desc)
    WebView tv_rec_desc;


    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.img_cart)
    ImageView imgCart;

    /**
     * Starts as an empty placeholder and is replaced by the ReceipeDetailObserver payload in
     * update(). The like click and the like, cart and favorite handlers all read the recipe
     * through getRecipeDetail() on whichever response was stored last.
     */
    ReceipeDetailResponse receipeDetailResponse = new ReceipeDetailResponse();

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;


    @BindView(R.id.rv_shopOnlist)
    RecyclerView rv_shopOnlist;

    @BindView(R.id.img_like)
    ImageView img_like;

    @BindView(R.id.ll_shoplist)
    LinearLayout ll_shoplist;

    @BindView(R.id.ll_like)
    LinearLayout ll_like;

    @BindView(R.id.like_count)
    TextView like_count;

    @BindView(R.id.img_right_arrow)
    ImageView img_right_arrow;


    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;

    @BindView(R.id.tv_shopon_title)
    TextView tv_shopon_title;

    /**
     * Created in setDetails() only when the recipe has products. The cart and favorite handlers
     * call notifyDataSetChanged() on it after changing a product in place.
     */
    RecipeShopListAdapter recipeShopListAdapter;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;

    @BindView(R.id.tv_featured_txt)
    TextView tv_featured_txt;


    @BindView(R.id.tv_type)
    TextView tv_type;


    @BindView(R.id.tv_ingredients)
    TextView tv_ingredients;

    @BindView(R.id.tv_instructions)
    TextView tv_instructions;

    @BindView(R.id.exoplayer)
    PlayerView playerView;

    @BindView(R.id.recipe_image_layout)
    RelativeLayout recipe_image_layout;


    @BindView(R.id.play_img)
    RelativeLayout play_img;


    /**
     * Built in setDetails() only when the recipe has a video URL and otherwise stays null, which
     * is why onStop and onDestroy check it for null first.
     */
    SimpleExoPlayer simpleExoPlayer;
    /**
     * Kept as a field because setDetails() creates it and the scroll listener reads positions from
     * it to decide which arrows to show.
     */
    LinearLayoutManager layoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipe_detail);


        // Fills every @BindView field from the layout set just above. It must run before any of
        // those fields is touched.
        ButterKnife.bind(this);
        tvToolbarTitle.setText("Recipe Details");
        imgCart.setVisibility(View.VISIBLE);

        activityContext = this;
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);

        // Gives the two section headings the app's semi-bold font.
        Utility.setFont(activityContext, tv_ingredients, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(activityContext, tv_instructions, null, AppConstants.AppFont_Semi_Bold);

        // Registration happens before the detail request below, so update() is already listening
        // when the result is published.
        addObservers();
        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // Records a page view and a screen name for this screen through the analytics helpers in
        // Utility.
        Utility.setBlueconicPageViewValue(ReceipeDetailActivity.this, AppConstants.BL_RECIPE_DETAIL_ID);
        Utility.addBlueconicScreenName(ReceipeDetailActivity.this, AppConstants.BL_RECIEPE_CLICK);


        // Sets up the shared progress dialog for this activity. update() hides it again on the
        // detail, like or error result.
        Utility.customDialogConfig(ReceipeDetailActivity.this);
        Utility.showORHideDialog(true, "");

        // The recipe ID comes from the launching intent. The result arrives asynchronously as a
        // ReceipeDetailObserver notification.
        APICallSingleton.getInstance(activityContext).makeGetReceipeDetail(activityContext, getIntent().getStringExtra("ReceipeID"));


        // Kept hidden until setDetails() knows there is a video to play.
        play_img.setVisibility(View.GONE);
        // Starts playback and swaps the still image for the player view. The button becomes
        // visible only after setDetails() has built simpleExoPlayer, so the player exists when
        // this runs.
        play_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleExoPlayer.play();
                playerView.setVisibility(View.VISIBLE);
                imgReceipe.setVisibility(View.GONE);
                play_img.setVisibility(View.GONE);

            }
        });
        // In-store-only mode hides the cart entry points. The badge-update code further down
        // checks the same flag, so later count changes do not show the badge again.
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

        // Sends the opposite of the stored like state and updates the icon and count right away.
        // The stored response is not changed here; update() changes it when RecipeLikeObserver
        // reports back.
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceipeLikeRequest receipeLikeRequest = new ReceipeLikeRequest();
                receipeLikeRequest.setRecipeId(receipeDetailResponse.getRecipeDetail().getRecipeId());
                receipeLikeRequest.setIsLike(!receipeDetailResponse.getRecipeDetail().isLike());
                Utility.showORHideDialog(true, "");


                if (receipeLikeRequest.getIsLike())
                {
                    img_like.setImageResource(R.drawable.like_white);
                    // The count shown is the stored count plus or minus one, because the stored
                    // value is still the old one. For example, 10 likes with isLike false shows 11
                    // here, and the stored count becomes 11 only once the response confirms the
                    // like.
                    like_count.setText("" + Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount() + 1));
                }
                else
                    {
                        img_like.setImageResource(R.drawable.like_empty);
                    like_count.setText("" + Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount() - 1));

                }


                APICallSingleton.getInstance(ReceipeDetailActivity.this).makeRecipeLike(ReceipeDetailActivity.this, receipeLikeRequest);


            }
        });
        // Sets the first badge value from the home response cached in Realm. If there is no cached
        // response or customer info, the badge keeps its layout state. A count of zero hides it
        // and describes the cart as empty.
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                tvCartCount.setText("" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }

                // Builds the accessibility text from the badge, for example "Cart with 3 items".
                imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");


            } else {
                tvCartCount.setVisibility(View.GONE);
                imgCart.setContentDescription("Cart with 0 items");
            }
        }
    }

    /**
     * Pauses the video while the screen is not visible. Any exception from the player is ignored
     * so that stopping the activity cannot fail here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (simpleExoPlayer != null)
                simpleExoPlayer.pause();
        } catch (Exception e) {
        }

    }

    /**
     * Sends a LOAD / ProductImpression tracking event through the library's event singleton. It
     * starts from the request prefilled by Utility.preSingleItemRequest, with listName as the
     * controller name and the given items as content.
     */
    private void logProductImpressionEvent(List<Item> items, String listName) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(ReceipeDetailActivity.this);
        singleItemTrackRequest.setPageName("RecipeDetail");
        singleItemTrackRequest.setControllerName(listName);
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");

        Content content = new Content();
        content.setItems(items);
        singleItemTrackRequest.setContent(content);

        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(ReceipeDetailActivity.this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Sends a ViewRecipe event whose content is a single item holding the recipe ID and title. It
     * reads receipeDetailResponse, so it is called only from setDetails(), after the detail has
     * been stored.
     */
    private void logProductViewEvent() {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(ReceipeDetailActivity.this);
        singleItemTrackRequest.setPageName("RecipeDetail");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("View");
        singleItemTrackRequest.setEventName("ViewRecipe");

        Item item = new Item();
        item.setItemID(receipeDetailResponse.getRecipeDetail().getRecipeId());
        item.setItemName(receipeDetailResponse.getRecipeDetail().getTitle());

        Content content = new Content();
        List<Item> list = new ArrayList<>();
        list.add(item);
        content.setItems(list);
        singleItemTrackRequest.setContent(content);

        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(ReceipeDetailActivity.this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * The player is stopped and released here, and the observers are unregistered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
        // simpleExoPlayer is null when the recipe had no video, and in that case there is nothing
        // to stop or release.
        if (playerView != null && simpleExoPlayer != null) {
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
        }
    }


    private void hideSomeSectionOfBlog(WebView view) {
        view.getSettings().setJavaScriptEnabled(true);// enable javascript
        String url = "javascript:(function() { " +
                "document.getElementById('Top_bar').style.display='none';" +
                "document.getElementById('Filters').style.display='none';" +
                "document.getElementById('Footer').style.display='none';" +
                "document.getElementsByClassName('Header').style.display='none';" +
                "})()";
        view.loadUrl(url);

    }


    /**
     * Fills the whole screen from receipeDetailResponse and is called by update() when the detail
     * arrives. The order is: view event, video player, like state, texts, featured label, HTML
     * description, sorted product list, then the scroll listener that drives the arrows.
     */
    private void setDetails() {


        String url = receipeDetailResponse.getRecipeDetail().getRecipeVideo();

        logProductViewEvent();

        // With a null or empty URL no player is built, and simpleExoPlayer stays null.
        if (TextUtils.isEmpty(url))
        {
            play_img.setVisibility(View.GONE);
        }
       else
        {
            // The player is prepared, so the media starts loading, but it is paused with
            // playWhenReady false. Nothing plays until play_img is tapped, and the controller does
            // not pop up on its own.
            simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
            playerView.setPlayer(simpleExoPlayer);


            MediaItem mediaItem = MediaItem.fromUri(url);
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


        // A count of zero or below is shown as "0". Positive counts go through
        // Utility.prettyCount.
        if (receipeDetailResponse.getRecipeDetail().getLikesCount() > 0) {
            like_count.setText("" + Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount()));
        } else {
            like_count.setText("0");
        }


        parentLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(receipeDetailResponse.getRecipeDetail().getThumbNailImage()).into(imgReceipe);
        tvReceipeTitle.setText(receipeDetailResponse.getRecipeDetail().getTitle());
        // Ingredient and instruction texts come as HTML and are shown as styled text through
        // Html.fromHtml.
        tvReceipeIng.setText(Html.fromHtml(receipeDetailResponse.getRecipeDetail().getIngredientText()));
        tvReceipeDesc.setText(Html.fromHtml(receipeDetailResponse.getRecipeDetail().getInstructionText()));


        if (receipeDetailResponse.getRecipeDetail().isFeatureRecipe()) {
            tv_featured_txt.setVisibility(View.VISIBLE);
            tv_featured_txt.setText(receipeDetailResponse.getRecipeDetail().getFeatureRecipeText());
        } else {
            tv_featured_txt.setVisibility(View.GONE);
        }

        // The description is HTML shown in the WebView with a null base URL. An empty or null
        // description hides the WebView instead.
        if (TextUtils.isEmpty(receipeDetailResponse.getRecipeDetail().getDescription())) {
            tv_rec_desc.setVisibility(View.GONE);
        } else {
            tv_rec_desc.loadDataWithBaseURL(null, receipeDetailResponse.getRecipeDetail().getDescription(), "text/html", "UTF-8", null);
        }
        tv_type.setText(receipeDetailResponse.getRecipeDetail().getBaseLiquorText());

        // The product list is sorted in place. The adapter and the index loops in the cart and
        // favorite handlers therefore all see products in sort-number order.
        if (receipeDetailResponse.getRecipeDetail().getProducts().size() > 0) {

            Collections.sort(receipeDetailResponse.getRecipeDetail().getProducts(), new Comparator<Product>() {
                @Override
                public int compare(Product o1, Product o2) {

                    // Sorts in ascending order of sort number. For example, 3 against 1 gives 2,
                    // which is positive, so the product numbered 1 comes first.
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });

            // Builds one tracking Item per product, copying its fields one by one for the
            // impression event.
            List<Item> shopList_items = new ArrayList();

            for (int p = 0; p < receipeDetailResponse.getRecipeDetail().getProducts().size(); p++) {
                Product data = receipeDetailResponse.getRecipeDetail().getProducts().get(p);


                Item itemlist = new Item();

                itemlist.setItemID(data.getPid());
                itemlist.setItemProductId(data.getProductId());
                itemlist.setItemSKU(data.getSKU());
                itemlist.setItemName(data.getProductName());
                itemlist.setItemCategory(data.getCategory());
                itemlist.setItemPrice(data.getPrice());
                itemlist.setItemBrand(data.getBrand());
                itemlist.setInventory(data.getInventory());
                itemlist.setItemManufacturer(data.getManufacturer());
                itemlist.setItemPopulaity(data.getPopularity());
                itemlist.setItemUpc(data.getUpc());
                itemlist.setItemSize(data.getSize());

                itemlist.setItemOfferPrice(data.getOfferPrice());
                itemlist.setItemIsTopPick(data.isTopPicks());

                // A deal ID of 0 marks the product as not in a deal. Any other value marks it as
                // in a deal.
                if (data.getDealId() == 0) {
                    itemlist.setItemInDeal(false);
                } else {
                    itemlist.setItemInDeal(true);
                }

                itemlist.setItemIsBottleLimit(data.isBottleLimitAtRetail());
                itemlist.setItemDealInventory(data.getDealInventory());

                itemlist.setItemReviewAverage(data.getRating());
                itemlist.setItemReviewsCount(data.getReviewCount());


                shopList_items.add(itemlist);

            }
            logProductImpressionEvent(shopList_items, tv_shopon_title.getText().toString());

            ll_shoplist.setVisibility(View.VISIBLE);
            tv_shopon_title.setText(receipeDetailResponse.getRecipeDetail().getShopItemsText());
            // The adapter is passed the sorted product list, so in-place changes to those products
            // show up after notifyDataSetChanged().
            recipeShopListAdapter = new RecipeShopListAdapter(this, receipeDetailResponse.getRecipeDetail().getProducts(), false, false, false, AppConstants.A_SHOP_ITEMS);
            layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            rv_shopOnlist.setLayoutManager(layoutManager);
            recipeShopListAdapter.setHasStableIds(true);
            rv_shopOnlist.setAdapter(recipeShopListAdapter);
            // With more than two products both arrows are shown at first. With two or fewer, both
            // are hidden until the scroll listener says otherwise.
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


        // Recomputes the arrows on every scroll. Example with 5 items and 2 visible: if the first
        // visible position is 1, then 2+1=3 is below 5, so the right arrow shows, and 1 is above
        // 0, so the left arrow shows. If the first visible position is 3, then 2+3=5, so the right
        // arrow hides. A position of -1, meaning nothing is laid out, keeps the right arrow
        // visible.
        rv_shopOnlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                if ((visibleItemCount + pastVisiblesItems < totalItemCount) || pastVisiblesItems < 0) {
                    img_right_arrow.setVisibility(View.VISIBLE);
                } else {
                    img_right_arrow.setVisibility(View.GONE);
                }

                if (pastVisiblesItems > 0) {
                    img_left_arrow.setVisibility(View.VISIBLE);
                } else {
                    img_left_arrow.setVisibility(View.GONE);

                }
            }
        });
    }


    class AutoPlayVideoWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Simulate a tap in the middle of the page
            final long downTime = SystemClock.uptimeMillis();
            final float x = view.getLeft() + view.getWidth() / 2;
            final float y = view.getTop() + view.getHeight() / 2;
            MotionEvent downEvent = MotionEvent.obtain(downTime, downTime + 100, MotionEvent.ACTION_DOWN, x, y, 0);
            downEvent.setSource(InputDevice.SOURCE_CLASS_POINTER);
            MotionEvent upEvent = MotionEvent.obtain(downTime, downTime + 100 + 2, MotionEvent.ACTION_UP, x, y, 0);
            upEvent.setSource(InputDevice.SOURCE_CLASS_POINTER);
            view.dispatchTouchEvent(downEvent);
            view.dispatchTouchEvent(upEvent);
        }


    }


    /**
     * Registers on six shared observables. Each registration here has a matching removal in
     * deleteObservers().
     */
    private void addObservers() {
        ReceipeDetailObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        RecipeLikeObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Called from both finishActivity() and onDestroy(), so the shared instances stop calling back
     * this activity once it is leaving.
     */
    private void deleteObservers() {
        ReceipeDetailObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        RecipeLikeObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Sends each notification to a handler chosen by the type of the observable. Any exception,
     * such as a payload of an unexpected type or a detail that has not arrived yet, is caught and
     * printed, so a bad notification does not crash the screen.
     */
    @Override
    public void update(Observable observable, Object data) {
        try {
            if (observable instanceof ReceipeDetailObserver) {
                // Stores the new detail before setDetails() reads it. The dialog is hidden first,
                // so it is gone even if filling the views throws.
                receipeDetailResponse = (ReceipeDetailResponse) data;
                Utility.showORHideDialog(false, "");
                setDetails();
            }

            if (observable instanceof RecipeLikeObserver) {
                // This hides the progress dialog shown by the like click.
                Utility.showORHideDialog(false, "");

                RecipesLikeResponse recipesLikeResponse = (RecipesLikeResponse) data;

                // The server's like state replaces the stored one, and the stored count then moves
                // by one in the same direction. Example: 10 likes and a reply of true gives 11.
                receipeDetailResponse.getRecipeDetail().setLike(recipesLikeResponse.getIsLike());


                if (receipeDetailResponse.getRecipeDetail().isLike())
                {
                    img_like.setImageResource(R.drawable.like_white);
                    receipeDetailResponse.getRecipeDetail().setLikesCount(receipeDetailResponse.getRecipeDetail().getLikesCount() + 1);
                } else
                    {
                        img_like.setImageResource(R.drawable.like_empty);
                    receipeDetailResponse.getRecipeDetail().setLikesCount(receipeDetailResponse.getRecipeDetail().getLikesCount() - 1);

                }


                // Uses the same display rule as setDetails(): zero or below shows "0".
                if (receipeDetailResponse.getRecipeDetail().getLikesCount() > 0) {
                    like_count.setText("" + Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount()));
                } else {
                    like_count.setText("0");
                }



            }


            if (observable instanceof ErrorObserver) {
                Utility.showORHideDialog(false, "");
                // Null data only hides the dialog. Otherwise data.toString() becomes the alert
                // message.
                if (data != null)
                    Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
            }

            if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) data;

                // Looks only for the product whose pid matches the cart response. It updates the
                // first match and then stops the loop.
                if (cartResponse.getpID() != null && receipeDetailResponse != null && receipeDetailResponse.getRecipeDetail().getProducts() != null) {
                    for (int i = 0; i < receipeDetailResponse.getRecipeDetail().getProducts().size(); i++) {
                        if (cartResponse.getpID().equals(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                // The inCart flag is set both in memory, for this list, and in
                                // Realm, so that other screens reading cached products see the
                                // same state.
                                receipeDetailResponse.getRecipeDetail().getProducts().get(i).setInCart(1);
                                RealmUitlity.updateCartValueInProducts(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid(), 1);


                            } else if (observable instanceof CartRemoveObserver) {
                                receipeDetailResponse.getRecipeDetail().getProducts().get(i).setInCart(0);
                                RealmUitlity.updateCartValueInProducts(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid(), 0);

                            }

                            recipeShopListAdapter.notifyDataSetChanged();
                            // The badge takes the cart total from the response. It is hidden at
                            // zero or in in-store-only mode, and the analytics cart-count property
                            // gets the total in both cases.
                            tvCartCount.setText("" + cartResponse.getCartItemCount());
                            if (cartResponse.getCartItemCount() > 0) {
                                if (AppConstants.InStoreOnly) {
                                    tvCartCount.setVisibility(View.GONE);
                                } else {
                                    tvCartCount.setVisibility(View.VISIBLE);
                                }
                                Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT,""+cartResponse.getCartItemCount());
                            } else {
                                tvCartCount.setVisibility(View.GONE);
                                Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT,""+cartResponse.getCartItemCount());
                            }


                            // Updates the cached home cart count, so a screen that reads it, as
                            // onCreate here does, starts with the current total.
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());

                            break;
                        }
                    }

                }
            }


            // Copies the new favorite status onto the product with the matching pid, then
            // refreshes the list. Only the first match is changed.
            if (observable instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) data;
                for (int i = 0; i < receipeDetailResponse.getRecipeDetail().getProducts().size(); i++) {
                    if (favoriteProductUpdateResponse.getpId().equals(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid())) {
                        receipeDetailResponse.getRecipeDetail().getProducts().get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                        recipeShopListAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The default back handling runs first, and then finishActivity() removes the observers and
     * may open Home for a launch from the splash screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * This exit path unregisters every observer, so the shared singletons stop
     * calling back this activity. A recipe opened from the splash screen goes to Home instead of
     * just finishing. getExtras() is assumed non-null, which holds when launched with the
     * "ReceipeID" extra.
     */
    private void finishActivity() {
        // Observers are removed before leaving, so no late API result reaches an activity that is
        // closing.
        deleteObservers();

        if ((getIntent().getExtras()).getBoolean("from_splash", false))
            Utility.gotoActivity(ReceipeDetailActivity.this, HomeActivity.class, true, new Bundle());
        else
            finish();
    }


}
