/*
 * Shows the detail screen for one product, whose id comes from the intent extras. onCreate binds
 * any copy cached in Realm at once and then always asks APICallSingleton for fresh details.
 * Results come back through shared java.util.Observable singletons into update(), which caches and
 * rebinds the product and handles cart add/remove, favourite, rating, report and error
 * notifications. Clicks and dialog callbacks send requests through APICallSingleton and log
 * analytics through Firebase, Utility's property helpers and LibraryAPICallSingleton. Most
 * handlers read the shared productResponse field, so they expect a cached or network result to be
 * present. Most observers are added in onCreate and removed in finishActivity and onDestroy; the
 * report observer is registered only between onResume and onStop.
 */
package com.galnevel.diamonds.Product;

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
import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Address.DialogueDeleteAddress;
import com.galnevel.diamonds.Home.HomeActivity;
import com.galnevel.diamonds.Observers.CartAddObserver;
import com.galnevel.diamonds.Observers.CartRemoveObserver;
import com.galnevel.diamonds.Observers.ErrorObserver;
import com.galnevel.diamonds.Observers.FavoriteProductUpdateObserver;
import com.galnevel.diamonds.Observers.LoginObserver;
import com.galnevel.diamonds.Observers.ProductDetailObserver;
import com.galnevel.diamonds.Observers.RatingGivenObserver;
import com.galnevel.diamonds.Observers.ReportAbuseObserver;
import com.galnevel.diamonds.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.diamonds.Pojo.Request.Product.ProductRateRequestModel;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.diamonds.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.diamonds.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.diamonds.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.diamonds.Pojo.Response.Product.RatingSummaryModel;
import com.galnevel.diamonds.Pojo.Response.Product.UserReviewModel;
import com.galnevel.diamonds.Search.SearchResultActivity;
import com.galnevel.diamonds.ShoppingCart.ShoppingCartActivity;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.SignInAskActivity;
import com.galnevel.diamonds.Utility.SuccessDialogue;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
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
 * One activity serves several callback interfaces: view clicks, the quantity popup
 * (onSpinnerClicked, onCountSelected), the rating dialog (onRatingEntered), the remove-from-cart
 * confirmation (onDelete), the success dialog (onOkClicked) and the shared observers (update).
 */
public class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener, SuccessDialogue.SuccessOkListner, ProdutCountInterface, Observer, ProductRatingDialogueFragment.ProductRatingListner, DialogueDeleteAddress.DeleteListner, ProdcutDetailCountListner {
    /**
     * Keys for intent extras and dialog arguments. PRODUCT_ID is read in onCreate. The review and
     * rating keys fill the report and rating dialogs. SECTION_NAME is the fallback tracking
     * section. IS_WINE_CLUB stops the category line from being made visible.
     */
    public static final String PRODUCT_ID = "product_id";
    public static final String REVIEW_ID = "review_id";
    public static final String UPC = "upc";
    public static final String PRODUCT_NAME = "product_name";
    public static final String REVIEW_MSG = "review_msg";
    public static final String REVIEW_DESC = "review_desc";
    public static final String RATING = "rating";
    public static final String RATING_GIVEN = "rating_given";
    public static final String RATING_DESC = "rating_desc";
    public static final String SECTION_NAME = "section_name";
    public static final String IS_WINE_CLUB ="is_wine_club";

