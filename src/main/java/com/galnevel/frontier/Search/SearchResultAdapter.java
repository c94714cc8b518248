/*
 * Binds a RealmList of products to RecyclerView rows that show image, name, prices, size, rating,
 * deal and top-pick labels. Taps on a row's favourite and cart icons become local Realm updates,
 * server requests and analytics events. onBindViewHolder fills each row, works out a page name
 * from the screen flags given at construction, and installs click listeners that read the product
 * at the bound position when tapped. updateProductFavoriteSatus, updateProductCartSatus and
 * addMore change the shared list and redraw every row, while update, called as an Observer, hides
 * the progress dialog that the click handlers show. The pageName, cartDetailRequest and inCart
 * fields are shared by all rows and rewritten by each bind or click.
 */
package com.galnevel.frontier.Search;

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
import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.APIManager.RetrofitConfig.APIClient;
import com.galnevel.frontier.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.frontier.Pojo.FirebaseLogEvents.Item;
import com.galnevel.frontier.Pojo.FirebaseLogEvents.View_Item_list;
import com.galnevel.frontier.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.frontier.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.frontier.Pojo.Response.ProductSearch.Product;
import com.galnevel.frontier.Product.ProductDetailActivity;
import com.galnevel.frontier.ShoppingCart.CartUpdateListner;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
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

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> implements Observer {
    /**
     * The list the rows are drawn from; each constructor replaces this empty default with the
     * caller's own list object, so changes made here through the update and addMore methods act on
     * that same list.
     */
    RealmList<Product> productList = new RealmList<>();
    Activity context;
    private CartUpdateListner favListener, cartListener;
    private boolean showTopPickLAble;
    /**
     * Screen flags from the constructor; together with keyWord, isViewAll, addOnTitle and
     * sectionName they choose the layout and the page name sent with tracking events.
     */
    boolean isHomeScreen = false, isFavorite = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Rebuilt on every cart-icon click, so each add or remove request starts with no values left
     * over from an earlier click.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();//declare Common object
    /**
     * inCart records the last cart action (1 for add, 0 for remove); pageNo is copied into every
     * tracking item.
     */
    int inCart = 0, pageNo;
    /**
     * pageName is recomputed on every bind and read later by the click handlers when they build
     * tracking requests.
     */
    String pageName = "", keyWord, sectionName, addOnTitle;
    View_Item_list item_list = new View_Item_list();
    boolean isViewAll, isAddonProducts;
    List<Item> items = new ArrayList<>();
    /**
     * Receives add and remove actions in add-on mode instead of the cart API; only the second
     * constructor sets it.
     */
    private CartUpdateListner productListner;

    /**
     * Constructor for screens without add-on products: isAddonProducts stays false and addOnTitle
     * stays null, so rows bound through it never reach the "Cart" page name or the add-on listener
     * path.
     */
    public SearchResultAdapter(Activity context, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble, String keyWord, int pageNo, boolean isViewAll, String sectionName) {
        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        // Prepares the shared progress dialog for this activity before any click handler shows it.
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
     * Constructor for add-on product lists: listener2 receives cart toggles when isAddonList is
     * true, and a non-null addOnTitle makes the page name "Cart" unless an earlier branch matches.
     */
    public SearchResultAdapter(Activity context, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble, String keyWord, int pageNo, boolean isViewAll, boolean isAddonList,String addOnTitle, CartUpdateListner listener2,String sectionName) {
        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        this.productListner=listener2;
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.pageNo = pageNo;
        this.keyWord = keyWord;
        this.isViewAll = isViewAll;
        this.isAddonProducts = isAddonList;
        this.addOnTitle=addOnTitle;
        this.sectionName=sectionName;
    }

    /**
     * Observer callback that hides the progress dialog; it posts to the UI thread because
     * notifications may arrive on another thread, so context must be an AppCompatActivity or the
     * cast throws.
     */
    @Override
    public void update(Observable o, Object arg) {
        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any error while hiding the dialog is printed and swallowed, so a failed dismiss
                // cannot crash the notifying thread.
                try {
                    Utility.showORHideDialog(false, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public SearchResultAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Home screen rows use the featured layout and every other screen uses the search row;
        // both layouts must hold every id bound by ViewHolder.
        int layout = isHomeScreen ? R.layout.featured_row : R.layout.fragment_search_result_row;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new SearchResultAdapter.ViewHolder(view);
    }

    /**
     * Pins the Custom Tab to the Chrome package before launching, so the URL opens in Chrome
     * rather than in whatever browser the system would pick.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(activity, uri);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) { // setting data
        // The product captured here is used by the image, text and layout-click code, while the
        // click handlers read productList.get(position) again when tapped.
        final Product product = productList.get(position);
        // Base analytics parameters (SKU and name) that the favourite and cart handlers copy into
        // their item bundles.
        Bundle bundle = new Bundle();
        String itemImgUrl = product.getProductImg();
        Glide.with(holder.img_product.getContext()).load(product.getProductImg()).into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());
        holder.txt_regular_price.setText(product.getPriceDisplay());
        // The leading space is kept in the sale text, so it also shows up in the content
        // description built from this view below.
        holder.txt_sale_price.setText(" " + product.getOfferPriceDisplay());
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());

        // Branches are tested in order and the first match wins. Example: isHomeScreen true,
        // sectionName "Suggested Picks", empty keyWord, not favourite, not view-all, null
        // addOnTitle goes to "PartyPlanner". sectionName must be non-null whenever a contains
        // check is reached.
        if (isHomeScreen && !sectionName.contains("Suggested")) {
            pageName = "Home";

        } else if (!TextUtils.isEmpty(keyWord)) {
            pageName = "Search";

        } else if (isFavorite) {
            pageName = "Favourites";


        } else if (isViewAll) {
            pageName = "ViewAll";
        } else if (addOnTitle!=null) {
           pageName = "Cart";
        } else if (sectionName.contains("Suggested")) {
            pageName = "PartyPlanner";
        }else {
            pageName = "Category";

        }
        // An empty or missing size hides the quantity text. A size shows it again, so a recycled
        // row does not stay hidden.
        if (product.getSize() == null || TextUtils.isEmpty(product.getSize())) {
            holder.txt_quantity.setVisibility(View.GONE);
        } else {
            holder.txt_quantity.setVisibility(View.VISIBLE);
            holder.txt_quantity.setText(product.getSize());
        }
        // Loaded but not read by the code below.
        int inactive = context.getResources().getColor(R.color.review_star_active_color);
        // A positive rating shows one filled star next to the numeric value; for example a rating
        // of 4.5 gives one yellow star and the text "4.5". Zero or less hides the bar but keeps
        // its space.
        if (product.getRating() > 0.0f) {
            // Drawable.setTint exists only from Lollipop, so older devices keep the bar's default
            // colour.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.yellow));
            }
            holder.rtbProductRating.setRating((float) 1);
            holder.rtbProductRating.setVisibility(View.VISIBLE);
            holder.txt_reviews.setText("" + product.getRating());
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.divider_bg_color));
            }
            holder.rtbProductRating.setVisibility(View.INVISIBLE);
            holder.txt_reviews.setText("");
        }
        // The accessibility labels describe the action a tap will perform, so they flip with the
        // current favourite and cart state.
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
        // The top-pick label shows only when the product is a top pick and the screen allows the
        // label.
        if (product.isTopPicks() && showTopPickLAble) {
            // A theme colour string that Color.parseColor rejects throws; the exception is ignored
            // and the label is still shown with its existing background.
            try {
                holder.isTop_tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception e) {

            }
            holder.isTop_tv.setVisibility(View.VISIBLE);
        } else
            holder.isTop_tv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(product.getWebARLink())) {
            URLUtil.isValidUrl(product.getWebARLink());
        }
        // The AR icon is hidden on every row whatever the product's AR link.
        holder.imgAr.setVisibility(View.GONE);

        // Favourite toggle: flips the icon, stores the new flag in Realm, sends it to the server
        // and sends a tracking event for the tapped product.
        holder.img_favourite_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // With no network the tap does nothing at all: no icon change, no Realm write and
                // no request.
                if (!Utility.isNetworkAvailable(context)) {
                    return;
                }

                // Shows the shared progress dialog; update hides it when this adapter is notified.
                Utility.showORHideDialog(true, "");
                final SingleItemTrackRequest trackRequest = Utility.preSingleItemRequest(context);
                trackRequest.setPageName(pageName);
                trackRequest.setControlType("Image");
                trackRequest.setEventType("Click");
                final Product productData = productList.get(position);
                // The choice follows the stored favourite flag: a favourite product is removed and
                // any other one is added.
                if (productData.getIsFavorite()) {
                    // Copies the row's SKU and name bundle and adds a quantity of 1, so the base
                    // bundle is left unchanged for later clicks.
                    Bundle paramsBundle = new Bundle(bundle);
                    paramsBundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                    final Bundle wishListBundle = new Bundle();
                    wishListBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    wishListBundle.putDouble(FirebaseAnalytics.Param.VALUE, 1f * product.getPrice());
                    wishListBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{
                            paramsBundle
                    });
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, wishListBundle);
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), false);
                    trackRequest.setEventName("RemoveFavorite");
                    trackRequest.setControllerName("RemoveFavorite");
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, productData.getPid(), false);
                } else {
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), true);
                    trackRequest.setEventName("AddToFavorite");
                    trackRequest.setControllerName("AddToFavorite");
                    // On add, the product's name, category, brand, UPC, size, price and id are
                    // stored as BlueConic profile values.
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_FAVOURITE, productData.getProductName());
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, productData.getPid(), true);
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_CAT, productData.getCategory());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_NAME, productData.getProductName());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_BRAND, productData.getBrand());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_UPC, productData.getUpc());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_SIZE, productData.getSize());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_PRICE, productData.getPriceDisplay());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_PD_ID, "" + productData.getProductId());
                }

                // Builds one tracking item from the product's current fields, plus the page number
                // and keyword of this list.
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
                // A deal id of 0 means no deal; any other value marks the item as in a deal.
                if (productList.get(position).getDealId() == 0)
                    item.setItemInDeal(false);
                else
                    item.setItemInDeal(true);

                item.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                item.setItemDealInventory(productList.get(position).getDealInventory());

                item.setItemReviewAverage(productList.get(position).getRating());
                item.setItemReviewsCount(productList.get(position).getReviewCount());


                Content content = new Content();
                List<com.galnevel.impressions.Item> items = new ArrayList<>();
                items.add(item);
                content.setItems(items);
                trackRequest.setContent(content);
                // Section and app version go on the request with the single item before it is
                // sent.
                trackRequest.setSection(sectionName);
                trackRequest.setAppVersion(AppConstants.versionName);
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(trackRequest);
            }
        });


        // Cart toggle: adds or removes one unit of the tapped product, updates Realm and the icon,
        // sends the cart request or passes the action to the add-on listener, and sends a tracking
        // event.
        holder.img_shopping_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (!Utility.isNetworkAvailable(context)) {
                    return;
                }
                // Only products with inventory above 0 can be toggled; otherwise a toast explains
                // why and nothing else changes.
                if (productList.get(position).getInventory() > 0) {

                    // Blocks adding a deal product whose deal stock is used up, unless it is
                    // bottle-limited, already in the cart or unlimited. Example: dealId 7,
                    // dealInventory 0, not bottle-limited, inCart 0, not unlimited shows the toast
                    // and stops.
                    if (productList.get(position).getDealId() > 0 && productList.get(position).getDealInventory() <= 0 && !productList.get(position).isBottleLimitAtRetail() && product.getInCart() == 0 && !productList.get(position).isUnLimited()) {
                        Utility.showToast(context.getResources().getString(R.string.already_purchased), context);
                        return;
                    }

                    // The dialog is configured again here before showing it, so it is bound to
                    // this activity at tap time.
                    Utility.customDialogConfig(context);
                    Utility.showORHideDialog(true, "");
                    cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setpId(productList.get(position).getPid());
                    // The cart id comes from the saved store home response, so that response and
                    // its customer info must already be stored.
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    // Every tap adds or removes exactly one unit.
                    cartDetailRequest.setQuantity("1");
                    final Bundle paramsBundle = new Bundle(bundle);
                    paramsBundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);// Set the quantity here
                    final Bundle addToCartBundle = new Bundle();
                    addToCartBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    addToCartBundle.putDouble(FirebaseAnalytics.Param.VALUE, 1f * productList.get(position).getPrice());
                    addToCartBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{
                            paramsBundle
                    });


                    final SingleItemTrackRequest trackRequest = Utility.preSingleItemRequest(context);
                    trackRequest.setPageName(pageName);
                    trackRequest.setControlType("Image");
                    trackRequest.setEventType("Click");
                    com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                    // Whether to add or remove follows the inCart value of the product captured at
                    // bind time: 0 means add, anything else means remove.
                    if (product.getInCart() == 0) {
                        inCart = 1;
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 1);
                        // The deal id goes on the request object only when the product has a deal;
                        // the object is made anew on each click, so no earlier deal id stays on
                        // it.
                        if(productList.get(position).getDealId()>0) {
                            cartDetailRequest.setDealId(productList.get(position).getDealId());
                        }
                        trackRequest.setControllerName("AddToCart");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, addToCartBundle);
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_CART, productList.get(position).getProductName());
                        Utility.fbEventAddCart(context,productList.get(position).getProductName(),productList.get(position).getPrice());
                        // Add-on lists hand the product to the listener instead of calling the
                        // cart API; the listener must then be set, which only the second
                        // constructor does.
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
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_PD_ID, "" + productList.get(position).getProductId());


                    } else {
                        // The remove path uses the same request fields as add (pid, cart id,
                        // quantity 1) but never sets a deal id.
                        inCart = 0;
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 0);
                        Utility.addBlueconicScreenName(context, AppConstants.BL_DELETE_CART);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, addToCartBundle);
                        trackRequest.setEventName("RemoveCart");
                        trackRequest.setControllerName("RemoveCart");
                        // For removal the tracked count is read from the list entry's getInCart
                        // rather than fixed at 1.
                        item.setItemCount(productList.get(position).getInCart());
                        if (isAddonProducts) {
                            productListner.onProductClick(productList.get(position), false);
                        } else {
                            APICallSingleton.getInstance(context).makeRemoveProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                        }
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

                    // Same tracking item and content as the favourite handler, with the item price
                    // also set as the content value.
                    Content content = new Content();
                    List<com.galnevel.impressions.Item> items = new ArrayList<>();
                    items.add(item);
                    content.setItems(items);
                    trackRequest.setContent(content);
                    trackRequest.setSection(sectionName);
                    // Set after setContent; this works because the request keeps the same Content
                    // object, not a copy.
                    content.setValue(""+item.getItemPrice());
                    trackRequest.setAppVersion(AppConstants.versionName);
                    LibraryAPICallSingleton.getInstance(context).makeEventTracking(trackRequest);
                } else {
                    // Out-of-stock taps only show a message;
                    // AppConstants.ShowInStoreInsteadofOutofStock chooses which text.
                    if (AppConstants.ShowInStoreInsteadofOutofStock)
                        Utility.showToast("In-Store Only", context);
                    else
                        Utility.showToast("Product out of stock", context);
                }
            }

        });
        // Per bind, builds a status request for this product's pid from the stored app, session,
        // store, user and device values.
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);//make retrofit object
        final ProductCartFavourStatusRequest productCartFavourStatusRequest = new ProductCartFavourStatusRequest();
        productCartFavourStatusRequest.setAppId(AppConstants.APP_ID);
        productCartFavourStatusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        productCartFavourStatusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        productCartFavourStatusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        productCartFavourStatusRequest.setDeviceType("A");
        productCartFavourStatusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        productCartFavourStatusRequest.setPID(productList.get(position).getPid());
        // Tapping the row opens the product detail screen with the image URL, pid and section
        // name; add-on rows also pass add_on_products and call gotoActivity with true.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // getOfferType must be non-null here. An empty offer type hides the offer icon; any other
        // value shows it, loads it with Glide and adds a strike-through flag that the offer-price
        // block below may override.
        if (product.getOfferType().equalsIgnoreCase(""))
            holder.img_product_status.setVisibility(View.INVISIBLE);
        else {
            holder.img_product_status.setVisibility(View.VISIBLE);
            //->strike through the line
            holder.txt_regular_price.setPaintFlags(holder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(context).load(product.getOfferIcon()).into(holder.img_product_status);
        }
        holder.txt_regular_price.setVisibility(View.VISIBLE);
        // The favourite icon is chosen from the stored flag so a recycled row does not keep the
        // previous product's state.
        int id_favourite_border_img = productList.get(position).getIsFavorite() ? R.drawable.favorites_filled_icon : R.drawable.favorites_icon;
        // The cart icon has three states: active when the product is in the cart, empty when it is
        // not but in stock, and out-of-stock when inventory is 0 or less.
        if (productList.get(position).getInCart() > 0) {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
        } else {
            if (productList.get(position).getInventory() > 0)
                holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
            else
                holder.img_shopping_icon.setImageResource(R.drawable.cart_outofstock);
        }


        holder.img_favourite_icon.setImageResource(id_favourite_border_img);
        String contentDescription = "";
        // The regular price is struck through only when a positive offer price is below the
        // regular price. Example: price 5.99 and offer 4.99 strikes 5.99 and shows the sale price;
        // an offer of 0 or 6.49 shows only the regular price.
        if (product.getOfferPrice() != null && product.getOfferPrice() > 0 && product.getOfferPrice() < product.getPrice()) {//offerPrice=0 means No Price
            holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));
            //->strike through the line
            holder.txt_regular_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
            holder.txt_sale_price.setVisibility(View.VISIBLE);
            contentDescription = holder.txt_sale_price.getText().toString();
        } else {
            try {
                holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
                // Clears all paint flags, removing any strike-through left on a recycled row or
                // added by the offer-type block.
                holder.txt_regular_price.setPaintFlags(0);
                holder.txt_sale_price.setVisibility(View.GONE);
                // Reads the sale text even though the view is now hidden, so the description still
                // contains that text.
                contentDescription = holder.txt_sale_price.getText().toString();
            } catch (Exception e) {

            }

        }
        // In-store-only builds hide the cart icon on every row, so its click handler cannot be
        // reached.
        if (AppConstants.InStoreOnly) {
            holder.img_shopping_icon.setVisibility(View.GONE);
        } else {
            holder.img_shopping_icon.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the deal label's space, so rows with and without deals
        // line up.
        if (TextUtils.isEmpty(product.getDealTitle())) {
            holder.tv_abc_deals.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_abc_deals.setVisibility(View.VISIBLE);
            holder.tv_abc_deals.setText(product.getDealTitle());
        }
        // Example: name "Soda", sale text " 1.99", size "12 oz", rating 4.5 gives "Soda  1.99 12
        // oz 4.5 Rating" for the row's accessibility label.
        contentDescription = product.getProductName() + " "
                + contentDescription + " " + product.getSize() + " " + product.getRating() + " Rating";

        holder.layoutFeatured.setContentDescription(contentDescription);
        Utility.setFont(context, holder.txt_quantity, null, AppConstants.AppFont_Regular);
        Utility.setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_sale_price, null, AppConstants.AppFont_Semi_Bold);
    }

    /**
     * Finds the first product with this pid and sets its favourite flag; on the favourites screen
     * that product is also removed from the list. The loop stops right after the first match, so
     * the list is not walked further after a removal. Every row is then redrawn, even when no pid
     * matched.
     */
    public void updateProductFavoriteSatus(int productID, boolean isFavorite) {
        // Counts positions alongside the for-each loop so the match can be reached by index.
        int i = 0;
        for (Product product : productList) {
            if (productID == product.getPid()) {
                productList.get(i).setIsFavorite(isFavorite);
                if (this.isFavorite)
                    productList.remove(i);
                break;
            }
            i++;
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the cart count on the first product whose pid matches and redraws every row; if no pid
     * matches, nothing changes except the redraw.
     */
    public void updateProductCartSatus(int productID, int inCart) {
        int i = 0;
        for (Product product : productList) {
            if (productID == product.getPid()) {
                productList.get(i).setInCart(inCart);
                break;
            }
            i++;
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The product pid serves as the row's item id.
        return productList.get(position).getPid();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Appends the next page of products to the shared list and redraws all rows rather than only
     * the new range.
     */
    protected void addMore(List<Product> productArrayList) {
        this.productList.addAll(productArrayList);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

    }

    /**
     * Holds the row views that ButterKnife binds by id; each field must exist in both row layouts,
     * or binding fails when a holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder { // class viewholder start
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.img_favourite_icon)
        ImageView img_favourite_icon;
        @BindView(R.id.img_shopping_icon)
        ImageView img_shopping_icon;
        @BindView(R.id.img_product_status)
        ImageView img_product_status;

        @BindView(R.id.tv_abc_deals)
        TextView tv_abc_deals;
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
        @BindView(R.id.rtbProductRating)
        RatingBar rtbProductRating;
        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;
        @BindView(R.id.isTop_tv)
        TextView isTop_tv;
        @BindView(R.id.img_ar)
        ImageView imgAr;

        public ViewHolder(View view) {
            super(view);
            // Binds the annotated fields from this row view, so they are usable as soon as the
            // constructor returns.
            ButterKnife.bind(this, view);
        }
    }
}
