/*
 * Shows a filter-and-sort sheet for a product search and returns the user's choices to the caller
 * as a Gson-encoded ProductSearchModel under the "FilterModel" extra. onCreate decodes the
 * incoming model and binds the sort options. init runs on every onStart and gathers types,
 * varietals, countries, regions, sizes, prices and food pairings from the store filters of the
 * chosen categories. These come from the home response held by APICallSingleton, and init also
 * builds the tab titles from them. Tapping a tab calls setSubCategoryAdapter, which rebuilds that
 * tab's list and binds its adapter, and adapter callbacks write edited lists back into the fields.
 * Applying, clearing or picking a review rating runs makeCallToFilter, which turns the selections
 * into comma-joined id strings, sets the result and finishes the activity.
 */
package com.galnevel.crownliquor.Filters;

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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Filters.FilterAdapters.CountryCategoryAdapter;
import com.galnevel.crownliquor.Filters.FilterAdapters.FilterCategoryModelAdapter;
import com.galnevel.crownliquor.Filters.FilterAdapters.PriceCategoryAdapter;
import com.galnevel.crownliquor.Filters.FilterAdapters.ProductFeatureCategoryAdapter;
import com.galnevel.crownliquor.Filters.FilterAdapters.RegionCategoryAdapter;
import com.galnevel.crownliquor.Filters.FilterAdapters.SizeCategoryAdapter;
import com.galnevel.crownliquor.Filters.FilterAdapters.SortByAdapter;
import com.galnevel.crownliquor.Filters.FilterAdapters.TypeCategoryAdapter;
import com.galnevel.crownliquor.Filters.FilterAdapters.VarietalCategoryAdapter;
import com.galnevel.crownliquor.Models.ProductSearchModel;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Country;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Price;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Region;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Size;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Type;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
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

import org.json.JSONObject;

import static android.os.Build.VERSION_CODES.N;
import static java.util.stream.Collectors.collectingAndThen;
import static java.util.stream.Collectors.toCollection;

/**
 * Serves as the listener for every filter adapter and for its own view clicks. The list fields are
 * what parseSelectedValues reads when the user applies, so each adapter callback replaces the
 * matching field with the list the adapter edited.
 */
