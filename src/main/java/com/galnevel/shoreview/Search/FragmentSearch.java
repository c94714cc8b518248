/*
 * Runs the product search screen. Typing more than two characters in the auto-complete box sends a
 * product search request, and the response comes back later through update, not through the text
 * watcher. update cuts each product's per-store entries down to the current store's entry, then
 * installs one of two drop-down adapters: one for direct hits, or one for fuzzy suggestions when
 * there are no hits. Pressing search, done or enter with at least three characters serializes a
 * ProductSearchModel into a Bundle and opens SearchResultActivity. Category and subcategory
 * callbacks from the adapters swap in a subcategory list and then open results for the chosen
 * type.
 */
package com.galnevel.shoreview.Search;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Home.HomeActivity;
import com.galnevel.shoreview.Models.ProductSearchModel;
import com.galnevel.shoreview.Observers.ProductPredictiveSearchObserver;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.Fields_;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.Option;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Type;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.CustomAutoCompleteTextView;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.SpanningLinearLayoutManager;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
import com.google.gson.Gson;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FragmentSearch extends Fragment implements Observer, SearchAdapter.ListAdapterListener, View.OnClickListener, SubCategorySelectAdapter.ListAdapterListener {

    private static final long AUTO_COMPLETE_DELAY = 100;
    private static final int TRIGGER_AUTO_COMPLETE = 100;

    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;

    @BindView(R.id.edt_search)
    CustomAutoCompleteTextView edtSearch;
    @BindView(R.id.img_scan_camera)
    ImageView imgScanCamera;
    /**
     * Declared with the raw RecyclerView.Adapter type; it holds the SearchAdapter created in
     * onCreateView, which reports back through this fragment's listener methods.
     */
    RecyclerView.Adapter searchAdapter;


    LinearLayoutManager layoutManager;
    Handler handler;
    /**
     * Reused for every submitted search; the keyword, category id and stock flag are overwritten
     * before each serialization.
     */
    ProductSearchModel productSearchModel = new ProductSearchModel();


    public FragmentSearch() {
        // Required empty public constructor
    }

    public static FragmentSearch newInstance() {
        return new FragmentSearch();
    }

    @BindView(R.id.subCatRecyclerView)
    RecyclerView subCatRecyclerView;
    String getSearchQuery;
    /**
     * Index into the store filter list; it is 0 until a category button is clicked, and
     * onSubCatSelectedListner reads it to find the subcategory list.
     */
    int catSelectedPos = 0;


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from a results screen starts with no saved filters.
        Utility.clearAllSavedFilters(getActivity());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Must run before any @BindView field is used; until then those fields are null.
        ButterKnife.bind(this, view);

        // Paired with deleteObservers in onDestroyView, so update is only delivered while this
        // view exists.
        addObservers();

        // Loads the font from the assets folder under fonts/ using the name in AppConstants.
        edtSearch.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + AppConstants.AppFont_Semi_Bold));

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only logs whether the box is empty; it has no effect on the search.
                if (edtSearch.getText().toString().length() > 0) {
                    System.out.println("Data is entered and printed --------");
                } else {
                    System.out.println("Default data is empty and printed----------");
                }

                // Predictive search starts from three characters
                if (edtSearch.getText().toString().length() > 2) {
                    // Each edit that leaves three or more characters sends its own request. For
                    // example, typing "milk" sends two: one for "mil" and one for "milk".
                    APICallSingleton.getInstance(getActivity()).makeProductSearch(getActivity(), edtSearch.getText().toString());
                }


            }
        });


        searchAdapter = new SearchAdapter(getContext(), this);
        layoutManager = new LinearLayoutManager(getContext());


        imgScanCamera.setOnClickListener(this);
        // The list uses SpanningLinearLayoutManager, not the plain LinearLayoutManager held in
        // layoutManager.
        searchRecyclerView.setLayoutManager(new SpanningLinearLayoutManager(getActivity()));
        searchRecyclerView.setAdapter(searchAdapter);


        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Because && binds tighter than ||, the key checks only guard the third case.
                // keyEvent can be null for soft-keyboard actions, which is why it is tested before
                // use.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                                keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    // Requires at least three characters, the same limit as the predictive search.
                    // For example, "ab" shows the error instead of opening results.
                    if (edtSearch.getText().toString() != null && edtSearch.getText().toString().length() >= 3) {
                        getSearchQuery = edtSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        // An empty category id and stock-only flag make this a plain keyword
                        // search across all categories.
                        productSearchModel.setCategoryId("");
                        productSearchModel.setIsStock(true);

                        Bundle searchProductData = new Bundle();
                        // Passes -1 where the category paths pass a real index from
                        // catSelectedPos.
                        searchProductData.putInt("SelectedCategory", -1);
                        // The model travels as a Gson JSON string, so the receiver must parse it
                        // back into a ProductSearchModel.
                        searchProductData.putString("FilterModel", "" + new Gson().toJson(productSearchModel));

                        // Also puts the query in a static AppConstants field, which is shared
                        // across screens.
                        AppConstants.SCAN_RESULTS = getSearchQuery;
                        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, searchProductData);
                        Utility.HideKeyboard(getActivity());
                        edtSearch.clearFocus();

                    } else {
                        // Re-enables and focuses the box so the error message is shown next to it.
                        edtSearch.setEnabled(true);
                        edtSearch.setFocusable(true);
                        edtSearch.requestFocus();
                        edtSearch.setError(getString(R.string.plzenter3characters) + "");
                    }

                    // Returns true for every matched action, even when the text is too short, so
                    // the editor treats the action as handled.
                    return true;
                }
                return false;
            }
        });

        // OnDismissListener needs API 17 (JELLY_BEAN_MR1); below that, nothing restores the list
        // when the drop-down closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edtSearch.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
                @Override
                public void onDismiss() {

                    // Brings the search list back when the suggestion drop-down closes;
                    // onClickAtCategoryButton may have hidden it.
                    searchRecyclerView.setVisibility(View.VISIBLE);

                }
            });
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Makes the suggestion drop-down as wide as the screen in pixels.
        edtSearch.setDropDownWidth(screenWidth);

        return view;
    }

    /**
     * Sets the toolbar title and loads the subcategory list from the Realm-saved home response at
     * index catSelectedPos, then shows that list in place of the search list. Casts the host to
     * HomeActivity, so it only works inside that activity.
     */
    @Override
    public void onClickAtCategoryButton(int catSelectedPos, int compartmentSelectedPos) {


        Bundle searchProductData = new Bundle();
        searchProductData.putInt("SelectedCategory", catSelectedPos);

        // Kept so onSubCatSelectedListner can reach the same category's type list later.
        this.catSelectedPos = catSelectedPos;


        ((HomeActivity) getActivity()).setToolBarText(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(catSelectedPos).getCategoryName());


        RealmList<Type> hierarchialTypeList = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(catSelectedPos).getListType();

        SubCategorySelectAdapter subCategorySelectAdapter = new SubCategorySelectAdapter(getActivity(), this, hierarchialTypeList);
        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        subCatRecyclerView.setAdapter(subCategorySelectAdapter);
        subCatRecyclerView.setVisibility(View.VISIBLE);
        searchRecyclerView.setVisibility(View.GONE);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static search flag when the fragment is destroyed.
        AppConstants.isSearch = false;
    }

    /**
     * Called when ProductPredictiveSearchObserver notifies its observers. It hides the progress
     * dialog, then casts data to ProductSearchResponse. Any exception while reading the response
     * is caught and ignored, which leaves the current drop-down adapter in place.
     */
    @Override
    public void update(Observable observable, Object data) {


        if (observable instanceof ProductPredictiveSearchObserver) {
            Utility.showORHideDialog(false, "");
            if (data != null) {

                try {
                    ProductSearchResponse productSearchResponse = (ProductSearchResponse) data;


                    // When hits exist, only the first hit's product list is filtered. It is
                    // replaced by a one-item list holding the first entry whose storeid matches
                    // the saved store id. For example, entries for stores 3 and 7 with current
                    // store 7 become just [store 7 entry]. If no entry matches, the list is left
                    // unchanged.
                    if (productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {
                        for (int t = 0; t < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); t++) {

                            if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct() != null && productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size() > 0) {

                                for (int y = 0; y < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); y++) {

                                    // Keep only the product entry of the current store
                                    if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(y).getStoreid().equals(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId())) {

                                        Sproduct productData = productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(y);
                                        List<Sproduct> sproductList = new ArrayList<>();
                                        sproductList.add(productData);
                                        productSearchResponse.getHits().getHits().get(0).getFields().setSproduct(sproductList);
                                        break;
                                    }

                                }

                            }
                        }


                        // The adapter gets every hit, but only the first one has been cut down to
                        // the current store.
                        ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(getActivity(), productSearchResponse.getHits().getHits());
                        edtSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();

                    } else {

                        // With no hits, the first fuzzy-suggestion group is used instead. Each
                        // option's product list is cut down to the current store's entry, and that
                        // entry is flagged with setStorePriceMatched(true).
                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {

                            for (int y = 0; y < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); y++) {

                                if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(y).getFields().getSproduct() != null) {

                                    for (int w = 0; w < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(y).getFields().getSproduct().size(); w++) {

                                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(y).getFields().getSproduct().get(w).getStoreid().equals(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId())) {

                                            Sproduct productData = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(y).getFields().getSproduct().get(w);
                                            productData.setStorePriceMatched(true);
                                            List<Sproduct> sproductList = new ArrayList<>();
                                            sproductList.add(productData);
                                            productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(y).getFields().setSproduct(sproductList);
                                            break;
                                        }
                                    }

                                }

                            }


                        }

                        // The options are installed whether or not any of them matched the current
                        // store.
                        List<Option> optionsList = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions();
                        ProductSearchSugessionAdapter productSearchSugessionAdapter = new ProductSearchSugessionAdapter(getActivity(), optionsList);
                        edtSearch.setAdapter(productSearchSugessionAdapter);
                        productSearchSugessionAdapter.notifyDataSetChanged();
                    }

                } catch (Exception ex) {
                }

            }
        }

    }

    /**
     * Builds a Fields_ whose product list holds one Sproduct with zero ids, zero price and empty
     * text fields.
     */
    private Fields_ parsedFields() {
        Sproduct sproduct = new Sproduct();
        sproduct.setProductid(0);
        sproduct.setSpdesc("");
        sproduct.setSpid(0);
        sproduct.setSpimage("");
        sproduct.setSpname("");
        sproduct.setSpprice(0.0);
        sproduct.setStoreid(0);
        Fields_ fields_ = new Fields_();
        List<Sproduct> sproductList = new ArrayList<>();
        sproductList.add(sproduct);
        fields_.setSproduct(sproductList);
        return fields_;
    }

    /**
     * The observer is a shared singleton, so this registration outlives the fragment unless
     * deleteObservers runs.
     */
    private void addObservers() {
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * The scanner icon starts ScannerActivity for a result, tagged with
     * ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_scan_camera:
                Bundle bundle = new Bundle();
                Utility.startActivityForResult(getActivity(), ScannerActivity.class, bundle, ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the observer here stops update from touching view fields once the view is torn
        // down.
        deleteObservers();
    }

    /**
     * In APICallSingleton's cached home response, marks the chosen type as selected and clears
     * every other type in category catSelectedPos. For example, types 4 and 9 with id 9 chosen end
     * up as 4 false and 9 true. It then opens results with the category index and the subcategory
     * id and name.
     */
    @Override
    public void onSubCatSelectedListner(int selectedTypeId, String typeNmae) {

        Bundle searchProductData = new Bundle();
        searchProductData.putInt("SelectedCategory", catSelectedPos);
        // The type id is sent as a string, not an int.
        searchProductData.putString("selected_sub_cat", selectedTypeId + "");
        searchProductData.putString("selected_sub_cat_name", typeNmae);

        for (int i = 0; i < APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().size(); i++) {
            // getTypeId is compared with equals, so the int selectedTypeId is autoboxed before the
            // comparison.
            if (APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).getTypeId().equals(selectedTypeId)) {
                APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).setSelected(true);
            } else {
                APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).setSelected(false);
            }
        }

        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, searchProductData);

    }
}
