/*
 * Shows a sort-and-filter screen and hands the user's choices back to the calling screen as a
 * JSON-serialized ProductSearchModel in the result intent. onCreate reads that model and the
 * launch flags from the intent and fills the sort list from the home response held by
 * APICallSingleton. onStart then calls init, which gathers types, varietals, sizes, prices,
 * features and countries from the store filters of the chosen categories and builds the column of
 * filter titles. Tapping a title calls setSubCategoryAdapter, which rebuilds that one list,
 * removes duplicate ids, sorts it and shows it; adapters hand edited lists back through the
 * listener callbacks, which replace the matching fields. Apply, clear and any review row all end
 * in makeCallToFilter, which turns selected items into comma-separated id strings
 * (parseSelectedValues, convertToString), writes them into the model, sets the result and
 * finishes.
 */
package com.galnevel.frontier.Filters;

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

import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Filters.FilterAdapters.CountryCategoryAdapter;
import com.galnevel.frontier.Filters.FilterAdapters.FilterCategoryModelAdapter;
import com.galnevel.frontier.Filters.FilterAdapters.PriceCategoryAdapter;
import com.galnevel.frontier.Filters.FilterAdapters.ProductFeatureCategoryAdapter;
import com.galnevel.frontier.Filters.FilterAdapters.RegionCategoryAdapter;
import com.galnevel.frontier.Filters.FilterAdapters.SizeCategoryAdapter;
import com.galnevel.frontier.Filters.FilterAdapters.SortByAdapter;
import com.galnevel.frontier.Filters.FilterAdapters.TypeCategoryAdapter;
import com.galnevel.frontier.Filters.FilterAdapters.VarietalCategoryAdapter;
import com.galnevel.frontier.Models.ProductSearchModel;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.Country;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.Price;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.Region;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.Size;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.Type;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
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

import static java.util.stream.Collectors.collectingAndThen;
import static java.util.stream.Collectors.toCollection;

/**
 * Implements one listener interface per list adapter, so every adapter reports back to this
 * activity, which keeps the lists and the selection state that parseSelectedValues later reads. It
 * also acts as the click listener for the header buttons and the four rating rows.
 */
