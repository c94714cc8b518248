/*
 * Runs the product search screen. While the user types, any query of three or more characters goes
 * to the product search API, and the reply comes back through update(). That works because the
 * fragment registers with the shared ProductPredictiveSearchObserver in onCreateView and
 * unregisters in onDestroyView. Replies with hits fill the text field's dropdown with a
 * ProductSearchAdapter; otherwise the fuzzy suggestions fill it, in both cases narrowed to entries
 * for the saved store id. Submitting opens SearchResultActivity with the keyword as a JSON filter
 * model, and choosing a category and then a sub-category opens it with those instead.
 */
package com.galnevel.frontier.Search;

import android.graphics.Typeface;
import android.os.Build;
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

import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Home.HomeActivity;
import com.galnevel.frontier.Models.ProductSearchModel;
import com.galnevel.frontier.Observers.ProductPredictiveSearchObserver;
import com.galnevel.frontier.Pojo.Response.ElasticProductSearch.Fields_;
import com.galnevel.frontier.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.frontier.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.Type;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.CustomAutoCompleteTextView;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.frontier.Utility.SpanningLinearLayoutManager;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FragmentSearch extends Fragment implements Observer, SearchAdapter.ListAdapterListener,
        View.OnClickListener, SubCategorySelectAdapter.ListAdapterListener {


    @BindView(R.id.img_scan_camera)
    ImageView imgScanCamera;

    /**
     * Reused for every submit: keyword, category id and stock flag are overwritten each time
     * before it is serialized with Gson.
     */
    ProductSearchModel productSearchModel = new ProductSearchModel();

    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.subCatRecyclerView)
    RecyclerView subCatRecyclerView;

    @BindView(R.id.edt_search)
    CustomAutoCompleteTextView edtSearch;

    private static final int TRIGGER_AUTO_COMPLETE = 100;
    private static final long AUTO_COMPLETE_DELAY = 100;
    Handler handler;
    LinearLayoutManager layoutManager;
    RecyclerView.Adapter searchAdapter;
    /**
     * Position, within the saved store filters, of the last category tapped.
     * onSubCatSelectedListner relies on it, so it stays 0, the first category, until
     * onClickAtCategoryButton runs.
     */
    int catSelectedPos = 0;

    /**
     * Last submitted keyword, which is also copied into AppConstants.SCAN_RESULTS.
     */
    String getSearchQuery;


    public static FragmentSearch newInstance() {
        return new FragmentSearch();
    }

    public FragmentSearch() {
        // Required empty public constructor
    }
   @Override
    public void onResume() {
        super.onResume();
       // Runs on every return to the foreground, so a new search starts with no saved filters.
       Utility.clearAllSavedFilters(getActivity ());
   }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, rootView);
        // Registers for search replies before any text can be typed. The matching removal is in
        // onDestroyView, so a recreated view registers again.
        addObservers();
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
                if (edtSearch.getText().toString().length() > 0) {
                    System.out.println("Data is entered and printed --------");
                } else {
                    System.out.println("Default data is empty and printed----------");
                }
                // Only text longer than two characters is sent, e.g. "mil" but not "mi". Every
                // further keystroke sends another request, and each reply arrives in update().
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
                // Search or done action, or a key-down event on the "enter" button
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE)
                        || ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // Needs at least three characters, the same threshold as the autocomplete.
                    // Shorter input keeps focus on the field and shows an error instead of
                    // searching.
                    if (edtSearch.getText().toString() != null && edtSearch.getText().toString().length() >= 3) {

                        getSearchQuery = edtSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        // A typed search sends an empty category id and -1 as SelectedCategory,
                        // unlike onSubCatSelectedListner, which passes a real category position.
                        productSearchModel.setCategoryId("");
                        productSearchModel.setIsStock(true);
                        Bundle bundleSearch = new Bundle();
                        bundleSearch.putInt("SelectedCategory", -1);
                        // The whole model reaches SearchResultActivity as one JSON string under
                        // FilterModel.
                        String jsonSearchData = new Gson().toJson(productSearchModel);
                        bundleSearch.putString("FilterModel", "" + jsonSearchData);
                        AppConstants.SCAN_RESULTS = getSearchQuery;

                        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundleSearch);
                        Utility.HideKeyboard(getActivity());
                        edtSearch.clearFocus();
                    } else {
                        edtSearch.setEnabled(true);
                        edtSearch.setFocusable(true);
                        edtSearch.requestFocus();
                        edtSearch.setError("" + getString(R.string.plzenter3characters));
                    }


                    // Both branches mark the action as handled; any other action returns false and
                    // keeps the default handling.
                    return true;
                }
                return false;
            }
        });

        // OnDismissListener needs API 17 or higher, so on older devices the result list is not
        // re-shown when the dropdown closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edtSearch.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Brings the result list back once the suggestion dropdown closes.
                    searchRecyclerView.setVisibility(View.VISIBLE);

                }
            });
        }

        // Makes the dropdown as wide as the screen, measured in pixels.
        edtSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

        return rootView;
    }

    /**
     * Called by SearchAdapter when a category is tapped. It reads that category from the store
     * home response saved through RealmUitlity, puts the category name in the toolbar and lists
     * its types in subCatRecyclerView, hiding the category list. getActivity() is cast to
     * HomeActivity, so this fragment must be hosted there.
     */
    @Override
    public void onClickAtCategoryButton(int selectedPos, int _subCatId) {

        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", selectedPos);
        catSelectedPos = selectedPos;
        ((HomeActivity) getActivity()).setToolBarText(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(selectedPos).getCategoryName());
        ArrayList<Type> mType = new ArrayList<>();
        RealmList<Type> mTypeList = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(selectedPos).getListType();
        SubCategorySelectAdapter subCategoryDialog = new SubCategorySelectAdapter(getActivity(), this, mTypeList);
        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        subCatRecyclerView.setAdapter(subCategoryDialog);
        subCatRecyclerView.setVisibility(View.VISIBLE);
        searchRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the global search flag once the fragment is destroyed.
        AppConstants.isSearch = false;
    }

    /**
     * Acts only on ProductPredictiveSearchObserver notifications, whose payload is cast to
     * ProductSearchResponse. It hides the progress dialog and then picks the dropdown adapter: the
     * hits if there are any, otherwise the options of the first fuzzy suggestion. Any exception
     * while walking the response, such as a missing suggest block, is caught and ignored, so the
     * previous dropdown stays in place.
     */
    @Override
    public void update(Observable observable, Object o) {

        if (observable instanceof ProductPredictiveSearchObserver) {
            Utility.showORHideDialog(false, "");
            if (o != null) {
                try {
                    ProductSearchResponse ProductSearchResponse = (com.galnevel.frontier.Pojo.Response.ElasticProductSearch.ProductSearchResponse) o;
                    // A non-empty hit list always wins over suggestions.
                    if (ProductSearchResponse.getHits().getHits() != null && ProductSearchResponse.getHits().getHits().size() > 0) {

                        // Only the first hit is narrowed: its product list is replaced by a
                        // one-element list holding the entry whose store id equals the saved store
                        // id. For example, entries for stores 4, 7 and 9 with saved store 7 leave
                        // only the store 7 entry. If no store matches, the list is left as it was.
                        for (int i = 0; i < ProductSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); i++) {
                            if (ProductSearchResponse.getHits().getHits().get(0).getFields().getSproduct() != null && ProductSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size() > 0)
                                for (int j = 0; j < ProductSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); j++) {
                                    if (ProductSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId())) {
                                        Sproduct sproduct = ProductSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(j);
                                        List<Sproduct> matchedSproductList = new ArrayList<>();
                                        matchedSproductList.add(sproduct);
                                        ProductSearchResponse.getHits().getHits().get(0).getFields().setSproduct(matchedSproductList);
                                        break;
                                    }
                                }
                        }

                        // The adapter receives every hit, though only the first one was narrowed
                        // to the store.
                        ProductSearchAdapter ProductSearchAdapter = new ProductSearchAdapter(getActivity(), ProductSearchResponse.getHits().getHits());
                        edtSearch.setAdapter(ProductSearchAdapter);
                        ProductSearchAdapter.notifyDataSetChanged();
                    } else {

                        // With no hits, each option of the first fuzzy suggestion is narrowed the
                        // same way, and the kept entry is also flagged with
                        // setStorePriceMatched(true). Options with no matching store keep all
                        // their entries and get no flag.
                        if (ProductSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && ProductSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int i = 0; i < ProductSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                if (ProductSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null)
                                    for (int j = 0; j < ProductSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {
                                        if (ProductSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId())) {
                                            Sproduct sproduct = ProductSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j);
                                            sproduct.setStorePriceMatched(true);
                                            List<Sproduct> matchedStoreSproductList = new ArrayList<>();
                                            matchedStoreSproductList.add(sproduct);
                                            ProductSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(matchedStoreSproductList);
                                            break;
                                        }
                                    }
                            }
                        }

                        //Suggession
                        ProductSearchSugessionAdapter productSearchSugessionAdapter = new ProductSearchSugessionAdapter(getActivity(), ProductSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        // Setting a new adapter replaces whatever the dropdown showed before.
                        edtSearch.setAdapter(productSearchSugessionAdapter);
                        productSearchSugessionAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }

            }
        }

    }

    /**
     * Builds a Fields_ holding a single Sproduct with zero ids, a zero price, store id 0 and empty
     * strings.
     */
    private Fields_ parsedFields() {

        Sproduct _sproduct = new Sproduct();
        _sproduct.setProductid(0);
        _sproduct.setSpdesc("");
        _sproduct.setSpid(0);
        _sproduct.setSpimage("");
        _sproduct.setSpname("");
        _sproduct.setSpprice(0.00);
        _sproduct.setStoreid(0);



        Fields_ fields_ = new Fields_();
        List<Sproduct> listSproduct = new ArrayList<>();
        listSproduct.add(_sproduct);

        fields_.setSproduct(listSproduct);
        return fields_;

    }


    private void addObservers() {
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);


    }

    private void deleteObservers() {
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
    }



    /**
     * The scan icon is the only view wired to this listener; it opens ScannerActivity with
     * SCANNER_ACTIVITY_REQUEST_CODE as the request code.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_scan_camera:
                Utility.startActivityForResult(getActivity(), ScannerActivity.class, new Bundle(), ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here, where the views go away, so the singleton observer stops calling
        // update(), which uses edtSearch.
        deleteObservers();
    }

    /**
     * Called by SubCategorySelectAdapter. It marks only the chosen type as selected within the
     * category at catSelectedPos, then opens SearchResultActivity with the category position and
     * the type's id and name. These flags are set on APICallSingleton's home response, while
     * onClickAtCategoryButton built its list from the Realm copy.
     */
    @Override
    public void onSubCatSelectedListner(int _subCatId, String _subCatName) {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", catSelectedPos);
        bundle.putString("selected_sub_cat", "" + _subCatId);
        bundle.putString("selected_sub_cat_name", _subCatName);
        // Visits every type so that exactly the matching one is selected. For example, types 3, 5
        // and 8 with _subCatId 5 leave only the second selected; with no match, every type ends up
        // unselected.
        for (int pos = 0; pos < APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().size(); pos++) {
            if (APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(pos).getTypeId().equals(_subCatId)) {
                APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(pos).setSelected(true);

            } else {
                APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(pos).setSelected(false);
            }
        }
        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
    }
}
