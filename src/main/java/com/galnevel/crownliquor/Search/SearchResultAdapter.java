/*
 * Shows a list of products as rows and lets the user open a product, toggle it as a favourite, or
 * add it to or remove it from the cart, all from the row. onCreateViewHolder picks the row layout.
 * onBindViewHolder fills the views, works out a page label for tracking, and attaches three click
 * listeners. Each listener updates the local Realm copy, calls the backend through
 * APICallSingleton, and logs Firebase and impression events. The update methods and addMore change
 * productList from outside and redraw every row, and update, the Observer callback, hides the
 * progress dialog that the click handlers show. pageName, inCart and cartDetailRequest are shared
 * by all rows and overwritten on each bind or tap.
 */
package com.galnevel.crownliquor.Search;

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
import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.APIManager.RetrofitConfig.APIClient;
import com.galnevel.crownliquor.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.crownliquor.Pojo.FirebaseLogEvents.Item;
import com.galnevel.crownliquor.Pojo.FirebaseLogEvents.View_Item_list;
import com.galnevel.crownliquor.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.crownliquor.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.Product;
import com.galnevel.crownliquor.Product.ProductDetailActivity;
import com.galnevel.crownliquor.ShoppingCart.CartUpdateListner;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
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
 * Implements Observer so that an Observable elsewhere can call update when a backend call
 * finishes. The adapter itself only shows the dialog in its click handlers and never hides it.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> implements Observer {
    /**
     * Both constructors replace this list with the caller's list, so the empty list is never used
     * after construction. addMore and updateProductFavoriteSatus then change that same list
     * object, and the caller sees the changes.
     */
    RealmList<Product> productList =  new RealmList<>();
    /**
     * isHomeScreen selects the featured_row layout and, unless sectionName contains "Suggested",
     * the "Home" page label. isFavorite makes updateProductFavoriteSatus drop the matching row.
     */
    boolean isHomeScreen = false,isFavorite= false;
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    int inCart = 0;
    Activity context;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set only by the second constructor. The first one leaves it null. A non-null value gives the
     * "Cart" page label, but only when no earlier check in the label chain matched.
     */
    String addOnTitle;
    /**
     * Gates the top-pick badge: a row shows it only when this flag and the product's isTopPicks
     * are both true.
     */
    private boolean showTopPickLAble;
    /**
     * Sent as the section of every impression request and passed to ProductDetailActivity.
     * onBindViewHolder calls contains on it for home rows, and again when the label chain falls
     * through, so it must be non-null in those cases.
     */
    String sectionName;
    //-------------TrackingCode: Declaration
    String pageName = "";
    /**
     * A non-empty keyword gives the "Search" label, which outranks favourites, view-all and
     * add-on. It is also copied into every tracked item.
     */
    String keyWord;
    View_Item_list item_list = new View_Item_list();

    /**
     * Copied as the page number into each impression item built by the favourite and cart
     * listeners.
     */
    int pageNo;
    List<Item> items = new ArrayList<>();

    /**
     * Gives the "ViewAll" page label when no home, keyword or favourite check matched first.
     */
    boolean isViewAll;
    /**
     * Only productListner is assigned from a parameter, and only in the second constructor. With
     * the first constructor it stays null, which is fine because isAddonProducts then stays false
     * and the cart handler never calls it.
     */
    private CartUpdateListner favListener, cartListener, productListner;
    /**
     * When true, cart taps call productListner.onProductClick instead of the backend cart calls.
     * Opening the row also passes add_on_products and true to Utility.gotoActivity.
     */
    boolean isAddonProducts;

    /**
     * Used by screens without add-on handling: isAddonProducts stays false and addOnTitle stays
     * null. Utility.customDialogConfig is called with this Activity before any click handler calls
     * showORHideDialog.
     */
    public SearchResultAdapter(Activity context, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble,String KeyWord,int PageNo,boolean isViewAll,String sectionName) {
        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        //-------------TrackingCode: init
        this.pageNo = PageNo;
        this.keyWord = KeyWord;
        this.isViewAll = isViewAll;
        this.sectionName = sectionName;
    }

    /**
     * Adds add-on mode: productListner receives cart taps, and addOnTitle can select the "Cart"
     * page label. Otherwise it sets the same fields as the first constructor.
     */
    public SearchResultAdapter(Activity context, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble,String KeyWord,int PageNo,boolean isViewAll,boolean isAddonProducts,String addOnTitle,CartUpdateListner productListner,String sectionName) {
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
        //-------------TrackingCode: init
        this.pageNo = PageNo;
        this.keyWord = KeyWord;
        this.isViewAll = isViewAll;
        this.addOnTitle=addOnTitle;
        this.sectionName = sectionName;
        this.isAddonProducts = isAddonProducts;

    }



    /**
     * Ignores both arguments and hides the progress dialog on the UI thread, because observers may
     * be notified from a background thread. context must be an AppCompatActivity or the cast
     * throws. Errors from hiding the dialog are printed and swallowed.
     */
    @Override
    public void update(Observable observable, Object o) {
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


    /**
     * viewType is ignored, so every row uses the same layout, chosen by isHomeScreen. Both layouts
     * must contain every id that ViewHolder binds, because ButterKnife throws when a required view
     * is missing.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutR = 0;
        if (isHomeScreen) {
            layoutR = R.layout.featured_row;
        } else {
            layoutR = R.layout.fragment_search_result_row;
        }
        View myView = LayoutInflater.from(parent.getContext()).inflate(
                layoutR, parent, false);
        return new ViewHolder(myView);
    }


    /**
     * Static helper that sets a fixed browser package on the wrapped intent before launchUrl. The
     * tab then opens only in that package, not in the user's default browser.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        final String packageName = "com.android.chrome";
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    /**
     * The listeners capture position1 and product at bind time and read productList.get(position1)
     * when tapped. That index must still point at the same product, which holds because every list
     * change here is followed by notifyDataSetChanged and a full rebind.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position1) {
        final Product product = productList.get(position1);

        // Base Firebase item holding SKU and name. The favourite and cart events copy it into a
        // new Bundle before adding QUANTITY, so this bundle itself is not changed by a tap.
        final Bundle itemJeggings = new Bundle();
        product.getProductImg();
        Glide.with(holder.img_product.getContext()).load(product.getProductImg()).into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());
        holder.txt_regular_price.setText(product.getPriceDisplay());
        // The offer text gets a leading space. It is read back into salePrice below, so the
        // content description carries that space too.
        holder.txt_sale_price.setText(" "+product.getOfferPriceDisplay());

        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());

        //-------------TrackingCode: Event name (pageName+ControllerName)
        if (isHomeScreen && !sectionName.contains("Suggested")) {
            // The checks run top to bottom and the first match wins. A favourites screen with
            // keyword "gin" is labelled Search, and a home row whose section contains "Suggested"
            // skips Home and ends at PartyPlanner unless keyword, favourite, view-all or add-on
            // title match first. The field is shared, so taps read the label from the most recent
            // bind.
            pageName = "Home";
        } else if (!TextUtils.isEmpty(keyWord)) {
            pageName = "Search";
        } else if (isFavorite) {
            pageName = "Favourites";
        } else if (isViewAll) {
            pageName = "ViewAll";
        }else if (addOnTitle!=null){
            pageName = "Cart";
        }else if (sectionName.contains("Suggested")) {
            pageName = "PartyPlanner";
        }
        else {
            pageName = "Category";
        }

        // GONE rather than INVISIBLE, so the row takes up no space for a missing size. Both
        // branches set visibility because recycled rows keep their old state.
        if (product.getSize() == null || TextUtils.isEmpty(product.getSize())) {
            holder.txt_quantity.setVisibility(View.GONE);
        }else {
            holder.txt_quantity.setVisibility(View.VISIBLE);
            holder.txt_quantity.setText(product.getSize());

        }

        int color = context.getResources().getColor(R.color.review_star_active_color);
        // For a rating above zero, the bar shows a single star and the number appears as text: a
        // rating of 4.5 shows one star and "4.5". The tint is applied only on API 21 and above,
        // where Drawable.setTint exists. INVISIBLE keeps the layout space when there is no rating.
        if (product.getRating() > 0){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.yellow));
            }
            holder.rtbProductRating.setRating(1);
            holder.rtbProductRating.setVisibility(View.VISIBLE);
            holder.txt_reviews.setText("" + product.getRating() + "");
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.divider_bg_color));
            }
            holder.rtbProductRating.setVisibility(View.INVISIBLE);
            holder.txt_reviews.setText("");
        }

        // Accessibility labels follow the current favourite flag and cart count, so screen readers
        // announce the action a tap will take.
        if (productList.get(position1).getIsFavorite()) {
            holder.img_favourite_icon.setContentDescription("Remove from Favourite " + product.getProductName());
        } else {
            holder.img_favourite_icon.setContentDescription("Add to Favourite " + product.getProductName());
        }

        if (productList.get(position1).getInCart() == 0) {
            holder.img_shopping_icon.setContentDescription("Add to Cart " + product.getProductName());
        } else {
            holder.img_shopping_icon.setContentDescription("Remove From Cart " + product.getProductName());
        }
        // An invalid theme colour string makes parseColor throw, and the error is swallowed, so
        // the badge keeps its layout background but still shows.
        if (product.isTopPicks() && showTopPickLAble) {
            try {
                holder.isTop_tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            }catch (Exception ex){}
            holder.isTop_tv.setVisibility(View.VISIBLE);
        }else {
            holder.isTop_tv.setVisibility(View.GONE);
        }

        //AR
        boolean isValidAR = false;
        if (!TextUtils.isEmpty(product.getWebARLink())){
            isValidAR = URLUtil.isValidUrl(product.getWebARLink());
        }
        // The AR icon is hidden on every row, whatever the link check above returns.
        holder.imgAr.setVisibility(View.GONE);

        View.OnClickListener favouriteClickListener;
        // Does nothing offline. Otherwise it shows the progress dialog, flips the favourite state
        // based on the stored flag, and sends one impression event. The local Realm value and the
        // icon change before the server request is sent, so the row updates at once.
        holder.img_favourite_icon.setOnClickListener(favouriteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utility.isNetworkAvailable(context)) {
                    return;
                }
                Utility.showORHideDialog(true, "");
                //-------------TrackingCode: Event Builder
                SingleItemTrackRequest trackRequest = Utility.preSingleItemRequest(context);
                trackRequest.setPageName(pageName);
                trackRequest.setControlType("Image");
                trackRequest.setEventType("Click");
                Product pr = productList.get(position1);
                // The removal branch logs a Firebase event whose value is the price as a double,
                // with a one-item copy of itemJeggings. It then marks the product as not a
                // favourite in Realm and tells the server.
                if (pr.getIsFavorite()) {
                    final Bundle removeJeggings =new Bundle(itemJeggings);
                    removeJeggings.putLong(FirebaseAnalytics.Param.QUANTITY, 1L);

                    Bundle bundleRemove =new Bundle();
                    bundleRemove.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    bundleRemove.putDouble(FirebaseAnalytics.Param.VALUE, product.getPrice() * 1.0);
                    bundleRemove.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{removeJeggings});
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundleRemove);

                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position1).getPid(),false);

                    trackRequest.setEventName("RemoveFavorite");
                    trackRequest.setControllerName("RemoveFavorite");
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, pr.getPid(), false);
                } else {
                    // Adding records the product's category, name, brand, UPC, size, display price
                    // and id under the favourite keys from AppConstants, after the server request
                    // is sent.
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position1).getPid(),true);

                    trackRequest.setEventName("AddToFavorite");
                    trackRequest.setControllerName("AddToFavorite");
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_FAVOURITE, pr.getProductName());
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, pr.getPid(), true);

                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_CAT, pr.getCategory());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_NAME, pr.getProductName());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_BRAND, pr.getBrand());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_UPC, pr.getUpc());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_SIZE, pr.getSize());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_PRICE, pr.getPriceDisplay());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_PD_ID, pr.getProductId()+"");
                }

                //-------------TrackingCode: ItemBuilder
                com.galnevel.impressions.Item trackItem = new com.galnevel.impressions.Item();
                // The impression item is filled from the product at tap time. The page number and
                // keyword come from the adapter fields.
                trackItem.setItemID(productList.get(position1).getPid());
                trackItem.setItemProductId(productList.get(position1).getProductId());
                trackItem.setItemManufacturer(productList.get(position1).getManufacturer());
                trackItem.setItemPopulaity(productList.get(position1).getPopularity());
                trackItem.setItemSKU(productList.get(position1).getSKU());
                trackItem.setItemName(productList.get(position1).getProductName());
                trackItem.setItemCategory(productList.get(position1).getCategory());
                trackItem.setItemPrice(productList.get(position1).getPrice());
                trackItem.setItemBrand(productList.get(position1).getBrand());
                trackItem.setInventory(productList.get(position1).getInventory());
                trackItem.setPageNumber(pageNo);
                trackItem.setKeyWord(keyWord);
                trackItem.setItemUpc(productList.get(position1).getUpc());
                trackItem.setItemSize(productList.get(position1).getSize());
                trackItem.setItemOfferPrice(productList.get(position1).getOfferPrice());
                trackItem.setItemIsTopPick(productList.get(position1).isTopPicks());
                // The deal flag is true for any non-zero dealId: 0 gives false, 7 gives true.
                if (productList.get(position1).getDealId() == 0) {
                    trackItem.setItemInDeal(false);
                } else {
                    trackItem.setItemInDeal(true);
                }
                trackItem.setItemIsBottleLimit(productList.get(position1).isBottleLimitAtRetail());
                trackItem.setItemDealInventory(productList.get(position1).getDealInventory());
                trackItem.setItemReviewAverage(productList.get(position1).getRating());
                trackItem.setItemReviewsCount(productList.get(position1).getReviewCount());
                //-------------TrackingCode: ContentBuilder
                Content content = new Content();
                List<com.galnevel.impressions.Item> trackItems = new ArrayList<>();
                trackItems.add(trackItem);
                content.setItems(trackItems);
                trackRequest.setContent(content);
                //-------------TrackingCode: Section
                trackRequest.setSection(sectionName);
                //-------------TrackingCode: Version name
                trackRequest.setAppVersion(AppConstants.versionName);
                // One request per tap, carrying the page label, control and event type, a single
                // item, the section and the app version.
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(trackRequest);
            }


        });

        // Does nothing offline. A product with no inventory only gets a toast. Otherwise the
        // handler adds the product when its inCart is 0 and removes it when it is non-zero, and
        // sends one impression event either way.
        holder.img_shopping_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utility.isNetworkAvailable(context)) {
                    return;
                }
                if (productList.get(position1).getInventory() > 0) {
                    // Blocks only a new add for a deal product whose deal inventory is used up,
                    // that has no retail bottle limit and is not unlimited. For example, dealId 5,
                    // dealInventory 0, bottle limit false, inCart 0 and unlimited false shows the
                    // already-purchased toast and returns before the dialog appears. Removals skip
                    // this block because inCart is non-zero.
                    if (productList.get(position1).getDealId() > 0 && productList.get(position1).getDealInventory() <= 0 && !productList.get(position1).isBottleLimitAtRetail()) {
                        if (product.getInCart() == 0) {
                                if (!productList.get(position1).isUnLimited()){
                                    Utility.showToast(context.getResources().getString(R.string.already_purchased), context);
                                    return;
                                }
                        }
                    }
                    Utility.customDialogConfig(context);
                    Utility.showORHideDialog(true, "");
                    // cartDetailRequest is replaced on each tap, and pId, cartId and quantity
                    // are set before it is sent.
                    cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setpId(productList.get(position1).getPid());
                    // Requires a saved store-home response that has customer info. If either is
                    // missing, this call throws before any request is sent.
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    // Quantity is always "1", for adds and for removals.
                    cartDetailRequest.setQuantity("1");
                      // Copies the base item bundle with quantity 1. The shared bundle carries
                      // currency, price value and that item for both the add and remove Firebase
                      // events.
                      final Bundle clickBundle =new Bundle(itemJeggings);
                    clickBundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1L);
                    final Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    bundle.putDouble(FirebaseAnalytics.Param.VALUE, productList.get(position1).getPrice() * 1.0);
                    bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{clickBundle});
                    //-------------TrackingCode: Event Builder
                    SingleItemTrackRequest trackRequest = Utility.preSingleItemRequest(context);
                    trackRequest.setPageName(pageName);
                    trackRequest.setControlType("Image");
                    trackRequest.setEventType("Click");
                    //-------------TrackingCode: Item Builder
                    com.galnevel.impressions.Item trackItem = new com.galnevel.impressions.Item();
                    // Tests the product captured at bind time, which is the same object as
                    // productList.get(position1) while the list has not changed.
                    if (product.getInCart() == 0) {
                        inCart = 1;
                        RealmUitlity.updateCartValueInProducts(productList.get(position1).getPid(),1);

                        // A deal id is attached only when adding and only when positive, so
                        // removals and non-deal products send none.
                        if (productList.get(position1).getDealId() > 0) {
                            cartDetailRequest.setDealId(productList.get(position1).getDealId());
                        }

                        //-------------TrackingCode: Event name (pageName+ControllerName)
                        trackRequest.setControllerName("AddToCart");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);

                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);

                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_CART, productList.get(position1).getProductName());
                        Utility.fbEventAddCart(context,productList.get(position1).getProductName(),productList.get(position1).getPrice());
                        // Add-on screens hand the product to productListner with true instead of
                        // calling the backend. The dialog shown above is still open in that case.
                        if (isAddonProducts){
                            productListner.onProductClick(productList.get(position1),true);
                        }else {
                            APICallSingleton.getInstance(context).makeAddProductToCart(context, cartDetailRequest, productList.get(position1).getUpc());
                        }

                        trackRequest.setEventName("AddToCart");
                        //-------------TrackingCode: Item Builder
                        trackItem.setItemCount(1);

                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_CAT, productList.get(position1).getCategory());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_NAME, productList.get(position1).getProductName());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_BRAND, productList.get(position1).getBrand());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_UPC, productList.get(position1).getUpc());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_SIZE, productList.get(position1).getSize());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_PRICE, productList.get(position1).getPriceDisplay());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_PD_ID, productList.get(position1).getProductId()+"");
                    } else {
                        // Removal swaps the icon and sets the Realm cart value to 0 before the
                        // server or listener call, mirroring the add path.
                        inCart = 0;
                        //-------------TrackingCode: Event name (pageName+ControllerName)
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
                        RealmUitlity.updateCartValueInProducts(productList.get(position1).getPid(),0);
                        Utility.addBlueconicScreenName(context, AppConstants.BL_DELETE_CART);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle);
                        trackRequest.setEventName("RemoveCart");
                        //-------------TrackingCode: Event name (pageName+ControllerName)
                        trackRequest.setControllerName("RemoveCart");
                        // The removal item count comes from the product's inCart value, while
                        // adding always reports 1.
                        trackItem.setItemCount(productList.get(position1).getInCart());
                        if (isAddonProducts){
                            productListner.onProductClick(productList.get(position1),false);
                        }else {
                            APICallSingleton.getInstance(context).makeRemoveProductToCart(context, cartDetailRequest, productList.get(position1).getUpc());
                        }
                    }

                    //-------------TrackingCode: Item Builder
                    trackItem.setItemID(productList.get(position1).getPid());
                    trackItem.setItemProductId(productList.get(position1).getProductId());
                    trackItem.setItemManufacturer(productList.get(position1).getManufacturer());
                    trackItem.setItemPopulaity(productList.get(position1).getPopularity());
                    trackItem.setItemSKU(productList.get(position1).getSKU());
                    trackItem.setItemName(productList.get(position1).getProductName());
                    trackItem.setItemCategory(productList.get(position1).getCategory());
                    trackItem.setItemPrice(productList.get(position1).getPrice());
                    trackItem.setItemBrand(productList.get(position1).getBrand());
                    trackItem.setInventory(productList.get(position1).getInventory());
                    trackItem.setPageNumber(pageNo);
                    trackItem.setKeyWord(keyWord);
                    trackItem.setItemUpc(productList.get(position1).getUpc());
                    trackItem.setItemSize(productList.get(position1).getSize());
                    trackItem.setItemOfferPrice(productList.get(position1).getOfferPrice());
                    trackItem.setItemIsTopPick(productList.get(position1).isTopPicks());
                    if (productList.get(position1).getDealId() == 0) {
                        trackItem.setItemInDeal(false);
                    } else {
                        trackItem.setItemInDeal(true);
                    }
                    trackItem.setItemIsBottleLimit(productList.get(position1).isBottleLimitAtRetail());
                    trackItem.setItemDealInventory(productList.get(position1).getDealInventory());
                    trackItem.setItemReviewAverage(productList.get(position1).getRating());
                    trackItem.setItemReviewsCount(productList.get(position1).getReviewCount());
                    //-------------TrackingCode: ContentBuilder
                    Content content = new Content();
                    List<com.galnevel.impressions.Item> trackItems = new ArrayList<>();
                    trackItems.add(trackItem);
                    content.setItems(trackItems);
                    trackRequest.setContent(content);
                    //-------------TrackingCode: Section
                    trackRequest.setSection(sectionName);

                    // Only the cart event sets a content value: the item price turned into text,
                    // so 24.99 becomes "24.99".
                    content.setValue(trackItem.getItemPrice()+"");
                    //-------------TrackingCode: Version name
                    trackRequest.setAppVersion(AppConstants.versionName);
                    LibraryAPICallSingleton.getInstance(context).makeEventTracking(trackRequest);

                } else {
                    // The flag picks the toast text shown when inventory is zero or below.
                    if(AppConstants.ShowInStoreInsteadofOutofStock){
                        Utility.showToast("In-Store Only", context);
                    }else {
                        Utility.showToast("Product out of stock", context);
                    }
                }
            }
        });


        APIInterface apiInterface_AR = APIClient.getClient().create(APIInterface.class);
        ProductCartFavourStatusRequest productCartFavourStatusRequest = new ProductCartFavourStatusRequest();
        productCartFavourStatusRequest.setAppId(AppConstants.APP_ID);
        productCartFavourStatusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        productCartFavourStatusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        productCartFavourStatusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        productCartFavourStatusRequest.setDeviceType("A");
        productCartFavourStatusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        productCartFavourStatusRequest.setPID(productList.get(position1).getPid());

        // Tapping the row opens the product details with image, pid and section. Add-on products
        // also pass add_on_products and true as the third argument of gotoActivity.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("image", product.getProductImg());
                bundle.putInt("product_id", product.getPid());
                bundle.putString("section_name", sectionName);
                if (isAddonProducts){
                    bundle.putBoolean("add_on_products", isAddonProducts);
                    Utility.gotoActivity(context, ProductDetailActivity.class, true, bundle);
                }else {
                    Utility.gotoActivity(context, ProductDetailActivity.class, false, bundle);
                }
            }
        });
        // getOfferType must be non-null here. An empty type hides the offer badge but keeps its
        // space. Any other type loads the offer icon and strikes through the regular price,
        // although the price block below sets the paint flags again.
        if (product.getOfferType().equalsIgnoreCase("")) {
            holder.img_product_status.setVisibility(View.INVISIBLE);
        } else {
            holder.img_product_status.setVisibility(View.VISIBLE);
            holder.txt_regular_price.setPaintFlags(holder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(context).load(product.getOfferIcon()).into(holder.img_product_status);
        }

        holder.txt_regular_price.setVisibility(View.VISIBLE);
        int res = 0;
        if (productList.get(position1).getIsFavorite()) {
            res = R.drawable.favorites_filled_icon;
        } else {
            res = R.drawable.favorites_icon;
        }
        // Cart icon: active when in the cart, empty when in stock, out-of-stock otherwise. Each
        // branch sets an icon because recycled rows keep the previous product's image. The
        // favourite icon chosen above is applied after this.
        if (productList.get(position1).getInCart() > 0) {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
        } else {
            if (productList.get(position1).getInventory() > 0) {
                holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
            }else {
                holder.img_shopping_icon.setImageResource(R.drawable.cart_outofstock);
            }
        }
        holder.img_favourite_icon.setImageResource(res);
        String salePrice = "";
        // A sale shows only when the offer price is non-null, above zero and below the price. With
        // price 30 and offer 25, the regular price is struck and the sale is shown. With offer 30
        // or 0, the paint flags are reset to 0, which also removes any offer strike-through, and
        // the sale is hidden. salePrice is read in both branches, so it holds the offer text even
        // when that view is hidden.
        if (product.getOfferPrice() != null && product.getOfferPrice() > 0 && product.getOfferPrice() < product.getPrice()) {
            holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));
            holder.txt_regular_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
            holder.txt_sale_price.setVisibility(View.VISIBLE);
            salePrice = holder.txt_sale_price.getText().toString();
        } else {
            try{
                holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
                holder.txt_regular_price.setPaintFlags(0);
                holder.txt_sale_price.setVisibility(View.GONE);
                salePrice = holder.txt_sale_price.getText().toString();
            }catch (Exception ex){}
        }

        // In-store-only mode hides the cart icon on every row, overriding the icon picked above.
        if (AppConstants.InStoreOnly) {
            holder.img_shopping_icon.setVisibility(View.GONE);
        } else {
            holder.img_shopping_icon.setVisibility(View.VISIBLE);
        }

        // The deal label is INVISIBLE rather than GONE when there is no title, so rows with and
        // without deals keep the same height.
        if (TextUtils.isEmpty(product.getDealTitle())){
            holder.tv_abc_deals.setVisibility(View.INVISIBLE);
        }else {
            holder.tv_abc_deals.setVisibility(View.VISIBLE);
            holder.tv_abc_deals.setText(product.getDealTitle());
        }

        // Built by string concatenation: name "Gin", sale text " $25", size "750ml" and rating 4.5
        // give "Gin  $25 750ml 4.5 Rating". A null size shows up as the text "null".
        String contentDescriptionRemoveHome = productList.get(position1).getProductName() +" "+ salePrice +" "+ productList.get(position1).getSize() +" "+productList.get(position1).getRating() +" Rating";
        holder.layoutFeatured.setContentDescription(contentDescriptionRemoveHome);

        // Fonts are set on every bind, so recycled views always end up with the app fonts whatever
        // they held before.
        Utility.setFont(context,holder.txt_quantity,null, AppConstants.AppFont_Regular);
        Utility.setFont(context,holder.txt_prod_name,null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context,holder.txt_regular_price,null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context,holder.txt_sale_price,null, AppConstants.AppFont_Semi_Bold);
    }


    /**
     * Scans for the first product with this pid and sets its favourite flag. On a favourites
     * screen, it then removes that row whatever the new value is. The loop breaks right after the
     * removal, so the iterator never moves over the changed list. With no match nothing changes,
     * but every row is still redrawn.
     */
    public void updateProductFavoriteSatus(int pid, boolean isFavorite1) {
        int position = 0;
        for (Product pr : productList) {
            if (pid == pr.getPid()) {
                productList.get(position).setIsFavorite(isFavorite1);
                if (isFavorite)
                    productList.remove(position);
                break;
            }
            position++;
        }
        notifyDataSetChanged();
    }

    /**
     * Same scan as the favourite update: only the first product with this pid gets the new cart
     * count, and a missing pid still triggers a full redraw.
     */
    public void updateProductCartSatus(int pid, int inCart) {
        int position = 0;
        for (Product pr : productList) {
            if (pid == pr.getPid()) {
                productList.get(position).setInCart(inCart);
                break;
            }
            position++;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the product pid as the item id. RecyclerView uses it only when stable ids are
     * enabled on the adapter.
     */
    @Override
    public long getItemId(int index) {
        return productList.get(index).getPid();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Appends the next page of results to the shared list and redraws every row, including rows
     * already shown.
     */
    protected void addMore(List<Product> searchRealmResultsController) {
        this.productList.addAll(searchRealmResultsController);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * ButterKnife fills these fields by id in the constructor. Every id must exist in both
     * featured_row and fragment_search_result_row, because either layout may be inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.txt_prod_name)
        TextView txt_prod_name;
        @BindView(R.id.txt_quantity)
        TextView txt_quantity;
        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;
        @BindView(R.id.txt_sale_price)
        TextView txt_sale_price;
        @BindView(R.id.tv_abc_deals)
        TextView tv_abc_deals;
        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;
        @BindView(R.id.rtbProductRating)
        RatingBar rtbProductRating;
        @BindView(R.id.txt_reviews)
        TextView txt_reviews;
        @BindView(R.id.isTop_tv)
        TextView isTop_tv;
        public ViewHolder(View view) {
            super(view);
            // Binds the annotated fields once per inflated view, so onBindViewHolder can use them
            // directly for every product later shown in this holder.
            ButterKnife.bind(this, view);
        }
    }
}