public class FiltersActivity extends Activity implements CategoryAdapter.ListAdapterListener, TypeCategoryAdapter.ListAdapterListener, SizeCategoryAdapter.ListAdapterListener,
        PriceCategoryAdapter.ListAdapterListener, VarietalCategoryAdapter.ListAdapterListener, RegionCategoryAdapter.ListAdapterListener, CountryCategoryAdapter.ListAdapterListener, View.OnClickListener,
        SortByAdapter.ListAdapterListener, FilterCategoryModelAdapter.ListAdapterListener, ProductFeatureCategoryAdapter.ListAdapterListener {

    /**
     * Request code that callers can use when they start this screen for a result. Nothing inside
     * this class reads it.
     */
    public static int FILTER_ACTIVITY_REQUEST_CODE = 120;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView catRecyclerView;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.club_layout)
    LinearLayout clubLayout;
    @BindView(R.id.tv_filter_by)
    TextView tvFilterBy;
    @BindView(R.id.tv_sort_by)
    TextView tv_sort_by;
    @BindView(R.id.edt_min_price)
    EditText edtMinPrice;
    @BindView(R.id.edt_max_price)
    EditText edtMaxPrice;
    /**
     * Adapter for the left column (typeRecyclerView) that lists the entries of subCatTitles. A tap
     * on a row comes back as onClickAtCategoryButton with that row's index.
     */
    CategoryAdapter categoryAdapter;
    @BindView(R.id.img_close_filter)
    ImageView imgCloseFilter;
    @BindView(R.id.img_apply_filter)
    ImageView imgApplyFilter;
    @BindView(R.id.stock_layout)
    LinearLayout stockLayout;
    @BindView(R.id.sortRecyclerView)
    RecyclerView sortRecyclerView;
    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;
    @BindView(R.id.filter_layout)
    RelativeLayout filterLayout;
    /**
     * Titles shown in the left column, in display order. onClickAtCategoryButton turns a tapped
     * index back into a title with get(position), so this list and the adapter built from it must
     * stay in step.
     */
    List<String> subCatTitles = new ArrayList<>();
    @BindView(R.id.filter_recycler_layout)
    LinearLayout filter_recycler_layout;
    @BindView(R.id.view_sortBy)
    View view_sortBy;
    @BindView(R.id.view_filterBy)
    View view_filterBy;
    @BindView(R.id.fliter_belongings_ll)
    LinearLayout fliter_belongings_ll;
    @BindView(R.id.rate_filter_ll)
    LinearLayout rate_filter_ll;
    @BindView(R.id.review1_select)
    ImageView review1_select;
    @BindView(R.id.review2_select)
    ImageView review2_select;
    @BindView(R.id.review3_select)
    ImageView review3_select;
    @BindView(R.id.review4_select)
    ImageView review4_select;
    @BindView(R.id.btn_clear_filter)
    Button btnClearFilter;
    LinearLayoutManager layoutManager;
    @BindView(R.id.filter_btn_layout)
    LinearLayout filterBtnLayout;
    Context activityContext;
    @BindView(R.id.rating_ll1)
    LinearLayout rating_ll1;
    @BindView(R.id.rating_ll2)
    LinearLayout rating_ll2;
    @BindView(R.id.rating_ll3)
    LinearLayout rating_ll3;
    @BindView(R.id.rating_ll4)
    LinearLayout rating_ll4;
    @BindView(R.id.toogle_layout)
    LinearLayout toogle_layout;
    PriceCategoryAdapter priceCategoryAdapter;
    SizeCategoryAdapter sizeCategoryAdapter;
    TypeCategoryAdapter typeCategoryAdapter;
    VarietalCategoryAdapter varietalCategoryAdapter;
    RegionCategoryAdapter regionCategoryAdapter;
    CountryCategoryAdapter countryCategoryAdapter;
    ProductFeatureCategoryAdapter productFeatureCategoryAdapter;
    FilterCategoryModelAdapter filterCategoryModelAdapter;
    /**
     * Number of selected filter values, worked out only in parseSelectedValues. On the clear path
     * that method is skipped, so the value sent back is whatever an earlier parse in this instance
     * left, or 0 if there was none.
     */
    int filterCount;
    SortByAdapter sortByAdapter;
    /**
     * Sort options taken from the home response and ordered by priority. onSortByCLiscListtner
     * changes their selected flags, and makeCallToFilter writes the list back into the singleton
     * response. It stays null when the response has no sort options.
     */
    RealmList<StoreSortProducts> listSort;
    @BindView(R.id.sw_in_stock)
    SwitchButton swInStock;
    @BindView(R.id.sw_club_price)
    SwitchButton swInClub;
    /**
     * Ids of the types whose isSelected flag is true. When this list is non-empty, the varietal
     * page shows and reads only varietalArrayList2, the varietals that belong to those types.
     */
    List<Integer> selectedtypeID = new ArrayList<>();
    List<Integer> selectedcountryID = new ArrayList<>();
    /**
     * Despite the name, each selected*Position list ends up holding a single comma-joined id
     * string per apply, for example ["12,15,"]. resetFilters empties these lists before each parse
     * so that convertToString sees only one entry.
     */
    List<String> selectedPricePosition = new ArrayList<>();
    List<String> selectedProductFeaturePostion = new ArrayList<>();
    List<Price> priceArrayList = new ArrayList<>();
    List<ProductFeature> productFeaturesList = new ArrayList<>();
    /**
     * Sort id sent back to the caller. A stored value of 0 is treated as "no choice" and replaced
     * by 1 both here and in init.
     */
    private int productSortById = 1;
    /**
     * Minimum-rating choice: 1 to 4 picks one of the rating rows, and 0 means no review filter. A
     * non-zero value adds one to filterCount.
     */
    private int reviewFilterNo = 0;
    /**
     * Categories whose store filters feed every sub-list. On the search path it starts as all
     * categories (the same objects as filterCateogoryModelList). Otherwise init fills it with the
     * single category at the SelectedCategory index. onCateoforyFilterClickListner rebuilds it
     * from the entries that are ticked.
     */
    private List<FilterCateogoryModel> selectedCatororyList;
    /**
     * Every category shown on the "Category" page. Only the search path fills it, in onCreate. The
     * sub-list builders fall back to it when selectedCatororyList is empty.
     */
    List<FilterCateogoryModel> filterCateogoryModelList = new ArrayList<>();
    /**
     * True when the screen was opened with the "from_search" extra. This adds the "Category" page
     * and sends back the ticked category ids instead of one fixed category.
     */
    boolean fromSearch = false;
    /**
     * Index into the home response's store filter list, not a category id. Non-search init uses it
     * to pick the category, and Clear uses it to pick the id passed to Utility.clearFilters.
     */
    int seletedCategory = 0;
    /**
     * The adapter currently attached to catRecyclerView, stored by setSubCategoryAdapter.
     */
    RecyclerView.Adapter adapter = null;
    List<Type> typeArrayList = new ArrayList<>();
    List<String> selectedTypePosition = new ArrayList<>();
    List<Varietal> varietalArrayList = new ArrayList<>();
    /**
     * Varietals whose typeID matches a selected type. When selectedtypeID is not empty, it
     * replaces varietalArrayList on screen and in parseSelectedValues.
     */
    List<Varietal> varietalArrayList2 = new ArrayList<>();
    List<String> selectedVarietalPosition = new ArrayList<>();
    List<Size> sizeArrayList = new ArrayList<>();
    List<String> selectedSizePosition = new ArrayList<>();
    List<Country> countryArrayList = new ArrayList<>();
    List<String> selectedCountryPosition = new ArrayList<>();
    List<Region> regionArrayList = new ArrayList<>();
    List<Region> regionArrayList2 = new ArrayList<>();
    List<String> selectedRegionPosition = new ArrayList<>();
    List<String> selectedCategoryPosition = new ArrayList<>();
    /**
     * Filter state from the caller, read from the "FilterModel" extra. The switch listeners and
     * makeCallToFilter change it, and it is then serialized back under the same key.
     */
    ProductSearchModel productSearchModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        activityContext = this;


        // Only API 26 exactly gets an unspecified orientation. Every other level is locked to
        // portrait.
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
        // A missing "from_search" extra counts as false, so the screen then works on one category.
        fromSearch = getIntent().getBooleanExtra("from_search", false);
        Gson gson = new Gson();
        // The caller must pass the "FilterModel" JSON extra. The lines below read from the parsed
        // model without checking for null.
        productSearchModel = gson.fromJson(getIntent().getStringExtra("FilterModel"), ProductSearchModel.class);
        reviewFilterNo = productSearchModel.getReviewFilter();
        // A sort id of 0 in the incoming model leaves the default of 1 in place.
        if (productSearchModel.getSortById() != 0) {
            productSortById = productSearchModel.getSortById();
        }
        if (fromSearch) {

            // On the search path, builds one FilterCateogoryModel per store filter, copying its
            // name, id and selected flag. The same instance goes into both lists, so a flag
            // changed through one list shows in the other until onCateoforyFilterClickListner
            // rebuilds selectedCatororyList.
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
        // The sort page is filled only when the response has sort options. Otherwise listSort and
        // sortByAdapter stay null.
        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts() != null) {
            listSort = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts();
            // Orders the options by ascending priority number, so priorities 3, 1, 2 are listed as
            // 1, 2, 3. The list is sorted in place, so the singleton's list is reordered as well.
            Collections.sort(listSort, new Comparator<StoreSortProducts>() {
                @Override
                public int compare(StoreSortProducts studentNameCurrent, StoreSortProducts studentNameNext) {
                    return studentNameCurrent.getPriorityNo() - studentNameNext.getPriorityNo();
                }
            });
            // The adapter receives the current sort id so it can mark the matching option.
            sortByAdapter = new SortByAdapter(this, this, listSort, productSortById);
            LinearLayoutManager layoutManager = new LinearLayoutManager(FiltersActivity.this);
            sortRecyclerView.setLayoutManager(layoutManager);
            sortRecyclerView.setAdapter(sortByAdapter);
        }
    }

    /**
     * init runs on every start, not only the first. Coming back to this screen therefore rebuilds
     * all lists from the singleton and replaces any list an adapter had handed back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        init();
    }

    /**
     * Rebuilds the category set, the filter lists and the title column, then moves the switches
     * and rating ticks to match the model. Any exception inside the outer try is only logged, and
     * the screen is left as far as it got. initReviews still runs after the try.
     */
    public void init() {

        try {
            // A missing "SelectedCategory" extra means index 0 of the store filter list.
            seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
            // Outside search there is exactly one category, built from the store filter at that
            // index. Later lookups match on its category id.
            if (!fromSearch) {
                selectedCatororyList = new ArrayList<>();

                FilterCateogoryModel filterCateogoryModel = new FilterCateogoryModel();
                filterCateogoryModel.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryName());
                filterCateogoryModel.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId());
                selectedCatororyList.add(filterCateogoryModel);
            }
            varietalArrayList = new ArrayList<>();
            regionArrayList = new ArrayList<>();
            // Read again from the model on each start, so a sort option tapped but not applied is
            // dropped if the screen restarts.
            productSortById = productSearchModel.getSortById();
            if (productSortById == 0) {
                productSortById = 1;
            }

            // Tints both switches with the theme color. If the color string cannot be parsed, the
            // exception is swallowed and the switches keep their default tint.
            try {
                swInStock.setTintColor(Color.parseColor(AppConstants.themeColor));
                swInClub.setTintColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception e) {

            }
            // Both rows start hidden. The loop below shows the stock row if any chosen category's
            // store filter enables it, and the club row in the same way (later overridden by the
            // response-wide club flag).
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
            // subCatTitles is rebuilt on every start, and the search path begins with a
            // "Category" title. The contains checks below keep the type titles from being doubled.
            subCatTitles = new ArrayList<>();
            if (fromSearch) {
                subCatTitles.add("Category");
            }
            // Running index into typeArrayList across all categories. Each category's types are
            // appended before they are walked, so typeArrayList.get(type) is always the same Type
            // as typeFilter. With 2 types in the first category and 3 in the second, type runs 0,
            // 1 and then 2, 3, 4.
            int type = 0;
            //Add filterable elements
            for (int j = 0; j < selectedCatororyList.size(); j++) {
                // Finds the store filter whose category id matches this category. If several
                // match, the last one wins.
                StoreFilter storeFilter = null;

                for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                    if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                        storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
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
                // Tags every varietal with its type's id, the type's index in typeArrayList
                // (typePosition) and its own index inside that type (varietalPosition), then
                // collects it in varietalArrayList.
                for (Type typeFilter : storeFilter.getListType()
                ) {
                    if (typeFilter.getListVarietal().size() > 0) {
                        for (int b = 0; b < typeFilter.getListVarietal().size(); b++) {
                            typeArrayList.get(type).getListVarietal().get(b).setTypeID(typeFilter.getTypeId());
                            typeArrayList.get(type).getListVarietal().get(b).setTypePosition(type);
                            typeArrayList.get(type).getListVarietal().get(b).setVarietalPosition(b);
                        }
                        varietalArrayList.addAll(typeArrayList.get(type).getListVarietal());
                    }
                    type++;

                }
                // On API 24 and up, removes varietals with repeated ids. The TreeSet keeps the
                // first one added and orders by varietalId, and the second stream only copies into
                // a new list. Older devices keep the duplicates.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    varietalArrayList = varietalArrayList.stream()
                            .collect(collectingAndThen(toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))), ArrayList::new));
                    varietalArrayList = varietalArrayList.stream().collect(Collectors.toList());
                }
                // Recomputed on every category pass from the types gathered so far. Only the
                // values after the last category are used.
                selectedtypeID = new ArrayList<>();
                varietalArrayList2 = new ArrayList<>();
                for (int typeList = 0; typeList < typeArrayList.size(); typeList++) {

                    if (typeArrayList.get(typeList).isSelected()) {
                        selectedtypeID.add(typeArrayList.get(typeList).getTypeId());
                    }
                }
                // Collects the varietals of the selected types, skipping type id 0. For example,
                // with types 5 and 7 selected, varietals tagged 5, 5, 7, 9 give a list of the
                // first three.
                for (int i = 0; i < selectedtypeID.size(); i++) {
                    int typeId = selectedtypeID.get(i);

                    for (int j1 = 0; j1 < varietalArrayList.size(); j1++) {
                        if (typeId != 0 && typeId == varietalArrayList.get(j1).getTypeID())
                            varietalArrayList2.add(varietalArrayList.get(j1));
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
                // Titles are the simple class names "Type", "Varietal", "Country", "Region" and
                // "Size". "Varietal" is added only if at least one type has varietals, and
                // "Region" only if a country has regions. The order follows first appearance
                // across categories, so a first category with only countries puts "Country" before
                // "Type".
                if (storeFilter.getListType() != null && storeFilter.getListType().size() > 0) {
                    if (!subCatTitles.contains(Type.class.getSimpleName()))
                        subCatTitles.add(Type.class.getSimpleName());

                    for (Type ty : storeFilter.getListType()) {
                        if (ty.getListVarietal() != null && ty.getListVarietal().size() > 0) {
                            if (!subCatTitles.contains(Varietal.class.getSimpleName()))
                                subCatTitles.add(Varietal.class.getSimpleName());
                            break;
                        }
                    }
                }
                if (storeFilter.getListCountries() != null && storeFilter.getListCountries().size() > 0) {
                    if (!subCatTitles.contains(Country.class.getSimpleName()))
                        subCatTitles.add(Country.class.getSimpleName());

                    for (Country c : storeFilter.getListCountries()) {
                        if (c.getListRegions() != null && c.getListRegions().size() > 0) {
                            if (!subCatTitles.contains(Region.class.getSimpleName()))
                                subCatTitles.add(Region.class.getSimpleName());
                            break;
                        }
                    }
                }
                if (storeFilter.getListSize() != null && storeFilter.getListSize().size() > 0) {
                    if (!subCatTitles.contains(Size.class.getSimpleName()))
                        subCatTitles.add(Size.class.getSimpleName());
                }
            }
            // Removes duplicates once more after all categories are merged, because the
            // per-category pass cannot see varietals added by later categories.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList = varietalArrayList.stream()
                        .collect(collectingAndThen(toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))), ArrayList::new));
                varietalArrayList = varietalArrayList.stream().collect(Collectors.toList());
            }
            if (seletedCategory == 3) {
                catRecyclerView.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
            }
            // "Price" and "Food Pairing" are added without a contains check, because the title
            // list was reset above.
            if (priceArrayList != null && priceArrayList.size() > 0) {
                subCatTitles.add("Price");
            }
            if (productFeaturesList != null && productFeaturesList.size() > 0) {
                subCatTitles.add("Food Pairing");
            }
            // "Reviews" is always the last title.
            subCatTitles.add("Reviews");
            // The title adapter is rebuilt every time init runs, using the fresh subCatTitles
            // list.
            categoryAdapter = new CategoryAdapter(this, subCatTitles, this);
            layoutManager = new LinearLayoutManager(FiltersActivity.this);
            typeRecyclerView.setLayoutManager(layoutManager);
            typeRecyclerView.setAdapter(categoryAdapter);
            // The first page shown is the category list on the search path, and the type list
            // otherwise. "type" matches "Type" because setSubCategoryAdapter compares without
            // regard to case.
            if (fromSearch) {
                setSubCategoryAdapter("Category");
            } else {
                setSubCategoryAdapter("type");
            }


            Utility.setAppFontWithType(filterLayout, AppConstants.AppFont_Semi_Bold);
            // The response-wide club flag has the final say on the club row, whatever the
            // per-category flags set above.
            if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getIsClubPriceAvailable()) {
                clubLayout.setVisibility(View.VISIBLE);
            } else {
                clubLayout.setVisibility(View.INVISIBLE);
            }

            // Switches are set from the model before this init adds its listeners. The listeners
            // copy every later toggle into the model.
            swInStock.setChecked(productSearchModel.getIsStock());
            swInClub.setChecked(productSearchModel.getIsClub());

            // The stock listener is attached only when club pricing is available. makeCallToFilter
            // reads both switches directly anyway, so the stock value sent back follows the switch
            // in every case.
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
            Log.e("jdoe", "exception:" + ex.toString());
        }
        // Runs after the try, so the rating ticks match the model even when building the lists
        // failed.
        initReviews(productSearchModel.getReviewFilter());
    }

    /**
     * Shows the tick for exactly one rating row when reviewFilter is 1 to 4. Any other value,
     * including 0, hides all four ticks.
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

    //Filter selected
    @Override
    public void onClickAtCategoryButton(int position) {

        // Each title tap hides the price panel and shows the list first. The "Reviews" branch then
        // hides the list and shows the rating rows, and every branch that calls
        // setSubCategoryAdapter hides the rating rows again.
        priceLayout.setVisibility(View.GONE);
        catRecyclerView.setVisibility(View.VISIBLE);
        // The position comes from the title adapter and indexes subCatTitles directly. Titles are
        // compared without regard to case.
        String val = subCatTitles.get(position);
        if (val.equalsIgnoreCase(Type.class.getSimpleName())) {
            setSubCategoryAdapter(Type.class.getSimpleName());
        } else if (val.equalsIgnoreCase(Varietal.class.getSimpleName())) {
            setSubCategoryAdapter(Varietal.class.getSimpleName());
        } else if (val.equalsIgnoreCase(Country.class.getSimpleName())) {
            setSubCategoryAdapter(Country.class.getSimpleName());

        } else if (val.equalsIgnoreCase(Region.class.getSimpleName())) {
            setSubCategoryAdapter(Region.class.getSimpleName());

        } else if (val.equalsIgnoreCase(Size.class.getSimpleName())) {
            setSubCategoryAdapter(Size.class.getSimpleName());

        } else if (val.equalsIgnoreCase("Price")) {
            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.VISIBLE);
            setSubCategoryAdapter(Price.class.getSimpleName());

        } else if (val.equalsIgnoreCase("Reviews")) {
            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.GONE);
            rate_filter_ll.setVisibility(View.VISIBLE);

        } else if (val.equalsIgnoreCase("Category")) {
            setSubCategoryAdapter("Category");
        } else if (val.equalsIgnoreCase("Food Pairing")) {
            setSubCategoryAdapter("Food Pairing");

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clear resets the stored filters for the category at seletedCategory, forgets every
            // selection list, sets the review filter to none, stock on and club off, then applies
            // at once. With isReset true, parseSelectedValues is skipped, so every id string sent
            // back is empty.
            case R.id.btn_clear_filter:
                Utility.clearFilters(activityContext,
                        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId());

                resetFilters();
                reviewFilterNo = 0;
                productSearchModel.setIsStock(true);
                productSearchModel.setIsClub(false);
                // Turning the switches fires their listeners, when attached, which write the same
                // values into the model again.
                swInClub.setChecked(false);
                swInStock.setChecked(true);

                makeCallToFilter(Activity.RESULT_OK, true);

                break;

            // The selection lists are emptied before parsing so that each holds only this apply's
            // string.
            case R.id.img_apply_filter:
                resetFilters();
                makeCallToFilter(Activity.RESULT_OK, false);
                break;

            // Closes without setResult, so the caller gets the platform's default cancelled result
            // and the model is not returned.
            case R.id.img_close_filter:

                finish();
                overridePendingTransition(R.anim.stay, R.anim.filter_popup_slide_down);
                break;

            // Switches the header to the sort page: underlines "sort by", shows the sort list and
            // hides the filter panel. The "filter by" case below does the opposite.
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
            // A rating row applies the filters immediately and closes the screen. It does not wait
            // for the apply button.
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


        }

    }

    /**
     * Replaces each selection list with an empty one. parseSelectedValues appends one string per
     * call, so without this a second apply would leave ["5,", "7,"], which convertToString would
     * join as "5,, 7".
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
     * Builds the list for one filter title and attaches it to catRecyclerView. Most branches
     * gather items from the singleton's store filters for selectedCatororyList, or from all of
     * filterCateogoryModelList when no category is selected. Each then removes duplicate ids (API
     * 24 and up) and sorts before building the adapter. The Category and Country branches instead
     * reuse the list already held.
     */
    public void setSubCategoryAdapter(String subCategory) {
        catRecyclerView.setVisibility(View.VISIBLE);
        rate_filter_ll.setVisibility(View.GONE);
        RecyclerView.Adapter adapter = null;
        // The category page lists filterCateogoryModelList sorted in place by ascending category
        // id. This branch is a separate if, so the else-if chain below it still runs but matches
        // nothing.
        if (subCategory.equalsIgnoreCase("Category")) {
            Collections.sort(filterCateogoryModelList, new Comparator<FilterCateogoryModel>() {
                @Override
                public int compare(FilterCateogoryModel studentNameCurrent, FilterCateogoryModel studentNameNext) {
                    return studentNameCurrent.getCategoryId() - studentNameNext.getCategoryId();
                }
            });
            FilterCategoryModelAdapter filterCategoryModelAdapter1 = new FilterCategoryModelAdapter(this, this, filterCateogoryModelList);
            adapter = filterCategoryModelAdapter1;
            filterCategoryModelAdapter = filterCategoryModelAdapter1;
        }

        // The type list is rebuilt from the store filters each time, which drops a list an adapter
        // handed back earlier. The selected flags on the items carry the selection from one build
        // to the next.
        if (subCategory.equalsIgnoreCase(Type.class.getSimpleName())) {
            typeArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }

                    if (!storeFilter.getListType().isEmpty()) {
                        typeArrayList.addAll(storeFilter.getListType());
                    }
                }
            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }

                    if (!storeFilter.getListType().isEmpty()) {
                        typeArrayList.addAll(storeFilter.getListType());
                    }
                }
            }
            // Removes duplicates by typeId (keeping the first) before sorting, because the same
            // type can come from more than one category. The TreeSet order is then replaced by the
            // sort on sortNumber below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                typeArrayList = typeArrayList.stream()
                        .collect(collectingAndThen(toCollection(() -> new TreeSet<>(Comparator.comparing(Type::getTypeId))), ArrayList::new));
                typeArrayList = typeArrayList.stream().collect(Collectors.toList());
            }
            // Ascending sortNumber, so sort numbers 20, 5, 10 are listed as 5, 10, 20.
            Collections.sort(typeArrayList, new Comparator<Type>() {
                @Override
                public int compare(Type studentNameCurrent, Type studentNameNext) {
                    return studentNameCurrent.getSortNumber() - studentNameNext.getSortNumber();
                }
            });
            TypeCategoryAdapter filterCategoryModelAdapter = new TypeCategoryAdapter(this, this, typeArrayList);
            adapter = filterCategoryModelAdapter;
            typeCategoryAdapter = filterCategoryModelAdapter;
        } else if (subCategory.equalsIgnoreCase(Varietal.class.getSimpleName())) {
            varietalArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                // Here type advances once per category, not once per type. typePosition therefore
                // holds the category's index in the source list.
                int type = 0;
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    for (Type typeFilter : storeFilter.getListType()
                    ) {
                        if (typeFilter.getListVarietal().size() > 0) {
                            for (int b = 0; b < typeFilter.getListVarietal().size(); b++) {
                                for (int ty = 0; ty < typeArrayList.size(); ty++) {
                                    if (typeArrayList.get(ty).getTypeId() == typeFilter.getTypeId()) {
                                        typeArrayList.get(ty).getListVarietal().get(b).setTypeID(typeFilter.getTypeId());
                                        typeArrayList.get(ty).getListVarietal().get(b).setTypePosition(type);
                                        typeArrayList.get(ty).getListVarietal().get(b).setVarietalPosition(b);
                                        // The whole varietal list of the matched type is appended
                                        // inside the per-varietal loop, so the same varietal can
                                        // be added more than once. The id-based dedupe below
                                        // removes the repeats on API 24 and up.
                                        varietalArrayList.addAll(typeArrayList.get(ty).getListVarietal());
                                    }
                                }
                            }
                        }
                    }
                    type++;
                }

            } else {
                int type = 0;
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    for (Type typeFilter : storeFilter.getListType()
                    ) {
                        if (typeFilter.getListVarietal().size() > 0) {
                            for (int b = 0; b < typeFilter.getListVarietal().size(); b++) {
                                for (int ty = 0; ty < typeArrayList.size(); ty++) {
                                    if (typeArrayList.get(ty).getTypeId() == typeFilter.getTypeId()) {
                                        typeArrayList.get(ty).getListVarietal().get(b).setTypeID(typeFilter.getTypeId());
                                        typeArrayList.get(ty).getListVarietal().get(b).setTypePosition(type);
                                        typeArrayList.get(ty).getListVarietal().get(b).setVarietalPosition(b);
                                        varietalArrayList.addAll(typeArrayList.get(ty).getListVarietal());
                                    }
                                }
                            }
                        }
                    }
                    type++;
                }


            }

            // Narrows the varietals to the selected types, just as init does. When no type is
            // selected, the full list is shown instead.
            selectedtypeID = new ArrayList<>();
            varietalArrayList2 = new ArrayList<>();
            for (int typeList = 0; typeList < typeArrayList.size(); typeList++) {

                if (typeArrayList.get(typeList).isSelected()) {
                    selectedtypeID.add(typeArrayList.get(typeList).getTypeId());
                }

            }
            Log.e("jdoe", "seletedCategory:" + seletedCategory);
            for (int i = 0; i < selectedtypeID.size(); i++) {
                int typeId = selectedtypeID.get(i);

                for (int j1 = 0; j1 < varietalArrayList.size(); j1++) {
                    if (typeId != 0 && typeId == varietalArrayList.get(j1).getTypeID())
                        varietalArrayList2.add(varietalArrayList.get(j1));
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList =
                        varietalArrayList.stream()
                                .collect(
                                        collectingAndThen(
                                                toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))),
                                                ArrayList::new
                                        )
                                );
                varietalArrayList = varietalArrayList.stream().collect(Collectors.toList());
            }

            // Removes duplicate ids from the narrowed list too, because it was filled before the
            // full list was deduplicated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList2 =
                        varietalArrayList2.stream()
                                .collect(
                                        collectingAndThen(
                                                toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))),
                                                ArrayList::new
                                        )
                                );
                varietalArrayList2 = varietalArrayList2.stream().collect(Collectors.toList());
            }

            // Both lists are ordered by ascending sortNumber. The adapter gets the narrowed list
            // when any type is selected, and the full list when none is.
            if (!selectedtypeID.isEmpty()) {
                Collections.sort(varietalArrayList2, new Comparator<Varietal>() {
                    @Override
                    public int compare(Varietal studentNameCurrent, Varietal studentNameNext) {
                        return studentNameCurrent.getSortNumber() - studentNameNext.getSortNumber();
                    }
                });
                VarietalCategoryAdapter filterCategoryModelAdapter = new VarietalCategoryAdapter(this, this, varietalArrayList2);
                adapter = filterCategoryModelAdapter;
                varietalCategoryAdapter = filterCategoryModelAdapter;
            } else {
                Collections.sort(varietalArrayList, new Comparator<Varietal>() {
                    @Override
                    public int compare(Varietal studentNameCurrent, Varietal studentNameNext) {
                        return studentNameCurrent.getSortNumber() - studentNameNext.getSortNumber();
                    }
                });
                VarietalCategoryAdapter filterCategoryModelAdapter = new VarietalCategoryAdapter(this, this, varietalArrayList);
                adapter = filterCategoryModelAdapter;
                varietalCategoryAdapter = filterCategoryModelAdapter;
            }
        } else if (subCategory.equalsIgnoreCase(Country.class.getSimpleName())) {
            // The country page reuses countryArrayList as it stands: filled in init, rebuilt by
            // the region page, or handed back by the country adapter. It is not reloaded from the
            // store filters here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                countryArrayList =
                        countryArrayList.stream()
                                .collect(
                                        collectingAndThen(
                                                toCollection(() -> new TreeSet<>(Comparator.comparing(Country::getCountryId))),
                                                ArrayList::new
                                        )
                                );
                countryArrayList = countryArrayList.stream().collect(Collectors.toList());
            }

            Collections.sort(countryArrayList, new Comparator<Country>() {
                @Override
                public int compare(Country studentNameCurrent, Country studentNameNext) {
                    return studentNameCurrent.getSortNumber() - studentNameNext.getSortNumber();
                }
            });
            CountryCategoryAdapter filterCategoryModelAdapter = new CountryCategoryAdapter(this, this, countryArrayList);
            adapter = filterCategoryModelAdapter;
            countryCategoryAdapter = filterCategoryModelAdapter;
        } else if (subCategory.equalsIgnoreCase(Region.class.getSimpleName())) {
            // Rebuilds the country list from the store filters and collects every region. Each
            // region is tagged with its country's id, the country's index in countryArrayList and
            // its own index within that country.
            regionArrayList = new ArrayList<>();
            countryArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {

                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    countryArrayList.addAll(storeFilter.getListCountries());
                    if (countryArrayList.size() != 0) {
                        int country = 0;
                        // Walks the whole list built up so far on every category pass, so
                        // countries from earlier categories are walked again and their regions
                        // re-added. The dedupe by regionId below removes the repeats on API 24 and
                        // up.
                        for (Country countrylist : countryArrayList
                        ) {
                            if (countrylist.getListRegions() != null && countrylist.getListRegions().size() > 0) {
                                for (int c = 0; c < countrylist.getListRegions().size(); c++) {
                                    countryArrayList.get(country).getListRegions().get(c).setCountryID(countrylist.getCountryId());
                                    countryArrayList.get(country).getListRegions().get(c).setCountryPosition(country);
                                    countryArrayList.get(country).getListRegions().get(c).setRegionPosition(c);
                                }
                                regionArrayList.addAll(countryArrayList.get(country).getListRegions());
                            }
                            country++;

                        }
                    }

                }

            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    countryArrayList.addAll(storeFilter.getListCountries());
                    if (countryArrayList.size() != 0) {
                        int country = 0;
                        for (Country countrylist : countryArrayList
                        ) {
                            if (countrylist.getListRegions() != null && countrylist.getListRegions().size() > 0) {
                                for (int c = 0; c < countrylist.getListRegions().size(); c++) {
                                    countryArrayList.get(country).getListRegions().get(c).setCountryID(countrylist.getCountryId());
                                    countryArrayList.get(country).getListRegions().get(c).setCountryPosition(country);
                                    countryArrayList.get(country).getListRegions().get(c).setRegionPosition(c);
                                }
                                regionArrayList.addAll(countryArrayList.get(country).getListRegions());
                            }
                            country++;

                        }
                    }

                }

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                regionArrayList =
                        regionArrayList.stream()
                                .collect(
                                        collectingAndThen(
                                                toCollection(() -> new TreeSet<>(Comparator.comparing(Region::getRegionId))),
                                                ArrayList::new
                                        )
                                );
                regionArrayList = regionArrayList.stream().collect(Collectors.toList());
            }
            // Narrows the regions to the countries whose selected flag is set, skipping country id
            // 0. For example, with countries 3 and 8 selected, only regions tagged 3 or 8 are
            // shown. With none selected, every region is shown.
            selectedcountryID = new ArrayList<>();
            regionArrayList2 = new ArrayList<>();
            for (int typeList = 0; typeList < countryArrayList.size(); typeList++) {

                if (countryArrayList.get(typeList).isSelected()) {
                    selectedcountryID.add(countryArrayList.get(typeList).getCountryId());
                }
            }
            for (int i = 0; i < selectedcountryID.size(); i++) {
                int countryId = selectedcountryID.get(i);

                for (int j1 = 0; j1 < regionArrayList.size(); j1++) {
                    if (countryId != 0 && countryId == regionArrayList.get(j1).getCountryID())
                        regionArrayList2.add(regionArrayList.get(j1));
                }
            }
            if (!selectedcountryID.isEmpty()) {
                Collections.sort(regionArrayList2, new Comparator<Region>() {
                    @Override
                    public int compare(Region studentNameCurrent, Region studentNameNext) {
                        return studentNameCurrent.getSortNumber() - studentNameNext.getSortNumber();
                    }
                });
                RegionCategoryAdapter filterCategoryModelAdapter = new RegionCategoryAdapter(this, this, regionArrayList2);
                adapter = filterCategoryModelAdapter;
                regionCategoryAdapter = filterCategoryModelAdapter;
            } else {
                Collections.sort(regionArrayList, new Comparator<Region>() {
                    @Override
                    public int compare(Region studentNameCurrent, Region studentNameNext) {
                        return studentNameCurrent.getSortNumber() - studentNameNext.getSortNumber();
                    }
                });
                RegionCategoryAdapter filterCategoryModelAdapter = new RegionCategoryAdapter(this, this, regionArrayList);
                adapter = filterCategoryModelAdapter;
                regionCategoryAdapter = filterCategoryModelAdapter;
            }
            // Removes duplicates from the rebuilt country list by countryId, so a later visit to
            // the country page starts from unique entries.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                countryArrayList =
                        countryArrayList.stream()
                                .collect(
                                        collectingAndThen(
                                                toCollection(() -> new TreeSet<>(Comparator.comparing(Country::getCountryId))),
                                                ArrayList::new
                                        )
                                );
                countryArrayList = countryArrayList.stream().collect(Collectors.toList());
            }


        } else if (subCategory.equalsIgnoreCase(Size.class.getSimpleName())) {
            // Rebuilt from the store filters each time, then deduplicated by sizeId and sorted by
            // ascending sortNumber.
            sizeArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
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
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    if (!storeFilter.getListType().isEmpty()) {
                        sizeArrayList.addAll(storeFilter.getListSize());
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sizeArrayList =
                        sizeArrayList.stream()
                                .collect(
                                        collectingAndThen(
                                                toCollection(() -> new TreeSet<>(Comparator.comparing(Size::getSizeId))),
                                                ArrayList::new
                                        )
                                );
                sizeArrayList = sizeArrayList.stream().collect(Collectors.toList());
            }


            Collections.sort(sizeArrayList, new Comparator<Size>() {
                @Override
                public int compare(Size o1, Size o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });

            SizeCategoryAdapter filterCategoryModelAdapter = new SizeCategoryAdapter(this, this, sizeArrayList);
            adapter = filterCategoryModelAdapter;
            sizeCategoryAdapter = filterCategoryModelAdapter;
        } else if (subCategory.equalsIgnoreCase("Price")) {
            // Rebuilt from the store filters each time, then deduplicated by priceRangeId and
            // sorted by ascending sortNumber.
            priceArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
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
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    if (!storeFilter.getListType().isEmpty()) {
                        priceArrayList.addAll(storeFilter.getListPrice());
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                priceArrayList =
                        priceArrayList.stream()
                                .collect(
                                        collectingAndThen(
                                                toCollection(() -> new TreeSet<>(Comparator.comparing(Price::getPriceRangeId))),
                                                ArrayList::new
                                        )
                                );
                priceArrayList = priceArrayList.stream().collect(Collectors.toList());
            }
            Collections.sort(priceArrayList, new Comparator<Price>() {
                @Override
                public int compare(Price o1, Price o2) {
                    return o1.getSortNumber() - o2.getSortNumber();

                }
            });
            PriceCategoryAdapter filterCategoryModelAdapter = new PriceCategoryAdapter(this, this, priceArrayList);
            adapter = filterCategoryModelAdapter;
            priceCategoryAdapter = filterCategoryModelAdapter;
        } else if (subCategory.equalsIgnoreCase("Food Pairing")) {
            // Rebuilt from the store filters each time, then deduplicated by productFeatureId and
            // sorted by priorityNo rather than sortNumber.
            productFeaturesList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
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
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    if (!storeFilter.getProductFeatures().isEmpty()) {
                        productFeaturesList.addAll(storeFilter.getProductFeatures());
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                productFeaturesList =
                        productFeaturesList.stream()
                                .collect(
                                        collectingAndThen(
                                                toCollection(() -> new TreeSet<>(Comparator.comparing(ProductFeature::getProductFeatureId))),
                                                ArrayList::new
                                        )
                                );
                productFeaturesList = productFeaturesList.stream().collect(Collectors.toList());
            }

            Collections.sort(productFeaturesList, new Comparator<ProductFeature>() {
                @Override
                public int compare(ProductFeature o1, ProductFeature o2) {

                    return o1.getPriorityNo() - o2.getPriorityNo();
                }
            });

            ProductFeatureCategoryAdapter filterCategoryModelAdapter = new ProductFeatureCategoryAdapter(this, this, productFeaturesList);
            adapter = filterCategoryModelAdapter;
            productFeatureCategoryAdapter = filterCategoryModelAdapter;
        }
        // A title that matches no branch leaves adapter null, and the list on screen stays as it
        // was. Otherwise a new layout manager and the new adapter are attached, and the adapter is
        // stored in the field.
        if (adapter != null) {
            layoutManager = new LinearLayoutManager(FiltersActivity.this);
            catRecyclerView.setLayoutManager(layoutManager);
            catRecyclerView.setAdapter(adapter);
            this.adapter = adapter;
        }
    }


    /**
     * Adapter callbacks replace the held list with the adapter's list. parseSelectedValues then
     * reads the selected flags from exactly the objects the adapter shows.
     */
    @Override
    public void onTypeFilterClickListener(List<Type> list) {
        typeArrayList = list;
    }


    @Override
    public void onSizeFilterClickListener(List<Size> list) {
        sizeArrayList = list;
    }

    /**
     * Varietal and region taps change nothing here. Their selection reaches parseSelectedValues
     * through the selected flags of the items in the lists that were handed to those adapters.
     */
    @Override
    public void onVarietalFilterClickListener(Varietal list) {
    }

    @Override
    public void onRegionFilterClickListener(Region list) {
    }

    @Override
    public void onCountryFilterClickListener(List<Country> list) {
        countryArrayList = list;
    }


    /**
     * Writes the current choices into productSearchModel, returns it as the activity result with
     * the given code and closes the screen. When isReset is true, the parse step is skipped, so
     * the selection lists stay empty and every id field becomes "".
     */
    public void makeCallToFilter(int result, boolean isReset) {

        if (!isReset) {
            parseSelectedValues();
        }


        // Stores the sort list, with its current selected flags, back in the shared response so
        // other screens see the chosen option.
        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().setStoreSortProducts(listSort);

        // Sends a tap event to ForterSDK with a JSON payload holding the action and the sort_by
        // value of the option whose id matches productSortById. If no option matches, only the
        // action is sent. Any exception, including a null listSort, is swallowed so the filters
        // are still returned.
        try {
            JSONObject params = new JSONObject();
            params.put("action", "SORT_RESULTS");
            for (int i = 0; i < listSort.size(); i++) {
                if (productSortById == listSort.get(i).getSortId()) {
                    params.put("sort_by", "" + listSort.get(i).getSortBy());
                }
            }
            ForterSDK.getInstance().trackAction(TrackType.TAP, "SORT_RESULTS" + params);
        } catch (Exception e) {

        }
        // Each list holds one joined string after parseSelectedValues, and convertToString removes
        // its trailing comma. For example, ["5,7,"] becomes "5,7".
        productSearchModel.setRegionId(convertToString(selectedRegionPosition));
        productSearchModel.setVaritalId(convertToString(selectedVarietalPosition));
        productSearchModel.setCountryId(convertToString(selectedCountryPosition));
        productSearchModel.setSizeId(convertToString(selectedSizePosition));
        productSearchModel.setPriceId(convertToString(selectedPricePosition));
        productSearchModel.setFeatureProductId(convertToString(selectedProductFeaturePostion));
        productSearchModel.setTypeId(convertToString(selectedTypePosition));

        // typeNameBuilder stays null until a parse has run, as on a first Clear, and then an empty
        // name is sent. Otherwise the trailing comma is dropped, so "Red,White," becomes
        // "Red,White".
        if (typeNameBuilder != null)
            productSearchModel.setCatTypeName(removeLastChar(typeNameBuilder.toString()));
        else
            productSearchModel.setCatTypeName("");

        // The search path sends the joined ids of the ticked categories. The single-category path
        // sends the one category's id as text, for example "4".
        if (fromSearch) {
            productSearchModel.setCategoryId(convertToString(selectedCategoryPosition));
        } else {
            productSearchModel.setCategoryId(selectedCatororyList.get(0).getCategoryId() + "");
        }
        // Always restarts paging at 1, because new filters change the result set.
        productSearchModel.setPageNumber(1);
        productSearchModel.setSortById(productSortById);
        productSearchModel.setReviewFilter(reviewFilterNo);
        // The model follows the switches as they are at this moment, whatever the listeners wrote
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
        Intent intent = new Intent();
        Gson gson = new Gson();
        // Uses the same "FilterModel" key that onCreate reads, so the caller can parse the result
        // the same way it built the request.
        intent.putExtra("FilterModel", gson.toJson(productSearchModel));
        setResult(result, intent);
        // Records the name of each selected varietal and each selected type through
        // Utility.addBlueconicPropertyValue, under two AppConstants keys. If types were selected,
        // parseSelectedValues has already swapped varietalArrayList for the narrowed list.
        for (int i = 0; i < varietalArrayList.size(); i++) {
            if (varietalArrayList.get(i).isSelected()) {
                Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_SEARCHED_VAR_ID,varietalArrayList.get(i).getVarietalName());

            }
        }
        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_SEARCHED_TYPE_ID,typeArrayList.get(i).getTypeName());

            }
        }



        finish();
        overridePendingTransition(R.anim.stay, R.anim.filter_popup_slide_down);

    }

    /**
     * Drops the last character, which here is always a trailing comma. Null and empty input come
     * back unchanged.
     */
    public static String removeLastChar(String str) {
        if (str != null && str.length() != 0) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Comma-terminated names of the selected types. It is built by parseSelectedValues and stays
     * null until the first parse.
     */
    StringBuilder typeNameBuilder;

    /**
     * For each filter kind, joins the ids of the selected items into one comma-terminated string,
     * adds it to that kind's selection list and counts each selected item in filterCount. The
     * review filter adds one more when set. For example, types 5 and 7 plus size 12 plus review 3
     * give ["5,7,"], ["12,"] and a filterCount of 4.
     */
    public void parseSelectedValues() {
        filterCount = 0;
        StringBuilder catSelectedPositionString = new StringBuilder();
        for (int i = 0; i < selectedCatororyList.size(); i++) {
            if (selectedCatororyList.get(i).isSelected()) {
                filterCount++;
                catSelectedPositionString.append(selectedCatororyList.get(i).getCategoryId() + ",");
            }
        }
        // A string is added even when nothing is selected, so the list becomes [""].
        // convertToString turns that into an empty id.
        selectedCategoryPosition.add(catSelectedPositionString.toString());

        StringBuilder typeSelectedPositionString = new StringBuilder();
        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                filterCount++;
                typeSelectedPositionString.append(typeArrayList.get(i).getTypeId() + ",");
            }
        }
        selectedTypePosition.add(typeSelectedPositionString.toString());

        typeNameBuilder = new StringBuilder();
        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                typeNameBuilder.append(typeArrayList.get(i).getTypeName() + ",");
            }
        }

        StringBuilder varietalSelectedPositionString = new StringBuilder();
        // When types are selected, varietal ids are read from the narrowed list. The swap also
        // changes the list that makeCallToFilter later walks for varietal names.
        if (!selectedtypeID.isEmpty()) {
            varietalArrayList = varietalArrayList2;
        }
        for (int i = 0; i < varietalArrayList.size(); i++) {
            if (varietalArrayList.get(i).isSelected()) {
                filterCount++;
                varietalSelectedPositionString.append(varietalArrayList.get(i).getVarietalId() + ",");
            }
        }
        selectedVarietalPosition.add(varietalSelectedPositionString.toString());

        StringBuilder sizeSelectedPositionString = new StringBuilder();
        for (int i = 0; i < sizeArrayList.size(); i++) {
            if (sizeArrayList.get(i).isSelected()) {
                filterCount++;
                sizeSelectedPositionString.append(sizeArrayList.get(i).getSizeId() + ",");
            }
        }
        selectedSizePosition.add(sizeSelectedPositionString.toString());

        StringBuilder priceSelectedPositionString = new StringBuilder();
        for (int i = 0; i < priceArrayList.size(); i++) {
            if (priceArrayList.get(i).isSelected()) {
                filterCount++;
                priceSelectedPositionString.append(priceArrayList.get(i).getPriceRangeId() + ",");
            }
        }

        StringBuilder productfeatureSelectedPositionString = new StringBuilder();
        for (int i = 0; i < productFeaturesList.size(); i++) {
            if (productFeaturesList.get(i).isSelected()) {
                filterCount++;
                productfeatureSelectedPositionString.append(productFeaturesList.get(i).getProductFeatureId() + ",");
            }
        }

        // The price and feature strings are added after both loops. The result is the same as
        // adding each one straight after its own loop.
        selectedPricePosition.add(priceSelectedPositionString.toString());
        selectedProductFeaturePostion.add(productfeatureSelectedPositionString.toString());

        StringBuilder countrySelectedPositionString = new StringBuilder();
        for (int i = 0; i < countryArrayList.size(); i++) {
            if (countryArrayList.get(i).isSelected()) {
                filterCount++;
                countrySelectedPositionString.append(countryArrayList.get(i).getCountryId() + ",");
            }
        }
        selectedCountryPosition.add(countrySelectedPositionString.toString());

        StringBuilder regionSelectedPositionString = new StringBuilder();
        for (int i = 0; i < regionArrayList.size(); i++) {
            if (regionArrayList.get(i).isSelected()) {
                filterCount++;
                regionSelectedPositionString.append(regionArrayList.get(i).getRegionId() + ",");
            }
        }
        selectedRegionPosition.add(regionSelectedPositionString.toString());

        if (reviewFilterNo != 0) {
            filterCount++;
        }
    }

    /**
     * List.toString gives "[5,7,]". The regex strips square, round and curly brackets, leaving
     * "5,7,", and the last character is then dropped, giving "5,7". An empty list or [""] yields
     * "", which is left as is.
     */
    public String convertToString(List<String> number) {
        String str = number.toString();
        str = str.replaceAll("[\\[\\](){}]", "");
        if (!TextUtils.isEmpty(str))
            str = str.substring(0, str.length() - 1);
        return str;
    }

    @Override
    public void onPriceFilterClickListener(List<Price> list) {
        priceArrayList = list;
    }

    /**
     * Only records the new sort id and moves the selected mark to the matching option. The sort is
     * sent back only when the filters are applied.
     */
    @Override
    public void onSortByCLiscListtner(int sortId) {
        this.productSortById = sortId;
        for (int i = 0; i < listSort.size(); i++) {
            int iSort = listSort.get(i).getSortId();
            if (iSort == sortId) {
                listSort.get(i).setSelected(true);
            } else
                listSort.get(i).setSelected(false);

        }
        sortByAdapter.notifyDataSetChanged();

    }

    /**
     * Updates the rating ticks and then applies the filters at once, which also closes the screen.
     */
    private void onReviewFilterSelected(int filter) {
        reviewFilterNo = filter;
        initReviews(filter);
        makeCallToFilter(Activity.RESULT_OK, false);

    }

    /**
     * Takes the category adapter's list and rebuilds selectedCatororyList from its ticked entries.
     * It first clears the selected flag on every store filter in the singleton, then sets it again
     * on each store filter whose id matches a ticked entry. An empty selection leaves
     * selectedCatororyList empty, so the sub-list builders fall back to all categories.
     */
    @Override
    public void onCateoforyFilterClickListner(List<FilterCateogoryModel> list) {
        filterCateogoryModelList = list;
        selectedCatororyList = new ArrayList<>();

        for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
            APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).setSelected(false);
        }
        for (int j = 0; j < filterCateogoryModelList.size(); j++) {


            if (filterCateogoryModelList.get(j).isSelected) {
                selectedCatororyList.add(filterCateogoryModelList.get(j));
                for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                    if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).setSelected(true);
                    }
                }

            }

        }
        // If the adapter hands back an empty list, one entry per store filter is rebuilt and every
        // entry is placed in selectedCatororyList, so that all categories feed the sub-lists.
        if (filterCateogoryModelList.size() == 0) {
            for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {

                FilterCateogoryModel filterCateogoryModel = new FilterCateogoryModel();
                filterCateogoryModel.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryName());
                filterCateogoryModel.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId());
                filterCateogoryModelList.add(filterCateogoryModel);
                selectedCatororyList.add(filterCateogoryModelList.get(i));
            }
        }
    }

    @Override
    public void onProductFeatureFilterClickListener(List<ProductFeature> list) {
        productFeaturesList = list;
    }


}
