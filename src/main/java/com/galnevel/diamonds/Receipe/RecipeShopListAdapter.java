/*
 * Binds a Realm list of products to recipe shopping cards in a RecyclerView, each card showing
 * image, name, size, prices, a one-star rating, deal title, offer badge, and favourite and cart
 * icons. Taps on the favourite or cart icon first change the icon and the product's stored Realm
 * value, then log analytics, send the server request through APICallSingleton and send an
 * impressions tracking event. A progress dialog is shown before those requests, and update, the
 * Observer callback, hides it on the UI thread. updateProductFavoriteSatus and
 * updateProductCartSatus patch one product by id and rebind every row, and addMore appends further
 * products.
 */
package com.galnevel.diamonds.Receipe;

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
import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.APIManager.RetrofitConfig.APIClient;
import com.galnevel.diamonds.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.diamonds.Pojo.FirebaseLogEvents.Item;
import com.galnevel.diamonds.Pojo.FirebaseLogEvents.View_Item_list;
import com.galnevel.diamonds.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.diamonds.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.Product;
import com.galnevel.diamonds.Product.ProductDetailActivity;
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

import static com.galnevel.diamonds.Utility.AppConstants.BL_Add_CART;
import static com.galnevel.diamonds.Utility.AppConstants.BL_Add_FAVOURITE;
import static com.galnevel.diamonds.Utility.AppConstants.BL_DELETE_CART;
import static com.galnevel.diamonds.Utility.AppConstants.InStoreOnly;
import static com.galnevel.diamonds.Utility.AppConstants.themeColor;
import static com.galnevel.diamonds.Utility.Utility.addBlueconicPropertyValue;
import static com.galnevel.diamonds.Utility.Utility.addBlueconicScreenName;
import static com.galnevel.diamonds.Utility.Utility.customDialogConfig;
import static com.galnevel.diamonds.Utility.Utility.fbEventAddCart;
import static com.galnevel.diamonds.Utility.Utility.gotoActivity;
import static com.galnevel.diamonds.Utility.Utility.isNetworkAvailable;
import static com.galnevel.diamonds.Utility.Utility.preSingleItemRequest;
import static com.galnevel.diamonds.Utility.Utility.setFont;
import static com.galnevel.diamonds.Utility.Utility.showORHideDialog;
import static com.galnevel.diamonds.Utility.Utility.showToast;

/**
 * Adapter for recipe product cards. As an Observer, any notification it receives closes the shared
 * progress dialog, whatever the observable or argument.
 */
public class RecipeShopListAdapter extends RecyclerView.Adapter<RecipeShopListAdapter.ViewHolder> implements Observer {
    /**
     * Used for resources, dialogs, toasts, analytics and navigation. update casts it to
     * AppCompatActivity, so it must be one whenever update runs.
     */
    Activity context;

    private ListAdapterListener favListener;
    private ListAdapterListener cartListener;
    private ListAdapterListener productListner;

    /**
     * The adapter holds this list directly, so addMore and the update methods change the caller's
     * list too. Positions in it are the adapter positions.
     */
    RealmList<Product> productList = new RealmList<>();
    boolean isHomeScreen = false;
    /**
     * When true, a product that updateProductFavoriteSatus reports is also removed from the list,
     * so the list only keeps current favourites.
     */
    boolean isFavorite = false;
    /**
     * Replaced with a new request on each allowed cart tap before its fields are filled, so
     * nothing from an earlier tap is carried over.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    private FirebaseAnalytics mFirebaseAnalytics;
    int inCart = 0;
    /**
     * Sent as the page name in every tracking request. onBindViewHolder sets it to a fixed value
     * on each bind.
     */
    String pageName = "";
    boolean isAddonProducts;

    View_Item_list item_list = new View_Item_list();
    List<Item> items = new ArrayList<>();
    private boolean showTopPickLAble;
    /**
     * Sent as the section in tracking requests and passed to the product detail screen under
     * "section_name".
     */
    private String sectionName;
    int pageNo;
    boolean isViewAll;

    /**
     * Callbacks for cart, favourite and product taps by adapter position. isFavourite is passed as
     * an int, not a boolean.
     */
    public interface ListAdapterListener {
        void onClickAtCartButton(int position);

