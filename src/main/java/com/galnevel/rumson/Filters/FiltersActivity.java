/*
 * Runs a sort-and-filter screen for a product list. It reads a ProductSearchModel passed in as
 * JSON and the store filter data held by the APICallSingleton home response, and merges the types,
 * varietals, countries, regions, sizes, prices and product features of the chosen categories into
 * de-duplicated, sorted lists. Each list is shown in a shared RecyclerView according to the menu
 * entry picked. The adapters report user choices back through listener callbacks, which replace or
 * flag the activity's lists. On apply, clear or a rating tap, the selected ids are joined into
 * comma-separated strings, written into the model, and returned as a JSON result before the
 * activity finishes.
 */
package com.galnevel.rumson.Filters;

import android.annotation.SuppressLint;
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

import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Filters.FilterAdapters.CountryCategoryAdapter;
import com.galnevel.rumson.Filters.FilterAdapters.FilterCategoryModelAdapter;
import com.galnevel.rumson.Filters.FilterAdapters.PriceCategoryAdapter;
import com.galnevel.rumson.Filters.FilterAdapters.ProductFeatureCategoryAdapter;
import com.galnevel.rumson.Filters.FilterAdapters.RegionCategoryAdapter;
import com.galnevel.rumson.Filters.FilterAdapters.SizeCategoryAdapter;
import com.galnevel.rumson.Filters.FilterAdapters.SortByAdapter;
import com.galnevel.rumson.Filters.FilterAdapters.TypeCategoryAdapter;
import com.galnevel.rumson.Filters.FilterAdapters.VarietalCategoryAdapter;
import com.galnevel.rumson.Models.ProductSearchModel;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.Country;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.Price;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.Region;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.Size;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.Type;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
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

/**
 * Acts as the listener for every filter adapter it creates and for its own buttons. The category
 * menu adapter calls onClickAtCategoryButton to switch the lower list. Each value adapter either
 * hands back its whole list, with selection flags, or reports a single item. makeCallToFilter
 * later reads the selection flags from those lists, so a callback that replaces a list decides
 * what gets applied.
 */
