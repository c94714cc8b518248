/*
 * Shows one product's detail screen and lets the user add it to the cart or remove it, change the
 * quantity, toggle it as a favourite, rate it and report a review. onCreate binds the views and
 * registers this activity on the shared observer singletons. It then paints any cached product
 * from Realm and requests fresh detail from the API. Each API result arrives later through update,
 * which either rebinds the whole screen via bindProductDetails or adjusts cart, favourite and
 * rating state. productResponse is the state nearly every handler reads, so those handlers assume
 * a product has already been bound.
 */
package com.galnevel.frontier.Product;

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
import androidx.fragment.app.DialogFragment;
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
import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Address.DialogueDeleteAddress;
import com.galnevel.frontier.Home.HomeActivity;
import com.galnevel.frontier.Observers.CartAddObserver;
import com.galnevel.frontier.Observers.CartRemoveObserver;
import com.galnevel.frontier.Observers.ErrorObserver;
import com.galnevel.frontier.Observers.FavoriteProductUpdateObserver;
import com.galnevel.frontier.Observers.LoginObserver;
import com.galnevel.frontier.Observers.ProductDetailObserver;
import com.galnevel.frontier.Observers.RatingGivenObserver;
import com.galnevel.frontier.Observers.ReportAbuseObserver;
import com.galnevel.frontier.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.frontier.Pojo.Request.Product.ProductRateRequestModel;
import com.galnevel.frontier.Pojo.Response.Cart.CartResponse;
import com.galnevel.frontier.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.frontier.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.frontier.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.frontier.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.frontier.Pojo.Response.Product.UserReviewModel;
import com.galnevel.frontier.Search.SearchResultActivity;
import com.galnevel.frontier.ShoppingCart.ShoppingCartActivity;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.frontier.Utility.SignInAskActivity;
import com.galnevel.frontier.Utility.SuccessDialogue;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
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
 * Implements several callback interfaces so that dialogs, the quantity popup adapter and the
 * observer singletons can all report back to this one instance. Most observers are added in
 * onCreate and removed in finishActivity or onDestroy. ReportAbuseObserver instead follows
 * onResume and onStop.
 */
public class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener, SuccessDialogue.SuccessOkListner, ProdutCountInterface, Observer, ProductRatingDialogueFragment.ProductRatingListner, DialogueDeleteAddress.DeleteListner, ProdcutDetailCountListner {
    Context activityContext;
    @BindView(R.id.btn_subscribe)
    Button btn_subscribe;

