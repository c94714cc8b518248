/*
 * Shows one product's detail screen and runs its cart, favourite, rating, report and AR actions.
 * onCreate reads the product id from the launching intent's extras and binds any copy cached in
 * Realm at once. It then always asks APICallSingleton for fresh detail. Replies arrive through
 * java.util.Observable singletons in update(), which moves to the UI thread, caches new detail and
 * rebinds through bindProductDetails. User actions send requests whose replies return through the
 * same observers, which swap the add and remove buttons, refresh the cart badge and favourite
 * icon, and hide the progress dialog. Most handlers read the shared productResponse field, so they
 * assume a bind has already happened.
 */
package com.galnevel.rumson.Product;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Address.DialogueDeleteAddress;
import com.galnevel.rumson.Home.HomeActivity;
import com.galnevel.rumson.Observers.CartAddObserver;
import com.galnevel.rumson.Observers.CartRemoveObserver;
import com.galnevel.rumson.Observers.ErrorObserver;
import com.galnevel.rumson.Observers.FavoriteProductUpdateObserver;
import com.galnevel.rumson.Observers.LoginObserver;
import com.galnevel.rumson.Observers.ProductDetailObserver;
import com.galnevel.rumson.Observers.RatingGivenObserver;
import com.galnevel.rumson.Observers.ReportAbuseObserver;
import com.galnevel.rumson.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.rumson.Pojo.Request.Product.ProductRateRequestModel;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.rumson.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.rumson.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.rumson.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.rumson.Pojo.Response.Product.RatingSummaryModel;
import com.galnevel.rumson.Pojo.Response.Product.UserReviewModel;
import com.galnevel.rumson.Search.SearchResultActivity;
import com.galnevel.rumson.ShoppingCart.ShoppingCartActivity;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.SignInAskActivity;
import com.galnevel.rumson.Utility.SuccessDialogue;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.android.play.core.review.ReviewInfo;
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

import static com.galnevel.rumson.Utility.AppConstants.*;

/**
 * Activity for a single product's detail page. It listens to click events, to the quantity popup,
 * and to the rating and delete dialogs, and observes the shared observer singletons for network
 * replies. The layout must supply every view bound below, because ButterKnife.bind in onCreate
 * fills these fields and the handlers use them without null checks.
 */
