/*
 * Shows the products linked to a recipe as rows in a RecyclerView, with one row for each Product
 * in a RealmList. Each row shows the product's image, name, prices, size, rating, deal title and
 * offer badge, and handles favourite, cart and row taps. A favourite or cart tap first checks the
 * network and shows a progress dialog. It then updates the product's flag in Realm at once, sends
 * the change through APICallSingleton, logs a Firebase event where there is one and sends an
 * impression event through LibraryAPICallSingleton. The adapter also observes an Observable, and
 * each notification hides that dialog on the UI thread. updateProductFavoriteSatus,
 * updateProductCartSatus and addMore change the list in place and then redraw every row.
 */
package com.galnevel.cumming.Receipe;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.APIManager.RetrofitConfig.APIClient;
import com.galnevel.cumming.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.cumming.Pojo.FirebaseLogEvents.Item;
import com.galnevel.cumming.Pojo.FirebaseLogEvents.View_Item_list;
import com.galnevel.cumming.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.cumming.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.cumming.Pojo.Response.ProductSearch.Product;
import com.galnevel.cumming.Product.ProductDetailActivity;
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
 * Acting as an Observer ties this adapter to whatever Observable registers it. The only reaction
 * is in update, which hides the progress dialog that the tap handlers open.
 */
public class RecipeShopListAdapter extends RecyclerView.Adapter<RecipeShopListAdapter.ViewHolder> implements Observer {

    private ListAdapterListener favListener, cartListener, productListner;
    /**
     * Must be an AppCompatActivity at run time, because update casts it to call runOnUiThread. Any
     * other Activity makes update throw ClassCastException.
     */
    Activity context;
    /**
     * The constructor replaces this empty list with the caller's list, so both share one list. The
     * update methods and addMore change that shared list in place.
     */
    RealmList<Product> productList = new RealmList<>();
    boolean isHomeScreen = false;
    boolean isFavorite = false;
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Set to 1 on a cart add and to 0 on a cart remove in the cart tap handler.
     */
    int inCart = 0;
    /**
     * Set to "RecipeDetail" on every bind and sent as the page name of each impression event built
     * in the tap handlers.
     */
    String pageName = "";
    private FirebaseAnalytics mFirebaseAnalytics;
    View_Item_list item_list = new View_Item_list();
    List<Item> items = new ArrayList<>();
    /**
     * Copied into the page number of every impression item that the favourite and cart handlers
     * build.
     */
    int pageNo;
    boolean isViewAll;
    boolean isAddonProducts;
    private String sectionName;
    /**
     * A product shows the top-pick label only when this flag and the product's own isTopPicks()
     * are both true.
     */
    private boolean showTopPickLAble = false;

    /**
     * May be called on whatever thread notifies the Observable, so the dialog is hidden through
     * runOnUiThread. Any exception from hiding it is printed and swallowed, so a notification
     * never crashes the caller.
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
     * Holds one row's views, bound by ButterKnife from R.layout.recipe_shop_list. Each id bound
     * here must exist in that layout, because required ButterKnife bindings fail when a view is
     * missing.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_product)
        ImageView img_product;

        @BindView(R.id.txt_prod_name)
        TextView txt_prod_name;

        @BindView(R.id.txt_reviews)
        TextView txt_reviews;

        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;

        @BindView(R.id.txt_sale_price)
        TextView txt_sale_price;

        @BindView(R.id.txt_quantity)
        TextView txt_quantity;

        @BindView(R.id.rtbProductRating)
        RatingBar rtbProductRating;

        @BindView(R.id.img_product_status)
        ImageView img_product_status;

        @BindView(R.id.tv_abc_deals)
        TextView tv_abc_deals;

        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;

        @BindView(R.id.img_favourite_icon)
        ImageView img_favourite_icon;
        @BindView(R.id.img_shopping_icon)
        ImageView img_shopping_icon;

        @BindView(R.id.isTop_tv)
        TextView isTop_tv;

        public ViewHolder(View view) {

            super(view);
            // Must run before any field is read; until then every view field is null.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for a row tap, a favourite toggle and a cart toggle. The favourite state is passed
     * as an int, not a boolean.
     */
    public interface ListAdapterListener {
        void onProductClick(int productId);

