/*
 * Binds a RealmList of Product records to recipe shop rows in a RecyclerView, drawing name,
 * prices, size, rating, deal and offer badges, and attaching favourite, cart and detail taps to
 * each row. Favourite and cart taps flip the product's Realm value and the row icon first, then
 * call APICallSingleton, log Firebase events and send an impression-tracking request built from
 * the same product fields. updateProductFavoriteSatus and updateProductCartSatus write a new state
 * into the list by pid and rebind every row. update, the Observer callback, hides the progress
 * dialog that the taps open, and it needs the context to be an AppCompatActivity.
 */
package com.galnevel.gemcity.Receipe;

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
import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.APIManager.RetrofitConfig.APIClient;
import com.galnevel.gemcity.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.gemcity.Pojo.FirebaseLogEvents.Item;
import com.galnevel.gemcity.Pojo.FirebaseLogEvents.View_Item_list;
import com.galnevel.gemcity.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.gemcity.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Product.ProductDetailActivity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * As an Observer it reacts to every notification the same way, by hiding the loading dialog,
 * whatever the observable or argument.
 */
public class RecipeShopListAdapter extends RecyclerView.Adapter<RecipeShopListAdapter.ViewHolder> implements Observer {

    /**
     * Row action callbacks keyed by adapter position: a favourite toggle that takes an extra int
     * value, a cart tap and a product tap.
     */
    public interface ListAdapterListener {
        void onClickAtFavouriteButton(int position, int Value);

        void onClickAtCartButton(int position);

        void onProductClick(int position);


    }


    /**
     * The constructor keeps the caller's RealmList reference rather than a new list, so removals
     * in updateProductFavoriteSatus and appends in addMore also change the caller's list.
     */
    RealmList<Product> productList = new RealmList<>();
    boolean isHomeScreen = false;
    /**
     * When true the list is a favourites screen: any product whose favourite status is updated is
     * then removed from the list, whatever the new value.
     */
    boolean isFavorite = false;
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Set to 1 on an add tap and to 0 on a remove tap, so it records only the last cart action and
     * not any product's count.
     */
    int inCart = 0;
    Activity context;
    private ListAdapterListener favListener;
    private ListAdapterListener cartListener;
    private ListAdapterListener productListner;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The top-pick label shows only when this flag and the product's isTopPicks are both true.
     */
    private boolean showTopPickLAble;
    /**
     * Reset to "RecipeDetail" on every bind and sent as the page name of each tracking request.
     */
    String pageName = "";
    View_Item_list item_list = new View_Item_list();
    List<Item> items = new ArrayList<Item>();
    /**
     * Copied into each tracked impression item as its page number.
     */
    int pageNo;
    boolean isViewAll;
    /**
     * Sent as the section of every tracking request and passed to the detail screen as
     * "section_name".
     */
    private String sectionName;
    /**
     * When true, a row tap opens the detail screen with "add_on_products" set and true as
     * gotoActivity's third argument.
     */
    boolean isAddonProducts;

    public RecipeShopListAdapter(Activity context, RealmList<Product> productList,
                               boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble, String sectionName) {
        this.context = context;
        this.productList = productList;
        this.favListener = this.favListener;
        this.cartListener = this.cartListener;
        this.productListner = this.productListner;
        // Runs once here, before any tap can call Utility.showORHideDialog.
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        this.pageNo = pageNo;
        this.isViewAll = isViewAll;
        this.sectionName = sectionName;
    }

