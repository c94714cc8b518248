/*
 * Drives a product search screen. Each edit to the search box that leaves more than two characters
 * sends a predictive search request. The shared ProductPredictiveSearchObserver passes the
 * response to update, which trims product entries to the current store and fills the box's
 * drop-down. The keyboard search action opens SearchResultActivity with the keyword as a JSON
 * filter model. A category tap swaps the search list for a sub-category list; picking a
 * sub-category marks it selected and opens the same results screen. catSelectedPos carries the
 * category index between those two callbacks.
 */
package com.galnevel.cumming.Search;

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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Home.HomeActivity;
import com.galnevel.cumming.Models.ProductSearchModel;
import com.galnevel.cumming.Observers.ProductPredictiveSearchObserver;
import com.galnevel.cumming.Pojo.Response.ElasticProductSearch.Fields_;
import com.galnevel.cumming.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.cumming.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.Type;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.CustomAutoCompleteTextView;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.SpanningLinearLayoutManager;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FragmentSearch extends Fragment implements Observer, SearchAdapter.ListAdapterListener, View.OnClickListener, SubCategorySelectAdapter.ListAdapterListener {


    private static final int TRIGGER_AUTO_COMPLETE = 100;
    private static final long AUTO_COMPLETE_DELAY = 100;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.edt_search)
    CustomAutoCompleteTextView edtSearch;
    @BindView(R.id.img_scan_camera)
    ImageView imgScanCamera;
    @BindView(R.id.subCatRecyclerView)
    RecyclerView subCatRecyclerView;
    LinearLayoutManager layoutManager;
    RecyclerView.Adapter searchAdapter;
    /**
     * Keyword from the last keyboard submit; it is also copied to AppConstants.SCAN_RESULTS before
     * the results screen opens.
     */
    String getSearchQuery;
    /**
     * One model object is reused for every submit, which overwrites its keyword, empties its
     * category id and sets the stock flag before it is serialized.
     */
    ProductSearchModel productSearchModel =new ProductSearchModel();
    Handler handler;
    /**
     * Index into the store filters of the last tapped category; onSubCatSelectedListner uses it to
     * find the type list and passes it on as SelectedCategory.
     */
    int catSelectedPos = 0;


    public FragmentSearch() {
    }

    public static FragmentSearch newInstance() {
        return new FragmentSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a results or scanner screen.
        Utility.clearAllSavedFilters(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_search, container, false);
        // The annotated view fields stay null until this bind, so every use of them below must
        // come after it.
        ButterKnife.bind(this, view);
        // Registration here pairs with deleteObservers in onDestroyView, so each created view is
        // registered once.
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
            public void afterTextChanged(Editable editable) {
                if (edtSearch.getText().toString().length() > 0) {
                    System.out.println("Data is entered and printed --------");
                } else {
                    System.out.println("Default data is empty and printed----------");
                }

                // Only three or more characters send a request: "mi" sends nothing, "mil" sends
                // one, and each later edit sends another; replies come back through update.
                if (edtSearch.getText().toString().length() > 2)
                    APICallSingleton.getInstance(getActivity()).makeProductSearch(getActivity(), edtSearch.getText().toString());
            }
        });

        // The fragment is passed as the adapter's listener, so the adapter's callbacks land in
        // this class.
        searchAdapter = new SearchAdapter(getContext(), this);
        layoutManager = new LinearLayoutManager(getContext());

        imgScanCamera.setOnClickListener(this);

        searchRecyclerView.setLayoutManager(new SpanningLinearLayoutManager(getActivity()));
        searchRecyclerView.setAdapter(searchAdapter);


        // Opens the search result screen on the keyboard search action

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Three inputs count as a submit: the search action, the done action, or a
                // hardware Enter key-down; any other event falls through to return false.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE) ||
                        ((event != null) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {

                    // The same three-character minimum as the predictive search: shorter text
                    // keeps the field focused and shows an error instead of navigating.
                    if (edtSearch.getText().toString() == null || edtSearch.getText().toString().length() < 3 ) {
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
                        // -1 instead of a category index, because a keyword submit has no selected
                        // category.
                        bundle.putInt("SelectedCategory", -1);
                        bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                        AppConstants.SCAN_RESULTS = getSearchQuery;
                        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                        // The keyboard is hidden and focus cleared only after the results screen
                        // has been launched.
                        Utility.HideKeyboard(getActivity());
                        edtSearch.clearFocus();

                    }

                    // Returning true consumes the key event, even when only the error was shown.
                    return true;
                }

                return false;
            }
        });


        // AutoCompleteTextView's dismiss listener needs API 17 or later, so on older devices the
        // search list is not restored this way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edtSearch.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
                public void onDismiss() {
                    // Brings the search list back after the suggestion drop-down closes, including
                    // after onClickAtCategoryButton has hidden it.
                    searchRecyclerView.setVisibility(View.VISIBLE);
                }
            });
        }
        // The drop-down spans the full screen width in pixels, not just the field's width.
        edtSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

        return view;
    }


    @Override
    public void onClickAtCategoryButton(int pos, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", pos);
        catSelectedPos = pos;
        ((HomeActivity) getActivity()).setToolBarText(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(pos).getCategoryName());
        List<String> CategoryName = new ArrayList<>();
        RealmList<Type> listType = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(pos).getListType();


        SubCategorySelectAdapter subCategorySelectAdapter = new SubCategorySelectAdapter(getActivity(), this, listType);

        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        subCatRecyclerView.setAdapter(subCategorySelectAdapter);

        // The sub-category list takes the search list's place until the suggestion drop-down is
        // dismissed.
        subCatRecyclerView.setVisibility(View.VISIBLE);
        searchRecyclerView.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppConstants.isSearch = false;

    }

    @Override
    public void update(Observable observable, Object data) {


        if (observable instanceof ProductPredictiveSearchObserver) {
            // Hides the progress dialog for every notification from this observable, including a
            // null payload.
            Utility.showORHideDialog(false, "");
            if (data != null) {

                // Any exception in this block is caught below, for example an empty
                // fuzzy-suggestion list read at index 0; in that case the drop-down keeps its
                // earlier adapter.
                try {
                    ProductSearchResponse productSearchResponse = ((ProductSearchResponse) data);


                    // With direct hits, each hit's product list is cut down to the single
                    // entry for the current store; the break stops after that swap. With no match
                    // the list stays as it came.
                    if (productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {
                        for (int j = 0; j < productSearchResponse.getHits().getHits().size(); j++) {
                            if (productSearchResponse.getHits().getHits().get(j).getFields().getSproduct() != null && productSearchResponse.getHits().getHits().get(j).getFields().getSproduct().size() > 0)
                                for (int sp = 0; sp < productSearchResponse.getHits().getHits().get(j).getFields().getSproduct().size(); sp++) {
                                    // Store ids are compared with equals against the id in shared
                                    // preferences. For example, a hit listing stores 5, 7 and 9,
                                    // read while the store is 7, keeps only the store-7 entry.
                                    if (productSearchResponse.getHits().getHits().get(j).getFields().getSproduct().get(sp).getStoreid().equals(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId())) {
                                        Fields_ fields_ = productSearchResponse.getHits().getHits().get(j).getFields();
                                        Sproduct sproduct = fields_.getSproduct().get(sp);
                                        List<Sproduct> productList = new ArrayList<>();
                                        productList.add(sproduct);

                                        productSearchResponse.getHits().getHits().get(j).getFields().setSproduct(productList);
                                        break;
                                    }
                                }
                        }

                        // Setting a new adapter on the search box is what refreshes its drop-down
                        // with these hits.
                        ProductSearchAdapter adapter = new ProductSearchAdapter(getActivity(), productSearchResponse.getHits().getHits());
                        edtSearch.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    } else {
                        // With no direct hits, only the first fuzzy-suggest entry's options are
                        // used.
                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0){
                            for (int k = 0; k < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); k++) {
                                if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(k).getFields().getSproduct() != null) {
                                    for (int sp = 0; sp < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(k).getFields().getSproduct().size(); sp++) {
                                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(k).getFields().getSproduct().get(sp).getStoreid().equals(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId())) {
                                            Sproduct sproduct = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(k).getFields().getSproduct().get(sp);
                                            // Only this suggestion path flags the kept entry as
                                            // price-matched; the direct-hit path leaves the flag
                                            // untouched.
                                            sproduct.setStorePriceMatched(true);
                                            List<Sproduct> productList = new ArrayList<>();
                                            productList.add(sproduct);
                                            productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(k).getFields().setSproduct(productList);
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        // Options with no entry for the current store keep their full product list
                        // in this adapter.
                        ProductSearchSugessionAdapter adapter = new ProductSearchSugessionAdapter(getActivity(), productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        edtSearch.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {

                }

            }
        }
    }


    /**
     * Returns a Fields_ holding one Sproduct whose ids, price and store id are zero and whose text
     * fields are empty.
     */
    private Fields_ parsedFields() {
        Fields_ field = new Fields_();
        Sproduct sProduct=new Sproduct();
        sProduct.setProductid(0);
        sProduct.setSpdesc("");
        sProduct.setSpid(0);
        sProduct.setSpimage("");
        sProduct.setSpname("");
        sProduct.setSpprice(0.0);
        sProduct.setStoreid(0);
        List<Sproduct> productList=new ArrayList<>();
        productList.add(sProduct);

        field.setSproduct(productList);

        return field;
    }

    /* Observers */
    private void addObservers() {
        // The shared observable holds this fragment until deleteObservers removes it.
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        // Removing the fragment stops update from running after the views it writes to are gone.
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onClick(View view) {
        // Only the camera icon is given this fragment as its click listener.
        if (view.getId() == R.id.img_scan_camera) {
            Utility.startActivityForResult(getActivity(), ScannerActivity.class, new Bundle(), ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        deleteObservers();
    }

    @Override
    public void onSubCatSelectedListner(int typeId, String cat) {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", catSelectedPos);
        // The type id is passed as a string, alongside its display name.
        bundle.putString("selected_sub_cat", "" + typeId);
        bundle.putString("selected_sub_cat_name", cat);

        // Exactly the types whose id equals typeId end up selected and all others are cleared. For
        // example, with types 3, 4 and 5 and typeId 4, only the second is marked.
        for (int i = 0; i < APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().size(); i++) {
            if (APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).getTypeId().equals(typeId))
                APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).setSelected(true);
            else
                APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).setSelected(false);
        }

        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
    }
}
