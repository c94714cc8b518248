/*
 * Shows one product's detail screen, chosen by the "product_id" extra, and lets the user add it to
 * or remove it from the cart, change the quantity, toggle favourite, rate the product and report a
 * review. onCreate binds any Realm-cached copy at once and always asks APICallSingleton for fresh
 * details. Results come back asynchronously through shared java.util.Observable singletons, which
 * update() handles on the UI thread. bindProductDetails turns a ProductResponseModel into view
 * state and fills the itemJeggings bundle that later analytics events copy, so it must run before
 * any click handler reads productResponse. Private log methods build one-item tracking requests
 * for the library event API.
 */
package com.galnevel.gemcity.Product;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Address.DialogueDeleteAddress;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Observers.CartAddObserver;
import com.galnevel.gemcity.Observers.CartRemoveObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.FavoriteProductUpdateObserver;
import com.galnevel.gemcity.Observers.LoginObserver;
import com.galnevel.gemcity.Observers.ProductDetailObserver;
import com.galnevel.gemcity.Observers.RatingGivenObserver;
import com.galnevel.gemcity.Observers.ReportAbuseObserver;
import com.galnevel.gemcity.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.gemcity.Pojo.Request.Product.ProductRateRequestModel;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.gemcity.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.gemcity.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.gemcity.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.gemcity.Pojo.Response.Product.RatingSummaryModel;
import com.galnevel.gemcity.Pojo.Response.Product.UserReviewModel;
import com.galnevel.gemcity.Search.SearchResultActivity;
import com.galnevel.gemcity.ShoppingCart.ShoppingCartActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.SignInAskActivity;
import com.galnevel.gemcity.Utility.SuccessDialogue;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as its own click listener and observer, and as the callback target for the quantity popup,
 * the rating dialog, the delete dialog and the success dialog. onOkClicked does nothing, and
 * onSpinnerClicked only dismisses the popup.
 */
public class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener, SuccessDialogue.SuccessOkListner, ProdutCountInterface, Observer, ProductRatingDialogueFragment.ProductRatingListner, DialogueDeleteAddress.DeleteListner, ProdcutDetailCountListner {
    /**
     * Bundle keys shared with the rating, report and reviews screens. RATING_GIVEN and RATING_DESC
     * prefill ProductRatingDialogueFragment, while PRODUCT_ID, UPC, PRODUCT_NAME and the review
     * keys go to ProductReportDialogueFragment and ProductReviewsActivity. IS_WINE_CLUB and
     * SECTION_NAME are read back from this activity's own intent.
     */
    public static final String SECTION_NAME = "section_name";
    public static final String IS_WINE_CLUB = "is_wine_club";
    public static final String UPC = "upc";
    public static final String RATING = "rating";
    public static final String REVIEW_MSG = "review_msg";
    public static final String REVIEW_DESC = "review_desc";
    public static final String REVIEW_ID = "review_id";
    public static final String PRODUCT_NAME = "product_name";
    public static final String PRODUCT_ID = "product_id";
    public static final String RATING_GIVEN = "rating_given";
    public static final String RATING_DESC = "rating_desc";
    /**
     * ButterKnife.bind in onCreate injects the views below, so they are null until setContentView
     * and bind have both run. Each id must exist in activity_product_details or binding fails.
     */
    @BindView(R.id.ll_items_count)
    LinearLayout ll_items_count;

    @BindView(R.id.review_row)
    RelativeLayout review_row;

    @BindView(R.id.tv_abc_deal_text)
    TextView tv_abc_deal_text;


