/*
 * Shows one recipe's details, fetched by the ID in the intent extra "ReceipeID", and keeps the
 * screen in step with app-wide events. onCreate binds views and registers the activity with six
 * shared observer singletons. It then shows a progress dialog and requests the detail. The
 * response arrives in update(), which stores it and calls setDetails() to fill the text, HTML,
 * video player, like state and horizontal product list. Later like, cart and favorite
 * notifications also come through update() and change the stored response in place before
 * redrawing, while observers are removed in finishActivity() and onDestroy() and the player is
 * paused in onStop() and released in onDestroy().
 */
package com.galnevel.cumming.Receipe;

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
import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Home.HomeActivity;
import com.galnevel.cumming.Observers.CartAddObserver;
import com.galnevel.cumming.Observers.CartRemoveObserver;
import com.galnevel.cumming.Observers.ErrorObserver;
import com.galnevel.cumming.Observers.FavoriteProductUpdateObserver;
import com.galnevel.cumming.Observers.ReceipeDetailObserver;
import com.galnevel.cumming.Observers.RecipeLikeObserver;
import com.galnevel.cumming.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.cumming.Pojo.Response.ProductSearch.Product;
import com.galnevel.cumming.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.cumming.Pojo.Response.Receipe.RecipesLikeResponse;
import com.galnevel.cumming.ShoppingCart.ShoppingCartActivity;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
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

