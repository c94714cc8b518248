/*
 * Binds a Realm-backed list of products into recipe shopping rows, each showing image, name,
 * prices, size, rating, deal and top-pick tags, plus favourite and cart icons. A tap on the
 * favourite or cart icon does several things. It flips the icon at once and writes the new state
 * to the local Realm copy through RealmUitlity. It sends the server request through
 * APICallSingleton, logs a Firebase Analytics event and sends an impression tracking request built
 * from the product's fields. Those taps show a progress dialog, which update() hides on the UI
 * thread when an observed object notifies the adapter. Outside code pushes status changes back
 * through updateProductFavoriteSatus and updateProductCartSatus, and addMore appends further
 * products.
 */
package com.galnevel.shoreview.Receipe;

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
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.APIManager.RetrofitConfig.APIClient;
import com.galnevel.shoreview.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.shoreview.Pojo.FirebaseLogEvents.Item;
import com.galnevel.shoreview.Pojo.FirebaseLogEvents.View_Item_list;
import com.galnevel.shoreview.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.shoreview.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.Product;
import com.galnevel.shoreview.Product.ProductDetailActivity;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as an Observer so that whatever completes the favourite or cart requests can notify it,
 * letting it close the dialog those taps opened.
 */
public class RecipeShopListAdapter extends RecyclerView.Adapter<RecipeShopListAdapter.ViewHolder> implements Observer {
    private ListAdapterListener favListener;
    private ListAdapterListener cartListener;
    private ListAdapterListener productListner;
    /**
     * Must be an AppCompatActivity, because update() casts it to reach runOnUiThread.
     */
    Activity context;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Copied into every impression item as its page number.
     */
    int pageNo;
    boolean isViewAll;
    private String sectionName;

    /**
     * When true, a row tap opens the detail screen with the "add_on_products" extra and passes
     * true as the third gotoActivity argument.
     */
    boolean isAddonProducts;
    /**
     * The constructor replaces this empty default with the caller's list. Positions passed to bind
     * and click handlers index into it.
     */
    RealmList<Product> productList = new RealmList<>();
    boolean isHomeScreen = false;
    /**
     * When true, the list holds favourites only, so updateProductFavoriteSatus removes the product
     * it updates.
     */
    boolean isFavorite = false;
    /**
     * Rebuilt on each cart tap, so values from one tap never reach the next request.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Holds the result of the latest cart tap: 1 after an add and 0 after a removal.
     */
    int inCart = 0;
    private boolean showTopPickLAble;

    /**
     * Overwritten with "RecipeDetail" on every bind and sent as the page name of each tracking
     * request.
     */
    String pageName = "";
    View_Item_list item_list = new View_Item_list();
    List<Item> items = new ArrayList<>();

    /**
     * Takes the list by reference, so later changes made through addMore or the update methods act
     * on the caller's list.
     */
    public RecipeShopListAdapter(Activity context, RealmList<Product> productList, boolean isHomeScreen, boolean isFavorite, boolean showTopPickLAble, String sectionName) {
        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        this.productListner = productListner;
        // Runs before any row can be tapped, so the dialog that showORHideDialog controls is
        // configured against this activity first.
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
        this.showTopPickLAble = showTopPickLAble;
        // One analytics instance per adapter, reused for every wishlist and cart event.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.pageNo = pageNo;
        this.isViewAll = isViewAll;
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_shop_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Product product = productList.get(position);
        // Base analytics item holding SKU and name. Each event copies it into a new Bundle and
        // adds its own quantity, so the base stays unchanged.
        Bundle itemJeggings = new Bundle();

        String imageUrl = product.getProductImg();
        Glide.with(holder.img_product.getContext()).load(imageUrl).into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());
        holder.txt_regular_price.setText(product.getPriceDisplay());
        // The offer price text starts with a space. That space also ends up in the spoken
        // description when this price is the sale amount.
        holder.txt_sale_price.setText(" " + product.getOfferPriceDisplay());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
        pageName = "RecipeDetail";


