/*
 * Shows a list of products as tappable cards in a RecyclerView, using a featured row layout on the
 * home screen and a search-result row layout elsewhere. Each bind fills in the card's text,
 * badges, icons and accessibility text, and wires three click handlers: favourite toggle, cart
 * toggle, and opening the product detail screen. A toggle first updates the Realm copy through
 * RealmUitlity and the row icon. It then sends a server request through APICallSingleton, or for
 * add-on lists hands the product to a listener, and logs analytics events plus an impression event
 * tagged with a page name chosen at bind time. When an Observable notifies it, the adapter hides
 * the progress dialog that the click handlers show; the update methods and addMore change the
 * shared list and redraw every row.
 */
package com.galnevel.eastside.Search;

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
import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.APIManager.RetrofitConfig.APIClient;
import com.galnevel.eastside.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.eastside.Pojo.FirebaseLogEvents.Item;
import com.galnevel.eastside.Pojo.FirebaseLogEvents.View_Item_list;
import com.galnevel.eastside.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.eastside.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.eastside.Pojo.Response.ProductSearch.Product;
import com.galnevel.eastside.Product.ProductDetailActivity;
import com.galnevel.eastside.ShoppingCart.CartUpdateListner;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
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
 * Implements Observer so that a notification from any Observable it is registered with dismisses
 * the loading dialog opened by the favourite and cart clicks.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> implements Observer {


    /**
     * Each constructor replaces this with the caller's RealmList by reference, so removals in
     * updateProductFavoriteSatus and appends in addMore also change the caller's list.
     */
    RealmList<Product> productList = new RealmList<>();
    /**
     * Must be an AppCompatActivity at runtime, because update casts it to run work on the UI
     * thread; it is also used for resources, dialogs, toasts and navigation.
     */
    Activity context;
    private CartUpdateListner favListener;
    private CartUpdateListner cartListener;
    /**
     * isViewAll, sectionName, addOnTitle and the fields declared below feed only the page-name
     * choice in onBindViewHolder and the tracking payloads.
     */
    boolean isViewAll;
    String sectionName;
    String addOnTitle;
    /**
     * When true, cart clicks go to productListner instead of the cart API, and the detail screen
     * is opened with the add-on flag.
     */
    boolean isAddonProducts;
    /**
     * Set only by the add-on constructor; it must be non-null whenever isAddonProducts is true, or
     * a cart click throws.
     */
    private CartUpdateListner productListner;


    /**
     * Constructor for ordinary lists: isAddonProducts stays false and addOnTitle stays null, so
     * these adapters never pick the "Cart" page name and never call productListner.
     */
    public SearchResultAdapter(Activity context, RealmList<Product> list, boolean isFeaturedAdapter, boolean isFavoriteAdapter,
                               boolean showTopPickLabel, String searchText, int pageNo, boolean isViewAll,
                               String sectionName) {
        this.context = context;
        this.productList = list;
        favListener = favListener;
        cartListener = cartListener;

        // Runs before any click handler calls Utility.showORHideDialog, and is repeated in the
        // cart click just before the dialog is shown.
        Utility.customDialogConfig(context);
        isHomeScreen = isFeaturedAdapter;
        isFavorite = isFavoriteAdapter;
        showTopPickLAble = showTopPickLabel;
        // The analytics instance is taken from the activity context once and reused by every row's
        // click handlers.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.pageNo = pageNo;
        this.keyWord = searchText;
        this.isViewAll = isViewAll;
        this.sectionName = sectionName;
    }


    /**
     * Constructor for add-on lists: item receives cart toggles, and a non-null addOnTitle selects
     * the "Cart" page name when none of the earlier page-name branches match.
     */
    public SearchResultAdapter(Activity context, RealmList<Product> list, boolean isFeaturedAdapter, boolean isFavoriteAdapter,
                               boolean showTopPickLabel, String searchText, int pageNo, boolean isViewAll, boolean isAddOnProducts,
                               String addOnTitle,CartUpdateListner item, String sectionName) {
        this.context = context;
        this.productList = list;
        favListener = favListener;
        cartListener = cartListener;
        productListner=item;


        Utility.customDialogConfig(context);
        isHomeScreen = isFeaturedAdapter;
        isFavorite = isFavoriteAdapter;
        showTopPickLAble = showTopPickLabel;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.pageNo = pageNo;
        this.keyWord = searchText;
        this.isViewAll = isViewAll;
        this.isAddonProducts = isAddOnProducts;
        this.addOnTitle = addOnTitle;
        this.sectionName = sectionName;


    }


    /**
     * Chooses the featured_row layout and, unless the section name contains "Suggested", the
     * "Home" page name.
     */
    boolean isHomeScreen = false;
    /**
     * Marks the favourites list: updateProductFavoriteSatus then removes a matched product from
     * the list instead of only updating its flag.
     */
    boolean isFavorite = false;
    /**
     * Replaced with a fresh request on each cart click, so values from an earlier click, such as a
     * deal id, never carry over.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    int inCart = 0;
    /**
     * Rewritten on every bind, but it depends only on adapter-level fields, so every row computes
     * the same name; click handlers read the field at click time.
     */
    String pageName = "";
    View_Item_list item_list = new View_Item_list();
    List<Item> items = new ArrayList<>();
    private boolean showTopPickLAble;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * pageNo and keyWord are copied into each impression item; a non-empty keyWord also makes the
     * page name "Search".
     */
    int pageNo;
    String keyWord;


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows of one adapter share a layout; both layouts need every
        // id bound in ViewHolder, since ButterKnife requires each @BindView target to exist.
        int listLayout = R.layout.fragment_search_result_row;
        if (isHomeScreen) {
            listLayout = R.layout.featured_row;
        }
        View listItem = LayoutInflater.from(parent.getContext()).inflate(listLayout, parent, false);
        return new ViewHolder(listItem);
    }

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
     * Pins the custom tab intent to the fixed package string before launching, so the URL opens in
     * that browser rather than through a chooser.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(activity, uri);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Captured by the click handlers below together with position; the handlers read mostly
        // from productList.get(position), with some reading this captured reference.
        final Product product = productList.get(position);


        // Tracking api itemview
        Bundle itemDetails = new Bundle();

        String imgUrl = product.getProductImg();
        Glide.with(holder.img_product.getContext()).load(product.getProductImg()).into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());
        holder.txt_regular_price.setText(product.getPriceDisplay());
        // The leading space separates the offer price from the regular price; this text is also
        // read back later for the accessibility description.
        holder.txt_sale_price.setText(" " + product.getOfferPriceDisplay());

        itemDetails.putString("item_id", product.getSKU());
        itemDetails.putString("item_name", product.getProductName());

        // The order of checks decides the name; for example, a home-screen adapter with section
        // "Suggested Picks", empty keyword, not favourites, not view-all and no add-on title skips
        // the first four branches and gets "PartyPlanner". sectionName must be non-null whenever
        // the first check runs with isHomeScreen true or the "Suggested" check is reached.
        if (isHomeScreen && !sectionName.contains("Suggested")) {
            pageName = "Home";
        } else if (!TextUtils.isEmpty(keyWord)) {
            pageName = "Search";
        } else if (isFavorite) {
            pageName = "Favourites";
        } else if (isViewAll) {
            pageName = "ViewAll";
        } else if(addOnTitle!=null){
            pageName = "Cart";
        }else if(sectionName.contains("Suggested")){
            pageName = "PartyPlanner";
        } else {
            pageName = "Category";
        }
        // Rows with no size hide the size label with GONE, so it takes no space in the card.
        if (product.getSize() != null && !TextUtils.isEmpty(product.getSize())) {
            holder.txt_quantity.setText(product.getSize());
            holder.txt_quantity.setVisibility(View.VISIBLE);
        } else {
            holder.txt_quantity.setVisibility(View.GONE);
        }


        int nonReviewColor = context.getResources().getColor(R.color.review_star_active_color);
        // A positive rating shows one filled star and the number beside it, e.g. 4.5 gives one
        // star and "4.5"; otherwise the bar is made INVISIBLE, keeping its space, and the text is
        // cleared so a recycled row shows no old value. Tinting is applied only on API 21+, where
        // setTint exists.
        if (product.getRating() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.yellow));
            }
            holder.rtbProductRating.setRating(1);
            holder.rtbProductRating.setVisibility(View.VISIBLE);
            holder.txt_reviews.setText("" + product.getRating());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.divider_bg_color));
            }
            holder.rtbProductRating.setVisibility(View.INVISIBLE);
            holder.txt_reviews.setText("");

        }


        // Content descriptions name the action a tap will perform, so they follow the current
        // favourite flag and in-cart count.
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


        // The badge takes the theme colour; Color.parseColor throws on a malformed colour string,
        // and that is swallowed so the badge keeps its layout background but is still shown.
        if (product.isTopPicks() && showTopPickLAble) {
            try {
                holder.isTop_tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception e) {
            }
            holder.isTop_tv.setVisibility(View.VISIBLE);
        } else {
            holder.isTop_tv.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(product.getWebARLink())) {
            URLUtil.isValidUrl(product.getWebARLink());
        }
        // The AR icon is hidden on every row, whatever the product's web AR link holds.
        holder.imgAr.setVisibility(View.GONE);


        holder.img_favourite_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a network the tap does nothing: no dialog, no state change and no
                // tracking.
                if (!Utility.isNetworkAvailable(context)) {
                    return;
                }

                // Stays up until update() runs on this adapter and hides it.
                Utility.showORHideDialog(true, "");

                // The base track request comes from Utility; page name, control type and event
                // type are the same for both directions of the toggle.
                SingleItemTrackRequest trackRequest=Utility.preSingleItemRequest(context);
                trackRequest.setPageName(pageName);
                trackRequest.setControlType("Image");
                trackRequest.setEventType("Click");
                Product mProductData = productList.get(position);
                // The current flag in the list decides the direction: true takes the remove path,
                // false the add path.
                if (mProductData.getIsFavorite()) {


                    // Builds an items bundle from itemDetails with quantity 1, then an event
                    // bundle with currency, value and that one item; multiplying by 1D turns the
                    // price into a double, e.g. 12 becomes 12.0.
                    Bundle params = new Bundle(itemDetails);
                    params.putLong("quantity", 1);

                    Bundle bundle = new Bundle();
                    bundle.putString("currency", "USD");
                    bundle.putDouble("value", product.getPrice() * 1D);
                    bundle.putParcelableArray("items", new Parcelable[]{params});
                    mFirebaseAnalytics.logEvent("add_to_wishlist", bundle);

                    //On Favourite Icon

                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);
                    // The Realm copy is updated by pid before the server request, so the stored
                    // state changes even if the request later fails.
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), false);

                    trackRequest.setEventName("RemoveFavorite");
                    trackRequest.setControllerName("RemoveFavorite");


                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, mProductData.getPid(), false);
                } else {

                    // The icon flips right away; the list's flag is changed later by
                    // updateProductFavoriteSatus, which calls notifyDataSetChanged so every row is
                    // rebound.
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), true);

                    trackRequest.setEventName("AddToFavorite");
                    trackRequest.setControllerName("AddToFavorite");

                    //blueconic event
                    Utility.addBlueconicPropertyValue(context,AppConstants.BL_Add_FAVOURITE,mProductData.getProductName());

                    // Profile properties are written through Utility around the server call; each
                    // one records a single attribute of the favourited product.
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, mProductData.getPid(), true);

                    //blueconic event favorite profile data
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_CAT, mProductData.getCategory());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_NAME, mProductData.getProductName());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_BRAND, mProductData.getBrand());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_UPC, mProductData.getUpc());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_SIZE, mProductData.getSize());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_PRICE, mProductData.getPriceDisplay());
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_FAVOURITE_PD_ID, "" + mProductData.getProductId());


                }

                //IMPRESSION FAVOURITE EVENT


                com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                // The impression item is filled from the list entry at click time, along with the
                // adapter's page number and keyword.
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
                // Any non-zero deal id counts as a deal, e.g. 0 gives false and 57 gives true.
                if (productList.get(position).getDealId() == 0) {
                    item.setItemInDeal(false);
                } else {
                    item.setItemInDeal(true);
                }
                item.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                item.setItemDealInventory(productList.get(position).getDealInventory());
                item.setItemReviewAverage(productList.get(position).getRating());
                item.setItemReviewsCount(productList.get(position).getReviewCount());


                // The impression carries one item inside a Content, plus the section name and app
                // version, and is sent through LibraryAPICallSingleton.
                Content content = new Content();
                List<com.galnevel.impressions.Item> itemList = new ArrayList<>();
                itemList.add(item);
                content.setItems(itemList);
                trackRequest.setContent(content);
                trackRequest.setSection(sectionName);
                trackRequest.setAppVersion(AppConstants.versionName);

                LibraryAPICallSingleton.getInstance(context).makeEventTracking(trackRequest);


            }
        });

        /**
         * On shopping button clicked on list
         */
        View.OnClickListener onClickListener = null;
        // The listener is also kept in a local variable when it is set on the cart icon.
        holder.img_shopping_icon.setOnClickListener(onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utility.isNetworkAvailable(context)) {
                    return;
                }


                // Zero or negative inventory skips all cart work and only shows the out-of-stock
                // toast.
                if (productList.get(position).getInventory() > 0) {
                    // Blocks a second purchase of a sold-out deal: e.g. deal id 5, deal inventory
                    // 0, not bottle-limited, not in cart and not unlimited shows the
                    // already-purchased toast and returns before the dialog is shown. If any one
                    // of these conditions fails, the cart action goes ahead.
                    if (productList.get(position).getDealId() > 0 && productList.get(position).getDealInventory() <= 0
                            && !productList.get(position).isBottleLimitAtRetail()
                            && product.getInCart() == 0 && !productList.get(position).isUnLimited()

                    ) {
                        Utility.showToast(context.getResources().getString(R.string.already_purchased), context);
                        return;
                    }

                    // The dialog is set up again and shown here, after the early returns, so
                    // blocked taps never show it.
                    Utility.customDialogConfig(context);
                    Utility.showORHideDialog(true, "");

                    cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setpId(productList.get(position).getPid());
                    // The cart id is the one saved with the store's home response. A new
                    // CartDetailRequest object is made on every click.
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    // Every cart action sends a quantity of exactly "1", for both add and remove.
                    cartDetailRequest.setQuantity(String.valueOf(1));


                    // The same event bundle is used for both add_to_cart and remove_from_cart,
                    // with value set to the unit price.
                    Bundle params = new Bundle(itemDetails);
                    params.putLong("quantity", 1);

                    Bundle bundle = new Bundle();
                    bundle.putString("currency", "USD");
                    bundle.putDouble("value", productList.get(position).getPrice() * 1D);
                    bundle.putParcelableArray("items", new Parcelable[]{params});


                    SingleItemTrackRequest trackRequest=Utility.preSingleItemRequest(context);
                    trackRequest.setPageName(pageName);
                    trackRequest.setControlType("Image");
                    trackRequest.setEventType("Click");

                    com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();


                    // Reads the in-cart count from the product captured at bind: zero takes the
                    // add path and any other value takes the remove path.
                    if (product.getInCart() == 0) {
                        inCart = 1;
                        // The Realm cart value for this pid is set to 1 before the request or
                        // listener call; the remove path sets it to 0 the same way.
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 1);

                        // Only deal products get a deal id on the add request.
                        if (productList.get(position).getDealId() > 0) {
                            // The deal id is set only for deal products. Because the request
                            // object is made anew on each click, no earlier id stays on it.
                            cartDetailRequest.setDealId(productList.get(position).getDealId());
                        }
                        trackRequest.setControllerName("AddToCart");

                        mFirebaseAnalytics.logEvent("add_to_cart", bundle);

                        // If product added to cart by user
                        //change image as well
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);

                        // blue conic event
                        Utility.addBlueconicPropertyValue(context,AppConstants.BL_Add_CART,productList.get(position).getProductName());

                       //Facebook Analytics Add to Cart event
                        Utility.fbEventAddCart(context,productList.get(position).getProductName(),productList.get(position).getPrice());


                        //check for addOn screen if yes then handler and no api call
                        if(isAddonProducts){
                            // In add-on mode the listener takes over the cart change and no cart
                            // API call is made here; the remove path follows the same rule.
                            productListner.onProductClick(productList.get(position),true);
                        }else{
                            APICallSingleton.getInstance(context).makeAddProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                        }
                        trackRequest.setEventName("AddToCart");
                        // The add path always reports a count of 1; the remove path reports the
                        // list entry's in-cart value instead.
                        item.setItemCount(1);

                        // blue conic event Cart profile data
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_CAT, productList.get(position).getCategory());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_NAME, productList.get(position).getProductName());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_BRAND, productList.get(position).getBrand());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_UPC, productList.get(position).getUpc());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_SIZE, productList.get(position).getSize());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_PRICE, productList.get(position).getPriceDisplay());
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_PD_CART_PD_ID, ""+productList.get(position).getProductId());


                    } else {
                        // The remove path switches the icon to the empty cart, updates Realm and
                        // logs remove_from_cart before the server call.
                        inCart = 0;
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
                        // if product removed from cart by user then
                        //change image as well
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 0);

                        //blueconic delete cart
                        Utility.addBlueconicScreenName(context,AppConstants.BL_DELETE_CART);


                        mFirebaseAnalytics.logEvent("remove_from_cart", bundle);

                        trackRequest.setEventName("RemoveCart");
                        trackRequest.setControllerName("RemoveCart");
                        item.setItemCount(productList.get(position).getInCart());

                        //check for addOn screen if yes then handler and no api call
                        if(isAddonProducts){
                            productListner.onProductClick(productList.get(position),false);
                        }else {
                            // The remove request carries the pid, cart id and quantity 1, but
                            // never a deal id.
                            APICallSingleton.getInstance(context).makeRemoveProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                        }


                    }

                    //IMPRESSION ADD TO CART EVENT


                    item.setItemID(productList.get(position).getPid());
                    // These fields are shared by both cart paths and are filled in after the
                    // branch, so the branch only has to set the event name, controller name and
                    // count.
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
                    List<com.galnevel.impressions.Item> itemList = new ArrayList<>();
                    itemList.add(item);
                    content.setItems(itemList);
                    trackRequest.setContent(content);
                    trackRequest.setSection(sectionName);

                    // Content is already attached to trackRequest by reference, so setting its
                    // value here still reaches the request; e.g. a price of 9.99 becomes "9.99".
                    content.setValue(""+item.getItemPrice());
                    trackRequest.setAppVersion(AppConstants.versionName);
                    LibraryAPICallSingleton.getInstance(context).makeEventTracking(trackRequest);


                } else {//Out of stock item

                    // Out-of-stock rows show one of two toasts, chosen by a global flag.
                    if (AppConstants.ShowInStoreInsteadofOutofStock) {
                        Utility.showToast("In-Store Only", context);
                    } else {
                        Utility.showToast("Product out of stock", context);
                    }
                }


            }
        });


        // Builds a status request for this row's pid from the app, session, store, user and device
        // ids held in SharedPrefencesSingleton, with device type fixed to "A".
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        ProductCartFavourStatusRequest productCartFavourStatusRequest = new ProductCartFavourStatusRequest();
        productCartFavourStatusRequest.setAppId(AppConstants.APP_ID);
        productCartFavourStatusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        productCartFavourStatusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        productCartFavourStatusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        productCartFavourStatusRequest.setDeviceType("A");
        productCartFavourStatusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        productCartFavourStatusRequest.setPID(productList.get(position).getPid());

        /**
         * Handle On select product to show in detail
         */
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the image URL, the pid under product_id and the section
                // name; only add-on lists also pass the add-on flag and the true argument to
                // Utility.gotoActivity.
                Bundle intentBundle = new Bundle();
                intentBundle.putString("image", product.getProductImg());
                intentBundle.putInt("product_id", product.getPid());
                intentBundle.putString("section_name",sectionName);
                if (isAddonProducts) {
                    intentBundle.putBoolean("add_on_products", isAddonProducts);
                    Utility.gotoActivity(context, ProductDetailActivity.class, true, intentBundle);
                } else {
                    Utility.gotoActivity(context, ProductDetailActivity.class, false, intentBundle);
                }
            }
        });


        // getOfferType must be non-null. An empty value hides the status icon with INVISIBLE;
        // otherwise the icon is loaded and a strike-through is ORed onto the regular price's
        // existing flags.
        if (product.getOfferType().equalsIgnoreCase("")) {
            holder.img_product_status.setVisibility(View.INVISIBLE);
        } else {
            holder.img_product_status.setVisibility(View.VISIBLE);
            holder.txt_regular_price.setPaintFlags(holder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            Glide.with(context).load(product.getOfferIcon())
                    .into(holder.img_product_status);
        }

        holder.txt_regular_price.setVisibility(View.VISIBLE);
        // Icons are set on every bind because rows are recycled: filled or outline heart by
        // favourite flag, and an active cart when the count is above zero, otherwise an empty or
        // out-of-stock cart depending on inventory.
        int favouriteImgId = R.drawable.favorites_icon;
        if (productList.get(position).getIsFavorite()) {
            favouriteImgId = R.drawable.favorites_filled_icon;
        }
        if (productList.get(position).getInCart() > 0) {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
        } else {

            if (productList.get(position).getInventory() > 0) {
                holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
            } else {
                holder.img_shopping_icon.setImageResource(R.drawable.cart_outofstock);
            }





        }


        holder.img_favourite_icon.setImageResource(favouriteImgId);
        String salePriceString = "";
        // The price block below replaces the paint flags set above, so the final strike-through
        // depends only on this check. For example, price 20 and offer 15 strike through the
        // regular price and show the sale price. An offer of 20, 0 or null shows the regular price
        // in the vivid colour with flags 0 and hides the sale price.
        if (product.getOfferPrice() != null && product.getOfferPrice() > 0 && product.getOfferPrice() < product.getPrice()) {
            holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));
            holder.txt_regular_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
            holder.txt_sale_price.setVisibility(View.VISIBLE);
            // Both branches read the sale-price text even when it is hidden, so the accessibility
            // text always includes the offer price display.
            salePriceString = holder.txt_sale_price.getText().toString();
        } else {
            try {
                holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
                holder.txt_regular_price.setPaintFlags(0);
                holder.txt_sale_price.setVisibility(View.GONE);
                salePriceString = holder.txt_sale_price.getText().toString();

            } catch (
                    Exception e) {
            }
        }


        // A global in-store-only flag hides the cart button on every row, overriding the icon
        // chosen above.
        if (AppConstants.InStoreOnly) {
            holder.img_shopping_icon.setVisibility(View.GONE);
        } else {
            holder.img_shopping_icon.setVisibility(View.VISIBLE);
        }


        // INVISIBLE keeps the deal label's space, so cards with and without a deal line up.
        if (TextUtils.isEmpty(product.getDealTitle())) {
            holder.tv_abc_deals.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_abc_deals.setVisibility(View.VISIBLE);
            holder.tv_abc_deals.setText(product.getDealTitle());
        }


        // Name, sale text, size and rating are joined with spaces; the sale text already starts
        // with a space, so two spaces appear after the name.
        String accessibilityDescription = product.getProductName() + " " + salePriceString
                + " " + product.getSize() + " " + product.getRating() + " Rating";
        holder.layoutFeatured.setContentDescription(accessibilityDescription);

        // Fonts are reapplied on every bind, so recycled views always get the app fonts.
        Utility.setFont(context, holder.txt_quantity, null, AppConstants.AppFont_Regular);
        Utility.setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_sale_price, null, AppConstants.AppFont_Semi_Bold);
    }

    /**
     * Update favorite product status
     *
     * @param isFavorite
     */
    public void updateProductFavoriteSatus(int productId, boolean isFavorite) {
        // A separate counter tracks the index of the matching pid during the for-each loop. In the
        // favourites list the match is removed whatever the new flag is. The loop breaks at once
        // after the change, so the list is not iterated again after a removal. If no pid matches,
        // nothing changes, but all rows are still redrawn.
        int i = 0;
        for (Product product : productList) {
            if (productId == product.getPid()) {
                productList.get(i).setIsFavorite(isFavorite);
                if(this.isFavorite){
                    productList.remove(i);
                }
                break;
            }
            i++;
        }
        notifyDataSetChanged();

    }

    /**
     * Update Cart product status
     *
     * @param isProductInCart
     */
    public void updateProductCartSatus(int productId, int isProductInCart) {
        // Stores the given value as the in-cart count of the first product with this pid, then
        // redraws every row so the icons and descriptions show the new count.
        int i = 0;
        for (Product product : productList) {
            if (productId == product.getPid()) {
                productList.get(i).setInCart(isProductInCart);
                break;
            }
            i++;
        }
        notifyDataSetChanged();

    }


    @Override
    public long getItemId(int position) {
        // Row ids are product pids.
        return productList.get(position).getPid();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Appends to the shared list and redraws every row; impressions from appended rows still use
     * the page number given at construction.
     */
    protected void addMore(List<Product> products) {
        productList.addAll(products);
        notifyDataSetChanged();
    }


    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }


    /**
     * Holds one card's views; ButterKnife fills all fields in the constructor, so they are ready
     * before the first bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_favourite_icon)
        ImageView img_favourite_icon;
        @BindView(R.id.img_shopping_icon)
        ImageView img_shopping_icon;
        @BindView(R.id.img_product_status)
        ImageView img_product_status;
        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;
        @BindView(R.id.txt_sale_price)
        TextView txt_sale_price;
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;
        @BindView(R.id.txt_quantity)
        TextView txt_quantity;
        @BindView(R.id.txt_prod_name)
        TextView txt_prod_name;
        @BindView(R.id.txt_reviews)
        TextView txt_reviews;
        @BindView(R.id.rtbProductRating)
        RatingBar rtbProductRating;
        @BindView(R.id.tv_abc_deals)
        TextView tv_abc_deals;
        @BindView(R.id.isTop_tv)
        TextView isTop_tv;
        @BindView(R.id.img_ar)
        ImageView imgAr;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
