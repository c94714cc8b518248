/*
 * Shows one recipe, fetched by the ID in the launching intent, with an optional video, a like
 * toggle and a horizontally scrolling list of the recipe's products. onCreate binds the views,
 * registers this activity on six shared observables, shows a progress dialog and requests the
 * detail. The single update method then receives every asynchronous result: the detail response,
 * like results, errors, cart add/remove and favorite changes. The receipeDetailResponse field is
 * the shared state. It is replaced when the detail arrives, rendered by setDetails, and then
 * changed in place by later notifications. Observers are removed in finishActivity and again in
 * onDestroy.
 */
package com.galnevel.rumson.Receipe;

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
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Home.HomeActivity;
import com.galnevel.rumson.Observers.CartAddObserver;
import com.galnevel.rumson.Observers.CartRemoveObserver;
import com.galnevel.rumson.Observers.ErrorObserver;
import com.galnevel.rumson.Observers.FavoriteProductUpdateObserver;
import com.galnevel.rumson.Observers.ReceipeDetailObserver;
import com.galnevel.rumson.Observers.RecipeLikeObserver;
import com.galnevel.rumson.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.rumson.Pojo.Response.ProductSearch.Product;
import com.galnevel.rumson.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.rumson.Pojo.Response.Receipe.RecipesLikeResponse;
import com.galnevel.rumson.ShoppingCart.ShoppingCartActivity;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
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

import static com.galnevel.rumson.Utility.AppConstants.BL_CART_ITEM_COUNT;
import static com.galnevel.rumson.Utility.AppConstants.BL_RECIEPE_CLICK;
import static com.galnevel.rumson.Utility.AppConstants.BL_RECIPE_DETAIL_ID;
import static com.galnevel.rumson.Utility.Utility.addBlueconicScreenName;
import static com.galnevel.rumson.Utility.Utility.customDialogConfig;
import static com.galnevel.rumson.Utility.Utility.destroyPlugins;
import static com.galnevel.rumson.Utility.Utility.gotoActivity;
import static com.galnevel.rumson.Utility.Utility.prettyCount;
import static com.galnevel.rumson.Utility.Utility.preSingleItemRequest;
import static com.galnevel.rumson.Utility.Utility.setBlueconicPageViewValue;
import static com.galnevel.rumson.Utility.Utility.setBlueconicPropertyValue;
import static com.galnevel.rumson.Utility.Utility.setFont;
import static com.galnevel.rumson.Utility.Utility.setStatusbar;
import static com.galnevel.rumson.Utility.Utility.showORHideDialog;
import static com.galnevel.rumson.Utility.Utility.showStatusAlert;

/**
 * Implementing java.util.Observer lets one update method handle notifications from all the shared
 * observables, telling them apart by the observable's type.
 */
