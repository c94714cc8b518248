/*
 * Shows a filter-and-sort panel over the store data held in APICallSingleton's home response, and
 * returns the user's choices as a Gson-encoded ProductSearchModel through setResult. onCreate
 * decodes the incoming model, lists the categories when opened from search and orders the sort
 * options. onStart runs init, which collects each section's items from the chosen categories'
 * store filters and builds the section titles. A tapped title runs setSubCategoryAdapter, which
 * rebuilds, de-duplicates by id, sorts and shows that section, and the adapters' callbacks replace
 * the activity's lists. Apply, clear or a rating tap runs makeCallToFilter, which turns the
 * selected flags into comma-separated ids and finishes.
 */
package com.galnevel.diamonds.Filters;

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

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Filters.FilterAdapters.CountryCategoryAdapter;
import com.galnevel.diamonds.Filters.FilterAdapters.FilterCategoryModelAdapter;
import com.galnevel.diamonds.Filters.FilterAdapters.PriceCategoryAdapter;
import com.galnevel.diamonds.Filters.FilterAdapters.ProductFeatureCategoryAdapter;
import com.galnevel.diamonds.Filters.FilterAdapters.RegionCategoryAdapter;
import com.galnevel.diamonds.Filters.FilterAdapters.SizeCategoryAdapter;
import com.galnevel.diamonds.Filters.FilterAdapters.SortByAdapter;
import com.galnevel.diamonds.Filters.FilterAdapters.TypeCategoryAdapter;
import com.galnevel.diamonds.Filters.FilterAdapters.VarietalCategoryAdapter;
import com.galnevel.diamonds.Models.ProductSearchModel;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.Country;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.Price;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.Region;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.Size;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.Type;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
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
 * Implements the listener interface of every section adapter, so each adapter reports its user's
 * choices back to this activity, plus View.OnClickListener for the header buttons, the two tabs
 * and the four rating rows. State lives in plain fields that init and setSubCategoryAdapter refill
 * and that parseSelectedValues reads at the end.
 */
