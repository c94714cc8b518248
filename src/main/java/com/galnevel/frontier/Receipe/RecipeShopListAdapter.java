/*
 * Shows a scrolling list of recipe products, one card per product, and lets the user favourite,
 * add to cart or open each product. The host activity passes in a Realm list, and onBindViewHolder
 * fills each card from it: image, name, prices, size, rating, badges and accessibility text. The
 * favourite and cart icons change the local Realm copy, call the store API, log Firebase and
 * impression-tracking events, and show a progress dialog that update() hides again. The host can
 * push favourite or cart changes back with the two update...Satus methods, and can append pages
 * with addMore.
 */
package com.galnevel.frontier.Receipe;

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
import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.APIManager.RetrofitConfig.APIClient;
import com.galnevel.frontier.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.frontier.Pojo.FirebaseLogEvents.Item;
import com.galnevel.frontier.Pojo.FirebaseLogEvents.View_Item_list;
import com.galnevel.frontier.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.frontier.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.frontier.Pojo.Response.ProductSearch.Product;
import com.galnevel.frontier.Product.ProductDetailActivity;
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

/**
 * Acts as an Observer so that an observed object can hide the progress dialog that a favourite or
 * cart click showed.
 */
public class RecipeShopListAdapter extends RecyclerView.Adapter<RecipeShopListAdapter.ViewHolder> implements Observer {


    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads and
     * changes the same list object the caller holds (addMore appends to it and
     * updateProductFavoriteSatus may remove from it).
     */
    RealmList<Product> productList = new RealmList<>();
    boolean isHomeScreen = false;
    /**
     * When true, this list shows favourites only, and un-favouriting a product removes its row in
     * updateProductFavoriteSatus.
     */
    boolean isFavorite = false;

    CartDetailRequest cartDetailRequest = new CartDetailRequest();

    /**
     * Set to 1 on an add-to-cart click and 0 on a remove; it records the last cart action from any
     * row.
     */
    int inCart = 0;
    Activity context;
    /**
     * Overwritten with "RecipeDetail" on every bind and sent as the page name in each tracking
     * request.
     */
    String pageName = "";
    View_Item_list item_list = new View_Item_list();
    List<Item> items = new ArrayList<>();
    /**
     * Decides whether the product detail screen is opened with the add-on flag and with true as
     * the third gotoActivity argument.
     */
    boolean isAddonProducts;
    private ListAdapterListener favListener;
    private ListAdapterListener cartListener;
    private ListAdapterListener productListner;
    private FirebaseAnalytics mFirebaseAnalytics;
    int pageNo;
    boolean isViewAll;
    /**
     * Sent as the section in every tracking request and passed to the product detail screen as
     * "section_name".
     */
    private String sectionName;
    /**
     * Gates the top-pick badge: a product shows it only when it is a top pick and this flag is
     * true.
     */
    private boolean showTopPickLAble;


