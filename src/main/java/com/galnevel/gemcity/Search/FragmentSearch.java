/*
 * Runs a product search screen with three paths. Typing three or more characters calls
 * APICallSingleton.makeProductSearch, and ProductPredictiveSearchObserver notifications sent to
 * update fill the box's dropdown, either with hits narrowed to the saved store's product or, when
 * there are no hits, with fuzzy suggestions. Pressing search, done or enter with at least three
 * characters turns a ProductSearchModel into JSON and opens SearchResultActivity. Tapping a
 * category swaps the search list for a subcategory list and stores the position in catSelectedPos,
 * which the later subcategory pick reads before opening the same results screen.
 */
package com.galnevel.gemcity.Search;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Models.ProductSearchModel;
import com.galnevel.gemcity.Observers.ProductPredictiveSearchObserver;
import com.galnevel.gemcity.Pojo.Response.ElasticProductSearch.Fields_;
import com.galnevel.gemcity.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.gemcity.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Type;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.CustomAutoCompleteTextView;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.SpanningLinearLayoutManager;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as the listener for its own search adapter rows, subcategory rows and the scan button, so
 * each of those callbacks lands in a method of this fragment.
 */
public class FragmentSearch extends Fragment implements Observer,
        SearchAdapter.ListAdapterListener,View.OnClickListener,
        SubCategorySelectAdapter.ListAdapterListener {
    @BindView(R.id.subCatRecyclerView)
    RecyclerView subCatRecyclerView;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.edt_search)
    CustomAutoCompleteTextView edtSearch;
    @BindView(R.id.img_scan_camera)
    ImageView imgScanCamera;
    RecyclerView.Adapter searchAdapter;
    LinearLayoutManager layoutManager;
    /**
     * One instance is reused for every submitted search; keyword, category id and stock flag are
     * overwritten just before each serialization.
     */
    ProductSearchModel productSearchModel =new ProductSearchModel();
    String getSearchQuery;
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    private static final long AUTO_COMPLETE_DELAY = 100;
    Handler handler;
    /**
     * Starts at 0 and is set only by onClickAtCategoryButton, so a subcategory pick reads filter 0
     * if no category was tapped first.
     */
    int catSelectedPos=0;

    public static FragmentSearch newInstance() {
        return new FragmentSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so filters saved on a results screen are cleared when the user
        // comes back here.
        Utility.clearAllSavedFilters(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, rootView);
        // Paired with deleteObservers in onDestroyView, so the shared observer reaches this
        // fragment only while its view exists.
        addObservers();
        // The font file is looked up under the assets folder "fonts/" plus the AppConstants name,
        // and the search box uses it.
        final Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + AppConstants.AppFont_Semi_Bold);
        edtSearch.setTypeface(custom_font);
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
                // A request is sent after every edit once the text has 3 or more characters;
                // typing "ring" sends one for "rin" and one for "ring". Shorter text sends nothing
                // and leaves the current dropdown as it is.
                if (edtSearch.getText().toString().length() > 2) {
                    APICallSingleton.getInstance(getActivity()).
                            makeProductSearch(getActivity(), edtSearch.getText().toString());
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
                // Because && binds tighter than ||, this matches the search action, the done
                // action, or a key-down of the enter key; a null event passes only through the
                // action checks.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // "ab" puts an error on the field and keeps focus there, while "abc" is
                    // submitted and the keyboard is hidden.
                    if(edtSearch.getText().toString()!=null && edtSearch.getText().toString().length()>=3) {
                        getSearchQuery = edtSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        productSearchModel.setCategoryId("");
                        productSearchModel.setIsStock(true);
                        Bundle i = new Bundle();
                        i.putInt("SelectedCategory", -1);
                        // The results screen gets -1 as the category and the model as a JSON
                        // string with an empty category id and the in-stock flag true.
                        i.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                        // Also stored in a static AppConstants field, so other screens can read
                        // the last submitted query.
                        AppConstants.SCAN_RESULTS = getSearchQuery;
                        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, i);
                        Utility.HideKeyboard(getActivity());
                        edtSearch.clearFocus();
                    }else{
                        edtSearch.setEnabled(true);
                        edtSearch.setFocusable(true);
                        edtSearch.requestFocus();
                        edtSearch.setError(getString(R.string.plzenter3characters)+"");
                    }

                    // Both branches return true, which tells the text view the action was
                    // consumed.
                    handled = true;
                }
                return handled;
            }
        });

        // AutoCompleteTextView.setOnDismissListener exists only from API 17 (JELLY_BEAN_MR1), so
        // older devices skip this listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edtSearch.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Brings the search list back whenever the suggestion dropdown closes.
                    searchRecyclerView.setVisibility(View.VISIBLE);
                }
            });
        }
        // Makes the dropdown as wide as the screen in pixels, whatever the width of the text box.
        edtSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

        return rootView;
    }

    @Override
    public void onClickAtCategoryButton(int position, int verticalId) {
        Bundle extra = new Bundle();
        extra.putInt("SelectedCategory", position);
        // Saved so onSubCatSelectedListner reads the same filter later.
        catSelectedPos=position;
        ((HomeActivity) getActivity()).setToolBarText(
                RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(position).getCategoryName());

        List<Type> typeList = new ArrayList<>();
        RealmList<Type> storeTypeList =
                RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(position).getListType();
        SubCategorySelectAdapter subCatAdapter =
                new SubCategorySelectAdapter(getActivity(), this, storeTypeList);
        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        subCatRecyclerView.setAdapter(subCatAdapter);
        // The subcategory list replaces the search list; the dismiss listener above shows the
        // search list again.
        subCatRecyclerView.setVisibility(View.VISIBLE);
        searchRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared AppConstants.isSearch flag when the fragment is destroyed.
        AppConstants.isSearch = false;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof ProductPredictiveSearchObserver) {
            // Runs before the null check, so even a null notification hides the dialog.
            Utility.showORHideDialog(false, "");
            if (arg != null) {
                try {
                    // Any exception while reading the response, including a failed cast, is caught
                    // below, and the dropdown keeps its previous adapter.
                    ProductSearchResponse productSearchResponse = (ProductSearchResponse) arg;
                    if (productSearchResponse.getHits().getHits() != null
                            && productSearchResponse.getHits().getHits().size() > 0) {
                        // Keep only each hit's product that belongs to the current store
                        for (int i =0; i<
                                productSearchResponse.getHits().getHits().size();i++){
                            if (productSearchResponse.getHits().getHits().get(i).getFields().getSproduct() != null
                                    && productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().size() >0){
                                for (int j =0; j<
                                        productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().size();j++){
                                    // Takes the first product whose store id equals the saved
                                    // store id. A hit with products from stores 5 and 7, with 7
                                    // saved, ends up holding only the store 7 entry. If no entry
                                    // matches, the hit's list is left unchanged.
                                    if (productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(j)
                                    .getStoreid().equals(SharedPrefencesSingleton.getInstance(getActivity()).getStoreId())){
                                        Sproduct sproduct = productSearchResponse.getHits().getHits().get(i).
                                                getFields().getSproduct().get(j);
                                        List<Sproduct> sproductList = new ArrayList<>();
                                        sproductList.add(sproduct);
                                        productSearchResponse.getHits().getHits().get(i).getFields().setSproduct(sproductList);
                                        break;
                                    }


                                }

                            }

                        }

                        // A new adapter is built for each response and set on the box, replacing
                        // the previous dropdown contents.
                        ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(getActivity(), productSearchResponse.getHits().getHits());
                        edtSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    } else {

                        // Used only when there are no hits, and only the first fuzzy-suggest entry
                        // is read; a missing suggest block throws into the catch below.
                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0)
                                .getOptions().size() > 0) {

                            for (int i =0; i<productSearchResponse.getSuggest().
                                    getProductsuggestfuzzy().get(0).getOptions().size(); i++){
                                if (productSearchResponse.getSuggest().
                                        getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct()!=null){
                                    for (int j =0; j<productSearchResponse.getSuggest().
                                            getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++){
                                    if (productSearchResponse.getSuggest().
                                            getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct()
                                            .get(j).getStoreid().equals(SharedPrefencesSingleton.
                                                    getInstance(getActivity()).getStoreId())){
                                        Sproduct sproduct = productSearchResponse.getSuggest().
                                                getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct()
                                        .get(j);

                                        // Unlike the hits branch, the kept product is also flagged
                                        // as matched to the store price.
                                        sproduct.setStorePriceMatched(true);
                                        List<Sproduct> sproductList = new ArrayList<>();
                                        sproductList.add(sproduct);
                                        productSearchResponse.getSuggest().
                                                getProductsuggestfuzzy().get(0).getOptions().get(i)
                                                .getFields().setSproduct(sproductList);
                                        break;
                                    }

                                }


                            }

                            }}
                        // The suggestion adapter gets the options list after each option has been
                        // narrowed to its store product.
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
     * Builds a Fields_ holding one Sproduct whose ids, price and store id are zero and whose text
     * fields are empty.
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

    private void addObservers() {
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_scan_camera:
                // Opens the scanner screen for a result, using the request code that
                // ScannerActivity defines.
                Utility.startActivityForResult(getActivity(), ScannerActivity.class, new Bundle(), ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here, not in onDestroy, to match registration in onCreateView, which can run
        // again for a new view.
        deleteObservers();
    }

    @Override
    public void onSubCatSelectedListner(int value, String subCatNAme) {
            Bundle extra = new Bundle();
            extra.putInt("SelectedCategory", catSelectedPos);
            extra.putString("selected_sub_cat", value+"");
            extra.putString("selected_sub_cat_name", subCatNAme);
            // Walks the types of the selected category in the response cached by APICallSingleton,
            // which is a different source from the Realm copy used in onClickAtCategoryButton.
            for(int i=0; i < APICallSingleton.getInstance(getActivity()).
                    getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().size(); i++){
                // A type is selected only if its id equals value and every other type is cleared,
                // so a pick made earlier does not stay selected.
                if (APICallSingleton.getInstance(getActivity()).
                        getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).getTypeId().equals(value)){
                    APICallSingleton.getInstance(getActivity()).
                            getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).setSelected(true);
                }else{
                    APICallSingleton.getInstance(getActivity()).
                            getStoreGetHomeResponse().getStoreFilters().get(catSelectedPos).getListType().get(i).setSelected(false);
                }
            }

            Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, extra);

    }
}
