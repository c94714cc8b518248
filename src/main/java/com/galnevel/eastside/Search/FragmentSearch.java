/*
 * Drives a product search screen. Each edit to the auto-complete box calls makeProductSearch once
 * the text is longer than two characters. The result comes back through the shared
 * ProductPredictiveSearchObserver, whose update callback narrows product lists to the current
 * store and installs a drop-down adapter. Submitting at least three characters sends the keyword
 * to SearchResultActivity as a JSON-serialized ProductSearchModel. Picking a category swaps the
 * result list for that category's sub-category list, and picking a sub-category opens the same
 * results screen. The observer is added in onCreateView and removed in onDestroyView.
 */
package com.galnevel.eastside.Search;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Home.HomeActivity;
import com.galnevel.eastside.Models.ProductSearchModel;
import com.galnevel.eastside.Observers.ProductPredictiveSearchObserver;
import com.galnevel.eastside.Pojo.Response.ElasticProductSearch.Fields_;
import com.galnevel.eastside.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.eastside.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.Type;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.CustomAutoCompleteTextView;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.SpanningLinearLayoutManager;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FragmentSearch extends Fragment implements Observer, SearchAdapter.ListAdapterListener, View.OnClickListener, SubCategorySelectAdapter.ListAdapterListener {
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    private static final long AUTO_COMPLETE_DELAY = 100;
    RecyclerView.Adapter searchAdapter;
    LinearLayoutManager layoutManager;
    String getSearchQuery;
    Handler handler;
    @BindView(R.id.edt_search)
    CustomAutoCompleteTextView edtSearch;
    /**
     * One model instance is reused for every submission; keyword, category id and stock flag are
     * overwritten each time before it is serialized.
     */
    ProductSearchModel productSearchModel = new ProductSearchModel();

    @BindView(R.id.img_scan_camera)
    ImageView imgScanCamera;

    @BindView(R.id.subCatRecyclerView)
    RecyclerView subCatRecyclerView;

    public static FragmentSearch newInstance() {
        return new FragmentSearch();
    }

    /**
     * Index into the store filters of the home response, set by a category click and read back by
     * a later sub-category click; it stays 0 until a category is clicked.
     */
    int catSelectedPos = 0;

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the results screen starts without previously
        // saved filters.
        Utility.clearAllSavedFilters(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Fills the @BindView fields through FragmentSearch_ViewBinding; every use of edtSearch,
        // imgScanCamera and the recycler views below depends on this running first.
        ButterKnife.bind(this, view);
        // Registered before any search can start, so no response from makeProductSearch is missed.
        addObservers();
        edtSearch.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + AppConstants.AppFont_Semi_Bold));
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (edtSearch.getText().toString().length() > 0) {
                    System.out.println("Data is entered and printed --------");

                } else {
                    System.out.println("Default data is empty and printed----------");
                }

                // Runs after every edit, so typing "a", "ab", "abc", "abcd" issues two searches,
                // for "abc" and "abcd"; shorter text issues none.
                if (edtSearch.getText().toString().length() > 2) {
                    APICallSingleton.getInstance(getActivity()).makeProductSearch(getActivity(), edtSearch.getText().toString());
                }

            }
        });

        searchAdapter = new SearchAdapter(getContext(), this);
        layoutManager = new LinearLayoutManager(getContext());
        imgScanCamera.setOnClickListener(this);
        searchRecyclerView.setLayoutManager(new SpanningLinearLayoutManager(getActivity()));
        searchRecyclerView.setAdapter(searchAdapter);

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;
                // Soft keyboards report IME actions with a null event, so the key check guards
                // against null; since && binds tighter than ||, the enter-key test is one
                // alternative.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // The toString result is not null here, so in practice only the length
                    // decides; under three characters the box keeps focus and shows an error
                    // instead of navigating.
                    if (edtSearch.getText().toString() == null || edtSearch.getText().toString().length() < 3) {
                        edtSearch.setEnabled(true);
                        edtSearch.setFocusable(true);
                        edtSearch.requestFocus();
                        edtSearch.setError("" + getString(R.string.plzenter3characters));
                    } else {
                        getSearchQuery = edtSearch.getText().toString();

                        productSearchModel.setKeyWord(getSearchQuery);
                        productSearchModel.setCategoryId("");
                        productSearchModel.setIsStock(true);
                        Bundle bundle = new Bundle();
                        // -1 is sent in place of a category position, and the category id is
                        // blanked just above, so the results screen gets a keyword-only search.
                        bundle.putInt("SelectedCategory", -1);
                        bundle.putString("FilterModel", "" + (new Gson()).toJson(productSearchModel));
                        // The query is also stored in a static field that other screens can read
                        // after this fragment is gone.
                        AppConstants.SCAN_RESULTS = getSearchQuery;
                        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                        Utility.HideKeyboard(getActivity());
                        edtSearch.clearFocus();

                    }


                    handled = true;
                }
                return handled;
            }
        });


        // The dismiss listener needs API 17, hence the guard; when the drop-down closes, the
        // result list is shown again.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edtSearch.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {

                @Override
                public void onDismiss() {
                    searchRecyclerView.setVisibility(View.VISIBLE);
                }
            });

        }
        // Makes the suggestion drop-down as wide as the screen in pixels rather than as wide as
        // the text box.
        edtSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

        return view;
    }

    /**
     * Sets the toolbar title to the clicked category's name and lists its types from the
     * Realm-saved home response, then hides the search results in favour of the sub-category list.
     */
    @Override
    public void onClickAtCategoryButton(int position, int subCategorySelectAdapter) {
        Bundle bundle = new Bundle();

        bundle.putInt("SelectedCategory", position);
        catSelectedPos = position;

        ((HomeActivity) getActivity()).setToolBarText(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(catSelectedPos).getCategoryName());

        List<Type> storeFilterTypeList = new ArrayList<>();
        storeFilterTypeList = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(catSelectedPos).getListType();

        SubCategorySelectAdapter subCategorySelectAdapter1 = new SubCategorySelectAdapter(getActivity(), this,
                storeFilterTypeList);

        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        subCatRecyclerView.setAdapter(subCategorySelectAdapter1);
        subCatRecyclerView.setVisibility(View.VISIBLE);
        searchRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared search flag when the fragment itself is destroyed, not just its view.
        AppConstants.isSearch = false;
    }

    @Override
    public void update(Observable observable, Object data) {

        // Only predictive-search results are handled; the loading dialog is hidden first so it
        // closes even when data is null or unusable.
        if (observable instanceof ProductPredictiveSearchObserver) {
            Utility.showORHideDialog(false, "");

            if (data != null) {
                try {
                    ProductSearchResponse response = (ProductSearchResponse) data;

                    // A non-empty hit list takes the product path; otherwise the fuzzy suggestions
                    // of the response are shown instead.
                    if (response.getHits().getHits() != null && response.getHits().getHits().size() > 0) {

                        for (int i = 0; i < response.getHits().getHits().get(0).getFields().getSproduct().size(); i++) {

                            if (response.getHits().getHits().get(0).getFields().getSproduct() != null && response.getHits().getHits().get(0).getFields().getSproduct().size() > 0) {

                                for (int j = 0; j < response.getHits().getHits().get(0).getFields().getSproduct().size(); j++) {

                                    // Example: if the first hit lists entries for stores 5, 7 and
                                    // 9 and the saved store id is 7, its list becomes just the
                                    // store-7 entry; the list then has size 1, so the outer loop
                                    // ends. Without a match the list is left as it was, and hits
                                    // after the first are never narrowed.
                                    if (response.getHits().getHits().get(0).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId())) {

                                        Sproduct sproduct = response.getHits().getHits().get(0).getFields().getSproduct().get(j);

                                        List<Sproduct> sproducts = new ArrayList<>();
                                        sproducts.add(sproduct);

                                        response.getHits().getHits().get(0).getFields().setSproduct(sproducts);
                                        break;
                                    }
                                }

                            }

                        }

                        // The adapter is set on the box itself, so the narrowed hits appear as its
                        // drop-down.
                        ProductSearchAdapter adapter = new ProductSearchAdapter(getActivity(), response.getHits().getHits());
                        edtSearch.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {

                        // If products not available then suggestion

                        if (response.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {

                            // Each option of the first fuzzy suggestion is narrowed to its entry
                            // for the current store, which is flagged as price-matched; options
                            // with no matching entry keep their full product list.
                            for (int i = 0; i < response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                if (response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {

                                    for (int j = 0; j < response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {

                                        if (response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId())) {

                                            Sproduct sproduct = response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j);
                                            sproduct.setStorePriceMatched(true);


                                            List<Sproduct> sproducts = new ArrayList<>();
                                            sproducts.add(sproduct);

                                            response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(sproducts);
                                            break;
                                        }
                                    }


                                }
                            }


                        }

                        // Reached even when no option matched, so the drop-down always shows
                        // whatever options the first suggestion carries.
                        ProductSearchSugessionAdapter adapter = new ProductSearchSugessionAdapter(getActivity(), response.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        edtSearch.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception exception) {

                }

            }

        }

    }

    /**
     * Builds a Fields_ holding a single Sproduct with zero ids, zero price and empty strings.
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


        List<Sproduct> sproducts = new ArrayList<>();
        sproducts.add(sproduct);

        fields_.setSproduct(sproducts);
        return fields_;
    }

    private void addObservers() {
        // Registration uses the shared observer instance, the same one update checks against, so
        // results of makeProductSearch reach this fragment.
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        // Undoes addObservers so a fragment without views stops receiving results.
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_scan_camera:
                // Starts the scanner through the host activity with the scanner's own request code
                // and an empty bundle.
                Utility.startActivityForResult(getActivity(), ScannerActivity.class, new Bundle(), ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with addObservers in onCreateView, so a recreated view registers once again
        // rather than twice.
        deleteObservers();
    }

    /**
     * The position is compared with each type's id, so it is a type id, not a list index. Example:
     * with types 3, 8 and 12 and position 8, only type 8 is marked selected and "8" is sent as
     * selected_sub_cat. The flags are set on the home response held by APICallSingleton, under the
     * category last clicked.
     */
    @Override
    public void onSubCatSelectedListner(int position, String typeName) {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", catSelectedPos);
        bundle.putString("selected_sub_cat", "" + position);
        bundle.putString("selected_sub_cat_name", typeName);

        for (int i = 0; i < APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().size(); i++) {
            if (APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).getTypeId().equals(position)) {
                APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).setSelected(true);
            } else {
                APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).setSelected(false);
            }

        }
        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
    }
}