        void onClickAtFavouriteButton(int position, int isFavourite);

        void onProductClick(int position);
    }

    /**
     * Stores the list and display flags, sets up the shared dialog with customDialogConfig, and
     * gets the Firebase Analytics instance once for all clicks.
     */
    public RecipeShopListAdapter(Activity context, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble,String sectionName) {
        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        this.productListner = productListner;
        customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.pageNo = pageNo;
        this.isViewAll = isViewAll;
        this.sectionName=sectionName;
    }

    /**
     * Observer callback. It switches to the UI thread because the notification may come from
     * another thread. Any exception from hiding the dialog is printed and dropped, so update never
     * throws from the runnable.
     */
    @Override
    public void update(Observable observable, Object o) {
        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    showORHideDialog(false, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Inflates one recipe_shop_list card. attachToRoot is false because RecyclerView attaches the
     * view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recipe_shop_list, parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * Fills one card and sets its click handlers. Each listener keeps the bound position and
     * product, and reads productList at that position again when tapped.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Product product = productList.get(position);
        // Base analytics item bundle with SKU and name. The favourite and cart handlers copy it
        // and add a quantity.
        final Bundle itemParams = new Bundle();

        String productImageUrl = product.getProductImg();

        Glide.with(holder.img_product.getContext())
                .load(productImageUrl)
                .into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());
        holder.txt_regular_price.setText(product.getPriceDisplay());

        // The leading space stays in the text, so the offerPrice read back from this view later
        // also starts with a space.
        holder.txt_sale_price.setText(" " + product.getOfferPriceDisplay());
        itemParams.putString("item_id", product.getSKU());
        itemParams.putString("item_name", product.getProductName());
        // Set on every bind before any click, so taps always report this page name.
        pageName = "RecipeDetail";


        // A size that is null or empty hides the quantity line entirely (GONE), and the row closes
        // up.
        if (product.getSize() != null && !TextUtils.isEmpty(product.getSize())) {
            holder.txt_quantity.setText(product.getSize());
            holder.txt_quantity.setVisibility(View.VISIBLE);
        } else {
            holder.txt_quantity.setVisibility(View.GONE);
        }

        // This value is read but never applied to a view.
        int star = context.getResources().getColor(R.color.review_star_active_color);
        float rating = product.getRating();
        // Only one star is filled, and the number goes in the text beside it. For example, a
        // rating of 4.2 shows one yellow star and "4.2". A rating of 0 or less hides the bar but
        // keeps its space and clears the text.
        if (rating > 0) {
            // setTint on a drawable needs API 21, so older devices keep the default tint.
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
        // Spoken labels for the two icons follow the stored state, so a screen reader announces
        // the action a tap will take.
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
        // When InStoreOnly is set, the cart icon is hidden for every product and its click handler
        // can never fire.
        if (InStoreOnly) {
            holder.img_shopping_icon.setVisibility(View.GONE);
        } else {
            holder.img_shopping_icon.setVisibility(View.VISIBLE);
        }

        // The badge shows only when the product is a top pick and the adapter was built with
        // showTopPickLAble. If themeColor fails to parse, the exception is dropped and the badge
        // shows with its layout background.
        if (product.isTopPicks() && showTopPickLAble) {
            try {
                holder.isTop_tv.setBackgroundColor(Color.parseColor(themeColor));
            } catch (Exception e) {

            }
            holder.isTop_tv.setVisibility(View.VISIBLE);
        } else {

            holder.isTop_tv.setVisibility(View.GONE);
        }

        // Toggles the favourite. The icon and the Realm copy change before the server request, so
        // the card shows the new state at once.
        holder.img_favourite_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With no network, the tap does nothing: no dialog, no state change, no tracking.
                if (!isNetworkAvailable(context))
                    return;

                // The dialog opened here is closed through update.
                showORHideDialog(true, "");
                SingleItemTrackRequest singleItemTrackRequest = preSingleItemRequest(context);
                singleItemTrackRequest.setPageName(pageName);
                singleItemTrackRequest.setControlType("Image");
                singleItemTrackRequest.setEventType("Click");

                // The state is read from the list at tap time, not from the bound product, so a
                // change made through updateProductFavoriteSatus or Realm is seen.
                final Product selectedProduct = productList.get(position);
                if (selectedProduct.getIsFavorite()) {

                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);

                    // Removal path: the stored favourite is cleared and the remove request is
                    // sent. No Firebase or BlueConic event is logged for a removal.
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(),false);
                    singleItemTrackRequest.setEventName("RemoveFavorite");
                    singleItemTrackRequest.setControllerName("RemoveFavorite");

                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context,selectedProduct.getPid(),false);
                } else {

                    // Add path: logs ADD_TO_WISHLIST with a quantity of one, so the value is the
                    // plain price. For example, a price of 4.99 gives VALUE 4.99 in USD.
                    Bundle bundle = new Bundle(itemParams);
                    bundle.putLong("quantity", (long) 1);
                    Bundle eParams = new Bundle();
                    eParams.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    eParams.putDouble(FirebaseAnalytics.Param.VALUE, product.getPrice() * 1);
                    eParams.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle});
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, eParams);

                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);

                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(),true);
                    singleItemTrackRequest.setEventName("AddToFavorite");
                    singleItemTrackRequest.setControllerName("AddToFavorite");
                    //BLUECONIC
                    Utility.addBlueconicPropertyValue(context, BL_Add_FAVOURITE, selectedProduct.getProductName());

                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context,selectedProduct.getPid(),true);
                }
                // The tracking item is built after either branch, so adds and removals send the
                // same product fields.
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
                // A deal id of 0 means not in a deal. Any other value, negative included, counts
                // as in a deal.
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

        // Adds the product to the cart or removes it, based on its in-cart count. Quantity is
        // always one, and nothing happens without a network.
        holder.img_shopping_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!isNetworkAvailable(context))
                    return;

                // An inventory of 0 or less shows an out-of-stock toast, and no request or
                // tracking is sent.
                if (productList.get(position).getInventory() > 0) {
                    // Blocks a new add when the deal has run out. For example, dealId 12,
                    // dealInventory 0, not bottle-limited, inCart 0 and not unlimited shows the
                    // already-purchased toast and returns before the dialog. The same product with
                    // inCart 1 goes on to removal.
                    if ((productList.get(position).getDealId()) > 0 && productList.get(position).getDealInventory() <= 0 && !productList.get(position).isBottleLimitAtRetail()) {
                        if (product.getInCart() == 0 && !productList.get(position).isUnLimited()) {
                            showToast(context.getResources().getString(R.string.already_purchased), context);

                            return;
                        }

                    }
                    showORHideDialog(true, "");
                    // A fresh cart request is built on every click, and its fields are set here
                    // before the add or remove call.
                    cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setpId(productList.get(position).getPid());
                    // The cart id comes from the store home response saved in Realm, so that
                    // response must already be stored when a cart tap happens.
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    cartDetailRequest.setQuantity("1");

                    Bundle bundle = new Bundle(itemParams);
                    bundle.putLong("quantity", (long) 1);

                    Bundle eParams = new Bundle();

                    eParams.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    // Quantity is one, so the logged value is the price alone. The same bundle
                    // serves both add and remove events.
                    eParams.putDouble(FirebaseAnalytics.Param.VALUE, productList.get(position).getPrice() * 1);
                    eParams.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle});

                    SingleItemTrackRequest singleItemTrackRequest = preSingleItemRequest(context);
                    singleItemTrackRequest.setPageName(pageName);
                    singleItemTrackRequest.setControlType("Image");
                    singleItemTrackRequest.setEventType("Click");
                    com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();

                    // Uses the product captured at bind time. It is the same object as the list
                    // entry unless the list was replaced at this position since then.
                    if (product.getInCart() == 0) {
                        inCart = 1;
                        // The Realm in-cart value is set to 1 before the add request, to match the
                        // active icon set below.
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(),1);

                        // A deal id is attached only when it is positive.
                        if (productList.get(position).getDealId() > 0) {
                            cartDetailRequest.setDealId(productList.get(position).getDealId());
                        }


                        singleItemTrackRequest.setControllerName("AddToCart");

                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, eParams);
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);

                        //BLUECONIC
                        addBlueconicPropertyValue(context, BL_Add_CART, productList.get(position).getProductName());
                        fbEventAddCart(context, productList.get(position).getProductName(), productList.get(position).getPrice());


                        // The UPC is passed with the add request as well as the cart request.
                        APICallSingleton.getInstance(context).makeAddProductToCart(context,cartDetailRequest,productList.get(position).getUpc());


                        singleItemTrackRequest.setEventName("AddToCart");
                        // An add always tracks a count of one. A removal tracks the in-cart count
                        // the product had.
                        item.setItemCount(1);
                    } else {
                        // Removal clears the icon and the stored value to 0 before the request.
                        inCart = 0;
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(),0);

                        addBlueconicScreenName(context, BL_DELETE_CART);
                        mFirebaseAnalytics.logEvent("remove_from_cart", eParams);
                        singleItemTrackRequest.setEventName("RemoveCart");
                        singleItemTrackRequest.setControllerName("RemoveCart");
                        // This runs after updateCartValueInProducts; it reports the list entry's
                        // count, which shows 0 only if that call also changes this object.
                        item.setItemCount(productList.get(position).getInCart());
                        APICallSingleton.getInstance(context).makeRemoveProductToCart(context,cartDetailRequest,productList.get(position).getUpc());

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
                    // The tracked value is the product's price as text, for example "4.99", set on
                    // the content already attached to the request.
                    content.setValue("" + item.getItemPrice());
                    singleItemTrackRequest.setSection(sectionName);
                    singleItemTrackRequest.setAppVersion(AppConstants.versionName);
                    LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);

                } else {
                    showToast("Product out of stock", context);
                }
            }
        });

        // Builds a cart and favourite status request for this product on each bind. In the shown
        // code it is never sent.
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        ProductCartFavourStatusRequest productCartFavourStatusRequest = new ProductCartFavourStatusRequest();
        productCartFavourStatusRequest.setAppId(10727);
        productCartFavourStatusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        productCartFavourStatusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        productCartFavourStatusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        productCartFavourStatusRequest.setDeviceType("A");
        productCartFavourStatusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        productCartFavourStatusRequest.setPID(productList.get(position).getPid());


        // Opens the product detail screen with the image, product id and section name. When
        // isAddonProducts is true, it also adds the add-on flag and passes true as gotoActivity's
        // third argument.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("image", product.getProductImg());
                bundle.putInt("product_id", product.getPid());
                bundle.putString("section_name", sectionName);
                if (isAddonProducts) {
                    bundle.putBoolean("add_on_products", isAddonProducts);
                    gotoActivity(context, ProductDetailActivity.class, true, bundle);
                } else {
                    gotoActivity(context, ProductDetailActivity.class, false, bundle);

                }
            }
        });

        // A null or empty offer type hides the status badge but keeps its space. Any other value
        // shows the offer icon and strikes through the regular price.
        if (TextUtils.isEmpty(product.getOfferType())) {
            holder.img_product_status.setVisibility(View.INVISIBLE);
        } else {
            holder.img_product_status.setVisibility(View.VISIBLE);
            // The strike added here can be undone below: when the offer price is not lower than
            // the price, the later branch resets the paint flags to 0. For example, an offer type
            // with a null offer price ends with no strike.
            holder.txt_regular_price.setPaintFlags(holder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(context)
                    .load(product.getOfferIcon())
                    .into(holder.img_product_status);
        }

        /*Regular or Offer Price*/
        holder.txt_regular_price.setVisibility(View.VISIBLE);

        /*Favourite icon...*/
        int fav = productList.get(position).getIsFavorite() ? R.drawable.favorites_filled_icon : R.drawable.favorites_icon;


       // Any positive in-cart count shows the active cart icon. Otherwise stock decides between
       // the empty and out-of-stock icons.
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

        /*Deal title...*/
        if (!TextUtils.isEmpty(product.getDealTitle())) {
            holder.tv_abc_deals.setVisibility(View.VISIBLE);
            holder.tv_abc_deals.setText(product.getDealTitle());
        } else {
            holder.tv_abc_deals.setVisibility(View.INVISIBLE);
        }


        String offerPrice = "";
        // The sale price shows only when the offer is positive and below the regular price. For
        // example, offer 3.99 and price 4.99 strikes the regular price and shows the sale price.
        // Offer 0, offer null, or offer 4.99 at price 4.99 clears the strike, hides the sale price
        // and reads the regular price instead.
        if (product.getOfferPrice() != null && product.getOfferPrice() > 0 && product.getOfferPrice() < product.getPrice()) {
            // Price strike through
            holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));
            // This replaces all paint flags with only strike-through, which also drops any flags
            // set before.
            holder.txt_regular_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            holder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
            holder.txt_sale_price.setVisibility(View.VISIBLE);
            offerPrice = holder.txt_sale_price.getText().toString();
        } else {
            // Regular price clear strike through
            try {
                holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
                holder.txt_regular_price.setPaintFlags(0);
                holder.txt_sale_price.setVisibility(View.GONE);
                // Exceptions in this branch are dropped, so offerPrice may stay empty and the
                // label below then has no price.
                offerPrice = holder.txt_regular_price.getText().toString();
            } catch (Exception e) {
            }
        }
        // This builds one spoken label for the whole card: name, displayed price text, size and
        // rating.
        String description = product.getProductName() + " " + offerPrice + " " + product.getSize() + " " + product.getRating() + " Rating";
        holder.layoutFeatured.setContentDescription(description);
        // Fonts are applied last on each bind, so recycled views always get the right typeface.
        setFont(context, holder.txt_quantity, null, AppConstants.AppFont_Regular);
        setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
        setFont(context, holder.txt_sale_price, null, AppConstants.AppFont_Semi_Bold);
    }


    /**
     * Finds the first product with this id and sets its favourite flag. In favourites mode it also
     * removes that row. It breaks right after the match, so the loop never moves on over a list it
     * has just changed. With no match, nothing changes, but every row is still rebound.
     */
    public void updateProductFavoriteSatus(int productId, boolean isFavorite) {
        int position = 0;
        for (Product product : productList) {
            if (productId == product.getPid()) {

                   productList.get(position).setIsFavorite(isFavorite);
                if (this.isFavorite) {
                    productList.remove(position);
                }
                break;
            }
            position++;
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the in-cart count of the first product with this id and rebinds all rows, so the cart
     * icon and spoken labels follow the new count. With no match, only the rebind happens.
     */
    public void updateProductCartSatus(int productId, int incart) {
        int position = 0;
        for (Product product : productList) {
            if (productId == product.getPid()) {
                productList.get(position).setInCart(incart);
                break;
            }
            position++;
        }
        notifyDataSetChanged();
    }

    /**
     * Uses the product id as the row id. Two products with the same id would share one id.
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
     * Holds one card's views. ButterKnife fills the annotated fields from their ids when the
     * holder is built, so each field must exist in recipe_shop_list.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView( R.id.img_product)
        ImageView img_product;
        @BindView( R.id.img_product_status)
        ImageView img_product_status;
        @BindView( R.id.img_favourite_icon)
        ImageView img_favourite_icon;
        @BindView( R.id.img_shopping_icon)
        ImageView img_shopping_icon;
        @BindView( R.id.txt_prod_name)
        TextView txt_prod_name;
        @BindView( R.id.txt_quantity)
        TextView txt_quantity;
        @BindView( R.id.rtbProductRating)
        RatingBar rtbProductRating;
        @BindView( R.id.txt_reviews)
        TextView txt_reviews;
        @BindView( R.id.txt_regular_price)
        TextView txt_regular_price;
        @BindView( R.id.txt_sale_price)
        TextView txt_sale_price;
        @BindView( R.id.tv_abc_deals)
        TextView tv_abc_deals;
        @BindView( R.id.isTop_tv)
        TextView isTop_tv;
        @BindView( R.id.layout_featured)
        RelativeLayout layoutFeatured;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Appends the next products to the same list and rebinds every row, not only the new ones.
     */
    protected void addMore(List<Product> series) {

        productList.addAll(series);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);


    }
}
