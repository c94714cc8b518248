/*
 * Shows one product's detail screen: price, deal, stock, category, ratings and reviews, plus
 * controls to add to or remove from the cart, favourite the product, rate it, report a review and
 * open related screens. In onCreate the product id is read from the intent, any detail cached in
 * Realm is bound at once, and a network request is always sent. Results come back through shared
 * java.util.Observable singletons: update() rebinds the screen, refreshes the cart count or shows
 * confirmation dialogs. Every bind and user action also sends analytics to Firebase, to profile
 * properties via Utility and to the impressions tracking library, and the click handlers read the
 * bound productResponse.
 */
package com.galnevel.crownliquor.Product;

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
import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Address.DialogueDeleteAddress;
import com.galnevel.crownliquor.Home.HomeActivity;
import com.galnevel.crownliquor.Observers.CartAddObserver;
import com.galnevel.crownliquor.Observers.CartRemoveObserver;
import com.galnevel.crownliquor.Observers.ErrorObserver;
import com.galnevel.crownliquor.Observers.FavoriteProductUpdateObserver;
import com.galnevel.crownliquor.Observers.LoginObserver;
import com.galnevel.crownliquor.Observers.ProductDetailObserver;
import com.galnevel.crownliquor.Observers.RatingGivenObserver;
import com.galnevel.crownliquor.Observers.ReportAbuseObserver;
import com.galnevel.crownliquor.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.crownliquor.Pojo.Request.Product.ProductRateRequestModel;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.crownliquor.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.crownliquor.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.crownliquor.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.crownliquor.Pojo.Response.Product.RatingSummaryModel;
import com.galnevel.crownliquor.Pojo.Response.Product.UserReviewModel;
import com.galnevel.crownliquor.Search.SearchResultActivity;
import com.galnevel.crownliquor.ShoppingCart.ShoppingCartActivity;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.SignInAskActivity;
import com.galnevel.crownliquor.Utility.SuccessDialogue;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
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
 * One activity is also the listener for its click events, the success dialog, the rating dialog,
 * the delete dialog and the quantity popup, and it observes the shared observers, so each callback
 * reaches it through an interface rather than a separate object.
 */
public class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener, SuccessDialogue.SuccessOkListner, ProdutCountInterface, Observer, ProductRatingDialogueFragment.ProductRatingListner, DialogueDeleteAddress.DeleteListner, ProdcutDetailCountListner {

    /**
     * Bundle keys. PRODUCT_ID and IS_WINE_CLUB are read from this activity's own intent.
     * RATING_GIVEN and RATING_DESC prefill the rating dialog. The rest have the same values as the
     * literal keys put into bundles for the report dialog and the reviews screen.
     */
    public static final String IS_WINE_CLUB = "is_wine_club";
    public static final String PRODUCT_ID = "product_id";
    public static final String RATING_GIVEN = "rating_given";
    public static final String REVIEW_MSG = "review_msg";
    public static final String REVIEW_DESC = "review_desc";
    public static final String RATING_DESC = "rating_desc";
    public static final String RATING = "rating";
    public static final String REVIEW_ID = "review_id";
    public static final String PRODUCT_NAME = "product_name";
    public static final String SECTION_NAME = "section_name";
    public static final String UPC = "upc";

    /**
     * Views injected by ButterKnife.bind in onCreate, which must run after setContentView so the
     * ids can be found in the inflated layout.
     */
    @BindView(R.id.img_favour)
    ImageView img_favour;
    @BindView(R.id.img_product)
    ImageView img_product;
    /**
     * Placeholder image loaded from the "image" intent extra. It is hidden once Glide has the full
     * product image ready for img_product.
     */
    @BindView(R.id.img_product_dup)
    ImageView img_product_dup;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    @BindView(R.id.tv_item_category)
    TextView tvItemCategory;
    @BindView(R.id.tv_item_size)
    TextView tvItemSize;
    @BindView(com.galnevel.shoreview.R.id.tv_item_cost)
    TextView tv_item_cost;
    @BindView(com.galnevel.shoreview.R.id.tv_sale_price)
    TextView tv_sale_price;
    @BindView(com.galnevel.shoreview.R.id.savings_ll)
    LinearLayout savings_ll;
    @BindView(com.galnevel.shoreview.R.id.rtbProductRating)
    RatingBar rtbProductRating;
    @BindView(com.galnevel.shoreview.R.id.tv_rating)
    TextView tv_rating;
    @BindView(com.galnevel.shoreview.R.id.tv_item_description)
    TextView tv_item_description;
    @BindView(com.galnevel.shoreview.R.id.btn_add_to_cart)
    Button btn_add_to_cart;
    @BindView(com.galnevel.shoreview.R.id.btn_remove_from_cart)
    Button btn_remove_from_cart;
    @BindView(com.galnevel.shoreview.R.id.ll_items_count)
    LinearLayout ll_items_count;
    @BindView(com.galnevel.shoreview.R.id.ll_add_cart)
    LinearLayout ll_add_cart;
    /**
     * Tapping this opens the quantity popup while the drop-down is enabled. bindProductDetails and
     * the cart-remove handler switch that on and off.
     */
    @BindView(com.galnevel.shoreview.R.id.layout_drop)
    LinearLayout layoutDrop;
    @BindView(com.galnevel.shoreview.R.id.tv_no_reviews)
    TextView tv_no_reviews;
    @BindView(com.galnevel.shoreview.R.id.progress_five_star)
    ProgressBar progress_five_star;
    @BindView(com.galnevel.shoreview.R.id.progress_four_star)
    ProgressBar progress_four_star;
    @BindView(com.galnevel.shoreview.R.id.progress_three_star)
    ProgressBar progress_three_star;
    @BindView(com.galnevel.shoreview.R.id.progress_two_star)
    ProgressBar progress_two_star;
    @BindView(com.galnevel.shoreview.R.id.progress_one_star)
    ProgressBar progress_one_star;
    /**
     * Holds the chosen quantity as text. It defaults to "1" and is set to the in-cart count when
     * the product is already in the cart. Add-to-cart and quantity updates parse it as an int.
     */
    @BindView(com.galnevel.shoreview.R.id.btn_drop_down)
    Button btnDropDown;
    @BindView(com.galnevel.shoreview.R.id.img_edit_rating)
    ImageView img_edit_rating;
    @BindView(com.galnevel.shoreview.R.id.tv_write_review)
    TextView tv_write_review;
    @BindView(com.galnevel.shoreview.R.id.other_rating_layout)
    LinearLayout other_rating_layout;
    @BindView(com.galnevel.shoreview.R.id.ll_reviews)
    LinearLayout llReviews;
    @BindView(com.galnevel.shoreview.R.id.tv_see_all_reviews)
    TextView tv_see_all_reviews;
    @BindView(com.galnevel.shoreview.R.id.tv_report)
    TextView tv_report;
    @BindView(com.galnevel.shoreview.R.id.img_rated_user)
    ImageView img_rated_user;
    @BindView(com.galnevel.shoreview.R.id.tv_rated_user_name)
    TextView tv_rated_user_name;
    @BindView(com.galnevel.shoreview.R.id.tv_rated_time)
    TextView tv_rated_time;
    @BindView(com.galnevel.shoreview.R.id.rb_rating_given)
    RatingBar rb_rating_given;
    @BindView(com.galnevel.shoreview.R.id.tv_rating_desc)
    TextView tv_rating_desc;
    @BindView(com.galnevel.shoreview.R.id.review_row)
    RelativeLayout review_row;
    @BindView(com.galnevel.shoreview.R.id.view_divider)
    View view_divider;
    @BindView(com.galnevel.shoreview.R.id.user_rating_layout)
    LinearLayout user_rating_layout;
    @BindView(com.galnevel.shoreview.R.id.img_user)
    ImageView img_user;
    @BindView(com.galnevel.shoreview.R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(com.galnevel.shoreview.R.id.tv_user_rated_time)
    TextView tv_user_rated_time;
    @BindView(com.galnevel.shoreview.R.id.rb_user_rating_given)
    RatingBar rb_user_rating_given;
    @BindView(com.galnevel.shoreview.R.id.tv_user_rating_desc)
    TextView tv_user_rating_desc;
    @BindView(R.id.rating_layout_mini)
    LinearLayout rating_layout_mini;
    @BindView(R.id.txt_reviews)
    TextView txt_reviews;
    @BindView(com.galnevel.shoreview.R.id.total_ratings_layout)
    LinearLayout totalRatingsLayout;
    /**
     * The last child of this scroll view is measured in onCreate to detect scrolling to the
     * bottom.
     */
    @BindView(com.facebook.R.id.scrollView)
    ScrollView scrollView;


    @BindView(R.id.img_nav_back)
    ImageView btn_back;

    /**
     * Bound to the img_search id under the name btn_cart. onCreate gives it the empty-cart icon,
     * and its click case only shows a short "cart" toast.
     */
    @BindView(R.id.img_search)
    ImageView btn_cart;
    /**
     * The real cart entry point. It and tvCartCount both open ShoppingCartActivity.
     */
    @BindView(R.id.img_cart)
    ImageView imgCart;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.btn_subscribe)
    Button btn_subscribe;

