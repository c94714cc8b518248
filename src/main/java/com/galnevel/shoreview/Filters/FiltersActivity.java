/*
 * Shows a filter and sort screen built from the store's cached home response, and returns the
 * chosen filters to the calling screen as JSON. onCreate reads the incoming ProductSearchModel and
 * the search flag from the intent and builds the sort list. onStart then runs init, which gathers
 * types, varietals, sizes, prices, features and countries from the chosen categories' StoreFilter
 * entries and builds the section titles shown in typeRecyclerView. Tapping a section calls
 * setSubCategoryAdapter, which rebuilds, de-duplicates and sorts that section's options into
 * catRecyclerView, and the adapters' listener callbacks hand edited lists back into the fields.
 * Applying runs parseSelectedValues and makeCallToFilter, which write comma-separated id strings
 * and a filter count into the model, set the result and finish, while the category flags and the
 * sort list are written back into the APICallSingleton response.
 */
package com.galnevel.shoreview.Filters;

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

import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Filters.FilterAdapters.CountryCategoryAdapter;
import com.galnevel.shoreview.Filters.FilterAdapters.FilterCategoryModelAdapter;
import com.galnevel.shoreview.Filters.FilterAdapters.PriceCategoryAdapter;
import com.galnevel.shoreview.Filters.FilterAdapters.ProductFeatureCategoryAdapter;
import com.galnevel.shoreview.Filters.FilterAdapters.RegionCategoryAdapter;
import com.galnevel.shoreview.Filters.FilterAdapters.SizeCategoryAdapter;
import com.galnevel.shoreview.Filters.FilterAdapters.SortByAdapter;
import com.galnevel.shoreview.Filters.FilterAdapters.TypeCategoryAdapter;
import com.galnevel.shoreview.Filters.FilterAdapters.VarietalCategoryAdapter;
import com.galnevel.shoreview.Models.ProductSearchModel;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Country;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Price;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Region;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Size;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Type;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;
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
 * Every option adapter and every clickable view reports to this activity. Each adapter constructor
 * receives this activity twice, so adapter callbacks arrive in the on...ClickListener methods
 * below and view clicks arrive in onClick.
 */
