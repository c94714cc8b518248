/*
 * Shows the details of one product, identified by the int extra PRODUCT_ID. Any copy cached in
 * Realm is bound at once, and a fresh detail request is sent whose result, delivered through
 * ProductDetailObserver, is saved and bound again. Network results for details, favourites, cart
 * changes, ratings, reports and errors all reach the activity through java.util.Observer callbacks
 * from shared observable singletons, which update() dispatches on the UI thread. User actions send
 * requests through APICallSingleton and record analytics and tracking events. The field
 * productResponse is the shared state that nearly every handler reads.
 */
package com.galnevel.shoreview.Product;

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
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Address.DialogueDeleteAddress;
import com.galnevel.shoreview.Home.HomeActivity;
import com.galnevel.shoreview.Observers.CartAddObserver;
import com.galnevel.shoreview.Observers.CartRemoveObserver;
import com.galnevel.shoreview.Observers.ErrorObserver;
import com.galnevel.shoreview.Observers.FavoriteProductUpdateObserver;
import com.galnevel.shoreview.Observers.LoginObserver;
import com.galnevel.shoreview.Observers.ProductDetailObserver;
import com.galnevel.shoreview.Observers.RatingGivenObserver;
import com.galnevel.shoreview.Observers.ReportAbuseObserver;
import com.galnevel.shoreview.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.shoreview.Pojo.Request.Product.ProductRateRequestModel;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.shoreview.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.shoreview.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.shoreview.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.shoreview.Pojo.Response.Product.RatingSummaryModel;
import com.galnevel.shoreview.Pojo.Response.Product.UserReviewModel;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Search.SearchResultActivity;
import com.galnevel.shoreview.ShoppingCart.ShoppingCartActivity;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.SignInAskActivity;
import com.galnevel.shoreview.Utility.SuccessDialogue;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * The activity is its own click listener, success-dialog listener, observer, rating-dialog
 * listener, delete-confirmation listener and quantity-popup listener. Dialogs, the popup adapter
 * and the observables therefore all call back into the methods below, and those methods read and
 * update the same fields.
 */
public class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener, SuccessDialogue.SuccessOkListner, ProdutCountInterface, Observer, ProductRatingDialogueFragment.ProductRatingListner, DialogueDeleteAddress.DeleteListner, ProdcutDetailCountListner {
    //ProductDetailCountListner is interface to select the count of product
    public static final String SECTION_NAME = "section_name";
    /**
     * PRODUCT_ID is read in onCreate as the int product id. The other keys name entries in bundles
     * passed to the reviews screen and to the rating and report dialogs.
     */
    public static final String PRODUCT_ID = "product_id";
    public static final String UPC = "upc";
    public static final String PRODUCT_NAME = "product_name";
    public static final String REVIEW_MSG = "review_msg";
    public static final String REVIEW_DESC = "review_desc";
    public static final String RATING = "rating";
    public static final String REVIEW_ID = "review_id";
    public static final String RATING_GIVEN = "rating_given";
    public static final String RATING_DESC = "rating_desc";
    /**
     * This extra is read in bindProductDetails. When it is true, a non-empty category row is not
     * made visible there.
     */
    public static final String IS_WINE_CLUB ="is_wine_club" ;

    /**
     * This is the same object as the activity. It is set in onCreate before any request is made.
     */
    Context activityContext;
    private ProdcutDetailCountListner prodcutDetailCountListner;
    /**
     * The id comes from the launching intent, and getInt gives 0 when the key is absent. It keys
     * the Realm lookup, the detail, favourite and rating requests, and the cart requests.
     */
    private int pid;
    /**
     * This is copied from the product inventory on each bind. A value of zero or less disables the
     * add-to-cart button.
     */
    int itemsInStock = 0;
    /**
     * This is set in bindProductDetails from one or both deal titles, joined with "/". The
     * eligible-offer click passes it to the search screen.
     */
    String dealTitle;
    /**
     * This is null until a cached or fresh detail is bound. It is replaced on each
     * ProductDetailObserver notification, and most click handlers and logging methods read it
     * without a null check.
     */
    ProductResponseModel productResponse;
    /**
     * onRatingEntered replaces this with a model holding the entered rating and description.
     */
    UserReviewModel userReviewModel=new UserReviewModel();

    /**
     * The placeholder image is filled from the "image" extra in onCreate. It is hidden once the
     * main product image has finished loading.
     */
    @BindView(R.id.img_product_dup)
    ImageView img_product_dup;

    @BindView(R.id.img_product)
    ImageView img_product;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tv_rating_desc)
    TextView tv_rating_desc;

    @BindView(R.id.tv_item_name)
    TextView tv_item_name;

    @BindView(R.id.tv_abc_deal_text)
    TextView tv_abc_deal_text;

    @BindView(R.id.tv_shop_eligible_offer)
    TextView tv_shop_eligible_offer;

    @BindView(R.id.tv_foodPair)
    TextView tv_foodPair;

    @BindView(R.id.tv_item_category)
    TextView tvItemCategory;

    @BindView(R.id.tv_deal_text)
    TextView tvDealText;

    @BindView(R.id.img_nav_back)
    ImageView btn_back;

    @BindView(R.id.img_search)
    ImageView btn_cart;

    @BindView(R.id.img_favour)
    ImageView img_favour;

    @BindView(R.id.ll_items_count)
    LinearLayout ll_items_count;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    @BindView(R.id.txt_reviews)
    TextView txt_reviews;

    @BindView(R.id.img_cart)
    ImageView imgCart;

    @BindView(R.id.img_ar)
    ImageView imgAr;

    @BindView(R.id.rtbProductRating)
    RatingBar rtbProductRating;

    @BindView(R.id.img_user)
    ImageView img_user;

    @BindView(R.id.rb_user_rating_given)
    RatingBar rb_user_rating_given;

    @BindView(R.id.user_rating_layout)
    LinearLayout user_rating_layout;

    @BindView(R.id.other_rating_layout)
    LinearLayout other_rating_layout;

    @BindView(R.id.tv_rated_user_name)
    TextView tv_rated_user_name;

    @BindView(R.id.tv_rated_time)
    TextView tv_rated_time;

    @BindView(R.id.img_edit_rating)
    ImageView img_edit_rating;

    @BindView(R.id.img_rated_user)
    ImageView img_rated_user;


    @BindView(R.id.rb_rating_given)
    RatingBar rb_rating_given;

    @BindView(R.id.btn_drop_down)
    Button btnDropDown;

    @BindView(R.id.ll_reviews)
    LinearLayout llReviews;

    @BindView(R.id.ll_add_cart)
    LinearLayout ll_add_cart;

    @BindView(R.id.tv_see_all_reviews)
    TextView tv_see_all_reviews;

    @BindView(R.id.tv_user_rated_time)
    TextView tv_user_rated_time;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;



    @BindView(R.id.tv_user_rating_desc)
    TextView tv_user_rating_desc;

    @BindView(R.id.layout_drop)
    LinearLayout layoutDrop;

    @BindView(R.id.tv_write_review)
    TextView tv_write_review;

    @BindView(R.id.tv_toolbar_title)
    TextView title;

    @BindView(R.id.tv_vintage)
    TextView tv_vintage;

    @BindView(R.id.tv_item_cost)
    TextView tv_item_cost;

    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;

    @BindView(R.id.list_price_ll)
    LinearLayout list_price_ll;

    @BindView(R.id.tv_savings)
    TextView tv_savings;

    @BindView(R.id.savings_ll)
    LinearLayout savings_ll;

    @BindView(R.id.price_ll)
    LinearLayout price_ll;

    @BindView(R.id.tv_report)
    TextView tv_report;

    @BindView(R.id.tv_item_description)
    TextView tv_item_description;

    @BindView(R.id.tv_item_size)
    TextView tvItemSize;

    @BindView(R.id.tv_upc_sku)
    TextView tv_upc_sku;

    @BindView(R.id.tv_no_reviews)
    TextView tv_no_reviews;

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

    //noProductText
    @BindView(R.id.noProductText)
    TextView tv_no_product_text;

   @BindView(R.id.tv_retail_price_text)
   TextView tv_retail_price_text;

    /**
     * Holds the analytics item parameters (id from SKU, name, category), which are filled on each
     * bind. The add-to-cart and wishlist events copy it before adding a quantity, so the quantity
     * never stays in this shared bundle.
     */
    Bundle itemJeggings=new Bundle();

    @BindView(R.id.btn_add_to_cart)
    Button btn_add_to_cart;

    @BindView(R.id.btn_remove_from_cart)
    Button btn_remove_from_cart;

    @BindView(R.id.btn_subscribe)
    Button btn_subscribe;

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    @BindView(R.id.pd_details_layout)
    LinearLayout pd_details_layout;



     @BindView(R.id.tv_review_given_text)
     TextView tv_review_given_text;
     @BindView(R.id.tv_top_seller)
     TextView tv_top_seller;

    @BindView(R.id.tv_rating)
    TextView tv_rating;

    @BindView(R.id.rating_layout_mini)
    LinearLayout rating_layout_mini;

      @BindView(R.id.review_row)
      RelativeLayout review_row;

      @BindView(R.id.pro_desc_ll)
      LinearLayout pro_desc_ll;

      @BindView(R.id.total_ratings_layout)
      LinearLayout totalRatingsLayout;