    @BindView(R.id.tv_upc_sku)
    TextView tv_upc_sku;

    @BindView(R.id.tv_vintage)
    TextView tv_vintage;

    @BindView(R.id.tv_foodPair)
    TextView tv_foodPair;

    @BindView(R.id.tv_top_seller)
    TextView tv_top_seller;

    @BindView(R.id.list_price_ll)
    LinearLayout list_price_ll;
    @BindView(R.id.price_ll)
    LinearLayout price_ll;

    @BindView(R.id.tv_abc_deal_text)
    TextView tv_abc_deal_text;

    @BindView(R.id.noProductText)
    TextView tv_no_product_text;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.pro_name_size_ll)
    LinearLayout pro_name_size_ll;

    @BindView(R.id.pro_desc_ll)
    LinearLayout pro_desc_ll;

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    @BindView(R.id.pd_details_layout)
    LinearLayout pd_details_layout;

    @BindView(R.id.tv_retail_price_text)
    TextView tv_retail_price_text;


    @BindView(R.id.tv_deal_text)
    TextView tvDealText;

    @BindView(R.id.tv_shop_eligible_offer)
    TextView tv_shop_eligible_offer;

    @BindView(R.id.tv_savings)
    TextView tv_savings;

    @BindView(R.id.tv_review_given_text)
    TextView tv_review_given_text;


    @BindView(com.galnevel.shoreview.R.id.img_ar)
    ImageView imgAr;

    @BindView(R.id.tv_toolbar_title)
    TextView title;

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Copy of the product's inventory taken in bindProductDetails. A value of zero or less
     * disables the add button.
     */
    int itemsInStock = 0;
    /**
     * Replaced in onRatingEntered with the rating just entered, kept as a string as the model
     * stores it.
     */
    UserReviewModel userReviewModel = new UserReviewModel();
    /**
     * Latest product detail, from Realm at first and then from the network. It stays null until
     * one of them supplies it. The click handlers and the logging helpers read it without a null
     * check, so they assume a bind has happened.
     */
    ProductResponseModel productResponse;
    /**
     * Product id from the PRODUCT_ID extra. Sent with every request, and used to ignore detail
     * notifications for other products.
     */
    private int pid;
    private ProdcutDetailCountListner prodcutDetailCountListner;
    Context activityContext;
    /**
     * Firebase item bundle (id, name, category) filled on each bind. Add-to-cart and wishlist
     * events copy it and add a quantity, so before the first bind those copies carry only the
     * quantity.
     */
    Bundle itemJeggings = new Bundle();
    /**
     * Makes logProductViewEvent send its view event at most once per activity instance, even when
     * the detail is rebound after a rating is saved.
     */
    private boolean loggedProdcutView = false;
    /**
     * The quantity popup currently shown. It is created in initiatePopupWindow, and
     * onCountSelected and onSpinnerClicked dismiss it, so both need it to have been opened first.
     */
    private PopupWindow pw;
    /**
     * Deal name passed to the eligible-offer search. It is set only when a deal title exists, and
     * joins two titles with "/".
     */
    String dealTitle;
    /**
     * Realm instance opened in onCreate.
     */
    Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds fields and before any view is touched
        // below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ButterKnife.bind(this);
        // Below Android O the screen is locked to portrait. From O on the orientation is left to
        // the manifest and system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        // Details stay hidden until a cached or network product is bound, so empty views are never
        // shown.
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
        // Starting quantity. bindProductDetails replaces it with the in-cart count when there is
        // one.
        btnDropDown.setText("1");
        img_favour.setImageResource(R.drawable.favourites_icon);
        // The caller must supply extras. getExtras() is dereferenced here and again in
        // finishActivity and bindProductDetails, so starting this activity without extras would
        // throw.
        Bundle bundle = getIntent().getExtras();
        pid = bundle.getInt(PRODUCT_ID);
        Log.d("ProductDetailActivity", "onCreate: " + pid + "  " + bundle.getString("image"));
        // A thumbnail the caller already has is shown at once in the duplicate image view while
        // the full image loads.
        if (bundle.containsKey("image")) {
            Glide.with(ProductDetailActivity.this)
                    .load(bundle.getString("image"))
                    .into(img_product_dup);
        }
        // Track the review section once the user scrolls to the bottom
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The scroll view's last child is its content. diff is how far the content bottom
                // lies below the visible bottom. For example, with bottom 2000, height 800 and
                // scrollY 1195, diff is 5 and the review property is sent.
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
                // A 10 px tolerance counts "nearly at the bottom" as reached. The event can fire
                // on every scroll step in that zone.
                if (diff <= 10) {
                    // Scrolling can happen before any detail is bound. With no data, or with zero
                    // reviews, there is nothing to track.
                    if (productResponse == null) return;
                    if (productResponse.getReviewTotalCount() <= 0) return;
                    Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_REVIEW_ID, productResponse.getProduct().getProductName());
                }
            }
        });

        // Observers are registered before the network request is sent, so a fast response is not
        // missed. ReportAbuseObserver is handled apart in onResume and onStop.
        addObservers();
        Utility.customDialogConfig(activityContext);
        // The cart badge comes from the home response saved in Realm. If that response or its
        // customer info is missing, the badge keeps its layout default.
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                tvCartCount.setText("" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
                // In-store-only mode never shows the cart badge, even when the count is above
                // zero. The content description still states the count.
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

        // Theme colouring may throw. Any exception leaves the buttons with their layout
        // backgrounds, and the screen carries on.
        try {
            Utility.setBtnBackroundColorToTheme(btn_add_to_cart);
            Utility.setBtnBackroundColorToTheme(btn_remove_from_cart);
            Utility.setBtnBackroundColorToTheme(tv_top_seller);
        } catch (Exception e) {

        }

        initFontToViews();
        Utility.addBlueconicScreenName(this, AppConstants.BL_PRODUCT_CLICK);

        mRealm = Realm.getDefaultInstance();
        // Cache-first: a detail saved earlier for this pid is shown at once with fromRealm=true,
        // so no viewed-product analytics are sent for it.
        productResponse = RealmUitlity.getSavedProductDetailFromRealm(pid);
        if ((productResponse != null) && (productResponse.getProduct() != null)) {
            pd_details_layout.setVisibility(View.VISIBLE);
            btn_add_to_cart.setVisibility(View.VISIBLE);
            Log.e("devlog", "pNmae:" + productResponse.getProduct().getProductName());
            bindProductDetails(productResponse, true);
        } else {
            // With nothing cached, a progress dialog covers the wait. update() hides it when any
            // notification arrives.
            Utility.showORHideDialog(true, "");
        }
        layoutDrop.setOnClickListener(this);
        // The network request is sent even when a cached copy was bound, so stale data gets
        // replaced. The response arrives through ProductDetailObserver.
        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);

        ll_add_cart.setVisibility(View.VISIBLE);

        Utility.setBlueconicPageViewValue(this, AppConstants.BL_PD_DETAIL_ID);


        // In-store-only mode hides every cart control, including the add/remove row, overriding
        // the visibility set just above.
        if (AppConstants.InStoreOnly) {
            imgCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
            ll_add_cart.setVisibility(View.GONE);
        }

        // Opens search results filtered to this product's deal discount group. It reads
        // productResponse, which is bound by the time the link is visible, because
        // bindProductDetails only shows it when a group id exists.
        tv_shop_eligible_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("group_id", 0);
                bundle.putString("deal_discount_name", dealTitle);
                bundle.putString("deal_discount_id", productResponse.getProduct().getDealDiscountGroupId());
                // Clears the shared scan keyword before navigating, so the search screen starts
                // without a leftover keyword.
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(activityContext, SearchResultActivity.class, false, bundle);
            }
        });

    }

    /**
     * Applies regular or semi-bold fonts to text views the layout does not already style. It is
     * called once in onCreate after theme colouring.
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
     * Registers this activity with each shared observer whose notifications update() handles.
     * deleteObservers must remove the same set, or the singletons keep a reference to a finished
     * activity.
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
     * Called from finishActivity and again from onDestroy. Removing an observer that is not
     * registered has no effect in java.util.Observable, so running it twice is harmless.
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
     * Sends the product's taxonomy and identity as cart-related profile properties through
     * Utility. It assumes productResponse and its product are non-null.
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
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_PD_ID, "" + productResponse.getProduct().getProductId());
    }

    /**
     * The same property set as the cart version under favourite keys. It is sent only when the
     * product is about to become a favourite.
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
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_PD_ID, "" + productResponse.getProduct().getProductId());
    }

    /**
     * Report-abuse results are only wanted while the screen is in front. The observer is removed
     * on stop and added again in onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ReportAbuseObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReportAbuseObserver.getSharedInstance().addObserver(this);
    }


    /**
     * Dispatches every click registered in onCreate and bindProductDetails by view id. Each case
     * reads productResponse and assumes it is bound.
     */
    @Override
    public void onClick(View view) {
        Fragment currentFragment;
        switch (view.getId()) {
            case R.id.btn_add_to_cart:
                String addToCartString = btn_add_to_cart.getText().toString();
                // The chosen quantity is checked against inventory before anything is sent. For
                // example, inventory 2 and quantity 3 shows "Total available quantity is 2" and
                // sends no request.
                int quantity = Integer.parseInt(btnDropDown.getText().toString());
                if (productResponse.getProduct().getInventory() < quantity) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Bundle bundle = new Bundle();
                    bundle.putString("success_info", "Total available quantity is " + productResponse.getProduct().getInventory());
                    SuccessDialogue successDialogue = new SuccessDialogue();
                    successDialogue.setArguments(bundle);
                    successDialogue.setCancelable(false);
                    successDialogue.show(fragmentManager, "report_abuce_review");
                } else {
                    // The Firebase add_to_cart event is only logged while the button still reads
                    // the add-to-cart label. Its value is quantity times price, so 3 bottles at
                    // 12.5 give 37.5.
                    if (addToCartString.equalsIgnoreCase(getString(R.string.add_to_cart))) {
                        int defaultqunat = Integer.parseInt(btnDropDown.getText().toString());
                        Bundle product = new Bundle(itemJeggings);
                        product.putLong(FirebaseAnalytics.Param.QUANTITY, defaultqunat);
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                        params.putDouble(FirebaseAnalytics.Param.VALUE, defaultqunat * productResponse.getProduct().getPrice());
                        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{product});
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
                    }
                    // The progress dialog stays up until CartAddObserver or ErrorObserver notifies
                    // update().
                    Utility.showORHideDialog(true, "");
                    CartDetailRequest cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setQuantity(btnDropDown.getText().toString());
                    // The cart id comes from the home response saved in Realm. It must be present
                    // with customer info, or this line throws.
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    addAllBlueconicCartEvetns();
                    cartDetailRequest.setDealId(productResponse.getProduct().getDealId());
                    cartDetailRequest.setpId(pid);
                    Utility.fbEventAddCart(this, productResponse.getProduct().getProductName(),productResponse.getProduct().getPrice());
                    logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()), "AddToCart", "Button");
                    // The request carries quantity, cart id, deal id and pid. The result arrives
                    // in update() via CartAddObserver, which swaps the add button for the remove
                    // button.
                    APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());
                    Utility.addBlueconicPropertyValue(this, AppConstants.BL_Add_CART, productResponse.getProduct().getProductName());
                }

                break;
            // Removal is confirmed first. DialogueDeleteAddress calls back onDelete, which sends
            // the request.
            case R.id.btn_remove_from_cart:
                Utility.addBlueconicScreenName(this, AppConstants.BL_DELETE_CART);
                showDeleteDialogue();
                break;
            // The request asks for the opposite of the current favourite flag. The flag is changed
            // locally only after the response, in setFavouriteStatus, so a double tap before then
            // sends the same value twice.
            case R.id.img_favour:
                Utility.showORHideDialog(true, "");
                logFavuoriteEvent(!productResponse.getProduct().isFavorite());
                if (!productResponse.getProduct().isFavorite())
                    addAllBlueconicFavouriteEvetns();
                APICallSingleton.getInstance(activityContext).makeFavoriteUpdateRequest(activityContext, pid, !productResponse.getProduct().isFavorite());
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_Add_FAVOURITE, productResponse.getProduct().getProductName());
                break;

            // Reporting needs a signed-in user and targets the first review in the list, which is
            // the one bindOtherUserRating shows. The list must be non-empty, which holds when
            // other_rating_layout is visible.
            case R.id.tv_report:
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {

                    FragmentManager currentfragmentManager = getSupportFragmentManager();
                    currentFragment = currentfragmentManager.findFragmentByTag("fragment_edit_name");
                    // Any fragment tagged "fragment_edit_name" is removed before the dialog is
                    // shown, so two of them are not stacked.
                    if (currentFragment != null) {
                        currentfragmentManager.beginTransaction().remove(currentFragment).commit();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("product_id", productResponse.getProduct().getPid());
                    bundle.putString("upc", productResponse.getProduct().getUPC());
                    bundle.putString("review_msg", productResponse.getProductReviewList().get(0).getReviewTitle());
                    bundle.putString("review_desc", productResponse.getProductReviewList().get(0).getReviewDescription());
                    bundle.putString("rating", productResponse.getProductReviewList().get(0).getReviewRating());
                    bundle.putString("product_name", productResponse.getProduct().getProductName());
                    bundle.putString("review_id", productResponse.getProductReviewList().get(0).getReviewId());
                    ProductReportDialogueFragment listinDialog = new ProductReportDialogueFragment();
                    listinDialog.setArguments(bundle);
                    listinDialog.show(currentfragmentManager, "fragment_edit_ratng");
                } else {
                    Utility.showToast("Please login report", this);
                }
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
                break;
            case R.id.img_nav_back:
                finishActivity();
                break;
            // Both the edit icon and the "write review" link open the rating dialog. An existing
            // rating and description prefill it, so the user edits rather than starts again.
            // Guests are sent to sign-in.
            case R.id.img_edit_rating:
            case R.id.tv_write_review:
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Fragment currentFragment1 = fragmentManager.findFragmentByTag("fragment_edit_name");
                    if (currentFragment1 != null) {
                        fragmentManager.beginTransaction().remove(currentFragment1).commit();
                    }
                    Bundle bundle = new Bundle();
                    if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
                        bundle.putString(RATING_DESC, productResponse.getUserReview().getReviewDescription());
                        bundle.putString(RATING_GIVEN, productResponse.getUserReview().getReviewRating());
                    }
                    ProductRatingDialogueFragment listinDialog = new ProductRatingDialogueFragment();
                    listinDialog.setArguments(bundle);
                    listinDialog.show(fragmentManager, "fragment_edit_ratng");
                } else {
                    goToLogin();
                }
                break;
            // Opens the full review list for this product, keyed by pid, UPC and name.
            case R.id.tv_see_all_reviews:
                Bundle bundle = new Bundle();
                bundle.putInt("product_id", pid);
                bundle.putString("upc", productResponse.getProduct().getUPC());
                bundle.putString("product_name", productResponse.getProduct().getProductName());
                Utility.gotoActivity(this, ProductReviewsActivity.class, false, bundle);
                break;
            case R.id.img_search:
                Toast.makeText(this, "cart", Toast.LENGTH_SHORT).show();
                break;
            // Opens the quantity popup anchored under the quantity button.
            case R.id.layout_drop:
                initiatePopupWindow(btnDropDown);
                break;

            // Opens the product's web AR link in a custom tab coloured with the theme. Strings
            // that URLUtil rejects are only logged.
            case R.id.img_ar:

                String weburl = productResponse.getProduct().getWebARLink();
                if (URLUtil.isValidUrl(weburl)) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(false);
                    builder.setToolbarColor(Color.parseColor(AppConstants.themeColor));
                    openCustomTab(this, builder.build(), Uri.parse(productResponse.getProduct().getWebARLink()));
                } else {
                    Log.e("devlog", "invalid url:" + productResponse.getProduct().getWebARLink());
                }

                break;



        }
    }

    /**
     * Pins the custom tab intent to the package named here before launching. This relies on that
     * browser package being installed on the device.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(activity, uri);
    }

    /**
     * super.onBackPressed finishes the activity, and finishActivity then removes observers and may
     * open another screen depending on how this one was opened.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * The exit route depends on intent extras: from_splash goes to HomeActivity, add_on_products
     * goes to ShoppingCartActivity, and otherwise the activity just finishes. Observers are
     * removed first so no notification reaches a closing screen.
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

    private void goToLogin() {
        Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
    }

    /**
     * Popup callback that only closes the quantity popup. pw must be non-null, which holds because
     * the popup that calls this is the one stored in pw.
     */
    @Override
    public void onSpinnerClicked(String count) {
        pw.dismiss();
    }

    /**
     * Shows the shared confirm dialog with cart text and icon. Its delete callback is onDelete.
     */
    private void showDeleteDialogue() {
        FragmentManager currentfragmentManager = getSupportFragmentManager();
        Fragment currentFragment = currentfragmentManager.findFragmentByTag("fragment_edit_name");
        if (currentFragment != null) {
            currentfragmentManager.beginTransaction().remove(currentFragment).commit();
        }
        Bundle bundle = new Bundle();
        bundle.putString("delete_content", getString(R.string.wnat_remove_from_cart));
        bundle.putInt("image_drawable", R.drawable.cart_icon_active);
        DialogueDeleteAddress listinDialog = new DialogueDeleteAddress();
        listinDialog.setArguments(bundle);
        listinDialog.show(currentfragmentManager, "fragment_edit_ratng");
    }


    /**
     * Fills every detail view from one response. fromRealm=true marks a cached copy: it skips the
     * viewed-product profile properties and the impressions view event, but still logs the
     * Firebase view_item event, which therefore runs on every bind. It also resets the add/remove
     * button state, so calling it again after a cart change or rating brings the UI back in line
     * with the server.
     */
    private void bindProductDetails(ProductResponseModel productResponse, boolean fromRealm) {
        // An in-cart count of 0 shows the default quantity 1. Otherwise the drop-down starts from
        // the current cart quantity.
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
        // The tag and content description track the favourite state for accessibility, next to the
        // icon.
        if (productResponse.getProduct().isFavorite()) {
            img_favour.setTag("favour");
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
            img_favour.setContentDescription("Remove From favourite");
        } else {
            img_favour.setTag("un_favour");
            img_favour.setContentDescription("Add to favourite");
            img_favour.setImageResource(R.drawable.favorites_icon);
        }


        // With two deal titles, the screen shows them on two lines and the search receives "A/B".
        // With only the first title, that title is used for both. With neither, the text is hidden
        // and dealTitle keeps any earlier value.
        if (!TextUtils.isEmpty(productResponse.getProduct().getDealTitle2())) {
            String dealTitle2 = productResponse.getProduct().getDealTitle() + "\n" + productResponse.getProduct().getDealTitle2();
            tv_abc_deal_text.setVisibility(View.VISIBLE);
            tv_abc_deal_text.setText(dealTitle2);
            dealTitle = productResponse.getProduct().getDealTitle() + "/" + productResponse.getProduct().getDealTitle2();
        } else if (!TextUtils.isEmpty(productResponse.getProduct().getDealTitle())) {
            tv_abc_deal_text.setVisibility(View.VISIBLE);
            tv_abc_deal_text.setText(productResponse.getProduct().getDealTitle());
            dealTitle = productResponse.getProduct().getDealTitle();
        } else
            tv_abc_deal_text.setVisibility(View.GONE);


        // The "shop eligible offer" link appears only when the product belongs to a deal discount
        // group, which its click handler reads.
        if (!TextUtils.isEmpty(productResponse.getProduct().getDealDiscountGroupId()))
            tv_shop_eligible_offer.setVisibility(View.VISIBLE);
        else
            tv_shop_eligible_offer.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(productResponse.getProduct().getWebARLink())) {

            String weburl = productResponse.getProduct().getWebARLink();
            URLUtil.isValidUrl(weburl);
        }
        // The AR button is hidden on every bind, whatever the AR link holds.
        imgAr.setVisibility(View.GONE);
        // Viewed-product profile properties are sent only for network data. Empty brand, region,
        // country or size values are skipped, while name, UPC, price and id are always sent.
        if (!fromRealm) {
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
            Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_ID, "" + productResponse.getProduct().getProductId());
        }

        // This map is built and filled but not passed on anywhere in this method.
        Map<String, String> productViewProperties = new HashMap<>();
        productViewProperties.put("PName", productResponse.getProduct().getProductName());
        String merchantName = getString(R.string.app_name);
        productViewProperties.put("App", merchantName);
        productViewProperties.put("Store_ID", "" + SharedPrefencesSingleton.getInstance(this).getStoreId());
        // itemJeggings is refilled here, so later add-to-cart and wishlist events describe the
        // product as last bound.
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_ID, productResponse.getProduct().getSKU());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_NAME, productResponse.getProduct().getProductName());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productResponse.getCategory());
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        params.putDouble(FirebaseAnalytics.Param.VALUE, productResponse.getProduct().getPrice());
        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{itemJeggings});
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);

        if (!fromRealm) {
            logProductViewEvent();
        }
        // The product image loads only when a URL exists. When it is ready, the listener swaps the
        // placeholder view for the real one. Returning false lets Glide still set the image on the
        // target.
        if (productResponse.getProduct().getProductImg() != null)
            Glide.with(this).load(productResponse.getProduct().getProductImg()).listener(new RequestListener<Drawable>() {

                                                                                             @Override
                                                                                             public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                                                                 return false;
                                                                                             }

                                                                                             @Override
                                                                                             public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                                                                 img_product_dup.setVisibility(View.GONE);
                                                                                                 img_product.setVisibility(View.VISIBLE);
                                                                                                 return false;
                                                                                             }
                                                                                         }

            ).into(img_product);
        tv_item_name.setText(productResponse.getProduct().getProductName());
        // A positive deal id marks a deal product and shows its inventory message. A deal id of 0
        // hides the text.
        if (productResponse.getProduct().getDealId() > 0) {
            tvDealText.setVisibility(View.VISIBLE);
            tvDealText.setText(productResponse.getProduct().getDealInventoryMessage());
        } else
            tvDealText.setVisibility(View.GONE);

        // Top-pick products show a badge in place of the divider, and only one of the two is
        // visible at a time.
        if (productResponse.getProduct().isTopPicks()) {
            tv_top_seller.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.GONE);
        } else {
            tv_top_seller.setVisibility(View.GONE);
            view_divider.setVisibility(View.VISIBLE);
        }




        // Builds a "/ "-joined path from category, type, varietal, country and region, skipping
        // empty parts. For example Wine, Red, Merlot, France with an empty region gives "Wine/
        // Red/ Merlot/ France". These getters must not return null, as equalsIgnoreCase is called
        // on each.
        String categoryData = "";
        if (!productResponse.getCategory().equalsIgnoreCase(""))
        {
            categoryData = categoryData + productResponse.getCategory();
            if (!fromRealm)
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_CAT_ID, productResponse.getCategory());
        }
        if (!productResponse.getType().equalsIgnoreCase(""))
        {
            if (!fromRealm)
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_TYPE_ID, productResponse.getType());
            categoryData = categoryData + "/ " + productResponse.getType();
        }
        if (!productResponse.getVarietal().equalsIgnoreCase(""))
        {
            if (!fromRealm)
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_VAR_ID, productResponse.getVarietal());
            categoryData = categoryData + "/ " + productResponse.getVarietal();
        }
        if (!productResponse.getCountry().equalsIgnoreCase(""))
            categoryData = categoryData + "/ " + productResponse.getCountry();
        if (!productResponse.getRegion().equalsIgnoreCase(""))
            categoryData = categoryData + "/ " + productResponse.getRegion();
        // Only wine shows the full path. Liquor and beer show category and type, such as "Beer/
        // Lager", and any other category shows the category alone.
        if (productResponse.getCategory().equalsIgnoreCase("Liquor") || productResponse.getCategory().equalsIgnoreCase("Beer"))
            tvItemCategory.setText(productResponse.getCategory() + "/ " + productResponse.getType());
        else if (productResponse.getCategory().equalsIgnoreCase("Wine"))
            tvItemCategory.setText(categoryData);
        else
            tvItemCategory.setText(productResponse.getCategory());
        if (tvItemCategory.getText().toString().equalsIgnoreCase("")) {
            tvItemCategory.setVisibility(View.GONE);
        } else {
            // For wine-club entries the category line is never made visible here, though it is
            // still filled.
            if (!getIntent().getExtras().getBoolean(IS_WINE_CLUB))
                tvItemCategory.setVisibility(View.VISIBLE);
        }
        tvItemSize.setText(productResponse.getProduct().getSize());
        if (TextUtils.isEmpty(tvItemSize.getText().toString()))
            tvItemSize.setVisibility(View.GONE);
        else
            tvItemSize.setVisibility(View.VISIBLE);
        tv_item_cost.setText(productResponse.getProduct().getPriceDisplay());
        tv_sale_price.setText(productResponse.getProduct().getOfferPriceDisplay());

        String promoteContent;

        // A sale is shown only when the offer price is positive and below the list price. For
        // example, price 20 and offer 15 strike through 20 and show 15. An offer of 0 or 25 shows
        // the plain price.
        if ((productResponse.getProduct().getOfferPrice() > 0) && (productResponse.getProduct().getOfferPrice() < productResponse.getProduct().getPrice())) {
            tv_item_cost.setTextColor(getResources().getColor(R.color.striked_price));
            tv_item_cost.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            try {
                // The theme colour may throw. The fallback is the vivid colour resource.
                Utility.setTextViewTextColorToTheme(tv_sale_price);
            } catch (Exception e) {
                tv_sale_price.setTextColor(getResources().getColor(R.color.vivid_color));
            }
            promoteContent = tv_sale_price.getText().toString();
            tv_sale_price.setVisibility(View.VISIBLE);

            price_ll.setVisibility(View.VISIBLE);

            savings_ll.setVisibility(View.VISIBLE);
            // The list-price row is pushed down by a fixed pixel margin matching the lines above
            // it: 165 when both size and vintage show, 125 when one shows, 85 when neither shows.
            RelativeLayout.LayoutParams reviewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if ((tvItemSize.getVisibility() == View.VISIBLE) && (tv_vintage.getVisibility() == View.VISIBLE)) {
                reviewLayoutParams.setMargins(0, 165, 0, 0);
            } else if ((tvItemSize.getVisibility() == View.VISIBLE) || (tv_vintage.getVisibility() == View.VISIBLE)) {
                reviewLayoutParams.setMargins(0, 125, 0, 0);
            } else
                reviewLayoutParams.setMargins(0, 85, 0, 0);
            list_price_ll.setLayoutParams(reviewLayoutParams);
            // Savings text is the display amount followed by the percentage in brackets, such as
            // "$5.00 (25%)", depending on how the server formats them.
            tv_savings.setText(productResponse.getProduct().getSavePriceDisplay() + " (" + productResponse.getProduct().getSavePercentage() + "%)");
            tv_retail_price_text.setVisibility(View.VISIBLE);
        } else {
            tv_item_cost.setTextColor(getResources().getColor(R.color.black));
            tv_item_cost.setPaintFlags(0);
            tv_sale_price.setVisibility(View.GONE);
            promoteContent = tv_item_cost.getText().toString();
            price_ll.setVisibility(View.GONE);
            savings_ll.setVisibility(View.GONE);
            tv_retail_price_text.setVisibility(View.GONE);
        }
        pro_desc_ll.setContentDescription("Product Description " + productResponse.getProductDescription());
        // One spoken summary for screen readers joins name, category, food pairing, size and the
        // effective price text.
        pro_name_size_ll.setContentDescription(productResponse.getProduct().getProductName() + " " + tvItemCategory.getText().toString() + " " + tv_foodPair.getText().toString() + " " + tvItemSize.getText().toString() + " " + promoteContent);
        tv_item_description.setText(productResponse.getProductDescription());
        // SKU and UPC are joined when both exist, as "SKU: 123 | UPC: 456". Either one alone
        // appears without the separator, and the line is hidden when both are empty.
        String skuupc = "";
        if (!productResponse.getProduct().getSKU().equalsIgnoreCase(""))
            skuupc = "SKU: " + productResponse.getProduct().getSKU();
        if (!productResponse.getProduct().getUPC().equalsIgnoreCase("")) {
            if (skuupc.equalsIgnoreCase(""))
                skuupc = "UPC" + ": " + productResponse.getProduct().getUPC();
            else
                skuupc = skuupc + " | " + "UPC" + ": " + productResponse.getProduct().getUPC();
        }
        if (!skuupc.equalsIgnoreCase(""))
            tv_upc_sku.setText(skuupc);
        else
            tv_upc_sku.setVisibility(View.GONE);
        ll_items_count.setVisibility(View.VISIBLE);
        itemsInStock = productResponse.getProduct().getInventory();
        // The add button is reset to enabled with the normal label first, so a rebind after stock
        // returns does not keep an earlier disabled state.
        btn_add_to_cart.setAlpha((float) 1.0);
        btn_add_to_cart.setText(R.string.add_to_cart);

        // Zero or negative stock dims the button, removes its click listener and shows either
        // "In-Store Only" or the no-stock label, depending on a global flag.
        if (itemsInStock <= 0) {
            btn_add_to_cart.setAlpha((float) 0.5);
            btn_add_to_cart.setOnClickListener(null);
            if (AppConstants.ShowInStoreInsteadofOutofStock)
                btn_add_to_cart.setText("In-Store Only");
            else
                btn_add_to_cart.setText(R.string.no_stock_available);
            btn_remove_from_cart.setVisibility(View.GONE);
        } else
            btn_add_to_cart.setOnClickListener(this);
        // A deal product in stock whose deal inventory is used up, and which has neither a retail
        // bottle limit nor unlimited status, is shown as already purchased and made unclickable.
        if ((productResponse.getProduct().getDealId() > 0) && (itemsInStock > 0) && (productResponse.getProduct().getDealInventory() <= 0) && !productResponse.getProduct().isBottleLimitAtRetail() && !productResponse.getProduct().isUnLimited()) {
            btn_add_to_cart.setText(R.string.already_purchased);
            btn_add_to_cart.setAlpha((float) 0.5);
            btn_add_to_cart.setOnClickListener(null);
        }
        // A product already in the cart shows the remove button instead of add, and the drop-down
        // shows the cart quantity.
        if (productResponse.getProduct().getInCart() > 0) {
            btn_add_to_cart.setVisibility(View.GONE);
            btnDropDown.setText("" + productResponse.getProduct().getInCart());
            btn_remove_from_cart.setVisibility(View.VISIBLE);
        } else {
            btn_add_to_cart.setVisibility(View.VISIBLE);
            btn_remove_from_cart.setVisibility(View.GONE);
        }
        // The quantity picker stays usable when the button still offers add-to-cart, or when the
        // product is in the cart so its quantity can be changed. Otherwise, as when out of stock
        // and not in the cart, the picker is hidden and its listener removed.
        if (btn_add_to_cart.getText().toString().equalsIgnoreCase(getResources().getString(R.string.add_to_cart))) {
            layoutDrop.setOnClickListener(this);
            ll_items_count.setVisibility(View.VISIBLE);
        } else {
            if (btn_remove_from_cart.getVisibility() == View.VISIBLE) {
                ll_items_count.setVisibility(View.VISIBLE);
                layoutDrop.setOnClickListener(this);
            } else {
                layoutDrop.setOnClickListener(null);
                ll_items_count.setVisibility(View.GONE);
            }
        }

        // The small rating bar shows one star filled whenever there is an average, tinted yellow,
        // with the number such as "4.3" next to it. With no rating the star is grey and invisible,
        // and the text is cleared.
        float ratingAvg = productResponse.getRatingAverage();
        tv_rating.setText("" + ratingAvg);
        if (ratingAvg > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.yellow));
            rtbProductRating.setRating(1);
            rtbProductRating.setVisibility(View.VISIBLE);
            txt_reviews.setText("" + ratingAvg);
            rating_layout_mini.setContentDescription(txt_reviews.getText().toString() + " Rating");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.divider_bg_color));
            rtbProductRating.setVisibility(View.INVISIBLE);
            txt_reviews.setText("");
            rating_layout_mini.setContentDescription("");
        }

        // Singular and plural: a count of 1 gives "1 review", and 0 or 2 give "0 reviews" and "2
        // reviews".
        if (productResponse.getReviewTotalCount() == 1)
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " review");
        else
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " reviews");
        // A non-empty summary must hold at least five entries, index 0 for one star up to index 4
        // for five stars. Bars with 0% get the empty drawable. Non-zero one-star bars use the
        // red-border drawable and the others use green.
        if (productResponse.getRatingSummary() != null && productResponse.getRatingSummary().size() != 0) {

            if (productResponse.getRatingSummary().get(0).getPercentage() == 0)
                progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.red_border_rectangle));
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
            // Percentages are cast to int and truncated, so 66.7 fills 66 of the bar.
            progress_one_star.setProgress((int) (productResponse.getRatingSummary().get(0).getPercentage()));
            progress_two_star.setProgress((int) (productResponse.getRatingSummary().get(1).getPercentage()));
            progress_three_star.setProgress((int) (productResponse.getRatingSummary().get(2).getPercentage()));
            progress_four_star.setProgress((int) (productResponse.getRatingSummary().get(3).getPercentage()));
            progress_five_star.setProgress((int) (productResponse.getRatingSummary().get(4).getPercentage()));
        } else {
            progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
        }

        // When the signed-in user has already rated, their review card replaces the "write review"
        // link.
        if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
            user_rating_layout.setVisibility(View.VISIBLE);
            tv_write_review.setVisibility(View.GONE);
            bindRatingGiven(productResponse.getUserReview());
        } else {
            user_rating_layout.setVisibility(View.GONE);
            tv_write_review.setVisibility(View.VISIBLE);
        }

        // Only the first review from the list is shown inline. "See all" appears when the total
        // count is 2 or more, since a single review is already on screen.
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
     * Fills the inline card for another user's review. The rating string must parse as a float, or
     * parseFloat throws. The image loads only for a non-empty URL, so an empty one keeps whatever
     * image the view already had.
     */
    private void bindOtherUserRating(UserReviewModel productReviewList) {
        if (productReviewList.getUserImage() != null && !productReviewList.getUserImage().equalsIgnoreCase(""))
            Glide.with(this).load(productReviewList.getUserImage()).into(img_rated_user);
        tv_rated_user_name.setText(productReviewList.getUserName());
        tv_rated_time.setText(productReviewList.getTimePeriod());
        // ORing in the underline flag keeps the view's other paint flags, and repeated binds leave
        // it unchanged.
        tv_report.setPaintFlags(tv_report.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rb_rating_given.setRating(Float.parseFloat(productReviewList.getReviewRating()));
        tv_rating_desc.setText(productReviewList.getReviewDescription());
        review_row.setContentDescription(productReviewList.getUserName() + " Product rated " + productReviewList.getTimePeriod() + " product rating is " + productReviewList.getReviewRating() + " " + productReviewList.getReviewDescription());
    }

    /**
     * Fills the current user's own review card. A blank name shows "You" and a blank time shows
     * "N/A". The content description is built from the raw model fields, so it does not use those
     * fallbacks.
     */
    private void bindRatingGiven(UserReviewModel productReviewList) {
        if (productReviewList.getUserImage() != null && !productReviewList.getUserImage().equalsIgnoreCase(""))
            Glide.with(this).load(productReviewList.getUserImage()).into(img_user);
        tv_user_name.setText(productReviewList.getUserName());
        tv_user_rated_time.setText(productReviewList.getTimePeriod());
        rb_user_rating_given.setRating(Float.parseFloat(productReviewList.getReviewRating()));
        tv_user_rating_desc.setText(productReviewList.getReviewDescription());
        if (tv_user_name.getText().toString().trim().isEmpty())
            tv_user_name.setText("You");
        if (tv_user_rating_desc.getText().toString().trim().isEmpty())
            tv_user_rating_desc.setText("");

        if (tv_user_rated_time.getText().toString().trim().isEmpty())
            tv_user_rated_time.setText("N/A");
        //Product rated (time period) (Product Rating) Product rating Description.
        user_rating_layout.setContentDescription(productReviewList.getUserName() + " Product rated " + productReviewList.getTimePeriod() + " product rating is " + productReviewList.getReviewRating() + " " + productReviewList.getReviewDescription());
    }


    /**
     * Sends one "ViewProduct" event to the impressions library with a full item snapshot. The
     * section comes from the from_activity extra, then section_name, and otherwise is empty. The
     * flag is set before sending, so a failed send is not retried.
     */
    private void logProductViewEvent() {
        if (loggedProdcutView)
            return;
        loggedProdcutView = true;
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("View");
        if (this.getIntent().hasExtra("from_activity"))
            singleItemTrackRequest.setSection(this.getIntent().getStringExtra("from_activity"));
        else if (this.getIntent().hasExtra("section_name"))
            singleItemTrackRequest.setSection(this.getIntent().getStringExtra("section_name"));
        else
            singleItemTrackRequest.setSection("");
        singleItemTrackRequest.setEventName("ViewProduct");
        Item item = new Item();
        item.setItemID(productResponse.getProduct().getPid());
        item.setItemProductId(productResponse.getProduct().getProductId());
        item.setItemSKU(productResponse.getProduct().getSKU());
        item.setItemName(productResponse.getProduct().getProductName());
        item.setItemCategory(productResponse.getCategory());
        item.setItemPrice(productResponse.getProduct().getPrice());
        item.setItemBrand(productResponse.getProduct().getBrand());
        item.setInventory(productResponse.getProduct().getInventory());
        item.setKeyWord(AppConstants.SCAN_RESULTS);
        item.setItemManufacturer(productResponse.getProduct().getManufacturer());
        item.setItemPopulaity(productResponse.getProduct().getPopularity());
        item.setItemUpc(productResponse.getProduct().getUPC());
        item.setItemType(productResponse.getType());
        item.setItemVarietal(productResponse.getVarietal());
        item.setItemSize(productResponse.getProduct().getSize());
        item.setItemOfferPrice(productResponse.getProduct().getOfferPrice());
        item.setItemIsTopPick(productResponse.getProduct().isTopPicks());
        // A deal id of 0 means the product is not in a deal, and any other value means it is.
        if (productResponse.getProduct().getDealId() == 0)
            item.setItemInDeal(false);
        else
            item.setItemInDeal(true);
        item.setItemIsBottleLimit(productResponse.getProduct().isBottleLimitAtRetail());
        item.setItemDealInventory(productResponse.getProduct().getDealInventory());
        item.setItemReviewAverage(productResponse.getRatingAverage());
        item.setItemReviewsCount(productResponse.getReviewTotalCount());
        item.setItemCountry(productResponse.getCountry());
        item.setItemRegion(productResponse.getRegion());
        Content content = new Content();
        List<Item> itemList = new ArrayList<>();
        itemList.add(item);
        content.setItems(itemList);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }


    /**
     * Callback from every observer registered here. The body is posted to the UI thread so view
     * changes happen on the main thread, whatever thread sent the notification. The checks are
     * separate ifs, so each notification runs only the branch for its own observer type and then
     * the shared dialog hide.
     */
    @Override
    public void update(Observable observable, Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof ReportAbuseObserver) {
                    ProductReportAbuseResponse productReportAbuseResponse = (ProductReportAbuseResponse) data;
                    Utility.showORHideDialog(false, "");
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Bundle bundle = new Bundle();
                    bundle.putString("success_info", productReportAbuseResponse.getSuccessMessage());
                    SuccessDialogue successDialogue = new SuccessDialogue();
                    successDialogue.setArguments(bundle);
                    successDialogue.setCancelable(false);
                    successDialogue.show(fragmentManager, "report_abuce_review");
                }
                // Only a detail for this activity's pid is accepted, since the shared observer may
                // carry responses for other products. The response is cached in Realm before
                // binding with fromRealm=false, so the next visit can show it at once.
                if (observable instanceof ProductDetailObserver && ((ProductResponseModel) data).getProduct().getPid() == pid) {
                    productResponse = ((ProductResponseModel) data);
                    RealmUitlity.saveProductDetailToRealm(productResponse, productResponse.getProduct().getPid());
                    pd_details_layout.setVisibility(View.VISIBLE);
                    btn_add_to_cart.setVisibility(View.VISIBLE);
                    Utility.fbEventProductDetail(ProductDetailActivity.this,productResponse.getProduct().getProductName(),productResponse.getProduct().getPrice());
                    bindProductDetails(productResponse, false);
                }
                if (observable instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) data;
                    // The favourite result is applied only once a product is bound. Realm is
                    // updated so other cached product lists match, and a Firebase add_to_wishlist
                    // event with quantity 1 is logged only when the product became a favourite.
                    if (productResponse != null && productResponse.getProduct() != null) {
                        RealmUitlity.updateFavouriteValueInProducts(pid, favoriteProductUpdateResponse.getFavoriteStatus());
                        if (favoriteProductUpdateResponse.getFavoriteStatus()) {
                            Bundle product = new Bundle(itemJeggings);
                            product.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                            Bundle params = new Bundle();
                            params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                            params.putDouble(FirebaseAnalytics.Param.VALUE, productResponse.getProduct().getPrice() * 1);
                            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{product});
                            mFirebaseAnalytics.logEvent("add_to_wishlist", params);
                        }
                        setFavouriteStatus(favoriteProductUpdateResponse.getFavoriteStatus());
                    }
                }
                // A successful add swaps the add button for remove, updates the badge and the home
                // count saved in Realm, then asks the Play review manager for review info. The
                // result is only logged.
                if (observable instanceof CartAddObserver) {
                    btn_add_to_cart.setVisibility(View.GONE);
                    btn_remove_from_cart.setVisibility(View.VISIBLE);
                    CartResponse cartResponse = (CartResponse) data;
                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    // A count of 0 hides the badge. Otherwise it shows unless in-store-only mode
                    // is on, and the content description always states the count.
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
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                    ReviewManager manager = ReviewManagerFactory.create(ProductDetailActivity.this);
                    Task<ReviewInfo> request = manager.requestReviewFlow();
                    request.addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Log.e("devlog", "review success");
                            // We got the ReviewInfo object
                            ReviewInfo reviewInfo = task.getResult();
                        } else {
                            Log.e("devlog", "review problem");
                        }
                    });
                }
                // After removal the screen goes back to add mode: quantity resets to "1" and the
                // picker is enabled again, whatever the stock or deal state was.
                if (observable instanceof CartRemoveObserver) {
                    btn_add_to_cart.setVisibility(View.VISIBLE);
                    btn_remove_from_cart.setVisibility(View.GONE);
                    CartResponse cartResponse = (CartResponse) data;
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
                // A non-empty success message confirms the rating and triggers a fresh detail
                // request. Its response rebinds the user's review through the
                // ProductDetailObserver branch.
                if (observable instanceof RatingGivenObserver) {
                    ProductRatingResponse productRatingResponse = ((ProductRatingResponse) data);
                    if (!productRatingResponse.getSuccessMessage().isEmpty()) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putString("success_info", productRatingResponse.getSuccessMessage());
                        SuccessDialogue successDialogue = new SuccessDialogue();
                        successDialogue.setArguments(bundle);
                        successDialogue.setCancelable(false);
                        successDialogue.show(fragmentManager, "fragment_edit_ratng");
                        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);
                    }

                }
                // Runs for every notification type, so the progress dialog started by any action
                // is cleared once some response arrives.
                Utility.showORHideDialog(false, "");
                if (observable instanceof ErrorObserver) {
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
     * Updates the in-memory model and the icon, so the next favourite tap sends the opposite
     * value.
     */
    private void setFavouriteStatus(boolean favoriteStatus) {
        productResponse.getProduct().setFavorite(favoriteStatus);
        if (favoriteStatus)
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
        else
            img_favour.setImageResource(R.drawable.favorites_icon);
    }


    /**
     * Removes observers again in case the activity is destroyed without going through
     * finishActivity, for example when the system ends it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * Called by the rating dialog. The float rating is cast to int for the request, so 4.5 is sent
     * as 4. An existing user review is updated by its id, and otherwise a new review is inserted.
     * The result returns through RatingGivenObserver.
     */
    @Override
    public void onRatingEntered(float rating, String description) {
        userReviewModel = new UserReviewModel();
        userReviewModel.setReviewDescription(description);
        userReviewModel.setReviewRating(String.valueOf(rating));
        ProductRateRequestModel productRateRequestModel = new ProductRateRequestModel();
        productRateRequestModel.setPID(pid);
        productRateRequestModel.setReviewRating((int) rating);
        productRateRequestModel.setReviewDescription(description);
        Utility.showORHideDialog(true, "");
        if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
            productRateRequestModel.setReviewID(productResponse.getUserReview().getReviewId());
            APICallSingleton.getInstance(activityContext).updateReviewByUser(activityContext, productRateRequestModel);
        } else {
            APICallSingleton.getInstance(activityContext).insertReviewByUser(activityContext, productRateRequestModel);
        }


    }

    /**
     * Confirm callback from the delete dialog. Its arguments are not used. Only pid is set on the
     * request, and the result returns through CartRemoveObserver.
     */
    @Override
    public void onDelete(boolean popupTrigger, int adapterPosition) {
        Utility.showORHideDialog(true, "");
        CartDetailRequest cartDetailRequest = new CartDetailRequest();
        cartDetailRequest.setpId(pid);
        APICallSingleton.getInstance(activityContext).makeRemoveProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());
        logRemoveCartEvents();
    }

    /**
     * Builds a fixed-size popup of quantities under the button. Any failure while building it is
     * printed and no popup is shown.
     */
    private void initiatePopupWindow(Button btnDropDown) {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.product_count_popup_window, (ViewGroup) findViewById(R.id.popup_element));
            pw = new PopupWindow(layout, 320, 570, true);
            Rect posRect = Utility.locateView(btnDropDown);
            pw.showAtLocation(btnDropDown, Gravity.TOP | Gravity.LEFT, posRect.left, posRect.bottom);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            pw.setBackgroundDrawable(new BitmapDrawable());

            ArrayList<String> countArray = new ArrayList<>();
            int inventory = productResponse.getProduct().getInventory();
            // The list is capped at 20 entries. Inventory 7 gives "1" to "7". Inventory 35 gives
            // "1" to "20" plus "More". Inventory 0 gives 20 entries plus "More". A negative
            // inventory gives 20 entries and no "More".
            int itemCount = inventory > 0 && inventory <= 20 ? inventory : 20;
            int temp = 0;
            while (temp < itemCount)
                countArray.add("" + ++temp);
            if (inventory == 0 || inventory > 20)
                countArray.add("More");
            ProductDetailCountAdapter productDetailCountAdapter = new ProductDetailCountAdapter(countArray, pw, btnDropDown, this);
            RecyclerView mRecyclerView = (RecyclerView) layout.findViewById(R.id.my_recycler_view);
            Utility.setAppFont((LinearLayout) layout.findViewById(R.id.popup_element));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(productDetailCountAdapter);
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The chosen count is written to the button at once. Only when the product is already in the
     * cart, with remove visible, is the new quantity checked against inventory and sent to the
     * server. Otherwise it waits for the add button.
     */
    @Override
    public void onCountSelected(String count) {
        Log.e("devlog", "selected count:" + count);
        btnDropDown.setText(count);
        pw.dismiss();
        int selectedCount = Integer.parseInt(count);
        if (btn_remove_from_cart.getVisibility() == View.VISIBLE) {
            // When the count exceeds inventory, a cancellable dialog explains the limit and the
            // button goes back to the quantity currently in the cart.
            if (productResponse.getProduct().getInventory() < selectedCount) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("success_info", "Total available quantity is " + productResponse.getProduct().getInventory());
                SuccessDialogue successDialogue = new SuccessDialogue();
                successDialogue.setArguments(bundle);
                successDialogue.setCancelable(true);
                successDialogue.show(fragmentManager, "report_abuce_review");
                btnDropDown.setText("" + productResponse.getProduct().getInCart());
            } else {
                Utility.showORHideDialog(true, "");
                CartDetailRequest cartDetailRequest = new CartDetailRequest();
                cartDetailRequest.setQuantity(btnDropDown.getText().toString());
                cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                cartDetailRequest.setDealId(productResponse.getProduct().getDealId());
                cartDetailRequest.setpId(pid);
                // The local in-cart count is updated before the request, so a later rebind from
                // this model shows the new quantity.
                productResponse.getProduct().setInCart(Integer.parseInt(btnDropDown.getText().toString().trim()));
                logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()), "CartQuantityUpdate", "Dropdown");
                APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());
            }
        }

    }

    /**
     * Sends a "RemoveCart" click event with the same item snapshot fields as the view event. It is
     * called right after the remove request is sent, not after it succeeds.
     */
    private void logRemoveCartEvents() {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControllerName("RemoveCart");
        singleItemTrackRequest.setControlType("Button");
        if (this.getIntent().hasExtra("from_activity"))
            singleItemTrackRequest.setSection(this.getIntent().getStringExtra("from_activity"));
        else if (this.getIntent().hasExtra("section_name"))
            singleItemTrackRequest.setSection(this.getIntent().getStringExtra("section_name"));
        else
            singleItemTrackRequest.setSection("");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName("RemoveCart");
        Item item = new Item();
        item.setItemID(productResponse.getProduct().getPid());
        item.setItemProductId(productResponse.getProduct().getProductId());
        item.setItemSKU(productResponse.getProduct().getSKU());
        item.setItemName(productResponse.getProduct().getProductName());
        item.setItemCategory(productResponse.getCategory());
        item.setItemPrice(productResponse.getProduct().getPrice());
        item.setItemBrand(productResponse.getProduct().getBrand());
        item.setInventory(productResponse.getProduct().getInventory());
        item.setKeyWord(AppConstants.SCAN_RESULTS);
        item.setItemUpc(productResponse.getProduct().getUPC());
        item.setItemType(productResponse.getType());
        item.setItemVarietal(productResponse.getVarietal());
        item.setItemSize(productResponse.getProduct().getSize());
        item.setItemOfferPrice(productResponse.getProduct().getOfferPrice());
        item.setItemIsTopPick(productResponse.getProduct().isTopPicks());
        if (productResponse.getProduct().getDealId() == 0)
            item.setItemInDeal(false);
        else
            item.setItemInDeal(true);
        item.setItemManufacturer(productResponse.getProduct().getManufacturer());
        item.setItemPopulaity(productResponse.getProduct().getPopularity());
        item.setItemIsBottleLimit(productResponse.getProduct().isBottleLimitAtRetail());
        item.setItemDealInventory(productResponse.getProduct().getDealInventory());
        item.setItemReviewAverage(productResponse.getRatingAverage());
        item.setItemReviewsCount(productResponse.getReviewTotalCount());
        item.setItemCountry(productResponse.getCountry());
        item.setItemRegion(productResponse.getRegion());
        Content content = new Content();
        List<Item> itemList = new ArrayList<>();
        itemList.add(item);
        content.setItems(itemList);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Sends an add or quantity-update click event. The second argument is both the controller name
     * and the event name. The content value is quantity times price as text, so 2 at 9.99 gives
     * "19.98".
     */
    private void logAddCartEvent(int quantity, String addToCart, String controlType) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControllerName(addToCart);
        singleItemTrackRequest.setControlType(controlType);
        if (this.getIntent().hasExtra("from_activity"))
            singleItemTrackRequest.setSection(this.getIntent().getStringExtra("from_activity"));
        else if (this.getIntent().hasExtra("section_name"))
            singleItemTrackRequest.setSection(this.getIntent().getStringExtra("section_name"));
        else
            singleItemTrackRequest.setSection("");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName(addToCart);
        Item item = new Item();
        item.setItemID(productResponse.getProduct().getPid());
        item.setItemProductId(productResponse.getProduct().getProductId());
        item.setItemSKU(productResponse.getProduct().getSKU());
        item.setItemName(productResponse.getProduct().getProductName());
        item.setItemCategory(productResponse.getCategory());
        item.setItemPrice(productResponse.getProduct().getPrice());
        item.setItemCount(quantity);
        item.setItemBrand(productResponse.getProduct().getBrand());
        item.setInventory(productResponse.getProduct().getInventory());
        item.setKeyWord(AppConstants.SCAN_RESULTS);
        item.setItemUpc(productResponse.getProduct().getUPC());
        item.setItemType(productResponse.getType());
        item.setItemVarietal(productResponse.getVarietal());
        item.setItemSize(productResponse.getProduct().getSize());
        item.setItemOfferPrice(productResponse.getProduct().getOfferPrice());
        item.setItemIsTopPick(productResponse.getProduct().isTopPicks());
        item.setItemManufacturer(productResponse.getProduct().getManufacturer());
        item.setItemPopulaity(productResponse.getProduct().getPopularity());
        if (productResponse.getProduct().getDealId() == 0)
            item.setItemInDeal(false);
        else
            item.setItemInDeal(true);
        item.setItemIsBottleLimit(productResponse.getProduct().isBottleLimitAtRetail());
        item.setItemDealInventory(productResponse.getProduct().getDealInventory());
        item.setItemReviewAverage(productResponse.getRatingAverage());
        item.setItemReviewsCount(productResponse.getReviewTotalCount());
        item.setItemCountry(productResponse.getCountry());
        item.setItemRegion(productResponse.getRegion());
        Content content = new Content();
        List<Item> itemList = new ArrayList<>();
        itemList.add(item);
        content.setItems(itemList);
        content.setValue("" + (quantity * productResponse.getProduct().getPrice()));
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * action is the favourite state being requested: true logs AddToFavorite and false logs
     * RemoveFavorite, under both event and controller names.
     */
    private void logFavuoriteEvent(boolean action) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControlType("Image");
        if (this.getIntent().hasExtra("from_activity"))
            singleItemTrackRequest.setSection(this.getIntent().getStringExtra("from_activity"));
        else if (this.getIntent().hasExtra("section_name"))
            singleItemTrackRequest.setSection(this.getIntent().getStringExtra("section_name"));
        else
            singleItemTrackRequest.setSection("");
        singleItemTrackRequest.setEventType("Click");
        if (action) {
            singleItemTrackRequest.setEventName("AddToFavorite");
            singleItemTrackRequest.setControllerName("AddToFavorite");
        } else {
            singleItemTrackRequest.setEventName("RemoveFavorite");
            singleItemTrackRequest.setControllerName("RemoveFavorite");
        }
        Item item = new Item();
        item.setItemID(productResponse.getProduct().getPid());
        item.setItemProductId(productResponse.getProduct().getProductId());
        item.setItemManufacturer(productResponse.getProduct().getManufacturer());
        item.setItemPopulaity(productResponse.getProduct().getPopularity());
        item.setItemSKU(productResponse.getProduct().getSKU());
        item.setItemName(productResponse.getProduct().getProductName());
        item.setItemCategory(productResponse.getCategory());
        item.setItemPrice(productResponse.getProduct().getPrice());
        item.setItemBrand(productResponse.getProduct().getBrand());
        item.setInventory(productResponse.getProduct().getInventory());
        item.setKeyWord(AppConstants.SCAN_RESULTS);
        item.setItemUpc(productResponse.getProduct().getUPC());
        item.setItemType(productResponse.getType());
        item.setItemVarietal(productResponse.getVarietal());
        item.setItemSize(productResponse.getProduct().getSize());
        item.setItemOfferPrice(productResponse.getProduct().getOfferPrice());
        item.setItemIsTopPick(productResponse.getProduct().isTopPicks());
        if (productResponse.getProduct().getDealId() == 0)
            item.setItemInDeal(false);
        else
            item.setItemInDeal(true);
        item.setItemIsBottleLimit(productResponse.getProduct().isBottleLimitAtRetail());
        item.setItemDealInventory(productResponse.getProduct().getDealInventory());
        item.setItemReviewAverage(productResponse.getRatingAverage());
        item.setItemReviewsCount(productResponse.getReviewTotalCount());
        item.setItemCountry(productResponse.getCountry());
        item.setItemRegion(productResponse.getRegion());
        Content content = new Content();
        List<Item> itemList = new ArrayList<>();
        itemList.add(item);
        content.setItems(itemList);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Required by SuccessDialogue.SuccessOkListner, and closing the dialog needs no action here.
     */
    @Override
    public void onOkClicked(boolean okClicked) {
    }

}