public class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener, SuccessDialogue.SuccessOkListner, ProdutCountInterface, Observer, ProductRatingDialogueFragment.ProductRatingListner, DialogueDeleteAddress.DeleteListner, ProdcutDetailCountListner {
    /**
     * Bundle keys shared with callers and dialogs. PRODUCT_ID must be present in the launching
     * intent's extras; UPC, PRODUCT_NAME and the REVIEW_ keys carry one review's fields to the
     * report dialog and the reviews list.
     */
    public static final String PRODUCT_ID = "product_id";
    public static final String UPC = "upc";
    public static final String PRODUCT_NAME = "product_name";
    public static final String REVIEW_MSG = "review_msg";
    public static final String REVIEW_DESC = "review_desc";
    public static final String RATING = "rating";
    public static final String REVIEW_ID = "review_id";
    /**
     * Boolean extra read in bindProductDetails; when true, the category line is never made visible
     * by this class.
     */
    public static final String IS_WINE_CLUB = "is_wine_club";
    /**
     * RATING_GIVEN and RATING_DESC pass the user's existing rating and text into
     * ProductRatingDialogueFragment, so the dialog can open pre-filled when a review already
     * exists.
     */
    public static final String RATING_GIVEN = "rating_given";
    public static final String RATING_DESC = "rating_desc";
    /**
     * Extra used only as the fallback analytics section: the three logging helpers read
     * "from_activity" first and use this key only when that one is absent.
     */
    public static final String SECTION_NAME = "section_name";
    /**
     * Set to this activity in onCreate and passed to the API singleton, dialogs and navigation
     * helpers. Code that uses it must run after onCreate.
     */
    Context activityContext;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_shop_eligible_offer)
    TextView tv_shop_eligible_offer;
    @BindView(R.id.img_product_dup)
    ImageView img_product_dup;
    @BindView(R.id.tv_abc_deal_text)
    TextView tv_abc_deal_text;
    /**
     * Quantity popup, recreated on each open of initiatePopupWindow. onCountSelected and
     * onSpinnerClicked dismiss it, so they must only fire after the popup has been shown.
     */
    private PopupWindow pw;
    /**
     * Deal label passed to the search screen by the eligible-offer link. Two deal titles are
     * joined as "A/B", a single one is used as is, and the field keeps its last value if a later
     * bind finds no deal title.
     */
    String dealTitle;
    /**
     * Copy of the product's inventory from the last bind; zero or less puts the add button into
     * its disabled out-of-stock state.
     */
    int itemsInStock = 0;
    @BindView(R.id.btn_add_to_cart)
    Button btn_add_to_cart;
    @BindView(R.id.btn_remove_from_cart)
    Button btn_remove_from_cart;
    @BindView(R.id.img_nav_back)
    ImageView btn_back;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.img_search)
    ImageView btn_cart;
    @BindView(R.id.btn_drop_down)
    Button btnDropDown;
    @BindView(R.id.layout_drop)
    LinearLayout layoutDrop;
    @BindView(R.id.img_ar)
    ImageView imgAr;
    @BindView(R.id.img_product)
    ImageView img_product;
    @BindView(R.id.img_rated_user)
    ImageView img_rated_user;
    @BindView(R.id.ll_items_count)
    LinearLayout ll_items_count;
    @BindView(R.id.btn_subscribe)
    Button btn_subscribe;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.tv_rated_user_name)
    TextView tv_rated_user_name;
    @BindView(R.id.tv_rated_time)
    TextView tv_rated_time;
    @BindView(R.id.tv_upc_sku)
    TextView tv_upc_sku;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_vintage)
    TextView tv_vintage;
    @BindView(R.id.tv_top_seller)
    TextView tv_top_seller;
    @BindView(R.id.tv_user_rated_time)
    TextView tv_user_rated_time;
    @BindView(R.id.img_user)
    ImageView img_user;
    @BindView(R.id.img_favour)
    ImageView img_favour;
    @BindView(R.id.img_edit_rating)
    ImageView img_edit_rating;
    @BindView(R.id.tv_item_description)
    TextView tv_item_description;
    @BindView(R.id.tv_item_cost)
    TextView tv_item_cost;
    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;
    @BindView(R.id.tv_item_category)
    TextView tvItemCategory;
    @BindView(R.id.tv_item_size)
    TextView tvItemSize;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.tv_no_reviews)
    TextView tv_no_reviews;
    @BindView(R.id.tv_savings)
    TextView tv_savings;
    @BindView(R.id.tv_user_rating_desc)
    TextView tv_user_rating_desc;
    @BindView(R.id.rb_user_rating_given)
    RatingBar rb_user_rating_given;
    @BindView(R.id.tv_rating_desc)
    TextView tv_rating_desc;
    @BindView(R.id.rb_rating_given)
    RatingBar rb_rating_given;
    @BindView(R.id.pro_name_size_ll)
    LinearLayout pro_name_size_ll;
    @BindView(R.id.review_row)
    RelativeLayout review_row;
    @BindView(R.id.progress_five_star)
    ProgressBar progress_five_star;
    @BindView(R.id.progress_four_star)
    ProgressBar progress_four_star;
    @BindView(R.id.progress_three_star)
    ProgressBar progress_three_star;
    @BindView(R.id.progress_two_star)
    ProgressBar progress_two_star;
    @BindView(R.id.ll_reviews)
    LinearLayout llReviews;
    @BindView(R.id.progress_one_star)
    ProgressBar progress_one_star;
    @BindView(R.id.tv_see_all_reviews)
    TextView tv_see_all_reviews;
    @BindView(R.id.txt_reviews)
    TextView txt_reviews;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.other_rating_layout)
    LinearLayout other_rating_layout;
    @BindView(R.id.ll_add_cart)
    LinearLayout ll_add_cart;
    @BindView(R.id.user_rating_layout)
    LinearLayout user_rating_layout;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.rating_layout_mini)
    LinearLayout rating_layout_mini;
    @BindView(R.id.price_ll)
    LinearLayout price_ll;
    @BindView(R.id.savings_ll)
    LinearLayout savings_ll;
    @BindView(R.id.tv_retail_price_text)
    TextView tv_retail_price_text;
    @BindView(R.id.total_ratings_layout)
    LinearLayout totalRatingsLayout;
    @BindView(R.id.tv_write_review)
    TextView tv_write_review;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.noProductText)
    TextView tv_no_product_text;
    @BindView(R.id.tv_toolbar_title)
    TextView title;
    @BindView(R.id.pd_details_layout)
    LinearLayout pd_details_layout;
    @BindView(R.id.rtbProductRating)
    RatingBar rtbProductRating;
    @BindView(R.id.list_price_ll)
    LinearLayout list_price_ll;
    @BindView(R.id.tv_foodPair)
    TextView tv_foodPair;
    @BindView(R.id.tv_review_given_text)
    TextView tv_review_given_text;
    @BindView(R.id.pro_desc_ll)
    LinearLayout pro_desc_ll;
    @BindView(R.id.tv_deal_text)
    TextView tvDealText;
    /**
     * Holds the rating and text last entered in onRatingEntered, with the rating stored as
     * String.valueOf(float), for example "4.0".
     */
    UserReviewModel userReviewModel = new UserReviewModel();
    /**
     * Firebase item bundle (id, name, category) filled on each bind. Add-to-cart and wishlist
     * events copy it and add a quantity, so these events need a completed bind first.
     */
    Bundle itemJeggings = new Bundle();
    /**
     * Product id from the intent. It is the key for the Realm cache and the id sent in detail,
     * cart, favourite and rating requests.
     */
    private int pid;
    /**
     * Current product detail: set from the Realm cache in onCreate, then replaced by each
     * ProductDetailObserver reply. Click handlers, dialog callbacks and logging helpers
     * dereference it directly.
     */
    ProductResponseModel productResponse;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Opens the URI in a custom tab bound to the package set on its intent. launchUrl then starts
     * only that package, so the tab opens only if that browser is installed.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(activity, uri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or the bound fields would stay
        // null.
        setContentView(R.layout.activity_product_details);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ButterKnife.bind(this);
        // Below API 26 (Android O) the screen is locked to portrait; from API 26 on, orientation
        // is left as the manifest or system decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ProductDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        activityContext = ProductDetailActivity.this;
        Utility.setStatusbar(ProductDetailActivity.this);
        Utility.setToolbarColor(toolbarLayout);
        // The detail section stays hidden until either a cached copy or a network reply has been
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
        // Default quantity of 1. bindProductDetails replaces it with the in-cart count, and the
        // popup replaces it with the user's choice; the add-to-cart path parses this text as the
        // quantity.
        btnDropDown.setText("1");
        img_favour.setImageResource(R.drawable.favourites_icon);


        // getExtras() is dereferenced without a check, so the launching intent must carry an
        // extras bundle. An absent PRODUCT_ID would come back as 0.
        pid = getIntent().getExtras().getInt(PRODUCT_ID);
        Log.d("ProductDetailActivity", "onCreate: " + pid + "  " + getIntent().getExtras().getString("image"));

        // A thumbnail URL passed as "image" fills the placeholder image at once; the Glide
        // listener in bindProductDetails hides it once the full product image is ready.
        if (getIntent().getExtras().containsKey("image"))
            Glide.with(ProductDetailActivity.this).load(getIntent().getExtras().getString("image")).into(img_product_dup);

        // Detects when the user nears the end of the scroll content, to record that reviews were
        // reached.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The gap is the bottom edge of the last child minus the bottom of the visible
                // area. For example, a child bottom of 2000, a height of 1200 and a scrollY of 795
                // give 5, which is within 10. The check runs on every scroll change inside that
                // band, so the property can be recorded several times.
                if ((scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) <= 10)) {
                    // user scrolls down to user reviews section.
                    if (productResponse != null && productResponse.getReviewTotalCount() > 0)
                        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_REVIEW_ID, productResponse.getProduct().getProductName());
                }
            }
        });

        // Registered before the detail request is sent, so the reply cannot arrive unobserved.
        // Removal happens in deleteObservers, which finishActivity and onDestroy call.
        addObservers();
        Utility.customDialogConfig(activityContext);
        // The cart badge is seeded from the home response saved in Realm. Each level is
        // null-checked, and with no saved data the badge keeps its layout state.
        if (RealmUitlity.getSavedStoreHomeResponse() != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                // A nonzero count is shown and spoken through the cart icon's content description,
                // unless the in-store-only flag hides the badge. A count of 0 hides the badge and
                // announces an empty cart.
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                    tvCartCount.setText("" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
                    if (InStoreOnly)
                        tvCartCount.setVisibility(View.GONE);
                    else
                        tvCartCount.setVisibility(View.VISIBLE);
                    imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
                } else {
                    tvCartCount.setVisibility(View.GONE);
                    imgCart.setContentDescription("Cart with 0 items");
                }
            }
        }

        // Any exception from theming these three views is swallowed, so they keep their layout
        // colours and the screen still opens.
        try {
            Utility.setBtnBackroundColorToTheme(btn_add_to_cart);
            Utility.setBtnBackroundColorToTheme(btn_remove_from_cart);
            Utility.setBtnBackroundColorToTheme(tv_top_seller);
        } catch (Exception e) {
        }
        initFontToViews();
        Utility.addBlueconicScreenName(ProductDetailActivity.this, AppConstants.BL_PRODUCT_CLICK);
        // Opens the default Realm instance held by this activity.
        mRealm = Realm.getDefaultInstance();
        // Cache-first display: a product stored by an earlier ProductDetailObserver reply is bound
        // at once with fromDb true, which skips the view analytics. With no usable cached copy,
        // the progress dialog is shown instead.
        productResponse = RealmUitlity.getSavedProductDetailFromRealm(pid);
        if (productResponse != null && productResponse.getProduct() != null) {
            pd_details_layout.setVisibility(View.VISIBLE);
            btn_add_to_cart.setVisibility(View.VISIBLE);
            Log.e("morgan", "pNmae:" + productResponse.getProduct().getProductName());
            bindProductDetails(productResponse, true);
        } else
            Utility.showORHideDialog(true, "");
        // Opening the quantity popup is wired again here; bindProductDetails may later clear or
        // restore this listener depending on stock and cart state.
        layoutDrop.setOnClickListener(this);
        // The fresh request goes out whether or not a cached copy was bound; its reply reaches
        // update() through ProductDetailObserver.
        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);

        ll_add_cart.setVisibility(View.VISIBLE);
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_PD_DETAIL_ID);
        // Runs after the add-cart bar is made visible, so the in-store-only flag wins and hides
        // all cart controls.
        if (InStoreOnly) {
            imgCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
            ll_add_cart.setVisibility(View.GONE);
        }


        // The eligible-offer link opens search results filtered by the product's deal discount
        // group. It reads productResponse, so it assumes a bind has happened; bindProductDetails
        // shows the link only when that group id is non-empty.
        tv_shop_eligible_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("group_id", 0);
                bundle.putString("deal_discount_name", dealTitle);
                bundle.putString("deal_discount_id", productResponse.getProduct().getDealDiscountGroupId());
                // The shared scan keyword is cleared before searching; the logging helpers later
                // send this same field as the item keyword.
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(activityContext, SearchResultActivity.class, false, bundle);
            }
        });
    }

    private void initFontToViews() {
        Utility.setFont(ProductDetailActivity.this, tv_item_description, null, AppConstants.AppFont_Regular);
        Utility.setFont(ProductDetailActivity.this, tv_upc_sku, null, AppConstants.AppFont_Regular);
        Utility.setFont(ProductDetailActivity.this, tv_write_review, null, AppConstants.AppFont_Regular);
        Utility.setFont(ProductDetailActivity.this, tv_rating_desc, null, AppConstants.AppFont_Regular);
        Utility.setFont(ProductDetailActivity.this, tv_see_all_reviews, null, AppConstants.AppFont_Regular);
        Utility.setFont(ProductDetailActivity.this, tv_no_product_text, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(ProductDetailActivity.this, tv_vintage, null, AppConstants.AppFont_Semi_Bold);
    }

    /**
     * Subscribes to every reply channel this screen handles except report-abuse, which follows the
     * visible lifecycle in onResume and onStop.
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
     * Unsubscribes from the same seven observers as addObservers. It is called both from
     * finishActivity and from onDestroy, and deleting an observer that is not registered does
     * nothing in java.util.Observable.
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
     * Records the product's category, type, varietal, name, brand, region, country, UPC, size,
     * display price and product id as cart property values before an add-to-cart request.
     */
    private void addAllBlueconicCartEvetns() {
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_CART_CAT, productResponse.getCategory());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_CART_TYPE_ID, productResponse.getType());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_CART_VAR_ID, productResponse.getVarietal());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_CART_NAME, productResponse.getProduct().getProductName());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_CART_BRAND, productResponse.getProduct().getBrand());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_CART_REGION, productResponse.getRegion());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_CART_COUNTRY, productResponse.getCountry());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_CART_UPC, productResponse.getProduct().getUPC());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_CART_SIZE, productResponse.getProduct().getSize());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_CART_PRICE, productResponse.getProduct().getPriceDisplay());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_CART_PD_ID, productResponse.getProduct().getProductId() + "");
    }

    /**
     * Same product fields as the cart variant, under the favourite keys; onClick calls it only
     * when the product is being marked as a favourite.
     */
    private void addAllBlueconicFavouriteEvetns() {
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_FAVOURITE_CAT, productResponse.getCategory());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_FAVOURITE_TYPE_ID, productResponse.getType());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_FAVOURITE_VAR_ID, productResponse.getVarietal());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_FAVOURITE_NAME, productResponse.getProduct().getProductName());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_FAVOURITE_BRAND, productResponse.getProduct().getBrand());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_FAVOURITE_REGION, productResponse.getRegion());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_FAVOURITE_COUNTRY, productResponse.getCountry());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_FAVOURITE_UPC, productResponse.getProduct().getUPC());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_FAVOURITE_SIZE, productResponse.getProduct().getSize());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_FAVOURITE_PRICE, productResponse.getProduct().getPriceDisplay());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_FAVOURITE_PD_ID, productResponse.getProduct().getProductId() + "");

    }

    /**
     * Paired with onResume, so report-abuse replies are handled only between onResume and onStop.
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
     * Dispatches every click registered in onCreate and bindProductDetails. Most branches read
     * productResponse, so they assume a product has been bound.
     */
    @Override
    public void onClick(View v) {
        // Shared by the branches that show dialogs; it stays null for the others.
        FragmentManager fm = null;
        switch (v.getId()) {
            case R.id.img_nav_back:
                finishActivity();
                break;
            case R.id.btn_add_to_cart:
                // The label is read before anything changes, so the Firebase add_to_cart event is
                // logged only when the button shows the plain add-to-cart string.
                String buttonText = btn_add_to_cart.getText().toString();
                // The quantity is parsed from the dropdown label, which is always a number set by
                // code or by the popup.
                int itemCount = Integer.parseInt(btnDropDown.getText().toString());
                // Stock guard: with inventory 3 and a chosen quantity of 5, the dialog reads
                // "Total available quantity is 3" and no request is sent.
                if (productResponse.getProduct().getInventory() < itemCount) {
                    fm = ProductDetailActivity.this.getSupportFragmentManager();
                    // Create and show the dialog.
                    Bundle b = new Bundle();
                    b.putString("success_info", "Total available quantity is " + productResponse.getProduct().getInventory());
                    SuccessDialogue newFragment = new SuccessDialogue();
                    newFragment.setArguments(b);
                    newFragment.setCancelable(false);
                    newFragment.show(fm, "report_abuce_review");
                } else {
                    if (buttonText.equalsIgnoreCase(getString(R.string.add_to_cart))) {
                        itemCount = Integer.parseInt(btnDropDown.getText().toString());
                        // The item bundle is copied so the quantity added for this event does not
                        // stay in itemJeggings for later events.
                        Bundle bnd = new Bundle(itemJeggings);
                        bnd.putLong(FirebaseAnalytics.Param.QUANTITY, itemCount);
                        Bundle params = new Bundle();

                        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                        // Event value is quantity times unit price; for example, 2 at 9.5 gives
                        // 19.0, in "USD".
                        params.putDouble(FirebaseAnalytics.Param.VALUE, itemCount * productResponse.getProduct().getPrice());
                        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bnd});

                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
                    }
                    Utility.showORHideDialog(true, "");
                    CartDetailRequest request = new CartDetailRequest();
                    // Quantity goes as the dropdown text. The cart id comes from the saved home
                    // response, which must exist here because this path does not null-check it as
                    // onCreate does.
                    request.setQuantity(btnDropDown.getText().toString());
                    // Clicking add-to-cart requires a saved home response with customer info,
                    // because the cart id is read from it without a null check.
                    request.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    addAllBlueconicCartEvetns();
                    request.setDealId(productResponse.getProduct().getDealId());
                    request.setpId(pid);
                    Utility.fbEventAddCart(ProductDetailActivity.this, productResponse.getProduct().getProductName(), productResponse.getProduct().getPrice());
                    logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()), "AddToCart", "Button");
                    // The reply arrives through CartAddObserver, where update() swaps to the
                    // remove button and refreshes the badge and the cached cart count.
                    APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, request, productResponse.getProduct().getUPC());
                    Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_Add_CART, productResponse.getProduct().getProductName());
                }
                break;
            // Removal first asks for confirmation; the actual request is sent from onDelete once
            // DialogueDeleteAddress calls back.
            case R.id.btn_remove_from_cart:
                Utility.addBlueconicScreenName(ProductDetailActivity.this, AppConstants.BL_DELETE_CART);
                showDeleteDialogue();
                break;
            case R.id.img_search:
                Toast.makeText(ProductDetailActivity.this, "cart", Toast.LENGTH_SHORT).show();
                break;
            // Both the cart icon and its count badge open the cart screen.
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
                break;
            case R.id.btn_drop_down:
                break;
            // Taps on the surrounding layout, not btn_drop_down itself, open the quantity popup;
            // the button's own case does nothing.
            case R.id.layout_drop:
                initiatePopupWindow(btnDropDown);
                break;
            case R.id.img_edit_rating:
            case R.id.tv_write_review:
                // Rating needs a signed-in user; otherwise the sign-in prompt screen opens
                // instead.
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    fm = ProductDetailActivity.this.getSupportFragmentManager();

                    // Any attached fragment tagged "fragment_edit_name" is removed before the
                    // rating dialog is shown under the tag "fragment_edit_ratng".
                    Fragment fragment = fm.findFragmentByTag("fragment_edit_name");
                    if (fragment != null) {
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.remove(fragment);
                        ft.commit();
                    }
                    // When a rating already exists, its text and value are passed in so the dialog
                    // opens with them; otherwise the bundle goes empty.
                    Bundle bundle = new Bundle();
                    if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
                        bundle.putString(RATING_DESC, productResponse.getUserReview().getReviewDescription());
                        bundle.putString(RATING_GIVEN, productResponse.getUserReview().getReviewRating());
                    }
                    ProductRatingDialogueFragment newFragment = new ProductRatingDialogueFragment();
                    newFragment.setArguments(bundle);
                    newFragment.show(fm, "fragment_edit_ratng");
                } else
                    goToLogin();
                break;
            // Opens the full review list for this product, keyed by pid, with its UPC and name.
            case R.id.tv_see_all_reviews:
                Bundle bundle = new Bundle();
                bundle.putInt(PRODUCT_ID, pid);
                bundle.putString(UPC, productResponse.getProduct().getUPC());
                bundle.putString(PRODUCT_NAME, productResponse.getProduct().getProductName());
                Utility.gotoActivity(ProductDetailActivity.this, ProductReviewsActivity.class, false, bundle);
                break;
            // Reports the first entry of the review list, which must be non-empty.
            // bindProductDetails shows the other-review section only in that case. Signed-out
            // users get a toast instead.
            case R.id.tv_report:
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    fm = ProductDetailActivity.this.getSupportFragmentManager();

                    Fragment fragment = fm.findFragmentByTag("fragment_edit_name");
                    if (fragment != null) {
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.remove(fragment);
                        ft.commit();
                    }
                    bundle = new Bundle();
                    bundle.putInt(PRODUCT_ID, productResponse.getProduct().getPid());
                    bundle.putString(UPC, productResponse.getProduct().getUPC());
                    // Entry 0 is the same review that bindOtherUserRating displays, so the report
                    // targets the review the user is looking at.
                    bundle.putString(REVIEW_MSG, productResponse.getProductReviewList().get(0).getReviewTitle());
                    bundle.putString(REVIEW_DESC, productResponse.getProductReviewList().get(0).getReviewDescription());
                    bundle.putString(RATING, productResponse.getProductReviewList().get(0).getReviewRating());
                    bundle.putString(PRODUCT_NAME, productResponse.getProduct().getProductName());
                    bundle.putString(REVIEW_ID, productResponse.getProductReviewList().get(0).getReviewId());
                    ProductReportDialogueFragment newFragment = new ProductReportDialogueFragment();
                    newFragment.setArguments(bundle);
                    newFragment.show(fm, "fragment_edit_ratng");
                } else
                    Utility.showToast("Please login report", ProductDetailActivity.this);
                break;
            // Toggles the favourite flag by requesting the opposite of the current state. The icon
            // changes only when the FavoriteProductUpdateObserver reply reaches
            // setFavouriteStatus.
            case R.id.img_favour:
                Utility.showORHideDialog(true, "");
                // isAdding is the negated current flag, so a product that is not yet a favourite
                // logs "AddToFavorite".
                logFavuoriteEvent(!productResponse.getProduct().isFavorite());
                if (!productResponse.getProduct().isFavorite())
                    addAllBlueconicFavouriteEvetns();
                // The product's own flag is updated only when the reply arrives, so a second tap
                // before then sends the same request again.
                APICallSingleton.getInstance(activityContext).makeFavoriteUpdateRequest(activityContext, pid, !productResponse.getProduct().isFavorite());
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_Add_FAVOURITE, productResponse.getProduct().getProductName());

                break;
            case R.id.img_product:
                break;
            case R.id.btn_subscribe:
                break;
            // The AR link opens in a custom tab only if URLUtil accepts it; otherwise it is only
            // logged.
            case R.id.img_ar:
                if (URLUtil.isValidUrl(productResponse.getProduct().getWebARLink())) {

                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(false);
                    // themeColor must be a string Color.parseColor accepts, or parsing throws
                    // IllegalArgumentException.
                    builder.setToolbarColor(Color.parseColor(themeColor));
                    openCustomTab(ProductDetailActivity.this, builder.build(), Uri.parse(productResponse.getProduct().getWebARLink()));

                } else {
                    Log.e("morgan", "invalid url:" + productResponse.getProduct().getWebARLink());
                }
                break;

        }
    }

    /**
     * Both the system back button and the toolbar back icon end in finishActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * Drops observers, then picks where to go. A launch flagged "from_splash" opens the home
     * screen, "add_on_products" opens the cart, and anything else simply finishes.
     */
    private void finishActivity() {
        deleteObservers();
        // Reads extras again, so the same non-null extras precondition as onCreate holds.
        if (getIntent().getExtras().getBoolean("from_splash", false))
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        else if (getIntent().getExtras().getBoolean("add_on_products", false)) {
            Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
        } else
            finish();
    }

    /**
     * Opens the sign-in prompt without finishing this screen, so returning lands back on the
     * product.
     */
    private void goToLogin() {
        Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
    }

    /**
     * Callback from the quantity list that only closes the popup without changing the quantity.
     */
    @Override
    public void onSpinnerClicked(String productCount) {
        pw.dismiss();
    }

    /**
     * Reuses the address delete dialog with cart-specific text and the active cart icon; its
     * confirm button calls onDelete here.
     */
    private void showDeleteDialogue() {
        FragmentManager fm = ProductDetailActivity.this.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("fragment_edit_name");
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }
        Bundle bundle = new Bundle();
        // Any attached fragment tagged "fragment_edit_name" is removed first; the dialog itself is
        // shown under "fragment_edit_ratng".
        bundle.putString("delete_content", getString(R.string.wnat_remove_from_cart));
        bundle.putInt("image_drawable", R.drawable.cart_icon_active);
        DialogueDeleteAddress newFragment = new DialogueDeleteAddress();
        newFragment.setArguments(bundle);
        newFragment.show(fm, "fragment_edit_ratng");
    }

    /**
     * Fills every product view from a detail response. fromDb is true for the Realm copy bound in
     * onCreate and false for network replies; when it is true, the property values and the
     * impression-library view event are skipped. The Firebase item and VIEW_ITEM event are built
     * on every call. This method reads productResponse as well as response, and both callers set
     * the field to the same object first.
     */
    private void bindProductDetails(ProductResponseModel response, boolean fromDb) {
        // An in-cart count of 0 resets the quantity to "1"; otherwise the dropdown shows the
        // current in-cart count, for example "3".
        if (response.getProduct().getInCart() == 0)
            btnDropDown.setText("1");
        else btnDropDown.setText("" + response.getProduct().getInCart());
        if (!TextUtils.isEmpty(response.getProduct().getFoodPairing())) {
            tv_foodPair.setText(response.getProduct().getFoodPairing());
            Utility.setFont(ProductDetailActivity.this, tv_foodPair, null, AppConstants.AppFont_BoldItalic);
            tv_foodPair.setVisibility(View.VISIBLE);
        } else tv_foodPair.setVisibility(View.GONE);
        if (TextUtils.isEmpty(response.getProduct().getVintage())) {
            tv_vintage.setVisibility(View.GONE);
        } else {
            tv_vintage.setVisibility(View.VISIBLE);
            tv_vintage.setText("Vintage: " + response.getProduct().getVintage());
        }
        if (response.getProduct().isFavorite()) {
            img_favour.setTag("favour");
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
            img_favour.setContentDescription("Remove From favourite");
        } else {
            img_favour.setTag("un_favour");
            img_favour.setContentDescription("Add to favourite");
            img_favour.setImageResource(R.drawable.favorites_icon);
        }

        // Deal text cases: a second title gives two lines, with "A\nB" shown and "A/B" stored for
        // search. With no second title and an empty first title the text is hidden. Otherwise the
        // single title is both shown and stored.
        if (!TextUtils.isEmpty(response.getProduct().getDealTitle2())) {
            String dealDescription = response.getProduct().getDealTitle() + "\n" + response.getProduct().getDealTitle2();
            tv_abc_deal_text.setVisibility(View.VISIBLE);
            tv_abc_deal_text.setText(dealDescription);
            dealTitle = response.getProduct().getDealTitle() + "/" + response.getProduct().getDealTitle2();
        } else if (TextUtils.isEmpty(response.getProduct().getDealTitle())) {
            tv_abc_deal_text.setVisibility(View.GONE);
        } else {
            tv_abc_deal_text.setVisibility(View.VISIBLE);
            tv_abc_deal_text.setText(response.getProduct().getDealTitle());
            dealTitle = response.getProduct().getDealTitle();
        }

        // The shop-eligible-offer link appears only when a deal discount group id exists, matching
        // the id its click handler sends to search.
        if (!TextUtils.isEmpty(response.getProduct().getDealDiscountGroupId())) {
            tv_shop_eligible_offer.setVisibility(View.VISIBLE);
        } else tv_shop_eligible_offer.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(response.getProduct().getWebARLink())) {
            URLUtil.isValidUrl(productResponse.getProduct().getWebARLink());
        }
        imgAr.setVisibility(View.GONE);
        // Viewed-product properties are recorded only for network data, so the cached bind in
        // onCreate does not record them a second time. Optional fields are skipped when empty.
        if(!fromDb){
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_VIEWED_NAME, response.getProduct().getProductName());
        if (!TextUtils.isEmpty(response.getProduct().getBrand()))
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_VIEWED_BRAND, response.getProduct().getBrand());
        if (!TextUtils.isEmpty(response.getRegion()))
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_VIEWED_REGION, response.getRegion());
        if (!TextUtils.isEmpty(response.getCountry()))
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_VIEWED_COUNTRY, response.getCountry());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_VIEWED_UPC, response.getProduct().getUPC());
        if (!TextUtils.isEmpty(response.getProduct().getSize()))
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_VIEWED_SIZE, response.getProduct().getSize());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_VIEWED_PRICE, response.getProduct().getPriceDisplay());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_VIEWED_ID, response.getProduct().getProductId() + "");

    }
        // This map is filled with the product name, app name and store id.
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("PName", response.getProduct().getProductName());
        eventMap.put("App", getString(R.string.app_name));
        eventMap.put("Store_ID", SharedPrefencesSingleton.getInstance(ProductDetailActivity.this).getStoreId() + "");

        // Built from the current product on every bind; both the VIEW_ITEM event below and later
        // add-to-cart and wishlist events use this bundle.
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_ID, productResponse.getProduct().getSKU());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_NAME, productResponse.getProduct().getProductName());
        itemJeggings.putString("item_category", productResponse.getCategory());

        Bundle params = new Bundle();

        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        params.putDouble(FirebaseAnalytics.Param.VALUE, productResponse.getProduct().getPrice());
        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{itemJeggings});

        // Unlike the fromDb-guarded calls, VIEW_ITEM is logged on both the cached and the network
        // bind.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);


        // logProductViewEvent also guards itself with loggedProdcutView, so at most one view event
        // goes out per activity instance.
        if(!fromDb)
        logProductViewEvent();

        // When the full image is ready, the placeholder is hidden and the real view shown. Both
        // listener methods return false, so Glide still sets the drawable or error state as usual.
        if (response.getProduct().getProductImg() != null) {
            Glide.with(ProductDetailActivity.this).load(response.getProduct().getProductImg()).listener(new RequestListener<Drawable>() {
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
            }).into(img_product);
        }
        tv_item_name.setText(response.getProduct().getProductName());
        // Only a positive deal id shows the deal inventory message.
        if (response.getProduct().getDealId() > 0) {
            tvDealText.setVisibility(View.VISIBLE);
            tvDealText.setText(response.getProduct().getDealInventoryMessage());
        } else tvDealText.setVisibility(View.GONE);

        if (response.getProduct().isTopPicks()) {
            tv_top_seller.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.GONE);
        } else {
            tv_top_seller.setVisibility(View.GONE);
            view_divider.setVisibility(View.VISIBLE);
        }


        // For wine, the category path is built by appending "/ " plus each non-empty part in
        // order: type, varietal, country and region. For example, Wine, Red, Merlot, France and an
        // empty region give "Wine/ Red/ Merlot/ France". These getters must return non-null
        // strings, since each is compared with equalsIgnoreCase.
        String categoryAsName = "";

        if (!response.getCategory().equalsIgnoreCase("")) {
            categoryAsName = response.getCategory();
            if(!fromDb)
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_VIEWED_CAT_ID, response.getCategory());
        }
        if (!response.getType().equalsIgnoreCase("")) {
            if(!fromDb)
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_VIEWED_TYPE_ID, response.getType());
            // If category is empty but type is not, the path starts with "/ "; only the Wine
            // branch displays this path, and that branch needs a non-empty category.
            categoryAsName = categoryAsName + "/ " + response.getType();
        }
        if (!response.getVarietal().equalsIgnoreCase("")) {
            if(!fromDb)
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, BL_PD_VIEWED_VAR_ID, response.getVarietal());
            categoryAsName = categoryAsName + "/ " + response.getVarietal();
        }
        if (!response.getCountry().equalsIgnoreCase("")) {
            categoryAsName = categoryAsName + "/ " + response.getCountry();
        }
        if (!response.getRegion().equalsIgnoreCase("")) {
            categoryAsName = categoryAsName + "/ " + response.getRegion();
        }
        // Liquor and beer show only category and type, for example "Beer/ Lager". Wine shows the
        // full path, and any other category shows the category alone.
        if (response.getCategory().equalsIgnoreCase("Liquor") || response.getCategory().equalsIgnoreCase("Beer"))
            tvItemCategory.setText(response.getCategory() + "/ " + response.getType());
        else if (response.getCategory().equalsIgnoreCase("Wine"))
            tvItemCategory.setText(categoryAsName);
        else
            tvItemCategory.setText(response.getCategory());
        if (tvItemCategory.getText().toString().equalsIgnoreCase(""))
            tvItemCategory.setVisibility(View.GONE);
        else {
            // With IS_WINE_CLUB true, a non-empty category line is left at whatever visibility it
            // already had.
            if (!getIntent().getExtras().getBoolean(IS_WINE_CLUB)) {
                tvItemCategory.setVisibility(View.VISIBLE);
            }
        }
        tvItemSize.setText(response.getProduct().getSize());
        // Size is hidden when empty. The savings layout below reads this visibility and the
        // vintage visibility to pick a margin, so both must be set before the price block runs.
        if (TextUtils.isEmpty(tvItemSize.getText().toString()))
            tvItemSize.setVisibility(View.GONE);
        else tvItemSize.setVisibility(View.VISIBLE);

        tv_item_cost.setText(response.getProduct().getPriceDisplay());
        tv_sale_price.setText(response.getProduct().getOfferPriceDisplay());
        String pricetoSpeak = "";
        // A sale applies only when the offer price is positive and below the list price. In that
        // case the list price is struck through, the sale price is shown in the theme colour and
        // spoken, and the savings row appears. Otherwise the list price is shown plain and spoken,
        // and the sale views are hidden.
        if ((response.getProduct().getOfferPrice() > 0) && (response.getProduct().getOfferPrice() < response.getProduct().getPrice())) {
            tv_item_cost.setTextColor(getResources().getColor(R.color.striked_price));
            tv_item_cost.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            try {
                Utility.setTextViewTextColorToTheme(tv_sale_price);
            } catch (Exception e) {
                tv_sale_price.setTextColor(getResources().getColor(R.color.vivid_color));
            }

            pricetoSpeak = tv_sale_price.getText().toString();
            tv_sale_price.setVisibility(View.VISIBLE);
            price_ll.setVisibility(View.VISIBLE);
            savings_ll.setVisibility(View.VISIBLE);
            // The list-price block's top margin, in pixels, depends on how many of size and
            // vintage are shown: both gives 165, neither gives 85, and exactly one gives 125.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            if ((tvItemSize.getVisibility() == View.VISIBLE) && (tv_vintage.getVisibility() == View.VISIBLE)) {
                lp.setMargins(0, 165, 0, 0);
            } else if ((tvItemSize.getVisibility() != View.VISIBLE) && (tv_vintage.getVisibility() != View.VISIBLE)) {
                lp.setMargins(0, 85, 0, 0);
            } else
                lp.setMargins(0, 125, 0, 0);
            list_price_ll.setLayoutParams(lp);
            // Savings text is the display amount followed by the percentage; a display amount X
            // and 10 give "X (10%)".
            tv_savings.setText(response.getProduct().getSavePriceDisplay() + " (" + response.getProduct().getSavePercentage() + "%)");
            tv_retail_price_text.setVisibility(View.VISIBLE);
        } else {
            tv_item_cost.setTextColor(getResources().getColor(R.color.black));
            tv_item_cost.setPaintFlags(0);
            tv_sale_price.setVisibility(View.GONE);
            pricetoSpeak = tv_item_cost.getText().toString();
            price_ll.setVisibility(View.GONE);
            savings_ll.setVisibility(View.GONE);
            tv_retail_price_text.setVisibility(View.GONE);
        }
        // Content descriptions give screen readers the whole name, category, pairing, size and
        // price line in one pass. The spoken price is the sale price when one applies.
        pro_desc_ll.setContentDescription("Product Description " + response.getProductDescription());
        pro_name_size_ll.setContentDescription(response.getProduct().getProductName() + " " + tvItemCategory.getText().toString() + " " + tv_foodPair.getText().toString() + " " + tvItemSize.getText().toString() + " " + pricetoSpeak);
        tv_item_description.setText(response.getProductDescription());

        // For example, SKU "123" and UPC "456" give "SKU: 123 | UPC: 456", and UPC alone gives
        // "UPC: 456". When both are empty the line is hidden; it is never made visible again in
        // this method.
        String upcSku = "";
        if (!response.getProduct().getSKU().equalsIgnoreCase(""))
            upcSku = "SKU: " + response.getProduct().getSKU();
        if (!response.getProduct().getUPC().equalsIgnoreCase("")) {
            if (upcSku.equalsIgnoreCase(""))
                upcSku = "UPC: " + response.getProduct().getUPC();
            else
                upcSku = upcSku + " | " + "UPC: " + response.getProduct().getUPC();
        }

        if (!upcSku.equalsIgnoreCase(""))
            tv_upc_sku.setText(upcSku);
        else tv_upc_sku.setVisibility(View.GONE);
        ll_items_count.setVisibility(View.VISIBLE);
        // The button is reset to its enabled add state on every bind, because earlier binds may
        // have dimmed it and removed its listener.
        itemsInStock = response.getProduct().getInventory();
        btn_add_to_cart.setAlpha(1f);
        btn_add_to_cart.setText(R.string.add_to_cart);
        // With no stock the button is dimmed and stops taking clicks, and its label comes from the
        // ShowInStoreInsteadofOutofStock flag. The later in-cart check can still hide this button
        // and show the remove button.
        if (itemsInStock <= 0) {
            btn_add_to_cart.setAlpha(0.5f);
            btn_add_to_cart.setOnClickListener(null);
            if (AppConstants.ShowInStoreInsteadofOutofStock) btn_add_to_cart.setText("In-Store Only");
            else btn_add_to_cart.setText(R.string.no_stock_available);
            btn_remove_from_cart.setVisibility(View.GONE);
        } else btn_add_to_cart.setOnClickListener(this);

        // A deal product that is in stock but has no deal inventory left, with no retail bottle
        // limit and not unlimited, shows "already purchased" and takes no clicks.
        if (response.getProduct().getDealId() > 0) {
            if (itemsInStock > 0) {
                if ((response.getProduct().getDealInventory() <= 0) && (!response.getProduct().isBottleLimitAtRetail()) && (!response.getProduct().isUnLimited())) {
                    btn_add_to_cart.setText(R.string.already_purchased);
                    btn_add_to_cart.setAlpha(0.5f);
                    btn_add_to_cart.setOnClickListener(null);
                }
            }
        }
        // An in-cart count above zero replaces the add button with the remove button and shows the
        // count, so the dropdown acts as a quantity editor.
        if (response.getProduct().getInCart() > 0) {
            btn_add_to_cart.setVisibility(View.GONE);
            btnDropDown.setText("" + response.getProduct().getInCart());
            btn_remove_from_cart.setVisibility(View.VISIBLE);

        } else {
            btn_add_to_cart.setVisibility(View.VISIBLE);
            btn_remove_from_cart.setVisibility(View.GONE);
        }

        // The quantity dropdown stays usable when the button still offers add-to-cart or when the
        // item is already in the cart. For example, an out-of-stock item that is not in the cart
        // hides the dropdown and disables its layout.
        if (btn_add_to_cart.getText().toString().equalsIgnoreCase(getResources().getString(R.string.add_to_cart))) {
            layoutDrop.setOnClickListener(this);
            ll_items_count.setVisibility(View.VISIBLE);

        } else {
            if (btn_remove_from_cart.getVisibility() == View.VISIBLE) {
                layoutDrop.setOnClickListener(this);
                ll_items_count.setVisibility(View.VISIBLE);
            } else {
                layoutDrop.setOnClickListener(null);
                ll_items_count.setVisibility(View.GONE);
            }
        }
        // The small bar is set to 1 and tinted yellow when an average exists, with the number
        // beside it. With no average the bar is hidden and the text cleared. Tinting is applied
        // only on API 21 and above.
        float rating = response.getRatingAverage();

        tv_rating.setText("" + response.getRatingAverage());
        if (rating > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.yellow));
            rtbProductRating.setRating(1);
            rtbProductRating.setVisibility(View.VISIBLE);
            txt_reviews.setText("" + rating);
            rating_layout_mini.setContentDescription(txt_reviews.getText().toString() + " Rating");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.divider_bg_color));
            rtbProductRating.setVisibility(View.INVISIBLE);
            txt_reviews.setText("");
            rating_layout_mini.setContentDescription("");
        }
        // For example, 1 gives "1 review" and 0 or 2 give "0 reviews" and "2 reviews".
        if (response.getReviewTotalCount() == 1)
            tv_no_reviews.setText(response.getReviewTotalCount() + " review");
        else
            tv_no_reviews.setText(response.getReviewTotalCount() + " reviews");
        // A null or empty summary leaves every star bar showing the empty drawable.
        if ((response.getRatingSummary() == null) || (response.getRatingSummary().size() == 0)) {
            progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
        } else {
            // Summary entries 0 to 4 map to one to five stars, so a non-empty summary needs at
            // least five entries. A zero percentage shows the empty drawable; otherwise one star
            // is red and the others green.
            if (response.getRatingSummary().get(0).getPercentage() == 0)
                progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.red_progress));

            if (response.getRatingSummary().get(1).getPercentage() == 0)
                progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));

            if (response.getRatingSummary().get(2).getPercentage() == 0)
                progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));


            if (response.getRatingSummary().get(3).getPercentage() == 0)
                progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));

            if (response.getRatingSummary().get(4).getPercentage() == 0)
                progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));

            // Percentages are truncated to int progress; for example, 37.8 becomes 37.
            progress_one_star.setProgress((int) response.getRatingSummary().get(0).getPercentage());
            progress_two_star.setProgress((int) response.getRatingSummary().get(1).getPercentage());
            progress_three_star.setProgress((int) response.getRatingSummary().get(2).getPercentage());
            progress_four_star.setProgress((int) response.getRatingSummary().get(3).getPercentage());
            progress_five_star.setProgress((int) response.getRatingSummary().get(4).getPercentage());
        }
        // A user review with a rating switches the write-review link to the user's own rating
        // card.
        if ((response.getUserReview() != null) && (response.getUserReview().getReviewRating() != null)) {
            user_rating_layout.setVisibility(View.VISIBLE);

            tv_write_review.setVisibility(View.GONE);
            bindRatingGiven(response.getUserReview());
        } else {
            user_rating_layout.setVisibility(View.GONE);
            tv_write_review.setVisibility(View.VISIBLE);

        }
        // The first listed review is shown as a sample. "See all" appears only for a total of 2 or
        // more. With an empty or null list, this section keeps its previous state.
        if ((response.getProductReviewList() != null) && (response.getProductReviewList().size() != 0)) {
            other_rating_layout.setVisibility(View.VISIBLE);
            UserReviewModel model = response.getProductReviewList().get(0);
            bindOtherUserRating(model);
            if (response.getReviewTotalCount() < 2) {

                tv_see_all_reviews.setVisibility(View.GONE);
            } else
                tv_see_all_reviews.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the sample review row; the image loads only for a non-empty URL. getReviewRating must
     * be a parseable float string, or parseFloat throws.
     */
    private void bindOtherUserRating(UserReviewModel model) {
        if ((model.getUserImage() != null) && !model.getUserImage().equalsIgnoreCase("")) {
            Glide.with(ProductDetailActivity.this).load(model.getUserImage()).into(img_rated_user);
        }
        tv_rated_user_name.setText(model.getUserName());
        tv_rated_time.setText(model.getTimePeriod());
        tv_report.setPaintFlags(tv_report.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The rating string is parsed as a float; for example, "4" becomes 4.0 stars.
        rb_rating_given.setRating(Float.parseFloat(model.getReviewRating()));
        tv_rating_desc.setText(model.getReviewDescription());
        review_row.setContentDescription(model.getUserName() + " Product rated " + model.getTimePeriod() + " product rating is " + model.getReviewRating() + " " + model.getReviewDescription());
    }

    /**
     * Fills the user's own rating card. Empty fields fall back to "You" for the name and "N/A" for
     * the time, and a blank description is cleared to "".
     */
    private void bindRatingGiven(UserReviewModel userReview) {
        if ((userReview.getUserImage() != null) && !userReview.getUserImage().equalsIgnoreCase("")) {
            Glide.with(ProductDetailActivity.this).load(userReview.getUserImage()).into(img_user);
        }
        tv_user_name.setText(userReview.getUserName());
        tv_user_rated_time.setText(userReview.getTimePeriod());
        rb_user_rating_given.setRating(Float.parseFloat(userReview.getReviewRating()));
        tv_user_rating_desc.setText(userReview.getReviewDescription());
        if (tv_user_name.getText().toString().trim().isEmpty())
            tv_user_name.setText("You");
        if (tv_user_rating_desc.getText().toString().trim().isEmpty())
            tv_user_rating_desc.setText("");
        if (tv_user_rated_time.getText().toString().trim().isEmpty())
            tv_user_rated_time.setText("N/A");
        user_rating_layout.setContentDescription(userReview.getUserName() + " Product rated " + userReview.getTimePeriod() + " product rating is " + userReview.getReviewRating() + " " + userReview.getReviewDescription());
    }

    /**
     * Guard that limits the impression-library view event to one per activity instance, however
     * many detail replies arrive.
     */
    private boolean loggedProdcutView = false;

    /**
     * Sends one "View" event for the "ProductDetail" page with a single item describing the
     * current product. The keyword comes from the shared scan results, so a search started from
     * this screen clears it first.
     */
    private void logProductViewEvent() {

        if (loggedProdcutView) return;
        loggedProdcutView = true;
        SingleItemTrackRequest request = Utility.preSingleItemRequest(ProductDetailActivity.this);
        request.setPageName("ProductDetail");
        request.setControllerName("");
        request.setEventType("View");
        // Section source order: the "from_activity" extra if present, then "section_name", else an
        // empty string. The same rule is used in all four logging methods.
        if (getIntent().hasExtra("from_activity")) {
            request.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra("section_name")) {
            request.setSection(getIntent().getStringExtra(SECTION_NAME));
        } else {
            request.setSection("");
        }

        request.setEventName("ViewProduct");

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
        // In-deal is false only for a deal id of 0; any other id, including a negative one, counts
        // as in a deal. bindProductDetails uses a greater-than-zero test instead.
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
        List<Item> items = new ArrayList<>();
        items.add(item);
        content.setItems(items);
        request.setContent(content);
        request.setAppVersion(versionName);
        LibraryAPICallSingleton.getInstance(ProductDetailActivity.this).makeEventTracking(request);
    }

    /**
     * Required by SuccessDialogue.SuccessOkListner; pressing OK on the success dialogs changes
     * nothing here.
     */
    @Override
    public void onOkClicked(boolean isOk) {
    }

    /**
     * Single entry point for every observed reply. The arg cast depends on the observable's type,
     * so each observer must notify with the matching response class.
     */
    @Override
    public void update(Observable o, Object arg) {
        // Notifications may come from other threads, so all handling, including view changes, is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The branches are independent if statements, not else-if, so exactly the branch
                // for the notifying observable runs.
                if (o instanceof ReportAbuseObserver) {
                    ProductReportAbuseResponse response = (ProductReportAbuseResponse) arg;
                    Utility.showORHideDialog(false, "");
                    FragmentManager fm = getSupportFragmentManager();
                    // Create and show the dialog.
                    Bundle b = new Bundle();
                    b.putString("success_info", response.getSuccessMessage());
                    SuccessDialogue newFragment = new SuccessDialogue();
                    newFragment.setArguments(b);
                    newFragment.setCancelable(false);
                    newFragment.show(fm, "report_abuce_review");
                }
                // A fresh product detail is cached in Realm under its own pid for the next
                // opening, the details are shown, and the screen is rebound with fromDb false so
                // view analytics fire.
                if (o instanceof ProductDetailObserver) {
                    productResponse = (ProductResponseModel) arg;
                    RealmUitlity.saveProductDetailToRealm(productResponse, productResponse.getProduct().getPid());
                    pd_details_layout.setVisibility(View.VISIBLE);
                    btn_add_to_cart.setVisibility(View.VISIBLE);
                    Utility.fbEventProductDetail(ProductDetailActivity.this, productResponse.getProduct().getProductName(), productResponse.getProduct().getPrice());
                    bindProductDetails(productResponse, false);
                }
                // A favourite reply is applied only after a product is bound. The Realm copies are
                // updated first, then the in-memory flag and icon.
                if (o instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse response = (FavoriteProductUpdateResponse) arg;
                    if (productResponse != null && productResponse.getProduct() != null) {
                        RealmUitlity.updateFavouriteValueInProducts(pid, response.getFavoriteStatus());

                        // Only a change to favourite logs the Firebase "add_to_wishlist" event,
                        // with quantity 1 and value equal to the unit price.
                        if (response.getFavoriteStatus() == true) {
                            Bundle bnd = new Bundle(itemJeggings);
                            bnd.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                            Bundle params = new Bundle();

                            params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                            params.putDouble(FirebaseAnalytics.Param.VALUE, productResponse.getProduct().getPrice() * 1L);
                            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bnd});

                            mFirebaseAnalytics.logEvent("add_to_wishlist", params);


                        }
                        // Updating the model flag here means the next tap requests the opposite of
                        // this new state.
                        setFavouriteStatus(response.getFavoriteStatus());
                    }
                }

                // After a successful add, the remove button replaces the add button. The badge and
                // the cached home cart count take the count from the reply, and 0 hides the badge.
                if (o instanceof CartAddObserver) {
                        btn_add_to_cart.setVisibility(View.GONE);
                        btn_remove_from_cart.setVisibility(View.VISIBLE);
                        CartResponse response = (CartResponse) arg;
                        tvCartCount.setText("" + response.getCartItemCount());
                        if (response.getCartItemCount() == 0) {
                            tvCartCount.setVisibility(View.GONE);
                            imgCart.setContentDescription("Cart with 0 items");
                        } else {
                            if (InStoreOnly)
                                tvCartCount.setVisibility(View.GONE);
                            else
                                tvCartCount.setVisibility(View.VISIBLE);
                            imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
                        }
                        // Keeps the saved home response in step, so the badge seeded in onCreate
                        // on another screen shows this count.
                        RealmUitlity.updateCartCountValueInHome(response.getCartItemCount());

                    // Each add also requests an in-app review flow from the Play review API; only
                    // whether that request succeeded is logged.
                    com.google.android.play.core.review.ReviewManager manager = ReviewManagerFactory.create(ProductDetailActivity.this);
                    Task<ReviewInfo> request = manager.requestReviewFlow();
                    request.addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Log.e("morgan", "review success");
                            ReviewInfo reviewInfo = task.getResult();
                        } else {
                            Log.e("morgan", "review problem");
                            // There was some problem, continue regardless of the result.
                        }
                    });

                }
                // After a removal, the add button returns and the quantity resets to "1". The
                // dropdown becomes usable again even if the last bind had disabled it.
                if (o instanceof CartRemoveObserver) {
                        btn_add_to_cart.setVisibility(View.VISIBLE);
                        btn_remove_from_cart.setVisibility(View.GONE);
                        CartResponse response = (CartResponse) arg;
                        tvCartCount.setText("" + response.getCartItemCount());
                        if (response.getCartItemCount() == 0) {
                            tvCartCount.setVisibility(View.GONE);
                            imgCart.setContentDescription("Cart with 0 items");
                        } else {
                            if (InStoreOnly)
                                tvCartCount.setVisibility(View.GONE);
                            else
                                tvCartCount.setVisibility(View.VISIBLE);
                            imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
                        }

                        btnDropDown.setText("1");
                        layoutDrop.setOnClickListener(ProductDetailActivity.this);
                        ll_items_count.setVisibility(View.VISIBLE);
                        RealmUitlity.updateCartCountValueInHome(response.getCartItemCount());

                }
                // A non-empty success message is shown in a dialog, and the detail is requested
                // again so the reply rebinds the user's rating card through ProductDetailObserver.
                if (o instanceof RatingGivenObserver) {
                    ProductRatingResponse response = (ProductRatingResponse) arg;
                    if (!response.getSuccessMessage().isEmpty()) {
                        FragmentManager fm = getSupportFragmentManager();
                        // Create and show the dialog.
                        Bundle b = new Bundle();
                        b.putString("success_info", response.getSuccessMessage());
                        SuccessDialogue newFragment = new SuccessDialogue();
                        newFragment.setArguments(b);
                        newFragment.setCancelable(false);
                        newFragment.show(fm, "fragment_edit_ratng");
                        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);


                    }
                }
                // Runs after the branches above for every notification, so the progress dialog is
                // hidden whichever observer fired.
                Utility.showORHideDialog(false, "");
                // Error notifications get no handling beyond dismissing the progress dialog.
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
     * Updates the model flag and the icon. The tag and content description set in
     * bindProductDetails are not changed here.
     */
    private void setFavouriteStatus(boolean isFavourite) {
        productResponse.getProduct().setFavorite(isFavourite);
        if (isFavourite)
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
        else img_favour.setImageResource(R.drawable.favorites_icon);
    }

    Realm mRealm;

    /**
     * Removes observers again for paths that end the activity without finishActivity, then calls
     * Utility.destroyPlugins.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();

    }

    /**
     * Called by the rating dialog. The request takes the rating cast to int, so 4.5 is sent as 4,
     * while userReviewModel keeps "4.5". An existing rated review is updated by its id; otherwise
     * a new review is inserted.
     */
    @Override
    public void onRatingEntered(float rating, String review) {
        userReviewModel = new UserReviewModel();
        userReviewModel.setReviewDescription(review);
        userReviewModel.setReviewRating(String.valueOf(rating));
        ProductRateRequestModel requestModel = new ProductRateRequestModel();
        requestModel.setPID(pid);
        requestModel.setReviewRating((int) rating);
        requestModel.setReviewDescription(review);
        Utility.showORHideDialog(true, "");
        if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
            requestModel.setReviewID(productResponse.getUserReview().getReviewId());
            APICallSingleton.getInstance(activityContext).updateReviewByUser(activityContext, requestModel);
        } else APICallSingleton.getInstance(activityContext).insertReviewByUser(activityContext, requestModel);
    }

    /**
     * Confirm callback from the delete dialog. It sends a removal request with only the product id
     * set; the reply comes back through CartRemoveObserver. The remove-cart event is logged after
     * the request is sent.
     */
    @Override
    public void onDelete(boolean isOkClicked, int position) {
        Utility.showORHideDialog(true, "");
        CartDetailRequest request = new CartDetailRequest();
        request.setpId(pid);

        APICallSingleton.getInstance(activityContext).makeRemoveProductToCart(activityContext, request, productResponse.getProduct().getUPC());
        logRemoveCartEvents();
    }

    /**
     * Shows the quantity picker below the dropdown. The list holds 1 up to the lesser of inventory
     * and 20. For example, inventory 5 gives "1" to "5". Inventory 0 or above 20 gives "1" to "20"
     * followed by "More". Any exception while building it is only printed.
     */
    private void initiatePopupWindow(Button sale_button) {
        try {
            //We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) ProductDetailActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.product_count_popup_window, (ViewGroup) findViewById(R.id.popup_element));
            // create a 320px width and 570px height PopupWindow
            pw = new PopupWindow(layout, 320, 570, true);
            // display the popup below the button
            Rect location = Utility.locateView(sale_button);
            // Placed at the button's screen rectangle from Utility.locateView, using its left edge
            // and bottom.
            pw.showAtLocation(sale_button, Gravity.LEFT | Gravity.TOP, location.left, location.bottom);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            // The popup is given a background drawable and made outside-touchable, so touches
            // outside it can dismiss it.
            pw.setBackgroundDrawable(new BitmapDrawable());
            List<String> itemsCount = new ArrayList<>();
            // A negative inventory falls into neither special case: it lists "1" to "20" with no
            // "More" entry.
            int itemsCntInStr = productResponse.getProduct().getInventory();
            int itemLimt = 20;
            if ((itemsCntInStr > 0) && (itemsCntInStr <= 20)) {
                itemLimt = itemsCntInStr;
            }
            for (int i = 0; i < itemLimt; i++)
                itemsCount.add("" + (i + 1));
            if((itemsCntInStr == 0) || (itemsCntInStr > 20))
                itemsCount.add("More");
            // This activity is passed as the adapter's listener, along with the popup and the
            // button whose label shows the choice.
            ProductDetailCountAdapter adapter = new ProductDetailCountAdapter(itemsCount, pw, sale_button, this);
            RecyclerView recyclerView = layout.findViewById(R.id.my_recycler_view);
            Utility.setAppFont((LinearLayout) layout.findViewById(R.id.popup_element));
            recyclerView.setLayoutManager(new LinearLayoutManager(ProductDetailActivity.this));
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the chosen quantity and closes the popup. Only when the item is already in the cart
     * (remove button visible) is the new quantity sent at once; otherwise the label waits for the
     * add-to-cart click.
     */
    @Override
    public void onCountSelected(String productCount) {
        Log.e("morgan", "selected count:" + productCount);
        btnDropDown.setText(productCount);
        pw.dismiss();
        int countNeeded = Integer.parseInt(productCount);
        if (btn_remove_from_cart.getVisibility() == View.VISIBLE) {
            // With inventory 4 and 6 chosen, the cancellable dialog reads "Total available
            // quantity is 4" and the label reverts to the in-cart count.
            if (productResponse.getProduct().getInventory() < countNeeded) {
                FragmentManager fm = getSupportFragmentManager();
                // Create and show the dialog.
                Bundle b = new Bundle();
                b.putString("success_info", "Total available quantity is " + productResponse.getProduct().getInventory());
                SuccessDialogue newFragment = new SuccessDialogue();
                newFragment.setArguments(b);
                newFragment.setCancelable(true);
                newFragment.show(fm, "report_abuce_review");
                btnDropDown.setText("" + productResponse.getProduct().getInCart());
            } else {
                Utility.showORHideDialog(true, "");
                CartDetailRequest request = new CartDetailRequest();
                request.setQuantity(btnDropDown.getText().toString());
                request.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                request.setDealId(productResponse.getProduct().getDealId());
                request.setpId(pid);
                // The in-memory in-cart count is updated before the reply, so a later bind or a
                // stock reversion uses the new quantity.
                productResponse.getProduct().setInCart(Integer.parseInt(btnDropDown.getText().toString().trim()));
                logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()), "CartQuantityUpdate", "Dropdown");
                APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, request, productResponse.getProduct().getUPC());

            }
        }
    }



    /**
     * Sends a "RemoveCart" click event with the current product's fields; it is called from
     * onDelete after the removal request is sent.
     */
    private void logRemoveCartEvents() {
        SingleItemTrackRequest request = Utility.preSingleItemRequest(ProductDetailActivity.this);
        request.setPageName("ProductDetail");
        request.setControllerName("RemoveCart");
        request.setControlType("Button");
        if (getIntent().hasExtra("from_activity")) {
            request.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra("section_name")) {
            request.setSection(getIntent().getStringExtra(SECTION_NAME));
        } else {
            request.setSection("");
        }

        request.setEventType("Click");

        request.setEventName("RemoveCart");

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
        List<Item> items = new ArrayList<>();
        items.add(item);
        content.setItems(items);


        request.setContent(content);
        request.setAppVersion(versionName);
        LibraryAPICallSingleton.getInstance(ProductDetailActivity.this).makeEventTracking(request);
    }

    /**
     * Shared by the add button, which passes "AddToCart" and "Button", and the quantity update,
     * which passes "CartQuantityUpdate" and "Dropdown". The controller name also becomes the event
     * name.
     */
    private void logAddCartEvent(int itemsCount, String controllerName, String controlType) {
        SingleItemTrackRequest request = Utility.preSingleItemRequest(ProductDetailActivity.this);
        request.setPageName("ProductDetail");
        request.setControllerName(controllerName);
        request.setControlType(controlType);
        if (getIntent().hasExtra("from_activity")) {
            request.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra("section_name")) {
            request.setSection(getIntent().getStringExtra(SECTION_NAME));
        } else {
            request.setSection("");
        }

        request.setEventType("Click");

        request.setEventName(controllerName);

        Item item = new Item();
        item.setItemID(productResponse.getProduct().getPid());
        item.setItemProductId(productResponse.getProduct().getProductId());
        item.setItemSKU(productResponse.getProduct().getSKU());
        item.setItemName(productResponse.getProduct().getProductName());
        item.setItemCategory(productResponse.getCategory());
        item.setItemPrice(productResponse.getProduct().getPrice());
        // Only this helper records the item count, and it also sets the content value below.
        item.setItemCount(itemsCount);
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
        List<Item> items = new ArrayList<>();
        items.add(item);
        content.setItems(items);
        // The value is count times unit price as a string; for example, 2 at 9.5 gives "19.0".
        content.setValue("" + itemsCount * productResponse.getProduct().getPrice());


        request.setContent(content);
        request.setAppVersion(versionName);
        LibraryAPICallSingleton.getInstance(ProductDetailActivity.this).makeEventTracking(request);
    }

    /**
     * Favourite event whose name and controller follow isAdding: "AddToFavorite" or
     * "RemoveFavorite". onClick calls it before the favourite request, with the state being
     * requested.
     */
    private void logFavuoriteEvent(boolean isAdding) {
        SingleItemTrackRequest request = Utility.preSingleItemRequest(ProductDetailActivity.this);
        request.setPageName("ProductDetail");
        request.setControlType("Image");
        if (getIntent().hasExtra("from_activity")) {
            request.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra("section_name")) {
            request.setSection(getIntent().getStringExtra(SECTION_NAME));
        } else {
            request.setSection("");
        }

        request.setEventType("Click");
        if (isAdding) {
            request.setEventName("AddToFavorite");
            request.setControllerName("AddToFavorite");
        } else {
            request.setEventName("RemoveFavorite");
            request.setControllerName("RemoveFavorite");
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
        List<Item> items = new ArrayList<>();
        items.add(item);
        content.setItems(items);


        request.setContent(content);
        request.setAppVersion(versionName);
        LibraryAPICallSingleton.getInstance(ProductDetailActivity.this).makeEventTracking(request);
    }

}