    @BindView(R.id.noProductText)
    TextView tv_no_product_text;
    @BindView(R.id.tv_deal_text)
    TextView tvDealText;
    @BindView(R.id.tv_foodPair)
    TextView tv_foodPair;
    @BindView(R.id.other_rating_layout)
    LinearLayout other_rating_layout;
    @BindView(R.id.user_rating_layout)
    LinearLayout user_rating_layout;
    @BindView(R.id.rating_layout_mini)
    LinearLayout rating_layout_mini;
    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.txt_reviews)
    TextView txt_reviews;
    @BindView(R.id.rtbProductRating)
    RatingBar rtbProductRating;
    @BindView(R.id.img_user)
    ImageView img_user;
    @BindView(R.id.img_rated_user)
    ImageView img_rated_user;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    /**
     * Bound to the img_search view. onCreate gives it the empty-cart icon, and clicking it only
     * shows a short toast.
     */
    @BindView(R.id.img_search)
    ImageView btn_cart;
    @BindView(R.id.tv_top_seller)
    TextView tv_top_seller;
    @BindView(R.id.img_nav_back)
    ImageView btn_back;
    @BindView(R.id.img_edit_rating)
    ImageView img_edit_rating;
    @BindView(R.id.tv_write_review)
    TextView tv_write_review;
    @BindView(R.id.img_favour)
    ImageView img_favour;

    @BindView(R.id.rb_rating_given)
    RatingBar rb_rating_given;
    @BindView(R.id.rb_user_rating_given)
    RatingBar rb_user_rating_given;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.tv_rating_desc)
    TextView tv_rating_desc;
    @BindView(R.id.tv_review_given_text)
    TextView tv_review_given_text;
    @BindView(R.id.tv_toolbar_title)
    TextView title;
    @BindView(R.id.img_product)
    ImageView img_product;
    /**
     * Placeholder image filled from the optional "image" extra. The Glide listener in
     * bindProductDetails hides it once img_product has loaded.
     */
    @BindView(R.id.img_product_dup)
    ImageView img_product_dup;
    @BindView(R.id.tv_see_all_reviews)
    TextView tv_see_all_reviews;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_rated_user_name)
    TextView tv_rated_user_name;
    @BindView(R.id.tv_user_rating_desc)
    TextView tv_user_rating_desc;
    @BindView(R.id.tv_user_rated_time)
    TextView tv_user_rated_time;
    @BindView(R.id.tv_rated_time)
    TextView tv_rated_time;
    @BindView(R.id.progress_five_star)
    ProgressBar progress_five_star;
    @BindView(R.id.progress_one_star)
    ProgressBar progress_one_star;
    @BindView(R.id.progress_two_star)
    ProgressBar progress_two_star;
    @BindView(R.id.progress_three_star)
    ProgressBar progress_three_star;
    @BindView(R.id.progress_four_star)
    ProgressBar progress_four_star;
    @BindView(R.id.tv_no_reviews)
    TextView tv_no_reviews;

    @BindView(R.id.btn_add_to_cart)
    Button btn_add_to_cart;
    @BindView(R.id.btn_remove_from_cart)
    Button btn_remove_from_cart;
    @BindView(R.id.btn_subscribe)
    Button btn_subscribe;

    @BindView(R.id.tv_upc_sku)
    TextView tv_upc_sku;
    @BindView(R.id.tv_item_category)
    TextView tvItemCategory;
    @BindView(R.id.tv_item_size)
    TextView tvItemSize;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    @BindView(R.id.tv_item_cost)
    TextView tv_item_cost;
    @BindView(R.id.tv_item_description)
    TextView tv_item_description;
    @BindView(R.id.ll_reviews)
    LinearLayout llReviews;
    @BindView(R.id.layout_drop)
    LinearLayout layoutDrop;
    @BindView(R.id.btn_drop_down)
    Button btnDropDown;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.img_ar)
    ImageView imgAr;
    @BindView(R.id.ll_add_cart)
    LinearLayout ll_add_cart;

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.tv_savings)
    TextView tv_savings;
    @BindView(R.id.tv_retail_price_text)
    TextView tv_retail_price_text;

    @BindView(R.id.list_price_ll)
    LinearLayout list_price_ll;
    @BindView(R.id.price_ll)
    LinearLayout price_ll;
    @BindView(R.id.pro_desc_ll)
    LinearLayout pro_desc_ll;
    @BindView(R.id.pro_name_size_ll)
    LinearLayout pro_name_size_ll;
    @BindView(R.id.savings_ll)
    LinearLayout savings_ll;
    @BindView(R.id.total_ratings_layout)
    LinearLayout totalRatingsLayout;
    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;

    private ProdcutDetailCountListner prodcutDetailCountListner;
    Context activityContext;
    @BindView(R.id.pd_details_layout)
    LinearLayout pd_details_layout;
    @BindView(R.id.tv_vintage)
    TextView tv_vintage;

    /**
     * Deal text built by bindProductDetails, joining two titles with "/" (e.g. "Buy 2/Save 10%").
     * It is sent as deal_discount_name when the eligible-offer link opens search results, and
     * stays null until a product with a deal title is bound.
     */
    String dealTitle;
    @BindView(R.id.tv_shop_eligible_offer)
    TextView tv_shop_eligible_offer;
    /**
     * Product id from the launching intent. It is used for every request and as the Realm cache
     * key, and it filters out ProductDetailObserver and CartAddObserver notifications meant for
     * other products.
     */
    private int pid;
    /**
     * Current product detail: first the Realm-cached copy, then replaced by each matching network
     * result. Click handlers and log methods dereference it without null checks, so they assume it
     * has been set.
     */
    ProductResponseModel productResponse;
    /**
     * Copy of the product's inventory taken on each bind; a value of zero or less disables the add
     * button.
     */
    int itemsInStock = 0;
    /**
     * Quantity popup created by initiatePopupWindow. onSpinnerClicked and onCountSelected dismiss
     * it, so they rely on it having been shown first.
     */
    private PopupWindow pw;
    /**
     * Replaced in onRatingEntered with the rating and text the user just entered.
     */
    UserReviewModel userReviewModel = new UserReviewModel();
    Realm mRealm;
    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Pins the custom-tab intent to the browser package named in the string before launching, so
     * the URL opens in that app rather than through a chooser. Toolbar colour and title settings
     * come from the caller's builder.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {

        String packageName = "com.android.chrome";
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);

    }


    /**
     * Binds the views, wires every click to onClick and registers the observers before any request
     * is sent, so no response can arrive unheard. The "product_id" extra is required, since
     * getExtras() is dereferenced directly. A cached Realm detail, if present, is bound with
     * isSaved true, which skips the view-tracking calls; otherwise the Utility dialog is shown
     * until the fresh result arrives. The detail request is sent either way, so a cached screen is
     * later redrawn with server data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ButterKnife.bind(this);
        // Below API 26 the screen is locked to portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        activityContext = this;

        Utility.setStatusbar(ProductDetailActivity.this);
        Utility.setToolbarColor(toolbarLayout);

        // The detail body stays hidden until a ProductResponseModel, cached or fetched, has been
        // bound.
        pd_details_layout.setVisibility(View.GONE);

        title.setText("Details");
        btn_cart.setImageResource(R.drawable.cart_icon_empty);
        img_favour.setOnClickListener(this);
        btn_cart.setOnClickListener(this);
        btn_add_to_cart.setOnClickListener(this);
        btn_remove_from_cart.setOnClickListener(this);
        tv_see_all_reviews.setOnClickListener(this);
        tv_write_review.setOnClickListener(this);
        img_edit_rating.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        imgCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        tv_report.setOnClickListener(this);
        imgAr.setOnClickListener(this);
        btnDropDown.setText("1");
        img_favour.setImageResource(R.drawable.favourites_icon);

        Bundle bundle = getIntent().getExtras();
        pid = bundle.getInt("product_id");
        Log.d("ProductDetailActivity", "onCreate: " + pid + "  " + bundle.getString("image"));
        // The optional "image" extra gives an immediate picture in img_product_dup while the full
        // image for img_product is still loading.
        if (bundle.containsKey("image")) {
            Glide.with(this)
                    .load(bundle.getString("image"))
                    .into(img_product_dup);
        }
        // Each time the scroll position comes within 10 pixels of the bottom of the last child, a
        // review-view profile property is recorded for products with at least one review. Example:
        // a child bottom of 2000, a view height of 800 and scrollY 1195 give diff 5, so the value
        // is sent; scrollY 1100 gives 100 and nothing is sent. The listener can fire many times
        // per visit.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                // scrolled to the bottom where the reviews are shown
                if (diff <= 10 && productResponse != null && productResponse.getReviewTotalCount() > 0) {
                    Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_REVIEW_ID, productResponse.getProduct().getProductName());
                }
            }
        });


        addObservers();
        Utility.customDialogConfig(activityContext);
        // The cart badge starts from the cached store home response. A count of 0 hides it, and
        // in-store-only mode hides it even when the count is non-zero. The content description
        // keeps screen readers in step with the badge.
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                tvCartCount.setText("" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());

                if (AppConstants.InStoreOnly)
                    tvCartCount.setVisibility(View.GONE);
                else
                    tvCartCount.setVisibility(View.VISIBLE);
                imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
            } else {
                tvCartCount.setVisibility(View.GONE);
                imgCart.setContentDescription("Cart with 0 items");
            }
        }
        // Theme colouring failures are swallowed, so the screen still opens with default button
        // colours.
        try {
            Utility.setBtnBackroundColorToTheme(btn_add_to_cart);
            Utility.setBtnBackroundColorToTheme(btn_remove_from_cart);
            Utility.setBtnBackroundColorToTheme(tv_top_seller);
        } catch (Exception e) {

        }
        initFontToViews();
        Utility.addBlueconicScreenName(this, AppConstants.BL_PRODUCT_CLICK);

        // mRealm is opened here; the cached detail is then read through RealmUitlity, keyed by
        // pid.
        mRealm = Realm.getDefaultInstance();
        // show the cached product first, otherwise show progress until the request returns
        productResponse = RealmUitlity.getSavedProductDetailFromRealm(pid);
        if (productResponse != null && productResponse.getProduct() != null) {
            pd_details_layout.setVisibility(View.VISIBLE);
            btn_add_to_cart.setVisibility(View.VISIBLE);
            Log.e("devtag", "pNmae:" + productResponse.getProduct().getProductName());
            bindProductDetails(productResponse, true);
        } else
            Utility.showORHideDialog(true, "");
        layoutDrop.setOnClickListener(this);
        // Sent whether or not the cache held the product; the result reaches update() through
        // ProductDetailObserver.
        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);

        ll_add_cart.setVisibility(View.VISIBLE);

        Utility.setBlueconicPageViewValue(this, AppConstants.BL_PD_DETAIL_ID);

        // In-store-only mode hides the cart icon, badge and add-to-cart row after earlier steps
        // made them visible, so this block must stay after those steps.
        if (AppConstants.InStoreOnly) {
            imgCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
            ll_add_cart.setVisibility(View.GONE);
        }
        // Opens search results filtered by the product's deal discount group, with group_id 0. The
        // link only becomes visible once bindProductDetails has found a non-empty group id, so
        // productResponse is already bound when this runs. AppConstants.SCAN_RESULTS, which the
        // tracking events here report as the keyword, is reset to empty before leaving.
        tv_shop_eligible_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("group_id", 0);
                bundle.putString("deal_discount_name", dealTitle);
                bundle.putString("deal_discount_id", productResponse.getProduct().getDealDiscountGroupId());
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(activityContext, SearchResultActivity.class, false, bundle);
            }
        });

    }


    /**
     * Sets regular weight for body and review text and semi-bold for the no-product text and the
     * vintage line. For these views it overrides the font applied to root_layout in onCreate.
     */
    private void initFontToViews() {
        Utility.setFont(this, tv_item_description, null, AppConstants.AppFont_Regular);
        Utility.setFont(this, tv_upc_sku, null, AppConstants.AppFont_Regular);
        Utility.setFont(this, tv_write_review, null, AppConstants.AppFont_Regular);
        Utility.setFont(this, tv_rating_desc, null, AppConstants.AppFont_Regular);
        Utility.setFont(this, tv_see_all_reviews, null, AppConstants.AppFont_Regular);
        Utility.setFont(this, tv_no_product_text, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(this, tv_vintage, null, AppConstants.AppFont_Semi_Bold);


    }

    /**
     * Registers with seven shared observables for the whole activity lifetime; ReportAbuseObserver
     * is handled separately in onResume and onStop. Each registration is undone in
     * deleteObservers, because an Observable keeps a reference to every registered observer.
     */
    private void addObservers() {
        ProductDetailObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        RatingGivenObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Called from both finishActivity and onDestroy. Observable.deleteObserver ignores an observer
     * that is not registered, so running this twice has no further effect.
     */
    private void deleteObservers() {
        ProductDetailObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Sends eleven product properties under the cart keys: category, type, varietal, name, brand,
     * region, country, UPC, size, display price and product id. The id is turned into a string by
     * concatenation, and a bound product is required.
     */
    private void addAllBlueconicCartEvetns() {
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_CAT, productResponse.getCategory());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_TYPE_ID, productResponse.getType());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_VAR_ID, productResponse.getVarietal());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_NAME, productResponse.getProduct().getProductName());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_BRAND, productResponse.getProduct().getBrand());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_REGION, productResponse.getRegion());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_COUNTRY, productResponse.getCountry());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_UPC, productResponse.getProduct().getUPC());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_SIZE, productResponse.getProduct().getSize());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_PRICE, productResponse.getProduct().getPriceDisplay());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_PD_ID, productResponse.getProduct().getProductId() + "");

    }

    /**
     * Sends the same eleven properties as the cart version, but under the favourite keys. onClick
     * calls it only when the product is being added to favourites, not when it is removed.
     */
    private void addAllBlueconicFavouriteEvetns() {
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_CAT, productResponse.getCategory());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_TYPE_ID, productResponse.getType());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_VAR_ID, productResponse.getVarietal());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_NAME, productResponse.getProduct().getProductName());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_BRAND, productResponse.getProduct().getBrand());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_REGION, productResponse.getRegion());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_COUNTRY, productResponse.getCountry());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_UPC, productResponse.getProduct().getUPC());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_SIZE, productResponse.getProduct().getSize());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_PRICE, productResponse.getProduct().getPriceDisplay());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_PD_ID, productResponse.getProduct().getProductId() + "");

    }

    /**
     * Report-abuse results are received only between onResume and onStop, so a report confirmation
     * that arrives while the screen is stopped is not shown.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ReportAbuseObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Registering again on every resume adds no duplicate, because Observable.addObserver skips an
     * observer that is already present.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ReportAbuseObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Single dispatcher for the views registered in onCreate and bindProductDetails. The rating,
     * add, favourite, report, see-all and AR branches read productResponse without a null check,
     * so they assume details are bound.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_edit_rating:
            case R.id.tv_write_review: {
                // Logged-in users get the rating dialog, prefilled with their existing rating and
                // text when productResponse holds one, so it acts as an edit. Users who are not
                // logged in are sent to the sign-in screen instead.
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    FragmentManager manager1 = getSupportFragmentManager();
                    Fragment fragment11 = manager1.findFragmentByTag("fragment_edit_name");
                    if (fragment11 != null) {
                        manager1.beginTransaction().remove(fragment11).commit();
                    }
                    Bundle bundle = new Bundle();
                    if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
                        bundle.putString(RATING_DESC, productResponse.getUserReview().getReviewDescription());
                        bundle.putString(RATING_GIVEN, productResponse.getUserReview().getReviewRating());
                    }
                    ProductRatingDialogueFragment dialogueFragment = new ProductRatingDialogueFragment();
                    dialogueFragment.setArguments(bundle);
                    dialogueFragment.show(manager1, "fragment_edit_ratng");
                } else
                    goToLogin();
                break;
            }
            case R.id.img_nav_back:
                finishActivity();
                break;
            case R.id.layout_drop:
                initiatePopupWindow(btnDropDown);
                break;
            case R.id.img_search:
                Toast.makeText(this, "cart", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_cart_count:
            case R.id.img_cart:
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
                break;
            case R.id.btn_add_to_cart:
                // The requested quantity comes from the drop-down button text, a digit string set
                // by bind or onCountSelected. If it exceeds inventory, e.g. 6 requested with 4 in
                // stock, a non-cancelable dialog reports the available 4 and nothing is sent.
                String btnTexg = btn_add_to_cart.getText().toString();
                int quantityg = Integer.parseInt(btnDropDown.getText().toString());
                if (productResponse.getProduct().getInventory() < quantityg) {
                    FragmentManager managerdd = getSupportFragmentManager();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("success_info", "Total available quantity is " + productResponse.getProduct().getInventory());
                    SuccessDialogue successDialogue = new SuccessDialogue();
                    successDialogue.setArguments(bundle3);
                    successDialogue.setCancelable(false);
                    successDialogue.show(managerdd, "report_abuce_review");
                    return;
                }

                // The analytics ADD_TO_CART event is logged only while the button reads the
                // add-to-cart string. Its value is quantity times price, e.g. 3 × 12.5 = 37.5, and
                // its item is a copy of itemJeggings plus the quantity.
                if (btnTexg.equalsIgnoreCase(getString(R.string.add_to_cart))) {
                    int quantity = Integer.parseInt(btnDropDown.getText().toString());


                    //Log bundle

                    Bundle eventPurchaseData = new Bundle(itemJeggings);
                    eventPurchaseData.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);

                    Bundle eventPurchaseEvent = new Bundle();
                    eventPurchaseEvent.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    eventPurchaseEvent.putDouble(FirebaseAnalytics.Param.VALUE, quantity * productResponse.getProduct().getPrice());
                    eventPurchaseEvent.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{eventPurchaseData});


                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, eventPurchaseEvent);
                }
                // Builds the request from the cart id in the cached store home response, the deal
                // id and pid. The reply comes back through CartAddObserver, which swaps the add
                // button for the remove button.
                Utility.showORHideDialog(true, "");
                CartDetailRequest cartDetailRequest = new CartDetailRequest();
                cartDetailRequest.setQuantity(btnDropDown.getText().toString());
                cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                addAllBlueconicCartEvetns();
                cartDetailRequest.setDealId(productResponse.getProduct().getDealId());
                cartDetailRequest.setpId(pid);

                Utility.fbEventAddCart(this, productResponse.getProduct().getProductName(), productResponse.getProduct().getPrice());
                logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()), "AddToCart", "Button");
                APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_Add_CART, productResponse.getProduct().getProductName());

                break;
            // Removal waits for confirmation: the dialog calls back onDelete, which sends the
            // request.
            case R.id.btn_remove_from_cart:
                Utility.addBlueconicScreenName(this, AppConstants.BL_DELETE_CART);
                showDeleteDialogue();
                break;

            // Sends the opposite of the current favourite flag. The local flag and icon change
            // only in setFavouriteStatus, after FavoriteProductUpdateObserver reports the server's
            // status.
            case R.id.img_favour:
                Utility.showORHideDialog(true, "");
                logFavuoriteEvent(!productResponse.getProduct().isFavorite());
                if (!productResponse.getProduct().isFavorite()) {
                    addAllBlueconicFavouriteEvetns();
                }
                APICallSingleton.getInstance(activityContext).makeFavoriteUpdateRequest(activityContext, pid, !productResponse.getProduct().isFavorite());
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_Add_FAVOURITE, productResponse.getProduct().getProductName());
                break;
            // Reports the first review in productReviewList, the one bindOtherUserRating displays;
            // the report link sits inside that review's section, which is hidden when the list is
            // empty. Users who are not logged in only get a toast.
            case R.id.tv_report:
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    FragmentManager manager11 = getSupportFragmentManager();
                    Fragment fragment111 = manager11.findFragmentByTag("fragment_edit_name");
                    if (fragment111 != null) {
                        manager11.beginTransaction().remove(fragment111).commit();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt(PRODUCT_ID, productResponse.getProduct().getPid());
                    bundle.putString(UPC, productResponse.getProduct().getUPC());
                    bundle.putString(REVIEW_MSG, productResponse.getProductReviewList().get(0).getReviewTitle());
                    bundle.putString(REVIEW_DESC, productResponse.getProductReviewList().get(0).getReviewDescription());
                    bundle.putString(RATING, productResponse.getProductReviewList().get(0).getReviewRating());
                    bundle.putString(PRODUCT_NAME, productResponse.getProduct().getProductName());
                    bundle.putString(REVIEW_ID, productResponse.getProductReviewList().get(0).getReviewId());
                    ProductReportDialogueFragment reportDialogueFragment = new ProductReportDialogueFragment();
                    reportDialogueFragment.setArguments(bundle);
                    reportDialogueFragment.show(manager11, "fragment_edit_ratng");
                } else {
                    Utility.showToast("Please login report", this);
                }
                break;
            // Passes pid, UPC and name to ProductReviewsActivity. The link is visible only when
            // the total review count is 2 or more.
            case R.id.tv_see_all_reviews:
                Bundle bundle = new Bundle();
                bundle.putInt(PRODUCT_ID, pid);
                bundle.putString(UPC, productResponse.getProduct().getUPC());
                bundle.putString(PRODUCT_NAME, productResponse.getProduct().getProductName());
                Utility.gotoActivity(ProductDetailActivity.this, ProductReviewsActivity.class, false, bundle);
                break;
            // Opens the product's web AR link in a themed custom tab without a title when URLUtil
            // accepts it as a URL; otherwise it only logs the link. bindProductDetails leaves
            // imgAr hidden.
            case R.id.img_ar:
                if (URLUtil.isValidUrl(productResponse.getProduct().getWebARLink())) {

                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(false);
                    builder.setToolbarColor(Color.parseColor(AppConstants.themeColor));
                    openCustomTab(ProductDetailActivity.this, builder.build(), Uri.parse(productResponse.getProduct().getWebARLink()));
                } else {
                    Log.e("devtag", "invalid url:" + productResponse.getProduct().getWebARLink());
                }
                break;


            default:
                break;
        }
    }

    /**
     * super.onBackPressed() finishes the activity first. finishActivity then removes the observers
     * and, for splash or add-on launches, also starts Home or the cart.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * Launch extras decide where back leads: "from_splash" opens HomeActivity, "add_on_products"
     * opens ShoppingCartActivity, and otherwise the activity just finishes.
     */
    private void finishActivity() {
        deleteObservers();
        if (getIntent().getExtras().getBoolean("from_splash", false))
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        else if (getIntent().getExtras().getBoolean("add_on_products", false))
            Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
        else
            finish();
    }

    /**
     * Opens SignInAskActivity with an empty bundle. LoginObserver stays registered, so a later
     * login notification reaches update(), which for that type only closes the Utility dialog.
     */
    private void goToLogin() {
        Bundle bundle = new Bundle();
        Utility.gotoActivity(activityContext, SignInAskActivity.class, false, bundle);
    }

    /**
     * Only dismisses the quantity popup; count is not read.
     */
    @Override
    public void onSpinnerClicked(String count) {
        pw.dismiss();
    }

    @Override
    public void onOkClicked(boolean isPositiveBtnSelected) {

    }


    /**
     * Shows the confirmation dialog with the remove-from-cart text and the active cart icon; a
     * positive answer arrives in onDelete.
     */
    private void showDeleteDialogue() {
        FragmentManager manager1 = getSupportFragmentManager();
        Fragment fragment11 = manager1.findFragmentByTag("fragment_edit_name");
        if (fragment11 != null) {
            manager1.beginTransaction().remove(fragment11).commit();
        }
        Bundle bundle = new Bundle();
        bundle.putString("delete_content", getString(R.string.wnat_remove_from_cart));
        bundle.putInt("image_drawable", R.drawable.cart_icon_active);
        DialogueDeleteAddress facilityRating = new DialogueDeleteAddress();
        facilityRating.setArguments(bundle);
        facilityRating.show(manager1, "fragment_edit_ratng");

    }


    /**
     * Maps a ProductResponseModel onto every section of the screen. isSaved is true for the cached
     * copy and false for a network result. Only false sends the viewed-product profile properties
     * and the one-time view tracking event, while the analytics VIEW_ITEM event is logged on every
     * call. Category, type, varietal, country, region, SKU and UPC are compared with
     * equalsIgnoreCase, so none of them may be null.
     */
    private void bindProductDetails(ProductResponseModel productResponse, boolean isSaved) {
        // The quantity shown starts at the in-cart count, or at 1 when the product is not in the
        // cart.
        if (productResponse.getProduct().getInCart() == 0)
            btnDropDown.setText("1");
        else
            btnDropDown.setText("" + productResponse.getProduct().getInCart());
        if (!TextUtils.isEmpty(productResponse.getProduct().getFoodPairing())) {
            tv_foodPair.setText(productResponse.getProduct().getFoodPairing());
            Utility.setFont(activityContext, tv_foodPair, null, AppConstants.AppFont_BoldItalic);
            tv_foodPair.setVisibility(View.VISIBLE);
        } else
            tv_foodPair.setVisibility(View.GONE);

        if (TextUtils.isEmpty(productResponse.getProduct().getVintage()))
            tv_vintage.setVisibility(View.GONE);
        else {
            tv_vintage.setVisibility(View.VISIBLE);
            tv_vintage.setText("Vintage: " + productResponse.getProduct().getVintage());
        }
        // The tag and content description follow the favourite state here; setFavouriteStatus
        // later changes only the icon.
        if (productResponse.getProduct().isFavorite()) {
            img_favour.setTag("favour");
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
            img_favour.setContentDescription("Remove From favourite");
        } else {
            img_favour.setTag("un_favour");
            img_favour.setContentDescription("Add to favourite");
            img_favour.setImageResource(R.drawable.favorites_icon);
        }
        // With a second deal title, both titles show: "Buy 2" and "Save 10%" become "Buy 2\nSave
        // 10%" on screen and "Buy 2/Save 10%" in dealTitle. With only the first title, that title
        // is used as is. With neither, the view is hidden and dealTitle keeps its earlier value.
        if (!TextUtils.isEmpty(productResponse.getProduct().getDealTitle2())) {
            String dealtitle = productResponse.getProduct().getDealTitle() + "\n" + productResponse.getProduct().getDealTitle2();
            tv_abc_deal_text.setVisibility(View.VISIBLE);
            tv_abc_deal_text.setText(dealtitle);
            dealTitle = productResponse.getProduct().getDealTitle() + "/" + productResponse.getProduct().getDealTitle2();
        } else if (TextUtils.isEmpty(productResponse.getProduct().getDealTitle()))
            tv_abc_deal_text.setVisibility(View.GONE);
        else {
            tv_abc_deal_text.setVisibility(View.VISIBLE);
            tv_abc_deal_text.setText(productResponse.getProduct().getDealTitle());
            dealTitle = productResponse.getProduct().getDealTitle();
        }
        // The shop-eligible-offer link needs a deal discount group id, which its click handler
        // passes to search.
        if (!TextUtils.isEmpty(productResponse.getProduct().getDealDiscountGroupId())) {
            tv_shop_eligible_offer.setVisibility(View.VISIBLE);
        } else
            tv_shop_eligible_offer.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(productResponse.getProduct().getWebARLink())) {
            boolean val = URLUtil.isValidUrl(productResponse.getProduct().getWebARLink());
        }
        imgAr.setVisibility(View.GONE);


        // Viewed-product profile properties are sent only for fresh data. Brand, region, country
        // and size are skipped when empty; name, UPC, display price and id are sent whenever this
        // branch runs.
        if (!isSaved) {
            Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_NAME, productResponse.getProduct().getProductName());
            if (!TextUtils.isEmpty(productResponse.getProduct().getBrand()))
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_BRAND, productResponse.getProduct().getBrand());
            if (!TextUtils.isEmpty(productResponse.getRegion()))
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_REGION, productResponse.getRegion());
            if (!TextUtils.isEmpty(productResponse.getCountry()))
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_COUNTRY, productResponse.getCountry());
            Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_UPC, productResponse.getProduct().getUPC());
            if (!TextUtils.isEmpty(productResponse.getProduct().getSize()))
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_SIZE, productResponse.getProduct().getSize());
            Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_PRICE, productResponse.getProduct().getPriceDisplay());

            Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_ID, productResponse.getProduct().getProductId() + "");
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("PName", productResponse.getProduct().getProductName());
        parameters.put("App", getString(R.string.app_name));
        parameters.put("Store_ID", "" + SharedPrefencesSingleton.getInstance(this).getStoreId());
        // itemJeggings is refilled on each bind with SKU, name and category. The add-to-cart and
        // wishlist events copy it, so those events carry the product bound most recently.
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_ID, productResponse.getProduct().getSKU());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_NAME, productResponse.getProduct().getProductName());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productResponse.getCategory());

        // VIEW_ITEM uses the unit price with no quantity and fires for cached and fresh binds
        // alike, so a screen opened from the cache logs it once per bind.
        Bundle eventData = new Bundle();
        eventData.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        eventData.putDouble(FirebaseAnalytics.Param.VALUE, productResponse.getProduct().getPrice());
        eventData.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{itemJeggings});

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, eventData);

        if (!isSaved)
            logProductViewEvent();
        // When the full image is ready, the placeholder is hidden and img_product is shown. Both
        // listener methods return false, so Glide still sets the drawable itself and handles a
        // failure as usual; on failure the placeholder stays visible.
        if (productResponse.getProduct().getProductImg() != null)
            Glide.with(this)
                    .load(productResponse.getProduct().getProductImg())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            img_product_dup.setVisibility(View.GONE);
                            img_product.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(img_product);
        tv_item_name.setText(productResponse.getProduct().getProductName());

        // The deal inventory message shows only for products with a positive deal id.
        if (productResponse.getProduct().getDealId() > 0) {
            tvDealText.setVisibility(View.VISIBLE);
            tvDealText.setText(productResponse.getProduct().getDealInventoryMessage());
        } else {
            tvDealText.setVisibility(View.GONE);

        }


        // Top picks show the badge in place of the divider; other products show the divider.
        if (productResponse.getProduct().isTopPicks()) {
            tv_top_seller.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.GONE);
        } else {
            tv_top_seller.setVisibility(View.GONE);
            view_divider.setVisibility(View.VISIBLE);
        }

        // For wine, the non-empty values of category, type, varietal, country and region are
        // joined with "/ ", e.g. Wine, Red, no varietal, France and no region give "Wine/ Red/
        // France". Liquor and Beer show only category and type, e.g. "Beer/ Lager". Other
        // categories show the bare category. Type and varietal profile properties are sent for
        // fresh data only.
        String rateAndCategory = "";

        if (!productResponse.getCategory().equalsIgnoreCase("")) {
            rateAndCategory = productResponse.getCategory();
            if (!isSaved)// blueconic catgory
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_CAT_ID, productResponse.getCategory());

        }
        if (!productResponse.getType().equalsIgnoreCase("")) {
            if (!isSaved)// blueconic type
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_TYPE_ID, productResponse.getType());
            rateAndCategory += "/ " + productResponse.getType();
        }
        if (!productResponse.getVarietal().equalsIgnoreCase("")) {
            if (!isSaved)// blueconic variteal
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_VAR_ID, productResponse.getVarietal());
            rateAndCategory += "/ " + productResponse.getVarietal();
        }
        if (!productResponse.getCountry().equalsIgnoreCase("")) {
            rateAndCategory += "/ " + productResponse.getCountry();
        }

        if (!productResponse.getRegion().equalsIgnoreCase("")) {
            rateAndCategory += "/ " + productResponse.getRegion();
        }
        if (productResponse.getCategory().equalsIgnoreCase("Liquor") || productResponse.getCategory().equalsIgnoreCase("Beer")) {
            tvItemCategory.setText(productResponse.getCategory() + "/ " + productResponse.getType());
        } else if (productResponse.getCategory().equalsIgnoreCase("Wine"))
            tvItemCategory.setText(rateAndCategory);
        else
            tvItemCategory.setText(productResponse.getCategory());

        // An empty category line is hidden. For wine-club launches (IS_WINE_CLUB extra true), a
        // non-empty line keeps the visibility it already had.
        if (tvItemCategory.getText().toString().equalsIgnoreCase(""))
            tvItemCategory.setVisibility(View.GONE);
        else if (!getIntent().getExtras().getBoolean(IS_WINE_CLUB))
            tvItemCategory.setVisibility(View.VISIBLE);

        tvItemSize.setText(productResponse.getProduct().getSize());
        if (TextUtils.isEmpty(tvItemSize.getText().toString()))
            tvItemSize.setVisibility(View.GONE);
        else
            tvItemSize.setVisibility(View.VISIBLE);


        tv_item_cost.setText(productResponse.getProduct().getPriceDisplay());
        tv_sale_price.setText(productResponse.getProduct().getOfferPriceDisplay());


        // listPrice ends up holding whichever price is in effect and is used in the accessibility
        // description of the name row.
        String listPrice;
        // The offer layout is chosen only when the offer price is positive and below the regular
        // price, e.g. 8.99 against 10.99. It strikes through the regular price and shows the sale
        // price, the savings and the retail label.
        if (productResponse.getProduct().getOfferPrice() > 0 && productResponse.getProduct().getOfferPrice() < productResponse.getProduct().getPrice()) {
            tv_item_cost.setTextColor(getResources().getColor(R.color.striked_price));
            tv_item_cost.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // If theme colouring throws, the sale price falls back to vivid_color.
            try {
                Utility.setTextViewTextColorToTheme(tv_sale_price);
            } catch (Exception e) {
                tv_sale_price.setTextColor(getResources().getColor(R.color.vivid_color));
            }
            listPrice = tv_sale_price.getText().toString();
            tv_sale_price.setVisibility(View.VISIBLE);
            price_ll.setVisibility(View.VISIBLE);
            savings_ll.setVisibility(View.VISIBLE);


            // Moves the list-price block down to clear the name rows: 165 pixels when both the
            // size and vintage lines show, 125 when one does, and 85 when neither does. setMargins
            // takes pixels, not dp.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (tvItemSize.getVisibility() == View.VISIBLE && tv_vintage.getVisibility() == View.VISIBLE)
                layoutParams.setMargins(0, 165, 0, 0);
            else if (tvItemSize.getVisibility() == View.VISIBLE || tv_vintage.getVisibility() == View.VISIBLE)
                layoutParams.setMargins(0, 125, 0, 0);
            else
                layoutParams.setMargins(0, 85, 0, 0);
            list_price_ll.setLayoutParams(layoutParams);
            // The savings line shows the display amount with the percentage in brackets, e.g.
            // "$2.00" and 18 give "$2.00 (18%)".
            tv_savings.setText(productResponse.getProduct().getSavePriceDisplay() + " (" + productResponse.getProduct().getSavePercentage() + "%)");
            tv_retail_price_text.setVisibility(View.VISIBLE);
        } else {

            // Without a valid offer, the regular price goes back to black. Paint flags are set to
            // 0, which clears a strike-through left by an earlier bind.
            tv_item_cost.setTextColor(getResources().getColor(R.color.black));
            tv_item_cost.setPaintFlags(0);
            tv_sale_price.setVisibility(View.GONE);
            listPrice = tv_item_cost.getText().toString();
            price_ll.setVisibility(View.GONE);
            savings_ll.setVisibility(View.GONE);
            tv_retail_price_text.setVisibility(View.GONE);
        }
        // Screen readers get the description plus one combined sentence of name, category, food
        // pairing, size and effective price.
        pro_desc_ll.setContentDescription("Product Description " + productResponse.getProductDescription());
        pro_name_size_ll.setContentDescription(productResponse.getProduct().getProductName() + " " + tvItemCategory.getText().toString() + " " + tv_foodPair.getText().toString() + " " + tvItemSize.getText().toString() + " " + listPrice);
        tv_item_description.setText(productResponse.getProductDescription());


        // Builds the codes line from whichever codes are non-empty: SKU "A1" and UPC "0123" give
        // "SKU: A1 | UPC: 0123"; only the UPC gives "UPC: 0123"; with neither, the view is hidden.
        String odrerNo = "";
        if (!productResponse.getProduct().getSKU().equalsIgnoreCase(""))
            odrerNo += "SKU: " + productResponse.getProduct().getSKU();
        if (!productResponse.getProduct().getUPC().equalsIgnoreCase("")) {
            if (odrerNo.equalsIgnoreCase(""))
                odrerNo += "UPC: " + productResponse.getProduct().getUPC();
            else
                odrerNo += " | UPC: " + productResponse.getProduct().getUPC();
        }
        if (!odrerNo.equalsIgnoreCase(""))
            tv_upc_sku.setText(odrerNo);
        else tv_upc_sku.setVisibility(View.GONE);


        ll_items_count.setVisibility(View.VISIBLE);


        // Button state is rebuilt from scratch on each bind: full alpha and the add text first. An
        // inventory of 0 or less then dims the button, removes its listener and shows the in-store
        // or no-stock text, depending on AppConstants.ShowInStoreInsteadofOutofStock.
        itemsInStock = productResponse.getProduct().getInventory();
        btn_add_to_cart.setAlpha(1f);
        btn_add_to_cart.setText(R.string.add_to_cart);
        if (itemsInStock <= 0) {
            btn_add_to_cart.setAlpha(.5f);
            btn_add_to_cart.setOnClickListener(null);
            if (AppConstants.ShowInStoreInsteadofOutofStock)
                btn_add_to_cart.setText("In-Store Only");
            else
                btn_add_to_cart.setText(R.string.no_stock_available);
            btn_remove_from_cart.setVisibility(View.GONE);
        } else
            btn_add_to_cart.setOnClickListener(this);
        // A deal product in stock whose deal inventory is 0 or less, and which has neither the
        // retail bottle-limit flag nor the unlimited flag, is shown as already purchased and
        // disabled.
        if (productResponse.getProduct().getDealId() > 0 && itemsInStock > 0) {
            if (productResponse.getProduct().getDealInventory() <= 0) {
                if (!productResponse.getProduct().isBottleLimitAtRetail() && !productResponse.getProduct().isUnLimited()) {
                    btn_add_to_cart.setText(R.string.already_purchased);
                    btn_add_to_cart.setAlpha(.5f);
                    btn_add_to_cart.setOnClickListener(null);
                }
            }
        }
        // A positive in-cart count overrides the states above: it hides the add button, shows the
        // remove button and puts the in-cart count in the quantity button, e.g. 3 in the cart
        // shows "3".
        if (productResponse.getProduct().getInCart() > 0) {
            btn_add_to_cart.setVisibility(View.GONE);
            btnDropDown.setText("" + productResponse.getProduct().getInCart());
            btn_remove_from_cart.setVisibility(View.VISIBLE);

        } else {
            btn_add_to_cart.setVisibility(View.VISIBLE);
            btn_remove_from_cart.setVisibility(View.GONE);

        }
        // The quantity drop-down is usable only while the add button still reads the add-to-cart
        // string or the remove button is showing. For out-of-stock or already-purchased products
        // that are not in the cart, it is hidden and unclickable.
        if (btn_add_to_cart.getText().toString().equalsIgnoreCase(getResources().getString(R.string.add_to_cart))) {
            layoutDrop.setOnClickListener(this);
            ll_items_count.setVisibility(View.VISIBLE);
        }
        else if (btn_remove_from_cart.getVisibility() == View.VISIBLE) {
            layoutDrop.setOnClickListener(this);
            ll_items_count.setVisibility(View.VISIBLE);
        } else {
            layoutDrop.setOnClickListener(null);
            ll_items_count.setVisibility(View.GONE);
        }

        // The mini rating bar is fixed at one star, tinted yellow, with the average beside it,
        // e.g. 4.3 shows one star and "4.3". An average of 0 or below hides the star. setTint is
        // only called from API 21 up.
        float ratingProject = productResponse.getRatingAverage();

        tv_rating.setText("" + ratingProject);
        if (ratingProject > 0) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.yellow));
            rtbProductRating.setRating(1);
            rtbProductRating.setVisibility(View.VISIBLE);
            txt_reviews.setText(ratingProject + "");
            rating_layout_mini.setContentDescription(txt_reviews.getText().toString() + " Rating");
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.divider_bg_color));
            rtbProductRating.setVisibility(View.INVISIBLE);
            txt_reviews.setText("");
            rating_layout_mini.setContentDescription("");
        }
        // A count of exactly 1 uses the singular, e.g. "1 review"; 0 gives "0 reviews".
        if (productResponse.getReviewTotalCount() == 1)
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " review");
        else
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " reviews");

        // Summary entries 0 to 4 feed the one- to five-star bars, so a non-empty summary must hold
        // five entries. A zero percentage gets the empty drawable; otherwise one star uses red and
        // the rest green. The int cast truncates, e.g. 42.7 becomes 42.
        if (productResponse.getRatingSummary() != null && productResponse.getRatingSummary().size() != 0) {
            if (productResponse.getRatingSummary().get(0).getPercentage() == 0)
                progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.red_progress));
            if (productResponse.getRatingSummary().get(1).getPercentage() == 0)
                progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));

            if (productResponse.getRatingSummary().get(2).getPercentage() == 0)
                progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));


            if (productResponse.getRatingSummary().get(3).getPercentage() == 0)
                progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));

            if (productResponse.getRatingSummary().get(4).getPercentage() == 0)
                progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));

            progress_one_star.setProgress((int) productResponse.getRatingSummary().get(0).getPercentage());
            progress_two_star.setProgress((int) productResponse.getRatingSummary().get(1).getPercentage());
            progress_three_star.setProgress((int) productResponse.getRatingSummary().get(2).getPercentage());
            progress_four_star.setProgress((int) productResponse.getRatingSummary().get(3).getPercentage());
            progress_five_star.setProgress((int) productResponse.getRatingSummary().get(4).getPercentage());
        } else {
            // With no summary, the bars only get the empty drawable; their progress values are not
            // reset here.
            progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
        }
        // A user review counts only when its rating string is non-null. In that case the user's
        // own review row replaces the write-review link.
        if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
            user_rating_layout.setVisibility(View.VISIBLE);
            tv_write_review.setVisibility(View.GONE);
            bindRatingGiven(productResponse.getUserReview());
        } else {
            user_rating_layout.setVisibility(View.GONE);
            tv_write_review.setVisibility(View.VISIBLE);
        }
        // If the list is empty, the other-review section is hidden. "See all" appears only for two
        // or more reviews in total.
        if (productResponse.getProductReviewList() != null && productResponse.getProductReviewList().size() != 0) {
            other_rating_layout.setVisibility(View.VISIBLE);
            bindOtherUserRating(productResponse.getProductReviewList().get(0));
            if (productResponse.getReviewTotalCount() < 2)
                tv_see_all_reviews.setVisibility(View.GONE);
            else
                tv_see_all_reviews.setVisibility(View.VISIBLE);
        } else {
            other_rating_layout.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the single other-user review row. The rating string must parse as a float, e.g. "4" or
     * "4.5", or Float.parseFloat throws. The image is loaded only for a non-empty URL. The report
     * link is underlined by OR-ing the flag onto its existing paint flags.
     */
    private void bindOtherUserRating(UserReviewModel productReviewList) {
        if (productReviewList.getUserImage() != null && !productReviewList.getUserImage().equalsIgnoreCase(""))
            Glide.with(this)
                    .load(productReviewList.getUserImage())
                    .into(img_rated_user);
        tv_rated_user_name.setText(productReviewList.getUserName());
        tv_rated_time.setText(productReviewList.getTimePeriod());
        tv_report.setPaintFlags(tv_report.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rb_rating_given.setRating((Float.parseFloat(productReviewList.getReviewRating())));
        tv_rating_desc.setText(productReviewList.getReviewDescription());
        String content_description = productReviewList.getUserName() + " Product rated " + productReviewList.getTimePeriod() + " product rating is " + productReviewList.getReviewRating() + " " + productReviewList.getReviewDescription();
        review_row.setContentDescription(content_description);
    }

    /**
     * A blank name becomes "You" and a blank time becomes "N/A". The content description is built
     * from the model's raw values, so it does not include these substitutes. The rating string
     * must parse as a float.
     */
    private void bindRatingGiven(UserReviewModel userReviewModel) {
        if (userReviewModel.getUserImage() != null && !userReviewModel.getUserImage().equalsIgnoreCase("")) {
            Glide.with(this)
                    .load(userReviewModel.getUserImage())
                    .into(img_user);
        }
        tv_user_name.setText(userReviewModel.getUserName());
        tv_user_rated_time.setText(userReviewModel.getTimePeriod());

        rb_user_rating_given.setRating((Float.parseFloat(userReviewModel.getReviewRating())));
        tv_user_rating_desc.setText(userReviewModel.getReviewDescription());
        if (tv_user_name.getText().toString().trim().isEmpty())
            tv_user_name.setText("You");

        if (tv_user_rating_desc.getText().toString().trim().isEmpty())
            tv_user_rating_desc.setText("");

        if (tv_user_rated_time.getText().toString().trim().isEmpty())
            tv_user_rated_time.setText("N/A");
        String content_description = userReviewModel.getUserName() + " Product rated " + userReviewModel.getTimePeriod() + " product rating is " + userReviewModel.getReviewRating() + " " + userReviewModel.getReviewDescription();

        user_rating_layout.setContentDescription(content_description);
    }

    /**
     * Keeps the ViewProduct tracking event to at most one per activity instance, even though every
     * fresh detail result binds with isSaved false, e.g. the re-request after a rating.
     */
    private boolean loggedProdcutView = false;

    /**
     * Builds a one-item tracking request from Utility.preSingleItemRequest and sends it through
     * LibraryAPICallSingleton. The section comes from the "from_activity" extra if present, else
     * from SECTION_NAME, else it is empty. The in-deal flag is true for any non-zero deal id, and
     * AppConstants.SCAN_RESULTS is attached as the item keyword.
     */
    private void logProductViewEvent() {
        if (loggedProdcutView)
            return;
        loggedProdcutView = true;
        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);
        request.setPageName("ProductDetail");
        request.setControllerName("");
        request.setEventType("View");
        if (getIntent().hasExtra("from_activity")) {
            request.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra(SECTION_NAME))
            request.setSection(getIntent().getStringExtra(SECTION_NAME));
        else request.setSection("");

        request.setEventName("ViewProduct");

        Item eventItem = new Item();
        eventItem.setItemID(productResponse.getProduct().getPid());
        eventItem.setItemProductId(productResponse.getProduct().getProductId());
        eventItem.setItemSKU(productResponse.getProduct().getSKU());

        eventItem.setItemName(productResponse.getProduct().getProductName());
        eventItem.setItemCategory(productResponse.getCategory());
        eventItem.setItemPrice(productResponse.getProduct().getPrice());

        eventItem.setItemBrand(productResponse.getProduct().getBrand());

        eventItem.setInventory(productResponse.getProduct().getInventory());
        eventItem.setKeyWord(AppConstants.SCAN_RESULTS);
        eventItem.setItemManufacturer(productResponse.getProduct().getManufacturer());
        eventItem.setItemPopulaity(productResponse.getProduct().getPopularity());
        eventItem.setItemUpc(productResponse.getProduct().getUPC());
        eventItem.setItemType(productResponse.getType());
        eventItem.setItemVarietal(productResponse.getVarietal());
        eventItem.setItemSize(productResponse.getProduct().getSize());
        eventItem.setItemOfferPrice(productResponse.getProduct().getOfferPrice());
        eventItem.setItemIsTopPick(productResponse.getProduct().isTopPicks());
        if (productResponse.getProduct().getDealId() == 0)
            eventItem.setItemInDeal(false);
        else
            eventItem.setItemInDeal(true);
        eventItem.setItemIsBottleLimit(productResponse.getProduct().isBottleLimitAtRetail());
        eventItem.setItemDealInventory(productResponse.getProduct().getDealInventory());
        eventItem.setItemReviewAverage(productResponse.getRatingAverage());
        eventItem.setItemReviewsCount(productResponse.getReviewTotalCount());
        eventItem.setItemCountry(productResponse.getCountry());
        eventItem.setItemRegion(productResponse.getRegion());
        Content eventContent = new Content();


        List<Item> items = new ArrayList<>();

        items.add(eventItem);
        eventContent.setItems(items);
        request.setContent(eventContent);
        request.setAppVersion(AppConstants.versionName);

        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }

    /**
     * Observables may notify from any thread, so all handling is posted to the UI thread. Each
     * notification is matched by observable type with separate if checks, and its arg is cast to
     * that type's response. After the type-specific work, the Utility dialog is closed for every
     * notification, including login and error ones.
     */
    @Override
    public void update(Observable o, final Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the server's success message in a non-cancelable dialog.
                if (o instanceof ReportAbuseObserver) {
                    ProductReportAbuseResponse productReportAbuseResponse = (ProductReportAbuseResponse) arg;
                    Utility.showORHideDialog(false, "");
                    FragmentManager manager1 = getSupportFragmentManager();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("success_info", productReportAbuseResponse.getSuccessMessage());
                    SuccessDialogue successDialogue = new SuccessDialogue();
                    successDialogue.setArguments(bundle1);
                    successDialogue.setCancelable(false);
                    successDialogue.show(manager1, "report_abuce_review");
                }
                // The && makes sure the cast runs only for ProductDetailObserver. Details for
                // other products are ignored by comparing the response pid with pid. A match is
                // cached in Realm and bound as fresh data (isSaved false).
                if (o instanceof ProductDetailObserver && ((ProductResponseModel) arg).getProduct().getPid() == pid) {
                    productResponse = (ProductResponseModel) arg;
                    RealmUitlity.saveProductDetailToRealm(productResponse, productResponse.getProduct().getPid());
                    pd_details_layout.setVisibility(View.VISIBLE);
                    btn_add_to_cart.setVisibility(View.VISIBLE);

                    Utility.fbEventProductDetail(ProductDetailActivity.this, productResponse.getProduct().getProductName(), productResponse.getProduct().getPrice());
                    bindProductDetails(productResponse, false);
                }
                // The cache and the view change only when a product is bound. A true status also
                // logs the analytics add_to_wishlist event, with quantity 1 and the unit price as
                // its value.
                if (o instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) arg;
                    if (productResponse != null && productResponse.getProduct() != null) {
                        RealmUitlity.updateFavouriteValueInProducts(pid, favoriteProductUpdateResponse.getFavoriteStatus());
                        if (favoriteProductUpdateResponse.getFavoriteStatus()) {


                            Bundle eventPurchaseData = new Bundle(itemJeggings);
                            eventPurchaseData.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

                            Bundle eventPurchaseEvent = new Bundle();
                            eventPurchaseEvent.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                            eventPurchaseEvent.putDouble(FirebaseAnalytics.Param.VALUE, 1 * productResponse.getProduct().getPrice());
                            eventPurchaseEvent.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{eventPurchaseData});

                            mFirebaseAnalytics.logEvent("add_to_wishlist", eventPurchaseEvent);

                        }


                        setFavouriteStatus(favoriteProductUpdateResponse.getFavoriteStatus());
                    }
                }
                // The badge updates for every add, from any screen. The add and remove buttons
                // switch only when the response's product id equals pid, compared as Integer
                // objects with equals.
                if (o instanceof CartAddObserver) {
                    CartResponse cartResponse = (CartResponse) arg;
                    // Another product's add, from another screen, changes only the cart count.
                    if (Integer.valueOf(pid).equals(cartResponse.getpID())) {
                        btn_add_to_cart.setVisibility(View.GONE);
                        btn_remove_from_cart.setVisibility(View.VISIBLE);
                    }
                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setContentDescription("Cart with 0 items");
                    } else {
                        if (AppConstants.InStoreOnly)
                            tvCartCount.setVisibility(View.GONE);
                        else
                            tvCartCount.setVisibility(View.VISIBLE);


                        imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
                    }

                    // Stores the new count in the cached home response, which onCreate reads to
                    // set the badge.
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());

                    // Every cart add asks the ReviewManager for an in-app review flow; the outcome
                    // of the request is only logged.
                    ReviewManager manager = ReviewManagerFactory.create(ProductDetailActivity.this);

                    Task<ReviewInfo> request = manager.requestReviewFlow();
                    request.addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            // We got the ReviewInfo object
                            Log.e("devtag", "review success");
                            ReviewInfo reviewInfo = task.getResult();
                        } else {
                            // There was some problem, continue regardless of the result.
                            Log.e("devtag", "review problem");
                        }
                    });

                }
                // Handles every remove notification with no pid check. It resets the screen to the
                // add state, with quantity "1" and a clickable drop-down. The badge follows the
                // same rules for 0 and in-store-only mode as the add path.
                if (o instanceof CartRemoveObserver) {
                    btn_add_to_cart.setVisibility(View.VISIBLE);
                    btn_remove_from_cart.setVisibility(View.GONE);
                    CartResponse cartResponse = (CartResponse) arg;

                    tvCartCount.setText("" + cartResponse.getCartItemCount());

                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setContentDescription("Cart with 0 items");
                    } else {
                        if (AppConstants.InStoreOnly)
                            tvCartCount.setVisibility(View.GONE);
                        else
                            tvCartCount.setVisibility(View.VISIBLE);

                        imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
                    }

                    btnDropDown.setText("1");
                    layoutDrop.setOnClickListener(ProductDetailActivity.this);
                    ll_items_count.setVisibility(View.VISIBLE);

                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                }
                // A non-empty success message shows a dialog and re-requests the details. The
                // reply comes back through ProductDetailObserver and redraws the review sections.
                // getSuccessMessage must not return null.
                if (o instanceof RatingGivenObserver) {
                    ProductRatingResponse ratingResponse = (ProductRatingResponse) arg;
                    if (!ratingResponse.getSuccessMessage().isEmpty()) {
                        FragmentManager manager1 = getSupportFragmentManager();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("success_info", ratingResponse.getSuccessMessage());
                        SuccessDialogue successDialogue = new SuccessDialogue();
                        successDialogue.setArguments(bundle1);
                        successDialogue.setCancelable(false);
                        successDialogue.show(manager1, "fragment_edit_ratng");
                        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);
                    }
                }
                Utility.showORHideDialog(false, "");
                // Error notifications close the dialog once more in a nested UI-thread post, which
                // runs after the close above.
                if (o instanceof ErrorObserver) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                        }
                    });
                }
            }
        });

    }

    /**
     * Updates the in-memory flag, so the next tap sends the opposite request, and swaps the icon.
     * The tag and content description set in bindProductDetails are not changed here.
     */
    private void setFavouriteStatus(boolean favoriteStatus) {
        productResponse.getProduct().setFavorite(favoriteStatus);
        if (favoriteStatus)
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
        else
            img_favour.setImageResource(R.drawable.favorites_icon);
    }

    /**
     * Observers are removed here as well, covering endings that bypass finishActivity, such as the
     * system finishing the activity; repeating the removal has no effect. Utility.destroyPlugins
     * runs last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();


        Utility.destroyPlugins();
    }


    /**
     * Callback from the rating dialog. The request carries the rating cast to int, so 4.5 is sent
     * as 4, while userReviewModel keeps "4.5". An existing user review with a rating makes this an
     * update carrying its review id; otherwise a new review is inserted. The reply arrives through
     * RatingGivenObserver.
     */
    @Override
    public void onRatingEntered(float rating, String reviewDesc) {
        userReviewModel = new UserReviewModel();
        userReviewModel.setReviewDescription(reviewDesc);
        userReviewModel.setReviewRating(String.valueOf(rating));
        ProductRateRequestModel ratingRequestModel = new ProductRateRequestModel();
        ratingRequestModel.setPID(pid);
        ratingRequestModel.setReviewRating((int) rating);
        ratingRequestModel.setReviewDescription(reviewDesc);
        Utility.showORHideDialog(true, "");
        if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
            ratingRequestModel.setReviewID(productResponse.getUserReview().getReviewId());
            APICallSingleton.getInstance(activityContext).updateReviewByUser(activityContext, ratingRequestModel);
        } else
            APICallSingleton.getInstance(activityContext).insertReviewByUser(activityContext, ratingRequestModel);


    }


    /**
     * Callback from the delete dialog. Neither isOkclicked nor position is read, so every call
     * sends a remove request for pid with the product's UPC and logs the RemoveCart event. The
     * result comes back through CartRemoveObserver.
     */
    @Override
    public void onDelete(boolean isOkclicked, int position) {

        Utility.showORHideDialog(true, "");
        CartDetailRequest cartDetailRequest = new CartDetailRequest();
        cartDetailRequest.setpId(pid);
        APICallSingleton.getInstance(activityContext).makeRemoveProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());


        logRemoveCartEvents();
    }

    /**
     * Shows a focusable 320 × 570 pixel popup just below the quantity button, placed with
     * Utility.locateView. Examples: inventory 5 gives "1" to "5"; inventory 35 gives "1" to "20"
     * plus "More"; inventory 0 gives 20 entries plus "More"; a negative inventory gives 20 entries
     * and no "More". Selections reach onCountSelected or onSpinnerClicked through
     * ProductDetailCountAdapter. Any exception is only printed.
     */
    private void initiatePopupWindow(Button btnSpinner) {
        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.product_count_popup_window,
                    (ViewGroup) findViewById(R.id.popup_element));
            pw = new PopupWindow(layout, 320, 570, true);
            Rect rect = Utility.locateView(btnSpinner);
            pw.showAtLocation(btnSpinner, Gravity.TOP | Gravity.LEFT, rect.left, rect.bottom);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            pw.setBackgroundDrawable(new BitmapDrawable());
            ArrayList<String> counts = new ArrayList<>();

            int itemsinStockk = productResponse.getProduct().getInventory();
            int maxCount;
            if (itemsinStockk > 0 && itemsinStockk <= 20)
                maxCount = itemsinStockk;
            else
                maxCount = 20;
            for (int position = 0; position < maxCount; position++) {
                counts.add(position + 1 + "");
            }
            //showing more when iteminstock is 0 and more than 20 as well

            if (itemsinStockk == 0 || itemsinStockk > 20) {
                counts.add("More");
            }

            ProductDetailCountAdapter countAdapter = new ProductDetailCountAdapter(counts, pw, btnSpinner, ProductDetailActivity.this);
            RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.my_recycler_view);
            LinearLayout popup_element = (LinearLayout) layout.findViewById(R.id.popup_element);
            Utility.setAppFont(popup_element);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(countAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the selection into the quantity button in every case. If the product is already in
     * the cart (remove button showing), the selection becomes a quantity update. A count above
     * inventory, e.g. 8 with 5 in stock, shows a cancelable dialog and restores the in-cart count;
     * otherwise the local in-cart count is set and an add request with the new quantity is sent.
     * When the product is not in the cart, the count just waits for the add button.
     */
    @Override
    public void onCountSelected(String count) {
        Log.e("devtag", "selected count:" + count);
        btnDropDown.setText(count);
        pw.dismiss();
        int quantity = Integer.parseInt(count);
        if (btn_remove_from_cart.getVisibility() == View.VISIBLE) {
            if (productResponse.getProduct().getInventory() < quantity) {
                FragmentManager managerdd = getSupportFragmentManager();
                Bundle bundle3 = new Bundle();
                bundle3.putString("success_info", "Total available quantity is " + productResponse.getProduct().getInventory());
                SuccessDialogue successDialogue = new SuccessDialogue();
                successDialogue.setArguments(bundle3);
                successDialogue.setCancelable(true);
                successDialogue.show(managerdd, "report_abuce_review");
                btnDropDown.setText("" + productResponse.getProduct().getInCart());
                return;
            }
            Utility.showORHideDialog(true, "");
            CartDetailRequest cartDetailRequest = new CartDetailRequest();
            cartDetailRequest.setQuantity(btnDropDown.getText().toString());
            cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
            cartDetailRequest.setDealId(productResponse.getProduct().getDealId());
            cartDetailRequest.setpId(pid);

            productResponse.getProduct().setInCart(Integer.parseInt(btnDropDown.getText().toString().trim()));
            logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()), "CartQuantityUpdate", "Dropdown");
            APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());
        }
    }

    /**
     * Sends the same item fields as the view event, with event type Click, controller and event
     * name RemoveCart, and control type Button; no count or value is set.
     */
    private void logRemoveCartEvents() {
        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);
        request.setPageName("ProductDetail");
        request.setControllerName("RemoveCart");
        request.setControlType("Button");
        if (getIntent().hasExtra("from_activity")) {
            request.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra(SECTION_NAME))
            request.setSection(getIntent().getStringExtra(SECTION_NAME));
        else request.setSection("");

        request.setEventType("Click");
        request.setEventName("RemoveCart");

        Item eventItem = new Item();
        eventItem.setItemID(productResponse.getProduct().getPid());
        eventItem.setItemProductId(productResponse.getProduct().getProductId());
        eventItem.setItemSKU(productResponse.getProduct().getSKU());

        eventItem.setItemName(productResponse.getProduct().getProductName());
        eventItem.setItemCategory(productResponse.getCategory());
        eventItem.setItemPrice(productResponse.getProduct().getPrice());

        eventItem.setItemBrand(productResponse.getProduct().getBrand());

        eventItem.setInventory(productResponse.getProduct().getInventory());
        eventItem.setKeyWord(AppConstants.SCAN_RESULTS);
        eventItem.setItemUpc(productResponse.getProduct().getUPC());
        eventItem.setItemType(productResponse.getType());
        eventItem.setItemVarietal(productResponse.getVarietal());
        eventItem.setItemSize(productResponse.getProduct().getSize());
        eventItem.setItemOfferPrice(productResponse.getProduct().getOfferPrice());
        eventItem.setItemIsTopPick(productResponse.getProduct().isTopPicks());
        if (productResponse.getProduct().getDealId() == 0)
            eventItem.setItemInDeal(false);
        else
            eventItem.setItemInDeal(true);
        eventItem.setItemManufacturer(productResponse.getProduct().getManufacturer());
        eventItem.setItemPopulaity(productResponse.getProduct().getPopularity());
        eventItem.setItemIsBottleLimit(productResponse.getProduct().isBottleLimitAtRetail());
        eventItem.setItemDealInventory(productResponse.getProduct().getDealInventory());
        eventItem.setItemReviewAverage(productResponse.getRatingAverage());
        eventItem.setItemReviewsCount(productResponse.getReviewTotalCount());
        eventItem.setItemCountry(productResponse.getCountry());
        eventItem.setItemRegion(productResponse.getRegion());
        Content eventContent = new Content();


        List<Item> items = new ArrayList<>();

        items.add(eventItem);
        eventContent.setItems(items);
        request.setContent(eventContent);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }

    /**
     * controller supplies both the controller name and the event name, e.g. "AddToCart" from the
     * button or "CartQuantityUpdate" from the drop-down. The item count is value, and the content
     * value is value times price as a string, e.g. 2 × 10.5 gives "21.0".
     */
    private void logAddCartEvent(int value, String controller, String controlType) {
        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);
        request.setPageName("ProductDetail");
        request.setControllerName(controller);
        request.setControlType(controlType);
        if (getIntent().hasExtra("from_activity")) {
            request.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra(SECTION_NAME))
            request.setSection(getIntent().getStringExtra(SECTION_NAME));
        else request.setSection("");

        request.setEventType("Click");
        request.setEventName(controller);

        Item eventItem = new Item();
        eventItem.setItemID(productResponse.getProduct().getPid());
        eventItem.setItemProductId(productResponse.getProduct().getProductId());
        eventItem.setItemSKU(productResponse.getProduct().getSKU());

        eventItem.setItemName(productResponse.getProduct().getProductName());
        eventItem.setItemCategory(productResponse.getCategory());
        eventItem.setItemPrice(productResponse.getProduct().getPrice());
        eventItem.setItemCount(value);
        eventItem.setItemBrand(productResponse.getProduct().getBrand());

        eventItem.setInventory(productResponse.getProduct().getInventory());
        eventItem.setKeyWord(AppConstants.SCAN_RESULTS);
        eventItem.setItemUpc(productResponse.getProduct().getUPC());
        eventItem.setItemType(productResponse.getType());
        eventItem.setItemVarietal(productResponse.getVarietal());
        eventItem.setItemSize(productResponse.getProduct().getSize());
        eventItem.setItemOfferPrice(productResponse.getProduct().getOfferPrice());
        eventItem.setItemIsTopPick(productResponse.getProduct().isTopPicks());
        eventItem.setItemManufacturer(productResponse.getProduct().getManufacturer());
        eventItem.setItemPopulaity(productResponse.getProduct().getPopularity());
        if (productResponse.getProduct().getDealId() == 0)
            eventItem.setItemInDeal(false);
        else
            eventItem.setItemInDeal(true);
        eventItem.setItemIsBottleLimit(productResponse.getProduct().isBottleLimitAtRetail());
        eventItem.setItemDealInventory(productResponse.getProduct().getDealInventory());
        eventItem.setItemReviewAverage(productResponse.getRatingAverage());
        eventItem.setItemReviewsCount(productResponse.getReviewTotalCount());
        eventItem.setItemCountry(productResponse.getCountry());
        eventItem.setItemRegion(productResponse.getRegion());
        Content eventContent = new Content();
        List<Item> items = new ArrayList<>();

        items.add(eventItem);
        eventContent.setItems(items);
        eventContent.setValue((value * productResponse.getProduct().getPrice()) + "");
        request.setContent(eventContent);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }

    /**
     * isFavAdd picks AddToFavorite or RemoveFavorite for both the event name and the controller
     * name. onClick passes the negation of the current flag, which is the state being requested.
     */
    private void logFavuoriteEvent(boolean isFavAdd) {
        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);
        request.setPageName("ProductDetail");
        request.setControlType("Image");
        if (getIntent().hasExtra("from_activity")) {
            request.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra(SECTION_NAME))
            request.setSection(getIntent().getStringExtra(SECTION_NAME));
        else request.setSection("");

        request.setEventType("Click");
        if (isFavAdd) {
            request.setEventName("AddToFavorite");
            request.setControllerName("AddToFavorite");
        } else {
            request.setEventName("RemoveFavorite");
            request.setControllerName("RemoveFavorite");
        }

        Item eventItem = new Item();
        eventItem.setItemID(productResponse.getProduct().getPid());
        eventItem.setItemProductId(productResponse.getProduct().getProductId());

        eventItem.setItemManufacturer(productResponse.getProduct().getManufacturer());
        eventItem.setItemPopulaity(productResponse.getProduct().getPopularity());
        eventItem.setItemSKU(productResponse.getProduct().getSKU());

        eventItem.setItemName(productResponse.getProduct().getProductName());
        eventItem.setItemCategory(productResponse.getCategory());
        eventItem.setItemPrice(productResponse.getProduct().getPrice());
        eventItem.setItemBrand(productResponse.getProduct().getBrand());

        eventItem.setInventory(productResponse.getProduct().getInventory());
        eventItem.setKeyWord(AppConstants.SCAN_RESULTS);
        eventItem.setItemUpc(productResponse.getProduct().getUPC());
        eventItem.setItemType(productResponse.getType());
        eventItem.setItemVarietal(productResponse.getVarietal());
        eventItem.setItemSize(productResponse.getProduct().getSize());
        eventItem.setItemOfferPrice(productResponse.getProduct().getOfferPrice());
        eventItem.setItemIsTopPick(productResponse.getProduct().isTopPicks());
        if (productResponse.getProduct().getDealId() == 0)
            eventItem.setItemInDeal(false);
        else
            eventItem.setItemInDeal(true);
        eventItem.setItemIsBottleLimit(productResponse.getProduct().isBottleLimitAtRetail());
        eventItem.setItemDealInventory(productResponse.getProduct().getDealInventory());
        eventItem.setItemReviewAverage(productResponse.getRatingAverage());
        eventItem.setItemReviewsCount(productResponse.getReviewTotalCount());
        eventItem.setItemCountry(productResponse.getCountry());
        eventItem.setItemRegion(productResponse.getRegion());
        Content eventContent = new Content();


        List<Item> items = new ArrayList<>();

        items.add(eventItem);
        eventContent.setItems(items);
        request.setContent(eventContent);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }

    /**
     * Analytics item bundle filled by bindProductDetails. The add-to-cart and wishlist events copy
     * it with the Bundle copy constructor, so the quantity they add stays out of this shared
     * bundle.
     */
    Bundle itemJeggings = new Bundle();
}