        // The size view is hidden when there is no size and shown again when there is one, so a
        // recycled holder that hid it shows it again.
        if (product.getSize() != null && !TextUtils.isEmpty(product.getSize())) {
            holder.txt_quantity.setText(product.getSize());
            holder.txt_quantity.setVisibility(View.VISIBLE);
        } else {
            holder.txt_quantity.setVisibility(View.GONE);
        }
        int ratedColor = context.getResources().getColor(R.color.review_star_active_color);
        // A positive rating shows a single filled star next to the number. For example, a rating
        // of 4.5 gives one star and the text "4.5". Drawable.setTint exists only from API 21, so
        // older devices keep the default tint.
        if (product.getRating() > (float) 0.0) {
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
            // INVISIBLE rather than GONE keeps the rating's space, so rows with and without
            // ratings line up.
            holder.rtbProductRating.setVisibility(View.INVISIBLE);
            holder.txt_reviews.setText("");

        }

        // The spoken labels describe the action a tap will take, based on the product's current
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
        // When the store is in-store only, the cart icon is hidden and cart taps cannot happen.
        if (AppConstants.InStoreOnly) {
            holder.img_shopping_icon.setVisibility(View.GONE);
        } else {
            holder.img_shopping_icon.setVisibility(View.VISIBLE);
        }

