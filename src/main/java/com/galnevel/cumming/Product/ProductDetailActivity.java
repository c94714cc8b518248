/*
 * Shows one product's detail screen for the product id passed in the launching intent. onCreate
 * first binds any copy cached in Realm, then always asks the server for fresh data. Server results
 * and later action results come back through shared java.util.Observable singletons into update(),
 * which re-runs bindProductDetails or adjusts the cart, favourite and review views. Cart,
 * favourite, rating and report actions are sent through APICallSingleton and finish in update().
 * Most observers are added in onCreate and removed in finishActivity and onDestroy; the
 * report-abuse observer is attached only between onResume and onStop. Views and clicks also send
 * analytics to Firebase and to the tracking library.
 */
package com.galnevel.cumming.Product;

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
import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Address.DialogueDeleteAddress;
import com.galnevel.cumming.Home.HomeActivity;
import com.galnevel.cumming.Observers.CartAddObserver;
import com.galnevel.cumming.Observers.CartRemoveObserver;
import com.galnevel.cumming.Observers.ErrorObserver;
import com.galnevel.cumming.Observers.FavoriteProductUpdateObserver;
import com.galnevel.cumming.Observers.LoginObserver;
import com.galnevel.cumming.Observers.ProductDetailObserver;
import com.galnevel.cumming.Observers.RatingGivenObserver;
import com.galnevel.cumming.Observers.ReportAbuseObserver;
import com.galnevel.cumming.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.cumming.Pojo.Request.Product.ProductRateRequestModel;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.cumming.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.cumming.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.cumming.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.cumming.Pojo.Response.Product.RatingSummaryModel;
import com.galnevel.cumming.Pojo.Response.Product.UserReviewModel;
import com.galnevel.cumming.Search.SearchResultActivity;
import com.galnevel.cumming.ShoppingCart.ShoppingCartActivity;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.SignInAskActivity;
import com.galnevel.cumming.Utility.SuccessDialogue;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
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
 * The activity is its own listener for clicks, dialog results (rating, delete confirmation,
 * success OK), quantity-picker callbacks and observable notifications, so every outcome funnels
 * back into these members.
 */