public class FiltersActivity extends Activity implements CategoryAdapter.ListAdapterListener, TypeCategoryAdapter.ListAdapterListener,
        SizeCategoryAdapter.ListAdapterListener, PriceCategoryAdapter.ListAdapterListener, VarietalCategoryAdapter.ListAdapterListener,
        RegionCategoryAdapter.ListAdapterListener, CountryCategoryAdapter.ListAdapterListener, View.OnClickListener, SortByAdapter.ListAdapterListener, FilterCategoryModelAdapter.ListAdapterListener, ProductFeatureCategoryAdapter.ListAdapterListener {

    /**
     * Every field annotated with BindView is filled by ButterKnife.bind in onCreate, so none of
     * these views may be used before that call.
     */
    @BindView(R.id.categoryRecyclerView)
    RecyclerView catRecyclerView;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.sortRecyclerView)
    RecyclerView sortRecyclerView;
    @BindView(R.id.img_close_filter)
    ImageView imgCloseFilter;
    @BindView(R.id.img_apply_filter)
    ImageView imgApplyFilter;
    @BindView(R.id.btn_clear_filter)
    Button btnClearFilter;
    @BindView(R.id.sw_in_stock)
    SwitchButton swInStock;
    @BindView(R.id.club_layout)
    LinearLayout clubLayout;
    @BindView(R.id.sw_club_price)
    SwitchButton swInClub;
    @BindView(R.id.stock_layout)
    LinearLayout stockLayout;

    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;
    @BindView(R.id.tv_sort_by)
    TextView tv_sort_by;
    @BindView(R.id.toogle_layout)
    LinearLayout toogle_layout;
    @BindView(R.id.view_sortBy)
    View view_sortBy;
    @BindView(R.id.view_filterBy)
    View view_filterBy;
    @BindView(R.id.fliter_belongings_ll)
    LinearLayout fliter_belongings_ll;
    @BindView(R.id.rate_filter_ll)
    LinearLayout rate_filter_ll;
    @BindView(R.id.filter_recycler_layout)
    LinearLayout filter_recycler_layout;
    @BindView(R.id.filter_btn_layout)
    LinearLayout filterBtnLayout;
    @BindView(R.id.tv_filter_by)
    TextView tvFilterBy;
    @BindView(R.id.review1_select)
    ImageView review1_select;
    @BindView(R.id.review2_select)
    ImageView review2_select;
    @BindView(R.id.review3_select)
    ImageView review3_select;
    @BindView(R.id.review4_select)
    ImageView review4_select;
    @BindView(R.id.rating_ll1)
    LinearLayout rating_ll1;
    @BindView(R.id.rating_ll2)
    LinearLayout rating_ll2;
    @BindView(R.id.rating_ll3)
    LinearLayout rating_ll3;
    @BindView(R.id.rating_ll4)
    LinearLayout rating_ll4;
    @BindView(R.id.edt_min_price)
    EditText edtMinPrice;
    @BindView(R.id.edt_max_price)
    EditText edtMaxPrice;
    @BindView(R.id.filter_layout)
    RelativeLayout filterLayout;


    /**
     * Replaced with a new instance each time a list is bound, because a LinearLayoutManager can be
     * attached to only one RecyclerView at a time.
     */
    LinearLayoutManager layoutManager;

    CategoryAdapter categoryAdapter;
    FilterCategoryModelAdapter filterCategoryModelAdapter;
    TypeCategoryAdapter typeCategoryAdapter;
    VarietalCategoryAdapter varietalCategoryAdapter;
    SizeCategoryAdapter sizeCategoryAdapter;
    CountryCategoryAdapter countryCategoryAdapter;
    RegionCategoryAdapter regionCategoryAdapter;
    PriceCategoryAdapter priceCategoryAdapter;
    ProductFeatureCategoryAdapter productFeatureCategoryAdapter;
    /**
     * Titles shown by CategoryAdapter in the left-hand tab list. onClickAtCategoryButton maps a
     * tapped position back to a title here, so each title must match one of the strings tested
     * there.
     */
    List<String> subCatTitles = new ArrayList<>();
    /**
     * Ids of types whose isSelected flag was set when the varietal list was last built. When this
     * is non-empty, the varietal tab shows varietalArrayList2, and parseSelectedValues reads that
     * narrower list instead of the full one.
     */
    List<Integer> selectedtypeID = new ArrayList<>();
    List<Integer> selectedcountryID = new ArrayList<>();
    /**
     * The selected...Position lists are emptied by resetFilters and then get exactly one entry
     * from parseSelectedValues: the trailing-comma id string for that filter. convertToString then
     * flattens each one into the value sent back in the model.
     */
    List<String> selectedPricePosition = new ArrayList<>();
    List<String> selectedProductFeaturePostion = new ArrayList<>();
    /**
     * Number of selected items across all lists, plus one when a review rating is set. It is
     * recomputed from zero by parseSelectedValues and returned in the model.
     */
    int filterCount;
    List<Price> priceArrayList = new ArrayList<>();
    List<ProductFeature> productFeaturesList = new ArrayList<>();
    SortByAdapter sortByAdapter;
    /**
     * Sort id sent back with the model. It starts at 1, takes the incoming model's value unless
     * that is 0, and is overwritten by onSortByCLiscListtner.
     */
    private int productSortById = 1;
    /**
     * Review rating 1 to 4, matching the four rating rows, or 0 for none. Clearing sets it back to
     * 0.
     */
    private int reviewFilterNo = 0;
    /**
     * Sort options taken from the shared home response and sorted in place there. The field stays
     * null when the response has none, and then the sort list is never bound.
     */
    RealmList<StoreSortProducts> listSort;
    List<FilterCateogoryModel> filterCateogoryModelList = new ArrayList<>();
    /**
     * Categories whose store filters feed every list. Outside search this holds one entry taken
     * from the intent. From search it holds the rows checked in the category tab.
     */
    private List<FilterCateogoryModel> selectedCatororyList;
    boolean fromSearch = false;
    /**
     * An index into the store filter list, not a category id. It is read from the
     * "SelectedCategory" extra and defaults to 0.
     */
    int seletedCategory = 0;
    /**
     * Adapter currently shown in catRecyclerView. setSubCategoryAdapter assigns it only when it
     * built a new one.
     */
    RecyclerView.Adapter adapter = null;

    /**
     * Decoded from the caller's "FilterModel" extra. Its values seed the switches, sort and rating
     * marks, and makeCallToFilter overwrites them before encoding the model back.
     */
    ProductSearchModel productSearchModel;

    List<Type> typeArrayList = new ArrayList<>();
    List<String> selectedTypePosition = new ArrayList<>();

    List<Varietal> varietalArrayList = new ArrayList<>();
    /**
     * Subset of varietalArrayList whose tagged type id is among selectedtypeID.
     */
    List<Varietal> varietalArrayList2 = new ArrayList<>();
    List<String> selectedVarietalPosition = new ArrayList<>();

    List<Size> sizeArrayList = new ArrayList<>();
    List<String> selectedSizePosition = new ArrayList<>();

    List<Country> countryArrayList = new ArrayList<>();
    List<String> selectedCountryPosition = new ArrayList<>();

    List<Region> regionArrayList = new ArrayList<>();
    /**
     * Subset of regionArrayList whose tagged country id is among selectedcountryID.
     */
    List<Region> regionArrayList2 = new ArrayList<>();
    List<String> selectedRegionPosition = new ArrayList<>();
    public static int FILTER_ACTIVITY_REQUEST_CODE = 120;

    List<String> selectedCategoryPosition = new ArrayList<>();

    Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        activityContext = FiltersActivity.this;
        // The requested orientation is left unspecified only on API 26. Every other version is
        // locked to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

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

        // Both extras are set by the caller. The rest of onCreate and init read
        // productSearchModel, so the "FilterModel" extra must hold an encoded ProductSearchModel.
        fromSearch = getIntent().getBooleanExtra("from_search", false);

        Gson gson = new Gson();
        productSearchModel = gson.fromJson(getIntent().getStringExtra("FilterModel"), ProductSearchModel.class);

        reviewFilterNo = productSearchModel.getReviewFilter();
        // A sort id of 0 in the incoming model means none was chosen, so the default of 1 is kept.
        if (productSearchModel.getSortById() != 0) {
            productSortById = productSearchModel.getSortById();
        }
        // From search, every store filter becomes a row of the category tab. Each row copies the
        // selected flag that onCateoforyFilterClickListner stored on the shared response, so
        // earlier category choices reappear when the screen reopens. The same model objects go
        // into both lists, so a flag changed through one list is seen through the other.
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

        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts() != null) {
            listSort = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts();
            // Sorts ascending by priority number. This reorders the shared response's own list, so
            // other readers of it see the same order.
            Collections.sort(listSort, new Comparator<StoreSortProducts>() {
                @Override
                public int compare(StoreSortProducts u1, StoreSortProducts u2) {
                    return u1.getPriorityNo() - u2.getPriorityNo();
                }
            });

            // The adapter receives the current sort id so it can mark the matching row.
            sortByAdapter = new SortByAdapter(this, this, listSort, productSortById);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            sortRecyclerView.setLayoutManager(manager);
            sortRecyclerView.setAdapter(sortByAdapter);
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running init from onStart rather than onCreate means every return to the screen rebuilds
        // the lists and tabs from the current shared response and model.
        init();
    }

    /**
     * Runs on every onStart, so coming back to the screen rebuilds the lists and tab titles from
     * empty. Any exception is logged, and the review marks are still initialised.
     */
    public void init() {
        try {
            seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);

            // Outside search, exactly one category is used: the store filter at index
            // seletedCategory. Its id is later sent back as the category id.
            if (!fromSearch) {
                selectedCatororyList = new ArrayList<>();
                FilterCateogoryModel filterCateogoryModel = new FilterCateogoryModel();
                filterCateogoryModel.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryName());
                filterCateogoryModel.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId());
                selectedCatororyList.add(filterCateogoryModel);

            }

            // The lists are reset here because the loop below only appends; without the reset, a
            // second onStart would double every entry.
            varietalArrayList = new ArrayList<>();
            regionArrayList = new ArrayList<>();
            sizeArrayList = new ArrayList<>();
            priceArrayList = new ArrayList<>();
            productFeaturesList = new ArrayList<>();
            countryArrayList = new ArrayList<>();


            // The sort id is taken again from the model, so a pick made in the sort list before
            // leaving and returning is replaced by the model's value, or by 1 when that is 0.
            productSortById = productSearchModel.getSortById();
            if (productSortById == 0) {
                productSortById = 1;
            }

            // Color.parseColor throws on a string it cannot parse. In that case the switches keep
            // their default tint and setup continues.
            try {
                swInStock.setTintColor(Color.parseColor(AppConstants.themeColor));
                swInClub.setTintColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception e) {

            }

            // Both rows start hidden and are shown below when any chosen category's store filter
            // enables them.
            stockLayout.setVisibility(View.INVISIBLE);
            clubLayout.setVisibility(View.INVISIBLE);


            typeArrayList = new ArrayList<>();
            varietalArrayList = new ArrayList<>();
            selectedtypeID = new ArrayList<>();
            varietalArrayList2 = new ArrayList<>();
            // Running index into typeArrayList across all categories processed in this loop.
            int tempType = 0;

            subCatTitles = new ArrayList<>();
            if (fromSearch) {
                subCatTitles.add("Category");
            }


            for (int i = 0; i < selectedCatororyList.size(); i++) {
                StoreFilter storeFilter = null;
                // The store filter is matched by category id rather than position. If two filters
                // share an id, the later one wins.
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


                // This category's types were just appended to typeArrayList in the same order, so
                // typeArrayList.get(tempType) is subObj itself. Each of its varietals is tagged
                // with the type id, the type's index and its own index before being collected.
                // tempType advances for every type, including those without varietals, so the
                // index stays aligned.
                for (Type subObj : storeFilter.getListType()) {
                    if (subObj.getListVarietal().size() > 0) {
                        for (int k = 0; k < subObj.getListVarietal().size(); k++) {
                            typeArrayList.get(tempType).getListVarietal().get(k).setTypeID(subObj.getTypeId());
                            typeArrayList.get(tempType).getListVarietal().get(k).setTypePosition(tempType);
                            typeArrayList.get(tempType).getListVarietal().get(k).setVarietalPosition(k);

                        }
                        varietalArrayList.addAll(typeArrayList.get(tempType).getListVarietal());
                    }

                    tempType++;
                }


                // drop duplicate varietals by id
                if (Build.VERSION.SDK_INT >= N) {
                   this.varietalArrayList = this.varietalArrayList.stream().collect(collectingAndThen(toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))), ArrayList::new));
                }


                // Recomputed on each pass from the whole typeArrayList gathered so far, so after
                // the last category it reflects the types of every category.
                selectedtypeID = new ArrayList<>();
                varietalArrayList2 = new ArrayList<>();
                for (int k = 0; k < typeArrayList.size(); k++) {
                    if (typeArrayList.get(k).isSelected()) {
                        selectedtypeID.add(typeArrayList.get(k).getTypeId());
                    }
                }

                // A varietal joins varietalArrayList2 when its tagged type id equals a selected
                // type id, and an id of 0 is skipped. For example, selected types [5] against
                // varietals tagged 5, 6 and 5 give two entries.
                for (int u = 0; u < selectedtypeID.size(); u++) {
                    int selectedTypes = selectedtypeID.get(u);

                    for (int k = 0; k < varietalArrayList.size(); k++) {
                        if (selectedTypes != 0) {
                            if (selectedTypes == varietalArrayList.get(k).getTypeID()) {
                                varietalArrayList2.add(varietalArrayList.get(k));
                            }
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


                // Tab titles use the class simple names "Type", "Varietal", "Country", "Region"
                // and "Size". The contains checks add each one once even when several categories
                // supply it. Varietal and Region are added only if some type or country actually
                // has children.
                if (storeFilter.getListType() != null && storeFilter.getListType().size() > 0) {
                    if (!subCatTitles.contains(Type.class.getSimpleName()))
                        subCatTitles.add(Type.class.getSimpleName());
                    for (Type type : storeFilter.getListType()) {
                        if (type.getListVarietal() != null && type.getListVarietal().size() > 0) {
                            if (!subCatTitles.contains(Varietal.class.getSimpleName()))
                                subCatTitles.add(Varietal.class.getSimpleName());
                            break;
                        }
                    }
                }
                if (storeFilter.getListCountries() != null && storeFilter.getListCountries().size() > 0) {
                    if (!subCatTitles.contains(Country.class.getSimpleName()))
                        subCatTitles.add(Country.class.getSimpleName());
                    for (Country country : storeFilter.getListCountries()) {
                        if (country.getListRegions() != null && country.getListRegions().size() > 0) {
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

            // Runs the same id-based de-duplication once more after all categories are merged. A
            // TreeSet keeps the first item for each id, so repeats that arrive from different
            // categories collapse to one.
            if (Build.VERSION.SDK_INT >= N) {
                this.varietalArrayList = this.varietalArrayList.stream().collect(collectingAndThen(toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))), ArrayList::new));
            }


            // When the index from the intent is 3, the list is shown and the price layout hidden
            // before the first tab is bound.
            if (seletedCategory == 3) {
                catRecyclerView.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
            }

            // Price, Food Pairing and Reviews are appended after the data-driven tabs. Since
            // subCatTitles is rebuilt on each init, they appear only once.
            if (priceArrayList != null && priceArrayList.size() > 0)
                subCatTitles.add("Price");


            if (productFeaturesList != null && productFeaturesList.size() > 0)
                subCatTitles.add("Food Pairing");


            // Reviews is always the last tab, whatever the categories supply, because its rating
            // rows need no data.
            subCatTitles.add("Reviews");


            // CategoryAdapter reports taps through onClickAtCategoryButton with a position into
            // subCatTitles.
            categoryAdapter = new CategoryAdapter(this, subCatTitles, this);
            layoutManager = new LinearLayoutManager(this);
            typeRecyclerView.setLayoutManager(layoutManager);
            typeRecyclerView.setAdapter(categoryAdapter);
            // The first tab's content is bound straight away: the category list from search,
            // otherwise the types. "type" still matches the "Type" branch because
            // setSubCategoryAdapter compares titles ignoring case.
            if (fromSearch) {
                setSubCategoryAdapter("Category");
            } else {
                setSubCategoryAdapter("type");
            }

            Utility.setAppFontWithType(filterLayout, AppConstants.AppFont_Semi_Bold);


            // The store-wide club flag decides the club row last, overriding whatever the
            // per-category loop set.
            if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getIsClubPriceAvailable()) {
                clubLayout.setVisibility(View.VISIBLE);
            } else {
                clubLayout.setVisibility(View.INVISIBLE);
            }


            // Switches are set from the model before the listeners below are attached, so this
            // initial state does not fire them.
            swInStock.setChecked(productSearchModel.getIsStock());
            swInClub.setChecked(productSearchModel.getIsClub());

            // The in-stock listener is attached only when club price is available.
            // makeCallToFilter reads both switches directly anyway, so the returned model carries
            // their states either way.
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
            Log.e("devtag", "exception:" + e.toString());

        }

        // Runs outside the try, so the rating marks reflect the model even when building the lists
        // failed.
        initReviews(productSearchModel.getReviewFilter());
    }

    /**
     * Shows only the check mark of the chosen rating row. Any value other than 1 to 4, including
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


    /**
     * Every tab except Reviews shows the list, hides the price layout and binds through
     * setSubCategoryAdapter, which also hides the rating rows. Reviews hides both the list and the
     * price layout and shows the rating rows. A title matching no branch leaves the previous
     * adapter in place.
     */
    @Override
    public void onClickAtCategoryButton(int position) {

        priceLayout.setVisibility(View.GONE);
        catRecyclerView.setVisibility(View.VISIBLE);
        String title = subCatTitles.get(position);

        // Compared against the same class simple names init used when it built the titles.
        if (title.equalsIgnoreCase(Type.class.getSimpleName())) {
            setSubCategoryAdapter(Type.class.getSimpleName());
        } else if (title.equalsIgnoreCase(Varietal.class.getSimpleName())) {
            setSubCategoryAdapter(Varietal.class.getSimpleName());
        } else if (title.equalsIgnoreCase(Country.class.getSimpleName())) {
            setSubCategoryAdapter(Country.class.getSimpleName());
        } else if (title.equalsIgnoreCase(Region.class.getSimpleName())) {
            setSubCategoryAdapter(Region.class.getSimpleName());
        } else if (title.equalsIgnoreCase(Size.class.getSimpleName())) {
            setSubCategoryAdapter(Size.class.getSimpleName());
        } else if (title.equalsIgnoreCase("Price")) {
            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.VISIBLE);
            setSubCategoryAdapter(Price.class.getSimpleName());
        } else if (title.equalsIgnoreCase("Reviews")) {
            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.GONE);
            rate_filter_ll.setVisibility(View.VISIBLE);
        } else if (title.equalsIgnoreCase("Category")) {
            setSubCategoryAdapter("Category");
        } else if (title.equalsIgnoreCase("Food Pairing")) {
            setSubCategoryAdapter("Food Pairing");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Closing finishes without calling setResult, so the caller gets no "FilterModel"
            // extra back.
            case R.id.img_close_filter:

                    finish();
                    overridePendingTransition(R.anim.stay, R.anim.filter_popup_slide_down);

                break;
            case R.id.btn_clear_filter:

                     // Clearing always uses the store filter at index seletedCategory and passes
                     // its category id to Utility.clearFilters. It then empties the id lists,
                     // drops the rating and puts stock and club back to on and off.
                     Utility.clearFilters(activityContext, APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId());
                    resetFilters();
                    reviewFilterNo = 0;

                    //set default stock settings also
                    productSearchModel.setIsStock(true);
                    productSearchModel.setIsClub(false);

                    swInClub.setChecked(false);
                    swInStock.setChecked(true);

                    // Passing true skips parseSelectedValues, so every id string in the returned
                    // model comes out empty.
                    makeCallToFilter(RESULT_OK, true);

                break;
            case R.id.img_apply_filter:

                // The lists are reset first so that parseSelectedValues adds exactly one fresh
                // entry to each.
                resetFilters();
                makeCallToFilter(RESULT_OK, false);
                break;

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
            case R.id.tv_sort_by:

                // The sort and filter headers act as two tabs: the active one gets the vivid
                // underline and its content is shown while the other's is hidden.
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


        }
    }

    /**
     * Gives parseSelectedValues empty lists to add to. Any leftover entries would be joined by
     * convertToString into the returned id strings.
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
     * Rebuilds the list behind one tab from the store filters of the chosen categories, falling
     * back to every row of filterCateogoryModelList when none is chosen, then binds a new adapter.
     * Titles compare ignoring case. On API 24 and up most branches drop repeated ids by collecting
     * into a TreeSet keyed on the id, which keeps the first item per id, and then sort by sort
     * number.
     */
    public void setSubCategoryAdapter(String titlecatgry) {
        catRecyclerView.setVisibility(View.VISIBLE);
        rate_filter_ll.setVisibility(View.GONE);
        // This local shadows the field, which is updated at the end only if a branch produced an
        // adapter.
        RecyclerView.Adapter adapter = null;

        if (titlecatgry.equalsIgnoreCase("Category")) {
            // Category rows are shown in ascending category-id order. The sort reorders the list
            // in place.
            Collections.sort(filterCateogoryModelList, new Comparator<FilterCateogoryModel>() {
                @Override
                public int compare(FilterCateogoryModel filterCateogoryModel, FilterCateogoryModel t1) {
                    return filterCateogoryModel.getCategoryId() - t1.getCategoryId();
                }
            });

            filterCategoryModelAdapter = new FilterCategoryModelAdapter(this, this, filterCateogoryModelList);
            adapter = filterCategoryModelAdapter;
        }

        if (titlecatgry.equalsIgnoreCase("Type")) {
            // Rebuilt from the shared store filters, so a type's selection state is whatever its
            // shared Type object currently holds.
            typeArrayList = new ArrayList<>();

            if (selectedCatororyList.size() != 0) {
                for (int k = 0; k < selectedCatororyList.size(); k++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == selectedCatororyList.get(k).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }

                    }


                    if (!storeFilter.getListType().isEmpty()) {
                        typeArrayList.addAll(storeFilter.getListType());
                    }

                }
            } else {
                for (int k = 0; k < filterCateogoryModelList.size(); k++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == filterCateogoryModelList.get(k).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    if (!storeFilter.getListType().isEmpty()) {
                        typeArrayList.addAll(storeFilter.getListType());
                    }

                }

            }

            // For example, two categories that both list type 5 leave one entry for 5. On versions
            // below API 24 both entries stay.
            if (Build.VERSION.SDK_INT >= N) {
                this.typeArrayList = this.typeArrayList.stream().collect(collectingAndThen(toCollection(() -> new TreeSet<>(Comparator.comparing(Type::getTypeId))), ArrayList::new));
            }


            Collections.sort(typeArrayList, new Comparator<Type>() {
                @Override
                public int compare(Type type, Type t1) {
                    return type.getSortNumber() - t1.getSortNumber();
                }
            });


            typeCategoryAdapter = new TypeCategoryAdapter(this, this, typeArrayList);
            adapter = typeCategoryAdapter;
        }


        // Relies on typeArrayList already holding the types, as built by init or the Type tab. A
        // type from a store filter is collected only if an entry with the same id is found there.
        if (titlecatgry.equalsIgnoreCase("Varietal")) {
            varietalArrayList = new ArrayList<>();

            if (selectedCatororyList.size() != 0) {
                int tempType = 0;
                for (int k = 0; k < selectedCatororyList.size(); k++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == selectedCatororyList.get(k).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }
                    for (Type subObj : storeFilter.getListType()) {
                        if (subObj.getListVarietal().size() > 0) {
                            for (int l = 0; l < subObj.getListVarietal().size(); l++) {
                                // For each varietal index l, the matching type's whole varietal
                                // list is appended. A type with three varietals is therefore added
                                // three times, and the TreeSet pass below collapses the repeats by
                                // varietal id on API 24 and up. Here tempType counts categories,
                                // not types.
                                for (int u = 0; u < typeArrayList.size(); u++) {
                                    if (typeArrayList.get(u).getTypeId() == subObj.getTypeId()) {
                                        typeArrayList.get(u).getListVarietal().get(l).setTypeID(subObj.getTypeId());
                                        typeArrayList.get(u).getListVarietal().get(l).setTypePosition(tempType);
                                        typeArrayList.get(u).getListVarietal().get(l).setVarietalPosition(l);
                                        varietalArrayList.addAll(typeArrayList.get(u).getListVarietal());
                                    }
                                }
                            }
                        }
                    }

                    tempType++;
                }

            } else {
                int tempType = 0;
                for (int k = 0; k < filterCateogoryModelList.size(); k++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == filterCateogoryModelList.get(k).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    for (Type subObj : storeFilter.getListType()) {
                        if (subObj.getListVarietal().size() > 0) {
                            for (int l = 0; l < subObj.getListVarietal().size(); l++) {
                                for (int u = 0; u < typeArrayList.size(); u++) {
                                    if (typeArrayList.get(u).getTypeId() == subObj.getTypeId()) {
                                        typeArrayList.get(u).getListVarietal().get(l).setTypeID(subObj.getTypeId());
                                        typeArrayList.get(u).getListVarietal().get(l).setTypePosition(tempType);
                                        typeArrayList.get(u).getListVarietal().get(l).setVarietalPosition(l);
                                        varietalArrayList.addAll(typeArrayList.get(u).getListVarietal());
                                    }
                                }
                            }
                        }
                    }

                    tempType++;
                }

            }

            // Recomputed from the types' current flags each time this tab opens, so the varietal
            // list follows the latest type choices.
            selectedtypeID = new ArrayList<>();
            varietalArrayList2 = new ArrayList<>();

            for (int k = 0; k < typeArrayList.size(); k++) {
                if (typeArrayList.get(k).isSelected()) {
                    selectedtypeID.add(typeArrayList.get(k).getTypeId());
                }
            }
            Log.e("devtag", "seletedCategory:" + seletedCategory);
            for (int u = 0; u < selectedtypeID.size(); u++) {
                int selectedTypes = selectedtypeID.get(u);

                for (int k = 0; k < varietalArrayList.size(); k++) {
                    if (selectedTypes != 0) {
                        if (selectedTypes == varietalArrayList.get(k).getTypeID()) {
                            varietalArrayList2.add(varietalArrayList.get(k));
                        }
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= N) {
                this.varietalArrayList = this.varietalArrayList.stream().collect(collectingAndThen(toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))), ArrayList::new));
            }

            if (Build.VERSION.SDK_INT >= N) {
                this.varietalArrayList2 = this.varietalArrayList2.stream().collect(collectingAndThen(toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))), ArrayList::new));
            }

            // With any type chosen, only that type's varietals are offered. Otherwise every
            // varietal is shown.
            if (!selectedtypeID.isEmpty()) {

                Collections.sort(varietalArrayList2, new Comparator<Varietal>() {
                    @Override
                    public int compare(Varietal type, Varietal t1) {
                        return type.getSortNumber() - t1.getSortNumber();
                    }
                });
                varietalCategoryAdapter = new VarietalCategoryAdapter(this, this, varietalArrayList2);
                adapter = varietalCategoryAdapter;
            } else {
                Collections.sort(varietalArrayList, new Comparator<Varietal>() {
                    @Override
                    public int compare(Varietal type, Varietal t1) {
                        return type.getSortNumber() - t1.getSortNumber();
                    }
                });
                varietalCategoryAdapter = new VarietalCategoryAdapter(this, this, varietalArrayList);
                adapter = varietalCategoryAdapter;
            }


        }

        // This branch does not rebuild the list. It de-duplicates and sorts whatever
        // countryArrayList holds, as last built by init, the Region tab or the country callback.
        if (titlecatgry.equalsIgnoreCase("Country")) {
            if (Build.VERSION.SDK_INT >= N) {
                this.countryArrayList = this.countryArrayList.stream().collect(collectingAndThen(toCollection(() -> new TreeSet<>(Comparator.comparing(Country::getCountryId))), ArrayList::new));
            }

            Collections.sort(countryArrayList, new Comparator<Country>() {
                @Override
                public int compare(Country type, Country t1) {
                    return type.getSortNumber() - t1.getSortNumber();
                }
            });
            countryCategoryAdapter = new CountryCategoryAdapter(this, this, countryArrayList);
            adapter = countryCategoryAdapter;
        }

        if (titlecatgry.equalsIgnoreCase("Region")) {
            // Countries are rebuilt here too, because regions are tagged through their countries.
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

                    // The loop walks the whole accumulated countryArrayList for each category, so
                    // countries from earlier categories are tagged again and their regions
                    // appended again. temp is the country's index in countryArrayList and is
                    // recorded as its countryPosition.
                    if (countryArrayList.size() != 0) {
                        int temp = 0;
                        for (Country country : countryArrayList) {
                            if (country.getListRegions() != null && country.getListRegions().size() > 0) {
                                for (int k = 0; k < country.getListRegions().size(); k++) {
                                    countryArrayList.get(temp).getListRegions().get(k).setCountryID(country.getCountryId());
                                    countryArrayList.get(temp).getListRegions().get(k).setCountryPosition(temp);
                                    countryArrayList.get(temp).getListRegions().get(k).setRegionPosition(k);
                                }
                                regionArrayList.addAll(countryArrayList.get(temp).getListRegions());
                            }
                            temp++;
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
                        int temp = 0;
                        for (Country country : countryArrayList) {
                            if (country.getListRegions() != null && country.getListRegions().size() > 0) {
                                for (int k = 0; k < country.getListRegions().size(); k++) {
                                    countryArrayList.get(temp).getListRegions().get(k).setCountryID(country.getCountryId());
                                    countryArrayList.get(temp).getListRegions().get(k).setCountryPosition(temp);
                                    countryArrayList.get(temp).getListRegions().get(k).setRegionPosition(k);
                                }
                                regionArrayList.addAll(countryArrayList.get(temp).getListRegions());
                            }
                            temp++;
                        }
                    }
                }

            }

            if (Build.VERSION.SDK_INT >= N) {
                this.regionArrayList = this.regionArrayList.stream().collect(collectingAndThen(toCollection(() -> new TreeSet<>(Comparator.comparing(Region::getRegionId))), ArrayList::new));
            }


            selectedcountryID = new ArrayList<>();
            regionArrayList2 = new ArrayList<>();

            for (int k = 0; k < countryArrayList.size(); k++) {
                if (countryArrayList.get(k).isSelected()) {
                    selectedcountryID.add(countryArrayList.get(k).getCountryId());
                }
            }


            // Regions are narrowed to those whose tagged country id equals a selected country, and
            // an id of 0 is skipped. For example, selecting country 2 keeps only regions tagged 2.
            for (int u = 0; u < selectedcountryID.size(); u++) {
                int selectedCountries = selectedcountryID.get(u);

                for (int k = 0;k < regionArrayList.size(); k++) {
                    if (selectedCountries != 0) {
                        if (selectedCountries == regionArrayList.get(k).getCountryID()) {
                            regionArrayList2.add(regionArrayList.get(k));
                        }
                    }
                }
            }

            if (!selectedcountryID.isEmpty()) {

                Collections.sort(regionArrayList2, new Comparator<Region>() {
                    @Override
                    public int compare(Region type, Region t1) {
                        return type.getSortNumber() - t1.getSortNumber();
                    }
                });

                regionCategoryAdapter = new RegionCategoryAdapter(this, this, regionArrayList2);
                adapter = regionCategoryAdapter;
            } else {

                Collections.sort(regionArrayList, new Comparator<Region>() {
                    @Override
                    public int compare(Region type, Region t1) {
                        return type.getSortNumber() - t1.getSortNumber();
                    }
                });

                regionCategoryAdapter = new RegionCategoryAdapter(this, this, regionArrayList);
                adapter = regionCategoryAdapter;
            }

            // Countries are de-duplicated only after their regions were tagged, so the
            // countryPosition values refer to indices from before this pass.
            if (Build.VERSION.SDK_INT >= N) {
                this.countryArrayList = this.countryArrayList.stream().collect(collectingAndThen(toCollection(() -> new TreeSet<>(Comparator.comparing(Country::getCountryId))), ArrayList::new));
            }

        }

        if (titlecatgry.equalsIgnoreCase("Size")) {
            // Sizes are rebuilt from the chosen categories, de-duplicated by size id and sorted by
            // sort number.
            sizeArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int k = 0; k < selectedCatororyList.size(); k++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == selectedCatororyList.get(k).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    if (!storeFilter.getListSize().isEmpty()) {

                        sizeArrayList.addAll(storeFilter.getListSize());
                    }

                }

            } else {
                for (int k = 0; k < filterCateogoryModelList.size(); k++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == filterCateogoryModelList.get(k).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    if (!storeFilter.getListType().isEmpty()) {
                        sizeArrayList.addAll(storeFilter.getListSize());
                    }

                }

            }

            if (Build.VERSION.SDK_INT >= N) {
                this.sizeArrayList = this.sizeArrayList.stream().collect(collectingAndThen(toCollection(() -> new TreeSet<>(Comparator.comparing(Size::getSizeId))), ArrayList::new));
            }


            Collections.sort(sizeArrayList, new Comparator<Size>() {
                @Override
                public int compare(Size type, Size t1) {
                    return type.getSortNumber() - t1.getSortNumber();
                }
            });

            sizeCategoryAdapter = new SizeCategoryAdapter(this, this, sizeArrayList);
            adapter = sizeCategoryAdapter;
        }

        if (titlecatgry.equalsIgnoreCase("Price")) {
            // Price ranges are rebuilt the same way, de-duplicated by price range id and sorted by
            // sort number.
            priceArrayList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int k = 0; k < selectedCatororyList.size(); k++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == selectedCatororyList.get(k).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    if (!storeFilter.getListPrice().isEmpty()) {

                        priceArrayList.addAll(storeFilter.getListPrice());
                    }

                }

            } else {
                for (int k = 0; k < filterCateogoryModelList.size(); k++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == filterCateogoryModelList.get(k).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    if (!storeFilter.getListType().isEmpty()) {
                        priceArrayList.addAll(storeFilter.getListPrice());
                    }

                }

            }

            if (Build.VERSION.SDK_INT >= N) {
                this.priceArrayList = this.priceArrayList.stream().collect(collectingAndThen(toCollection(() -> new TreeSet<>(Comparator.comparing(Price::getPriceRangeId))), ArrayList::new));
            }


            Collections.sort(priceArrayList, new Comparator<Price>() {
                @Override
                public int compare(Price type, Price t1) {
                    return type.getSortNumber() - t1.getSortNumber();
                }
            });

            priceCategoryAdapter = new PriceCategoryAdapter(this, this, priceArrayList);
            adapter = priceCategoryAdapter;
        }

        if (titlecatgry.equalsIgnoreCase("Food Pairing")) {
            // Food pairings come from each store filter's product features. Unlike the other
            // lists, they are ordered by priority number rather than sort number.
            productFeaturesList = new ArrayList<>();
            if (selectedCatororyList.size() != 0) {
                for (int k = 0; k < selectedCatororyList.size(); k++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == selectedCatororyList.get(k).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    if (!storeFilter.getProductFeatures().isEmpty()) {

                        productFeaturesList.addAll(storeFilter.getProductFeatures());
                    }

                }

            } else {
                for (int k = 0; k < filterCateogoryModelList.size(); k++) {
                    StoreFilter storeFilter = null;
                    for (int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++) {
                        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == filterCateogoryModelList.get(k).getCategoryId()) {
                            storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j);
                        }
                    }

                    if (!storeFilter.getProductFeatures().isEmpty()) {
                        productFeaturesList.addAll(storeFilter.getProductFeatures());
                    }

                }

            }

            if (Build.VERSION.SDK_INT >= N) {
                this.productFeaturesList = this.productFeaturesList.stream().collect(collectingAndThen(toCollection(() -> new TreeSet<>(Comparator.comparing(ProductFeature::getProductFeatureId))), ArrayList::new));
            }


            Collections.sort(productFeaturesList, new Comparator<ProductFeature>() {
                @Override
                public int compare(ProductFeature type, ProductFeature t1) {
                    return type.getPriorityNo() - t1.getPriorityNo();
                }
            });

            productFeatureCategoryAdapter = new ProductFeatureCategoryAdapter(this, this, productFeaturesList);
            adapter = productFeatureCategoryAdapter;
        }


        // With an unknown title no adapter is built, so the list keeps its previous adapter and
        // layout manager.
        if (adapter != null) {

            layoutManager = new LinearLayoutManager(this);
            catRecyclerView.setLayoutManager(layoutManager);
            catRecyclerView.setAdapter(adapter);
            this.adapter = adapter;
        }
    }


    /**
     * The type, size, country, price and product-feature callbacks replace the field with the
     * adapter's list, and that list is what parseSelectedValues reads on apply.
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
    public void onCountryFilterClickListener(List<Country> countries) {
        this.countryArrayList = countries;

    }

    /**
     * value becomes the result code. isclearfilter true keeps the id lists as resetFilters left
     * them, empty, instead of parsing the current selections.
     */
    public void makeCallToFilter(int value, boolean isclearfilter) {
        if (!isclearfilter)
            parseSelectedValues();

        // Writes the sort list back to the shared response so the row marked by
        // onSortByCLiscListtner is still marked next time the screen opens.
        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().setStoreSortProducts(listSort);

        // Builds a small JSON record with the action and the label of the current sort id and
        // sends it as a tap event through the tracking SDK. Any exception is swallowed, so
        // tracking cannot stop the result from being returned.
        try {
            JSONObject properties = new JSONObject();
            properties.put("action", "SORT_RESULTS");
            for (int i = 0; i < listSort.size(); i++) {
                if (productSortById == listSort.get(i).getSortId()) {
                    properties.put("sort_by", "" + listSort.get(i).getSortBy());
                }
            }
            ForterSDK.getInstance().trackAction(TrackType.TAP, "SORT_RESULTS" + properties);
        } catch (Exception e) {

        }

        // Each list holds one trailing-comma string; for example, ["3,7,"] becomes "3,7".
        productSearchModel.setRegionId(convertToString(selectedRegionPosition));
        productSearchModel.setVaritalId(convertToString(selectedVarietalPosition));
        productSearchModel.setCountryId(convertToString(selectedCountryPosition));
        productSearchModel.setSizeId(convertToString(selectedSizePosition));
        productSearchModel.setPriceId(convertToString(selectedPricePosition));
        productSearchModel.setFeatureProductId(convertToString(selectedProductFeaturePostion));
        productSearchModel.setTypeId(convertToString(selectedTypePosition));
        // typeNameBuilder stays null when parsing was skipped on clear, and the type name then
        // goes back empty.
        if (typeNameBuilder != null) {
            productSearchModel.setCatTypeName(removeLastChar(typeNameBuilder.toString()));
        } else {
            productSearchModel.setCatTypeName("");
        }
        // From search, the chosen category ids are joined. Otherwise the single category from the
        // intent is sent, so selectedCatororyList must not be empty here.
        if (fromSearch) {
            productSearchModel.setCategoryId(convertToString(selectedCategoryPosition));
        } else {
            productSearchModel.setCategoryId(selectedCatororyList.get(0).getCategoryId() + "");
        }
        // Any filter change restarts paging at the first page.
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

        // The model is encoded under the same "FilterModel" key onCreate reads, so the caller can
        // hand it straight back when it reopens this screen.
        Intent data = new Intent();
        Gson gson = new Gson();
        String myJson = gson.toJson(productSearchModel);
        data.putExtra("FilterModel", myJson);
        setResult(value, data);

        // Records the name of each selected varietal and type as a profile property value. After
        // parsing, varietalArrayList may be the list narrowed to the selected types.
        for (int k = 0; k < varietalArrayList.size(); k++) {
            if (varietalArrayList.get(k).isSelected()) {
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_SEARCHED_VAR_ID, varietalArrayList.get(k).getVarietalName());
            }
        }


        for (int z = 0; z < typeArrayList.size(); z++) {
            if (typeArrayList.get(z).isSelected()) {
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_SEARCHED_TYPE_ID, typeArrayList.get(z).getTypeName());
            }
        }

        finish();
        overridePendingTransition(R.anim.stay, R.anim.filter_popup_slide_down);

    }

    /**
     * Drops one trailing character, for example "Red,White," becomes "Red,White". Null and empty
     * input are returned unchanged.
     */
    public static String removeLastChar(String string) {
        if (string == null || string.length() == 0)
            return string;
        return string.substring(0, string.length() - 1);
    }

    /**
     * Comma-joined names of the selected types, filled by parseSelectedValues and read by
     * makeCallToFilter.
     */
    StringBuilder typeNameBuilder;

    /**
     * Joins the ids of the selected items in each list into trailing-comma strings; for example,
     * selected types 5 and 9 give "5,9,". filterCount adds one per selected item and one for a
     * rating, so two types, one size and rating 3 give 4. It must run after resetFilters so each
     * list gets a single entry.
     */
    public void parseSelectedValues() {

        filterCount = 0;

        StringBuilder stringBuilderCat = new StringBuilder();

        // Only category rows whose selected flag is set are counted and joined.
        for (int i = 0; i < selectedCatororyList.size(); i++) {
            if (selectedCatororyList.get(i).isSelected()) {
                filterCount += 1;
                stringBuilderCat.append(selectedCatororyList.get(i).getCategoryId() + ",");
            }
        }

        selectedCategoryPosition.add(stringBuilderCat.toString());

        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                filterCount += 1;
                stringBuilder.append(typeArrayList.get(i).getTypeId() + ",");
            }
        }

        selectedTypePosition.add(stringBuilder.toString());

        typeNameBuilder = new StringBuilder();

        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                typeNameBuilder.append(typeArrayList.get(i).getTypeName() + ",");
            }
        }


        StringBuilder stringBuilderVar = new StringBuilder();

        // With types chosen, only the narrowed varietal list is read, so selections hidden by the
        // type filter are not counted or sent. The assignment also makes that narrowed list the
        // field for the rest of makeCallToFilter.
        if (!selectedtypeID.isEmpty()) {
            varietalArrayList = varietalArrayList2;
        }

        for (int i = 0; i < varietalArrayList.size(); i++) {
            if (varietalArrayList.get(i).isSelected()) {
                filterCount += 1;
                stringBuilderVar.append(varietalArrayList.get(i).getVarietalId() + ",");
            }
        }

        selectedVarietalPosition.add(stringBuilderVar.toString());
        StringBuilder stringBuilderSize = new StringBuilder();

        for (int i = 0; i < sizeArrayList.size(); i++) {
            if (sizeArrayList.get(i).isSelected()) {
                filterCount += 1;
                stringBuilderSize.append(sizeArrayList.get(i).getSizeId() + ",");
            }
        }

        selectedSizePosition.add(stringBuilderSize.toString());


        StringBuilder stringBuilderPrice = new StringBuilder();
        for (int i = 0; i < priceArrayList.size(); i++) {
            if (priceArrayList.get(i).isSelected()) {
                filterCount += 1;

                stringBuilderPrice.append(priceArrayList.get(i).getPriceRangeId() + ",");
            }
        }


        StringBuilder stringBuilderproductfeature = new StringBuilder();
        for (int i = 0; i < productFeaturesList.size(); i++) {
            if (productFeaturesList.get(i).isSelected()) {
                filterCount += 1;
                stringBuilderproductfeature.append(productFeaturesList.get(i).getProductFeatureId() + ",");
            }
        }

        // Price and feature strings are stored only after both loops have run. Each goes to its
        // own list, so the order does not change the result.
        selectedPricePosition.add(stringBuilderPrice.toString());
        selectedProductFeaturePostion.add(stringBuilderproductfeature.toString());


        StringBuilder stringBuilderCountry = new StringBuilder();
        for (int i = 0; i < countryArrayList.size(); i++) {
            if (countryArrayList.get(i).isSelected()) {
                filterCount += 1;
                stringBuilderCountry.append(countryArrayList.get(i).getCountryId() + ",");
            }
        }

        selectedCountryPosition.add(stringBuilderCountry.toString());


        StringBuilder stringBuilderRegion = new StringBuilder();
        for (int i = 0; i < regionArrayList.size(); i++) {
            if (regionArrayList.get(i).isSelected()) {
                filterCount += 1;
                stringBuilderRegion.append(regionArrayList.get(i).getRegionId() + ",");
            }
        }


        selectedRegionPosition.add(stringBuilderRegion.toString());


        // A chosen rating counts as one more active filter.
        if(reviewFilterNo !=0){
            filterCount += 1;
        }


    }

    /**
     * Flattens a list of id strings into one value. For example, ["3,7,"] prints as "[3,7,]", the
     * regex strips the brackets to give "3,7,", and the last comma is dropped to give "3,7". An
     * empty list or an empty entry yields "".
     */
    public String convertToString(List<String> intArr) {
        String selectedItems = intArr.toString().replaceAll("[\\[\\](){}]", "");
        boolean isNullOrEmpty = !TextUtils.isEmpty(selectedItems);
        if (isNullOrEmpty) {
            return removeLastChar(selectedItems);
        } else {
            return selectedItems;
        }
    }

    @Override
    public void onPriceFilterClickListener(List<Price> priceArrayList) {
        this.priceArrayList = priceArrayList;

    }

    /**
     * The varietal and region callbacks do nothing. Those selections are read later from each
     * item's isSelected flag in varietalArrayList and regionArrayList.
     */
    @Override
    public void onVarietalFilterClickListener(Varietal varietal) {

    }

    @Override
    public void onRegionFilterClickListener(Region regions) {


    }

    /**
     * The argument is used as a sort id, not a list index. Exactly the entry with that id is
     * marked selected, and the adapter redraws.
     */
    @Override
    public void onSortByCLiscListtner(int position) {
        this.productSortById = position;

        for (int i = 0; i < listSort.size(); i++) {
            if (listSort.get(i).getSortId() == position) {
                listSort.get(i).setSelected(true);
            } else {
                listSort.get(i).setSelected(false);
            }
        }
        sortByAdapter.notifyDataSetChanged();

    }

    /**
     * Choosing a rating applies the filters at once and closes the screen, using the selections
     * current at that moment.
     */
    private void onReviewFilterSelected(int postion) {
        this.reviewFilterNo = postion;
        initReviews(postion);
        makeCallToFilter(RESULT_OK, false);
    }

    /**
     * Replaces the category rows with the adapter's list and rebuilds selectedCatororyList from
     * the checked rows. It also mirrors those checks onto the shared store filters so onCreate
     * restores them when search reopens the screen.
     */
    @Override
    public void onCateoforyFilterClickListner(List<FilterCateogoryModel> dataList) {
        filterCateogoryModelList = dataList;


        selectedCatororyList = new ArrayList<>();

        // Every shared flag is cleared first, so categories unchecked since the last call do not
        // stay marked.
        for (int i = 0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++) {
            APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).setSelected(false);
        }

        for (int i = 0; i < filterCateogoryModelList.size(); i++) {
            if (filterCateogoryModelList.get(i).isSelected) {
                selectedCatororyList.add(filterCateogoryModelList.get(i));

                for (int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++) {
                    if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == filterCateogoryModelList.get(i).getCategoryId()) {
                        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).setSelected(true);
                    }
                }
            }
        }

        // An empty list is refilled with a row for every store filter, and all of them go into
        // selectedCatororyList. Later tabs then draw from every category.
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
    public void onProductFeatureFilterClickListener(List<ProductFeature> productFeaturesList) {
        this.productFeaturesList = productFeaturesList;
    }
}
