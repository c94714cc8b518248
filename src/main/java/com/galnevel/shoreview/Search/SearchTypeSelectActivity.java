/*
 * Shows the sub-types of one store category and lets the user open a search result, either by
 * tapping a sub-type or by typing a query. The category is picked from the saved store home
 * response using the index passed in the intent. Typing more than two characters sends a
 * predictive product search. Predictive results that arrive through a shared observer are handled
 * in update, which narrows products to the current store and fills the search field's dropdown.
 * The activity registers with the cart, search and ad-popup observers in onResume and removes
 * itself in onStop, so those updates reach it only between the two calls.
 */
package com.galnevel.shoreview.Search;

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

import androidx.annotation.Nullable;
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
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Home.InAppAd;
import com.galnevel.shoreview.Models.ProductSearchModel;
import com.galnevel.shoreview.Observers.CartAddObserver;
import com.galnevel.shoreview.Observers.CartRemoveObserver;
import com.galnevel.shoreview.Observers.CateogoryPopUpObserver;
import com.galnevel.shoreview.Observers.ProductPredictiveSearchObserver;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Type;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.ShoppingCart.ShoppingCartActivity;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.CustomAutoCompleteTextView;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as the sub-type click listener for its adapter, the click handler for the toolbar views,
 * and an Observer of the four shared observer singletons.
 */
