/*
 * Shows one recipe, fetched by the ID passed in the intent. onCreate binds the views, registers
 * this activity with six shared observers and requests the detail. update() then receives every
 * reply on those observers: the detail reply fills the screen through setDetails, and like, cart
 * and favorite replies patch the stored receipeDetailResponse and refresh only the affected views.
 * setDetails also prepares an optional paused video player, sends view and impression tracking
 * events, and builds a horizontal product list ordered by sort number. Observers are removed in
 * finishActivity and again in onDestroy, so the shared observers stop calling back into a closed
 * screen.
 */
package com.galnevel.gemcity.Receipe;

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
import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Observers.CartAddObserver;
import com.galnevel.gemcity.Observers.CartRemoveObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.FavoriteProductUpdateObserver;
import com.galnevel.gemcity.Observers.ReceipeDetailObserver;
import com.galnevel.gemcity.Observers.RecipeLikeObserver;
import com.galnevel.gemcity.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.gemcity.Pojo.Response.Receipe.RecipesLikeResponse;
import com.galnevel.gemcity.ShoppingCart.ShoppingCartActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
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
 * Screen showing the details of a recipe
 */
public class ReceipeDetailActivity extends AppCompatActivity implements Observer {

    /**
     * Cart count textview
     */
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    /**
     * Recipe image
     */
    @BindView(R.id.img_receipe)
    ImageView imgReceipe;
    /**
     * Receipe title
     */
    @BindView(R.id.tv_receipe_title)
    TextView tvReceipeTitle;
    /**
     * Receipe ingredient text
     */
    @BindView(R.id.tv_receipe_ing)
    TextView tvReceipeIng;
    /**
     * Receipe description text
     */
    @BindView(R.id.tv_receipe_desc)
    TextView tvReceipeDesc;
    /**
     * Back navigation
     */
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    /**
     * Visible only when the detail marks the recipe as featured, and then shows its featured text.
     */
    @BindView(R.id.tv_featured_txt)
    TextView tv_featured_txt;
    /**
     * Recipe detail response
     */
    ReceipeDetailResponse receipeDetailResponse = new ReceipeDetailResponse();
/**
     * Toolbar title
     */
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
/**
     * Recipe detail view
     */
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    /**
     * Recycler view for shop on list
     */
    @BindView(R.id.rv_shopOnlist)
    RecyclerView rv_shopOnlist;
    /**
     * Receipe shop on list adapter
     */
    RecipeShopListAdapter recipeShopListAdapter;
    /**
     * Shop on list view
     */
    @BindView(R.id.ll_shoplist)
    LinearLayout ll_shoplist;
    /**
     * Given the semibold app font in onCreate, like tv_instructions.
     */
    @BindView(R.id.tv_ingredients)
    TextView tv_ingredients;
    /**
     * Filled with the recipe's base liquor text in setDetails.
     */
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_instructions)
    TextView tv_instructions;
    /**
     * Cart button
     */
    @BindView(R.id.img_cart)
    ImageView imgCart;

    /**
     * Coloured by Utility.setToolbarColor during onCreate.
     */
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    /**
     * Context object for activity
     */
    Context activityContext;
    /**
     * Play overlay, hidden until setDetails finds a video URL. Tapping it starts the player and
     * swaps the still image for the player view.
     */
    @BindView(R.id.play_img)
    RelativeLayout play_img;
    /**
     * Like button. Tapping it toggles the like state through a request whose reply arrives on
     * RecipeLikeObserver.
     */
    @BindView(R.id.ll_like)
    LinearLayout ll_like;
    @BindView(R.id.img_like)
    ImageView img_like;
    /**
     * Titles the product list. Its text is read as the impression controller name before
     * setDetails replaces it with the response's shop text.
     */
    @BindView(R.id.tv_shopon_title)
    TextView tv_shopon_title;
    /**
     * Scroll hint arrows for the product list. Their visibility is set by the product count and
     * then by the scroll listener.
     */
    @BindView(R.id.img_right_arrow)
    ImageView img_right_arrow;
    @BindView(R.id.img_left_arrow)
    ImageView img_left_arrow;
    /**
     * Created in setDetails when there are products. The scroll listener reads child count, item
     * count and first visible position from it.
     */
    LinearLayoutManager layoutManager;
    /**
     * Renders the recipe description as HTML, or is hidden when the description is empty.
     */
    @BindView(R.id.tv_rec_desc)
    WebView tv_rec_desc;
    /**
     * Null until a detail with a video URL arrives. It is rebuilt on each such detail, paused in
     * onStop and released in onDestroy.
     */
    SimpleExoPlayer simpleExoPlayer;
    @BindView(R.id.exoplayer)
    PlayerView playerView;
    /**
     * Shows the like count, or "0" when the count is zero or below.
     */
    @BindView(R.id.like_count)
    TextView like_count;
    @BindView(R.id.recipe_image_layout)
    RelativeLayout recipe_image_layout;

    /**
     * Order matters here: views are bound first, observers are registered next, and only then is
     * the detail requested, so update() is already listening when the reply is published.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipe_detail);
        // Every @BindView field stays null until this runs, and it needs the layout set on the
        // line before.
        ButterKnife.bind(this);
        tvToolbarTitle.setText("Recipe Details");
        imgCart.setVisibility(View.VISIBLE);
        // Assigned before the setFont calls below, which use it.
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.setFont(activityContext, tv_ingredients, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(activityContext, tv_instructions, null, AppConstants.AppFont_Semi_Bold);
        addObservers();
        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_RECIPE_DETAIL_ID);
        Utility.addBlueconicScreenName(this, AppConstants.BL_RECIEPE_CLICK);
        // The dialog config is set up before showORHideDialog shows the progress dialog.
        Utility.customDialogConfig(this);
        // The progress dialog shown here is hidden when the detail response, a like response or
        // an error response arrives.
        Utility.showORHideDialog(true, "");
        // The recipe ID comes from the "ReceipeID" intent extra. The reply reaches update()
        // through ReceipeDetailObserver.
        APICallSingleton.getInstance(activityContext).makeGetReceipeDetail(activityContext, getIntent().getStringExtra("ReceipeID"));
        // Hidden here so it cannot be tapped before setDetails has built a player.
        play_img.setVisibility(View.GONE);
        play_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player exists at this point, because the overlay is only made visible after
                // setDetails created it.
                simpleExoPlayer.play();
                playerView.setVisibility(View.VISIBLE);
                imgReceipe.setVisibility(View.GONE);
                play_img.setVisibility(View.GONE);
            }
        });
        // In-store-only mode hides both the cart icon and its count badge, and the badge code
        // below keeps honouring this.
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
        // The request asks for the opposite of the stored like state. The displayed count moves by
        // one right away, but the stored count stays the same until the like reply arrives.
        // Example: stored 10 and not liked, so a tap shows 11 and sends isLike true.
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReceipeLikeRequest receipeLikeRequest = new ReceipeLikeRequest();
                receipeLikeRequest.setRecipeId(receipeDetailResponse.getRecipeDetail().getRecipeId());
                receipeLikeRequest.setIsLike(!receipeDetailResponse.getRecipeDetail().isLike());
                Utility.showORHideDialog(true, "");
                if (receipeLikeRequest.getIsLike()) {
                    img_like.setImageResource(R.drawable.like_white);
                    like_count.setText("" + Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount() + 1));
                } else {
                    img_like.setImageResource(R.drawable.like_empty);
                    like_count.setText("" + Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount() - 1));
                }
                APICallSingleton.getInstance(ReceipeDetailActivity.this).makeRecipeLike(ReceipeDetailActivity.this, receipeLikeRequest);
            }
        });
        // Sets the starting cart badge from the store home response saved in Realm. A count of 3
        // shows "3" and a description of "Cart with 3 items". A count of 0 hides the badge. If the
        // saved response or its customer info is missing, the badge is left as the layout defines
        // it.
        if (RealmUitlity.getSavedStoreHomeResponse() != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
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
    }

    /**
     * Pauses playback when the screen is no longer visible. Any exception from the player is
     * ignored so that stopping cannot fail.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (simpleExoPlayer != null) simpleExoPlayer.pause();
        } catch (Exception ex) {

        }
    }

    /**
     * Sends one LOAD "ProductImpression" event carrying the whole item list, with category as the
     * controller name.
     */
    private void logProductImpressionEvent(List<Item> itemList, String category) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("RecipeDetail");
        singleItemTrackRequest.setControllerName(category);
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(itemList);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Sends one "ViewRecipe" event with just the recipe's ID and title. It runs at the start of
     * setDetails, so it fires once for each detail reply.
     */
    private void logProductViewEvent() {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("RecipeDetail");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("View");
        singleItemTrackRequest.setEventName("ViewRecipe");
        Item item = new Item();
        item.setItemID(receipeDetailResponse.getRecipeDetail().getRecipeId());
        item.setItemName(receipeDetailResponse.getRecipeDetail().getTitle());
        Content content = new Content();
        List<Item> itemList = new ArrayList<>();
        itemList.add(item);
        content.setItems(itemList);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * The player is stopped and released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observers again is harmless if finishActivity already did so, because
        // java.util.Observable ignores deleting an observer it does not hold.
        deleteObservers();
        Utility.destroyPlugins();
        // The player is only stopped and released if setDetails created one.
        if (playerView != null) {
            if (simpleExoPlayer != null) {
                simpleExoPlayer.stop();
                simpleExoPlayer.release();
            }

        }
    }

    private void hideSomeSectionOfBlog(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        String js = "javascript:(function() { " +
                "document.getElementById('Top_bar').style.display='none';" +
                "document.getElementById('Filters').style.display='none';" +
                "document.getElementById('Footer').style.display='none';" +
                "document.getElementsByClassName('Header').style.display='none';" +
                "})()";
        webView.loadUrl(js);
    }

    /**
     * Set values to ui elements
     */
    private void setDetails() {
        // An empty or null URL skips the player entirely and keeps the play overlay hidden.
        String videoUrl = receipeDetailResponse.getRecipeDetail().getRecipeVideo();
        logProductViewEvent();
        if (TextUtils.isEmpty(videoUrl)) {
            play_img.setVisibility(View.GONE);
        } else {
            // Any player from an earlier detail reply is released before a new one is built, so
            // only one is held at a time.
            if (simpleExoPlayer != null) simpleExoPlayer.release();
            simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
            playerView.setPlayer(simpleExoPlayer);
            MediaItem mediaItem = MediaItem.fromUri(videoUrl);
            simpleExoPlayer.addMediaItem(mediaItem);
            // The player is prepared but left paused with playWhenReady false, so the media loads
            // without playing until the overlay is tapped.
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
        // Non-positive counts show a literal "0" instead of going through prettyCount.
        if (receipeDetailResponse.getRecipeDetail().getLikesCount() > 0) {
            like_count.setText("" + Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount()));
        } else {
            like_count.setText("0");
        }
        // The content stays hidden until a detail reply has been applied.
        parentLayout.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(receipeDetailResponse.getRecipeDetail().getThumbNailImage())
                .into(imgReceipe);
        tvReceipeTitle.setText(receipeDetailResponse.getRecipeDetail().getTitle());
        // Ingredient and instruction texts arrive as HTML and are converted to styled text for the
        // TextViews.
        tvReceipeIng.setText(Html.fromHtml(receipeDetailResponse.getRecipeDetail().getIngredientText()));
        tvReceipeDesc.setText(Html.fromHtml(receipeDetailResponse.getRecipeDetail().getInstructionText()));
        /**
         * Featured recipes
         */
        if (receipeDetailResponse.getRecipeDetail().isFeatureRecipe()) {
            tv_featured_txt.setVisibility(View.VISIBLE);
            tv_featured_txt.setText(receipeDetailResponse.getRecipeDetail().getFeatureRecipeText());
        } else {
            tv_featured_txt.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(receipeDetailResponse.getRecipeDetail().getDescription())) {
            tv_rec_desc.setVisibility(View.GONE);
        } else {
            // With a null base URL, the description HTML is rendered with no page address to
            // resolve relative links against.
            tv_rec_desc.loadDataWithBaseURL(null, receipeDetailResponse.getRecipeDetail().getDescription(), "text/html", "UTF-8", null);
        }
        tv_type.setText(receipeDetailResponse.getRecipeDetail().getBaseLiquorText());
        /**
         * Shop on list details
         */
        if (receipeDetailResponse.getRecipeDetail().getProducts().size() > 0) {
            // Sorts the products in place, in ascending order of sort number, so the impression
            // list and the adapter see the same order. Example: sort numbers 7 and 3 give 3 minus
            // 7 = -4 or 7 minus 3 = 4, which puts 3 first.
            Collections.sort(receipeDetailResponse.getRecipeDetail().getProducts(), new Comparator<Product>() {
                @Override
                public int compare(Product u1, Product u2) {
                    return u1.getSortNumber() - u2.getSortNumber();
                }
            });

            // Builds one tracking Item per product, in sorted order, by copying the product's
            // catalogue, price, deal and review fields.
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
                // A deal ID of 0 means the product is not in a deal. Any other value marks it as
                // in a deal.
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
            // Runs before the title is set on the next line, so the controller name is whatever
            // the title view held before this reply.
            logProductImpressionEvent(itemList, tv_shopon_title.getText().toString());
            ll_shoplist.setVisibility(View.VISIBLE);
            tv_shopon_title.setText(receipeDetailResponse.getRecipeDetail().getShopItemsText());
            // update() later changes products in this same getProducts() list and calls
            // notifyDataSetChanged on this adapter.
            recipeShopListAdapter = new RecipeShopListAdapter(this, receipeDetailResponse.getRecipeDetail().getProducts(), false, false, false, AppConstants.A_SHOP_ITEMS);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rv_shopOnlist.setLayoutManager(layoutManager);
            recipeShopListAdapter.setHasStableIds(true);
            rv_shopOnlist.setAdapter(recipeShopListAdapter);
            // The arrows start visible only when there are more than two products. Three products
            // show both arrows, and two hide them.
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
        // The right arrow hides once the last item is visible. The left arrow shows once the first
        // item has scrolled away.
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

                // Example: 5 items, first visible index 3 and 2 children gives 3 + 2 = 5, which is
                // at least 5, so the right arrow hides. The check pastVisiblesItems >= 0 skips the
                // -1 that is returned when no item is laid out.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0) {
                    img_right_arrow.setVisibility(View.GONE);
                } else {
                    img_right_arrow.setVisibility(View.VISIBLE);
                }

                // Any first visible index above 0 means items are hidden to the left.
                if (pastVisiblesItems > 0) {
                    img_left_arrow.setVisibility(View.VISIBLE);
                } else {
                    img_left_arrow.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Method for adding observers
     */
    private void addObservers() {
        // Each shared observer delivers one kind of reply to update(). The list must match
        // deleteObservers so that none keeps a reference to this activity.
        ReceipeDetailObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        RecipeLikeObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Method for removing observers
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
     * Each block tests the observable's type and casts the payload to match. A wrong type or a
     * null payload throws, and the catch at the end only prints the trace, so the screen stays as
     * it was.
     */
    @Override
    public void update(Observable observable, Object o) {
        try {
            if (observable instanceof ReceipeDetailObserver) {
                // Replaces the whole stored response. Later like, cart and favorite updates work
                // on this object.
                receipeDetailResponse = (ReceipeDetailResponse) o;
                Utility.showORHideDialog(false, "");
                setDetails();
            }

            if (observable instanceof RecipeLikeObserver) {
                Utility.showORHideDialog(false, "");
                RecipesLikeResponse recipesLikeResponse = (RecipesLikeResponse) o;
                // The server's like state replaces the stored one, and the stored count then moves
                // one step in that direction. Example: stored 10 and the server says liked gives
                // 11, which matches what the tap already showed.
                receipeDetailResponse.getRecipeDetail().setLike(recipesLikeResponse.getIsLike());
                if (receipeDetailResponse.getRecipeDetail().isLike()) {
                    img_like.setImageResource(R.drawable.like_white);
                    receipeDetailResponse.getRecipeDetail().setLikesCount(receipeDetailResponse.getRecipeDetail().getLikesCount() + 1);
                } else {
                    img_like.setImageResource(R.drawable.like_empty);
                    receipeDetailResponse.getRecipeDetail().setLikesCount(receipeDetailResponse.getRecipeDetail().getLikesCount() - 1);
                }
                if (receipeDetailResponse.getRecipeDetail().getLikesCount() > 0) {
                    like_count.setText("" + Utility.prettyCount(receipeDetailResponse.getRecipeDetail().getLikesCount()));
                } else {
                    like_count.setText("0");
                }
            }
            // The progress dialog is hidden for every error. The alert is shown only when there is
            // a message.
            if (observable instanceof ErrorObserver) {
                Utility.showORHideDialog(false, "");
                String errorMessage;
                if (o != null) {
                    errorMessage = o.toString();
                    Utility.showStatusAlert(activityContext, "E", "Unknown Error", errorMessage, false);
                }
            }
            /**
             * Update cart status for items
             */
            if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                // Finds the first product whose pid matches the cart reply and marks it in or out
                // of the cart, both here and in Realm. The badge is updated only when such a
                // product exists, so cart events for other products leave this screen unchanged.
                CartResponse cartResponse = (CartResponse) o;
                if (cartResponse.getpID() != null) {
                    if (receipeDetailResponse != null) {
                        if (receipeDetailResponse.getRecipeDetail().getProducts() != null) {
                            for (int i = 0; i < receipeDetailResponse.getRecipeDetail().getProducts().size(); i++) {
                                if (cartResponse.getpID().equals(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid())) {
                                    if (observable instanceof CartAddObserver) {
                                        receipeDetailResponse.getRecipeDetail().getProducts().get(i).setInCart(1);
                                        RealmUitlity.updateCartValueInProducts(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid(), 1);
                                    } else if (observable instanceof CartRemoveObserver) {
                                        receipeDetailResponse.getRecipeDetail().getProducts().get(i).setInCart(0);
                                        RealmUitlity.updateCartValueInProducts(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid(), 0);
                                    }
                                    // Redraws the list so the product's in-cart state is shown.
                                    recipeShopListAdapter.notifyDataSetChanged();
                                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                                    // The badge shows the reply's cart count when it is above
                                    // zero, unless in-store-only mode applies. The BlueConic cart
                                    // count property is set in both cases.
                                    if (cartResponse.getCartItemCount() > 0) {
                                        if (AppConstants.InStoreOnly) {
                                            tvCartCount.setVisibility(View.GONE);
                                        } else {
                                            tvCartCount.setVisibility(View.VISIBLE);
                                        }
                                        Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "" + cartResponse.getCartItemCount());
                                    } else {
                                        tvCartCount.setVisibility(View.GONE);
                                        Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "" + cartResponse.getCartItemCount());
                                    }
                                    // Keeps the cart count in the saved home response in line, so
                                    // the next screen that reads it from Realm sees the new value.
                                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            /**
             * Update favorite status for items
             */
            if (observable instanceof FavoriteProductUpdateObserver) {
                // Copies the new favorite status onto the first product with a matching pid and
                // redraws the list. Non-matching pids change nothing.
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) o;
                for (int i = 0; i < receipeDetailResponse.getRecipeDetail().getProducts().size(); i++) {
                    if (favoriteProductUpdateResponse.getpId().equals(receipeDetailResponse.getRecipeDetail().getProducts().get(i).getPid())) {
                        receipeDetailResponse.getRecipeDetail().getProducts().get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                        recipeShopListAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * Removes the observers first, so no reply reaches this activity while it closes.
     */
    private void finishActivity() {
        deleteObservers();
        // A launch with the "from_splash" extra set to true goes on to HomeActivity. Otherwise the
        // activity simply finishes.
        if (getIntent().getExtras().getBoolean("from_splash", false)) {
            Bundle bundle = new Bundle();
            Utility.gotoActivity(activityContext, HomeActivity.class, true, bundle);
        } else {
            finish();
        }
    }

    class AutoPlayVideoWebViewClient extends WebViewClient {

        /**
         * Simulates a tap in the middle of the loaded page
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            long downTime = SystemClock.uptimeMillis();

            float downX = view.getLeft() + view.getWidth()/2;
            float downY = view.getTop() + view.getHeight()/2;

            MotionEvent motionEventDown = MotionEvent.obtain(downTime, downTime + 100, MotionEvent.ACTION_DOWN, downX, downY, 0);
            motionEventDown.setSource(InputDevice.SOURCE_CLASS_POINTER);

            MotionEvent motionEventUp = MotionEvent.obtain(downTime, downTime + 100 + 2, MotionEvent.ACTION_UP, downX, downY, 0);
            motionEventUp.setSource(InputDevice.SOURCE_CLASS_POINTER);

            view.dispatchTouchEvent(motionEventDown);
            view.dispatchTouchEvent(motionEventUp);

        }
    }
}