//view_divider
@BindView(R.id.view_divider)
View view_divider;

@BindView(R.id.pro_name_size_ll)
LinearLayout pro_name_size_ll;

    /**
     * The quantity popup is created in initiatePopupWindow. onSpinnerClicked and onCountSelected
     * dismiss it, so they depend on the popup having been opened first.
     */
    private PopupWindow pw;

    /**
     * The default Realm instance is obtained in onCreate.
     */
    Realm mRealm;

    /**
     * Sets up views and listeners, shows any cached detail, registers observers and then requests
     * fresh details. The order matters: views must be bound before anything touches them, and
     * observers must be registered before the request whose answer they receive.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks views up in the content view, so it must come after
        // setContentView. Before bind runs, every @BindView field is null.
        setContentView(R.layout.activity_product_details);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        ButterKnife.bind(this);
        // Portrait orientation is locked only on platforms older than Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        activityContext = ProductDetailActivity.this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        // The details block stays hidden until a product model is bound, either from cache below
        // or from the response in update().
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


        // The quantity starts at one. bindProductDetails later replaces it with the in-cart count
        // when that count is positive.
        btnDropDown.setText("1");
        img_favour.setImageResource(R.drawable.favourites_icon);
        // The intent is assumed to carry extras. finishActivity and bindProductDetails also call
        // getIntent().getExtras() without a null check.
        Bundle bundle = getIntent().getExtras();
        pid = bundle.getInt(PRODUCT_ID);

        Log.d("ProductDetailActivity", "onCreate: "+pid+"  "+bundle.getString("image"));



        // Showing the passed image URL right away gives the screen a picture before the detail
        // response arrives. The Glide listener in bindProductDetails hides this view once the real
        // image is ready.
        if(bundle.containsKey("image")){
            Glide.with(this).load(bundle.getString("image")).into(img_product_dup);
        }
        // This runs on every scroll change. diff is the last child's bottom minus the visible
        // bottom edge; for example, a bottom of 2000, height 800 and scrollY 1195 give 5. Any diff
        // of 10 or less counts as reaching the end, and then the product name is recorded as a
        // property when the product has reviews, which can happen repeatedly while the user
        // scrolls there.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
            int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

            if (diff <= 10) {
                if(productResponse!=null && productResponse.getReviewTotalCount()>0) {
                    Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_REVIEW_ID, productResponse.getProduct().getProductName());
                }
            }
        });
        // The observers are registered here, before the detail request further down, so the
        // response has a listener to receive it. ReportAbuseObserver is handled separately in
        // onResume and onStop.
        addObservers();

        Utility.customDialogConfig(activityContext);

        // The cart badge comes from the saved home response. A non-zero count shows the badge
        // unless InStoreOnly is set, and zero hides it. The accessibility description follows the
        // count either way. If no customer info is saved, the badge keeps its layout default.
        if (RealmUitlity.getSavedStoreHomeResponse() != null) {
            if(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo()!=null) {
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                    tvCartCount.setText(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() + "");
                    if (AppConstants.InStoreOnly)
                        tvCartCount.setVisibility(View.GONE);
                    else
                        tvCartCount.setVisibility(View.VISIBLE);
                    imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
                }
                else {
                    tvCartCount.setVisibility(View.GONE);
                        imgCart.setContentDescription("Cart with 0 items");
                }
            }
        }



        // Any exception from theming is swallowed, so these views keep their layout backgrounds if
        // it fails.
        try {
            Utility.setBtnBackroundColorToTheme(btn_add_to_cart);
            Utility.setBtnBackroundColorToTheme(btn_remove_from_cart);
            Utility.setBtnBackroundColorToTheme(tv_top_seller);

        } catch (Exception e) {

        }

        initFontToViews();

        Utility.addBlueconicScreenName(this, AppConstants.BL_PRODUCT_CLICK);

        mRealm = Realm.getDefaultInstance();

        // A cached detail is bound with isSSavedDetail true, which skips the viewed-product
        // properties and the tracking event. If there is no cached detail, a loading dialog shows
        // until update() hides it.
        productResponse = RealmUitlity.getSavedProductDetailFromRealm(pid);

        if (productResponse != null && productResponse.getProduct() != null) {
            pd_details_layout.setVisibility(View.VISIBLE);
            btn_add_to_cart.setVisibility(View.VISIBLE);
            Log.e("dev_user", "pNmae:" + productResponse.getProduct().getProductName());
            bindProductDetails(productResponse, true);
        }
        else Utility.showORHideDialog(true, "");

        layoutDrop.setOnClickListener(this);
        // Fresh details are requested even when a cached copy was shown. The result comes back
        // through ProductDetailObserver in update().
        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);

        ll_add_cart.setVisibility(View.VISIBLE);

        Utility.setBlueconicPageViewValue(this,AppConstants.BL_PD_DETAIL_ID);
        // InStoreOnly hides every cart control. This overrides the badge and add-cart visibility
        // set earlier in this method.
        if(AppConstants.InStoreOnly){
            imgCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
            ll_add_cart.setVisibility(View.GONE);
        }
        // Opens the search screen filtered to the product's deal group, passing the deal title and
        // clearing SCAN_RESULTS. The view only becomes visible when bindProductDetails finds a
        // non-empty deal group id, so productResponse is already bound when it can be tapped.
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
     * Applies regular or semi-bold fonts to the description, code, review and vintage texts. Other
     * views get their fonts from setAppFontWithType in onCreate.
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
     * Registers this activity with seven shared observables. Each one must be matched in
     * deleteObservers, or the singletons keep a reference to a finished activity and keep calling
     * update on it.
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
     * This is called from both finishActivity and onDestroy. java.util.Observable ignores the
     * removal of an observer that is not registered, so running it twice has no effect.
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
     * displayed price and id as cart properties. It needs productResponse and its product to be
     * non-null. The id becomes a string by concatenation.
     */
    private void addAllBlueconicCartEvetns() {

        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_CART_CAT,productResponse.getCategory());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_CART_TYPE_ID,productResponse.getType());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_CART_VAR_ID,productResponse.getVarietal());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_CART_NAME,productResponse.getProduct().getProductName());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_CART_BRAND,productResponse.getProduct().getBrand());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_CART_REGION,productResponse.getRegion());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_CART_COUNTRY,productResponse.getCountry());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_CART_UPC,productResponse.getProduct().getUPC());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_CART_SIZE,productResponse.getProduct().getSize());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_CART_PRICE,productResponse.getProduct().getPriceDisplay());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_CART_PD_ID,""+productResponse.getProduct().getProductId());

    }
    /**
     * This mirrors the cart property method with favourite keys. onClick calls it only when the
     * product is about to become a favourite.
     */
    private void addAllBlueconicFavouriteEvetns() {

        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_FAVOURITE_CAT,productResponse.getCategory());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_FAVOURITE_TYPE_ID,productResponse.getType());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_FAVOURITE_VAR_ID,productResponse.getVarietal());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_FAVOURITE_NAME,productResponse.getProduct().getProductName());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_FAVOURITE_BRAND,productResponse.getProduct().getBrand());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_FAVOURITE_REGION,productResponse.getRegion());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_FAVOURITE_COUNTRY,productResponse.getCountry());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_FAVOURITE_UPC,productResponse.getProduct().getUPC());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_FAVOURITE_SIZE,productResponse.getProduct().getSize());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_FAVOURITE_PRICE,productResponse.getProduct().getPriceDisplay());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_FAVOURITE_PD_ID,""+productResponse.getProduct().getProductId());

    }

    /**
     * The report-abuse observer is registered only between onResume and onStop. A report result
     * that arrives while the activity is stopped is not shown here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ReportAbuseObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * java.util.Observable does not add an observer that is already registered, so repeated
     * resumes register this activity only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ReportAbuseObserver.getSharedInstance().addObserver(this);

    }

    /**
     * Dispatches on the clicked view id. Most branches read productResponse, so they assume a
     * product model has been bound.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // finishActivity unregisters the observers and chooses where to go next based on how
            // the screen was opened.
            case R.id.img_nav_back:
                finishActivity();

                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());

                break;

            // img_search is bound as btn_cart and shows its cart image. Tapping it only shows a
            // short toast.
            case R.id.img_search:
                Toast.makeText(this, "cart", Toast.LENGTH_SHORT).show();
                break;

            // The target state is the opposite of the current favourite flag. The event is logged
            // with that state, and favourite properties are recorded only when adding. The icon
            // and model are not updated here: that waits for the FavoriteProductUpdateObserver
            // result in update(). The add-favourite property is recorded in both directions.
            case R.id.img_favour:
                Utility.showORHideDialog(true, "");
                logFavuoriteEvent(!productResponse.getProduct().isFavorite());
                if(productResponse.getProduct().isFavorite()==false) {
                    addAllBlueconicFavouriteEvetns();
                }
                APICallSingleton.getInstance(activityContext).makeFavoriteUpdateRequest(activityContext, pid, !productResponse.getProduct().isFavorite());
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_Add_FAVOURITE, productResponse.getProduct().getProductName());
                break;

            // The quantity shown on btnDropDown is checked against inventory first. For example,
            // an inventory of 3 with 5 selected shows "Total available quantity is 3" in a
            // non-cancelable dialog, and the break skips the request.
            case R.id.btn_add_to_cart:
                String buttonText = btn_add_to_cart.getText().toString();
                int selectedCount=Integer.parseInt(btnDropDown.getText().toString());
                if(productResponse.getProduct().getInventory() < selectedCount) {
                    FragmentManager fragmentManager = ProductDetailActivity.this.getSupportFragmentManager();

                    Bundle bundle = new Bundle();

                    bundle.putString("success_info", "Total available quantity is " + productResponse.getProduct().getInventory());
                    SuccessDialogue dialogFragment = new SuccessDialogue();
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(fragmentManager, "report_abuce_review");

                    break;
                }
               // The add_to_cart analytics event fires only while the button shows the add-to-cart
               // label. Its value is quantity times price; for example, 2 × 12.5 gives 25.0. The
               // item bundle is a copy of itemJeggings with the quantity added.
               if (buttonText.equalsIgnoreCase(getString(R.string.add_to_cart))){
                   int count =Integer.parseInt(btnDropDown.getText().toString());
                   Bundle itemsBundle = new Bundle(itemJeggings);
                   itemsBundle.putLong(FirebaseAnalytics.Param.QUANTITY, count);
                   Bundle ecomParams = new Bundle();
                   ecomParams.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                   ecomParams.putDouble(FirebaseAnalytics.Param.VALUE, count* productResponse.getProduct().getPrice());
                   ecomParams.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{itemsBundle});
                   mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, ecomParams);
               }
                // The add request carries the quantity text, the cart id from the saved home
                // response, the deal id and pid, with the UPC passed alongside. Its result arrives
                // through CartAddObserver, which swaps the add and remove buttons.
                Utility.showORHideDialog(true, "");
                CartDetailRequest cartDetailRequest = new CartDetailRequest();
                cartDetailRequest.setQuantity(btnDropDown.getText().toString());
                cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                addAllBlueconicCartEvetns();
                cartDetailRequest.setDealId(productResponse.getProduct().getDealId());
                cartDetailRequest.setpId(pid);
                Utility.fbEventAddCart(this,productResponse.getProduct().getProductName(),productResponse.getProduct().getPrice());
                logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()),"AddToCart","Button");
                APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_Add_CART, productResponse.getProduct().getProductName());
                break;

            // Opens the quantity list anchored under btnDropDown. The chosen value comes back
            // through onCountSelected.
            case R.id.layout_drop:
                initiatePopupWindow(btnDropDown);

                break;

            // The actual removal happens only after confirmation, in onDelete.
            case R.id.btn_remove_from_cart:
                Utility.addBlueconicScreenName(this, AppConstants.BL_DELETE_CART);
                showDeleteDialogue();

                break;
            // Signed-in users get the rating dialog, prefilled with their existing rating and
            // description when they have a review. The dialog calls back onRatingEntered. Users
            // who are not signed in are sent to the sign-in screen.
            case R.id.img_edit_rating:
            case R.id.tv_write_review :
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    FragmentManager fragmentManager;
                    fragmentManager = getSupportFragmentManager();

                    Fragment prev = fragmentManager.findFragmentByTag("fragment_edit_name");

                    if (prev != null) {
                        fragmentManager.beginTransaction().remove(prev).commit();
                    }
                    Bundle bundle = new Bundle();
                    if(productResponse.getUserReview()!=null && productResponse.getUserReview().getReviewRating()!=null) {
                        bundle.putString(RATING_DESC, productResponse.getUserReview().getReviewDescription());
                        bundle.putString(RATING_GIVEN, productResponse.getUserReview().getReviewRating());
                    }
                    ProductRatingDialogueFragment dialogFragment = new ProductRatingDialogueFragment();
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(fragmentManager, "fragment_edit_ratng");

                }else goToLogin();
                break;

            // The reviews screen receives the product id, UPC and name.
            case R.id.tv_see_all_reviews:
                Bundle bundle = new Bundle();
                bundle.putInt(PRODUCT_ID, pid);
                bundle.putString(UPC, productResponse.getProduct().getUPC());
                bundle.putString(PRODUCT_NAME, productResponse.getProduct().getProductName());
                Utility.gotoActivity(this, ProductReviewsActivity.class, false, bundle);
                break;

            // The report targets the first review in the list, which is the one
            // bindOtherUserRating shows next to this link. Users who are not signed in only see a
            // toast.
            case R.id.tv_report:
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    FragmentManager fragmentManager;
                    fragmentManager = getSupportFragmentManager();

                    Fragment prev = fragmentManager.findFragmentByTag("fragment_edit_name");

                    if (prev != null) {
                        fragmentManager.beginTransaction().remove(prev).commit();
                    }
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt(PRODUCT_ID, productResponse.getProduct().getPid());
                    bundle2.putString(UPC, productResponse.getProduct().getUPC());
                    bundle2.putString(REVIEW_MSG, productResponse.getProductReviewList().get(0).getReviewTitle());
                    bundle2.putString(REVIEW_DESC, productResponse.getProductReviewList().get(0).getReviewDescription());
                    bundle2.putString(RATING, productResponse.getProductReviewList().get(0).getReviewRating());
                    bundle2.putString(PRODUCT_NAME, productResponse.getProduct().getProductName());//sending product name
                    bundle2.putString(REVIEW_ID, productResponse.getProductReviewList().get(0).getReviewId());
                    ProductReportDialogueFragment dialogFragment = new ProductReportDialogueFragment();
                    dialogFragment.setArguments(bundle2);
                    dialogFragment.show(fragmentManager, "fragment_edit_ratng");
                }
                else {
                    Utility.showToast("Please login report" ,this);
                }

                break;

            // The AR link is opened in a custom tab only if URLUtil accepts it as a valid URL.
            // Otherwise it is just logged. The tab toolbar uses the app theme colour.
            case R.id.img_ar:
                String url=productResponse.getProduct().getWebARLink();
                boolean isValidUrl = URLUtil.isValidUrl(url);
                if (isValidUrl) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(false);
                    builder.setToolbarColor(Color.parseColor(AppConstants.themeColor));
                    openCustomTab(ProductDetailActivity.this, builder.build(), Uri.parse(productResponse.getProduct().getWebARLink()));
                }else
                    Log.e("dev_user","invalid url:"+productResponse.getProduct().getWebARLink());
        }
    }

    /**
     * The super call finishes the activity. finishActivity still runs afterwards to drop the
     * observers and, for splash or add-on entry points, to start the home or cart screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * The routing follows the launch extras. "from_splash" goes to HomeActivity, "add_on_products"
     * goes to ShoppingCartActivity, and otherwise the activity just finishes. Observers are
     * removed first in every case.
     */
    private void finishActivity() {
        deleteObservers();

        if(getIntent().getExtras().getBoolean("from_splash", false))
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        else if(getIntent().getExtras().getBoolean("add_on_products", false))
            Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
        else
            finish();
    }

    /**
     * The sign-in screen is opened without extras.
     */
    private void goToLogin() {
        Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
    }

    /**
     * Tapping OK in the success dialogs shown here needs no follow-up action.
     */
    @Override
    public void onOkClicked(boolean isOk) {

    }
    /**
     * This only closes the quantity popup, so it relies on pw having been created.
     */
    @Override
    public void onSpinnerClicked(String value) {
        pw.dismiss();
    }

    /**
     * Shows the remove-from-cart confirmation with its message and cart icon. The dialog's
     * confirmation comes back through onDelete, which sends the removal request. Any fragment
     * tagged "fragment_edit_name" is removed first.
     */
    private void showDeleteDialogue(){

        FragmentManager fragmentManager;
        fragmentManager = ProductDetailActivity.this.getSupportFragmentManager();

        Fragment prev = fragmentManager.findFragmentByTag("fragment_edit_name");

        if (prev != null) {
            fragmentManager.beginTransaction().remove(prev).commit();
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("delete_content", getString(R.string.wnat_remove_from_cart));
        bundle2.putInt("image_drawable", R.drawable.cart_icon_active);
        DialogueDeleteAddress dialogFragment = new DialogueDeleteAddress();
        dialogFragment.setArguments(bundle2);
        dialogFragment.show(fragmentManager, "fragment_edit_ratng");

    }

    /**
     * Fills every detail view from the model. isSSavedDetail is true for the Realm cache, and it
     * suppresses viewed-product properties and the tracking event so that only the fresh response
     * counts as a view. Some lines read the productResponse field instead of the parameter, so
     * callers set that field to the same model first, as both call sites do.
     */
    private void bindProductDetails(ProductResponseModel productResponseModel, boolean isSSavedDetail) {

        // The quantity shows the in-cart count, or 1 when the product is not in the cart.
        if(productResponseModel.getProduct().getInCart() == 0) btnDropDown.setText("1");
        else btnDropDown.setText(productResponseModel.getProduct().getInCart()+"");
        // Food pairing is shown in bold italic only when it is non-empty. Otherwise the row is
        // removed from the layout.
        if (!TextUtils.isEmpty(productResponseModel.getProduct().getFoodPairing())) {
            tv_foodPair.setText(productResponseModel.getProduct().getFoodPairing());

            Utility.setFont(activityContext, tv_foodPair, null, AppConstants.AppFont_BoldItalic);

            tv_foodPair.setVisibility(View.VISIBLE);
        }else tv_foodPair.setVisibility(View.GONE);
        if (TextUtils.isEmpty(productResponseModel.getProduct().getVintage()) == true) {
            tv_vintage.setVisibility(View.GONE);
        } else {
            tv_vintage.setVisibility(View.VISIBLE);
            tv_vintage.setText("Vintage: " + productResponseModel.getProduct().getVintage());
        }
        // The tag and accessibility text follow the favourite flag, so screen readers announce the
        // action a tap will take.
        if (productResponseModel.getProduct().isFavorite() == true) {
            img_favour.setTag("favour");
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
            img_favour.setContentDescription("Remove From favourite");
        } else {
            img_favour.setTag("un_favour");
            img_favour.setContentDescription("Add to favourite");
            img_favour.setImageResource(R.drawable.favorites_icon);
        }
        // With two deal titles such as "Buy 6" and "Save 10%", the label shows "Buy 6\nSave 10%"
        // and dealTitle becomes "Buy 6/Save 10%". With only the first title, both get it
        // unchanged. With neither, the label is hidden and dealTitle keeps any earlier value.
        if (!TextUtils.isEmpty(productResponseModel.getProduct().getDealTitle2())) {
            String finalTitle = productResponseModel.getProduct().getDealTitle() + "\n" + productResponseModel.getProduct().getDealTitle2();
            tv_abc_deal_text.setVisibility(View.VISIBLE);
            tv_abc_deal_text.setText(finalTitle);
            dealTitle = productResponseModel.getProduct().getDealTitle()+"/"+productResponseModel.getProduct().getDealTitle2();
        } else {
            if (TextUtils.isEmpty(productResponseModel.getProduct().getDealTitle())) {
                tv_abc_deal_text.setVisibility(View.GONE);
            } else {
                tv_abc_deal_text.setVisibility(View.VISIBLE);
                tv_abc_deal_text.setText(productResponseModel.getProduct().getDealTitle());
                dealTitle = productResponseModel.getProduct().getDealTitle();
            }
        }

        // The eligible-offer link appears only when the product has a deal discount group id,
        // which its click handler sends to search.
        if(!TextUtils.isEmpty(productResponseModel.getProduct().getDealDiscountGroupId())){
            tv_shop_eligible_offer.setVisibility(View.VISIBLE);
        }else tv_shop_eligible_offer.setVisibility(View.GONE);

        // the AR button stays hidden either way
        if(!TextUtils.isEmpty(productResponseModel.getProduct().getWebARLink()) &&  URLUtil.isValidUrl(productResponse.getProduct().getWebARLink()))
            imgAr.setVisibility(View.GONE);
        else
            imgAr.setVisibility(View.GONE);

        // Viewed-product properties are recorded only for fresh server data. Brand, region,
        // country and size are skipped when they are empty.
        if(!isSSavedDetail) {
            Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_NAME, productResponseModel.getProduct().getProductName());
            if (!TextUtils.isEmpty(productResponseModel.getProduct().getBrand()))
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_BRAND, productResponseModel.getProduct().getBrand());
            if (!TextUtils.isEmpty(productResponseModel.getRegion()))
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_REGION, productResponseModel.getRegion());
            if (!TextUtils.isEmpty(productResponseModel.getCountry()))
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_COUNTRY, productResponseModel.getCountry());
            Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_UPC, productResponseModel.getProduct().getUPC());
            if (!TextUtils.isEmpty(productResponseModel.getProduct().getSize()))
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_SIZE, productResponseModel.getProduct().getSize());
            Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_PRICE, productResponseModel.getProduct().getPriceDisplay());
            Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_ID, "" + productResponseModel.getProduct().getProductId());
        }
        // This map collects the product name, the app name and the stored store id.
        Map<String, String> params = new HashMap<>();
        params.put("PName", productResponseModel.getProduct().getProductName());
        params.put("App", getString(R.string.app_name));
        params.put("Store_ID", "" + SharedPrefencesSingleton.getInstance(ProductDetailActivity.this).getStoreId());
        // The shared analytics item bundle is refreshed on every bind. A view_item event worth one
        // unit's price is then logged, whether the data is cached or fresh.
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_ID, productResponse.getProduct().getSKU());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_NAME, productResponse.getProduct().getProductName());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productResponse.getCategory());
        Bundle ecomPurchase = new Bundle();
        ecomPurchase.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        ecomPurchase.putDouble(FirebaseAnalytics.Param.VALUE, productResponse.getProduct().getPrice());
        ecomPurchase.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{itemJeggings});
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, ecomPurchase);

        // The tracking event is sent only for fresh data, and the loggedProdcutView flag limits it
        // to once per activity instance.
        if (!isSSavedDetail)
            logProductViewEvent();

        // When the main image is ready, the placeholder is swapped out. Returning false from both
        // callbacks lets Glide still handle the result itself, so the drawable is set into
        // img_product.
        if(productResponseModel.getProduct().getProductImg()!=null){
            Glide.with(this).load(productResponseModel.getProduct().getProductImg()).listener(new RequestListener<Drawable>() {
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


        tv_item_name.setText(productResponseModel.getProduct().getProductName());
        // The deal inventory message appears only when the product belongs to a deal, meaning its
        // deal id is greater than zero.
        if(productResponseModel.getProduct().getDealId()>0) {
            tvDealText.setVisibility(View.VISIBLE);
            tvDealText.setText(productResponseModel.getProduct().getDealInventoryMessage());
        }else tvDealText.setVisibility(View.GONE);

        // The top-seller badge takes the place of the divider, so exactly one of the two is
        // visible.
        if (productResponseModel.getProduct().isTopPicks()) {
            tv_top_seller.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.GONE);
        }else{
            tv_top_seller.setVisibility(View.GONE);
            view_divider.setVisibility(View.VISIBLE);
        }

        // Builds a path from category, type, varietal, country and region, skipping blanks. For
        // example, Wine, Red, Merlot, France and an empty region give "Wine/ Red/ Merlot/ France".
        // An empty category with type Red starts the path with "/ Red". Every field must be
        // non-null for equalsIgnoreCase.
        String category = "";
        if (!productResponseModel.getCategory().equalsIgnoreCase("")) {
            category = productResponseModel.getCategory();
            if (!isSSavedDetail) {

                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_CAT_ID, productResponseModel.getCategory());
            }
        }
        if (!productResponseModel.getType().equalsIgnoreCase("")) {
            if (!isSSavedDetail) {
                Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_VIEWED_TYPE_ID,productResponseModel.getType());
            }
            category += "/ " + productResponseModel.getType();
        }
        if (!productResponseModel.getVarietal().equalsIgnoreCase("")) {
            if (!isSSavedDetail) {
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_VAR_ID, productResponseModel.getVarietal());
            }
            category += "/ " + productResponseModel.getVarietal();
        }
        if (!productResponseModel.getCountry().equalsIgnoreCase("")) {

            category += "/ " + productResponseModel.getCountry();
        }
        if (!productResponseModel.getRegion().equalsIgnoreCase("")) {
            category += "/ " + productResponseModel.getRegion();
        }
        // Only Wine shows the full path. Liquor and Beer show "Category/ Type" even when the type
        // is empty, and other categories show the category alone.
        if(productResponseModel.getCategory().equalsIgnoreCase("Liquor") || productResponseModel.getCategory().equalsIgnoreCase("Beer"))
            tvItemCategory.setText(productResponseModel.getCategory()+"/ "+productResponseModel.getType());
        else if(productResponseModel.getCategory().equalsIgnoreCase("Wine"))
            tvItemCategory.setText(category);
        else tvItemCategory.setText(productResponseModel.getCategory());
        // An empty category text hides the row. A non-empty one is made visible only outside the
        // wine-club flow; otherwise the row keeps its current visibility.
        if(tvItemCategory.getText().toString().equalsIgnoreCase(""))
            tvItemCategory.setVisibility(View.GONE);
        else{
            if(!getIntent().getExtras().getBoolean(IS_WINE_CLUB))
            tvItemCategory.setVisibility(View.VISIBLE);
        }
        // The size row is hidden when the size text is empty, which also keeps it out of the price
        // margin choice below.
        tvItemSize.setText(productResponseModel.getProduct().getSize());
        if (TextUtils.isEmpty(tvItemSize.getText().toString())) {

            tvItemSize.setVisibility(View.GONE);
        } else {

            tvItemSize.setVisibility(View.VISIBLE);
        }
        // A sale price counts only when 0 < offer < price. For example, price 20 with offer 15
        // strikes through the list price, themes the sale price and shows the savings row. An
        // offer of 0 or 20 shows the plain price in black.
        tv_item_cost.setText(productResponseModel.getProduct().getPriceDisplay());
        tv_sale_price.setText(productResponseModel.getProduct().getOfferPriceDisplay());
        String contentDescription;
        if (productResponseModel.getProduct().getOfferPrice() > 0 && productResponseModel.getProduct().getOfferPrice()<productResponseModel.getProduct().getPrice()) {
            tv_item_cost.setTextColor(getResources().getColor(R.color.striked_price));
            tv_item_cost.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            try {
                Utility.setTextViewTextColorToTheme(tv_sale_price);
            } catch (Exception e) {
                tv_sale_price.setTextColor(getResources().getColor(R.color.vivid_color));
            }
            contentDescription = tv_sale_price.getText().toString();
            tv_sale_price.setVisibility(View.VISIBLE);

            price_ll.setVisibility(View.VISIBLE);
            savings_ll.setVisibility(View.VISIBLE);

            // The list-price block is pushed down by a fixed pixel margin that depends on how many
            // optional rows sit above it: 165 when both size and vintage show, 125 when one does,
            // and 85 when neither does.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if(tvItemSize.getVisibility() ==View.VISIBLE && tv_vintage.getVisibility() ==View.VISIBLE) {
                layoutParams.setMargins(0, 165, 0, 0);
            }
            else if(tvItemSize.getVisibility() ==View.VISIBLE || tv_vintage.getVisibility() ==View.VISIBLE) {
                layoutParams.setMargins(0, 125, 0, 0);
            }
            else{
                layoutParams.setMargins(0, 85, 0, 0);
            }
            list_price_ll.setLayoutParams(layoutParams);

            // The savings line is the save display string followed by the percentage in
            // parentheses. For example, a display "X" with 25 gives "X (25%)".
            tv_savings.setText(productResponseModel.getProduct().getSavePriceDisplay()+" ("+productResponseModel.getProduct().getSavePercentage()+"%)");
            tv_retail_price_text.setVisibility(View.VISIBLE);
        }
        else {
            tv_item_cost.setTextColor(getResources().getColor(R.color.black));
            tv_item_cost.setPaintFlags(0);
            tv_sale_price.setVisibility(View.GONE);

            contentDescription = tv_item_cost.getText().toString();

            price_ll.setVisibility(View.GONE);
            savings_ll.setVisibility(View.GONE);
            tv_retail_price_text.setVisibility(View.GONE);
        }
        // The description block is announced with a "Product Description" prefix for
        // accessibility.
        pro_desc_ll.setContentDescription("Product Description "+productResponseModel.getProductDescription());



        // The accessibility text joins name, category, pairing, size and whichever price is in
        // effect, so it must come after those texts and contentDescription are set.
        pro_name_size_ll.setContentDescription(productResponseModel.getProduct().getProductName()+" "+tvItemCategory.getText().toString()+" "+ tv_foodPair.getText().toString()+" "+tvItemSize.getText().toString()+" "+contentDescription);


        tv_item_description.setText(productResponseModel.getProductDescription());
        // With both codes, the line reads "SKU: a | UPC: b". With one code, only that one shows.
        // With neither, the line is hidden. SKU and UPC must be non-null.
        String textvalue="";
        if (!productResponseModel.getProduct().getSKU().equalsIgnoreCase(""))
            textvalue = "SKU: " + productResponseModel.getProduct().getSKU();
        if (!productResponseModel.getProduct().getUPC().equalsIgnoreCase("")) {
            if (textvalue.equalsIgnoreCase(""))
                textvalue = "UPC: " + productResponseModel.getProduct().getUPC();
            else
                textvalue = textvalue+" | "+"UPC: " + productResponseModel.getProduct().getUPC();


        }
        if (!textvalue.equalsIgnoreCase(""))
            tv_upc_sku.setText(textvalue);
        else
            tv_upc_sku.setVisibility(View.GONE);
        ll_items_count.setVisibility(View.VISIBLE);
        itemsInStock = productResponseModel.getProduct().getInventory();

        // The button is first reset to an enabled add-to-cart state. With no stock it is then
        // dimmed to half opacity, its listener is removed, and its text becomes "In-Store Only" or
        // the out-of-stock label depending on the flag.
        btn_add_to_cart.setAlpha(1f);
        btn_add_to_cart.setText(R.string.add_to_cart);
        if (itemsInStock <= 0) {
            btn_add_to_cart.setAlpha(0.5f);
            btn_add_to_cart.setOnClickListener(null);
            if(AppConstants.ShowInStoreInsteadofOutofStock)
                  btn_add_to_cart.setText("In-Store Only");
            else
                  btn_add_to_cart.setText(R.string.no_stock_available);
            btn_remove_from_cart.setVisibility(View.GONE);

        } else {
            btn_add_to_cart.setOnClickListener(this);
        }
        // The "already purchased" state applies only when all five hold: the product has a deal,
        // it is in stock, the deal inventory is used up, there is no retail bottle limit, and it
        // is not unlimited. The button is then dimmed and unclickable.
        if (productResponseModel.getProduct().getDealId() > 0 && itemsInStock>0 && productResponseModel.getProduct().getDealInventory()<=0 && !productResponseModel.getProduct().isBottleLimitAtRetail() && !productResponseModel.getProduct().isUnLimited()) {
            btn_add_to_cart.setText(R.string.already_purchased);
            btn_add_to_cart.setAlpha(0.5f);
            btn_add_to_cart.setOnClickListener(null);
        }

        // A product already in the cart shows remove instead of add. Its quantity shows the
        // in-cart count, and onCountSelected treats later quantity changes as cart updates.
        if (productResponseModel.getProduct().getInCart() > 0) {
            btn_add_to_cart.setVisibility(View.GONE);
            btnDropDown.setText(productResponseModel.getProduct().getInCart() + "");

            btn_remove_from_cart.setVisibility(View.VISIBLE);
        }else{
            btn_add_to_cart.setVisibility(View.VISIBLE);
            btn_remove_from_cart.setVisibility(View.GONE);
        }
       // The quantity dropdown stays usable only when the button reads add-to-cart or the remove
       // button is visible. So the no-stock and already-purchased states hide it unless the
       // product is already in the cart.
       if (btn_add_to_cart.getText().toString().equalsIgnoreCase(getResources().getString(R.string.add_to_cart))) {
           layoutDrop.setOnClickListener(this);
           ll_items_count.setVisibility(View.VISIBLE);
       }
       else if(btn_remove_from_cart.getVisibility()==View.VISIBLE){
            layoutDrop.setOnClickListener(this);
           ll_items_count.setVisibility(View.VISIBLE);
        }
       else{
           layoutDrop.setOnClickListener(null);
           ll_items_count.setVisibility(View.GONE);
        }


         // The small rating shows a single filled star, tinted yellow on Lollipop and later, next
         // to the average as text. An average of zero hides the star and clears the text and its
         // description.
         float rating=productResponseModel.getRatingAverage();
         tv_rating.setText(rating+"");
         if (rating > 0) {
             if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.yellow));

             rtbProductRating.setRating(1);
             rtbProductRating.setVisibility(View.VISIBLE);
             txt_reviews.setText(rating + "");
             rating_layout_mini.setContentDescription(txt_reviews.getText().toString()+" Rating");
         } else {
             if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.divider_bg_color));
             rtbProductRating.setVisibility(View.INVISIBLE);
             txt_reviews.setText("");
             rating_layout_mini.setContentDescription("");
         }

         // The review count reads "1 review" for exactly one and "reviews" for any other count,
         // including 0.
         if(productResponseModel.getReviewTotalCount() == 1)
             tv_no_reviews.setText(productResponseModel.getReviewTotalCount() + " review");
         else tv_no_reviews.setText(productResponseModel.getReviewTotalCount() + " reviews");
         // Summary entries 0 to 4 map to the one-star to five-star bars, so a non-empty summary
         // must have at least five entries. A bar at 0% gets the empty drawable. Otherwise the
         // one-star bar is red and the rest are green.
         if (productResponseModel.getRatingSummary() != null && productResponseModel.getRatingSummary().size() != 0) {

             if(productResponseModel.getRatingSummary().get(0).getPercentage()==0)
                 progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
             else progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.red_progress));

             if(productResponseModel.getRatingSummary().get(1).getPercentage()==0)
                 progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
             else progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));

             if(productResponseModel.getRatingSummary().get(2).getPercentage()==0)
                 progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
             else progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));

             if(productResponseModel.getRatingSummary().get(3).getPercentage()==0)
                 progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
             else progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));

             if(productResponseModel.getRatingSummary().get(4).getPercentage()==0)
                 progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
             else progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));

             // Casting to int truncates the percentage, so 37.8 becomes 37.
             progress_one_star.setProgress((int) productResponseModel.getRatingSummary().get(0).getPercentage());

             progress_two_star.setProgress((int) productResponseModel.getRatingSummary().get(1).getPercentage());

             progress_three_star.setProgress((int) productResponseModel.getRatingSummary().get(2).getPercentage());

             progress_four_star.setProgress((int) productResponseModel.getRatingSummary().get(3).getPercentage());

             progress_five_star.setProgress((int) productResponseModel.getRatingSummary().get(4).getPercentage());

         }else{
             // Without a summary every bar gets the empty drawable. Their progress values are not
             // changed here.
             progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));

             progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));

             progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));

             progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));

             progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
         }

         // A review with a rating from this user replaces the write-review link with the user's
         // own review row. The row's edit icon opens the same rating dialog.
         if (productResponseModel.getUserReview() != null && productResponseModel.getUserReview().getReviewRating() != null) {
             user_rating_layout.setVisibility(View.VISIBLE);
             tv_write_review.setVisibility(View.GONE);

             bindRatingGiven(productResponseModel.getUserReview());

         } else {
             user_rating_layout.setVisibility(View.GONE);
             tv_write_review.setVisibility(View.VISIBLE);

         }
         // Only the first review in the list is shown. "See all" appears when the total count is
         // at least 2. An empty list leaves the other-review row with its current visibility.
         if (productResponseModel.getProductReviewList() != null && productResponseModel.getProductReviewList().size() != 0) {
             other_rating_layout.setVisibility(View.VISIBLE);
             bindOtherUserRating(productResponseModel.getProductReviewList().get(0));
             if(productResponseModel.getReviewTotalCount() <2)
                 tv_see_all_reviews.setVisibility(View.GONE);
              else
             tv_see_all_reviews.setVisibility(View.VISIBLE);
         }
        }

    /**
     * Fills the other user's review row. The avatar is loaded only for a non-empty URL, the report
     * link is underlined by adding to its existing paint flags, and the rating string is parsed
     * with Float.parseFloat, so "4" becomes 4.0.
     */
    private void bindOtherUserRating(UserReviewModel reviewModel) {
        if (reviewModel.getUserImage() != null && !reviewModel.getUserImage().equalsIgnoreCase(""))
            Glide.with(this).load(reviewModel.getUserImage()).into(img_rated_user);
        tv_rated_user_name.setText(reviewModel.getUserName());
        tv_rated_time.setText(reviewModel.getTimePeriod());
        tv_report.setPaintFlags(tv_report.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rb_rating_given.setRating(Float.parseFloat(reviewModel.getReviewRating()));
        tv_rating_desc.setText(reviewModel.getReviewDescription());
        review_row.setContentDescription(reviewModel.getUserName()+" Product rated "+reviewModel.getTimePeriod()+" product rating is "+reviewModel.getReviewRating()+" "+reviewModel.getReviewDescription());
    }

    /**
     * Fills the current user's review row. Blank results fall back to "You" for the name and "N/A"
     * for the time, and a description of only whitespace is cleared. The accessibility text uses
     * the raw model values rather than these fallbacks.
     */
    private void bindRatingGiven(UserReviewModel reviewModel) {
        if (reviewModel.getUserImage() != null && !reviewModel.getUserImage().equalsIgnoreCase(""))
            Glide.with(this).load(reviewModel.getUserImage()).into(img_user);
        tv_user_name.setText(reviewModel.getUserName());
        tv_user_rated_time.setText(reviewModel.getTimePeriod());
        rb_user_rating_given.setRating(Float.parseFloat(reviewModel.getReviewRating()));
        tv_user_rating_desc.setText(reviewModel.getReviewDescription());

        if( tv_user_name.getText().toString().trim().isEmpty() ){
            tv_user_name.setText("You");
        }
        if( tv_user_rating_desc.getText().toString().trim().isEmpty() ){
            tv_user_rating_desc.setText("");
        }
        if( tv_user_rated_time.getText().toString().trim().isEmpty() ){
            tv_user_rated_time.setText("N/A");
        }
        user_rating_layout.setContentDescription(reviewModel.getUserName()+" Product rated "+reviewModel.getTimePeriod()+" product rating is "+reviewModel.getReviewRating()+" "+reviewModel.getReviewDescription());
    }



    /**
     * This keeps the product view event to one per activity instance, even though fresh details
     * can be bound again after a rating.
     */
    private boolean loggedProdcutView = false;
    /**
     * This is assigned first thing in onCreate, before any event can be logged.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Sends one ViewProduct tracking event describing this product. It requires productResponse
     * and its product to be set.
     */
    private void logProductViewEvent() {
        if (loggedProdcutView) return;
        loggedProdcutView = true;

        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);

        request.setPageName("ProductDetail");
        request.setControllerName("");
        request.setEventType("View");
        // The section is the "from_activity" extra, or SECTION_NAME if that is absent, or an empty
        // string if neither is present. The same rule is used by every tracking method here.
        if(getIntent().hasExtra("from_activity"))
            request.setSection(getIntent().getStringExtra("from_activity"));
        else if(getIntent().hasExtra(SECTION_NAME))
            request.setSection(getIntent().getStringExtra(SECTION_NAME));
        else
            request.setSection("");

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
        // The product counts as in a deal whenever its deal id is non-zero.
        if(productResponse.getProduct().getDealId()==0)
            item.setItemInDeal(false);
        else
            item.setItemInDeal(true);
        item.setItemIsBottleLimit(productResponse.getProduct().isBottleLimitAtRetail());
        item.setItemDealInventory(productResponse.getProduct().getDealInventory());
        item.setItemReviewAverage(productResponse.getRatingAverage());
        item.setItemReviewsCount(productResponse.getReviewTotalCount());
        item.setItemCountry(productResponse.getCountry());
        item.setItemRegion(productResponse.getRegion());
        // The request content holds a list with just this one item.
        Content content=new Content();
        List<Item> itemsList=new ArrayList<>();
        itemsList.add(item);
        content.setItems(itemsList);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }

    /**
     * Observables may notify from any thread, so all handling moves to the UI thread. Each branch
     * casts data to the type that its observable sends. The loading dialog is hidden after the
     * branches for every notification.
     */
    @Override
    public void update(Observable observable, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A report result closes the loader and shows the server's success message in a
                // non-cancelable dialog.
                if (observable instanceof ReportAbuseObserver) {


                    ProductReportAbuseResponse productReportAbuseResponse = ((ProductReportAbuseResponse) data);
                    Utility.showORHideDialog(false, "");


                    FragmentManager fragmentManager = ProductDetailActivity.this.getSupportFragmentManager();

                    Bundle bundle = new Bundle();

                    bundle.putString("success_info", productReportAbuseResponse.getSuccessMessage());
                    SuccessDialogue dialogFragment = new SuccessDialogue();
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(fragmentManager, "report_abuce_review");


                }
                // A fresh detail becomes the shared model, is saved in Realm under its own pid for
                // the next visit, reveals the details block, records an event with name and price,
                // and is bound with tracking enabled.
                if (observable instanceof ProductDetailObserver) {
                    productResponse = (ProductResponseModel) data;

                    RealmUitlity.saveProductDetailToRealm(productResponse, productResponse.getProduct().getPid());
                    pd_details_layout.setVisibility(View.VISIBLE);
                    btn_add_to_cart.setVisibility(View.VISIBLE);

                    Utility.fbEventProductDetail(ProductDetailActivity.this,productResponse.getProduct().getProductName(),productResponse.getProduct().getPrice());
                    bindProductDetails(productResponse, false);
                }
                // The favourite result is stored in Realm and applied to the icon and model only
                // once a product is bound. Becoming a favourite also logs add_to_wishlist for one
                // unit at the product price.
                if (observable instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse response = (FavoriteProductUpdateResponse) data;

                    if (productResponse != null && productResponse.getProduct() != null) {
                        RealmUitlity.updateFavouriteValueInProducts(pid, response.getFavoriteStatus());

                        if (response.getFavoriteStatus()) {

                            Bundle itemsBundle = new Bundle(itemJeggings);
                            itemsBundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1L);
                            Bundle ecomParams = new Bundle();
                            ecomParams.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                            ecomParams.putDouble(FirebaseAnalytics.Param.VALUE, 1.0 * productResponse.getProduct().getPrice());
                            ecomParams.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{itemsBundle});
                            mFirebaseAnalytics.logEvent("add_to_wishlist", ecomParams);
                        }
                        setFavouriteStatus(response.getFavoriteStatus());
                    }
                }
                // After an add, remove replaces add and the badge and saved home count take the
                // new total, hidden at zero or under InStoreOnly. An in-app review flow is then
                // requested, and its outcome is only logged.
                if (observable instanceof CartAddObserver) {
                    btn_add_to_cart.setVisibility(View.GONE);
                    btn_remove_from_cart.setVisibility(View.VISIBLE);
                    CartResponse response = (CartResponse) data;

                    tvCartCount.setText(response.getCartItemCount() + "");
                        if (response.getCartItemCount() == 0){
                            tvCartCount.setVisibility(View.GONE);
                            imgCart.setContentDescription("Cart with 0 items");
                        }
                        else {
                            if(AppConstants.InStoreOnly)
                                tvCartCount.setVisibility(View.GONE);
                            else
                            tvCartCount.setVisibility(View.VISIBLE);
                            imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
                        }

                    RealmUitlity.updateCartCountValueInHome(response.getCartItemCount());

                    ReviewManager manager = ReviewManagerFactory.create(ProductDetailActivity.this);
                    com.google.android.play.core.tasks.Task<ReviewInfo> request = manager.requestReviewFlow();

                    request.addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Log.e("dev_user","review success");
                            ReviewInfo reviewInfo = task.getResult();

                        // We can get the ReviewInfo object
                    } else {
                        // There was some problem, continue regardless of the result.

                        Log.e("dev_user","review problem");
                    }
                    });
                }

                // After a removal, the buttons swap back, the quantity resets to 1 and the
                // dropdown becomes usable again. The badge and saved home count follow the new
                // total just as they do after an add.
                if (observable instanceof CartRemoveObserver) {
                    btn_add_to_cart.setVisibility(View.VISIBLE);
                    btn_remove_from_cart.setVisibility(View.GONE);
                    CartResponse response = (CartResponse) data;

                    tvCartCount.setText(response.getCartItemCount() + "");

                        if (response.getCartItemCount() == 0){
                            tvCartCount.setVisibility(View.GONE);
                            imgCart.setContentDescription("Cart with 0 items");

                        }
                        else {
                            if(AppConstants.InStoreOnly)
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
                // A non-empty success message shows in a dialog, and the details are requested
                // again so that the new review and averages get bound. The success message must be
                // non-null.
                if (observable instanceof RatingGivenObserver) {
                    ProductRatingResponse productRatingResponse = (ProductRatingResponse) data;
                    if (!productRatingResponse.getSuccessMessage().isEmpty()) {

                        FragmentManager fragmentManager = ProductDetailActivity.this.getSupportFragmentManager();

                        Bundle bundle = new Bundle();

                        bundle.putString("success_info", productRatingResponse.getSuccessMessage());
                        SuccessDialogue dialogFragment = new SuccessDialogue();
                        dialogFragment.setArguments(bundle);
                        dialogFragment.setCancelable(false);
                        dialogFragment.show(fragmentManager, "fragment_edit_ratng");
                        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);
                    }

                }
                // The loader is hidden here whatever the observable was.
                Utility.showORHideDialog(false, "");
                // An error only hides the loader, again on the UI thread. The error object is not
                // shown to the user.
                if (observable instanceof ErrorObserver) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            Object error = data;
                        }
                    });

                }
            }
        });
    }

    /**
     * Updating the model flag makes the next favourite tap request the opposite state. Only the
     * icon changes here, not the tag or accessibility text.
     */
    private void setFavouriteStatus(boolean isFavourite) {
        productResponse.getProduct().setFavorite(isFavourite);
        if (isFavourite) {
            img_favour.setImageResource(R.drawable.favorites_filled_icon);

        } else {
            img_favour.setImageResource(R.drawable.favorites_icon);
        }
    }


    /**
     * Removing the observers again is harmless if finishActivity already did it. It also catches
     * exits that bypass finishActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * The rating is truncated for the request, so 3.5 becomes 3. If the user already has a review
     * with a rating, that review id is sent as an update; otherwise a new review is inserted. The
     * result arrives through RatingGivenObserver.
     */
    @Override
    public void onRatingEntered(float rating, String ratingDesc) {
        userReviewModel = new UserReviewModel();
        userReviewModel.setReviewDescription(ratingDesc);
        userReviewModel.setReviewRating(rating+"");
        ProductRateRequestModel productRate = new ProductRateRequestModel();
        productRate.setPID(pid);
        productRate.setReviewRating((int)rating);
        productRate.setReviewDescription(ratingDesc);
        Utility.showORHideDialog(true, "");
        if(productResponse.getUserReview()!=null && productResponse.getUserReview().getReviewRating()!=null) {
            productRate.setReviewID(productResponse.getUserReview().getReviewId());
            APICallSingleton.getInstance(activityContext).updateReviewByUser(activityContext, productRate);
        }
        else {
            APICallSingleton.getInstance(activityContext).insertReviewByUser(activityContext, productRate);

        }
    }

    /**
     * The removal request carries only the product id, with the UPC passed alongside. It runs
     * behind the loader, and its result arrives through CartRemoveObserver. The tracking event is
     * sent right after the request.
     */
    @Override
    public void onDelete(boolean isOk, int pos) {
        Utility.showORHideDialog(true, "");
        CartDetailRequest cartDetailRequest = new CartDetailRequest();
        cartDetailRequest.setpId(pid);
        APICallSingleton.getInstance(activityContext).makeRemoveProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());

        logRemoveCartEvents();
    }

    //PopupWindow display method selecting the count of product
    private void initiatePopupWindow(Button countBtn) {
        // Fills a 320 by 570 pixel popup with quantity choices from 1 up to the stock, capped at
        // 20, and adds "More" when stock is 0 or above 20. For example, 7 gives "1" to "7", 35
        // gives "1" to "20" plus "More", and a negative stock gives "1" to "20" only. Any
        // exception is printed and swallowed.
        try {
            //We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) ProductDetailActivity.this
                    .getSystemService(ProductDetailActivity.this.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.product_count_popup_window,
                    (ViewGroup) findViewById(R.id.popup_element));
            // create a 320px width and 570px height PopupWindow
            pw = new PopupWindow(layout, 320, 570, true);
            // locateView supplies the button's on-screen bounds. With top-left gravity, the
            // popup's corner sits at the button's left edge just below it.
            Rect locationOnScreen = Utility.locateView(countBtn);
            pw.showAtLocation(countBtn, Gravity.TOP | Gravity.LEFT, locationOnScreen.left, locationOnScreen.bottom);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            pw.setBackgroundDrawable(new BitmapDrawable());

            ArrayList<String> storeResponses = new ArrayList<>();
            int availableStock = productResponse.getProduct().getInventory();
            int add_count = 20;
            if (availableStock > 0 && availableStock <= 20) {
                add_count = availableStock;
            }
            for (int i = 0; i < add_count; i++) {
                storeResponses.add(String.valueOf(i + 1));
            }
            if (availableStock == 0 || availableStock > 20) {
                storeResponses.add("More");
            }

            // The adapter is given the popup, the button and this activity, and it reports the
            // tapped value through onCountSelected.
            ProductDetailCountAdapter productDetailDropDownAdapter = new ProductDetailCountAdapter(storeResponses, pw, countBtn,this);// set the adaptor
            RecyclerView my_recycler_view;
            LinearLayout popup_element;
            my_recycler_view = (RecyclerView) layout.findViewById(R.id.my_recycler_view);
            popup_element = (LinearLayout) layout.findViewById(R.id.popup_element);

            Utility.setAppFont(popup_element); //set the font to layout

            my_recycler_view.setLayoutManager(new LinearLayoutManager(this));//set rycylerview layout manager
            my_recycler_view.setAdapter(productDetailDropDownAdapter);//set the adapter to ycylerview
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the chosen quantity and closes the popup. The cart is updated right away only when the
     * product is already in it. For example, with 2 in the cart and inventory 4, choosing 6 shows
     * a cancelable dialog and restores "2", while choosing 3 sets the model's in-cart count to 3
     * and sends an add request for 3.
     */
    @Override
    public void onCountSelected(String selCount) {
        Log.e("dev_user","selected count:"+selCount);
        btnDropDown.setText(selCount);
        pw.dismiss();


        int selectedProdcutCount = Integer.parseInt(selCount);
        if (btn_remove_from_cart.getVisibility() == View.VISIBLE) {

            if (productResponse.getProduct().getInventory() < selectedProdcutCount) {
                FragmentManager fragmentManager = ProductDetailActivity.this.getSupportFragmentManager();

                Bundle bundle = new Bundle();

                bundle.putString("success_info", "Total available quantity is " + productResponse.getProduct().getInventory());
                SuccessDialogue dialogFragment = new SuccessDialogue();
                dialogFragment.setArguments(bundle);
                dialogFragment.setCancelable(true);
                dialogFragment.show(fragmentManager, "report_abuce_review");
                btnDropDown.setText(productResponse.getProduct().getInCart()+"");
            } else {
                Utility.showORHideDialog(true, "");
                CartDetailRequest cartDetailRequest = new CartDetailRequest();
                cartDetailRequest.setQuantity(btnDropDown.getText().toString());
                cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                cartDetailRequest.setDealId(productResponse.getProduct().getDealId());
                cartDetailRequest.setpId(pid);
                productResponse.getProduct().setInCart(Integer.parseInt(btnDropDown.getText().toString().trim()));
                logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()),"CartQuantityUpdate","Dropdown");
                APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());
            }
        }
    }

    /**
     * Sends a RemoveCart click event with the same product attributes as the other tracking
     * methods, without a count or value.
     */
    private void logRemoveCartEvents() {
        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);
        request.setPageName("ProductDetail");
        request.setControllerName("RemoveCart");
        request.setControlType("Button");
        if(getIntent().hasExtra("from_activity"))
            request.setSection(getIntent().getStringExtra("from_activity"));
        else if(getIntent().hasExtra(SECTION_NAME))
            request.setSection(getIntent().getStringExtra(SECTION_NAME));
        else
            request.setSection("");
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
        if(productResponse.getProduct().getDealId()==0)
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
        Content content=new Content();
        List<Item> itemsList=new ArrayList<>();
        itemsList.add(item);
        content.setItems(itemsList);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);

    }

    /**
     * Sends a click event whose event name is the control name, "AddToCart" or
     * "CartQuantityUpdate". Its content value is count times price as a string through a double
     * round-trip, so 2 × 12.5 gives "25.0".
     */
    private void logAddCartEvent(int itemCount, String controlName, String controlType) {

        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);
        request.setPageName("ProductDetail");
        request.setControllerName(controlName);
        request.setControlType(controlType);
        if(getIntent().hasExtra("from_activity"))
            request.setSection(getIntent().getStringExtra("from_activity"));
        else if(getIntent().hasExtra(SECTION_NAME))
            request.setSection(getIntent().getStringExtra(SECTION_NAME));
        else
            request.setSection("");
        request.setEventType("Click");

        request.setEventName(controlName);
        Item item = new Item();
        item.setItemID(productResponse.getProduct().getPid());
        item.setItemProductId(productResponse.getProduct().getProductId());
        item.setItemSKU(productResponse.getProduct().getSKU());
        item.setItemName(productResponse.getProduct().getProductName());
        item.setItemCategory(productResponse.getCategory());
        item.setItemPrice(productResponse.getProduct().getPrice());
        item.setItemCount(itemCount);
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
        if(productResponse.getProduct().getDealId()==0)
            item.setItemInDeal(false);
        else
            item.setItemInDeal(true);
        item.setItemIsBottleLimit(productResponse.getProduct().isBottleLimitAtRetail());
        item.setItemDealInventory(productResponse.getProduct().getDealInventory());
        item.setItemReviewAverage(productResponse.getRatingAverage());
        item.setItemReviewsCount(productResponse.getReviewTotalCount());
        item.setItemCountry(productResponse.getCountry());
        item.setItemRegion(productResponse.getRegion());
        Content content=new Content();
        List<Item> itemsList=new ArrayList<>();
        itemsList.add(item);
        content.setItems(itemsList);
        content.setValue(""+Double.parseDouble(""+(itemCount * productResponse.getProduct().getPrice())));
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }

    /**
     * fromAddEvent is the state being requested, so true logs AddToFavorite and false logs
     * RemoveFavorite, with a matching controller name.
     */
    private void logFavuoriteEvent(boolean fromAddEvent){
        SingleItemTrackRequest request = Utility.preSingleItemRequest(this);
        request.setPageName("ProductDetail");
        request.setControlType("Image");
        if(getIntent().hasExtra("from_activity"))
            request.setSection(getIntent().getStringExtra("from_activity"));
        else if(getIntent().hasExtra(SECTION_NAME))
            request.setSection(getIntent().getStringExtra(SECTION_NAME));
        else
            request.setSection("");
        request.setEventType("Click");
        if(fromAddEvent) {
            request.setEventName("AddToFavorite");
            request.setControllerName("AddToFavorite");
        }else {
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
        if(productResponse.getProduct().getDealId()==0)
            item.setItemInDeal(false);
        else
            item.setItemInDeal(true);
        item.setItemIsBottleLimit(productResponse.getProduct().isBottleLimitAtRetail());
        item.setItemDealInventory(productResponse.getProduct().getDealInventory());
        item.setItemReviewAverage(productResponse.getRatingAverage());
        item.setItemReviewsCount(productResponse.getReviewTotalCount());
        item.setItemCountry(productResponse.getCountry());
        item.setItemRegion(productResponse.getRegion());
        Content content=new Content();
        List<Item> itemsList=new ArrayList<>();
        itemsList.add(item);
        content.setItems(itemsList);
        request.setContent(content);
        request.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
    }
     /**
      * The intent is restricted to the browser package named here before the URL is launched in
      * the given activity.
      */
     public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(activity, uri);
    }
}
