/*
 * Lets the user choose sort order and filters for a product listing, then returns the chosen
 * values as a JSON model to the screen that opened it. onCreate reads a ProductSearchModel from
 * the "FilterModel" extra and prepares the sort list. onStart calls init, which builds the
 * left-hand section titles from the store filters held in APICallSingleton's home response and
 * shows the first section. Each adapter reports edits back through a listener method that replaces
 * one of this activity's lists, or, for Region and Varietal, does nothing because the selection
 * flags on the shared objects are read later. Applying runs parseSelectedValues before
 * makeCallToFilter copies comma-separated ids into the model, sets the result and finishes. The
 * singleton's store filters and the isSelected flags on their objects are shared with other
 * screens, so selections made here stay on those objects.
 */
package com.galnevel.eastside.Filters;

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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Filters.FilterAdapters.CountryCategoryAdapter;
import com.galnevel.eastside.Filters.FilterAdapters.FilterCategoryModelAdapter;
import com.galnevel.eastside.Filters.FilterAdapters.PriceCategoryAdapter;
import com.galnevel.eastside.Filters.FilterAdapters.ProductFeatureCategoryAdapter;
import com.galnevel.eastside.Filters.FilterAdapters.RegionCategoryAdapter;
import com.galnevel.eastside.Filters.FilterAdapters.SizeCategoryAdapter;
import com.galnevel.eastside.Filters.FilterAdapters.SortByAdapter;
import com.galnevel.eastside.Filters.FilterAdapters.TypeCategoryAdapter;
import com.galnevel.eastside.Filters.FilterAdapters.VarietalCategoryAdapter;
import com.galnevel.eastside.Models.ProductSearchModel;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.Country;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.Price;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.Region;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.Size;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.Type;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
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
 * Each adapter built here is given this activity as its listener, so taps in any section come back
 * through one of the callback methods below. The selection state stays on the adapters' model
 * objects until parseSelectedValues reads it.
 */
public class FiltersActivity extends Activity implements CategoryAdapter.ListAdapterListener, TypeCategoryAdapter.ListAdapterListener, SizeCategoryAdapter.ListAdapterListener, PriceCategoryAdapter.ListAdapterListener, VarietalCategoryAdapter.ListAdapterListener, RegionCategoryAdapter.ListAdapterListener, CountryCategoryAdapter.ListAdapterListener, View.OnClickListener, SortByAdapter.ListAdapterListener, FilterCategoryModelAdapter.ListAdapterListener, ProductFeatureCategoryAdapter.ListAdapterListener
{
    /**
     * Request code value for starting this screen for a result; within this class the result is
     * only produced through setResult in makeCallToFilter.
     */
    public static int FILTER_ACTIVITY_REQUEST_CODE = 120;
    @BindView(R.id.edt_min_price)
    EditText edtMinPrice;
    @BindView(R.id.edt_max_price)
    EditText edtMaxPrice;

    @BindView(R.id.filter_layout)
    RelativeLayout filterLayout;
    @BindView(R.id.filter_recycler_layout)
    LinearLayout filter_recycler_layout;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView catRecyclerView;
    @BindView(R.id.sortRecyclerView)
    RecyclerView sortRecyclerView;
    @BindView(R.id.sw_in_stock)
    SwitchButton swInStock;

    @BindView(R.id.sw_club_price)
    SwitchButton swInClub;
    @BindView(R.id.btn_clear_filter)
    Button btnClearFilter;
    @BindView(R.id.stock_layout)
    LinearLayout stockLayout;
    @BindView(R.id.club_layout)
    LinearLayout clubLayout;
    /**
     * Drives the left-hand list of section titles; its row index is passed back to
     * onClickAtCategoryButton and used as an index into subCatTitles.
     */
    CategoryAdapter categoryAdapter;
    /**
     * Reassigned whenever init or setSubCategoryAdapter sets a recycler's adapter, because a
     * LayoutManager instance can belong to only one RecyclerView at a time.
     */
    LinearLayoutManager layoutManager;
    @BindView(R.id.img_apply_filter)
    ImageView imgApplyFilter;
    @BindView(R.id.img_close_filter)
    ImageView imgCloseFilter;
    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;
    @BindView(R.id.tv_sort_by)
    TextView tv_sort_by;
    @BindView(R.id.tv_filter_by)
    TextView tvFilterBy;
    @BindView(R.id.view_sortBy)
    View view_sortBy;
    @BindView(R.id.view_filterBy)
    View view_filterBy;
    @BindView(R.id.filter_btn_layout)
    LinearLayout filterBtnLayout;
    @BindView(R.id.rating_ll1)
    LinearLayout rating_ll1;
    @BindView(R.id.rating_ll2)
    LinearLayout rating_ll2;
    @BindView(R.id.rating_ll3)
    LinearLayout rating_ll3;
    @BindView(R.id.rating_ll4)
    LinearLayout rating_ll4;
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
    @BindView(R.id.toogle_layout)
    LinearLayout toogle_layout;
    @BindView(R.id.fliter_belongings_ll)
    LinearLayout fliter_belongings_ll;
    /**
     * Ordered section titles. Entries are either a model class's simple name ("Type", "Varietal",
     * "Country", "Region", "Size") or the literals "Category", "Price", "Food Pairing" and
     * "Reviews", and onClickAtCategoryButton matches them case-insensitively.
     */
    List<String> subCatTitles = new ArrayList<>();
    Context activityContext;
    TypeCategoryAdapter typeCategoryAdapter;
    SizeCategoryAdapter sizeCategoryAdapter;
    VarietalCategoryAdapter varietalCategoryAdapter;
    RegionCategoryAdapter regionCategoryAdapter;
    CountryCategoryAdapter countryCategoryAdapter;
    PriceCategoryAdapter priceCategoryAdapter;
    ProductFeatureCategoryAdapter productFeatureCategoryAdapter;
    List<Type> typeArrayList = new ArrayList<>();
    /**
     * Ids of types whose isSelected flag is set; when non-empty, the Varietal section and
     * parseSelectedValues use the narrowed varietalArrayList2 instead of every varietal.
     */
    List<Integer> selectedtypeID = new ArrayList<>();
    List<Integer> selectedcountryID = new ArrayList<>();
    /**
     * Although the name says "position", each selected*Position list holds comma-terminated id
     * strings, with one entry added per parseSelectedValues call after resetFilters has emptied
     * it.
     */
    List<String> selectedTypePosition = new ArrayList<>();
    /**
     * The second list holds only the varietals whose typeID matches an id in selectedtypeID.
     */
    List<Varietal> varietalArrayList = new ArrayList<>(), varietalArrayList2 = new ArrayList<>();
    List<String> selectedVarietalPosition = new ArrayList<>();
    List<Size> sizeArrayList = new ArrayList<>();
    List<String> selectedSizePosition = new ArrayList<>();
    List<Country> countryArrayList = new ArrayList<>();
    List<String> selectedCountryPosition = new ArrayList<>();
    /**
     * The second list holds only the regions whose countryID matches a selected country.
     */
    List<Region> regionArrayList = new ArrayList<>(), regionArrayList2 = new ArrayList<>();
    List<String> selectedRegionPosition = new ArrayList<>();
    List<String> selectedPricePosition = new ArrayList<>();
    List<String> selectedProductFeaturePostion = new ArrayList<>();
    List<Price> priceArrayList = new ArrayList<>();
    List<ProductFeature> productFeaturesList = new ArrayList<>();
    /**
     * Index into getStoreFilters(), taken from the "SelectedCategory" extra with a default of 0;
     * outside search mode it picks the single category whose filters are shown.
     */
    int seletedCategory;
    /**
     * Total number of selected items across all sections plus one for an active review filter,
     * recomputed from zero by parseSelectedValues.
     */
    int filterCount;
    SortByAdapter sortByAdapter;
    ProductSearchModel productSearchModel;
    FilterCategoryModelAdapter filterCategoryModelAdapter;
    /**
     * Defaults to 1; a sort id of 0 in the incoming model is treated as unset and replaced by this
     * default.
     */
    private int productSortById = 1;
    /**
     * 0 means no review filter; 1 to 4 match the rating rows rating_ll1 to rating_ll4.
     */
    private int reviewFilterNo = 0; // 1, 2, 3,4
    List<FilterCateogoryModel> filterCateogoryModelList = new ArrayList<>();
    /**
     * Categories whose store filters feed every section. In search mode these are the user's
     * chosen categories; otherwise init puts exactly one entry here.
     */
    private List<FilterCateogoryModel> selectedCatororyList;
    /**
     * True when the caller passed "from_search"; this adds a "Category" section and lets several
     * categories be combined.
     */
    boolean fromSearch = false;
    /**
     * Sort options from the singleton, sorted in place by priority. Their selected flags are
     * updated by onSortByCLiscListtner and written back in makeCallToFilter. This field stays null
     * when the response has no sort list.
     */
    RealmList<StoreSortProducts> listSort;
    List<String> selectedCategoryPosition = new ArrayList<>();
    /**
     * Last adapter placed on catRecyclerView; setSubCategoryAdapter works with a local of the same
     * name and copies it here only when a section matched.
     */
    RecyclerView.Adapter adapter = null;