public class ReceipeDetailActivity extends AppCompatActivity implements Observer {

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.img_receipe)
    ImageView imgReceipe;

    @BindView(R.id.tv_receipe_title)
    TextView tvReceipeTitle;

    @BindView(R.id.tv_receipe_desc)
    TextView tvReceipeDesc;

    @BindView(R.id.tv_receipe_ing)
    TextView tvReceipeIng;

    @BindView(R.id.img_cart)
    ImageView imgCart;

    /**
     * A WebView, not a TextView: setDetails renders the recipe description HTML into it, or hides
     * it when the description is empty.
     */
    @BindView(R.id.tv_rec_desc)
    WebView tv_rec_desc;

    @BindView(R.id.tv_shopon_title)
    TextView tv_shopon_title;

    @BindView(R.id.rv_shopOnlist)
    RecyclerView rv_shopOnlist;

    @BindView(R.id.ll_shoplist)
    LinearLayout ll_shoplist;

    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    @BindView(R.id.tv_ingredients)
    TextView tv_ingredients;

    @BindView(R.id.tv_instructions)
    TextView tv_instructions;

    @BindView(R.id.exoplayer)
    PlayerView playerView;

    /**
     * Overlay over the thumbnail, shown only when a video URL exists; tapping it starts playback
     * and swaps the thumbnail for the player view.
     */
    @BindView(R.id.play_img)
    RelativeLayout play_img;

    @BindView(R.id.tv_featured_txt)
    TextView tv_featured_txt;

    @BindView(R.id.ll_like)
    LinearLayout ll_like;

    @BindView(R.id.like_count)
    TextView like_count;

    @BindView(R.id.img_like)
    ImageView img_like;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /**
     * Scroll hints for the product list; both are shown at first when there are more than two
     * products, then toggled by the scroll listener in setDetails.
     */
    @BindView(R.id.img_right_arrow)
    ImageView img_right_arrow;

    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.recipe_image_layout)
    RelativeLayout recipe_image_layout;


    /**
     * Created in setDetails only when the recipe has a video URL, so it stays null otherwise;
     * onStop and onDestroy check for null before pausing or releasing it.
     */
    SimpleExoPlayer simpleExoPlayer;
    Context activityContext;
    /**
     * Starts as an empty response so the field is not null before loading. It is replaced
     * wholesale when the detail arrives, then changed in place by like, cart and favorite
     * notifications, so later handlers read state from it rather than asking the server again.
     */
    ReceipeDetailResponse receipeDetailResponse = new ReceipeDetailResponse();

    /**
     * Created in setDetails only when there are products; the cart and favorite handlers call
     * notifyDataSetChanged on it after changing a product in the stored list.
     */
    RecipeShopListAdapter recipeShopListAdapter;

    /**
     * Horizontal manager; the scroll listener reads visible, total and first-visible positions
     * from it to decide which arrows to show.
     */
    LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipe_detail);
        ButterKnife.bind(this);
        tvToolbarTitle.setText("Recipe Details");
        imgCart.setVisibility(View.VISIBLE);

        activityContext = this;

        /**
         * Updating UI for status bar, toolbar and fonts
         */
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.setFont(activityContext, tv_ingredients, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(activityContext, tv_instructions, null, AppConstants.AppFont_Semi_Bold);

        // Observers are registered before the detail request below is sent, so this activity is
        // already listening when the response notification comes.
        addObservers();

        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });

        //Blueconic data send
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_RECIPE_DETAIL_ID);
        Utility.addBlueconicScreenName(this, AppConstants.BL_RECIEPE_CLICK);
        // Dialog configuration is set up before showORHideDialog is called on the next line.
        Utility.customDialogConfig(this);

        // The dialog opened here is closed in update() when the detail response arrives.
        Utility.showORHideDialog(true, "");

        // The result is not returned here; it is handled when ReceipeDetailObserver notifies
        // update(), which then calls setDetails().
        APICallSingleton
                .getInstance(activityContext)
                .makeGetReceipeDetail(activityContext, getIntent().
                        getStringExtra("ReceipeID"));

        // Hidden until setDetails finds a video URL, which also keeps the click below from running
        // while the player is still null.
        play_img.setVisibility(View.GONE);

        play_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpleExoPlayer.play();
                playerView.setVisibility(View.VISIBLE);
                imgReceipe.setVisibility(View.GONE);
                play_img.setVisibility(View.GONE);
            }
        });
        // In-store-only mode hides both cart entry points; the badge is also kept hidden in this
        // mode by the count branches below and in update().
        if (AppConstants.InStoreOnly) {
            imgCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);

        }
        // The cart icon and the count badge both open the shopping cart screen.
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
            }
        });
        tvCartCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
            }
        });
        // Toggles the like state optimistically: the icon and count change at once from the stored
        // values, while the stored model changes only when RecipeLikeObserver reports the server
        // result. For example, with 10 likes and not liked, the request asks for true and shows
        // prettyCount(11); the response then stores 11.
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReceipeLikeRequest receipeLikeRequest = new ReceipeLikeRequest();
                receipeLikeRequest.setRecipeId(receipeDetailResponse.getRecipeDetail().getRecipeId());
                // The requested state is the inverse of the stored flag, not of the icon, so
                // repeated taps before a response send the same request again.
                receipeLikeRequest.setIsLike(!receipeDetailResponse.getRecipeDetail().isLike());
                Utility.showORHideDialog(true, "");
                if (receipeLikeRequest.getIsLike()) { //like
                    img_like.setImageResource(R.drawable.like_white);
                    like_count.setText(Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount() + 1) + "");
                } else {
                    img_like.setImageResource(R.drawable.like_empty);
                    like_count.setText(Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount() - 1) + "");
                }
                APICallSingleton.getInstance(ReceipeDetailActivity.this).makeRecipeLike(ReceipeDetailActivity.this, receipeLikeRequest);
            }
        });
        //To load cart count
        if (RealmUitlity.getSavedStoreHomeResponse() != null
                && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            // A nonzero cached count is shown unless in-store-only, and zero hides the badge; the
            // content description carries the same number for screen readers, e.g. "Cart with 3
            // items". With no saved response or customer info the badge keeps its layout state.
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                tvCartCount.setText("" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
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
        // Pausing rather than releasing keeps the prepared media so playback can resume; any
        // exception here is swallowed.
        try {
            if (simpleExoPlayer != null)
                simpleExoPlayer.pause();
        } catch (Exception e) {

        }
    }

    /**
     * Sends one LOAD/ProductImpression tracking event carrying all the product items built in
     * setDetails, tagged with the given controller name and the RecipeDetail page.
     */
    private void logProductImpressionEvent(List<Item> item, String controllerName) {
        SingleItemTrackRequest editTrackRequest = Utility.preSingleItemRequest(this);
        editTrackRequest.setPageName("RecipeDetail");
        editTrackRequest.setControllerName(controllerName);
        editTrackRequest.setEventType("LOAD");
        editTrackRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(item);
        editTrackRequest.setContent(content);
        editTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(editTrackRequest);
    }

    /**
     * Sends a ViewRecipe event identified by the recipe's ID and title; it reads
     * receipeDetailResponse, so it is only called from setDetails after the detail has been
     * stored.
     */
    private void logProductViewEvent() {
        SingleItemTrackRequest editTrackRequest = Utility.preSingleItemRequest(this);
        editTrackRequest.setPageName("RecipeDetail");
        editTrackRequest.setControllerName("");
        editTrackRequest.setEventType("View");
        editTrackRequest.setEventName("ViewRecipe");
        Item item = new Item();
        item.setItemID(receipeDetailResponse.getRecipeDetail().getRecipeId());
        item.setItemName(receipeDetailResponse.getRecipeDetail().getTitle());

        Content content = new Content();
        List<Item> itemList = new ArrayList<>();
        itemList.add(item);
        content.setItems(itemList);
        editTrackRequest.setContent(content);
        editTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(editTrackRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the shared observer singletons so they stop holding and
        // notifying it.
        deleteObservers();
        Utility.destroyPlugins();
        // Stops playback and releases the player.
        if (playerView != null)
            if (simpleExoPlayer != null) {
                simpleExoPlayer.stop();
                simpleExoPlayer.release();
            }
    }

    /**
     * After a page finishes loading, fakes a tap at the centre of the view by dispatching a
     * pointer down event and then an up event. The down carries an event time 100 ms after its
     * down time and the up 102 ms; the centre uses integer halves, so a view at left 0 with width
     * 301 gives x = 150.
     */
    class AutoPlayVideoWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) { //webview is finished loading
            super.onPageFinished(webView, url);

            // Simulate a tap in the centre of the web view
            long touchDownTime = SystemClock.uptimeMillis();
            float x = webView.getLeft() + webView.getWidth() / 2;
            float y = webView.getTop() + webView.getHeight() / 2;
            long touchTime = touchDownTime + 100;
            MotionEvent motionEvent = MotionEvent.obtain(touchDownTime, touchTime, MotionEvent.ACTION_DOWN, x, y, 0);
            motionEvent.setSource(InputDevice.SOURCE_CLASS_POINTER);
            MotionEvent motionEvent2 = MotionEvent.obtain(touchDownTime, touchTime + 2, MotionEvent.ACTION_UP, x, y, 0);
            motionEvent2.setSource(InputDevice.SOURCE_CLASS_POINTER);
            webView.dispatchTouchEvent(motionEvent); //press
            webView.dispatchTouchEvent(motionEvent2); //release
        }
    }

    /**
     * Enables JavaScript on the given view and runs a javascript: URL that sets display to none on
     * the Top_bar, Filters and Footer elements and on the result of the Header class lookup.
     */
    private void hideSomeSectionOfBlog(WebView webView) {

        //IN THIS METHOD WRITE JAVASCRIPT TO HIDE CERTAIN PARTS OF THE WEBSITE

        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl("javascript:(function() { " +
                "document.getElementById('Top_bar').style.display='none';" +
                "document.getElementById('Filters').style.display='none';" +
                "document.getElementById('Footer').style.display='none';" +
                "document.getElementsByClassName('Header').style.display='none';" +
                "})()");
    }

    /**
     * Fills every section from receipeDetailResponse. It expects getRecipeDetail() and its product
     * list to be present, and any exception it throws is caught by the try in update(), its only
     * caller.
     */
    private void setDetails() {

        String videourl = receipeDetailResponse.getRecipeDetail().getRecipeVideo();

        logProductViewEvent();

        if (TextUtils.isEmpty(videourl)) {
            play_img.setVisibility(View.GONE);
        } else {
            // The player is prepared but held paused with play-when-ready off, so nothing plays
            // until the overlay is tapped; controller auto-show is turned off for the same reason.
            simpleExoPlayer
                    = new SimpleExoPlayer.Builder(this).build();
            playerView.setPlayer(simpleExoPlayer);
            com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(videourl);
            simpleExoPlayer.addMediaItem(mediaItem);
            simpleExoPlayer.prepare();
            playerView.setControllerAutoShow(false);
            simpleExoPlayer.pause();
            simpleExoPlayer.setPlayWhenReady(false);
            play_img.setVisibility(View.VISIBLE);
        }

        // The icon follows the stored like flag; a count of zero or below is shown as "0",
        // otherwise prettyCount formats the number.
        if (receipeDetailResponse.getRecipeDetail().isLike()) {
            img_like.setImageResource(R.drawable.like_white);
        } else {
            img_like.setImageResource(R.drawable.like_empty);
        }
        if (receipeDetailResponse.getRecipeDetail().getLikesCount() > 0)
            like_count.setText(Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount()) + "");
        else
            like_count.setText("0");
        // The parent layout is made visible here, once the detail is present.
        parentLayout.setVisibility(View.VISIBLE);
        Glide.with(ReceipeDetailActivity.this)
                .load(receipeDetailResponse.getRecipeDetail().getThumbNailImage())
                .into(imgReceipe);
        tvReceipeTitle.setText(receipeDetailResponse.getRecipeDetail().getTitle());
        // Ingredient and instruction text arrive as HTML and are converted to styled text for the
        // plain text views.
        tvReceipeIng.setText(Html.fromHtml(receipeDetailResponse.getRecipeDetail().getIngredientText()));
        tvReceipeDesc.setText(Html.fromHtml(receipeDetailResponse.getRecipeDetail().getInstructionText()));

        if (receipeDetailResponse.getRecipeDetail().isFeatureRecipe()) {
            tv_featured_txt.setVisibility(View.VISIBLE);
            tv_featured_txt.setText(receipeDetailResponse.getRecipeDetail().getFeatureRecipeText());
        } else {
            tv_featured_txt.setVisibility(View.GONE);
        }

        // An empty description hides the web view; otherwise the HTML is loaded as UTF-8 with no
        // base URL.
        if (TextUtils.isEmpty(receipeDetailResponse.getRecipeDetail().getDescription()))
            tv_rec_desc.setVisibility(View.GONE);
        else
            tv_rec_desc.loadDataWithBaseURL(null, receipeDetailResponse.getRecipeDetail().getDescription(),
                    "text/html", "UTF-8", null);

        tv_type.setText(receipeDetailResponse.getRecipeDetail().getBaseLiquorText());

        if (receipeDetailResponse.getRecipeDetail().getProducts().size() > 0) {

            // Sorts the product list in place, ascending by sort number, so the tracking items,
            // the adapter and the index loops in update() all see the same order; sort numbers 3,
            // 1, 2 become 1, 2, 3.
            Collections.sort(receipeDetailResponse.getRecipeDetail().getProducts(), new Comparator<Product>() {
                @Override
                public int compare(Product p1, Product p2) {
                    return (p1.getSortNumber() - p2.getSortNumber());
                }
            });

            List<Item> products = new ArrayList<>();
            for (int i = 0; i < receipeDetailResponse.getRecipeDetail().getProducts().size(); i++) {
                Product product = receipeDetailResponse.getRecipeDetail().getProducts().get(i);

                Item productItem = new Item();

                productItem.setItemID(product.getPid());
                productItem.setItemProductId(product.getProductId());
                productItem.setItemSKU(product.getSKU());
                productItem.setItemName(product.getProductName());
                productItem.setItemCategory(product.getCategory());
                productItem.setItemPrice(product.getPrice());
                productItem.setItemBrand(product.getBrand());
                productItem.setInventory(product.getInventory());
                productItem.setItemManufacturer(product.getManufacturer());
                productItem.setItemPopulaity(product.getPopularity());
                productItem.setItemUpc(product.getUpc());
                productItem.setItemSize(product.getSize());
                productItem.setItemOfferPrice(product.getOfferPrice());
                productItem.setItemIsTopPick(product.isTopPicks());
                // The deal flag comes from the deal ID: 0 means no deal, and any other value, such
                // as 42, marks the item as in a deal.
                if (product.getDealId() == 0)
                    productItem.setItemInDeal(false);
                else
                    productItem.setItemInDeal(true);
                productItem.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                productItem.setItemDealInventory(product.getDealInventory());
                productItem.setItemReviewAverage(product.getRating());
                productItem.setItemReviewsCount(product.getReviewCount());
                products.add(productItem);
            }

            // The controller name is read from the title view before the next line replaces its
            // text with the shop-items text, so it is whatever text the view held beforehand.
            logProductImpressionEvent(products, tv_shopon_title.getText().toString());
            ll_shoplist.setVisibility(View.VISIBLE);
            tv_shopon_title.setText(receipeDetailResponse.getRecipeDetail().getShopItemsText());
            recipeShopListAdapter = new RecipeShopListAdapter(ReceipeDetailActivity.this,
                    receipeDetailResponse.getRecipeDetail().getProducts(), false,
                    false, false, AppConstants.A_SHOP_ITEMS);
            layoutManager = new LinearLayoutManager(activityContext,
                    RecyclerView.HORIZONTAL, false);
            rv_shopOnlist.setLayoutManager(layoutManager);
            recipeShopListAdapter.setHasStableIds(true);
            rv_shopOnlist.setAdapter(recipeShopListAdapter);
            // Arrows are shown only with three or more products; with one or two both stay hidden
            // until scrolling changes them.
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

                // The right arrow hides once the last item is visible: with 5 items, first visible
                // position 3 and 2 children, 3 + 2 >= 5 hides it. The >= 0 check skips the case
                // where no position is found (-1). The left arrow shows whenever the first visible
                // position is past 0.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                    img_right_arrow.setVisibility(View.GONE);
                } else {
                    img_right_arrow.setVisibility(View.VISIBLE);
                }
                if (firstVisibleItemPosition > 0)
                    img_left_arrow.setVisibility(View.VISIBLE);
                else
                    img_left_arrow.setVisibility(View.GONE);
            }
        });
    }

    /**
     * @note : To add observers
     */
    private void addObservers() {

        // Each of these singletons notifies update(), which dispatches on the observable's type;
        // the same six are removed in deleteObservers.
        ReceipeDetailObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        RecipeLikeObserver.getSharedInstance().addObserver(this);

    }

    /**
     * @note : To delete observers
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
     * Handles every observer notification by checking the observable's type and casting the
     * payload to the matching response. The checks are separate ifs, not else-ifs, and any
     * exception, such as a wrong cast or a missing recipe detail, is caught and printed.
     */
    @Override
    public void update(Observable observable, Object o) {
        try {
            if (observable instanceof ReceipeDetailObserver) {

                // Replaces the whole stored response, then closes the dialog opened in onCreate
                // before filling the screen.
                receipeDetailResponse = (ReceipeDetailResponse) o;
                Utility.showORHideDialog(false, "");
                setDetails();
            }

            if (observable instanceof RecipeLikeObserver) {
                // This passes false, the same hide value used after the detail load, so the
                // dialog opened on tap is closed.
                Utility.showORHideDialog(false, "");
                RecipesLikeResponse recipesLikeResponse = (RecipesLikeResponse) o;
                // The stored flag is taken from the server response and the stored count moves by
                // one in that direction, overwriting the icon and count set on tap.
                receipeDetailResponse.getRecipeDetail().setLike(recipesLikeResponse.getIsLike());
                if (receipeDetailResponse.getRecipeDetail().isLike()) {
                    img_like.setImageResource(R.drawable.like_white);
                    receipeDetailResponse.getRecipeDetail().setLikesCount(receipeDetailResponse.getRecipeDetail().getLikesCount() + 1);
                } else {
                    img_like.setImageResource(R.drawable.like_empty);
                    receipeDetailResponse.getRecipeDetail().setLikesCount(receipeDetailResponse.getRecipeDetail().getLikesCount() - 1);
                }
                if (receipeDetailResponse.getRecipeDetail().getLikesCount() > 0)
                    like_count.setText(Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount()) + "");
                else
                    like_count.setText("0");
            }
            if (observable instanceof ErrorObserver) {

                // A null payload shows nothing; otherwise its text is shown in an error alert.
                if (o != null) {
                    Utility.showStatusAlert(activityContext, "E", "Unknown Error", o.toString(), false);
                }

            }


            // A cart change updates this screen only when its product ID matches one of this
            // recipe's products. The first match gets its in-cart flag set to 1 on add or 0 on
            // remove, both in memory and through RealmUitlity, and the loop stops; other cart
            // changes leave the badge untouched.
            if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) o;

                if (cartResponse.getpID() != null) {
                    if (receipeDetailResponse != null && receipeDetailResponse.getRecipeDetail().getProducts() != null) {
                        for (int i = 0; i < receipeDetailResponse.getRecipeDetail().getProducts().size(); i++) {
                            if (cartResponse.getpID().equals(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid())) {
                                if (observable instanceof CartAddObserver) {
                                    receipeDetailResponse.getRecipeDetail().getProducts().get(i).setInCart(1);
                                    RealmUitlity.updateCartValueInProducts(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid(), 1);
                                } else if (observable instanceof CartRemoveObserver) {
                                    receipeDetailResponse.getRecipeDetail().getProducts().get(i).setInCart(0);
                                    RealmUitlity.updateCartValueInProducts(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid(), 0);
                                }
                                recipeShopListAdapter.notifyDataSetChanged();
                                // The badge takes the server's total cart count: above 0 it is
                                // shown unless in-store-only, at 0 it is hidden. Either way the
                                // count is sent to Blueconic and written to the cached home
                                // response.
                                tvCartCount.setText("" + cartResponse.getCartItemCount());
                                if (cartResponse.getCartItemCount() > 0) {
                                    if (AppConstants.InStoreOnly) {
                                        tvCartCount.setVisibility(View.GONE);
                                    } else {
                                        tvCartCount.setVisibility(View.VISIBLE);
                                    }
                                    // Blueconic send cart value
                                    Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "" + cartResponse.getCartItemCount());

                                } else {
                                    tvCartCount.setVisibility(View.GONE);
                                    // Blueconic send cart value
                                    Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "" + cartResponse.getCartItemCount());
                                }
                                RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                                break;

                            }

                        }
                    }

                }

            }
            // Copies the new favorite status onto the first product whose ID matches, then redraws
            // the list; products not on this recipe are ignored.
            if (observable instanceof FavoriteProductUpdateObserver) {

                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) o;
                for (int i = 0; i < receipeDetailResponse.getRecipeDetail().getProducts().size(); i++) {
                    if (favoriteProductUpdateResponse.getpId().
                            equals(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid())) {

                        Product product = receipeDetailResponse.getRecipeDetail().getProducts().get(i);
                        product.setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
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
     * super.onBackPressed() runs before finishActivity(), which then removes observers and may
     * open HomeActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * Observers are removed here and again in onDestroy, so the shared singletons release the
     * activity however it ends.
     */
    private void finishActivity() {
        deleteObservers();
        // When the from_splash extra is true, leaving goes to HomeActivity instead of just
        // finishing; a missing extra counts as false.
        if (getIntent().getExtras().getBoolean("from_splash", false)) {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }
}