    /**
     * The context must be an AppCompatActivity, because update() casts it to one.
     */
    public RecipeShopListAdapter(Activity context, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble,String sectionName) {
        this.context = context;
        this.productList = productList;
        favListener = favListener;
        cartListener = cartListener;
        productListner = productListner;
        // Called once with the activity before any row is bound; the dialog calls in the click
        // handlers and in update() go through the same Utility helper.
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        pageNo = pageNo;
        isViewAll = isViewAll;
        this.sectionName = sectionName;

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


    @Override
    public RecipeShopListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_shop_list, parent, false);
        return new RecipeShopListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Product product = productList.get(position);
        final Bundle itemParams = new Bundle();
        String pImageUrl = product.getProductImg();
        Glide.with(holder.img_product.getContext())
                .load(product.getProductImg()).into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());
        holder.txt_regular_price.setText(product.getPriceDisplay());
        // The leading space is kept in the sale text and also ends up in the spoken description
        // built at the end of this method.
        holder.txt_sale_price.setText(" " + product.getOfferPriceDisplay());
        // itemParams is the base Firebase item bundle; each click copies it before adding a
        // quantity, so the shared bundle stays unchanged.
        itemParams.putString("item_id", product.getSKU());
        itemParams.putString("item_name", product.getProductName());
        pageName = "RecipeDetail";
        // A missing or empty size hides the size text with GONE, so it takes no space in the card.
        if (product.getSize() != null && !TextUtils.isEmpty(product.getSize())) {
            holder.txt_quantity.setVisibility(View.VISIBLE);
            holder.txt_quantity.setText(product.getSize());
        } else {
            holder.txt_quantity.setVisibility(View.GONE);
        }

        int color = context.getResources().getColor(R.color.review_star_active_color);
        // A rated product shows a single filled star and the number next to it; for example, a
        // rating of 4.5 shows one star and the text "4.5". An unrated product hides the star but
        // keeps its space (INVISIBLE) and clears the text.
        if (product.getRating() > 0) {
            // Drawable.setTint exists only from Lollipop, so older devices keep the default star
            // colour.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.yellow));
            }
            holder.rtbProductRating.setRating(1.0f);
            holder.rtbProductRating.setVisibility(View.VISIBLE);
            holder.txt_reviews.setText("" + product.getRating());
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                holder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.divider_bg_color));
            }
            holder.rtbProductRating.setVisibility(View.INVISIBLE);
            holder.txt_reviews.setText("");
        }
        // The accessibility labels describe the action a tap will do, based on the current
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

        // In in-store-only mode the cart icon is removed, so the cart click path cannot be
        // reached.
        if (AppConstants.InStoreOnly) {
            holder.img_shopping_icon.setVisibility(View.GONE);
        } else {
            holder.img_shopping_icon.setVisibility(View.VISIBLE);
        }

        if (product.isTopPicks() && showTopPickLAble) {
            // If the theme colour string does not parse, the badge keeps its current background
            // and is still shown.
            try {
                holder.isTop_tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception e) {
            }
            holder.isTop_tv.setVisibility(View.VISIBLE);
        } else {
            holder.isTop_tv.setVisibility(View.GONE);
        }


        // Favourite Product and Un-Favourite Product
        holder.img_favourite_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Without a network the tap does nothing: no dialog, no local change and no
                // tracking.
                if (Utility.isNetworkAvailable(context)) {
                    Utility.showORHideDialog(true, "");

                    // The tracking request starts from the shared preset and gets page, control
                    // and event type here; the branch below adds the event and controller names.
                    SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(context);
                    singleItemTrackRequest.setPageName(pageName);
                    singleItemTrackRequest.setControlType("Image");
                    singleItemTrackRequest.setEventType("Click");

                    // The branch follows the product's favourite state before the click. Calling
                    // getIsFavorite() on true leads to a remove; the add branch logs the Firebase
                    // event ADD_TO_WISHLIST. The value is the product price times quantity 1.
                    final Product selectedProduct = productList.get(position);
                    if (selectedProduct.getIsFavorite()) {
                        holder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);
                        RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), false);

                        singleItemTrackRequest.setEventName("RemoveFavorite");
                        singleItemTrackRequest.setControllerName("RemoveFavorite");

                        // api to un-favourite product
                        APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, selectedProduct.getPid(), false);
                    } else {
                        // The wishlist event carries one item copied from itemParams, with
                        // quantity 1 and currency USD; for a price of 12.99 the logged value is
                        // 12.99.
                        Bundle x = new Bundle(itemParams);
                        x.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                        params.putDouble(FirebaseAnalytics.Param.VALUE, 1.00 * product.getPrice());
                        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{x});
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params);
                        holder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);
                        // The icon and the Realm copy change before the API call returns, so the
                        // card shows the new state at once.
                        RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), true);

                        singleItemTrackRequest.setEventName("AddToFavorite");
                        singleItemTrackRequest.setControllerName("AddToFavorite");

                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_FAVOURITE, selectedProduct.getProductName());
                        APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, selectedProduct.getPid(), true);
                    }

                    // Builds the impression item from the product's current fields; dealId 0 marks
                    // it as not in a deal and any other value as in a deal, and pageNo supplies
                    // the page number.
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
                    if (productList.get(position).getDealId() == 0) {
                        item.setItemInDeal(false);
                    } else {
                        item.setItemInDeal(true);
                    }
                    item.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                    item.setItemDealInventory(productList.get(position).getDealInventory());
                    item.setItemReviewAverage(productList.get(position).getRating());
                    item.setItemReviewsCount(productList.get(position).getReviewCount());

                    Content c = new Content();
                    List<com.galnevel.impressions.Item> itemsList = new ArrayList<>();
                    itemsList.add(item);
                    c.setItems(itemsList);


                    // The tracking event is sent right after the favourite request is started,
                    // whether or not that request succeeds.
                    singleItemTrackRequest.setContent(c);
                    singleItemTrackRequest.setSection(sectionName);
                    singleItemTrackRequest.setAppVersion(AppConstants.versionName);
                    LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);
                }
            }
        });
        // Favourite Product and Un-Favourite Product Done


        // Cart Product and Remove Cart Product
        holder.img_shopping_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (Utility.isNetworkAvailable(context)) {

                    // Only products with inventory above zero can be added or removed; otherwise
                    // an out-of-stock toast is shown.
                    if (productList.get(position).getInventory() > 0) {
                        // Blocks an add when a deal product has no deal inventory left and has
                        // neither a retail bottle limit nor unlimited status and is not already in
                        // the cart. For example, dealId 3, dealInventory 0, not bottle-limited,
                        // inCart 0, not unlimited shows the "already purchased" toast.
                        if (productList.get(position).getDealId() > 0 && productList.get(position).getDealInventory() <= 0
                                && !productList.get(position).isBottleLimitAtRetail() && product.getInCart() == 0 && !productList.get(position).isUnLimited()) {
                            Utility.showToast(context.getResources().getString(R.string.already_purchased), context);
                        } else {

                            Utility.showORHideDialog(true, "");


                            // cartDetailRequest is one field shared by all rows. It is renewed on
                            // each click, so values from earlier clicks do not carry over. The deal
                            // id is set only on an add with a deal. The cart id is the one
                            // saved with the store's home response.
                            cartDetailRequest = new CartDetailRequest();
                            cartDetailRequest.setpId(productList.get(position).getPid());
                            cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                            cartDetailRequest.setQuantity("1");

                            // The same params bundle (one item, quantity 1, USD, value equal to
                            // the price) is logged for either ADD_TO_CART or REMOVE_FROM_CART
                            // below.
                            Bundle x = new Bundle(itemParams);
                            x.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                            Bundle params = new Bundle();
                            params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                            params.putDouble(FirebaseAnalytics.Param.VALUE, 1.00 * productList.get(position).getPrice());
                            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{x});

                            final SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(context);
                            singleItemTrackRequest.setPageName(pageName);
                            singleItemTrackRequest.setControlType("Image");
                            singleItemTrackRequest.setEventType("Click");

                            com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();

                            // An inCart value of 0 means add; any other count means remove the
                            // product from the cart.
                            if (product.getInCart() == 0) {
                                // The add path marks the Realm product with a count of 1, sets the
                                // active icon, logs Firebase, Blueconic and Facebook events, and
                                // sends the add request with the product's UPC.
                                inCart = 1;
                                RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 1);
                                if (productList.get(position).getDealId() > 0) {
                                    cartDetailRequest.setDealId(productList.get(position).getDealId());
                                }
                                singleItemTrackRequest.setControllerName("AddToCart");
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
                                holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
                                Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_CART, productList.get(position).getProductName());
                                //Facebook log for Add to cart
                                Utility.fbEventAddCart(context, productList.get(position).getProductName(), productList.get(position).getPrice());
                                APICallSingleton.getInstance(context).makeAddProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                                singleItemTrackRequest.setEventName("AddToCart");
                                item.setItemCount(1);
                            } else {
                                // The remove path sends the same request object without a deal id,
                                // and the item count in the tracking event is the product's
                                // current cart count.
                                inCart = 0;
                                holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
                                RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 0);
                                Utility.addBlueconicScreenName(context, AppConstants.BL_DELETE_CART);
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, params);
                                singleItemTrackRequest.setEventName("RemoveCart");
                                singleItemTrackRequest.setControllerName("RemoveCart");
                                item.setItemCount(productList.get(position).getInCart());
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

                            Content c = new Content();
                            List<com.galnevel.impressions.Item> itemsList = new ArrayList<>();
                            itemsList.add(item);
                            c.setItems(itemsList);


                            singleItemTrackRequest.setContent(c);
                            // The content value is the item price as text, set on the same Content
                            // object that was just attached to the request.
                            c.setValue(item.getItemPrice() + "");
                            singleItemTrackRequest.setSection(sectionName);
                            singleItemTrackRequest.setAppVersion(AppConstants.versionName);
                            LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);

                        }
                    } else {
                        Utility.showToast("Product out of stock", context);
                    }
                }
            }
        });
        // Cart Product and Remove Cart Product Done

        //Api Interface Instance
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        // api request for to get product favourite and cart status
        ProductCartFavourStatusRequest productCartStatus = new ProductCartFavourStatusRequest();
        productCartStatus.setAppId(AppConstants.APP_ID);
        productCartStatus.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        productCartStatus.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        productCartStatus.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        productCartStatus.setDeviceType("A");
        productCartStatus.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        productCartStatus.setPID(productList.get(position).getPid());


        // Tapping the card opens the product detail screen with the image, product id and section
        // name; only add-on lists add the add_on_products flag.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bndl = new Bundle();
                bndl.putString("image", product.getProductImg());
                bndl.putInt("product_id", product.getPid());
                bndl.putString("section_name", sectionName);
                if (isAddonProducts) {
                    bndl.putBoolean("add_on_products", isAddonProducts);

                    Utility.gotoActivity(context, ProductDetailActivity.class, true, bndl);
                } else {
                    Utility.gotoActivity(context, ProductDetailActivity.class, false, bndl);
                }


            }
        });
       // A null or empty offer type hides the
       // offer badge. Any other value shows the badge and strikes through the regular price. The
       // price block below may then override that strike-through.
       String offerTypeStatus = product.getOfferType();
        if (TextUtils.isEmpty(offerTypeStatus)) {
            holder.img_product_status.setVisibility(View.INVISIBLE);
        } else {
            holder.img_product_status.setVisibility(View.VISIBLE);
            // The OR keeps the existing paint flags and adds the strike-through.
            holder.txt_regular_price.setPaintFlags(holder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(context)
                    .load(product.getOfferIcon()).into(holder.img_product_status);
        }
        // The regular price is always shown; the price block below decides its colour and
        // strike-through.
        holder.txt_regular_price.setVisibility(View.VISIBLE);


        // show favourite and cart icons according to product state
        int iconFav;
        // The cart icon has three states: active when the product is in the cart, empty when it is
        // in stock, and out-of-stock when inventory is zero.
        if (productList.get(position).getIsFavorite()) {
            iconFav = R.drawable.favorites_filled_icon;
        } else {
            iconFav = R.drawable.favorites_icon;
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

        // to if product favourite update ui favourite icon
        holder.img_favourite_icon.setImageResource(iconFav);

        // An empty deal title hides the deal label but keeps its space.
        if (TextUtils.isEmpty(product.getDealTitle())) {
            holder.tv_abc_deals.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_abc_deals.setVisibility(View.VISIBLE);
            holder.tv_abc_deals.setText(product.getDealTitle());
        }


        String priceWithCurrency = "";
        // An offer counts only when it is set, above zero and below the regular price. For a price
        // of 10 and an offer of 8, the regular price is struck through and the sale price is
        // shown. An offer of 10 or none shows only the regular price without a strike.
        if (product.getOfferPrice() != null && product.getOfferPrice() > 0 && product.getOfferPrice() < product.getPrice()) {
            holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));
            // This sets the strike-through as the only paint flag, replacing whatever the
            // offer-type block set.
            holder.txt_regular_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
            holder.txt_sale_price.setVisibility(View.VISIBLE);
            // The spoken description includes the price that is shown.
            priceWithCurrency = holder.txt_sale_price.getText().toString();

        } else {
            try {
                holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
                // Clearing all paint flags removes the strike-through that the offer-type block
                // may have added, so a product with an offer type but no lower offer price shows a
                // plain regular price.
                holder.txt_regular_price.setPaintFlags(0);
                holder.txt_sale_price.setVisibility(View.GONE);
                priceWithCurrency = holder.txt_regular_price.getText().toString();
            } catch (Exception e) {
            }
        }
        String prodName = product.getProductName();
        String size = product.getSize();
        float stars = product.getRating();
        // For example, name "Oats", sale text " 3.49", size "16 oz" and rating 4.0 give "Oats
        // 3.49 16 oz 4.0 Rating".
        String contDesc = prodName + " " + priceWithCurrency + " " + size + " " + stars + " Rating";
        holder.layoutFeatured.setContentDescription(contDesc);


        // Fonts are set again on every bind.
        Utility.setFont(context, holder.txt_quantity, null, AppConstants.AppFont_Regular);
        Utility.setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_sale_price, null, AppConstants.AppFont_Semi_Bold);

    }

    /**
     * Finds the first product with this PID by a linear scan, sets its favourite flag, and in a
     * favourites-only list also removes it. For example, with PIDs [5, 7, 9] and PID 7, index 1 is
     * updated and removed. The break right after the change stops the loop from continuing over
     * the changed list. With no match nothing changes, but the whole list is still redrawn.
     */
    public void updateProductFavoriteSatus(int PID, boolean isFav) {
        int postion = 0;
        for (Product item : productList) {
            if (PID == item.getPid()) {
                productList.get(postion).setIsFavorite(isFav);
                if (isFavorite)
                    productList.remove(postion);
                break;
            }
            postion++;
        }
        notifyDataSetChanged();
    }

    /**
     * Same scan as the favourite update, but it only stores the new cart count on the first
     * matching product and never removes a row.
     */
    public void updateProductCartSatus(int PID, int inCart) {
        int postion = 0;
        for (Product item : productList) {
            if (PID == item.getPid()) {
                productList.get(postion).setInCart(inCart);
                break;
            }
            postion++;
        }


        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The row id is the product PID, so two rows with the same PID share an id.
        return productList.get(position).getPid();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }


    /**
     * Appends the next page to the shared list and redraws every row instead of only the new
     * range.
     */
    protected void addMore(List<Product> newProductList) {

        productList.addAll(newProductList);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * ButterKnife binds every field from the recipe_shop_list views, so each id here must exist in
     * that layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_product)
        ImageView img_product;

        @BindView(R.id.txt_prod_name)
        TextView txt_prod_name;

        @BindView(R.id.rtbProductRating)
        RatingBar rtbProductRating;

        @BindView(R.id.txt_reviews)
        TextView txt_reviews;

        @BindView(R.id.txt_quantity)
        TextView txt_quantity;

        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;

        @BindView(R.id.img_favourite_icon)
        ImageView img_favourite_icon;

        @BindView(R.id.img_shopping_icon)
        ImageView img_shopping_icon;

        @BindView(R.id.img_product_status)
        ImageView img_product_status;

        @BindView(R.id.tv_abc_deals)
        TextView tv_abc_deals;

        @BindView(R.id.txt_sale_price)
        TextView txt_sale_price;

        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;

        @BindView(R.id.isTop_tv)
        TextView isTop_tv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A callback contract that reports favourite, cart and product taps by list position; the
     * favourite callback also gets the favourite value as an int.
     */
    public interface ListAdapterListener {
        void onClickAtFavouriteButton(int position, int favourite);

        void onClickAtCartButton(int position);

        void onProductClick(int position);

    }
}
