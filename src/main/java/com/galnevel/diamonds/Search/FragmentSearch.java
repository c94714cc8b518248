/*
 * Drives the product search screen: typing at least three characters sends a predictive search
 * request through APICallSingleton, and the answer comes back asynchronously through
 * ProductPredictiveSearchObserver to update(), which fills the text field's dropdown. update()
 * reduces product entries to the current store's before choosing the adapter: direct hits use
 * ProductSearchAdapter, and fuzzy suggestions are the fallback. Submitting from the keyboard
 * serialises a ProductSearchModel to JSON and opens SearchResultActivity. Category and
 * sub-category callbacks open the same activity with positions and type ids. The observer
 * subscription runs from onCreateView to onDestroyView.
 */
package com.galnevel.diamonds.Search;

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

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Home.HomeActivity;
import com.galnevel.diamonds.Models.ProductSearchModel;
import com.galnevel.diamonds.Observers.ProductPredictiveSearchObserver;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.Fields_;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.Hit;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.Option;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.Productsuggestfuzzy;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.Type;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.CustomAutoCompleteTextView;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.SpanningLinearLayoutManager;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FragmentSearch extends Fragment implements Observer, SearchAdapter.ListAdapterListener, View.OnClickListener, SubCategorySelectAdapter.ListAdapterListener {

    /**
     * Takes no arguments, and nothing in this class reads getArguments().
     */
    public static FragmentSearch newInstance() {

        return new FragmentSearch();
    }

    /**
     * These four views are filled by ButterKnife.bind in onCreateView, so they are null before
     * that call.
     */
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.edt_search)
    CustomAutoCompleteTextView edtSearch;
    @BindView(R.id.img_scan_camera)
    ImageView imgScanCamera;
    @BindView(R.id.subCatRecyclerView)
    RecyclerView subCatRecyclerView;

    Handler handler;

    /**
     * Holds the last query submitted from the keyboard, and is set only when the text has at least
     * three characters.
     */
    String getSearchQuery;
    RecyclerView.Adapter searchAdapter;
    LinearLayoutManager layoutManager;
    /**
     * One model is reused for every submission, and each submit overwrites its keyword, category
     * id and stock flag before serialising it.
     */
    ProductSearchModel productSearchModel = new ProductSearchModel();
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    private static final long AUTO_COMPLETE_DELAY = 100;
    /**
     * Set by onClickAtCategoryButton and read by onSubCatSelectedListner to pick the store filter.
     * It starts at 0, so the first filter is used if no category was tapped.
     */
    int catSelectedPos = 0;

    @Override
    public void onResume() {
        super.onResume();

        // Saved filters are cleared each time the fragment comes back to the foreground, including
        // on return from the results screen.
        Utility.clearAllSavedFilters(getActivity());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        // Subscribes before the text watcher can fire a request, so every response published to
        // the observer reaches update().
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

                // Requests start at the third character: "ab" sends nothing and "abc" sends one.
                // Every later edit that leaves three or more characters sends another request.
                // Results arrive in update(), not here.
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
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean handled = false;
                // Because && binds tighter than ||, the event checks only apply to the hardware
                // Enter branch. The search and done actions match even when event is null.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // When the text is too short, focus stays in the field and an error is shown
                    // instead of navigating. The action is still reported as handled.
                    if (edtSearch.getText().toString() == null || edtSearch.getText().toString().length() < 3) {
                        edtSearch.setEnabled(true);
                        edtSearch.setFocusable(true);
                        edtSearch.requestFocus();
                        edtSearch.setError("" + getString(R.string.plzenter3characters));
                    } else {
                        getSearchQuery = edtSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        // The empty category id and a SelectedCategory of -1 go with a plain
                        // keyword search. The model travels as a Gson JSON string under
                        // "FilterModel".
                        productSearchModel.setCategoryId("");
                        productSearchModel.setIsStock(true);
                        Bundle b = new Bundle();
                        b.putInt("SelectedCategory", -1);
                        b.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                        // The query is also stored in the static AppConstants.SCAN_RESULTS, which
                        // outlives this fragment.
                        AppConstants.SCAN_RESULTS = getSearchQuery;
                        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, b);
                        Utility.HideKeyboard(getActivity());
                        edtSearch.clearFocus();
                    }

                    handled = true;
                }
                return handled;
            }
        });

        // setOnDismissListener exists only from API 17. On older devices the search list is not
        // re-shown when the dropdown closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edtSearch.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    searchRecyclerView.setVisibility(View.VISIBLE);
                }
            });
        }
        // The dropdown is stretched to the full screen width in pixels.
        edtSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

        return view;
    }


    /**
     * Called from SearchAdapter. Requires the host activity to be a HomeActivity, or the cast
     * throws. positon must also be a valid index into the Realm-saved store filters. The toolbar
     * shows that category's name, and the main list is swapped for its sub-type list.
     */
    @Override
    public void onClickAtCategoryButton(int positon, int typeid) {
        Bundle b = new Bundle();
        b.putInt("SelectedCategory", positon);
        catSelectedPos = positon;
        ((HomeActivity) getActivity()).setToolBarText(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(positon).getCategoryName());
        List<Type> typeListNew = new ArrayList<>();
        typeListNew = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(positon).getListType();
        SubCategorySelectAdapter subCategorySelectAdapter = new SubCategorySelectAdapter(getActivity(), this, typeListNew);
        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        subCatRecyclerView.setAdapter(subCategorySelectAdapter);
        // The sub-category list replaces the search list, and dismissing the dropdown later makes
        // the search list visible again.
        subCatRecyclerView.setVisibility(View.VISIBLE);
        searchRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared static search flag when the fragment is destroyed.
        AppConstants.isSearch = false;
    }

    @Override
    public void update(Observable o, Object arg) {

        if (o instanceof ProductPredictiveSearchObserver) {
            Utility.showORHideDialog(false, "");
            if (arg != null) {
                try {
                    ProductSearchResponse productSearchResponse = (ProductSearchResponse) arg;
                    // Direct hits take priority, and fuzzy suggestions are used only when the hits
                    // list is null or empty.
                    if (productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {
                        // Keep only the product entry that belongs to the current store
                        for (int i = 0; i < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); i++) {
                            if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct() != null
                                    && productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size() > 0) {
                                for (int j = 0; j < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); j++) {
                                    // Only the first hit's entries are narrowed. Example: with
                                    // entries for store ids 5, 7 and 9 and a saved store id of 7,
                                    // the list becomes just the entry for 7. If nothing matches,
                                    // the list is left unchanged. The break stops at the first
                                    // match.
                                    if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId())) {
                                        Sproduct sproductInner = productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(j);
                                        List<Sproduct> sproductList = new ArrayList<>();
                                        sproductList.add(sproductInner);
                                        productSearchResponse.getHits().getHits().get(0).getFields().setSproduct(sproductList);
                                        break;
                                    }
                                }
                            }
                        }
                        // The adapter receives every hit, including hits after the first that
                        // still carry all their store entries.
                        ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(getActivity(),
                                productSearchResponse.getHits().getHits());
                        edtSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    } else {
                        // Reads only the first productsuggestfuzzy entry. In each option, the
                        // current store's entry replaces the list and is flagged with
                        // setStorePriceMatched(true). Options with no matching store keep all
                        // their entries unflagged.
                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null
                                && productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int i = 0; i < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                    for (int j = 0; j < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {
                                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId())) {
                                            Sproduct sproductInner = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j);
                                            sproductInner.setStorePriceMatched(true);
                                            List<Sproduct> sproductList = new ArrayList<>();
                                            sproductList.add(sproductInner);
                                            productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(sproductList);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The suggestion options, as reshaped above, become the dropdown's data.
                        ProductSearchSugessionAdapter productSearchAdapter = new ProductSearchSugessionAdapter(getActivity(),
                                productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        edtSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Builds a Fields_ holding a single Sproduct whose ids, price and store id are 0 and whose
     * text fields are empty.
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

        Fields_ fields = new Fields_();
        List<Sproduct> sproductArrayList = new ArrayList<>();
        sproductArrayList.add(sproduct);
        fields.setSproduct(sproductArrayList);
        return fields;
    }

    /**
     * Registers this fragment on the shared observable, pairing with deleteObservers in
     * onDestroyView.
     */
    private void addObservers() {
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_scan_camera:
                Bundle bundle = new Bundle();
                // The scanner is started from the host activity with
                // SCANNER_ACTIVITY_REQUEST_CODE. This fragment does not read the scan result.
                Utility.startActivityForResult(getActivity(), ScannerActivity.class, bundle, ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes together with the view, so update() stops running against views of a
        // destroyed layout. onCreateView subscribes again if the view is recreated.
        deleteObservers();
    }


    @Override
    public void onSubCatSelectedListner(int categoryType, String category_type_name) {
        Bundle b = new Bundle();
        b.putInt("SelectedCategory", catSelectedPos);
        b.putString("selected_sub_cat", "" + categoryType);
        b.putString("selected_sub_cat_name", category_type_name);

        // Mark only the chosen sub category as selected
        for (int i = 0; i < APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().size(); i++) {
            // Example: with type ids 3, 4 and 5 and categoryType 4, the selection flags become
            // false, true, false.
            if (APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).getTypeId().equals(categoryType)) {
                APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).setSelected(true);
            } else {
                APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).setSelected(false);
            }
        }
        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, b);
    }
}
