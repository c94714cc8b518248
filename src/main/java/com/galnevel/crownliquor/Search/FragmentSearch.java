/*
 * Runs the product search screen. Typing three or more characters sends a product search through
 * APICallSingleton. The response comes back asynchronously through the shared
 * ProductPredictiveSearchObserver into update(), which fills the autocomplete dropdown. Submitting
 * from the keyboard packs the query into a ProductSearchModel, serialises it to JSON and opens
 * SearchResultActivity. Choosing a category shows its subcategories in place of the category list,
 * and choosing a subcategory opens the results screen for it. The observer is registered in
 * onCreateView and removed in onDestroyView, so updates arrive only while the view exists.
 */
package com.galnevel.crownliquor.Search;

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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Home.HomeActivity;
import com.galnevel.crownliquor.Models.ProductSearchModel;
import com.galnevel.crownliquor.Observers.ProductPredictiveSearchObserver;
import com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Type;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.CustomAutoCompleteTextView;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.SpanningLinearLayoutManager;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FragmentSearch extends Fragment implements Observer, SearchAdapter.ListAdapterListener, View.OnClickListener, SubCategorySelectAdapter.ListAdapterListener {
    Handler handler;
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    private static final long AUTO_COMPLETE_DELAY = 100;

    /**
     * Creates the fragment with no arguments; all state is built later in onCreateView.
     */
    public static FragmentSearch newInstance() {
        return new FragmentSearch();
    }

    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;

    @BindView(R.id.subCatRecyclerView)
    RecyclerView subCatRecyclerView;


    @BindView(R.id.edt_search)
    CustomAutoCompleteTextView edtSearch;


    @BindView(R.id.img_scan_camera)
    ImageView imgScanCamera;


    RecyclerView.Adapter searchAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Holds the last query submitted from the keyboard; it is overwritten on each valid submit.
     */
    String getSearchQuery;

    /**
     * One model is reused for every submit: keyword, category id and stock flag are all
     * overwritten before it is serialised, so nothing carries over from an earlier search.
     */
    ProductSearchModel productSearchModel = new ProductSearchModel();

    @Override
    public void onResume() {
        super.onResume();
        // Saved filters are cleared each time the fragment resumes, including on return from the
        // results screen.
        Utility.clearAllSavedFilters(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Binding has to run before any view field is used, or edtSearch and the recycler views
        // are still null.
        ButterKnife.bind(this, view);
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

                // Requests start at three characters: "gi" sends nothing and "gin" sends a search.
                // Each further keystroke sends another request, and every reply reaches update().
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



                // Because && binds tighter than ||, the ACTION_DOWN and Enter checks apply only to
                // hardware key events. Soft-keyboard Search or Done actions can arrive with a null
                // event and still match.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null &&
                        event.getAction() == KeyEvent.ACTION_DOWN &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    // toString() never returns null here, so the length check decides. The
                    // three-character minimum matches the threshold used while typing.
                    if (edtSearch.getText().toString() != null && edtSearch.getText().toString().length()>=3) {
                        getSearchQuery = edtSearch.getText().toString();

                        productSearchModel.setKeyWord(getSearchQuery);
                        // An empty category id together with SelectedCategory -1 marks a search
                        // across all categories.
                        productSearchModel.setCategoryId("");
                        productSearchModel.setIsStock(true);

                        Bundle bundle=new Bundle();
                        bundle.putInt("SelectedCategory",-1);
                        // The results screen receives the whole model as a JSON string under the
                        // "FilterModel" key.
                        String productSelectedFilter =  new Gson().toJson(productSearchModel);
                        bundle.putString("FilterModel", "" + productSelectedFilter);

                        // The query is also kept in the static AppConstants.SCAN_RESULTS, where
                        // other screens can read it.
                        AppConstants.SCAN_RESULTS=getSearchQuery;
                        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                        Utility.HideKeyboard(getActivity());
                        edtSearch.clearFocus();

                    }else{
                        // A query that is too short keeps the field focused and shows the "enter 3
                        // characters" error instead of navigating.
                        edtSearch.setEnabled(true);
                        edtSearch.setFocusable(true);
                        edtSearch.requestFocus();
                        edtSearch.setError(""+getString(R.string.plzenter3characters));
                    }

                    // Every matched search, done or Enter action is consumed, even when the query
                    // is too short.
                    handled = true;
                }
                return handled;
            }
        });

       // setOnDismissListener only exists from API 17 (JELLY_BEAN_MR1), so older devices skip this
       // listener.
       if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            edtSearch.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
                public void onDismiss() {
                    // The category list is shown again whenever the suggestion dropdown closes.
                    searchRecyclerView.setVisibility(View.VISIBLE);
                }
            });
        }

        // The dropdown is made as wide as the screen in pixels, not the width of the text field.
        edtSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

        return view;
    }

    @Override
    public void onClickAtCategoryButton(int catSelectedPos, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", (catSelectedPos));

        this.catSelectedPos=catSelectedPos;
        ((HomeActivity) getActivity()).setToolBarText(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(catSelectedPos).getCategoryName());
        ArrayList<String> getSelectedTypeList = new ArrayList<>();
        RealmList<Type> selectedTypeList = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(catSelectedPos).getListType();

        SubCategorySelectAdapter adapter = new SubCategorySelectAdapter(getActivity(), this, selectedTypeList);
        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        subCatRecyclerView.setAdapter(adapter);
        subCatRecyclerView.setVisibility(View.VISIBLE);
        searchRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the global isSearch flag when the fragment is destroyed.
        AppConstants.isSearch = false;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof ProductPredictiveSearchObserver) {
            Utility.showORHideDialog(false, "");
            if (arg != null) {

                try {
                    ProductSearchResponse searchResponse = (ProductSearchResponse) arg;
                    // Direct hits take priority; fuzzy suggestions are used only when the hit list
                    // is null or empty.
                    if (searchResponse.getHits().getHits() != null && searchResponse.getHits().getHits().size() > 0) {
                        // Keep only the current store's entry of the first hit
                        for (int j = 0; j < searchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); j++) {
                            // For example, if the first hit has entries for stores 4, 7 and 9 and
                            // the saved store id is 7, its list becomes just the store-7 entry. If
                            // no entry matches, the list is left unchanged. Later hits are not
                            // narrowed.
                            if (searchResponse.getHits().getHits().get(0).getFields().getSproduct() != null && searchResponse.getHits().getHits().get(0).getFields().getSproduct().size() > 0) {
                                for (int i = 0; i < searchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); i++) {
                                    if (searchResponse.getHits().getHits().get(0).getFields().getSproduct().get(i).getStoreid().equals(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId())) {
                                        Sproduct sproduct = searchResponse.getHits().getHits().get(0).getFields().getSproduct().get(i);
                                        List<Sproduct> listFields = new ArrayList<>();
                                        listFields.add(sproduct);
                                        searchResponse.getHits().getHits().get(0).getFields().setSproduct(listFields);
                                        break;
                                    }
                                }
                            }

                        }
                        // The hit list becomes the autocomplete field's adapter, so the hits
                        // appear in its dropdown.
                        ProductSearchAdapter adapter = new ProductSearchAdapter(getActivity(), searchResponse.getHits().getHits());
                        edtSearch.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {

                        // Only the first productsuggestfuzzy entry is read. Each option that has
                        // an entry for the current store is cut down to that single entry and
                        // marked store-price-matched. Options with no such entry keep all their
                        // entries and are not marked.
                        if (searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int j = 0; j < searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); j++) {
                                if (searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(j).getFields().getSproduct() != null) {
                                    for (int i = 0; i < searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(j).getFields().getSproduct().size(); i++) {
                                        if (searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(j).getFields().getSproduct().get(i).getStoreid().equals(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId())) {
                                            Sproduct sproduct = searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(j).getFields().getSproduct().get(i);
                                            sproduct.setStorePriceMatched(true);
                                            List<Sproduct> listFields = new ArrayList<>();
                                            listFields.add(sproduct);
                                            searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(j).getFields().setSproduct(listFields);
                                            break;
                                        }
                                    }

                                }

                            }
                        }


                        ProductSearchSugessionAdapter adapter = new ProductSearchSugessionAdapter(getActivity(), searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        edtSearch.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {

                }
            }
        }


    }

    /**
     * Index into the store filters, set by onClickAtCategoryButton and read by
     * onSubCatSelectedListner; it stays 0 until a category is clicked.
     */
    int catSelectedPos=0;

    /**
     * Builds a Fields_ holding a single Sproduct whose ids, price and store id are zero and whose
     * text fields are empty.
     */
    private com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.Fields_ parsedFields() {
        com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.Sproduct sproduct = new com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.Sproduct();
        sproduct.setProductid(0);
        sproduct.setSpdesc("");
        sproduct.setSpid(0);
        sproduct.setSpimage("");
        sproduct.setSpname("");
        sproduct.setSpprice(0.0);
        sproduct.setStoreid(0);
        com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.Fields_ fields_ = new com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.Fields_();
        List<Sproduct> listFields = new ArrayList<>();
        listFields.add(sproduct);
        fields_.setSproduct(listFields);
        return fields_;
    }

    private void addObservers() {
        // Registers with the shared observable so search responses reach update(); it must be
        // balanced by deleteObservers.
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onClick(View view) {
        // Only the scan-camera icon is handled. It starts ScannerActivity through the host
        // activity with an empty bundle under SCANNER_ACTIVITY_REQUEST_CODE.
        switch (view.getId()) {
            case R.id.img_scan_camera:
                Bundle bundle = new Bundle();
                Utility.startActivityForResult(getActivity(), ScannerActivity.class, bundle, ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops responses from reaching update() after the bound views are
        // gone.
        deleteObservers();
    }

    @Override
    public void onSubCatSelectedListner(int typeId, String typeName) {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", catSelectedPos);
        bundle.putString("selected_sub_cat", "" + typeId);
        bundle.putString("selected_sub_cat_name", typeName);

        for (int i = 0; i < APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().size(); i++) {
            if (APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).getTypeId().equals(typeId)) {
                APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).setSelected(true);
            } else {
                APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).setSelected(false);

            }
        }
        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
    }
}
