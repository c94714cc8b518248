/*
 * Binds a Realm-backed product list to RecyclerView rows and wires each row's favourite, cart and
 * card taps. On the home screen each row is a featured card; elsewhere it is a search-result row.
 * onBindViewHolder fills price, rating, badges and accessibility text from the Product. It then
 * attaches click handlers that update the local Realm cache, send the server request through
 * APICallSingleton, and log Firebase events plus a SingleItemTrackRequest. The favourite and cart
 * handlers show the shared loading dialog before sending, and the adapter's Observer update hides
 * it on the UI thread. Callers push changes back in through updateProductFavoriteSatus,
 * updateProductCartSatus and addMore, each of which redraws every row.
 */
package com.galnevel.shoreview.Search;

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
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.APIManager.RetrofitConfig.APIClient;
import com.galnevel.shoreview.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.shoreview.Pojo.FirebaseLogEvents.Item;
import com.galnevel.shoreview.Pojo.FirebaseLogEvents.View_Item_list;
import com.galnevel.shoreview.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.shoreview.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.Product;
import com.galnevel.shoreview.Product.ProductDetailActivity;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.ShoppingCart.CartUpdateListner;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> implements Observer {
    Activity context;
    /**
     * The constructors store the caller's list reference itself rather than a copy. Removals in
     * updateProductFavoriteSatus and additions in addMore therefore change the caller's list as
     * well.
     */
    RealmList<Product> productList = new RealmList<>();
    /**
     * Chooses the featured_row layout in onCreateViewHolder. It also names the page "Home" for
     * tracking, unless sectionName contains "Suggested".
     */
    boolean isHomeScreen = false;
    /**
     * Marks the favourites screen. There, un-favouriting a product removes its row in
     * updateProductFavoriteSatus instead of only clearing its heart.
     */
    boolean isFavorite = false;
    private CartUpdateListner favListener, cartListener;
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    int inCart = 0;
    /**
     * Rewritten on every bind, but the choice depends only on adapter fields and never on the
     * product, so every row of one adapter gets the same value. The click handlers read it at tap
     * time.
     */
    String pageName = "";
    /**
     * The top-pick label is shown only when both this flag and the product's isTopPicks are true.
     */
    private boolean showTopPickLAble;

    View_Item_list item_list = new View_Item_list();
    List<Item> items = new ArrayList<>();
    /**
     * pageNo, keyWord and sectionName are copied onto every tracking item and request. A non-empty
     * keyWord also makes the page name "Search".
     */
    int pageNo;
    String keyWord;
    String sectionName;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Receives cart taps instead of APICallSingleton when isAddonProducts is true, so it must be
     * non-null in that mode. Only the second constructor sets it.
     */
    private CartUpdateListner productListner;
    boolean isAddonProducts;
    boolean isViewAll;
    /**
     * Only the second constructor can make this non-null. It then yields the page name "Cart" when
     * the home, search, favourites and view-all checks all fail.
     */
    String addOnTitle;

    /**
     * Used for lists without add-on products: productListner and addOnTitle stay null and
     * isAddonProducts stays false, so cart taps always go through APICallSingleton. The context
     * must be an AppCompatActivity, because update casts it to one.
     */
    public SearchResultAdapter(Activity context, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite,
                               boolean showTopPickLAble, String keyWord, int pageNo, boolean isViewAll, String sectionName) {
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
        this.keyWord = keyWord;
        this.isViewAll = isViewAll;
        this.sectionName = sectionName;
    }

    /**
     * Add-on variant. When addOnEnabled is true, cart taps call productListner.onProductClick, and
     * card taps pass an add-on flag to the detail screen.
     */
    public SearchResultAdapter(Activity context, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite,
                               boolean showTopPickLAble, String keyWord, int pageNo, boolean isViewAll,
                               boolean addOnEnabled, String addOnTitle, CartUpdateListner productListner, String sectionName) {
        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        this.productListner = productListner;
        this.isAddonProducts = addOnEnabled;
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.pageNo = pageNo;
        this.keyWord = keyWord;
        this.isViewAll = isViewAll;
        this.addOnTitle = addOnTitle;
        this.sectionName = sectionName;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_abc_deals)
        TextView tv_abc_deals;

        @BindView(R.id.txt_quantity)
        TextView txt_quantity;

        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;

        @BindView(R.id.txt_sale_price)
        TextView txt_sale_price;

        @BindView(R.id.txt_prod_name)
        TextView txt_prod_name;

        @BindView(R.id.txt_reviews)
        TextView txt_reviews;

        @BindView(R.id.img_ar)
        ImageView imgAr;

        @BindView(R.id.img_product)
        ImageView img_product;

        @BindView(R.id.img_product_status)
        ImageView img_product_status;

        @BindView(R.id.img_favourite_icon)
        ImageView img_favourite_icon;

        @BindView(R.id.img_shopping_icon)
        ImageView img_shopping_icon;

        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;

        @BindView(R.id.rtbProductRating)
        RatingBar rtbProductRating;
        @BindView(R.id.isTop_tv)
        TextView isTop_tv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void update(Observable observable, Object arg) {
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
    public SearchResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (isHomeScreen) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_row, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_search_result_row, parent, false);
        }
        return new SearchResultAdapter.ViewHolder(view);
    }

    /**
     * Pins the Custom Tabs intent to one fixed browser package before launching. There is no
     * fallback, so the launch relies on that package being installed.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        String packageName = "com.android.chrome";
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Product product = productList.get(position);

        // Base analytics bundle holding only item id and name. Each event copies it with new
        // Bundle(bundle) and adds its own quantity, so the base is never altered between taps.
        final Bundle bundle = new Bundle();
        String productImageName;

        if (product.getProductImg() != null) {
            productImageName = product.getProductImg();
            Glide.with(holder.img_product.getContext()).load(productImageName).into(holder.img_product);
        } else {
            productImageName = product.getProductImg();
            Glide.with(holder.img_product.getContext()).load(productImageName).into(holder.img_product);
        }

        holder.txt_prod_name.setText(product.getProductName());

        holder.txt_regular_price.setText(product.getPriceDisplay());

        // The leading space becomes part of the text that the accessibility description reads back
        // later as salePrice.
        holder.txt_sale_price.setText(" " + product.getOfferPriceDisplay());

        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());

        // The first matching branch wins. For example, isHomeScreen true with sectionName
        // "Suggested picks", an empty keyWord, not favourites, not view-all and a null addOnTitle
        // skips "Home" and falls through to "PartyPlanner". sectionName must be non-null whenever
        // these contains checks are reached.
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

        // The size label is hidden with GONE, collapsing its space, when the size is null or
        // empty.
        if (product.getSize() != null && !TextUtils.isEmpty(product.getSize())) {
            holder.txt_quantity.setText(product.getSize());
            holder.txt_quantity.setVisibility(View.VISIBLE);
        } else {
            holder.txt_quantity.setVisibility(View.GONE);
        }

        context.getResources().getColor(R.color.review_star_active_color);
        // One filled star plus the numeric value is shown, not a star count. For example, rating
        // 4.5 sets the bar to 1.0 and the text to "4.5". A rating of 0 hides the bar with
        // INVISIBLE, keeping its space, and clears the text.
        if (product.getRating() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable()
                        .setTint(context.getResources().getColor(R.color.yellow));
            }
            holder.rtbProductRating.setRating(1.0f);
            holder.rtbProductRating.setVisibility(View.VISIBLE);
            holder.txt_reviews.setText("" + product.getRating());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable()
                        .setTint(context.getResources().getColor(R.color.divider_bg_color));
            }
            holder.rtbProductRating.setVisibility(View.INVISIBLE);
            holder.txt_reviews.setText("");
        }

        // Content descriptions name the action the tap will perform, based on the stored favourite
        // flag and cart count at bind time.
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

        if (product.isTopPicks() && showTopPickLAble) {
            try {
                // If the theme colour string fails to parse, the exception is ignored and the
                // label still shows with its layout background.
                holder.isTop_tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception e) {

            }
            holder.isTop_tv.setVisibility(View.VISIBLE);
        } else {
            holder.isTop_tv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(product.getWebARLink()) && URLUtil.isValidUrl(product.getWebARLink())) {

            // It is valid
        }

        // The AR icon is hidden on every row regardless of the product's web AR link.
        holder.imgAr.setVisibility(View.GONE);

        holder.img_favourite_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Offline taps do nothing: no dialog, no icon change, no request.
                if (!Utility.isNetworkAvailable(context))
                    return;

                Utility.showORHideDialog(true, "");

                SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(context);
                singleItemTrackRequest.setPageName(pageName);
                singleItemTrackRequest.setControlType("Image");
                singleItemTrackRequest.setEventType("Click");
                final Product products = productList.get(position);
                // Toggles from the product's current favourite flag. The icon and the Realm cache
                // change before the server request is sent, so the row reflects the tap
                // immediately.
                if (products.getIsFavorite()) {
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), false);
                    singleItemTrackRequest.setEventName("RemoveFavorite");
                    singleItemTrackRequest.setControllerName("RemoveFavorite");
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, products.getPid(), false);
                } else {
                    // Only adding a favourite logs a Firebase wishlist event. Its value is the
                    // list price as a double, with quantity 1, so a price of 12 logs VALUE 12.0 in
                    // a fixed currency.
                    Bundle itemBundle = new Bundle(bundle);
                    itemBundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

                    Bundle bundleParent = new Bundle();
                    bundleParent.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    bundleParent.putDouble(FirebaseAnalytics.Param.VALUE, product.getPrice() * 1.0d);
                    bundleParent.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{itemBundle});
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundleParent);

                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);

                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), true);
                    singleItemTrackRequest.setEventName("AddToFavorite");
                    singleItemTrackRequest.setControllerName("AddToFavorite");
                    // Profile property updates are sent only on add, one call per product
                    // attribute.
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_FAVOURITE, products.getProductName());
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, products.getPid(), true);
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_CAT, products.getCategory());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_NAME, products.getProductName());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_BRAND, products.getBrand());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_UPC, products.getUpc());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_SIZE, products.getSize());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_PRICE, products.getPriceDisplay());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_PD_ID, products.getProductId() + "");
                }
                // The tracking item is built after the toggle and carries the same product fields
                // for add and remove. Only the event and controller names set above differ.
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
                // A product counts as in a deal when its dealId is nonzero.
                if (productList.get(position).getDealId() == 0)
                    item.setItemInDeal(false);
                else
                    item.setItemInDeal(true);
                item.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                item.setItemDealInventory(productList.get(position).getDealInventory());
                item.setItemReviewAverage(productList.get(position).getRating());
                item.setItemReviewsCount(productList.get(position).getReviewCount());

                Content contentList = new Content();
                List<com.galnevel.impressions.Item> items = new ArrayList<>();
                items.add(item);
                contentList.setItems(items);

                singleItemTrackRequest.setContent(contentList);
                singleItemTrackRequest.setSection(sectionName);


                singleItemTrackRequest.setAppVersion(AppConstants.versionName);

                // Section and app version are filled in last, and the request is handed to the
                // library's tracking singleton.
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);

            }
        });

        holder.img_shopping_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline taps are ignored without feedback.
                if (!Utility.isNetworkAvailable(context))
                    return;
                // Only stocked items reach the cart logic. A product with inventory 0 shows either
                // "In-Store Only" or "Product out of stock", depending on
                // AppConstants.ShowInStoreInsteadofOutofStock.
                if (productList.get(position).getInventory() > 0) {

                    // Blocks adding a deal item whose deal stock is used up. For example, dealId
                    // 7, dealInventory 0, no bottle limit, not unlimited and inCart 0 shows the
                    // already-purchased toast. The same product with inCart 2 passes through to
                    // the remove path.
                    if ((productList.get(position).getDealId() > 0 && productList.get(position).getDealInventory() <= 0 &&
                            !productList.get(position).isBottleLimitAtRetail() && product.getInCart() == 0) && !productList.get(position).isUnLimited()) {
                        Utility.showToast(context.getResources()
                                .getString(R.string.already_purchased), context);
                        return;
                    }
                    // The dialog is shown only after the stock and deal checks pass, so the toast
                    // paths never leave a dialog open.
                    Utility.customDialogConfig(context);
                    Utility.showORHideDialog(true, "");
                    // cartDetailRequest is rebuilt on each tap. The pid, cart id and quantity are
                    // set here, and the quantity is always one.
                    cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setpId(productList.get(position).getPid());
                    // The cart id comes from the saved store home response, which must already
                    // hold customer info when a cart tap happens.
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    cartDetailRequest.setQuantity("1");

                    Bundle itemBundle = new Bundle(bundle);
                    itemBundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

                    Bundle bundleParent = new Bundle();
                    bundleParent.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    bundleParent.putDouble(FirebaseAnalytics.Param.VALUE, productList.get(position).getPrice() * 1.0d);
                    bundleParent.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{itemBundle});


                    final SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(context);
                    singleItemTrackRequest.setPageName(pageName);
                    singleItemTrackRequest.setControlType("Image");
                    singleItemTrackRequest.setEventType("Click");

                    com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                    // Decides add versus remove from the product's cart count at tap time. The
                    // Realm cache is set to 1 or 0 before the request is sent.
                    if (product.getInCart() == 0) {
                        inCart = 1;
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 1);
                        // A deal id is attached only when adding, and only when it is positive.
                        // The remove request carries just the pid, cart id and quantity.
                        if (productList.get(position).getDealId() > 0) {
                            cartDetailRequest.setDealId(productList.get(position).getDealId());
                        }

                        singleItemTrackRequest.setControllerName("AddToCart");

                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundleParent);
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_CART, productList.get(position).getProductName());
                        Utility.fbEventAddCart(context, productList.get(position).getProductName(), productList.get(position).getPrice());

                        // In add-on mode the listener handles the add instead of APICallSingleton.
                        // The Firebase, profile and tracking calls still run either way.
                        if (isAddonProducts) {
                            productListner.onProductClick(productList.get(position), true);
                        } else
                            APICallSingleton.getInstance(context).makeAddProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                        singleItemTrackRequest.setEventName("AddToCart");

                        item.setItemCount(1);
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_CAT, productList.get(position).getCategory());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_NAME, productList.get(position).getProductName());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_BRAND, productList.get(position).getBrand());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_UPC, productList.get(position).getUpc());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_SIZE, productList.get(position).getSize());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_PRICE, productList.get(position).getPriceDisplay());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_PD_ID, productList.get(position).getProductId() + "");
                    } else {
                        inCart = 0;
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 0);
                        Utility.addBlueconicScreenName(context, AppConstants.BL_DELETE_CART);

                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundleParent);
                        singleItemTrackRequest.setEventName("RemoveCart");
                        singleItemTrackRequest.setControllerName("RemoveCart");

                        item.setItemCount(productList.get(position).getInCart());
                        if (isAddonProducts) {
                            productListner.onProductClick(productList.get(position), false);
                        } else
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
                    item.setKeyWord(keyWord);

                    item.setItemUpc(productList.get(position).getUpc());
                    item.setItemSize(productList.get(position).getSize());
                    item.setItemOfferPrice(productList.get(position).getOfferPrice());
                    item.setItemIsTopPick(productList.get(position).isTopPicks());
                    if (productList.get(position).getDealId() == 0)
                        item.setItemInDeal(false);
                    else
                        item.setItemInDeal(true);
                    item.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                    item.setItemDealInventory(productList.get(position).getDealInventory());
                    item.setItemReviewAverage(productList.get(position).getRating());
                    item.setItemReviewsCount(productList.get(position).getReviewCount());

                    Content contentList = new Content();
                    List<com.galnevel.impressions.Item> items = new ArrayList<>();
                    items.add(item);
                    contentList.setItems(items);

                    singleItemTrackRequest.setContent(contentList);
                    singleItemTrackRequest.setSection(sectionName);
                    // Only cart events set a content value: the item price as a string, so 12.5
                    // becomes "12.5".
                    contentList.setValue(item.getItemPrice() + "");


                    singleItemTrackRequest.setAppVersion(AppConstants.versionName);

                    LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);
                } else {
                    if (AppConstants.ShowInStoreInsteadofOutofStock) {
                        Utility.showToast("In-Store Only", context);
                    } else {
                        Utility.showToast("Product out of stock", context);
                    }
                }
            }

        });

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        ProductCartFavourStatusRequest productCartFavourStatusRequest = new ProductCartFavourStatusRequest();
        productCartFavourStatusRequest.setAppId(10412);
        productCartFavourStatusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        productCartFavourStatusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        productCartFavourStatusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        productCartFavourStatusRequest.setDeviceType("A");
        productCartFavourStatusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        productCartFavourStatusRequest.setPID(productList.get(position).getPid());

        // Opens the product detail screen with image, pid and section name. In add-on mode it also
        // passes the add-on flag and calls gotoActivity with true instead of false.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("image", product.getProductImg());
                bundle.putInt("product_id", product.getPid());
                bundle.putString("section_name", sectionName);
                if (isAddonProducts) {
                    bundle.putBoolean("add_on_products", isAddonProducts);
                    Utility.gotoActivity(context, ProductDetailActivity.class, true, bundle);
                } else {

                    Utility.gotoActivity(context, ProductDetailActivity.class, false, bundle);
                }

            }
        });
        // getOfferType must be non-null here. An empty type hides the status icon with INVISIBLE,
        // keeping its space. A non-empty type shows the offer icon and adds strike-through, but
        // the price block below overwrites the paint flags, so the final strike depends on the
        // offer price.
        if (product.getOfferType().equalsIgnoreCase("")) {
            holder.img_product_status.setVisibility(View.INVISIBLE);

        } else {
            holder.img_product_status.setVisibility(View.VISIBLE);
            holder.txt_regular_price.setPaintFlags(holder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(context).load(product.getOfferIcon()).into(holder.img_product_status);
        }

        holder.txt_regular_price.setVisibility(View.VISIBLE);
        int faviconResID = R.drawable.favorites_icon;
        if (productList.get(position).getIsFavorite())
            faviconResID = R.drawable.favorites_filled_icon;

        // The cart icon has three states: active when the item is in the cart, empty when stocked,
        // and out-of-stock otherwise.
        if (productList.get(position).getInCart() > 0) {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
        } else {

            if (productList.get(position).getInventory() > 0) {
                holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
            } else {
                holder.img_shopping_icon.setImageResource(R.drawable.cart_outofstock);
            }
        }


        holder.img_favourite_icon.setImageResource(faviconResID);

//  if in promo.. show sale price and strike regular price.
        String salePrice = "";
        // Strikes the regular price only for a real discount. Offer 8.99 with price 10.99 strikes
        // the regular price and shows the sale text. An offer of null, 0 or 10.99 or more clears
        // all paint flags and hides the sale text.
        if (product.getOfferPrice() != null && product.getOfferPrice() > 0 && product.getOfferPrice() < product.getPrice()) {
            holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));
            holder.txt_regular_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
            holder.txt_sale_price.setVisibility(View.VISIBLE);
            // Both branches read the sale text, so the accessibility description includes it
            // whether the sale view is visible or not.
            salePrice = holder.txt_sale_price.getText().toString();
        } else {
            //regular price..
            try {
                holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
                holder.txt_regular_price.setPaintFlags(0);
                holder.txt_sale_price.setVisibility(View.GONE);
                salePrice = holder.txt_sale_price.getText().toString();
            } catch (Exception e) {

            }
        }

        // AppConstants.InStoreOnly hides the cart icon on every row. The visibility is set on each
        // bind so recycled rows follow the flag.
        if (AppConstants.InStoreOnly) {
            holder.img_shopping_icon.setVisibility(View.GONE);
        } else {
            holder.img_shopping_icon.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(product.getDealTitle())) {
            // INVISIBLE rather than GONE keeps the deal badge's space, so rows with and without
            // deals line up.
            holder.tv_abc_deals.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_abc_deals.setVisibility(View.VISIBLE);
            holder.tv_abc_deals.setText(product.getDealTitle());
        }

        // Joins name, sale text, size and rating into the row's spoken description. For example,
        // name "Merlot", sale text " 8.99", size "750ml" and rating 4.5 give "Merlot  8.99 750ml
        // 4.5 Rating".
        String talkback = product.getProductName() + " " + salePrice + " " + product.getSize() + " " + product.getRating() + " Rating";
        holder.layoutFeatured.setContentDescription(talkback);

        // Fonts are applied on every bind, so recycled holders always carry the intended
        // typefaces.
        Utility.setFont(context, holder.txt_quantity, null, AppConstants.AppFont_Regular);
        Utility.setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_sale_price, null, AppConstants.AppFont_Semi_Bold);
    }

    /**
     * Linear search by pid that updates only the first match. On the favourites screen it also
     * removes that row. The loop breaks right after removing, so the iterator never advances over
     * the changed list. With no match nothing changes, but every row is still redrawn.
     */
    public void updateProductFavoriteSatus(int pidToRemove, boolean favorite) {
        int position = 0;
        for (Product productModel : productList) {
            if (pidToRemove == productModel.getPid()) {
                productList.get(position).setIsFavorite(favorite);
                if (isFavorite) {
                    productList.remove(position);

                }
                break;
            }
            position++;
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the cart count of the first product with this pid, then redraws every row so the cart
     * icon and descriptions follow the new count. With no match, only the redraw happens.
     */
    public void updateProductCartSatus(int pidToRemove, int countVal) {
        int position = 0;

        for (Product productModel : productList) {
            if (pidToRemove == productModel.getPid()) {
                productList.get(position).setInCart(countVal);
                break;
            }
            position++;
        }
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        // Each row's id is its product pid, not its position.
        return productList.get(position).getPid();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Appends to the shared list, so the caller's list grows too. The full redraw rebinds existing
     * rows as well as the new ones.
     */
    protected void addMore(List<Product> products) {
        productList.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
