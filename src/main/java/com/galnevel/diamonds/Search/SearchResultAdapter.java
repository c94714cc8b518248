/*
 * Binds product rows in a RecyclerView that shows search results, home sections, favourites,
 * view-all pages and cart add-ons. Each bind fills the image, name, prices, size, rating, badges
 * and accessibility text from a Product, and sets click handlers on the favourite icon, the cart
 * icon and the whole row. The icon handlers change the stored product state through RealmUitlity,
 * call APICallSingleton, and send events to Firebase Analytics and to the impressions tracking
 * library. Both icon handlers show a loading dialog, and update() hides it when an observed object
 * notifies this adapter. updateProductFavoriteSatus and updateProductCartSatus change the list
 * from outside and rebind every row.
 */
package com.galnevel.diamonds.Search;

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
import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.APIManager.RetrofitConfig.APIClient;
import com.galnevel.diamonds.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.diamonds.Pojo.FirebaseLogEvents.Item;
import com.galnevel.diamonds.Pojo.FirebaseLogEvents.View_Item_list;
import com.galnevel.diamonds.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.diamonds.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.Product;
import com.galnevel.diamonds.Product.ProductDetailActivity;
import com.galnevel.diamonds.ShoppingCart.CartUpdateListner;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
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
 * Adapter with one view type whose row layout is fixed per instance by isHomeScreen; it also acts
 * as an Observer so that finished API work can close the loading dialog.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> implements Observer {
    /**
     * Backing list for getItemCount and every position lookup; the constructor replaces the
     * initial empty list, so removals, flag changes and addMore act on the caller's list object.
     */
    RealmList<Product> productList = new RealmList<>();
    Activity context;
    /**
     * Picks the featured_row layout in onCreateViewHolder and, with sectionName, decides whether
     * pageName becomes "Home".
     */
    boolean isHomeScreen = false;
    /**
     * Marks a favourites list: pageName becomes "Favourites", and un-favouriting through
     * updateProductFavoriteSatus removes the product from the list.
     */
    boolean isFavorite = false;
    /**
     * Replaced by a new request on each cart click, so it only ever holds the request of the
     * latest cart click.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Set to 1 when a cart click adds a product and to 0 when it removes one.
     */
    int inCart = 0;
    private FirebaseAnalytics mFirebaseAnalytics;
    private CartUpdateListner favListener, cartListener;
    /**
     * A top-pick label is shown only when this flag and product.isTopPicks() are both true.
     */
    private boolean showTopPickLAble;
    View_Item_list item_list = new View_Item_list();
    List<Item> items = new ArrayList<>();
    /**
     * pageNo and keyWord are copied into every tracked item; a non-empty keyWord also makes
     * pageName "Search" unless the Home branch matches first.
     */
    int pageNo;
    String keyWord;
    /**
     * One field shared by all rows: each bind overwrites it, and the click handlers read whatever
     * value it holds at the moment of the click.
     */
    String pageName = "";
    /**
     * Set only by the longer constructor; cart clicks call it instead of the cart API when
     * isAddonProducts is true.
     */
    private CartUpdateListner productListner;
    /**
     * With the shorter constructor this stays false and addOnTitle stays null, so cart clicks
     * always go through APICallSingleton and pageName never becomes "Cart".
     */
    boolean isAddonProducts;
    String addOnTitle;
    boolean isViewAll;
    /**
     * contains("Suggested") is called on this during binding, so it must be non-null whenever the
     * pageName checks reach it.
     */
    String sectionName;

    /**
     * Full constructor for add-on lists. It prepares the shared dialog through
     * Utility.customDialogConfig before any click can show it, and it is the only constructor that
     * sets productListner, isAddonProducts and addOnTitle.
     */
    public SearchResultAdapter(Activity context, RealmList<Product> productList,
                               boolean isHomeScreen, boolean isFavorite,
                               boolean showTopPickLAble,
                               String keyWord, int pageNo,
                               boolean isViewAll, boolean isAddonProducts, String addOnTitle, CartUpdateListner productListner, String sectionName) {
        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        this.productListner = productListner;
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        this.pageNo = pageNo;
        this.keyWord = keyWord;
        this.isViewAll = isViewAll;
        this.isAddonProducts = isAddonProducts;
        this.addOnTitle = addOnTitle;
        this.sectionName = sectionName;

    }

    /**
     * Shorter constructor for lists without add-ons; productListner stays null, and cart changes
     * are sent to the API directly.
     */
    public SearchResultAdapter(Activity context, RealmList<Product> productList,
                               boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble, String keyWord, int pageNo, boolean isViewAll, String sectionName) {
        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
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
     * Observer callback that hides the loading dialog shown by the icon handlers. It moves to the
     * UI thread through runOnUiThread, so context must be an AppCompatActivity; any exception from
     * the dialog call is printed and dropped.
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

    /**
     * Every row uses the same layout, chosen once per adapter; both layouts must contain all ids
     * in ViewHolder, because ButterKnife binds them in the ViewHolder constructor.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutRow;
        if (isHomeScreen) {
            layoutRow = R.layout.featured_row;
        } else {
            layoutRow = R.layout.fragment_search_result_row;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRow, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Pins the custom tab intent to the Chrome package before launching the uri, so the tab opens
     * in that browser and not in the user's default choice.
     */
    public static void openCustomTab(
            Activity activity,
            CustomTabsIntent customTabsIntent,
            Uri uri) {
        String PACKAGE_NAME = "com.android.chrome";
        String packageName = PACKAGE_NAME;
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    /**
     * Fills one recycled row. Every visibility, colour and paint flag is set in both branches of
     * its check, so a recycled view never keeps state from another product. The three click
     * listeners capture the product and the position as they are at bind time.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Product product = productList.get(position);
        // Base Firebase item bundle holding SKU and name; each icon handler copies it and adds
        // quantity 1 before putting it into its event bundle.
        final Bundle itemJeggings = new Bundle();
        product.getProductImg();
        Glide.with(holder.img_product.getContext()).load(product.getProductImg())
                .into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());
        holder.txt_regular_price.setText(product.getPriceDisplay());
        // The leading space separates the sale price from the regular price, and the same text is
        // later reused in the row's content description.
        holder.txt_sale_price.setText(" " + product.getOfferPriceDisplay());

        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());


        // The first matching branch wins. Example: a home list with sectionName "Suggested picks",
        // empty keyWord, not favourites, not view-all and null addOnTitle skips "Home" and ends at
        // "PartyPlanner"; the same list without "Suggested" gets "Home".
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


        // Size text is shown only when non-empty; otherwise it is GONE, so it takes no space in
        // the row.
        if (product.getSize() != null && !TextUtils.isEmpty(product.getSize())) {
            holder.txt_quantity.setText(product.getSize());
            holder.txt_quantity.setVisibility(View.VISIBLE);
        } else {
            holder.txt_quantity.setVisibility(View.GONE);
        }

        int favoriteIcon;


        // The bar always shows a single filled star as an icon, and the numeric rating goes into
        // txt_reviews; for example, 4.5 shows one star plus "4.5". The tint is applied only on API
        // 21 and up. A rating of 0 or less hides the bar with INVISIBLE, which keeps its space,
        // and clears the text.
        int starColor = context.getResources().getColor(R.color.review_star_active_color);
        if (product.getRating() > 0.0f) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.yellow));
            }
            holder.rtbProductRating.setRating(1.0f);
            holder.rtbProductRating.setVisibility(View.VISIBLE);
            holder.txt_reviews.setText(product.getRating() + "");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.divider_bg_color));
            }
            holder.rtbProductRating.setVisibility(View.INVISIBLE);
            holder.txt_reviews.setText("");
        }


        // Content descriptions tell screen readers what a tap will do, based on the current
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

        // If AppConstants.themeColor cannot be parsed, the error is ignored and the label keeps
        // its previous background, but it is still shown.
        if (product.isTopPicks() && showTopPickLAble) {
            try {
                holder.isTop_tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception ex) {
            }
            holder.isTop_tv.setVisibility(View.VISIBLE);
        } else {
            holder.isTop_tv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(product.getWebARLink())) {
            URLUtil.isValidUrl(product.getWebARLink());
        }
        // The AR icon is hidden on every row, whatever the link check above returns.
        holder.imgAr.setVisibility(View.GONE);

        // Toggles the favourite state. Offline, it returns before showing the dialog; otherwise
        // the dialog stays up until update() hides it. The icon and the stored Realm value change
        // at once, before the API request is sent.
        holder.img_favourite_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SingleItemTrackRequest trackRequest;
                if (!Utility.isNetworkAvailable(context))
                    return;

                Utility.showORHideDialog(true, "");
                trackRequest = Utility.preSingleItemRequest(context);
                trackRequest.setPageName(pageName);
                trackRequest.setControlType("Image");
                trackRequest.setEventType("Click");

                final Product clickedProduct = productList.get(position);
                // Removal branch: logs a Firebase event whose value is price × 1 (price 20.0 gives
                // 20.0), shows the empty heart, and stores and sends false.
                if (clickedProduct.getIsFavorite()) {
                    Bundle favoritejeggings = new Bundle(itemJeggings);
                    favoritejeggings.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

                    final Bundle jeggings1 = new Bundle();
                    jeggings1.putString(FirebaseAnalytics.Param.CURRENCY, "USD");

                    jeggings1.putDouble(FirebaseAnalytics.Param.VALUE, 1 * product.getPrice());
                    jeggings1.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{favoritejeggings});
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, jeggings1);
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), false);
                    trackRequest.setEventName("RemoveFavorite");
                    trackRequest.setControllerName("RemoveFavorite");
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, clickedProduct.getPid(), false);

                } else {
                    // Adding branch: shows the filled heart, stores and sends true, and records
                    // the product's category, name, brand, UPC, size, price and id as profile
                    // properties through Utility.
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), true);
                    trackRequest.setEventName("AddToFavorite");
                    trackRequest.setControllerName("AddToFavorite");
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_FAVOURITE, clickedProduct.getProductName());
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, clickedProduct.getPid(), true);


                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_CAT, clickedProduct.getCategory());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_NAME, clickedProduct.getProductName());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_BRAND, clickedProduct.getBrand());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_UPC, clickedProduct.getUpc());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_SIZE, clickedProduct.getSize());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_PRICE, clickedProduct.getPriceDisplay());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_PD_ID, clickedProduct.getProductId() + "");
                }
                // Builds the impressions record for both branches from the current list entry. A
                // product counts as in a deal whenever its dealId is not 0. The record is sent as
                // the only item of the content, together with section and app version.
                com.galnevel.impressions.Item itemAnalytics = new com.galnevel.impressions.Item();
                itemAnalytics.setItemID(productList.get(position).getPid());
                itemAnalytics.setItemProductId(productList.get(position).getProductId());
                itemAnalytics.setItemManufacturer(productList.get(position).getManufacturer());
                itemAnalytics.setItemPopulaity(productList.get(position).getPopularity());
                itemAnalytics.setItemSKU(productList.get(position).getSKU());
                itemAnalytics.setItemName(productList.get(position).getProductName());
                itemAnalytics.setItemCategory(productList.get(position).getCategory());
                itemAnalytics.setItemPrice(productList.get(position).getPrice());
                itemAnalytics.setItemBrand(productList.get(position).getBrand());
                itemAnalytics.setInventory(productList.get(position).getInventory());
                itemAnalytics.setPageNumber(pageNo);
                itemAnalytics.setKeyWord(keyWord);
                itemAnalytics.setItemUpc(productList.get(position).getUpc());
                itemAnalytics.setItemSize(productList.get(position).getSize());
                itemAnalytics.setItemOfferPrice(productList.get(position).getOfferPrice());
                itemAnalytics.setItemIsTopPick(productList.get(position).isTopPicks());
                if (productList.get(position).getDealId() == 0) {
                    itemAnalytics.setItemInDeal(false);
                } else {
                    itemAnalytics.setItemInDeal(true);
                }
                itemAnalytics.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                itemAnalytics.setItemDealInventory(productList.get(position).getDealInventory());
                itemAnalytics.setItemReviewAverage(productList.get(position).getRating());
                itemAnalytics.setItemReviewsCount(productList.get(position).getReviewCount());


                Content content = new Content();
                List<com.galnevel.impressions.Item> items = new ArrayList<>();
                items.add(itemAnalytics);
                content.setItems(items);
                trackRequest.setContent(content);
                trackRequest.setSection(sectionName);
                trackRequest.setAppVersion(AppConstants.versionName);
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(trackRequest);


            }
        });

        // Adds or removes the product from the cart. Offline, it does nothing; with inventory of 0
        // or less, only a toast is shown.
        holder.img_shopping_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utility.isNetworkAvailable(context)) {
                    return;
                }


                if (productList.get(position).getInventory() > 0) {
                    // Stops a fresh add of a deal product whose deal stock is used up, unless it
                    // is bottle-limited or unlimited. Example: dealId 7, dealInventory 0, inCart
                    // 0, not bottle-limited, not unlimited gives the "already purchased" toast,
                    // and no dialog is shown.
                    if (productList.get(position).getDealId() > 0 && productList.get(position).getDealInventory() <= 0 &&
                            !productList.get(position).isBottleLimitAtRetail() && product.getInCart() == 0 && !productList.get(position).isUnLimited()) {
                        Utility.showToast(context.getResources().getString(R.string.already_purchased), context);
                        return;
                    }
                    // The dialog is configured again for this context before showing it, so it
                    // belongs to the current activity.
                    Utility.customDialogConfig(context);
                    Utility.showORHideDialog(true, "");
                    // The cart id comes from the saved store home response, so that response and
                    // its customer info must already be stored. Quantity is always "1".
                    cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setpId(productList.get(position).getPid());
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    cartDetailRequest.setQuantity("1");
                    Bundle shoppingjeggings = new Bundle(itemJeggings);
                    shoppingjeggings.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

                    final Bundle jeggings1 = new Bundle();
                    jeggings1.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    jeggings1.putDouble(FirebaseAnalytics.Param.VALUE, 1 * productList.get(position).getPrice());
                    jeggings1.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{shoppingjeggings});
                    final SingleItemTrackRequest trackRequest;
                    trackRequest = Utility.preSingleItemRequest(context);
                    trackRequest.setPageName(pageName);
                    trackRequest.setControlType("Image");
                    trackRequest.setEventType("Click");
                    final com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                    // Chooses add or remove from the bound product's inCart value: 0 means add,
                    // and anything else means remove.
                    if (product.getInCart() == 0) {
                        inCart = 1;
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 1);
                        // A deal id is attached only for deal products, 0 is never sent.
                        // cartDetailRequest is created anew on each click.
                        if (productList.get(position).getDealId() > 0) {
                            cartDetailRequest.setDealId(productList.get(position).getDealId());
                        }
                        trackRequest.setControllerName("AddToCart");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, jeggings1);
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_CART, productList.get(position).getProductName());
                        Utility.fbEventAddCart(context, productList.get(position).getProductName(), productList.get(position).getPrice());
                        // For add-on lists the listener takes over the cart change and no cart API
                        // call is made here; the same routing applies on removal.
                        if (isAddonProducts) {
                            productListner.onProductClick(productList.get(position), true);
                        } else {
                            APICallSingleton.getInstance(context).makeAddProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                        }
                        trackRequest.setEventName("AddToCart");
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
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, jeggings1);
                        trackRequest.setEventName("RemoveCart");
                        trackRequest.setControllerName("RemoveCart");
                        item.setItemCount(productList.get(position).getInCart());
                        if (isAddonProducts) {
                            productListner.onProductClick(productList.get(position), false);
                        } else {
                            APICallSingleton.getInstance(context).makeRemoveProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                        }

                    }


                    // The same product fields as in the favourite handler; the item count was set
                    // above, 1 for add and the current inCart value for remove.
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
                    // The content value is the item price as text, for example 12.99 becomes
                    // "12.99".
                    content.setValue(item.getItemPrice() + "");

                    trackRequest.setAppVersion(AppConstants.versionName);
                    LibraryAPICallSingleton.getInstance(context).makeEventTracking(trackRequest);

                } else {
                    // The out-of-stock message depends on an app-wide flag: "In-Store Only" or
                    // "Product out of stock".
                    if (AppConstants.ShowInStoreInsteadofOutofStock) {
                        Utility.showToast("In-Store Only", context);
                    } else {
                        Utility.showToast("Product out of stock", context);
                    }
                }

            }
        });

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        ProductCartFavourStatusRequest statusRequest = new ProductCartFavourStatusRequest();
        statusRequest.setAppId(10727);
        statusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        statusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        statusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        statusRequest.setDeviceType("A");
        statusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        statusRequest.setPID(productList.get(position).getPid());
        // A row tap opens ProductDetailActivity with image, product_id and section_name. Add-on
        // lists also pass add_on_products and true as the third gotoActivity argument; other lists
        // pass false.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("image", product.getProductImg());
                b.putInt("product_id", product.getPid());
                b.putString("section_name", sectionName);
                if (isAddonProducts) {
                    b.putBoolean("add_on_products", isAddonProducts);
                    Utility.gotoActivity(context, ProductDetailActivity.class, true, b);
                } else {
                    Utility.gotoActivity(context, ProductDetailActivity.class, false, b);
                }
            }
        });

        // getOfferType() must be non-null here. An empty offer type hides the badge; any other
        // value shows the offer icon and strikes the regular price, which the price block below
        // then sets again.
        if (product.getOfferType().equalsIgnoreCase("")) {
            holder.img_product_status.setVisibility(View.INVISIBLE);
        } else {
            holder.img_product_status.setVisibility(View.VISIBLE);
            holder.txt_regular_price.setPaintFlags(holder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(context).load(product.getOfferIcon()).into(holder.img_product_status);
        }
        holder.txt_regular_price.setVisibility(View.VISIBLE);
        // The cart icon has three states: active when inCart > 0, empty when in stock, and
        // out-of-stock otherwise.
        if (productList.get(position).getIsFavorite()) {
            favoriteIcon = R.drawable.favorites_filled_icon;
        } else {
            favoriteIcon = R.drawable.favorites_icon;
        }
        if (productList.get(position).getInCart() > 0) {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
        } else if (productList.get(position).getInventory() > 0) {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
        } else {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_outofstock);
        }
        holder.img_favourite_icon.setImageResource(favoriteIcon);
        String dupOfferPriceString = "";
        // A sale price is shown only when the offer is positive and below the price. Example:
        // price 20, offer 15 gives a grey, struck regular price and a visible sale price; offer 20
        // or null gives a plain regular price and hides the sale price. setPaintFlags replaces all
        // flags, so 0 also clears the strike set for an offer badge.
        if (product.getOfferPrice() != null && product.getOfferPrice() > 0 &&
                product.getOfferPrice() < product.getPrice()) {
            holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));
            holder.txt_regular_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
            holder.txt_sale_price.setVisibility(View.VISIBLE);
            // In both branches this keeps the sale-price text, including its leading space, for
            // the content description.
            dupOfferPriceString = holder.txt_sale_price.getText().toString();
        } else {
            try {
                holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
                holder.txt_regular_price.setPaintFlags(0);
                holder.txt_sale_price.setVisibility(View.GONE);
                dupOfferPriceString = holder.txt_sale_price.getText().toString();
            } catch (Exception exception) {
                //do nothing
            }

        }

        // An app-wide in-store-only mode hides the cart icon on every row.
        if (AppConstants.InStoreOnly) {
            holder.img_shopping_icon.setVisibility(View.GONE);
        } else {
            holder.img_shopping_icon.setVisibility(View.VISIBLE);
        }

        // INVISIBLE keeps the deal label's space, so rows with and without deals line up.
        if (TextUtils.isEmpty(product.getDealTitle())) {
            holder.tv_abc_deals.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_abc_deals.setVisibility(View.VISIBLE);
            holder.tv_abc_deals.setText(product.getDealTitle());
        }


        // One spoken description for the whole row, for example "Name  15.00 750ml 4.5 Rating";
        // the double space comes from the sale text's leading space.
        String CDS = product.getProductName() + " " + dupOfferPriceString + " " + product.getSize() + " " + product.getRating() + " Rating";
        holder.layoutFeatured.setContentDescription(CDS);

        // Fonts are applied on every bind, so recycled views always use the app fonts.
        com.galnevel.diamonds.Utility.Utility.setFont(context, holder.txt_quantity, null, AppConstants.AppFont_Regular);
        com.galnevel.diamonds.Utility.Utility.setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        com.galnevel.diamonds.Utility.Utility.setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
        com.galnevel.diamonds.Utility.Utility.setFont(context, holder.txt_sale_price, null, AppConstants.AppFont_Semi_Bold);

    }

    /**
     * Finds the first product with matching pid by a linear scan, with pos tracking the index. In
     * a favourites list the match is then removed, and break stops the loop right after the
     * removal. With no match, the rows are only refreshed.
     */
    public void updateProductFavoriteSatus(int proId, boolean favStatus) {
        int pos = 0;
        for (Product product : productList) {
            if (proId == product.getPid()) {
                productList.get(pos).setIsFavorite(favStatus);
                if (isFavorite)
                    productList.remove(pos);
                break;
            }
            pos += 1;
        }
        notifyDataSetChanged();
    }

    /**
     * Same scan as above, but it stores the given value as the product's inCart; favStatus here
     * holds the cart value.
     */
    public void updateProductCartSatus(int proId, int favStatus) {

        int pos = 0;
        for (Product product : productList) {
            if (proId == product.getPid()) {
                productList.get(pos).setInCart(favStatus);
                break;
            }
            pos += 1;
        }
        notifyDataSetChanged();
    }

    /**
     * Row id is the product's pid, which must be non-null for this unboxing.
     */
    @Override
    public long getItemId(int position) {
        return productList.get(position).getPid().intValue();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Appends another page of products and rebinds every row.
     */
    protected void addMore(List<Product> productsList) {
        productList.addAll(productsList);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);


    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;
        @BindView(R.id.txt_sale_price)
        TextView txt_sale_price;
        @BindView(R.id.txt_quantity)
        TextView txt_quantity;
        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;
        @BindView(R.id.isTop_tv)
        TextView isTop_tv;
        @BindView(R.id.tv_abc_deals)
        TextView tv_abc_deals;
        @BindView(R.id.img_ar)
        ImageView imgAr;
        @BindView(R.id.rtbProductRating)
        RatingBar rtbProductRating;
        @BindView(R.id.txt_reviews)
        TextView txt_reviews;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