public class FiltersActivity extends Activity implements CategoryAdapter.ListAdapterListener, TypeCategoryAdapter.ListAdapterListener
        , SizeCategoryAdapter.ListAdapterListener, PriceCategoryAdapter.ListAdapterListener,
        VarietalCategoryAdapter.ListAdapterListener, RegionCategoryAdapter.ListAdapterListener,
        CountryCategoryAdapter.ListAdapterListener, View.OnClickListener, SortByAdapter.ListAdapterListener,
        FilterCategoryModelAdapter.ListAdapterListener, ProductFeatureCategoryAdapter.ListAdapterListener {


    @BindView(R.id.btn_clear_filter)
    Button btnClearFilter;
    @BindView(R.id.rate_filter_ll)
    LinearLayout rate_filter_ll;
    @BindView(R.id.rating_ll1)
    LinearLayout rating_ll1;
    @BindView(R.id.rating_ll2)
    LinearLayout rating_ll2;
    @BindView(R.id.rating_ll3)
    LinearLayout rating_ll3;
    @BindView(R.id.rating_ll4)
    LinearLayout rating_ll4;

    @BindView(R.id.img_close_filter)
    ImageView imgCloseFilter;
    @BindView(R.id.tv_sort_by)
    TextView tv_sort_by;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView catRecyclerView;
    @BindView(R.id.img_apply_filter)
    ImageView imgApplyFilter;
    @BindView(R.id.sw_in_stock)
    SwitchButton swInStock;
    @BindView(R.id.sw_club_price)
    SwitchButton swInClub;
    @BindView(R.id.filter_layout)
    RelativeLayout filterLayout;
    @BindView(R.id.filter_btn_layout)
    LinearLayout filterBtnLayout;
    @BindView(R.id.edt_min_price)
    EditText edtMinPrice;
    @BindView(R.id.edt_max_price)
    EditText edtMaxPrice;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.filter_recycler_layout)
    LinearLayout filter_recycler_layout;
    @BindView(R.id.sortRecyclerView)
    RecyclerView sortRecyclerView;
    @BindView(R.id.toogle_layout)
    LinearLayout toogle_layout;
    @BindView(R.id.tv_filter_by)
    TextView tvFilterBy;
    @BindView(R.id.view_sortBy)
    View view_sortBy;
    @BindView(R.id.view_filterBy)
    View view_filterBy;
    @BindView(R.id.fliter_belongings_ll)
    LinearLayout fliter_belongings_ll;

    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;

    @BindView(R.id.stock_layout)
    LinearLayout stockLayout;
    @BindView(R.id.club_layout)
    LinearLayout clubLayout;

    @BindView(R.id.review1_select)
    ImageView review1_select;
    @BindView(R.id.review2_select)
    ImageView review2_select;
    @BindView(R.id.review3_select)
    ImageView review3_select;
    @BindView(R.id.review4_select)
    ImageView review4_select;

    /**
     * Menu titles shown in typeRecyclerView, in display order; onClickAtCategoryButton maps a
     * clicked position back to a panel through this list.
     */
    List<String> subCatTitles = new ArrayList<>();
    /**
     * Type ids whose Type is flagged selected, rebuilt whenever varietals are gathered; an empty
     * list means no type restricts the varietal panel.
     */
    List<Integer> selectedtypeID = new ArrayList<>();
    List<Integer> selectedcountryID = new ArrayList<>();
    List<Type> typeArrayList = new ArrayList<>();
    /**
     * Each selected*Position list receives one comma-terminated id string per parseSelectedValues
     * run and is emptied by resetFilters; convertToString flattens it for the model.
     */
    List<String> selectedTypePosition = new ArrayList<>();
    List<Varietal> varietalArrayList = new ArrayList<>();
    /**
     * Varietals whose type id is in selectedtypeID; used instead of varietalArrayList whenever any
     * type is selected.
     */
    List<Varietal> varietalArrayList2 = new ArrayList<>();
    List<String> selectedVarietalPosition = new ArrayList<>();
    List<Size> sizeArrayList = new ArrayList<>();
    List<String> selectedSizePosition = new ArrayList<>();
    List<Country> countryArrayList = new ArrayList<>();
    List<String> selectedCountryPosition = new ArrayList<>();
    List<Region> regionArrayList = new ArrayList<>();
    /**
     * Regions whose country id is among the selected countries; shown instead of regionArrayList
     * when any country is selected.
     */
    List<Region> regionArrayList2 = new ArrayList<>();
    List<String> selectedRegionPosition = new ArrayList<>();
    List<String> selectedPricePosition = new ArrayList<>();
    List<String> selectedProductFeaturePostion = new ArrayList<>();
    List<String> selectedCategoryPosition = new ArrayList<>();
    LinearLayoutManager layoutManager;
    List<Price> priceArrayList = new ArrayList<>();
    List<ProductFeature> productFeaturesList = new ArrayList<>();
    /**
     * Sort options from the shared home response, ordered by priority number in onCreate and
     * written back to that response on apply.
     */
    RealmList<StoreSortProducts> listSort;

    /**
     * Sort id 1 is the fallback when the model carries 0; review filter 0 means no rating filter,
     * and 1 to 4 pick one rating row.
     */
    private int productSortById = 1, reviewFilterNo = 0;

    /**
     * Categories whose store filters feed the value lists; it holds a single entry outside search
     * mode, and in search mode only the categories flagged selected.
     */
    private List<FilterCateogoryModel> selectedCatororyList;
    /**
     * Every category offered in search mode, with its selected flag; when selectedCatororyList is
     * empty, the panels gather values from this list instead.
     */
    List<FilterCateogoryModel> filterCateogoryModelList = new ArrayList<>();

    CategoryAdapter categoryAdapter;
    Context activityContext;
    TypeCategoryAdapter typeCategoryAdapter;
    SortByAdapter sortByAdapter;
    VarietalCategoryAdapter varietalCategoryAdapter;
    SizeCategoryAdapter sizeCategoryAdapter;
    FilterCategoryModelAdapter filterCategoryModelAdapter;
    PriceCategoryAdapter priceCategoryAdapter;
    CountryCategoryAdapter countryCategoryAdapter;
    RegionCategoryAdapter regionCategoryAdapter;
    ProductFeatureCategoryAdapter productFeatureCategoryAdapter;
    ProductSearchModel productSearchModel;

    /**
     * Public request code value; this class never reads it itself.
     */
    public static int FILTER_ACTIVITY_REQUEST_CODE = 120;

    /**
     * True when the "from_search" extra is set; it adds the Category panel and lets several
     * categories feed the lists together.
     */
    boolean fromSearch = false;


    /**
     * Number of selected values across all dimensions, plus one for a rating filter, as counted by
     * parseSelectedValues; it is sent back in the model.
     */
    int filterCount;
    /**
     * Index into the home response's store filter list, taken from the "SelectedCategory" extra,
     * with a default of 0.
     */
    int seletedCategory = 0;
    /**
     * The adapter currently attached to catRecyclerView, stored by setSubCategoryAdapter.
     */
    RecyclerView.Adapter adapter = null;

    /**
     * Comma-terminated names of the selected types; it stays null until parseSelectedValues runs,
     * and makeCallToFilter then sends an empty type name.
     */
    StringBuilder typeNameBuilder;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        activityContext = this;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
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

        // Both category lists are filled with the same model objects in search mode, so flag
        // changes made through one list show in the other.
        filterCateogoryModelList = new ArrayList<>();
        selectedCatororyList = new ArrayList<>();
        // The "FilterModel" extra is required: Gson returns null for a null string, and the next
        // line would then throw.
        fromSearch = getIntent().getBooleanExtra("from_search", false);
        productSearchModel = new Gson().fromJson(getIntent().getStringExtra("FilterModel"), ProductSearchModel.class);
        reviewFilterNo = productSearchModel.getReviewFilter();
        // A stored sort id of 0 keeps the default of 1.
        if (productSearchModel.getSortById() != 0)
            productSortById = productSearchModel.getSortById();
        // In search mode every store filter becomes a category entry that keeps its current
        // selected flag, and each one starts out both listed and selected.
        if (fromSearch) {
            for (int c = 0; c < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); c++) {
                FilterCateogoryModel categoryModel = new FilterCateogoryModel();
                categoryModel.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(c).getCategoryName());
                categoryModel.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(c).getCategoryId());
                categoryModel.setSelected(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(c).isSelected());
                filterCateogoryModelList.add(categoryModel);
                selectedCatororyList.add(categoryModel);
            }
        }

        Utility.setBtnBackroundColorToTheme(filterBtnLayout);

        // The sort options are sorted in place by ascending priority number; for example,
        // priorities 3, 1, 2 end up in the order 1, 2, 3. The adapter receives the current sort id
        // so it can mark that option.
        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts() != null) {

            listSort = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts();
            Collections.sort(listSort, new Comparator<StoreSortProducts>() {
                @Override
                public int compare(final StoreSortProducts d1, StoreSortProducts d2) {
                    return d1.getPriorityNo() - d2.getPriorityNo();
                }
            });
            sortByAdapter = new SortByAdapter(this, this, listSort, productSortById);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            sortRecyclerView.setLayoutManager(manager);
            sortRecyclerView.setAdapter(sortByAdapter);
        }
    }

    /**
     * init runs on every onStart, so the value lists and menu are rebuilt from the shared response
     * whenever the screen returns to the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        init();
    }

    /**
     * Rebuilds the menu titles and all value lists from the chosen categories, then shows the
     * first panel and syncs the switches and rating marks with the model. Any exception is logged
     * and ends the setup early, but initReviews still runs after the catch.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void init() {
        try {
            // Outside search mode, the selected category is rebuilt on each start from the store
            // filter at this index.
            seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
            if (!fromSearch) {
                selectedCatororyList = new ArrayList<>();
                FilterCateogoryModel categoryModel = new FilterCateogoryModel();
                categoryModel.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryName());
                categoryModel.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId());
                selectedCatororyList.add(categoryModel);
            }
            varietalArrayList = new ArrayList<>();
            regionArrayList = new ArrayList<>();
            // Re-reads the sort id from the model on each start and maps 0 to 1, just as onCreate
            // does.
            productSortById = productSearchModel.getSortById();
            if (productSortById == 0)
                productSortById = 1;
            // If the theme colour fails to parse, the exception is swallowed and the switches keep
            // their default tint.
            try {

                swInStock.setTintColor(Color.parseColor(AppConstants.themeColor));
                swInClub.setTintColor(Color.parseColor(AppConstants.themeColor));

            } catch (Exception e) {

            }

            // Stock and club rows stay hidden unless a chosen category's store filter enables
            // them.
            stockLayout.setVisibility(View.INVISIBLE);
            clubLayout.setVisibility(View.INVISIBLE);
            typeArrayList = new ArrayList<>();
            varietalArrayList = new ArrayList<>();
            selectedtypeID = new ArrayList<>();
            varietalArrayList2 = new ArrayList<>();
            sizeArrayList = new ArrayList<>();
            priceArrayList = new ArrayList<>();
            productFeaturesList = new ArrayList<>();
            countryArrayList = new ArrayList<>();
            // posType is declared outside the category loop, so it keeps counting across
            // categories and stays equal to each type's index in the accumulated typeArrayList.
            int posType = 0;
            subCatTitles = new ArrayList<>();
            // "Category" is only offered in search mode and is always the first title.
            if (fromSearch) {
                subCatTitles.add("Category");
            }
            for (int j = 0; j < selectedCatororyList.size(); j++) {

                StoreFilter storeFilter = null;
                // Finds the store filter whose category id matches; if several match, the last one
                // wins. If none matches, storeFilter stays null, the next line throws, and the
                // outer catch ends the setup.
                for (int s = 0; s < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); s++) {
                    if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                        storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s);
                    }
                }

                if (storeFilter.getIsInstock()) {
                    stockLayout.setVisibility(View.VISIBLE);
                }
                if (storeFilter.getIsClubPrice()) {
                    clubLayout.setVisibility(View.VISIBLE);
                }

                // typeArrayList receives this category's types before the loop below, which
                // indexes into typeArrayList with posType.
                if (!storeFilter.getListType().isEmpty()) {
                    typeArrayList.addAll(storeFilter.getListType());
                }
                // Tags each varietal with its type id, its type's index in typeArrayList and its
                // own index in that type. For example, the second type of the first category with
                // three varietals gives typePosition 1 and varietalPosition 0, 1, 2.
                for (Type type : storeFilter.getListType()) {
                    if (type.getListVarietal().size() > 0) {
                        for (int c = 0; c < type.getListVarietal().size(); c++) {
                            typeArrayList.get(posType).getListVarietal().get(c).setTypeID(type.getTypeId());
                            typeArrayList.get(posType).getListVarietal().get(c).setTypePosition(posType);
                            typeArrayList.get(posType).getListVarietal().get(c).setVarietalPosition(c);
                        }
                        varietalArrayList.addAll(typeArrayList.get(posType).getListVarietal());
                    }
                    posType++;
                }
                // drop duplicates by id
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    varietalArrayList = varietalArrayList.stream().collect(
                            Collectors.collectingAndThen(
                                    Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))),
                                    ArrayList::new));
                }
                // Recomputed on every category pass over all types gathered so far; the values
                // left after the last category are the ones used.
                selectedtypeID = new ArrayList<>();
                varietalArrayList2 = new ArrayList<>();
                for (int c = 0; c < typeArrayList.size(); c++) {
                    if (typeArrayList.get(c).isSelected()) {
                        selectedtypeID.add(typeArrayList.get(c).getTypeId());
                    }
                }
                // Type id 0 never matches, so a selected type with id 0 adds no varietals to the
                // restricted list.
                for (int i = 0; i < selectedtypeID.size(); i++) {
                    int typeId = selectedtypeID.get(i);
                    for (int t = 0; t < varietalArrayList.size(); t++) {
                        if (typeId != 0) {
                            if (typeId == varietalArrayList.get(t).getTypeID()) {
                                varietalArrayList2.add(varietalArrayList.get(t));
                            }
                        }
                    }
                }
                // Sizes, prices, features and countries from every chosen category are simply
                // appended here; duplicates are removed later when each panel is built.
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
                // A title is added at most once, however many categories supply it; Varietal is
                // added only when some type has varietals, and Region only when some country has
                // regions.
                if (storeFilter.getListType() != null && storeFilter.getListType().size() > 0) {
                    if (!subCatTitles.contains(Type.class.getSimpleName())) {
                        subCatTitles.add(Type.class.getSimpleName());
                    }
                    for (Type type : storeFilter.getListType()) {
                        if (type.getListVarietal() != null && type.getListVarietal().size() > 0) {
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
                    for (Country country : storeFilter.getListCountries()) {
                        if (country.getListRegions() != null && country.getListRegions().size() > 0) {
                            if (!subCatTitles.contains(Region.class.getSimpleName())) {
                                subCatTitles.add(Region.class.getSimpleName());
                            }
                            break;
                        }
                    }
                }
                // With titles added in this order, a category that has types, countries and sizes
                // produces Type, Varietal, Country, Region, Size.
                if (storeFilter.getListSize() != null && storeFilter.getListSize().size() > 0) {
                    if (!subCatTitles.contains(Size.class.getSimpleName())) {
                        subCatTitles.add(Size.class.getSimpleName());
                    }
                }
            }
            // Final de-duplication across all categories, keyed on varietal id; on API 24 and
            // above this also orders the list by id, and below it duplicates remain.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList = varietalArrayList.stream().collect(
                        Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))),
                                ArrayList::new));
            }

            // When the selected index is 3, the value list is shown and the price-entry layout is
            // hidden.
            if (seletedCategory == 3) {
                catRecyclerView.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
            }
            // Price and Food Pairing follow the category-driven titles, and Reviews is always
            // last.
            if (priceArrayList != null && priceArrayList.size() > 0) {
                subCatTitles.add("Price");
            }
            if (productFeaturesList != null && productFeaturesList.size() > 0) {
                subCatTitles.add("Food Pairing");
            }
            subCatTitles.add("Reviews");
            // The menu adapter reports clicks by position within subCatTitles, which
            // onClickAtCategoryButton resolves back to a title.
            categoryAdapter = new CategoryAdapter(this, subCatTitles, this);
            layoutManager = new LinearLayoutManager(this);
            typeRecyclerView.setLayoutManager(layoutManager);
            typeRecyclerView.setAdapter(categoryAdapter);

            // "type" matches the "Type" branch because setSubCategoryAdapter compares names
            // without regard to case.
            if (fromSearch) {
                setSubCategoryAdapter("Category");
            } else {
                setSubCategoryAdapter("type");
            }
            Utility.setAppFontWithType(filterLayout, AppConstants.AppFont_Semi_Bold);

            // The response's global club-price flag overrides any per-category club visibility set
            // in the loop.
            if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getIsClubPriceAvailable()) {
                clubLayout.setVisibility(View.VISIBLE);
            } else {
                clubLayout.setVisibility(View.INVISIBLE);
            }

            // The switches take their state from the model; a listener already attached by an
            // earlier onStart only writes the same value back.
            swInStock.setChecked(productSearchModel.getIsStock());
            swInClub.setChecked(productSearchModel.getIsClub());

            // The stock switch writes into the model right away only when club pricing is
            // available; in every case makeCallToFilter reads the switch directly on apply.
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
            Log.e("filterdev", "exception:" + e.toString());
        }

        // Kept outside the try block so the rating marks are synced with the model even when setup
        // throws.
        initReviews(productSearchModel.getReviewFilter());

    }

    /**
     * Shows exactly one check mark for values 1 to 4 and hides all four for any other value,
     * including 0.
     */
    private void initReviews(int reviewFilterNo) {

        if (reviewFilterNo == 1) {

            review1_select.setVisibility(View.VISIBLE);
            review2_select.setVisibility(View.INVISIBLE);
            review3_select.setVisibility(View.INVISIBLE);
            review4_select.setVisibility(View.INVISIBLE);

        } else if (reviewFilterNo == 2) {
            review1_select.setVisibility(View.INVISIBLE);
            review2_select.setVisibility(View.VISIBLE);
            review3_select.setVisibility(View.INVISIBLE);
            review4_select.setVisibility(View.INVISIBLE);
        } else if (reviewFilterNo == 3) {
            review1_select.setVisibility(View.INVISIBLE);
            review2_select.setVisibility(View.INVISIBLE);
            review3_select.setVisibility(View.VISIBLE);
            review4_select.setVisibility(View.INVISIBLE);
        } else if (reviewFilterNo == 4) {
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

    /**
     * Maps the clicked menu title to a panel. List panels are rebuilt through
     * setSubCategoryAdapter, and Reviews swaps the list for the rating rows. Titles are matched
     * without regard to case, so the class simple names used as titles match their branches.
     */
    @Override
    public void onClickAtCategoryButton(int position) {
        priceLayout.setVisibility(View.GONE);
        catRecyclerView.setVisibility(View.VISIBLE);
        String data = subCatTitles.get(position);
        if (data.equalsIgnoreCase(Type.class.getSimpleName())) {
            setSubCategoryAdapter(Type.class.getSimpleName());
        } else if (data.equalsIgnoreCase(Varietal.class.getSimpleName())) {
            setSubCategoryAdapter(Varietal.class.getSimpleName());
        } else if (data.equalsIgnoreCase(Country.class.getSimpleName())) {
            setSubCategoryAdapter(Country.class.getSimpleName());
        } else if (data.equalsIgnoreCase(Region.class.getSimpleName())) {
            setSubCategoryAdapter(Region.class.getSimpleName());
        } else if (data.equalsIgnoreCase(Size.class.getSimpleName())) {
            setSubCategoryAdapter(Size.class.getSimpleName());
        } else if (data.equalsIgnoreCase("Price")) {
            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.VISIBLE);
            setSubCategoryAdapter(Price.class.getSimpleName());
        } else if (data.equalsIgnoreCase("Reviews")) {
            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.GONE);
            rate_filter_ll.setVisibility(View.VISIBLE);
        } else if (data.equalsIgnoreCase("Category")) {
            setSubCategoryAdapter("Category");
        } else if (data.equalsIgnoreCase("Food Pairing")) {
            setSubCategoryAdapter("Food Pairing");
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Clear resets the stored filters for the current category and restores the defaults:
            // no rating, stock on, club off. It then returns the model through makeCallToFilter
            // without parsing, so every id field comes out empty.
            case R.id.btn_clear_filter:

                Utility.clearFilters(activityContext, APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId());

                resetFilters();
                reviewFilterNo = 0;
                productSearchModel.setIsStock(true);
                productSearchModel.setIsClub(false);
                // setChecked also fires the switch listeners, which write the same defaults into
                // the model.
                swInClub.setChecked(false);
                swInStock.setChecked(true);
                makeCallToFilter(RESULT_OK, true);

                break;
            // resetFilters empties the selected-id lists first, so parseSelectedValues appends
            // only the current choices.
            case R.id.img_apply_filter:

                resetFilters();
                makeCallToFilter(RESULT_OK, false);
                break;
            // Switches between the sort list and the filter area and moves the highlight bar under
            // the active tab.
            case R.id.tv_sort_by:

                view_sortBy.setBackgroundColor(getResources().getColor(R.color.vivid_color));
                view_filterBy.setBackgroundColor(getResources().getColor(R.color.white));

                sortRecyclerView.setVisibility(View.VISIBLE);
                fliter_belongings_ll.setVisibility(View.GONE);
                break;
            case R.id.tv_filter_by:

                view_sortBy.setBackgroundColor(getResources().getColor(R.color.white));
                view_filterBy.setBackgroundColor(getResources().getColor(R.color.vivid_color));

                sortRecyclerView.setVisibility(View.GONE);
                fliter_belongings_ll.setVisibility(View.VISIBLE);

                break;

            // Each rating row applies the filter straight away through onReviewFilterSelected.
            case R.id.rating_ll1:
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

            // Closing finishes without calling setResult, so the caller gets no updated model.
            case R.id.img_close_filter:
                finish();
                overridePendingTransition(R.anim.stay,
                        R.anim.filter_popup_slide_down);
                break;

        }

    }

    /**
     * Replaces every selected-id accumulator with an empty list, so convertToString then yields an
     * empty string for each.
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
     * Rebuilds the list for the named panel and attaches it to catRecyclerView. Each branch
     * gathers values from selectedCatororyList, or from every listed category when none is
     * selected. It then de-duplicates by id on API 24 and above, sorts by the item's sort or
     * priority number, and wraps the result in that panel's adapter. An unknown name leaves the
     * current adapter in place.
     */
    public void setSubCategoryAdapter(String data) {

        catRecyclerView.setVisibility(View.VISIBLE);
        rate_filter_ll.setVisibility(View.GONE);
        // This local shadows the field; it is copied into the field only when a branch produced an
        // adapter.
        RecyclerView.Adapter adapter = null;
        // Categories are ordered by ascending id; for example, ids 5, 2, 9 become 2, 5, 9.
        if (data.equalsIgnoreCase("Category")) {

            Collections.sort(filterCateogoryModelList, new Comparator<FilterCateogoryModel>() {
                @Override
                public int compare(final FilterCateogoryModel d1, FilterCateogoryModel d2) {
                    return d1.getCategoryId() - d2.getCategoryId();
                }
            });
            filterCategoryModelAdapter = new FilterCategoryModelAdapter(this, this, filterCateogoryModelList);
            adapter = filterCategoryModelAdapter;
        }

        // The type list is rebuilt from the store filters, so selection flags live on the shared
        // Type objects rather than in this list.
        if (data.equalsIgnoreCase("Type")) {
            typeArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int s = 0; s < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); s++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s);
                        }
                    }
                    if (!storeFilter.getListType().isEmpty()) {
                        typeArrayList.addAll(storeFilter.getListType());
                    }
                }
            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int s = 0; s < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); s++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s);
                        }
                    }
                    if (!storeFilter.getListType().isEmpty()) {
                        typeArrayList.addAll(storeFilter.getListType());
                    }
                }
            }


            // The TreeSet keeps the first Type seen for each id, and the list is then re-sorted by
            // sort number for display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                typeArrayList = typeArrayList.stream().collect(
                        Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Type::getTypeId))),
                                ArrayList::new));
            }
            Collections.sort(typeArrayList, new Comparator<Type>() {
                @Override
                public int compare(final Type d1, Type d2) {
                    return d1.getSortNumber() - d2.getSortNumber();
                }
            });
            typeCategoryAdapter = new TypeCategoryAdapter(this, this, typeArrayList);
            adapter = typeCategoryAdapter;
        }
        // Gathers varietals from the current typeArrayList instead of rebuilding types, so it
        // relies on the list left by init, the Type panel or onTypeFilterClickListener.
        if (data.equalsIgnoreCase("Varietal")) {
            varietalArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                int posType = 0;
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int s = 0; s < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); s++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s);
                        }
                    }
                    // For every varietal index of a matching type, the whole varietal list of the
                    // typeArrayList entry is added, so the same varietals can be added several
                    // times. The id-based de-duplication below collapses them on API 24 and above.
                    for (Type type : storeFilter.getListType()) {
                        if (type.getListVarietal().size() > 0) {
                            for (int i = 0; i < type.getListVarietal().size(); i++) {
                                for (int p = 0; p < typeArrayList.size(); p++) {
                                    // The bounds check skips indexes beyond the typeArrayList
                                    // entry's own varietal list, which guards against a type there
                                    // having fewer varietals than the store filter's copy.
                                    if (typeArrayList.get(p).getTypeId() == type.getTypeId() && i < typeArrayList.get(p).getListVarietal().size()) {
                                        typeArrayList.get(p).getListVarietal().get(i).setTypeID(type.getTypeId());
                                        typeArrayList.get(p).getListVarietal().get(i).setTypePosition(posType);
                                        typeArrayList.get(p).getListVarietal().get(i).setVarietalPosition(i);
                                        varietalArrayList.addAll(typeArrayList.get(p).getListVarietal());
                                    }
                                }
                            }
                        }
                    }
                    // posType advances once per category here, so typePosition holds the category
                    // index in this panel, whereas init stores the type index.
                    posType++;
                }
            } else {
                int posType = 0;
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int s = 0; s < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); s++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s);
                        }
                    }
                    for (Type type : storeFilter.getListType()) {
                        if (type.getListVarietal().size() > 0) {
                            for (int i = 0; i < type.getListVarietal().size(); i++) {
                                for (int p = 0; p < typeArrayList.size(); p++) {
                                    if (typeArrayList.get(p).getTypeId() == type.getTypeId() && i < typeArrayList.get(p).getListVarietal().size()) {
                                        typeArrayList.get(p).getListVarietal().get(i).setTypeID(type.getTypeId());
                                        typeArrayList.get(p).getListVarietal().get(i).setTypePosition(posType);
                                        typeArrayList.get(p).getListVarietal().get(i).setVarietalPosition(i);
                                        varietalArrayList.addAll(typeArrayList.get(p).getListVarietal());
                                    }
                                }
                            }
                        }
                    }
                    posType++;
                }
            }
            // Recomputes which types are selected so that the panel can narrow varietals to those
            // types.
            selectedtypeID = new ArrayList<>();
            varietalArrayList2 = new ArrayList<>();
            for (int c = 0; c < typeArrayList.size(); c++) {
                if (typeArrayList.get(c).isSelected()) {
                    selectedtypeID.add(typeArrayList.get(c).getTypeId());
                }
            }

            Log.e("filterdev", "seletedCategory:" + seletedCategory);
            for (int i = 0; i < selectedtypeID.size(); i++) {
                int typeId = selectedtypeID.get(i);
                for (int t = 0; t < varietalArrayList.size(); t++) {
                    if (typeId != 0) {
                        if (typeId == varietalArrayList.get(t).getTypeID()) {
                            varietalArrayList2.add(varietalArrayList.get(t));
                        }
                    }
                }
            }
            // Both varietal lists are de-duplicated by id; varietalArrayList2 needs this too
            // because a varietal can match more than one selected type id pass.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList = varietalArrayList.stream().collect(
                        Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))),
                                ArrayList::new));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList2 = varietalArrayList2.stream().collect(
                        Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))),
                                ArrayList::new));
            }
            // If any type is selected, only that type's varietals are shown, sorted by sort
            // number; otherwise every gathered varietal is shown.
            if (!selectedtypeID.isEmpty()) {
                Collections.sort(varietalArrayList2, new Comparator<Varietal>() {
                    @Override
                    public int compare(final Varietal d1, Varietal d2) {
                        return d1.getSortNumber() - d2.getSortNumber();
                    }
                });
                varietalCategoryAdapter = new VarietalCategoryAdapter(this, this, varietalArrayList2);

            } else {
                Collections.sort(varietalArrayList, new Comparator<Varietal>() {
                    @Override
                    public int compare(final Varietal d1, Varietal d2) {
                        return d1.getSortNumber() - d2.getSortNumber();
                    }
                });
                varietalCategoryAdapter = new VarietalCategoryAdapter(this, this, varietalArrayList);
            }
            adapter = varietalCategoryAdapter;

        }
        // Uses countryArrayList as it stands after init, the Region panel or the country callback;
        // it is de-duplicated by country id, then ordered by sort number.
        if (data.equalsIgnoreCase("Country")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                countryArrayList = countryArrayList.stream().collect(
                        Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Country::getCountryId))),
                                ArrayList::new));
            }
            Collections.sort(countryArrayList, new Comparator<Country>() {
                @Override
                public int compare(final Country d1, Country d2) {
                    return d1.getSortNumber() - d2.getSortNumber();
                }
            });
            countryCategoryAdapter = new CountryCategoryAdapter(this, this, countryArrayList);
            adapter = countryCategoryAdapter;
        }
        // Rebuilds countries and regions together, tagging each region with its country id,
        // country index and region index before the regions are collected.
        if (data.equalsIgnoreCase("Region")) {
            regionArrayList = new ArrayList<>();
            countryArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int s = 0; s < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); s++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s);
                        }
                    }

                    // After each category is appended, the loop walks the whole accumulated
                    // country list, so regions of earlier categories are tagged and added again.
                    // The region de-duplication below collapses these on API 24 and above.
                    countryArrayList.addAll(storeFilter.getListCountries());
                    if (countryArrayList.size() != 0) {
                        int posCountry = 0;
                        for (Country country : countryArrayList) {
                            if (country.getListRegions() != null && country.getListRegions().size() > 0) {
                                for (int i = 0; i < country.getListRegions().size(); i++) {
                                    countryArrayList.get(posCountry).getListRegions().get(i).setCountryID(country.getCountryId());
                                    countryArrayList.get(posCountry).getListRegions().get(i).setCountryPosition(posCountry);
                                    countryArrayList.get(posCountry).getListRegions().get(i).setRegionPosition(i);
                                }
                                regionArrayList.addAll(countryArrayList.get(posCountry).getListRegions());
                            }
                            posCountry++;
                        }
                    }
                }
            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int s = 0; s < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); s++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s);
                        }
                    }

                    countryArrayList.addAll(storeFilter.getListCountries());
                    if (countryArrayList.size() != 0) {
                        int posCountry = 0;
                        for (Country country : countryArrayList) {
                            if (country.getListRegions() != null && country.getListRegions().size() > 0) {
                                for (int i = 0; i < country.getListRegions().size(); i++) {
                                    countryArrayList.get(posCountry).getListRegions().get(i).setCountryID(country.getCountryId());
                                    countryArrayList.get(posCountry).getListRegions().get(i).setCountryPosition(posCountry);
                                    countryArrayList.get(posCountry).getListRegions().get(i).setRegionPosition(i);
                                }
                                regionArrayList.addAll(countryArrayList.get(posCountry).getListRegions());
                            }
                            posCountry++;
                        }
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                regionArrayList = regionArrayList.stream().collect(
                        Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Region::getRegionId))),
                                ArrayList::new));
            }
            // Regions are narrowed to the selected countries in the same way varietals are
            // narrowed to the selected types; a country id of 0 matches nothing.
            selectedcountryID = new ArrayList<>();
            regionArrayList2 = new ArrayList<>();
            for (int c = 0; c < countryArrayList.size(); c++) {
                if (countryArrayList.get(c).isSelected()) {
                    selectedcountryID.add(countryArrayList.get(c).getCountryId());
                }
            }
            for (int i = 0; i < selectedcountryID.size(); i++) {
                int countryId = selectedcountryID.get(i);
                for (int t = 0; t < regionArrayList.size(); t++) {
                    if (countryId != 0) {
                        if (countryId == regionArrayList.get(t).getCountryID()) {
                            regionArrayList2.add(regionArrayList.get(t));
                        }
                    }
                }
            }
            // With any country selected, only its regions are listed, sorted by sort number;
            // otherwise all regions are listed.
            if (!selectedcountryID.isEmpty()) {
                Collections.sort(regionArrayList2, new Comparator<Region>() {
                    @Override
                    public int compare(final Region d1, Region d2) {
                        return d1.getSortNumber() - d2.getSortNumber();
                    }
                });
                regionCategoryAdapter = new RegionCategoryAdapter(this, this, regionArrayList2);
            } else {
                Collections.sort(regionArrayList, new Comparator<Region>() {
                    @Override
                    public int compare(final Region d1, Region d2) {
                        return d1.getSortNumber() - d2.getSortNumber();
                    }
                });
                regionCategoryAdapter = new RegionCategoryAdapter(this, this, regionArrayList);
            }
            adapter = regionCategoryAdapter;

            // The country list is de-duplicated only after the region adapter is built, because
            // the loops above rely on the order and indexes of the accumulated list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                countryArrayList = countryArrayList.stream().collect(
                        Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Country::getCountryId))),
                                ArrayList::new));
            }
        }

        // Sizes are rebuilt from the store filters, de-duplicated by size id, then ordered by sort
        // number.
        if (data.equalsIgnoreCase("Size")) {
            sizeArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int s = 0; s < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); s++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s);
                        }
                    }
                    if (!storeFilter.getListSize().isEmpty()) {
                        sizeArrayList.addAll(storeFilter.getListSize());
                    }
                }
            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int s = 0; s < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); s++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s);
                        }
                    }
                    if (!storeFilter.getListSize().isEmpty()) {
                        sizeArrayList.addAll(storeFilter.getListSize());
                    }
                }
            }


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sizeArrayList = sizeArrayList.stream().collect(
                        Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Size::getSizeId))),
                                ArrayList::new));
            }
            Collections.sort(sizeArrayList, new Comparator<Size>() {
                @Override
                public int compare(final Size d1, Size d2) {
                    return d1.getSortNumber() - d2.getSortNumber();
                }
            });
            sizeCategoryAdapter = new SizeCategoryAdapter(this, this, sizeArrayList);
            adapter = sizeCategoryAdapter;
        }

        // Price ranges are rebuilt from the store filters, de-duplicated by price range id, then
        // ordered by sort number.
        if (data.equalsIgnoreCase("Price")) {
            priceArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int s = 0; s < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); s++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s);

                        }
                    }
                    if (!storeFilter.getListPrice().isEmpty()) {
                        priceArrayList.addAll(storeFilter.getListPrice());
                    }
                }
            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int s = 0; s < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); s++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s);

                        }
                    }
                    if (!storeFilter.getListPrice().isEmpty()) {
                        priceArrayList.addAll(storeFilter.getListPrice());
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                priceArrayList = priceArrayList.stream().collect(
                        Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Price::getPriceRangeId))),
                                ArrayList::new));
            }
            Collections.sort(priceArrayList, new Comparator<Price>() {
                @Override
                public int compare(final Price d1, Price d2) {
                    return d1.getSortNumber() - d2.getSortNumber();
                }
            });
            priceCategoryAdapter = new PriceCategoryAdapter(this, this, priceArrayList);
            adapter = priceCategoryAdapter;
        }
        // The "Food Pairing" panel lists product features, de-duplicated by feature id and ordered
        // by priority number instead of sort number.
        if (data.equalsIgnoreCase("Food Pairing")) {
            productFeaturesList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int s = 0; s < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); s++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s);

                        }
                    }
                    if (!storeFilter.getProductFeatures().isEmpty()) {
                        productFeaturesList.addAll(storeFilter.getProductFeatures());
                    }
                }
            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int s = 0; s < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); s++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s);
                        }
                    }
                    if (!storeFilter.getProductFeatures().isEmpty()) {
                        productFeaturesList.addAll(storeFilter.getProductFeatures());
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                productFeaturesList = productFeaturesList.stream().collect(
                        Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ProductFeature::getProductFeatureId))),
                                ArrayList::new));
            }
            Collections.sort(productFeaturesList, new Comparator<ProductFeature>() {
                @Override
                public int compare(final ProductFeature d1, ProductFeature d2) {
                    return d1.getPriorityNo() - d2.getPriorityNo();
                }
            });
            productFeatureCategoryAdapter = new ProductFeatureCategoryAdapter(this, this, productFeaturesList);
            adapter = productFeatureCategoryAdapter;
        }


        // A fresh layout manager is created on each switch, and the new adapter replaces the
        // previous one in the shared list view.
        if (adapter != null) {
            layoutManager = new LinearLayoutManager(this);
            catRecyclerView.setLayoutManager(layoutManager);
            catRecyclerView.setAdapter(adapter);
            this.adapter = adapter;
        }


    }


    /**
     * The adapter hands back its list, selection flags included, and parseSelectedValues reads
     * those flags from the replaced list.
     */
    @Override
    public void onTypeFilterClickListener(List<Type> typeArrayList) {
        this.typeArrayList = typeArrayList;
    }

    /**
     * Replaces the size list with the adapter's list so that the size choices are counted on
     * apply.
     */
    @Override
    public void onSizeFilterClickListener(List<Size> sizeArrayList) {
        this.sizeArrayList = sizeArrayList;
    }

    @Override
    public void onRegionFilterClickListener(Region region) {

    }

    @Override
    public void onVarietalFilterClickListener(Varietal varietal) {

    }

    @Override
    public void onCountryFilterClickListener(List<Country> list) {
        countryArrayList = countryArrayList;
    }


    /**
     * Builds the result: it optionally parses the selections, tracks the sort action, flattens
     * each id list into the model, and sets page 1 along with the sort, rating, switch and count
     * values. It then returns the model as JSON, reports selected varietal and type names through
     * Utility, and finishes with a slide-down animation. isDefaultFilter skips parsing, so the id
     * fields come from whatever the accumulators hold, which are empty after resetFilters.
     */
    public void makeCallToFilter(int requestCode, boolean isDefaultFilter) {

        if (!isDefaultFilter)
            parseSelectedValues();

        // Writes the sort list, with its selected flags, back into the shared response so that the
        // choice survives the next opening of this screen.
        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().setStoreSortProducts(listSort);
        // Tracking failures are swallowed so they never block returning the filter result; sort_by
        // is set only if some option matches productSortById.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "SORT_RESULTS");
            for (int j = 0; j < listSort.size(); j++) {
                if (productSortById == listSort.get(j).getSortId()) {
                    jsonObject.put("sort_by", "" + listSort.get(j).getSortBy());
                }
            }
            ForterSDK.getInstance().trackAction(TrackType.TAP, "" + "SORT_RESULTS" + jsonObject);
        } catch (Exception w) {
        }

        // Each accumulator holds one comma-terminated string, which convertToString turns into a
        // plain list; for example, ["4,7,"] becomes "4,7".
        productSearchModel.setRegionId(convertToString(selectedRegionPosition));
        productSearchModel.setVaritalId(convertToString(selectedVarietalPosition));
        productSearchModel.setCountryId(convertToString(selectedCountryPosition));
        productSearchModel.setSizeId(convertToString(selectedSizePosition));
        productSearchModel.setPriceId(convertToString(selectedPricePosition));
        productSearchModel.setFeatureProductId(convertToString(selectedProductFeaturePostion));
        productSearchModel.setTypeId(convertToString(selectedTypePosition));

        // The trailing comma is dropped from the type names, so "Red,White," is sent as
        // "Red,White".
        if (typeNameBuilder != null)
            productSearchModel.setCatTypeName(removeLastChar(typeNameBuilder.toString()));
        else
            productSearchModel.setCatTypeName("");

        // Outside search mode, the category id is the first entry of selectedCatororyList, which
        // init always fills with one category.
        if (fromSearch)
            productSearchModel.setCategoryId(convertToString(selectedCategoryPosition));
        else
            productSearchModel.setCategoryId("" + selectedCatororyList.get(0).getCategoryId());
        // The results restart at page 1 because the filter set has changed.
        productSearchModel.setPageNumber(1);
        productSearchModel.setSortById(productSortById);
        productSearchModel.setReviewFilter(reviewFilterNo);

        if (swInClub.isChecked())
            productSearchModel.setIsClub(true);
        else
            productSearchModel.setIsClub(false);

        productSearchModel.setFilterCount(filterCount);
        if (swInStock.isChecked())
            productSearchModel.setIsStock(true);
        else
            productSearchModel.setIsStock(false);
        Intent intent = new Intent();
        intent.putExtra("FilterModel", new Gson().toJson(productSearchModel));
        // The caller passes RESULT_OK. The updated model travels back as
        // JSON under the same "FilterModel" key it arrived with.
        setResult(requestCode, intent);

        // Varietal names are reported from varietalArrayList, which parseSelectedValues may have
        // replaced with the type-restricted list.
        for (int i = 0; i < varietalArrayList.size(); i++) {
            if (varietalArrayList.get(i).isSelected()) {
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_SEARCHED_VAR_ID, varietalArrayList.get(i).getVarietalName());
            }
        }

        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_SEARCHED_TYPE_ID, typeArrayList.get(i).getTypeName());
            }
        }

        // The result was set before finishing, so the caller receives it in onActivityResult.
        finish();
        overridePendingTransition(R.anim.stay,
                R.anim.filter_popup_slide_down);
    }

    /**
     * Returns null or empty input unchanged and otherwise drops one character; for example,
     * "12,15," becomes "12,15".
     */
    public static String removeLastChar(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        return s.substring(0, s.length() - 1);
    }

    /**
     * Walks each dimension's list, appends the id of every selected item followed by a comma to
     * that dimension's accumulator, and counts one per selection plus one for an active rating.
     * For example, two selected types, one size and rating 3 give filterCount 4 and a type string
     * such as "2,5,".
     */
    public void parseSelectedValues() {

        filterCount = 0;

        // Only categories flagged selected are counted and sent, which happens in search mode;
        // outside it the single category is not flagged, and makeCallToFilter uses its id
        // directly.
        StringBuilder category = new StringBuilder();
        for (int c = 0; c < selectedCatororyList.size(); c++) {
            if (selectedCatororyList.get(c).isSelected()) {
                filterCount = filterCount + 1;
                category.append(selectedCatororyList.get(c).getCategoryId() + ",");
            }
        }
        // An empty string is still added when nothing is selected; convertToString then yields an
        // empty string for that dimension.
        selectedCategoryPosition.add(category.toString());

        StringBuilder typePos = new StringBuilder();
        for (int t = 0; t < typeArrayList.size(); t++) {
            if (typeArrayList.get(t).isSelected()) {
                filterCount = filterCount + 1;
                typePos.append(typeArrayList.get(t).getTypeId() + ",");
            }
        }
        selectedTypePosition.add(typePos.toString());

        // Built separately from the id string so that makeCallToFilter can send the selected type
        // names.
        typeNameBuilder = new StringBuilder();
        for (int t = 0; t < typeArrayList.size(); t++) {
            if (typeArrayList.get(t).isSelected()) {
                typeNameBuilder.append(typeArrayList.get(t).getTypeName() + ",");
            }
        }

        StringBuilder varietal = new StringBuilder();
        // When types are selected, varietalArrayList is replaced by the type-restricted list, so
        // only varietals visible under the chosen types are counted and sent.
        if (!selectedtypeID.isEmpty()) {
            varietalArrayList = varietalArrayList2;
        }
        for (int e = 0; e < varietalArrayList.size(); e++) {
            if (varietalArrayList.get(e).isSelected()) {
                filterCount = filterCount + 1;
                varietal.append(varietalArrayList.get(e).getVarietalId() + ",");
            }
        }
        selectedVarietalPosition.add(varietal.toString());

        StringBuilder size = new StringBuilder();
        for (int x = 0; x < sizeArrayList.size(); x++) {
            if (sizeArrayList.get(x).isSelected()) {
                filterCount = filterCount + 1;
                size.append(sizeArrayList.get(x).getSizeId() + ",");
            }
        }
        selectedSizePosition.add(size.toString());

        // The price and feature strings are built first and added to their accumulators together
        // below; the order has no effect on the result.
        StringBuilder price = new StringBuilder();
        for (int x = 0; x < priceArrayList.size(); x++) {
            if (priceArrayList.get(x).isSelected()) {
                filterCount = filterCount + 1;
                price.append(priceArrayList.get(x).getPriceRangeId() + ",");
            }
        }

        StringBuilder productFeature = new StringBuilder();
        for (int x = 0; x < productFeaturesList.size(); x++) {
            if (productFeaturesList.get(x).isSelected()) {
                filterCount = filterCount + 1;
                productFeature.append(productFeaturesList.get(x).getProductFeatureId() + ",");
            }
        }


        selectedPricePosition.add(price.toString());
        selectedProductFeaturePostion.add(productFeature.toString());

        StringBuilder country = new StringBuilder();
        for (int x = 0; x < countryArrayList.size(); x++) {
            if (countryArrayList.get(x).isSelected()) {
                filterCount = filterCount + 1;
                country.append(countryArrayList.get(x).getCountryId() + ",");
            }
        }
        selectedCountryPosition.add(country.toString());

        StringBuilder region = new StringBuilder();
        for (int x = 0; x < regionArrayList.size(); x++) {
            if (regionArrayList.get(x).isSelected()) {
                filterCount = filterCount + 1;
                region.append(regionArrayList.get(x).getRegionId() + ",");
            }
        }


        selectedRegionPosition.add(region.toString());

        // An active rating filter counts as one more filter.
        if (reviewFilterNo != 0)
            filterCount++;
    }

    /**
     * Joins an accumulator into one id string by taking List.toString, removing brackets,
     * parentheses and braces, then dropping the last character. For example, ["3,8,"] gives
     * "[3,8,]", then "3,8,", then "3,8"; an empty list or [""] gives "".
     */
    public String convertToString(List<String> listoFlistsToConvert) {

        // Only bracket characters are removed; the ", " separator that List.toString puts between
        // elements is kept.
        String convertedString = listoFlistsToConvert.toString().replaceAll("[\\[\\](){}]", "");
        if (!TextUtils.isEmpty(convertedString)) {
            convertedString = removeLastChar(convertedString);
        }

        return convertedString;
    }

    /**
     * Replaces the price list with the adapter's list so that its selection flags are read on
     * apply.
     */
    @Override
    public void onPriceFilterClickListener(List<Price> prices) {
        priceArrayList = prices;
    }

    /**
     * Stores the chosen sort id in both the field and the model, flags only the matching option as
     * selected, and redraws the sort list so that exactly one option is marked.
     */
    @Override
    public void onSortByCLiscListtner(int sortBy) {
        productSortById = sortBy;
        productSearchModel.setSortById(sortBy);

        // mark the selected sort option
        for (int i = 0; i < listSort.size(); i++) {
            if (listSort.get(i).getSortId() == sortBy) {
                listSort.get(i).setSelected(true);
            } else {
                listSort.get(i).setSelected(false);

            }
        }
        sortByAdapter.notifyDataSetChanged();


    }

    /**
     * Updates the rating marks and applies immediately, without clearing the accumulators first.
     */
    private void onReviewFilterSelected(int reviewFilterId) {

        reviewFilterNo = reviewFilterId;
        initReviews(reviewFilterId);
        makeCallToFilter(RESULT_OK, false);
    }

    /**
     * Takes the category list from the adapter, clears the selected flag on every shared store
     * filter, and then flags the store filters whose ids match the selected entries. This keeps
     * the shared response in step with what the next search-mode screen will preselect.
     */
    @Override
    public void onCateoforyFilterClickListner(List<FilterCateogoryModel> list) {

        filterCateogoryModelList = list;
        selectedCatororyList = new ArrayList<>();
        for (int s = 0; s < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); s++) {
            APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).setSelected(false);
        }

        // selectedCatororyList ends up holding only the flagged entries, and the panels gather
        // their values from it.
        for (int c = 0; c < filterCateogoryModelList.size(); c++) {
            if (filterCateogoryModelList.get(c).isSelected) {
                selectedCatororyList.add(filterCateogoryModelList.get(c));

                for (int s = 0; s < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); s++) {
                    if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).getCategoryId() == filterCateogoryModelList.get(c).getCategoryId()) {
                        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(s).setSelected(true);
                    }
                }

            }
        }

        // When the adapter returns an empty list, every store filter is listed again and placed in
        // selectedCatororyList; these new models are not flagged selected, so parseSelectedValues
        // sends no category id for them.
        if (filterCateogoryModelList.size() == 0) {
            for (int c = 0; c < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); c++) {
                FilterCateogoryModel categoryModel = new FilterCateogoryModel();
                categoryModel.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(c).getCategoryName());
                categoryModel.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(c).getCategoryId());
                filterCateogoryModelList.add(categoryModel);
                selectedCatororyList.add(filterCateogoryModelList.get(c));
            }
        }
    }

    /**
     * The "Food Pairing" adapter hands back its list, selection flags included, which replaces
     * productFeaturesList.
     */
    @Override
    public void onProductFeatureFilterClickListener(List<ProductFeature> tags) {
        productFeaturesList = tags;
    }


}
