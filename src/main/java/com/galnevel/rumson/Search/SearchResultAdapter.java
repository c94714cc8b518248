/*
 * Binds a list of products into RecyclerView rows and wires each row's favourite, cart and card
 * taps. onCreateViewHolder picks one of two row layouts, and onBindViewHolder fills the row and
 * sets its listeners. A favourite or cart tap opens a progress dialog, flips the icon and the
 * local Realm value at once, then sends the server request, Firebase and Blueconic analytics and
 * an impression-tracking event tagged with a page name taken from the adapter's flags; update()
 * closes that dialog. Callers push server results back through updateProductFavoriteSatus and
 * updateProductCartSatus, and append pages with addMore.
 */
package com.galnevel.rumson.Search;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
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
import com.galnevel.rumson.ShoppingCart.CartUpdateListner;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.RealmList;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * As an Observer, the adapter has an Observable call update(), which only hides the progress
 * dialog that the favourite and cart taps show.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> implements Observer {

    /**
     * Must be an AppCompatActivity, because update() casts it to reach runOnUiThread; any other
     * Activity fails with a ClassCastException there.
     */
    Activity context;
    /**
     * The constructors replace this empty list with the caller's RealmList reference, so the
     * caller and this adapter share one list, and any change on either side shows on the next
     * bind.
     */
    RealmList<Product> productList = new RealmList<>();
    /**
     * isHomeScreen picks the featured_row layout in onCreateViewHolder; it and the next flags,
     * keyWord, addOnTitle and sectionName decide pageName.
     */
    boolean isHomeScreen = false;
    boolean isFavorite = false;
    boolean isViewAll;
    /**
     * Replaced by a fresh request on each cart tap, then sent to the add or remove cart call.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Set to 1 on an add-to-cart tap and 0 on a remove tap, so it holds the direction of the
     * latest cart tap in any row.
     */
    int inCart = 0;
    /**
     * Written on every bind but read inside the click listeners at tap time; it depends only on
     * adapter-wide fields, so every row computes the same value.
     */
    String pageName = "";
    String keyWord;
    int pageNo;
    String sectionName;
    String addOnTitle;
    View_Item_list item_list = new View_Item_list();
    List<Item> items = new ArrayList<Item>();
    /**
     * When true, cart taps go to productListner.onProductClick instead of the cart API, and the
     * card tap passes add_on_products to the detail screen; the first constructor leaves it false.
     */
    boolean isAddonProducts;
    private FirebaseAnalytics mFirebaseAnalytics;
    private CartUpdateListner productListner;
    private CartUpdateListner favListener;
    private CartUpdateListner cartListener;
    /**
     * A product's top-pick label shows only when both this flag and the product's isTopPicks are
     * true.
     */
    private boolean showTopPickLAble;

    /**
     * Constructor for the ordinary screens: no add-on mode, a null addOnTitle and no product
     * listener, so the cart tap always goes to the cart API.
     */
    public SearchResultAdapter(Activity context, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble, String keyWord, int pageNo, boolean isViewAll, String sectionName) {
        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        // Prepares the shared progress dialog once here, before any tap asks
        // Utility.showORHideDialog to show it.
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.pageNo = pageNo;
        this.keyWord = keyWord;
        this.isViewAll = isViewAll;
        this.sectionName = sectionName;

    }

    /**
     * Constructor for add-on product lists: a non-null addOnTitle gives the page name "Cart"
     * unless an earlier rule applies, and productListner receives cart taps when isAddonProducts
     * is true.
     */
    public SearchResultAdapter(Activity context, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble, String keyWord, int pageNo, boolean isViewAll, boolean isAddonProducts, String addOnTitle, CartUpdateListner productListner, String sectionName) {
        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        this.productListner = productListner;
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.pageNo = pageNo;
        this.keyWord = keyWord;
        this.isViewAll = isViewAll;
        this.isAddonProducts = isAddonProducts;
        this.addOnTitle = addOnTitle;
        this.sectionName = sectionName;

    }


    @Override
    public void update(Observable o, Object arg) {

        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Utility.showORHideDialog(false, "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_favourite_icon)
        ImageView img_favourite_icon;


        @BindView(R.id.img_ar)
        ImageView imgAr;
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.img_product_status)
        ImageView img_product_status;
        @BindView(R.id.img_shopping_icon)
        ImageView img_shopping_icon;
        @BindView(R.id.txt_prod_name)
        TextView txt_prod_name;
        @BindView(R.id.txt_quantity)
        TextView txt_quantity;
        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;
        @BindView(R.id.txt_sale_price)
        TextView txt_sale_price;
        @BindView(R.id.rtbProductRating)
        RatingBar rtbProductRating;
        @BindView(R.id.txt_reviews)
        TextView txt_reviews;
        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;
        @BindView(R.id.tv_abc_deals)
        TextView tv_abc_deals;


        @BindView(R.id.isTop_tv)
        TextView isTop_tv;



        /**
         * ButterKnife.bind fills the annotated fields from the inflated row, so it must run before
         * any field is read in onBindViewHolder.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }




    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // isHomeScreen is fixed at construction, so every row of one adapter uses the same layout
        // and the viewType argument is not needed.
        int layoutID = isHomeScreen ? R.layout.featured_row : R.layout.fragment_search_result_row;
        // attachToRoot is false because the RecyclerView adds the row to the parent itself; the
        // parent is still passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutID, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Pins the custom-tab intent to a fixed browser package before launching the URI, so the
     * launch depends on that package being installed.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        String packageName = "com.android.chrome";
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product product = productList.get(position);
        // Firebase item bundle holding the product's SKU and name; the favourite and cart taps
        // copy it and add quantity 1 before logging.
        Bundle item = new Bundle();

        String imageUrl = product.getProductImg();

        Glide.with(holder.img_product.getContext())
                .load(product.getProductImg())
                .into(holder.img_product);

        holder.txt_prod_name.setText(product.getProductName());
        holder.txt_regular_price.setText(product.getPriceDisplay());


        // Prefixes a space to the offer price; this text is read back later into the content
        // description.
        holder.txt_sale_price.setText(" " + product.getOfferPriceDisplay());
        item.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());


        // First rule that matches wins. Example: isHomeScreen true, sectionName "Suggested picks",
        // empty keyWord, isFavorite and isViewAll false, addOnTitle null skips Home, Search,
        // Favourites, ViewAll and Cart and ends at "PartyPlanner".
        if (isHomeScreen && !sectionName.contains("Suggested")) {
            pageName = "Home";
        } else if (!TextUtils.isEmpty(keyWord)) {
            pageName = "Search";
        } else if (isFavorite) {

            pageName = "Favourites";
        } else if (isViewAll) {

            pageName = "ViewAll";
        } else if (addOnTitle != null) {

            pageName = "Cart";
        } else if (sectionName.contains("Suggested")) {

            pageName = "PartyPlanner";
        } else {

            pageName = "Category";
        }

        // Size text is shown only when non-empty; otherwise the quantity view is removed from
        // layout with GONE.
        if (product.getSize() != null && !TextUtils.isEmpty(product.getSize())) {
            holder.txt_quantity.setText(product.getSize());
            holder.txt_quantity.setVisibility(View.VISIBLE);
        } else {
            holder.txt_quantity.setVisibility(View.GONE);
        }
        int color = context.getResources().getColor(R.color.review_star_active_color);

        // A positive rating shows one filled star plus the number, e.g. 4.5 gives one star and
        // "4.5"; zero or less hides the bar but keeps its space with INVISIBLE.
        if (product.getRating() > 0) {

            // Drawable.setTint exists from API 21, so older devices keep the bar's default colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.yellow));
            }

            holder.rtbProductRating.setRating((float) 1);
            holder.rtbProductRating.setVisibility(View.VISIBLE);
            holder.txt_reviews.setText("" + product.getRating());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.divider_bg_color));
            }
            holder.rtbProductRating.setVisibility(View.INVISIBLE);
            holder.txt_reviews.setText("");
        }

        // Screen-reader labels name the action a tap would take, so they read the current
        // favourite and cart state of the product.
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


        // The theme colour string may not parse, in which case the label keeps its earlier
        // background but is still shown.
        if (product.isTopPicks()&&showTopPickLAble) {
            try {
                holder.isTop_tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            }
            catch (Exception e){

            }
            holder.isTop_tv.setVisibility(View.VISIBLE);
        } else {
            holder.isTop_tv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(product.getWebARLink())){

            if (URLUtil.isValidUrl(product.getWebARLink())){


            }
        }


        // The AR icon is hidden for every row, whatever the web AR link holds.
        holder.imgAr.setVisibility(View.GONE);

        holder.img_favourite_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utility.isNetworkAvailable(context))
                    return;
                Utility.showORHideDialog(true, "");
                // Tracking request is prefilled by Utility and then tagged with the page name,
                // control type and event type shared by both branches.
                SingleItemTrackRequest itemTrackRequest = Utility.preSingleItemRequest(context);
                itemTrackRequest.setPageName(pageName);

                itemTrackRequest.setControlType("Image");
                itemTrackRequest.setEventType("Click");
                Product clickedProduct = productList.get(position);
                // The branch is chosen from the product's current flag: a favourite is removed,
                // anything else is added, and only the add path logs to Firebase and Blueconic.
                if (clickedProduct.getIsFavorite()) {
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), false);
                    itemTrackRequest.setEventName("RemoveFavorite");
                    itemTrackRequest.setControllerName("RemoveFavorite");
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, clickedProduct.getPid(), false);
                } else {
                    Bundle bundleSearch = new Bundle(item);
                    bundleSearch.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

                    Bundle items = new Bundle();
                    items.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    // Wishlist value is the product's price with quantity 1, e.g. price 12.5 logs
                    // value 12.5 in USD.
                    items.putDouble(FirebaseAnalytics.Param.VALUE, product.getPrice() * 1.0);
                    items.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundleSearch});
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, items);
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), true);
                    itemTrackRequest.setEventName("AddToFavorite");
                    itemTrackRequest.setControllerName("AddToFavorite");
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_FAVOURITE, clickedProduct.getProductName());
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, clickedProduct.getPid(), true);
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_CAT, clickedProduct.getCategory());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_NAME, clickedProduct.getProductName());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_BRAND, clickedProduct.getBrand());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_UPC, clickedProduct.getUpc());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_SIZE, clickedProduct.getSize());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_PRICE, clickedProduct.getPriceDisplay());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_PD_ID, "" + clickedProduct.getProductId());

                }


                // Impression item snapshots the product's fields at tap time and is sent as the
                // only item of the tracking content.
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
                // Any non-zero dealId counts as in-deal; only exactly 0 marks the product as not
                // in a deal.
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
                List<com.galnevel.impressions.Item> list = new ArrayList<com.galnevel.impressions.Item>();
                list.add(item);
                content.setItems(list);

                itemTrackRequest.setContent(content);
                itemTrackRequest.setSection(sectionName);
                itemTrackRequest.setAppVersion(AppConstants.versionName);
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(itemTrackRequest);
            }
        });

        holder.img_shopping_icon.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (!Utility.isNetworkAvailable(context))
                    return;
                if (productList.get(position).getInventory() > 0) {
                    // Blocks a new add when the deal's stock is gone. Example: dealId 7, deal
                    // inventory 0, not bottle-limited, not in cart and not unlimited shows the
                    // already-purchased toast and returns before any request or dialog.
                    if (productList.get(position).getDealId() > 0 && productList.get(position).getDealInventory() <= 0 && !productList.get(position).isBottleLimitAtRetail() && product.getInCart() == 0 && !productList.get(position).isUnLimited()) {

                        Utility.showToast(context.getResources().getString(R.string.already_purchased), context);

                        return;
                    }

                    // Dialog is configured again before showing, since the tap runs long after the
                    // constructor's configuration.
                    Utility.customDialogConfig(context);
                    Utility.showORHideDialog(true, "");

                    // cartDetailRequest is built anew for every click, so no dealId set by an
                    // earlier click carries over to this product.
                    cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setpId(productList.get(position).getPid());
                    // The cart id is the one saved with the store's home response.
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    // Each tap adds or removes a quantity of exactly 1 for this product id.
                    cartDetailRequest.setQuantity("1");
                    Bundle bundleSearch = new Bundle(item);
                    bundleSearch.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                    Bundle items = new Bundle();
                    items.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    items.putDouble(FirebaseAnalytics.Param.VALUE, productList.get(position).getPrice() * 1.0);
                    items.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundleSearch});
                    SingleItemTrackRequest itemTrackRequest = Utility.preSingleItemRequest(context);
                    itemTrackRequest.setPageName(pageName);
                    itemTrackRequest.setControlType("Image");
                    itemTrackRequest.setEventType("Click");
                    com.galnevel.impressions.Item impressionsItem = new com.galnevel.impressions.Item();

                    // Direction follows the bound product's in-cart count: 0 means add, any other
                    // value means remove.
                    if (product.getInCart() == 0) {
                        inCart = 1;
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 1);
                        if (productList.get(position).getDealId() > 0) {

                            // Only adds carry the deal id; the remove path sends the request
                            // without one.
                            cartDetailRequest.setDealId(productList.get(position).getDealId());
                        }

                        itemTrackRequest.setControllerName("AddToCart");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, items);

                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_CART, productList.get(position).getProductName());
                        Utility.fbEventAddCart(context, productList.get(position).getProductName(), productList.get(position).getPrice());

                        // In add-on mode the listener owns the cart change, so the cart API is not
                        // called from here.
                        if (isAddonProducts) {
                            productListner.onProductClick(productList.get(position), true);
                        } else {
                            APICallSingleton.getInstance(context).makeAddProductToCart(context, cartDetailRequest, productList.get(position).getUpc());

                        }

                        itemTrackRequest.setEventName("AddToCart");
                        impressionsItem.setItemCount(1);
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_CAT, productList.get(position).getCategory());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_NAME, productList.get(position).getProductName());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_BRAND, productList.get(position).getBrand());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_UPC, productList.get(position).getUpc());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_SIZE, productList.get(position).getSize());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_PRICE, productList.get(position).getPriceDisplay());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_PD_ID, "" + productList.get(position).getProductId());

                    } else {


                        inCart = 0;
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 0);

                        Utility.addBlueconicScreenName(context, AppConstants.BL_DELETE_CART);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, items);

                        itemTrackRequest.setEventName("RemoveCart");
                        itemTrackRequest.setControllerName("RemoveCart");

                        // Item count for removal is the product's in-cart value, while an add
                        // always reports 1.
                        impressionsItem.setItemCount(productList.get(position).getInCart());
                        if (isAddonProducts) {
                            productListner.onProductClick(productList.get(position), false);
                        } else {

                            APICallSingleton.getInstance(context).makeRemoveProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                        }
                    }

                    impressionsItem.setItemID(productList.get(position).getPid());
                    impressionsItem.setItemProductId(productList.get(position).getProductId());
                    impressionsItem.setItemManufacturer(productList.get(position).getManufacturer());
                    impressionsItem.setItemPopulaity(productList.get(position).getPopularity());
                    impressionsItem.setItemSKU(productList.get(position).getSKU());
                    impressionsItem.setItemName(productList.get(position).getProductName());
                    impressionsItem.setItemCategory(productList.get(position).getCategory());
                    impressionsItem.setItemPrice(productList.get(position).getPrice());
                    impressionsItem.setItemBrand(productList.get(position).getBrand());
                    impressionsItem.setInventory(productList.get(position).getInventory());
                    impressionsItem.setPageNumber(pageNo);
                    impressionsItem.setKeyWord(keyWord);

                    impressionsItem.setItemUpc(productList.get(position).getUpc());
                    impressionsItem.setItemSize(productList.get(position).getSize());
                    impressionsItem.setItemOfferPrice(productList.get(position).getOfferPrice());
                    impressionsItem.setItemIsTopPick(productList.get(position).isTopPicks());
                    if (productList.get(position).getDealId() == 0) {
                        impressionsItem.setItemInDeal(false);
                    } else {
                        impressionsItem.setItemInDeal(true);
                    }

                    impressionsItem.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                    impressionsItem.setItemDealInventory(productList.get(position).getDealInventory());
                    impressionsItem.setItemReviewAverage(productList.get(position).getRating());
                    impressionsItem.setItemReviewsCount(productList.get(position).getReviewCount());


                    Content content = new Content();
                    List<com.galnevel.impressions.Item> list = new ArrayList<com.galnevel.impressions.Item>();
                    list.add(impressionsItem);
                    content.setItems(list);

                    itemTrackRequest.setContent(content);
                    itemTrackRequest.setSection(sectionName);
                    // Content value is the item price as text, set after the content is attached;
                    // the same object is referenced, so the value still travels with the request.
                    content.setValue("" + impressionsItem.getItemPrice());

                    itemTrackRequest.setAppVersion(AppConstants.versionName);

                    LibraryAPICallSingleton.getInstance(context).makeEventTracking(itemTrackRequest);
                } else {
                    // AppConstants decides how a product with no inventory is described to the
                    // user.
                    if (AppConstants.ShowInStoreInsteadofOutofStock) {
                        Utility.showToast("In-Store Only", context);
                    } else {
                        Utility.showToast("Product out of stock", context);
                    }
                }

            }
        });
        Retrofit retrofit = APIClient.getClient();
        APIInterface apii = retrofit.create(APIInterface.class);


        ProductCartFavourStatusRequest todayDealsListRequest = new ProductCartFavourStatusRequest();
        todayDealsListRequest.setAppId(AppConstants.APP_ID);
        todayDealsListRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());

        todayDealsListRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        todayDealsListRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        todayDealsListRequest.setDeviceType("A");
        todayDealsListRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        todayDealsListRequest.setPID(productList.get(position).getPid());

        // Opens the product detail screen with the image, pid and section name; the boolean passed
        // to gotoActivity follows isAddonProducts.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                data.putString("image", product.getProductImg());
                data.putInt("product_id", product.getPid());
                data.putString("section_name", sectionName);
                if (isAddonProducts) {
                    data.putBoolean("add_on_products", isAddonProducts);
                    Utility.gotoActivity(context, ProductDetailActivity.class, true, data);
                } else {
                    Utility.gotoActivity(context, ProductDetailActivity.class, false, data);
                }

            }
        });

        // A non-empty offer type shows the offer icon and strikes the regular price, but the price
        // block below sets the paint flags outright, so the final strike depends on the offer
        // price.
        if (product.getOfferType().equalsIgnoreCase("")) {
            holder.img_product_status.setVisibility(View.INVISIBLE);
        } else {
            holder.img_product_status.setVisibility(View.VISIBLE);
            holder.txt_regular_price.setPaintFlags(holder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(context).load(product.getOfferIcon()).into(holder.img_product_status);
        }


        // Recycled rows may have hidden views, so each one is set explicitly; txt_quantity is
        // hidden for an empty size and shown again when a later product has one.
        holder.txt_regular_price.setVisibility(View.VISIBLE);

        // Icons are set on every bind because a recycled row keeps the icons of the product it
        // showed before.
        int isFavourite = R.drawable.favorites_icon;

        String output = "";

        if (productList.get(position).getIsFavorite()) {
            isFavourite = R.drawable.favorites_filled_icon;
        }

        // Cart icon: active when in cart, empty when stock remains, out-of-stock icon when
        // inventory is 0 or less.
        if (productList.get(position).getInCart() > 0) {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
        } else {
            if (productList.get(position).getInventory() > 0) {
                holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
            } else {
                holder.img_shopping_icon.setImageResource(R.drawable.cart_outofstock);
            }
        }

        holder.img_favourite_icon.setImageResource(isFavourite);

        // Sale price is shown only for a real discount. Example: price 20 and offer 15 strikes 20
        // and shows 15; an offer of 0, null or 20 or more shows the regular price plain and hides
        // the sale view.
        if (product.getOfferPrice() != null && product.getOfferPrice() > 0 && product.getOfferPrice() < product.getPrice()) {
            holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));
            holder.txt_regular_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
            holder.txt_sale_price.setVisibility(View.VISIBLE);
            // Both branches read the sale text, so the description includes it even when the sale
            // view is hidden.
            output = "" + holder.txt_sale_price.getText().toString();


        } else {
            try {

                holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
                holder.txt_regular_price.setPaintFlags(0);
                holder.txt_sale_price.setVisibility(View.GONE);
                output = "" + holder.txt_sale_price.getText().toString();
            } catch (Exception ex) {
            }
        }
        // In-store-only mode hides the cart button on every row, whatever the product's stock.
        if (AppConstants.InStoreOnly) {
            holder.img_shopping_icon.setVisibility(View.GONE);
        } else {
            holder.img_shopping_icon.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(product.getDealTitle())) {
            holder.tv_abc_deals.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_abc_deals.setVisibility(View.VISIBLE);
            holder.tv_abc_deals.setText(product.getDealTitle());
        }


        // One spoken label for the whole card, built from name, sale text, size and rating, e.g.
        // "Merlot  9.99 750ml 4.5 Rating".
        String cD = product.getProductName() + " " + output + " " + product.getSize() + " " + product.getRating() + " Rating";

        holder.layoutFeatured.setContentDescription(cD);

        Utility.setFont(context, holder.txt_quantity, null, AppConstants.AppFont_Regular);
        Utility.setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_sale_price, null, AppConstants.AppFont_Semi_Bold);

    }

    /**
     * Finds the first product with this pid, counting its index alongside the for-each loop. On
     * the favourites screen the match is also removed; the break right after stops the loop before
     * it can touch the changed list. Example: pids 5, 8, 9 and pid 8 gives index 1, and the list
     * becomes 5, 9. No match changes nothing, but the whole list is still redrawn.
     */
    public void updateProductFavoriteSatus(int pid, boolean isFavorite) {
        int i = 0;
        for (Product product : productList) {
            if (pid == product.getPid()) {
                productList.get(i).setIsFavorite(isFavorite);
                if (this.isFavorite) {
                    productList.remove(i);
                }
                break;
            }
            i++;
        }
        notifyDataSetChanged();

    }

    /**
     * Same search as the favourite update: only the first product with this pid gets the new
     * in-cart count, which decides the cart icon and tap direction on the next bind.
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
        // Item ids are product pids, so two rows with one pid share an id.
        return productList.get(position).getPid();
    }

    @Override
    public int getItemCount() {
        // Reads the shared list, so rows added or removed elsewhere change the count after the
        // next notify.
        return productList.size();
    }

    /**
     * Appends a further page to the shared list and redraws every row rather than only the new
     * range.
     */
    protected void addMore(List<Product> list) {
        this.productList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
