/*
 * Shows the sub-types of one store category and leads from them to product searches, the scanner
 * or the cart. The category is the entry of the saved store-home filters at the index passed in
 * the "SelectedCategory" extra. Typing three or more characters asks the API singleton for a
 * product search, and tapping a sub-type or submitting a query opens SearchResultActivity with a
 * bundle. The activity registers with four shared observables in onResume and leaves them in
 * onStop, so update runs only while it is in the foreground. Through update it refreshes the cart
 * badge, fills the search drop-down and shows category ads.
 */
package com.galnevel.gemcity.Search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Home.InAppAd;
import com.galnevel.gemcity.Models.ProductSearchModel;
import com.galnevel.gemcity.Observers.CartAddObserver;
import com.galnevel.gemcity.Observers.CartRemoveObserver;
import com.galnevel.gemcity.Observers.CateogoryPopUpObserver;
import com.galnevel.gemcity.Observers.ProductPredictiveSearchObserver;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.gemcity.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Type;
import com.galnevel.gemcity.ShoppingCart.ShoppingCartActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.CustomAutoCompleteTextView;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as the sub-type adapter's selection listener, the click handler for the toolbar and
 * scanner views, and the observer passed to the shared observables.
 */
public class SearchTypeSelectActivity extends AppCompatActivity  implements SubCategorySelectAdapter.ListAdapterListener, View.OnClickListener, Observer{
    @BindView(R.id.subCatRecyclerView)
    RecyclerView subCatRecyclerView;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.img_cart)
    ImageView btnCart;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Index into getStoreFilters(), read once in onCreate; it picks the category for the ads
     * request, the sub-type list and the title, and is forwarded unchanged when a sub-type is
     * chosen.
     */
    int seletedCategory;
    @BindView(R.id.edt_search)
    CustomAutoCompleteTextView edtSearch;
    @BindView(R.id.img_scan_camera)
    ImageView imgScanCamera;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    /**
     * Glide target that ad images are loaded into; it is hidden once an ad has loaded and the ad
     * screen has been started.
     */
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    LinearLayoutManager layoutManager;

    /**
     * One instance is reused for every submitted query; its keyword, category id and stock flag
     * are overwritten before each serialisation, so no earlier values leak into a search.
     */
    ProductSearchModel productSearchModel = new ProductSearchModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_type_select);
        // Must run before any @BindView field is read; until then those fields are null.
        ButterKnife.bind(this);
        Utility.setStatusbar(SearchTypeSelectActivity.this);
        Utility.setToolbarColor(toolbarLayout);
        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        new ArrayList<>();
        // With no extra the first category (index 0) is used; an index past the end of the filter
        // list makes the get calls below throw.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
        APICallSingleton.getInstance(SearchTypeSelectActivity.this).makeAdsGetRequest(SearchTypeSelectActivity.this, 1,RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId(), 0);
        // The same filter entry is read three times from the saved response; this Realm list feeds
        // the sub-type adapter.
        RealmList<Type> categoryLists = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getListType();
        edtSearch.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + AppConstants.AppFont_Semi_Bold));
        SubCategorySelectAdapter subCatAdapter = new SubCategorySelectAdapter(com.galnevel.gemcity.Search.SearchTypeSelectActivity.this, SearchTypeSelectActivity.this, categoryLists);
        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        subCatRecyclerView.setAdapter(subCatAdapter);
        subCatRecyclerView.setVisibility(View.VISIBLE);
        imgNavBack.setOnClickListener(this);
        imgScanCamera.setOnClickListener(this);
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        tvToolbarTitle.setText(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryName());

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

                // Only queries of at least three characters go out, and each further edit sends
                // another request: typing "abcd" triggers requests for "abc" and "abcd". The
                // drop-down adapter is built later, in the ProductPredictiveSearchObserver branch
                // of update.
                if (edtSearch.getText().toString().length() > 2) {

                    APICallSingleton.getInstance(SearchTypeSelectActivity.this).makeProductSearch(SearchTypeSelectActivity.this,
                            edtSearch.getText().toString());
                }

            }
        });

        if(AppConstants.InStoreOnly){
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);

        }


        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so the last clause requires a non-null key-down Enter
                // event, while the search and done IME actions pass on their own.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // For a short query the action is consumed (true) and an error is shown on the
                    // field, which keeps focus, so no search screen opens.
                    if (edtSearch.getText().toString() != null && edtSearch.getText().toString().length() < 3) {
                        edtSearch.setEnabled(true);
                        edtSearch.setFocusable(true);
                        edtSearch.requestFocus();
                        edtSearch.setError("" + getString(R.string.plzenter3characters));
                        return true;
                    } else {
                        getSearchQuery = edtSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        // An empty category id, together with the -1 index put into the bundle,
                        // marks this as a search that isn't tied to the current category.
                        productSearchModel.setCategoryId("");
                        productSearchModel.setIsStock(true);

                        Bundle bundle = new Bundle();
                        bundle.putInt("SelectedCategory", -1);
                        bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                        // The query is also stored in a static field, so it can be read outside
                        // the bundle.
                        AppConstants.SCAN_RESULTS= getSearchQuery;
                        Utility.gotoActivity(SearchTypeSelectActivity.this, SearchResultActivity.class, false, bundle);
                        Utility.HideKeyboard(SearchTypeSelectActivity.this);
                        edtSearch.clearFocus();
                        return true;
                    }




                }
                return false;
            }
        });


        // The drop-down dismiss listener needs API 17 or later; on older devices it is simply not
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {


            edtSearch.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
                @Override
                public void onDismiss() {

                    // Shows the sub-type list again once the suggestion drop-down closes.
                    subCatRecyclerView.setVisibility(View.VISIBLE);
                }
            });
        }

        // Makes the suggestion drop-down as wide as the screen in pixels.
        edtSearch

                .setDropDownWidth(getResources().getDisplayMetrics().widthPixels);






    }


    /**
     * Mirrors onResume: leaving all four observables here keeps update from touching this
     * activity's views after it stops.
     */
    @Override
    protected void onStop() {
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
        CateogoryPopUpObserver.getSharedInstance().deleteObserver(this);


        super.onStop();
    }

    @Override
    public void onSubCatSelectedListner(int subcatId, String categoryName) {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", seletedCategory);
        bundle.putString("selected_sub_cat", subcatId + "");
        bundle.putString("selected_sub_cat_name", categoryName);
        Realm realm = Realm.getDefaultInstance();
        // The setSelected calls happen between beginTransaction and commitTransaction of the
        // default Realm.
        realm.beginTransaction();
        for (int i=0;i< APICallSingleton.getInstance(com.galnevel.gemcity.Search.SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().size();i++){
            if(APICallSingleton.getInstance(com.galnevel.gemcity.Search.SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).getTypeId().equals(subcatId)){
                APICallSingleton.getInstance(com.galnevel.gemcity.Search.SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).setSelected(true);
            } else {
                APICallSingleton.getInstance(com.galnevel.gemcity.Search.SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).setSelected(false);
            }
        }
        realm.commitTransaction();

        // Runs after the commit, so the new selection flags are written before the results screen
        // starts.
        Utility.gotoActivity(SearchTypeSelectActivity.this, SearchResultActivity.class, false, bundle);
    }

    /**
     * Loads an ad image into dummy_add_img and, once it is ready, records a tracking call with the
     * ad's id and starts InAppAd with the ad in the "add" extra and "from_api" set to true. If
     * loading fails, nothing is tracked or opened.
     */
    private void downloadAdPopup(Context context, InAppAdsList inAppAdsList) {



        // Only the exact endings "gif" and "GIF" take the animated path; a URL ending in ".Gif"
        // goes to the plain drawable branch.
        if (inAppAdsList.getAdUrl().endsWith("gif") || inAppAdsList.getAdUrl().endsWith("GIF")) {
            Glide
                    .with(SearchTypeSelectActivity.this)
                    .asGif()
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                            // The tracking request is sent only after the image has actually
                            // loaded.
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");
                            Intent intent = new Intent(SearchTypeSelectActivity.this, InAppAd.class);
                            intent.putExtra("add", inAppAdsList);
                            intent.putExtra("from_api", true);
                            startActivity(intent);
                            dummy_add_img.setVisibility(View.GONE);

                            // Returning false lets Glide still deliver the loaded resource to
                            // dummy_add_img.
                            return false;
                        }
                    })
                    .into(dummy_add_img);
        } else {
            Glide
                    .with(SearchTypeSelectActivity.this)
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");
                            Intent intent = new Intent(SearchTypeSelectActivity.this, InAppAd.class);
                            intent.putExtra("add", inAppAdsList);
                            intent.putExtra("from_api", true);
                            // The context passed in from update is this activity, so this call
                            // matches the startActivity used in the GIF branch.
                            context.startActivity(intent);
                            dummy_add_img.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(dummy_add_img);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume and paired with the deletes in onStop, so this activity is
        // registered only while it is in the foreground.
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
        CateogoryPopUpObserver.getSharedInstance().addObserver(this);

        // Badge rule: a count of 0 hides it; otherwise it shows the number unless the app is in
        // in-store-only mode. For example, a count of 3 shows "3".
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo response = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            if (response.getCartItemCount() != 0) {
                tvCartCount.setText("" + response.getCartItemCount());
                if(AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);

                }


            } else {
                tvCartCount.setVisibility(View.GONE);
            }
        }
        // Runs on every resume, including the return from SearchResultActivity.
        Utility.clearAllSavedFilters(SearchTypeSelectActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.img_cart:
            // The cart icon and the count label share one action.
            case R.id.tv_cart_count:
                Utility.gotoActivity(SearchTypeSelectActivity.this, ShoppingCartActivity.class, false, new Bundle());
                break;

            case R.id.img_scan_camera:
                Utility.startActivityForResult(SearchTypeSelectActivity.this, ScannerActivity.class, new Bundle(), ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);
                break;

            default:
                break;
        }
    }

    /**
     * Holds the last query submitted from the keyboard; it is written only in the editor action
     * handler.
     */
    String getSearchQuery;


    @Override
    public void update(Observable o, Object data) {
        if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {
            CartResponse response = (CartResponse) data;
            // Without saved customer info, cart events leave both the badge and the saved count
            // unchanged.
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                tvCartCount.setText("" + response.getCartItemCount());

                if (response.getCartItemCount() == 0) {
                    tvCartCount.setVisibility(View.GONE);
                } else {

                    if(AppConstants.InStoreOnly) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        tvCartCount.setVisibility(View.VISIBLE);

                    }
                }
                // Writes the new count back to the saved home response, so onResume shows the same
                // badge later.
                RealmUitlity.updateCartCountValueInHome(response.getCartItemCount());
            }
        }

        if (o instanceof CateogoryPopUpObserver) {
            InAppAdsList inAppAdsList = (InAppAdsList) data;
            Log.e("SearchTypeSelect", "addId:" + inAppAdsList.getAdUrl());
            downloadAdPopup(SearchTypeSelectActivity.this, inAppAdsList);
        }

        if (o instanceof ProductPredictiveSearchObserver) {
            // Hides the progress dialog before the response is checked, so it also closes when
            // data is null.
            Utility.showORHideDialog(false, "");
            // Null data leaves the current drop-down adapter in place.
            if (data != null) {
                // Any exception while walking the response, such as an empty fuzzy list in the
                // get(0) calls, is swallowed; the previous adapter then stays.
                try {
                    ProductSearchResponse response = (ProductSearchResponse) data;
                    // When there are hits, each hit's product list is narrowed to the entry whose
                    // store id equals the current store. If no entry matches, the list stays as it
                    // is. Otherwise the fuzzy suggestions are shown instead.
                    if (response.getHits().getHits() != null && response.getHits().getHits().size() > 0) {
                        // Keep only the product entry that belongs to the current store
                        for (int i = 0; i < response.getHits().getHits().size(); i++) {
                            if (response.getHits().getHits().get(i).getFields().getSproduct() != null && response.getHits().getHits().get(i).getFields().getSproduct().size() > 0) {
                                for (int p = 0; p < response.getHits().getHits().get(i).getFields().getSproduct().size(); p++) {
                                    // The first entry whose store id equals the store id saved in
                                    // preferences wins; later entries for the same store are
                                    // dropped.
                                    if (response.getHits().getHits().get(i).getFields().getSproduct().get(p).getStoreid().equals(SharedPrefencesSingleton.getInstance(SearchTypeSelectActivity.this).getStoreId())) {
                                        Sproduct sproduct = response.getHits().getHits().get(i).getFields().getSproduct().get(p);
                                        List<Sproduct> sproducts = new ArrayList<>();
                                        sproducts.add(sproduct);
                                        // The list is replaced while it is iterated, so the break
                                        // below is required.
                                        response.getHits().getHits().get(i).getFields().setSproduct(sproducts);
                                        break;
                                    }
                                }


                            }
                        }

                        // The adapter gets the hit list after each hit's product list was narrowed
                        // in place.
                        ProductSearchAdapter autoCompleteAdapter = new ProductSearchAdapter(SearchTypeSelectActivity.this, response.getHits().getHits());

                        edtSearch.setAdapter(autoCompleteAdapter);
                        autoCompleteAdapter.notifyDataSetChanged();
                    } else {
                        // Only the first fuzzy suggestion group is read; any further groups are
                        // ignored.
                        if (response.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int i = 0; i < response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                if (response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                    for (int s = 0; s < response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); s++) {

                                        if (response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(s).getStoreid().equals(SharedPrefencesSingleton.getInstance(SearchTypeSelectActivity.this).getStoreId())) {
                                            Sproduct sproduct = response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(s);
                                            // Only suggestion entries are flagged as matching the
                                            // store price; the hits branch doesn't set this flag.
                                            sproduct.setStorePriceMatched(true);
                                            List<Sproduct> sproducts = new ArrayList<>();
                                            sproducts.add(sproduct);
                                            response.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(sproducts);
                                            // Same reason as the break in the hits branch: the
                                            // list being iterated has just been replaced.
                                            break;
                                        }

                                    }


                                }
                            }
                        }


                        // The suggestion adapter is installed even when the options list is null
                        // or empty.
                        ProductSearchSugessionAdapter autoCompleteAdapter = new ProductSearchSugessionAdapter(SearchTypeSelectActivity.this, response.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        edtSearch.setAdapter(autoCompleteAdapter);
                        autoCompleteAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }
        }
    }
}