public class ReceipeDetailActivity extends AppCompatActivity implements Observer {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_receipe)
    ImageView imgReceipe;

    @BindView(R.id.tv_receipe_title)
    TextView tvReceipeTitle;

    @BindView(R.id.tv_receipe_ing)
    TextView tvReceipeIng;

    @BindView(R.id.tv_receipe_desc)
    TextView tvReceipeDesc;

    @BindView(R.id.tv_featured_txt)
    TextView tv_featured_txt;

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_rec_desc)
    WebView tv_rec_desc;

    @BindView(R.id.rv_shopOnlist)
    RecyclerView rv_shopOnlist;

    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;

    @BindView(R.id.ll_shoplist)
    LinearLayout ll_shoplist;

    @BindView(R.id.tv_ingredients)
    TextView tv_ingredients;
    @BindView(R.id.tv_instructions)
    TextView tv_instructions;


    @BindView(R.id.tv_shopon_title)
    TextView tv_shopon_title;
    @BindView(R.id.img_right_arrow)
    ImageView img_right_arrow;
    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;
    @BindView(R.id.recipe_image_layout)
    RelativeLayout recipe_image_layout;
    @BindView(R.id.play_img)
    RelativeLayout play_img;
    @BindView(R.id.exoplayer)
    PlayerView playerView;
    @BindView(R.id.ll_like)
    LinearLayout ll_like;
    @BindView(R.id.img_like)
    ImageView img_like;
    @BindView(R.id.like_count)
    TextView like_count;

    /**
     * Built in setDetails only when the recipe has at least one product; the cart and favorite
     * branches of update refresh it after changing a product's flags.
     */
    RecipeShopListAdapter recipeShopListAdapter;

    Context activityContext;
    /**
     * Set on the product list in setDetails and read by the scroll listener to decide which arrows
     * to show.
     */
    LinearLayoutManager layoutManager;
    /**
     * Built in setDetails only when the recipe has a video URL; the play button becomes visible
     * only after that, so its click handler finds a player.
     */
    SimpleExoPlayer simpleExoPlayer;


    /**
     * Starts as an empty response so the field is non-null before the detail arrives; update
     * replaces it with the server's response, then the like, cart and favorite branches change its
     * recipe detail in place.
     */
    ReceipeDetailResponse receipeDetailResponse = new ReceipeDetailResponse();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipe_detail);
        ButterKnife.bind(this);
        tvToolbarTitle.setText("Recipe Details");
        imgCart.setVisibility(View.VISIBLE);
        activityContext = ReceipeDetailActivity.this;
        setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        setFont(activityContext, tv_ingredients, null, AppConstants.AppFont_Semi_Bold);
        setFont(activityContext, tv_instructions, null, AppConstants.AppFont_Semi_Bold);
        // Observers are registered before the detail request is made, so the response cannot
        // arrive with nothing listening. They are removed in finishActivity and in onDestroy.
        addObservers();
        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        setBlueconicPageViewValue(this,BL_RECIPE_DETAIL_ID);
        addBlueconicScreenName(this,BL_RECIEPE_CLICK);
        customDialogConfig(this);
        // The progress dialog stays up until update receives the detail or an error; both branches
        // call showORHideDialog(false, "").
        showORHideDialog(true, "");
        // The recipe ID comes from the "ReceipeID" intent extra; the response is delivered later
        // to update through ReceipeDetailObserver.
        APICallSingleton.getInstance(activityContext).makeGetReceipeDetail(activityContext, getIntent().getStringExtra("ReceipeID"));
        // Kept hidden until setDetails has built a player for a recipe that has a video.
        play_img.setVisibility(View.GONE);
        play_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the already prepared, paused player and swaps the thumbnail and play
                // button for the player view.
                simpleExoPlayer.play();
                playerView.setVisibility(View.VISIBLE);
                imgReceipe.setVisibility(View.GONE);
                play_img.setVisibility(View.GONE);
            }
        });


        // In in-store-only mode the cart controls are hidden, and every later badge update checks
        // the same flag so the count is never shown again.
        if (AppConstants.InStoreOnly) {
            imgCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
            }
        });
        tvCartCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
            }
        });
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request asks for the opposite of the like state currently held in the
                // response.
                ReceipeLikeRequest receipeLikeRequest = new ReceipeLikeRequest();
                receipeLikeRequest.setRecipeId(receipeDetailResponse.getRecipeDetail().getRecipeId());
                receipeLikeRequest.setIsLike(!receipeDetailResponse.getRecipeDetail().isLike());
                showORHideDialog(true, "");

                // Only the icon and count shown on screen change here, as ±1 from the stored
                // count; the model changes when the like response reaches update. Example: stored
                // count 41 and not liked gives a displayed 42, and a response with isLike true
                // then sets the stored count to 42.
                if (receipeLikeRequest.getIsLike()) {
                    img_like.setImageResource(R.drawable.like_white);
                    like_count.setText("" + prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount() + 1));
                } else {
                    img_like.setImageResource(R.drawable.like_empty);
                    like_count.setText("" + prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount() - 1));
                }
                APICallSingleton.getInstance(ReceipeDetailActivity.this).makeRecipeLike(ReceipeDetailActivity.this, receipeLikeRequest);

            }
        });


        // Seeds the cart badge from the home response saved in Realm; if there is no saved
        // response or no customer info, the badge is left as the layout defines it.
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                tvCartCount.setText("" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());


                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
                // The accessibility description repeats the badge text, for example "Cart with 3
                // items".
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
        // Pauses the video when the screen is no longer visible; any exception from the player is
        // swallowed so stopping the activity continues.
        try {
            if (simpleExoPlayer != null) {
                simpleExoPlayer.pause();
            }
        } catch (Exception ex) {
        }

    }


    /**
     * Sends a LOAD/ProductImpression tracking event for the given items, with the content area
     * name as the controller name, through the library's API singleton.
     */
    private void logProductImpressionEvent(List<Item> items, String contentAreaName) {
        SingleItemTrackRequest singleItemTrackRequest = preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("RecipeDetail");
        singleItemTrackRequest.setControllerName(contentAreaName);
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(items);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);


    }


    /**
     * Sends a single-item View/ViewRecipe event with the recipe's ID and title; it reads the
     * recipe detail, so it is called from setDetails after the response has arrived.
     */
    private void logProductViewEvent() {
        SingleItemTrackRequest singleItemTrackRequest = preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("RecipeDetail");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("View");
        singleItemTrackRequest.setEventName("ViewRecipe");
        Content content = new Content();

        Item item = new Item();
        item.setItemID(receipeDetailResponse.getRecipeDetail().getRecipeId());
        item.setItemName(receipeDetailResponse.getRecipeDetail().getTitle());


        List<Item> items = new ArrayList<>();
        items.add(item);
        content.setItems(items);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);

    }


    /**
     * The player is stopped and released when the screen is destroyed. It stays null when the
     * recipe had no video.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing observers again after finishActivity has no effect, because
        // Observable.deleteObserver ignores an observer that is not registered; this call covers
        // exits that do not go through finishActivity.
        deleteObservers();
        destroyPlugins();
        if (playerView != null) {
            if (simpleExoPlayer != null) {
                // The player is stopped before it is released, and the field is cleared so that
                // onStop's null check skips it afterwards.
                simpleExoPlayer.stop();
                simpleExoPlayer.release();
                simpleExoPlayer = null;
            }
        }


    }

    /**
     * Turns on JavaScript for the given WebView and runs an inline script that sets display to
     * none on the elements with the ids Top_bar, Filters and Footer, and on the Header class
     * lookup.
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
     * Renders the whole screen from receipeDetailResponse and logs the view and impression events;
     * update calls it each time a detail response arrives.
     */
    private void setDetails() {
        String videoUrl = receipeDetailResponse.getRecipeDetail().getRecipeVideo();


        logProductViewEvent();

        // Without a video URL the play button stays hidden and no player is created, so
        // simpleExoPlayer remains null.
        if (TextUtils.isEmpty(videoUrl)) {
            play_img.setVisibility(View.GONE);


        } else {
            // The player is prepared with the single media item but kept paused with playWhenReady
            // false, so nothing plays until the play button is tapped.
            simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
            playerView.setPlayer(simpleExoPlayer);
            MediaItem mediaItem = MediaItem.fromUri(videoUrl);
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
        // Counts of zero or below are shown as "0"; positive counts are shortened by prettyCount.
        if (receipeDetailResponse.getRecipeDetail().getLikesCount() > 0) {
            like_count.setText("" + Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount()));
        } else {
            like_count.setText("0");
        }

        parentLayout.setVisibility(View.VISIBLE);
        // Glide loads the thumbnail asynchronously, so the image may appear after the text fields
        // are filled.
        Glide.with(ReceipeDetailActivity.this)
                .load(receipeDetailResponse.getRecipeDetail().getThumbNailImage()).into(imgReceipe);


        tvReceipeTitle.setText(receipeDetailResponse.getRecipeDetail().getTitle());
        // Ingredients and instructions arrive as HTML and are rendered into plain TextViews
        // through Html.fromHtml.
        tvReceipeIng.setText(Html.fromHtml(receipeDetailResponse.getRecipeDetail().getIngredientText()));
        tvReceipeDesc.setText(Html.fromHtml(receipeDetailResponse.getRecipeDetail().getInstructionText()));

        if (receipeDetailResponse.getRecipeDetail().isFeatureRecipe()) {
            tv_featured_txt.setVisibility(View.VISIBLE);
            tv_featured_txt.setText(receipeDetailResponse.getRecipeDetail().getFeatureRecipeText());
        } else {
            tv_featured_txt.setVisibility(View.GONE);

        }
        // The description is HTML loaded into the WebView with no base URL; the WebView is hidden
        // when the description is empty.
        if (TextUtils.isEmpty(receipeDetailResponse.getRecipeDetail().getDescription())) {
            tv_rec_desc.setVisibility(View.GONE);
        } else {
            tv_rec_desc.loadDataWithBaseURL(null, receipeDetailResponse.getRecipeDetail().getDescription(), "text/html", "UTF-8", null);
        }

        tv_type.setText(receipeDetailResponse.getRecipeDetail().getBaseLiquorText());

        if (receipeDetailResponse.getRecipeDetail().getProducts().size() > 0) {

            // Sorts the response's own product list in place, in ascending sortNumber order (for
            // example 3, 1, 2 becomes 1, 2, 3). The adapter and the cart and favorite lookups in
            // update all use this same sorted list.
            Collections.sort(receipeDetailResponse.getRecipeDetail().getProducts(), new Comparator<Product>() {
                @Override
                public int compare(Product o1, Product o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }

            });

            // Builds one tracking Item per product by copying its fields; a dealId of 0 is
            // recorded as not in a deal and any other value as in a deal.
            List<Item> items = new ArrayList<>();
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
                if (product.getDealId() == 0) {
                    item.setItemInDeal(false);
                } else {
                    item.setItemInDeal(true);
                }

                item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                item.setItemDealInventory(product.getDealInventory());
                item.setItemReviewAverage(product.getRating());
                item.setItemReviewsCount(product.getReviewCount());
                items.add(item);
            }
            // The controller name is the title view's text at this point, which is before the
            // shop-items text is set on the next lines.
            logProductImpressionEvent(items, tv_shopon_title.getText().toString());

            ll_shoplist.setVisibility(View.VISIBLE);
            tv_shopon_title.setText(receipeDetailResponse.getRecipeDetail().getShopItemsText());
            // The adapter receives the same list instance held in the response, so the in-place
            // flag changes made in update appear after notifyDataSetChanged.
            recipeShopListAdapter = new RecipeShopListAdapter(ReceipeDetailActivity.this,
                    receipeDetailResponse.getRecipeDetail().getProducts(),
                    false, false, false,AppConstants.A_SHOP_ITEMS);
            layoutManager = new LinearLayoutManager(
                    ReceipeDetailActivity.this, RecyclerView.HORIZONTAL, false);
            rv_shopOnlist.setLayoutManager(layoutManager);
            recipeShopListAdapter.setHasStableIds(true);
            rv_shopOnlist.setAdapter(recipeShopListAdapter);
            // Both arrows start visible only when there are more than two products; after that the
            // scroll listener controls them.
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
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                // The right arrow hides once the last item is on screen. Example: 5 items, 2
                // visible and first visible position 3 gives 3 + 2 = 5 ≥ 5, so it hides. The
                // pastVisibleItems ≥ 0 check excludes the -1 returned when nothing is laid out.
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                    img_right_arrow.setVisibility(View.GONE);

                } else {
                    img_right_arrow.setVisibility(View.VISIBLE);

                }
                // The left arrow shows only when the first visible position is past the start of
                // the list.
                if (pastVisibleItems > 0) {
                    img_left_arrow.setVisibility(View.VISIBLE);
                } else {
                    img_left_arrow.setVisibility(View.GONE);

                }

            }
        });

    }

    /**
     * Registers this activity on each of the six shared observables whose notifications update
     * handles; deleteObservers removes the same six.
     */
    private void addObservers() {

        ReceipeDetailObserver.getSharedInstance().addObserver(ReceipeDetailActivity.this);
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

    /**
     * Checks the observable's type and casts arg to the matching response type. The checks are
     * separate ifs, but each observable matches only one of them. Any exception, including a
     * failed cast or a null field, is caught and printed, so it never propagates from the
     * notification.
     */
    @Override
    public void update(Observable o, Object arg) {

        try {
            if (o instanceof ReceipeDetailObserver) {

                // Replaces the held response as a whole before rendering, so any earlier in-place
                // changes are discarded.
                receipeDetailResponse = ((ReceipeDetailResponse) arg);
                showORHideDialog(false, "");
                setDetails();

            }
            if(o instanceof RecipeLikeObserver){

                showORHideDialog(false, "");
                RecipesLikeResponse receipesLikeResponse= (RecipesLikeResponse) arg;
                // Stores the server's like flag and moves the stored count one step in that
                // direction. Example: 41 with isLike true becomes 42, and 42 with isLike false
                // becomes 41.
                receipeDetailResponse.getRecipeDetail().setLike(receipesLikeResponse.getIsLike());
                if(receipeDetailResponse.getRecipeDetail().isLike()){
                    img_like.setImageResource(R.drawable.like_white);
                    receipeDetailResponse.getRecipeDetail().setLikesCount(receipeDetailResponse.getRecipeDetail().getLikesCount()+1);
                }else{
                    img_like.setImageResource(R.drawable.like_empty);
                    receipeDetailResponse.getRecipeDetail().setLikesCount(receipeDetailResponse.getRecipeDetail().getLikesCount()-1);
                }
                if (receipeDetailResponse.getRecipeDetail().getLikesCount() > 0) {
                    like_count.setText("" + Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount()));
                } else {
                    like_count.setText("0");
                }

            }
            if (o instanceof ErrorObserver) {

                showORHideDialog(false, "");
                // The dialog is hidden on every error, but the alert appears only when the error
                // carries a non-null argument.
                if (arg != null) {
                    showStatusAlert(activityContext, "E", "Unknown Error", arg.toString(), false);
                }


            }
            if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {


                CartResponse cartResponse = (CartResponse) arg;
                // Looks for the product whose pid matches the cart response; only the first match
                // is updated, and the loop ends there.
                if(cartResponse.getpID()!=null&&receipeDetailResponse!=null&&receipeDetailResponse.getRecipeDetail().getProducts()!=null){
                    for(int i=0;i<receipeDetailResponse.getRecipeDetail().getProducts().size();i++){

                        if(cartResponse.getpID().equals(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid())){


                            if (o instanceof CartAddObserver) {

                                // The in-cart flag (1 in cart, 0 not) is set both on the in-memory
                                // product and in the Realm product store.
                                receipeDetailResponse.getRecipeDetail().getProducts().get(i).setInCart(1);
                                RealmUitlity.updateCartValueInProducts(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid(), 1);

                            } else if (o instanceof CartRemoveObserver) {
                                receipeDetailResponse.getRecipeDetail().getProducts().get(i).setInCart(0);
                                RealmUitlity.updateCartValueInProducts(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid(), 0);

                            }
                            recipeShopListAdapter.notifyDataSetChanged();
                            // The badge count comes from the cart response, not from counting
                            // products on this screen.
                            tvCartCount.setText("" + cartResponse.getCartItemCount());

                            if (cartResponse.getCartItemCount() > 0) {
                                if (AppConstants.InStoreOnly) {
                                    tvCartCount.setVisibility(View.GONE);
                                } else {
                                    tvCartCount.setVisibility(View.VISIBLE);
                                }

                                setBlueconicPropertyValue(ReceipeDetailActivity.this,BL_CART_ITEM_COUNT,"" + cartResponse.getCartItemCount());
                                 } else {
                                tvCartCount.setVisibility(View.GONE);
                                setBlueconicPropertyValue(ReceipeDetailActivity.this,BL_CART_ITEM_COUNT,"" + cartResponse.getCartItemCount());
                             
                            }
                            // Writes the new cart count into the saved home data, which is where
                            // onCreate reads the badge count from.
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                            break;
                        }



                    }
                }



            }
            if (o instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) arg;

                // Copies the new favorite status onto the first product with a matching pid and
                // refreshes the list.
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


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();

    }

    /**
     * Removes the observers, then opens HomeActivity when the launching intent carried from_splash
     * set to true; otherwise it just finishes.
     */
    private void finishActivity() {
        deleteObservers();
        if(getIntent().getExtras().getBoolean("from_splash",false)){
            gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        }else{
            finish();
        }

    }

    /**
     * WebView client that, when a page finishes loading, sends a synthetic down-then-up touch to
     * the WebView.
     */
    class AutoPlayVideoWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Simulates a tap in the middle of the view once the page has loaded.
            long time = SystemClock.uptimeMillis();
            // The point is the view's left and top plus half its width and height, using integer
            // division; for example, left 0 and width 1081 give x = 540.0.
            float x = view.getLeft() + view.getWidth() / 2;
            float y = view.getTop() + view.getHeight() / 2;
            int metaState = 0;

            // Both events use the same down time, so they form one gesture; the down is stamped
            // 100 ms after it and the up 2 ms after the down, both marked as pointer-class input.
            MotionEvent motionEvent = MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_DOWN, x, y, metaState);
            motionEvent.setSource(InputDevice.SOURCE_CLASS_POINTER);
            view.dispatchTouchEvent(motionEvent);

            motionEvent = MotionEvent.obtain(time, time + 100 + 2, MotionEvent.ACTION_UP, x, y, metaState);
            motionEvent.setSource(InputDevice.SOURCE_CLASS_POINTER);
            view.dispatchTouchEvent(motionEvent);
        }
    }
}