    /**
     * The dialog hide is posted with runOnUiThread, because the notification can arrive on a
     * thread that may not touch views.
     */
    @Override
    public void update(Observable observable, Object o) {
        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An exception from hiding the dialog is printed and swallowed, so it cannot crash
                // the UI thread.
                try {
                    Utility.showORHideDialog(false, "");


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_favourite_icon)
        ImageView img_favourite_icon;

        @BindView(R.id.img_product)
        ImageView img_product;

        @BindView(R.id.img_shopping_icon)
        ImageView img_shopping_icon;

        @BindView(R.id.txt_prod_name)
        TextView txt_prod_name;

        @BindView(R.id.txt_sale_price)
        TextView txt_sale_price;

        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;

        @BindView(R.id.txt_quantity)
        TextView txt_quantity;

        @BindView(R.id.rtbProductRating)
        RatingBar rtbProductRating;

        @BindView(R.id.txt_reviews)
        TextView txt_reviews;

        @BindView(R.id.tv_abc_deals)
        TextView tv_abc_deals;

        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;

        @BindView(R.id.isTop_tv)
        TextView isTop_tv;

        @BindView(R.id.img_product_status)
        ImageView img_product_status;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecipeShopListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_shop_list, parent, false);
        return new RecipeShopListAdapter.ViewHolder(view);

    }

    /**
     * The click listeners set here capture this bind's position and product; every list change in
     * this class calls notifyDataSetChanged, which rebinds all rows and so renews those captured
     * values.
     */
    @Override
    public void onBindViewHolder(RecipeShopListAdapter.ViewHolder holder, int position) {
        Product product = productList.get(position);
        // Firebase item parameters, the SKU as item id plus the name, copied into the wishlist and
        // cart events of the taps below.
        Bundle itemParams = new Bundle();
        product.getProductImg();
        Glide.with(holder.img_product.getContext()).load(product.getProductImg()).into(holder.img_product);

        holder.txt_prod_name.setText(product.getProductName());
        holder.txt_regular_price.setText((product.getPriceDisplay()));
        // This sale text, leading space included, is read back later for the row's accessibility
        // description when a lower offer price exists.
        holder.txt_sale_price.setText(" " + product.getOfferPriceDisplay());

        itemParams.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
        itemParams.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
        pageName = "RecipeDetail";

        // The quantity view is shown for a product with a size and hidden for one without.
        if (product.getSize() != null && !TextUtils.isEmpty(product.getSize())) {
            holder.txt_quantity.setText(product.getSize());
            holder.txt_quantity.setVisibility(View.VISIBLE);
        } else {
            holder.txt_quantity.setVisibility(View.GONE);
        }

        context.getResources().getColor(R.color.review_star_active_color);
        // A positive rating shows a single filled star beside the numeric rating; zero or less
        // hides the bar but keeps its space, as INVISIBLE.
        if (product.getRating() > 0) {
            // setTint needs API 21; older devices keep the drawable's own color.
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


        // The descriptions name what a tap will do: remove when the product is already a favourite
        // or in the cart, add otherwise.
        if (productList.get(position).getIsFavorite()) {
            holder.img_favourite_icon.setContentDescription("Remove from Favourite " + product.getProductName());
        } else {
            holder.img_favourite_icon.setContentDescription("Add to Favourite " + product.getProductName());
        }

        // Any nonzero cart count counts as in the cart here.
        if (productList.get(position).getInCart() == 0) {
            holder.img_shopping_icon.setContentDescription("Add to Cart " + product.getProductName());

        } else {
            holder.img_shopping_icon.setContentDescription("Remove From Cart " + product.getProductName());

        }
        // In-store-only mode hides the cart button on every row.
        if (AppConstants.InStoreOnly) {
            holder.img_shopping_icon.setVisibility(View.GONE);
        } else {
            holder.img_shopping_icon.setVisibility(View.VISIBLE);
        }
        if (product.isTopPicks() && showTopPickLAble) {
            // Color.parseColor throws on a theme color string it cannot parse; that is ignored and
            // the label keeps its layout background.
            try {
                holder.isTop_tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception e) {

            }
            holder.isTop_tv.setVisibility(View.VISIBLE);
        } else {
            holder.isTop_tv.setVisibility(View.GONE);
        }

        View.OnClickListener favouriteListener;
        // The branch is chosen from the product's current favourite flag, and the icon and Realm
        // value change at once, before the server call returns.
        holder.img_favourite_icon.setOnClickListener(favouriteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offline taps are ignored before the dialog is opened, so no dialog is left
                // showing.
                if (!Utility.isNetworkAvailable(context)) {
                    return;
                }
                // update hides this dialog.
                Utility.showORHideDialog(true, "");
                SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(context);
                singleItemTrackRequest.setPageName(pageName);
                singleItemTrackRequest.setControlType("Image");
                singleItemTrackRequest.setEventType("Click");
                Product pro = productList.get(position);
                // Already a favourite: the remove path; only the add path below logs a Firebase
                // ADD_TO_WISHLIST event and sets the add-favourite property through Utility.
                if (pro.getIsFavorite()) {

                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);


                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(),
                            false);
                    singleItemTrackRequest.setEventName("RemoveFavorite");
                    singleItemTrackRequest.setControllerName("RemoveFavorite");
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, pro.getPid(),
                            false);
                } else {

                    Bundle item_params = new Bundle(itemParams);
                    item_params.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    // VALUE is the list price times a quantity of one, e.g. price 3.49 gives 3.49;
                    // the offer price is not used.
                    params.putDouble(FirebaseAnalytics.Param.VALUE, product.getPrice() * 1);
                    params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{item_params});
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params);
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(),
                            true);
                    singleItemTrackRequest.setEventName("AddToFavorite");
                    singleItemTrackRequest.setControllerName("AddToFavorite");
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_FAVOURITE,
                            pro.getProductName());
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, pro.getPid(),
                            true);
                }
                // The impression item mirrors the product's fields at tap time, with the page
                // number and section from this adapter.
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
                // The deal flag is true for any nonzero deal id.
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
                singleItemTrackRequest.setContent(content);
                singleItemTrackRequest.setSection(sectionName);
                singleItemTrackRequest.setAppVersion(AppConstants.versionName);
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);


            }
        });

        // Adds one unit when the product is not in the cart and removes it otherwise; offline taps
        // are ignored and out-of-stock products only get a toast.
        holder.img_shopping_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utility.isNetworkAvailable(context)) {
                    return;
                }
                // Inventory must be positive before any other check; zero or less goes to the
                // "Product out of stock" toast.
                if (productList.get(position).getInventory() > 0) {
                    if (productList.get(position).getDealId() > 0) {
                        // A deal product with no deal inventory left, no bottle limit, not
                        // unlimited and not in the cart stops here, e.g. dealId 5, dealInventory
                        // 0, inCart 0 shows already_purchased; a product already in the cart
                        // passes so it can still be removed.
                        if (productList.get(position).getDealInventory() <= 0 &&
                                !productList.get(position).isBottleLimitAtRetail() &&
                                product.getInCart() == 0 &&
                                !productList.get(position).isUnLimited()) {
                            Utility.showToast(context.getResources().getString(R.string.already_purchased), context);
                            return;
                        }
                    }
                    // update hides this dialog.
                    Utility.showORHideDialog(true, "");
                    // cartDetailRequest is renewed on every click, so no value set for an earlier
                    // product, such as its deal id, carries over to this one.
                    cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setpId(productList.get(position).getPid());
                    // The cart id comes from the store-home response saved in Realm, so that
                    // response must be stored before any cart tap.
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    cartDetailRequest.setQuantity("1");
                    Bundle item_params = new Bundle(itemParams);
                    item_params.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    params.putDouble(FirebaseAnalytics.Param.VALUE, (productList.get(position).getPrice() * 1));
                    params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{item_params});
                    SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(context);
                    singleItemTrackRequest.setPageName(pageName);
                    singleItemTrackRequest.setControlType("Image");
                    singleItemTrackRequest.setEventType("Click");
                    com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();

                    // Uses the product captured at bind time: a count of 0 means add one unit, any
                    // other count means remove.
                    if (product.getInCart() == 0) {
                        inCart = 1;

                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(),
                                1);
                        // A deal id is attached only on an add and only for a deal product.
                        if (productList.get(position).getDealId() > 0) {
                            cartDetailRequest.setDealId(productList.get(position).getDealId());

                        }
                        singleItemTrackRequest.setControllerName("AddToCart");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_CART,
                                productList.get(position).getProductName());
                        Utility.fbEventAddCart(context,
                                productList.get(position).getProductName(), productList.get(position).getPrice());
                        APICallSingleton.getInstance(context).makeAddProductToCart(context, cartDetailRequest,
                                productList.get(position).getUpc());
                        singleItemTrackRequest.setEventName("AddToCart");
                        // The tracked count is 1 on an add and the current cart count on a remove,
                        // e.g. a product with 3 in the cart reports 3.
                        item.setItemCount(1);

                    } else {
                        inCart = 0;
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(),
                                0);

                        Utility.addBlueconicScreenName(context, AppConstants.BL_DELETE_CART);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, params);
                        singleItemTrackRequest.setEventName("RemoveCart");
                        singleItemTrackRequest.setControllerName("RemoveCart");
                        item.setItemCount(productList.get(position).getInCart());

                        // The remove request carries pid, cart id and quantity "1" as set above,
                        // and never a deal id.
                        APICallSingleton.getInstance(context).makeRemoveProductToCart(context, cartDetailRequest,
                                productList.get(position).getUpc());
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
                    singleItemTrackRequest.setContent(content);
                    // The content value is the item price as text, set on the same Content object
                    // that was already handed to the request.
                    content.setValue("" + item.getItemPrice());
                    singleItemTrackRequest.setSection(sectionName);

                    singleItemTrackRequest.setAppVersion(AppConstants.versionName);
                    LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);
                } else {
                    Utility.showToast("Product out of stock", context);
                }

            }
        });
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Fills a cart and favourite status request for this row's pid from the app id, the
        // session, store, user and device ids in shared preferences, and device type "A".
        ProductCartFavourStatusRequest productCartFavourStatusRequest = new ProductCartFavourStatusRequest();
        productCartFavourStatusRequest.setAppId(AppConstants.APP_ID);
        productCartFavourStatusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        productCartFavourStatusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        productCartFavourStatusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        productCartFavourStatusRequest.setDeviceType("A");
        productCartFavourStatusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        productCartFavourStatusRequest.setPID(productList.get(position).getPid());

        // A row tap opens ProductDetailActivity with the image, the pid as "product_id" and the
        // section name.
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

        // A null or empty offer type hides the offer icon.
        if (TextUtils.isEmpty(product.getOfferType())) {
            // INVISIBLE rather than GONE, so the row layout keeps the icon's space.
            holder.img_product_status.setVisibility(View.INVISIBLE);
        } else {
            holder.img_product_status.setVisibility(View.VISIBLE);
            // This strike-through can be replaced below, where the price comparison sets the flags
            // to strike-through alone or to 0.
            holder.txt_regular_price.setPaintFlags(holder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(context)
                    .load(product.getOfferIcon()).into(holder.img_product_status);
        }
        // The regular price always shows; only the sale price is hidden when no lower offer
        // exists.
        holder.txt_regular_price.setVisibility(View.VISIBLE);


        int fav = (productList.get(position).getIsFavorite()) ? R.drawable.favorites_filled_icon :
                R.drawable.favorites_icon;

        // An active icon for any cart count above zero, else empty or out of stock by inventory; a
        // product in the cart with zero inventory still shows active.
        if (productList.get(position).getInCart() > 0) {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
        } else {
            if (productList.get(position).getInventory() > 0) {
                holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
            } else {
                holder.img_shopping_icon.setImageResource(R.drawable.cart_outofstock);
            }
        }

        holder.img_favourite_icon.setImageResource(fav);
        // A null or empty deal title hides the deal label and keeps its space.
        if (TextUtils.isEmpty(product.getDealTitle())) {
            holder.tv_abc_deals.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_abc_deals.setVisibility(View.VISIBLE);
            holder.tv_abc_deals.setText(product.getDealTitle());
        }


        String contentDescription = "";
        // Sale styling needs an offer price that is set, positive and below the list price: e.g.
        // price 5.00 and offer 3.99 strike the regular price and show the sale text, while offer
        // 5.00 or 0 shows only the regular price.
        if (product.getOfferPrice() != null && product.getOfferPrice() > 0 && product.getOfferPrice() < product.getPrice()) {
            holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));
            // setPaintFlags replaces all flags with strike-through alone instead of adding it to
            // the current ones.
            holder.txt_regular_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
            holder.txt_sale_price.setVisibility(View.VISIBLE);
            contentDescription += holder.txt_sale_price.getText().toString();
        } else {
            try {
                holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
                // Clearing the flags to 0 removes strike-through left on a reused row by an
                // earlier product.
                holder.txt_regular_price.setPaintFlags(0);
                holder.txt_sale_price.setVisibility(View.GONE);
                contentDescription += holder.txt_regular_price.getText().toString();
            } catch (Exception e) {

            }
        }
        // Accessibility text: name, the price text shown, size and rating, for example "Bread
        // $2.99 20 oz 4.5 Rating".
        contentDescription = product.getProductName() + " " + contentDescription + " " + product.getSize() + " " + product.getRating() + " Rating";
        holder.layoutFeatured.setContentDescription(contentDescription);

        Utility.setFont(context, holder.txt_quantity, null, AppConstants.AppFont_Regular);
        Utility.setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_sale_price, null, AppConstants.AppFont_Semi_Bold);


    }

    /**
     * The row id is the product pid; RecyclerView uses it only when stable ids are turned on.
     */
    @Override
    public long getItemId(int position) {

        return productList.get(position).getPid();
    }

    /**
     * Finds the first product whose pid matches by linear scan; if one is found it sets the flag
     * and, on a favourites screen, removes that product. With no match the list stays as it is,
     * yet every row is still rebound.
     */
    public void updateProductFavoriteSatus(int pId, boolean Favourite) {

        boolean isFound = false;
        int position = 0;
        for (Product p : productList) {
            if (pId == p.getPid()) {
                isFound = true;
                break;
            }
            position++;
        }
        if (isFound) {
            productList.get(position).setIsFavorite(Favourite);
            // Removal happens for any new value, so on a favourites screen an update that re-adds
            // a favourite also drops the row.
            if (isFavorite == true) {
                productList.remove(position);
            }

        }
        this.notifyDataSetChanged();
    }

    /**
     * Finds the first product whose pid matches and stores the new cart count, e.g. 0 after a
     * removal, which turns the row's icon back to empty or out of stock on rebind. With no match
     * nothing changes, but every row is still rebound.
     */
    public void updateProductCartSatus(int pId, int cartCount) {

        boolean isFound = false;
        int position = 0;
        for (Product p : productList) {
            if (pId == p.getPid()) {
                isFound = true;
                break;
            }
            position++;
        }
        if (isFound) {
            productList.get(position).setInCart(cartCount);

        }
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return productList.size();
    }


    /**
     * Appends to the shared RealmList, for example a further page, and rebinds every row rather
     * than only the new range.
     */
    protected void addMore(List<Product> products) {
        productList.addAll(products);
        notifyDataSetChanged();
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