        //for Is Top Tag label
        if (product.isTopPicks() && (showTopPickLAble)) {
            try {
                holder.isTop_tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception e) {
            }
            holder.isTop_tv.setVisibility(View.VISIBLE);
        } else {
            holder.isTop_tv.setVisibility(View.GONE);
        }
        View.OnClickListener favouriteClickListener;
        holder.img_favourite_icon.setOnClickListener(favouriteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the tap does nothing: no dialog, icon change or request.
                if (!Utility.isNetworkAvailable(context))
                    return;
                // Opens the dialog. update() closes it once the observed request side notifies the
                // adapter.
                Utility.showORHideDialog(true, "");
                SingleItemTrackRequest request1 = Utility.preSingleItemRequest(context);
                request1.setPageName(pageName);
                request1.setControlType("Image");
                request1.setEventType("Click");

                Product prod = productList.get(position);
                // Reads the favourite flag at tap time. The icon and Realm are changed before the
                // server answers, so the row shows the new state at once.
                if (prod.getIsFavorite()) {
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);
                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), false);
                    request1.setEventName("RemoveFavorite");
                    request1.setControllerName("RemoveFavorite");

                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, prod.getPid(), false);
                } else {
                    // Logs the wishlist event only when adding. The value is the price as a double
                    // for a quantity of 1; a price of 12 logs 12.0.
                    Bundle itemBundle = new Bundle(itemJeggings);
                    itemBundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                    Bundle eventParamsBundle = new Bundle();
                    eventParamsBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    eventParamsBundle.putDouble(FirebaseAnalytics.Param.VALUE, product.getPrice() * 1.0);
                    eventParamsBundle.putParcelableArray(
                            FirebaseAnalytics.Param.ITEMS, new Parcelable[]{itemBundle});


                    mFirebaseAnalytics.logEvent("add_to_wishlist", eventParamsBundle);
                    holder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);

                    RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), true);
                    request1.setEventName("AddToFavorite");
                    request1.setControllerName("AddToFavorite");

                    // Records the product name as an added favourite through Utility before the
                    // server request is made.
                    Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_FAVOURITE, prod.getProductName());
                    APICallSingleton.getInstance(context).makeFavoriteUpdateRequest(context, prod.getPid(), true);
                }

                // Builds the impression item from the list's current product. In-deal is true for
                // any nonzero deal id, so a deal id of 5 marks the item as in a deal.
                com.galnevel.impressions.Item impItem = new com.galnevel.impressions.Item();
                impItem.setItemID(productList.get(position).getPid());
                impItem.setItemProductId(productList.get(position).getProductId());
                impItem.setItemManufacturer(productList.get(position).getManufacturer());
                impItem.setItemPopulaity(productList.get(position).getPopularity());
                impItem.setItemSKU(productList.get(position).getSKU());
                impItem.setItemName(productList.get(position).getProductName());
                impItem.setItemCategory(productList.get(position).getCategory());
                impItem.setItemPrice(productList.get(position).getPrice());
                impItem.setItemBrand(productList.get(position).getBrand());
                impItem.setInventory(productList.get(position).getInventory());
                impItem.setPageNumber(pageNo);
                impItem.setItemUpc(productList.get(position).getUpc());
                impItem.setItemSize(productList.get(position).getSize());
                impItem.setItemOfferPrice(productList.get(position).getOfferPrice());
                impItem.setItemIsTopPick(productList.get(position).isTopPicks());
                if (productList.get(position).getDealId() == 0)
                    impItem.setItemInDeal(false);
                else
                    impItem.setItemInDeal(true);
                impItem.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                impItem.setItemDealInventory(productList.get(position).getDealInventory());
                impItem.setItemReviewAverage(productList.get(position).getRating());
                impItem.setItemReviewsCount(productList.get(position).getReviewCount());


                // Wraps the single item in a Content, adds section and app version, and sends the
                // tracking event for the add or remove chosen above.
                Content content = new Content();
                List<com.galnevel.impressions.Item> items = new ArrayList<>();
                items.add(impItem);
                content.setItems(items);
                request1.setContent(content);
                request1.setSection(sectionName);
                request1.setAppVersion(AppConstants.versionName);
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(request1);
            }
        });


        // The cart handler follows the same pattern as the favourite one, with an added stock
        // check and deal limit check.
        holder.img_shopping_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utility.isNetworkAvailable(context))
                    return;

                // A product with no inventory only shows an out-of-stock toast. No dialog or
                // request follows.
                if (productList.get(position).getInventory() > 0) {
                    // Blocks an add when a deal's stock is used up and no exception applies. For
                    // example, with deal id 7, deal inventory 0, no bottle limit, not unlimited
                    // and not in the cart, the toast shows and the method returns before the
                    // dialog opens. A product already in the cart skips this check, so it can
                    // still be removed.
                    if (productList.get(position).getDealId() > 0 && productList.get(position).getDealInventory() <= 0 && !productList.get(position).isBottleLimitAtRetail() && product.getInCart() == 0 && !productList.get(position).isUnLimited()) {
                        Utility.showToast(context.getResources().getString(R.string.already_purchased), context);
                        return;
                    }
                    Utility.showORHideDialog(true, "");
                    // A fresh request object is built for each tap, and the deal id is set only
                    // when positive, so a non-deal add carries no earlier deal id.
                    cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setpId((productList.get(position).getPid()));
                    // The cart id comes from the saved store home response's customer info, so
                    // that response must already be stored in Realm.
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    cartDetailRequest.setQuantity("1");
                    Bundle itemBundle = new Bundle(itemJeggings);
                    itemBundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                    Bundle eventParamsBundle = new Bundle();
                    eventParamsBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    eventParamsBundle.putDouble(FirebaseAnalytics.Param.VALUE, productList.get(position).getPrice() * 1.0);
                    eventParamsBundle.putParcelableArray(
                            FirebaseAnalytics.Param.ITEMS, new Parcelable[]{itemBundle});

                    SingleItemTrackRequest request1 = Utility.preSingleItemRequest(context);
                    request1.setPageName(pageName);
                    request1.setControlType("Image");
                    request1.setEventType("Click");
                    com.galnevel.impressions.Item impItem = new com.galnevel.impressions.Item();
                    // Add or remove is decided by the in-cart count of the product object captured
                    // at bind time.
                    if (product.getInCart() == 0) {
                        inCart = 1;
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(),1);
                        // The deal id is sent only for a positive id, so ordinary adds carry none.
                        if (productList.get(position).getDealId()>0)
                            cartDetailRequest.setDealId((productList.get(position).getDealId()));
                        request1.setControllerName("AddToCart");
                        mFirebaseAnalytics.logEvent("add_to_cart", eventParamsBundle);
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
                        Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_CART, productList.get(position).getProductName());
                        Utility.fbEventAddCart(context, productList.get(position).getProductName(), productList.get(position).getPrice());
                        APICallSingleton.getInstance(context).makeAddProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                        request1.setEventName("AddToCart");
                        // An add always reports a count of 1, matching the quantity "1" in the
                        // request.
                        impItem.setItemCount(1);


                    } else {
                        inCart = 0;
                        holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
                        RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(),0);
                        Utility.addBlueconicScreenName(context, AppConstants.BL_DELETE_CART);
                        mFirebaseAnalytics.logEvent("remove_from_cart", eventParamsBundle);
                        request1.setEventName("RemoveCart");
                        request1.setControllerName("RemoveCart");
                        // A removal reports the product's in-cart value as read at this point.
                        impItem.setItemCount(productList.get(position).getInCart());
                        // A removal sends the same request shape (product id, cart id, quantity
                        // "1") without a deal id, along with the product's UPC.
                        APICallSingleton.getInstance(context).makeRemoveProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
                    }
                    impItem.setItemID(productList.get(position).getPid());
                    impItem.setItemProductId(productList.get(position).getProductId());
                    impItem.setItemManufacturer(productList.get(position).getManufacturer());
                    impItem.setItemPopulaity(productList.get(position).getPopularity());
                    impItem.setItemSKU(productList.get(position).getSKU());
                    impItem.setItemName(productList.get(position).getProductName());
                    impItem.setItemCategory(productList.get(position).getCategory());
                    impItem.setItemPrice(productList.get(position).getPrice());
                    impItem.setItemBrand(productList.get(position).getBrand());
                    impItem.setInventory(productList.get(position).getInventory());
                    impItem.setPageNumber(pageNo);
                    impItem.setItemUpc(productList.get(position).getUpc());
                    impItem.setItemSize(productList.get(position).getSize());
                    impItem.setItemOfferPrice(productList.get(position).getOfferPrice());
                    impItem.setItemIsTopPick(productList.get(position).isTopPicks());
                    if (productList.get(position).getDealId() == 0)
                        impItem.setItemInDeal(false);
                    else
                        impItem.setItemInDeal(true);
                    impItem.setItemIsBottleLimit(productList.get(position).isBottleLimitAtRetail());
                    impItem.setItemDealInventory(productList.get(position).getDealInventory());
                    impItem.setItemReviewAverage(productList.get(position).getRating());
                    impItem.setItemReviewsCount(productList.get(position).getReviewCount());


                    Content content = new Content();
                    List<com.galnevel.impressions.Item> items = new ArrayList<>();
                    items.add(impItem);
                    content.setItems(items);
                    request1.setContent(content);
                    // The event's value is the item price turned into a string by concatenation.
                    content.setValue(impItem.getItemPrice()+"");
                    request1.setSection(sectionName);
                    request1.setAppVersion(AppConstants.versionName);
                    LibraryAPICallSingleton.getInstance(context).makeEventTracking(request1);


                } else {
                    Utility.showToast("Product out of stock", context);
                }
            }
        });

        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        ProductCartFavourStatusRequest request = new ProductCartFavourStatusRequest();
        request.setAppId(10412);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        request.setDeviceType("A");
        request.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        request.setPID((productList.get(position).getPid()));

        // A row tap opens the product detail screen with the image, product id and section name.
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
                } else
                    Utility.gotoActivity(context, ProductDetailActivity.class, false, bundle);


            }
        });
        // An empty offer type hides the offer badge. Otherwise the badge is loaded and a
        // strike-through is ORed into the regular price's existing flags. The price check below
        // then sets the final flags.
        if (product.getOfferType().equalsIgnoreCase("")) {
            holder.img_product_status.setVisibility(View.INVISIBLE);
        } else {
            holder.img_product_status.setVisibility(View.VISIBLE);
            holder.txt_regular_price.setPaintFlags(holder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(context).load(product.getOfferIcon()).into(holder.img_product_status);
        }
        holder.txt_regular_price.setVisibility(View.VISIBLE);

        // The icons are set again from the list's current state. This replaces the temporary icons
        // set by click handlers whenever the row is rebound. The cart icon has three states: in
        // cart, in stock, or out of stock.
        int isFavorite = productList.get(position).getIsFavorite() ? R.drawable.favorites_filled_icon : R.drawable.favorites_icon;
        if (productList.get(position).getInCart() > 0) {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
        } else if (productList.get(position).getInventory() > 0) {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
        } else {
            holder.img_shopping_icon.setImageResource(R.drawable.cart_outofstock);
        }


        holder.img_favourite_icon.setImageResource(isFavorite);

        // INVISIBLE keeps the deal title's space when there is no title.
        if (TextUtils.isEmpty(product.getDealTitle())) {
            holder.tv_abc_deals.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_abc_deals.setVisibility(View.VISIBLE);
            holder.tv_abc_deals.setText(product.getDealTitle());
        }

        String saleAmount = "";

        // A sale needs an offer price that is positive and below the regular price. For example,
        // price 20 with offer 15 strikes the regular price and shows the sale price. An offer of
        // 0, or one of 20 or more, gives the else branch. There the flags are reset to 0, which
        // removes any strike-through set above, and the sale price is hidden.
        if (product.getOfferPrice() != null && product.getOfferPrice() > 0 && product.getOfferPrice() < product.getPrice()) {
            holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));
            // Replaces every paint flag with the strike-through alone, instead of adding it to the
            // existing flags.
            holder.txt_regular_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
            holder.txt_sale_price.setVisibility(View.VISIBLE);
            // The spoken price is whichever price text is shown: the sale text here, or the
            // regular text in the else branch.
            saleAmount = holder.txt_sale_price.getText().toString();
        } else {
            try {
                holder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
                holder.txt_regular_price.setPaintFlags(0);
                holder.txt_sale_price.setVisibility(View.GONE);
                saleAmount = holder.txt_regular_price.getText().toString();
            } catch (Exception e) {
            }
        }
        // The spoken description joins the name, shown price, size and rating. A null size is
        // included as the text "null".
        String contentDescription = product.getProductName() + " " + saleAmount + " " + product.getSize() + " " + product.getRating() + " Rating";
        // The spoken description goes on the tappable row container, so it is read as one item.
        holder.layoutFeatured.setContentDescription(contentDescription);

        // Fonts are applied on every bind, so recycled rows always end up with the intended
        // typefaces.
        Utility.setFont(context, holder.txt_quantity, null, AppConstants.AppFont_Regular);
        Utility.setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_sale_price, null, AppConstants.AppFont_Semi_Bold);

    }

    /**
     * Finds the first product with a matching pid by linear search and sets its favourite flag.
     * The loop breaks straight after any removal, so it never keeps iterating over the changed
     * list. The whole list is redrawn even when no pid matches.
     */
    public void updateProductFavoriteSatus(int pId, boolean selected) {

        int i = 0;
        for (Product product : productList) {
            if (pId == product.getPid()) {

                productList.get(i).setIsFavorite(selected);
                // a favourites-only list drops the updated product
                if (isFavorite)
                    productList.remove(i);
                break;
            }
            i++;
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the in-cart count on the first product with a matching pid, then redraws all rows.
     * Rebinding them resets the cart icons from the list.
     */
    public void updateProductCartSatus(int pId, int inCart) {

        int i = 0;
        for (Product product : productList) {
            if (pId == product.getPid()) {
                productList.get(i).setInCart(inCart);
                break;
            }
            i++;
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return productList.get(position).getPid();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }


    /**
     * ButterKnife fills these package-private fields from the row view by id. Its generated binder
     * cannot assign private fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.txt_prod_name)
        TextView txt_prod_name;
        @BindView(R.id.txt_reviews)
        TextView txt_reviews;
        @BindView(R.id.img_favourite_icon)
        ImageView img_favourite_icon;
        @BindView(R.id.img_shopping_icon)
        ImageView img_shopping_icon;
        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;
        @BindView(R.id.txt_sale_price)
        TextView txt_sale_price;
        @BindView(R.id.txt_quantity)
        TextView txt_quantity;
        @BindView(R.id.tv_abc_deals)
        TextView tv_abc_deals;
        @BindView(R.id.isTop_tv)
        TextView isTop_tv;
        @BindView(R.id.img_product_status)
        ImageView img_product_status;

        @BindView(R.id.rtbProductRating)
        RatingBar rtbProductRating;
        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;

        public ViewHolder(View view) {
            super(view);
            // Binds the holder's annotated fields to views found inside this row.
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Appends a further batch of products to the shared list and redraws every row, not only the
     * new ones.
     */
    protected void addMore(List<Product> products) {
        productList.addAll(products);
        notifyDataSetChanged();
    }

    /**
     * Declares callbacks for favourite, cart and row taps, each identified by list position, and
     * for favourites also a status value.
     */
    public interface ListAdapterListener {
        void onClickAtFavouriteButton(int position, int status);

        void onClickAtCartButton(int position);

        void onProductClick(int position);
    }
}
