/*
 * Fills RecyclerView rows from Product objects for several screens (home, search, favourites,
 * view-all, cart add-ons, category) and handles taps on each row. onBindViewHolder fills a row
 * from productList, works out a page name from the adapter's flags, and attaches three listeners:
 * a favourite toggle, a cart toggle and an open-details tap. The toggles write the new flag to
 * Realm, call the app API singleton (or productListner for add-on lists), and report the action to
 * Firebase, Blueconic and the impressions tracker. Both toggles show a progress dialog that
 * update() hides when an observed Observable notifies. updateProductFavoriteSatus,
 * updateProductCartSatus and addMore change productList and redraw every row.
 */
package com.galnevel.cumming.Search;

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
import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.APIManager.RetrofitConfig.APIClient;
import com.galnevel.cumming.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.cumming.Pojo.FirebaseLogEvents.Item;
import com.galnevel.cumming.Pojo.FirebaseLogEvents.View_Item_list;
import com.galnevel.cumming.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.cumming.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.cumming.Pojo.Response.ProductSearch.Product;
import com.galnevel.cumming.Product.ProductDetailActivity;
import com.galnevel.cumming.ShoppingCart.CartUpdateListner;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer only so that a notification can hide the progress dialog that the row
 * toggles show; see update.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder>  implements Observer {
    /**
     * Backing list of rows. Both constructors replace this empty default with the caller's list
     * object, so updateProduct...Satus and addMore change that same list.
     */
    RealmList<Product> productList = new RealmList<>();
    Activity context;
    private CartUpdateListner favListener;
    private CartUpdateListner cartListener;
    private CartUpdateListner productListner;
    /**
     * Picks the featured_row layout in onCreateViewHolder and, together with sectionName, takes
     * part in choosing the page name.
     */
    boolean isHomeScreen = false;
    /**
     * In favourites mode, un-favouriting a product removes its row in updateProductFavoriteSatus,
     * and the page name becomes "Favourites" unless an earlier rule matches.
     */
    boolean isFavorite = false;
    /**
     * When true, products flagged as top picks show the isTop_tv badge; when false, no row shows
     * it.
     */
    private boolean showTopPickLAble;
    /**
     * keyWord and pageNo are copied into every impressions tracking item; a non-empty keyWord also
     * makes the page name "Search".
     */
    String keyWord;
    int pageNo;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the request for the latest cart tap; it is rebuilt on each tap before it is sent.
     */
    CartDetailRequest cartDetailRequest =new CartDetailRequest();
    int inCart = 0;
    /**
     * Recomputed on every bind from adapter-level fields only, so every row gets the same value;
     * the tap listeners read it at tap time.
     */
    String pageName="";
    View_Item_list item_list= new View_Item_list();
    List<Item> items = new ArrayList<>();
    /**
     * isAddonProducts sends cart taps to productListner instead of the cart API and adds the
     * add_on_products extra when opening details; isViewAll selects the "ViewAll" page name.
     */
    boolean isAddonProducts, isViewAll;
    /**
     * Set only by the second constructor; when it is non-null and no earlier rule matches, the
     * page name is "Cart".
     */
    String addOnTitle;
    /**
     * Sent as the tracking section and as the section_name extra to the detail screen; when it
     * contains "Suggested", a home list does not get the "Home" page name.
     */
    String sectionName;



    /**
     * Constructor for lists without add-on handling. It leaves productListner and addOnTitle null,
     * so isAddonProducts stays false and "Cart" is never chosen as page name. It also configures
     * the shared progress dialog for this activity and gets the Firebase instance.
     */
    public SearchResultAdapter(Activity contex, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble,String keyWord, int pgNo,boolean viewally,String selectionName){
        this.context = contex;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.pageNo = pgNo;
        this.keyWord = keyWord;
        this.isViewAll = viewally;
        this.sectionName = selectionName;
    }
    /**
     * Constructor for lists that may hold cart add-ons. When isAdd is true, cart taps call
     * productList1.onProductClick instead of the cart API, so productList1 must be non-null in
     * that case. A non-null title can select the "Cart" page name.
     */
    public SearchResultAdapter(Activity contex, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble,String keyWord,
                               int pgNo, boolean isViewAdd, boolean isAdd,String title, CartUpdateListner productList1, String selectionName){
        this.context = contex;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        this.productListner = productList1;
        this.isAddonProducts = isAdd;
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.pageNo = pgNo;
        this.keyWord = keyWord;
        this.isViewAll = isViewAdd;
        this.addOnTitle = title;
        this.sectionName = selectionName;

    }
    /**
     * Hides the progress dialog through runOnUiThread, so a notification can arrive on any thread.
     * The cast requires context to be an AppCompatActivity.
     */
    @Override
    public  void update(Observable observable, Object data)
    {
        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failure while hiding the dialog is printed and swallowed, so the observer
                // callback does not throw.
                try{
                   Utility.showORHideDialog(false,"");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        int resource_id = 0;
        // Both layouts must contain every view id bound in ViewHolder, because ButterKnife's
        // required bindings fail when a view is missing.
        if (isHomeScreen) {
            resource_id = R.layout.featured_row;
            v = LayoutInflater.from(parent.getContext()).inflate(resource_id, parent, false);
        } else {
            resource_id  = R.layout.fragment_search_result_row;
            v = LayoutInflater.from(parent.getContext()).inflate(resource_id, parent, false);
        }

        return new ViewHolder(v);

    }

    /**
     * Setting the Chrome package on the intent before launchUrl makes the custom tab open in that
     * browser and not in another handler.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri ) {

        String packageName = "com.android.chrome";
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    @Override
    public void onBindViewHolder(final SearchResultAdapter.ViewHolder holder,  final int position) {
        // product is captured for the listeners below; they also re-read productList.get(position)
        // using the position captured at bind time.
        final Product product = productList.get(position);
        // Starts with the item id and name; both tap handlers copy it into their per-item bundle.
        Bundle params = new Bundle();
        /////////////// Google Analytics
        String im = product.getProductImg();
        Glide.with(holder.img_product.getContext()).load(product.getProductImg()).into(holder.img_product);

        holder.txt_prod_name.setText(product.getProductName());
        holder.txt_regular_price.setText(product.getPriceDisplay());
        // The sale price is shown with a leading space; this text is later read back as priceText
        // for the row's content description.
        holder.txt_sale_price.setText(" "+ product.getOfferPriceDisplay());

        params.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());

        // Page name rules are checked in order and the first match wins. Example: a home list with
        // section "Suggested for you", an empty keyword, not favourites, not view-all and a null
        // addOnTitle skips "Home" and ends at "PartyPlanner"; the same list with section "Deals"
        // gets "Home".
        if (isHomeScreen && !sectionName.contains("Suggested")){
            pageName = "Home";
        }
        else if(!TextUtils.isEmpty(keyWord)) {
            pageName = "Search";
        }
        else if (isFavorite) {
            pageName = "Favourites";
        }
        else if (isViewAll) {
            pageName = "ViewAll";
        }
        else if (addOnTitle!=null) {
            pageName = "Cart";
        }
        else if (sectionName.contains("Suggested")) {
            pageName = "PartyPlanner";
        }
        else {
            pageName = "Category";
        }

        // Size is shown only when it is non-empty; otherwise it is set to GONE, so a recycled row
        // does not keep the previous product's size.
        if(product.getSize()!=null && !TextUtils.isEmpty(product.getSize())) {
            holder.txt_quantity.setText(product.getSize());
            holder.txt_quantity.setVisibility(View.VISIBLE);
        }else{
            holder.txt_quantity.setVisibility(View.GONE);
        }
        int color = context.getResources().getColor(R.color.review_star_active_color);

        // A positive rating shows a single tinted star plus the number, e.g. rating 4.5 gives one
        // filled star and "4.5". Otherwise the star is INVISIBLE (it keeps its space) and the text
        // is cleared. Tinting runs only on Lollipop and later, where Drawable.setTint exists.
        if(product.getRating()>0) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.yellow));
            }
            holder.rtbProductRating.setRating(1);
            holder.rtbProductRating.setVisibility(View.VISIBLE);
            holder.txt_reviews.setText(product.getRating()+"");
        }else{
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.divider_bg_color));
            }
            holder.rtbProductRating.setVisibility(View.INVISIBLE);
            holder.txt_reviews.setText("");
        }

        // The accessibility labels describe the action a tap will take, based on the current
        // favourite flag and in-cart count.
        if (productList.get(position).getIsFavorite()){
            holder.img_favourite_icon.setContentDescription("Remove from Favourite " +product.getProductName());
        }else{
            holder.img_favourite_icon.setContentDescription("Add to Favourite "+ product.getProductName());
        }
        if (productList.get(position).getInCart()==0){
            holder.img_shopping_icon.setContentDescription("Add to Cart "+ product.getProductName());
        }
        else {
            holder.img_shopping_icon.setContentDescription("Remove From Cart "+ product.getProductName());
        }

        // The badge needs both the product flag and showTopPickLAble. If the theme colour string
        // fails to parse, the error is ignored and the background stays as it was.
        if (product.isTopPicks() && showTopPickLAble){

            try{
                holder.isTop_tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            }catch (Exception e){
            }

            holder.isTop_tv.setVisibility(View.VISIBLE);
        }
        else {
            holder.isTop_tv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(product.getWebARLink())) URLUtil.isValidUrl(product.getWebARLink());

        // The AR icon is hidden on every row.
        holder.imgAr.setVisibility(View.GONE);

        holder.img_favourite_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network the tap does nothing: no dialog, no state change and no
                // tracking.
                if (!Utility.isNetworkAvailable(context)){
                    return;
                }

                // The dialog shown here stays up until update() hides it.
                Utility.showORHideDialog(true, "");
                SingleItemTrackRequest request = Utility.preSingleItemRequest(context);
                request.setPageName(pageName);
                request.setControlType("Image");
                request.setEventType("Click");

                Product mProduct = productList.get(position);
                // Branches on the favourite flag at tap time. When true, the tap un-favourites: it
                // logs a Firebase event, shows the outline icon, clears the flag in Realm and
                // sends the update request with false. Otherwise it favourites, with the filled
                // icon, true, and Blueconic profile properties.
                if(productList.get(position).getIsFavorite()) {
                    ///////// Google Analytics
                    Bundle item = new Bundle(params);
                    item.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    params.putDouble(FirebaseAnalytics.Param.VALUE, 1*product.getPrice());
                    params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[] { item });
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params);

                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), false);
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, mProduct.getPid(), false);
                    request.setEventName("RemoveFavorite");
                    request.setControllerName("RemoveFavorite");

                }
                else {
                    // Icon and Realm are updated before the API request, so the row shows the new
                    // state at once.
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), true);
                    request.setEventName("AddToFavorite");
                    request.setControllerName("AddToFavorite");
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_FAVOURITE, mProduct.getProductName());
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, mProduct.getPid(), true);
                    Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_FAVOURITE_CAT,  mProduct.getCategory());
                    Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_FAVOURITE_NAME ,mProduct.getProductName());
                    Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_FAVOURITE_BRAND,mProduct.getBrand());
                    Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_FAVOURITE_UPC, mProduct.getUpc());
                    Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_FAVOURITE_SIZE,mProduct.getSize());
                    Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_FAVOURITE_PRICE,mProduct.getPriceDisplay());
                    Utility.addBlueconicPropertyValue(context,AppConstants.BL_PD_FAVOURITE_PD_ID,mProduct.getProductId()+"");
                }
                // Builds one impressions item from the product at the captured position. A dealId
                // of 0 marks it as not in a deal; any other value marks it as in a deal. It is
                // wrapped in a Content with the section and app version before being sent.
                com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                item.setItemID( productList.get(position).getPid());
                item.setItemProductId( productList.get(position).getProductId());
                item.setItemManufacturer( productList.get(position).getManufacturer());
                item.setItemPopulaity( productList.get(position).getPopularity());
                item.setItemSKU( productList.get(position).getSKU());
                item.setItemName( productList.get(position).getProductName());
                item.setItemCategory( productList.get(position).getCategory());
                item.setItemPrice( productList.get(position).getPrice());
                item.setItemBrand( productList.get(position).getBrand());
                item.setInventory( productList.get(position).getInventory());
                item.setPageNumber(pageNo);
                item.setKeyWord( keyWord);
                item.setItemUpc( productList.get(position).getUpc());
                item.setItemSize( productList.get(position).getSize());
                item.setItemOfferPrice( productList.get(position).getOfferPrice());
                item.setItemIsTopPick( productList.get(position).isTopPicks());
                if(productList.get(position).getDealId()==0) {
                    item.setItemInDeal(false);
                }else{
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

                request.setContent(content);
                request.setSection(sectionName);
                request.setAppVersion(AppConstants.versionName);

                LibraryAPICallSingleton.getInstance(context).makeEventTracking(request);
            }
        });

        holder.img_shopping_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network the cart tap does nothing.
                if (!Utility.isNetworkAvailable(context)){
                    return;
                }

                // Only products with inventory above 0 can be added or removed. At 0 or below, a
                // toast shows "In-Store Only" or "Product out of stock", depending on
                // ShowInStoreInsteadofOutofStock.
                if(productList.get(position).getInventory() >0) {

                    // Deal limit check. Example: dealId 7, dealInventory 0, not bottle-limited,
                    // inCart 0, not unlimited gives the "already purchased" toast and returns
                    // before any dialog. If the product is already in the cart, the inner check
                    // fails, so it can still be removed.
                    if(productList.get(position).getDealId()>0  && productList.get(position).getDealInventory() <=0  && !productList.get(position).isBottleLimitAtRetail()) {
                        if(product.getInCart() ==0 && productList.get(position).isUnLimited()==false) {

                            Utility.showToast(context.getResources().getString(R.string.already_purchased), context);
                            return;
                        }
                    }

                    Utility.customDialogConfig(context);
                    Utility.showORHideDialog(true, "");
                    // cartDetailRequest is a field shared by all rows; each tap replaces it with a
                    // fresh request and sets its product id, cart id and quantity.
                    cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setpId(productList.get(position).getPid());
                    // The cart id comes from the store-home response saved in Realm, so a saved
                    // response with customer info must exist before any cart tap.
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    cartDetailRequest.setQuantity("1");

                    ///////// Google Analytics
                    Bundle item =  new Bundle(params);
                    item.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    params.putDouble(FirebaseAnalytics.Param.VALUE, 1*productList.get(position).getPrice());
                    params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[] { item });

                    SingleItemTrackRequest request = Utility.preSingleItemRequest(context);
                    request.setPageName(pageName);
                    request.setControlType("Image");
                    request.setEventType("Click");

                    com.galnevel.impressions.Item libItem = new com.galnevel.impressions.Item();

                    // Branches on the product's in-cart count at tap time: 0 adds it, and any
                    // other value removes it.
                    if (product.getInCart()==0) {
                        inCart = 1;
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 1);
                        // The deal id is attached only when the product is in a deal, so non-deal
                        // adds send the request without it.
                        if(productList.get(position).getDealId()>0) {
                            cartDetailRequest.setDealId(productList.get(position).getDealId());
                        }
                        request.setControllerName("AddToCart");

                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);

                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);

                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_CART, productList.get(position).getProductName());
                        Utility.fbEventAddCart(context,productList.get(position).getProductName(),productList.get(position).getPrice());
                        // Add-on lists hand the product to productListner with true (added) and do
                        // not call the cart API here.
                        if(isAddonProducts){
                            productListner.onProductClick(productList.get(position), true);
                        }else {
                            APICallSingleton.getInstance(context).makeAddProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                        }
                        request.setEventName("AddToCart");

                        libItem.setItemCount(1);
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_CAT, productList.get(position).getCategory());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_NAME, productList.get(position).getProductName());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_BRAND, productList.get(position).getBrand());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_UPC, productList.get(position).getUpc());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_SIZE, productList.get(position).getSize());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_PRICE, productList.get(position).getPriceDisplay());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_PD_ID, productList.get(position).getProductId()+"");

                    } else {
                        // Remove path. The tracking item count is taken from the row product's
                        // in-cart value. Add-on lists call productListner with false instead of
                        // the remove API.
                        inCart = 0;
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 0);
                        Utility.addBlueconicScreenName(context, AppConstants.BL_DELETE_CART);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, params);
                        request.setEventName("RemoveCart");
                        request.setControllerName("RemoveCart");
                        libItem.setItemCount(productList.get(position).getInCart());

                        if(isAddonProducts){
                            productListner.onProductClick(productList.get(position), false);
                        }else {
                            APICallSingleton.getInstance(context).makeRemoveProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                        }

                    }

                    // The remaining tracking fields match the favourite tap, including the dealId
                    // 0 rule for the in-deal flag.
                    libItem.setItemID( productList.get(position).getPid());
                    libItem.setItemProductId( productList.get(position).getProductId());
                    libItem.setItemManufacturer( productList.get(position).getManufacturer());
                    libItem.setItemPopulaity( productList.get(position).getPopularity());
                    libItem.setItemSKU( productList.get(position).getSKU());
                    libItem.setItemName( productList.get(position).getProductName());
                    libItem.setItemCategory( productList.get(position).getCategory());
                    libItem.setItemPrice( productList.get(position).getPrice());
                    libItem.setItemBrand( productList.get(position).getBrand());
                    libItem.setInventory( productList.get(position).getInventory());
                    libItem.setPageNumber(pageNo);
                    libItem.setKeyWord( keyWord);
                    libItem.setItemUpc( productList.get(position).getUpc());
                    libItem.setItemSize( productList.get(position).getSize());
                    libItem.setItemOfferPrice( productList.get(position).getOfferPrice());
                    libItem.setItemIsTopPick( productList.get(position).isTopPicks());
                    if(productList.get(position).getDealId()==0) {
                        libItem.setItemInDeal(false);
                    }else{
                        libItem.setItemInDeal(true);
                    }
                    libItem.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                    libItem.setItemDealInventory(productList.get(position).getDealInventory());
                    libItem.setItemReviewAverage(productList.get(position).getRating());
                    libItem.setItemReviewsCount(productList.get(position).getReviewCount());


                    Content cont = new Content();
                    List<com.galnevel.impressions.Item> items = new ArrayList<>();
                    items.add(libItem);
                    cont.setItems(items);

                    request.setContent(cont);
                    request.setSection(sectionName);
                    // Only cart events set the Content value, as the item price written as a
                    // string.
                    cont.setValue(""+libItem.getItemPrice());
                    request.setAppVersion(AppConstants.versionName);

                    LibraryAPICallSingleton.getInstance(context).makeEventTracking(request);

                }
                else {
                    if (AppConstants.ShowInStoreInsteadofOutofStock){
                        Utility.showToast("In-Store Only", context);
                    }
                    else {
                        Utility.showToast("Product out of stock",context);
                    }
                }

            }
        });

        final APIInterface apii = APIClient.getClient().create(APIInterface.class);

        ProductCartFavourStatusRequest productCartFavourStatusRequest=new ProductCartFavourStatusRequest();
        productCartFavourStatusRequest.setAppId(AppConstants.APP_ID);
        productCartFavourStatusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        productCartFavourStatusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        productCartFavourStatusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        productCartFavourStatusRequest.setDeviceType("A");
        productCartFavourStatusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        productCartFavourStatusRequest.setPID(productList.get(position).getPid());
        // A row tap opens ProductDetailActivity with the image, pid and section. Add-on lists also
        // pass add_on_products and pass true as gotoActivity's third argument; other lists pass
        // false.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("image",product.getProductImg());
                bundle.putInt("product_id",product.getPid());
                bundle.putString("section_name", sectionName);

                if(isAddonProducts){
                    bundle.putBoolean("add_on_products", isAddonProducts);
                    Utility.gotoActivity(context, ProductDetailActivity.class, true,  bundle);
                }else {
                    Utility.gotoActivity(context, ProductDetailActivity.class, false,  bundle);
                }

            }
        });

        // getOfferType must be non-null here. An empty offer type hides the status image but keeps
        // its space. A non-empty one shows the offer icon and strikes through the regular price.
        if (product.getOfferType().equalsIgnoreCase("") ){
            holder.img_product_status.setVisibility(View.INVISIBLE);
        }
        else {
            holder.img_product_status.setVisibility(View.VISIBLE);
            holder.txt_regular_price.setPaintFlags(holder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(context).load(product.getOfferIcon()).into(holder.img_product_status);
        }

        holder.txt_regular_price.setVisibility(View.VISIBLE);
        // Cart icon precedence: in-cart beats inventory. For example, inCart 2 with inventory 0
        // gives the active icon; inCart 0 with inventory 0 gives the out-of-stock icon.
        int favourite_icon_id = productList.get(position).getIsFavorite() ? R.drawable.favorites_filled_icon : R.drawable.favorites_icon;
        if (productList.get(position).getInCart() > 0) {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);

        } else if (productList.get(position).getInventory() > 0) {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
        } else {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_outofstock);

        }
        String priceText="";

        holder.img_favourite_icon.setImageResource(favourite_icon_id);


        // Runs after the offer-type block, so its paint flags decide the final strike-through.
        // Example: price 20.0 and offer 15.0 strike the regular price and show the sale price. An
        // offer of null, 0, or at least 20.0 resets the flags to 0, which clears any strike set
        // above, and hides the sale price.
        if (product.getOfferPrice() != null && product.getOfferPrice() > 0 && product.getOfferPrice() < product.getPrice()) {
            holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));

            holder.txt_regular_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
            holder.txt_sale_price.setVisibility(View.VISIBLE);
            // In both branches priceText is read from the sale text view, even when that view is
            // hidden.
            priceText = holder.txt_sale_price.getText().toString();

        } else {
            try {
                holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
                holder.txt_regular_price.setPaintFlags(0);
                holder.txt_sale_price.setVisibility(View.GONE);
                priceText = holder.txt_sale_price.getText().toString();
            } catch (Exception e) {

            }
        }
        // InStoreOnly hides the cart icon on every row, whatever icon was chosen above.
        if (AppConstants.InStoreOnly) {
            holder.img_shopping_icon.setVisibility(View.GONE);
        } else {
            holder.img_shopping_icon.setVisibility(View.VISIBLE);
        }


        // Without a deal title, the deal label is INVISIBLE so the row layout keeps its size.
        if (TextUtils.isEmpty(product.getDealTitle())) {
            holder.tv_abc_deals.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_abc_deals.setVisibility(View.VISIBLE);
            holder.tv_abc_deals.setText(product.getDealTitle());
        }

        // Spoken description for the whole row. Example: name "Merlot", priceText " $9.99", size
        // "750ml" and rating 4.5 give "Merlot  $9.99 750ml 4.5 Rating", with two spaces because of
        // the sale text's leading space.
        String productDescription = product.getProductName() + " " + priceText + " " + product.getSize() + " " + product.getRating() + " "+ "Rating";
        holder.layoutFeatured.setContentDescription(productDescription);

        // Fonts are applied on every bind, so recycled rows always get the app fonts.
        Utility.setFont(context, holder.txt_quantity,null, AppConstants.AppFont_Regular);
        Utility.setFont(context, holder.txt_prod_name,null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_regular_price,null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_sale_price,null, AppConstants.AppFont_Semi_Bold);

    }



    /**
     * Searches productList for the first product with pid; i tracks its index. It sets the flag
     * and, in favourites mode, removes that row. The break right after the removal stops the
     * for-each iterator from moving over a list changed mid-loop. When nothing matches, the list
     * is unchanged but all rows are still redrawn.
     */
    public void updateProductFavoriteSatus(int pId, boolean isFavoriteImg) {
        int i =0;
        for(Product productImage:productList)
        {
            if(pId == productImage.getPid())
            {

                productList.get(i).setIsFavorite(isFavoriteImg);
                if (isFavorite){
                    productList.remove(i);
                }
                break;
            }else {
                i++;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same search as updateProductFavoriteSatus but never removes a row. Only the first product
     * with a matching pid is updated, and all rows are redrawn.
     */
    public void updateProductCartSatus(int pId, int inCart) {
        int i =0;
        for(Product productImage:productList)
        {
            if(pId == productImage.getPid())
            {
                productList.get(i).setInCart(inCart);
                break;
            }else {
                i++;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The product's pid is used as the row's id.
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
     * Appends the next batch of products to the shared list and redraws every row.
     */
    protected void addMore(List<Product> products) {
        productList.addAll(products);
        this.notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * One holder class serves both row layouts; ButterKnife binds every annotated view from the
     * inflated row when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.img_product) ImageView img_product;
        @BindView(R.id.img_product_status) ImageView img_product_status;
        @BindView(R.id.txt_prod_name)TextView txt_prod_name;
        @BindView(R.id.txt_regular_price) TextView txt_regular_price;
        @BindView(R.id.txt_sale_price) TextView txt_sale_price;
        @BindView(R.id.txt_quantity ) TextView txt_quantity ;
        @BindView(R.id.rtbProductRating) RatingBar rtbProductRating;
        @BindView(R.id.txt_reviews)TextView txt_reviews;
        @BindView(R.id.img_favourite_icon) ImageView img_favourite_icon;
        @BindView(R.id.img_shopping_icon) ImageView img_shopping_icon;
        @BindView(R.id.layout_featured) RelativeLayout layoutFeatured;
        @BindView(R.id.isTop_tv) TextView isTop_tv;
        @BindView(R.id.tv_abc_deals) TextView tv_abc_deals;
        @BindView(R.id.img_ar) ImageView imgAr;


        public ViewHolder(final View item)
        {
            super(item);
            ButterKnife.bind(this, item);
        }

    }
}
