/*
 * Binds a RealmList of products into recipe shop rows, each showing image, name, regular and offer
 * price, size, rating, deal title, a top-pick label and favourite and cart icons. A tap on the
 * favourite icon flips the product's favourite flag in Realm, swaps the icon, logs analytics and
 * sends the update request. A tap on the cart icon first checks stock and the deal bottle-limit
 * rules, then adds or removes one unit the same way. A tap on the row opens ProductDetailActivity.
 * The click handlers show a progress dialog, the Observer callback hides it, and two public
 * methods let callers push new favourite or cart state back into the shared list and redraw.
 */
package com.galnevel.rumson.Receipe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.APIManager.RetrofitConfig.APIClient;
import com.galnevel.rumson.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.rumson.Pojo.FirebaseLogEvents.Item;
import com.galnevel.rumson.Pojo.FirebaseLogEvents.View_Item_list;
import com.galnevel.rumson.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.rumson.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.rumson.Pojo.Response.ProductSearch.Product;
import com.galnevel.rumson.Product.ProductDetailActivity;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so an observable API layer can tell the adapter a request finished; the only
 * reaction is hiding the progress dialog.
 */
public class RecipeShopListAdapter extends RecyclerView.Adapter<RecipeShopListAdapter.ViewHolder> implements Observer {
    /**
     * The constructor replaces this empty list with the caller's list reference, so the caller and
     * the adapter share one list; addMore and updateProductFavoriteSatus change it in place.
     */
    RealmList<Product> productList = new RealmList<>();
    private ListAdapterListener favListener;
    private ListAdapterListener cartListener;
    private ListAdapterListener productListner;
    /**
     * Must be an AppCompatActivity at runtime, because update casts it to one to reach
     * runOnUiThread.
     */
    Activity context;
    /**
     * When true, a row click also puts the add_on_products flag in the detail bundle and passes
     * true as the third argument of Utility.gotoActivity.
     */
    boolean isAddonProducts;
    boolean isHomeScreen = false;
    /**
     * Marks the favourites screen: here, an un-favourite pushed through updateProductFavoriteSatus
     * removes the row instead of only changing its flag.
     */
    boolean isFavorite = false;
    /**
     * Replaced with a new request on every cart click, so values from an earlier click never leak
     * into the next one.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Scratch value written to Realm as the product's new cart count: 1 on add, 0 on remove.
     */
    int inCart = 0;
    /**
     * The top-pick label shows only when this is true and the product itself is a top pick.
     */
    private boolean showTopPickLAble;
    //firebase
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * SecName becomes sectionName, which goes out with every tracking event and with the
     * detail-screen bundle. Utility.customDialogConfig gets the activity here, before any row
     * binds and before any click can call Utility.showORHideDialog.
     */
    public RecipeShopListAdapter(Activity context, RealmList<Product> productsList, boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble, String SecName) {
        this.context = context;
        this.productList = productsList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        this.productListner = productListner;
        Utility.customDialogConfig(this.context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        //firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.pageNo = pageNo;
        this.isViewAll = isViewAll;
        this.sectionName = SecName;

    }

    /**
     * The arg value is ignored. The callback may arrive off the main thread, so the dialog is
     * hidden through runOnUiThread. Any exception from hiding it is printed rather than thrown, so
     * a dialog that is already gone cannot crash the app.
     */
    @Override
    public void update(Observable o, Object arg) {
        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Utility.showORHideDialog(false, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public RecipeShopListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recipe_shop_list, viewGroup, false);

        return new RecipeShopListAdapter.ViewHolder(view);
    }

    List<Item> items = new ArrayList<>();
    /**
     * Page number copied into every tracking item built by the click handlers.
     */
    int pageNo;
    /**
     * Overwritten with "RecipeDetail" on each bind, so every tracking event from this adapter
     * carries that page name.
     */
    String pageName = "";
    boolean isViewAll;
    private String sectionName;
    View_Item_list item_list = new View_Item_list();

    @SuppressLint({"ClickableViewAccessibility", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(final RecipeShopListAdapter.ViewHolder final_holder, final int position) {

        final Product product_detail = productList.get(position);
        // Holds only SKU and name; each analytics event copies it and adds its own quantity, so
        // this bundle never gets a quantity of its own.
        final Bundle itemBundle = new Bundle();

        Glide.with(final_holder.img_product.getContext())
                .load(product_detail.getProductImg())
                .into(final_holder.img_product);

        final_holder.txt_prod_name.setText(product_detail.getProductName());
        final_holder.txt_regular_price.setText(product_detail.getPriceDisplay());
        // A leading space is put before the offer price; the same text is later reused in the
        // row's content description.
        final_holder.txt_sale_price.setText(" " + product_detail.getOfferPriceDisplay());

        itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product_detail.getSKU());
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product_detail.getProductName());
        pageName = "RecipeDetail";

        // An empty or null size hides the quantity label. The label is made visible again in
        // the else branch, so a recycled row shows the size.
        if (product_detail.getSize() == null || TextUtils.isEmpty(product_detail.getSize())) {
            final_holder.txt_quantity.setVisibility(View.GONE);
        } else {
            final_holder.txt_quantity.setVisibility(View.VISIBLE);
            final_holder.txt_quantity.setText(product_detail.getSize());
        }
        int colorLoaded = context.getResources().getColor(R.color.review_star_active_color);
        // A positive rating shows a single filled star, yellow, with the number beside it. For
        // example, a rating of 4.5 shows one star and the text "4.5". Drawable.setTint exists only
        // from API 21, so the tint is skipped on older devices. A zero rating makes the bar
        // INVISIBLE, which keeps its space, and clears the text.
        if (product_detail.getRating() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final_holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.yellow));
            }
            final_holder.rtbProductRating.setRating(1f);
            final_holder.rtbProductRating.setVisibility(View.VISIBLE);
            final_holder.txt_reviews.setText("" + product_detail.getRating());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final_holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.divider_bg_color));
            }
            final_holder.rtbProductRating.setVisibility(View.INVISIBLE);
            final_holder.txt_reviews.setText("");
        }
        // Content descriptions state what a tap on each icon will do, based on the product's
        // current favourite and cart state.
        if (productList.get(position).getIsFavorite()) {
            final_holder.img_favourite_icon.setContentDescription("Remove from Favourite " + product_detail.getProductName());
        } else {
            final_holder.img_favourite_icon.setContentDescription("Add to Favourite " + product_detail.getProductName());
        }

        if (productList.get(position).getInCart() == 0) {
            final_holder.img_shopping_icon.setContentDescription("Add to Cart " + product_detail.getProductName());
        } else {
            final_holder.img_shopping_icon.setContentDescription("Remove From Cart " + product_detail.getProductName());
        }

        // When the app is in in-store-only mode the cart icon is hidden, so no cart click can
        // happen.
        if (AppConstants.InStoreOnly) {
            final_holder.img_shopping_icon.setVisibility(View.GONE);
        } else {
            final_holder.img_shopping_icon.setVisibility(View.VISIBLE);
        }

        // Color.parseColor throws on a malformed themeColor string; the catch keeps the label
        // visible with its existing background.
        if (product_detail.isTopPicks() && showTopPickLAble) {
            try {
                final_holder.isTop_tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception e) {
            }
            final_holder.isTop_tv.setVisibility(View.VISIBLE);
        } else
            final_holder.isTop_tv.setVisibility(View.GONE);

        View.OnClickListener favouriteListener;
        // Favourite click. It flips the current favourite flag, updates the icon and Realm at
        // once, and then sends the request. The server response is not awaited before the UI
        // changes.
        final_holder.img_favourite_icon.setOnClickListener(favouriteListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline the tap is ignored silently: no dialog, no Realm write, no request.
                if (!Utility.isNetworkAvailable(context)) {
                    return;
                }
                // Shown here and hidden later through the Observer update callback.
                Utility.showORHideDialog(true, "");
                SingleItemTrackRequest trackRequest = Utility.preSingleItemRequest(context);
                trackRequest.setPageName(pageName);
                trackRequest.setControlType("Image");
                trackRequest.setEventType("Click");

                final Product product = productList.get(position);
                boolean isFavourite = false;
                // Only adding a favourite logs ADD_TO_WISHLIST and the add-favourite property;
                // removing one sends just the request and tracking. The event value is price times
                // one, so a price of 12.99 logs VALUE 12.99 in USD with a single item bundle of
                // quantity 1.
                if (product.getIsFavorite()) {
                    isFavourite = false;
                    final_holder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), isFavourite);
                    trackRequest.setEventName("RemoveFavorite");
                    trackRequest.setControllerName("RemoveFavorite");
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, product.getPid(), isFavourite);
                } else {
                    // Copying itemBundle leaves the shared bundle without a quantity, so later
                    // events from this row start from the same SKU and name.
                    Bundle votitemBundle = new Bundle(itemBundle);
                    votitemBundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    params.putDouble(FirebaseAnalytics.Param.VALUE, (1) * product_detail.getPrice());
                    params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{votitemBundle});
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params);

                    final_holder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);
                    isFavourite = true;
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), isFavourite);
                    trackRequest.setEventName("AddToFavorite");
                    trackRequest.setControllerName("AddToFavorite");
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_FAVOURITE, product.getProductName());

                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, product.getPid(), isFavourite);
                }

                // Tracking item built from the product's current fields. In-deal is true for any
                // non-zero dealId, so dealId 7 gives true and 0 gives false.
                com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                item.setItemID(productList.get(position).getPid());
                item.setItemProductId(productList.get(position).getProductId());
                item.setItemManufacturer(productList.get(position).getManufacturer());
                item.setItemPopulaity(productList.get(position).getPopularity());
                item.setItemSKU(productList.get(position).getSKU());
                item.setItemName(productList.get(position).getProductName());
                item.setItemCategory(productList.get(position).getCategory());
                item.setItemPrice(productList.get(position).getPrice());
                item.setItemBrand(productList.get(position).getBrand());
                item.setInventory(productList.get(position).getInventory());
                item.setPageNumber(pageNo);
                item.setItemUpc(productList.get(position).getUpc());
                item.setItemSize(productList.get(position).getSize());
                item.setItemOfferPrice(productList.get(position).getOfferPrice());
                item.setItemIsTopPick(productList.get(position).isTopPicks());
                if (productList.get(position).getDealId() == 0) {
                    item.setItemInDeal(false);
                } else {
                    item.setItemInDeal(true);
                }
                item.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                item.setItemDealInventory(productList.get(position).getDealInventory());
                item.setItemReviewAverage(productList.get(position).getRating());
                item.setItemReviewsCount(productList.get(position).getReviewCount());
                Content content = new Content();
                List<com.galnevel.impressions.Item> items = new ArrayList<>();
                items.add(item);
                content.setItems(items);
                trackRequest.setContent(content);
                trackRequest.setSection(sectionName);
                trackRequest.setAppVersion(AppConstants.versionName);
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(trackRequest);

            }
        });

        // Cart click. It acts only with network and stock; with no stock it shows "Product out of
        // stock" and changes nothing.
        final_holder.img_shopping_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utility.isNetworkAvailable(context)) {
                    return;
                }
                if (productList.get(position).getInventory() > 0) {
                    /*Validating Bottle Limit Fields*/
                    if (productList.get(position).getDealId() > 0 && productList.get(position).getDealInventory() <= 0) {
                        if (productList.get(position).isBottleLimitAtRetail() || product_detail.getInCart() != 0) {

                            //Do nothing
                        } else {
                            if (!productList.get(position).isUnLimited()) {

                                Utility.showToast(context.getResources().getString(R.string.already_purchased), context);
                                return;
                            }
                        }
                    }
                    Utility.showORHideDialog(true, "");
                    // A new request is built on every cart click, so no deal id from an earlier
                    // click carries over. Quantity is always "1".
                    cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setpId(productList.get(position).getPid());
                    // The cart id comes from the store home response saved in Realm, so that
                    // response must have been stored before any cart click.
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    cartDetailRequest.setQuantity("1");

                    // Same copy-then-add-quantity pattern as the favourite click; the event value
                    // is the product price for one unit.
                    Bundle votitemBundle = new Bundle(itemBundle);
                    votitemBundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    params.putDouble(FirebaseAnalytics.Param.VALUE, (1) * productList.get(position).getPrice());
                    params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{votitemBundle});
                    SingleItemTrackRequest trackRequest = Utility.preSingleItemRequest(context);
                    trackRequest.setPageName(pageName);
                    trackRequest.setControlType("Image");
                    trackRequest.setEventType("Click");
                    com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();

                    // Add or remove is chosen from the row's bound product_detail cart count: 0
                    // means add, anything else means remove. Realm is written before the request
                    // is sent, so a later bind already shows the new icon state.
                    if (product_detail.getInCart() == 0) {
                        inCart = 1;
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), inCart);
                        // A deal id is set only when it is above zero.
                        if (productList.get(position).getDealId() > 0) {
                            cartDetailRequest.setDealId(productList.get(position).getDealId());
                        }
                        trackRequest.setControllerName("AddToCart");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
                        final_holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);

                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_CART, productList.get(position).getProductName());
                        Utility.fbEventAddCart(context, productList.get(position).getProductName(), productList.get(position).getPrice());
                        APICallSingleton.getInstance(context).makeAddProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                        trackRequest.setEventName("AddToCart");
                        item.setItemCount(1);
                    } else {
                        inCart = 0;
                        final_holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), inCart);
                        Utility.addBlueconicScreenName(context, AppConstants.BL_DELETE_CART);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, params);
                        trackRequest.setEventName("RemoveCart");
                        trackRequest.setControllerName("RemoveCart");
                        // On removal the tracked item count is the product's cart count, read
                        // after Realm was updated.
                        item.setItemCount(productList.get(position).getInCart());
                        APICallSingleton.getInstance(context).makeRemoveProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                    }

                    item.setItemID(productList.get(position).getPid());
                    item.setItemProductId(productList.get(position).getProductId());
                    item.setItemManufacturer(productList.get(position).getManufacturer());
                    item.setItemPopulaity(productList.get(position).getPopularity());
                    item.setItemSKU(productList.get(position).getSKU());
                    item.setItemName(productList.get(position).getProductName());
                    item.setItemCategory(productList.get(position).getCategory());
                    item.setItemPrice(productList.get(position).getPrice());
                    item.setItemBrand(productList.get(position).getBrand());
                    item.setInventory(productList.get(position).getInventory());
                    item.setPageNumber(pageNo);
                    item.setItemUpc(productList.get(position).getUpc());
                    item.setItemSize(productList.get(position).getSize());
                    item.setItemOfferPrice(productList.get(position).getOfferPrice());
                    item.setItemIsTopPick(productList.get(position).isTopPicks());
                    if (productList.get(position).getDealId() == 0) {
                        item.setItemInDeal(false);
                    } else {
                        item.setItemInDeal(true);
                    }
                    item.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                    item.setItemDealInventory(productList.get(position).getDealInventory());
                    item.setItemReviewAverage(productList.get(position).getRating());
                    item.setItemReviewsCount(productList.get(position).getReviewCount());
                    Content content = new Content();
                    List<com.galnevel.impressions.Item> items = new ArrayList<>();
                    items.add(item);
                    content.setItems(items);
                    trackRequest.setContent(content);
                    // Only cart events set a content value: the item price as text, so 12.99
                    // becomes "12.99".
                    content.setValue(item.getItemPrice() + "");
                    trackRequest.setSection(sectionName);
                    trackRequest.setAppVersion(AppConstants.versionName);
                    LibraryAPICallSingleton.getInstance(context).makeEventTracking(trackRequest);

                } else {
                    Utility.showToast("Product out of stock", context);
                }
            }
        });

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        ProductCartFavourStatusRequest cartFavourStatusRequest = new ProductCartFavourStatusRequest();
        cartFavourStatusRequest.setAppId(AppConstants.APP_ID);
        cartFavourStatusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        cartFavourStatusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        cartFavourStatusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        cartFavourStatusRequest.setDeviceType("A");
        cartFavourStatusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        cartFavourStatusRequest.setPID(productList.get(position).getPid());

        // Opens the product detail screen with the product image, its pid as product_id, and the
        // section name.
        final_holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("image", product_detail.getProductImg());
                bundle.putInt("product_id", product_detail.getPid());
                bundle.putString("section_name", sectionName);
                if (isAddonProducts) {
                    bundle.putBoolean("add_on_products", isAddonProducts);
                    Utility.gotoActivity(context, ProductDetailActivity.class, true, bundle);
                } else {
                    Utility.gotoActivity(context, ProductDetailActivity.class, false, bundle);
                }

            }
        });

        // An empty offer type hides the offer badge but keeps its space. Any other value shows the
        // badge and adds a strike-through to the regular price by OR-ing the flag into the
        // existing paint flags.
        if (product_detail.getOfferType().equalsIgnoreCase("")) {
            final_holder.img_product_status.setVisibility(View.INVISIBLE);
        } else {
            final_holder.img_product_status.setVisibility(View.VISIBLE);
            final_holder.txt_regular_price.setPaintFlags(final_holder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(context)
                    .load(product_detail.getOfferIcon())
                    .into(final_holder.img_product_status);
        }
        // The regular price is always visible; only the sale price is shown or hidden below.
        final_holder.txt_regular_price.setVisibility(View.VISIBLE);


        // The icons are reset from the product's state on every bind, so they override images set
        // by an earlier click on this recycled holder.
        int fav_icon_id = R.drawable.favorites_icon;
        if (productList.get(position).getIsFavorite()) {
            fav_icon_id = R.drawable.favorites_filled_icon;
        }

        // Three cart states: in cart gives the active icon, in stock gives the empty icon, and no
        // stock gives the out-of-stock icon.
        if(productList.get(position).getInCart() > 0){
            final_holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
        }else if(productList.get(position).getInventory() > 0){
            final_holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
        }else{
            final_holder.img_shopping_icon.setImageResource(R.drawable.cart_outofstock);
        }

        final_holder.img_favourite_icon.setImageResource(fav_icon_id);
        // An empty or null deal title hides the deal label but keeps its space.
        if (TextUtils.isEmpty(product_detail.getDealTitle())) {
            final_holder.tv_abc_deals.setVisibility(View.INVISIBLE);
        } else {
            final_holder.tv_abc_deals.setVisibility(View.VISIBLE);
            final_holder.tv_abc_deals.setText(product_detail.getDealTitle());
        }

        String priceConcat = "";
        // The offer counts only when the offer price is non-null, positive and below the regular
        // price. For example, price 20 with offer 15 strikes the regular price, shows the sale
        // price and uses the sale text as the spoken price. setPaintFlags here replaces all flags
        // rather than OR-ing them in.
        if (product_detail.getOfferPrice() != null && product_detail.getOfferPrice() > 0 && (product_detail.getOfferPrice() < product_detail.getPrice())) {
            final_holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));
            final_holder.txt_regular_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            final_holder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
            final_holder.txt_sale_price.setVisibility(View.VISIBLE);
            priceConcat = final_holder.txt_sale_price.getText().toString();
        } else {
            // With no valid offer the paint flags are set to 0, which removes any strike-through
            // added by the offer-type branch. For example, a non-empty offer type whose offer
            // price equals the price ends up with no strike-through and the sale price hidden.
            try {
                final_holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
                final_holder.txt_regular_price.setPaintFlags(0);
                final_holder.txt_sale_price.setVisibility(View.GONE);
                priceConcat = final_holder.txt_regular_price.getText().toString();

            } catch (Exception e) {
                //Do nothing
            }
        }

        // The row's spoken description joins, in order, the name, the displayed price, the size
        // and the rating followed by the word "Rating".
        String content_desc = product_detail.getProductName() + " " + priceConcat + " " + product_detail.getSize() + " " +
                product_detail.getRating() + " Rating";
        final_holder.layoutFeatured.setContentDescription(content_desc);

        // Fonts are applied on every bind; the rating and deal texts keep their layout fonts.
        Utility.setFont(context, final_holder.txt_quantity, null, AppConstants.AppFont_Regular);
        Utility.setFont(context, final_holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, final_holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, final_holder.txt_sale_price, null, AppConstants.AppFont_Semi_Bold);
    }

    /**
     * Finds the first product with a matching pid and sets its favourite flag; on the favourites
     * screen it also removes that product. The break right after the removal stops the for-each
     * before its iterator can go on over the changed list. If no pid matches, the list is
     * unchanged but the whole list still redraws.
     */
    public void updateProductFavoriteSatus(int pid, boolean isFavorite) {

        int index = 0;
        for (Product product : productList) {
            if (pid == product.getPid()) {
                productList.get(index).setIsFavorite(isFavorite);
                if (this.isFavorite) {
                    productList.remove(index);
                }
                break;
            }
            index++;
        }
        notifyDataSetChanged();
    }

    /**
     * Same linear search by pid as the favourite update; it sets the cart count on the first match
     * only, and the whole list redraws even when nothing matched.
     */
    public void updateProductCartSatus(int pid, int cartCount) {

        int index = 0;
        for (Product product : productList) {
            if (pid == product.getPid()) {
                productList.get(index).setInCart(cartCount);
                break;
            }
            index++;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the product pid as the row id; RecyclerView uses it only if stable ids are enabled
     * on this adapter.
     */
    @Override
    public long getItemId(int position) {
        return productList.get(position).getPid();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Appends a further page of products to the shared list and redraws every row, not just the
     * new ones.
     */
    protected void addMore(List<Product> more) {
        productList.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * ButterKnife fills these fields from the ids in recipe_shop_list when the holder is created.
     * The fields are package-private because ButterKnife cannot bind private fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.txt_prod_name)
        TextView txt_prod_name;
        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;
        @BindView(R.id.txt_sale_price)
        TextView txt_sale_price;
        @BindView(R.id.txt_quantity)
        TextView txt_quantity;
        @BindView(R.id.txt_reviews)
        TextView txt_reviews;
        @BindView(R.id.img_product_status)
        ImageView img_product_status;
        @BindView(R.id.img_favourite_icon)
        ImageView img_favourite_icon;
        @BindView(R.id.img_shopping_icon)
        ImageView img_shopping_icon;
        @BindView(R.id.tv_abc_deals)
        TextView tv_abc_deals;
        @BindView(R.id.isTop_tv)
        TextView isTop_tv;
        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;
        @BindView(R.id.rtbProductRating)
        RatingBar rtbProductRating;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback contract for favourite, cart and product taps, each reported by adapter position;
     * the favourite callback also receives the favourite state as an int.
     */
    public interface ListAdapterListener {
        void onClickAtFavouriteButton(int position, int favStatus);

        void onClickAtCartButton(int position);

        void onProductClick(int position);
    }
}