public class FiltersActivity extends Activity implements CategoryAdapter.ListAdapterListener,
        TypeCategoryAdapter.ListAdapterListener, SizeCategoryAdapter.ListAdapterListener,
        PriceCategoryAdapter.ListAdapterListener, VarietalCategoryAdapter.ListAdapterListener,
        RegionCategoryAdapter.ListAdapterListener, CountryCategoryAdapter.ListAdapterListener,
        View.OnClickListener, SortByAdapter.ListAdapterListener, FilterCategoryModelAdapter.ListAdapterListener,
        ProductFeatureCategoryAdapter.ListAdapterListener {
    public static int FILTER_ACTIVITY_REQUEST_CODE = 120;
    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null until that call,
     * so no code may touch them before it.
     */
    @BindView(R.id.img_close_filter)
    ImageView imgCloseFilter;
    @BindView(R.id.img_apply_filter)
    ImageView imgApplyFilter;
    @BindView(R.id.btn_clear_filter)
    Button btnClearFilter;
    @BindView(R.id.filter_layout)
    RelativeLayout filterLayout;
    @BindView(R.id.filter_recycler_layout)
    LinearLayout filter_recycler_layout;
    @BindView(R.id.toogle_layout)
    LinearLayout toogle_layout;
    @BindView(R.id.rate_filter_ll)
    LinearLayout rate_filter_ll;
    @BindView(R.id.tv_filter_by)
    TextView tvFilterBy;
    @BindView(R.id.view_filterBy)
    View view_filterBy;
    @BindView(R.id.tv_sort_by)
    TextView tv_sort_by;
    /**
     * Shown by the Sort by tab and hidden by the Filter by tab; it holds the SortByAdapter built
     * in onCreate.
     */
    @BindView(R.id.sortRecyclerView)
    RecyclerView sortRecyclerView;
    @BindView(R.id.view_sortBy)
    View view_sortBy;
    /**
     * The four rating rows each call onReviewFilterSelected with their own number, from 1 to 4.
     */
    @BindView(R.id.rating_ll1)
    LinearLayout rating_ll1;
    @BindView(R.id.rating_ll2)
    LinearLayout rating_ll2;
    @BindView(R.id.rating_ll3)
    LinearLayout rating_ll3;
    @BindView(R.id.rating_ll4)
    LinearLayout rating_ll4;

    /**
     * Check marks for the four rating rows; initReviews makes at most one of them visible.
     */
    @BindView(R.id.review1_select)
    ImageView review1_select;
    @BindView(R.id.review2_select)
    ImageView review2_select;
    @BindView(R.id.review3_select)
    ImageView review3_select;
    @BindView(R.id.review4_select)
    ImageView review4_select;

    /**
     * Holds the filter sections; the two tabs switch between it and sortRecyclerView.
     */
    @BindView(R.id.fliter_belongings_ll)
    LinearLayout fliter_belongings_ll;

    /**
     * Option list for the current section; setSubCategoryAdapter replaces its adapter each time a
     * section is shown.
     */
    @BindView(R.id.categoryRecyclerView)
    RecyclerView catRecyclerView;
    /**
     * Holds the section titles through CategoryAdapter; the type options themselves are shown in
     * catRecyclerView.
     */
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.edt_min_price)
    EditText edtMinPrice;
    @BindView(R.id.edt_max_price)
    EditText edtMaxPrice;
    /**
     * The switch states are copied from the model in init and read back into the model in
     * makeCallToFilter.
     */
    @BindView(R.id.sw_in_stock)
    SwitchButton swInStock;
    @BindView(R.id.sw_club_price)
    SwitchButton swInClub;
    /**
     * Hidden whenever any section is tapped, the Price section included, which lists its ranges in
     * catRecyclerView instead.
     */
    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;
    @BindView(R.id.club_layout)
    LinearLayout clubLayout;
    @BindView(R.id.stock_layout)
    LinearLayout stockLayout;
    @BindView(R.id.filter_btn_layout)
    LinearLayout filterBtnLayout;
    /**
     * Each adapter field holds the instance most recently built by setSubCategoryAdapter, or by
     * onCreate for sortByAdapter, which onSortByCLiscListtner refreshes.
     */
    CategoryAdapter categoryAdapter;
    TypeCategoryAdapter typeCategoryAdapter;
    SizeCategoryAdapter sizeCategoryAdapter;
    PriceCategoryAdapter priceCategoryAdapter;
    ProductFeatureCategoryAdapter productFeatureCategoryAdapter;
    SortByAdapter sortByAdapter;
    Context activityContext;
    VarietalCategoryAdapter varietalCategoryAdapter;
    RegionCategoryAdapter regionCategoryAdapter;
    CountryCategoryAdapter countryCategoryAdapter;
    FilterCategoryModelAdapter filterCategoryModelAdapter;

    /**
     * Section titles in display order, rebuilt by init. onClickAtCategoryButton maps a tapped
     * position back to a title here, so the order must match what CategoryAdapter shows.
     */
    List<String> subCatTitles = new ArrayList<>();

    LinearLayoutManager layoutManager;
    /**
     * Ids of the types flagged as selected, recomputed in init and in the Varietal branch. When it
     * is non-empty, parseSelectedValues reads varietals from varietalArrayList2 instead of the
     * full list.
     */
    List<Integer> selectedtypeID = new ArrayList<>();
    /**
     * Ids of the selected countries, recomputed only in the Region branch to decide whether
     * regionArrayList2 or the full region list is shown.
     */
    List<Integer> selectedcountryID = new ArrayList<>();
    /**
     * Each of these position lists receives one comma-terminated id string per parseSelectedValues
     * run; resetFilters empties them first so convertToString sees only the latest string.
     */
    List<String> selectedPricePosition = new ArrayList<>();
    List<String> selectedProductFeaturePostion = new ArrayList<>();

    /**
     * Working price and food-pairing option lists, replaced by init, by setSubCategoryAdapter and
     * by the adapter callbacks.
     */
    List<Price> priceArrayList = new ArrayList<>();
    List<ProductFeature> productFeaturesList = new ArrayList<>();

    /**
     * Categories whose StoreFilter entries feed the option lists. In search mode it starts with
     * every category, selected or not, and onCateoforyFilterClickListner narrows it; otherwise
     * init sets it to the one category at the SelectedCategory index.
     */
    private List<FilterCateogoryModel> selectedCatororyList;
    /**
     * Current sort id; it becomes 1 whenever the model carries 0.
     */
    private int productSortById = 1;
    /**
     * Review filter from 0 to 4, where 0 means no rating filter; a non-zero value adds one to
     * filterCount.
     */
    private int reviewFilterNo = 0;
    /**
     * Comma-terminated names of the selected types, built in parseSelectedValues; if that method
     * never ran it stays null and catTypeName is sent empty.
     */
    StringBuilder typeNameBuilder;
    /**
     * Category rows for the Category section, filled in onCreate in search mode and replaced by
     * the category adapter callback.
     */
    List<FilterCateogoryModel> filterCateogoryModelList = new ArrayList<>();
    boolean fromSearch = false;
    /**
     * Index into the response's store filter list, not a category id, taken from the
     * SelectedCategory extra.
     */
    int seletedCategory = 0;
    /**
     * Number of selected options, set by parseSelectedValues and sent in the model.
     */
    int filterCount;
    /**
     * Adapter most recently installed in catRecyclerView.
     */
    RecyclerView.Adapter adapter = null;
    /**
     * Parsed from the FilterModel extra in onCreate, changed by the switches and sort clicks, and
     * serialized back into the result intent.
     */
    ProductSearchModel productSearchModel;
    /**
     * Sort options from the response, sorted by priority; makeCallToFilter stores them back with
     * their selected flags.
     */
    RealmList<StoreSortProducts> listSort;

    /**
     * Sets the screen up once: binds views, wires click listeners, parses the incoming model,
     * prepares category rows in search mode and builds the sorted sort list. The option lists are
     * built later, in init, which onStart runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        activityContext = this;
        // The requested orientation is left unspecified only on API 26 exactly; every other API
        // level locks the screen to portrait.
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

        filterCateogoryModelList = new ArrayList<>();
        selectedCatororyList = new ArrayList<>();
        // The FilterModel extra must hold ProductSearchModel JSON; if it is missing, Gson returns
        // null and the next line throws a NullPointerException.
        fromSearch = getIntent().getBooleanExtra("from_search", false);
        String prodFilterModel = getIntent().getStringExtra("FilterModel");
        productSearchModel = new Gson().fromJson(prodFilterModel, ProductSearchModel.class);
        reviewFilterNo = productSearchModel.getReviewFilter();
        // A sort id of 0 in the model keeps the default of 1.
        if (productSearchModel.getSortById() != 0) {
            productSortById = productSearchModel.getSortById();
        }
        // In search mode every category becomes a row that keeps its selected flag from the shared
        // response. The same row objects also go into selectedCatororyList, so a flag toggled on a
        // row is seen through both lists.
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
        // The sort options are sorted in place by ascending priority number; makeCallToFilter
        // later stores this list back into the response.
        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts() != null) {
            listSort = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts();
            Collections.sort(listSort, new Comparator<StoreSortProducts>() {
                @Override
                public int compare(StoreSortProducts o1, StoreSortProducts o2) {
                    // Subtraction gives ascending order: priorities 3 and 1 return 2, so the entry
                    // with priority 1 comes first.
                    return o1.getPriorityNo() - (o2.getPriorityNo());
                }
            });
            sortByAdapter = new SortByAdapter(FiltersActivity.this, FiltersActivity.this, listSort, productSortById);
            LinearLayoutManager layoutManager = new LinearLayoutManager(FiltersActivity.this);
            sortRecyclerView.setLayoutManager(layoutManager);
            sortRecyclerView.setAdapter(sortByAdapter);
        }
    }

    /**
     * Runs init on every start, so coming back to this screen rebuilds the option lists from the
     * response and the model. In search mode the current category selection carries over;
     * otherwise it is reset to the single category from the intent.
     */
    @Override
    protected void onStart() {
        super.onStart();
        init();
    }


    /**
     * Position lists for regions, varietals, countries, sizes, types and categories, which follow
     * the same one-string-per-parse rule as the price list above.
     */
    List<String> selectedRegionPosition = new ArrayList<>();
    List<String> selectedVarietalPosition = new ArrayList<>();
    List<String> selectedCountryPosition = new ArrayList<>();
    List<String> selectedSizePosition = new ArrayList<>();
    List<String> selectedTypePosition = new ArrayList<>();
    List<String> selectedCategoryPosition = new ArrayList<>();

    /**
     * Builds every option list and the section titles for the chosen categories, opens the first
     * section and syncs the switches and review marks. Any exception inside is logged and ends
     * setup at that point, and initReviews still runs after the catch.
     */
    public void init() {

        try {
            seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
            // Outside search mode, one category model is made from the store filter at the intent
            // index; that index must lie inside the store filter list, or the outer catch ends
            // setup here.
            if (!fromSearch) {
                selectedCatororyList = new ArrayList<>();
                FilterCateogoryModel filterCateogoryModel = new FilterCateogoryModel();
                filterCateogoryModel.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryName());
                filterCateogoryModel.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId());
                selectedCatororyList.add(filterCateogoryModel);
            }

            // Every working list starts empty so a repeated onStart does not stack options from
            // the previous pass.
            varietalArrayList = new ArrayList<>();
            regionArrayList = new ArrayList<>();
            productSortById = productSearchModel.getSortById();
            if (productSortById == 0) {
                productSortById = 1;
            }
            // If Color.parseColor cannot read the theme color, the exception is ignored and the
            // switches keep their default tint.
            try {
                swInStock.setTintColor(Color.parseColor(AppConstants.themeColor));
                swInClub.setTintColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception ex) {

            }
            // Both switch rows start hidden and are shown if any chosen category enables them.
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
            subCatTitles = new ArrayList<>();
            // The Category section exists only in search mode and is always the first title.
            if (fromSearch) {
                subCatTitles.add("Category");
            }

            // k runs across all categories rather than per category, so it matches each type's
            // index in typeArrayList, which grows by the same type lists in the same order. For
            // example, with 2 types in the first category and 3 in the second, k takes 0 and 1,
            // then 2, 3 and 4.
            for (int j = 0, k = 0; j < selectedCatororyList.size(); j++) {
                // The StoreFilter with the same category id is chosen, and the last one wins if
                // several match. If none matches, storeFilter stays null and the calls below throw
                // into the outer catch.
                StoreFilter storeFilter = null;
                for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                    if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters()
                            .get(i).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                        storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                    }
                }
                if (storeFilter.getIsInstock())
                    stockLayout.setVisibility(View.VISIBLE);

                if (storeFilter.getIsClubPrice())
                    clubLayout.setVisibility(View.VISIBLE);

                // Types from each category are appended as they are; setSubCategoryAdapter removes
                // duplicate type ids when the Type section is shown.
                if (!storeFilter.getListType().isEmpty()) {
                    typeArrayList.addAll(storeFilter.getListType());
                }
                List<Type> varietals = storeFilter.getListType();
                for (Type filterVariertal : varietals) {

                    // Each varietal is tagged with its type id, its type's index k in
                    // typeArrayList and its own index within that type, and then all of that
                    // type's varietals are appended.
                    if (filterVariertal.getListVarietal().size() > 0) {
                        for (int i = 0; i < filterVariertal.getListVarietal().size(); i++) {
                            if (filterVariertal.getListVarietal().size() > 0) {
                                typeArrayList.get(k).getListVarietal().get(i).setTypeID(filterVariertal.getTypeId());
                                typeArrayList.get(k).getListVarietal().get(i).setTypePosition(k);
                                typeArrayList.get(k).getListVarietal().get(i).setVarietalPosition(i);
                            }

                        }
                        varietalArrayList.addAll(typeArrayList.get(k).getListVarietal());

                    }
                    k++;

                }


                // drop varietals with duplicate ids
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The TreeSet keyed on varietal id keeps the first varietal seen for each id
                    // and orders the result by id; for example, ids 7, 3, 7 become 3, 7. Below API
                    // 24 no duplicates are removed.
                    varietalArrayList = varietalArrayList.stream()
                            .collect(Collectors.collectingAndThen(
                                    Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))),
                                    ArrayList::new));
                    // Re-collecting only copies the list; duplicates were already removed by the
                    // set.
                    varietalArrayList = varietalArrayList.stream().collect(Collectors.toList());
                }

                // The selected type ids are recomputed from the types' own selected flags on each
                // category pass.
                selectedtypeID = new ArrayList<>();
                varietalArrayList2 = new ArrayList<>();
                for (int i = 0; i < typeArrayList.size(); i++) {
                    if (typeArrayList.get(i).isSelected()) {
                        selectedtypeID.add(typeArrayList.get(i).getTypeId());
                    }
                }

                // Keeps only varietals whose tagged type id belongs to a selected type, and a type
                // id of 0 never matches. With types 2 and 5 selected, varietals tagged 2 or 5 go
                // into varietalArrayList2, grouped in selected-type order.
                for (int m = 0; m < selectedtypeID.size(); m++) {
                    int typeID = selectedtypeID.get(m);
                    for (int n = 0; n < varietalArrayList.size(); n++) {
                        if (typeID != 0) {
                            if (typeID == varietalArrayList.get(n).getTypeID()) {
                                varietalArrayList2.add(varietalArrayList.get(n));
                            }
                        }

                    }
                }
                // Sizes, prices, features and countries are appended without removing duplicates;
                // that happens per section in setSubCategoryAdapter.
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

                // Titles use the model classes' simple names, such as Type and Varietal, which
                // onClickAtCategoryButton and setSubCategoryAdapter compare against. The contains
                // checks keep each title once across categories, and Varietal is added only if
                // some type has varietals.
                if (storeFilter.getListType() != null && storeFilter.getListType().size() > 0) {
                    if (!subCatTitles.contains(Type.class.getSimpleName())) {
                        subCatTitles.add(Type.class.getSimpleName());
                    }
                    for (Type filterType : storeFilter.getListType()) {
                        if (filterType.getListVarietal() != null && filterType.getListVarietal().size() > 0) {
                            if (!subCatTitles.contains(Varietal.class.getSimpleName())) {
                                subCatTitles.add(Varietal.class.getSimpleName());
                            }
                            break;
                        }
                    }

                }
                // Country is added when the category has countries, and Region when at least one
                // of those countries has regions; the loop stops at the first country with
                // regions.
                if (storeFilter.getListCountries() != null && storeFilter.getListCountries().size() > 0) {
                    if (!subCatTitles.contains(Country.class.getSimpleName())) {
                        subCatTitles.add(Country.class.getSimpleName());
                    }
                    for (Country filterCountry : storeFilter.getListCountries()) {
                        if (filterCountry.getListRegions() != null && filterCountry.getListRegions().size() > 0) {
                            if (!subCatTitles.contains(Region.class.getSimpleName())) {
                                subCatTitles.add(Region.class.getSimpleName());
                            }
                            break;
                        }
                    }
                }
                if (storeFilter.getListSize() != null && storeFilter.getListSize().size() > 0) {
                    if (!subCatTitles.contains(Size.class.getSimpleName()))
                        subCatTitles.add(Size.class.getSimpleName());
                }


            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList = varietalArrayList.stream()
                        .collect(Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))),
                                ArrayList::new));
                varietalArrayList = varietalArrayList.stream().collect(Collectors.toList());
            }
            if (seletedCategory == 3) {
                catRecyclerView.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
            }
            // Price and Food Pairing come after the per-category titles, and Reviews is added last
            // in every pass, even when no category supplied any options.
            if (priceArrayList != null && priceArrayList.size() > 0) {
                subCatTitles.add("Price");
            }
            if (productFeaturesList != null && productFeaturesList.size() > 0) {
                subCatTitles.add("Food Pairing");
            }

            subCatTitles.add("Reviews");

            // CategoryAdapter calls onClickAtCategoryButton with the tapped position in this list.
            categoryAdapter = new CategoryAdapter(FiltersActivity.this, subCatTitles, this);
            layoutManager = new LinearLayoutManager(FiltersActivity.this);
            typeRecyclerView.setLayoutManager(layoutManager);
            typeRecyclerView.setAdapter(categoryAdapter);
            // Search mode opens on the Category section; otherwise "type" opens the Type section,
            // because setSubCategoryAdapter compares names ignoring case.
            if (fromSearch) {
                setSubCategoryAdapter("Category");
            } else {
                setSubCategoryAdapter("type");
            }
            Utility.setAppFontWithType(filterLayout, AppConstants.AppFont_Semi_Bold);



            // The store-wide club flag decides the club row's visibility last, overriding anything
            // the per-category loop set.
            if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getIsClubPriceAvailable()) {
                clubLayout.setVisibility(View.VISIBLE);
            } else {
                clubLayout.setVisibility(View.INVISIBLE);
            }

            // The switches start from the model's values; makeCallToFilter copies them back into
            // the model whether or not the listeners below are attached.
            swInStock.setChecked(productSearchModel.getIsStock());
            swInClub.setChecked(productSearchModel.getIsClub());

            // The in-stock listener is attached only when the store offers club prices, so
            // otherwise the model's in-stock value changes only when makeCallToFilter copies the
            // switch.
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
        } catch (Exception ex) {
            Log.e("FilterDebug", "exception:" + ex.toString());
        }
        // Reads the review filter from the model rather than reviewFilterNo; onCreate set both
        // from the same value.
        initReviews(productSearchModel.getReviewFilter());
    }

    /**
     * Shows the check mark of the chosen rating row and hides the other three; any value outside 1
     * to 4, 0 included, hides all four.
     */
    private void initReviews(int reviewNo) {
        if (reviewNo == 1) {
            review1_select.setVisibility(View.VISIBLE);
            review2_select.setVisibility(View.INVISIBLE);
            review3_select.setVisibility(View.INVISIBLE);
            review4_select.setVisibility(View.INVISIBLE);
        } else if (reviewNo == 2) {
            review1_select.setVisibility(View.INVISIBLE);
            review2_select.setVisibility(View.VISIBLE);
            review3_select.setVisibility(View.INVISIBLE);
            review4_select.setVisibility(View.INVISIBLE);
        } else if (reviewNo == 3) {
            review1_select.setVisibility(View.INVISIBLE);
            review2_select.setVisibility(View.INVISIBLE);
            review3_select.setVisibility(View.VISIBLE);
            review4_select.setVisibility(View.INVISIBLE);
        } else if (reviewNo == 4) {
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
     * Shows the section whose title sits at the tapped position, comparing titles ignoring case. A
     * title not handled below changes only the visibility of the lists, and the position must lie
     * within subCatTitles.
     */
    @Override
    public void onClickAtCategoryButton(int position) {

        // The price layout is hidden for every section, because price ranges are shown as a list
        // in catRecyclerView.
        priceLayout.setVisibility(View.GONE);
        catRecyclerView.setVisibility(View.VISIBLE);
        String selSubCat = subCatTitles.get(position);
        if (selSubCat.equalsIgnoreCase(Type.class.getSimpleName())) {
            setSubCategoryAdapter(Type.class.getSimpleName());
        } else if (selSubCat.equalsIgnoreCase(Varietal.class.getSimpleName())) {
            setSubCategoryAdapter(Varietal.class.getSimpleName());
        } else if (selSubCat.equalsIgnoreCase(Country.class.getSimpleName())) {
            setSubCategoryAdapter(Country.class.getSimpleName());
        } else if (selSubCat.equalsIgnoreCase(Region.class.getSimpleName())) {
            setSubCategoryAdapter(Region.class.getSimpleName());
        } else if (selSubCat.equalsIgnoreCase(Size.class.getSimpleName())) {
            setSubCategoryAdapter(Size.class.getSimpleName());
        } else if (selSubCat.equalsIgnoreCase("Price")) {

            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.VISIBLE);
            setSubCategoryAdapter(Price.class.getSimpleName());
        } else if (selSubCat.equalsIgnoreCase("Reviews")) {

            // Reviews has no adapter: the list is hidden and the rating rows are shown, and
            // setSubCategoryAdapter hides the rating rows again when another section is chosen.
            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.GONE);
            rate_filter_ll.setVisibility(View.VISIBLE);
        } else if (selSubCat.equalsIgnoreCase("Category")) {
            setSubCategoryAdapter("Category");
        } else if (selSubCat.equalsIgnoreCase("Food Pairing")) {
            setSubCategoryAdapter("Food Pairing");
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Finishing without setResult returns RESULT_CANCELED to the caller with no model, so
            // nothing chosen here is applied.
            case R.id.img_close_filter:
                this.finish();
                overridePendingTransition(R.anim.stay, R.anim.filter_popup_slide_down);
                break;
            case R.id.img_apply_filter:
                // Empties the position lists first so each one holds only the string
                // parseSelectedValues is about to add.
                resetFilters();
                makeCallToFilter(RESULT_OK, false);
                break;
            case R.id.btn_clear_filter:
                // Clears the stored filters for the category at the intent index and then returns
                // a model with empty id strings: passing true skips parseSelectedValues, so
                // convertToString turns each emptied list into an empty string. In-stock goes back
                // to on, club to off and the review filter to 0, while filterCount keeps its last
                // computed value.
                Utility.clearFilters(activityContext,
                        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().
                                getStoreFilters().get(seletedCategory).getCategoryId());
                resetFilters();
                reviewFilterNo = 0;
                productSearchModel.setIsStock(true);
                productSearchModel.setIsClub(false);
                swInClub.setChecked(false);
                swInStock.setChecked(true);
                makeCallToFilter(RESULT_OK, true);
                break;
            case R.id.rating_ll1:
                // A rating row applies the filter at once, closing the screen.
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
            case R.id.tv_filter_by:
                // The Filter by and Sort by tabs swap their underline colors and show either the
                // filter sections or the sort list.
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

            default:
                break;
        }
    }

    /**
     * Replaces every position list with a new empty list; typeNameBuilder and filterCount are left
     * as they are.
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
     * Rebuilds the options for one section and installs them in catRecyclerView. Most branches
     * gather options from selectedCatororyList's StoreFilters, or from every category row when
     * none is selected, then drop duplicate ids on API 24 and above and sort by sort or priority
     * number before building the adapter. The name is compared ignoring case against "Category",
     * "Food Pairing" and the model classes' simple names.
     */
    public void setSubCategoryAdapter(String category) {
        int i;

        // Showing the list always hides the rating rows that the Reviews section shows.
        catRecyclerView.setVisibility(View.VISIBLE);
        rate_filter_ll.setVisibility(View.GONE);
        // This local variable shadows the adapter field; only a matched section replaces the field
        // and the list's adapter.
        RecyclerView.Adapter adapter = null;
        if (category.equalsIgnoreCase("Category")) {
            // Category rows are sorted in place by ascending category id; for example, ids 12 and
            // 4 are ordered 4, 12.
            Collections.sort(filterCateogoryModelList, new Comparator<FilterCateogoryModel>() {
                @Override
                public int compare(FilterCateogoryModel o1, FilterCateogoryModel o2) {
                    return o1.getCategoryId() - o2.getCategoryId();
                }
            });
            filterCategoryModelAdapter = new FilterCategoryModelAdapter(FiltersActivity.this,
                    FiltersActivity.this, filterCateogoryModelList);

            adapter = filterCategoryModelAdapter;
        }
        if (category.equalsIgnoreCase(Type.class.getSimpleName())) {

            // Types are gathered again from the categories, replacing the list that
            // onTypeFilterClickListener last set.
            typeArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().
                                get(k).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k);
                        }
                    }

                    if (!storeFilter.getListType().isEmpty()) {
                        typeArrayList.addAll(storeFilter.getListType());
                    }
                }
            } else {
                // With no category selected, every category row is used as a source instead.
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().
                                get(k).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k);
                        }
                    }

                    if (!storeFilter.getListType().isEmpty()) {
                        typeArrayList.addAll(storeFilter.getListType());
                    }
                }
            }

            // The TreeSet keyed on type id keeps one type per id, the first one met, so a type
            // shared by two categories appears once; the sort below then restores display order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                typeArrayList = typeArrayList.stream()
                        .collect(Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Type::getTypeId))),
                                ArrayList::new));
                typeArrayList = typeArrayList.stream().collect(Collectors.toList());
            }

            // Ascending sort number: types numbered 5 and 2 are shown as 2, then 5.
            Collections.sort(typeArrayList, new Comparator<Type>() {
                @Override
                public int compare(Type o1, Type o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });
            typeCategoryAdapter = new TypeCategoryAdapter(FiltersActivity.this,
                    FiltersActivity.this, typeArrayList);
            adapter = typeCategoryAdapter;
        } else if (category.equalsIgnoreCase(Varietal.class.getSimpleName())) {
            // The varietals are rebuilt from the current typeArrayList objects, so types must
            // already have been gathered by init or by the Type section, and types missing from
            // typeArrayList contribute no varietals.
            varietalArrayList = new ArrayList<>();


            if (selectedCatororyList.size() != 0) {
                // k counts categories here, so typePosition gets the category's index rather than
                // the type index that init records.
                for (int j = 0, k = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().
                                get(i).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }

                    for (Type type : storeFilter.getListType()) {
                        if (type.getListVarietal().size() > 0) {
                            for (int x = 0; x < type.getListVarietal().size(); x++) {
                                for (int m = 0; m < typeArrayList.size(); m++) {
                                    // For each index x of a store type's varietals, the matching
                                    // type's whole varietal list is appended, so a type with three
                                    // varietals is added three times; the TreeSet pass below
                                    // reduces this to one entry per varietal id. The x bound skips
                                    // indexes beyond a shorter list in typeArrayList.
                                    if (typeArrayList.get(m).getTypeId() == type.getTypeId() && x < typeArrayList.get(m).getListVarietal().size()) {
                                        typeArrayList.get(m).getListVarietal().get(x).setTypeID(type.getTypeId());
                                        typeArrayList.get(m).getListVarietal().get(x).setTypePosition(k);
                                        typeArrayList.get(m).getListVarietal().get(x).setVarietalPosition(x);
                                        varietalArrayList.addAll(typeArrayList.get(m).getListVarietal());
                                    }
                                }
                            }
                        }
                    }
                    k++;
                }
            } else {
                for (int j = 0, k = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().
                                get(i).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    for (Type type : storeFilter.getListType()) {
                        if (type.getListVarietal().size() > 0) {
                            for (int x = 0; x < type.getListVarietal().size(); x++) {
                                for (int m = 0; m < typeArrayList.size(); m++) {
                                    if (typeArrayList.get(m).getTypeId() == type.getTypeId() && x < typeArrayList.get(m).getListVarietal().size()) {
                                        typeArrayList.get(m).getListVarietal().get(x).setTypeID(type.getTypeId());
                                        typeArrayList.get(m).getListVarietal().get(x).setTypePosition(k);
                                        typeArrayList.get(m).getListVarietal().get(x).setVarietalPosition(x);
                                        varietalArrayList.addAll(typeArrayList.get(m).getListVarietal());
                                    }
                                }
                            }
                        }
                    }
                    k++;
                }
            }


            // Selected types are read from typeArrayList's flags to decide whether only their
            // varietals are shown.
            selectedtypeID = new ArrayList<>();
            varietalArrayList2 = new ArrayList<>();
            for (int i1 = 0; i1 < typeArrayList.size(); i1++) {
                if (typeArrayList.get(i1).isSelected()) {
                    selectedtypeID.add(typeArrayList.get(i1).getTypeId());
                }
            }
            Log.e("FilterDebug", "seletedCategory:" + seletedCategory);
            for (int m = 0; m < selectedtypeID.size(); m++) {
                int typeID = selectedtypeID.get(m);
                for (int n = 0; n < varietalArrayList.size(); n++) {
                    if (typeID != 0) {
                        if (typeID == varietalArrayList.get(n).getTypeID()) {
                            varietalArrayList2.add(varietalArrayList.get(n));
                        }
                    }

                }
            }
            // Both lists are reduced to one varietal per id on API 24 and above before sorting, so
            // repeated appends above do not show as repeated rows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList = varietalArrayList.stream()
                        .collect(Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))),
                                ArrayList::new));
                varietalArrayList = varietalArrayList.stream().collect(Collectors.toList());

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList2 = varietalArrayList2.stream()
                        .collect(Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))),
                                ArrayList::new));
                varietalArrayList2 = varietalArrayList2.stream().collect(Collectors.toList());

            }
            // With any type selected, only that type's varietals are listed, sorted by sort
            // number; otherwise every gathered varietal is.
            if (!selectedtypeID.isEmpty()) {
                Collections.sort(varietalArrayList2, new Comparator<Varietal>() {
                    @Override
                    public int compare(Varietal o1, Varietal o2) {
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });
                varietalCategoryAdapter = new VarietalCategoryAdapter(FiltersActivity.this,
                        FiltersActivity.this, varietalArrayList2);
                adapter = varietalCategoryAdapter;
            } else {

                Collections.sort(varietalArrayList, new Comparator<Varietal>() {
                    @Override
                    public int compare(Varietal o1, Varietal o2) {
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });
                varietalCategoryAdapter = new VarietalCategoryAdapter(FiltersActivity.this,
                        FiltersActivity.this, varietalArrayList);
                adapter = varietalCategoryAdapter;

            }


        } else if (category.equalsIgnoreCase(Country.class.getSimpleName())) {

            // Countries are not gathered again here: the list is used as init, the Region section
            // or the country callback left it, with duplicate ids dropped and the rest sorted by
            // sort number.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                countryArrayList = countryArrayList.stream()
                        .collect(Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Country::getCountryId))),
                                ArrayList::new));
                countryArrayList = countryArrayList.stream().collect(Collectors.toList());
            }
            Collections.sort(countryArrayList, new Comparator<Country>() {
                @Override
                public int compare(Country o1, Country o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });
            countryCategoryAdapter = new CountryCategoryAdapter(FiltersActivity.this, FiltersActivity.this, countryArrayList);
            adapter = countryCategoryAdapter;

        } else if (category.equalsIgnoreCase(Region.class.getSimpleName())) {


            // Countries and regions are gathered afresh from the categories, and each region is
            // tagged with its country id, its country's index and its own index.
            regionArrayList = new ArrayList<>();
            countryArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().
                                get(i).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    countryArrayList.addAll(storeFilter.getListCountries());
                    // The inner loop walks the whole countryArrayList built so far, not just this
                    // category's countries, so with several categories earlier regions are tagged
                    // and appended again; k is the country's index in countryArrayList, and the
                    // region TreeSet below keeps one region per id.
                    if (countryArrayList.size() != 0) {
                        int k = 0;
                        for (Country filterCountry : countryArrayList) {
                            if (filterCountry.getListRegions() != null && filterCountry.getListRegions().size() > 0) {
                                for (int i1 = 0; i1 < filterCountry.getListRegions().size(); i1++) {
                                    countryArrayList.get(k).getListRegions().get(i1).setCountryID(filterCountry.getCountryId());
                                    countryArrayList.get(k).getListRegions().get(i1).setCountryPosition(k);
                                    countryArrayList.get(k).getListRegions().get(i1).setRegionPosition(i1);
                                }
                                regionArrayList.addAll(countryArrayList.get(k).getListRegions());
                            }
                            k++;
                        }
                    }
                }
            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().
                                get(i).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    countryArrayList.addAll(storeFilter.getListCountries());
                    if (countryArrayList.size() != 0) {
                        int k = 0;
                        for (Country filterCountry : countryArrayList) {
                            if (filterCountry.getListRegions() != null && filterCountry.getListRegions().size() > 0) {
                                for (int i1 = 0; i1 < filterCountry.getListRegions().size(); i1++) {
                                    countryArrayList.get(k).getListRegions().get(i1).setCountryID(filterCountry.getCountryId());
                                    countryArrayList.get(k).getListRegions().get(i1).setCountryPosition(k);
                                    countryArrayList.get(k).getListRegions().get(i1).setRegionPosition(i1);
                                }
                                regionArrayList.addAll(countryArrayList.get(k).getListRegions());
                            }
                            k++;
                        }
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                regionArrayList = regionArrayList.stream()
                        .collect(Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Region::getRegionId))),
                                ArrayList::new));
                regionArrayList = regionArrayList.stream().collect(Collectors.toList());
            }

            // Regions are narrowed to those whose tagged country id belongs to a selected country;
            // a country id of 0 never matches.
            selectedcountryID = new ArrayList<>();
            regionArrayList2 = new ArrayList<>();
            for (int i1 = 0; i1 < countryArrayList.size(); i1++) {
                if (countryArrayList.get(i1).isSelected()) {
                    selectedcountryID.add(countryArrayList.get(i1).getCountryId());
                }
            }

            for (int m = 0; m < selectedcountryID.size(); m++) {
                int countryID = selectedcountryID.get(m);
                for (int n = 0; n < regionArrayList.size(); n++) {
                    if (countryID != 0) {
                        if (countryID == regionArrayList.get(n).getCountryID()) {
                            regionArrayList2.add(regionArrayList.get(n));
                        }
                    }

                }
            }

            // With any country selected, only its regions are shown; otherwise all gathered
            // regions are, both sorted by sort number.
            if (!selectedcountryID.isEmpty()) {
                Collections.sort(regionArrayList2, new Comparator<Region>() {
                    @Override
                    public int compare(Region o1, Region o2) {
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });
                regionCategoryAdapter = new RegionCategoryAdapter(FiltersActivity.this, FiltersActivity.this, regionArrayList2);
                adapter = regionCategoryAdapter;
            } else {
                Collections.sort(regionArrayList, new Comparator<Region>() {
                    @Override
                    public int compare(Region o1, Region o2) {
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });
                regionCategoryAdapter = new RegionCategoryAdapter(FiltersActivity.this, FiltersActivity.this, regionArrayList);
                adapter = regionCategoryAdapter;
            }
            // Countries are de-duplicated after the regions were tagged, so the country positions
            // stored on regions refer to the list before this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                countryArrayList = countryArrayList.stream()
                        .collect(Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Country::getCountryId))),
                                ArrayList::new));
                countryArrayList = countryArrayList.stream().collect(Collectors.toList());
            }

        } else if (category.equalsIgnoreCase(Size.class.getSimpleName())) {

            // Sizes are gathered from the categories, reduced to one per size id, and sorted by
            // sort number.
            sizeArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().
                                get(i).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }

                    if (!storeFilter.getListSize().isEmpty()) {
                        sizeArrayList.addAll(storeFilter.getListSize());

                    }
                }
            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().
                                get(i).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    if (!storeFilter.getListSize().isEmpty()) {
                        sizeArrayList.addAll(storeFilter.getListSize());

                    }
                }

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sizeArrayList = sizeArrayList.stream()
                        .collect(Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Size::getSizeId))),
                                ArrayList::new));
                sizeArrayList = sizeArrayList.stream().collect(Collectors.toList());
            }

            Collections.sort(sizeArrayList, new Comparator<Size>() {
                @Override
                public int compare(Size o1, Size o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });
            sizeCategoryAdapter = new SizeCategoryAdapter(FiltersActivity.this,
                    FiltersActivity.this, sizeArrayList);
            adapter = sizeCategoryAdapter;
        } else if (category.equalsIgnoreCase(Price.class.getSimpleName())) {

            // Price ranges are gathered the same way and reduced to one per price range id before
            // sorting.
            priceArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().
                                get(i).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }

                    if (!storeFilter.getListPrice().isEmpty()) {
                        priceArrayList.addAll(storeFilter.getListPrice());
                    }
                }
            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().
                                get(i).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    if (!storeFilter.getListPrice().isEmpty()) {
                        priceArrayList.addAll(storeFilter.getListPrice());
                    }
                }

            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                priceArrayList = priceArrayList.stream()
                        .collect(Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Price::getPriceRangeId))),
                                ArrayList::new));
                priceArrayList = priceArrayList.stream().collect(Collectors.toList());

            }
            Collections.sort(priceArrayList, new Comparator<Price>() {
                @Override
                public int compare(Price o1, Price o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });
            priceCategoryAdapter = new PriceCategoryAdapter(FiltersActivity.this,
                    FiltersActivity.this, priceArrayList);
            adapter = priceCategoryAdapter;
        } else if (category.equalsIgnoreCase("Food Pairing")) {

            // Food-pairing features are gathered from the categories' product features and reduced
            // to one per feature id.
            productFeaturesList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().
                                get(i).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }

                    if (!storeFilter.getProductFeatures().isEmpty()) {
                        productFeaturesList.addAll(storeFilter.getProductFeatures());
                    }
                }
            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().
                                get(i).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    if (!storeFilter.getProductFeatures().isEmpty()) {
                        productFeaturesList.addAll(storeFilter.getProductFeatures());
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                productFeaturesList = productFeaturesList.stream()
                        .collect(Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ProductFeature::getProductFeatureId))),
                                ArrayList::new));
                productFeaturesList = productFeaturesList.stream().collect(Collectors.toList());
            }

            // Features are ordered by priority number, while the other sections use sort number.
            Collections.sort(productFeaturesList, new Comparator<ProductFeature>() {
                @Override
                public int compare(ProductFeature o1, ProductFeature o2) {
                    return o1.getPriorityNo() - o2.getPriorityNo();
                }
            });
            productFeatureCategoryAdapter = new ProductFeatureCategoryAdapter(FiltersActivity.this,
                    FiltersActivity.this, productFeaturesList);
            adapter = productFeatureCategoryAdapter;
        }

        // A name matching no branch leaves both the list and the adapter field unchanged; each
        // install gets its own new LinearLayoutManager.
        if(adapter!=null){
            layoutManager = new LinearLayoutManager(FiltersActivity.this);
            catRecyclerView.setLayoutManager(layoutManager);
            catRecyclerView.setAdapter(adapter);
            this.adapter = adapter;
        }
    }

    /**
     * Working option lists for each section; the lists ending in 2 hold only the varietals or
     * regions of the selected types or countries.
     */
    List<Type> typeArrayList = new ArrayList<>();

    List<Varietal> varietalArrayList = new ArrayList<>();
    List<Varietal> varietalArrayList2 = new ArrayList<>();
    List<Size> sizeArrayList = new ArrayList<>();
    List<Country> countryArrayList = new ArrayList<>();
    List<Region> regionArrayList = new ArrayList<>();
    List<Region> regionArrayList2 = new ArrayList<>();

    /**
     * Takes the type adapter's list as the working list, so parseSelectedValues reads that list's
     * selected flags.
     */
    @Override
    public void onTypeFilterClickListener(List<Type> typelist) {
        this.typeArrayList = typelist;
    }

    /**
     * Takes the size adapter's list as the working size list.
     */
    @Override
    public void onSizeFilterClickListener(List<Size> sizeList) {
        this.sizeArrayList = sizeList;
    }

    /**
     * Takes the country adapter's list as the working list, which the Country section then shows
     * again without gathering anew.
     */
    @Override
    public void onCountryFilterClickListener(List<Country> countryList) {
        this.countryArrayList = countryList;
    }


    /**
     * Fills the model from the current selections, sets it as the result and finishes. When
     * isReset is false, the selections are parsed into the position lists first; when it is true,
     * the lists are used as they are, which after resetFilters means every id string is empty.
     */
    public void makeCallToFilter(int resultCode, boolean isReset) {

        if (!isReset) {
            parseSelectedValues();
        }
        // The sort list, with the flags set by onSortByCLiscListtner, is stored back into the
        // shared response.
        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().setStoreSortProducts(listSort);

        // Reports the chosen sort through the imported tracking SDK as a tap whose text holds the
        // action and the sort_by of the entry matching productSortById; any exception here is
        // ignored, so tracking cannot stop the filter from being applied.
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

        // Each id field is the single string from its position list, converted with
        // convertToString; for example, ["4,7,"] becomes "4,7".
        productSearchModel.setRegionId(convertToString(selectedRegionPosition));
        productSearchModel.setVaritalId(convertToString(selectedVarietalPosition));
        productSearchModel.setCountryId(convertToString(selectedCountryPosition));
        productSearchModel.setSizeId(convertToString(selectedSizePosition));
        productSearchModel.setPriceId(convertToString(selectedPricePosition));
        productSearchModel.setFeatureProductId(convertToString(selectedProductFeaturePostion));
        productSearchModel.setTypeId(convertToString(selectedTypePosition));
        // The selected type names lose their trailing comma, so "A,B," becomes "A,B"; without a
        // parse the name is empty.
        if (typeNameBuilder != null) {
            productSearchModel.setCatTypeName(removeLastChar(typeNameBuilder.toString()));
        } else {
            productSearchModel.setCatTypeName("");
        }

        // Search mode sends the ids of all selected categories. Otherwise only the first entry of
        // selectedCatororyList is sent, which init set to the intent category, so that list must
        // not be empty here.
        if (fromSearch) {
            productSearchModel.setCategoryId(convertToString(selectedCategoryPosition));
        } else {
            productSearchModel.setCategoryId("" + selectedCatororyList.get(0).getCategoryId());
        }
        // The page number goes back to 1, since the filters that define the result list have
        // changed.
        productSearchModel.setPageNumber(1);
        productSearchModel.setSortById(productSortById);
        productSearchModel.setReviewFilter(reviewFilterNo);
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

        // The model goes back as JSON under the same FilterModel key that onCreate read it from.
        Intent intent = new Intent();
        intent.putExtra("FilterModel", new Gson().toJson(productSearchModel));
        setResult(resultCode, intent);

        // The names of selected varietals and types are also recorded as property values through
        // Utility. varietalArrayList may already be the filtered varietalArrayList2, because
        // parseSelectedValues replaces it when types are selected.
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
        finish();
        overridePendingTransition(R.anim.stay, R.anim.filter_popup_slide_down);

    }

    /**
     * Drops the last character, which here is a trailing comma; null and empty strings are
     * returned unchanged.
     */
    public static String removeLastChar(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        return s.substring(0, s.length() - 1);
    }

    /**
     * Turns the selected flags of each working list into one comma-terminated id string per
     * position list, counting selections into filterCount. Each selected category, type, varietal,
     * size, price, feature, country or region adds one, and a review filter adds one more; for
     * example, two types, one size and a 3-star filter with no category selected give 4.
     */
    public void parseSelectedValues() {

        int j;
        StringBuilder sbNewCategoryID = new StringBuilder();
        filterCount = 0;
        for (j = 0; j < selectedCatororyList.size(); j++) {
            if (selectedCatororyList.get(j).isSelected()) {
                filterCount = filterCount + 1;
                sbNewCategoryID.append(selectedCatororyList.get(j).getCategoryId() + ",");
            }
        }
        // An empty builder still adds an empty string, which convertToString turns into an empty
        // id field.
        selectedCategoryPosition.add(sbNewCategoryID.toString());

        StringBuilder sbNewTypeIDs = new StringBuilder();
        for (j = 0; j < typeArrayList.size(); j++) {
            if (typeArrayList.get(j).isSelected()) {
                filterCount = filterCount + 1;

                sbNewTypeIDs.append(typeArrayList.get(j).getTypeId() + ",");

            }
        }
        selectedTypePosition.add(sbNewTypeIDs.toString());

        typeNameBuilder = new StringBuilder();
        for (j = 0; j < typeArrayList.size(); j++) {
            if (typeArrayList.get(j).isSelected()) {

                typeNameBuilder.append(typeArrayList.get(j).getTypeName() + ",");

            }

        }

        StringBuilder sbNewCuvee = new StringBuilder();
        // With any type selected, varietalArrayList itself is replaced by the filtered list, so
        // both the count here and the property recording in makeCallToFilter use only those
        // varietals.
        if (!selectedtypeID.isEmpty()) {
            varietalArrayList = varietalArrayList2;
        }
        for (j = 0; j < varietalArrayList.size(); j++) {
            if (varietalArrayList.get(j).isSelected()) {
                filterCount = filterCount + 1;
                sbNewCuvee.append(varietalArrayList.get(j).getVarietalId() + ",");
            }
        }
        selectedVarietalPosition.add(sbNewCuvee.toString());


        StringBuilder sbNewSize = new StringBuilder();
        for (j = 0; j < sizeArrayList.size(); j++) {
            if (sizeArrayList.get(j).isSelected()) {
                filterCount = filterCount + 1;
                sbNewSize.append(sizeArrayList.get(j).getSizeId() + ",");
            }
        }
        selectedSizePosition.add(sbNewSize.toString());

        StringBuilder sbNewPriceRange = new StringBuilder();

        for (j = 0; j < priceArrayList.size(); j++) {

            if (priceArrayList.get(j).isSelected()) {
                filterCount = filterCount + 1;
                sbNewPriceRange.append(priceArrayList.get(j).getPriceRangeId() + ",");
            }
        }

        StringBuilder sbNewProductFeature = new StringBuilder();
        for (j = 0; j < productFeaturesList.size(); j++) {

            if (productFeaturesList.get(j).isSelected()) {
                filterCount = filterCount + 1;
                sbNewProductFeature.append(productFeaturesList.get(j).getProductFeatureId() + ",");
            }
        }
        selectedPricePosition.add(sbNewPriceRange.toString());
        selectedProductFeaturePostion.add(sbNewProductFeature.toString());


        StringBuilder sbNewCountry = new StringBuilder();


        for (j = 0; j < countryArrayList.size(); j++) {
            if (countryArrayList.get(j).isSelected()) {
                filterCount = filterCount + 1;
                sbNewCountry.append(countryArrayList.get(j).getCountryId() + ",");
            }
        }
        selectedCountryPosition.add(sbNewCountry.toString());

        StringBuilder sbNewCountryRegion = new StringBuilder();

        for (j = 0; j < regionArrayList.size(); j++) {
            if (regionArrayList.get(j).isSelected()) {
                filterCount = filterCount + 1;
                sbNewCountryRegion.append(regionArrayList.get(j).getRegionId() + ",");
            }
        }
        selectedRegionPosition.add(sbNewCountryRegion.toString());

        // The review filter counts as one more selection.
        if (reviewFilterNo != 0) {
            filterCount++;
        }
    }

    /**
     * Flattens a list of id strings into one: toString gives "[4,7,]", the regex removes brackets,
     * parentheses and braces to leave "4,7,", and cutting the last character gives "4,7". An empty
     * list gives "[]" and then an empty string, which is returned as it is.
     */
    public String convertToString(List<String> list) {

        String myList = list.toString();
        String result = myList.replaceAll("[\\[\\](){}]", "");
        if (!TextUtils.isEmpty(result)) {
            result = removeLastChar(result);
        }
        return result;
    }

    /**
     * Region clicks need no handling here; parseSelectedValues reads the selected flags straight
     * from regionArrayList.
     */
    @Override
    public void onRegionFilterClickListener(Region region) {

    }

    /**
     * Varietal clicks likewise need no handling; their flags are read from varietalArrayList, or
     * from varietalArrayList2 when types are selected.
     */
    @Override
    public void onVarietalFilterClickListener(Varietal varietal) {

    }

    /**
     * Takes the price adapter's list as the working price list read by parseSelectedValues.
     */
    @Override
    public void onPriceFilterClickListener(List<Price> priceList) {
        this.priceArrayList = priceList;
    }

    /**
     * Records the sort id in both the field and the model, marks only the matching entry in
     * listSort as selected and redraws the sort list; listSort must not be null here. The choice
     * takes effect when the filter is applied.
     */
    @Override
    public void onSortByCLiscListtner(int sortId) {
        this.productSortById = sortId;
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
     * Stores the rating, updates the check marks and applies the filter at once, so tapping a
     * rating closes the screen with RESULT_OK. Unlike the apply button, this path does not call
     * resetFilters first.
     */
    private void onReviewFilterSelected(int reviewNo) {
        reviewFilterNo = reviewNo;
        initReviews(reviewNo);
        makeCallToFilter(RESULT_OK, false);
    }


    /**
     * Copies the category choices into selectedCatororyList and the shared response. An empty row
     * list is refilled with every category, each also added to selectedCatororyList without being
     * flagged, so the option sections still have categories to draw from.
     */
    @Override
    public void onCateoforyFilterClickListner(List<FilterCateogoryModel> filterCateogoryModels) {

        this.filterCateogoryModelList = filterCateogoryModels;
        selectedCatororyList = new ArrayList<>();
        // Clearing every response flag first means a category deselected in the rows also ends up
        // unselected in the response.
        for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
            APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).setSelected(false);
        }
        for (int j = 0; j < filterCateogoryModelList.size(); j++) {
            if (filterCateogoryModelList.get(j).isSelected) {
                selectedCatororyList.add(filterCateogoryModelList.get(j));
                // Matching is by category id, so every response filter with that id is flagged.
                for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {


                    if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().
                            get(k).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {

                        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().
                                get(k).setSelected(true);
                    }
                }
            }
        }
        if (filterCateogoryModelList.size() == 0) {
            for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {
                FilterCateogoryModel filterCateogoryModel = new FilterCateogoryModel();
                filterCateogoryModel.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryName());
                filterCateogoryModel.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId());
                filterCateogoryModelList.add(filterCateogoryModel);
                selectedCatororyList.add(filterCateogoryModelList.get(j));
            }
        }
    }

    /**
     * Takes the feature adapter's list as the working food-pairing list read by
     * parseSelectedValues.
     */
    @Override
    public void onProductFeatureFilterClickListener(List<ProductFeature> productFeatureList) {
        this.productFeaturesList = productFeatureList;
    }

}
