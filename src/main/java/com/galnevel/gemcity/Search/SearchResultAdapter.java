/*
 * Renders product rows in a RecyclerView and turns taps on a row's favourite icon, cart icon or
 * body into local Realm updates, server requests and analytics events. Each constructor takes a
 * RealmList of products plus screen flags, and those flags pick the row layout, the page name sent
 * with tracking events and where cart taps go. onBindViewHolder fills every view from the product
 * at its position and attaches click listeners that read that list again when tapped. The
 * updateProduct methods and addMore change the list and rebind everything. update() hides the
 * progress dialog that the favourite and cart taps open.
 */
package com.galnevel.gemcity.Search;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.APIManager.RetrofitConfig.APIClient;
import com.galnevel.gemcity.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.gemcity.Pojo.FirebaseLogEvents.Item;
import com.galnevel.gemcity.Pojo.FirebaseLogEvents.View_Item_list;
import com.galnevel.gemcity.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.gemcity.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Product.ProductDetailActivity;
import com.galnevel.gemcity.ShoppingCart.CartUpdateListner;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.RealmList;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Adapter over productList that also listens as an Observer, and whose update callback only closes
 * the shared progress dialog.
 */
public class SearchResultAdapter
        extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> implements Observer {

    /**
     * When true, cart taps are passed to productListner instead of calling the cart API, and row
     * taps send an add_on_products flag to the detail screen.
     */
    boolean isAddonProducts;
    /**
     * The rows shown, indexed by adapter position; the constructors replace this initial empty
     * list with the caller's list, which this adapter then edits in place.
     */
    RealmList<Product> productList = new RealmList<Product>() ;
    private CartUpdateListner favListener, cartListener;
    Activity context;
    boolean isHomeScreen = false;
    /**
     * Marks the favourites screen, where un-favouriting a product in updateProductFavoriteSatus
     * removes its row.
     */
    boolean isFavorite=  false;
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    int inCart = 0;
    /**
     * Page name sent with every tracking event. Each input to its derivation in onBindViewHolder
     * is adapter-wide, so every bind writes the same value and click handlers read it when they
     * run.
     */
    String pageName = "";
    View_Item_list item_list = new View_Item_list();
    List<Item> items = new ArrayList<>();
    /**
     * A top-pick label is shown only when this is true and the product itself is a top pick.
     */
    private boolean showTopPickLAble;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * pageNo and keyWord are copied into each tracked item; a non-empty keyWord also makes the
     * page name "Search".
     */
    int pageNo;
    String keyWord;
    boolean isViewAll;
        /**
         * Dereferenced with contains() in onBindViewHolder when isHomeScreen is true or the
         * earlier page-name checks all fail, so it must be non-null in those cases.
         */
        String sectionName;

    /**
     * Set only by the add-on constructor and called only when isAddonProducts is true, with true
     * for an add and false for a remove.
     */
    private CartUpdateListner productListner;
    /**
     * Non-null only through the add-on constructor, where it makes the page name "Cart" unless an
     * earlier check matches first.
     */
    String addOnTitle;
    /**
     * Constructor for ordinary listings: isAddonProducts stays false, and addOnTitle and
     * productListner stay null. It configures the progress dialog before any tap can show it.
     */
    public SearchResultAdapter(Activity context, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble, String keyword, int pageNo, boolean isViewAll, String sectionName) {
        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.pageNo = pageNo;
        this.keyWord = keyword;
        this.isViewAll = isViewAll;
        this.sectionName=sectionName;

    }
    /**
     * Constructor for add-on lists, which passes cart taps to the given listener rather than the
     * cart API; otherwise it sets up the same state as the first constructor.
     */
    public SearchResultAdapter(Activity context, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble, String keyword,
                               int pageNo, boolean isViewAll, boolean isAddonProducts,
                               String addOnTitle, CartUpdateListner listner, String sectionName) {
        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        this.productListner = listner;
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.pageNo = pageNo;
        this.keyWord = keyword;
        this.isViewAll = isViewAll;
        this.isAddonProducts = isAddonProducts;
        this.addOnTitle = addOnTitle;
        this.sectionName = sectionName;

    }

    /**
     * Observer callback that hides the progress dialog on the UI thread, since an Observable may
     * notify from any thread. The context is cast to AppCompatActivity, so the Activity given to
     * the constructor must be one. Errors are printed and dropped.
     */
    @Override
    public void update(Observable observable, Object data) {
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

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The home screen uses the featured layout and every other screen uses the search row
        // layout; ViewHolder binds one set of ids, so both layouts must contain all of them.
        int layoutFeatured =
                isHomeScreen ? R.layout.featured_row : R.layout.fragment_search_result_row;
        View view =
                LayoutInflater.from(parent.getContext()).inflate(layoutFeatured, parent, false);

        return new ViewHolder(view);
    }
    /**
     * Pins the Custom Tabs intent to the fixed package name below, then launches the uri in it.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent,
                                     Uri uri) {
        String packageName = "com.android.chrome";

        customTabsIntent.intent.setPackage(packageName);

        customTabsIntent.launchUrl(activity, uri);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The product is captured once for the listeners, while most listener code calls
        // productList.get(position) again when the tap happens.
        final Product product = productList.get(position);

        // Base analytics item holding the SKU and name; each event copies it with new
        // Bundle(bundle_) before adding a quantity, so this base stays unchanged across taps.
        final Bundle bundle_ = new Bundle();

        final String productImg = product.getProductImg();
        Glide.with(holder.img_product.getContext()).load(productImg).into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());

        holder.txt_regular_price.setText(product.getPriceDisplay());

        // A leading space is put before the sale price, and that text is later reused in the row's
        // content description.
        holder.txt_sale_price.setText(" " + product.getOfferPriceDisplay());

        bundle_.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
        bundle_.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());

        // The first matching check wins. For example, with isHomeScreen false, keyWord "wine" and
        // isFavorite true, the result is "Search" because the keyword is checked before
        // favourites. With isHomeScreen true and sectionName "Suggested picks", the Home check
        // fails. If the next four checks also fail, the result is "PartyPlanner".
        if (isHomeScreen && !sectionName.contains("Suggested")) {

            pageName = "Home";

        } else if (!TextUtils.isEmpty(keyWord)) {

            pageName = "Search";
        } else if (isFavorite) {

            pageName = "Favourites";
        }else if(isViewAll){
            pageName = "ViewAll";
        }else if(addOnTitle != null){
            pageName="Cart";
        }else if(sectionName.contains("Suggested")){
            pageName="PartyPlanner";
        }else {
            pageName = "Category";
        }

        // A null or empty size hides the quantity text with GONE, so it takes no space.
        if (product.getSize() != null && !TextUtils.isEmpty(product.getSize())) {
            holder.txt_quantity.setText(product.getSize());
            holder.txt_quantity.setVisibility(View.VISIBLE);
        } else {
            holder.txt_quantity.setVisibility(View.GONE);
        }

        int reviewColor = context.getResources().getColor(R.color.review_star_active_color);

        float rating = product.getRating();
        String offerPrice ;
        // A positive rating shows the bar with one star filled as a marker, and the number goes in
        // the text beside it. For example, a rating of 4.5 shows one star and "4.5". Tinting is
        // guarded for API 21 and above, where Drawable.setTint exists. With no rating, the bar
        // turns INVISIBLE, which keeps its space in the layout.
        if (rating > 0) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.yellow));
            }
            holder.rtbProductRating.setRating(1);
            holder.rtbProductRating.setVisibility(View.VISIBLE);
            holder.txt_reviews.setText(product.getRating() + "");
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.divider_bg_color));
            }
            holder.rtbProductRating.setVisibility(View.INVISIBLE);
            holder.txt_reviews.setText("");
        }
        // Accessibility labels describe what a tap will do, based on the product's current
        // favourite and cart state.
        if (productList.get(position).getIsFavorite()) {
            holder.img_favourite_icon.setContentDescription("Remove from Favourite " + product.getProductName());
        } else {
            holder.img_favourite_icon.setContentDescription("Add to Favourite " + product.getProductName());
        }
        if (productList.get(position).getInCart() == 0) {
            holder.img_shopping_icon.setContentDescription("Add to Cart " + product.getProductName());
        } else {
            holder.img_shopping_icon.setContentDescription("Remove From Cart " + product.getProductName());
        }
        // Parsing the theme color can throw for a malformed value; the error is dropped and the
        // label is still shown with its layout background.
        if (product.isTopPicks() && showTopPickLAble) {
            try {

                holder.isTop_tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));

            } catch (Exception e) {

            }
            holder.isTop_tv.setVisibility(View.VISIBLE);
        } else {
            holder.isTop_tv.setVisibility(View.GONE);
        }

        String arLink = product.getWebARLink();
        if(!TextUtils.isEmpty(arLink)){
            URLUtil.isValidUrl(arLink);
        }
        // the AR icon is always hidden
        holder.imgAr.setVisibility(View.GONE);

        // Favourite tap: with no network it returns silently; otherwise it opens the progress
        // dialog and builds a click-tracking request stamped with the current page name.
        holder.img_favourite_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utility.isNetworkAvailable(context)) return;
                Utility.showORHideDialog(true, "");
                SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(context);
                singleItemTrackRequest.setPageName(pageName);
                singleItemTrackRequest.setControlType("Image");
                singleItemTrackRequest.setEventType("Click");

                Product selectedProduct = productList.get(position);
                // A product already favourited is removed. The wishlist analytics event is logged
                // when one is added, with a quantity of 1.
                if (selectedProduct.getIsFavorite()) {
                    // The icon and the Realm copy are flipped before the server request is made,
                    // so the row changes at once whatever the request returns.
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);
                        RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), false);
                    singleItemTrackRequest.setEventName("RemoveFavorite");
                    singleItemTrackRequest.setControllerName("RemoveFavorite");

                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, selectedProduct.getPid(), false);

                } else {
                    // Wishlist event in USD whose value is the price times quantity 1. For
                    // example, a price of 19.99 gives a value of 19.99.
                    Bundle bundle = new Bundle(bundle_);
                    bundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    params.putDouble(FirebaseAnalytics.Param.VALUE, product.getPrice() * 1);
                    params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle});
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params);

                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);
                        RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), true);
                    singleItemTrackRequest.setEventName("AddToFavorite");
                    singleItemTrackRequest.setControllerName("AddToFavorite");
                    // Records profile properties for the favourited product, including its name,
                    // category, brand, UPC, size, display price and product id.
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_FAVOURITE,selectedProduct.getProductName());
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, selectedProduct.getPid(), true);
                    Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_FAVOURITE_CAT,selectedProduct.getCategory());
                    Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_FAVOURITE_NAME,selectedProduct.getProductName());
                    Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_FAVOURITE_BRAND,selectedProduct.getBrand());
                    Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_FAVOURITE_UPC,selectedProduct.getUpc());
                    Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_FAVOURITE_SIZE,selectedProduct.getSize());
                    Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_FAVOURITE_PRICE,selectedProduct.getPriceDisplay());
                    Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_FAVOURITE_PD_ID,selectedProduct.getProductId() + "");
                }

                // The tracked item is built the same way for adds and removes, from the product at
                // this position plus the adapter's page number and keyword.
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
                item.setKeyWord(keyWord);
                item.setItemUpc(productList.get(position).getUpc());
                item.setItemSize(productList.get(position).getSize());
                item.setItemOfferPrice(productList.get(position).getOfferPrice());
                item.setItemIsTopPick(productList.get(position).isTopPicks());
                // A dealId of 0 marks the item as not in a deal; any other value, including a
                // negative one, marks it as in a deal.
                if(productList.get(position).getDealId() == 0){
                    item.setItemInDeal(false);
                }else{
                    item.setItemInDeal(true);
                }
                item.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                item.setItemDealInventory(productList.get(position).getDealInventory());
                item.setItemReviewAverage(productList.get(position).getRating());
                item.setItemReviewsCount(productList.get(position).getReviewCount());


                // The event content wraps a list holding just this one item, and the request is
                // tagged with the section and app version before it is sent.
                Content content = new Content();
                List<com.galnevel.impressions.Item> itemList = new ArrayList<>();
                itemList.add(item);
                content.setItems(itemList);

                singleItemTrackRequest.setContent(content);

                singleItemTrackRequest.setSection(sectionName);
                singleItemTrackRequest.setAppVersion(AppConstants.versionName);
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);

            }
        });
        // Cart tap: with no network it returns silently. A product with no inventory only shows a
        // stock message; otherwise the tap adds the product when it is not in the cart and removes
        // it when it is.
        holder.img_shopping_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utility.isNetworkAvailable(context))
                    return;

                if (productList.get(position).getInventory() > 0) {

                    // Blocks adding a deal product whose deal inventory is used up, unless it is
                    // bottle-limited, already in the cart or unlimited. For example, dealId 5,
                    // dealInventory 0, bottle limit false, inCart 0 and unlimited false shows
                    // "already purchased" and stops. The same product with inCart 1 passes, so it
                    // can still be removed.
                    if(productList.get(position).getDealId() > 0 && productList.get(position).getDealInventory() <= 0) {
                    if(!productList.get(position).isBottleLimitAtRetail()) {
                        if(product.getInCart() == 0) {
                            if(!productList.get(position).isUnLimited()) {
                                Utility.showToast(context.getResources().getString(R.string.already_purchased), context);
                                return;
                            }
                        }
                    }
                    }

                    Utility.customDialogConfig(context);
                    Utility.showORHideDialog(true, "");

                    // A fresh request on each tap, carrying the pid, the cart id from the saved
                    // store-home response and a quantity of "1" given as a string.
                    cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setpId(productList.get(position).getPid());
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    cartDetailRequest.setQuantity("1");

                    final Bundle bundle = new Bundle(bundle_);
                    // Analytics payload shared by the add and remove events, valued at the price
                    // times 1 in USD.
                    bundle.putLong(FirebaseAnalytics.Param.QUANTITY, (long) 1);

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    params.putDouble(FirebaseAnalytics.Param.VALUE, productList.get(position).getPrice() * 1);
                    params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle});

                    SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(context);
                    singleItemTrackRequest.setPageName(pageName);
                    singleItemTrackRequest.setControlType("Image");
                    singleItemTrackRequest.setEventType("Click");
                    com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();

                    // Decides add or remove from the inCart value captured when the row was bound.
                    if (product.getInCart() == 0) {

                        inCart = 1;
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 1);
                        // A deal id goes on the request only when positive. The request is
                        // created anew on each tap, so no earlier tap's deal id stays on it.
                        if (productList.get(position).getDealId() > 0) {
                            cartDetailRequest.setDealId(productList.get(position).getDealId());

                        }
                        singleItemTrackRequest.setControllerName("AddToCart");

                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);

                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);

                        Utility.addBlueconicPropertyValue(context,AppConstants.BL_Add_CART,productList.get(position).getProductName());
                        Utility.fbEventAddCart(context,productList.get(position).getProductName(),productList.get(position).getPrice());
                        // Add-on lists give the product to the listener; other lists call the
                        // add-to-cart API with the product's UPC.
                        if (isAddonProducts) {
                            productListner.onProductClick(productList.get(position), true);
                        } else {
                            APICallSingleton.getInstance(context).makeAddProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                        }
                        singleItemTrackRequest.setEventName("AddToCart");

                        // An add is tracked with a count of 1, followed by profile properties for
                        // the carted product.
                        item.setItemCount(1);
                        Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_CART_CAT,productList.get(position).getCategory());
                        Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_CART_NAME,productList.get(position).getProductName());
                        Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_CART_BRAND,productList.get(position).getBrand());
                        Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_CART_UPC,productList.get(position).getUpc());
                        Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_CART_SIZE,productList.get(position).getSize());
                        Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_CART_PRICE,productList.get(position).getPriceDisplay());
                        Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_CART_PD_ID,productList.get(position).getProductId() + "");

                    } else {
                        // Remove path: the icon and Realm copy are cleared to 0 before the remove
                        // request is made.
                        inCart = 0;
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);

                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 0);

                        Utility.addBlueconicScreenName(context,AppConstants.BL_DELETE_CART);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, params);
                        singleItemTrackRequest.setEventName("RemoveCart");
                        singleItemTrackRequest.setControllerName("RemoveCart");

                        // The count sent is the product's inCart value as read at this point.
                        item.setItemCount(productList.get(position).getInCart());
                        if (isAddonProducts) {
                            productListner.onProductClick(productList.get(position), false);
                        } else {
                            // The remove request reuses the same pid, cart id and quantity, and
                            // carries no deal id.
                            APICallSingleton.getInstance(context).makeRemoveProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                        }
                    }

                    // Same tracked-item fields as the favourite tap, applied to whichever cart
                    // branch ran.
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
                    item.setKeyWord(keyWord);
                    item.setItemUpc(productList.get(position).getUpc());
                    item.setItemSize(productList.get(position).getSize());
                    item.setItemOfferPrice(productList.get(position).getOfferPrice());
                    item.setItemIsTopPick(productList.get(position).isTopPicks());
                    if(productList.get(position).getDealId() == 0){
                        item.setItemInDeal(false);
                    }else{
                        item.setItemInDeal(true);
                    }
                    item.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                    item.setItemDealInventory(productList.get(position).getDealInventory());
                    item.setItemReviewAverage(productList.get(position).getRating());
                    item.setItemReviewsCount(productList.get(position).getReviewCount());

                    Content content = new Content();
                    List<com.galnevel.impressions.Item> itemList = new ArrayList<>();
                    itemList.add(item);
                    content.setItems(itemList);

                    singleItemTrackRequest.setContent(content);

                    singleItemTrackRequest.setSection(sectionName);

                    // Only cart events set the content value, which is the item price as a string.
                    content.setValue(item.getItemPrice()+"");
                    singleItemTrackRequest.setAppVersion(AppConstants.versionName);
                    LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);

                } else {
                    // The out-of-stock message depends on an app-wide flag: "In-Store Only" or
                    // "Product out of stock".
                    if (AppConstants.ShowInStoreInsteadofOutofStock) {
                        Utility.showToast("In-Store Only", context);
                    } else
                        Utility.showToast("Product out of stock", context);
                }
            }
        });
        Retrofit retrofit = APIClient.getClient();
        APIInterface apiInterface = retrofit.create(APIInterface.class);

        // Assembles a cart and favourite status request from the stored session, store, user and
        // device values, device type "A" and this row's pid.
        ProductCartFavourStatusRequest productCartFavourStatusRequest = new ProductCartFavourStatusRequest();


        productCartFavourStatusRequest.setAppId(AppConstants.APP_ID);
        productCartFavourStatusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        productCartFavourStatusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        productCartFavourStatusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        productCartFavourStatusRequest.setDeviceType("A");
        productCartFavourStatusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());

        productCartFavourStatusRequest.setPID(productList.get(position).getPid());
        // Row tap opens product detail with the image, pid and section name. Add-on rows also pass
        // add_on_products and give true to gotoActivity; other rows give false.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("image", product.getProductImg());
                bundle.putInt("product_id", product.getPid());
                bundle.putString("section_name",sectionName);

                if (isAddonProducts) {
                    bundle.putBoolean("add_on_products", isAddonProducts);
                    Utility.gotoActivity(context, ProductDetailActivity.class, true, bundle);
                } else {
                    Utility.gotoActivity(context, ProductDetailActivity.class, false, bundle);
                }
            }
        });

        // An empty offer type hides the offer badge but keeps its space. Any other value shows the
        // badge from the offer icon URL and adds a strike-through to the regular price;
        // getOfferType must return non-null.
        if (product.getOfferType().equalsIgnoreCase("")) {
            holder.img_product_status.setVisibility(View.INVISIBLE);
        } else {
            holder.img_product_status.setVisibility(View.VISIBLE);
            holder.txt_regular_price.setPaintFlags(holder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(context).load(product.getOfferIcon()).into(holder.img_product_status);
        }
        holder.txt_regular_price.setVisibility(View.VISIBLE);
        // The cart icon checks cart state before stock, so a product in the cart shows as active
        // even with zero inventory; out-of-stock appears only when it is not in the cart and the
        // inventory is zero or less.
        int favoruits = productList.get(position).getIsFavorite() ? R.drawable.favorites_filled_icon : R.drawable.favorites_icon;
        if (productList.get(position).getInCart() > 0) {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
        } else if (productList.get(position).getInventory() > 0) {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
        } else {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_outofstock);
        }
        holder.img_favourite_icon.setImageResource(favoruits);

        // This block runs after the offer-badge step and sets the final paint flags. An offer
        // price above zero and below the price shows the sale price and replaces all flags with
        // strike-through. For example, a price of 20 with an offer of 15 strikes out the 20.
        // Otherwise the flags are reset to 0, which also clears the strike-through set for an
        // offer badge.
        if(product.getOfferPrice() != null && product.getOfferPrice() > 0 && product.getOfferPrice() < product.getPrice()) {
            holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));
            holder.txt_regular_price.setPaintFlags( Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
            holder.txt_sale_price.setVisibility(View.VISIBLE);
            // offerPrice is read from the sale text even when that view is hidden, for use in the
            // content description.
            offerPrice = holder.txt_sale_price.getText().toString();
        }else {
            try {
                holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
                holder.txt_regular_price.setPaintFlags(0);
                holder.txt_sale_price.setVisibility(View.GONE);
                offerPrice = holder.txt_sale_price.getText().toString();
            }catch ( Exception e){
                offerPrice ="";
            }
        }

        // An in-store-only app hides the cart icon on every row.
        if (AppConstants.InStoreOnly) {
            holder.img_shopping_icon.setVisibility(View.GONE);
        } else {
            holder.img_shopping_icon.setVisibility(View.VISIBLE);
        }

        // The deal title is shown only when non-empty; otherwise the view is INVISIBLE and keeps
        // its space.
        if (TextUtils.isEmpty(product.getDealTitle())) {
            holder.tv_abc_deals.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_abc_deals.setVisibility(View.VISIBLE);
            holder.tv_abc_deals.setText(product.getDealTitle());
        }
        // Spoken summary of the row, such as "Merlot  15.00 750ml 4.5 Rating"; the double space
        // comes from the leading space in the sale text.
        String productDetail = product.getProductName() + " "+ offerPrice +" "+product.getSize()+" "+product.getRating()+" Rating";

        holder.layoutFeatured.setContentDescription(productDetail);

        Utility.setFont(context, holder.txt_quantity, null, AppConstants.AppFont_Regular);
        Utility.setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_sale_price, null, AppConstants.AppFont_Semi_Bold);

    }


    /**
     * Finds the first product with this pid and sets its favourite flag. On the favourites screen
     * it also removes that row, and the loop breaks straight away so the iterator is not advanced
     * after the removal. The whole list is rebound even when no pid matches.
     */
    public void updateProductFavoriteSatus(int pid, boolean favourite) {
        int i = 0;
        for (Product product : productList) {
            if (pid == product.getPid()) {
                productList.get(i).setIsFavorite(favourite);
                if (isFavorite) {
                    productList.remove(i);
                }
                break;
            }
            i++;
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the inCart count on the first product with this pid, then rebinds every row so the
     * icons and labels pick up the change.
     */
    public void updateProductCartSatus(int pid, int inCart) {
        int i = 0;
        for (Product product : productList) {
            if (pid == product.getPid()) {
                productList.get(i).setInCart(inCart);
                break;
            }
            i++;
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Uses the product pid as the id, which RecyclerView relies on only when stable ids are
        // enabled.
        return productList.get(position).getPid();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Appends another page of products to the end of the list and rebinds every row.
     */
    protected void addMore(List<Product> updateProductList) {
        productList.addAll(updateProductList);
        notifyDataSetChanged();

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

    }

    /**
     * Holds each row's views, bound by ButterKnife from ids that both row layouts must define.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_ar)
        ImageView imgAr;
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.isTop_tv)
        TextView isTop_tv;
        @BindView(R.id.img_product_status)
        ImageView img_product_status;
        @BindView(R.id.img_favourite_icon)
        ImageView img_favourite_icon;
        @BindView(R.id.txt_prod_name)
        TextView txt_prod_name;
        @BindView(R.id.txt_quantity)
        TextView txt_quantity;
        @BindView(R.id.rtbProductRating)
        RatingBar rtbProductRating;
        @BindView(R.id.txt_reviews)
        TextView txt_reviews;
        @BindView(R.id.img_shopping_icon)
        ImageView img_shopping_icon;
        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;
        @BindView(R.id.txt_sale_price)
        TextView txt_sale_price;
        @BindView(R.id.tv_abc_deals)
        TextView tv_abc_deals;
        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
