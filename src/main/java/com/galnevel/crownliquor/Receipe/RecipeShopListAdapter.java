/*
 * Shows a list of products as recipe shop cards in a RecyclerView, taking rows from a RealmList
 * the caller owns. onBindViewHolder fills each card's image, prices, size, rating and badges, then
 * attaches three click handlers. The favourite and cart taps update the icon and the Realm flag at
 * once, send the change through APICallSingleton, and log Firebase Analytics and impression
 * events. A card tap opens ProductDetailActivity. Each favourite or cart tap shows the shared
 * progress dialog, and update() hides it when an observed object notifies.
 */
package com.galnevel.crownliquor.Receipe;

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
import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.APIManager.RetrofitConfig.APIClient;
import com.galnevel.crownliquor.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.crownliquor.Pojo.FirebaseLogEvents.Item;
import com.galnevel.crownliquor.Pojo.FirebaseLogEvents.View_Item_list;
import com.galnevel.crownliquor.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.crownliquor.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.Product;
import com.galnevel.crownliquor.Product.ProductDetailActivity;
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
 * Registered as an Observer so that whatever is observed can close the progress dialog opened by a
 * tap.
 */
public class RecipeShopListAdapter
		extends RecyclerView.Adapter<RecipeShopListAdapter.ViewHolder> implements Observer {

	/**
	 * The top pick badge needs both this flag and product.isTopPicks() to be true.
	 */
	private boolean showTopPickLAble;
	/**
	 * Package-private and false unless set from outside. When true, a card tap passes
	 * add_on_products and true as the third argument to Utility.gotoActivity.
	 */
	boolean isAddonProducts;
	private FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * Casts context to AppCompatActivity to reach the UI thread, so the adapter must be built with
	 * an AppCompatActivity or this throws ClassCastException. Exceptions from hiding the dialog
	 * are printed and dropped.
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
	 * ButterKnife fills every annotated view from the recipe_shop_list layout in the constructor.
	 * Each id must exist in that layout, because these bindings are required.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.txt_quantity)
		TextView txt_quantity;
		@BindView(R.id.rtbProductRating)
		RatingBar rtbProductRating;
		@BindView(R.id.img_favourite_icon)
		ImageView img_favourite_icon;
		@BindView(R.id.img_shopping_icon)
		ImageView img_shopping_icon;
		@BindView(R.id.txt_reviews)
		TextView txt_reviews;
		@BindView(R.id.txt_prod_name)
		TextView txt_prod_name;
		@BindView(R.id.txt_regular_price)
		TextView txt_regular_price;
		@BindView(R.id.txt_sale_price)
		TextView txt_sale_price;
		@BindView(R.id.img_product)
		ImageView img_product;
		@BindView(R.id.layout_featured)
		RelativeLayout layoutFeatured;
		@BindView(R.id.img_product_status)
		ImageView img_product_status;
		@BindView(R.id.isTop_tv)
		TextView isTop_tv;
		@BindView(R.id.tv_abc_deals)
		TextView tv_abc_deals;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

		}
	}

	/**
	 * The constructor replaces this with the caller's list reference, so addMore and the favourite
	 * removal change the caller's list too.
	 */
	RealmList<Product> productList = new RealmList<Product>();
	Activity context;
	private ListAdapterListener productListner;
	private ListAdapterListener favListener;
	private ListAdapterListener cartListener;
	boolean isHomeScreen = false;
	boolean isFavorite = false;
	CartDetailRequest cartDetailRequest = new CartDetailRequest();
	/**
	 * Set to 1 when a cart tap adds the product and to 0 when it removes it.
	 */
	int inCart = 0;
	/**
	 * Copied into the page number of every impression item sent from the taps.
	 */
	int pageNo;
	boolean isViewAll;

	/**
	 * Calls Utility.customDialogConfig(context) here, so the shared dialog is set up before any
	 * tap calls showORHideDialog. When isFavorite is true, the list is treated as a favourites
	 * list and un-favouriting a product removes its row.
	 */
	public RecipeShopListAdapter(Activity c, RealmList<Product> products, boolean isHomeScreen, boolean isFavorite,
								 boolean showTopPickLAble, String sectionName) {
		this.context = c;
		this.productList = products;
		this.favListener = favListener;
		this.cartListener = cartListener;
		this.productListner = productListner;
		Utility.customDialogConfig(context);
		this.isHomeScreen = isHomeScreen;
		this.isFavorite = isFavorite;
		this.showTopPickLAble = showTopPickLAble;
		this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		this.pageNo = pageNo;
		this.isViewAll = isViewAll;
		this.sectionName = sectionName;
	}

	/**
	 * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
	 */
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.recipe_shop_list, parent, false);
		return new ViewHolder(v);
	}

	/**
	 * Written again as "RecipeDetail" on every bind. The tap handlers read the field when the tap
	 * happens.
	 */
	String pageName = "";
	View_Item_list item_list = new View_Item_list();
	List<Item> items = new ArrayList<>();
	private String sectionName;

	/**
	 * Holders are recycled, so every view state is set in both branches on each bind. Otherwise a
	 * reused card would keep the previous product's size, badge, strike-through or icons.
	 */
	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
		final Product product = productList.get(position);
		// Base analytics item holding SKU and name. The taps copy it and add a quantity, so this
		// bundle stays unchanged.
		final Bundle itemBundle = new Bundle();
		String imageUrl = product.getProductImg();
		Glide.with(viewHolder.img_product.getContext()).load(imageUrl).into(viewHolder.img_product);
		viewHolder.txt_prod_name.setText(product.getProductName());
		viewHolder.txt_regular_price.setText(product.getPriceDisplay());
		viewHolder.txt_sale_price.setText(" " + product.getOfferPriceDisplay());
		itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSKU());
		itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
		pageName = "RecipeDetail";

		// When the size is null or empty the size text is GONE and the row collapses. Otherwise
		// the size is shown.
		if (product.getSize() != null && !TextUtils.isEmpty(product.getSize())) {
			viewHolder.txt_quantity.setText(product.getSize());
			viewHolder.txt_quantity.setVisibility(View.VISIBLE);

		} else {
			viewHolder.txt_quantity.setVisibility(View.GONE);
		}

		int color = context.getResources().getColor(R.color.review_star_active_color);
		// A positive rating shows one tinted star followed by the number. For example, a rating of
		// 4.5 shows one star and "4.5". setTint is only called on API 21 and above, where
		// Drawable.setTint exists. A rating of zero or less keeps the star's space but hides it.
		if (product.getRating() > 0) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				viewHolder.rtbProductRating.getProgressDrawable().setTint(context.getResources().getColor(R.color.yellow));
			}
			viewHolder.rtbProductRating.setRating(1);
			viewHolder.rtbProductRating.setVisibility(View.VISIBLE);
			viewHolder.txt_reviews.setText("" + product.getRating());
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				viewHolder.rtbProductRating.getProgressDrawable().setTint(
						context.getResources().getColor(R.color.divider_bg_color));
			}
			viewHolder.rtbProductRating.setVisibility(View.INVISIBLE);
			viewHolder.txt_reviews.setText("");
		}


		// The accessibility text follows the current favourite state, so a favourite product reads
		// "Remove from Favourite <name>".
		if (productList.get(position).getIsFavorite())
			viewHolder.img_favourite_icon.setContentDescription("Remove from Favourite " + product.getProductName());
		else
			viewHolder.img_favourite_icon.setContentDescription("Add to Favourite " + product.getProductName());

		// An in-cart count of 0 reads "Add to Cart". Any other count reads "Remove From Cart".
		if (productList.get(position).getInCart() == 0)
			viewHolder.img_shopping_icon.setContentDescription("Add to Cart " + product.getProductName());
		else
			viewHolder.img_shopping_icon.setContentDescription("Remove From Cart " + product.getProductName());

		// The in-store-only mode hides the cart icon completely.
		if (AppConstants.InStoreOnly) {
			viewHolder.img_shopping_icon.setVisibility(View.GONE);
		} else {
			viewHolder.img_shopping_icon.setVisibility(View.VISIBLE);
		}

		// The badge colour comes from AppConstants.themeColor. If Color.parseColor rejects that
		// string, the exception is dropped and the badge keeps its layout background.
		if ((product.isTopPicks()) && (showTopPickLAble)) {
			try {
				viewHolder.isTop_tv.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
			} catch (Exception e) {

			}
			viewHolder.isTop_tv.setVisibility(View.VISIBLE);
		} else {
			viewHolder.isTop_tv.setVisibility(View.GONE);
		}

		View.OnClickListener favouriteClickListener;
		// Does nothing when offline. Otherwise it flips the icon and the Realm flag before the
		// server replies, then sends the new state with makeFavoriteUpdateRequest. It reads the
		// favourite state from the list at tap time, not at bind time.
		viewHolder.img_favourite_icon.setOnClickListener(favouriteClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (!Utility.isNetworkAvailable(context))
					return;
				Utility.showORHideDialog(true, "");
				SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(context);
				singleItemTrackRequest.setPageName(pageName);
				singleItemTrackRequest.setControlType("Image");
				singleItemTrackRequest.setEventType("Click");
				Product productObj = productList.get(position);
				if (productObj.getIsFavorite()) {
					Bundle fav = new Bundle(itemBundle);
					fav.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
					Bundle params = new Bundle();
					params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
					// The quantity is fixed at one, so the event value equals the unit price.
					params.putDouble(FirebaseAnalytics.Param.VALUE, (product.getPrice() * 1));
					params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{fav});
					mFirebaseAnalytics.logEvent("add_to_wishlist", params);
					viewHolder.img_favourite_icon.setImageResource(R.drawable.favorites_icon);
					RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), false);
					singleItemTrackRequest.setEventName("RemoveFavorite");
					singleItemTrackRequest.setControllerName("RemoveFavorite");
					APICallSingleton apiCallSingleton = APICallSingleton.getInstance(context);
					apiCallSingleton.makeFavoriteUpdateRequest(context, productObj.getPid(), false);
				} else {
					// The add branch also records the product name as a profile property under
					// AppConstants.BL_Add_FAVOURITE, which the remove branch does not do.
					viewHolder.img_favourite_icon.setImageResource(R.drawable.favorites_filled_icon);
					RealmUitlity.updateFavouriteValueInProducts(productList.get(position).getPid(), true);
					singleItemTrackRequest.setEventName("AddToFavorite");
					singleItemTrackRequest.setControllerName("AddToFavorite");
					Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_FAVOURITE, productObj.getProductName());
					APICallSingleton apiCallSingleton = APICallSingleton.getInstance(context);
					apiCallSingleton.makeFavoriteUpdateRequest(context, productObj.getPid(), true);
				}
				// Builds the impression item from the product at this position. The same field
				// copy is repeated in the cart handler.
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

				// A deal id of 0 means the product is not in a deal. Any other value marks it as
				// in a deal.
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
				// Sends the impression event through the tracking library's singleton with the
				// section name and the app version.
				LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);

			}
		});

		// Does nothing when offline. Products with no inventory get an out-of-stock toast and no
		// request.
		viewHolder.img_shopping_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (!Utility.isNetworkAvailable(context))
					return;

				if (productList.get(position).getInventory() > 0) {

					// Blocks adding a deal product whose deal stock is used up. For example, deal
					// id 7, deal inventory 0, no bottle limit at retail, not in the cart and not
					// unlimited shows the already_purchased toast. The toast comes before the
					// dialog, so no dialog is left open. If any one of these conditions differs,
					// the tap goes ahead.
					if (productList.get(position).getDealId() > 0
							&& productList.get(position).getDealInventory() <= 0
							&& !productList.get(position).isBottleLimitAtRetail()
							&& product.getInCart() == 0
							&& !productList.get(position).isUnLimited()) {
						Utility.showToast(context.getResources().getString(R.string.already_purchased), context);
						return;
					}

					Utility.showORHideDialog(true, "");
					// cartDetailRequest is one shared field renewed on every tap; only pid, cart
					// id and quantity are set on each tap.
					cartDetailRequest = new CartDetailRequest();
					cartDetailRequest.setpId(productList.get(position).getPid());
					// Needs a saved store home response with customer info in Realm to read the
					// cart id.
					cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
					cartDetailRequest.setQuantity("1");
					// Analytics payload: a copy of the base item with quantity 1, currency USD,
					// and the price as the value.
					final Bundle itemAddToCartbundle = new Bundle(itemBundle);
					itemAddToCartbundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
					Bundle params = new Bundle();
					params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
					params.putDouble(FirebaseAnalytics.Param.VALUE, (productList.get(position).getPrice() * 1));
					params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{itemAddToCartbundle});
					final SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(context);
					singleItemTrackRequest.setPageName(pageName);
					singleItemTrackRequest.setControlType("Image");
					singleItemTrackRequest.setEventType("Click");
					final com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();

					// With nothing in the cart, it sets the Realm count to 1 and attaches the deal
					// id only when it is positive. It then switches the icon to active and calls
					// makeAddProductToCart with the product's UPC. Otherwise the same request,
					// with no deal id set, goes to makeRemoveProductToCart.
					if (product.getInCart() == 0) {
						inCart = 1;
						RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 1);

						if (productList.get(position).getDealId() > 0) {
							cartDetailRequest.setDealId(productList.get(position).getDealId());
						}
						singleItemTrackRequest.setControllerName("AddToCart");
						mFirebaseAnalytics.logEvent("add_to_cart", params);
						viewHolder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
						Utility.addBlueconicPropertyValue(context, AppConstants.BL_Add_CART, productList.get(position).getProductName());
						Utility.fbEventAddCart(context, productList.get(position).getProductName(), productList.get(position).getPrice());
						APICallSingleton apiCallSingleton = APICallSingleton.getInstance(context);
						apiCallSingleton.makeAddProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
						singleItemTrackRequest.setEventName("AddToCart");
						item.setItemCount(1);
					} else {
						inCart = 0;
						viewHolder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
						RealmUitlity.updateCartValueInProducts(productList.get(position).getPid(), 0);
						Utility.addBlueconicScreenName(context, AppConstants.BL_DELETE_CART);
						mFirebaseAnalytics.logEvent("remove_from_cart", params);
						singleItemTrackRequest.setEventName("RemoveCart");
						singleItemTrackRequest.setControllerName("RemoveCart");
						// For a removal, the impression count is the product's in-cart value as
						// read here, not the fixed 1 used for an add.
						item.setItemCount(productList.get(position).getInCart());
						APICallSingleton apiCallSingleton = APICallSingleton.getInstance(context);
						apiCallSingleton.makeRemoveProductToCart(context, cartDetailRequest, productList.get(position).getUpc());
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
					// The event value is the item price as a string, for example "12.99" for a
					// price of 12.99.
					content.setValue("" + item.getItemPrice());
					singleItemTrackRequest.setSection(sectionName);
					singleItemTrackRequest.setAppVersion(AppConstants.versionName);
					LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);
				} else {
					Utility.showToast("Product out of stock", context);
				}


			}
		});

		// Each bind builds a Retrofit service and a status request from the session, store, user
		// and device token in shared preferences, plus this product's pid. The device type is
		// fixed as "A".
		APIInterface apiService = APIClient.getClient().create(APIInterface.class);
		ProductCartFavourStatusRequest productCartFavourStatusRequest = new ProductCartFavourStatusRequest();
		// placeholder app id of the store backend
		productCartFavourStatusRequest.setAppId(0);
		productCartFavourStatusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
		productCartFavourStatusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
		productCartFavourStatusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
		productCartFavourStatusRequest.setDeviceType("A");
		productCartFavourStatusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
		productCartFavourStatusRequest.setPID(productList.get(position).getPid());

		// Opens the product detail with image, pid and section name. The add-on flag and the true
		// argument are passed only for add-on lists.
		viewHolder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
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

		// A null or empty offer type hides the offer icon but keeps its space. Otherwise the
		// regular price is struck through and the offer icon is loaded.
		if (TextUtils.isEmpty(product.getOfferType())) {
			viewHolder.img_product_status.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.img_product_status.setVisibility(View.VISIBLE);
			// ORs the strike flag into the existing paint flags. The price block below sets the
			// flags again, so its result is what finally shows.
			viewHolder.txt_regular_price.setPaintFlags(viewHolder.txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			String offerIconUrl = product.getOfferIcon();
			Glide.with(context).load(offerIconUrl).into(viewHolder.img_product_status);
		}
		viewHolder.txt_regular_price.setVisibility(View.VISIBLE);

		// The cart icon has three states: active when anything is in the cart, empty when in
		// stock, and out of stock otherwise. The favourite icon follows the stored flag.
		int imgID = productList.get(position).getIsFavorite() ? R.drawable.favorites_filled_icon : R.drawable.favorites_icon;
		if (productList.get(position).getInCart() > 0) {
			viewHolder.img_shopping_icon.setImageResource(R.drawable.cart_icon_active);
		} else {
			if (productList.get(position).getInventory() > 0) {
				viewHolder.img_shopping_icon.setImageResource(R.drawable.cart_icon_empty);
			} else {
				viewHolder.img_shopping_icon.setImageResource(R.drawable.cart_outofstock);
			}
		}

		viewHolder.img_favourite_icon.setImageResource(imgID);

		// An empty deal title hides the deal label but keeps its space.
		if (TextUtils.isEmpty(product.getDealTitle())) {
			viewHolder.tv_abc_deals.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.tv_abc_deals.setVisibility(View.VISIBLE);
			viewHolder.tv_abc_deals.setText(product.getDealTitle());
		}


		// This block decides the strike-through. Price 20 with offer 15 strikes the regular price
		// and shows the sale price. An offer of 20, 0 or null sets the flags to 0 and hides the
		// sale price, even when an offer type is present.
		String salePrice = "";
		if (product.getOfferPrice() != null && product.getOfferPrice() > 0 && (product.getOfferPrice() < product.getPrice())) {
			viewHolder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.striked_price));
			viewHolder.txt_regular_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			viewHolder.txt_sale_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
			viewHolder.txt_sale_price.setVisibility(View.VISIBLE);
			// The sale text starts with the space added when it was set. It is kept for the
			// content description.
			salePrice = viewHolder.txt_sale_price.getText().toString();
		} else {
			// Any exception here is dropped, which leaves salePrice empty in the description.
			try {
				viewHolder.txt_regular_price.setTextColor(context.getResources().getColor(R.color.vivid_color));
				viewHolder.txt_regular_price.setPaintFlags(0);
				viewHolder.txt_sale_price.setVisibility(View.GONE);
				salePrice = viewHolder.txt_regular_price.getText().toString();
			} catch (Exception e) {
			}
		}

		// The whole card is read as one string, for example "Name  $15 750ml 4.5 Rating". A null
		// size is written as "null" by string concatenation.
		String productDesc = product.getProductName() + " " + salePrice + " " + product.getSize() + " " + product.getRating() + " " + "Rating";
		viewHolder.layoutFeatured.setContentDescription(productDesc);
		// Fonts are applied again on every bind, so recycled holders get the same typefaces.
		Utility.setFont(context, viewHolder.txt_quantity, null, AppConstants.AppFont_Regular);
		Utility.setFont(context, viewHolder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
		Utility.setFont(context, viewHolder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
		Utility.setFont(context, viewHolder.txt_sale_price, null, AppConstants.AppFont_Semi_Bold);

	}

	/**
	 * Finds the first row with this pid and sets its favourite flag. On a favourites list it also
	 * removes that row. The loop stops right after the removal, so the iterator never moves on
	 * over the changed list. The whole list refreshes even when no pid matches.
	 */
	public void updateProductFavoriteSatus(int pId, boolean status) {
		int position = 0;
		for (Product product : productList) {
			if (pId == product.getPid()) {
				productList.get(position).setIsFavorite(status);
				if (isFavorite) {
					productList.remove(position);
				}
				break;
			}
			position++;
		}
		notifyDataSetChanged();
	}

	/**
	 * Finds the first row with this pid, sets its in-cart count, and then refreshes the whole
	 * list, whether or not a row matched.
	 */
	public void updateProductCartSatus(int pId, int incart) {
		int position = 0;
		for (Product product : productList) {
			if (pId == product.getPid()) {
				productList.get(position).setInCart(incart);
				break;
			}
			position++;
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns the product pid as the row id. RecyclerView only uses it when stable ids are
	 * enabled.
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
	 * Appends a further page of products and refreshes the whole list. The list passed in must not
	 * be null, because addAll throws NullPointerException on null.
	 */
	protected void addMore(List<Product> list) {
		productList.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
	}

	/**
	 * Callbacks for favourite, cart and card taps, keyed by position in the adapter.
	 */
	public interface ListAdapterListener {
		void onClickAtFavouriteButton(int position, int isFavourite);

		void onClickAtCartButton(int position);

		void onProductClick(int position);
	}
}