    /**
     * ButterKnife fills every view field below when ButterKnife.bind runs in onCreate. None of
     * them may be used before that call.
     */
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.img_nav_back)
    ImageView btn_back;
    @BindView(R.id.img_search)
    ImageView btn_cart;
    @BindView(R.id.btn_add_to_cart)
    Button btn_add_to_cart;
    @BindView(R.id.btn_remove_from_cart)
    Button btn_remove_from_cart;
    @BindView(R.id.btn_subscribe)
    Button btn_subscribe;
    @BindView(R.id.img_edit_rating)
    ImageView img_edit_rating;
    @BindView(R.id.img_favour)
    ImageView img_favour;
    @BindView(R.id.tv_see_all_reviews)
    TextView tv_see_all_reviews;
    @BindView(R.id.img_user)
    ImageView img_user;
    @BindView(R.id.img_product)
    ImageView img_product;
    /**
     * Placeholder image loaded from the optional "image" extra. It is hidden once Glide has the
     * full product image ready in img_product.
     */
    @BindView(R.id.img_product_dup)
    ImageView img_product_dup;
    @BindView(R.id.layout_drop)
    LinearLayout layoutDrop;
    @BindView(R.id.tv_item_category)
    TextView tvItemCategory;
    @BindView(R.id.tv_item_size)
    TextView tvItemSize;
    @BindView(R.id.tv_item_cost)
    TextView tv_item_cost;
    @BindView(R.id.tv_item_description)
    TextView tv_item_description;
    @BindView(R.id.tv_upc_sku)
    TextView tv_upc_sku;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    /**
     * Holds the selected quantity as text. Add-to-cart and quantity updates parse it with
     * Integer.parseInt, so it must always hold digits.
     */
    @BindView(R.id.btn_drop_down)
    Button btnDropDown;
    @BindView(R.id.tv_retail_price_text)
    TextView tv_retail_price_text;
    @BindView(R.id.tv_deal_text)
    TextView tvDealText;

    /**
     * Container for the quantity selector. bindProductDetails hides it when the product cannot be
     * added and is not already in the cart.
     */
    @BindView(R.id.ll_items_count)
    LinearLayout ll_items_count;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.noProductText)
    TextView tv_no_product_text;
    @BindView(R.id.rtbProductRating)
    RatingBar rtbProductRating;
    @BindView(R.id.txt_reviews)
    TextView txt_reviews;
    @BindView(R.id.tv_vintage)
    TextView tv_vintage;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_rated_time)
    TextView tv_user_rated_time;
    @BindView(R.id.rb_user_rating_given)
    RatingBar rb_user_rating_given;
    @BindView(R.id.tv_user_rating_desc)
    TextView tv_user_rating_desc;
    @BindView(R.id.tv_review_given_text)
    TextView tv_review_given_text;

    @BindView(R.id.tv_rated_user_name)
    TextView tv_rated_user_name;
    @BindView(R.id.tv_rated_time)
    TextView tv_rated_time;
    @BindView(R.id.rb_rating_given)
    RatingBar rb_rating_given;
    @BindView(R.id.tv_rating_desc)
    TextView tv_rating_desc;
    @BindView(R.id.img_rated_user)
    ImageView img_rated_user;
    @BindView(R.id.tv_toolbar_title)
    TextView title;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.user_rating_layout)
    LinearLayout user_rating_layout;
    @BindView(R.id.review_row)
    RelativeLayout review_row;
    @BindView(R.id.other_rating_layout)
    LinearLayout other_rating_layout;
    @BindView(R.id.tv_write_review)
    TextView tv_write_review;
    @BindView(R.id.pd_details_layout)
    LinearLayout pd_details_layout;
    @BindView(R.id.img_ar)
    ImageView imgAr;
    @BindView(com.facebook.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.ll_reviews)
    LinearLayout llReviews;
    @BindView(R.id.ll_add_cart)
    LinearLayout ll_add_cart;

    @BindView(R.id.tv_savings)
    TextView tv_savings;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.tv_top_seller)
    TextView tv_top_seller;
    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;
    @BindView(R.id.total_ratings_layout)
    LinearLayout totalRatingsLayout;
    @BindView(R.id.savings_ll)
    LinearLayout savings_ll;
    @BindView(R.id.price_ll)
    LinearLayout price_ll;
    @BindView(R.id.list_price_ll)
    LinearLayout list_price_ll;
    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.progress_one_star)
    ProgressBar progress_one_star;
    @BindView(R.id.progress_two_star)
    ProgressBar progress_two_star;
    @BindView(R.id.progress_four_star)
    ProgressBar progress_four_star;
    @BindView(R.id.progress_three_star)
    ProgressBar progress_three_star;
    @BindView(R.id.progress_five_star)
    ProgressBar progress_five_star;
    @BindView(R.id.tv_no_reviews)
    TextView tv_no_reviews;
    @BindView(R.id.pro_desc_ll)
    LinearLayout pro_desc_ll;
    @BindView(R.id.rating_layout_mini)
    LinearLayout rating_layout_mini;
    @BindView(R.id.pro_name_size_ll)
    LinearLayout pro_name_size_ll;
    @BindView(R.id.tv_abc_deal_text)
    TextView tv_abc_deal_text;
    @BindView(R.id.tv_shop_eligible_offer)
    TextView tv_shop_eligible_offer;
    @BindView(R.id.tv_foodPair)
    TextView tv_foodPair;
    /**
     * Latest product details, from Realm in onCreate or from the network in update(). It stays
     * null until one of them supplies data, and nearly every click handler and logger dereferences
     * it without a check.
     */
    ProductResponseModel productResponse;
    private ProdcutDetailCountListner prodcutDetailCountListner;
    /**
     * Quantity popup created in initiatePopupWindow. onSpinnerClicked and onCountSelected dismiss
     * it, so they rely on the popup having been shown first.
     */
    private PopupWindow pw;
    /**
     * Id of the shown product. Product notifications whose pid differs are ignored, and cart,
     * favourite and rating requests use it.
     */
    private int pid;
    /**
     * Deal title handed to the search screen by the eligible-offer link. When both titles exist it
     * reads "first/second". If neither exists it keeps its earlier value.
     */
    String dealTitle;

    /**
     * Stock copied from the product on each bind. Zero or less disables the add button.
     */
    int itemsInStock = 0;
    Context activityContext;

    /**
     * Replaced by onRatingEntered with the rating just entered. Display uses productResponse's own
     * review instead.
     */
    UserReviewModel userReviewModel = new UserReviewModel();
    /**
     * Firebase item bundle (id = SKU, name, category), filled on each bind. Add-to-cart and
     * wishlist events wrap a new Bundle copy of it, so the QUANTITY they add never changes this
     * shared bundle.
     */
    Bundle itemJeggings = new Bundle();

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Guard so the ViewProduct tracking event is sent at most once per activity instance, even
     * after the product is rebound following a rating.
     */
    private boolean loggedProdcutView = false;

    /**
     * Opens the uri in a Custom Tab pinned to the Chrome package through setPackage, so no other
     * browser is chosen.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(activity, uri);
    }

    Realm mRealm;
    /**
     * Setup order matters. The layout is inflated before ButterKnife.bind, views are bound before
     * they are styled, and observers are registered before the detail request so its reply reaches
     * update().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ButterKnife.bind(this);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            //Portrait lock only below Oreo
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Applies the semi-bold app font to the whole view tree first. initFontToViews then
        // overrides a few views.
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);

        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        // Details stay hidden until a cached or network product is bound, which sets them visible
        // again.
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
        // Default quantity of one. bindProductDetails later replaces it with the in-cart count
        // when that is above zero.
        btnDropDown.setText("1");
        img_favour.setImageResource(R.drawable.favourites_icon);

        // The activity needs extras here and in finishActivity. A missing PRODUCT_ID reads as 0,
        // which still sends a request for id 0.
        Bundle bundle = getIntent().getExtras();
        pid = bundle.getInt(PRODUCT_ID);
        Log.d("ProductDetailActivity", "onCreate: " + pid + "  " + bundle.getString("image"));

        // Shows the caller's image at once, so the screen has a picture before the detail request
        // finishes.
        if (bundle.containsKey("image")) {
            Glide.with(this).load(bundle.getString("image")).into(img_product_dup);
        }

        // Runs on every scroll. diff is how far the last child's bottom lies below the visible
        // bottom. For example, bottom 2000, height 1200 and scrollY 795 give 5. Any diff of 10 or
        // less counts as reaching the end, and the product name is then recorded as a
        // reviews-viewed property when the product has reviews.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                if (diff <= 10) {
                    if(productResponse!=null && productResponse.getReviewTotalCount()>0) Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_REVIEW_ID, productResponse.getProduct().getProductName());
                }
            }
        });

        // Registers for product, login, favourite, rating, cart add/remove and error
        // notifications. deleteObservers removes the same seven.
        addObservers();
        Utility.customDialogConfig(activityContext);


        // Sets the cart badge from the home response saved in Realm. A count of zero hides the
        // badge. InStoreOnly keeps it hidden even when the count is above zero. The content
        // description gives screen readers the count.
        if (RealmUitlity.getSavedStoreHomeResponse()!=null && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo()!=null) {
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

        try {
            Utility.setBtnBackroundColorToTheme(btn_add_to_cart);
            Utility.setBtnBackroundColorToTheme(btn_remove_from_cart);
            Utility.setBtnBackroundColorToTheme(tv_top_seller);
        } catch (Exception e) {

        }

        initFontToViews();

        Utility.addBlueconicScreenName(this, AppConstants.BL_PRODUCT_CLICK);

        // A product cached from an earlier visit is bound at once with isLocal=true, which skips
        // view tracking. Without a cache, a progress dialog stays up until update() hides it.
        mRealm  = Realm.getDefaultInstance();
        productResponse =  RealmUitlity.getSavedProductDetailFromRealm(pid);
        if(productResponse!=null && productResponse.getProduct()!=null) {
            pd_details_layout.setVisibility(View.VISIBLE);
            btn_add_to_cart.setVisibility(View.VISIBLE);
            Log.e("devlog","pNmae:"+productResponse.getProduct().getProductName());
            bindProductDetails(productResponse,true);
        }else{
            Utility.showORHideDialog(true, "");
        }
        layoutDrop.setOnClickListener(this);
        // Fresh details are always requested, even after a cached bind. The reply arrives through
        // ProductDetailObserver and rebinds the screen with isLocal=false.
        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);
        ll_add_cart.setVisibility(View.VISIBLE);

        Utility.setBlueconicPageViewValue(this, AppConstants.BL_PD_DETAIL_ID);
        // In-store-only mode hides the cart icon, badge and add-to-cart area. This overrides the
        // visibility set just above.
        if (AppConstants.InStoreOnly) {
            imgCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
            ll_add_cart.setVisibility(View.GONE);
        }

        // Opens search results for the product's deal discount group, titled with dealTitle.
        // SCAN_RESULTS is cleared first. The link is visible only when the group id is non-empty.
        tv_shop_eligible_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Applies specific fonts to a few views after the global semi-bold font set in onCreate.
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
     * Each observer later calls update() on the thread that notifies it, which is why update()
     * posts its work to the UI thread.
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
     * Called from both finishActivity and onDestroy. java.util.Observable.deleteObserver does
     * nothing if this activity is already gone from the list, so the second call is harmless.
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
     * Records eleven product attributes under the cart property keys. It is called just before an
     * add-to-cart request and needs productResponse with its product.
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
     * Same eleven attributes under the favourite keys. It is called only when the product is about
     * to be marked favourite.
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
     * The report-abuse observer is tied to the visible lifecycle, so report results that arrive
     * while the screen is stopped are not shown here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ReportAbuseObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Re-registers the report observer each time the screen returns to the foreground, pairing
     * with its removal in onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ReportAbuseObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Click handler for every view registered in onCreate and bindProductDetails. Most cases need
     * productResponse.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Compares the selected quantity with inventory. For example, inventory 3 with a
            // selection of 5 shows "Total available quantity is 3" and sends nothing. Otherwise it
            // logs and sends the add request, and the reply comes through CartAddObserver.
            case R.id.btn_add_to_cart: {
                String remString = btn_add_to_cart.getText().toString();
                int addQuantity = Integer.parseInt(btnDropDown.getText().toString());
                if (productResponse.getProduct().getInventory() < addQuantity) {
                    FragmentManager fm = getSupportFragmentManager();
                    Bundle bundle = new Bundle();
                    bundle.putString("success_info", "Total available quantity is " + productResponse.getProduct().getInventory());
                    SuccessDialogue dialogue = new SuccessDialogue();
                    dialogue.setArguments(bundle);
                    dialogue.setCancelable(false);
                    dialogue.show(fm, "report_abuce_review");
                } else {
                    // The Firebase add_to_cart event is logged only while the button shows the
                    // add-to-cart label. Its value is quantity times price, for example 2 × 19.99
                    // = 39.98.
                    if (remString.equalsIgnoreCase(getString(R.string.add_to_cart))) {
                        int quantity = Integer.parseInt(btnDropDown.getText().toString());
                        Bundle params = new Bundle(itemJeggings);
                        params.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
                        Bundle add_to_cart_bundle = new Bundle();
                        add_to_cart_bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                        add_to_cart_bundle.putDouble(FirebaseAnalytics.Param.VALUE, quantity * productResponse.getProduct().getPrice());
                        add_to_cart_bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{
                                params
                        });
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, add_to_cart_bundle);
                    }
                    // Progress dialog stays up until update() receives the cart reply.
                    Utility.showORHideDialog(true, "");
                    CartDetailRequest cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setQuantity(btnDropDown.getText().toString());
                    // Reads the cart id from the home response saved in Realm, so that response
                    // and its customer info must exist.
                    cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                    addAllBlueconicCartEvetns();
                    cartDetailRequest.setDealId(productResponse.getProduct().getDealId());
                    cartDetailRequest.setpId(pid);
                    Utility.fbEventAddCart(this, productResponse.getProduct().getProductName(), productResponse.getProduct().getPrice());
                    logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()), "AddToCart", "Button");
                    APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());

                    Utility.addBlueconicPropertyValue(this, AppConstants.BL_Add_CART, productResponse.getProduct().getProductName());
                }
            }
            break;
            // Removal waits for confirmation. The dialog calls back onDelete, which sends the
            // request.
            case R.id.btn_remove_from_cart:
                Utility.addBlueconicScreenName(this, AppConstants.BL_DELETE_CART);
                showDeleteDialogue();
                break;
            // The AR link opens only when URLUtil accepts it as a URL. Otherwise it is only
            // logged. The Custom Tab toolbar uses the app's theme colour.
            case R.id.img_ar:
                if(URLUtil.isValidUrl(productResponse.getProduct().getWebARLink())){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(false);
                    builder.setToolbarColor(Color.parseColor(AppConstants.themeColor));
                    CustomTabsIntent customTabsIntent = builder.build();
                    openCustomTab(ProductDetailActivity.this, customTabsIntent, Uri.parse(productResponse.getProduct().getWebARLink()));
                }else{
                    Log.e("devlog","invalid url:"+productResponse.getProduct().getWebARLink());
                }
                break;
            case R.id.img_search:
                Toast.makeText(this, "cart", Toast.LENGTH_SHORT).show();
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
                break;
            // Review needs a signed-in user, otherwise the sign-in screen opens. When the user
            // already has a rating, the dialog is prefilled with its text and value, and
            // onRatingEntered then sends an update instead of an insert.
            case R.id.img_edit_rating:
            case R.id.tv_write_review:
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    FragmentManager fm = getSupportFragmentManager();
                    Fragment prev = fm.findFragmentByTag("fragment_edit_name");
                    if (prev != null) {
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.remove(prev).commit();
                    }
                    Bundle bundle = new Bundle();
                    if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
                        bundle.putString(RATING_DESC, productResponse.getUserReview().getReviewDescription());
                        bundle.putString(RATING_GIVEN, productResponse.getUserReview().getReviewRating());
                    }
                    ProductRatingDialogueFragment dialogueFragment = new ProductRatingDialogueFragment();
                    dialogueFragment.setArguments(bundle);
                    dialogueFragment.show(fm, "fragment_edit_ratng");
                } else {
                    goToLogin();
                }
                break;
            // Sends the opposite of the current favourite flag. The icon and model change only
            // when FavoriteProductUpdateObserver reports the server's status. The tracking name
            // follows the new state: a product that is not yet favourite logs AddToFavorite.
            case R.id.img_favour:
                Utility.showORHideDialog(true, "");
                logFavuoriteEvent(!productResponse.getProduct().isFavorite());
                if (!productResponse.getProduct().isFavorite()) {
                    addAllBlueconicFavouriteEvetns();
                }
                APICallSingleton.getInstance(activityContext).makeFavoriteUpdateRequest(activityContext, pid, !(productResponse.getProduct().isFavorite()));
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_Add_FAVOURITE, productResponse.getProduct().getProductName());
                break;
            case R.id.img_nav_back:
                finishActivity();
                break;
            // Opens the quantity popup under the quantity button. A selection comes back through
            // onCountSelected.
            case R.id.layout_drop: {
                initiatePopupWindow(btnDropDown);
            }
            break;
            // Reporting needs a signed-in user and takes its review details from the first entry
            // of the product's review list, so that list must be non-empty here.
            case R.id.tv_report:
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    FragmentManager fm = getSupportFragmentManager();
                    Fragment prev = fm.findFragmentByTag("fragment_edit_name");
                    if (prev != null) {
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.remove(prev).commit();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt(PRODUCT_ID, productResponse.getProduct().getPid());
                    bundle.putString(UPC,productResponse.getProduct().getUPC());
                    bundle.putString(REVIEW_MSG, productResponse.getProductReviewList().get(0).getReviewTitle());
                    bundle.putString(REVIEW_DESC, productResponse.getProductReviewList().get(0).getReviewDescription());
                    bundle.putString(RATING, productResponse.getProductReviewList().get(0).getReviewRating());
                    bundle.putString(PRODUCT_NAME, productResponse.getProduct().getProductName());
                    bundle.putString(REVIEW_ID, productResponse.getProductReviewList().get(0).getReviewId());
                    ProductReportDialogueFragment dialogueFragment = new ProductReportDialogueFragment();
                    dialogueFragment.setArguments(bundle);
                    dialogueFragment.show(fm, "fragment_edit_ratng");
                } else {
                    Utility.showToast("Please login report",this);
                }
                break;

            // Opens the full review list, passing id, UPC and name.
            case R.id.tv_see_all_reviews:
                Bundle bundle = new Bundle();
                bundle.putInt(PRODUCT_ID, pid);
                bundle.putString(UPC,productResponse.getProduct().getUPC());
                bundle.putString(PRODUCT_NAME, productResponse.getProduct().getProductName());
                Utility.gotoActivity(this, ProductReviewsActivity.class, false, bundle);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * Chooses where back leads. A launch from the splash screen goes to Home, a launch from add-on
     * products goes to the cart, and any other launch just finishes. Observers are removed first
     * so no notification reaches the closing screen.
     */
    private void finishActivity() {
        deleteObservers();
        if(getIntent().getExtras().getBoolean("from_splash",false)){
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        }else{
            if(getIntent().getExtras().getBoolean("add_on_products",false)){
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
            }else{
                finish();
            }
        }
    }

    private void goToLogin() {
        Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
    }

    /**
     * Popup callback that only closes the popup.
     */
    @Override
    public void onSpinnerClicked(String value) {
        pw.dismiss();
    }

    @Override
    public void onOkClicked(boolean dismissDialogue) {
    }

    /**
     * Builds the remove-from-cart confirmation with its message and cart icon. Confirming calls
     * onDelete on this activity.
     */
    private void showDeleteDialogue() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(prev).commit();
        }
        Bundle bundle = new Bundle();
        bundle.putString("delete_content", getString(R.string.wnat_remove_from_cart));
        bundle.putInt("image_drawable", R.drawable.cart_icon_active);
        DialogueDeleteAddress dialogueDeleteAddress = new DialogueDeleteAddress();
        dialogueDeleteAddress.setArguments(bundle);

        dialogueDeleteAddress.show(fm, "fragment_edit_ratng");
    }

    /**
     * Copies every product field onto the views. isLocal is true for a Realm-cached product, which
     * skips view-tracking calls. Statement order matters: size and vintage visibility are set
     * before the price block reads them for margins, and the add button's label is set before the
     * quantity-selector rule reads it.
     */
    private void bindProductDetails(ProductResponseModel productResponse, boolean isLocal) {

        // An in-cart count of zero shows the default quantity 1. Otherwise the current cart
        // quantity is shown.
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

        if ((TextUtils.isEmpty(productResponse.getProduct().getVintage()))) {
            tv_vintage.setVisibility(View.GONE);
        } else {
            tv_vintage.setVisibility(View.VISIBLE);
            tv_vintage.setText("Vintage: " + productResponse.getProduct().getVintage());
        }
        // The tag and content description follow the favourite flag for later checks and screen
        // readers.
        if (productResponse.getProduct().isFavorite()) {
            img_favour.setTag("favour");
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
            img_favour.setContentDescription("Remove From favourite");
        } else {
            img_favour.setTag("un_favour");
            img_favour.setContentDescription("Add to favourite");
            img_favour.setImageResource(R.drawable.favorites_icon);
        }
        // With both deal titles, for example "Buy 2" and "Save 10%", the text shows them on two
        // lines and dealTitle becomes "Buy 2/Save 10%". With only the first title, both use it as
        // is. With neither, the text is hidden.
        if (!TextUtils.isEmpty(productResponse.getProduct().getDealTitle2())){
            String dealText = productResponse.getProduct().getDealTitle() + "\n" + productResponse.getProduct().getDealTitle2();
            tv_abc_deal_text.setVisibility(View.VISIBLE);
            tv_abc_deal_text.setText(dealText);
            dealTitle = productResponse.getProduct().getDealTitle()+"/"+productResponse.getProduct().getDealTitle2();
        }else{
            if (TextUtils.isEmpty(productResponse.getProduct().getDealTitle())){
                tv_abc_deal_text.setVisibility(View.GONE);
            }else{
                tv_abc_deal_text.setVisibility(View.VISIBLE);
                tv_abc_deal_text.setText(productResponse.getProduct().getDealTitle());
                dealTitle = productResponse.getProduct().getDealTitle();
            }
        }

        // The eligible-offer link appears only when the product belongs to a deal discount group,
        // which its click handler needs.
        if(!TextUtils.isEmpty(productResponse.getProduct().getDealDiscountGroupId())){
            tv_shop_eligible_offer.setVisibility(View.VISIBLE);
        }else{
            tv_shop_eligible_offer.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(productResponse.getProduct().getWebARLink())){
            URLUtil.isValidUrl(productResponse.getProduct().getWebARLink());
        }

        // The AR icon is always hidden by this bind.
        imgAr.setVisibility(View.GONE);

        // View properties are recorded only for the network result. A cached bind followed by the
        // network bind therefore records them once. Brand, region, country and size are skipped
        // when empty.
        if (!isLocal) {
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

        Map<String, String> params = new HashMap<String, String>();
        params.put("PName", productResponse.getProduct().getProductName());
        params.put("App", getString(R.string.app_name));
        params.put("Store_ID", SharedPrefencesSingleton.getInstance(this).getStoreId() + "");

        // Refreshes the shared Firebase item bundle that the cart and wishlist events copy.
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_ID, productResponse.getProduct().getSKU());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_NAME, productResponse.getProduct().getProductName());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productResponse.getCategory());

        // view_item is logged on every bind, both cached and network, with the unit price as its
        // value.
        Bundle bundle1 = new Bundle();
        bundle1.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        bundle1.putDouble(FirebaseAnalytics.Param.VALUE, productResponse.getProduct().getPrice());
        bundle1.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{
                itemJeggings
        });

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle1);
        // The ViewProduct tracking event is sent only after network data arrives, and
        // logProductViewEvent sends it at most once.
        if (!isLocal) {
            logProductViewEvent();
        }
        // Returning false from both callbacks lets Glide go on to set the image or the failure
        // state itself. On success the placeholder is swapped for the real image view.
        if (productResponse.getProduct().getProductImg() != null) {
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
            }).into(img_product);
        }
        tv_item_name.setText(productResponse.getProduct().getProductName());
        // PromoDealMsg
        if (productResponse.getProduct().getDealId() > 0) {
            // Reached only when the product has a deal id above zero. It shows the deal inventory
            // message.
            tvDealText.setVisibility(View.VISIBLE);
            tvDealText.setText(productResponse.getProduct().getDealInventoryMessage());
        } else {
            tvDealText.setVisibility(View.GONE);
        }
        // Top picks show the top-seller badge in place of the divider.
        if (productResponse.getProduct().isTopPicks()) {
            tv_top_seller.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.GONE);
        } else {
            tv_top_seller.setVisibility(View.GONE);
            view_divider.setVisibility(View.VISIBLE);
        }
        // Builds a path from the non-empty parts. For example, Wine/Red/Merlot/France/Bordeaux
        // gives "Wine/ Red/ Merlot/ France/ Bordeaux". An empty category with a non-empty type
        // starts the path with "/ ". These getters must not return null, since equalsIgnoreCase is
        // called on them.
        String category = "";
        if (!productResponse.getCategory().equalsIgnoreCase("")) {
            category = productResponse.getCategory();
            if (!isLocal) Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_CAT_ID, productResponse.getCategory());
        }
        if (!productResponse.getType().equalsIgnoreCase("")) {
            category = category + "/ " + productResponse.getType();
            if (!isLocal) Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_TYPE_ID, productResponse.getType());
        }
        if (!productResponse.getVarietal().equalsIgnoreCase("")) {
            category = category + "/ " + productResponse.getVarietal();
            if (!isLocal) Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_VAR_ID, productResponse.getVarietal());
        }

        if (!productResponse.getCountry().equalsIgnoreCase("")) {
            category = category + "/ " + productResponse.getCountry();
        }
        if (!productResponse.getRegion().equalsIgnoreCase("")) {
            category = category + "/ " + productResponse.getRegion();
        }
        // Liquor and Beer show only category and type, Wine shows the full path, and any other
        // category shows the category alone.
        if (productResponse.getCategory().equalsIgnoreCase("Liquor") || productResponse.getCategory().equalsIgnoreCase("Beer")) {
            tvItemCategory.setText(productResponse.getCategory() + "/ " + productResponse.getType());

        } else if (productResponse.getCategory().equalsIgnoreCase("Wine")) {
            tvItemCategory.setText(category);

        } else {
            tvItemCategory.setText(productResponse.getCategory());
        }
        // Empty text hides the line. For wine-club launches a non-empty line keeps its current
        // visibility and is not forced visible.
        if (tvItemCategory.getText().toString().equalsIgnoreCase(""))
            tvItemCategory.setVisibility(View.GONE);
        else if (!getIntent().getExtras().getBoolean(IS_WINE_CLUB))
                tvItemCategory.setVisibility(View.VISIBLE);
        tvItemSize.setText(productResponse.getProduct().getSize());
        if (TextUtils.isEmpty(tvItemSize.getText().toString()))
            tvItemSize.setVisibility(View.GONE);
        else tvItemSize.setVisibility(View.VISIBLE);
        tv_item_cost.setText(productResponse.getProduct().getPriceDisplay());
        tv_sale_price.setText(productResponse.getProduct().getOfferPriceDisplay());
        String nameCont = "";
        // A sale applies only when the offer price is above zero and below the list price. The
        // list price is then struck through, and the sale price and savings appear. For example,
        // savings 5.00 at 20 give "5.00 (20%)", as formatted by the model's display strings.
        if (productResponse.getProduct().getOfferPrice() > 0.0 && productResponse.getProduct().getOfferPrice() < productResponse.getProduct().getPrice()) {
            tv_item_cost.setTextColor(getResources().getColor(R.color.striked_price));
            tv_item_cost.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);


            try {
                Utility.setTextViewTextColorToTheme(tv_sale_price);
            }catch (Exception e){
                tv_sale_price.setTextColor(getResources().getColor(R.color.vivid_color));
            }
            nameCont = tv_sale_price.getText().toString();
            tv_sale_price.setVisibility(View.VISIBLE);
            price_ll.setVisibility(View.VISIBLE);
            savings_ll.setVisibility(View.VISIBLE);
            // The list-price row's top margin grows with the lines above it, in raw pixels: 165
            // with both size and vintage visible, 125 with one, and 85 with neither.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if (tvItemSize.getVisibility() == View.VISIBLE && tv_vintage.getVisibility() == View.VISIBLE) {
                layoutParams.setMargins(0, 165, 0, 0);
            } else if (tvItemSize.getVisibility() == View.VISIBLE || tv_vintage.getVisibility() == View.VISIBLE) {
                layoutParams.setMargins(0, 125, 0, 0);
            } else {
                layoutParams.setMargins(0, 85, 0, 0);
            }
            list_price_ll.setLayoutParams(layoutParams);
            tv_savings.setText(productResponse.getProduct().getSavePriceDisplay() + " (" + productResponse.getProduct().getSavePercentage() + "%)");
            tv_retail_price_text.setVisibility(View.VISIBLE);
        } else {
            // Without a sale, the paint flags are reset to zero, which clears any strike-through
            // left from an earlier bind.
            tv_item_cost.setTextColor(getResources().getColor(R.color.black));
            tv_item_cost.setPaintFlags(0);
            tv_sale_price.setVisibility(View.GONE);
            nameCont = tv_item_cost.getText().toString();
            price_ll.setVisibility(View.GONE);
            savings_ll.setVisibility(View.GONE);
            tv_retail_price_text.setVisibility(View.GONE);
        }
        // Screen-reader summaries. nameCont holds whichever price is shown, the sale price or the
        // list price.
        pro_desc_ll.setContentDescription("Product Description " + productResponse.getProductDescription());
        pro_name_size_ll.setContentDescription(productResponse.getProduct().getProductName() + " " + tvItemCategory.getText().toString() + " " + tv_foodPair.getText().toString() + " " + tvItemSize.getText().toString() + " " + nameCont);
        tv_item_description.setText(productResponse.getProductDescription());

        // Joins the identifiers that are present. SKU "A1" with UPC "0123" gives "SKU: A1 | UPC:
        // 0123", only the UPC gives "UPC: 0123", and neither hides the line.
        String descriptionSku = "";

        if (!productResponse.getProduct().getSKU().equalsIgnoreCase("")) {
            descriptionSku = "SKU: " + productResponse.getProduct().getSKU();
        }
        if (!productResponse.getProduct().getUPC().equalsIgnoreCase("")) {
            if (descriptionSku.equalsIgnoreCase(""))
                descriptionSku = "UPC: " + productResponse.getProduct().getUPC();
            else
                descriptionSku = descriptionSku + " | " + "UPC: " + productResponse.getProduct().getUPC();
        }
        if (!descriptionSku.equalsIgnoreCase("")) tv_upc_sku.setText(descriptionSku);
        else
            tv_upc_sku.setVisibility(View.GONE);

        ll_items_count.setVisibility(View.VISIBLE);


        // Resets the button to full opacity and the add label on every bind, so a product back in
        // stock is enabled again. Stock of zero or less then dims it, detaches its listener and
        // shows the in-store or no-stock label depending on the app setting.
        itemsInStock = productResponse.getProduct().getInventory();
        btn_add_to_cart.setAlpha(1);
        btn_add_to_cart.setText(R.string.add_to_cart);

        if (itemsInStock<= 0) {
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
        // An in-stock deal product whose deal inventory is used up, and which is neither
        // bottle-limited at retail nor unlimited, is treated as already purchased and disabled.
        if (productResponse.getProduct().getDealId() > 0 && itemsInStock > 0 && productResponse.getProduct().getDealInventory() <= 0 && !productResponse.getProduct().isBottleLimitAtRetail() && !productResponse.getProduct().isUnLimited()) {
            btn_add_to_cart.setText(R.string.already_purchased);
            btn_add_to_cart.setAlpha(0.5f);
            btn_add_to_cart.setOnClickListener(null);
        }

        // An item already in the cart shows the remove button in place of the add button, with the
        // cart quantity selected.
        if (productResponse.getProduct().getInCart() > 0) {
            btn_add_to_cart.setVisibility(View.GONE);
            btnDropDown.setText("" + productResponse.getProduct().getInCart());
            btn_remove_from_cart.setVisibility(View.VISIBLE);
        } else {
            btn_add_to_cart.setVisibility(View.VISIBLE);
            btn_remove_from_cart.setVisibility(View.GONE);
        }
        // The quantity selector works when the product can be added, shown by the add label, or
        // when it is in the cart and the quantity can be changed. Otherwise it is hidden and
        // inert.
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
        // The mini rating bar is set to 1.0, a single filled star, next to the numeric average.
        // Tinting uses Drawable.setTint, which exists only from API 21. An average of zero hides
        // the star and clears its text.
        float ratingAverage = productResponse.getRatingAverage();
        tv_rating.setText("" + ratingAverage);
        if (ratingAverage > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.yellow));
            }
            rtbProductRating.setRating(1.0f);
            rtbProductRating.setVisibility(View.VISIBLE);
            txt_reviews.setText("" + ratingAverage);
            rating_layout_mini.setContentDescription(txt_reviews.getText().toString() + " Rating");

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.divider_bg_color));
            }
            rtbProductRating.setVisibility(View.INVISIBLE);
            txt_reviews.setText("");
            rating_layout_mini.setContentDescription("");

        }
        // Singular only for exactly one review: 1 gives "1 review", while 0 and 2 give "0 reviews"
        // and "2 reviews".
        if (productResponse.getReviewTotalCount() == 1) {
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " review");
        } else {
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " reviews");
        }
        // Indexes 0 to 4 of the rating summary are read as one to five stars, so a non-empty
        // summary must have at least five entries. A zero percentage gets the empty drawable, the
        // one-star bar uses red and the others green. The int cast truncates, so 37.8 becomes 37.
        if (productResponse.getRatingSummary() != null && productResponse.getRatingSummary().size() != 0) {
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

        } else {
            progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
        }
        // When the user has already rated the product, their own review is shown and the
        // write-review link is hidden.
        if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
            user_rating_layout.setVisibility(View.VISIBLE);
            tv_write_review.setVisibility(View.GONE);
            bindRatingGiven(productResponse.getUserReview());
        } else {
            user_rating_layout.setVisibility(View.GONE);
            tv_write_review.setVisibility(View.VISIBLE);
        }
        // Shows the first review from the list. "See all" appears only when the total count is at
        // least two.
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
     * Binds one review row. The rating string is parsed with Float.parseFloat, so it must be
     * numeric. The underline flag is ORed in to keep the existing paint flags.
     */
    private void bindOtherUserRating(UserReviewModel userReviewModel) {
        if ((userReviewModel.getUserImage() != null) && !(userReviewModel.getUserImage().equalsIgnoreCase(""))) {
            Glide.with(this).load(userReviewModel.getUserImage()).into(img_rated_user);
        }
        tv_rated_user_name.setText(userReviewModel.getUserName());
        tv_rated_time.setText(userReviewModel.getTimePeriod());
        tv_report.setPaintFlags(tv_report.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rb_rating_given.setRating(Float.parseFloat(userReviewModel.getReviewRating()));
        tv_rating_desc.setText(userReviewModel.getReviewDescription());
        review_row.setContentDescription(userReviewModel.getUserName()+" Product rated "+userReviewModel.getTimePeriod()+" product rating is "+userReviewModel.getReviewRating()+" "+userReviewModel.getReviewDescription());
    }

    /**
     * Binds the user's own review. A blank name falls back to "You" and a blank time to "N/A". The
     * content description still uses the raw model values, not these fallbacks.
     */
    private void bindRatingGiven(UserReviewModel userReviewModel) {
        if ((userReviewModel.getUserImage() != null) && !(userReviewModel.getUserImage().equalsIgnoreCase(""))) {
            Glide.with(this).load(userReviewModel.getUserImage()).into(img_user);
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
        user_rating_layout.setContentDescription(userReviewModel.getUserName()+" Product rated "+userReviewModel.getTimePeriod()+" product rating is "+userReviewModel.getReviewRating()+" "+userReviewModel.getReviewDescription());
    }

    /**
     * Sends the ViewProduct event once. The section comes from the "from_activity" extra, then
     * from SECTION_NAME, and is empty if neither exists.
     */
    private void logProductViewEvent() {
        if (loggedProdcutView) return;
        loggedProdcutView = true;
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("View");
        if (getIntent().hasExtra("from_activity"))
            singleItemTrackRequest.setSection(getIntent().getStringExtra("from_activity"));
        else if (getIntent().hasExtra(SECTION_NAME))
            singleItemTrackRequest.setSection(getIntent().getStringExtra(SECTION_NAME));
        else singleItemTrackRequest.setSection("");

        singleItemTrackRequest.setEventName("ViewProduct");

        // The payload carries a single item describing the product. A deal id of zero marks it as
        // not in a deal, and any other value marks it as in a deal.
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
        List<Item> itemList = new ArrayList<>();
        itemList.add(item);
        content.setItems(itemList);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);

    }

    /**
     * Observers may notify from a background thread, so all handling is posted to the UI thread.
     * Each branch tests the observable's class, and data is cast to the type that observer sends.
     * After the branches, the progress dialog is hidden whatever the source was.
     */
    @Override
    public void update(Observable observable, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A report result shows its success message in a dialog that cannot be cancelled.
                if (observable instanceof ReportAbuseObserver) {
                    ProductReportAbuseResponse reportAbuceReviewResponse = (ProductReportAbuseResponse) data;
                    Utility.showORHideDialog(false, "");
                    FragmentManager fm = getSupportFragmentManager();
                    Bundle bundle = new Bundle();
                    bundle.putString("success_info", reportAbuceReviewResponse.getSuccessMessage());
                    SuccessDialogue dialogue = new SuccessDialogue();
                    dialogue.setArguments(bundle);
                    dialogue.setCancelable(false);
                    dialogue.show(fm, "report_abuce_review");
                }
                // ProductDetailObserver is shared, so replies for other product ids are ignored. A
                // matching reply replaces productResponse, is saved to Realm for the next cached
                // open, and is bound with tracking enabled.
                if (observable instanceof ProductDetailObserver && ((ProductResponseModel) data).getProduct().getPid() == pid) {
                    productResponse = (ProductResponseModel) data;
                    RealmUitlity.saveProductDetailToRealm(productResponse,productResponse.getProduct().getPid());
                    pd_details_layout.setVisibility(View.VISIBLE);
                    btn_add_to_cart.setVisibility(View.VISIBLE);
                    Utility.fbEventProductDetail(ProductDetailActivity.this, productResponse.getProduct().getProductName(), productResponse.getProduct().getPrice());
                    bindProductDetails(productResponse,false);
                }
                // Runs only once a product is loaded. The Realm copy is updated, an
                // add_to_wishlist event worth one unit price is logged only when the new status is
                // favourite, and setFavouriteStatus then syncs the model and icon.
                if (observable instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) data;
                    if(productResponse!=null && productResponse.getProduct()!=null) {
                        RealmUitlity.updateFavouriteValueInProducts(pid,favoriteProductUpdateResponse.getFavoriteStatus());
                        if (favoriteProductUpdateResponse.getFavoriteStatus()) {
                            Bundle params = new Bundle(itemJeggings);
                            params.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                            Bundle add_to_wishlist_bundle = new Bundle();
                            add_to_wishlist_bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                            add_to_wishlist_bundle.putDouble(FirebaseAnalytics.Param.VALUE, 1 * productResponse.getProduct().getPrice());
                            add_to_wishlist_bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{
                                    params
                            });
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, add_to_wishlist_bundle);
                        }
                        setFavouriteStatus(favoriteProductUpdateResponse.getFavoriteStatus());
                    }
                }
                // After a successful add, the remove button replaces the add button and the badge
                // shows the server's cart count. The count is saved in the Realm home response,
                // which later screens read when they set their badges.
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
                        imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
                    }
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());

                    ReviewManager manager = ReviewManagerFactory.create(ProductDetailActivity.this);
                    Task<ReviewInfo> request = manager.requestReviewFlow();
                    request.addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Log.e("devlog", "review success");
                            // We can get the ReviewInfo object
                            ReviewInfo reviewInfo = task.getResult();
                        } else {
                            Log.e("devlog", "review problem");
                        }
                    });
                }
                // After removal, the add button returns, the quantity resets to 1 and the selector
                // is re-enabled. The Realm home count is updated the same way as for an add.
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
                        imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
                    }
                    btnDropDown.setText("1");
                    layoutDrop.setOnClickListener(ProductDetailActivity.this);
                    ll_items_count.setVisibility(View.VISIBLE);
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                }
                // A non-empty success message confirms the rating and triggers a new detail
                // request. The rebind that follows shows the new or edited review.
                if (observable instanceof RatingGivenObserver) {
                    ProductRatingResponse productRatingResponse = (ProductRatingResponse) data;
                    if (!productRatingResponse.getSuccessMessage().isEmpty()) {
                        FragmentManager fm = getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putString("success_info", productRatingResponse.getSuccessMessage());
                        SuccessDialogue dialogue = new SuccessDialogue();
                        dialogue.setArguments(bundle);
                        dialogue.setCancelable(false);
                        dialogue.show(fm, "fragment_edit_ratng");
                        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);
                    }
                }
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
     * Setting the model flag matters because the favourite click sends its negation, so the next
     * tap asks for the opposite state.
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
     * Removes every observer registered in onCreate, in case the activity ends without passing
     * through finishActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * The dialog's float rating is truncated for the request, so 4.5 is sent as 4 while
     * userReviewModel keeps "4.5". An existing user rating leads to an update with its review id,
     * otherwise a new review is inserted. The reply comes through RatingGivenObserver.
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
     * Confirmation callback from the remove dialog. It removes the product by pid, with the reply
     * coming through CartRemoveObserver, and logs RemoveCart without waiting for that reply.
     */
    @Override
    public void onDelete(boolean successOk, int pos) {
        Utility.showORHideDialog(true, "");
        CartDetailRequest request = new CartDetailRequest();
        request.setpId(pid);
        APICallSingleton.getInstance(activityContext).makeRemoveProductToCart(activityContext, request, productResponse.getProduct().getUPC());
        logRemoveCartEvents();
    }

    /**
     * Builds a 320×570 pixel popup at the anchor's bottom-left corner. It lists quantities up to
     * the stock, capped at 20. Stock 7 gives "1" to "7". Stock 25 gives "1" to "20" plus "More".
     * Stock 0 gives "1" to "20" plus "More". Negative stock gives "1" to "20" without "More". Any
     * exception is printed and the screen stays open.
     */
    private void initiatePopupWindow(Button v) {
        try {
            //We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.product_count_popup_window,
                    (ViewGroup) findViewById(R.id.popup_element));
            // create a 320px width and 570px height PopupWindow
            pw = new PopupWindow(layout, 320, 570, true);
            // display the popup just below the anchor view

            Rect location = Utility.locateView(v);
            pw.showAtLocation(v, Gravity.LEFT | Gravity.TOP, location.left, location.bottom);

            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            pw.setBackgroundDrawable(new BitmapDrawable());
            ArrayList<String> itemCountList = new ArrayList<>();
            int inventory = productResponse.getProduct().getInventory();
            int quantity = inventory;

            if (quantity <= 0 || quantity > 20) {
                quantity = 20;
            }
            for (int itemCount = 0; itemCount < quantity; itemCount++) {
                itemCountList.add("" + (itemCount + 1));
            }
            if (inventory == 0 || inventory > 20) {
                itemCountList.add("More");
            }
            // The adapter gets the popup, the anchor button and this activity, so a selection can
            // update the button and reach onCountSelected.
            ProductDetailCountAdapter adapter = new ProductDetailCountAdapter(itemCountList, pw, v, this);
            RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.my_recycler_view);
            LinearLayout root = (LinearLayout) layout.findViewById(R.id.popup_element);
            Utility.setAppFont(root);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the chosen quantity and closes the popup. The cart is updated right away only when the
     * product is already in the cart, shown by the remove button being visible. Otherwise the
     * choice waits for the add button. A quantity above stock shows the available count and
     * restores the in-cart quantity.
     */
    @Override
    public void onCountSelected(String selectedItemPosition) {
        Log.e("devlog","selected count:"+selectedItemPosition);

        btnDropDown.setText(selectedItemPosition);
        pw.dismiss();
        int addQuantity = Integer.parseInt(selectedItemPosition);
        if (btn_remove_from_cart.getVisibility() == View.VISIBLE) {
            if (productResponse.getProduct().getInventory() < addQuantity) {
                FragmentManager fm = getSupportFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("success_info", "Total available quantity is " + productResponse.getProduct().getInventory());
                SuccessDialogue dialogue = new SuccessDialogue();
                dialogue.setArguments(bundle);
                dialogue.setCancelable(true);
                dialogue.show(fm, "report_abuce_review");
                btnDropDown.setText("" + productResponse.getProduct().getInCart());
            } else {
                Utility.showORHideDialog(true, "");
                CartDetailRequest cartDetailRequest = new CartDetailRequest();
                cartDetailRequest.setQuantity(btnDropDown.getText().toString());
                cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                cartDetailRequest.setDealId(productResponse.getProduct().getDealId());
                cartDetailRequest.setpId(pid);
                // The in-cart count is updated locally before the server replies, so a later bind
                // or a revert uses the new quantity.
                productResponse.getProduct().setInCart(Integer.parseInt(btnDropDown.getText().toString().trim()));
                logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()), "CartQuantityUpdate", "Dropdown");
                APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());
            }
        }
    }

    /**
     * Sends a RemoveCart click event carrying one item with the product's current attributes. The
     * section is resolved the same way as in the other tracking calls.
     */
    private void logRemoveCartEvents() {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControllerName("RemoveCart");
        singleItemTrackRequest.setControlType("Button");
        if (getIntent().hasExtra("from_activity"))
            singleItemTrackRequest.setSection(getIntent().getStringExtra("from_activity"));
        else if (getIntent().hasExtra(SECTION_NAME))
            singleItemTrackRequest.setSection(getIntent().getStringExtra(SECTION_NAME));
        else singleItemTrackRequest.setSection("");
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
        {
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
        List<Item> itemList = new ArrayList<>();
        itemList.add(item);
        content.setItems(itemList);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Shared by the add button ("AddToCart", "Button") and the quantity popup
     * ("CartQuantityUpdate", "Dropdown"). The content value is quantity times unit price as a
     * decimal string, for example 3 × 12.5 gives "37.5".
     */
    private void logAddCartEvent(int quantity, String eventName, String controlType) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControllerName(eventName);
        singleItemTrackRequest.setControlType(controlType);
        if (getIntent().hasExtra("from_activity"))
            singleItemTrackRequest.setSection(getIntent().getStringExtra("from_activity"));
        else if (getIntent().hasExtra(SECTION_NAME))
            singleItemTrackRequest.setSection(getIntent().getStringExtra(SECTION_NAME));
        else singleItemTrackRequest.setSection("");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName(eventName);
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
        {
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
        List<Item> itemList = new ArrayList<>();
        itemList.add(item);
        content.setItems(itemList);
        content.setValue("" + Double.parseDouble("" + (quantity * productResponse.getProduct().getPrice())));
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * favuorite is the state being requested: true sends AddToFavorite and false sends
     * RemoveFavorite, under both the event and controller names.
     */
    private void logFavuoriteEvent(boolean favuorite) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControlType("Image");
        if (getIntent().hasExtra("from_activity"))
            singleItemTrackRequest.setSection(getIntent().getStringExtra("from_activity"));
        else if (getIntent().hasExtra(SECTION_NAME))
            singleItemTrackRequest.setSection(getIntent().getStringExtra(SECTION_NAME));

        else singleItemTrackRequest.setSection("");
        singleItemTrackRequest.setEventType("Click");
        if (favuorite) {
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
        {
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
        List<Item> itemList = new ArrayList<>();
        itemList.add(item);
        content.setItems(itemList);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }
}
