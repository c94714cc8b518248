/*
 * A product search screen. Typing into the autocomplete field sends a predictive search through
 * APICallSingleton, and results come back later when the shared ProductPredictiveSearchObserver
 * calls update() on this fragment. update() cuts each product list down to the entry for the
 * stored store id and fills the field's dropdown with a hit adapter or a fuzzy-suggestion adapter.
 * Submitting from the keyboard, or picking a category and then a sub-category, opens
 * SearchResultActivity with a Bundle of choices. Observer registration in onCreateView is undone
 * in onDestroyView, so those two steps must stay paired.
 */
package com.galnevel.rumson.Search;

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

import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Home.HomeActivity;
import com.galnevel.rumson.Models.ProductSearchModel;
import com.galnevel.rumson.Observers.ProductPredictiveSearchObserver;
import com.galnevel.rumson.Pojo.Response.ElasticProductSearch.Fields_;
import com.galnevel.rumson.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.rumson.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.Type;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.CustomAutoCompleteTextView;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.SpanningLinearLayoutManager;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as the Observer for predictive search results, as the click listener for the scan icon, and
 * as the listener that SearchAdapter and SubCategorySelectAdapter call back for category and
 * sub-category picks.
 */
public class FragmentSearch extends Fragment implements Observer, SearchAdapter.ListAdapterListener, View.OnClickListener, SubCategorySelectAdapter.ListAdapterListener {

    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.edt_search)
    CustomAutoCompleteTextView edtSearch;
    @BindView(R.id.img_scan_camera)
    ImageView imgScanCamera;
    @BindView(R.id.subCatRecyclerView)
    RecyclerView subCatRecyclerView;
    RecyclerView.Adapter searchAdapter;
    LinearLayoutManager layoutManager;
    /**
     * A single model instance is reused for every keyboard submit; keyword, category id and stock
     * flag are overwritten each time before it is serialised.
     */
    ProductSearchModel productSearchModel = new ProductSearchModel();
    Handler handler;
    /**
     * Holds the category index from the last onClickAtCategoryButton so onSubCatSelectedListner
     * can find the same category; it stays 0 until a category is picked.
     */
    int catSelectedPos = 0;
    private static final long AUTO_COMPLETE_DELAY = 100;
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    /**
     * Holds the last query that passed the three-character check on submit.
     */
    String getSearchQuery;

    public FragmentSearch() {
    }

    public static FragmentSearch newInstance() {
        return new FragmentSearch();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Saved filters are cleared each time the fragment resumes, including on return from
        // SearchResultActivity.
        Utility.clearAllSavedFilters(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Binding must happen before any bound field is touched below, or edtSearch and the
        // recycler views would still be null.
        ButterKnife.bind(this, view);
        // Registered on every view creation; deleteObservers in onDestroyView removes it again, so
        // the singleton does not keep calling a fragment whose views are gone.
        addObservers();

        // The font file is resolved as "fonts/" plus the name in AppConstants, inside the app's
        // assets.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + AppConstants.AppFont_Semi_Bold);
        edtSearch.setTypeface(font);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Only logs; nothing here changes behaviour.
                if (edtSearch.getText().toString().length() > 0) {
                    System.out.println("Data is entered and printed --------");
                } else {
                    System.out.println("Default data is empty and printed----------");
                }

                // Query the predictive search once at least three characters are typed
                if (edtSearch.getText().toString().length() > 2) {
                    // A request goes out on every edit while the length is above two, so typing
                    // "milk" sends "mil" and then "milk"; each reply reaches update().
                    APICallSingleton.getInstance(getActivity()).makeProductSearch(getActivity(), edtSearch.getText().toString());
                }
            }
        });


        // Passing this makes category button taps in the list arrive at onClickAtCategoryButton.
        searchAdapter = new SearchAdapter(getContext(), this);
        layoutManager = new LinearLayoutManager(getContext());

        imgScanCamera.setOnClickListener(this);

        // The list is laid out by SpanningLinearLayoutManager.
        searchRecyclerView.setLayoutManager(new SpanningLinearLayoutManager(getActivity()));
        searchRecyclerView.setAdapter(searchAdapter);


        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Matches the IME Done or Search action, or a hardware Enter key-down; Enter
                // key-up events fall through, so one key press submits only once.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The bound of at least three matches the watcher's length above two; for
                    // example "ab" takes the error branch and "abc" is submitted.
                    if (edtSearch.getText().toString() != null && edtSearch.getText().toString().length() >= 3) {
                        getSearchQuery = edtSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        // A keyboard search always starts with an empty category id and in-stock
                        // only set to true.
                        productSearchModel.setCategoryId("");
                        productSearchModel.setIsStock(true);

                        Bundle bundle = new Bundle();
                        // -1 is passed here, while the category path passes a real list position.
                        bundle.putInt("SelectedCategory", -1);
                        // The whole filter model travels to the next screen as a Gson JSON string
                        // under "FilterModel".
                        bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                        // The query is also written to the static AppConstants.SCAN_RESULTS, where
                        // other screens can read it.
                        AppConstants.SCAN_RESULTS = getSearchQuery;
                        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                        Utility.HideKeyboard(getActivity());
                        edtSearch.clearFocus();
                    } else {
                        // On a short query the field stays enabled and focused and shows an inline
                        // error, so the user can keep typing.
                        edtSearch.setEnabled(true);
                        edtSearch.setFocusable(true);
                        edtSearch.requestFocus();
                        edtSearch.setError("" + getString(R.string.plzenter3characters));
                    }
                    // True is returned for every matched action, even a rejected one, so the IME
                    // does not also run its default action.
                    handled = true;
                }
                return handled;
            }
        });

        // OnDismissListener exists only from API 17, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edtSearch.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // When the suggestion dropdown closes, the results list is shown again.
                    searchRecyclerView.setVisibility(View.VISIBLE);

                }
            });
        }

        // The dropdown spans the full screen width in pixels.
        edtSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

        return view;
    }

    /**
     * Reads the category at selectedPos from the store home response saved in Realm, shows its
     * name in the HomeActivity toolbar, and swaps the search list for that category's sub-category
     * list.
     */
    @Override
    public void onClickAtCategoryButton(int selectedPos, int instanceType) {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", selectedPos);


        // Saved for onSubCatSelectedListner, which looks up sub-categories by this index.
        catSelectedPos = selectedPos;
        ((HomeActivity) getActivity()).setToolBarText(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(selectedPos).getCategoryName());


        RealmList<Type> subcode = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(selectedPos).getListType();
        SubCategorySelectAdapter subCatSelectAdapter = new SubCategorySelectAdapter(getActivity(), this, subcode);


        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        subCatRecyclerView.setAdapter(subCatSelectAdapter);

        // Only one of the two lists is visible at a time; the dropdown's dismiss listener can
        // bring the search list back.
        subCatRecyclerView.setVisibility(View.VISIBLE);
        searchRecyclerView.setVisibility(View.GONE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static search flag when the fragment is destroyed.
        AppConstants.isSearch = false;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof ProductPredictiveSearchObserver) {
            // The progress dialog is hidden for every predictive-search notification, even when
            // arg is null.
            Utility.showORHideDialog(false, "");
            if (arg != null) {
                try {
                    // Any exception from this cast or the nested getters lands in the catch below,
                    // and the dropdown keeps its previous adapter.
                    ProductSearchResponse productSearchResponse = (ProductSearchResponse) arg;

                    // If the response has hits, only the first hit is narrowed; otherwise the
                    // first fuzzy-suggestion group is used.
                    if (productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {

                        // Keep only the product entry that belongs to the current store
                        for (int i = 0; i < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); i++) {

                            if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct() != null) {
                                if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size() > 0) {
                                    for (int j = 0; j < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); j++) {
                                        // Ids are compared with equals against the stored store
                                        // id; for example, entries for stores 5, 9 and 12 with
                                        // store id 9 leave a list holding only the store 9 entry,
                                        // and break ends the scan; with no match the list is left
                                        // unchanged.
                                        if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId())) {
                                            Sproduct specificStoreProduct = productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(j);
                                            List<Sproduct> finalSearchProduct = new ArrayList<>();
                                            finalSearchProduct.add(specificStoreProduct);

                                            productSearchResponse.getHits().getHits().get(0).getFields().setSproduct(finalSearchProduct);
                                            break;
                                        }
                                    }
                                }
                            }
                        }


                        // The adapter gets every hit, though only the first hit's product list was
                        // narrowed above.
                        ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(getActivity(), productSearchResponse.getHits().getHits());
                        edtSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();

                    } else {
                        // No direct hits: fall back to the fuzzy suggestions
                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null) {
                            if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                                // Unlike the hits branch, every option is narrowed, each to its
                                // own store-matching product.
                                for (int i = 0; i < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                    if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                        for (int j = 0; j < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {

                                            if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId())) {

                                                Sproduct specificStoreProduct = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j);
                                                // The flag is set only on products reached through
                                                // fuzzy suggestions, never in the hits branch.
                                                specificStoreProduct.setStorePriceMatched(true);

                                                List<Sproduct> finalSearchProduct = new ArrayList<>();
                                                finalSearchProduct.add(specificStoreProduct);

                                                productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(finalSearchProduct);
                                                break;
                                            }
                                        }
                                    }
                                }


                            }
                        }

                        // The suggestion adapter is installed even when the options list is null
                        // or empty.
                        ProductSearchSugessionAdapter suggestionAdapter = new ProductSearchSugessionAdapter(getActivity(), productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        edtSearch.setAdapter(suggestionAdapter);
                        suggestionAdapter.notifyDataSetChanged();
                    }


                } catch (Exception ex) {
                }
            }
        }
    }


    /**
     * Builds a Fields_ whose product list holds one Sproduct with zero ids, empty strings and a
     * 0.0 price.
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

        Fields_ field = new Fields_();
        List<Sproduct> spid = new ArrayList<>();
        spid.add(sproduct);
        field.setSproduct(spid);
        return field;
    }

    private void addObservers() {
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_scan_camera) {
            // Starts ScannerActivity through the host activity with
            // ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE and an empty Bundle.
            Utility.startActivityForResult(getActivity(), ScannerActivity.class, new Bundle(), ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        deleteObservers();
    }

    @Override
    public void onSubCatSelectedListner(int selectedId, String listName) {

        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", catSelectedPos);
        bundle.putString("selected_sub_cat", "" + selectedId);
        bundle.putString("selected_sub_cat_name", listName);

        // Exactly one type is left selected when the ids match; for example, with ids 4, 7 and 9
        // and selectedId 7, only 7 is true and the other two are cleared.
        for (int i = 0; i < APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().size(); i++) {
            if (APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).getTypeId().equals(selectedId)) {
                APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).setSelected(true);
            } else {
                APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).setSelected(false);
            }
        }

        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
    }
}
