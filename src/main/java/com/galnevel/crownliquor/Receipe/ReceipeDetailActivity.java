/*
 * Shows one recipe and lets the user like it, play its video and shop its listed products.
 * onCreate binds the views, registers this activity with six shared observables and requests the
 * recipe named by the "ReceipeID" intent extra. The reply reaches update, which stores it and
 * calls setDetails to fill the views, prepare the player, sort and list the products and send
 * tracking events. Later like, cart and favorite replies also arrive through update, change the
 * stored response in place and refresh the views. Observers are added before the request and
 * removed in finishActivity and onDestroy; the player is built in setDetails, paused in onStop and
 * released in onDestroy.
 */
package com.galnevel.crownliquor.Receipe;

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
import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Home.HomeActivity;
import com.galnevel.crownliquor.Observers.CartAddObserver;
import com.galnevel.crownliquor.Observers.CartRemoveObserver;
import com.galnevel.crownliquor.Observers.ErrorObserver;
import com.galnevel.crownliquor.Observers.FavoriteProductUpdateObserver;
import com.galnevel.crownliquor.Observers.ReceipeDetailObserver;
import com.galnevel.crownliquor.Observers.RecipeLikeObserver;
import com.galnevel.crownliquor.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.Product;
import com.galnevel.crownliquor.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.crownliquor.Pojo.Response.Receipe.RecipesLikeResponse;
import com.galnevel.crownliquor.ShoppingCart.ShoppingCartActivity;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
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
 * Implements java.util.Observer so that every observable registered in addObservers delivers its
 * replies to the one update method, which tells the sources apart with instanceof checks.
 */