        void onClickAtFavouriteButton(int productId, int isFavorite);

        void onClickAtCartButton(int productId);
    }


    /**
     * Keeps the caller's list and flags. The sectionName passed here is later put on every
     * impression event and on the product detail launch bundle.
     */
    public RecipeShopListAdapter(Activity context, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble, String sectionName) {
        this.context = context;
        this.productList = productList;
        favListener = favListener;
        cartListener = cartListener;
        productListner = productListner;
        // Runs once with the activity, before any row can be tapped and call
        // Utility.showORHideDialog.
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        // One analytics instance serves every event this adapter logs.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);


        this.pageNo = pageNo;
        this.isViewAll = isViewAll;
        this.sectionName = sectionName;
    }

    @Override
    public RecipeShopListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because RecyclerView adds the row view itself; attaching it here
        // would make it throw.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_shop_list, parent, false);
        return new RecipeShopListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecipeShopListAdapter.ViewHolder holder, final int position) {


        // The click handlers below capture both this product and the bind-time position. Every
        // list change in this adapter ends with notifyDataSetChanged, which rebinds the visible
        // rows, so the handlers get the new positions.
        final Product product = productList.get(position);


        // Holds the SKU as ITEM_ID and the name as ITEM_NAME. Each wishlist or cart event copies
        // it into its own item bundle, so the original is never changed.
        final Bundle itemJeggings = new Bundle();
        String imgUrl = product.getProductImg();
        Glide.with(holder.img_product.getContext()).load(product.getProductImg()).into(holder.img_product);


        holder.txt_prod_name.setText(product.getProductName());

        holder.txt_regular_price.setText(product.getPriceDisplay());
        // The leading space is kept when this text is later read back into the row's accessibility
        // label.
        holder.txt_sale_price.setText(" " + product.getOfferPriceDisplay());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());

        pageName = "RecipeDetail";
        //set Size
        if (product.getSize() != null && !TextUtils.isEmpty(product.getSize())) {
            // A null or empty size collapses the quantity view with GONE instead of leaving a
            // blank gap.
            holder.txt_quantity.setText(product.getSize());
            holder.txt_quantity.setVisibility(View.VISIBLE);
        } else {
            holder.txt_quantity.setVisibility(View.GONE);
        }

        int color = context.getResources().getColor(R.color.review_star_active_color);


        //set Rating
        if (product.getRating() > 0) {
            // Drawable.setTint needs API 21, so older devices keep the bar's default tint.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.yellow));
            }
            // The bar is set to a fixed 1 and the number goes into the text beside it. For
            // example, a rating of 4.5 shows the bar at 1 next to the text "4.5".
            holder.rtbProductRating.setRating(1);
            holder.rtbProductRating.setVisibility(View.VISIBLE);
            holder.txt_reviews.setText("" + product.getRating());
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.divider_bg_color));
            }
            // INVISIBLE keeps the bar's space, so rows with and without ratings line up the same.
            holder.rtbProductRating.setVisibility(View.INVISIBLE);
            holder.txt_reviews.setText("");
        }

        // Screen readers announce the action a tap would take, which depends on the product's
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

        // When AppConstants.InStoreOnly is true, the cart button is hidden, so its handler below
        // cannot be reached.
        if (AppConstants.InStoreOnly) {
            holder.img_shopping_icon.setVisibility(View.GONE);
        } else {
            holder.img_shopping_icon.setVisibility(View.VISIBLE);
        }
        if (product.isTopPicks() && showTopPickLAble) {
            // Color.parseColor throws IllegalArgumentException on a malformed theme color. The
            // catch lets the label appear with the layout's own background.
            try {
                holder.isTop_tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception e) {
            }
            holder.isTop_tv.setVisibility(View.VISIBLE);
        } else {
            holder.isTop_tv.setVisibility(View.GONE);
        }
        View.OnClickListener favouriteListener = null;
        holder.img_favourite_icon.setOnClickListener(favouriteListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // When offline, the tap returns before the dialog opens, so no dialog is left
                // showing.
                if(!Utility.isNetworkAvailable(context))
                {
                    return;
                }
                // Shown before any request is made. It is hidden only through update or another
                // call to Utility.showORHideDialog.
                Utility.showORHideDialog(true, "");

                //Impression Event tracking for Feature Product Favourite Item
                SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(context);
                singleItemTrackRequest.setPageName(pageName);
                singleItemTrackRequest.setControlType("Image");
                singleItemTrackRequest.setEventType("Click");
                Product mProduct = productList.get(position);
                // The action is chosen from the product's current flag. The icon and the Realm
                // record change before the server request is sent, so the row shows the new state
                // without waiting for a reply.
                if (mProduct.getIsFavorite()) {
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), false);
                    singleItemTrackRequest.setEventName("RemoveFavorite");
                    singleItemTrackRequest.setControllerName("RemoveFavorite");
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, mProduct.getPid(), false);
                } else {
                    // Only adding a favourite logs a Firebase event (ADD_TO_WISHLIST); removing
                    // one logs none. The item is a copy of itemJeggings with quantity 1, and VALUE
                    // is the price as a double. For example, a price of 12.99 gives VALUE 12.99 in
                    // USD.
                    Bundle first_favorite = new Bundle(itemJeggings);
                    first_favorite.putLong(FirebaseAnalytics.Param.QUANTITY, 1); // optional
                    Bundle first_favorite_Params = new Bundle();
                    first_favorite_Params.putString(FirebaseAnalytics.Param.CURRENCY, "USD"); // Use 3-letter currency code
                    first_favorite_Params.putDouble(FirebaseAnalytics.Param.VALUE, product.getPrice() * 1.00);
                    first_favorite_Params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{first_favorite});
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, first_favorite_Params);
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), true);
                    singleItemTrackRequest.setEventName("AddToFavorite");
                    singleItemTrackRequest.setControllerName("AddToFavorite");
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_FAVOURITE, mProduct.getProductName());
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, mProduct.getPid(), true);
                }
                // Built for both add and remove from the product's current fields. Only the event
                // name set above differs between the two.
                com.galnevel.impressions.Item mItem = new com.galnevel.impressions.Item();
                mItem.setItemID(productList.get(position).getPid());
                mItem.setItemProductId(productList.get(position).getProductId());
                mItem.setItemManufacturer(productList.get(position).getManufacturer());
                mItem.setItemPopulaity(productList.get(position).getPopularity());
                mItem.setItemSKU(productList.get(position).getSKU());
                mItem.setItemName(productList.get(position).getProductName());
                mItem.setItemCategory(productList.get(position).getCategory());
                mItem.setItemPrice(productList.get(position).getPrice());
                mItem.setItemBrand(productList.get(position).getBrand());
                mItem.setInventory(productList.get(position).getInventory());
                mItem.setPageNumber(pageNo);
                mItem.setItemUpc(productList.get(position).getUpc());
                mItem.setItemSize(productList.get(position).getSize());
                mItem.setItemOfferPrice(productList.get(position).getOfferPrice());
                mItem.setItemIsTopPick(productList.get(position).isTopPicks());
                // A deal id of 0 means the product is not in a deal; any other value, including a
                // negative one, counts as in a deal.
                if (productList.get(position).getDealId() == 0)
                    mItem.setItemInDeal(false);
                else
                    mItem.setItemInDeal(true);
                mItem.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                mItem.setItemDealInventory(productList.get(position).getDealInventory());
                mItem.setItemReviewAverage(productList.get(position).getRating());
                mItem.setItemReviewsCount(productList.get(position).getReviewCount());
                Content mContent = new Content();
                List<com.galnevel.impressions.Item> itemList = new ArrayList<>();
                itemList.add(mItem);
                mContent.setItems(itemList);
                singleItemTrackRequest.setContent(mContent);
                singleItemTrackRequest.setSection(sectionName);
                singleItemTrackRequest.setAppVersion(AppConstants.versionName);
                // Sent after the favourite request has been started, whether the tap added or
                // removed the favourite.
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);


            }
        });
        holder.img_shopping_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When offline, the tap returns silently, just as the favourite handler does.
                if(!Utility.isNetworkAvailable(context))
                {
                    return;
                }

                // The stock check runs first, so zero or negative inventory shows the out-of-stock
                // toast whether or not the product is in the cart. The second branch blocks only
                // an add of a deal product whose deal inventory is used up and which has no bottle
                // limit and no unlimited flag. For example, dealId 7, dealInventory 0, inCart 0
                // and both flags false gives the "already purchased" toast, and no request is
                // sent.
                if (productList.get(position).getInventory() <= 0) {
                    Utility.showToast("Product out of stock", context);
                } else if (productList.get(position).getDealId() > 0 && productList.get(position).getDealInventory() <= 0 && !productList.get(position).isBottleLimitAtRetail() && product.getInCart() == 0 && !productList.get(position).isUnLimited()) {
                    Utility.showToast(context.getResources().getString(R.string.already_purchased), context);
                } else {
                    Utility.showORHideDialog(true, "");

                    // cartDetailRequest is renewed on every tap, so no value set for an earlier
                    // product, such as its deal id, carries over. Its fields are set here before
                    // each add or remove.
                    cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setpId(productList.get(position).getPid());
                    // Needs a store home response saved in Realm with customer info; without one,
                    // this chain has nothing to read the cart id from.
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    // The quantity is sent as text, and each tap adds or removes a single unit.
                    cartDetailRequest.setQuantity("1");

                    SingleItemTrackRequest singleItemTrackRequest1 = null;
                    Bundle first_cart = new Bundle(itemJeggings);
                    first_cart.putLong(FirebaseAnalytics.Param.QUANTITY, 1); // optional


                    Bundle first_cart_Params = new Bundle();
                    first_cart_Params.putString(FirebaseAnalytics.Param.CURRENCY, "USD"); // Use 3-letter currency code
                    first_cart_Params.putDouble(FirebaseAnalytics.Param.VALUE, productList.get(position).getPrice() * 1.00);
                    first_cart_Params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{first_cart});
                    singleItemTrackRequest1 = Utility.preSingleItemRequest(context);
                    singleItemTrackRequest1.setPageName(pageName);
                    singleItemTrackRequest1.setControlType("Image");
                    singleItemTrackRequest1.setEventType("Click");

                    //Impression Event tracking for Feature Product Cart Item
                    com.galnevel.impressions.Item mItem = new com.galnevel.impressions.Item();
                    // The direction comes from the product captured at bind time. The Realm update
                    // just below makes the next rebind show the new state.
                    if (product.getInCart() == 0) {
                        //Impression mItem for Add Item
                        inCart = 1;
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 1);
                        if (productList.get(position).getDealId() > 0) {
                            // The deal id goes on the request only for an add and only when it is
                            // positive; a remove sends the pid, cart id and quantity alone.
                            cartDetailRequest.setDealId(productList.get(position).getDealId());
                        }
                        singleItemTrackRequest1.setControllerName("AddToCart");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, first_cart_Params);
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_CART, productList.get(position).getProductName());
                        // An add is reported to Firebase, to the Blueconic property and to
                        // Utility.fbEventAddCart. A remove reports only the Firebase event and a
                        // Blueconic screen name.
                        Utility.fbEventAddCart(context, productList.get(position).getProductName(), productList.get(position).getPrice());
                        APICallSingleton.getInstance(context).makeAddProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                        singleItemTrackRequest1.setEventName("AddToCart");
                        mItem.setItemCount(1);
                    } else {
                        inCart = 0;
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 0);
                        Utility.addBlueconicScreenName(context, AppConstants.BL_DELETE_CART);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, first_cart_Params);
                        singleItemTrackRequest1.setEventName("RemoveCart");
                        singleItemTrackRequest1.setControllerName("RemoveCart");
                        // The count comes from the product's inCart value read through productList
                        // after the Realm update above.
                        mItem.setItemCount(productList.get(position).getInCart());

                        APICallSingleton.getInstance(context).makeRemoveProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                    }


                    mItem.setItemID(productList.get(position).getPid());
                    mItem.setItemProductId(productList.get(position).getProductId());
                    mItem.setItemManufacturer(productList.get(position).getManufacturer());
                    mItem.setItemPopulaity(productList.get(position).getPopularity());
                    mItem.setItemSKU(productList.get(position).getSKU());
                    mItem.setItemName(productList.get(position).getProductName());
                    mItem.setItemCategory(productList.get(position).getCategory());
                    mItem.setItemPrice(productList.get(position).getPrice());
                    mItem.setItemBrand(productList.get(position).getBrand());
                    mItem.setInventory(productList.get(position).getInventory());

                    mItem.setPageNumber(pageNo);
                    mItem.setItemUpc(productList.get(position).getUpc());
                    mItem.setItemSize(productList.get(position).getSize());
                    mItem.setItemOfferPrice(productList.get(position).getOfferPrice());
                    mItem.setItemIsTopPick(productList.get(position).isTopPicks());
                    if (productList.get(position).getDealId() == 0)
                        mItem.setItemInDeal(false);
                    else
                        mItem.setItemInDeal(true);
                    mItem.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                    mItem.setItemDealInventory(productList.get(position).getDealInventory());
                    mItem.setItemReviewAverage(productList.get(position).getRating());
                    mItem.setItemReviewsCount(productList.get(position).getReviewCount());


                    Content mContent = new Content();
                    List<com.galnevel.impressions.Item> itemList = new ArrayList<>();
                    itemList.add(mItem);
                    mContent.setItems(itemList);
                    singleItemTrackRequest1.setContent(mContent);
                    // The content value is the item price turned into text. It is set after
                    // setContent, on the same Content object that was just attached to the
                    // request.
                    mContent.setValue("" + mItem.getItemPrice());
                    singleItemTrackRequest1.setSection(sectionName);
                    singleItemTrackRequest1.setAppVersion(AppConstants.versionName);
                    LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest1);
                }


            }
        });
        // A new client and status request are built on every bind. They carry the app, session,
        // store, user and device ids from shared preferences, device type "A" and this row's pid.
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        ProductCartFavourStatusRequest productCartFavourStatusRequest = new ProductCartFavourStatusRequest();
        productCartFavourStatusRequest.setAppId(AppConstants.APP_ID);
        productCartFavourStatusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        productCartFavourStatusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        productCartFavourStatusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        productCartFavourStatusRequest.setDeviceType("A");
        productCartFavourStatusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        productCartFavourStatusRequest.setPID(productList.get(position).getPid());

        // Opens ProductDetailActivity with the image, pid and section name. When isAddonProducts
        // is true, the bundle also carries add_on_products and gotoActivity gets true as its third
        // argument.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle itemBundle = new Bundle();
                itemBundle.putString("image", product.getProductImg());
                itemBundle.putInt("product_id", product.getPid());
                itemBundle.putString("section_name", sectionName);
                if (isAddonProducts) {
                    itemBundle.putBoolean("add_on_products", isAddonProducts);
                    Utility.gotoActivity(context, ProductDetailActivity.class, true, itemBundle);
                } else {
                    Utility.gotoActivity(context, ProductDetailActivity.class, false, itemBundle);
                }
            }
        });

        // An empty offer type hides the offer badge but keeps its space. Otherwise the regular
        // price is struck through and the offer icon is loaded. A null offer type counts as
        // empty.
        if (TextUtils.isEmpty(product.getOfferType())) {
            holder.img_product_status.setVisibility(View.INVISIBLE);
        } else {
            holder.img_product_status.setVisibility(View.VISIBLE);
            // OR keeps the view's other paint flags. The price check below resets the flags again,
            // so it decides whether the strike-through finally stays.
            holder.txt_regular_price.setPaintFlags(holder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(context).load(product.getOfferIcon()).into(holder.img_product_status);
        }

        holder.txt_regular_price.setVisibility(View.VISIBLE);

        // Starts from the empty heart and switches to the filled heart only for a favourite. The
        // icon is reset on every bind because views are reused.
        int imgResId = R.drawable.favorites_icon;

        if (productList.get(position).getIsFavorite()) {
            imgResId = R.drawable.favorites_filled_icon;
        }
        // The cart icon is chosen in this order: in cart, then in stock, then out of stock. For
        // example, inCart 0 with inventory 0 gives cart_outofstock, while inCart 2 with inventory
        // 0 still gives cart_icon_active.
        if (productList.get(position).getInCart() > 0) {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);

        } else {

            if (productList.get(position).getInventory() > 0) {
                holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);

            } else {

                holder.img_shopping_icon.setImageResource(R.drawable.cart_outofstock);

            }

        }
        holder.img_favourite_icon.setImageResource(imgResId);


        // An empty or null deal title hides the tag with INVISIBLE, so the row keeps the same
        // height.
        if(TextUtils.isEmpty(product.getDealTitle()))
        {
            holder.tv_abc_deals.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.tv_abc_deals.setVisibility(View.VISIBLE);
            holder.tv_abc_deals.setText(product.getDealTitle());
        }

        // Holds the text of whichever price is left visible, for the row's accessibility label.
        String referencePriceStr = "";

        // The null check must come first, because the comparisons unbox the offer price. A sale is
        // shown only when 0 < offer < price. For example, price 5.99 with offer 4.99 strikes the
        // regular price and shows the sale price, while an offer of 5.99 or 0 hides it.
        if (product.getOfferPrice() != null && product.getOfferPrice() > 0 && product.getOfferPrice() < product.getPrice()) {
            holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));
            // Replaces every paint flag, not just adding the strike, so flags left from an earlier
            // bind of this reused view are cleared.
            holder.txt_regular_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
            holder.txt_sale_price.setVisibility(View.VISIBLE);
            referencePriceStr = holder.txt_sale_price.getText().toString();
        } else {
            // Any exception while restyling is swallowed, so the row still binds with whatever
            // styling was applied before the failure.
            try {
                holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
                holder.txt_regular_price.setPaintFlags(0);
                holder.txt_sale_price.setVisibility(View.GONE);
                referencePriceStr = holder.txt_regular_price.getText().toString();

            } catch (Exception e) {
            }
        }

        // One spoken label for the whole row: name, displayed price text, size and rating.
        holder.layoutFeatured.setContentDescription(product.getProductName()+" "+referencePriceStr+" "+product.getSize()+" " +product.getRating()+" Rating");

        // Fonts are applied on every bind, so a reused view always gets the right typeface.
        Utility.setFont(context,holder.txt_quantity,null,AppConstants.AppFont_Regular);
        Utility.setFont(context,holder.txt_prod_name,null,AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context,holder.txt_regular_price,null,AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context,holder.txt_sale_price,null,AppConstants.AppFont_Semi_Bold);

    }

    /**
     * Finds the first product whose pid matches, with pos counting along because a for-each loop
     * gives no index. When the adapter was built with isFavorite true, the match is removed from
     * the list whatever the new value. The break right after the change ends the loop before it
     * goes on over the changed list. If no product matches, nothing changes, but every row is
     * still redrawn.
     */
    public void updateProductFavoriteSatus(int productId, boolean isFavorite) {
        int pos = 0;

        for (Product ep : productList) {

            if (productId == ep.getPid()) {
                productList.get(pos).setIsFavorite(isFavorite);
                if (this.isFavorite) {
                    productList.remove(pos);
                }
                break;
            }
            pos++;
        }


        notifyDataSetChanged();

    }

    /**
     * Same scan by pid as the favourite update, setting only the first match's cart count. No
     * product is removed, and every row is redrawn even when no pid matches.
     */
    public void updateProductCartSatus(int productId, int inCart) {
        int pos = 0;

        for (Product ep : productList) {

            if (productId == ep.getPid()) {
                productList.get(pos).setInCart(inCart);
                break;
            }
            pos++;
        }


        notifyDataSetChanged();

    }

    /**
     * RecyclerView uses these ids only when stable ids are turned on. In that case the ids depend
     * on pids being unique within the list.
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
     * Appends the page to the shared list and redraws every row, not just the new ones.
     */
    protected void addMore(List<Product> list) {
        productList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only calls the base class; the adapter keeps its list, context and analytics fields after
     * detaching.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