    /**
     * Product id read from the PRODUCT_ID extra. It keys the Realm cache, every detail, cart,
     * favourite and rating request, and the check in update that ignores detail responses for
     * other products.
     */
    private int pid;

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.img_ar)
    ImageView imgAr;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.img_product)
    ImageView img_product;
    @BindView(R.id.img_product_dup)
    ImageView img_product_dup;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    @BindView(R.id.tv_item_category)
    TextView tvItemCategory;
    @BindView(R.id.tv_deal_text)
    TextView tvDealText;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.tv_no_reviews)
    TextView tv_no_reviews;
    @BindView(R.id.txt_reviews)
    TextView txt_reviews;
    @BindView(R.id.tv_user_rated_time)
    TextView tv_user_rated_time;
    @BindView(R.id.layout_drop)
    LinearLayout layoutDrop;
    @BindView(R.id.btn_drop_down)
    Button btnDropDown;
    @BindView(R.id.btn_add_to_cart)
    Button btn_add_to_cart;
    @BindView(R.id.btn_remove_from_cart)
    Button btn_remove_from_cart;
    @BindView(R.id.tv_item_cost)
    TextView tv_item_cost;
    @BindView(R.id.tv_item_size)
    TextView tvItemSize;
    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;
    @BindView(R.id.tv_abc_deal_text)
    TextView tv_abc_deal_text;
    @BindView(R.id.tv_item_description)
    TextView tv_item_description;
    @BindView(R.id.noProductText)
    TextView tv_no_product_text;
    @BindView(R.id.tv_write_review)
    TextView tv_write_review;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.user_rating_layout)
    LinearLayout user_rating_layout;
    @BindView(R.id.rb_user_rating_given)
    RatingBar rb_user_rating_given;
    @BindView(R.id.img_user)
    ImageView img_user;
    @BindView(R.id.img_edit_rating)
    ImageView img_edit_rating;
    @BindView(R.id.tv_user_rating_desc)
    TextView tv_user_rating_desc;
    @BindView(R.id.rating_layout_mini)
    LinearLayout rating_layout_mini;

    @BindView(R.id.rtbProductRating)
    RatingBar rtbProductRating;


    @BindView(R.id.img_nav_back)
    ImageView btn_back;
    @BindView(R.id.img_search)
    ImageView btn_cart;
    @BindView(R.id.tv_toolbar_title)
    TextView title;
    @BindView(R.id.pd_details_layout)
    LinearLayout pd_details_layout;
    @BindView(com.facebook.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.img_favour)
    ImageView img_favour;
    @BindView(R.id.ll_add_cart)
    LinearLayout ll_add_cart;
    @BindView(R.id.ll_reviews)
    LinearLayout llReviews;
    @BindView(R.id.tv_see_all_reviews)
    TextView tv_see_all_reviews;
    @BindView(R.id.progress_one_star)
    ProgressBar progress_one_star;
    @BindView(R.id.progress_two_star)
    ProgressBar progress_two_star;
    @BindView(R.id.progress_three_star)
    ProgressBar progress_three_star;
    @BindView(R.id.progress_four_star)
    ProgressBar progress_four_star;
    @BindView(R.id.progress_five_star)
    ProgressBar progress_five_star;
    @BindView(R.id.review_row)
    RelativeLayout review_row;
    @BindView(R.id.img_rated_user)
    ImageView img_rated_user;
    @BindView(R.id.tv_rated_user_name)
    TextView tv_rated_user_name;
    @BindView(R.id.tv_rated_time)
    TextView tv_rated_time;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.rb_rating_given)
    RatingBar rb_rating_given;
    @BindView(R.id.tv_rating_desc)
    TextView tv_rating_desc;
    @BindView(R.id.other_rating_layout)
    LinearLayout other_rating_layout;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.tv_top_seller)
    TextView tv_top_seller;
    @BindView(R.id.tv_savings)
    TextView tv_savings;
    @BindView(R.id.tv_foodPair)
    TextView tv_foodPair;
    @BindView(R.id.tv_upc_sku)
    TextView tv_upc_sku;

    /**
     * Quantity popup created in initiatePopupWindow. onCountSelected and onSpinnerClicked both
     * call dismiss on it, so they rely on the popup having been shown first.
     */
    private PopupWindow pw;

    @BindView(R.id.price_ll)
    LinearLayout price_ll;
    @BindView(R.id.savings_ll)
    LinearLayout savings_ll;
    @BindView(R.id.ll_items_count)
    LinearLayout ll_items_count;
    @BindView(R.id.tv_vintage)
    TextView tv_vintage;
    @BindView(R.id.tv_retail_price_text)
    TextView tv_retail_price_text;

    @BindView(R.id.list_price_ll)
    LinearLayout list_price_ll;

    @BindView(R.id.pro_desc_ll)
    LinearLayout pro_desc_ll;

    @BindView(R.id.pro_name_size_ll)
    LinearLayout pro_name_size_ll;

    @BindView(R.id.total_ratings_layout)
    LinearLayout totalRatingsLayout;

    @BindView(R.id.tv_review_given_text)
    TextView tv_review_given_text;

    @BindView(R.id.tv_shop_eligible_offer)
    TextView tv_shop_eligible_offer;

    /**
     * Stock count copied from the product in bindProductDetails. It decides whether the add button
     * stays active or is dimmed with its click listener removed.
     */
    int itemsInStock = 0;
    UserReviewModel userReviewModel = new UserReviewModel();

    /**
     * Latest product detail, either loaded from Realm in onCreate or delivered by
     * ProductDetailObserver. Most click handlers and all the logging helpers dereference it
     * without a null check, so they can run only after a product has been bound.
     */
    ProductResponseModel productResponse;
    /**
     * Deal label passed to the search screen by the eligible-offer link. bindProductDetails sets
     * it from one deal title, or from both joined with a slash.
     */
    String dealTitle;
    Realm mRealm;
    private ProdcutDetailCountListner prodcutDetailCountListner;

    //Google analytics
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Firebase item bundle that bindProductDetails fills with SKU, name and category. The
     * add_to_cart and add_to_wishlist events copy it into a new Bundle before adding a quantity,
     * so those events leave this template unchanged.
     */
    Bundle itemJeggings = new Bundle();


    /**
     * Set once the custom view event has been sent, so that later rebinds of this activity
     * instance report no second view. Rebinds happen, for example, after a rating refresh.
     */
    private boolean loggedProdcutView = false;

    /**
     * Sets a fixed package name on the custom tab intent before launching, so the URL is directed
     * to that one browser package rather than to whatever handler the system would pick.
     */
    public static void openCustomTab(final Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        final String packageName = "com.android.chrome";
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    /**
     * The order of steps matters. ButterKnife.bind must run after setContentView and before any
     * bound view is touched. Observers are registered before the detail request is sent, so its
     * response cannot arrive before this activity is listening. The cached copy is bound with
     * loadFromRealm true, which paints the screen without sending view analytics; the network
     * response later rebinds it with false.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        ButterKnife.bind(this);
        // Orientation is locked to portrait only on releases before Android O. Newer releases keep
        // whatever orientation the manifest or system allows.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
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
        Bundle extras = getIntent().getExtras();

        // getExtras() must be non-null here. A missing PRODUCT_ID key gives 0 from getInt, and 0
        // then drives the cache lookup and the detail request.
        pid = extras.getInt(PRODUCT_ID);
        Log.d("ProductDetailActivity", "onCreate: " + pid + "  " + extras.getString("image"));
        // The optional image extra is loaded into the duplicate image view as a placeholder while
        // the full detail loads. The Glide listener in bindProductDetails hides that view once the
        // real image is ready.
        if (extras.containsKey("image")) {
            Glide.with(this)
                    .load(extras.getString("image")).into(img_product_dup);
        }
        // diff is the last child's bottom minus the visible bottom edge, so the listener reacts
        // within 10 pixels of the end. For example, bottom 2000, height 800 and scrollY 1195 give
        // diff 5. It records the product name as the review-section property only when a bound
        // product has at least one review, and does so again on every scroll event while near the
        // end.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                if (diff <= 10) {
                    if (productResponse != null) {
                        if (productResponse.getReviewTotalCount() > 0) {
                            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_REVIEW_ID, productResponse.getProduct().getProductName());
                        }
                    }
                }
            }

        });
        // Registration happens before any request below is sent, so responses to those requests
        // reach update.
        addObservers();
        Utility.customDialogConfig(activityContext);
        // The cart badge starts from the cart count saved with the home response. A count of 0
        // hides the badge, and in-store-only mode hides it even when the count is non-zero. The
        // content description repeats the count for accessibility, e.g. "Cart with 3 items".
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                tvCartCount.setText("" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
                imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
            } else {
                tvCartCount.setVisibility(View.GONE);
                imgCart.setContentDescription("Cart with 0 items");
            }
        }
        // Any exception from the theme colouring is caught and ignored. The buttons then keep the
        // colours set in the layout.
        try {
            Utility.setBtnBackroundColorToTheme(btn_add_to_cart);
            Utility.setBtnBackroundColorToTheme(btn_remove_from_cart);
            Utility.setBtnBackroundColorToTheme(tv_top_seller);
        } catch (Exception e) {

        }
        // Runs after the root-wide semi-bold font set above, so these per-view fonts are the ones
        // that remain.
        initFontToViews();

        Utility.addBlueconicScreenName(this, AppConstants.BL_PRODUCT_CLICK);
        mRealm = Realm.getDefaultInstance();
        // A cached detail for this pid is painted at once, and the loading dialog is shown only
        // when nothing is cached. In both cases the fresh request further down still follows.
        productResponse = RealmUitlity.getSavedProductDetailFromRealm(pid);
        if (productResponse != null && productResponse.getProduct() != null) {
            pd_details_layout.setVisibility(View.VISIBLE);
            btn_add_to_cart.setVisibility(View.VISIBLE);
            Log.e("morgan", "pNmae:" + productResponse.getProduct().getProductName());
            bindProductDetails(productResponse, true);
        } else {
            Utility.showORHideDialog(true, "");
        }
        layoutDrop.setOnClickListener(this);
        // The response comes back through ProductDetailObserver in update, which saves it to Realm
        // and rebinds the screen with loadFromRealm false.
        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);
        ll_add_cart.setVisibility(View.VISIBLE);
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_PD_DETAIL_ID);
        // This runs after ll_add_cart was made visible above, so in-store-only mode always ends
        // with every cart entry point hidden.
        if (AppConstants.InStoreOnly) {
            imgCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
            ll_add_cart.setVisibility(View.GONE);
        }

        // Opens search results filtered to this product's deal discount group, passing group id 0,
        // the group id and dealTitle, and clearing the stored scan keyword first. It reads
        // productResponse directly. bindProductDetails makes the link visible only when the group
        // id is non-empty.
        tv_shop_eligible_offer.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("group_id", 0);
            bundle.putString("deal_discount_name", dealTitle);
            bundle.putString("deal_discount_id", productResponse.getProduct().getDealDiscountGroupId());
            AppConstants.SCAN_RESULTS = "";
            Utility.gotoActivity(activityContext, SearchResultActivity.class, false, bundle);

        });
    }

    /**
     * Overrides the semi-bold font that onCreate applies to the whole root with regular or
     * semi-bold faces for particular text views. It has to run after that root-wide call, or the
     * root call would overwrite these fonts.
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
     * Registers on the long-lived observer singletons. Each registration is matched in
     * deleteObservers, which finishActivity and onDestroy both call, so the singletons stop
     * notifying this activity once it closes.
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
     * java.util.Observable.deleteObserver has no effect for an observer that is not registered, so
     * running this from both finishActivity and onDestroy does no harm.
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
     * Copies category, type, varietal, name, brand, region, country, UPC, size, price text and
     * product id into the cart properties through Utility. It needs a bound productResponse with a
     * product.
     */
    private void addAllBlueconicCartEvetns() {
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_CART_CAT, productResponse.getCategory());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_CART_TYPE_ID, productResponse.getType());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_CART_VAR_ID, productResponse.getVarietal());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_CART_NAME, productResponse.getProduct().getProductName());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_CART_BRAND, productResponse.getProduct().getBrand());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_CART_REGION, productResponse.getRegion());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_CART_COUNTRY, productResponse.getCountry());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_CART_UPC, productResponse.getProduct().getUPC());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_CART_SIZE, productResponse.getProduct().getSize());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_CART_PRICE, productResponse.getProduct().getPriceDisplay());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_CART_PD_ID, productResponse.getProduct().getProductId() + "");
    }

    /**
     * Sends the same fields as the cart variant, but under the favourite keys. onClick calls it
     * only when the tap turns the favourite on.
     */
    private void addAllBlueconicFavouriteEvetns() {
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_FAVOURITE_CAT, productResponse.getCategory());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_FAVOURITE_TYPE_ID, productResponse.getType());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_FAVOURITE_VAR_ID, productResponse.getVarietal());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_FAVOURITE_NAME, productResponse.getProduct().getProductName());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_FAVOURITE_BRAND, productResponse.getProduct().getBrand());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_FAVOURITE_REGION, productResponse.getRegion());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_FAVOURITE_COUNTRY, productResponse.getCountry());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_FAVOURITE_UPC, productResponse.getProduct().getUPC());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_FAVOURITE_SIZE, productResponse.getProduct().getSize());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_FAVOURITE_PRICE, productResponse.getProduct().getPriceDisplay());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_FAVOURITE_PD_ID, productResponse.getProduct().getProductId() + "");
    }

    /**
     * Report-abuse results are listened for only between onResume and onStop. The other observers
     * stay registered until the activity finishes or is destroyed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ReportAbuseObserver.getSharedInstance().deleteObserver(ProductDetailActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReportAbuseObserver.getSharedInstance().addObserver(ProductDetailActivity.this);
    }

    /**
     * Dispatches by view id. Apart from back, cart and the quantity popup, every branch reads
     * productResponse, so these actions assume a product is bound. Most branches only show the
     * loading dialog and send a request; the visible change arrives later in update.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_see_all_reviews: {
                // Passes pid, UPC and name so that the reviews screen can load and title the full
                // list of reviews.
                Bundle bundle = new Bundle();
                bundle.putInt(PRODUCT_ID, pid);
                bundle.putString(UPC,productResponse.getProduct().getUPC());
                bundle.putString(PRODUCT_NAME,productResponse.getProduct().getProductName());

                Utility.gotoActivity(this, ProductReviewsActivity.class, false, bundle);
                break;
            }
            // Reports the first entry of productReviewList, which is the same review
            // bindOtherUserRating previews. The report link sits in other_rating_layout, which is
            // shown only when that list is non-empty. A user who is not logged in gets a toast
            // here instead of the login screen.
            case R.id.tv_report:
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    FragmentManager fm = getSupportFragmentManager();
                    Fragment prev = fm.findFragmentByTag("fragment_edit_name");
                    if (prev != null) {
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.remove(prev).commit();
                    }
                    Bundle fragmentBundle = new Bundle();
                    fragmentBundle.putInt(PRODUCT_ID, productResponse.getProduct().getPid());
                    fragmentBundle.putString(UPC, productResponse.getProduct().getUPC());
                    fragmentBundle.putString(REVIEW_MSG, productResponse.getProductReviewList().get(0).getReviewTitle());
                    fragmentBundle.putString(REVIEW_DESC, productResponse.getProductReviewList().get(0).getReviewDescription());
                    fragmentBundle.putString(RATING, productResponse.getProductReviewList().get(0).getReviewRating());
                    fragmentBundle.putString(PRODUCT_NAME,productResponse.getProduct().getProductName());

                    fragmentBundle.putString(REVIEW_ID, productResponse.getProductReviewList().get(0).getReviewId());
                    DialogFragment dialog = new ProductReportDialogueFragment();
                    dialog.setArguments(fragmentBundle);
                    dialog.show(fm, "fragment_edit_ratng");
                } else {
                    Utility.showToast("Please login report", this);
                }
                break;
            // The write link and the edit icon both open the rating dialog. When the user already
            // has a rated review, its description and rating go into the arguments so the dialog
            // can prefill them; otherwise the arguments are empty. A logged-out user is sent to
            // the sign-in screen instead. The entered rating returns through onRatingEntered.
            case R.id.tv_write_review:
            case R.id.img_edit_rating:
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    FragmentManager fm = getSupportFragmentManager();
                    Fragment prev = fm.findFragmentByTag("fragment_edit_name");
                    if (prev != null) {
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.remove(prev).commit();
                    }
                    DialogFragment dialog;
                    Bundle fragmentBundle = new Bundle();
                    if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
                        fragmentBundle.putString(RATING_DESC, productResponse.getUserReview().getReviewDescription());
                        fragmentBundle.putString(RATING_GIVEN, productResponse.getUserReview().getReviewRating());
                    }
                    dialog = new ProductRatingDialogueFragment();
                    dialog.setArguments(fragmentBundle);
                    dialog.show(fm, "fragment_edit_ratng");
                } else {
                    goToLogin();
                }
                break;
            // Opens the AR link in a custom tab tinted with the theme colour, but only if URLUtil
            // accepts the URL. Links it rejects are only logged.
            case R.id.img_ar:
                if (URLUtil.isValidUrl(productResponse.getProduct().getWebARLink())) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(false);

                    builder.setToolbarColor(Color.parseColor(AppConstants.themeColor));
                    openCustomTab(this, builder.build(), Uri.parse(productResponse.getProduct().getWebARLink()));
                } else {
                    Log.e("morgan", "invalid url:" + productResponse.getProduct().getWebARLink());
                }

                break;
            // A quantity above stock is refused with an info dialog; for example, inventory 2 with
            // 3 selected shows "Total available quantity is 2". Otherwise, when the label is the
            // plain add text, a Firebase add_to_cart event is logged with value quantity × price,
            // e.g. 3 × 4.5 gives 13.5. Then the add request is sent with the selected quantity,
            // cart id, deal id and pid.
            case R.id.btn_add_to_cart:
                String cartButtonText = btn_add_to_cart.getText().toString();
                int selectedQuantity = Integer.parseInt(btnDropDown.getText().toString());
                if (productResponse.getProduct().getInventory() < selectedQuantity) {
                    FragmentManager successfm = getSupportFragmentManager();
                    DialogFragment successdialogfragment;
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("success_info", "Total available quantity is " + productResponse.getProduct().getInventory());
                    successdialogfragment = new SuccessDialogue();
                    successdialogfragment.setArguments(bundle2);
                    successdialogfragment.setCancelable(false);
                    successdialogfragment.show(successfm, "report_abuce_review");
                } else {
                    if (cartButtonText.equalsIgnoreCase(getString(R.string.add_to_cart))) {
                        int quantity = Integer.parseInt(btnDropDown.getText().toString());
                        Bundle items = new Bundle(itemJeggings);
                        items.putLong("quantity", quantity);
                        Bundle bundle = new Bundle();
                        bundle.putString("currency", "USD");
                        bundle.putDouble("value", (double) quantity * productResponse.getProduct().getPrice());
                        bundle.putParcelableArray("items", new Parcelable[]{items});
                        mFirebaseAnalytics.logEvent("add_to_cart", bundle);
                    }
                    Utility.showORHideDialog(true, "");
                    CartDetailRequest cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setQuantity(btnDropDown.getText().toString());
                    // The cart id comes from the saved home response, so that response and its
                    // customer info must exist whenever an add is possible.
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    addAllBlueconicCartEvetns();
                    cartDetailRequest.setDealId(productResponse.getProduct().getDealId());
                    cartDetailRequest.setpId(pid);
                    Utility.fbEventAddCart(this, productResponse.getProduct().getProductName(), productResponse.getProduct().getPrice());
                    logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()), "AddToCart", "Button");
                    APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());
                    Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_Add_CART, productResponse.getProduct().getProductName());
                }
                break;
            // Removing goes through a confirmation dialog first. The confirmation reaches
            // onDelete, which sends the remove request.
            case R.id.btn_remove_from_cart:
                Utility.addBlueconicScreenName(this, AppConstants.BL_DELETE_CART);
                showDeleteDialogue();
                break;
            case R.id.tv_cart_count:
            case R.id.img_cart:
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
                break;
            case R.id.img_nav_back:
                finishActivity();
                break;
            // img_search is the view bound to btn_cart. Tapping it only shows a short toast.
            case R.id.img_search:
                Toast.makeText(this, "cart", Toast.LENGTH_SHORT).show();
                break;

            // Opens the quantity list anchored just below the drop-down button.
            case R.id.layout_drop:
                initiatePopupWindow(btnDropDown);
                break;

            // The requested state is the inverse of the current flag. The heart icon changes only
            // when FavoriteProductUpdateObserver reports the server's status in update, so a
            // failed request leaves the icon as it was.
            case R.id.img_favour:
                Utility.showORHideDialog(true, "");
                logFavuoriteEvent(!productResponse.getProduct().isFavorite());
                if (!productResponse.getProduct().isFavorite()) {
                    addAllBlueconicFavouriteEvetns();
                }
                APICallSingleton.getInstance(activityContext).makeFavoriteUpdateRequest(activityContext, pid, !productResponse.getProduct().isFavorite());
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_Add_FAVOURITE, productResponse.getProduct().getProductName());
                break;
        }
    }

    /**
     * super finishes the activity. finishActivity then removes the observers and, depending on the
     * launch extras, may also start the home or cart screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * Routes away according to how the screen was launched: from_splash goes to home,
     * add_on_products goes back to the cart, and any other launch simply finishes. Observers are
     * removed first, so a late response cannot rebind a closing screen. getExtras() must be
     * non-null here.
     */
    private void finishActivity() {
        deleteObservers();
        if (getIntent().getExtras().getBoolean("from_splash", false)) {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        } else if (getIntent().getExtras().getBoolean("add_on_products", false)) {
            Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
        } else {
            finish();
        }
    }

    /**
     * Called by the popup and only closes it, so a popup must already be open.
     */
    @Override
    public void onSpinnerClicked(String item) {
        pw.dismiss();
    }

    private void goToLogin() {
        Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
    }

    /**
     * Shows the shared confirmation dialog with the remove-from-cart text and the active cart
     * icon. onDelete is this activity's implementation of that dialog's DeleteListner.
     */
    private void showDeleteDialogue() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(prev).commit();
        }
        DialogFragment dialog;
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putString("delete_content", getString(R.string.wnat_remove_from_cart));
        fragmentBundle.putInt("image_drawable", R.drawable.cart_icon_active);
        dialog = new DialogueDeleteAddress();
        dialog.setArguments(fragmentBundle);
        dialog.show(fm, "fragment_edit_ratng");
    }

    /**
     * Fills every product section from one response and recomputes the button states, so it can be
     * called again after each refresh. loadFromRealm true, used for the cached copy, suppresses
     * the viewed-product properties, the category ids and the custom view event; the Firebase
     * view_item event is sent on every call. In the cart section the order matters: stock is
     * checked first, then the deal sold-out case, then the in-cart case. Picker enabling reads the
     * label and visibility those steps leave behind.
     */
    private void bindProductDetails(final ProductResponseModel productResponse, boolean loadFromRealm) {
        // The quantity shows the amount already in the cart, or 1 when there is none.
        if (productResponse.getProduct().getInCart() == 0) {
            btnDropDown.setText("1");
        } else {
            btnDropDown.setText("" + productResponse.getProduct().getInCart());
        }
        if (!TextUtils.isEmpty(productResponse.getProduct().getFoodPairing())) {
            tv_foodPair.setText(productResponse.getProduct().getFoodPairing());
            Utility.setFont(activityContext, tv_foodPair, null, AppConstants.AppFont_BoldItalic);
            tv_foodPair.setVisibility(View.VISIBLE);
        } else {
            tv_foodPair.setVisibility(View.GONE);

        }
        if (TextUtils.isEmpty(productResponse.getProduct().getVintage())) {
            tv_vintage.setVisibility(View.GONE);
        } else {
            tv_vintage.setVisibility(View.VISIBLE);
            tv_vintage.setText("Vintage: " + productResponse.getProduct().getVintage());
        }

        // The tag and content description mirror the favourite flag at bind time. Later toggles go
        // through setFavouriteStatus instead.
        if (productResponse.getProduct().isFavorite()) {
            img_favour.setTag("favour");
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
            img_favour.setContentDescription("Remove From favourite");
        } else {
            img_favour.setTag("un_favour");
            img_favour.setContentDescription("Add to favourite");
            img_favour.setImageResource(R.drawable.favorites_icon);
        }

        // Two deal titles are shown on two lines and joined with a slash for the search link. For
        // example, "Buy 2" and "Save 10%" show on separate lines and give dealTitle "Buy 2/Save
        // 10%". When neither title is present the text is hidden and dealTitle keeps whatever
        // value it already had.
        String dealText = "";
        if (!TextUtils.isEmpty(productResponse.getProduct().getDealTitle2())) {
            dealText = productResponse.getProduct().getDealTitle() + "\n"
                    + productResponse.getProduct().getDealTitle2();
            tv_abc_deal_text.setVisibility(View.VISIBLE);
            tv_abc_deal_text.setText(dealText);
            dealTitle = productResponse.getProduct().getDealTitle() + "/"
                    + productResponse.getProduct().getDealTitle2();
        } else if (TextUtils.isEmpty(productResponse.getProduct().getDealTitle())) {
            tv_abc_deal_text.setVisibility(View.GONE);
        } else {
            tv_abc_deal_text.setVisibility(View.VISIBLE);
            tv_abc_deal_text.setText(productResponse.getProduct().getDealTitle());
            dealTitle = productResponse.getProduct().getDealTitle();
        }


        if (!TextUtils.isEmpty(productResponse.getProduct().getDealDiscountGroupId())) {
            tv_shop_eligible_offer.setVisibility(View.VISIBLE);
        } else {
            tv_shop_eligible_offer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(productResponse.getProduct().getWebARLink())) {
            URLUtil.isValidUrl(productResponse.getProduct().getWebARLink());
        }
        imgAr.setVisibility(View.GONE);

        // The viewed-product properties are sent only for fresh network data. Brand, region,
        // country and size are skipped when empty; name, UPC, price text and id are always sent.
        if (!loadFromRealm) {
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_NAME, productResponse.getProduct().getProductName());
            if (!TextUtils.isEmpty(productResponse.getProduct().getBrand())) {
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_BRAND, productResponse.getProduct().getBrand());
            }
            if (!TextUtils.isEmpty(productResponse.getRegion())) {
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_REGION, productResponse.getRegion());
            }
            if (!TextUtils.isEmpty(productResponse.getCountry())) {
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_COUNTRY, productResponse.getCountry());
            }
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_UPC, productResponse.getProduct().getUPC());
            if (!TextUtils.isEmpty(productResponse.getProduct().getSize())) {
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_SIZE, productResponse.getProduct().getSize());
            }
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_PRICE, productResponse.getProduct().getPriceDisplay());
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_ID, productResponse.getProduct().getProductId() + "");
        }

        Map<String, String> params = new HashMap<>();
        params.put("PName", productResponse.getProduct().getProductName());
        params.put("App", getString(R.string.app_name));
        params.put("Store_ID", SharedPrefencesSingleton.getInstance(this).getStoreId() + "");


        // The item template is refreshed on each bind, so later add-to-cart and wishlist events
        // carry the current SKU, name and category.
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_ID, productResponse.getProduct().getSKU());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_NAME, productResponse.getProduct().getProductName());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productResponse.getCategory());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, productResponse.getProduct().getPrice());
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{itemJeggings});
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);

        // logProductViewEvent also checks its own flag, so only the first network bind of each
        // activity instance sends a view event.
        if (!loadFromRealm) {
            logProductViewEvent();
        }
        // Both callbacks return false, so Glide still puts the image into img_product. On success
        // the placeholder view is hidden and the real one shown. On failure the placeholder from
        // the launch extra stays visible.
        if (productResponse.getProduct().getProductImg() != null) {
            Glide.with(this)
                    .load(productResponse.getProduct().getProductImg()).listener(new RequestListener<Drawable>() {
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
            }).into(img_product);
        }
        tv_item_name.setText(productResponse.getProduct().getProductName());


        // A positive deal id shows the deal inventory message under the name.
        if (productResponse.getProduct().getDealId() > 0) {
            tvDealText.setVisibility(View.VISIBLE);
            tvDealText.setText(productResponse.getProduct().getDealInventoryMessage());
        } else {
            tvDealText.setVisibility(View.GONE);
        }

        if (productResponse.getProduct().isTopPicks()) {
            tv_top_seller.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.GONE);
        } else {
            tv_top_seller.setVisibility(View.GONE);
            view_divider.setVisibility(View.VISIBLE);
        }
        // Builds a slash-separated path from category, type, varietal, country and region,
        // skipping empty parts. For example, Wine, Red, Merlot, France and an empty region give
        // "Wine/ Red/ Merlot/ France". Each getter is used with equalsIgnoreCase, so none may
        // return null. The full path is shown only for Wine; Liquor and Beer show category and
        // type, and any other category shows just the category.
        String itemCategory = "";
        if (!productResponse.getCategory().equalsIgnoreCase("")) {
            itemCategory = productResponse.getCategory();
            if (!loadFromRealm) {
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_CAT_ID, productResponse.getCategory());
            }
        }
        if (!productResponse.getType().equalsIgnoreCase("")) {
            itemCategory = itemCategory + "/ " + productResponse.getType();
            if (!loadFromRealm) {
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_TYPE_ID, productResponse.getType());
            }
        }

        if (!productResponse.getVarietal().equalsIgnoreCase("")) {
            itemCategory = itemCategory + "/ " + productResponse.getVarietal();
            if (!loadFromRealm) {
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_VAR_ID, productResponse.getVarietal());
            }
        }
        if (!productResponse.getCountry().equalsIgnoreCase("")) {
            itemCategory = itemCategory + "/ " + productResponse.getCountry();
        }
        if (!productResponse.getRegion().equalsIgnoreCase("")) {
            itemCategory = itemCategory + "/ " + productResponse.getRegion();
        }
        if (productResponse.getCategory().equalsIgnoreCase("Liquor") || productResponse.getCategory().equalsIgnoreCase("Beer")) {
            tvItemCategory.setText(productResponse.getCategory() + "/ " + productResponse.getType());
        } else if (productResponse.getCategory().equalsIgnoreCase("Wine")) {
            tvItemCategory.setText(itemCategory);
        } else {
            tvItemCategory.setText(productResponse.getCategory());
        }

        // An empty category text hides the line. Otherwise the line is made visible only when the
        // screen was not launched as wine club; a wine-club launch leaves the layout's visibility
        // unchanged.
        if (tvItemCategory.getText().toString().equalsIgnoreCase("")) {
            tvItemCategory.setVisibility(View.GONE);
        } else if (!getIntent().getExtras().getBoolean(IS_WINE_CLUB)) {
            tvItemCategory.setVisibility(View.VISIBLE);
        }
        tvItemSize.setText(productResponse.getProduct().getSize());
        if (TextUtils.isEmpty(tvItemSize.getText().toString())) {
            tvItemSize.setVisibility(View.GONE);
        } else {
            tvItemSize.setVisibility(View.VISIBLE);
        }

        tv_item_cost.setText(productResponse.getProduct().getPriceDisplay());
        tv_sale_price.setText(productResponse.getProduct().getOfferPriceDisplay());


        // A discount counts only when the offer price is positive and below the list price. Price
        // 20 with offer 15 strikes through the list price, colours the offer price and shows the
        // savings; an offer of 0 or 20 shows only the plain price. totalPrice holds whichever
        // price text is spoken in the accessibility description further down.
        String totalPrice = "";
        if (productResponse.getProduct().getOfferPrice() > 0 && productResponse.getProduct().getOfferPrice() < productResponse.getProduct().getPrice()) {
            tv_item_cost.setTextColor(getResources().getColor(R.color.striked_price));
            tv_item_cost.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            try {
                Utility.setTextViewTextColorToTheme(tv_sale_price);
            } catch (Exception e) {
                // If theme colouring throws, the sale price falls back to the fixed vivid colour.
                tv_sale_price.setTextColor(getResources().getColor(R.color.vivid_color));
            }
            totalPrice = tv_sale_price.getText().toString();
            tv_sale_price.setVisibility(View.VISIBLE);
            price_ll.setVisibility(View.VISIBLE);
            savings_ll.setVisibility(View.VISIBLE);

            // The list-price block is pushed down by a fixed pixel margin that depends on how many
            // of the size and vintage lines are visible: 165 for both, 85 for neither, 125 for
            // exactly one.
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
            if (tvItemSize.getVisibility() == View.VISIBLE && tv_vintage.getVisibility() == View.VISIBLE) {
                layoutParams.setMargins(0, 165, 0, 0);
            } else if (tvItemSize.getVisibility() != View.VISIBLE && tv_vintage.getVisibility() != View.VISIBLE) {
                layoutParams.setMargins(0, 85, 0, 0);
            } else {
                layoutParams.setMargins(0, 125, 0, 0);
            }
            list_price_ll.setLayoutParams(layoutParams);

            // Shows the savings text followed by the percentage in parentheses.
            tv_savings.setText(productResponse.getProduct().getSavePriceDisplay() + " (" + productResponse.getProduct().getSavePercentage() + "%)");
            tv_retail_price_text.setVisibility(View.VISIBLE);
        } else {
            // The plain-price branch clears the strike-through and colour, because the same views
            // may have shown a discount before a rebind.
            tv_item_cost.setTextColor(getResources().getColor(R.color.black));
            tv_item_cost.setPaintFlags(0);
            tv_sale_price.setVisibility(View.GONE);
            totalPrice = tv_item_cost.getText().toString();
            price_ll.setVisibility(View.GONE);
            savings_ll.setVisibility(View.GONE);
            tv_retail_price_text.setVisibility(View.GONE);

        }
        pro_desc_ll.setContentDescription("Product Description " + productResponse.getProductDescription());
        pro_name_size_ll.setContentDescription(productResponse.getProduct().getProductName() + " " + tvItemCategory.getText().toString() + " " + tv_foodPair.getText().toString() + " " + tvItemSize.getText().toString() + " " + totalPrice);

        tv_item_description.setText(productResponse.getProductDescription());
        // Gives "SKU: 123 | UPC: 456" when both codes exist, "SKU: 123" or "UPC: 456" when only
        // one does. Both getters must return non-null. When both codes are empty the line is
        // hidden; the non-empty branch sets the text but leaves visibility as it is.
        String skuUpcText = "";
        if (!productResponse.getProduct().getSKU().equalsIgnoreCase("")) {
            skuUpcText = "SKU: " + productResponse.getProduct().getSKU();
        }
        if (!productResponse.getProduct().getUPC().equalsIgnoreCase("")) {
            if (skuUpcText.equalsIgnoreCase("")) {
                skuUpcText = "UPC: " + productResponse.getProduct().getUPC();
            } else {
                skuUpcText = skuUpcText + " | UPC: " + productResponse.getProduct().getUPC();
            }
        }
        if (skuUpcText.equalsIgnoreCase("")) {
            tv_upc_sku.setVisibility(View.GONE);
        } else {
            tv_upc_sku.setText(skuUpcText);
        }
        ll_items_count.setVisibility(View.VISIBLE);

        // Stock sets the base button state. At zero or below, the add button is dimmed to half
        // opacity, its listener removed, its label set to the in-store or out-of-stock text, and
        // the remove button hidden. Otherwise it is re-enabled with this activity as listener,
        // which matters because the same view is rebound after refreshes.
        itemsInStock = productResponse.getProduct().getInventory();
        btn_add_to_cart.setAlpha(1.0f);
        btn_add_to_cart.setText(R.string.add_to_cart);
        if (itemsInStock <= 0) {
            btn_add_to_cart.setAlpha(0.5f);
            btn_add_to_cart.setOnClickListener(null);

            if (AppConstants.ShowInStoreInsteadofOutofStock) {
                btn_add_to_cart.setText("In-Store Only");
            } else {
                btn_add_to_cart.setText(R.string.no_stock_available);
            }
            btn_remove_from_cart.setVisibility(View.GONE);
        } else {
            btn_add_to_cart.setOnClickListener(this);
        }

        // A deal item still in store stock but with no deal allowance left, and neither
        // bottle-limited at retail nor unlimited, is shown as already purchased and disabled. This
        // overrides the label set above.
        if (productResponse.getProduct().getDealId() > 0 && itemsInStock > 0 && (productResponse.getProduct().getDealInventory() <= 0)
                && productResponse.getProduct().isBottleLimitAtRetail() == false && productResponse.getProduct().isUnLimited() == false) {
            btn_add_to_cart.setText(R.string.already_purchased);
            btn_add_to_cart.setAlpha(0.5f);
            btn_add_to_cart.setOnClickListener(null);

        }
        // A product already in the cart swaps the add button for remove and shows the in-cart
        // quantity. This runs after the label logic, so the label chosen above is kept even while
        // the add button is hidden.
        if (productResponse.getProduct().getInCart() > 0) {
            btn_add_to_cart.setVisibility(View.GONE);
            btnDropDown.setText("" + productResponse.getProduct().getInCart());
            btn_remove_from_cart.setVisibility(View.VISIBLE);
        } else {
            btn_add_to_cart.setVisibility(View.VISIBLE);
            btn_remove_from_cart.setVisibility(View.GONE);
        }
        // The quantity picker stays usable when the add label survived the checks above or when
        // the item is in the cart. For example, inventory 0 and inCart 0 leave the out-of-stock
        // label with remove hidden, so the picker row is hidden and its click handler removed.
        if (btn_add_to_cart.getText().toString().equalsIgnoreCase(getResources().getString(R.string.add_to_cart))) {
            layoutDrop.setOnClickListener(this);
            ll_items_count.setVisibility(View.VISIBLE);
        } else if (btn_remove_from_cart.getVisibility() == View.VISIBLE) {
            layoutDrop.setOnClickListener(this);
            ll_items_count.setVisibility(View.VISIBLE);
        } else {
            layoutDrop.setOnClickListener(null);
            ll_items_count.setVisibility(View.GONE);
        }
        // A positive average shows a single filled star and the number. Zero hides the star but
        // keeps its space (INVISIBLE) and clears the text. The tint calls need Lollipop or later.
        float ratingAvg = productResponse.getRatingAverage();
        tv_rating.setText("" + ratingAvg);

        if (ratingAvg > 0) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.yellow));
            }
            rtbProductRating.setRating(1);
            rtbProductRating.setVisibility(View.VISIBLE);
            txt_reviews.setText("" + ratingAvg);
            rating_layout_mini.setContentDescription(txt_reviews.getText().toString() + " Rating");
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.divider_bg_color));
            }
            rtbProductRating.setVisibility(View.INVISIBLE);
            txt_reviews.setText("");
            rating_layout_mini.setContentDescription("");
        }

        // A count of 1 gives "1 review"; any other count, including 0, uses the plural.
        if (productResponse.getReviewTotalCount() == 1) {
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " review");
        } else {
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " reviews");
        }
        // Summary entries are read by index, 0 for one star through 4 for five stars, so a
        // non-empty summary must have at least five entries. A non-zero one-star bar uses the red
        // drawable, other non-zero bars the green one, and zero bars the empty one. Percentages
        // are truncated to int for the bar progress, so 33.7 gives 33.
        if (productResponse.getRatingSummary() == null || productResponse.getRatingSummary().size() == 0) {
            progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
        } else {
            if (productResponse.getRatingSummary().get(0).getPercentage() == 0) {
                progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            } else {
                progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.red_border_rectangle));
            }
            if (productResponse.getRatingSummary().get(1).getPercentage() == 0) {
                progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            } else {
                progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));
            }
            if (productResponse.getRatingSummary().get(2).getPercentage() == 0) {
                progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            } else {
                progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));
            }
            if (productResponse.getRatingSummary().get(3).getPercentage() == 0) {
                progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            } else {
                progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));
            }
            if (productResponse.getRatingSummary().get(4).getPercentage() == 0) {
                progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            } else {
                progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));
            }
            progress_one_star.setProgress((int) productResponse.getRatingSummary().get(0).getPercentage());
            progress_two_star.setProgress((int) productResponse.getRatingSummary().get(1).getPercentage());
            progress_three_star.setProgress((int) productResponse.getRatingSummary().get(2).getPercentage());
            progress_four_star.setProgress((int) productResponse.getRatingSummary().get(3).getPercentage());
            progress_five_star.setProgress((int) productResponse.getRatingSummary().get(4).getPercentage());

        }
        // A rated review by the user replaces the write link with the user's own rating block.
        if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
            user_rating_layout.setVisibility(View.VISIBLE);
            tv_write_review.setVisibility(View.GONE);
            bindRatingGiven(productResponse.getUserReview());
        } else {
            user_rating_layout.setVisibility(View.GONE);
            tv_write_review.setVisibility(View.VISIBLE);
        }
        // The first review in the list is previewed. The see-all link appears only when the total
        // count is 2 or more, since one review is already on screen.
        if (productResponse.getProductReviewList() != null && productResponse.getProductReviewList().size() != 0) {
            other_rating_layout.setVisibility(View.VISIBLE);
            bindOtherUserRating(productResponse.getProductReviewList().get(0));
            if (productResponse.getReviewTotalCount() < 2) {
                tv_see_all_reviews.setVisibility(View.GONE);
            } else {
                tv_see_all_reviews.setVisibility(View.VISIBLE);
            }
        } else {
            other_rating_layout.setVisibility(View.GONE);
        }


    }

    /**
     * Fills the preview row for another user's review. The rating string must parse as a float, or
     * parseFloat throws. The avatar loads only for a non-empty URL; otherwise the view keeps its
     * current image. The report link is underlined by OR-ing the underline flag into its existing
     * paint flags.
     */
    private void bindOtherUserRating(UserReviewModel userReviewModel) {
        if (userReviewModel.getUserImage() != null && !userReviewModel.getUserImage().equalsIgnoreCase("")) {
            Glide.with(this)
                    .load(userReviewModel.getUserImage()).into(img_rated_user);
        }
        tv_rated_user_name.setText(userReviewModel.getUserName());
        tv_rated_time.setText(userReviewModel.getTimePeriod());
        tv_report.setPaintFlags(tv_report.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rb_rating_given.setRating(Float.parseFloat(userReviewModel.getReviewRating()));
        tv_rating_desc.setText(userReviewModel.getReviewDescription());
        review_row.setContentDescription(userReviewModel.getUserName() + " Product rated " + userReviewModel.getTimePeriod() + " product rating is " + userReviewModel.getReviewRating() + " " + userReviewModel.getReviewDescription());

    }

    /**
     * Fills the user's own review block. A blank name shows "You" and a blank time shows "N/A".
     * The accessibility description is built from the raw model values, not from these fallbacks.
     */
    private void bindRatingGiven(UserReviewModel userReviewModel) {
        if (userReviewModel.getUserImage() != null && !userReviewModel.getUserImage().equalsIgnoreCase("")) {
            Glide.with(this)
                    .load(userReviewModel.getUserImage()).into(img_user);
        }
        tv_user_name.setText(userReviewModel.getUserName());

        tv_user_rated_time.setText(userReviewModel.getTimePeriod());

        rb_user_rating_given.setRating(Float.parseFloat(userReviewModel.getReviewRating()));
        tv_user_rating_desc.setText(userReviewModel.getReviewDescription());
        if (tv_user_name.getText().toString().trim().isEmpty()) {
            tv_user_name.setText("You");
        }
        if (tv_user_rating_desc.getText().toString().trim().isEmpty()) {
            tv_user_rating_desc.setText("");
        }
        if (tv_user_rated_time.getText().toString().trim().isEmpty()) {
            tv_user_rated_time.setText("N/A");
        }
        user_rating_layout.setContentDescription(userReviewModel.getUserName() + " Product rated " + userReviewModel.getTimePeriod() + " product rating is " + userReviewModel.getReviewRating() + " " + userReviewModel.getReviewDescription());
    }


    /**
     * Keys for intent extras and fragment arguments shared with the screens and dialogs this
     * activity opens. The receiving side must read the same strings.
     */
    public static final String UPC = "upc";
    public static final String PRODUCT_ID = "product_id";
    public static final String PRODUCT_NAME = "product_name";
    public static final String REVIEW_MSG = "review_msg";
    public static final String REVIEW_DESC = "review_desc";
    public static final String RATING = "rating";
    public static final String REVIEW_ID = "review_id";
    public static final String RATING_GIVEN = "rating_given";
    public static final String RATING_DESC = "rating_desc";
    public static final String SECTION_NAME = "section_name";
    public static final String IS_WINE_CLUB = "is_wine_club";

    /**
     * Sends one custom tracking event with a single item describing the product. The section comes
     * from the from_activity extra first, then SECTION_NAME, else empty; the other logging helpers
     * repeat that precedence. The keyword is the value held in AppConstants.SCAN_RESULTS, which
     * the eligible-offer link clears.
     */
    private void logProductViewEvent() {
        if (loggedProdcutView)
            return;
        loggedProdcutView = true;
        SingleItemTrackRequest trackRequest = Utility.preSingleItemRequest(this);
        trackRequest.setPageName("ProductDetail");
        trackRequest.setControllerName("");
        trackRequest.setEventType("View");
        if (getIntent().hasExtra("from_activity")) {
            trackRequest.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra(SECTION_NAME)) {
            trackRequest.setSection(getIntent().getStringExtra(SECTION_NAME));
        } else
            trackRequest.setSection("");
        trackRequest.setEventName("ViewProduct");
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
        // Any deal id other than 0 marks the item as being in a deal.
        if (productResponse.getProduct().getDealId() == 0) {
            item.setItemInDeal(false);
        } else {
            item.setItemInDeal(true);
        }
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
        trackRequest.setContent(content);
        trackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(trackRequest);
    }

    /**
     * Observers may notify from any thread, so all handling is posted to the UI thread. The checks
     * are separate ifs rather than else-ifs. The loading dialog is hidden after every
     * notification, including detail responses for another pid. Each data object is cast to the
     * response type its observable sends, so a different type would throw ClassCastException.
     */
    @Override
    public void update(Observable observable, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof ReportAbuseObserver) {
                    ProductReportAbuseResponse reportAbuseResponse = (ProductReportAbuseResponse) data;
                    Utility.showORHideDialog(false, "");
                    FragmentManager successfm = getSupportFragmentManager();
                    DialogFragment successdialogfragment;
                    Bundle bundle = new Bundle();
                    bundle.putString("success_info", reportAbuseResponse.getSuccessMessage());
                    successdialogfragment = new SuccessDialogue();
                    successdialogfragment.setArguments(bundle);
                    successdialogfragment.setCancelable(false);
                    successdialogfragment.show(successfm, "report_abuce_review");
                }
                // The shared observer can deliver details meant for other open detail screens, and
                // the pid check ignores those. A matching response is cached in Realm before the
                // rebind, so the next launch for this pid can paint it at once.
                if (observable instanceof ProductDetailObserver
                        && ((ProductResponseModel) data).getProduct().getPid() == pid) {
                    productResponse = (ProductResponseModel) data;
                    RealmUitlity.saveProductDetailToRealm(productResponse, productResponse.getProduct().getPid());
                    pd_details_layout.setVisibility(View.VISIBLE);
                    btn_add_to_cart.setVisibility(View.VISIBLE);
                    Utility.fbEventProductDetail(ProductDetailActivity.this, productResponse.getProduct().getProductName(), productResponse.getProduct().getPrice());
                    bindProductDetails(productResponse, false);
                }
                // The Realm copy and the in-memory model are both set to the status the server
                // reports. A Firebase add_to_wishlist event, with quantity 1 and value equal to
                // the price, is logged only when the status becomes favourite.
                if (observable instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse productUpdateResponse = (FavoriteProductUpdateResponse) data;
                    if (productResponse != null && productResponse.getProduct() != null) {
                        RealmUitlity.updateFavouriteValueInProducts(pid, productUpdateResponse.getFavoriteStatus());
                        if (productUpdateResponse.getFavoriteStatus()) {
                            Bundle items = new Bundle(itemJeggings);
                            items.putLong("quantity", 1);
                            Bundle bundle = new Bundle();
                            bundle.putString("currency", "USD");
                            bundle.putDouble("value", (double) 1 * productResponse.getProduct().getPrice());
                            bundle.putParcelableArray("items", new Parcelable[]{items});


                            mFirebaseAnalytics.logEvent("add_to_wishlist", bundle);
                        }
                        setFavouriteStatus(productUpdateResponse.getFavoriteStatus());
                    }
                }

                // A successful add shows remove instead of add and updates the badge and the count
                // saved with the home response; a count of 0 hides the badge. It also requests an
                // in-app review flow from the Play review manager and logs whether that request
                // succeeded.
                if (observable instanceof CartAddObserver) {
                    btn_add_to_cart.setVisibility(View.GONE);
                    btn_remove_from_cart.setVisibility(View.VISIBLE);
                    CartResponse cartResponse = (CartResponse) data;

                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setContentDescription("Cart with 0 items");
                    } else {
                        if (AppConstants.InStoreOnly) {
                            tvCartCount.setVisibility(View.GONE);

                        } else {
                            tvCartCount.setVisibility(View.VISIBLE);
                        }
                        imgCart.setContentDescription("Cart with "+tvCartCount.getText().toString()+" items");
                    }
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                    ReviewManager manager = ReviewManagerFactory.create(ProductDetailActivity.this);
                    Task<ReviewInfo> request = manager.requestReviewFlow();
                    request.addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Log.e("morgan","review success");
                            ReviewInfo reviewInfo = task.getResult();
                        } else {
                            Log.e("morgan","review problem");
                        }

                    });
                }
                // A removal restores the add button, resets the picker to 1 and re-enables it. It
                // updates the badge and saved count the same way an add does.
                if (observable instanceof CartRemoveObserver) {
                    btn_add_to_cart.setVisibility(View.VISIBLE);
                    btn_remove_from_cart.setVisibility(View.GONE);
                    CartResponse cartResponse = (CartResponse) data;
                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setContentDescription("Cart with 0 items");
                    } else {
                        if (AppConstants.InStoreOnly) {
                            tvCartCount.setVisibility(View.GONE);

                        } else {
                            tvCartCount.setVisibility(View.VISIBLE);
                        }
                        imgCart.setContentDescription("Cart with "+tvCartCount.getText().toString()+" items");
                    }
                    btnDropDown.setText("1");
                    layoutDrop.setOnClickListener(ProductDetailActivity.this);
                    ll_items_count.setVisibility(View.VISIBLE);
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());

                }
                // A non-empty success message is shown, and the detail is requested again so the
                // new review reaches the screen through the ProductDetailObserver branch.
                // getSuccessMessage must return non-null.
                if (observable instanceof RatingGivenObserver) {
                    ProductRatingResponse ratingResponse = (ProductRatingResponse) data;
                    if (!ratingResponse.getSuccessMessage().isEmpty()) {
                        FragmentManager successfm = getSupportFragmentManager();
                        DialogFragment successdialogfragment;
                        Bundle bundle = new Bundle();
                        bundle.putString("success_info", ratingResponse.getSuccessMessage());
                        successdialogfragment = new SuccessDialogue();
                        successdialogfragment.setArguments(bundle);
                        successdialogfragment.setCancelable(false);
                        successdialogfragment.show(successfm, "fragment_edit_ratng");
                        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);
                    }
                }
                Utility.showORHideDialog(false, "");
                if (observable instanceof ErrorObserver) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            Object responeCode = data;

                        }
                    });
                }
            }
        });

    }

    /**
     * Keeps productResponse in step with the server's status, so the next tap on the heart sends
     * the inverse of this value.
     */
    private void setFavouriteStatus(boolean favouriteStatus) {
        productResponse.getProduct().setFavorite(favouriteStatus);
        if (favouriteStatus) {
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
        } else {
            img_favour.setImageResource(R.drawable.favorites_icon);
        }

    }


    /**
     * Observers are removed here as well, for the case where the activity is destroyed without
     * going through finishActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * Chooses update, sending the existing review id, when the user already has a rated review,
     * and insert otherwise. The rating is truncated to int for the request, so 4.5 becomes 4,
     * while userReviewModel keeps the string "4.5". The result comes back through
     * RatingGivenObserver.
     */
    @Override
    public void onRatingEntered(float ratingCount, String ratingDesc) {
        userReviewModel = new UserReviewModel();
        userReviewModel.setReviewDescription(ratingDesc);
        userReviewModel.setReviewRating(String.valueOf(ratingCount));
        ProductRateRequestModel ratingRequestModel = new ProductRateRequestModel();
        ratingRequestModel.setPID(pid);
        ratingRequestModel.setReviewRating((int) ratingCount);
        ratingRequestModel.setReviewDescription(ratingDesc);
        Utility.showORHideDialog(true, "");
        if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
            ratingRequestModel.setReviewID(productResponse.getUserReview().getReviewId());
            APICallSingleton.getInstance(activityContext).updateReviewByUser(activityContext, ratingRequestModel);
        } else {
            APICallSingleton.getInstance(activityContext).insertReviewByUser(activityContext, ratingRequestModel);
        }
    }

    /**
     * The dialog's arguments are ignored: any call sends a remove request for this pid with its
     * UPC and logs the removal. The CartRemoveObserver branch in update then resets the buttons.
     */
    @Override
    public void onDelete(boolean delete, int selectedPosition) {
        Utility.showORHideDialog(true, "");
        CartDetailRequest cartDetailRequest = new CartDetailRequest();
        cartDetailRequest.setpId(pid);
        APICallSingleton.getInstance(activityContext).makeRemoveProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());
        logRemoveCartEvents();
    }

    @Override
    public void onOkClicked(boolean isOk) {

    }

    /**
     * Builds a fixed 320 by 570 pixel popup placed at the button's left edge and bottom. Entries
     * run from 1 up to the stock count, capped at 20; stock 7 gives 1 to 7. Stock above 20 or
     * exactly 0 gives 1 to 20 plus "More", and negative stock gives 1 to 20 without it. Any
     * exception is printed, and the popup may then not appear.
     */
    private void initiatePopupWindow(Button btnDropDown) {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.product_count_popup_window, (ViewGroup) findViewById(R.id.popup_element));
            pw = new PopupWindow(layout, 320, 570, true);

            Rect rect = Utility.locateView(btnDropDown);

            pw.showAtLocation(btnDropDown, Gravity.TOP | Gravity.LEFT, rect.left, rect.bottom);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            // Setting a background drawable lets touches outside the popup dismiss it on older
            // Android releases.
            pw.setBackgroundDrawable(new BitmapDrawable());

            ArrayList<String> countList = new ArrayList<>();
            int number = 0;
            int inventory = productResponse.getProduct().getInventory();
            int quantity = inventory;
            if (quantity <= 0 || quantity > 20) quantity = 20;

            for (int i = 0; i < quantity; i++) {
                number++;
                countList.add(number + "");
            }
            if (inventory == 0 || inventory > 20)
                countList.add("More");
            ProductDetailCountAdapter countAdapter = new ProductDetailCountAdapter(countList, pw, btnDropDown, this);
            RecyclerView countRecycler = layout.findViewById(R.id.my_recycler_view);
            Utility.setAppFont((LinearLayout) layout.findViewById(R.id.popup_element));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            countRecycler.setLayoutManager(layoutManager);
            countRecycler.setAdapter(countAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the chosen count and closes the popup. When the product is not yet in the cart, the
     * count only stays on the button for the next add. When it is in the cart, a count above stock
     * shows an info dialog and restores the in-cart quantity. Otherwise the new quantity is sent
     * as an add request and the model's in-cart value is updated at once. The count must be
     * numeric, or parseInt throws.
     */
    @Override
    public void onCountSelected(String count) {
        Log.e("morgan", "selected count:" + count);
        btnDropDown.setText(count);
        pw.dismiss();
        int selectedCount = Integer.parseInt(count);
        if (btn_remove_from_cart.getVisibility() == View.VISIBLE) {
            if (productResponse.getProduct().getInventory() < selectedCount) {
                FragmentManager successfm = getSupportFragmentManager();
                DialogFragment successdialogfragment;
                Bundle bundle2 = new Bundle();
                bundle2.putString("success_info", "Total available quantity is " + productResponse.getProduct().getInventory());
                successdialogfragment = new SuccessDialogue();
                successdialogfragment.setArguments(bundle2);
                successdialogfragment.setCancelable(true);
                successdialogfragment.show(successfm, "report_abuce_review");
                btnDropDown.setText("" + productResponse.getProduct().getInCart());

            } else {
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
    }

    /**
     * Sends the same item fields as the view event, tagged as a RemoveCart button click.
     */
    private void logRemoveCartEvents() {
        SingleItemTrackRequest trackRequest = Utility.preSingleItemRequest(this);
        trackRequest.setPageName("ProductDetail");
        trackRequest.setControllerName("RemoveCart");
        trackRequest.setControlType("Button");
        if (getIntent().hasExtra("from_activity")) {
            trackRequest.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra(SECTION_NAME)) {
            trackRequest.setSection(getIntent().getStringExtra(SECTION_NAME));
        } else
            trackRequest.setSection("");
        trackRequest.setEventType("Click");
        trackRequest.setEventName("RemoveCart");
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
        if (productResponse.getProduct().getDealId() == 0) {
            item.setItemInDeal(false);
        } else {
            item.setItemInDeal(true);
        }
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
        trackRequest.setContent(content);
        trackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(trackRequest);
    }

    /**
     * controllerName also serves as the event name, so button adds and dropdown quantity updates
     * can be told apart. The content value is count × price as text; 3 and 4.5 give "13.5".
     */
    private void logAddCartEvent(int count, String controllerName, String controlType) {
        SingleItemTrackRequest trackRequest = Utility.preSingleItemRequest(this);
        trackRequest.setPageName("ProductDetail");
        trackRequest.setControllerName(controllerName);
        trackRequest.setControlType(controlType);
        if (getIntent().hasExtra("from_activity")) {
            trackRequest.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra(SECTION_NAME)) {
            trackRequest.setSection(getIntent().getStringExtra(SECTION_NAME));
        } else
            trackRequest.setSection("");
        trackRequest.setEventType("Click");
        trackRequest.setEventName(controllerName);
        Item item = new Item();
        item.setItemID(productResponse.getProduct().getPid());
        item.setItemProductId(productResponse.getProduct().getProductId());
        item.setItemSKU(productResponse.getProduct().getSKU());
        item.setItemName(productResponse.getProduct().getProductName());
        item.setItemCategory(productResponse.getCategory());
        item.setItemPrice(productResponse.getProduct().getPrice());
        item.setItemCount(count);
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
        if (productResponse.getProduct().getDealId() == 0) {
            item.setItemInDeal(false);
        } else {
            item.setItemInDeal(true);
        }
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
        content.setValue(count * productResponse.getProduct().getPrice() + "");
        trackRequest.setContent(content);
        trackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(trackRequest);
    }

    /**
     * isAddFavourite picks AddToFavorite or RemoveFavorite as both the event and controller name.
     * The caller passes the inverse of the current flag, so the event describes the requested
     * change before the server confirms it.
     */
    private void logFavuoriteEvent(boolean isAddFavourite) {
        SingleItemTrackRequest trackRequest = Utility.preSingleItemRequest(this);
        trackRequest.setPageName("ProductDetail");
        trackRequest.setControlType("Image");
        if (getIntent().hasExtra("from_activity")) {
            trackRequest.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra(SECTION_NAME)) {
            trackRequest.setSection(getIntent().getStringExtra(SECTION_NAME));
        } else
            trackRequest.setSection("");
        trackRequest.setEventType("Click");
        if (isAddFavourite) {
            trackRequest.setEventName("AddToFavorite");
            trackRequest.setControllerName("AddToFavorite");
        } else {
            trackRequest.setEventName("RemoveFavorite");
            trackRequest.setControllerName("RemoveFavorite");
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
        if (productResponse.getProduct().getDealId() == 0) {
            item.setItemInDeal(false);
        } else {
            item.setItemInDeal(true);
        }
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
        trackRequest.setContent(content);
        trackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(trackRequest);
    }

}