    /**
     * Binds the views, reads the incoming model and prepares the sort list once; the filter
     * sections are built later in init, which runs on every onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        activityContext = this;

        // Orientation is left unspecified only on API level 26 exactly; every other level locks
        // the screen to portrait.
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
        // The caller must supply the model JSON under "FilterModel"; Gson returns null for a null
        // string, and the next line would then throw before any view is prepared.
        fromSearch = getIntent().getBooleanExtra("from_search", false);
        productSearchModel = new Gson().fromJson(getIntent().getStringExtra("FilterModel"), ProductSearchModel.class);
        reviewFilterNo = productSearchModel.getReviewFilter();
        // A stored sort id of 0 keeps the default of 1.
        if (productSearchModel.getSortById() != 0) {
            productSortById = productSearchModel.getSortById();
        }

        // In search mode, one FilterCateogoryModel is created per store filter, copying its name,
        // id and saved selection. The same object goes into both lists, so a flag changed through
        // one list shows in the other.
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
        // The sort tab is filled only when the response has sort options; otherwise listSort stays
        // null and sortByAdapter is never created.
        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts() != null) {

            listSort = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts();
            // Sorts the singleton's list itself, ascending by priorityNo; priorities 3, 1, 2
            // become 1, 2, 3. The same list object is later stored back in makeCallToFilter.
            Collections.sort(listSort, new Comparator<StoreSortProducts>() {
                @Override
                public int compare(StoreSortProducts o1, StoreSortProducts o2) {
                    return o1.getPriorityNo() - (o2.getPriorityNo());
                }
            });
            // The adapter receives the current sort id along with the ordered options, and sort
            // clicks come back through onSortByCLiscListtner.
            sortByAdapter = new SortByAdapter(this, this, listSort, productSortById);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            sortRecyclerView.setLayoutManager(layoutManager);
            sortRecyclerView.setAdapter(sortByAdapter);
        }

    }

    /**
     * init runs on every start, not only the first, so section titles and lists are rebuilt
     * whenever the screen becomes visible again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        init();
    }

    /**
     * Builds the section titles from the chosen categories, collects their types, varietals,
     * sizes, prices, features and countries, shows the first section and seeds the switches. Any
     * exception inside the outer try is logged, and the rest of the setup after that point is
     * skipped.
     */
    public void init() {
        try {

            seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);

                // Outside search mode, the selected categories are replaced by one entry copied
                // from the store filter at seletedCategory. Only its name and id are copied, so
                // its isSelected flag keeps the model's default.
                if (!fromSearch) {
                    selectedCatororyList = new ArrayList<>();

                    FilterCateogoryModel filterCateogoryModel = new FilterCateogoryModel();
                    filterCateogoryModel.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryName());
                    filterCateogoryModel.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId());
                    selectedCatororyList.add(filterCateogoryModel);
                }

                varietalArrayList = new ArrayList<>();
                regionArrayList = new ArrayList<>();

                // Re-read from the model on each start, so a sort choice made before leaving the
                // screen without applying is dropped.
                productSortById = productSearchModel.getSortById();
                if (productSortById == 0) {
                    productSortById = 1;
                }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
            // exception is ignored and the switches keep their default tint.
            try {
                swInStock.setTintColor(Color.parseColor(AppConstants.themeColor));
                swInClub.setTintColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception e) {

            }
                // Both rows start hidden and are shown below only if at least one selected
                // category enables them.
                stockLayout.setVisibility(View.INVISIBLE);
                clubLayout.setVisibility(View.INVISIBLE);
                // Counts types across all selected categories. Because typeArrayList grows by the
                // same types in the same order, typeArrayList.get(typeCount) is the current type:
                // with two types in the first category and three in the second, the second
                // category's first type is at index 2.
                int typeCount = 0;
                typeArrayList = new ArrayList<>();
                varietalArrayList = new ArrayList<>();
                selectedtypeID = new ArrayList<>();
                varietalArrayList2 = new ArrayList<>();
                subCatTitles = new ArrayList<>();
                if (fromSearch) {
                    subCatTitles.add("Category");
                }
                // For each selected category, the inner loop finds its store filter by id, and the
                // last match wins. If no id matches, storeFilter stays null, the next dereference
                // throws, and the outer catch ends init early.
                for (int index = 0; index < selectedCatororyList.size(); index++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == selectedCatororyList.get(index).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    if (storeFilter.getIsInstock()) {
                        stockLayout.setVisibility(View.VISIBLE);
                    }
                    if (storeFilter.getIsClubPrice()) {
                        clubLayout.setVisibility(View.VISIBLE);
                    }

                    if (!storeFilter.getListType().isEmpty())
                        typeArrayList.addAll(storeFilter.getListType());

                    // Tags each varietal with its type id, the type's index in typeArrayList and
                    // its own index within the type, then collects it into varietalArrayList.
                    for (Type type : storeFilter.getListType()) {
                        if (type.getListVarietal().size() > 0) {
                            for (int p = 0; p < type.getListVarietal().size(); p++) {
                                typeArrayList.get(typeCount).getListVarietal().get(p).setTypeID(type.getTypeId());
                                typeArrayList.get(typeCount).getListVarietal().get(p).setTypePosition(typeCount);
                                typeArrayList.get(typeCount).getListVarietal().get(p).setVarietalPosition(p);
                            }
                            varietalArrayList.addAll(typeArrayList.get(typeCount).getListVarietal());
                        }
                        typeCount++;
                    }


                    // Drop duplicate varietals by id
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Available from API 24 only. The TreeSet keyed on varietal id keeps the
                        // first varietal of each id and returns them in ascending id order; on
                        // older levels duplicates remain.
                        varietalArrayList = varietalArrayList.stream()
                                .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))))
                                .stream()
                                .collect(Collectors.toList());
                    }

                    // Collects the ids of types already marked selected, so the varietal list can
                    // be narrowed to them.
                    for (int i = 0; i < typeArrayList.size(); i++) {
                        if (typeArrayList.get(i).isSelected()) {
                            selectedtypeID.add(typeArrayList.get(i).getTypeId());

                        }
                    }

                    // Copies into varietalArrayList2 each varietal whose typeID equals a selected
                    // type id; an id of 0 matches nothing. With selected ids 5 and 0, only
                    // varietals tagged 5 are copied.
                    for (int i = 0; i < selectedtypeID.size(); i++) {
                        int tid = selectedtypeID.get(i);
                        for (int k = 0; k < varietalArrayList.size(); k++) {
                            if (tid != 0) {
                                if (tid == varietalArrayList.get(k).getTypeID()) {
                                    varietalArrayList2.add(varietalArrayList.get(k));
                                }
                            }
                        }
                    }

                    // Size, price, feature and country lists are appended per category without
                    // clearing, so they grow across categories; duplicates are removed by id when
                    // their section is opened.
                    if (!storeFilter.getListSize().isEmpty())

                        sizeArrayList.addAll(storeFilter.getListSize());
                    if (!storeFilter.getListPrice().isEmpty())
                        priceArrayList.addAll(storeFilter.getListPrice());

                    if (!storeFilter.getProductFeatures().isEmpty())
                        productFeaturesList.addAll(storeFilter.getProductFeatures());

                    if (!storeFilter.getListCountries().isEmpty()) {
                        countryArrayList.addAll(storeFilter.getListCountries());
                    }
                    // Titles are added once each, in order of first appearance. "Varietal" is
                    // added only if some type has varietals, and "Region" only if some country has
                    // regions, and each scan stops at the first hit.
                    if (storeFilter.getListType() != null && storeFilter.getListType().size() > 0) {
                        if (!subCatTitles.contains(Type.class.getSimpleName())) {
                            subCatTitles.add(Type.class.getSimpleName());
                        }

                        for (Type listType : storeFilter.getListType()) {
                            if (listType.getListVarietal() != null && listType.getListVarietal().size() > 0) {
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

                    if (storeFilter.getListSize() != null && storeFilter.getListSize().size() > 0) {
                        if (!subCatTitles.contains(Size.class.getSimpleName())) {
                            subCatTitles.add(Size.class.getSimpleName());
                        }
                    }

                }

            // Removes varietals repeated across categories after the loop, using the same id-keyed
            // TreeSet as inside it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList = varietalArrayList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))))
                        .stream()
                        .collect(Collectors.toList());
            }

            // Only the store filter index 3 sets these two views here; onClickAtCategoryButton
            // sets them the same way for every section.
            if (seletedCategory == 3)

            {
                catRecyclerView.setVisibility(View.VISIBLE
                );
                priceLayout.setVisibility(View.GONE
                );
            }

            // Price, Food Pairing and Reviews are appended after the per-category titles, so they
            // always come last, with Reviews at the very end whether or not any category has
            // reviews.
            if (priceArrayList != null && priceArrayList.size() > 0)

            {
                subCatTitles.add("Price");
            }


            if (productFeaturesList != null && productFeaturesList.size() > 0)

            {
                subCatTitles.add("Food Pairing");
            }


            subCatTitles.

                    add("Reviews");

            // Clicks on a title come back to onClickAtCategoryButton with the row index into
            // subCatTitles.
            categoryAdapter = new CategoryAdapter(this, subCatTitles, this);

            layoutManager = new LinearLayoutManager(this);
            typeRecyclerView.setLayoutManager(layoutManager);

            typeRecyclerView.setAdapter(categoryAdapter);
            // The first section shown is "Category" in search mode. Otherwise it is "type", which
            // matches "Type" because setSubCategoryAdapter compares names without regard to case.
            if (fromSearch) {
                setSubCategoryAdapter("Category");
            } else {
                setSubCategoryAdapter("type");
            }


            Utility.setAppFontWithType(filterLayout, AppConstants.AppFont_Semi_Bold);

            // The store-wide club-price flag decides the club row's visibility here, replacing
            // what the per-category loop set.
            if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getIsClubPriceAvailable()) {
                clubLayout.setVisibility(View.VISIBLE);
            } else {
                clubLayout.setVisibility(View.INVISIBLE);
            }
            // Seeding the switches from the model before the listeners are attached on the first
            // start keeps this from writing back to the model.
            swInStock.setChecked(productSearchModel.getIsStock());
            swInClub.setChecked(productSearchModel.getIsClub());

            // The in-stock listener is attached only when club pricing is available store-wide;
            // makeCallToFilter reads both switches directly in any case.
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
            Log.e("prasad", "exception:" + e.toString());
        }
        // Uses the model's stored review value, which matches reviewFilterNo until the user taps a
        // rating row.
        initReviews(productSearchModel.getReviewFilter());
    }

    /**
     * Shows only the check mark for filterNo 1 to 4 and hides the other three; any other value,
     * including 0, hides all four.
     */
    private void initReviews(int filterNo) {
        if (filterNo == 1) {
            review1_select.setVisibility(View.VISIBLE);
            review2_select.setVisibility(View.INVISIBLE);
            review3_select.setVisibility(View.INVISIBLE);
            review4_select.setVisibility(View.INVISIBLE);
        } else if (filterNo == 2) {
            review1_select.setVisibility(View.INVISIBLE);
            review2_select.setVisibility(View.VISIBLE);
            review3_select.setVisibility(View.INVISIBLE);
            review4_select.setVisibility(View.INVISIBLE);
        } else if (filterNo == 3) {
            review1_select.setVisibility(View.INVISIBLE);
            review2_select.setVisibility(View.INVISIBLE);
            review3_select.setVisibility(View.VISIBLE);
            review4_select.setVisibility(View.INVISIBLE);
        } else if (filterNo == 4) {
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
     * Maps a tapped title to its section. "Reviews" hides both the list and the price layout and
     * shows the rating rows, while every other section goes through setSubCategoryAdapter, which
     * hides the rating rows again. A title that matches no branch leaves the previous section
     * showing.
     */
    @Override
    public void onClickAtCategoryButton(int index) {
        priceLayout.setVisibility(View.GONE);
        catRecyclerView.setVisibility(View.VISIBLE);
        String category = subCatTitles.get(index);
        if (category.equalsIgnoreCase(Type.class.getSimpleName())) {
            setSubCategoryAdapter(Type.class.getSimpleName());
        } else if (category.equalsIgnoreCase(Varietal.class.getSimpleName())) {
            setSubCategoryAdapter(Varietal.class.getSimpleName());
        } else if (category.equalsIgnoreCase(Country.class.getSimpleName())) {
            setSubCategoryAdapter(Country.class.getSimpleName());
        } else if (category.equalsIgnoreCase(Region.class.getSimpleName())) {
            setSubCategoryAdapter(Region.class.getSimpleName());
        } else if (category.equalsIgnoreCase(Size.class.getSimpleName())) {
            setSubCategoryAdapter(Size.class.getSimpleName());
        } else if (category.equalsIgnoreCase("Price")) {
            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.VISIBLE);
            setSubCategoryAdapter(Price.class.getSimpleName());
        } else if (category.equalsIgnoreCase("Reviews")) {
            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.GONE);
            rate_filter_ll.setVisibility(View.VISIBLE);
        } else if (category.equalsIgnoreCase("Category")) {
            setSubCategoryAdapter("Category");
        } else if (category.equalsIgnoreCase("Food Pairing")) {
            setSubCategoryAdapter("Food Pairing");
        }
    }

    @Override
    public void onClick(View v) {
        // Clear, apply and the rating rows all end in makeCallToFilter, which sets the result and
        // finishes. Close finishes without setResult, so the caller receives the default
        // RESULT_CANCELED.
        switch (v.getId()) {
            case R.id.btn_clear_filter: {
                // Clears the stored filters for the category at seletedCategory before returning.
                // Because makeCallToFilter is then called with isClearAll true,
                // parseSelectedValues is skipped and every id field in the model becomes an empty
                // string.
                Utility.clearFilters(activityContext, APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId());

                resetFilters();
                // After a clear, in-stock is turned back on and club-only off, both in the model
                // and on the switches.
                productSearchModel.setIsStock(true);
                productSearchModel.setIsClub(false);
                swInClub.setChecked(false);
                swInStock.setChecked(true);
                makeCallToFilter(RESULT_OK, true);
                break;
            }
            case R.id.img_apply_filter:
                // Emptying the id lists first means parseSelectedValues adds exactly one string to
                // each, which convertToString expects.
                resetFilters();
                makeCallToFilter(RESULT_OK, false);
                break;
            case R.id.img_close_filter:
                finish();
                overridePendingTransition(R.anim.stay, R.anim.filter_popup_slide_down);
                break;

            // The two tabs swap which pane is visible and which underline uses the highlight
            // color.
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
            // Picking a rating applies all filters at once and closes the screen; see
            // onReviewFilterSelected.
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
     * Replaces every id list with a new empty one, so the next parse starts from zero entries.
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
     * Rebuilds the list for one section and puts it on catRecyclerView. Each branch gathers items
     * from the store filters of the selected categories, or from all listed categories when none
     * is selected. It then removes duplicates by id on API 24 and above, sorts the items and wraps
     * them in that section's adapter.
     */
    public void setSubCategoryAdapter(String category) {

        catRecyclerView.setVisibility(View.VISIBLE);
        rate_filter_ll.setVisibility(View.GONE);
        // This local shadows the field; it stays null when the name matches no branch, and then
        // the recycler keeps its current adapter.
        RecyclerView.Adapter adapter = null;


        if (category.equalsIgnoreCase("Category")) {
            // Sorts the shared category list in place by ascending category id before handing it
            // to the adapter.
            Collections.sort(filterCateogoryModelList, new Comparator<FilterCateogoryModel>() {
                @Override
                public int compare(FilterCateogoryModel o1, FilterCateogoryModel o2) {
                    return (o1.getCategoryId()) - (o2.getCategoryId());
                }
            });
            filterCategoryModelAdapter = new FilterCategoryModelAdapter(this, this, filterCateogoryModelList);

            adapter = filterCategoryModelAdapter;
        }

        if (category.equalsIgnoreCase(Type.class.getSimpleName())) {

            // The type list is rebuilt from the singleton on every visit to this section, so it
            // carries whatever selection flags those shared Type objects hold.
            typeArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int index = 0; index < selectedCatororyList.size(); index++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == selectedCatororyList.get(index).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    if (!storeFilter.getListType().isEmpty())
                        typeArrayList.addAll(storeFilter.getListType());
                }
            } else {
                for (int index = 0; index < filterCateogoryModelList.size(); index++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == filterCateogoryModelList.get(index).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    if (!storeFilter.getListType().isEmpty())
                        typeArrayList.addAll(storeFilter.getListType());
                }
            }

            // Removes types repeated across categories, keeping the first of each typeId, and then
            // the list is sorted by sortNumber.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                typeArrayList = typeArrayList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Type::getTypeId))))
                        .stream()
                        .collect(Collectors.toList());
            }
            // Collections.sort is stable, so types with equal sortNumber keep the ascending-id
            // order from the previous step on API 24 and above.
            Collections.sort(typeArrayList, new Comparator<Type>() {
                @Override
                public int compare(Type o1, Type o2) {
                    return (o1.getSortNumber()) - (o2.getSortNumber());
                }
            });
            typeCategoryAdapter = new TypeCategoryAdapter(this, this, typeArrayList);

            adapter = typeCategoryAdapter;
        }
        if (category.equalsIgnoreCase(Varietal.class.getSimpleName())) {

            // Varietals are matched against typeArrayList by type id, so this section uses
            // whatever list the last init, Type section or onTypeFilterClickListener left there;
            // if it is empty, no varietals are collected.
            varietalArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                // Here typeCount increases once per category, not per type, so setTypePosition
                // receives the category's index, unlike in init.
                int typeCount = 0;
                for (int index = 0; index < selectedCatororyList.size(); index++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == selectedCatororyList.get(index).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    for (Type type : storeFilter.getListType()) {
                        if (type.getListVarietal().size() > 0) {
                            for (int p = 0; p < type.getListVarietal().size(); p++) {
                                // For every varietal index p, the whole varietal list of the
                                // matching type is added again, so a type with 3 varietals
                                // contributes 9 entries; the id-keyed TreeSet below reduces them
                                // to 3 on API 24 and above.
                                for (int k = 0; k < typeArrayList.size(); k++) {
                                    if (typeArrayList.get(k).getTypeId() == type.getTypeId()) {
                                        typeArrayList.get(k).getListVarietal().get(p).setTypeID(type.getTypeId());
                                        typeArrayList.get(k).getListVarietal().get(p).setTypePosition(typeCount);
                                        typeArrayList.get(k).getListVarietal().get(p).setVarietalPosition(p);
                                        varietalArrayList.addAll(typeArrayList.get(k).getListVarietal());
                                    }
                                }
                            }
                        }

                    }
                    typeCount++;
                }
            } else {
                int typeCount = 0;
                for (int index = 0; index < filterCateogoryModelList.size(); index++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == filterCateogoryModelList.get(index).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    for (Type type : storeFilter.getListType()) {
                        if (type.getListVarietal().size() > 0) {
                            for (int p = 0; p < type.getListVarietal().size(); p++) {
                                for (int k = 0; k < typeArrayList.size(); k++) {
                                    if (typeArrayList.get(k).getTypeId() == type.getTypeId()) {
                                        typeArrayList.get(k).getListVarietal().get(p).setTypeID(type.getTypeId());
                                        typeArrayList.get(k).getListVarietal().get(p).setTypePosition(typeCount);
                                        typeArrayList.get(k).getListVarietal().get(p).setVarietalPosition(p);
                                        varietalArrayList.addAll(typeArrayList.get(k).getListVarietal());
                                    }
                                }
                            }
                        }

                    }
                    typeCount++;
                }
            }


            // Selected type ids are recomputed from the current type flags each time, so type
            // choices made since init narrow the list.
            selectedtypeID = new ArrayList<>();
            varietalArrayList2 = new ArrayList<>();
            for (int i = 0; i < typeArrayList.size(); i++) {
                if (typeArrayList.get(i).isSelected()) {
                    selectedtypeID.add(typeArrayList.get(i).getTypeId());
                }
            }

            Log.e("prasad", "seletedCategory:" + seletedCategory);

            // Copies into varietalArrayList2 each varietal tagged with a selected type id; an id
            // of 0 is skipped.
            for (int i = 0; i < selectedtypeID.size(); i++) {
                int tid = selectedtypeID.get(i);
                for (int k = 0; k < varietalArrayList.size(); k++) {
                    if (tid != 0) {
                        if (tid == varietalArrayList.get(k).getTypeID()) {
                            varietalArrayList2.add(varietalArrayList.get(k));
                        }
                    }
                }
            }

            // Both the full and the narrowed lists are deduplicated by varietal id, since either
            // one may be shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList = varietalArrayList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))))
                        .stream()
                        .collect(Collectors.toList());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList2 = varietalArrayList2.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))))
                        .stream()
                        .collect(Collectors.toList());
            }

            // If any type is selected, only varietals of those types are listed, sorted by
            // sortNumber; otherwise every collected varietal is listed.
            if (!selectedtypeID.isEmpty()) {
                Collections.sort(varietalArrayList2, new Comparator<Varietal>() {
                    @Override
                    public int compare(Varietal o1, Varietal o2) {
                        return (o1.getSortNumber()) - (o2.getSortNumber());
                    }
                });
                varietalCategoryAdapter = new VarietalCategoryAdapter(this, this, varietalArrayList2);
            } else {
                Collections.sort(varietalArrayList, new Comparator<Varietal>() {
                    @Override
                    public int compare(Varietal o1, Varietal o2) {
                        return (o1.getSortNumber()) - (o2.getSortNumber());
                    }
                });
                varietalCategoryAdapter = new VarietalCategoryAdapter(this, this, varietalArrayList);
            }


            adapter = varietalCategoryAdapter;
        }
        // Uses countryArrayList as left by init, the Region section or
        // onCountryFilterClickListener; it is deduplicated by countryId and then sorted by
        // sortNumber.
        if (category.equalsIgnoreCase(Country.class.getSimpleName())) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                countryArrayList = countryArrayList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Country::getCountryId))))
                        .stream()
                        .collect(Collectors.toList());
            }

            Collections.sort(countryArrayList, new Comparator<Country>() {
                @Override
                public int compare(Country o1, Country o2) {
                    return (o1.getSortNumber()) - (o2.getSortNumber());
                }
            });
            countryCategoryAdapter = new CountryCategoryAdapter(this, this, countryArrayList);

            adapter = countryCategoryAdapter;
        }
        // Rebuilds both the country and region lists from the store filters, tagging each region
        // with its country's id, its country's index in countryArrayList and its own index within
        // that country.
        if (category.equalsIgnoreCase(Region.class.getSimpleName())) {

            regionArrayList = new ArrayList<>();

            countryArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {

                for (int index = 0; index < selectedCatororyList.size(); index++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == selectedCatororyList.get(index).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }

                    countryArrayList.addAll(storeFilter.getListCountries());

                    // The inner loop walks the whole accumulated countryArrayList for each
                    // category, so regions of earlier categories' countries are tagged and added
                    // again. The regionId TreeSet below removes the repeats on API 24 and above.
                    if (countryArrayList.size() != 0) {
                        int index2 = 0;
                        for (Country country : countryArrayList) {
                            if (country.getListRegions() != null && country.getListRegions().size() > 0) {
                                for (int k = 0; k < country.getListRegions().size(); k++) {
                                    countryArrayList.get(index2).getListRegions().get(k).setCountryID(country.getCountryId());
                                    countryArrayList.get(index2).getListRegions().get(k).setCountryPosition(index2);
                                    countryArrayList.get(index2).getListRegions().get(k).setRegionPosition(k);
                                }
                                regionArrayList.addAll(countryArrayList.get(index2).getListRegions());
                            }
                            index2++;
                        }
                    }


                }
            } else {
                for (int index = 0; index < filterCateogoryModelList.size(); index++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == filterCateogoryModelList.get(index).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }


                    countryArrayList.addAll(storeFilter.getListCountries());
                    if (countryArrayList.size() != 0) {
                        int index2 = 0;
                        for (Country country : countryArrayList) {
                            if (country.getListRegions() != null && country.getListRegions().size() > 0) {
                                for (int k = 0; k < country.getListRegions().size(); k++) {
                                    countryArrayList.get(index2).getListRegions().get(k).setCountryID(country.getCountryId());
                                    countryArrayList.get(index2).getListRegions().get(k).setCountryPosition(index2);
                                    countryArrayList.get(index2).getListRegions().get(k).setRegionPosition(k);
                                }
                                regionArrayList.addAll(countryArrayList.get(index2).getListRegions());
                            }
                            index2++;
                        }
                    }

                }
            }


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                regionArrayList = regionArrayList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Region::getRegionId))))
                        .stream()
                        .collect(Collectors.toList());


            }
            // Collects the ids of countries marked selected, so regions can be narrowed to them.
            selectedcountryID = new ArrayList<>();
            regionArrayList2 = new ArrayList<>();
            for (int i = 0; i < countryArrayList.size(); i++) {
                if (countryArrayList.get(i).isSelected()) {
                    selectedcountryID.add(countryArrayList.get(i).getCountryId());
                }
            }

            // Copies into regionArrayList2 each region whose countryID equals a selected country
            // id; an id of 0 matches nothing.
            for (int i = 0; i < selectedcountryID.size(); i++) {
                int cid = selectedcountryID.get(i);
                for (int k = 0; k < regionArrayList.size(); k++) {
                    if (cid != 0) {
                        if (cid == regionArrayList.get(k).getCountryID()) {
                            regionArrayList2.add(regionArrayList.get(k));
                        }
                    }
                }
            }

            // If any country is selected, only its regions are listed, sorted by sortNumber;
            // otherwise every collected region is listed.
            if (!selectedcountryID.isEmpty()) {
                Collections.sort(regionArrayList2, new Comparator<Region>() {
                    @Override
                    public int compare(Region o1, Region o2) {
                        return (o1.getSortNumber()) - (o2.getSortNumber());
                    }
                });
                regionCategoryAdapter = new RegionCategoryAdapter(this, this, regionArrayList2);
            } else {
                Collections.sort(regionArrayList, new Comparator<Region>() {
                    @Override
                    public int compare(Region o1, Region o2) {
                        return (o1.getSortNumber()) - (o2.getSortNumber());
                    }
                });
                regionCategoryAdapter = new RegionCategoryAdapter(this, this, regionArrayList);
            }
            adapter = regionCategoryAdapter;

            // Countries are deduplicated only after the regions were tagged, so country positions
            // stored on regions refer to the list before this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                countryArrayList = countryArrayList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Country::getCountryId))))
                        .stream()
                        .collect(Collectors.toList());
            }

        }
        // Sizes are rebuilt from the chosen categories' store filters, deduplicated by sizeId and
        // sorted by sortNumber.
        if (category.equalsIgnoreCase(Size.class.getSimpleName())) {
            sizeArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int index = 0; index < selectedCatororyList.size(); index++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == selectedCatororyList.get(index).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    if (!storeFilter.getListSize().isEmpty())

                        sizeArrayList.addAll(storeFilter.getListSize());
                }
            } else {
                for (int index = 0; index < filterCateogoryModelList.size(); index++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == filterCateogoryModelList.get(index).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    if (!storeFilter.getListType().isEmpty())

                        sizeArrayList.addAll(storeFilter.getListSize());
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sizeArrayList = sizeArrayList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Size::getSizeId))))
                        .stream()
                        .collect(Collectors.toList());
            }

            Collections.sort(sizeArrayList, new Comparator<Size>() {
                @Override
                public int compare(Size o1, Size o2) {
                    return (o1.getSortNumber()) - (o2.getSortNumber());
                }
            });
            sizeCategoryAdapter = new SizeCategoryAdapter(this, this, sizeArrayList);

            adapter = sizeCategoryAdapter;
        }

        // Prices are rebuilt the same way as sizes, deduplicated by priceRangeId and sorted by
        // sortNumber.
        if (category.equalsIgnoreCase(Price.class.getSimpleName())) {
            priceArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int index = 0; index < selectedCatororyList.size(); index++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == selectedCatororyList.get(index).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    if (!storeFilter.getListPrice().isEmpty())
                        priceArrayList.addAll(storeFilter.getListPrice());
                }
            } else {
                for (int index = 0; index < filterCateogoryModelList.size(); index++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == filterCateogoryModelList.get(index).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    if (!storeFilter.getListType().isEmpty())
                        priceArrayList.addAll(storeFilter.getListPrice());
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                priceArrayList = priceArrayList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Price::getPriceRangeId))))
                        .stream()
                        .collect(Collectors.toList());
            }
            Collections.sort(priceArrayList, new Comparator<Price>() {
                @Override
                public int compare(Price o1, Price o2) {
                    return (o1.getSortNumber()) - o2.getSortNumber();
                }
            });
            priceCategoryAdapter = new PriceCategoryAdapter(this, this, priceArrayList);

            adapter = priceCategoryAdapter;

        }
        // Product features are rebuilt from the store filters, deduplicated by productFeatureId
        // and sorted by priorityNo rather than sortNumber.
        if (category.equalsIgnoreCase("Food Pairing")) {
            productFeaturesList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int index = 0; index < selectedCatororyList.size(); index++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == selectedCatororyList.get(index).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    if (!storeFilter.getProductFeatures().isEmpty())

                        productFeaturesList.addAll(storeFilter.getProductFeatures());
                }
            } else {
                for (int index = 0; index < filterCateogoryModelList.size(); index++) {
                    StoreFilter storeFilter = null;
                    for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == filterCateogoryModelList.get(index).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i);
                        }
                    }
                    if (!storeFilter.getProductFeatures().isEmpty())

                        productFeaturesList.addAll(storeFilter.getProductFeatures());
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                productFeaturesList = productFeaturesList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ProductFeature::getProductFeatureId))))
                        .stream()
                        .collect(Collectors.toList());
            }

            Collections.sort(productFeaturesList, new Comparator<ProductFeature>() {
                @Override
                public int compare(ProductFeature o1, ProductFeature o2) {
                    return (o1.getPriorityNo()) - o2.getPriorityNo();
                }
            });
            productFeatureCategoryAdapter = new ProductFeatureCategoryAdapter(this, this, productFeaturesList);

            adapter = productFeatureCategoryAdapter;

        }


        // Each call gets a new layout manager before the adapter is set, and the field adapter is
        // updated only when a section was built.
        if (adapter != null) {
            layoutManager = new LinearLayoutManager(this);
            catRecyclerView.setLayoutManager(layoutManager);
            catRecyclerView.setAdapter(adapter);
            this.adapter = adapter;
        }


    }

    /**
     * Type, size, country, price and feature callbacks replace this activity's list with the
     * adapter's list, whose isSelected flags parseSelectedValues reads when filters are applied.
     */
    @Override
    public void onTypeFilterClickListener(List<Type> typeArrayList) {
        this.typeArrayList = typeArrayList;
    }

    @Override
    public void onSizeFilterClickListener(List<Size> sizeArrayList) {
        this.sizeArrayList = sizeArrayList;
    }

    @Override
    public void onCountryFilterClickListener(List<Country> countryList) {
        this.countryArrayList = countryList;
    }

    /**
     * Writes the selections and sort into the model, returns it as JSON through setResult and
     * closes the screen. With isClearAll true, no selections are parsed, and the id lists stay as
     * resetFilters left them.
     */
    public void makeCallToFilter(int resultCode, boolean isClearAll) {
        if (!isClearAll) {
            parseSelectedValues();
        }

        // Stores the sort list, with its updated selected flags, back in the shared response. If
        // onCreate found no sort list, listSort is null here, and the exception from the loop
        // below is swallowed by the catch, so the rest of the method still runs.
        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().setStoreSortProducts(listSort);
        JSONObject eventValue = new JSONObject();
        try {
            // The tracking event carries the action name and, when an option's id matches
            // productSortById, that option's sortBy label.
            eventValue.put("action", "SORT_RESULTS");
            for (int i = 0; i < listSort.size(); i++) {
                if (productSortById == listSort.get(i).getSortId()) {
                    eventValue.put("sort_by", String.valueOf(listSort.get(i).getSortBy()));
                }
            }
            ForterSDK.getInstance().trackAction(TrackType.TAP, "SORT_RESULTS" + eventValue);


        } catch (Exception e) {

        }
        // Each id list holds one comma-terminated string after parsing; for example ["12,15,"]
        // becomes "12,15" through convertToString.
        productSearchModel.setRegionId(convertToString(selectedRegionPosition));
        productSearchModel.setVaritalId(convertToString(selectedVarietalPosition));
        productSearchModel.setCountryId(convertToString(selectedCountryPosition));
        productSearchModel.setSizeId(convertToString(selectedSizePosition));
        productSearchModel.setPriceId(convertToString(selectedPricePosition));
        productSearchModel.setFeatureProductId(convertToString(selectedProductFeaturePostion));
        productSearchModel.setTypeId(convertToString(selectedTypePosition));
        // typeNameBuilder is null when parseSelectedValues has not run, which happens on a clear;
        // then the type names are sent as an empty string.
        if (typeNameBuilder != null) {
            productSearchModel.setCatTypeName(removeLastChar(typeNameBuilder.toString()));
        } else {
            productSearchModel.setCatTypeName("");
        }
        // In search mode the ids of every selected category are sent; otherwise the id of the
        // single category chosen in init.
        if (fromSearch) {
            productSearchModel.setCategoryId(convertToString(selectedCategoryPosition));
        } else {
            productSearchModel.setCategoryId(selectedCatororyList.get(0).getCategoryId() + "");
        }

        // Paging restarts at 1 because the result set changes with the new filters.
        productSearchModel.setPageNumber(1);
        productSearchModel.setSortById(productSortById);
        productSearchModel.setReviewFilter(reviewFilterNo);

        // Both flags are read from the switches, not from the listeners, so switch changes count
        // even where no listener was attached.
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
        intent.putExtra("FilterModel", new Gson().toJson(productSearchModel));
        // The result code is RESULT_OK. The caller receives the updated model as
        // JSON under "FilterModel", the same key used to read it in onCreate.
        setResult(resultCode, intent);

        // Records the name of each selected varietal, and then each selected type, through Utility
        // under their property keys. By this point varietalArrayList may already be the
        // type-narrowed list set in parseSelectedValues.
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
        // The caller reads the result when this activity finishes; the slide-down animation plays
        // on close.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.filter_popup_slide_down);
    }

    /**
     * Removes the final character, which here is the trailing comma: "5,7," becomes "5,7". A null
     * or empty string is returned unchanged.
     */
    public static String removeLastChar(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        return s.substring(0, s.length() - 1);
    }

    /**
     * Selected type names joined with trailing commas; built in parseSelectedValues and read in
     * makeCallToFilter.
     */
    StringBuilder typeNameBuilder;

    /**
     * Recounts filterCount from zero and, for each section, builds one comma-terminated string of
     * selected ids that is added to that section's id list. For example, selected sizes 3 and 8
     * add "3,8," and count two. Callers must run resetFilters first, or the lists keep older
     * entries.
     */
    public void parseSelectedValues() {
        filterCount = 0;
        StringBuilder selectedPositions = new StringBuilder();
        // Categories count only when their isSelected flag is set, so outside search mode, where
        // the single entry keeps the default flag, the category normally adds nothing here.
        for (int i = 0; i < selectedCatororyList.size(); i++) {
            if (selectedCatororyList.get(i).isSelected()) {
                filterCount++;
                selectedPositions.append(selectedCatororyList.get(i).getCategoryId() + ",");
            }
        }
        selectedCategoryPosition.add(selectedPositions.toString());


        selectedPositions = new StringBuilder();
        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                filterCount++;
                selectedPositions.append(typeArrayList.get(i).getTypeId() + ",");
            }
        }
        selectedTypePosition.add(selectedPositions.toString());


        typeNameBuilder = new StringBuilder();
        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                typeNameBuilder.append(typeArrayList.get(i).getTypeName() + ",");
            }
        }


        selectedPositions = new StringBuilder();
        // When types are selected, the field itself is replaced by the narrowed list, so only
        // varietals under those types are counted and sent, and later reads of varietalArrayList
        // also see the narrowed list.
        if (!selectedtypeID.isEmpty()) {
            varietalArrayList = varietalArrayList2;

        }
        for (int i = 0; i < varietalArrayList.size(); i++) {
            if (varietalArrayList.get(i).isSelected()) {
                filterCount++;
                selectedPositions.append(varietalArrayList.get(i).getVarietalId() + ",");
            }
        }
        selectedVarietalPosition.add(selectedPositions.toString());


        selectedPositions = new StringBuilder();
        for (int i = 0; i < sizeArrayList.size(); i++) {
            if (sizeArrayList.get(i).isSelected()) {
                filterCount++;
                selectedPositions.append(sizeArrayList.get(i).getSizeId() + ",");
            }
        }
        selectedSizePosition.add(selectedPositions.toString());


        // Price and feature ids go into separate builders and are added to their lists together
        // after both loops.
        StringBuilder selectedPositions2 = new StringBuilder();
        for (int i = 0; i < priceArrayList.size(); i++) {
            if (priceArrayList.get(i).isSelected()) {
                filterCount++;
                selectedPositions2.append(priceArrayList.get(i).getPriceRangeId() + ",");
            }
        }

        StringBuilder selectedPositions3 = new StringBuilder();
        for (int i = 0; i < productFeaturesList.size(); i++) {
            if (productFeaturesList.get(i).isSelected()) {
                filterCount++;
                selectedPositions3.append(productFeaturesList.get(i).getProductFeatureId() + ",");
            }
        }
        selectedPricePosition.add(selectedPositions2.toString());
        selectedProductFeaturePostion.add(selectedPositions3.toString());

        selectedPositions = new StringBuilder();
        for (int i = 0; i < countryArrayList.size(); i++) {
            if (countryArrayList.get(i).isSelected()) {
                filterCount++;
                selectedPositions.append(countryArrayList.get(i).getCountryId() + ",");
            }
        }
        selectedCountryPosition.add(selectedPositions.toString());


        selectedPositions = new StringBuilder();
        for (int i = 0; i < regionArrayList.size(); i++) {
            if (regionArrayList.get(i).isSelected()) {
                filterCount++;
                selectedPositions.append(regionArrayList.get(i).getRegionId() + ",");
            }
        }
        selectedRegionPosition.add(selectedPositions.toString());
        // An active review filter counts as one filter, whatever its level.
        if (reviewFilterNo != 0) {
            filterCount++;
        }
    }


    /**
     * Joins the list with its brackets removed, then drops the trailing comma. ["12,15,"] prints
     * as "[12,15,]", becomes "12,15," and then "12,15". An empty list prints as "[]" and gives "".
     * The pattern also strips any parentheses or braces inside the strings.
     */
    public String convertToString(List<String> selectedPositions) {
        String list = selectedPositions.toString().replaceAll("[\\[\\](){}]", "");
        if (!TextUtils.isEmpty(list)) {
            list = removeLastChar(list);
        }
        return list;
    }

    @Override
    public void onPriceFilterClickListener(List<Price> priceArrayList) {
        this.priceArrayList = priceArrayList;
    }

    /**
     * Marks only the option whose id equals sortId, then redraws the list. The choice takes effect
     * when filters are applied, cleared or a rating row is tapped.
     */
    @Override
    public void onSortByCLiscListtner(int sortId) {
        productSortById = sortId;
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
     * Stores the level, redraws the check marks and then applies every filter at once, closing the
     * screen.
     */
    private void onReviewFilterSelected(int reviewFilterNo2) {
        reviewFilterNo = reviewFilterNo2;
        initReviews(reviewFilterNo2);
        makeCallToFilter(RESULT_OK, false);
    }

    /**
     * Replaces the category list, then rewrites the selected flag on every store filter in the
     * shared response to match it, so a later search-mode onCreate restores these choices. Other
     * sections read selectedCatororyList the next time they are opened.
     */
    @Override
    public void onCateoforyFilterClickListner(List<FilterCateogoryModel> beanArrayList) {
        this.filterCateogoryModelList = beanArrayList;
        selectedCatororyList = new ArrayList<>();
        for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
            APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).setSelected(false);
        }

        for (int index = 0; index < filterCateogoryModelList.size(); index++) {
            if (filterCateogoryModelList.get(index).isSelected) {
                selectedCatororyList.add(filterCateogoryModelList.get(index));
                for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                    if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId() == filterCateogoryModelList.get(index).getCategoryId()) {
                        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).setSelected(true);
                    }
                }
            }

        }
        // With an empty list, every store filter is added as a category and all of them feed the
        // sections, with their isSelected flags left at the default.
        if (filterCateogoryModelList.size() == 0) {
            for (int index = 0; index < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); index++) {
                FilterCateogoryModel filterCateogoryModel = new FilterCateogoryModel();
                filterCateogoryModel.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(index).getCategoryName());
                filterCateogoryModel.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(index).getCategoryId());
                filterCateogoryModelList.add(filterCateogoryModel);
                selectedCatororyList.add(filterCateogoryModelList.get(index));

            }

        }


    }

    @Override
    public void onProductFeatureFilterClickListener(List<ProductFeature> productFeaturesList) {
        this.productFeaturesList = productFeaturesList;
    }

    /**
     * Nothing is stored here; parseSelectedValues reads the isSelected flags on the objects
     * already in regionArrayList.
     */
    @Override
    public void onRegionFilterClickListener(Region region) {

    }

    /**
     * Nothing is stored here; parseSelectedValues reads the isSelected flags on the objects in
     * varietalArrayList, or in varietalArrayList2 when types are selected.
     */
    @Override
    public void onVarietalFilterClickListener(Varietal varietal) {

    }
}
