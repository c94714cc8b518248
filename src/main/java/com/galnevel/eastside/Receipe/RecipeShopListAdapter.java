/*
 * Shows a recipe's product list as RecyclerView rows with image, name, prices, size, rating, offer
 * and deal badges, and a top-pick label. Each row's favourite and cart icons change the flag in
 * local Realm storage and send an update through APICallSingleton. They also log Firebase
 * Analytics events and send an impression tracking request through LibraryAPICallSingleton. Those
 * clicks open the shared progress dialog, and update() closes it when the adapter is notified as
 * an Observer. Outside callers report server results through updateProductFavoriteSatus and
 * updateProductCartSatus, which find a row by pid, change it in the shared list and redraw every
 * row.
 */
package com.galnevel.eastside.Receipe;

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
import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.APIManager.RetrofitConfig.APIClient;
import com.galnevel.eastside.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.eastside.Pojo.FirebaseLogEvents.Item;
import com.galnevel.eastside.Pojo.FirebaseLogEvents.View_Item_list;
import com.galnevel.eastside.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.eastside.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.eastside.Pojo.Response.ProductSearch.Product;
import com.galnevel.eastside.Product.ProductDetailActivity;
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
 * Rows are bound by index from productList. Implementing Observer lets any Observable this adapter
 * is registered with close the loading dialog that the favourite and cart clicks open.
 */
public class RecipeShopListAdapter extends RecyclerView.Adapter<RecipeShopListAdapter.ViewHolder> implements Observer {

    Activity context;
    /**
     * The constructor replaces this with the caller's RealmList, so the caller and the adapter
     * share one list. The update methods and addMore change it in place.
     */
    RealmList<Product> productList = new RealmList<>();
    boolean isHomeScreen = false;
    /**
     * When true, updateProductFavoriteSatus removes the matching product instead of only changing
     * its flag, so a favourites list drops the row.
     */
    boolean isFavorite = false;
    /**
     * The cart click replaces this with a new instance each time before filling it in.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * The cart click sets this to 1 when it adds an item and to 0 when it removes one.
     */
    int inCart = 0;
    /**
     * Set to "RecipeDetail" on every bind and copied into each tracking request as its page name.
     */
    String pageName="";
    /**
     * Copied into the page number of each impression item that the click handlers send.
     */
    int pageNo;
    View_Item_list item_list = new View_Item_list();
    List<Item> items = new ArrayList<>();
    private ListAdapterListener favListener;
    private ListAdapterListener cartListener;
    private ListAdapterListener productListner;
    /**
     * The top-pick label shows only when this flag and the product's own top flag are both true.
     */
    private boolean showTopPickLAble;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * When true, a row click passes the add_on_products flag and true as the third argument to
     * Utility.gotoActivity.
     */
    boolean isAddonProducts;
    boolean isViewAll;
    /**
     * Sent as the section of every tracking request and as section_name in the detail screen's
     * bundle.
     */
    private String sectionName = "";

    /**
     * Stores the activity, the shared product list and the display flags, and gets the
     * FirebaseAnalytics instance that the click handlers log to.
     */
    public RecipeShopListAdapter(Activity context, RealmList<Product> productList, boolean isHome, boolean isFavorite, boolean showTopPickLAble, String sectionName) {
        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        this.productListner = productListner;
        // Sets up the custom dialog with this activity before any click can call
        // Utility.showORHideDialog(true, "").
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHome;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        this.pageNo = pageNo;
        this.isViewAll = isViewAll;
        this.sectionName = sectionName;
    }