public class FiltersActivity extends Activity implements CategoryAdapter.ListAdapterListener, TypeCategoryAdapter.ListAdapterListener, SizeCategoryAdapter.ListAdapterListener,
        PriceCategoryAdapter.ListAdapterListener, VarietalCategoryAdapter.ListAdapterListener, RegionCategoryAdapter.ListAdapterListener,
        CountryCategoryAdapter.ListAdapterListener, View.OnClickListener, SortByAdapter.ListAdapterListener, FilterCategoryModelAdapter.ListAdapterListener, ProductFeatureCategoryAdapter.ListAdapterListener {


    public static int FILTER_ACTIVITY_REQUEST_CODE = 120;
    @BindView(R.id.filter_layout)
    RelativeLayout filterLayout;

    @BindView(R.id.tv_filter_by)
    TextView tvFilterBy;

    @BindView(R.id.tv_sort_by)
    TextView tv_sort_by;

    @BindView(R.id.img_close_filter)
    ImageView imgCloseFilter;

    @BindView(R.id.img_apply_filter)
    ImageView imgApplyFilter;

    @BindView(R.id.btn_clear_filter)
    Button btnClearFilter;

    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;

    @BindView(R.id.categoryRecyclerView)
    RecyclerView catRecyclerView;

    @BindView(R.id.sortRecyclerView)
    RecyclerView sortRecyclerView;

    @BindView(R.id.edt_min_price)
    EditText edtMinPrice;
    @BindView(R.id.edt_max_price)
    EditText edtMaxPrice;
    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;

    /**
     * The checked states of the two switches are what makeCallToFilter finally writes into the
     * model, whatever the change listeners did before.
     */
    @BindView(R.id.sw_in_stock)
    SwitchButton swInStock;

    @BindView(R.id.sw_club_price)
    SwitchButton swInClub;

    @BindView(R.id.stock_layout)
    LinearLayout stockLayout;

    @BindView(R.id.filter_btn_layout)
    LinearLayout filterBtnLayout;

    @BindView(R.id.club_layout)
    LinearLayout clubLayout;

    @BindView(R.id.toogle_layout)
    LinearLayout toogle_layout;

    /**
     * Rating panel, made visible only by the Reviews title and hidden again each time
     * setSubCategoryAdapter shows a section list.
     */
    @BindView(R.id.rate_filter_ll)
    LinearLayout rate_filter_ll;

    /**
     * Filter panel; onClick shows it or sortRecyclerView, never both, when a tab is tapped.
     */
    @BindView(R.id.fliter_belongings_ll)
    LinearLayout fliter_belongings_ll;

    @BindView(R.id.filter_recycler_layout)
    LinearLayout filter_recycler_layout;

    /**
     * Check marks for the four rating rows; initReviews shows at most one of them.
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
     * Rating rows; onClick maps rows 1 to 4 to review filter values 1 to 4, and a tap applies the
     * filter at once.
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
     * Underlines of the two tabs; the active tab gets the vivid colour and the other white.
     */
    @BindView(R.id.view_sortBy)
    View view_sortBy;

    @BindView(R.id.view_filterBy)
    View view_filterBy;

    /**
     * Each section adapter field is reassigned whenever setSubCategoryAdapter builds that section;
     * sortByAdapter is set once in onCreate and redrawn by onSortByCLiscListtner.
     */
    FilterCategoryModelAdapter filterCategoryModelAdapter;

    CategoryAdapter categoryAdapter;

    TypeCategoryAdapter typeCategoryAdapter;

    CountryCategoryAdapter countryCategoryAdapter;

    VarietalCategoryAdapter varietalCategoryAdapter;

    RegionCategoryAdapter regionCategoryAdapter;

    SizeCategoryAdapter sizeCategoryAdapter;

    SortByAdapter sortByAdapter;

    PriceCategoryAdapter priceCategoryAdapter;

    ProductFeatureCategoryAdapter productFeatureCategoryAdapter;

    /**
     * Titles of the left-hand list in display order; CategoryAdapter shows them and
     * onClickAtCategoryButton turns a tapped position back into a title, so the two must be built
     * from this same list.
     */
    List<String> subCatTitles = new ArrayList<>();

    /**
     * Ids of types whose isSelected flag is true, rebuilt before varietals are listed; a non-empty
     * list narrows the varietals to varietalArrayList2.
     */
    List<Integer> selectedtypeID = new ArrayList<>();

    /**
     * Ids of selected countries, rebuilt in the Region branch; a non-empty list narrows the
     * regions shown to regionArrayList2.
     */
    List<Integer> selectedcountryID = new ArrayList<>();

    /**
     * Each entry here and in the other selected*Position lists is one comma-terminated id string
     * appended by parseSelectedValues, for example "12,15,"; resetFilters empties them all.
     */
    List<String> selectedPricePosition = new ArrayList<>();

    List<String> selectedProductFeaturePostion = new ArrayList<>();

    /**
     * Names of the selected types, each followed by a comma, built in parseSelectedValues; while
     * it is null makeCallToFilter sends an empty type name.
     */
    StringBuilder typeNameBuilder;

    List<Price> priceArrayList = new ArrayList<>();

    List<ProductFeature> productFeaturesList = new ArrayList<>();

    LinearLayoutManager layoutManager;

    /**
     * Current sort option id; 1 is used whenever the model carries 0.
     */
    private int productSortById = 1;

    /**
     * Review filter choice: 0 means none, 1 to 4 match the four rating rows.
     */
    private int reviewFilterNo = 0;

    /**
     * Sort options from the singleton's response, sorted by priority in onCreate and set back on
     * the response in makeCallToFilter with their selected flags.
     */
    RealmList<StoreSortProducts> listSort;

    Context activityContext;

    /**
     * Categories whose store filters feed every section; outside search it holds only the category
     * at the SelectedCategory index, and in search it holds the ones the user ticked.
     */
    private List<FilterCateogoryModel> selectedCatororyList;

    /**
     * Count of selected values across all sections, plus one when a review filter is set;
     * recomputed only by parseSelectedValues.
     */
    int filterCount;

    /**
     * Every store category as a FilterCateogoryModel, shown in the Category section; sections fall
     * back to all of these when selectedCatororyList is empty.
     */
    List<FilterCateogoryModel> filterCateogoryModelList = new ArrayList<>();

    ProductSearchModel productSearchModel;

    /**
     * True when the caller passed "from_search"; it adds the Category section and takes category
     * ids from the user's ticks instead of the passed index.
     */
    boolean fromSearch = false;

    /**
     * Index into the store filters list, not a category id; init and the clear button both look up
     * the category at this position.
     */
    int seletedCategory = 0;

    /**
     * Last adapter installed on catRecyclerView by setSubCategoryAdapter.
     */
    RecyclerView.Adapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        // Kept as the context for every APICallSingleton.getInstance call in this class.
        activityContext = this;
        // Only on API level 26 (Android O) is the orientation left unspecified; all other levels
        // lock the screen to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // All these views share onClick, which switches on the view id, so a new button here also
        // needs a case there.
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



        // The "FilterModel" extra must hold a JSON ProductSearchModel; its review filter and
        // non-zero sort id seed the screen before init runs.
        fromSearch = getIntent().getBooleanExtra("from_search",false);
        Gson gson1 = new Gson();
        productSearchModel = gson1.fromJson(getIntent().getStringExtra("FilterModel"), ProductSearchModel.class);
        reviewFilterNo = productSearchModel.getReviewFilter();
        if(productSearchModel.getSortById()!=0){
            productSortById = productSearchModel.getSortById();
        }


        // From search, one model is built per store filter, copying its selected flag, and that
        // same object goes into both lists, so a flag changed through one list is seen through the
        // other.
        if(fromSearch){
            for(int i=0; i < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); i++){
                FilterCateogoryModel filterCateogoryModel = new FilterCateogoryModel();
                filterCateogoryModel.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryName());
                filterCateogoryModel.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId());
                filterCateogoryModel.setSelected(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(i).isSelected());
                filterCateogoryModelList.add(filterCateogoryModel);
                selectedCatororyList.add(filterCateogoryModel);
            }
        }



        // Applies the theme colour to the apply and clear button layout.
        Utility.setBtnBackroundColorToTheme(filterBtnLayout);


        // Sorts the sort options by ascending priority number in place, for example priorities 3,
        // 1, 2 become 1, 2, 3; the subtraction comparator relies on priority values small enough
        // not to overflow. When the response has no sort options, listSort and sortByAdapter stay
        // null.
        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts() != null) {
            listSort = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreSortProducts();
            Collections.sort(listSort, new Comparator<StoreSortProducts>() {
                @Override
                public int compare(StoreSortProducts entry1, StoreSortProducts entry2) {
                    return entry1.getPriorityNo() - entry2.getPriorityNo();
                }
            });
            // The adapter receives the current sort id so that option can be shown as chosen, and
            // reports taps to onSortByCLiscListtner.
            sortByAdapter = new SortByAdapter(this, FiltersActivity.this, listSort, productSortById);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            sortRecyclerView.setLayoutManager(layoutManager);
            sortRecyclerView.setAdapter(sortByAdapter);
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // init runs on every onStart, so each return to this activity rebuilds the section lists
        // and titles from the singleton's data and the incoming model.
        init();
    }

    public void init() {
        try {
            // Index of the category to filter, 0 when the extra is missing.
            seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);

            // Outside search the category list is rebuilt each time to hold only the category at
            // that index, copying its name and id.
            if(!fromSearch){
                selectedCatororyList = new ArrayList<>();
                FilterCateogoryModel categoryModel = new FilterCateogoryModel();
                categoryModel.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryName());
                categoryModel.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId());
                selectedCatororyList.add(categoryModel);
            }

            varietalArrayList = new ArrayList<>();
            regionArrayList = new ArrayList<>();

            // Re-reads the sort id from the model on every init, so a sort tap not yet applied is
            // replaced by the model's value, with 0 mapped to 1.
            productSortById = productSearchModel.getSortById();
            if (!(productSortById != 0)) {
                productSortById = 1;
            }

            // An unparsable theme colour throws here; the exception is swallowed and the switches
            // keep their default tint.
            try {
                swInStock.setTintColor(Color.parseColor(AppConstants.themeColor));
                swInClub.setTintColor(Color.parseColor(AppConstants.themeColor));
            } catch (Exception e) {
            }

            // Both rows start hidden; the loop below shows them when any chosen category's store
            // filter enables in-stock or club price.
            stockLayout.setVisibility(View.INVISIBLE);
            clubLayout.setVisibility(View.INVISIBLE);


            // Fresh lists each time, so items from a previous init are not added twice.
            typeArrayList = new ArrayList<>();
            varietalArrayList = new ArrayList<>();
            sizeArrayList = new ArrayList<>();
            priceArrayList = new ArrayList<>();
            productFeaturesList = new ArrayList<>();
            countryArrayList = new ArrayList<>();
            selectedtypeID = new ArrayList<>();
            varietalArrayList2 = new ArrayList<>();

            subCatTitles = new ArrayList<>();
            // From search the Category section comes first; the other titles follow in the order
            // their data is first met.
            if(fromSearch) {
                subCatTitles.add("Category");
            }

            // pos is the index in typeArrayList of the type being tagged; it keeps counting across
            // categories because typeArrayList grows by exactly each filter's type list. For
            // example three types in the first category take positions 0 to 2 and the next
            // category's types start at 3.
            int pos = 0;
            for (int i = 0; i < selectedCatororyList.size(); i++) {
                // Linear search for the store filter whose category id matches; a later match
                // overwrites an earlier one. If none matches, storeFilter stays null, the next
                // call throws and the outer catch ends init early, skipping the title and adapter
                // setup.
                StoreFilter storeFilter = null;
                for(int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++){
                    if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == selectedCatororyList.get(i).getCategoryId()){
                        storeFilter = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k);
                    }
                }

                // Any one chosen category with in-stock or club price enabled is enough to show
                // that row.
                if (storeFilter.getIsInstock()) {
                    stockLayout.setVisibility(View.VISIBLE);
                }

                if (storeFilter.getIsClubPrice()) {
                    clubLayout.setVisibility(View.VISIBLE);
                }

                if (!storeFilter.getListType().isEmpty()) {
                    typeArrayList.addAll(storeFilter.getListType());
                }
                // Each varietal is tagged with its type's id, its type's position in typeArrayList
                // and its own index in that type's list; the type id tag is what the narrowing
                // below matches on.
                for (Type type : storeFilter.getListType()) {
                    if (type.getListVarietal().size() > 0) {
                        for (int v = 0; v < type.getListVarietal().size(); v++) {
                            typeArrayList.get(pos).getListVarietal().get(v).setTypeID(type.getTypeId());
                            typeArrayList.get(pos).getListVarietal().get(v).setTypePosition(pos);
                            typeArrayList.get(pos).getListVarietal().get(v).setVarietalPosition(v);
                        }
                        varietalArrayList.addAll(typeArrayList.get(pos).getListVarietal());
                    }
                    pos += 1;
                }

                // Drop duplicate varietals, keeping one per varietal id
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The TreeSet keeps the first varietal met for each id and orders them by id;
                    // below API 24 this step is skipped and duplicates remain.
                    varietalArrayList = varietalArrayList.stream()
                            .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))))
                            .stream()
                            .collect(Collectors.toList());
                }

                // Both lists are rebuilt per category from everything gathered so far. Example: if
                // type 5 is selected and type 7 is not, varietalArrayList2 gets only varietals
                // tagged with type id 5; a type id of 0 never matches.
                selectedtypeID = new ArrayList<>();
                varietalArrayList2 = new ArrayList<>();
                for (int j = 0; j < typeArrayList.size(); j++) {
                    if (typeArrayList.get(j).isSelected()) {
                        selectedtypeID.add(typeArrayList.get(j).getTypeId());
                    }
                }

                for (int l = 0; l < selectedtypeID.size(); l++) {
                    int selectedType = selectedtypeID.get(l);
                    for (int m = 0; m < varietalArrayList.size(); m++) {
                        if ((selectedType != 0) && selectedType == varietalArrayList.get(m).getTypeID()) {
                            varietalArrayList2.add(varietalArrayList.get(m));
                        }
                    }
                }

                // Sizes, prices, features and countries from every chosen category are appended;
                // duplicates are removed later in setSubCategoryAdapter.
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

                // Titles use the simple class names "Type", "Varietal", "Country", "Region" and
                // "Size", each added once; Varietal appears only if some type has varietals, and
                // Region only if some country has regions.
                if (storeFilter.getListType() != null && (storeFilter.getListType().size() > 0)) {
                    if(!subCatTitles.contains(Type.class.getSimpleName())) {
                        subCatTitles.add(Type.class.getSimpleName());
                    }
                    for(Type typeObject: storeFilter.getListType()){
                        if(typeObject.getListVarietal() != null && (typeObject.getListVarietal().size() > 0)){
                            if(!subCatTitles.contains(Varietal.class.getSimpleName())) {
                                subCatTitles.add(Varietal.class.getSimpleName());
                            }
                            break;
                        }

                    }
                }

                if (storeFilter.getListCountries() != null && (storeFilter.getListCountries().size() > 0)) {
                    if(!subCatTitles.contains(Country.class.getSimpleName())) {
                        subCatTitles.add(Country.class.getSimpleName());
                    }
                    for(Country typeObject: storeFilter.getListCountries()){
                        if(typeObject.getListRegions() != null && (typeObject.getListRegions().size() > 0)){
                            if(!subCatTitles.contains(Region.class.getSimpleName())) {
                                subCatTitles.add(Region.class.getSimpleName());
                            }
                            break;
                        }

                    }
                }

                if (storeFilter.getListSize() != null && (storeFilter.getListSize().size() > 0)) {
                    if(!subCatTitles.contains(Size.class.getSimpleName())) {
                        subCatTitles.add(Size.class.getSimpleName());
                    }
                }

            }

            // A final pass removes varietal duplicates across all categories, since the
            // per-category pass only saw the lists gathered up to then.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                varietalArrayList = varietalArrayList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Varietal::getVarietalId))))
                        .stream()
                        .collect(Collectors.toList());
            }


             if(seletedCategory == 3){
                 catRecyclerView.setVisibility(View.VISIBLE);
                 priceLayout.setVisibility(View.GONE);
             }

            // Price and Food Pairing appear only when some chosen category has those items;
            // Reviews is always the last title.
            if (priceArrayList != null && priceArrayList.size() > 0)
                subCatTitles.add("Price");

            if(productFeaturesList != null && productFeaturesList.size() > 0)
                subCatTitles.add("Food Pairing");

            subCatTitles.add("Reviews");

            // The adapter reports title taps to onClickAtCategoryButton with the position in
            // subCatTitles.
            categoryAdapter = new CategoryAdapter(FiltersActivity.this, subCatTitles, this);
            layoutManager = new LinearLayoutManager(FiltersActivity.this);
            typeRecyclerView.setLayoutManager(layoutManager);
            typeRecyclerView.setAdapter(categoryAdapter);

            // Opens on the Category section from search, otherwise on Type; the lower-case "type"
            // still matches because setSubCategoryAdapter compares ignoring case.
            if(fromSearch) {
                setSubCategoryAdapter("Category");
            } else {
                setSubCategoryAdapter("type");
            }

            Utility.setAppFontWithType(filterLayout, AppConstants.AppFont_Semi_Bold);

            // The response's club-price flag decides the club row last, overriding what the
            // per-category loop set.
            if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getIsClubPriceAvailable()){
                clubLayout.setVisibility(View.VISIBLE);
            } else {
                clubLayout.setVisibility(View.INVISIBLE);
            }
            // The switches are seeded from the model before this call attaches its own listeners.
            swInStock.setChecked(productSearchModel.getIsStock());
            swInClub.setChecked(productSearchModel.getIsClub());

            // The in-stock listener is attached only when club price is available; without it the
            // model's stock flag changes only when makeCallToFilter reads the switch.
            if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getIsClubPriceAvailable()){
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
            // Any failure above is logged and init continues to initReviews, so the screen may
            // show partly built sections.
            Log.e("alex", "exception:" + e.toString());
        }
        // Uses the model's review value, which onCreate also copied into reviewFilterNo.
        initReviews(productSearchModel.getReviewFilter());
    }

    /**
     * Types of the chosen categories; adapter callbacks replace this list, and parseSelectedValues
     * reads its isSelected flags.
     */
    List<Type> typeArrayList = new ArrayList<>();

    List<String> selectedTypePosition = new ArrayList<>();

    List<Varietal> varietalArrayList = new ArrayList<>();
    /**
     * Varietals of the selected types only; parseSelectedValues uses it instead of the full list
     * whenever any type is selected.
     */
    List<Varietal> varietalArrayList2 = new ArrayList<>();
    List<String> selectedVarietalPosition = new ArrayList<>();

    List<Size> sizeArrayList = new ArrayList<>();
    List<String> selectedSizePosition = new ArrayList<>();

    List<Country> countryArrayList = new ArrayList<>();
    List<String> selectedCountryPosition = new ArrayList<>();

    List<Region> regionArrayList = new ArrayList<>();
    /**
     * Regions of the selected countries only, built in the Region branch of setSubCategoryAdapter.
     */
    List<Region> regionArrayList2 = new ArrayList<>();
    List<String> selectedRegionPosition = new ArrayList<>();

    List<String> selectedCategoryPosition = new ArrayList<>();

    /**
     * Shows the check mark of the chosen rating row only; any value other than 1 to 4, including
     * 0, hides all four.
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
     * Maps a tapped title to its section, comparing ignoring case; the first two lines run for
     * every title, so the Reviews branch has to hide the list again. A title matching no branch
     * leaves the previous section's adapter on screen.
     */
    @Override
    public void onClickAtCategoryButton(int position) {
        priceLayout.setVisibility(View.GONE);
        catRecyclerView.setVisibility(View.VISIBLE);
        String linearCatModel = subCatTitles.get(position);

        if (linearCatModel.equalsIgnoreCase(Type.class.getSimpleName())) {
            setSubCategoryAdapter(Type.class.getSimpleName());
        } else if (linearCatModel.equalsIgnoreCase(Varietal.class.getSimpleName())) {
            setSubCategoryAdapter(Varietal.class.getSimpleName());
        } else if (linearCatModel.equalsIgnoreCase(Country.class.getSimpleName())) {
            setSubCategoryAdapter(Country.class.getSimpleName());
        } else if (linearCatModel.equalsIgnoreCase(Region.class.getSimpleName())) {
            setSubCategoryAdapter(Region.class.getSimpleName());
        } else if (linearCatModel.equalsIgnoreCase(Size.class.getSimpleName())) {
            setSubCategoryAdapter(Size.class.getSimpleName());
        } else if (linearCatModel.equalsIgnoreCase("Price")) {
            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.VISIBLE);
            // Price.class.getSimpleName() is "Price", the same name the title uses.
            setSubCategoryAdapter(Price.class.getSimpleName());
        } else if (linearCatModel.equalsIgnoreCase("Reviews")) {
            priceLayout.setVisibility(View.GONE);
            catRecyclerView.setVisibility(View.GONE);
            rate_filter_ll.setVisibility(View.VISIBLE);
        } else if (linearCatModel.equalsIgnoreCase("Category")) {
            setSubCategoryAdapter("Category");
        } else if (linearCatModel.equalsIgnoreCase("Food Pairing")) {
            setSubCategoryAdapter("Food Pairing");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing finishes without setResult, so the caller receives the platform's
            // RESULT_CANCELED and no model.
            case R.id.img_close_filter:
                finish();
                overridePendingTransition(R.anim.stay, R.anim.filter_popup_slide_down);
                break;

            case R.id.img_apply_filter:
                // resetFilters empties the id lists first so parseSelectedValues starts from empty
                // lists.
                resetFilters();
                makeCallToFilter(RESULT_OK, false);
                break;

            case R.id.btn_clear_filter:
                // Clears the stored filters of the category at seletedCategory, then resets the
                // model to in stock on, club off and no review filter. With clearFilters true,
                // makeCallToFilter skips parsing, so every id field becomes an empty string and
                // filterCount is not recomputed.
                Utility.clearFilters(activityContext, APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId());
                resetFilters();
                productSearchModel.setIsStock(true);
                productSearchModel.setIsClub(false);
                swInClub.setChecked(false);
                swInStock.setChecked(true);
                reviewFilterNo = 0;
                makeCallToFilter(RESULT_OK, true);
                break;

            case R.id.tv_filter_by:
                // Filter tab: underline it, hide the sort list and show the filter panel.
                view_sortBy.setBackgroundColor(getResources().getColor(R.color.white));
                view_filterBy.setBackgroundColor(getResources().getColor(R.color.vivid_color));
                sortRecyclerView.setVisibility(View.GONE);
                fliter_belongings_ll.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_sort_by:
                // Sort tab: the reverse of the filter tab.
                view_sortBy.setBackgroundColor(getResources().getColor(R.color.vivid_color));
                view_filterBy.setBackgroundColor(getResources().getColor(R.color.white));
                sortRecyclerView.setVisibility(View.VISIBLE);
                fliter_belongings_ll.setVisibility(View.GONE);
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
        }
    }

    /**
     * Replaces every id list with an empty one, so the next parseSelectedValues produces exactly
     * one string per section.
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
     * Builds and shows the list for one section, chosen by name ignoring case. Most branches
     * gather items from the store filters of selectedCatororyList, or of every
     * filterCateogoryModelList entry when nothing is selected, then on API 24+ keep one item per
     * id, sort by sort number and install the adapter. Country uses countryArrayList as it stands.
     */
    public void setSubCategoryAdapter(String catName) {
        catRecyclerView.setVisibility(View.VISIBLE);
        rate_filter_ll.setVisibility(View.GONE);

        RecyclerView.Adapter catAdapter = null;
        if (catName.equalsIgnoreCase("Category")) {

            // Categories are sorted by ascending id; this block stands apart from the else-if
            // chain below, which "Category" matches in none of its branches, so catAdapter keeps
            // this adapter.
            Collections.sort(filterCateogoryModelList, new Comparator<FilterCateogoryModel>() {
                public int compare(FilterCateogoryModel object1, FilterCateogoryModel object2) {
                    return object1.getCategoryId() - object2.getCategoryId();
                }
            });
            catAdapter = new FilterCategoryModelAdapter(FiltersActivity.this, FiltersActivity.this, filterCateogoryModelList);
            filterCategoryModelAdapter = (FilterCategoryModelAdapter) catAdapter;

        }

        if (catName.equalsIgnoreCase(Type.class.getSimpleName())) {
            typeArrayList = new ArrayList<>();
            if(selectedCatororyList.size() !=0 ) {
                for (int i = 0; i < selectedCatororyList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for(int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++){
                        if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == selectedCatororyList.get(i).getCategoryId()){
                            storeFilter =APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k);
                        }
                    }
                    if (!storeFilter.getListType().isEmpty()) {
                        typeArrayList.addAll(storeFilter.getListType());
                    }

                }
            } else {
                for(int i = 0; i < filterCateogoryModelList.size(); i++){
                    StoreFilter storeFilter = null;
                    for(int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++){
                        if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == filterCateogoryModelList.get(i).getCategoryId()){
                            storeFilter =APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k);
                        }
                    }
                    if (!storeFilter.getListType().isEmpty()) {
                        typeArrayList.addAll(storeFilter.getListType());
                    }
                }
            }

            // Keeps the first type met for each id, then the sort below orders by sort number
            // instead of by id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                typeArrayList = typeArrayList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Type::getTypeId))))
                        .stream()
                        .collect(Collectors.toList());
            }

            Collections.sort(typeArrayList, new Comparator<Type>() {
                public int compare(Type object1, Type object2) {
                    return object1.getSortNumber() - object2.getSortNumber();
                }
            });
            catAdapter = new TypeCategoryAdapter(FiltersActivity.this, FiltersActivity.this, typeArrayList);
            typeCategoryAdapter = (TypeCategoryAdapter) catAdapter;
        } else if (catName.equalsIgnoreCase("Varietal")) {

            // Varietals come from the types already in typeArrayList, so this section reflects
            // whatever list init or onTypeFilterClickListener left there.
            varietalArrayList = new ArrayList<>();
            if(selectedCatororyList.size() !=0 ) {

                // p counts the categories walked, and is stored as the type position of each
                // varietal tagged in this branch.
                int p = 0;
                for (int i = 0; i < selectedCatororyList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for(int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++){
                        if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == selectedCatororyList.get(i).getCategoryId()){
                            storeFilter =APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k);
                        }
                    }


                    for (Type type : storeFilter.getListType()) {
                        if (type.getListVarietal().size() > 0) {
                            for (int v = 0; v < type.getListVarietal().size(); v++) {
                                for(int s = 0; s < typeArrayList.size(); s++) {
                                    // For every type of the category, matching entries in
                                    // typeArrayList have their varietals tagged with the type id
                                    // and indexes, and that type's whole varietal list is
                                    // appended; the id-based de-duplication below collapses
                                    // repeated entries.
                                    if(typeArrayList.get(s).getTypeId() ==  type.getTypeId()) {
                                        typeArrayList.get(s).getListVarietal().get(v).setTypeID(type.getTypeId());
                                        typeArrayList.get(s).getListVarietal().get(v).setTypePosition(p);
                                        typeArrayList.get(s).getListVarietal().get(v).setVarietalPosition(v);
                                        varietalArrayList.addAll(typeArrayList.get(s).getListVarietal());
                                    }
                                }
                            }
                        }
                    }
                    p += 1;

                }
            } else {

                int p = 0;
                for(int i = 0; i < filterCateogoryModelList.size(); i++){
                    StoreFilter storeFilter = null;
                    for(int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++){
                        if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == filterCateogoryModelList.get(i).getCategoryId()){
                            storeFilter =APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k);
                        }
                    }

                    for (Type type : storeFilter.getListType()) {
                        if (type.getListVarietal().size() > 0) {
                            for (int v = 0; v < type.getListVarietal().size(); v++) {
                                for(int s = 0; s < typeArrayList.size(); s++) {
                                    if(typeArrayList.get(s).getTypeId() ==  type.getTypeId()) {
                                        typeArrayList.get(s).getListVarietal().get(v).setTypeID(type.getTypeId());
                                        typeArrayList.get(s).getListVarietal().get(v).setTypePosition(p);
                                        typeArrayList.get(s).getListVarietal().get(v).setVarietalPosition(v);
                                        varietalArrayList.addAll(typeArrayList.get(s).getListVarietal());
                                    }
                                }
                            }
                        }
                    }
                    p += 1;
                }
            }

            // Same narrowing as in init: varietals whose type id tag equals a selected, non-zero
            // type id go to varietalArrayList2.
            selectedtypeID = new ArrayList<>();
            varietalArrayList2 = new ArrayList<>();

            for (int j = 0; j < typeArrayList.size(); j++) {
                if (typeArrayList.get(j).isSelected()) {
                    selectedtypeID.add(typeArrayList.get(j).getTypeId());
                }
            }

            Log.e("alex", "seletedCategory:" + seletedCategory);

            for (int l = 0; l < selectedtypeID.size(); l++) {
                int selectedType = selectedtypeID.get(l);
                for (int m = 0; m < varietalArrayList.size(); m++) {
                    if ((selectedType != 0) && selectedType == varietalArrayList.get(m).getTypeID()) {
                        varietalArrayList2.add(varietalArrayList.get(m));
                    }
                }
            }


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

            // With no type selected every varietal is shown; otherwise only the selected types'
            // varietals. Either list is sorted by sort number first.
            if (selectedtypeID.isEmpty()) {
                Collections.sort(varietalArrayList, new Comparator<Varietal>() {
                    public int compare(Varietal object1, Varietal object2) {
                        return object1.getSortNumber() - object2.getSortNumber();
                    }
                });
                catAdapter = new VarietalCategoryAdapter(FiltersActivity.this, FiltersActivity.this, varietalArrayList);
                varietalCategoryAdapter = (VarietalCategoryAdapter) catAdapter;
            } else {
                Collections.sort(varietalArrayList2, new Comparator<Varietal>() {
                    public int compare(Varietal object1, Varietal object2) {
                        return object1.getSortNumber() - object2.getSortNumber();
                    }
                });
                catAdapter = new VarietalCategoryAdapter(FiltersActivity.this, FiltersActivity.this, varietalArrayList2);
                varietalCategoryAdapter = (VarietalCategoryAdapter) catAdapter;
            }
        } else if (catName.equalsIgnoreCase(Country.class.getSimpleName())) {
            // Uses countryArrayList as left by init, the Region branch or
            // onCountryFilterClickListener, keeping one country per id and then ordering by sort
            // number.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                countryArrayList = countryArrayList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Country::getCountryId))))
                        .stream()
                        .collect(Collectors.toList());
            }

            Collections.sort(countryArrayList, new Comparator<Country>() {
                public int compare(Country object1, Country object2) {
                    return object1.getSortNumber() - object2.getSortNumber();
                }
            });
            catAdapter = new CountryCategoryAdapter(FiltersActivity.this, FiltersActivity.this, countryArrayList);
            countryCategoryAdapter = (CountryCategoryAdapter) catAdapter;
        } else if (catName.equalsIgnoreCase("Region")) {
            // Countries are regathered here from the store filters, replacing the current
            // countryArrayList, because regions are tagged through them.
            regionArrayList = new ArrayList<>();
            countryArrayList = new ArrayList<>();

            if(selectedCatororyList.size() !=0 ) {
                for (int i = 0; i < selectedCatororyList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for(int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++){
                        if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == selectedCatororyList.get(i).getCategoryId()){
                            storeFilter =APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k);
                        }
                    }

                    countryArrayList.addAll(storeFilter.getListCountries());
                    if (countryArrayList.size() != 0) {
                        int n = 0;
                        // After each category is appended the whole accumulated list is walked
                        // again from n = 0, so n is always a country's index in countryArrayList;
                        // each region gets its country id, that index and its own index.
                        for (Country country : countryArrayList) {
                            if (country.getListRegions() != null && country.getListRegions().size() > 0) {
                                for (int r = 0; r < country.getListRegions().size(); r++) {
                                    countryArrayList.get(n).getListRegions().get(r).setCountryID(country.getCountryId());
                                    countryArrayList.get(n).getListRegions().get(r).setCountryPosition(n);
                                    countryArrayList.get(n).getListRegions().get(r).setRegionPosition(r);
                                }
                                regionArrayList.addAll(countryArrayList.get(n).getListRegions());
                            }
                            n += 1;
                        }
                    }
                }
            } else {
                for(int i = 0; i < filterCateogoryModelList.size(); i++){
                    StoreFilter storeFilter = null;
                    for(int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++){
                        if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == filterCateogoryModelList.get(i).getCategoryId()){
                            storeFilter =APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k);
                        }
                    }

                    countryArrayList.addAll(storeFilter.getListCountries());
                    if (countryArrayList.size() != 0) {
                        int n = 0;
                        for (Country country : countryArrayList) {
                            if (country.getListRegions() != null && country.getListRegions().size() > 0) {
                                for (int r = 0; r < country.getListRegions().size(); r++) {
                                    countryArrayList.get(n).getListRegions().get(r).setCountryID(country.getCountryId());
                                    countryArrayList.get(n).getListRegions().get(r).setCountryPosition(n);
                                    countryArrayList.get(n).getListRegions().get(r).setRegionPosition(r);
                                }
                                regionArrayList.addAll(countryArrayList.get(n).getListRegions());
                            }
                            n += 1;
                        }
                    }
                }
            }

            // One region per id, before the narrowing so regionArrayList2 has no repeats.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                regionArrayList = regionArrayList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Region::getRegionId))))
                        .stream()
                        .collect(Collectors.toList());
            }

            selectedcountryID = new ArrayList<>();
            regionArrayList2 = new ArrayList<>();

            // Same narrowing as for varietals: selected countries' ids pick the regions whose
            // country id tag matches, and a country id of 0 never matches.
            for (int j = 0; j < countryArrayList.size(); j++) {
                if (countryArrayList.get(j).isSelected()) {
                    selectedcountryID.add(countryArrayList.get(j).getCountryId());
                }
            }

            for (int l = 0; l < selectedcountryID.size(); l++) {
                int selectedCountry = selectedcountryID.get(l);
                for (int m = 0; m < regionArrayList.size(); m++) {
                    if ((selectedCountry != 0) && selectedCountry == regionArrayList.get(m).getCountryID()) {
                        regionArrayList2.add(regionArrayList.get(m));
                    }
                }
            }

            // With no country selected every region is shown, otherwise only those of the selected
            // countries, each sorted by sort number.
            if (selectedcountryID.isEmpty()) {
                Collections.sort(regionArrayList, new Comparator<Region>() {
                    public int compare(Region object1, Region object2) {
                        return object1.getSortNumber() - object2.getSortNumber();
                    }
                });
                catAdapter = new RegionCategoryAdapter(FiltersActivity.this, FiltersActivity.this, regionArrayList);

                regionCategoryAdapter = (RegionCategoryAdapter) catAdapter;
            } else {
                Collections.sort(regionArrayList2, new Comparator<Region>() {
                    public int compare(Region object1, Region object2) {
                        return object1.getSortNumber() - object2.getSortNumber();
                    }
                });
                catAdapter = new RegionCategoryAdapter(FiltersActivity.this, FiltersActivity.this, regionArrayList2);
                regionCategoryAdapter = (RegionCategoryAdapter) catAdapter;
            }

            // Removes repeated countries from the regathered list, since each category's countries
            // were appended in full.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                countryArrayList = countryArrayList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Country::getCountryId))))
                        .stream()
                        .collect(Collectors.toList());
            }

        } else if (catName.equalsIgnoreCase(Size.class.getSimpleName())) {
            sizeArrayList = new ArrayList<>();
            if(selectedCatororyList.size() !=0 ) {
                for (int i = 0; i < selectedCatororyList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for(int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++){
                        if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == selectedCatororyList.get(i).getCategoryId()){
                            storeFilter =APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k);
                        }
                    }
                    if (!storeFilter.getListSize().isEmpty()) {
                        sizeArrayList.addAll(storeFilter.getListSize());
                    }

                }
            } else {
                for(int i = 0; i < filterCateogoryModelList.size(); i++){
                    StoreFilter storeFilter = null;
                    for(int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++){
                        if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == filterCateogoryModelList.get(i).getCategoryId()){
                            storeFilter =APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k);
                        }
                    }
                    if (!storeFilter.getListType().isEmpty()) {
                        sizeArrayList.addAll(storeFilter.getListSize());
                    }
                }
            }

            // One size per size id, then ordered by sort number.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sizeArrayList = sizeArrayList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Size::getSizeId))))
                        .stream()
                        .collect(Collectors.toList());
            }

            Collections.sort(sizeArrayList, new Comparator<Size>() {
                public int compare(Size object1, Size object2) {
                    return object1.getSortNumber() - object2.getSortNumber();
                }
            });

            catAdapter = new SizeCategoryAdapter(FiltersActivity.this, FiltersActivity.this, sizeArrayList);
            sizeCategoryAdapter = (SizeCategoryAdapter) catAdapter;
        } else if (catName.equalsIgnoreCase(Price.class.getSimpleName())) {
            priceArrayList = new ArrayList<>();
            if(selectedCatororyList.size() !=0 ) {
                for (int i = 0; i < selectedCatororyList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for(int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++){
                        if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == selectedCatororyList.get(i).getCategoryId()){
                            storeFilter =APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k);
                        }
                    }
                    if (!storeFilter.getListPrice().isEmpty()) {
                        priceArrayList.addAll(storeFilter.getListPrice());
                    }

                }
            } else {
                for(int i = 0; i < filterCateogoryModelList.size(); i++){
                    StoreFilter storeFilter = null;
                    for(int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++){
                        if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == filterCateogoryModelList.get(i).getCategoryId()){
                            storeFilter =APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k);
                        }
                    }
                    if (!storeFilter.getListType().isEmpty()) {
                        priceArrayList.addAll(storeFilter.getListPrice());
                    }
                }
            }

            // One price range per price range id, then ordered by sort number.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                priceArrayList = priceArrayList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Price::getPriceRangeId))))
                        .stream()
                        .collect(Collectors.toList());
            }

            Collections.sort(priceArrayList, new Comparator<Price>() {
                public int compare(Price object1, Price object2) {
                    return object1.getSortNumber() - object2.getSortNumber();
                }
            });

            catAdapter = new PriceCategoryAdapter(FiltersActivity.this, FiltersActivity.this, priceArrayList);

            priceCategoryAdapter = (PriceCategoryAdapter) catAdapter;

        } else if (catName.equalsIgnoreCase("Food Pairing")) {
            productFeaturesList = new ArrayList<>();
            if(selectedCatororyList.size() !=0 ) {
                for (int i = 0; i < selectedCatororyList.size(); i++) {
                    StoreFilter storeFilter = null;
                    for(int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++){
                        if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == selectedCatororyList.get(i).getCategoryId()){
                            storeFilter =APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k);
                        }
                    }
                    if (!storeFilter.getProductFeatures().isEmpty()) {
                        productFeaturesList.addAll(storeFilter.getProductFeatures());
                    }

                }
            } else {
                for(int i = 0; i < filterCateogoryModelList.size(); i++){
                    StoreFilter storeFilter = null;
                    for(int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++){
                        if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId() == filterCateogoryModelList.get(i).getCategoryId()){
                            storeFilter =APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k);
                        }
                    }
                    if (!storeFilter.getProductFeatures().isEmpty()) {
                        productFeaturesList.addAll(storeFilter.getProductFeatures());
                    }
                }
            }

            // One feature per feature id; unlike the other sections these are ordered by priority
            // number.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                productFeaturesList = productFeaturesList.stream()
                        .collect(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ProductFeature::getProductFeatureId))))
                        .stream()
                        .collect(Collectors.toList());
            }

            Collections.sort(productFeaturesList, new Comparator<ProductFeature>() {
                public int compare(ProductFeature object1, ProductFeature object2) {
                    return object1.getPriorityNo() - object2.getPriorityNo();
                }
            });

            catAdapter = new ProductFeatureCategoryAdapter(FiltersActivity.this, FiltersActivity.this, productFeaturesList);

            productFeatureCategoryAdapter = (ProductFeatureCategoryAdapter) catAdapter;

        }

        // An adapter is installed only when a branch built one; otherwise the list keeps its
        // previous adapter even though it was made visible at the top.
        if (catAdapter != null) {
            layoutManager = new LinearLayoutManager(FiltersActivity.this);
            catRecyclerView.setLayoutManager(layoutManager);
            catRecyclerView.setAdapter(catAdapter);
            this.adapter = catAdapter;
        }
    }


    @Override
    public void onTypeFilterClickListener(List<Type> typeList) {
        // Type, size, country, price and feature callbacks replace the activity's list with the
        // adapter's list, and parseSelectedValues later reads its isSelected flags.
        typeArrayList = typeList;
    }

    /**
     * Region and varietal callbacks do nothing; parseSelectedValues reads the isSelected flags of
     * regionArrayList and varietalArrayList directly.
     */
    @Override
    public void onRegionFilterClickListener(Region region) {
    }

    @Override
    public void onSizeFilterClickListener(List<Size> sizeList) {
        sizeArrayList = sizeList;
    }

    @Override
    public void onCountryFilterClickListener(List<Country> countries) {
        this.countryArrayList = countries;
    }

    @Override
    public void onVarietalFilterClickListener(Varietal varietal) {
    }

    /**
     * Writes the selections, sort, review and switch states into productSearchModel, sets it as
     * the result and closes the screen. activity_req_code is passed straight to setResult;
     * clearFilters true skips parsing so the id lists stay as they are.
     */
    public void makeCallToFilter(int activity_req_code, boolean clearFilters) {
        if (!clearFilters)
            parseSelectedValues();

        // Stores the sort options, with the selected flags set by onSortByCLiscListtner, back on
        // the shared response.
        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().setStoreSortProducts(listSort);
        try {
            // Reports the chosen sort to ForterSDK as a JSON object with the action and the
            // sort_by value of the option whose id matches productSortById; any failure, including
            // a null listSort, is ignored so the result is still returned.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "SORT_RESULTS");
            for (int i = 0; i < listSort.size(); i++) {
                if (productSortById == listSort.get(i).getSortId()) {
                    jsonObject.put("sort_by", "" + listSort.get(i).getSortBy());
                }
            }
            ForterSDK.getInstance().trackAction(TrackType.TAP, "SORT_RESULTS" + jsonObject);
        } catch (Exception r) {

        }
        // Each field becomes a comma-separated id string, for example ["12,15,"] gives "12,15",
        // and an empty list gives "".
        productSearchModel.setRegionId(convertToString(selectedRegionPosition));
        productSearchModel.setVaritalId(convertToString(selectedVarietalPosition));
        productSearchModel.setCountryId(convertToString(selectedCountryPosition));
        productSearchModel.setSizeId(convertToString(selectedSizePosition));
        productSearchModel.setPriceId(convertToString(selectedPricePosition));
        productSearchModel.setFeatureProductId(convertToString(selectedProductFeaturePostion));
        productSearchModel.setTypeId(convertToString(selectedTypePosition));

        // Example: selected types named Red and White give "Red,White," and the trailing comma is
        // cut to "Red,White".
        if(typeNameBuilder != null) {
            productSearchModel.setCatTypeName(removeLastChar(typeNameBuilder.toString()));
        } else {
            productSearchModel.setCatTypeName("");
        }

        // From search the category ids are the ticked ones; otherwise the id of the first entry of
        // selectedCatororyList, which init fills from the passed index.
        if(fromSearch){
            productSearchModel.setCategoryId(convertToString(selectedCategoryPosition));
        } else {
            productSearchModel.setCategoryId(selectedCatororyList.get(0).getCategoryId() + "");
        }

        // Every new filter set starts again at page 1.
        productSearchModel.setPageNumber(1);
        productSearchModel.setSortById(productSortById);
        productSearchModel.setReviewFilter(reviewFilterNo);
        // The switch states decide the final stock and club flags, whatever the listeners wrote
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
        intent.putExtra("FilterModel", gson.toJson(productSearchModel));
        // The request code passed in here is used as the result code. Both callers pass RESULT_OK.
        setResult(activity_req_code, intent);

        // After the result is set, each selected varietal name and then each selected type name is
        // recorded with Utility under its AppConstants key; varietalArrayList may already be the
        // narrowed list from parseSelectedValues.
        for(int i = 0; i < varietalArrayList.size(); i++){
            if(varietalArrayList.get(i).isSelected()){
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_SEARCHED_VAR_ID, varietalArrayList.get(i).getVarietalName());
            }
        }

        for(int i = 0; i < typeArrayList.size(); i++){
            if(typeArrayList.get(i).isSelected()){
                Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_SEARCHED_TYPE_ID, typeArrayList.get(i).getTypeName());
            }
        }


        // Closes with the same slide-down animation as the close button.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.filter_popup_slide_down);
    }


    /**
     * Drops the final character, used to cut the trailing comma: "3,7," becomes "3,7". Null or
     * empty input is returned unchanged.
     */
    public static String removeLastChar(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        return s.substring(0, s.length() - 1);
    }

    /**
     * Turns every section's isSelected flags into one comma-terminated id string appended to that
     * section's list, and counts the selections. Example: types 3 and 7 selected add "3,7," to
     * selectedTypePosition and 2 to filterCount.
     */
    public void parseSelectedValues() {
        filterCount = 0;

        StringBuilder categoryNameString = new StringBuilder();
        // Category ids come only from entries flagged selected, which are the ticks reported to
        // onCateoforyFilterClickListner.
        for(int i = 0; i < selectedCatororyList.size(); i++){
            if(selectedCatororyList.get(i).isSelected()){
                filterCount+=1;
                categoryNameString.append(selectedCatororyList.get(i).getCategoryId() + ",");
            }
        }
        String categoryNameStringValue = categoryNameString.toString();
        // An empty string is still appended when nothing is selected, so each list holds one entry
        // per call.
        selectedCategoryPosition.add(categoryNameStringValue);

        StringBuilder typeIdList = new StringBuilder();
        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                filterCount += 1;
                typeIdList.append(typeArrayList.get(i).getTypeId() + ",");
            }
        }
        String typeIdListValue = typeIdList.toString();
        selectedTypePosition.add(typeIdListValue);

        // A second pass over the same types collects names in the same order as the ids above.
        typeNameBuilder = new StringBuilder();
        for(int i = 0; i < typeArrayList.size(); i++){
            if(typeArrayList.get(i).isSelected()){
                typeNameBuilder.append(typeArrayList.get(i).getTypeName() + ",");
            }
        }

        StringBuilder varietalIdList = new StringBuilder();
        // When any type is selected, the field itself is switched to the narrowed list, so only
        // varietals of selected types are counted and sent.
        if (!selectedtypeID.isEmpty()) {
            varietalArrayList = varietalArrayList2;
        }
        for (int i = 0; i < varietalArrayList.size(); i++) {
            if (varietalArrayList.get(i).isSelected()) {
                filterCount += 1;
                varietalIdList.append(varietalArrayList.get(i).getVarietalId() + ",");
            }
        }

        String varietalIdListValue = varietalIdList.toString();
        selectedVarietalPosition.add(varietalIdListValue);

        StringBuilder sizeIdList = new StringBuilder();
        for (int i = 0; i < sizeArrayList.size(); i++) {
            if (sizeArrayList.get(i).isSelected()) {
                filterCount += 1;
                sizeIdList.append(sizeArrayList.get(i).getSizeId() + ",");
            }
        }

        String sizeIdListValue = sizeIdList.toString();
        selectedSizePosition.add(sizeIdListValue);

        StringBuilder priceIdList = new StringBuilder();
        for (int i = 0; i < priceArrayList.size(); i++) {
            if (priceArrayList.get(i).isSelected()) {
                filterCount += 1;
                priceIdList.append(priceArrayList.get(i).getPriceRangeId() + ",");
            }
        }

        StringBuilder proDuctFeatureList = new StringBuilder();
        for (int i = 0; i < productFeaturesList.size(); i++) {
            if (productFeaturesList.get(i).isSelected()) {
                filterCount += 1;
                proDuctFeatureList.append(productFeaturesList.get(i).getProductFeatureId() + ",");
            }
        }


        // Price and feature strings are appended together after both counts are taken.
        selectedPricePosition.add(priceIdList.toString());
        selectedProductFeaturePostion.add(proDuctFeatureList.toString());

        StringBuilder countryIdList = new StringBuilder();
        for (int i = 0; i < countryArrayList.size(); i++) {
            if (countryArrayList.get(i).isSelected()) {
                filterCount += 1;
                countryIdList.append(countryArrayList.get(i).getCountryId() + ",");
            }
        }

        String countryIdListValue = countryIdList.toString();
        selectedCountryPosition.add(countryIdListValue);

        StringBuilder regionIdList = new StringBuilder();
        // Regions are read from the full de-duplicated list, not from the narrowed
        // regionArrayList2.
        for (int i = 0; i < regionArrayList.size(); i++) {
            if (regionArrayList.get(i).isSelected()) {
                filterCount += 1;
                regionIdList.append(regionArrayList.get(i).getRegionId() + ",");
            }
        }

        String regionIdListValue = regionIdList.toString();
        selectedRegionPosition.add(regionIdListValue);


        // A review filter counts as one more selection.
        if (!(reviewFilterNo == 0)) {
            filterCount += 1;
        }

    }

    /**
     * List.toString gives "[12,15,]"; the regex strips brackets, parentheses and braces to
     * "12,15," and removeLastChar drops the comma, giving "12,15". An empty section gives "[]",
     * stripped to "", which is returned as is.
     */
    public String convertToString(List<String> array) {
        String higlightSelected = array.toString().replaceAll("[\\[\\](){}]", "");
        if (!TextUtils.isEmpty(higlightSelected)) {
            return removeLastChar(higlightSelected);
        } else {
            return higlightSelected;
        }
    }

    @Override
    public void onPriceFilterClickListener(List<Price> priceArrayList) {
        this.priceArrayList = priceArrayList;
    }

    /**
     * Marks only the option with the tapped id as selected and redraws; the choice takes effect
     * when makeCallToFilter sends productSortById.
     */
    @Override
    public void onSortByCLiscListtner(int sortById) {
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

    /**
     * A rating tap updates the check marks and applies the filter immediately, closing the screen
     * with all current selections.
     */
    private void onReviewFilterSelected(int filterIndex) {
        reviewFilterNo = filterIndex;
        initReviews(reviewFilterNo);
        makeCallToFilter(RESULT_OK, false);
    }

    /**
     * Rebuilds selectedCatororyList from the ticked entries and mirrors the ticks onto the shared
     * store filters: every selected flag is cleared first, then set again for each ticked
     * category's id.
     */
    @Override
    public void onCateoforyFilterClickListner(List<FilterCateogoryModel> catoeryList) {
        this.filterCateogoryModelList = catoeryList;
        selectedCatororyList = new ArrayList<>();
        for(int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++){
            APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).setSelected(false);
        }
        for(int i = 0; i < filterCateogoryModelList.size(); i++){
            if(filterCateogoryModelList.get(i).isSelected){
                selectedCatororyList.add(filterCateogoryModelList.get(i));
                for(int j = 0; j < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); j++){
                    if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).getCategoryId() == filterCateogoryModelList.get(i).getCategoryId()){
                        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(j).setSelected(true);
                    }
                }
            }
        }

        // When the adapter returns an empty list, every store category is listed again and all go
        // into selectedCatororyList unticked; index k is safe because the list was empty, so entry
        // k is the one just appended.
        if(filterCateogoryModelList.size() == 0){
            for(int k = 0; k < APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().size(); k++){
                FilterCateogoryModel filterCateogoryModel1 = new FilterCateogoryModel();
                filterCateogoryModel1.setCategotyName(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryName());
                filterCateogoryModel1.setCategoryId(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getStoreFilters().get(k).getCategoryId());
                filterCateogoryModelList.add(filterCateogoryModel1);
                selectedCatororyList.add(filterCateogoryModelList.get(k));
            }
        }

    }

    @Override
    public void onProductFeatureFilterClickListener(List<ProductFeature> productFeatures) {
        this.productFeaturesList = productFeatures;
    }


}