public class ReceipeDetailActivity extends AppCompatActivity implements Observer {

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.img_receipe)
    ImageView imgReceipe;
    @BindView(R.id.tv_receipe_title)
    TextView tvReceipeTitle;
    @BindView(R.id.tv_receipe_ing)
    TextView tvReceipeIng;
    @BindView(R.id.tv_receipe_desc)
    TextView tvReceipeDesc;
    @BindView(R.id.tv_instructions)
    TextView tv_instructions;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_ingredients)
    TextView tv_ingredients;
    @BindView(R.id.rv_shopOnlist)
    RecyclerView rv_shopOnlist;
    @BindView(R.id.img_like)
    ImageView img_like;
    @BindView(R.id.like_count)
    TextView like_count;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_featured_txt)
    TextView tv_featured_txt;
    @BindView(R.id.tv_shopon_title)
    TextView tv_shopon_title;
    @BindView(R.id.img_right_arrow)
    ImageView img_right_arrow;
    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;
    @BindView(R.id.ll_like)
    LinearLayout ll_like;
    @BindView(R.id.play_img)
    RelativeLayout play_img;
    @BindView(R.id.exoplayer)
    PlayerView playerView;
    @BindView(R.id.tv_rec_desc)
    WebView tv_rec_desc;
    @BindView(R.id.recipe_image_layout)
    RelativeLayout recipe_image_layout;
    @BindView(R.id.ll_shoplist)
    LinearLayout ll_shoplist;
    Context activityContext;
    /**
     * Holds the latest recipe reply. It starts as an empty object and is replaced whole when
     * ReceipeDetailObserver fires. After that the like, cart and favorite branches of update
     * change it in place, and the like click listener reads it.
     */
    ReceipeDetailResponse receipeDetailResponse= new ReceipeDetailResponse();
    /**
     * Created in setDetails only when the recipe has products. The cart and favorite branches of
     * update call notifyDataSetChanged on it after they change a product in the shared list.
     */
    RecipeShopListAdapter recipeShopListAdapter;
    /**
     * Built in setDetails only when the recipe has a video URL, so it can be null in onStop and
     * onDestroy, which both check for that. The play button stays hidden until the player exists.
     */
    SimpleExoPlayer simpleExoPlayer;
    /**
     * Horizontal layout manager created in setDetails; the scroll listener reads its child count,
     * item count and first visible position to decide which arrows to show.
     */
    LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipe_detail);
        ButterKnife.bind(this);

        tvToolbarTitle.setText("Recipe Details");
        imgCart.setVisibility(View.VISIBLE);
        activityContext=this;

        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.setFont(activityContext, tv_ingredients, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(activityContext, tv_instructions, null, AppConstants.AppFont_Semi_Bold);

        // Registration comes before the detail request below, so this activity is already
        // listening when the reply is posted through ReceipeDetailObserver.
        addObservers();

        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });


        Utility.setBlueconicPageViewValue(this, AppConstants.BL_RECIPE_DETAIL_ID);
        Utility.addBlueconicScreenName(this, AppConstants.BL_RECIEPE_CLICK);
        Utility.customDialogConfig(this);
        // The loading dialog shown here is hidden in update once the detail reply arrives.
        Utility.showORHideDialog(true, "");
        // The recipe is not returned here; the reply comes back through ReceipeDetailObserver to
        // update, which then calls setDetails.
        APICallSingleton.getInstance(activityContext).makeGetReceipeDetail(activityContext, getIntent().getStringExtra("ReceipeID"));

        // Stays hidden until setDetails finds a video URL and builds the player that the click
        // handler below starts.
        play_img.setVisibility(View.GONE);
        play_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the prepared player, swaps the thumbnail for the player view and hides
                // the button itself.
                simpleExoPlayer.play();
                playerView.setVisibility(View.VISIBLE);
                imgReceipe.setVisibility(View.GONE);
                play_img.setVisibility(View.GONE);
            }
        });

        // In-store-only mode hides both cart entry points; the badge code below and in update
        // checks this flag again before showing the count.
        if (AppConstants.InStoreOnly) {
            imgCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle fromwhich = new Bundle();
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, fromwhich);
            }
        });
        tvCartCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle fromwhich = new Bundle();
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, fromwhich);
            }
        });


        // Toggles the like right away: the request carries the opposite of the stored isLike, and
        // the icon and count are redrawn from the stored count plus or minus one, while the stored
        // values stay as they are. Example: with 10 likes and not liked, the view shows 11 at
        // once, and update later sets the model to liked with 11 when the reply arrives.
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReceipeLikeRequest receipeLikeRequest= new ReceipeLikeRequest();
                receipeLikeRequest.setRecipeId(receipeDetailResponse.getRecipeDetail().getRecipeId());
                receipeLikeRequest.setIsLike(!receipeDetailResponse.getRecipeDetail().isLike());
                // This dialog is hidden in the RecipeLikeObserver branch of update.
                Utility.showORHideDialog(true,"");
                if (receipeLikeRequest.getIsLike()){
                    img_like.setImageResource(R.drawable.like_white);
                    like_count.setText(""+ Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount() + 1));

                }else{
                    img_like.setImageResource(R.drawable.like_empty);
                    like_count.setText(""+ Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount() - 1));

                }
                APICallSingleton.getInstance(ReceipeDetailActivity.this).makeRecipeLike(ReceipeDetailActivity.this, receipeLikeRequest);
            }
        });


        // Seeds the cart badge from the saved home response. The nested checks skip the badge
        // entirely when no response or customer info is saved.
        if (RealmUitlity.getSavedStoreHomeResponse() != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                    tvCartCount.setText("" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
                    if (AppConstants.InStoreOnly) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        tvCartCount.setVisibility(View.VISIBLE);
                    }
                    // The description reads the badge text back, so a count of 3 gives "Cart with
                    // 3 items".
                    imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
                } else {
                    tvCartCount.setVisibility(View.GONE);
                    imgCart.setContentDescription("Cart with 0 items");
                }
            }
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        try{
            // Pausing only. The player is stopped and released in onDestroy, and any failure while pausing is
            // ignored so the activity can still stop.
            if (simpleExoPlayer!=null) {
                simpleExoPlayer.pause();
            }
        }catch (Exception ex){
        }
    }

    /**
     * Sends one "ProductImpression" LOAD event that carries every listed product in a single
     * request; setDetails passes the shop section title as the controller name.
     */
    private void logProductImpressionEvent(List<com.galnevel.impressions.Item> itemList,String controllerName){
        SingleItemTrackRequest trackRequest= Utility.preSingleItemRequest(this);
        trackRequest.setPageName("RecipeDetail");
        trackRequest.setControllerName(controllerName);
        trackRequest.setEventType("LOAD");
        trackRequest.setEventName("ProductImpression");


        Content content= new Content();
        content.setItems(itemList);

        trackRequest.setContent(content);
        trackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(trackRequest);
    }

    /**
     * Sends a "ViewRecipe" event with only the recipe id and title. It reads
     * receipeDetailResponse, so it has to run after update has stored a reply, which setDetails
     * ensures.
     */
    private void logProductViewEvent(){
        SingleItemTrackRequest trackRequest= Utility.preSingleItemRequest(this);
        trackRequest.setPageName("RecipeDetail");
        trackRequest.setControllerName("");
        trackRequest.setEventType("View");
        trackRequest.setEventName("ViewRecipe");

        com.galnevel.impressions.Item item= new com.galnevel.impressions.Item();
        item.setItemID(receipeDetailResponse.getRecipeDetail().getRecipeId());
        item.setItemName(receipeDetailResponse.getRecipeDetail().getTitle());


        Content content= new Content();
        List<com.galnevel.impressions.Item> items= new ArrayList<>();
        items.add(item);
        content.setItems(items);

        trackRequest.setContent(content);
        trackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(trackRequest);
    }

    /**
     * Observers are removed here as well as in finishActivity, which covers exits that do not go
     * through finishActivity. The player is stopped and released only if setDetails created one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utility.destroyPlugins();
        deleteObservers();
        if (playerView != null) {
            if (simpleExoPlayer != null) {
                simpleExoPlayer.stop();
                simpleExoPlayer.release();
            }
        }
    }

    /**
     * WebViewClient that, after a page finishes loading, sends a synthetic tap to the middle of
     * the view.
     */
    class AutoPlayVideoWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Simulates a tap in the middle of the page once it has loaded.
            final long timeDown = SystemClock.uptimeMillis();

            // The centre is taken in parent coordinates: left plus half the width. With left 0 and
            // width 1080, x is 540. An odd width is truncated by integer division before the float
            // conversion.
            final float x = view.getLeft() + (view.getWidth() / 2);
            final float y = view.getTop() + (view.getHeight() / 2);
            // Both events share one down time, and UP comes two milliseconds after DOWN's event
            // time, so the pair reads as a single short tap. The pointer source marks them as
            // touch input.
            final MotionEvent e1 = MotionEvent.obtain(timeDown,
                    timeDown + 100, MotionEvent.ACTION_DOWN,
                    x, y, 0);
            e1.setSource(InputDevice.SOURCE_CLASS_POINTER);
            final MotionEvent e2 = MotionEvent.obtain(timeDown,
                    timeDown + 100 + 2, MotionEvent.ACTION_UP,
                    x, y, 0);
            e2.setSource(InputDevice.SOURCE_CLASS_POINTER);


            view.dispatchTouchEvent(e1);
            view.dispatchTouchEvent(e2);
        }

    }


    /**
     * Turns JavaScript on and runs an inline script through a javascript: URL that hides page
     * parts by element id and class name. The elements only exist after the page has loaded.
     */
    private void hideSomeSectionOfBlog(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("javascript:(function() { " +
                "document.getElementById('Top_bar').style.display='none';" +
                "document.getElementById('Filters').style.display='none';" +
                "document.getElementById('Footer').style.display='none';" +
                "document.getElementsByClassName('Header').style.display='none';" +
                "})()");
    }


    /**
     * Fills every view from receipeDetailResponse. update calls it after each detail reply, so it
     * can run more than once; for that reason it releases any earlier player before building a new
     * one.
     */
    private void setDetails(){

        String recipeVedio=receipeDetailResponse.getRecipeDetail().getRecipeVideo();

        // The view event is sent before the views are filled, using the recipe id and title from
        // the stored reply.
        logProductViewEvent();
        if (TextUtils.isEmpty(recipeVedio)){
            play_img.setVisibility(View.GONE);

        }else {
            // Releasing the old player first means a second detail reply does not leave the first
            // player alive.
            if (simpleExoPlayer != null) {
                simpleExoPlayer.release();
            }
            simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
            // Bind the player to the view.
            playerView.setPlayer(simpleExoPlayer);
            // Build the media item.
            MediaItem mediaItem = MediaItem.fromUri(recipeVedio);
            // Set the media item to be played.
            simpleExoPlayer.addMediaItem(mediaItem);
            // Prepare the player.
            simpleExoPlayer.prepare();

            // The player is prepared but held paused with its controls hidden; playback starts
            // only from the play_img click handler.
            playerView.setControllerAutoShow(false);
            simpleExoPlayer.pause();
            simpleExoPlayer.setPlayWhenReady(false);

            play_img.setVisibility(View.VISIBLE);

        }

        if (receipeDetailResponse.getRecipeDetail().isLike()){
            img_like.setImageResource(R.drawable.like_white);
        }else {
            img_like.setImageResource(R.drawable.like_empty);
        }
        // A count of zero or below shows "0". Positive counts are formatted by
        // Utility.prettyCount.
        if (receipeDetailResponse.getRecipeDetail().getLikesCount() > 0) {
            like_count.setText("" + Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount()));
        } else {
            like_count.setText("0");
        }
        parentLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(receipeDetailResponse.getRecipeDetail().getThumbNailImage()).into(imgReceipe);
        tvReceipeTitle.setText(receipeDetailResponse.getRecipeDetail().getTitle());
        // Html.fromHtml turns the ingredient and instruction HTML into styled text for the
        // TextViews. The description goes to a WebView instead.
        tvReceipeIng.setText(Html.fromHtml(receipeDetailResponse.getRecipeDetail().getIngredientText()));
        tvReceipeDesc.setText(Html.fromHtml(receipeDetailResponse.getRecipeDetail().getInstructionText()));

        if (receipeDetailResponse.getRecipeDetail().isFeatureRecipe()){
            tv_featured_txt.setVisibility(View.VISIBLE);
            tv_featured_txt.setText(receipeDetailResponse.getRecipeDetail().getFeatureRecipeText());
        }else {
            tv_featured_txt.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(receipeDetailResponse.getRecipeDetail().getDescription())){
            tv_rec_desc.setVisibility(View.GONE);
        }else {
            // Renders the description HTML as UTF-8 text/html with no base URL and no history URL.
            tv_rec_desc.loadDataWithBaseURL(null, receipeDetailResponse.getRecipeDetail().getDescription(), "text/html", "UTF-8", null);
        }

        tv_type.setText(receipeDetailResponse.getRecipeDetail().getBaseLiquorText());

        // Only a non-empty product list shows the shop strip; an empty list hides ll_shoplist.
        if (receipeDetailResponse.getRecipeDetail().getProducts().size() > 0) {

            // Sorts the response's own list in place by ascending sort number, so the adapter and
            // the pid lookups in update all see the same order. Example: sort numbers 3, 1, 2
            // become 1, 2, 3.
            Collections.sort(receipeDetailResponse.getRecipeDetail().getProducts(), new Comparator<Product>() {
                @Override
                public int compare(Product o1, Product o2) {
                    return o1.getSortNumber()-o2.getSortNumber();
                }
            });

            // Builds one tracking item per sorted product. Fields are copied as they are, except
            // deal membership, which is true for any non-zero deal id.
            List<com.galnevel.impressions.Item> itemList= new ArrayList<>();
            for (int i=0;i<receipeDetailResponse.getRecipeDetail().getProducts().size();i++){
                Product product= receipeDetailResponse.getRecipeDetail().getProducts().get(i);

                com.galnevel.impressions.Item item= new com.galnevel.impressions.Item();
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
                if (product.getDealId()==0) {
                    item.setItemInDeal(false);
                }else{
                    item.setItemInDeal(true);
                }
                item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                item.setItemDealInventory(product.getDealInventory());
                item.setItemReviewAverage(product.getRating());
                item.setItemReviewsCount(product.getReviewCount());

                itemList.add(item);
            }
            logProductImpressionEvent(itemList,tv_shopon_title.getText().toString());


            ll_shoplist.setVisibility(View.VISIBLE);
            tv_shopon_title.setText(receipeDetailResponse.getRecipeDetail().getShopItemsText());
            // The adapter is given the response's own product list, so the setInCart and
            // setIsFavorite calls in update change what it shows after notifyDataSetChanged.
            recipeShopListAdapter = new RecipeShopListAdapter(this, receipeDetailResponse.getRecipeDetail().getProducts(), false,false,false,
                    AppConstants.A_SHOP_ITEMS);
            layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            rv_shopOnlist.setLayoutManager(layoutManager);
            // Stable ids are turned on before setAdapter, because RecyclerView rejects that change
            // once an adapter observer is registered.
            recipeShopListAdapter.setHasStableIds(true);
            rv_shopOnlist.setAdapter(recipeShopListAdapter);

            // With three or more products both arrows start out visible, and the scroll listener
            // adjusts them from then on.
            if (receipeDetailResponse.getRecipeDetail().getProducts().size() > 2){
                img_right_arrow.setVisibility(View.VISIBLE);
                img_left_arrow.setVisibility(View.VISIBLE);
            }else {
                img_right_arrow.setVisibility(View.GONE);
                img_left_arrow.setVisibility(View.GONE);
            }

        } else {
            ll_shoplist.setVisibility(View.GONE);
        }


        // Arrow visibility is recomputed from the layout manager on every scroll callback.
        rv_shopOnlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
             int visibleItemCount=layoutManager.getChildCount();
                int totalItemCount= layoutManager.getItemCount();
                int pastItemCount = layoutManager.findFirstVisibleItemPosition();


                // The right arrow hides once the last item is on screen, that is when the first
                // visible position plus the visible child count reaches the item count. Example: 5
                // items, first visible 3 and 2 children gives 5 >= 5, so it hides. A first
                // position of -1, meaning no visible item, keeps it shown.
                if ((visibleItemCount+pastItemCount)>=totalItemCount && pastItemCount>=0){
                    img_right_arrow.setVisibility(View.GONE);
                }else {
                    img_right_arrow.setVisibility(View.VISIBLE);
                }


                // The left arrow shows once the first item has scrolled off, that is when the
                // first visible position is above 0.
                if (pastItemCount > 0){
                    img_left_arrow.setVisibility(View.VISIBLE);
                }else {
                    img_left_arrow.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * Subscribes this activity to six shared observables. deleteObservers removes the same six;
     * any observable left registered keeps calling update.
     */
    private void addObservers(){
        ReceipeDetailObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        RecipeLikeObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers(){
        ReceipeDetailObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        RecipeLikeObserver.getSharedInstance().deleteObserver(this);
    }
    /**
     * Each source has its own instanceof check inside one try. Any exception, such as a cast of an
     * unexpected argument type, is printed, and the rest of that call is skipped.
     */
    @Override
    public void update(Observable o, Object arg) {

        try{
            if(o instanceof ReceipeDetailObserver){
                // Replaces the stored response whole, hides the loading dialog shown in onCreate
                // and redraws every view.
                receipeDetailResponse = ((ReceipeDetailResponse) arg);
                Utility.showORHideDialog(false, "");
                setDetails();
            }
            if(o instanceof RecipeLikeObserver){
                // The loading dialog shown by the like tap is hidden once the reply arrives.
                Utility.showORHideDialog(false, "");
                RecipesLikeResponse recipesLikeResponse= (RecipesLikeResponse)arg;
                // The server's isLike becomes the model value, and the stored count moves one step
                // in that direction; the icon and count drawn on tap are then redrawn from the
                // model. Example: with a count of 10, a liked reply gives 11 and an unliked reply
                // gives 9.
                receipeDetailResponse.getRecipeDetail().setLike(recipesLikeResponse.getIsLike());
                if (receipeDetailResponse.getRecipeDetail().isLike()){
                    img_like.setImageResource(R.drawable.like_white);
                    receipeDetailResponse.getRecipeDetail().setLikesCount(receipeDetailResponse.getRecipeDetail().getLikesCount() + 1);

                }else{
                    img_like.setImageResource(R.drawable.like_empty);
                    receipeDetailResponse.getRecipeDetail().setLikesCount(receipeDetailResponse.getRecipeDetail().getLikesCount() - 1);

                }
                if (receipeDetailResponse.getRecipeDetail().getLikesCount() > 0) {
                    like_count.setText("" + Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount()));
                } else {
                    like_count.setText("0");
                }
            }
            if (o instanceof ErrorObserver) {
                if (arg != null) {
                    // Shows the argument's text in an alert; a null argument shows nothing.
                    Utility.showStatusAlert(activityContext,"E","Unknown Error",arg.toString(), false);
                }
            }
            // Add and remove share one path. It finds the product whose pid equals the reply's
            // pID, sets its inCart flag to 1 or 0 in memory and through RealmUitlity, refreshes
            // the list and the badge, and stops at the first match. A reply for a product that is
            // not on this recipe changes nothing here, not even the badge.
            if (o instanceof CartAddObserver || o instanceof CartRemoveObserver ){
                CartResponse cartResponse = ((CartResponse) arg);
                if (cartResponse.getpID()!=null) {
                    if (receipeDetailResponse!=null) {
                        if (receipeDetailResponse.getRecipeDetail().getProducts() != null) {
                            for (int i = 0; i < receipeDetailResponse.getRecipeDetail().getProducts().size(); i++) {
                                if (cartResponse.getpID().equals(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid())) {

                                    if (o instanceof CartAddObserver) {
                                        receipeDetailResponse.getRecipeDetail().getProducts().get(i).setInCart(1);
                                        RealmUitlity.updateCartValueInProducts(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid(), 1);

                                    } else if (o instanceof CartRemoveObserver) {
                                        receipeDetailResponse.getRecipeDetail().getProducts().get(i).setInCart(0);
                                        RealmUitlity.updateCartValueInProducts(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid(), 0);
                                    }

                                    recipeShopListAdapter.notifyDataSetChanged();

                                    // The badge always takes the count from the reply, for example
                                    // "4"; whether it shows depends on the count and the
                                    // in-store-only flag.
                                    tvCartCount.setText("" + cartResponse.getCartItemCount());

                                    if (cartResponse.getCartItemCount() > 0) {
                                        if (AppConstants.InStoreOnly) {
                                            tvCartCount.setVisibility(View.GONE);
                                        } else {
                                            tvCartCount.setVisibility(View.VISIBLE);
                                        }
                                        // The cart count is pushed to the tracking property in
                                        // both branches, including a count of zero.
                                        Utility.setBlueconicPropertyValue(ReceipeDetailActivity.this, AppConstants.BL_CART_ITEM_COUNT, "" + cartResponse.getCartItemCount());
                                    } else {
                                        tvCartCount.setVisibility(View.GONE);
                                        Utility.setBlueconicPropertyValue(ReceipeDetailActivity.this, AppConstants.BL_CART_ITEM_COUNT, "" + cartResponse.getCartItemCount());
                                    }

                                    // Saves the new cart count through RealmUitlity after the
                                    // in-memory product has been updated.
                                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // Copies the reply's favorite status onto the first product with a matching pid and
            // refreshes the adapter; a reply for any other product changes nothing.
            if(o instanceof FavoriteProductUpdateObserver){
                FavoriteProductUpdateResponse favoriteProductUpdateResponse= (FavoriteProductUpdateResponse)arg;

                for (int j=0;j<receipeDetailResponse.getRecipeDetail().getProducts().size();j++){
                    if (favoriteProductUpdateResponse.getpId().equals(receipeDetailResponse.getRecipeDetail().getProducts().get(j).getPid())){
                        receipeDetailResponse.getRecipeDetail().getProducts().get(j).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                        recipeShopListAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * super.onBackPressed runs first. finishActivity then removes the observers and, for a launch
     * from the splash screen, opens HomeActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * Observers are removed here as well as in onDestroy, so this activity stops receiving shared
     * observer callbacks as soon as it leaves by back navigation. The method assumes the intent
     * carries extras; without them getExtras returns null and this throws.
     */
    private void finishActivity(){
        deleteObservers();
        // The "from_splash" extra decides how the screen exits: true opens HomeActivity through
        // Utility.gotoActivity, otherwise the activity just finishes.
        boolean fromSplash= getIntent().getExtras().getBoolean("from_splash", false);
        if (fromSplash){
            Bundle data= new Bundle();
            Utility.gotoActivity(activityContext, HomeActivity.class,true,data);
        }else{
            finish();
        }
    }
}