public class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener, SuccessDialogue.SuccessOkListner, ProdutCountInterface, Observer, ProductRatingDialogueFragment.ProductRatingListner, DialogueDeleteAddress.DeleteListner, ProdcutDetailCountListner {
    /*variable declaration*/
    public static final String PRODUCT_ID = "product_id";
    public static final String SECTION_NAME = "section_name";
    /**
     * When this extra is true, bindProductDetails never makes the category line visible, so it
     * keeps its layout visibility.
     */
    public static final String IS_WINE_CLUB = "is_wine_club";
    @BindView(R.id.pro_desc_ll)
    LinearLayout pro_desc_ll;
    /**
     * Argument keys for the bundles built for ProductReportDialogueFragment,
     * ProductRatingDialogueFragment and ProductReviewsActivity.
     */
    public static final String RATING = "rating";
    public static final String REVIEW_DESC = "review_desc";
    public static final String REVIEW_MSG = "review_msg";
    public static final String REVIEW_ID = "review_id";
    public static final String RATING_DESC = "rating_desc";
    public static final String UPC = "upc";
    public static final String PRODUCT_NAME = "product_name";
    public static final String RATING_GIVEN = "rating_given";
    /**
     * Quantity popup, created fresh on each open in initiatePopupWindow; it stays null until the
     * first open, and the picker callbacks dismiss it.
     */
    private PopupWindow pw;
    @BindView(R.id.review_row)
    RelativeLayout review_row;
    @BindView(R.id.list_price_ll)
    LinearLayout list_price_ll;
    //bind views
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
    @BindView(R.id.price_ll)
    LinearLayout price_ll;
    @BindView(R.id.savings_ll)
    LinearLayout savings_ll;
    @BindView(R.id.img_ar)
    ImageView imgAr;
    @BindView(R.id.tv_deal_text)
    TextView tvDealText;
    @BindView(R.id.tv_toolbar_title)
    TextView title;
    @BindView(R.id.tv_savings)
    TextView tv_savings;
    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;
    @BindView(R.id.img_product)
    ImageView img_product;
    @BindView(R.id.img_product_dup)
    ImageView img_product_dup;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    @BindView(R.id.rtbProductRating)
    RatingBar rtbProductRating;
    @BindView(R.id.tv_item_category)
    TextView tvItemCategory;
    @BindView(R.id.tv_item_size)
    TextView tvItemSize;
    @BindView(R.id.tv_item_cost)
    TextView tv_item_cost;
    @BindView(R.id.tv_retail_price_text)
    TextView tv_retail_price_text;
    @BindView(R.id.tv_item_description)
    TextView tv_item_description;
    @BindView(R.id.tv_upc_sku)
    TextView tv_upc_sku;
    @BindView(R.id.ll_reviews)
    LinearLayout llReviews;
    @BindView(R.id.tv_see_all_reviews)
    TextView tv_see_all_reviews;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.btn_add_to_cart)
    Button btn_add_to_cart;
    @BindView(R.id.btn_remove_from_cart)
    Button btn_remove_from_cart;
    @BindView(R.id.btn_drop_down)
    Button btnDropDown;
    @BindView(R.id.img_edit_rating)
    ImageView img_edit_rating;
    @BindView(R.id.tv_write_review)
    TextView tv_write_review;
    @BindView(R.id.txt_reviews)
    TextView txt_reviews;
    @BindView(R.id.tv_no_reviews)
    TextView tv_no_reviews;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_rated_time)
    TextView tv_user_rated_time;
    @BindView(R.id.layout_drop)
    LinearLayout layoutDrop;
    @BindView(R.id.rb_user_rating_given)
    RatingBar rb_user_rating_given;
    @BindView(R.id.rb_rating_given)
    RatingBar rb_rating_given;
    @BindView(R.id.tv_user_rating_desc)
    TextView tv_user_rating_desc;
    @BindView(R.id.img_user)
    ImageView img_user;
    @BindView(R.id.img_rated_user)
    ImageView img_rated_user;
    @BindView(R.id.tv_rated_user_name)
    TextView tv_rated_user_name;
    @BindView(R.id.tv_rating_desc)
    TextView tv_rating_desc;
    @BindView(R.id.tv_rated_time)
    TextView tv_rated_time;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.tv_review_given_text)
    TextView tv_review_given_text;
    @BindView(R.id.user_rating_layout)
    LinearLayout user_rating_layout;
    @BindView(R.id.pro_name_size_ll)
    LinearLayout pro_name_size_ll;
    @BindView(R.id.other_rating_layout)
    LinearLayout other_rating_layout;
    @BindView(R.id.rating_layout_mini)
    LinearLayout rating_layout_mini;
    @BindView(R.id.total_ratings_layout)
    LinearLayout totalRatingsLayout;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.btn_subscribe)
    Button btn_subscribe;
    @BindView(R.id.tv_top_seller)
    TextView tv_top_seller;
    @BindView(R.id.tv_abc_deal_text)
    TextView tv_abc_deal_text;
    @BindView(R.id.tv_vintage)
    TextView tv_vintage;
    @BindView(R.id.tv_foodPair)
    TextView tv_foodPair;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.tv_shop_eligible_offer)
    TextView tv_shop_eligible_offer;
    /**
     * Bound through an id from a library's resource class rather than the app's own, so the layout
     * must use that same id.
     */
    @BindView(com.facebook.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.img_favour)
    ImageView img_favour;
    /**
     * The field names do not match the ids (this is the back arrow, the next is the search icon),
     * and onClick switches on ids, not fields.
     */
    @BindView(R.id.img_nav_back)
    ImageView btn_back;
    @BindView(R.id.img_search)
    ImageView btn_cart;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.ll_add_cart)
    LinearLayout ll_add_cart;
    @BindView(R.id.ll_items_count)
    LinearLayout ll_items_count;
    @BindView(R.id.noProductText)
    TextView tv_no_product_text;
    @BindView(R.id.pd_details_layout)
    LinearLayout pd_details_layout;
    /**
     * Set by bindProductDetails from one or two deal titles, joined with "/" when there are two,
     * and sent to search results when the eligible-offer link is tapped; it keeps its old value if
     * a later bind finds no title.
     */
    String dealTitle;


    /**
     * Set once in onCreate; used as the context for API calls, dialogs and navigation.
     */
    Context activityContext;
    /**
     * Product id from the intent; the key for the Realm cache lookup and for every detail, cart,
     * favourite and review request. getInt yields 0 if the extra is absent.
     */
    private int pid;
    /**
     * Makes logProductViewEvent send at most one view event per activity instance, even though a
     * rating refresh rebinds the screen with network data again.
     */
    private boolean loggedProdcutView=false;

    /**
     * Null until the Realm cache or the first server response fills it; the click handlers
     * dereference it without a check.
     */
    ProductResponseModel productResponse;
    UserReviewModel userReviewModel = new UserReviewModel();
    /**
     * Firebase item bundle filled on every bind with the SKU, name and category; the add-to-cart
     * and wishlist events copy it and add a quantity.
     */
    Bundle itemJeggings = new Bundle();

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Inventory copied from the last bound product; at zero or less the add button is disabled.
     */
    int itemsInStock = 0;
    private ProdcutDetailCountListner prodcutDetailCountListner;
    Realm mRealm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_details);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ButterKnife.bind(this);
        // Portrait is forced only below API 26; newer versions keep the manifest or default
        // orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        activityContext = ProductDetailActivity.this;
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
        // getExtras must be non-null here, and finishActivity and bindProductDetails read the
        // extras again later.
        Bundle extras = getIntent().getExtras();
        pid = extras.getInt(PRODUCT_ID);
        Log.d("ProductDetailActivity", "onCreate: " + pid+"  "+extras.getString("image"));
        // An optional image URL from the caller shows at once in the duplicate image view;
        // bindProductDetails hides that view when the real product image finishes loading.
        if(extras.containsKey("image")) {
            Glide.with(this).load(extras.getString("image")).into(img_product_dup);
        }

        // Fires on every scroll change. The last child's bottom minus the visible bottom gives the
        // distance left, e.g. bottom 2000, height 800, scrollY 1195 gives 5, which counts as
        // reaching the end.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Grab the last child placed in the ScrollView, we need it to determinate the bottom position.
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                //Calculate the scrolldiff
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
                // The property is sent again on every scroll event while inside this 10-pixel
                // band, not once.
                if (diff <= 10) //within 10px of the bottom, the reviews section has been reached
                {
                    // The null check covers scrolling before either the cached copy or the server
                    // response has arrived.
                    if (productResponse!=null&&productResponse.getReviewTotalCount() > 0) {
                        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_REVIEW_ID, productResponse.getProduct().getProductName());

                    }
                }
            }
        });
        // Observers are attached before the detail request below, so its response cannot arrive
        // unobserved.
        addObservers();
        Utility.customDialogConfig(activityContext);
        // The badge comes from the cached home response; with no cached response or customer info,
        // the badge keeps its layout state.
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                tvCartCount.setText("" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
                if(AppConstants.InStoreOnly)
                {
                    tvCartCount.setVisibility(View.GONE);
                }
                else
                {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
                imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");

            } else {
                tvCartCount.setVisibility(View.GONE);
                imgCart.setContentDescription("Cart with 0 items");
            }
        }

        // Any exception from theming is swallowed, leaving the layout's own colours on these
        // views.
        try {
            Utility.setBtnBackroundColorToTheme(btn_add_to_cart);
            Utility.setBtnBackroundColorToTheme(btn_remove_from_cart);
            Utility.setBtnBackroundColorToTheme(tv_top_seller);
        } catch (Exception e) {

        }
        initFontToViews();
        Utility.addBlueconicScreenName(ProductDetailActivity.this,AppConstants.BL_PRODUCT_CLICK);


        // A cached detail is drawn immediately with isFromRealm true, which skips the
        // viewed-product properties and the product view event; without one, the loading dialog
        // stays up until update() hides it.
        mRealm = Realm.getDefaultInstance();
        productResponse = RealmUitlity.getSavedProductDetailFromRealm(pid);

        if(productResponse!=null&&productResponse.getProduct()!=null){
            pd_details_layout.setVisibility(View.VISIBLE);
            btn_add_to_cart.setVisibility(View.VISIBLE);
            Log.e("dev_trace", "pNmae:" + productResponse.getProduct().getProductName());
            bindProductDetails(productResponse,true);
        }
        else{
            Utility.showORHideDialog(true,"");
        }

        layoutDrop.setOnClickListener(this);
        // The server request is made even on a cache hit, so the screen is always rebound with
        // fresh data through ProductDetailObserver.
        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);
        ll_add_cart.setVisibility(View.VISIBLE);
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_PD_DETAIL_ID);

        // In-store-only mode runs last and overrides the cart visibility set earlier in onCreate.
        if(AppConstants.InStoreOnly)
        {
            imgCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
            ll_add_cart.setVisibility(View.GONE);
        }

        // The link only becomes visible once a bind finds a deal discount group id, so
        // productResponse is set when this runs. It opens search results with group id 0 and the
        // deal name and id, clearing the saved scan results first.
        tv_shop_eligible_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putInt("group_id",0);
                bundle.putString("deal_discount_name",dealTitle);
                bundle.putString("deal_discount_id",productResponse.getProduct().getDealDiscountGroupId());
                AppConstants.SCAN_RESULTS="";
                Utility.gotoActivity(activityContext, SearchResultActivity.class, false, bundle);
            }
        });
    }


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
     * The observables are shared singletons that keep a reference to this activity, so each add
     * here must be matched by deleteObservers.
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
     * Called from both finishActivity and onDestroy; removing an observer that is no longer
     * registered is a no-op for java.util.Observable, so the second call is harmless.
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
     * Copies the loaded product's attributes into profile properties under the cart keys;
     * productResponse and its product must be non-null.
     */
    private void addAllBlueconicCartEvetns(){

        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_CART_CAT, productResponse.getCategory());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_CART_TYPE_ID, productResponse.getType());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_CART_VAR_ID, productResponse.getVarietal());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_NAME, productResponse.getProduct().getProductName());

        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_BRAND, productResponse.getProduct().getBrand());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_REGION, productResponse.getRegion());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_COUNTRY, productResponse.getCountry());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_UPC, productResponse.getProduct().getUPC());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_SIZE, productResponse.getProduct().getSize());

        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_PRICE, productResponse.getProduct().getPriceDisplay());

        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_CART_PD_ID, ""+productResponse.getProduct().getProductId());

    }

    /**
     * Same attributes as the cart version, written under the favourite keys; called only when the
     * product is being added to favourites.
     */
    private void addAllBlueconicFavouriteEvetns(){



        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_FAVOURITE_CAT, productResponse.getCategory());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_FAVOURITE_TYPE_ID, productResponse.getType());
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_FAVOURITE_VAR_ID, productResponse.getVarietal());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_NAME, productResponse.getProduct().getProductName());

        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_BRAND, productResponse.getProduct().getBrand());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_REGION, productResponse.getRegion());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_COUNTRY, productResponse.getCountry());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_UPC, productResponse.getProduct().getUPC());
        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_SIZE, productResponse.getProduct().getSize());

        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_PRICE, productResponse.getProduct().getPriceDisplay());

        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_FAVOURITE_PD_ID, ""+productResponse.getProduct().getProductId());

    }



    @Override
    protected void onStop() {
        super.onStop();
        // The report-abuse observer is attached only from onResume to onStop, so a report result
        // that arrives while the screen is stopped is not shown.
        ReportAbuseObserver.getSharedInstance().deleteObserver(this);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume can run many times, but java.util.Observable ignores an observer that is
        // already registered, so no duplicate builds up.
        ReportAbuseObserver.getSharedInstance().addObserver(this);

    }


    /**
     * @param view view is implementaion onclick() method of View.OnClickListner
     *             implements the action of accoding to the view id.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        FragmentManager fragmentManager;
        Fragment prev;
        FragmentTransaction ft;
        switch (id) {
            // The request and the log both use the negated current state, e.g. a favourite product
            // sends false and logs RemoveFavorite. The icon and model change only when
            // FavoriteProductUpdateObserver reports the server's status.
            case R.id.img_favour:
                Utility.showORHideDialog(true,"");
                logFavuoriteEvent(!productResponse.getProduct().isFavorite());
                if(!productResponse.getProduct().isFavorite()){
                    addAllBlueconicFavouriteEvetns();
                }
                APICallSingleton.getInstance(activityContext).makeFavoriteUpdateRequest(activityContext, pid, !productResponse.getProduct().isFavorite());
                Utility.addBlueconicPropertyValue(this,AppConstants.BL_Add_FAVOURITE,productResponse.getProduct().getProductName());

                break;
            // This id is bound to the field named btn_cart; the tap only shows a toast.
            case R.id.img_search:
                Toast.makeText(this, "cart", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_report:
                // Reports the first review in the list, the same one bindOtherUserRating shows;
                // any fragment tagged "fragment_edit_name" is removed before the dialog opens.
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    fragmentManager = getSupportFragmentManager();
                    prev = fragmentManager.findFragmentByTag("fragment_edit_name");
                    if (prev != null) {
                        ft = fragmentManager.beginTransaction();
                        ft.remove(prev).commit();
                    }
                    Bundle b = new Bundle();
                    b.putInt(PRODUCT_ID, productResponse.getProduct().getPid());
                    b.putString(UPC, productResponse.getProduct().getUPC());
                    b.putString(REVIEW_MSG, productResponse.getProductReviewList().get(0).getReviewTitle());
                    b.putString(REVIEW_DESC, productResponse.getProductReviewList().get(0).getReviewDescription());
                    b.putString(RATING, productResponse.getProductReviewList().get(0).getReviewRating());
                    b.putString(PRODUCT_NAME, productResponse.getProduct().getProductName());
                    b.putString(REVIEW_ID, productResponse.getProductReviewList().get(0).getReviewId());
                    ProductReportDialogueFragment fragment = new ProductReportDialogueFragment();
                    fragment.setArguments(b);
                    fragment.show(fragmentManager, "fragment_edit_ratng");
                } else {
                    Utility.showToast("Please login report", this);
                }


                break;
            case R.id.btn_add_to_cart:


                // The quantity is parsed from the dropdown text, which is always a number set by
                // bind or the picker. If inventory 3 and quantity 5, a non-cancelable dialog says
                // "Total available quantity is 3" and nothing is sent.
                String buttonText = btn_add_to_cart.getText().toString();
                int quantity = Integer.parseInt(btnDropDown.getText().toString());
                if (productResponse.getProduct().getInventory() < quantity) {
                    FragmentManager fragmentManager1 = getSupportFragmentManager();
                    Bundle b1 = new Bundle();
                    b1.putString("success_info", "Total available quantity is " + productResponse.getProduct().getInventory());

                    SuccessDialogue successDialogue = new SuccessDialogue();
                    successDialogue.setArguments(b1);
                    successDialogue.setCancelable(false);
                    successDialogue.show(fragmentManager1, "report_abuce_review");
                    break;
                } else if (buttonText.equalsIgnoreCase(getString(R.string.add_to_cart))) {
                    int itemCount = Integer.parseInt(btnDropDown.getText().toString());
                    Bundle params = new Bundle(itemJeggings);
                    params.putLong(FirebaseAnalytics.Param.QUANTITY, itemCount);
                    Bundle eventBundle = new Bundle();
                    eventBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    eventBundle.putDouble(FirebaseAnalytics.Param.VALUE, itemCount * productResponse.getProduct().getPrice());
                    eventBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{params});
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, eventBundle);
                }

                // The cart id comes from the cached home response, which must hold customer info
                // here; the server's answer reaches update() through CartAddObserver.
                Utility.showORHideDialog(true,"");
                CartDetailRequest cartDetailRequest = new CartDetailRequest();
                cartDetailRequest.setQuantity(btnDropDown.getText().toString());
                cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                addAllBlueconicCartEvetns();


                cartDetailRequest.setDealId(productResponse.getProduct().getDealId());
                cartDetailRequest.setpId(pid);
                Utility.fbEventAddCart(this, productResponse.getProduct().getProductName(),productResponse.getProduct().getPrice());
                logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()), "AddToCart", "Button");
                APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());
                Utility.addBlueconicPropertyValue(this,AppConstants.BL_Add_CART,productResponse.getProduct().getProductName());



                break;
            case R.id.img_ar:

                // Only a well-formed URL opens a custom tab tinted with the theme colour; anything
                // else is just logged.
                if (URLUtil.isValidUrl(productResponse.getProduct().getWebARLink())) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(false);
                    builder.setToolbarColor(Color.parseColor(AppConstants.themeColor));
                    CustomTabsIntent customTabsIntent = builder.build();
                    openCustomTab(this, customTabsIntent, Uri.parse(productResponse.getProduct().getWebARLink()));

                } else {
                    Log.e("dev_trace", "invalid url:" + productResponse.getProduct().getWebARLink());
                }

                break;
            case R.id.tv_cart_count:
            case R.id.img_cart:
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());

                break;
            // Only asks for confirmation; the removal request is sent from onDelete once the
            // dialog confirms.
            case R.id.btn_remove_from_cart:
                Utility.addBlueconicScreenName(this,AppConstants.BL_DELETE_CART);
                showDeleteDialogue();
                break;
            case R.id.img_nav_back:
                // The toolbar back arrow takes the same routing as the system back key, without
                // calling super.onBackPressed.
                finishActivity();
                break;
            case R.id.layout_drop:
                initiatePopupWindow(btnDropDown);
                break;
            case R.id.tv_see_all_reviews:
                Bundle b = new Bundle();
                b.putInt(PRODUCT_ID, pid);
                b.putString(UPC, productResponse.getProduct().getUPC());
                b.putString(PRODUCT_NAME, productResponse.getProduct().getProductName());
                Utility.gotoActivity(ProductDetailActivity.this, ProductReviewsActivity.class, false, b);
                break;
            case R.id.img_edit_rating:
            // Logged-in users get the rating dialog, prefilled with their existing review and
            // rating when one exists; the entry comes back through onRatingEntered. Others are
            // sent to the sign-in prompt.
            case R.id.tv_write_review:
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    fragmentManager = getSupportFragmentManager();
                    prev = fragmentManager.findFragmentByTag("fragment_edit_name");
                    if (prev != null) {
                        ft = fragmentManager.beginTransaction();
                        ft.remove(prev).commit();
                    }
                    b = new Bundle();
                    if(productResponse.getUserReview()!=null&&productResponse.getUserReview().getReviewRating()!=null) {
                        b.putString(RATING_DESC, productResponse.getUserReview().getReviewDescription());
                        b.putString(RATING_GIVEN, productResponse.getUserReview().getReviewRating());
                    }
                    ProductRatingDialogueFragment fragment = new ProductRatingDialogueFragment();
                    fragment.setArguments(b);
                    fragment.show(fragmentManager, "fragment_edit_ratng");
                } else {
                   goToLogin();
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first; finishActivity then removes observers and may still
        // start another screen.
        super.onBackPressed();
        finishActivity();
    }

    /**
     * A launch from the splash screen returns to Home and one from add-on products returns to the
     * cart; in those two cases finish is not called here, and every other case simply finishes.
     */
    private void finishActivity() {
        deleteObservers();
        if (getIntent().getExtras().getBoolean("from_splash", false)) {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        } else if (getIntent().getExtras().getBoolean("add_on_products", false)) {
            Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
        }else{
            finish();
        }
    }

    private void goToLogin() {
        Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
    }

    /**
     * Only closes the quantity popup; the chosen value is handled in onCountSelected.
     */
    @Override
    public void onSpinnerClicked(String itemSeleted) {

        pw.dismiss();
    }

    @Override
    public void onOkClicked(boolean ok) {

    }


    /**
     * Removes any fragment tagged "fragment_edit_name", then shows the confirmation with the
     * remove-from-cart text and cart icon; confirming calls onDelete.
     */
    private void showDeleteDialogue() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment prev = fragmentManager.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(prev).commit();
        }
        Bundle b = new Bundle();

        b.putString("delete_content", getString(R.string.wnat_remove_from_cart));
        b.putInt("image_drawable", R.drawable.cart_icon_active);
        DialogueDeleteAddress fragment = new DialogueDeleteAddress();
        fragment.setArguments(b);

        fragment.show(fragmentManager, "fragment_edit_ratng");
    }


    /**
     * Draws all product views from one response. It runs once with cached data and once per server
     * response. isFromRealm true skips the viewed-product properties and the view event, while the
     * Firebase view_item event is logged on every call, so a cache hit logs it twice.
     */
    private void bindProductDetails(ProductResponseModel productResponse,boolean isFromRealm) {

        // The dropdown shows the quantity already in the cart, or 1 when none is.
        if(productResponse.getProduct().getInCart()==0){
            btnDropDown.setText("1");
        }else {
            btnDropDown.setText(""+productResponse.getProduct().getInCart() );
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
        // The tag and accessibility text track favourite state only here; setFavouriteStatus later
        // changes just the icon.
        if (productResponse.getProduct().isFavorite()) {
            img_favour.setTag("favour");
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
            img_favour.setContentDescription("Remove From favourite");
        } else {
            img_favour.setTag("un_favour");
            img_favour.setContentDescription("Add to favourite");
            img_favour.setImageResource(R.drawable.favorites_icon);
        }
        /*if the second deal title is present both titles are displayed on screen */
       if (!TextUtils.isEmpty(productResponse.getProduct().getDealTitle2())) {
            String abcDealText = productResponse.getProduct().getDealTitle() + "\n" + productResponse.getProduct().getDealTitle2();
            tv_abc_deal_text.setVisibility(View.VISIBLE);
            tv_abc_deal_text.setText(abcDealText);
            dealTitle=productResponse.getProduct().getDealTitle()+"/"+productResponse.getProduct().getDealTitle2();
        } else if (!TextUtils.isEmpty(productResponse.getProduct().getDealTitle())) {
            tv_abc_deal_text.setVisibility(View.VISIBLE);
            tv_abc_deal_text.setText(productResponse.getProduct().getDealTitle());
           dealTitle=productResponse.getProduct().getDealTitle();
        } else {
            tv_abc_deal_text.setVisibility(View.GONE);
        }

        // The shop-eligible-offer link appears only when the product has a deal discount group id.
        if(!TextUtils.isEmpty(productResponse.getProduct().getDealDiscountGroupId())){
           tv_shop_eligible_offer.setVisibility(View.VISIBLE);
        }else{
            tv_shop_eligible_offer.setVisibility(View.GONE);
        }

        // Every branch leaves the AR icon hidden, whatever the link holds.
        if (!TextUtils.isEmpty(productResponse.getProduct().getWebARLink())) {
            if (URLUtil.isValidUrl(productResponse.getProduct().getWebARLink())) {

                imgAr.setVisibility(View.GONE);
            } else {

                imgAr.setVisibility(View.GONE);
            }

        } else {
            imgAr.setVisibility(View.GONE);
        }

        // Viewed-product properties are sent only for server data; optional fields are skipped
        // when empty, while name, UPC, price and id are always sent.
        if(!isFromRealm){
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_NAME, productResponse.getProduct().getProductName());

            if (!TextUtils.isEmpty(productResponse.getProduct().getBrand()))
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_BRAND, productResponse.getProduct().getBrand());

            if (!TextUtils.isEmpty(productResponse.getRegion()))
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_REGION, productResponse.getRegion());

            if (!TextUtils.isEmpty(productResponse.getCountry()))
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_COUNTRY, productResponse.getCountry());

            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_UPC, productResponse.getProduct().getUPC());

            if (!TextUtils.isEmpty(productResponse.getProduct().getSize()))
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_SIZE, productResponse.getProduct().getSize());
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_PRICE, productResponse.getProduct().getPriceDisplay());

            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_ID, ""+productResponse.getProduct().getProductId());




        }

        Map<String, Object> appsflyer_data = new HashMap<>();
        appsflyer_data.put("PName", productResponse.getProduct().getProductName());
        appsflyer_data.put("App", getString(R.string.app_name));
        appsflyer_data.put("Store_ID", "" + SharedPrefencesSingleton.getInstance(this).getStoreId());
        // These three item fields are reused later by the add-to-cart and add_to_wishlist events.
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_ID, productResponse.getProduct().getSKU());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_NAME, productResponse.getProduct().getProductName());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productResponse.getCategory());

        Bundle payload = new Bundle();
        payload.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        payload.putDouble(FirebaseAnalytics.Param.VALUE, productResponse.getProduct().getPrice());
        payload.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{itemJeggings});
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, payload);
        // Network binds also send the tracking-library view event, which the loggedProdcutView
        // flag limits to one per screen.
        if (!isFromRealm)
            logProductViewEvent();

        // When the real image is ready the placeholder is hidden and the main view shown;
        // returning false lets Glide set the drawable itself. A failed load leaves the placeholder
        // in place.
        if (productResponse.getProduct().getProductImg() != null) {
            //Get image from glide
            Glide.with(this).load(productResponse.getProduct().getProductImg()).listener(new RequestListener<Drawable>() {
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
        tv_item_name.setText(productResponse.getProduct().getProductName());
        // The deal inventory message shows only for products with a positive deal id.
        if(productResponse.getProduct().getDealId()>0){
            tvDealText.setVisibility(View.VISIBLE);
            tvDealText.setText(productResponse.getProduct().getDealInventoryMessage());
        }else{
            tvDealText.setVisibility(View.GONE);
        }

        if (productResponse.getProduct().isTopPicks()) {
            tv_top_seller.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.GONE);
        } else {
            tv_top_seller.setVisibility(View.GONE);
            view_divider.setVisibility(View.VISIBLE);
        }
        // Builds a path from non-empty parts, e.g. Wine, Red, Merlot, France, Bordeaux gives
        // "Wine/ Red/ Merlot/ France/ Bordeaux"; an empty category with type Red gives "/ Red".
        // Each getter must return non-null, as equalsIgnoreCase is called on it.
        String category = "";

        if (!productResponse.getCategory().equalsIgnoreCase("")) {
            category = productResponse.getCategory();
            if (!isFromRealm)
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_CAT_ID, productResponse.getCategory());

        }

        if (!productResponse.getType().equalsIgnoreCase("")) {
            if (!isFromRealm)
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_TYPE_ID, productResponse.getType());
            category = category + "/ " + productResponse.getType();
        }
        if (!productResponse.getVarietal().equalsIgnoreCase("")) {
            if (!isFromRealm)
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_VAR_ID, productResponse.getVarietal());

            category = category + "/ " + productResponse.getVarietal();
        }

        if (!productResponse.getCountry().equalsIgnoreCase("")) {
            category = category + "/ " + productResponse.getCountry();
        }

        if (!productResponse.getRegion().equalsIgnoreCase("")) {
            category = category + "/ " + productResponse.getRegion();

        }

        // Liquor and Beer show only "category/ type", Wine shows the full path, and any other
        // category shows the category alone.
        if (productResponse.getCategory().equalsIgnoreCase("Liquor") || productResponse.getCategory().equalsIgnoreCase("Beer")) {
            tvItemCategory.setText(productResponse.getCategory() + "/ " + productResponse.getType());
        } else if (productResponse.getCategory().equalsIgnoreCase("Wine")) {
            tvItemCategory.setText(category);
        } else {
            tvItemCategory.setText(productResponse.getCategory());
        }

        if (tvItemCategory.getText().toString().equalsIgnoreCase("")) {

            tvItemCategory.setVisibility(View.GONE);

        } else {
            // When the text is non-empty, the wine-club extra decides whether the line is made
            // visible; under wine club its visibility is left as it was.
            if (!getIntent().getExtras().getBoolean(IS_WINE_CLUB)) {
                tvItemCategory.setVisibility(View.VISIBLE);
            }
        }

        tvItemSize.setText(productResponse.getProduct().getSize());

        if (TextUtils.isEmpty(tvItemSize.getText().toString())) {
            tvItemSize.setVisibility(View.GONE);
        } else {
            tvItemSize.setVisibility(View.VISIBLE);
        }
        tv_item_cost.setText(productResponse.getProduct().getPriceDisplay());
        tv_sale_price.setText(productResponse.getProduct().getOfferPriceDisplay());

        String priceText = "";
        // A sale applies only when the offer price is positive and below the price, e.g. price 20
        // and offer 15 strikes through the list price and shows the sale price and savings; an
        // offer of 0 or 25 takes the else branch.
        if (productResponse.getProduct().getOfferPrice() > 0 && productResponse.getProduct().getOfferPrice() < productResponse.getProduct().getPrice()) {
            tv_item_cost.setTextColor(getResources().getColor(R.color.striked_price));
            tv_item_cost.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            try {
                Utility.setTextViewTextColorToTheme(tv_sale_price);
            } catch (Exception e) {
                tv_sale_price.setTextColor(getResources().getColor(R.color.vivid_color));
            }
            priceText = tv_sale_price.getText().toString();

            tv_sale_price.setVisibility(View.VISIBLE);
            price_ll.setVisibility(View.VISIBLE);
            savings_ll.setVisibility(View.VISIBLE);

            // The list-price block's top margin is in raw pixels: 165 when both size and vintage
            // show, 125 when one shows, 85 when neither does.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            if (tvItemSize.getVisibility() == View.VISIBLE && tv_vintage.getVisibility() == View.VISIBLE) {
                int left = 0, top = 165, right = 0, bottom = 0;
                layoutParams.setMargins(left, top, right, bottom);
            } else if (tvItemSize.getVisibility() == View.VISIBLE || tv_vintage.getVisibility() == View.VISIBLE) {
                int left = 0, top = 125, right = 0, bottom = 0;
                layoutParams.setMargins(left, top, right, bottom);

            } else {
                int left = 0, top = 85, right = 0, bottom = 0;
                layoutParams.setMargins(left, top, right, bottom);
            }
            list_price_ll.setLayoutParams(layoutParams);
            // Savings text is the display amount followed by the percentage, e.g. "$5.00 (25%)"
            // when the fields hold those values.
            tv_savings.setText(productResponse.getProduct().getSavePriceDisplay() + " (" + productResponse.getProduct().getSavePercentage() + "%)");
            tv_retail_price_text.setVisibility(View.VISIBLE);

        } else {
            tv_item_cost.setTextColor(getResources().getColor(R.color.black));
            // Clearing all paint flags removes the strike-through left by an earlier sale bind,
            // along with any other flags on the view.
            tv_item_cost.setPaintFlags(0);
            tv_sale_price.setVisibility(View.GONE);
            priceText=tv_item_cost.getText().toString();
            price_ll.setVisibility(View.GONE);
            savings_ll.setVisibility(View.GONE);
            tv_retail_price_text.setVisibility(View.GONE);

        }
        pro_desc_ll.setContentDescription("Product Description " + productResponse.getProductDescription());

        // One accessibility label reads name, category, food pairing, size and the effective price
        // together.
        pro_name_size_ll.setContentDescription(productResponse.getProduct().getProductName() + " " + tvItemCategory.getText().toString()+" "+tv_foodPair.getText().toString() + " " + tvItemSize.getText().toString() +" "+priceText);

        tv_item_description.setText(productResponse.getProductDescription());
        // Combines the non-empty codes, e.g. SKU 123 and UPC 456 give "SKU: 123 | UPC: 456", UPC
        // alone gives "UPC: 456"; with neither, the view is hidden and this method never shows it
        // again.
        String sku_upc = "";
        if (!productResponse.getProduct().getSKU().equalsIgnoreCase("")) {
            sku_upc = "SKU: " + productResponse.getProduct().getSKU();
        }
        if (!productResponse.getProduct().getUPC().equalsIgnoreCase("")) {
            if (sku_upc.equalsIgnoreCase("")) {
                sku_upc = "UPC: " + productResponse.getProduct().getUPC();
            } else {
                sku_upc = sku_upc + " | UPC: " + productResponse.getProduct().getUPC();

            }
        }

        if (!sku_upc.equalsIgnoreCase("")) {
            tv_upc_sku.setText(sku_upc);
        } else {
            tv_upc_sku.setVisibility(View.GONE);
        }

        ll_items_count.setVisibility(View.VISIBLE);
        itemsInStock = productResponse.getProduct().getInventory();

        // The add button is reset to its enabled look first, because a rebind may follow a state
        // where it was disabled.
        btn_add_to_cart.setAlpha(1);
        btn_add_to_cart.setText(R.string.add_to_cart);
        // Out of stock removes the click listener, dims the button and chooses the in-store or
        // no-stock label from a flag.
        if (itemsInStock <= 0) {
            btn_add_to_cart.setAlpha(0.5f);
            btn_add_to_cart.setOnClickListener(null);
            if(AppConstants.ShowInStoreInsteadofOutofStock){
                btn_add_to_cart.setText("In-Store Only");
            }else{
                btn_add_to_cart.setText(R.string.no_stock_available);
            }
            btn_remove_from_cart.setVisibility(View.GONE);
        } else {
            btn_add_to_cart.setOnClickListener(this);
        }

        // A deal product in stock, whose deal inventory is used up and that has neither a retail
        // bottle limit nor unlimited purchases, is shown as already purchased and disabled.
        if (productResponse.getProduct().getDealId() > 0 && itemsInStock > 0 && productResponse.getProduct().getDealInventory() <= 0&&!productResponse.getProduct().isBottleLimitAtRetail()&&!productResponse.getProduct().isUnLimited()) {
            btn_add_to_cart.setText(R.string.already_purchased);
            btn_add_to_cart.setAlpha(0.5f);
            btn_add_to_cart.setOnClickListener(null);
        }
        // An in-cart quantity swaps the add button for remove and shows that quantity in the
        // dropdown.
        if (productResponse.getProduct().getInCart() > 0) {
            btn_add_to_cart.setVisibility(View.GONE);
            btnDropDown.setText(productResponse.getProduct().getInCart()+"");
            btn_remove_from_cart.setVisibility(View.VISIBLE);
        } else {
            btn_add_to_cart.setVisibility(View.VISIBLE);
            btn_remove_from_cart.setVisibility(View.GONE);
        }

        // The quantity picker stays usable while the add label is showing or the product is in the
        // cart; a disabled, not-in-cart product hides it.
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
        float rating_average = productResponse.getRatingAverage();
        tv_rating.setText("" + rating_average);
        // With any rating, the bar shows one tinted star next to the numeric average; with none it
        // is hidden but keeps its space.
        if (rating_average > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.yellow));
            }
            rtbProductRating.setRating(1);
            rtbProductRating.setVisibility(View.VISIBLE);
            txt_reviews.setText("" + rating_average);
            rating_layout_mini.setContentDescription(txt_reviews.getText().toString() + " Rating");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.divider_bg_color));
            }
            rtbProductRating.setVisibility(View.INVISIBLE);
            txt_reviews.setText("");
            rating_layout_mini.setContentDescription("");
        }
        // Singular only for exactly one review, so 0 reads "0 reviews".
        if (productResponse.getReviewTotalCount() == 1)
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " review");
        else
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " reviews");

        // Whenever the list is non-empty, indices 0 to 4 are read, so it must hold five entries,
        // index 0 being one star. Percentages are truncated for the bars, e.g. 33.7 becomes 33.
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
        // A review counts as the user's own only when it carries a rating; then the write-review
        // link is hidden.
        if (productResponse.getUserReview() != null&&productResponse.getUserReview().getReviewRating()!=null) {
            user_rating_layout.setVisibility(View.VISIBLE);
            tv_write_review.setVisibility(View.GONE);
            bindRatingGiven(productResponse.getUserReview());
        } else {
            user_rating_layout.setVisibility(View.GONE);
            tv_write_review.setVisibility(View.VISIBLE);
        }
        // Only the first review is shown inline; "see all" appears when the total count is at
        // least 2. An empty list leaves the review layout's visibility unchanged.
        if (productResponse.getProductReviewList() != null && productResponse.getProductReviewList().size() != 0) {
            other_rating_layout.setVisibility(View.VISIBLE);
            bindOtherUserRating(productResponse.getProductReviewList().get(0));
            if (productResponse.getReviewTotalCount() < 2) {
                tv_see_all_reviews.setVisibility(View.GONE);
            } else {
                tv_see_all_reviews.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The rating string must parse as a float, since Float.parseFloat throws otherwise; the user
     * image loads only when its URL is non-empty.
     */
    private void bindOtherUserRating(UserReviewModel userReviewModel) {
        if (userReviewModel.getUserImage() != null && !userReviewModel.getUserImage().equalsIgnoreCase("")) {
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
     * Empty fields fall back to "You" and "N/A" on screen, but the accessibility label is built
     * from the raw values.
     */
    private void bindRatingGiven(UserReviewModel userReview) {
        if (userReview.getUserImage() != null && !userReview.getUserImage().equalsIgnoreCase("")) {
            Glide.with(this).load(userReview.getUserImage()).into(img_user);
        }
        tv_user_name.setText(userReview.getUserName());
        tv_user_rated_time.setText(userReview.getTimePeriod());
        rb_user_rating_given.setRating(Float.parseFloat(userReview.getReviewRating()));
        tv_user_rating_desc.setText(userReview.getReviewDescription());

        if(tv_user_name.getText().toString().trim().isEmpty()){
            tv_user_name.setText("You");
        }
        if(tv_user_rating_desc.getText().toString().trim().isEmpty()){
            tv_user_rating_desc.setText("");
        }

        if(tv_user_rated_time.getText().toString().trim().isEmpty()){
            tv_user_rated_time.setText("N/A");
        }
        user_rating_layout.setContentDescription(userReview.getUserName()+" Product rated "+userReview.getTimePeriod()+" product rating is "+userReview.getReviewRating()+" "+userReview.getReviewDescription());


    }

    /**
     * Restricts the custom-tab intent to the single browser package named here before launching
     * the URI.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        String packageName = "com.android.chrome";
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    private void logProductViewEvent() {


        // The flag is set before sending, so one view event per activity instance is the limit
        // whatever happens after.
        if(loggedProdcutView)
            return;
        loggedProdcutView=true;

        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("View");

        // The section comes from "from_activity" if present, else "section_name", else empty; the
        // add, remove and favourite logs use the same order.
        if (getIntent().hasExtra("from_activity")) {
            singleItemTrackRequest.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra("section_name")) {
            singleItemTrackRequest.setSection(getIntent().getStringExtra("section_name"));
        } else {
            singleItemTrackRequest.setSection("");
        }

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
        // The keyword is the shared scan-results string, which the eligible-offer link clears.
        item.setKeyWord(AppConstants.SCAN_RESULTS);
        item.setItemManufacturer(productResponse.getProduct().getManufacturer());
        item.setItemPopulaity(productResponse.getProduct().getPopularity());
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
        List<Item> items = new ArrayList<Item>();
        items.add(item);

        content.setItems(items);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Every registered observable lands here; the work runs on the UI thread because notifications
     * may come from other threads. Each instanceof test is independent, and the loading dialog is
     * hidden after any notification.
     */
    @Override
    public void update(Observable observable, Object data) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof ReportAbuseObserver) {
                    ProductReportAbuseResponse productReportAbuseResponse = (ProductReportAbuseResponse) data;
                    Utility.showORHideDialog(false,"" );
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Bundle b = new Bundle();
                    b.putString("success_info", productReportAbuseResponse.getSuccessMessage());
                    SuccessDialogue successDialogue = new SuccessDialogue();
                    successDialogue.setArguments(b);
                    successDialogue.setCancelable(false);
                    successDialogue.show(fragmentManager, "report_abuce_review");
                }
                if (observable instanceof ProductDetailObserver) {
                    // The fresh response replaces the model, is saved to Realm under its own
                    // product id, and is bound with isFromRealm false.
                    productResponse = (ProductResponseModel) data;
                    RealmUitlity.saveProductDetailToRealm(productResponse,productResponse.getProduct().getPid());
                    pd_details_layout.setVisibility(View.VISIBLE);
                    btn_add_to_cart.setVisibility(View.VISIBLE);
                    Utility.fbEventProductDetail(ProductDetailActivity.this, productResponse.getProduct().getProductName(),productResponse.getProduct().getPrice());

                    bindProductDetails(productResponse,false);
                }
                if (observable instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) data;
                    // Ignored until a product has loaded; otherwise the Realm favourite flag is
                    // updated, and only an add logs add_to_wishlist with quantity 1.
                    if(productResponse!=null&&productResponse.getProduct()!=null){
                        RealmUitlity.updateFavouriteValueInProducts(pid,favoriteProductUpdateResponse.getFavoriteStatus());
                        if(favoriteProductUpdateResponse.getFavoriteStatus()) {
                            Bundle params = new Bundle(itemJeggings);
                            params.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                            Bundle eventBundle = new Bundle();
                            eventBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                            eventBundle.putDouble(FirebaseAnalytics.Param.VALUE, 1 * productResponse.getProduct().getPrice());
                            eventBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{params});
                            mFirebaseAnalytics.logEvent("add_to_wishlist", eventBundle);
                        }

                        setFavouriteStatus(favoriteProductUpdateResponse.getFavoriteStatus());
                    }


                }
                if (observable instanceof CartAddObserver) {
                    // Swaps to the remove button, refreshes the badge and stores the new count in
                    // the cached home response.
                    btn_add_to_cart.setVisibility(View.GONE);
                    btn_remove_from_cart.setVisibility(View.VISIBLE);
                    CartResponse cartResponse = (CartResponse) data;
                    tvCartCount.setText("" + cartResponse.getCartItemCount());

                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setContentDescription("Cart with 0 items");
                    } else {
                        if(AppConstants.InStoreOnly)
                        {
                            tvCartCount.setVisibility(View.GONE);
                        }
                        else
                        {
                            tvCartCount.setVisibility(View.VISIBLE);
                        }
                        imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
                    }
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());

                    // Requests an in-app review flow from Play; this code only logs whether the
                    // request succeeded.
                    ReviewManager manager = ReviewManagerFactory.create(ProductDetailActivity.this);
                    Task<ReviewInfo> request = manager.requestReviewFlow();
                    request.addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            // We got the ReviewInfo object
                            Log.e("dev_trace","review success");
                            ReviewInfo reviewInfo = task.getResult();
                        } else {
                            // There was some problem, continue regardless of the result.
                            Log.e("dev_trace","review problem");
                        }
                    });

                }
                if (observable instanceof CartRemoveObserver) {
                    btn_add_to_cart.setVisibility(View.VISIBLE);
                    btn_remove_from_cart.setVisibility(View.GONE);
                    CartResponse cartResponse = (CartResponse) data;

                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setContentDescription("Cart with 0 items");

                    } else {
                        if(AppConstants.InStoreOnly)
                        {
                            tvCartCount.setVisibility(View.GONE);
                        }
                        else
                        {
                            tvCartCount.setVisibility(View.VISIBLE);
                        }
                        imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
                    }
                    // After removal the picker returns to 1 and is enabled again, even if bind had
                    // hidden it.
                    btnDropDown.setText("1");
                    layoutDrop.setOnClickListener(ProductDetailActivity.this);
                    ll_items_count.setVisibility(View.VISIBLE);

                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                }

                if (observable instanceof RatingGivenObserver) {
                    ProductRatingResponse productRatingResponse=(ProductRatingResponse)data;
                    // A non-empty message shows the success dialog and re-requests the product so
                    // the new review and averages are rebound; an empty message does neither. The
                    // message must be non-null.
                    if(!productRatingResponse.getSuccessMessage().isEmpty()) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        Bundle b = new Bundle();
                        b.putString("success_info", productRatingResponse.getSuccessMessage());
                        SuccessDialogue successDialogue = new SuccessDialogue();
                        successDialogue.setArguments(b);
                        successDialogue.setCancelable(false);
                        successDialogue.show(fragmentManager, "fragment_edit_ratng");
                        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);
                    }
                }
                // Runs for every observable, so any response ends the loading state started by the
                // request.
                Utility.showORHideDialog(false,"" );
                if (observable instanceof ErrorObserver) {
                    // Already on the UI thread here; the nested post only hides the dialog again.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false,"" );
                        }
                    });


                }
            }

        });

    }

    private void setFavouriteStatus(boolean status) {
        // Updating the model makes the next tap send the opposite value; the tag and accessibility
        // text are not changed here.
        productResponse.getProduct().setFavorite(status);
        if (status) {
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
        } else {
            img_favour.setImageResource(R.drawable.favorites_icon);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observers again in case the activity ends without finishActivity, e.g. when
        // the system destroys it.
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * The request gets the rating cast to int, so 3.5 is sent as 3 while the kept model string is
     * "3.5". An existing rated review is updated by its id, otherwise a new one is inserted; the
     * result arrives through RatingGivenObserver.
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
        Utility.showORHideDialog(true,"" );
        if(productResponse.getUserReview()!=null&&productResponse.getUserReview().getReviewRating()!=null) {
            productRateRequestModel.setReviewID(productResponse.getUserReview().getReviewId());
            APICallSingleton.getInstance(activityContext).updateReviewByUser(activityContext, productRateRequestModel);
        }else{
            APICallSingleton.getInstance(activityContext).insertReviewByUser(activityContext, productRateRequestModel);
        }
    }

    /**
     * Both arguments are ignored; the product is removed by pid and the result arrives through
     * CartRemoveObserver.
     */
    @Override
    public void onDelete(boolean b, int deletePositin) {
        Utility.showORHideDialog(true,"" );
        CartDetailRequest cartDetailRequest = new CartDetailRequest();
        cartDetailRequest.setpId(pid);
        APICallSingleton.getInstance(activityContext).makeRemoveProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());
        logRemoveCartEvents();

    }

    private void initiatePopupWindow(Button popupSpinner) {
        try {
            //We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.product_count_popup_window,
                    (ViewGroup) findViewById(R.id.popup_element));
            // The popup is 320 by 570 pixels and focusable, anchored just below the button's
            // on-screen rectangle.
            pw = new PopupWindow(layout, 320, 570, true);
            Rect rect = Utility.locateView(popupSpinner);
            pw.showAtLocation(popupSpinner, Gravity.TOP | Gravity.LEFT,
                    rect.left, rect.bottom);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            // display the data in the spinner
            pw.setBackgroundDrawable(new BitmapDrawable());
            List<String> list = new ArrayList<>();
            // Offers one through inventory when inventory is 1 to 20, e.g. 7 gives "1" to "7"; at
            // 0 or above 20 it offers 1 to 20 plus "More", e.g. 50; a negative inventory gives 1
            // to 20 without "More".
            int number = productResponse.getProduct().getInventory();
            int limit=20;
            if(number > 0 && number <=20){
                limit=number;
            }
            for (int l = 0; l < limit; l++) {
                int l1 = l +  1;
                list.add("" + l1);
            }

            if(number==0||number>20)
                list.add("More");
            final ProductDetailCountAdapter adapter = new ProductDetailCountAdapter(list, pw, popupSpinner, this);
            RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.my_recycler_view);
            LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.popup_element);
            Utility.setAppFont(linearLayout);
            recyclerView.setLayoutManager(new LinearLayoutManager(ProductDetailActivity.this));
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without the product in the cart, only the dropdown text changes and the add button uses it
     * later. In the cart, a valid count updates the quantity at once; e.g. inventory 4 and choice
     * 6 shows "Total available quantity is 4" and restores the in-cart count.
     */
    @Override
    public void onCountSelected(String itemSeleted) {
        Log.e("dev_trace","selected count:"+itemSeleted);

        btnDropDown.setText(itemSeleted);
        pw.dismiss();
        int tmpPurchaseCount = Integer.parseInt(itemSeleted);


        if (btn_remove_from_cart.getVisibility() == View.VISIBLE) {
            if (productResponse.getProduct().getInventory() < tmpPurchaseCount) {
                FragmentManager fragmentManager1 = getSupportFragmentManager();
                Bundle b1 = new Bundle();
                b1.putString("success_info", "Total available quantity is " + productResponse.getProduct().getInventory());

                SuccessDialogue successDialogue = new SuccessDialogue();
                successDialogue.setArguments(b1);
                successDialogue.setCancelable(true);
                successDialogue.show(fragmentManager1, "report_abuce_review");

                btnDropDown.setText(productResponse.getProduct().getInCart()+"");
            } else {
                Utility.showORHideDialog(true,"" );
                CartDetailRequest cartDetailRequest = new CartDetailRequest();
                cartDetailRequest.setQuantity(btnDropDown.getText().toString());
                cartDetailRequest.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                cartDetailRequest.setDealId(productResponse.getProduct().getDealId());
                cartDetailRequest.setpId(pid);

                // The in-memory in-cart count is changed before the request, so a later
                // over-inventory choice restores this new value.
                productResponse.getProduct().setInCart(Integer.parseInt(btnDropDown.getText().toString().trim()));
                logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()), "CartQuantityUpdate", "Dropdown");
                APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());
            }
        }


    }

    /**
     * logRemoveCartEvents
     * @description
     * logging removal of cart
     */
    private void logRemoveCartEvents() {
        // Sends the RemoveCart click with the same item fields as the other logs but no count or
        // value; called right after the removal request, before its result.
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControllerName("RemoveCart");
        singleItemTrackRequest.setControlType("Button");
        if (getIntent().hasExtra("from_activity")) {
            singleItemTrackRequest.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra("section_name")) {
            singleItemTrackRequest.setSection(getIntent().getStringExtra("section_name"));
        } else {
            singleItemTrackRequest.setSection("");
        }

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
        List<Item> items = new ArrayList<>();
        items.add(item);
        content.setItems(items);

        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * logAddCartEvent
     * @param count number of items added
     * @param eventName event and controller name to track
     * @param controlType type of control that triggered the event
     * @description
     * logging addToCart event
     */
    private void logAddCartEvent(int count,String eventName,String controlType) {
        // Sent both for the add button and for quantity changes; content value is count times
        // price as a string, e.g. 3 × 9.5 gives "28.5".
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControllerName(eventName);
        singleItemTrackRequest.setControlType(controlType);
        if (getIntent().hasExtra("from_activity")) {
            singleItemTrackRequest.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra("section_name")) {
            singleItemTrackRequest.setSection(getIntent().getStringExtra("section_name"));
        } else {
            singleItemTrackRequest.setSection("");
        }

        singleItemTrackRequest.setEventType("Click");


        singleItemTrackRequest.setEventName(eventName);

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
        content.setValue("" + (count * productResponse.getProduct().getPrice()));

        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * logFavuoriteEvent
     * @param isAdd true when the product is being added to favourites
     * @description
     * logging favourite
     */
    private void logFavuoriteEvent(boolean isAdd) {
        // Event and controller names follow isAdd, which the caller passes as the state being
        // requested, before the server confirms it.
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControlType("Image");
        if (getIntent().hasExtra("from_activity")) {
            singleItemTrackRequest.setSection(getIntent().getStringExtra("from_activity"));
        } else if (getIntent().hasExtra("section_name")) {
            singleItemTrackRequest.setSection(getIntent().getStringExtra("section_name"));
        } else {
            singleItemTrackRequest.setSection("");
        }

        singleItemTrackRequest.setEventType("Click");
        if (isAdd) {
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
        List<Item> items = new ArrayList<>();
        items.add(item);
        content.setItems(items);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }

}
