/*
 * Shows a filter-and-sort screen over a product list. It reads a ProductSearchModel from the
 * launching intent and builds a side menu of filter groups from the store filters in
 * APICallSingleton's shared home response. It fills one RecyclerView with the options of whichever
 * group is tapped, and each option adapter hands its list back through a ListAdapterListener
 * callback that replaces the matching working list. Apply or a review tap runs parseSelectedValues
 * and then makeCallToFilter; clear calls makeCallToFilter alone. makeCallToFilter folds the
 * selected ids into comma-joined strings, writes them to the model and returns it as JSON before
 * finishing. onCreate reads the intent and sort list once, while init rebuilds the menu and option
 * lists on every onStart.
 */
package com.galnevel.gemcity.Filters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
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
import com.galnevel.gemcity.Filters.FilterAdapters.CountryCategoryAdapter;
import com.galnevel.gemcity.Filters.FilterAdapters.FilterCategoryModelAdapter;
import com.galnevel.gemcity.Filters.FilterAdapters.PriceCategoryAdapter;
import com.galnevel.gemcity.Filters.FilterAdapters.ProductFeatureCategoryAdapter;
import com.galnevel.gemcity.Filters.FilterAdapters.RegionCategoryAdapter;
import com.galnevel.gemcity.Filters.FilterAdapters.SizeCategoryAdapter;
import com.galnevel.gemcity.Filters.FilterAdapters.SortByAdapter;
import com.galnevel.gemcity.Filters.FilterAdapters.TypeCategoryAdapter;
import com.galnevel.gemcity.Filters.FilterAdapters.VarietalCategoryAdapter;
import com.galnevel.gemcity.Models.ProductSearchModel;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Country;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Price;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Region;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Size;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Type;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.TrackType;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class FiltersActivity extends Activity implements CategoryAdapter.ListAdapterListener, TypeCategoryAdapter.ListAdapterListener
        , SizeCategoryAdapter.ListAdapterListener
        , PriceCategoryAdapter.ListAdapterListener
        , VarietalCategoryAdapter.ListAdapterListener, RegionCategoryAdapter.ListAdapterListener
        , CountryCategoryAdapter.ListAdapterListener, View.OnClickListener, SortByAdapter.ListAdapterListener, FilterCategoryModelAdapter.ListAdapterListener, ProductFeatureCategoryAdapter.ListAdapterListener {

    /**
     * Request code callers use when starting this screen for a result. The result itself is sent
     * with RESULT_OK.
     */
    public static int FILTER_ACTIVITY_REQUEST_CODE = 120;
    /**
     * Every view marked with BindView is injected by ButterKnife.bind in onCreate, so these fields
     * are null until that call has run.
     */
    @BindView(R.id.filter_layout)
    RelativeLayout filterLayout;
    /**
     * Adapter for the menu of group titles shown in typeRecyclerView. Taps on it come back through
     * onClickAtCategoryButton with an index into subCatTitles.
     */
    CategoryAdapter categoryAdapter;
    /**
     * Holds the option adapter last installed on catRecyclerView by setSubCategoryAdapter. It
     * stays null until a group is shown, and it keeps its value when a title matches no branch.
     */
    RecyclerView.Adapter adapter = null;
    TypeCategoryAdapter typeCategoryAdapter;
    SizeCategoryAdapter sizeCategoryAdapter;
    PriceCategoryAdapter priceCategoryAdapter;
    ProductFeatureCategoryAdapter productFeatureCategoryAdapter;
    VarietalCategoryAdapter varietalCategoryAdapter;
    RegionCategoryAdapter regionCategoryAdapter;
    CountryCategoryAdapter countryCategoryAdapter;
    FilterCategoryModelAdapter filterCategoryModelAdapter;
    LinearLayoutManager layoutManager;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView catRecyclerView;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.btn_clear_filter)
    Button btnClearFilter;
    @BindView(R.id.filter_btn_layout)
    LinearLayout filterBtnLayout;
    @BindView(R.id.toogle_layout)
    LinearLayout toogle_layout;
    @BindView(R.id.stock_layout)
    LinearLayout stockLayout;
    @BindView(R.id.club_layout)
    LinearLayout clubLayout;
    @BindView(R.id.img_close_filter)
    ImageView imgCloseFilter;
    @BindView(R.id.img_apply_filter)
    ImageView imgApplyFilter;
    @BindView(R.id.sw_in_stock)
    SwitchButton swInStock;
    @BindView(R.id.sw_club_price)
    SwitchButton swInClub;
    @BindView(R.id.edt_min_price)
    EditText edtMinPrice;
    @BindView(R.id.edt_max_price)
    EditText edtMaxPrice;
    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;
    @BindView(R.id.rate_filter_ll)
    LinearLayout rate_filter_ll;
    @BindView(R.id.tv_filter_by)
    TextView tvFilterBy;
    @BindView(R.id.view_filterBy)
    View view_filterBy;
    @BindView(R.id.tv_sort_by)
    TextView tv_sort_by;
    @BindView(R.id.view_sortBy)
    View view_sortBy;
    @BindView(R.id.fliter_belongings_ll)
    LinearLayout fliter_belongings_ll;
    @BindView(R.id.sortRecyclerView)
    RecyclerView sortRecyclerView;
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
    @BindView(R.id.filter_recycler_layout)
    LinearLayout filter_recycler_layout;
    /**
     * Categories whose store filters feed the option lists. In search mode it starts as every
     * store filter and is then narrowed to the ticked ones by onCateoforyFilterClickListner.
     * Otherwise init resets it to the single category at the SelectedCategory index.
     */
    private List<FilterCateogoryModel> selectedCatororyList;
    SortByAdapter sortByAdapter;
    /**
     * Group titles in menu order. onClickAtCategoryButton maps a tapped index back to one of these
     * strings, so the list must stay in step with what categoryAdapter was built with.
     */
    List<String> subCatTitles = new ArrayList<>();
    /**
     * Ids of the types flagged selected. When this list is non-empty, the varietal list is
     * narrowed to varietals of these types, both on screen and when selections are parsed.
     */
    List<Integer> selectedtypeID = new ArrayList<>();
    /**
     * Ids of the countries flagged selected. They narrow the regions to those countries in the
     * same way that selected types narrow varietals.
     */
    List<Integer> selectedcountryID = new ArrayList<>();

    /**
     * Like the other selected*Position lists, each of these holds one comma-joined id string after
     * parseSelectedValues. convertToString turns that string into the value written to the model.
     */
    List<String> selectedPricePosition = new ArrayList<>();
    List<String> selectedProductFeaturePostion = new ArrayList<>();
    List<Price> priceArrayList = new ArrayList<>();
    List<ProductFeature> productFeaturesList = new ArrayList<>();
    /**
     * The sort options from the shared home response, reordered in place by priority in onCreate.
     * The selection flags set on it by onSortByCLiscListtner are written back to the response on
     * apply.
     */
    RealmList<StoreSortProducts> listSort;

    /**
     * Current sort id. It stays at 1 whenever the incoming model carries 0, which is treated as
     * unset.
     */
    private int productSortById = 1;
    /**
     * The chosen review row, 1 to 4, or 0 for none. A non-zero value adds one to filterCount and
     * is sent as the model's review filter.
     */
    private int reviewFilterNo = 0;
    Context activityContext;
    /**
     * The search request passed in as JSON under FilterModel. The switch listeners and
     * makeCallToFilter update this same object, and it is returned as JSON under the same key.
     */
    ProductSearchModel productSearchModel;
    /**
     * Every category offered in search mode, with its ticked state. In search mode onCreate fills
     * it, and the category adapter's callback can replace it.
     */
    List<FilterCateogoryModel> filterCateogoryModelList = new ArrayList<>();
    /**
     * Set from the from_search extra. It switches between the multi-category mode and the single
     * category chosen by index.
     */
    boolean fromSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // Binding has to happen before any bound view is touched, including the click listeners
        // registered just below.
        ButterKnife.bind(this);
        activityContext = this;
        // The orientation is left unspecified only when the API level is exactly 26; every other
        // level locks to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        imgCloseFilter.setOnClickListener(this);
        imgApplyFilter.setOnClickListener(this);
        btnClearFilter.setOnClickListener(this);
        tv_sort_by.setOnClickListener(this);
        tvFilterBy.setOnClickListener(this);
        rating_ll1.setOnClickListener(this);
        rating_ll2.setOnClickListener(this);
        rating_ll3.setOnClickListener(this);
        rating_ll4.setOnClickListener(this);
        filterCateogoryModelList = new ArrayList<>();
        selectedCatororyList = new ArrayList<>();
        fromSearch = getIntent().getBooleanExtra("from_search", false);
        // The caller must supply the FilterModel extra. Gson returns null for a null string, and
        // the getReviewFilter call on the next line would then throw.
        productSearchModel = new Gson().fromJson(getIntent().getStringExtra("FilterModel"), ProductSearchModel.class);
        reviewFilterNo = productSearchModel.getReviewFilter();
        if (productSearchModel.getSortById() != 0) {
            productSortById = productSearchModel.getSortById();
        }
        // Search mode lists every store filter as a category and copies the selected flag kept on
        // the shared response, so picks saved by onCateoforyFilterClickListner come back. The same
        // model object goes into both lists, so ticking it marks it in both.
        if (fromSearch) {
            for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                FilterCateogoryModel filterCateogoryModel = new FilterCateogoryModel();
                filterCateogoryModel.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryName());
                filterCateogoryModel.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId());

                filterCateogoryModel.setSelected(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).isSelected());

                filterCateogoryModelList.add(filterCateogoryModel);
                selectedCatororyList.add(filterCateogoryModel);
            }
        }


        Utility.setBtnBackroundColorToTheme(filterBtnLayout);
        // When the response has no sort options, listSort and sortByAdapter stay null and the sort
        // RecyclerView gets no adapter.
        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts() != null) {
            listSort = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts();
            // Sorts the shared list in place by ascending priority. For example, priorities 3, 1,
            // 2 come out as 1, 2, 3.
            Collections.sort(listSort, new Comparator<StoreSortProducts>() {
                @Override
                public int compare(StoreSortProducts o1, StoreSortProducts o2) {
                    return o1.getPriorityNo() - o2.getPriorityNo();
                }
            });
            // The adapter receives the current sort id so it can mark the active row. Its taps
            // arrive at onSortByCLiscListtner.
            sortByAdapter = new SortByAdapter(this, this, listSort, productSortById);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            sortRecyclerView.setLayoutManager(layoutManager);
            sortRecyclerView.setAdapter(sortByAdapter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // init runs on every start, not only on creation, so the menu and every option list are
        // rebuilt each time the screen returns to the foreground.
        init();
    }

    public void init() {

        try {

            // SelectedCategory is an index into getStoreFilters(), not a category id, and it
            // defaults to 0. The clear button and the index-3 check below also use it.
            seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
            // Outside search mode the category list becomes a single fresh model for that store
            // filter. Its selected flag is not set here, so it keeps the model's default.
            if (!fromSearch) {
                selectedCatororyList = new ArrayList<>();
                FilterCateogoryModel filterCateogoryModel = new FilterCateogoryModel();
                filterCateogoryModel.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryName());
                filterCateogoryModel.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId());
                selectedCatororyList.add(filterCateogoryModel);
            }
            varietalArrayList = new ArrayList<>();
            regionArrayList = new ArrayList<>();

            // The sort id is re-read from the model here, which holds a sort picked before a
            // stop/start.
            productSortById = productSearchModel.getSortById();
            if (productSortById == 0) {
                productSortById = 1;
            }

            // If Color.parseColor rejects the theme colour, the exception is swallowed and both
            // switches keep their default tint.
            try {
                swInStock.setTintColor(Color.parseColor(AppConstants.themeColor));
                swInClub.setTintColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception e) {

            }
            // Both rows start hidden and are shown below if any selected category offers the
            // option. Club visibility is decided again later from the store-wide flag.
            stockLayout.setVisibility(View.INVISIBLE);
            clubLayout.setVisibility(View.INVISIBLE);
            typeArrayList = new ArrayList<>();
            varietalArrayList = new ArrayList<>();
            sizeArrayList = new ArrayList<>();
            priceArrayList = new ArrayList<>();
            productFeaturesList = new ArrayList<>();
            countryArrayList = new ArrayList<>();
            selectedtypeID = new ArrayList<>();
            varietalArrayList2 = new ArrayList<>();


            // The side menu is rebuilt on every start; in search mode it starts with the
            // "Category" entry. Other titles are appended after it.
            subCatTitles = new ArrayList<>();
            if (fromSearch) {
                subCatTitles.add("Category");
            }
            // typeCount runs across all categories, so it always equals the index in typeArrayList
            // of the type being visited. For example, with 2 types in the first category and 3 in
            // the second, the second category's types are at positions 2, 3 and 4.
            int typeCount = 0;
            for (int i = 0; i < selectedCatororyList.size(); i++) {
                StoreFilter storeFilter = null;
                // Looks up the store filter with this category id. The scan does not stop at a
                // match, so a repeated id resolves to the last one. Every selected id is expected
                // to match some store filter.
                for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {
                    if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == selectedCatororyList.get(i).getCategoryId()) {
                        storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                    }
                }

                if (storeFilter.getIsInstock()) {
                    stockLayout.setVisibility(View.VISIBLE);
                }

                if (storeFilter.getIsClubPrice()) {
                    clubLayout.setVisibility(View.VISIBLE);
                }
                if (!storeFilter.getListType().isEmpty()) {
                    typeArrayList.addAll(storeFilter.getListType());
                }
                for (Type type : storeFilter.getListType()) {
                    if (type.getListVarietal().size() > 0) {
                        for (int k = 0; k < type.getListVarietal().size(); k++) {
                            // Each varietal is tagged with its parent type id, that type's index
                            // in typeArrayList and its own index within the type. The narrowing
                            // below and the varietal lists rely on these tags.
                            typeArrayList.get(typeCount).getListVarietal().get(k).setTypeID(type.getTypeId());
                            typeArrayList.get(typeCount).getListVarietal().get(k).setTypePosition(typeCount);
                            typeArrayList.get(typeCount).getListVarietal().get(k).setVarietalPosition(k);
                        }

                        varietalArrayList.addAll(typeArrayList.get(typeCount).getListVarietal());
                    }
                    typeCount++;
                }
                // On API 24 and above, a TreeSet keyed by varietal id keeps the first varietal
                // seen for each id and orders the result by id. Below that level, duplicates
                // remain.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    varietalArrayList = varietalArrayList.stream().collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId)))).stream().collect(Collectors.toList());
                }


                // Selected types are recomputed on every category pass. Only the last pass, which
                // sees the complete typeArrayList, decides what varietalArrayList2 ends up
                // holding.
                selectedtypeID = new ArrayList<>();
                varietalArrayList2 = new ArrayList<>();
                for (int j = 0; j < typeArrayList.size(); j++) {
                    if (typeArrayList.get(j).isSelected()) {

                        selectedtypeID.add(typeArrayList.get(j).getTypeId());
                    }
                }


                // For each selected type id, every varietal tagged with that id is copied into
                // varietalArrayList2, and an id of 0 never matches. For example, selected types 4
                // and 9 keep only the varietals whose typeID is 4 or 9.
                for (int j = 0; j < selectedtypeID.size(); j++) {
                    int typeId = selectedtypeID.get(j);
                    for (int k = 0; k < varietalArrayList.size(); k++) {
                        if (typeId != 0 && typeId == (varietalArrayList.get(k).getTypeID())) {
                            varietalArrayList2.add(varietalArrayList.get(k));
                        }

                    }

                }

                if (!storeFilter.getListSize().isEmpty()) {
                    sizeArrayList.addAll(storeFilter.getListSize());
                }
                if (!storeFilter.getListPrice().isEmpty()) {
                    priceArrayList.addAll(storeFilter.getListPrice());
                }
                if (!storeFilter.getProductFeatures().isEmpty()) {
                    productFeaturesList.addAll(storeFilter.getProductFeatures());
                }

                if (!storeFilter.getListCountries().isEmpty()) {
                    countryArrayList.addAll(storeFilter.getListCountries());
                }
                // Menu titles come from class simple names, giving Type, Varietal, Country, Region
                // and Size. Each is added once, in first-seen order across categories. Varietal or
                // Region is added only when some type or country has children.
                if (storeFilter.getListType() != null && storeFilter.getListType().size() > 0) {
                    if (!subCatTitles.contains(Type.class.getSimpleName())) {
                        subCatTitles.add(Type.class.getSimpleName());
                    }
                    for (Type type1 : storeFilter.getListType()) {
                        if (type1.getListVarietal() != null && type1.getListVarietal().size() > 0) {
                            if (!subCatTitles.contains(Varietal.class.getSimpleName())) {
                                subCatTitles.add(Varietal.class.getSimpleName());
                            }
                            break;
                        }
                    }
                }

                if (storeFilter.getListCountries() != null && storeFilter.getListCountries().size() > 0) {
                    if (!subCatTitles.contains(Country.class.getSimpleName())) {
                        subCatTitles.add(Country.class.getSimpleName());
                    }
                    for (Country country1 : storeFilter.getListCountries()) {
                        if (country1.getListRegions() != null && country1.getListRegions().size() > 0) {
                            if (!subCatTitles.contains(Region.class.getSimpleName())) {
                                subCatTitles.add(Region.class.getSimpleName());
                            }
                            break;
                        }
                    }
                }

                if (storeFilter.getListSize() != null && storeFilter.getListSize().size() > 0) {
                    if (!subCatTitles.contains(Size.class.getSimpleName())) {
                        subCatTitles.add(Size.class.getSimpleName());
                    }
                }
            }
            // Deduplicates again after all categories are merged, because one category's pass
            // cannot see ids that a later category repeats.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList = varietalArrayList.stream().collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId)))).stream().collect(Collectors.toList());
            }
            // When the SelectedCategory index is 3, the option list is shown and the price layout
            // hidden from the start.
            if (seletedCategory == 3) {
                catRecyclerView.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
            }

            // Price, Food Pairing and Reviews are added after the loop. They always follow the
            // per-category titles, and Reviews is always last.
            if (priceArrayList != null && priceArrayList.size() > 0) {
                subCatTitles.add("Price");
            }
            if (productFeaturesList != null && productFeaturesList.size() > 0) {
                subCatTitles.add("Food Pairing");
            }
            subCatTitles.add("Reviews");
            categoryAdapter = new CategoryAdapter(this, subCatTitles, this);
            layoutManager = new LinearLayoutManager(this);
            typeRecyclerView.setLayoutManager(layoutManager);
            typeRecyclerView.setAdapter(categoryAdapter);
            // The first group shown is Category in search mode and Type otherwise. The lower-case
            // "type" still matches because setSubCategoryAdapter compares titles with
            // equalsIgnoreCase.
            if (fromSearch) {
                setSubCategoryAdapter("Category");
            } else {
                setSubCategoryAdapter("type");
            }

            Utility.setAppFontWithType(filterLayout, AppConstants.AppFont_Semi_Bold);
            // The store-wide flag decides club visibility last, overriding whatever the
            // per-category loop set.
            if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getIsClubPriceAvailable()) {
                clubLayout.setVisibility(View.VISIBLE);
            } else {
                clubLayout.setVisibility(View.INVISIBLE);
            }


            // The switches start from the model's saved state. The listeners keep the model in
            // step, and makeCallToFilter reads both switches again before returning.
            swInStock.setChecked(productSearchModel.getIsStock());
            swInClub.setChecked(productSearchModel.getIsClub());

            // The stock listener is attached only when club pricing is available. makeCallToFilter
            // still copies the stock switch state into the model on every exit path that returns a
            // result.
            if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getIsClubPriceAvailable()) {
                swInStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        productSearchModel.setIsStock(isChecked);
                    }
                });
            }

            swInClub.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    productSearchModel.setIsClub(isChecked);

                }
            });
        } catch (Exception e) {
            // Any exception while building the lists is logged and swallowed. initReviews below
            // still runs, and the screen shows whatever had been built by then.
            Log.e("FiltersDebug", "exception:" + e.toString());
        }
        initReviews(productSearchModel.getReviewFilter());
    }

    /**
     * Shows the tick for review row 1 to 4 and hides the other three. Any other value, including
     * 0, hides all four.
     */
    private void initReviews(int reviewFilter) {
        if (reviewFilter == 1) {
            review1_select.setVisibility(View.VISIBLE);
            review2_select.setVisibility(View.INVISIBLE);
            review3_select.setVisibility(View.INVISIBLE);
            review4_select.setVisibility(View.INVISIBLE);

        } else if (reviewFilter == 2) {
            review1_select.setVisibility(View.INVISIBLE);
            review2_select.setVisibility(View.VISIBLE);
            review3_select.setVisibility(View.INVISIBLE);
            review4_select.setVisibility(View.INVISIBLE);
        } else if (reviewFilter == 3) {
            review1_select.setVisibility(View.INVISIBLE);
            review2_select.setVisibility(View.INVISIBLE);
            review3_select.setVisibility(View.VISIBLE);
            review4_select.setVisibility(View.INVISIBLE);

        } else if (reviewFilter == 4) {
            review1_select.setVisibility(View.INVISIBLE);
            review2_select.setVisibility(View.INVISIBLE);
            review3_select.setVisibility(View.INVISIBLE);
            review4_select.setVisibility(View.VISIBLE);
        } else {
            review1_select.setVisibility(View.INVISIBLE);
            review2_select.setVisibility(View.INVISIBLE);
            review3_select.setVisibility(View.INVISIBLE);
            review4_select.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClickAtCategoryButton(int index) {
        // Every tap first switches back to the option list; the Reviews branch then hides it and
        // shows the rating rows. Titles are matched case-insensitively against the strings built
        // in init.
        priceLayout.setVisibility(View.GONE);
        catRecyclerView.setVisibility(View.VISIBLE);
        String itemName = subCatTitles.get(index);
        if (itemName.equalsIgnoreCase(Type.class.getSimpleName())) {
            setSubCategoryAdapter(Type.class.getSimpleName());
        } else if (itemName.equalsIgnoreCase(Varietal.class.getSimpleName())) {
            setSubCategoryAdapter(Varietal.class.getSimpleName());
        } else if (itemName.equalsIgnoreCase(Country.class.getSimpleName())) {
            setSubCategoryAdapter(Country.class.getSimpleName());
        } else if (itemName.equalsIgnoreCase(Region.class.getSimpleName())) {
            setSubCategoryAdapter(Region.class.getSimpleName());
        } else if (itemName.equalsIgnoreCase(Size.class.getSimpleName())) {
            setSubCategoryAdapter(Size.class.getSimpleName());
        } else if (itemName.equalsIgnoreCase("Price")) {
            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.VISIBLE);
            setSubCategoryAdapter(Price.class.getSimpleName());


        } else if (itemName.equalsIgnoreCase("Reviews")) {
            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.GONE);
            rate_filter_ll.setVisibility(View.VISIBLE);

        } else if (itemName.equalsIgnoreCase("Category")) {
            setSubCategoryAdapter("Category");

        } else if (itemName.equalsIgnoreCase("Food Pairing")) {
            setSubCategoryAdapter("Food Pairing");

        }

    }

    @Override
    public void onClick(View v) {
        // A single handler serves the close, apply, clear, tab and rating views registered in
        // onCreate.
        switch (v.getId()) {
            case R.id.btn_clear_filter:
                // Clears stored filters for the category at the passed index, or in search mode
                // those of every category. The model is reset to in stock on and club off.
                if (fromSearch) {
                    Utility.clearAllSavedFilters(activityContext);
                } else {
                    Utility.clearFilters(activityContext, APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId());
                }

                // Clear empties the selection lists and passes isClear, so makeCallToFilter skips
                // parsing and every id field is sent as an empty string. The type name is also
                // sent empty when parsing never ran.
                resetFilters();
                reviewFilterNo = 0;
                productSearchModel.setIsStock(true);
                productSearchModel.setIsClub(false);
                swInClub.setChecked(false);
                swInStock.setChecked(true);
                makeCallToFilter(RESULT_OK, true);
                break;
            case R.id.img_apply_filter:
                // The position lists are emptied before parsing because parseSelectedValues
                // appends one entry to each, and convertToString expects a single entry.
                resetFilters();
                makeCallToFilter(RESULT_OK, false);
                break;
            case R.id.img_close_filter:
                // Close finishes without calling setResult, so the caller receives the platform's
                // cancelled result and no model.
                finish();
                overridePendingTransition(R.anim.stay,
                        R.anim.filter_popup_slide_down);
                break;
            case R.id.tv_filter_by:
                // The filter and sort tabs swap which panel is visible and which underline gets
                // the vivid colour.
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
            case R.id.rating_ll1:
                // Each rating row applies immediately: onReviewFilterSelected returns the result
                // and closes the screen.
                onReviewFilterSelected(1);
                break;
            case R.id.rating_ll2:
                onReviewFilterSelected(2);
                break;
            case R.id.rating_ll3:
                onReviewFilterSelected(3);
                break;
            case R.id.rating_ll4:
                onReviewFilterSelected(4);
                break;
        }
    }

    /**
     * Replaces every position list with a new empty one. The item lists and their selected flags
     * are left untouched.
     */
    private void resetFilters() {
        selectedRegionPosition = new ArrayList<>();
        selectedVarietalPosition = new ArrayList<>();
        selectedCountryPosition = new ArrayList<>();
        selectedSizePosition = new ArrayList<>();
        selectedPricePosition = new ArrayList<>();
        selectedProductFeaturePostion = new ArrayList<>();
        selectedTypePosition = new ArrayList<>();
        selectedCategoryPosition = new ArrayList<>();
    }

    /**
     * Index into getStoreFilters() taken from the SelectedCategory extra in init.
     */
    int seletedCategory = 0;

    /**
     * Builds the option list for one group and installs it on catRecyclerView. Branches other than
     * Category and Country gather the group's items from selectedCatororyList, or from
     * filterCateogoryModelList when it is empty. Those branches dedupe by id on API 24 and above,
     * sort, and create the matching adapter. A title that matches no branch leaves the current
     * adapter in place.
     */
    public void setSubCategoryAdapter(String title) {
        catRecyclerView.setVisibility(View.VISIBLE);
        rate_filter_ll.setVisibility(View.GONE);
        RecyclerView.Adapter adapter = null;
        // Orders categories by ascending id, so ids 7, 2, 5 show as 2, 5, 7. This is a separate
        // if, so the else-if chain below is still checked, but none of its branches match this
        // title.
        if (title.equalsIgnoreCase("Category")) {
            Collections.sort(filterCateogoryModelList, new Comparator<FilterCateogoryModel>() {
                @Override
                public int compare(FilterCateogoryModel filterCategoryModel,
                                   FilterCateogoryModel t1) {
                    return filterCategoryModel.getCategoryId()-t1.getCategoryId();
                }
            });
            adapter = new FilterCategoryModelAdapter(this, this, filterCateogoryModelList);
            filterCategoryModelAdapter = (FilterCategoryModelAdapter) adapter;
        }

        if (title.equalsIgnoreCase("Type")) {
            typeArrayList = new ArrayList<>();
            // selectedCatororyList is empty only when the category callback left nothing ticked.
            // In that case every listed category is used instead.
            if (selectedCatororyList.size() != 0) {
                for (int i = 0; i < selectedCatororyList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {

                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == selectedCatororyList.get(i).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    if (!storeFilter.getListType().isEmpty()) {
                        typeArrayList.addAll(storeFilter.getListType());
                    }
                }


            } else {
                for (int i = 0; i < filterCateogoryModelList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {

                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == filterCateogoryModelList.get(i).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    if (!storeFilter.getListType().isEmpty()) {
                        typeArrayList.addAll(storeFilter.getListType());
                    }
                }

            }
            // The TreeSet by type id keeps one Type per id, and the list is then ordered by sort
            // number. For example, types with sort numbers 2 and 1 are shown with the second one
            // first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                typeArrayList = typeArrayList.stream().collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Type::getTypeId)))).stream().collect(Collectors.toList());
            }
            Collections.sort(typeArrayList, new Comparator<Type>() {
                @Override
                public int compare(Type o1, Type o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });
            adapter = new TypeCategoryAdapter(this, this, typeArrayList);
            typeCategoryAdapter = (TypeCategoryAdapter) adapter;
        } else if (title.equalsIgnoreCase(Varietal.class.getSimpleName())) {

            // Varietals are taken from typeArrayList, as last built by the Type group or handed
            // back by its adapter, and matched by type id against each category's types.
            varietalArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                int varietalCount = 0;
                for (int i = 0; i < selectedCatororyList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {

                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == selectedCatororyList.get(i).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }
                    for (Type type : storeFilter.getListType()) {
                        if (type.getListVarietal().size() > 0) {

                            // For each varietal index k the whole varietal list of the matching
                            // type is appended, so a type with 3 varietals adds its list 3 times.
                            // The id-keyed TreeSet below keeps one of each on API 24 and above.
                            // The k bound skips a typeArrayList entry with fewer varietals.
                            for (int k = 0; k < type.getListVarietal().size(); k++) {
                                for (int m = 0; m < typeArrayList.size(); m++) {
                                    if (typeArrayList.get(m).getTypeId() == type.getTypeId() && k < typeArrayList.get(m).getListVarietal().size()) {
                                        typeArrayList.get(m).getListVarietal().get(k).setTypeID(type.getTypeId());
                                        // Here typePosition is set to varietalCount, which counts
                                        // categories, not types. init stores the index in
                                        // typeArrayList instead.
                                        typeArrayList.get(m).getListVarietal().get(k).setTypePosition(varietalCount);
                                        typeArrayList.get(m).getListVarietal().get(k).setVarietalPosition(k);
                                        varietalArrayList.addAll(typeArrayList.get(m).getListVarietal());
                                    }
                                }


                            }
                        }
                    }
                    varietalCount++;
                }

            } else {
                int varietalCount = 0;
                for (int i = 0; i < filterCateogoryModelList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {

                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == filterCateogoryModelList.get(i).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }
                    for (Type type : storeFilter.getListType()) {
                        if (type.getListVarietal().size() > 0) {

                            for (int k = 0; k < type.getListVarietal().size(); k++) {
                                for (int m = 0; m < typeArrayList.size(); m++) {
                                    if (typeArrayList.get(m).getTypeId() == type.getTypeId() && k < typeArrayList.get(m).getListVarietal().size()) {
                                        typeArrayList.get(m).getListVarietal().get(k).setTypeID(type.getTypeId());
                                        typeArrayList.get(m).getListVarietal().get(k).setTypePosition(varietalCount);
                                        typeArrayList.get(m).getListVarietal().get(k).setVarietalPosition(k);
                                        varietalArrayList.addAll(typeArrayList.get(m).getListVarietal());
                                    }
                                }


                            }
                        }
                    }
                    varietalCount++;
                }

            }
            // Applies the same narrowing as init: varietalArrayList2 receives the varietals of the
            // currently selected types.
            selectedtypeID = new ArrayList<>();
            varietalArrayList2 = new ArrayList<>();


            for (int j = 0; j < typeArrayList.size(); j++) {
                if (typeArrayList.get(j).isSelected()) {

                    selectedtypeID.add(typeArrayList.get(j).getTypeId());
                }
            }

            Log.e("FiltersDebug", "seletedCategory:" + seletedCategory);
            for (int j = 0; j < selectedtypeID.size(); j++) {
                int typeId = selectedtypeID.get(j);
                for (int k = 0; k < varietalArrayList.size(); k++) {
                    if (typeId != 0 && typeId == (varietalArrayList.get(k).getTypeID())) {
                        varietalArrayList2.add(varietalArrayList.get(k));
                    }

                }

            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList = varietalArrayList.stream().collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId)))).stream().collect(Collectors.toList());

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList2 = varietalArrayList2.stream().collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId)))).stream().collect(Collectors.toList());

            }
            // When any type is selected, the adapter shows only that type's varietals.
            // parseSelectedValues reads varietalArrayList2 in the same case, so counts match what
            // was shown.
            if (!selectedtypeID.isEmpty()) {
                Collections.sort(varietalArrayList2, new Comparator<Varietal>() {
                    @Override
                    public int compare(Varietal o1, Varietal o2) {
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });
                adapter = new VarietalCategoryAdapter(this, this, varietalArrayList2);
                varietalCategoryAdapter = (VarietalCategoryAdapter) adapter;
            } else {
                Collections.sort(varietalArrayList, new Comparator<Varietal>() {
                    @Override
                    public int compare(Varietal o1, Varietal o2) {
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });
                adapter = new VarietalCategoryAdapter(this, this, varietalArrayList);
                varietalCategoryAdapter = (VarietalCategoryAdapter) adapter;
            }

        } else if (title.equalsIgnoreCase(Country.class.getSimpleName())) {

            // Country does not gather from the categories. It uses countryArrayList as init, the
            // Region branch or the country adapter last left it, deduped by country id and ordered
            // by sort number.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                countryArrayList = countryArrayList.stream().collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Country::getCountryId)))).stream().collect(Collectors.toList());
            }
            Collections.sort(countryArrayList, new Comparator<Country>() {
                @Override
                public int compare(Country o1, Country o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });
            adapter = new CountryCategoryAdapter(this, this, countryArrayList);
            countryCategoryAdapter = (CountryCategoryAdapter) adapter;

        } else if (title.equalsIgnoreCase(Region.class.getSimpleName())) {

            // Rebuilds countryArrayList as well as regionArrayList from the categories, which
            // replaces any list the country adapter supplied.
            regionArrayList = new ArrayList<>();
            countryArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {

                for (int i = 0; i < selectedCatororyList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {

                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == selectedCatororyList.get(i).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    countryArrayList.addAll(storeFilter.getListCountries());
                    if (countryArrayList.size() != 0) {
                        int countryCount = 0;
                        // countryCount restarts for each category but walks the whole accumulated
                        // list, so a later category re-tags and re-adds the earlier categories'
                        // regions. Each region gets its country id, that country's index in
                        // countryArrayList and its own index. The region TreeSet below drops the
                        // repeats on API 24 and above.
                        for (Country country : countryArrayList) {

                            if (country.getListRegions() != null && country.getListRegions().size() > 0) {

                                for (int k = 0; k < country.getListRegions().size(); k++) {
                                    countryArrayList.get(countryCount).getListRegions().get(k).setCountryID(country.getCountryId());
                                    countryArrayList.get(countryCount).getListRegions().get(k).setCountryPosition(countryCount);
                                    countryArrayList.get(countryCount).getListRegions().get(k).setRegionPosition(k);
                                }
                                regionArrayList.addAll(countryArrayList.get(countryCount).getListRegions());
                            }
                            countryCount++;
                        }
                    }
                }
            } else {

                for (int i = 0; i < filterCateogoryModelList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {

                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == filterCateogoryModelList.get(i).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    countryArrayList.addAll(storeFilter.getListCountries());
                    if (countryArrayList.size() != 0) {
                        int countryCount = 0;
                        for (Country country : countryArrayList) {

                            if (country.getListRegions() != null && country.getListRegions().size() > 0) {

                                for (int k = 0; k < country.getListRegions().size(); k++) {
                                    countryArrayList.get(countryCount).getListRegions().get(k).setCountryID(country.getCountryId());
                                    countryArrayList.get(countryCount).getListRegions().get(k).setCountryPosition(countryCount);
                                    countryArrayList.get(countryCount).getListRegions().get(k).setRegionPosition(k);
                                }
                                regionArrayList.addAll(countryArrayList.get(countryCount).getListRegions());
                            }
                            countryCount++;
                        }
                    }
                }

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                regionArrayList = regionArrayList.stream().collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Region::getRegionId)))).stream().collect(Collectors.toList());
            }
            selectedcountryID = new ArrayList<>();
            regionArrayList2 = new ArrayList<>();


            // Selected countries narrow the regions the same way selected types narrow varietals,
            // and an id of 0 never matches.
            for (int j = 0; j < countryArrayList.size(); j++) {
                if (countryArrayList.get(j).isSelected()) {
                    selectedcountryID.add(countryArrayList.get(j).getCountryId());
                }
            }

            for (int j = 0; j < selectedcountryID.size(); j++) {
                int countryId = selectedcountryID.get(j);
                for (int k = 0; k < regionArrayList.size(); k++) {
                    if (countryId != 0 && countryId == (regionArrayList.get(k).getCountryID())) {
                        regionArrayList2.add(regionArrayList.get(k));
                    }

                }

            }

            // With any country selected only its regions are listed, sorted by sort number;
            // otherwise all regions are listed.
            if (!selectedcountryID.isEmpty()) {
                Collections.sort(regionArrayList2, new Comparator<Region>() {
                    @Override
                    public int compare(Region o1, Region o2) {
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });
                adapter = new RegionCategoryAdapter(this, this, regionArrayList2);
                regionCategoryAdapter = (RegionCategoryAdapter) adapter;
            } else {
                Collections.sort(regionArrayList, new Comparator<Region>() {
                    @Override
                    public int compare(Region o1, Region o2) {
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });
                adapter = new RegionCategoryAdapter(this, this, regionArrayList);
                regionCategoryAdapter = (RegionCategoryAdapter) adapter;
            }

            // The country list is deduped after the region tags are set, so the tagged country
            // positions refer to the list as it was before this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                countryArrayList = countryArrayList.stream().collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Country::getCountryId)))).stream().collect(Collectors.toList());
            }

        } else if (title.equalsIgnoreCase(Size.class.getSimpleName())) {

            // Size is gathered the same way as Type: from the selected or listed categories,
            // deduped by size id on API 24 and above, then ordered by sort number.
            sizeArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int i = 0; i < selectedCatororyList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {

                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == selectedCatororyList.get(i).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    if (!storeFilter.getListSize().isEmpty()) {
                        sizeArrayList.addAll(storeFilter.getListSize());
                    }
                }


            } else {
                for (int i = 0; i < filterCateogoryModelList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {

                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == filterCateogoryModelList.get(i).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    if (!storeFilter.getListSize().isEmpty()) {
                        sizeArrayList.addAll(storeFilter.getListSize());
                    }
                }

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sizeArrayList = sizeArrayList.stream().collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Size::getSizeId)))).stream().collect(Collectors.toList());
            }
            Collections.sort(sizeArrayList, new Comparator<Size>() {
                @Override
                public int compare(Size o1, Size o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });
            adapter = new SizeCategoryAdapter(this, this, sizeArrayList);
            sizeCategoryAdapter = (SizeCategoryAdapter) adapter;
        } else if (title.equalsIgnoreCase(Price.class.getSimpleName())) {


            // Price is gathered the same way, with priceRangeId as the dedupe key.
            priceArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int i = 0; i < selectedCatororyList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {

                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == selectedCatororyList.get(i).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    if (!storeFilter.getListPrice().isEmpty()) {
                        priceArrayList.addAll(storeFilter.getListPrice());
                    }
                }


            } else {
                for (int i = 0; i < filterCateogoryModelList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {

                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == filterCateogoryModelList.get(i).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    if (!storeFilter.getListPrice().isEmpty()) {
                        priceArrayList.addAll(storeFilter.getListPrice());
                    }
                }

            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                priceArrayList = priceArrayList.stream().collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Price::getPriceRangeId)))).stream().collect(Collectors.toList());
            }
            Collections.sort(priceArrayList, new Comparator<Price>() {
                @Override
                public int compare(Price o1, Price o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });
            adapter = new PriceCategoryAdapter(this, this, priceArrayList);
            priceCategoryAdapter = (PriceCategoryAdapter) adapter;
        } else if (title.equalsIgnoreCase("Food Pairing")) {

            // Food Pairing is gathered the same way, but it is deduped by product feature id and
            // ordered by priority number instead of sort number.
            productFeaturesList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int i = 0; i < selectedCatororyList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {

                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == selectedCatororyList.get(i).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    if (!storeFilter.getProductFeatures().isEmpty()) {
                        productFeaturesList.addAll(storeFilter.getProductFeatures());
                    }
                }


            } else {
                for (int i = 0; i < filterCateogoryModelList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {

                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == filterCateogoryModelList.get(i).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    if (!storeFilter.getProductFeatures().isEmpty()) {
                        productFeaturesList.addAll(storeFilter.getProductFeatures());
                    }
                }

            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                productFeaturesList = productFeaturesList.stream().collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ProductFeature::getProductFeatureId)))).stream().collect(Collectors.toList());
            }
            Collections.sort(productFeaturesList, new Comparator<ProductFeature>() {
                @Override
                public int compare(ProductFeature o1, ProductFeature o2) {
                    return o1.getPriorityNo() - o2.getPriorityNo();
                }
            });


            adapter = new ProductFeatureCategoryAdapter(this, this, productFeaturesList);
            productFeatureCategoryAdapter = (ProductFeatureCategoryAdapter) adapter;
        }
        // Only a matched title swaps the adapter. A new LinearLayoutManager is set each time, and
        // the adapter is kept in the field.
        if (adapter != null) {
            layoutManager = new LinearLayoutManager(this);
            catRecyclerView.setLayoutManager(layoutManager);
            catRecyclerView.setAdapter(adapter);
            this.adapter = adapter;
        }

    }

    /**
     * Option adapters hand back their list, which replaces the working list whose selected flags
     * parseSelectedValues reads later.
     */
    @Override
    public void onTypeFilterClickListener(List<Type> typeList) {
        typeArrayList = typeList;
    }


    @Override
    public void onSizeFilterClickListener(List<Size> sizeList) {
        sizeArrayList = sizeList;
    }

    @Override
    public void onCountryFilterClickListener(List<Country> countryArrayList) {
        this.countryArrayList = countryArrayList;
    }

    List<String> selectedTypePosition = new ArrayList<>();
    List<String> selectedVarietalPosition = new ArrayList<>();
    List<String> selectedSizePosition = new ArrayList<>();
    List<String> selectedCountryPosition = new ArrayList<>();
    List<String> selectedRegionPosition = new ArrayList<>();

    /**
     * Filled by parseSelectedValues from the ticked categories. It is sent to the model only in
     * search mode.
     */
    List<String> selectedCategoryPosition = new ArrayList<>();

    /**
     * Writes the chosen filters, sort, review row and switch states into productSearchModel and
     * returns it as JSON under FilterModel. It then reports the selected varietal and type names
     * through Utility and finishes with the slide-down animation. With isClear true, selections
     * are not parsed, so every id field goes out empty.
     */
    public void makeCallToFilter(int requestCode, boolean isClear) {
        if (!isClear) {
            parseSelectedValues();
        }
        // Writes the sort list, with the flags set by onSortByCLiscListtner, back to the shared
        // response so the next opening starts from it.
        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().setStoreSortProducts(listSort);
        // Sends a SORT_RESULTS tap event carrying the sortBy of the current sort id. Any failure
        // here, including a null listSort, is caught so the result is still returned.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "SORT_RESULTS");
            for (int i = 0; i < listSort.size(); i++) {
                if (productSortById == listSort.get(i).getSortId()) {
                    jsonObject.put("sort_by", "" + listSort.get(i).getSortBy());

                }
            }
            ForterSDK.getInstance().trackAction(TrackType.TAP, "SORT_RESULTS" + jsonObject);
        } catch (Exception e) {

        }


        // Each position list holds one comma-joined string. For example, ["4,9,"] becomes "4,9"
        // and [""] becomes "".
        productSearchModel.setRegionId(convertToString(selectedRegionPosition));
        productSearchModel.setVaritalId(convertToString(selectedVarietalPosition));
        productSearchModel.setCountryId(convertToString(selectedCountryPosition));
        productSearchModel.setSizeId(convertToString(selectedSizePosition));
        productSearchModel.setPriceId(convertToString(selectedPricePosition));
        productSearchModel.setFeatureProductId(convertToString(selectedProductFeaturePostion));
        productSearchModel.setTypeId(convertToString(selectedTypePosition));
        // typeNameBuilder is null when parsing never ran, as on clear, which gives an empty type
        // name. Otherwise the trailing comma is dropped, so "A,B," becomes "A,B".
        if (typeNameBuilder != null) {
            productSearchModel.setCatTypeName(removeLastChar(typeNameBuilder.toString()));
        } else {
            productSearchModel.setCatTypeName("");
        }

        // Search mode sends the ticked category ids. Otherwise the single category's id is sent,
        // which requires selectedCatororyList to be non-empty here.
        if (fromSearch) {
            productSearchModel.setCategoryId(convertToString(selectedCategoryPosition));
        } else {
            productSearchModel.setCategoryId("" + selectedCatororyList.get(0).getCategoryId());
        }
        // The page number is reset to 1 so results start from the first page under the new
        // filters.
        productSearchModel.setPageNumber(1);
        productSearchModel.setSortById(productSortById);
        productSearchModel.setReviewFilter(reviewFilterNo);

        // Both switch states are read directly here, overriding whatever the listeners wrote
        // earlier.
        if (swInClub.isChecked()) {
            productSearchModel.setIsClub(true);
        } else {
            productSearchModel.setIsClub(false);
        }
        productSearchModel.setFilterCount(filterCount);
        if (swInStock.isChecked()) {
            productSearchModel.setIsStock(true);
        } else {
            productSearchModel.setIsStock(false);
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("FilterModel", new Gson().toJson(productSearchModel));
        // requestCode is passed as the result code. Callers pass RESULT_OK.
        setResult(requestCode, returnIntent);
        // Reports each selected varietal and type name under its searched-item key. After
        // parseSelectedValues, varietalArrayList may already be the narrowed varietalArrayList2.
        for (int i = 0; i < varietalArrayList.size(); i++) {
            if (varietalArrayList.get(i).isSelected()) {
                Utility.addBlueconicPropertyValue(FiltersActivity.this, AppConstants.BL_PD_SEARCHED_VAR_ID, varietalArrayList.get(i).getVarietalName());
            }
        }
        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                Utility.addBlueconicPropertyValue(FiltersActivity.this, AppConstants.BL_PD_SEARCHED_TYPE_ID, typeArrayList.get(i).getTypeName());
            }
        }
        finish();
        overridePendingTransition(R.anim.stay,
                R.anim.filter_popup_slide_down);
    }

    StringBuilder typeNameBuilder;

    /**
     * Drops the final character, returning null or an empty string as is. For example, "3,5,"
     * becomes "3,5".
     */
    public static String removeLastChar(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        return s.substring(0, s.length() - 1);
    }

    /**
     * Number of selected options across all groups, plus one when a review row is chosen. It is
     * sent with the model.
     */
    int filterCount;

    /**
     * Walks each working list, counts every item flagged selected and appends its id and a comma
     * to that group's builder. Each builder's string is then added to the matching position list.
     * For example, types 4 and 9, price range 2 and review 3 give "4,9,", "2," and filterCount 4.
     */
    public void parseSelectedValues() {
        filterCount = 0;
        StringBuilder sbCategory = new StringBuilder();
        // Categories count only when flagged selected. The single category that init builds
        // outside search mode keeps the model's default flag.
        for (int i = 0; i < selectedCatororyList.size(); i++) {
            if (selectedCatororyList.get(i).isSelected()) {
                filterCount++;
                sbCategory.append(selectedCatororyList.get(i).getCategoryId() + ",");
            }
        }
        // An empty builder still adds an empty string, so every list gets exactly one entry and
        // convertToString turns it into "".
        selectedCategoryPosition.add(sbCategory.toString());

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                filterCount++;
                sb.append(typeArrayList.get(i).getTypeId() + ",");
            }
        }
        selectedTypePosition.add(sb.toString());

        // Type names are collected separately, in the same order as the ids, to form the model's
        // category type name.
        typeNameBuilder = new StringBuilder();
        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                typeNameBuilder.append(typeArrayList.get(i).getTypeName() + ",");
            }
        }

        StringBuilder sb1 = new StringBuilder();

        // When any type is selected, the varietal list is swapped for the narrowed one so only
        // varietals that were shown are counted. The swap also affects the names reported after
        // setResult.
        if (!selectedtypeID.isEmpty()) {
            varietalArrayList = varietalArrayList2;
        }
        for (int i = 0; i < varietalArrayList.size(); i++) {
            if (varietalArrayList.get(i).isSelected()) {
                filterCount++;
                sb1.append(varietalArrayList.get(i).getVarietalId() + ",");
            }
        }
        selectedVarietalPosition.add(sb1.toString());

        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < sizeArrayList.size(); i++) {
            if (sizeArrayList.get(i).isSelected()) {
                filterCount++;
                sb2.append(sizeArrayList.get(i).getSizeId() + ",");
            }
        }
        selectedSizePosition.add(sb2.toString());

        StringBuilder sbPrice = new StringBuilder();
        for (int i = 0; i < priceArrayList.size(); i++) {
            if (priceArrayList.get(i).isSelected()) {
                filterCount++;
                sbPrice.append(priceArrayList.get(i).getPriceRangeId() + ",");
            }
        }

        StringBuilder sbFeature = new StringBuilder();
        for (int i = 0; i < productFeaturesList.size(); i++) {
            if (productFeaturesList.get(i).isSelected()) {
                filterCount++;
                sbFeature.append(productFeaturesList.get(i).getProductFeatureId() + ",");
            }
        }

        selectedPricePosition.add(sbPrice.toString());
        selectedProductFeaturePostion.add(sbFeature.toString());

        StringBuilder sb3 = new StringBuilder();
        for (int i = 0; i < countryArrayList.size(); i++) {
            if (countryArrayList.get(i).isSelected()) {
                filterCount++;
                sb3.append(countryArrayList.get(i).getCountryId() + ",");
            }
        }
        selectedCountryPosition.add(sb3.toString());

        StringBuilder sb4 = new StringBuilder();
        for (int i = 0; i < regionArrayList.size(); i++) {
            if (regionArrayList.get(i).isSelected()) {
                filterCount++;
                sb4.append(regionArrayList.get(i).getRegionId() + ",");
            }
        }
        selectedRegionPosition.add(sb4.toString());
        // A chosen review row counts as one filter, whatever its value from 1 to 4.
        if (reviewFilterNo != 0) {
            filterCount++;
        }


    }

    /**
     * Joins the list with List.toString, strips brackets, parentheses and braces, and then drops
     * the last character. With one entry "4,9," the text goes "[4,9,]" to "4,9," to "4,9". An
     * empty list or an empty entry gives "".
     */
    public String convertToString(List<String> myList) {
        String listAsString = myList.toString();
        listAsString = listAsString.replaceAll("[\\[\\](){}]", "");
        if (!TextUtils.isEmpty(listAsString)) {
            listAsString = removeLastChar(listAsString);
        }
        return listAsString;
    }

    @Override
    public void onVarietalFilterClickListener(Varietal varietal) {


    }

    @Override
    public void onRegionFilterClickListener(Region region) {

    }


    /**
     * Working option lists for each group. init and setSubCategoryAdapter rebuild them, the
     * adapter callbacks replace them, and parseSelectedValues reads their selected flags.
     */
    List<Type> typeArrayList = new ArrayList<>();
    List<Varietal> varietalArrayList = new ArrayList<>();
    /**
     * varietalArrayList2 and regionArrayList2 hold the varietals or regions narrowed to the
     * selected types or countries.
     */
    List<Varietal> varietalArrayList2 = new ArrayList<>();
    List<Size> sizeArrayList = new ArrayList<>();
    List<Country> countryArrayList = new ArrayList<>();
    List<Region> regionArrayList2 = new ArrayList<>();
    List<Region> regionArrayList = new ArrayList<>();

    @Override
    public void onPriceFilterClickListener(List<Price> priceList) {
        priceArrayList = priceList;
    }

    /**
     * Stores the sort id in this field and in the model, marks exactly the matching row of
     * listSort as selected, and redraws the list. The sort takes effect only when the result is
     * returned.
     */
    @Override
    public void onSortByCLiscListtner(int sortId) {
        productSortById = sortId;
        productSearchModel.setSortById(sortId);

        for (int i = 0; i < listSort.size(); i++) {
            if (listSort.get(i).getSortId() == sortId) {
                listSort.get(i).setSelected(true);

            } else {
                listSort.get(i).setSelected(false);
            }
        }
        sortByAdapter.notifyDataSetChanged();
    }

    /**
     * Records the review row, updates the ticks and applies at once without calling resetFilters.
     * The position lists are still empty at that point, because every makeCallToFilter call ends
     * the activity.
     */
    private void onReviewFilterSelected(int position) {
        reviewFilterNo = position;
        initReviews(reviewFilterNo);
        makeCallToFilter(RESULT_OK, false);
    }

    /**
     * Takes the adapter's category list and rebuilds selectedCatororyList from the ticked entries.
     * The ticks are mirrored onto the shared store filters so that onCreate restores them next
     * time.
     */
    @Override
    public void onCateoforyFilterClickListner(List<FilterCateogoryModel> filterCateogoryModelList) {
        this.filterCateogoryModelList = filterCateogoryModelList;

        selectedCatororyList = new ArrayList<>();
        // All shared flags are cleared first, so a category unticked here ends up false on the
        // response.
        for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
            APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).setSelected(false);
        }
        for (int i = 0; i < filterCateogoryModelList.size(); i++) {
            if (filterCateogoryModelList.get(i).isSelected) {

                selectedCatororyList.add(filterCateogoryModelList.get(i));

                for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {
                    if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == filterCateogoryModelList.get(i).getCategoryId()) {
                        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).setSelected(true);
                    }
                }
            }
        }

        // An empty list from the adapter is replaced with one new model per store filter, and each
        // is added to selectedCatororyList. The option groups then draw from every category again.
        if (this.filterCateogoryModelList.size() == 0) {
            for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                FilterCateogoryModel filterCateogoryModel = new FilterCateogoryModel();
                filterCateogoryModel.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryName());
                filterCateogoryModel.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId());

                this.filterCateogoryModelList.add(filterCateogoryModel);
                selectedCatororyList.add(this.filterCateogoryModelList.get(i));
            }
        }

    }

    /**
     * As with the other list callbacks, the food-pairing list from its adapter becomes the one
     * parsed on apply.
     */
    @Override
    public void onProductFeatureFilterClickListener(List<ProductFeature> productFeatureList) {
        productFeaturesList = productFeatureList;
    }
}
