/*
 * Displays one product's details and turns the user's taps into cart, favourite, rating and report
 * requests, then redraws the screen from their results. onCreate reads the product id from the
 * intent extras, binds any copy cached in Realm through bindProductDetails with fromSaved true,
 * and always requests fresh details. Every request's result comes back through shared
 * java.util.Observable subjects into update(), which runs on the UI thread, caches new details and
 * rebinds with fromSaved false. productResponse is the shared state that nearly every handler and
 * logging method reads, so they expect it to be loaded. Observers are added in onCreate and
 * removed in finishActivity and onDestroy; report results are observed only between onResume and
 * onStop.
 */
package com.galnevel.eastside.Product;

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
import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Address.DialogueDeleteAddress;
import com.galnevel.eastside.Home.HomeActivity;
import com.galnevel.eastside.Observers.CartAddObserver;
import com.galnevel.eastside.Observers.CartRemoveObserver;
import com.galnevel.eastside.Observers.ErrorObserver;
import com.galnevel.eastside.Observers.FavoriteProductUpdateObserver;
import com.galnevel.eastside.Observers.LoginObserver;
import com.galnevel.eastside.Observers.ProductDetailObserver;
import com.galnevel.eastside.Observers.RatingGivenObserver;
import com.galnevel.eastside.Observers.ReportAbuseObserver;
import com.galnevel.eastside.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.eastside.Pojo.Request.Product.ProductRateRequestModel;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.eastside.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.eastside.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.eastside.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.eastside.Pojo.Response.Product.UserReviewModel;
import com.galnevel.eastside.Search.SearchResultActivity;
import com.galnevel.eastside.ShoppingCart.ShoppingCartActivity;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.SignInAskActivity;
import com.galnevel.eastside.Utility.SuccessDialogue;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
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

