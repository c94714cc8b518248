/*
 * Pages through a product's reviews. onCreate reads the product id and name from the intent, sets
 * up a RecyclerView over reviewList and asks for page 1. A scroll listener asks for the next page
 * when the last row is visible, no request is out and fewer rows are held than the server's total.
 * Each reply updates totalReviewsCount, replaces the list on page 1 or appends to it, refreshes
 * the adapter and switches between the list and the empty message. isLoading and the shared
 * loading dialog bracket every request.
 */
package com.galnevel.gemcity.Product;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.gemcity.APIManager.RetrofitConfig.APIClient;
import com.galnevel.gemcity.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.gemcity.Pojo.Request.Login.LoginRequest;
import com.galnevel.gemcity.Pojo.Response.Product.ProductReviewsResposeModel;
import com.galnevel.gemcity.Pojo.Response.Product.UserReviewModel;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All reviews of one product (extras PRODUCT_ID, UPC and PRODUCT_NAME of ProductDetailActivity),
 * fetched a page at a time from Review/ReviewGetList as the list is scrolled to its end. Like the
 * home sections, the screen calls APIInterface itself; a failed page only hides the loader.
 */
public class ProductReviewsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.reviews_recycler_view)
    RecyclerView reviewsRecyclerView;
    @BindView(R.id.tv_no_reviews)
    TextView tvNoReviews;

    Context activityContext;
    int pid;
    /**
     * The page last requested. It starts at 1 and grows by one for each further request from
     * scrolling.
     */
    int PAGE_NUMBER = 1;
    /**
     * Sent as the page size. If each page returns 10 and the total is 25, pages 1 to 3 are needed
     * before reviewList.size() reaches totalReviewsCount.
     */
    int DEFAULT_PAGE_SIZE = 10;
    /**
     * The server's count of all reviews, refreshed from every reply. It stays 0 until the first
     * reply, so the scroll test reviewList.size() < totalReviewsCount is false and no extra page
     * is requested before page 1 arrives.
     */
    int totalReviewsCount;
    /**
     * True while a page request is out, so scrolling asks for one page at a time.
     */
    boolean isLoading = false;
    /**
     * The adapter shares this list by reference. The reply handler changes it and then notifies
     * the adapter.
     */
    List<UserReviewModel> reviewList = new ArrayList<>();
    ReviewsAdapter reviewsAdapter;
    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_reviews);
        activityContext = this;
        ButterKnife.bind(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        imgNavBack.setOnClickListener(this);

        // getExtras() is used without a null check, so the intent must carry extras. A missing
        // PRODUCT_ID gives pid 0.
        Bundle bundle = getIntent().getExtras();
        pid = bundle.getInt(ProductDetailActivity.PRODUCT_ID);
        tvToolbarTitle.setText(bundle.getString(ProductDetailActivity.PRODUCT_NAME));

        layoutManager = new LinearLayoutManager(this);
        reviewsRecyclerView.setLayoutManager(layoutManager);
        reviewsAdapter = new ReviewsAdapter(reviewList);
        reviewsRecyclerView.setAdapter(reviewsAdapter);
        reviewsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 10 rows loaded and a total of 25, the last visible position 9
                // equals getItemCount() - 1, so page 2 is requested. At 20 rows, page 3 follows.
                // At 25 rows the size test stops further calls.
                if (!isLoading && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1
                        && reviewList.size() < totalReviewsCount) {
                    // callReviewsApi sets isLoading before it returns, so further scroll events
                    // during the request do nothing.
                    PAGE_NUMBER = PAGE_NUMBER + 1;
                    callReviewsApi(PAGE_NUMBER);
                }
            }
        });
        callReviewsApi(PAGE_NUMBER);
    }

    private void callReviewsApi(final int pageNumber) {
        // Set before the request is queued and cleared in both callbacks, so scrolling keeps at
        // most one request out.
        isLoading = true;
        Utility.showORHideDialog(true, "");
        // The review request reuses LoginRequest as its body, filled with session, store, user and
        // device values from shared preferences and Settings.Secure.ANDROID_ID, plus the product
        // id and paging values.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setAppId(AppConstants.APP_ID);
        loginRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        loginRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        loginRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        loginRequest.setDeviceType("A");
        loginRequest.setDeviceToken(SharedPrefencesSingleton.getInstance(activityContext).getDeviceToken());
        loginRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        loginRequest.setPID(pid);
        loginRequest.setPageNumber(pageNumber);
        loginRequest.setPageSize(DEFAULT_PAGE_SIZE);

        // A service is created from APIClient's Retrofit client on each call. enqueue runs the
        // request in the background, and Retrofit on Android delivers the callbacks on the main
        // thread, so the views can be touched there.
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        apiService.getProductReviews(loginRequest).enqueue(new Callback<ProductReviewsResposeModel>() {
            @Override
            public void onResponse(Call<ProductReviewsResposeModel> call, Response<ProductReviewsResposeModel> response) {
                isLoading = false;
                Utility.showORHideDialog(false, "");
                // A reply without a body, as Retrofit gives for an error status, resets only the
                // flag and the loader.
                if (response.body() == null) {
                    return;
                }
                ProductReviewsResposeModel reviewsResponse = response.body();
                totalReviewsCount = reviewsResponse.getReviewTotalCount();
                // Page 1 replaces the list rather than appending, so a repeated first request does
                // not double the rows.
                if (pageNumber == 1) {
                    reviewList.clear();
                }
                // A null page list adds nothing, but the total above is still updated.
                if (reviewsResponse.getProductReviewList() != null) {
                    reviewList.addAll(reviewsResponse.getProductReviewList());
                }
                // A whole-list refresh, because rows may have been cleared as well as appended.
                reviewsAdapter.notifyDataSetChanged();
                // The empty state is checked after every reply. With no rows, the list is hidden
                // and the message shown.
                if (reviewList.size() == 0) {
                    tvNoReviews.setVisibility(View.VISIBLE);
                    reviewsRecyclerView.setVisibility(View.GONE);
                } else {
                    tvNoReviews.setVisibility(View.GONE);
                    reviewsRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ProductReviewsResposeModel> call, Throwable t) {
                // Only the flag and the loader are reset; rows already shown stay.
                isLoading = false;
                Utility.showORHideDialog(false, "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back arrow is wired to this listener, and it closes the screen.
            case R.id.img_nav_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * One row per review: reviewer, stars, text and how long ago it was written.
     */
    static class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.ViewHolder> {
        /**
         * This is the activity's reviewList itself, not a copy, so the activity's changes appear
         * after a notify call.
         */
        List<UserReviewModel> reviewList;

        ReviewsAdapter(List<UserReviewModel> reviewList) {
            this.reviewList = reviewList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_review_row, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            UserReviewModel review = reviewList.get(position);
            // Null and empty image text both fall back to the placeholder. Setting it explicitly
            // also clears a picture left in a recycled row.
            if (review.getUserImage() != null && !review.getUserImage().equalsIgnoreCase("")) {
                Glide.with(holder.imgUser.getContext()).load(review.getUserImage()).into(holder.imgUser);
            } else {
                holder.imgUser.setImageResource(R.drawable.profile_placeholder);
            }
            holder.tvUserName.setText(review.getUserName());
            holder.tvReviewTime.setText(review.getTimePeriod());
            holder.tvReviewDesc.setText(review.getReviewDescription());
            // The rating arrives as text such as "4.0". Non-numeric text throws
            // NumberFormatException.
            if (review.getReviewRating() != null) {
                holder.rbUserRating.setRating(Float.parseFloat(review.getReviewRating()));
            } else {
                // Reset to zero so a recycled row does not keep stars from an earlier review.
                holder.rbUserRating.setRating(0);
            }
            // The whole row reads as one sentence built from the name, time, rating and text. A
            // null rating or text appears as the word "null" through string concatenation.
            holder.parentView.setContentDescription(review.getUserName() + " Product rated " + review.getTimePeriod()
                    + " product rating is " + review.getReviewRating() + " " + review.getReviewDescription());
        }

        @Override
        public int getItemCount() {
            return reviewList.size();
        }

        /**
         * Views are found with findViewById instead of ButterKnife. An id missing from
         * product_review_row leaves its field null, and binding a review then throws
         * NullPointerException.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            View parentView;
            ImageView imgUser;
            TextView tvUserName, tvReviewTime, tvReviewDesc;
            RatingBar rbUserRating;

            ViewHolder(View itemView) {
                super(itemView);
                parentView = itemView;
                // The font is applied once per holder, and the cast requires the row root to be a
                // ViewGroup.
                Utility.setAppFont((ViewGroup) itemView);
                imgUser = itemView.findViewById(R.id.img_user);
                tvUserName = itemView.findViewById(R.id.tv_user_name);
                tvReviewTime = itemView.findViewById(R.id.tv_review_time);
                tvReviewDesc = itemView.findViewById(R.id.tv_review_desc);
                rbUserRating = itemView.findViewById(R.id.rb_user_rating);
            }
        }
    }
}
