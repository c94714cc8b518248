/*
 * Runs the recipe filter screen. onCreate decodes the incoming request, shows its rating and
 * prices, registers on the shared observers and asks for the filter lists. update then passes the
 * reply to setFilters on the UI thread. The left menu swaps the right-hand panel, and each pick is
 * kept on the list item objects themselves. applyFilters reads those flags back into
 * comma-separated strings. Observers are removed when the screen closes and again in onDestroy.
 */
package com.galnevel.gemcity.Receipe.Filters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Filters.CategoryAdapter;
import com.galnevel.gemcity.Filters.FilterAdapters.SortByAdapter;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.RecipeFiltersObserver;
import com.galnevel.gemcity.Pojo.Request.Receipe.ReceipeRequest;
import com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeFilter.BaseLiquor;
import com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeFilter.Brand;
import com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeFilter.ReciepeFiltersResponse;
import com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeFilter.Tag;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * Filter and sort screen for recipes. It reads the recipe request from the "FilterModel" extra,
 * fetches the store's recipe filters (base liquors, brands, tags and sort orders) and lets the user
 * pick base liquors, brands (with a name search), tags, a price range, a minimum rating and a sort
 * order. Apply and clear return the updated request as JSON under the same "FilterModel" key.
 */
public class RecipeFiltersActivity extends Activity implements View.OnClickListener, Observer, CategoryAdapter.ListAdapterListener,
        FilterBaseLiquorAdapter.ListAdapterListener, FilterBrandsAdapter.ListAdapterListener, FilterTagsAdapter.ListAdapterListener,
        SortByAdapter.ListAdapterListener {

    /**
     * FragmentReceipe starts this screen with this request code and checks for it when the result
     * comes back.
     */
    public static final int RECIPE_FILTER_REQUEST_CODE = 121;

    /**
     * These titles are both the menu text and the keys that onClickAtCategoryButton compares, so
     * the shown text decides which panel opens.
     */
    private static final String MENU_BASE_LIQUOR = "Base Liquor";
    private static final String MENU_BRANDS = "Brands";
    private static final String MENU_TAGS = "Tags";
    private static final String MENU_PRICE = "Price";
    private static final String MENU_REVIEWS = "Reviews";

    @BindView(R.id.filter_layout)
    RelativeLayout filterLayout;
    @BindView(R.id.img_close_filter)
    ImageView imgCloseFilter;
    @BindView(R.id.img_apply_filter)
    ImageView imgApplyFilter;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView catRecyclerView;
    @BindView(R.id.sortRecyclerView)
    RecyclerView sortRecyclerView;
    @BindView(R.id.rate_filter_ll)
    LinearLayout rate_filter_ll;
    @BindView(R.id.btn_clear_filter)
    Button btnClearFilter;
    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;
    @BindView(R.id.tv_filter_by)
    TextView tvFilterBy;
    @BindView(R.id.tv_sort_by)
    TextView tv_sort_by;
    @BindView(R.id.edt_min_price)
    EditText edtMinPrice;
    @BindView(R.id.edt_max_price)
    EditText edtMaxPrice;
    @BindView(R.id.filter_btn_layout)
    LinearLayout filterBtnLayout;
    @BindView(R.id.view_filterBy)
    View view_filterBy;
    @BindView(R.id.view_sortBy)
    View view_sortBy;
    @BindView(R.id.toogle_layout)
    LinearLayout toogle_layout;
    @BindView(R.id.filter_recycler_layout)
    LinearLayout filter_recycler_layout;
    @BindView(R.id.fliter_belongings_ll)
    LinearLayout fliter_belongings_ll;
    @BindView(R.id.rating_ll1)
    LinearLayout rating_ll1;
    @BindView(R.id.rating_ll2)
    LinearLayout rating_ll2;
    @BindView(R.id.rating_ll3)
    LinearLayout rating_ll3;
    @BindView(R.id.rating_ll4)
    LinearLayout rating_ll4;
    @BindView(R.id.review1_select)
    ImageView review1_select;
    @BindView(R.id.review2_select)
    ImageView review2_select;
    @BindView(R.id.review3_select)
    ImageView review3_select;
    @BindView(R.id.review4_select)
    ImageView review4_select;
    @BindView(R.id.edt_brand_search)
    EditText edt_brand_search;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;

    Context activityContext;
    /**
     * The request being edited. onCreate always leaves it non-null, and apply and clear both write
     * into it.
     */
    ReceipeRequest receipeRequest;
    /**
     * The positions here match CategoryAdapter's positions, so the index from a click picks the
     * title.
     */
    List<String> menuTitles = new ArrayList<>();
    /**
     * The lists start empty, so applying before the reply arrives loops over nothing.
     */
    List<BaseLiquor> baseLiquorList = new ArrayList<>();
    List<Brand> brandList = new ArrayList<>();
    List<Tag> tagList = new ArrayList<>();
    /**
     * 0 means no minimum rating, and 1 to 4 is the minimum number of stars.
     */
    int reviewFilterNo;
    /**
     * The chosen sort id. It goes into the request only when the filters are applied.
     */
    int sortById;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_filters);
        ButterKnife.bind(this);
        activityContext = this;
        addObservers();
        Utility.customDialogConfig(activityContext);
        Utility.setBtnBackroundColorToTheme(filterBtnLayout);
        Utility.setAppFontWithType(filterLayout, AppConstants.AppFont_Semi_Bold);
        imgCloseFilter.setOnClickListener(this);
        imgApplyFilter.setOnClickListener(this);
        btnClearFilter.setOnClickListener(this);
        tvFilterBy.setOnClickListener(this);
        tv_sort_by.setOnClickListener(this);
        rating_ll1.setOnClickListener(this);
        rating_ll2.setOnClickListener(this);
        rating_ll3.setOnClickListener(this);
        rating_ll4.setOnClickListener(this);

        // A missing extra makes Gson return null, so an empty request is used instead.
        receipeRequest = new Gson().fromJson(getIntent().getStringExtra("FilterModel"), ReceipeRequest.class);
        if (receipeRequest == null) {
            receipeRequest = new ReceipeRequest();
        }
        reviewFilterNo = receipeRequest.getReviewFilter();
        sortById = receipeRequest.getSortById();
        edtMinPrice.setText(receipeRequest.getMinPrice());
        edtMaxPrice.setText(receipeRequest.getMaxPrice());
        // Ticks the rating row that the incoming request already holds.
        initReviews(reviewFilterNo);

        typeRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        catRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        sortRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        // The brand search box stays hidden until the Brands menu is opened.
        edt_brand_search.setVisibility(View.GONE);
        edt_brand_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rebuilds the brand list from the full brandList.
                setBrandsAdapter(s.toString());
            }
        });

        // update hides this progress dialog on either a reply or an error.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeRecipeFiltersRequest(activityContext);
    }

    /**
     * These are shared observables that keep a reference to each observer, so the activity must
     * deregister when it closes.
     */
    private void addObservers() {
        RecipeFiltersObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        RecipeFiltersObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Takes the filter lists from the reply, ticks what the incoming request already selects and
     * builds the menu: the lists that have entries, then Price and Reviews.
     */
    private void setFilters(ReciepeFiltersResponse response) {
        // The incoming choices are comma-separated strings. Base liquors are matched by id, and
        // brands and tags by name, so "3, 7" ticks the base liquors with ids 3 and 7.
        List<String> selectedBaseLiquors = splitValues(receipeRequest.getBaseLiquorIds());
        List<String> selectedBrands = splitValues(receipeRequest.getBrands());
        List<String> selectedTags = splitValues(receipeRequest.getTags());
        // A null list in the reply keeps the current list, which is empty at first.
        if (response.getListBaseLiquor() != null) {
            baseLiquorList = response.getListBaseLiquor();
            for (BaseLiquor baseLiquor : baseLiquorList) {
                // The id is turned into a string so it can be compared with the split values.
                baseLiquor.setSelected(selectedBaseLiquors.contains("" + baseLiquor.getBaseLiquorId()));
            }
        }
        if (response.getListBrand() != null) {
            brandList = response.getListBrand();
            for (Brand brand : brandList) {
                brand.setSelected(selectedBrands.contains(brand.getBrandName()));
            }
        }
        if (response.getListTag() != null) {
            tagList = response.getListTag();
            for (Tag tag : tagList) {
                tag.setSelected(selectedTags.contains(tag.getTagName()));
            }
        }
        // Price and Reviews are always added, so index 0 always exists. For example, with no
        // brands the menu is Base Liquor, Tags, Price, Reviews.
        menuTitles = new ArrayList<>();
        if (!baseLiquorList.isEmpty()) menuTitles.add(MENU_BASE_LIQUOR);
        if (!brandList.isEmpty()) menuTitles.add(MENU_BRANDS);
        if (!tagList.isEmpty()) menuTitles.add(MENU_TAGS);
        menuTitles.add(MENU_PRICE);
        menuTitles.add(MENU_REVIEWS);
        typeRecyclerView.setAdapter(new CategoryAdapter(activityContext, menuTitles, this));
        // Opens the first menu entry as the visible panel.
        onClickAtCategoryButton(0);

        if (response.getSortBy() != null) {
            List<StoreSortProducts> sortList = response.getSortBy();
            // The current sortById goes to the adapter so the active sort can be marked. Without a
            // sort list no sort adapter is set.
            sortRecyclerView.setAdapter(new SortByAdapter(activityContext, this, sortList, sortById));
        }
    }

    /**
     * Turns a null or empty string into an empty list and trims each part, so "Gin, Rum" becomes
     * "Gin" and "Rum".
     */
    private static List<String> splitValues(String values) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(values)) {
            for (String value : Arrays.asList(values.split(","))) {
                list.add(value.trim());
            }
        }
        return list;
    }

    @Override
    public void onClickAtCategoryButton(int index) {
        // Every panel is reset first, so only the branch that matches the title shows anything.
        String title = menuTitles.get(index);
        catRecyclerView.setVisibility(View.VISIBLE);
        priceLayout.setVisibility(View.GONE);
        rate_filter_ll.setVisibility(View.GONE);
        edt_brand_search.setVisibility(View.GONE);
        if (title.equals(MENU_BASE_LIQUOR)) {
            catRecyclerView.setAdapter(new FilterBaseLiquorAdapter(activityContext, this, baseLiquorList));
        } else if (title.equals(MENU_BRANDS)) {
            edt_brand_search.setVisibility(View.VISIBLE);
            // The current search text is applied again, so coming back to Brands keeps the earlier
            // search.
            setBrandsAdapter(edt_brand_search.getText().toString());
        } else if (title.equals(MENU_TAGS)) {
            catRecyclerView.setAdapter(new FilterTagsAdapter(activityContext, this, tagList));
        } else if (title.equals(MENU_PRICE)) {
            catRecyclerView.setVisibility(View.GONE);
            priceLayout.setVisibility(View.VISIBLE);
        } else if (title.equals(MENU_REVIEWS)) {
            catRecyclerView.setVisibility(View.GONE);
            rate_filter_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the brands whose name contains the search text; the brand objects are shared with
     * brandList, so ticks survive a new search.
     */
    private void setBrandsAdapter(String searchText) {
        // Matching ignores case in the default locale, and blank text shows every brand. For
        // example, "ON" becomes "on" and matches a brand named "Lemon".
        String text = searchText.toLowerCase(Locale.getDefault()).trim();
        List<Brand> shownBrands = new ArrayList<>();
        for (Brand brand : brandList) {
            if (text.isEmpty() || brand.getBrandName().toLowerCase(Locale.getDefault()).contains(text)) {
                shownBrands.add(brand);
            }
        }
        catRecyclerView.setAdapter(new FilterBrandsAdapter(activityContext, this, shownBrands));
    }

    /**
     * Nothing happens here, because applyFilters reads the selected flags on the items instead.
     */
    @Override
    public void onBaseLiquorClickListner(List<BaseLiquor> subCategory) {
    }

    @Override
    public void onBrandClickListner(List<Brand> brandList) {
    }

    @Override
    public void onTagsClickListner(List<Tag> tagList) {
    }

    @Override
    public void onSortByCLiscListtner(int sortId) {
        // The sort id is only stored, and applyFilters copies it into the request.
        sortById = sortId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close_filter:
                closeActivity();
                break;
            case R.id.img_apply_filter:
                applyFilters();
                break;
            case R.id.btn_clear_filter:
                clearFilters();
                break;
            case R.id.tv_filter_by:
                // The coloured underline marks the active tab, and the filter and sort panels take
                // turns being visible.
                view_sortBy.setBackgroundColor(getResources().getColor(R.color.white));
                view_filterBy.setBackgroundColor(getResources().getColor(R.color.vivid_color));
                sortRecyclerView.setVisibility(View.GONE);
                fliter_belongings_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sort_by:
                view_sortBy.setBackgroundColor(getResources().getColor(R.color.vivid_color));
                view_filterBy.setBackgroundColor(getResources().getColor(R.color.white));
                sortRecyclerView.setVisibility(View.VISIBLE);
                fliter_belongings_ll.setVisibility(View.GONE);
                break;
            // The rating rows run top to bottom from 4 stars to 1.
            case R.id.rating_ll1:
                onReviewFilterSelected(4);
                break;
            case R.id.rating_ll2:
                onReviewFilterSelected(3);
                break;
            case R.id.rating_ll3:
                onReviewFilterSelected(2);
                break;
            case R.id.rating_ll4:
                onReviewFilterSelected(1);
                break;
        }
    }

    /**
     * Picks a minimum rating; picking the one already chosen clears it.
     */
    private void onReviewFilterSelected(int rating) {
        // Tapping the chosen rating again clears it. With 3 chosen, tapping 3 gives 0, and tapping
        // 2 gives 2.
        reviewFilterNo = reviewFilterNo == rating ? 0 : rating;
        initReviews(reviewFilterNo);
    }

    /**
     * Ticks the row of the chosen minimum rating (rows run from 4 stars down to 1).
     */
    private void initReviews(int reviewFilter) {
        // At most one tick is visible, and 0 hides them all.
        review1_select.setVisibility(reviewFilter == 4 ? View.VISIBLE : View.INVISIBLE);
        review2_select.setVisibility(reviewFilter == 3 ? View.VISIBLE : View.INVISIBLE);
        review3_select.setVisibility(reviewFilter == 2 ? View.VISIBLE : View.INVISIBLE);
        review4_select.setVisibility(reviewFilter == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The output uses the same formats that splitValues reads: ids for base liquors, names for
     * brands and tags. A group with nothing ticked becomes an empty string.
     */
    private void applyFilters() {
        List<String> baseLiquorIds = new ArrayList<>();
        for (BaseLiquor baseLiquor : baseLiquorList) {
            if (baseLiquor.isSelected()) baseLiquorIds.add("" + baseLiquor.getBaseLiquorId());
        }
        List<String> brands = new ArrayList<>();
        for (Brand brand : brandList) {
            if (brand.isSelected()) brands.add(brand.getBrandName());
        }
        List<String> tags = new ArrayList<>();
        for (Tag tag : tagList) {
            if (tag.isSelected()) tags.add(tag.getTagName());
        }
        receipeRequest.setBaseLiquorIds(TextUtils.join(",", baseLiquorIds));
        receipeRequest.setBrands(TextUtils.join(",", brands));
        receipeRequest.setTags(TextUtils.join(",", tags));
        // Prices are stored as the trimmed text in the boxes, without any parsing.
        receipeRequest.setMinPrice(edtMinPrice.getText().toString().trim());
        receipeRequest.setMaxPrice(edtMaxPrice.getText().toString().trim());
        receipeRequest.setReviewFilter(reviewFilterNo);
        receipeRequest.setSortById(sortById);
        sendResult();
    }

    /**
     * Only the filter and sort fields are reset, so other fields such as the page size stay. It
     * also returns RESULT_OK, so the caller reloads.
     */
    private void clearFilters() {
        receipeRequest.setBaseLiquorIds("");
        receipeRequest.setBrands("");
        receipeRequest.setTags("");
        receipeRequest.setMinPrice("");
        receipeRequest.setMaxPrice("");
        receipeRequest.setReviewFilter(0);
        receipeRequest.setSortById(0);
        sendResult();
    }

    private void sendResult() {
        Intent intent = new Intent();
        // FragmentReceipe reads the result back from the same "FilterModel" key.
        intent.putExtra("FilterModel", new Gson().toJson(receipeRequest));
        setResult(RESULT_OK, intent);
        closeActivity();
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // The work is posted to the UI thread because it touches views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utility.showORHideDialog(false, "");
                // Both branches start by hiding the progress dialog. A reply with data builds the
                // filters, and an error only shows a toast.
                if (observable instanceof RecipeFiltersObserver && data != null) {
                    setFilters((ReciepeFiltersResponse) data);
                }
                if (observable instanceof ErrorObserver) {
                    Utility.showToast(getString(R.string.smthngwentwrong), activityContext);
                }
            }
        });
    }

    private void closeActivity() {
        // Deregistering before finish keeps later replies away from the closing screen.
        deleteObservers();
        finish();
        overridePendingTransition(R.anim.stay, R.anim.filter_popup_slide_down);
    }

    @Override
    public void onBackPressed() {
        // Back closes without setResult, so the caller gets RESULT_CANCELED and keeps its current
        // filters.
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calling this again after closeActivity has no effect, since removing an observer that is
        // not registered does nothing.
        deleteObservers();
    }
}