public class SearchTypeSelectActivity extends AppCompatActivity implements SubCategorySelectAdapter.ListAdapterListener, View.OnClickListener, Observer {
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
    @BindView(R.id.edt_search)
    CustomAutoCompleteTextView edtSearch;
    @BindView(R.id.img_scan_camera)
    ImageView imgScanCamera;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    /**
     * Used only as a Glide load target for popup ads; it is hidden once an ad image has loaded.
     */
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;
    LinearLayoutManager layoutManager;
    /**
     * Reused for every keyboard-submitted search; its keyword, category and stock flag are
     * overwritten each time before it is serialised.
     */
    ProductSearchModel productSearchModel = new ProductSearchModel();
    /**
     * Index into the saved store filters list; the category id, name and type list are all read
     * through it, so an index past the list's end would throw in onCreate.
     */
    int seletedCategory;
    /**
     * Holds the last query submitted from the keyboard.
     */
    String getSearchQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_type_select);
        // Must run after setContentView and before any bound field is used below, because it is
        // what fills the @BindView fields.
        ButterKnife.bind(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        ArrayList<String> subCatNameList = new ArrayList<>();
        // Defaults to 0, so if the extra is absent the first category is shown.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
        // Requests ads for the selected category's id as soon as the screen opens.
        APICallSingleton.getInstance(this).makeAdsGetRequest(this, 1, RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId(), 0);


        // These types feed the adapter, and a tap on one comes back through
        // onSubCatSelectedListner.
        RealmList<Type> subCatArrayList = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getListType();

        edtSearch.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/" + AppConstants.AppFont_Semi_Bold));
        SubCategorySelectAdapter subCategoryDefaultItemAdapter = new SubCategorySelectAdapter(this, this, subCatArrayList);
        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        subCatRecyclerView.setAdapter(subCategoryDefaultItemAdapter);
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
                // This check only logs whether the field is empty and has no effect on searching.
                if (edtSearch.getText().toString().length() > 0) {
                    System.out.println("Data is entered and printed --------");
                } else {
                    System.out.println("Default data is empty and printed----------");
                }

                // Searching starts at the third character: typing "sho" sends one request and each
                // later edit sends another, while one or two characters send none.
                if (edtSearch.getText().toString().length() > 2)
                {
                    APICallSingleton.getInstance(SearchTypeSelectActivity.this).makeProductSearch(SearchTypeSelectActivity.this, edtSearch.getText().toString());
                }

            }
        });
        // In-store-only mode hides both cart entry points.
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Catches the Search and Done IME actions and a hardware Enter key-down; event may
                // be null for IME actions, so it is checked before being read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null &&
                                event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // The three-character minimum matches the text watcher's threshold.
                    if (edtSearch.getText().toString() != null && edtSearch.getText().toString().length() >= 3) {

                        getSearchQuery = edtSearch.getText().toString();

                        productSearchModel.setKeyWord(getSearchQuery);
                        // Unlike a sub-type tap, this path sends an empty category id and a
                        // category index of -1 to the result screen.
                        productSearchModel.setCategoryId("");
                        productSearchModel.setIsStock(true);
                        Bundle bundle = new Bundle();
                        bundle.putInt("SelectedCategory", -1);
                        // The filter travels as a JSON string, and the query is also kept in the
                        // global AppConstants.SCAN_RESULTS.
                        bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                        AppConstants.SCAN_RESULTS = getSearchQuery;
                        Utility.gotoActivity(SearchTypeSelectActivity.this, SearchResultActivity.class, false, bundle);
                        Utility.HideKeyboard(SearchTypeSelectActivity.this);
                        edtSearch.clearFocus();


                    } else {
                        // For a short query, focus stays in the field and an error is shown on it;
                        // true is still returned, so the action is consumed.
                        edtSearch.setEnabled(true);
                        edtSearch.setFocusable(true);
                        edtSearch.requestFocus();
                        edtSearch.setError(getString(R.string.plzenter3characters) + "");
                    }
                    return true;
                }
                // Any other editor action is left to the default handling.
                return false;
            }
        });
        // AutoCompleteTextView.setOnDismissListener exists only from API 17, which is why the
        // version check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edtSearch.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Shows the sub-type list again whenever the dropdown closes.
                    subCatRecyclerView.setVisibility(View.VISIBLE);

                }
            });
        }
        // Makes the dropdown as wide as the screen.
        edtSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    protected void onStop() {
        // Removes this activity from the same four observers that onResume adds, so a stopped
        // screen receives no cart, search or ad updates; the two lists must be kept in step.
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
        CateogoryPopUpObserver.getSharedInstance().deleteObserver(this);
        super.onStop();
    }

    @Override
    public void onSubCatSelectedListner(int typeId, String typeText) {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", seletedCategory);
        bundle.putString("selected_sub_cat", typeId + "");
        bundle.putString("selected_sub_cat_name", typeText);
        // The setSelected calls below run between this begin and the commit.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (int i = 0; i < APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().size(); i++) {
            if (APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).getTypeId().equals(typeId)) {
                APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).setSelected(true);
            } else {
                APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).setSelected(false);
            }
        }
        realm.commitTransaction();
        Utility.gotoActivity(this, SearchResultActivity.class, false, bundle);
    }


    /**
     * Preloads the ad image into the hidden view and opens the ad screen only after the load
     * succeeds. On success it first sends an ad-view tracking request, then starts InAppAd with
     * the ad object and a from_api flag, then hides the view. A failed load does nothing, so no ad
     * screen appears. Both callbacks return false, which leaves Glide's normal handling in place.
     */
    private void downloadAdPopup(Context context, InAppAdsList inAppAdsList) {
        // The suffix check is case-sensitive: "ad.gif" and "ad.GIF" load as GIFs, while "ad.Gif"
        // takes the plain drawable path.
        if (inAppAdsList.getAdUrl().endsWith("gif") || inAppAdsList.getAdUrl().endsWith("GIF")) {
            Glide.with(this).asGif()
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");
                            Intent i = new Intent(SearchTypeSelectActivity.this, InAppAd.class);
                            i.putExtra("add", inAppAdsList);
                            i.putExtra("from_api", true);
                            startActivity(i);
                            dummy_add_img.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(dummy_add_img);
        } else {
            Glide.with(this)
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");
                            Intent i = new Intent(SearchTypeSelectActivity.this, InAppAd.class);
                            i.putExtra("add", inAppAdsList);
                            i.putExtra("from_api", true);
                            context.startActivity(i);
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
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
        CateogoryPopUpObserver.getSharedInstance().addObserver(this);
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            // A count of 0 hides the badge; a count of 3 shows "3" unless in-store-only mode hides
            // it.
            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText(customerInfo.getCartItemCount() + "");
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
            } else {
                tvCartCount.setVisibility(View.GONE);
            }
        }
        // Saved filters are cleared on every resume, including on return from a result screen.
        Utility.clearAllSavedFilters(this);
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
            case R.id.img_scan_camera:
                Utility.startActivityForResult(this, ScannerActivity.class, new Bundle(), ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, new Bundle());
                break;
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
            CartResponse cartResponse = (CartResponse) o;
            // The badge is updated only when the saved home response has customer info; the new
            // count is also written back to the saved home response.
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {

                tvCartCount.setText(cartResponse.getCartItemCount() + "");
                if (cartResponse.getCartItemCount() == 0) {
                    tvCartCount.setVisibility(View.GONE);
                } else if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
                RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
            }
        }
        if (observable instanceof CateogoryPopUpObserver) {
            InAppAdsList inAppAdsList = (InAppAdsList) o;
            // Logs the ad URL even though the tag says id.
            Log.e("AdPopup", "addId:" + inAppAdsList.getAdUrl());
            downloadAdPopup(this, inAppAdsList);
        }
        if (observable instanceof ProductPredictiveSearchObserver) {

            // Hides the loading dialog first, whether or not a result arrived.
            Utility.showORHideDialog(false, "");
            if (o != null) {
                try {
                    ProductSearchResponse productSearchResponse = (ProductSearchResponse) o;
                    // When there are hits, only the first hit's product list is narrowed to the
                    // entry whose storeid equals the saved store id. For example, entries for
                    // stores A, B and C with saved store B become the list [B]; with no match the
                    // list is left as it was.
                    if (productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {
                        for (int search = 0; search < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); search++) {
                            if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct() != null && productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size() > 0) {
                                for (int u = 0; u < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); u++) {
                                    if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(u).getStoreid().equals(SharedPrefencesSingleton.getInstance(this).getStoreId())) {
                                        Sproduct sproduct = productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(u);
                                        List<Sproduct> listSproduct = new ArrayList<>();
                                        listSproduct.add(sproduct);
                                        productSearchResponse.getHits().getHits().get(0).getFields().setSproduct(listSproduct);
                                        break;
                                    }
                                }
                            }
                        }
                        // A new adapter is built from all hits on every response, replacing the
                        // previous dropdown contents.
                        ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(this, productSearchResponse.getHits().getHits());
                        edtSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    } else {
                        // With no hits, falls back to the first fuzzy suggestion group. In each
                        // option that has a product list, the entry for this store is kept alone
                        // and flagged as store-price-matched; options without such an entry keep
                        // their full list.
                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int n = 0; n < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); n++) {
                                if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(n).getFields().getSproduct() != null) {
                                    for (int sproduct = 0; sproduct < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(n).getFields().getSproduct().size(); sproduct++) {
                                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(n).getFields().getSproduct().get(sproduct).getStoreid().equals(SharedPrefencesSingleton.getInstance(this).getStoreId())) {
                                            Sproduct sproduct_detail = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(n).getFields().getSproduct().get(sproduct);
                                            sproduct_detail.setStorePriceMatched(true);
                                            List<Sproduct> listSproduct = new ArrayList<>();
                                            listSproduct.add(sproduct_detail);
                                            productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(n).getFields().setSproduct(listSproduct);
                                            break;
                                        }
                                    }
                                }

                            }
                        }
                        // The suggestion adapter replaces whatever adapter the field held before.
                        ProductSearchSugessionAdapter productSearchAdapter = new ProductSearchSugessionAdapter(this, productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        edtSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }

            }
        }
    }
}