    /**
     * The notifying thread can be any thread, so the dialog is hidden on the UI thread. The
     * Observable and the argument are ignored. The cast needs the context to be an
     * AppCompatActivity, or it throws ClassCastException.
     */
    @Override
    public void update(Observable o, Object arg) {
        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any exception from hiding the dialog is printed and dropped, so the posted
                // Runnable never throws on the UI thread.
                try {
                    Utility.showORHideDialog(false, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public RecipeShopListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row without attaching it to the parent, because RecyclerView attaches the
        // row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_shop_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The bound product is read once here. The click handlers read productList.get(position)
        // again, using the position they captured at bind time.
        final Product product = productList.get(position);
        // Holds the SKU as item id and the product name. The click handlers copy it into the item
        // bundle of each Firebase event.
        Bundle itemBundle = new Bundle();
        Glide.with(holder.img_product.getContext()).load(product.getProductImg()).into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());
        holder.txt_regular_price.setText(product.getPriceDisplay());
        // The sale text begins with a space. priceAno later copies the text with that space when
        // an offer price is shown.
        holder.txt_sale_price.setText(" "+product.getOfferPriceDisplay());
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
        pageName="RecipeDetail";
        // The size line shows only for a non-empty size. Otherwise it is GONE, so it takes no
        // space in the row.
        if (product.getSize() != null && !TextUtils.isEmpty(product.getSize())) {
            holder.txt_quantity.setText(product.getSize());
            holder.txt_quantity.setVisibility(View.VISIBLE);
        } else
            holder.txt_quantity.setVisibility(View.GONE);

        // Show product rating
        int orange = context.getResources().getColor(R.color.review_star_active_color);

        // For a positive rating, the bar is set to a fixed value of 1 and the number is shown as
        // text. For example, a rating of 4.5 gives a bar value of 1 and the text "4.5".
        // Drawable.setTint exists only from API 21, so older devices keep the default tint. With
        // no rating, the bar is INVISIBLE and keeps its space.
        if (product.getRating() > 0) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.yellow));
            }
            holder.rtbProductRating.setRating(1);
            holder.rtbProductRating.setVisibility(View.VISIBLE);
            holder.txt_reviews.setText("" + product.getRating());
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.divider_bg_color));
            }
            holder.rtbProductRating.setVisibility(View.INVISIBLE);
            holder.txt_reviews.setText("");
        }
        // The spoken labels for the favourite and cart icons follow the product's state at bind
        // time, so they say what a tap will do.
        if (productList.get(position).getIsFavorite())
            holder.img_favourite_icon.setContentDescription("Remove from Favourite " + product.getProductName());
        else
            holder.img_favourite_icon.setContentDescription("Add to Favourite " + product.getProductName());
        if (productList.get(position).getInCart() == 0) {
            holder.img_shopping_icon.setContentDescription("Add to Cart " + product.getProductName());
        } else {
            holder.img_shopping_icon.setContentDescription("Remove From Cart " + product.getProductName());
        }

        // In-store-only mode hides the cart icon, so its click handler cannot be reached.
        if (AppConstants.InStoreOnly)
            holder.img_shopping_icon.setVisibility(View.GONE);
        else
            holder.img_shopping_icon.setVisibility(View.VISIBLE);

        // Show Top Picks label based on the product's top flag
        if(product.isTopPicks() && showTopPickLAble) {
            // Color.parseColor throws IllegalArgumentException on a malformed themeColor. The
            // empty catch keeps the label's current background in that case, and the label is
            // still shown.
            try {
                holder.isTop_tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            }catch (Exception e){}
            holder.isTop_tv.setVisibility(View.VISIBLE);

        } else {
            holder.isTop_tv.setVisibility(View.GONE);
        }



        // A favourite tap changes the icon and the Realm flag at once, before the server replies.
        // It then sends the favourite update and a tracking request named after the direction of
        // the change.
        holder.img_favourite_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a network, the tap returns before the dialog opens, so nothing changes.
                if (!Utility.isNetworkAvailable(context))
                    return;
                // The dialog stays open until update() runs on a notification, or until other code
                // hides it.
                Utility.showORHideDialog(true, "");
                final SingleItemTrackRequest singleItemTrackRequest ;
                singleItemTrackRequest = Utility.preSingleItemRequest(context);
                singleItemTrackRequest.setPageName(pageName);
                singleItemTrackRequest.setControlType("Image");
                singleItemTrackRequest.setEventType("Click");
                final Product selectedProduct = productList.get(position);

                if (selectedProduct.getIsFavorite()) {

                    // The event's item is a copy of itemBundle plus a quantity of 1. Its value is
                    // 1 × price, so a price of 12.99 logs 12.99.
                    Bundle params = new Bundle(itemBundle);
                    params.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    bundle.putDouble(FirebaseAnalytics.Param.VALUE, (double)1 * product.getPrice());
                    bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{params});

                    mFirebaseAnalytics.logEvent("add_to_wishlist", bundle);

                    // The product is marked not favourite in Realm, so other code that reads
                    // products from Realm sees the new flag.
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), false);

                    singleItemTrackRequest.setEventName("RemoveFavorite");
                    singleItemTrackRequest.setControllerName("RemoveFavorite");
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, selectedProduct.getPid(), false);
                } else {

                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);
                    // The favourite flag is stored in Realm as true before the server request is
                    // sent.
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), true);

                    singleItemTrackRequest.setEventName("AddToFavorite");
                    singleItemTrackRequest.setControllerName("AddToFavorite");
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_FAVOURITE, selectedProduct.getProductName());
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, selectedProduct.getPid(), true);
                }
                // The impression item holds the same product fields in both branches. Only the
                // event and controller names show whether the favourite was added or removed.
                com.galnevel.impressions.Item impressionItem = new com.galnevel.impressions.Item();

                impressionItem.setItemID(productList.get(position).getPid());
                impressionItem.setItemProductId(productList.get(position).getProductId());
                impressionItem.setItemManufacturer(productList.get(position).getManufacturer());
                impressionItem.setItemPopulaity(productList.get(position).getPopularity());
                impressionItem.setItemSKU(productList.get(position).getSKU());
                impressionItem.setItemName(productList.get(position).getProductName());
                impressionItem.setItemCategory(productList.get(position).getCategory());
                impressionItem.setItemPrice(productList.get(position).getPrice());
                impressionItem.setItemBrand(productList.get(position).getBrand());
                impressionItem.setInventory(productList.get(position).getInventory());
                impressionItem.setPageNumber(pageNo);
                impressionItem.setItemUpc(productList.get(position).getUpc());
                impressionItem.setItemSize(productList.get(position).getSize());
                impressionItem.setItemOfferPrice(productList.get(position).getOfferPrice());
                impressionItem.setItemIsTopPick(productList.get(position).isTopPicks());
                // A deal id of 0 means not in a deal. Any other value, including a negative one,
                // marks the item as in a deal.
                if (productList.get(position).getDealId() == 0)
                    impressionItem.setItemInDeal(false);
                else
                    impressionItem.setItemInDeal(true);
                impressionItem.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                impressionItem.setItemDealInventory(productList.get(position).getDealInventory());
                impressionItem.setItemReviewAverage(productList.get(position).getRating());
                impressionItem.setItemReviewsCount(productList.get(position).getReviewCount());

                Content content = new Content();
                List<com.galnevel.impressions.Item> items = new ArrayList<>();
                items.add(impressionItem);
                content.setItems(items);
                singleItemTrackRequest.setContent(content);
                singleItemTrackRequest.setSection(sectionName);
                singleItemTrackRequest.setAppVersion(AppConstants.versionName);
                // The tracking request is sent whatever the result of the favourite update.
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);
            }
        });

        // A cart tap adds one unit when the product is not in the cart and removes it when it is.
        // Stock and deal limits are checked first.
        holder.img_shopping_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utility.isNetworkAvailable(context))
                    return;

                // With zero or negative inventory, the only result is an out-of-stock toast.
                if (productList.get(position).getInventory() > 0) {
                    // A deal product shows the already-purchased toast instead of being added when
                    // all of these hold: its deal inventory is used up, it is not bottle-limited,
                    // it is not in the cart, and it is not unlimited. For example, dealId 5,
                    // dealInventory 0 and inCart 0 shows the toast. With inCart 2, the tap goes on
                    // to the removal branch.
                    if(productList.get(position).getDealId()>0 && productList.get(position).getDealInventory() <= 0 &&
                            !productList.get(position).isBottleLimitAtRetail() && product.getInCart() == 0 &&
                            !productList.get(position).isUnLimited()) {
                        Utility.showToast(context.getResources().getString(R.string.already_purchased), context);
                    } else {
                        Utility.showORHideDialog(true, "");
                        // cartDetailRequest is replaced with a fresh instance on every click. Each
                        // click sets pid, cart id and quantity before it is sent.
                        cartDetailRequest = new CartDetailRequest();
                        cartDetailRequest.setpId(productList.get(position).getPid());
                        // Needs a saved store home response that has customer info, which supplies
                        // the cart id.
                        cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                        // Quantity is the string "1". The same request object is used for both
                        // adding and removing.
                        cartDetailRequest.setQuantity("1");

                        Bundle params = new Bundle(itemBundle);
                        params.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                        // Event value is 1 × the list price of this row.
                        bundle.putDouble(FirebaseAnalytics.Param.VALUE, (double)1 * productList.get(position).getPrice());
                        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{params});

                        final SingleItemTrackRequest singleItemTrackRequest;
                        singleItemTrackRequest = Utility.preSingleItemRequest(context);
                        singleItemTrackRequest.setPageName(pageName);
                        singleItemTrackRequest.setControlType("Image");
                        singleItemTrackRequest.setEventType("Click");

                        com.galnevel.impressions.Item impressionItem = new com.galnevel.impressions.Item();

                        // An inCart of 0 means add. The deal id goes on the request only when it
                        // is positive.
                        if (product.getInCart() == 0) {
                            inCart = 1;
                            RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 1);

                            if (productList.get(position).getDealId() > 0)
                                cartDetailRequest.setDealId(productList.get(position).getDealId());

                            singleItemTrackRequest.setControllerName("AddToCart");
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
                            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
                            Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_CART, productList.get(position).getProductName());
                            Utility.fbEventAddCart(context, productList.get(position).getProductName(), productList.get(position).getPrice());
                            // The add request is sent with the product's UPC next to the cart
                            // request.
                            APICallSingleton.getInstance(context).makeAddProductToCart(context, cartDetailRequest, productList.get(position).getUpc());

                            singleItemTrackRequest.setEventName("AddToCart");
                            // An add reports a count of 1. A removal reports the product's inCart
                            // value as read after the Realm update call.
                            impressionItem.setItemCount(1);
                        } else {
                            inCart = 0;
                            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
                            RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 0);
                            Utility.addBlueconicScreenName(context, AppConstants.BL_DELETE_CART);
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle);

                            singleItemTrackRequest.setEventName("RemoveCart");
                            singleItemTrackRequest.setControllerName("RemoveCart");
                            impressionItem.setItemCount(productList.get(position).getInCart());
                            // The removal uses the request with pid, cart id and quantity "1", and
                            // no deal id.
                            APICallSingleton.getInstance(context).makeRemoveProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                        }

                        impressionItem.setItemID(productList.get(position).getPid());
                        impressionItem.setItemProductId(productList.get(position).getProductId());
                        impressionItem.setItemManufacturer(productList.get(position).getManufacturer());
                        impressionItem.setItemPopulaity(productList.get(position).getPopularity());
                        impressionItem.setItemSKU(productList.get(position).getSKU());
                        impressionItem.setItemName(productList.get(position).getProductName());
                        impressionItem.setItemCategory(productList.get(position).getCategory());
                        impressionItem.setItemPrice(productList.get(position).getPrice());
                        impressionItem.setItemBrand(productList.get(position).getBrand());

                        impressionItem.setInventory(productList.get(position).getInventory());
                        impressionItem.setPageNumber(pageNo);
                        impressionItem.setItemUpc(productList.get(position).getUpc());
                        impressionItem.setItemSize(productList.get(position).getSize());
                        impressionItem.setItemOfferPrice(productList.get(position).getOfferPrice());
                        impressionItem.setItemIsTopPick(productList.get(position).isTopPicks());
                        if (productList.get(position).getDealId() == 0)
                            impressionItem.setItemInDeal(false);
                        else
                            impressionItem.setItemInDeal(true);
                        impressionItem.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                        impressionItem.setItemDealInventory(productList.get(position).getDealInventory());
                        impressionItem.setItemReviewAverage(productList.get(position).getRating());
                        impressionItem.setItemReviewsCount(productList.get(position).getReviewCount());
                        Content content = new Content();
                        List<com.galnevel.impressions.Item> items = new ArrayList<>();
                        items.add(impressionItem);
                        content.setItems(items);
                        singleItemTrackRequest.setContent(content);
                        // Content was already attached to the request, so setting its value here
                        // still reaches the request. The price becomes text, so 12.99 gives
                        // "12.99".
                        content.setValue("" + impressionItem.getItemPrice());
                        singleItemTrackRequest.setSection(sectionName);
                        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
                        LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);
                    }
                } else {
                    Utility.showToast("Product out of stock", context);
                }
            }
        });

        // Product cart/favourite status request
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        // Fills the status request with the session, store, user and device values from shared
        // preferences, device type "A" and this row's pid.
        final ProductCartFavourStatusRequest productCartFavourStatusRequest = new ProductCartFavourStatusRequest();
        productCartFavourStatusRequest.setAppId(AppConstants.APP_ID);
        productCartFavourStatusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        productCartFavourStatusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        productCartFavourStatusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        productCartFavourStatusRequest.setDeviceType("A");
        productCartFavourStatusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        productCartFavourStatusRequest.setPID(productList.get(position).getPid());

        // A row tap opens ProductDetailActivity with the image, pid and section. The
        // add_on_products key is added only for add-on lists.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("image",product.getProductImg());
                bundle.putInt("product_id",product.getPid());
                bundle.putString("section_name", sectionName);
                if(isAddonProducts){
                    bundle.putBoolean("add_on_products",isAddonProducts);
                    Utility.gotoActivity(context, ProductDetailActivity.class, true,bundle);
                }else {
                    Utility.gotoActivity(context, ProductDetailActivity.class, false,bundle);
                }
            }
        });


        // An empty offer type hides the offer badge. Any other value shows the badge icon and
        // strikes through the regular price. A null offer type counts as empty.
        if (TextUtils.isEmpty(product.getOfferType())) {
            holder.img_product_status.setVisibility(View.INVISIBLE);
        } else {
            holder.img_product_status.setVisibility(View.VISIBLE);
            // The OR keeps the view's other paint flags. The price block below sets these flags
            // again, so it decides whether the strike-through stays.
            holder.txt_regular_price.setPaintFlags(holder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(context).
                    load(product.getOfferIcon()).into(holder.img_product_status);
        }

        holder.txt_regular_price.setVisibility(View.VISIBLE);

        // Cart icon order: any quantity in the cart shows the active icon. Otherwise positive
        // inventory shows the empty icon, and zero inventory shows the out-of-stock icon. For
        // example, inCart 0 and inventory 0 gives the out-of-stock icon.
        int favIcon = productList.get(position).getIsFavorite() ? R.drawable.favorites_filled_icon : R.drawable.favorites_icon;
        if (productList.get(position).getInCart() > 0)
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
        else if (productList.get(position).getInventory() > 0)
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
        else
            holder.img_shopping_icon.setImageResource(R.drawable.cart_outofstock);
        holder.img_favourite_icon.setImageResource(favIcon);
        // An empty or null deal title makes the deal label INVISIBLE, so it keeps its space in the
        // row.
        if (TextUtils.isEmpty(product.getDealTitle())) {
            holder.tv_abc_deals.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_abc_deals.setVisibility(View.VISIBLE);
            holder.tv_abc_deals.setText(product.getDealTitle());
        }

         String priceAno="";
        // An offer counts only when it is non-null, positive and below the list price. A price of
        // 20 with an offer of 15 strikes through the regular price and shows the sale price. An
        // offer of 20 or null shows only the regular price. The strike flag is set by replacing
        // all paint flags.
        if (product.getOfferPrice() != null && product.getOfferPrice() > 0 && product.getOfferPrice() < product.getPrice()) {
            holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));
            holder.txt_regular_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
            holder.txt_sale_price.setVisibility(View.VISIBLE);
            priceAno=holder.txt_sale_price.getText().toString();
        } else {
            // The regular price is shown unstruck with all paint flags cleared, the sale price is
            // hidden, and the regular text becomes the spoken price.
            try {
                holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
                holder.txt_regular_price.setPaintFlags(0);
                holder.txt_sale_price.setVisibility(View.GONE);
                priceAno=holder.txt_regular_price.getText().toString();
            } catch (Exception e) {
            }
        }
        // Spoken description for the whole row: name, shown price, size and rating.
        String contentNos=product.getProductName()+" "+priceAno+" "+product.getSize()+" "+product.getRating()+" Rating";
        holder.layoutFeatured.setContentDescription(contentNos);

        // Fonts are applied again on every bind, so reused row views always get the app fonts.
        Utility.setFont(context,holder.txt_quantity,null,AppConstants.AppFont_Regular);
        Utility.setFont(context,holder.txt_prod_name,null,AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context,holder.txt_regular_price,null,AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context,holder.txt_sale_price,null,AppConstants.AppFont_Semi_Bold);
    }

    /**
     * pos is matched against each product's pid, not its index. Only the first match changes. The
     * break stops the for-each loop right after a removal, so the iterator is not advanced over a
     * changed list. With no match, the rows are only redrawn.
     */
    public void updateProductFavoriteSatus(int pos, boolean isShow) {
        int i = 0;
        for (Product model : productList) {
            if (pos == model.getPid()) {
                productList.get(i).setIsFavorite(isShow);
                if (isFavorite)
                    productList.remove(i);
                break;
            }
            i++;
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the in-cart value on the first product whose pid equals pos, then redraws every row. An
     * unmatched pid changes nothing.
     */
    public void updateProductCartSatus(int pos, int isShow) {
        int i = 0;
        for (Product model : productList) {
            if (pos == model.getPid()) {
                productList.get(i).setInCart(isShow);
                break;
            }
            i++;
        }
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        // The row id is the product's pid.
        return productList.get(position).getPid();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }


    /**
     * Appends to the shared list and redraws every row. An empty list only redraws.
     */
    protected void addMore(List<Product> products) {
        productList.addAll(products);
        notifyDataSetChanged();

    }

    /**
     * ButterKnife fills these fields from the inflated row by view id. A required id that is
     * missing from the layout makes the bind throw.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.txt_prod_name)
        TextView txt_prod_name;
        @BindView(R.id.txt_quantity)
        TextView txt_quantity;
        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;
        @BindView(R.id.txt_sale_price)
        TextView txt_sale_price;
        @BindView(R.id.img_shopping_icon)
        ImageView img_shopping_icon;
        @BindView(R.id.img_favourite_icon)
        ImageView img_favourite_icon;
        @BindView(R.id.img_product_status)
        ImageView img_product_status;
        @BindView(R.id.txt_reviews)
        TextView txt_reviews;
        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;
        @BindView(R.id.rtbProductRating)
        RatingBar rtbProductRating;
        @BindView(R.id.tv_abc_deals)
        TextView tv_abc_deals;
        @BindView(R.id.isTop_tv)
        TextView isTop_tv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for cart, favourite and product taps, each given a row position. The favourite
     * callback also gets a status value.
     */
    public interface ListAdapterListener {
        void onClickAtCartButton(int position);

        void onClickAtFavouriteButton(int position, int favourStatus);

        void onProductClick(int position);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

}
