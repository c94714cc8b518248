/*
 * Lets the user pick a sort order and product filters, then returns them to the caller as a
 * JSON-encoded ProductSearchModel. onCreate decodes the incoming model from the intent and builds
 * the sort list. onStart runs init, which gathers types, varietals, sizes, prices, food-pairing
 * features and countries from the store filters that APICallSingleton holds for the chosen
 * categories, and fills the section title list. Tapping a section calls setSubCategoryAdapter,
 * which rebuilds, deduplicates and sorts that section's options, and the adapter callbacks hand
 * edited lists back. Applying runs parseSelectedValues and makeCallToFilter, which turn the
 * selected items into comma-separated id strings, set the result and finish.
 */
package com.galnevel.cumming.Filters;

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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Filters.FilterAdapters.CountryCategoryAdapter;
import com.galnevel.cumming.Filters.FilterAdapters.FilterCategoryModelAdapter;
import com.galnevel.cumming.Filters.FilterAdapters.PriceCategoryAdapter;
import com.galnevel.cumming.Filters.FilterAdapters.ProductFeatureCategoryAdapter;
import com.galnevel.cumming.Filters.FilterAdapters.RegionCategoryAdapter;
import com.galnevel.cumming.Filters.FilterAdapters.SizeCategoryAdapter;
import com.galnevel.cumming.Filters.FilterAdapters.SortByAdapter;
import com.galnevel.cumming.Filters.FilterAdapters.TypeCategoryAdapter;
import com.galnevel.cumming.Filters.FilterAdapters.VarietalCategoryAdapter;
import com.galnevel.cumming.Models.ProductSearchModel;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.Country;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.Price;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.Region;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.Size;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.Type;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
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
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class FiltersActivity extends Activity implements CategoryAdapter.ListAdapterListener, TypeCategoryAdapter.ListAdapterListener,
        SizeCategoryAdapter.ListAdapterListener, PriceCategoryAdapter.ListAdapterListener, VarietalCategoryAdapter.ListAdapterListener,
        RegionCategoryAdapter.ListAdapterListener, CountryCategoryAdapter.ListAdapterListener, View.OnClickListener, SortByAdapter.ListAdapterListener, FilterCategoryModelAdapter.ListAdapterListener, ProductFeatureCategoryAdapter.ListAdapterListener {
    /**
     * Titles shown in the left-hand section list; each title picks a branch in
     * onClickAtCategoryButton. init fills it, and its contains checks keep each title once even
     * though init runs on every onStart.
     */
    List<String> subCatTitles = new ArrayList<>();
    @BindView(R.id.tv_filter_by)
    TextView tvFilterBy;
    @BindView(R.id.view_filterBy)
    View view_filterBy;
    @BindView(R.id.rate_filter_ll)
    LinearLayout rate_filter_ll;
    /**
     * Ids of the types marked selected. When this is non-empty, the varietal section shows only
     * varietals of these types, and parseSelectedValues counts from that narrowed list.
     */
    List<Integer> selectedtypeID = new ArrayList<>();
    /**
     * Ids of the selected countries, which the Region branch uses to narrow the regions in the
     * same way.
     */
    List<Integer> selectedcountryID = new ArrayList<>();
    /**
     * Each of these selected id lists gets exactly one comma-terminated string per
     * parseSelectedValues run, after resetFilters has emptied it. convertToString relies on that
     * single entry to produce a plain list such as 3,7.
     */
    List<String> selectedTypePosition = new ArrayList<>();
    List<String> selectedPricePosition = new ArrayList<>();
    List<String> selectedProductFeaturePostion = new ArrayList<>();
    List<Price> priceArrayList = new ArrayList<>();
    List<ProductFeature> productFeaturesList = new ArrayList<>();
    /**
     * Request code value exposed as a public static for starting this screen for a result.
     */
    public static int FILTER_ACTIVITY_REQUEST_CODE = 120;
    /**
     * Count of individually selected filter items, plus one when a review filter is set,
     * recomputed by parseSelectedValues. The clear path never recomputes it, so it keeps its
     * previous value, which is 0 on a fresh instance.
     */
    int filterCount;
    Context activityContext;
    /**
     * Id of the chosen sort option. It defaults to 1 and is replaced by the model's value whenever
     * that value is non-zero.
     */
    private int productSortById = 1;
    /**
     * 0 means no review filter; 1 to 4 match the four rating rows and their check marks.
     */
    private int reviewFilterNo = 0;
    ProductFeatureCategoryAdapter productFeatureCategoryAdapter;
    @BindView(R.id.sw_in_stock)
    SwitchButton swInStock;
    @BindView(R.id.sw_club_price)
    SwitchButton swInClub;
    @BindView(R.id.review1_select)
    ImageView review1_select;
    @BindView(R.id.rating_ll1)
    LinearLayout rating_ll1;

    @BindView(R.id.review2_select)
    ImageView review2_select;
    @BindView(R.id.rating_ll2)
    LinearLayout rating_ll2;

    @BindView(R.id.review3_select)
    ImageView review3_select;
    @BindView(R.id.rating_ll3)
    LinearLayout rating_ll3;

    @BindView(R.id.review4_select)
    ImageView review4_select;
    @BindView(R.id.rating_ll4)
    LinearLayout rating_ll4;
    /**
     * In search mode, one model per store filter, built in onCreate. It is also the fallback
     * source in setSubCategoryAdapter when no category is selected.
     */
    List<FilterCateogoryModel> filterCateogoryModelList = new ArrayList<>();


    @BindView(R.id.toogle_layout)
    LinearLayout toogle_layout;
    @BindView(R.id.tv_sort_by)
    TextView tv_sort_by;
    @BindView(R.id.view_sortBy)
    View view_sortBy;
    @BindView(R.id.fliter_belongings_ll)
    LinearLayout fliter_belongings_ll;
    SortByAdapter sortByAdapter;
    @BindView(R.id.stock_layout)
    LinearLayout stockLayout;
    @BindView(R.id.club_layout)
    LinearLayout clubLayout;
    /**
     * Categories whose store filters feed every section. In search mode it starts as all
     * categories and is replaced by the ticked ones in onCateoforyFilterClickListner; otherwise
     * init fills it with the single category at index seletedCategory.
     */
    private List<FilterCateogoryModel> selectedCatororyList;
    @BindView(R.id.img_close_filter)
    ImageView imgCloseFilter;
    @BindView(R.id.img_apply_filter)
    ImageView imgApplyFilter;
    @BindView(R.id.btn_clear_filter)
    Button btnClearFilter;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView catRecyclerView;
    @BindView(R.id.sortRecyclerView)
    RecyclerView sortRecyclerView;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    CategoryAdapter categoryAdapter;
    LinearLayoutManager layoutManager;
    /**
     * True when the screen is opened from search. It adds the Category section and makes the
     * result carry the chosen category ids instead of a single id.
     */
    boolean fromSearch = false;
    /**
     * Sort options from the shared response, ordered by priority. makeCallToFilter writes them
     * back to the singleton, so their selection flags persist.
     */
    RealmList<StoreSortProducts> listSort;
    /**
     * Index into the store filter list, not a category id, read from the SelectedCategory extra.
     */
    int seletedCategory = 0;
    /**
     * Adapter currently shown in catRecyclerView. setSubCategoryAdapter uses a local of the same
     * name and copies it here only when one of its branches matched.
     */
    RecyclerView.Adapter adapter = null;
    FilterCategoryModelAdapter filterCategoryModelAdapter;
    ProductSearchModel productSearchModel;
    TypeCategoryAdapter typeCategoryAdapter;
    RegionCategoryAdapter regionCategoryAdapter;
    VarietalCategoryAdapter varietalCategoryAdapter;
    CountryCategoryAdapter countryCategoryAdapter;
    SizeCategoryAdapter sizeCategoryAdapter;
    PriceCategoryAdapter priceCategoryAdapter;
    /**
     * Selected type names, each followed by a comma. It stays null until parseSelectedValues runs,
     * and makeCallToFilter then sends an empty type name.
     */
    StringBuilder typeNameBuilder;
    List<Type> typeArrayList = new ArrayList<>();
    /**
     * Category id string chosen in search mode, filled only by parseSelectedValues.
     */
    List<String> selectedCategoryPosition = new ArrayList<>();
    List<Varietal> varietalArrayList = new ArrayList<>();
    /**
     * Varietals narrowed to the selected types; empty when no type is selected.
     */
    List<Varietal> varietalArrayList2 = new ArrayList<>();
    List<String> selectedVarietalPosition = new ArrayList<>();
    List<Size> sizeArrayList = new ArrayList<>();
    List<String> selectedSizePosition = new ArrayList<>();
    List<Country> countryArrayList = new ArrayList<>();
    List<String> selectedCountryPosition = new ArrayList<>();
    List<Region> regionArrayList = new ArrayList<>();
    /**
     * Regions narrowed to the selected countries; empty when no country is selected.
     */
    List<Region> regionArrayList2 = new ArrayList<>();
    List<String> selectedRegionPosition = new ArrayList<>();
    @BindView(R.id.edt_min_price)
    EditText edtMinPrice;
    @BindView(R.id.edt_max_price)
    EditText edtMaxPrice;
    @BindView(R.id.filter_recycler_layout)
    LinearLayout filter_recycler_layout;
    @BindView(R.id.filter_layout)
    RelativeLayout filterLayout;
    @BindView(R.id.filter_btn_layout)
    LinearLayout filterBtnLayout;
    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // Binding must come before any view field is touched, because every @BindView field is
        // null until this call.
        ButterKnife.bind(this);
        activityContext = this;

        // Only API 26 exactly gets an unspecified orientation; every other level is locked to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // One onClick handles all of these views by switching on the view id.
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
        // from_search decides whether categories come from the full store filter list here or from
        // the single index read in init.
        fromSearch = getIntent().getBooleanExtra("from_search", false);

        Gson gson = new Gson();
        // The caller passes its current model as JSON under FilterModel, and makeCallToFilter
        // sends the edited model back under the same key. The model must be present, because every
        // later step reads it.
        productSearchModel = gson.fromJson(getIntent().getStringExtra("FilterModel"), ProductSearchModel.class);
        reviewFilterNo = productSearchModel.getReviewFilter();
        // A stored sort id of 0 means none was chosen, so the default of 1 stays.
        if (productSearchModel.getSortById() != 0)
            productSortById = productSearchModel.getSortById();

        if (fromSearch) {
            // In search mode, every store filter becomes one category row that copies its name, id
            // and selected flag from the shared response. The same model object goes into both
            // lists, so selectedCatororyList starts with every category whatever its flag, and a
            // flag change made through one list is seen in the other.
            for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                FilterCateogoryModel model = new FilterCateogoryModel();
                model.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryName());
                model.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId());

                model.setSelected(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).isSelected());

                filterCateogoryModelList.add(model);

                selectedCatororyList.add(model);
            }
        }

        Utility.setBtnBackroundColorToTheme(filterBtnLayout);
        // Without sort products the sort adapter is never created and listSort stays null.
        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts() != null) {
            listSort = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts();
            // Sorts by ascending priority, so priorities 3, 1, 2 become 1, 2, 3. The sort reorders
            // the singleton's own list in place.
            Collections.sort(listSort, new Comparator<StoreSortProducts>() {
                @Override
                public int compare(StoreSortProducts c1, StoreSortProducts c2) {
                    return c1.getPriorityNo() - c2.getPriorityNo();
                }
            });
            // The current sort id is passed to the adapter. Taps on a sort row come back through
            // onSortByCLiscListtner.
            sortByAdapter = new SortByAdapter(FiltersActivity.this, FiltersActivity.this, listSort, productSortById);
            LinearLayoutManager sortLayoutManager = new LinearLayoutManager(FiltersActivity.this);
            sortRecyclerView.setLayoutManager(sortLayoutManager);
            sortRecyclerView.setAdapter(sortByAdapter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // init runs on every start, not only the first, so returning to this screen rebuilds all
        // option lists from the shared response.
        init();
    }

    public void init() {
        try {
            // In non-search mode this index picks the one category whose store filter feeds every
            // section, so it must be a valid index into getStoreFilters.
            seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
            if (!fromSearch) {
                selectedCatororyList = new ArrayList<>();
                FilterCateogoryModel model = new FilterCateogoryModel();
                model.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryName());
                model.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId());
                selectedCatororyList.add(model);
            }
            varietalArrayList = new ArrayList<>();
            regionArrayList = new ArrayList<>();

            // Re-read from the model with the same fallback to 1 when the stored id is 0.
            productSortById = productSearchModel.getSortById();
            if (productSortById == 0)
                productSortById = 1;

            // A theme color that Color.parseColor cannot read throws here. The catch leaves the
            // switches with their default tint and lets init continue.
            try {
                swInStock.setTintColor(Color.parseColor(AppConstants.themeColor));
                swInClub.setTintColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception ex) {
                //Do Nothing
            }
            // Hidden by default, and shown below if any chosen category's store filter enables
            // in-stock or club price.
            stockLayout.setVisibility(View.INVISIBLE);
            clubLayout.setVisibility(View.INVISIBLE);

            // All option lists are recreated, so a later onStart does not add the same items a
            // second time.
            typeArrayList = new ArrayList<>();
            varietalArrayList = new ArrayList<>();
            sizeArrayList = new ArrayList<>();
            priceArrayList = new ArrayList<>();
            productFeaturesList = new ArrayList<>();
            countryArrayList = new ArrayList<>();
            selectedtypeID = new ArrayList<>();
            varietalArrayList2 = new ArrayList<>();
            // Search mode restarts the title list with Category first. In non-search mode the old
            // titles stay, and the contains checks prevent duplicates.
            if (fromSearch) {
                subCatTitles = new ArrayList<>();
                subCatTitles.add("Category");
            }
            // Running index into typeArrayList across all categories. typeArrayList starts empty
            // and receives each category's types in the order they are then iterated, so
            // typeArrayList.get(typePostion) is always the current type.
            int typePostion = 0;
            for (int j = 0; j < selectedCatororyList.size(); j++) {
                StoreFilter storeFilter = null;
                // Linear search by category id. If several store filters share an id, the last
                // match wins.
                for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                    if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                        storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse()
                                .getStoreFilters().get(k);
                    }
                }

                if (storeFilter.getIsInstock())
                    stockLayout.setVisibility(View.VISIBLE);

                if (storeFilter.getIsClubPrice())
                    clubLayout.setVisibility(View.VISIBLE);

                if (!storeFilter.getListType().isEmpty()) {
                    typeArrayList.addAll(storeFilter.getListType());
                }

                // Each varietal is tagged in place with its type id, its type's index in
                // typeArrayList and its own index within the type, then added to the flat list.
                // For types A with varietals x and y and B with z, x gets 0/0, y 0/1 and z 1/0.
                // These setters change the objects held by the shared response.
                for (Type type : storeFilter.getListType()) {
                    if (type.getListVarietal().size() > 0) {
                        for (int z = 0; z < type.getListVarietal().size(); z++) {

                            typeArrayList.get(typePostion).getListVarietal().get(z).setTypeID(type.getTypeId());
                            typeArrayList.get(typePostion).getListVarietal().get(z).setTypePosition(typePostion);
                            typeArrayList.get(typePostion).getListVarietal().get(z).setVarietalPosition(z);
                        }
                        varietalArrayList.addAll(typeArrayList.get(typePostion).getListVarietal());
                    }
                    typePostion++;

                }
                // drop varietals with the same id
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The TreeSet keyed on varietal id keeps the first varietal for each id and
                    // yields them ordered by id, so ids 5, 3, 5 become 3, 5. Below API 24 this
                    // step is skipped and duplicates remain.
                    Set<Varietal> s = varietalArrayList.stream()

                            .collect(Collectors.toCollection(() -> new TreeSet<Varietal>(Comparator.comparing(Varietal::getVarietalId))));
                    varietalArrayList = s.stream().collect(Collectors.toList());
                }

                // Recomputed for each category, so after the loop it reflects all types gathered
                // so far.
                selectedtypeID = new ArrayList<>();
                varietalArrayList2 = new ArrayList<>();
                for (int i = 0; i < typeArrayList.size(); i++) {
                    if (typeArrayList.get(i).isSelected()) {
                        selectedtypeID.add(typeArrayList.get(i).getTypeId());
                    }
                }

                for (int k = 0; k < selectedtypeID.size(); k++) {
                    int selectedTypeID = selectedtypeID.get(k);
                    for (int l = 0; l < varietalArrayList.size(); l++) {
                        // A selected type with id 0 contributes no varietals.
                        if (selectedTypeID != 0 && selectedTypeID == varietalArrayList.get(l).getTypeID()) {
                            varietalArrayList2.add(varietalArrayList.get(l));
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
                // Section titles come from class simple names, so they read Type, Varietal,
                // Country, Region and Size. onClickAtCategoryButton compares against the same
                // names.
                if (storeFilter.getListType() != null && storeFilter.getListType().size() > 0) {
                    if (!subCatTitles.contains(Type.class.getSimpleName())) {
                        subCatTitles.add(Type.class.getSimpleName());
                    }

                    // Varietal is added once any type has varietals, and the break stops the
                    // search at the first such type.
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

                    // Region is added once any country has regions, and the search stops at the
                    // first such country.
                    for (Country country : storeFilter.getListCountries()) {
                        if (country.getListRegions() != null && country.getListRegions().size() > 0) {
                            if (!subCatTitles.contains(Region.class.getSimpleName())) {
                                subCatTitles.add(Region.class.getSimpleName());
                            }
                            break;
                        }
                    }
                }
                if (storeFilter.getListSize() != null && storeFilter.getListSize().size() > 0 && !subCatTitles.contains(Size.class.getSimpleName())) {
                    subCatTitles.add(Size.class.getSimpleName());
                }
            }

            // Repeats the id deduplication over the varietals of all categories combined.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Set<Varietal> s = varietalArrayList.stream()

                        .collect(Collectors.toCollection(() -> new TreeSet<Varietal>(Comparator.comparing(Varietal::getVarietalId))));

                varietalArrayList = s.stream().collect(Collectors.toList());
            }
            // When the category index is 3, the option list is shown and the price panel hidden.
            if (seletedCategory == 3) {
                catRecyclerView.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
            }
            // Price and Food Pairing are added once each, then Reviews last.
            // Reviews is always present, while the other two appear only when they have entries.
            if (priceArrayList != null && priceArrayList.size() > 0 && !subCatTitles.contains("Price")) {
                subCatTitles.add("Price");
            }
            if (productFeaturesList != null && productFeaturesList.size() > 0 && !subCatTitles.contains("Food Pairing")) {
                subCatTitles.add("Food Pairing");
            }
            if (!subCatTitles.contains("Reviews")) {
                subCatTitles.add("Reviews");
            }
            // Left-hand list of section titles. Taps arrive in onClickAtCategoryButton with the
            // tapped index.
            categoryAdapter = new CategoryAdapter(FiltersActivity.this, subCatTitles, FiltersActivity.this);
            layoutManager = new LinearLayoutManager(FiltersActivity.this);
            typeRecyclerView.setLayoutManager(layoutManager);
            typeRecyclerView.setAdapter(categoryAdapter);

            // The first section shown is Category in search mode and Type otherwise. The lowercase
            // type still reaches the Type branch because setSubCategoryAdapter uses
            // equalsIgnoreCase.
            if (fromSearch) {
                setSubCategoryAdapter("Category");
            } else {
                setSubCategoryAdapter("type");
            }
            Utility.setAppFontWithType(filterLayout, AppConstants.AppFont_Semi_Bold);
            // Club row visibility is settled here by the response-wide flag, replacing the
            // per-category result from the loop.
            if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getIsClubPriceAvailable())
                clubLayout.setVisibility(View.VISIBLE);
            else
                clubLayout.setVisibility(View.INVISIBLE);

            /*set toggle switch value*/
            swInStock.setChecked(productSearchModel.getIsStock());
            swInClub.setChecked(productSearchModel.getIsClub());
            // The stock listener is installed only when club price is available. makeCallToFilter
            // reads both switch states directly in any case, so the returned model carries the
            // final values.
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
            // Any failure while building the lists is logged and swallowed, which keeps whatever
            // was built so far. The review marks below are still set.
            Log.e("rowan", "exception:" + e.toString());
        }
        // Shows the check mark for the rating row stored in the model.
        initReviews(productSearchModel.getReviewFilter());
    }


    private void initReviews(int reviewNo) {
        // Shows the mark on the row matching reviewNo and hides the other three. 0, or any value
        // outside 1 to 4, hides all four.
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

    @Override
    public void onClickAtCategoryButton(int pos) {
        // Every tap first hides the price panel and shows the option list. Only Reviews then swaps
        // the list for the rating panel.
        priceLayout.setVisibility(View.GONE);
        catRecyclerView.setVisibility(View.VISIBLE);
        // pos indexes subCatTitles, which is the same list in the same order that CategoryAdapter
        // was given. Matching ignores case, and a title with no branch leaves the current option
        // list in place.
        String categoryName = subCatTitles.get(pos);
        if (categoryName.equalsIgnoreCase(Type.class.getSimpleName())) {
            setSubCategoryAdapter(Type.class.getSimpleName());
        } else if (categoryName.equalsIgnoreCase(Varietal.class.getSimpleName())) {
            setSubCategoryAdapter(Varietal.class.getSimpleName());
        } else if (categoryName.equalsIgnoreCase(Country.class.getSimpleName())) {
            setSubCategoryAdapter(Country.class.getSimpleName());
        } else if (categoryName.equalsIgnoreCase(Region.class.getSimpleName())) {
            setSubCategoryAdapter(Region.class.getSimpleName());
        } else if (categoryName.equalsIgnoreCase(Size.class.getSimpleName())) {
            setSubCategoryAdapter(Size.class.getSimpleName());
        } else if (categoryName.equalsIgnoreCase("Price")) {
            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.VISIBLE);
            setSubCategoryAdapter(Price.class.getSimpleName());
        } else if (categoryName.equalsIgnoreCase("Reviews")) {
            // Reviews has no adapter. It hides the option list and shows the four rating rows,
            // whose taps go to onClick.
            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.GONE);
            rate_filter_ll.setVisibility(View.VISIBLE);
        } else if (categoryName.equalsIgnoreCase("Category")) {
            setSubCategoryAdapter("Category");
        } else if (categoryName.equalsIgnoreCase("Food Pairing")) {
            setSubCategoryAdapter("Food Pairing");
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_clear_filter:
                // Clearing resets the stored filters for the category at seletedCategory through
                // Utility.clearFilters and restores the defaults: no review filter, in stock on
                // and club off. Passing true makes makeCallToFilter skip parseSelectedValues, so
                // the type, varietal, country, region, size, price and feature ids come back
                // empty.
                Utility.clearFilters(activityContext, APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters()
                        .get(seletedCategory).getCategoryId());
                resetFilters();
                reviewFilterNo = 0;
                productSearchModel.setIsStock(true);

                productSearchModel.setIsClub(false);
                swInClub.setChecked(false);
                swInStock.setChecked(true);
                makeCallToFilter(RESULT_OK, true);
                break;

            case R.id.img_apply_filter:
                // resetFilters empties the id lists first, so parseSelectedValues adds exactly one
                // string to each.
                resetFilters();
                makeCallToFilter(RESULT_OK, false);
                break;

            case R.id.img_close_filter:
                // Closing sets no result, so the caller gets the default canceled result and its
                // model is unchanged.
                finish();
                overridePendingTransition(R.anim.stay, R.anim.filter_popup_slide_down);

                break;

            case R.id.rating_ll1:
                // Picking a rating applies the whole filter immediately and closes the screen.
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
                // Filter tab: underlines Filter by in the accent color, hides the sort list and
                // shows the filter panel. The Sort by case below does the reverse.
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
        }
    }

    private void resetFilters() {
        // Gives each id list a new empty list. It runs before parseSelectedValues, so each list
        // ends up with a single entry.
        selectedRegionPosition = new ArrayList<>();
        selectedVarietalPosition = new ArrayList<>();
        selectedCountryPosition = new ArrayList<>();
        selectedSizePosition = new ArrayList<>();
        selectedPricePosition = new ArrayList<>();
        selectedProductFeaturePostion = new ArrayList<>();
        selectedTypePosition = new ArrayList();
        selectedCategoryPosition = new ArrayList();
    }

    public void setSubCategoryAdapter(String categoryName) {

        // Builds the option list for one section and shows it in catRecyclerView. Every branch
        // except Category and Country rebuilds its list from the store filters of
        // selectedCatororyList, or of every category model when none is selected. It then removes
        // id duplicates on API 24 and above and sorts.
        catRecyclerView.setVisibility(View.VISIBLE);
        // Hidden here so the rating panel opened by Reviews never stays on top of another section.
        rate_filter_ll.setVisibility(View.GONE);
        RecyclerView.Adapter adapter = null;

        if (categoryName.equalsIgnoreCase("Category")) {
            // Orders categories by ascending id. The sort reorders filterCateogoryModelList in
            // place, and that same list is handed to the adapter.
            Collections.sort(filterCateogoryModelList, new Comparator<FilterCateogoryModel>() {
                @Override
                public int compare(FilterCateogoryModel c1, FilterCateogoryModel c2) {
                    return c1.getCategoryId() - c2.getCategoryId();
                }
            });

            filterCategoryModelAdapter = new FilterCategoryModelAdapter(FiltersActivity.this, FiltersActivity.this, filterCateogoryModelList);

            adapter = filterCategoryModelAdapter;
        }
        // This starts a new if chain, so Category goes through all the later checks without
        // matching any of them.
        if (categoryName.equalsIgnoreCase("Type")) {
            // Rebuilding replaces the list last set by onTypeFilterClickListener. The selection
            // shown comes from the isSelected flags on the response's Type objects.
            typeArrayList = new ArrayList<>();
            // With no selected categories, the section falls back to every category model in
            // filterCateogoryModelList.
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse()
                                    .getStoreFilters().get(k);
                        }
                    }
                    if (!storeFilter.getListType().isEmpty()) {
                        typeArrayList.addAll(storeFilter.getListType());
                    }
                }
            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse()
                                    .getStoreFilters().get(k);
                        }
                    }
                    if (!storeFilter.getListType().isEmpty()) {
                        typeArrayList.addAll(storeFilter.getListType());
                    }
                }
            }
            // Deduplicates by type id, then orders by sort number; sort numbers 2 and 1 put the
            // second type first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Set<Type> s = typeArrayList.stream()

                        .collect(Collectors.toCollection(() -> new TreeSet<Type>(Comparator.comparing(Type::getTypeId))));
                typeArrayList = s.stream().collect(Collectors.toList());
            }
            Collections.sort(typeArrayList, new Comparator<Type>() {
                @Override
                public int compare(Type c1, Type c2) {
                    return c1.getSortNumber() - c2.getSortNumber();
                }
            });

            typeCategoryAdapter = new TypeCategoryAdapter(FiltersActivity.this, FiltersActivity.this, typeArrayList);

            adapter = typeCategoryAdapter;
        } else if (categoryName.equalsIgnoreCase("Varietal")) {
            // Varietals are gathered only for types present in the current typeArrayList, matched
            // by type id. Each matching type adds its whole varietal list once per varietal index
            // z, so a type with 3 varietals adds them 3 times. The TreeSet pass below reduces them
            // to one per id.
            varietalArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                // Here typePostion advances once per category, not once per type. Every varietal
                // of the first category gets type position 0, the second category 1, and so on.
                int typePostion = 0;
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse()
                                    .getStoreFilters().get(k);
                        }
                    }
                    for (Type type : storeFilter.getListType()) {
                        if (type.getListVarietal().size() > 0) {
                            for (int z = 0; z < type.getListVarietal().size(); z++) {
                                for (int p = 0; p < typeArrayList.size(); p++) {
                                    if (typeArrayList.get(p).getTypeId() == type.getTypeId()) {

                                        typeArrayList.get(p).getListVarietal().get(z).setTypeID(type.getTypeId());
                                        typeArrayList.get(p).getListVarietal().get(z).setTypePosition(typePostion);
                                        typeArrayList.get(p).getListVarietal().get(z).setVarietalPosition(z);
                                        varietalArrayList.addAll(typeArrayList.get(p).getListVarietal());
                                    }
                                }
                            }

                        }

                    }
                    typePostion++;
                }
            } else {
                int typePostion = 0;
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse()
                                    .getStoreFilters().get(k);
                        }
                    }
                    for (Type type : storeFilter.getListType()) {
                        if (type.getListVarietal().size() > 0) {
                            for (int z = 0; z < type.getListVarietal().size(); z++) {
                                for (int p = 0; p < typeArrayList.size(); p++) {
                                    if (typeArrayList.get(p).getTypeId() == type.getTypeId()) {

                                        typeArrayList.get(p).getListVarietal().get(z).setTypeID(type.getTypeId());
                                        typeArrayList.get(p).getListVarietal().get(z).setTypePosition(typePostion);
                                        typeArrayList.get(p).getListVarietal().get(z).setVarietalPosition(z);
                                        varietalArrayList.addAll(typeArrayList.get(p).getListVarietal());
                                    }
                                }
                            }

                        }

                    }
                    typePostion++;
                }

            }


            // Types ticked in typeArrayList decide whether the section shows all varietals or only
            // those of the ticked types.
            selectedtypeID = new ArrayList<>();
            varietalArrayList2 = new ArrayList<>();
            for (int i = 0; i < typeArrayList.size(); i++) {
                if (typeArrayList.get(i).isSelected()) {
                    selectedtypeID.add(typeArrayList.get(i).getTypeId());
                }
            }
            Log.e("rowan", "seletedCategory:" + seletedCategory);
            // only varietals of the selected types
            for (int k = 0; k < selectedtypeID.size(); k++) {
                int selectedTypeID = selectedtypeID.get(k);
                for (int l = 0; l < varietalArrayList.size(); l++) {
                    if (selectedTypeID != 0 && selectedTypeID == varietalArrayList.get(l).getTypeID()) {
                        varietalArrayList2.add(varietalArrayList.get(l));
                    }
                }

            }
            // Both the full and the narrowed varietal lists are reduced to one entry per varietal
            // id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Set<Varietal> s = varietalArrayList.stream()

                        .collect(Collectors.toCollection(() -> new TreeSet<Varietal>(Comparator.comparing(Varietal::getVarietalId))));
                varietalArrayList = s.stream().collect(Collectors.toList());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Set<Varietal> s = varietalArrayList2.stream()

                        .collect(Collectors.toCollection(() -> new TreeSet<Varietal>(Comparator.comparing(Varietal::getVarietalId))));
                varietalArrayList2 = s.stream().collect(Collectors.toList());
            }

            // With any type selected, the adapter gets the narrowed list, and parseSelectedValues
            // later counts from that same list.
            if (!selectedtypeID.isEmpty()) {
                Collections.sort(varietalArrayList2, new Comparator<Varietal>() {
                    @Override
                    public int compare(Varietal c1, Varietal c2) {
                        return c1.getSortNumber() - c2.getSortNumber();
                    }
                });

                varietalCategoryAdapter = new VarietalCategoryAdapter(FiltersActivity.this, FiltersActivity.this, varietalArrayList2);
            } else {
                Collections.sort(varietalArrayList, new Comparator<Varietal>() {
                    @Override
                    public int compare(Varietal c1, Varietal c2) {
                        return c1.getSortNumber() - c2.getSortNumber();
                    }
                });

                varietalCategoryAdapter = new VarietalCategoryAdapter(FiltersActivity.this, FiltersActivity.this, varietalArrayList);
            }
            adapter = varietalCategoryAdapter;
        } else if (categoryName.equalsIgnoreCase("Country")) {
            // Country is not rebuilt here. It uses countryArrayList as left by init, by the Region
            // branch or by onCountryFilterClickListener, deduplicated by country id and sorted by
            // sort number.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Set<Country> s = countryArrayList.stream()

                        .collect(Collectors.toCollection(() -> new TreeSet<Country>(Comparator.comparing(Country::getCountryId))));
                countryArrayList = s.stream().collect(Collectors.toList());
            }
            Collections.sort(countryArrayList, new Comparator<Country>() {
                @Override
                public int compare(Country c1, Country c2) {
                    return c1.getSortNumber() - c2.getSortNumber();
                }
            });

            countryCategoryAdapter = new CountryCategoryAdapter(
                    FiltersActivity.this, FiltersActivity.this, countryArrayList);
            adapter = countryCategoryAdapter;

        } else if (categoryName.equalsIgnoreCase("Region")) {
            // Both lists are rebuilt from the response, replacing any list handed back by
            // onCountryFilterClickListener. Which countries count as selected is read from the
            // isSelected flags on these Country objects.
            regionArrayList = new ArrayList<>();
            countryArrayList = new ArrayList<>();

            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse()
                                    .getStoreFilters().get(k);
                        }
                    }
                    countryArrayList.addAll(storeFilter.getListCountries());
                    // The loop walks the whole accumulated countryArrayList with countryPostion
                    // restarting at 0. With several categories, earlier countries are visited
                    // again, their regions are retagged with the same values and added again, and
                    // the region dedup below collapses the repeats. A country at index 1 with
                    // regions r and s tags r as 1/0 and s as 1/1.
                    if (countryArrayList.size() != 0) {
                        int countryPostion = 0;
                        for (Country country : countryArrayList) {

                            if (country.getListRegions() != null && country.getListRegions().size() > 0) {
                                for (int z = 0; z < country.getListRegions().size(); z++) {

                                    countryArrayList.get(countryPostion).getListRegions().get(z).setCountryID(country.getCountryId());
                                    countryArrayList.get(countryPostion).getListRegions().get(z).setCountryPosition(countryPostion);
                                    countryArrayList.get(countryPostion).getListRegions().get(z).setRegionPosition(z);
                                }

                                regionArrayList.addAll(countryArrayList.get(countryPostion).getListRegions());
                            }
                            countryPostion++;
                        }
                    }
                }
            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse()
                                    .getStoreFilters().get(k);
                        }
                    }

                    countryArrayList.addAll(storeFilter.getListCountries());
                    if (countryArrayList.size() != 0) {
                        int countryPostion = 0;
                        for (Country country : countryArrayList) {
                            if (country.getListRegions() != null && country.getListRegions().size() > 0) {
                                for (int z = 0; z < country.getListRegions().size(); z++) {
                                    countryArrayList.get(countryPostion).getListRegions().get(z).setCountryID(country.getCountryId());
                                    countryArrayList.get(countryPostion).getListRegions().get(z).setCountryPosition(countryPostion);
                                    countryArrayList.get(countryPostion).getListRegions().get(z).setRegionPosition(z);
                                }


                                regionArrayList.addAll(countryArrayList.get(countryPostion).getListRegions());
                            }

                            countryPostion++;
                        }
                    }

                }
            }
            // Keeps one region per region id, ordered by id until the sort below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Set<Region> s = regionArrayList.stream()

                        .collect(Collectors.toCollection(() -> new TreeSet<Region>(Comparator.comparing(Region::getRegionId))));
                regionArrayList = s.stream().collect(Collectors.toList());
            }

            selectedcountryID = new ArrayList<>();
            regionArrayList2 = new ArrayList<>();
            for (int i = 0; i < countryArrayList.size(); i++) {
                if (countryArrayList.get(i).isSelected()) {
                    selectedcountryID.add(countryArrayList.get(i).getCountryId());
                }
            }

            // only regions of the selected countries
            for (int k = 0; k < selectedcountryID.size(); k++) {
                // The local named selectedTypeID holds a country id, and a country id of 0
                // contributes no regions.
                int selectedTypeID = selectedcountryID.get(k);
                for (int l = 0; l < regionArrayList.size(); l++) {
                    if (selectedTypeID != 0 && selectedTypeID == regionArrayList.get(l).getCountryID()) {
                        regionArrayList2.add(regionArrayList.get(l));
                    }
                }

            }

            // With any country selected, the adapter shows only that country's regions in
            // sort-number order; otherwise it shows all regions.
            if (!selectedcountryID.isEmpty()) {
                Collections.sort(regionArrayList2, new Comparator<Region>() {
                    @Override
                    public int compare(Region c1, Region c2) {
                        return c1.getSortNumber() - c2.getSortNumber();
                    }
                });

                regionCategoryAdapter = new RegionCategoryAdapter(
                        FiltersActivity.this, FiltersActivity.this, regionArrayList2);

            } else {
                Collections.sort(regionArrayList, new Comparator<Region>() {
                    @Override
                    public int compare(Region c1, Region c2) {
                        return c1.getSortNumber() - c2.getSortNumber();
                    }
                });

                regionCategoryAdapter = new RegionCategoryAdapter(
                        FiltersActivity.this, FiltersActivity.this, regionArrayList);
            }
            adapter = regionCategoryAdapter;
            // countryArrayList is deduplicated by id after the region work, so parseSelectedValues
            // counts each selected country once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Set<Country> s = countryArrayList.stream()

                        .collect(Collectors.toCollection(() -> new TreeSet<Country>(Comparator.comparing(Country::getCountryId))));
                countryArrayList = s.stream().collect(Collectors.toList());
            }

        } else if (categoryName.equalsIgnoreCase("Size")) {
            // Sizes follow the same rebuild, then are deduplicated by size id and sorted by sort
            // number.
            sizeArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse()
                                    .getStoreFilters().get(k);
                        }
                    }

                    if (!storeFilter.getListSize().isEmpty()) {
                        sizeArrayList.addAll(storeFilter.getListSize());
                    }
                }
            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse()
                                    .getStoreFilters().get(k);
                        }
                    }
                    if (!storeFilter.getListSize().isEmpty()) {
                        sizeArrayList.addAll(storeFilter.getListSize());
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Set<Size> s = sizeArrayList.stream()

                        .collect(Collectors.toCollection(() -> new TreeSet<Size>(Comparator.comparing(Size::getSizeId))));
                sizeArrayList = s.stream().collect(Collectors.toList());
            }
            Collections.sort(sizeArrayList, new Comparator<Size>() {
                @Override
                public int compare(Size c1, Size c2) {
                    return c1.getSortNumber() - c2.getSortNumber();
                }
            });

            sizeCategoryAdapter = new SizeCategoryAdapter(
                    FiltersActivity.this, FiltersActivity.this, sizeArrayList);
            adapter = sizeCategoryAdapter;
        } else if (categoryName.equalsIgnoreCase("Price")) {
            // Price ranges follow the same rebuild, then are deduplicated by price range id and
            // sorted by sort number.
            priceArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse()
                                    .getStoreFilters().get(k);
                        }
                    }

                    if (!storeFilter.getListPrice().isEmpty()) {
                        priceArrayList.addAll(storeFilter.getListPrice());
                    }
                }
            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse()
                                    .getStoreFilters().get(k);
                        }
                    }
                    if (!storeFilter.getListPrice().isEmpty()) {
                        priceArrayList.addAll(storeFilter.getListPrice());
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Set<Price> s = priceArrayList.stream()

                        .collect(Collectors.toCollection(() -> new TreeSet<Price>(Comparator.comparing(Price::getPriceRangeId))));
                priceArrayList = s.stream().collect(Collectors.toList());
            }
            Collections.sort(priceArrayList, new Comparator<Price>() {
                @Override
                public int compare(Price c1, Price c2) {
                    return c1.getSortNumber() - c2.getSortNumber();
                }
            });

            priceCategoryAdapter = new PriceCategoryAdapter(
                    FiltersActivity.this, FiltersActivity.this, priceArrayList);
            adapter = priceCategoryAdapter;
        } else if (categoryName.equalsIgnoreCase("Food Pairing")) {
            // Food pairing entries are deduplicated by product feature id and ordered by ascending
            // priority, unlike the other sections, which sort by sort number.
            productFeaturesList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int j = 0; j < selectedCatororyList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == selectedCatororyList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse()
                                    .getStoreFilters().get(k);
                        }
                    }

                    if (!storeFilter.getProductFeatures().isEmpty()) {
                        productFeaturesList.addAll(storeFilter.getProductFeatures());
                    }
                }
            } else {
                for (int j = 0; j < filterCateogoryModelList.size(); j++) {
                    StoreFilter storeFilter = null;
                    for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == filterCateogoryModelList.get(j).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse()
                                    .getStoreFilters().get(k);
                        }
                    }
                    if (!storeFilter.getProductFeatures().isEmpty()) {
                        productFeaturesList.addAll(storeFilter.getProductFeatures());
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Set<ProductFeature> s = productFeaturesList.stream()

                        .collect(Collectors.toCollection(() -> new TreeSet<ProductFeature>(Comparator.comparing(ProductFeature::getProductFeatureId))));
                productFeaturesList = s.stream().collect(Collectors.toList());
            }
            Collections.sort(productFeaturesList, new Comparator<ProductFeature>() {
                @Override
                public int compare(ProductFeature c1, ProductFeature c2) {
                    return c1.getPriorityNo() - c2.getPriorityNo();
                }
            });

            productFeatureCategoryAdapter = new ProductFeatureCategoryAdapter(
                    FiltersActivity.this, FiltersActivity.this, productFeaturesList);
            adapter = productFeatureCategoryAdapter;

        }
        // A fresh layout manager and the new adapter replace the old ones. A name that matched no
        // branch leaves the current list showing.
        if (adapter != null) {
            layoutManager = new LinearLayoutManager(FiltersActivity.this);
            catRecyclerView.setLayoutManager(layoutManager);
            catRecyclerView.setAdapter(adapter);
            this.adapter = adapter;
        }

    }


    @Override
    public void onTypeFilterClickListener(List<Type> value) {
        // The type adapter hands back its list. It replaces typeArrayList, so parseSelectedValues
        // and the Varietal section read its selection flags.
        typeArrayList = value;
    }

    @Override
    public void onSizeFilterClickListener(List<Size> value) {
        // Replaces sizeArrayList with the adapter's list, whose flags parseSelectedValues reads
        // unless the Size section is rebuilt first.
        sizeArrayList = value;
    }

    @Override
    public void onRegionFilterClickListener(Region value) {
    }

    @Override
    public void onCountryFilterClickListener(List<Country> value) {
        // Replaces countryArrayList with the adapter's list. Opening the Region section rebuilds
        // it from the response.
        countryArrayList = value;
    }


    @Override
    public void onVarietalFilterClickListener(Varietal value) {
    }

    /**
     * Writes the chosen filters into productSearchModel, returns it as JSON under FilterModel with
     * result code whichActivity, and closes the screen. When clearFilter is true,
     * parseSelectedValues is skipped, so the id lists stay as resetFilters left them and convert
     * to empty strings.
     */
    public void makeCallToFilter(int whichActivity, boolean clearFilter) {

        if (!clearFilter)
            parseSelectedValues();
        // Stores the sort list and its selection flags back in the shared response, so the next
        // opening shows the same choice.
        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().setStoreSortProducts(listSort);

        // The tracking SDK receives the action name followed by the JSON text, an object holding
        // action and sort_by. Any exception here, including a null listSort when the response had
        // no sort products, is swallowed so the result is still returned.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "SORT_RESULTS");
            for (int i = 0; i < listSort.size(); i++) {
                if (productSortById == listSort.get(i).getSortId()) {
                    jsonObject.put("sort_by", listSort.get(i).getSortBy() + "");
                }
            }
            ForterSDK.getInstance().trackAction(TrackType.TAP, "SORT_RESULTS" + jsonObject);
        } catch (Exception e) {
        }

        // convertToString turns each single-entry list into a bare id list. An entry of 12,15,
        // becomes 12,15, and an empty entry becomes an empty string.
        productSearchModel.setRegionId(convertToString(selectedRegionPosition));
        productSearchModel.setVaritalId(convertToString(selectedVarietalPosition));
        productSearchModel.setCountryId(convertToString(selectedCountryPosition));
        productSearchModel.setSizeId(convertToString(selectedSizePosition));
        productSearchModel.setPriceId(convertToString(selectedPricePosition));
        productSearchModel.setFeatureProductId(convertToString(selectedProductFeaturePostion));

        productSearchModel.setTypeId(convertToString(selectedTypePosition));
        // A null builder means the selections were never parsed, as on the clear path.
        if (typeNameBuilder != null)
            productSearchModel.setCatTypeName(removeLastChar(typeNameBuilder.toString()));
        else
            productSearchModel.setCatTypeName("");
        // Search mode sends the ticked category ids. Otherwise only the id of the first entry of
        // selectedCatororyList is sent, so that list must not be empty.
        if (fromSearch)
            productSearchModel.setCategoryId(convertToString(selectedCategoryPosition));
        else
            productSearchModel.setCategoryId(selectedCatororyList.get(0).getCategoryId() + "");

        // Any filter change restarts the results at page 1.
        productSearchModel.setPageNumber(1);
        productSearchModel.setSortById(productSortById);
        productSearchModel.setReviewFilter(reviewFilterNo);
        // Switch states are read directly here and override anything the switch listeners stored.
        if (swInClub.isChecked())
            productSearchModel.setIsClub(true);
        else
            productSearchModel.setIsClub(false);
        productSearchModel.setFilterCount(filterCount);

        if (swInStock.isChecked())
            productSearchModel.setIsStock(true);
        else
            productSearchModel.setIsStock(false);

        // setResult must come before finish for the caller to receive the model.
        Intent intent = new Intent();
        intent.putExtra("FilterModel", new Gson().toJson(productSearchModel));
        setResult(whichActivity, intent);
        // After the result is set, the names of selected varietals and types are recorded as
        // profile properties through Utility. When parseSelectedValues ran with types selected, it
        // had already replaced varietalArrayList with the narrowed list, so only those varietals
        // are recorded.
        for(int z= 0;z < varietalArrayList.size();z++){
            if(varietalArrayList.get(z).isSelected()){
                Utility.addBlueconicPropertyValue(FiltersActivity.this,AppConstants.BL_PD_SEARCHED_VAR_ID,varietalArrayList.get(z).getVarietalName());
            }
        }
        for(int z= 0;z < typeArrayList.size();z++){
            if(typeArrayList.get(z).isSelected()){
                Utility.addBlueconicPropertyValue(FiltersActivity.this,AppConstants.BL_PD_SEARCHED_TYPE_ID,typeArrayList.get(z).getTypeName());
            }
        }
        finish();
        // Same slide-down exit as the close button.
        overridePendingTransition(R.anim.stay, R.anim.filter_popup_slide_down);
    }

    public static String removeLastChar(String s) {
        // Drops the final character to remove a trailing comma, so Red,White, becomes Red,White.
        // Null or empty input is returned unchanged.
        if (s == null || s.length() == 0) {
            return s;
        }
        return s.substring(0, s.length() - 1);
    }

    public void parseSelectedValues() {
        // Collects the ids of the selected items in each section into one comma-terminated string
        // and adds it to the matching id list, counting each selected item in filterCount. With
        // types 4 and 9, size 2 and rating 3 selected, the type string is 4,9, and the size string
        // is 2, and filterCount ends at 4.
        filterCount = 0;
        //builder for Filter Category
        StringBuilder categoryIdBuilder = new StringBuilder();
        for (int i = 0; i < selectedCatororyList.size(); i++) {
            // Only categories whose own selected flag is set are sent and counted, even though
            // selectedCatororyList holds them all.
            if (selectedCatororyList.get(i).isSelected()) {
                filterCount++;
                categoryIdBuilder.append(selectedCatororyList.get(i).getCategoryId() + ",");
            }
        }
        selectedCategoryPosition.add(categoryIdBuilder.toString());

        StringBuilder typeIdBuilder = new StringBuilder();
        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                filterCount++;
                typeIdBuilder.append(typeArrayList.get(i).getTypeId() + ",");
            }
        }
        selectedTypePosition.add(typeIdBuilder.toString());

        //builder for Type names
        typeNameBuilder = new StringBuilder();
        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                typeNameBuilder.append(typeArrayList.get(i).getTypeName() + ",");

            }
        }

        //builder for Varietal Category

        StringBuilder varietalIdBuilder = new StringBuilder();
        // With types selected, varietalArrayList is replaced by the narrowed list before counting.
        // Varietals outside the selected types are then neither sent nor counted.
        if (!selectedtypeID.isEmpty()) {
            varietalArrayList = varietalArrayList2;
            for (int i = 0; i < varietalArrayList2.size(); i++) {
                if (varietalArrayList2.get(i).isSelected()) {
                    filterCount++;
                    varietalIdBuilder.append(varietalArrayList2.get(i).getVarietalId() + ",");
                }
            }
        } else {
            for (int i = 0; i < varietalArrayList.size(); i++) {
                if (varietalArrayList.get(i).isSelected()) {
                    filterCount++;
                    varietalIdBuilder.append(varietalArrayList.get(i).getVarietalId() + ",");
                }
            }
        }
        selectedVarietalPosition.add(varietalIdBuilder.toString());
        //builder for size Category

        StringBuilder sizeBuilder = new StringBuilder();
        for (int i = 0; i < sizeArrayList.size(); i++) {
            if (sizeArrayList.get(i).isSelected()) {
                filterCount++;
                sizeBuilder.append(sizeArrayList.get(i).getSizeId() + ",");
            }
        }
        selectedSizePosition.add(sizeBuilder.toString());

        // Price and feature strings are built first and added to their lists together below; the
        // order has no effect on the result.
        StringBuilder priceBuilder = new StringBuilder();
        for (int i = 0; i < priceArrayList.size(); i++) {
            if (priceArrayList.get(i).isSelected()) {
                filterCount++;
                priceBuilder.append(priceArrayList.get(i).getPriceRangeId() + ",");

            }
        }

        //builder for Product Feature Category
        StringBuilder productFeatureBuilder = new StringBuilder();
        for (int i = 0; i < productFeaturesList.size(); i++) {
            if (productFeaturesList.get(i).isSelected()) {
                filterCount++;
                productFeatureBuilder.append(productFeaturesList.get(i).getProductFeatureId() + ",");
            }
        }

        selectedPricePosition.add(priceBuilder.toString());
        selectedProductFeaturePostion.add(productFeatureBuilder.toString());


        //builder for Country Category
        StringBuilder countryBuilder = new StringBuilder();
        for (int i = 0; i < countryArrayList.size(); i++) {
            if (countryArrayList.get(i).isSelected()) {
                filterCount++;
                countryBuilder.append(countryArrayList.get(i).getCountryId() + ",");
            }
        }
        selectedCountryPosition.add(countryBuilder.toString());

        //builder for Region Category
        StringBuilder regionBuilder = new StringBuilder();
        // regionArrayList here is whatever the Region section last built. If that section was
        // never opened, it is the empty list init created, and no regions are sent.
        for (int i = 0; i < regionArrayList.size(); i++) {
            if (regionArrayList.get(i).isSelected()) {

                filterCount++;
                regionBuilder.append(regionArrayList.get(i).getRegionId() + ",");
            }
        }
        selectedRegionPosition.add(regionBuilder.toString());

        /* For RateFilter */
        if (reviewFilterNo != 0) {
            // A rating filter counts as one filter whatever its level.
            filterCount++;
        }
    }


    public String convertToString(List<String> ary) {
        // List.toString wraps the entries in square brackets and joins them with a comma and a
        // space. The regex strips brackets, parentheses and braces, and removeLastChar then drops
        // the trailing comma. One entry of 3,7, gives the text [3,7,] and then 3,7. An empty list,
        // or a single empty entry, gives an empty result.
        String arrayToString = ary.toString().replaceAll("[\\[\\](){}]", "");
        if (!TextUtils.isEmpty(arrayToString))
            return removeLastChar(arrayToString);
        return arrayToString;
    }


    @Override
    public void onPriceFilterClickListener(List<Price> value) {
        // Replaces priceArrayList with the adapter's list, whose flags parseSelectedValues reads.
        priceArrayList = value;
    }


    @Override
    public void onSortByCLiscListtner(int sortById) {
        // Single choice: only rows whose sort id equals sortById are marked selected and all
        // others are cleared, then the whole list redraws. The id is only stored here and reaches
        // the model when the filter is applied.
        productSortById = sortById;
        for (int i = 0; i < listSort.size(); i++) {
            if (listSort.get(i).getSortId() == sortById) {
                listSort.get(i).setSelected(true);
            } else {
                listSort.get(i).setSelected(false);
            }
        }
        sortByAdapter.notifyDataSetChanged();
    }

    private void onReviewFilterSelected(int reviewRating) {
        // Unlike the other sections, a rating choice applies and closes at once, carrying along
        // any other selections already made.
        reviewFilterNo = reviewRating;
        initReviews(reviewRating);
        makeCallToFilter(RESULT_OK, false);
    }

    @Override
    public void onCateoforyFilterClickListner(List<FilterCateogoryModel> filterCateogoryModelList1) {

        // Takes the category adapter's list as the new source. It clears the selected flag on
        // every store filter in the shared response and sets it again for each ticked category,
        // matched by id, so the next search-mode opening restores the same ticks.
        // selectedCatororyList becomes the ticked categories only.
        this.filterCateogoryModelList = filterCateogoryModelList1;
        selectedCatororyList = new ArrayList<>();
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
        // An empty list from the adapter is refilled with one model per store filter, and all of
        // them also go into selectedCatororyList, so the sections still have categories to read.
        if (filterCateogoryModelList.size() == 0) {
            for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                FilterCateogoryModel model = new FilterCateogoryModel();
                model.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryName());
                model.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId());
                filterCateogoryModelList.add(model);
                selectedCatororyList.add(model);
            }
        }
    }


    @Override
    public void onProductFeatureFilterClickListener(List<ProductFeature> value) {
        // Replaces productFeaturesList with the adapter's list, whose flags parseSelectedValues
        // reads unless the Food Pairing section is rebuilt first.
        productFeaturesList = value;
    }
}