public class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener,
        SuccessDialogue.SuccessOkListner, ProdutCountInterface,
        Observer, ProductRatingDialogueFragment.ProductRatingListner, DialogueDeleteAddress.DeleteListner, ProdcutDetailCountListner {

    /**
     * Extras keys. This screen reads PRODUCT_ID, and it writes these keys into the bundles it
     * passes to the reviews screen and to the rating and report dialogs, so the receivers must
     * read the same names.
     */
    public static final String PRODUCT_ID = "product_id";
    public static final String RATING = "rating";
    public static final String RATING_DESC = "rating_desc";
    public static final String RATING_GIVEN = "rating_given";


    public static final String REVIEW_ID = "review_id";
    public static final String REVIEW_MSG = "review_msg";
    public static final String PRODUCT_NAME = "product_name";
    public static final String REVIEW_DESC = "review_desc";
    public static final String UPC = "upc";
    public static final String SECTION_NAME = "section_name";
    /**
     * When this extra is true, bindProductDetails never makes the category line visible; it leaves
     * that line's visibility as it already is.
     */
    public static final String IS_WINE_CLUB = "is_wine_club";
    /**
     * This activity, kept as a Context for API calls, navigation and dialog setup.
     */
    Context activityContext;
    @BindView(R.id.layout_drop)
    LinearLayout layoutDrop;
    @BindView(R.id.btn_add_to_cart)
    Button btn_add_to_cart;
    @BindView(R.id.btn_remove_from_cart)
    Button btn_remove_from_cart;
    @BindView(R.id.tv_toolbar_title)
    TextView title;
    @BindView(R.id.img_search)
    ImageView btn_cart;
    @BindView(R.id.img_favour)
    ImageView img_favour;
    @BindView(R.id.ll_add_cart)
    LinearLayout ll_add_cart;
    @BindView(R.id.ll_items_count)
    LinearLayout ll_items_count;
    @BindView(R.id.btn_drop_down)
    Button btnDropDown;
    @BindView(R.id.tv_upc_sku)
    TextView tv_upc_sku;
    @BindView(R.id.tv_item_cost)
    TextView tv_item_cost;
    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    @BindView(R.id.tv_item_size)
    TextView tvItemSize;
    @BindView(R.id.tv_item_category)
    TextView tvItemCategory;
    @BindView(R.id.tv_item_description)
    TextView tv_item_description;
    @BindView(R.id.rtbProductRating)
    RatingBar rtbProductRating;
    @BindView(R.id.txt_reviews)
    TextView txt_reviews;
    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.tv_shop_eligible_offer)
    TextView tv_shop_eligible_offer;
    @BindView(R.id.img_product)
    ImageView img_product;
    @BindView(R.id.img_nav_back)
    ImageView btn_back;
    @BindView(R.id.img_cart)
    ImageView imgCart;

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_savings)
    TextView tv_savings;
    @BindView(R.id.tv_retail_price_text)
    TextView tv_retail_price_text;
    @BindView(R.id.ll_reviews)
    LinearLayout llReviews;
    @BindView(R.id.tv_deal_text)
    TextView tvDealText;
    @BindView(R.id.pro_desc_ll)
    LinearLayout pro_desc_ll;
    @BindView(R.id.pro_name_size_ll)
    LinearLayout pro_name_size_ll;
    @BindView(R.id.tv_vintage)
    TextView tv_vintage;
    @BindView(R.id.list_price_ll)
    LinearLayout list_price_ll;
    @BindView(R.id.img_product_dup)
    ImageView img_product_dup;
    @BindView(R.id.pd_details_layout)
    LinearLayout pd_details_layout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.noProductText)
    TextView tv_no_product_text;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_abc_deal_text)
    TextView tv_abc_deal_text;
    @BindView(R.id.tv_top_seller)
    TextView tv_top_seller;
    @BindView(R.id.total_ratings_layout)
    LinearLayout totalRatingsLayout;
    @BindView(R.id.other_rating_layout)
    LinearLayout other_rating_layout;
    @BindView(R.id.rb_rating_given)
    RatingBar rb_rating_given;
    @BindView(R.id.tv_rating_desc)
    TextView tv_rating_desc;
    @BindView(R.id.review_row)
    RelativeLayout review_row;
    @BindView(R.id.user_rating_layout)
    LinearLayout user_rating_layout;
    @BindView(R.id.img_rated_user)
    ImageView img_rated_user;
    @BindView(R.id.tv_rated_user_name)
    TextView tv_rated_user_name;
    @BindView(R.id.tv_rated_time)
    TextView tv_rated_time;
    @BindView(R.id.img_user)
    ImageView img_user;
    @BindView(R.id.tv_write_review)
    TextView tv_write_review;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_rated_time)
    TextView tv_user_rated_time;
    @BindView(R.id.tv_user_rating_desc)
    TextView tv_user_rating_desc;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.img_edit_rating)
    ImageView img_edit_rating;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.rating_layout_mini)
    LinearLayout rating_layout_mini;
    @BindView(R.id.img_ar)
    ImageView imgAr;
    @BindView(R.id.progress_five_star)
    ProgressBar progress_five_star;
    @BindView(R.id.progress_four_star)
    ProgressBar progress_four_star;
    @BindView(R.id.progress_three_star)
    ProgressBar progress_three_star;
    @BindView(R.id.progress_two_star)
    ProgressBar progress_two_star;
    @BindView(R.id.progress_one_star)
    ProgressBar progress_one_star;
    @BindView(R.id.tv_no_reviews)
    TextView tv_no_reviews;
    @BindView(R.id.btn_subscribe)
    Button btn_subscribe;
    @BindView(R.id.tv_see_all_reviews)
    TextView tv_see_all_reviews;
    @BindView(R.id.rb_user_rating_given)
    RatingBar rb_user_rating_given;
    @BindView(R.id.price_ll)
    LinearLayout price_ll;
    @BindView(R.id.savings_ll)
    LinearLayout savings_ll;
    /**
     * Deal label passed to the search screen when the eligible-offer link is tapped.
     * bindProductDetails sets it only when a deal title exists, so with no deal it keeps its
     * previous value, which is null on first bind.
     */
    String dealTitle;
    @BindView(R.id.tv_foodPair)
    TextView tv_foodPair;
    /**
     * Current product details. This is null until either the Realm cache or the network response
     * arrives; click handlers and logging methods dereference it without checking.
     */
    ProductResponseModel productResponse;
    /**
     * Product id from the PRODUCT_ID extra. It is used for every request and to filter detail
     * notifications meant for other products.
     */
    private int pid;
    /**
     * Inventory copied from the last bind. A value of zero or less disables the add button.
     */
    int itemsInStock = 0;
    /**
     * Quantity popup built by initiatePopupWindow. onSpinnerClicked and onCountSelected dismiss
     * it, so they assume the popup has been created.
     */
    private PopupWindow pw;
    private ProdcutDetailCountListner prodcutDetailCountListner;
    /**
     * Replaced with the user's new rating and description in onRatingEntered.
     */
    UserReviewModel userReviewModel = new UserReviewModel();
    Realm mRealm;
    /**
     * Analytics item bundle (SKU, name, category) filled in bindProductDetails. The add-to-cart
     * and wishlist events copy it and add a quantity.
     */
    Bundle itemJeggings = new Bundle();
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Sets regular or semi-bold fonts on specific text views. It runs after the layout-wide
     * semi-bold font is applied in onCreate, so these choices override that default.
     */
    private void initFontToViews()
    {
        Utility.setFont(this,tv_item_description,null,AppConstants.AppFont_Regular);
        Utility.setFont(this,tv_upc_sku,null,AppConstants.AppFont_Regular);
        Utility.setFont(this,tv_write_review,null,AppConstants.AppFont_Regular);
        Utility.setFont(this,tv_rating_desc,null,AppConstants.AppFont_Regular);
        Utility.setFont(this,tv_see_all_reviews,null,AppConstants.AppFont_Regular);
        Utility.setFont(this,tv_no_product_text,null,AppConstants.AppFont_Semi_Bold);
        Utility.setFont(this,tv_vintage,null,AppConstants.AppFont_Semi_Bold);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Binding must happen before any @BindView field is touched; every view access below
        // depends on it.
        ButterKnife.bind(this);
        // On versions before API 26 the screen is locked to portrait. Newer versions keep the
        // manifest or system default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Utility.setAppFontWithType(root_layout,AppConstants.AppFont_Semi_Bold);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        // The details section stays hidden until a product has been bound, from either the cache
        // or the network.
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
        // Default quantity. bindProductDetails replaces it with the in-cart count when the product
        // is already in the cart.
        btnDropDown.setText("1");

        img_favour.setImageResource(R.drawable.favourites_icon);

        // getInt returns 0 when PRODUCT_ID is missing, so a caller that omits it requests and
        // filters on product 0.
        Bundle bundle = getIntent().getExtras();
        pid = bundle.getInt(PRODUCT_ID);

        Log.d("ProductDetailActivity", "onCreate: "+pid+"  "+bundle.getString("image"));

        // An optional image URL from the caller is shown in the placeholder view right away. The
        // Glide listener in bindProductDetails hides that placeholder once the full product image
        // loads.
        if(bundle.containsKey("image"))
        {
            Glide.with(this).
                    load(bundle.getString("image")).
                    into(img_product_dup);
        }

        // Measures the gap between the bottom of the scroll content and the bottom of the visible
        // area. For example, a child bottom of 2000, a view height of 800 and scrollY 1195 give
        // diff 5, which is within 10. The review property is then recorded, but only for products
        // that have reviews, and again on each later scroll event near the bottom.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                        .getScrollY()));
                if (diff <= 10) {
                    // the bottom of the scroll content has (almost) been reached
                    if (productResponse!=null && productResponse.getReviewTotalCount() > 0){
                        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_REVIEW_ID,productResponse.getProduct().getProductName());
                    }
                }
            }
        });

        // Observers are registered before the detail request below is made, so its response cannot
        // arrive before this screen is listening.
        addObservers();
        Utility.customDialogConfig(activityContext);
        // The cart badge starts from the saved home response. A count of zero hides the badge, and
        // the in-store-only mode hides it even when the count is nonzero. If no saved customer
        // info exists, the badge is left as laid out.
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
        // Theme colouring of the buttons and the top-seller label; any exception it throws is
        // ignored and the default colours remain.
        try {
            Utility.setBtnBackroundColorToTheme(btn_add_to_cart);
            Utility.setBtnBackroundColorToTheme(btn_remove_from_cart);
            Utility.setBtnBackroundColorToTheme(tv_top_seller);


        }
        catch (Exception e) {}
        initFontToViews();

        Utility.addBlueconicScreenName(this,AppConstants.BL_PRODUCT_CLICK);

        mRealm = Realm.getDefaultInstance();

        // A cached copy is shown immediately with fromSaved true, which skips the view-tracking
        // properties and the ViewProduct event. With no cache, the loading dialog stays up until
        // update() hides it.
        productResponse = RealmUitlity.getSavedProductDetailFromRealm(pid);
        if (productResponse!=null && productResponse.getProduct()!=null) {
            pd_details_layout.setVisibility(View.VISIBLE);
            btn_add_to_cart.setVisibility(View.VISIBLE);
            Log.e("jdoe","pNmae:"+productResponse.getProduct().getProductName());
            bindProductDetails(productResponse,true);
        } else {
            Utility.showORHideDialog(true, "");
        }

        layoutDrop.setOnClickListener(this);
        // Fresh details are always requested, cached or not. The response arrives in update()
        // through ProductDetailObserver.
        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);

        ll_add_cart.setVisibility(View.VISIBLE);

        Utility.setBlueconicPageViewValue(this,AppConstants.BL_PD_DETAIL_ID);

        // In-store-only mode removes every cart control, including the add/remove row shown just
        // above.
        if(AppConstants.InStoreOnly)
        {
            imgCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
            ll_add_cart.setVisibility(View.GONE);
        }

        // Opens search filtered by the product's deal discount group, labelled with dealTitle. The
        // link is visible only after a bind found a group id, so productResponse is loaded when it
        // is tapped. SCAN_RESULTS is cleared so the search does not reuse an earlier scan keyword.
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
     * Setting the package on the intent makes launchUrl open the link only in that browser
     * package, not in the user's default handler.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        String packageName = "com.android.chrome";
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    /**
     * Subscribes to seven shared subjects. Each subject calls update() with its own payload type,
     * and update() dispatches on the subject's class.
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
     * Mirror of addObservers. For java.util.Observable, deleting an observer that is not
     * registered does nothing, so calling this from both finishActivity and onDestroy is harmless.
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
     * display price and product id under the cart-specific keys. It is called only on the
     * add-to-cart path.
     */
    private void addAllBlueconicCartEvetns()
    {
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_CART_CAT,productResponse.getCategory());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_CART_TYPE_ID,productResponse.getType());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_CART_VAR_ID,productResponse.getVarietal());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_CART_NAME,productResponse.getProduct().getProductName());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_CART_BRAND,productResponse.getProduct().getBrand());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_CART_REGION,productResponse.getRegion());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_CART_COUNTRY,productResponse.getCountry());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_CART_UPC,productResponse.getProduct().getUPC());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_CART_SIZE,productResponse.getProduct().getSize());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_CART_PRICE,productResponse.getProduct().getPriceDisplay());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_CART_PD_ID,""+productResponse.getProduct().getProductId());
    }

    /**
     * Same attributes as the cart version but under the favourite keys. onClick calls it only when
     * the product is being favourited, not when it is being removed.
     */
    private void addAllBlueconicFavouriteEvetns()
    {
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_FAVOURITE_CAT,productResponse.getCategory());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_FAVOURITE_TYPE_ID,productResponse.getType());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_FAVOURITE_VAR_ID,productResponse.getVarietal());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_FAVOURITE_NAME,productResponse.getProduct().getProductName());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_FAVOURITE_BRAND,productResponse.getProduct().getBrand());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_FAVOURITE_REGION,productResponse.getRegion());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_FAVOURITE_COUNTRY,productResponse.getCountry());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_FAVOURITE_UPC,productResponse.getProduct().getUPC());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_FAVOURITE_SIZE,productResponse.getProduct().getSize());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_FAVOURITE_PRICE,productResponse.getProduct().getPriceDisplay());
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_PD_FAVOURITE_PD_ID,""+productResponse.getProduct().getProductId());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Report-abuse results that arrive while the screen is stopped are not delivered here, so
        // no success dialog is shown for them.
        ReportAbuseObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReportAbuseObserver.getSharedInstance().addObserver(this);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.layout_drop:
                // Opens the quantity list under the quantity button. The chosen value comes back
                // through onCountSelected.
                initiatePopupWindow(btnDropDown);

                break;
            case R.id.btn_add_to_cart:
                // The button text tells the add action apart from other states. Only the exact
                // add-to-cart text logs the analytics ADD_TO_CART event, but the request below is
                // sent either way.
                String action =  btn_add_to_cart.getText().toString();
                // The chosen quantity is checked against inventory before anything is sent. For
                // example, inventory 3 and quantity 5 show "Total available quantity is 3" in a
                // dialog that cannot be cancelled, and no request is made.
                int count = Integer.parseInt(btnDropDown.getText().toString());
                if(productResponse.getProduct().getInventory()<count) {
                    FragmentManager mFragmentManager = getSupportFragmentManager();
                    bundle = new Bundle();
                    String content = "Total available quantity is " + productResponse.getProduct().getInventory();

                    bundle.putString("success_info", content);

                    SuccessDialogue mProgressCustomDialog = new SuccessDialogue();
                    mProgressCustomDialog.setArguments(bundle);
                    mProgressCustomDialog.setCancelable(false);
                    mProgressCustomDialog.show(mFragmentManager, "report_abuce_review");
                }
                else {
                    if (action.equalsIgnoreCase(getString(R.string.add_to_cart))) {
                        int cartCount = Integer.parseInt(btnDropDown.getText().toString());
                        // Copies the base item bundle and adds the quantity. The event value is
                        // quantity times unit price, so 2 × 12.5 gives 25.0.
                        Bundle parms = new Bundle(itemJeggings);
                        parms.putLong(FirebaseAnalytics.Param.QUANTITY,cartCount);

                        Bundle bundl = new Bundle();
                        bundl.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                        bundl.putDouble(FirebaseAnalytics.Param.VALUE, cartCount*productResponse.getProduct().getPrice());
                        bundl.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{parms});
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundl);
                    }
                    // The loading dialog is hidden by update() when the cart result arrives.
                    Utility.showORHideDialog(true, "");
                    CartDetailRequest request = new CartDetailRequest();
                    request.setQuantity(btnDropDown.getText().toString());
                    // The cart id comes from the saved home response, so this path requires saved
                    // customer info.
                    request.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());

                    addAllBlueconicCartEvetns();
                    request.setDealId(productResponse.getProduct().getDealId());
                    request.setpId(pid);
                    Utility.fbEventAddCart(this,productResponse.getProduct().getProductName(),productResponse.getProduct().getPrice());
                    logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()),"AddToCart","Button");
                    // The result returns through CartAddObserver. That branch swaps the add button
                    // for the remove button and refreshes the badge.
                    APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, request, productResponse.getProduct().getUPC());
                    Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_Add_CART,productResponse.getProduct().getProductName());
                }
                break;
            case R.id.btn_remove_from_cart:
                Utility.addBlueconicScreenName(this,AppConstants.BL_DELETE_CART);
                // Removal waits for confirmation in the dialog, which calls onDelete.
                showDeleteDialogue();
                break;
            case R.id.img_ar:
                // The link is opened only when URLUtil accepts it as a URL; otherwise it is just
                // logged. The tab toolbar uses the app's theme colour.
                if (URLUtil.isValidUrl(productResponse.getProduct().getWebARLink())) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(false);
                    builder.setToolbarColor(Color.parseColor(AppConstants.themeColor));
                    openCustomTab(this, builder.build(), Uri.parse(productResponse.getProduct().getWebARLink()));
                } else
                    Log.e("jdoe","invalid url:"+productResponse.getProduct().getWebARLink());
                break;
            case R.id.img_favour:
                Utility.showORHideDialog(true, "");

                // Logs and requests the opposite of the current favourite state. The in-memory
                // flag is flipped only when FavoriteProductUpdateObserver reports the result,
                // through setFavouriteStatus.
                logFavuoriteEvent(!productResponse.getProduct().isFavorite());

                if(!productResponse.getProduct().isFavorite())
                {
                    addAllBlueconicFavouriteEvetns();
                }
                APICallSingleton.getInstance(activityContext).makeFavoriteUpdateRequest(activityContext, pid, !productResponse.getProduct().isFavorite());
                Utility.addBlueconicPropertyValue(ProductDetailActivity.this,AppConstants.BL_Add_FAVOURITE,productResponse.getProduct().getProductName());
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                // Both the cart icon and its count badge open the cart.
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
                break;
            case R.id.img_nav_back:
                finishActivity();

                break;
            case R.id.tv_see_all_reviews:
                Bundle bundle1 = new Bundle();
                bundle1.putInt(PRODUCT_ID, pid);
                bundle1.putString(UPC, productResponse.getProduct().getUPC());
                bundle1.putString(PRODUCT_NAME, productResponse.getProduct().getProductName());
                Utility.gotoActivity(ProductDetailActivity.this, ProductReviewsActivity.class, false, bundle1);
                break;
            // This id is bound to btn_cart and only shows a short toast.
            case R.id.img_search:
                Toast.makeText(this, "cart", Toast.LENGTH_SHORT).show();
                break;
            case R.id.img_edit_rating:
            case R.id.tv_write_review:

                // Signed-in users get the rating dialog, pre-filled with their existing review
                // when there is one; others are sent to sign-in. The entered rating returns
                // through onRatingEntered.
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    FragmentManager mFragmentManager = getSupportFragmentManager();

                    Fragment prev = mFragmentManager.findFragmentByTag("fragment_edit_name");
                    if (prev != null) {

                        mFragmentManager.beginTransaction().remove(prev).commit();
                    }

                    bundle = new Bundle();

                    if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
                        bundle.putString(RATING_DESC, productResponse.getUserReview().getReviewDescription());
                        bundle.putString(RATING_GIVEN, productResponse.getUserReview().getReviewRating());
                    }

                    ProductRatingDialogueFragment mProgressCustomDialog = new ProductRatingDialogueFragment();
                    mProgressCustomDialog.setArguments(bundle);
                    mProgressCustomDialog.show(mFragmentManager, "fragment_edit_ratng");

                } else
                    goToLogin();
                break;

            case R.id.tv_report:

                // Reports the first review in the list, the same one bindOtherUserRating displays,
                // so that list must hold at least one entry. The dialog is given the product id,
                // UPC, name and that review's title, text, rating and id.
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    FragmentManager mFragmentManager = getSupportFragmentManager();

                    Fragment prev = mFragmentManager.findFragmentByTag("fragment_edit_name");
                    if (prev != null) {

                        mFragmentManager.beginTransaction().remove(prev).commit();
                    }
                    bundle = new Bundle();
                    bundle.putInt(PRODUCT_ID, productResponse.getProduct().getPid());
                    bundle.putString(UPC, productResponse.getProduct().getUPC());
                    bundle.putString(REVIEW_MSG, productResponse.getProductReviewList().get(0).getReviewTitle());
                    bundle.putString(REVIEW_DESC, productResponse.getProductReviewList().get(0).getReviewDescription());
                    bundle.putString(RATING, productResponse.getProductReviewList().get(0).getReviewRating());
                    bundle.putString(PRODUCT_NAME, productResponse.getProduct().getProductName());
                    bundle.putString(REVIEW_ID, productResponse.getProductReviewList().get(0).getReviewId());
                    ProductReportDialogueFragment mProgressCustomDialog = new ProductReportDialogueFragment();
                    mProgressCustomDialog.setArguments(bundle);
                    mProgressCustomDialog.show(mFragmentManager, "fragment_edit_ratng");

                } else
                    Utility.showToast("Please login report", this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * Observers are removed before leaving. A launch from the splash screen goes to home, a launch
     * from add-on products goes to the cart, and any other launch simply finishes.
     */
    private void finishActivity()
    {
        deleteObservers();
        if(getIntent().getExtras().getBoolean("from_splash",false))
        {
            Utility.gotoActivity(activityContext,HomeActivity.class,true,new Bundle());
        }
        else if(getIntent().getExtras().getBoolean("add_on_products",false))
        {
            Utility.gotoActivity(activityContext,ShoppingCartActivity.class,true,new Bundle());
        }
        else
            finish();
    }

    private void goToLogin() {
        Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
    }

    /**
     * Quantity-list callback that only closes the popup.
     */
    @Override
    public void onSpinnerClicked(String selection) {
        pw.dismiss();
    }

    @Override
    public void onOkClicked(boolean isClicked) {
    }

    /**
     * Reuses the delete-confirmation dialog with cart-removal text and the cart icon. Its
     * confirmation calls onDelete.
     */
    private void showDeleteDialogue() {
        FragmentManager mFragmentManager = getSupportFragmentManager();

        Fragment prev = mFragmentManager.findFragmentByTag("fragment_edit_name");
        if (prev != null) {

            mFragmentManager.beginTransaction().remove(prev).commit();
        }

        Bundle bundle = new Bundle();

        bundle.putString("delete_content", getString(R.string.wnat_remove_from_cart));
        bundle.putInt("image_drawable", R.drawable.cart_icon_active);

        DialogueDeleteAddress mProgressCustomDialog = new DialogueDeleteAddress();
        mProgressCustomDialog.setArguments(bundle);
        mProgressCustomDialog.show(mFragmentManager, "fragment_edit_ratng");
    }

    /**
     * Fills every section of the screen from a response. The method runs once with cached data and
     * again with fresh data, so each view's visibility is set both ways. fromSaved true skips the
     * viewed-product properties and the ViewProduct event, but the analytics VIEW_ITEM event is
     * logged on every call.
     */
    private void bindProductDetails(ProductResponseModel productResponse,boolean fromSaved) {
        // The quantity shows the in-cart count when the product is already in the cart, for
        // example 3 becomes "3", and 1 otherwise.
        if (productResponse.getProduct().getInCart() == 0) {
            btnDropDown.setText("1");
        } else {
            btnDropDown.setText("" + productResponse.getProduct().getInCart());
        }

        if(!TextUtils.isEmpty(productResponse.getProduct().getFoodPairing())) {
            tv_foodPair.setText(productResponse.getProduct().getFoodPairing());
            Utility.setFont(activityContext, tv_foodPair, null, AppConstants.AppFont_BoldItalic);
            tv_foodPair.setVisibility(View.VISIBLE);
        }
        else
            tv_foodPair.setVisibility(View.GONE);

        if(TextUtils.isEmpty(productResponse.getProduct().getVintage()))
            tv_vintage.setVisibility(View.GONE);
        else {
            tv_vintage.setVisibility(View.VISIBLE);
            tv_vintage.setText("Vintage: "+productResponse.getProduct().getVintage());
        }

        // The tag and accessibility text are set only here. setFavouriteStatus later changes just
        // the icon.
        if (productResponse.getProduct().isFavorite()) {
            img_favour.setTag("favour");
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
            img_favour.setContentDescription("Remove From favourite");
        } else {
            img_favour.setTag("un_favour");
            img_favour.setContentDescription("Add to favourite");
            img_favour.setImageResource(R.drawable.favorites_icon);
        }

        // With two deal titles the screen shows them on two lines, and dealTitle joins them with
        // "/". For example, "Buy 2" and "Save 10%" become "Buy 2/Save 10%". With only the first
        // title, that title is used alone; with neither, the label is hidden.
        if (!TextUtils.isEmpty(productResponse.getProduct().getDealTitle2())) {
            String text = productResponse.getProduct().getDealTitle() + "\n" + productResponse.getProduct().getDealTitle2();
            tv_abc_deal_text.setVisibility(View.VISIBLE);
            tv_abc_deal_text.setText(text);
            dealTitle = productResponse.getProduct().getDealTitle() + "/" + productResponse.getProduct().getDealTitle2();
        } else if (TextUtils.isEmpty(productResponse.getProduct().getDealTitle())) {
            tv_abc_deal_text.setVisibility(View.GONE);
        } else {
            tv_abc_deal_text.setVisibility(View.VISIBLE);
            tv_abc_deal_text.setText(productResponse.getProduct().getDealTitle());
            dealTitle = productResponse.getProduct().getDealTitle();
        }

        // The eligible-offer link appears only when a deal discount group id exists, which is what
        // its click handler sends.
        if (!TextUtils.isEmpty(productResponse.getProduct().getDealDiscountGroupId())) {
            tv_shop_eligible_offer.setVisibility(View.VISIBLE);
        } else {
            tv_shop_eligible_offer.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(productResponse.getProduct().getWebARLink()))
        {
            URLUtil.isValidUrl(productResponse.getProduct().getWebARLink());
        }

        // the AR button is always hidden
        imgAr.setVisibility(View.GONE);

        if(!fromSaved) {
            // Viewed-product properties are recorded only for fresh data. Brand, region, country
            // and size are skipped when empty; name, UPC, price and id are always sent.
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
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_ID, "" + productResponse.getProduct().getProductId());
        }

        Map mMap = new HashMap();
        mMap.put("PName",productResponse.getProduct().getProductName());
        mMap.put("App", getString(R.string.app_name));
        mMap.put("Store_ID", SharedPrefencesSingleton.getInstance(this).getStoreId()+"");

        // Fills the shared item bundle that later add-to-cart and wishlist events copy. The item
        // id is the SKU, not the product id.
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_ID, productResponse.getProduct().getSKU());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_NAME, productResponse.getProduct().getProductName());
        itemJeggings.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productResponse.getCategory());

        Bundle bundl = new Bundle();
        bundl.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        bundl.putDouble(FirebaseAnalytics.Param.VALUE, productResponse.getProduct().getPrice());
        bundl.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{itemJeggings});
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundl);

        // logProductViewEvent also has its own once-per-screen guard, so a later fresh rebind does
        // not log a second view.
        if(!fromSaved)
        logProductViewEvent();

        if (productResponse.getProduct().getProductImg() != null) {
            // On success the placeholder is hidden and the real image shown. Both callbacks return
            // false, so Glide still does its normal handling; on failure the placeholder stays
            // visible.
            Glide.with(this).
                    load(productResponse.getProduct().getProductImg()).
                    listener(new RequestListener<Drawable>() {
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
                    }).
                    into(img_product);
        }


        tv_item_name.setText(productResponse.getProduct().getProductName());

        // A positive deal id shows the deal inventory message; otherwise the line is hidden.
        if (productResponse.getProduct().getDealId() > 0) {
            tvDealText.setVisibility(View.VISIBLE);
            tvDealText.setText(productResponse.getProduct().getDealInventoryMessage());
        } else
            tvDealText.setVisibility(View.GONE);

        if (productResponse.getProduct().isTopPicks()) {
            tv_top_seller.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.GONE);
        } else {
            tv_top_seller.setVisibility(View.GONE);
            view_divider.setVisibility(View.VISIBLE);
        }

        // Builds a path from category, type, varietal, country and region, skipping empty parts.
        // For example, Wine, Red, Merlot, France and Bordeaux give "Wine/ Red/ Merlot/ France/
        // Bordeaux". An empty category with type Red starts the path with "/ Red". Type and
        // varietal properties are recorded only for fresh data.
        String title = "";

        if (!productResponse.getCategory().equalsIgnoreCase("")) {
            title = productResponse.getCategory();
            if(!fromSaved)
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_CAT_ID, productResponse.getCategory());
        }

        if (!productResponse.getType().equalsIgnoreCase("")) {
            if(!fromSaved)
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_TYPE_ID, productResponse.getType());
            title = title + "/ " + productResponse.getType();
        }

        if (!productResponse.getVarietal().equalsIgnoreCase("")) {
            if(!fromSaved)
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_VAR_ID, productResponse.getVarietal());
            title = title + "/ " + productResponse.getVarietal();
        }

        if (!productResponse.getCountry().equalsIgnoreCase("")) {
            title = title + "/ " + productResponse.getCountry();
        }


        if (!productResponse.getRegion().equalsIgnoreCase("")) {
            title = title + "/ " + productResponse.getRegion();
        }

        // Case-insensitive choice of what the category line shows. Liquor and Beer show category
        // and type, Wine shows the full path, and any other category shows only the category name.
        if (productResponse.getCategory().equalsIgnoreCase("Liquor")
                || productResponse.getCategory().equalsIgnoreCase("Beer")) {
            tvItemCategory.setText(productResponse.getCategory() + "/ " + productResponse.getType());
        } else if (productResponse.getCategory().equalsIgnoreCase("Wine")) {
            tvItemCategory.setText(title);
        } else {
            tvItemCategory.setText(productResponse.getCategory());
        }

        // An empty line is hidden. A nonempty one is made visible unless the wine-club extra is
        // true.
        if (tvItemCategory.getText().toString().equalsIgnoreCase(""))
            tvItemCategory.setVisibility(View.GONE);
        else {
            if(!getIntent().getExtras().getBoolean(IS_WINE_CLUB))
                tvItemCategory.setVisibility(View.VISIBLE);
        }

        tvItemSize.setText(productResponse.getProduct().getSize());

        if (TextUtils.isEmpty(tvItemSize.getText().toString()))
            tvItemSize.setVisibility(View.GONE);
        else
            tvItemSize.setVisibility(View.VISIBLE);

        tv_item_cost.setText(productResponse.getProduct().getPriceDisplay());
        tv_sale_price.setText(productResponse.getProduct().getOfferPriceDisplay());

        String contDescriptionMain = "";

        // A sale price shows only when it is above zero and below the list price. For example, a
        // price of 20 and an offer of 15 strike through the list price and show the sale price and
        // savings. An offer of 0 or 20 shows the plain price.
        if (productResponse.getProduct().getOfferPrice() > 0 && productResponse.getProduct().getOfferPrice() < productResponse.getProduct().getPrice()) {
            tv_item_cost.setTextColor(getResources().getColor(R.color.striked_price));
            tv_item_cost.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Theme colouring can throw; if it does, a fixed colour is used for the sale price.
            try {
                Utility.setTextViewTextColorToTheme(tv_sale_price);
            } catch (Exception e) {
                tv_sale_price.setTextColor(getResources().getColor(R.color.vivid_color));
            }

            // The accessibility description uses whichever price is active: the sale price here,
            // the list price in the else branch.
            contDescriptionMain = tv_sale_price.getText().toString();
            tv_sale_price.setVisibility(View.VISIBLE);
            price_ll.setVisibility(View.VISIBLE);
            savings_ll.setVisibility(View.VISIBLE);


            // Top margin in raw pixels, chosen from how many optional lines are visible above the
            // price block: 165 with both size and vintage, 125 with one of them, 85 with neither.
            // Each line adds 40.
            RelativeLayout.LayoutParams rl  = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            if(tvItemSize.getVisibility()==View.VISIBLE && tv_vintage.getVisibility()==View.VISIBLE)
                rl.setMargins(0, 165, 0, 0);
            else if(tvItemSize.getVisibility()==View.VISIBLE || tv_vintage.getVisibility()==View.VISIBLE)
                rl.setMargins(0, 125, 0, 0);
            else
                rl.setMargins(0, 85, 0, 0);

            list_price_ll.setLayoutParams(rl);


            // The savings text comes from the server's display fields, for example "$5.00 (25%)".
            tv_savings.setText(productResponse.getProduct().getSavePriceDisplay() + " (" + productResponse.getProduct().getSavePercentage() + "%)");
            tv_retail_price_text.setVisibility(View.VISIBLE);
        } else {
            tv_item_cost.setTextColor(getResources().getColor(R.color.black));
            tv_item_cost.setPaintFlags(0);
            tv_sale_price.setVisibility(View.GONE);
            contDescriptionMain = tv_item_cost.getText().toString();

            price_ll.setVisibility(View.GONE);
            savings_ll.setVisibility(View.GONE);
            tv_retail_price_text.setVisibility(View.GONE);
        }

        pro_desc_ll.setContentDescription("Product Description " + productResponse.getProductDescription());

        pro_name_size_ll.setContentDescription(productResponse.getProduct().getProductName() + " " + tvItemCategory.getText().toString() + " " + tv_foodPair.getText().toString() + " " + tvItemSize.getText().toString() + " " + contDescriptionMain);

        tv_item_description.setText(productResponse.getProductDescription());

        // Joins whichever codes exist. Both give "SKU: A1 | UPC: 012", only the UPC gives "UPC:
        // 012", and neither hides the line. This method never makes the line visible again.
        String skuText = "";

        if (!productResponse.getProduct().getSKU().equalsIgnoreCase(""))
            skuText = "SKU: " + productResponse.getProduct().getSKU();

        if (!productResponse.getProduct().getUPC().equalsIgnoreCase("")) {
            if (skuText.equalsIgnoreCase(""))
                skuText = "UPC: " + productResponse.getProduct().getUPC();
            else
                skuText = skuText + " | UPC: " + productResponse.getProduct().getUPC();
        }

        if (!skuText.equalsIgnoreCase(""))
            tv_upc_sku.setText(skuText);
        else
            tv_upc_sku.setVisibility(View.GONE);

        ll_items_count.setVisibility(View.VISIBLE);

        itemsInStock = productResponse.getProduct().getInventory();

        // The button is reset to an enabled add state first, because a rebind may follow a state
        // that was disabled or out of stock.
        btn_add_to_cart.setAlpha((float) 1.0);
        btn_add_to_cart.setText(R.string.add_to_cart);

        // With no stock the button is dimmed to half opacity and loses its click listener. Its
        // text is "In-Store Only" or the no-stock string, depending on the app constant.
        if (itemsInStock <= 0) {

            btn_add_to_cart.setAlpha((float) 0.5);
            btn_add_to_cart.setOnClickListener(null);
            if(AppConstants.ShowInStoreInsteadofOutofStock)
            btn_add_to_cart.setText("In-Store Only");
            else
            btn_add_to_cart.setText(R.string.no_stock_available);
            btn_remove_from_cart.setVisibility(View.GONE);
        } else {
            btn_add_to_cart.setOnClickListener(this);
        }

        // A deal item that is in stock but whose deal inventory is used up is disabled as already
        // purchased. This does not apply when the deal has a retail bottle limit or is unlimited.
        if (productResponse.getProduct().getDealId() > 0 && itemsInStock > 0 && (productResponse.getProduct().getDealInventory() <= 0 && !productResponse.getProduct().isBottleLimitAtRetail() && !productResponse.getProduct().isUnLimited())) {

            btn_add_to_cart.setText(R.string.already_purchased);
            btn_add_to_cart.setAlpha((float) 0.5);
            btn_add_to_cart.setOnClickListener(null);
        }




        // When the product is already in the cart, the add button is hidden, the remove button is
        // shown, and the quantity shows the cart count.
        if (productResponse.getProduct().getInCart() > 0) {
            btn_add_to_cart.setVisibility(View.GONE);
            btnDropDown.setText("" + productResponse.getProduct().getInCart());
            btn_remove_from_cart.setVisibility(View.VISIBLE);
        } else {
            btn_add_to_cart.setVisibility(View.VISIBLE);
            btn_remove_from_cart.setVisibility(View.GONE);
        }

        // The quantity selector stays active while the button reads add-to-cart or while the
        // product is in the cart. Otherwise it is hidden and its click is removed; for example, an
        // out-of-stock product not in the cart has no selector.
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

        // The average appears as text, for example 4.3 becomes "4.3". The bar is always set to 1
        // and tinted yellow when the average is positive; an average of 0 or less makes the bar
        // invisible and clears the mini label.
        float avg = productResponse.getRatingAverage();
        tv_rating.setText("" + avg);

        if (avg > 0) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.yellow));
            }
            rtbProductRating.setRating(1);
            rtbProductRating.setVisibility(View.VISIBLE);
            txt_reviews.setText("" + avg);
            rating_layout_mini.setContentDescription(txt_reviews.getText().toString()+" Rating");
        }
        else {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.divider_bg_color));
            }
            rtbProductRating.setVisibility(View.INVISIBLE);
            txt_reviews.setText("");
            rating_layout_mini.setContentDescription("");
        }


        // "1 review" is singular; every other count, including 0, uses "reviews".
        if (productResponse.getReviewTotalCount() == 1)
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " review");
        else
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " reviews");


        // Summary index 0 is one star through index 4 for five stars, so a non-empty summary must
        // have at least five entries. A zero percentage gets the empty drawable. Nonzero one-star
        // bars use the red drawable and the others use green. The percentages are truncated to
        // int, so 37.8 becomes 37.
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


        // The user's own review, if any, replaces the write-review prompt. A review counts as
        // present only when it has a rating.
        if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
            user_rating_layout.setVisibility(View.VISIBLE);
            tv_write_review.setVisibility(View.GONE);
            bindRatingGiven(productResponse.getUserReview());

        } else {
            user_rating_layout.setVisibility(View.GONE);
            tv_write_review.setVisibility(View.VISIBLE);

        }

        // Only the first review from the list is shown. The see-all link appears when the total
        // review count is 2 or more.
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
     * Fills the other-review row. The rating string must be numeric, because Float.parseFloat
     * throws on null or non-numeric text.
     */
    private void bindOtherUserRating(UserReviewModel userReviewModel) {
        if (userReviewModel.getUserImage() != null && !userReviewModel.getUserImage().equalsIgnoreCase(""))
            Glide.with(this).
                    load(userReviewModel.getUserImage()).
                    into(img_rated_user);

        tv_rated_user_name.setText(userReviewModel.getUserName());
        tv_rated_time.setText(userReviewModel.getTimePeriod());
        // OR-ing in the underline flag keeps any paint flags the view already has.
        tv_report.setPaintFlags(tv_report.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rb_rating_given.setRating(Float.parseFloat(userReviewModel.getReviewRating()));
        tv_rating_desc.setText(userReviewModel.getReviewDescription());
        review_row.setContentDescription(userReviewModel.getUserName()+" Product rated "+userReviewModel.getTimePeriod()+" product rating is "+userReviewModel.getReviewRating()+" "+userReviewModel.getReviewDescription());
    }

    /**
     * Fills the signed-in user's own review row. Its rating string has the same numeric
     * requirement as the other-review row.
     */
    private void bindRatingGiven(UserReviewModel userReviewModel) {
        if (userReviewModel.getUserImage() != null && !userReviewModel.getUserImage().equalsIgnoreCase(""))
            Glide.with(this).
                    load(userReviewModel.getUserImage()).
                    into(img_user);
        tv_user_name.setText(userReviewModel.getUserName());
        tv_user_rated_time.setText(userReviewModel.getTimePeriod());
        rb_user_rating_given.setRating(Float.parseFloat(userReviewModel.getReviewRating()));
        tv_user_rating_desc.setText(userReviewModel.getReviewDescription());


        // An empty name shows "You" and an empty time shows "N/A". The accessibility text below
        // still uses the model's raw values, not these fallbacks.
        if (tv_user_name.getText().toString().trim().isEmpty())
            tv_user_name.setText("You");

        if (tv_user_rating_desc.getText().toString().trim().isEmpty())
            tv_user_rating_desc.setText("");

        if (tv_user_rated_time.getText().toString().trim().isEmpty())
            tv_user_rated_time.setText("N/A");

        user_rating_layout.setContentDescription(userReviewModel.getUserName()+" Product rated "+userReviewModel.getTimePeriod()+" product rating is "+userReviewModel.getReviewRating()+" "+userReviewModel.getReviewDescription());

    }

    /**
     * Guard for logProductViewEvent. Once set, it stays true for the life of this activity.
     */
    private boolean loggedProdcutView =false;
    /**
     * Sends one ViewProduct event through the tracking library, with one item that describes the
     * product.
     */
    private void logProductViewEvent()
    {
        if(loggedProdcutView)
            return;

        loggedProdcutView=true;
        SingleItemTrackRequest trackAPIModel = Utility.preSingleItemRequest(this);
        trackAPIModel.setPageName("ProductDetail");
        trackAPIModel.setControllerName("");
        trackAPIModel.setEventType("View");

        // The section is taken from the from_activity extra if present, then from SECTION_NAME,
        // and is empty otherwise. The other tracking methods use the same order.
        if(getIntent().hasExtra("from_activity"))
            trackAPIModel.setSection(getIntent().getStringExtra("from_activity"));
        else if(getIntent().hasExtra(SECTION_NAME))
            trackAPIModel.setSection(getIntent().getStringExtra(SECTION_NAME));
        else
            trackAPIModel.setSection("");

        trackAPIModel.setEventName("ViewProduct");

        Item item = new Item();
        item.setItemID(productResponse.getProduct().getPid());
        item.setItemProductId(productResponse.getProduct().getProductId());
        item.setItemSKU(productResponse.getProduct().getSKU());
        item.setItemName(productResponse.getProduct().getProductName());
        item.setItemCategory(productResponse.getCategory());
        item.setItemPrice(productResponse.getProduct().getPrice());
        item.setItemBrand(productResponse.getProduct().getBrand());
        item.setInventory(productResponse.getProduct().getInventory());
        // The keyword is whatever search or scan text AppConstants.SCAN_RESULTS holds at that
        // moment.
        item.setKeyWord(AppConstants.SCAN_RESULTS);
        item.setItemManufacturer(productResponse.getProduct().getManufacturer());
        item.setItemPopulaity(productResponse.getProduct().getPopularity());
        item.setItemUpc(productResponse.getProduct().getUPC());
        item.setItemType(productResponse.getType());
        item.setItemVarietal(productResponse.getVarietal());
        item.setItemSize(productResponse.getProduct().getSize());
        item.setItemOfferPrice(productResponse.getProduct().getOfferPrice());
        item.setItemIsTopPick(productResponse.getProduct().isTopPicks());

        // Any nonzero deal id marks the item as being in a deal.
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

        Content conten = new Content();
        List<Item> items = new ArrayList<>();
        items.add(item);
        conten.setItems(items);
        trackAPIModel.setContent(conten);
        trackAPIModel.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(trackAPIModel);
    }

    /**
     * java.util.Observable calls this on whatever thread notifies, so all UI work is posted to the
     * main thread. The branches test the subject's class, so each notification is handled only by
     * the branch for the subject that sent it.
     */
    @Override
    public void update(Observable observable, Object data) {


        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (observable instanceof ReportAbuseObserver) {
                    ProductReportAbuseResponse reportAbuseResponse = (ProductReportAbuseResponse) data;
                    Utility.showORHideDialog(false, "");
                    FragmentManager mFragmentManager = getSupportFragmentManager();
                    Bundle bundle = new Bundle();
                    String content = reportAbuseResponse.getSuccessMessage();

                    bundle.putString("success_info", content);

                    SuccessDialogue mProgressCustomDialog = new SuccessDialogue();
                    mProgressCustomDialog.setArguments(bundle);
                    mProgressCustomDialog.setCancelable(false);
                    mProgressCustomDialog.show(mFragmentManager, "report_abuce_review");
                }

                // The product-detail subject is shared, so responses for other product ids are
                // ignored. A matching response replaces productResponse, is saved to Realm for the
                // next launch, and is rebound as fresh data.
                if (observable instanceof ProductDetailObserver && ((ProductResponseModel) data).getProduct().getPid() == pid) {
                    productResponse = (ProductResponseModel) data;
                    RealmUitlity.saveProductDetailToRealm(productResponse,productResponse.getProduct().getPid());
                    pd_details_layout.setVisibility(View.VISIBLE);
                    btn_add_to_cart.setVisibility(View.VISIBLE);

                    Utility.fbEventProductDetail(ProductDetailActivity.this,productResponse.getProduct().getProductName(),productResponse.getProduct().getPrice());

                    bindProductDetails(productResponse,false);
                }

                // Ignored until a product is loaded. The Realm copy is updated to the server's
                // status, and a wishlist event is logged only when the product becomes a
                // favourite.
                if (observable instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) data;

                    if (productResponse != null && productResponse.getProduct() != null) {

                        RealmUitlity.updateFavouriteValueInProducts(pid,favoriteProductUpdateResponse.getFavoriteStatus());

                        if (favoriteProductUpdateResponse.getFavoriteStatus()) {
                            Bundle parms = new Bundle(itemJeggings);
                            parms.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                            bundle.putDouble(FirebaseAnalytics.Param.VALUE, 1*productResponse.getProduct().getPrice());
                            bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{parms});
                            mFirebaseAnalytics.logEvent("add_to_wishlist", bundle);
                        }


                        setFavouriteStatus(favoriteProductUpdateResponse.getFavoriteStatus());
                    }
                }

                // After a successful add, the remove button replaces the add button and the badge
                // shows the server's cart count. The count is saved into the cached home response.
                if (observable instanceof CartAddObserver) {
                    btn_add_to_cart.setVisibility(View.GONE);
                    btn_remove_from_cart.setVisibility(View.VISIBLE);
                    CartResponse cartResponse = (CartResponse) data;
                    tvCartCount.setText(cartResponse.getCartItemCount() + "");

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

                    // Requests in-app review info from Play Core; the completion listener only
                    // writes the outcome to the log.
                    ReviewManager manager = ReviewManagerFactory.create(ProductDetailActivity.this);
                    Task<ReviewInfo> request = manager.requestReviewFlow();
                    request.addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Log.e("jdoe","review success");
                            // We got the ReviewInfo object
                            ReviewInfo reviewInfo = task.getResult();
                        } else {
                            Log.e("jdoe","review problem");
                            // There was some problem, continue regardless of the result.
                        }
                    });
                }


                // After removal the quantity resets to 1 and the selector is re-enabled, so the
                // product can be added again. The new count is saved into the cached home
                // response.
                if (observable instanceof CartRemoveObserver) {

                    btn_add_to_cart.setVisibility(View.VISIBLE);
                    btn_remove_from_cart.setVisibility(View.GONE);
                    CartResponse cartResponse = (CartResponse) data;
                    tvCartCount.setText(cartResponse.getCartItemCount() + "");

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
                // A non-empty success message shows a confirmation and re-requests details. The
                // rebind from ProductDetailObserver then shows the user's saved review.
                if (observable instanceof RatingGivenObserver) {
                    ProductRatingResponse productRatingResponse = (ProductRatingResponse) data;
                    if (!productRatingResponse.getSuccessMessage().isEmpty()) {
                        FragmentManager mFragmentManager = getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        String content = productRatingResponse.getSuccessMessage();

                        bundle.putString("success_info", content);

                        SuccessDialogue mProgressCustomDialog = new SuccessDialogue();
                        mProgressCustomDialog.setArguments(bundle);
                        mProgressCustomDialog.setCancelable(false);
                        mProgressCustomDialog.show(mFragmentManager, "fragment_edit_ratng");

                        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);
                    }
                }
                // The loading dialog is hidden after every notification of any type, including
                // ones ignored above.
                Utility.showORHideDialog(false, "");
                // Error notifications only hide the loading dialog; this screen shows no message
                // for them.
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
     * Updates the in-memory flag so the next tap requests the opposite state, and swaps the icon.
     * The tag and accessibility text set in bindProductDetails are not changed.
     */
    private void setFavouriteStatus(boolean favoriteStatus) {
        productResponse.getProduct().setFavorite(favoriteStatus);

        if (favoriteStatus) {
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
        } else {
            img_favour.setImageResource(R.drawable.favorites_icon);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * The dialog's rating is cast to int for the request, so 3.5 is sent as 3 while
     * userReviewModel keeps "3.5". An existing review with a rating is updated by its review id;
     * otherwise a new review is inserted. The result arrives through RatingGivenObserver.
     */
    @Override
    public void onRatingEntered(float rating, String ratingDesc) {
        userReviewModel = new UserReviewModel();

        userReviewModel.setReviewDescription(ratingDesc);
        userReviewModel.setReviewRating(String.valueOf(rating));
        ProductRateRequestModel ratingGiven = new ProductRateRequestModel();
        ratingGiven.setPID(pid);
        ratingGiven.setReviewRating((int) rating);
        ratingGiven.setReviewDescription(ratingDesc);
        Utility.showORHideDialog(true, "");

        if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
            ratingGiven.setReviewID(productResponse.getUserReview().getReviewId());
            APICallSingleton.getInstance(activityContext).updateReviewByUser(activityContext, ratingGiven);
        } else {
            APICallSingleton.getInstance(activityContext).insertReviewByUser(activityContext, ratingGiven);
        }
    }

    /**
     * Called when removal is confirmed. The request carries only the product id; the cart update
     * arrives through CartRemoveObserver.
     */
    @Override
    public void onDelete(boolean confirmed, int position) {
        Utility.showORHideDialog(true, "");

        CartDetailRequest request =new CartDetailRequest();
        request.setpId(pid);

        APICallSingleton.getInstance(activityContext).makeRemoveProductToCart(activityContext,request,productResponse.getProduct().getUPC());
        logRemoveCartEvents();
    }

    /***
     * Method to show the number count dialogue
     *
     * @param view
     */

    private void initiatePopupWindow(Button view) {
        try {
            // We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.product_count_popup_window,
                    (ViewGroup) findViewById(R.id.popup_element));
            // create a 320px width and 570px height PopupWindow
            pw = new PopupWindow(layout, 320, 570, true);
            // display the popup just below the given button

            Rect locatedViewLtWh = Utility.locateView(view);
            // The popup is placed at the quantity button's left edge, just below its bottom, using
            // the screen rectangle from Utility.locateView.
            pw.showAtLocation(view, Gravity.TOP | Gravity.LEFT, locatedViewLtWh.left, locatedViewLtWh.bottom);

            // Outside touches plus a background drawable let a tap outside the popup close it.
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            pw.setBackgroundDrawable(new BitmapDrawable());

            ArrayList<String> countList = new ArrayList<>();

            // The list runs from 1 to the inventory when the inventory is 1 to 20, and from 1 to
            // 20 otherwise. "More" is added when the inventory is 0 or over 20. For example, 7
            // gives "1" to "7"; 35 gives "1" to "20" and then "More"; a negative inventory gives
            // 20 entries without "More".
            int size = productResponse.getProduct().getInventory();

            if (size > 0 && size <= 20)
                size = size;
            else
                size = 20;

            for (int i = 0; i < size; i++) {
                int j = i + 1;
                countList.add(j + "");
            }

            if (productResponse.getProduct().getInventory() == 0 || productResponse.getProduct().getInventory() > 20)
                countList.add("More");

            // The adapter receives the popup, the button and this activity, and reports a tapped
            // entry through onCountSelected.
            ProductDetailCountAdapter mProductDetailCountAdapter = new ProductDetailCountAdapter(countList, pw, view, this);

            RecyclerView my_recycler_view = (RecyclerView) layout.findViewById(R.id.my_recycler_view);
            LinearLayout mLinearLayout = (LinearLayout) layout.findViewById(R.id.popup_element);
            Utility.setAppFont(mLinearLayout);
            my_recycler_view.setLayoutManager(new LinearLayoutManager(this));

            my_recycler_view.setAdapter(mProductDetailCountAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the chosen quantity. The cart is updated right away only when the product is already
     * in it; otherwise the value waits for the add button.
     */
    @Override
    public void onCountSelected(String count) {
        Log.e("jdoe", "selected count:" + count);
        btnDropDown.setText(count);
        pw.dismiss();

        int quantityDD = Integer.parseInt(count);
        if (btn_remove_from_cart.getVisibility()==View.VISIBLE) {
            // Too large a quantity shows a dialog that can be cancelled and puts the in-cart count
            // back. For example, inventory 4, in cart 2 and a choice of 6 show "Total available
            // quantity is 4" and then "2".
            if(productResponse.getProduct().getInventory()<quantityDD) {

                FragmentManager mFragmentManager = getSupportFragmentManager();
                Bundle bundle = new Bundle();
                String content = "Total available quantity is " + productResponse.getProduct().getInventory();

                bundle.putString("success_info", content);

                SuccessDialogue mProgressCustomDialog = new SuccessDialogue();
                mProgressCustomDialog.setArguments(bundle);
                mProgressCustomDialog.setCancelable(true);
                mProgressCustomDialog.show(mFragmentManager, "report_abuce_review");

                btnDropDown.setText(""+productResponse.getProduct().getInCart());

            }
            else {
                Utility.showORHideDialog(true, "");
                CartDetailRequest request = new CartDetailRequest();
                request.setQuantity(btnDropDown.getText().toString());
                request.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                request.setDealId(productResponse.getProduct().getDealId());
                request.setpId(pid);
                // The local in-cart count is updated before the request is sent, so a later rebind
                // from the cache shows the new quantity.
                productResponse.getProduct().setInCart(Integer.parseInt(btnDropDown.getText().toString().trim()));
                logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()),"CartQuantityUpdate","Dropdown");
                APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, request,productResponse.getProduct().getUPC());
            }
        }
    }

    /**
     * Sends a RemoveCart click event through the tracking library, with the same item fields as
     * the other events but no count or value.
     */
    private void logRemoveCartEvents()
    {
        SingleItemTrackRequest trackAPIModel = Utility.preSingleItemRequest(this);
        trackAPIModel.setPageName("ProductDetail");
        trackAPIModel.setControllerName("RemoveCart");
        trackAPIModel.setControlType("Button");

        if(getIntent().hasExtra("from_activity"))
            trackAPIModel.setSection(getIntent().getStringExtra("from_activity"));
        else if(getIntent().hasExtra(SECTION_NAME))
            trackAPIModel.setSection(getIntent().getStringExtra(SECTION_NAME));
        else
            trackAPIModel.setSection("");

        trackAPIModel.setEventType("Click");
        trackAPIModel.setEventName("RemoveCart");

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

        Content conten = new Content();
        List<Item> items = new ArrayList<>();
        items.add(item);
        conten.setItems(items);
        trackAPIModel.setContent(conten);
        trackAPIModel.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(trackAPIModel);
    }

    /**
     * Sends an add or quantity-update click event, using the controller as the event name. The
     * count is set on the item, and the content value is count times unit price as text; for
     * example, 2 × 12.5 gives "25.0".
     */
    private void logAddCartEvent(int count,String controller,String controlType)
    {
        SingleItemTrackRequest trackAPIModel = Utility.preSingleItemRequest(this);
        trackAPIModel.setPageName("ProductDetail");
        trackAPIModel.setControllerName(controller);
        trackAPIModel.setControlType(controlType);

        if(getIntent().hasExtra("from_activity"))
            trackAPIModel.setSection(getIntent().getStringExtra("from_activity"));
        else if(getIntent().hasExtra(SECTION_NAME))
            trackAPIModel.setSection(getIntent().getStringExtra(SECTION_NAME));
        else
            trackAPIModel.setSection("");

        trackAPIModel.setEventType("Click");
        trackAPIModel.setEventName(controller);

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

        Content conten = new Content();
        List<Item> items = new ArrayList<>();
        items.add(item);
        conten.setItems(items);
        conten.setValue((count*productResponse.getProduct().getPrice())+"");
        trackAPIModel.setContent(conten);
        trackAPIModel.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(trackAPIModel);
    }

    /**
     * Sends AddToFavorite or RemoveFavorite as both the event name and the controller name.
     * onClick passes the opposite of the current state, so the event names the action being
     * requested.
     */
    private void logFavuoriteEvent(boolean isAdding)
    {
        SingleItemTrackRequest trackAPIModel = Utility.preSingleItemRequest(this);
        trackAPIModel.setPageName("ProductDetail");
        trackAPIModel.setControlType("Image");

        if(getIntent().hasExtra("from_activity"))
            trackAPIModel.setSection(getIntent().getStringExtra("from_activity"));
        else if(getIntent().hasExtra(SECTION_NAME))
            trackAPIModel.setSection(getIntent().getStringExtra(SECTION_NAME));
        else
            trackAPIModel.setSection("");

        trackAPIModel.setEventType("Click");

        if(isAdding) {
            trackAPIModel.setEventName("AddToFavorite");
            trackAPIModel.setControllerName("AddToFavorite");
        }
        else {
            trackAPIModel.setEventName("RemoveFavorite");
            trackAPIModel.setControllerName("RemoveFavorite");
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

        Content conten = new Content();
        List<Item> items = new ArrayList<>();
        items.add(item);
        conten.setItems(items);
        trackAPIModel.setContent(conten);
        trackAPIModel.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(trackAPIModel);
    }
}
