/*
 * Shows the subcategory types of one store category, picked by the intent's "SelectedCategory"
 * index, along with a product search box, a cart badge, and back, cart and scan buttons. onCreate
 * reads that category from the saved store home response, requests its ads, fills the recycler
 * with its types and wires the listeners. Typing at least three characters sends a product search
 * whose response arrives later in update() through ProductPredictiveSearchObserver; cart changes
 * and ad popups come through the same method. The four observers are added in onResume and removed
 * in onStop, so these callbacks reach the activity only between those two calls. Picking a
 * subcategory, or submitting a query of three or more characters, opens SearchResultActivity with
 * a Bundle describing the search.
 */
package com.galnevel.crownliquor.Search;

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
import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Home.InAppAd;
import com.galnevel.crownliquor.Models.ProductSearchModel;
import com.galnevel.crownliquor.Observers.CartAddObserver;
import com.galnevel.crownliquor.Observers.CartRemoveObserver;
import com.galnevel.crownliquor.Observers.CateogoryPopUpObserver;
import com.galnevel.crownliquor.Observers.ProductPredictiveSearchObserver;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.Hit;
import com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.Option;
import com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.Productsuggestfuzzy;
import com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Type;
import com.galnevel.crownliquor.ShoppingCart.ShoppingCartActivity;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.CustomAutoCompleteTextView;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as the subcategory adapter's listener, as the click handler for the toolbar views and as
 * the Observer of four shared observables, so every one of these callbacks lands on this one
 * instance.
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
    LinearLayoutManager layoutManager;
    @BindView(R.id.edt_search)
    CustomAutoCompleteTextView edtSearch;
    @BindView(R.id.img_scan_camera)
    ImageView imgScanCamera;

    /**
     * Index into the saved home response's store filter list; it is 0, the first filter, when the
     * intent carries no extra.
     */
    int seletedCategory;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    /**
     * Holds the last submitted query, which is also copied into AppConstants.SCAN_RESULTS before
     * navigating.
     */
    String getSearchQuery;
    /**
     * A single model reused across submissions; each submit overwrites its keyword, category id
     * and stock flag before it is serialized.
     */
    ProductSearchModel productSearchModel = new ProductSearchModel();
    /**
     * Load target for ad images; Glide draws into it and the ready callbacks hide it once InAppAd
     * has been started.
     */
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_type_select);
        // Must follow setContentView, since the binding looks views up in the window's decor view,
        // and must come before any bound field is touched below.
        ButterKnife.bind(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);

        // Every later lookup of the category's id, types and name goes through this index.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);

        // Asks for ads tied to the selected category's id; the other numeric arguments are passed
        // as they stand.
        APICallSingleton.getInstance(SearchTypeSelectActivity.this).makeAdsGetRequest(SearchTypeSelectActivity.this, 1, RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId(), 0);

        RealmList<Type> listType = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getListType();
        edtSearch.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + AppConstants.AppFont_Semi_Bold));
        // The activity is passed in two roles, as the Context and as the ListAdapterListener that
        // gets onSubCatSelectedListner when a row is chosen.
        SubCategorySelectAdapter adapterSpinnerSearchType = new SubCategorySelectAdapter(
                SearchTypeSelectActivity.this,
                SearchTypeSelectActivity.this,
                listType);
        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(SearchTypeSelectActivity.this));
        subCatRecyclerView.setAdapter(adapterSpinnerSearchType);
        subCatRecyclerView.setVisibility(View.VISIBLE);

        imgNavBack.setOnClickListener(this);
        imgScanCamera.setOnClickListener(this);
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);

        tvToolbarTitle.setText(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryName());

        // Only afterTextChanged does any work, so each edit is judged on the whole current text.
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
                // A length above 2 means three or more characters: "gin" sends a request and "gi"
                // does not. Every further keystroke sends another request, and each response is
                // shown by update().
                if (edtSearch.getText().toString().length() > 2) {
                    APICallSingleton.getInstance(SearchTypeSelectActivity.this).makeProductSearch(SearchTypeSelectActivity.this, edtSearch.getText().toString());
                }
            }
        });

        // Overrides the VISIBLE set earlier, so in-store-only mode never shows the cart icon or
        // count.
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }


        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handle = false;
                // && binds tighter than ||, so a search or done action is enough on its own, while
                // a raw key event qualifies only as an Enter key-down.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Input shorter than three characters shows an error and keeps focus on the
                    // box, and no search is started.
                    if (edtSearch.getText().toString() == null || edtSearch.getText().toString().length() < 3) {

                        edtSearch.setEnabled(true);
                        edtSearch.setFocusable(true);
                        edtSearch.requestFocus();
                        edtSearch.setError("" + getString(R.string.plzenter3characters));
                    } else {

                        getSearchQuery = edtSearch.getText().toString();

                        productSearchModel.setKeyWord(getSearchQuery);
                        // Unlike the subcategory path, this search sends an empty category id and
                        // a category index of -1 instead of the current category.
                        productSearchModel.setCategoryId("");
                        productSearchModel.setIsStock(true);

                        Bundle bn = new Bundle();
                        bn.putInt("SelectedCategory", -1);
                        // The model travels as a JSON string under "FilterModel" for the result
                        // screen to read.
                        bn.putString("FilterModel", "" + new Gson().toJson(productSearchModel));

                        // The query is also left in a global static, so code outside this Bundle
                        // can read it.
                        AppConstants.SCAN_RESULTS = getSearchQuery;
                        Utility.gotoActivity(SearchTypeSelectActivity.this, SearchResultActivity.class, false, bn);
                        Utility.HideKeyboard(SearchTypeSelectActivity.this);
                        edtSearch.clearFocus();
                    }

                    // Any matched action is reported as handled, including the short-input case,
                    // so the editor does not act on it further.
                    handle = true;
                }
                return handle;
            }
        });

        // AutoCompleteTextView.setOnDismissListener exists only from API 17, so older devices skip
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edtSearch.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Shows the subcategory list again whenever the suggestion dropdown closes.
                    subCatRecyclerView.setVisibility(View.VISIBLE);
                }
            });
        }
        // Widens the dropdown to the full screen width in pixels instead of the width of the text
        // box.
        edtSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * Removes this activity from the same four observables onResume added it to, so no callback
     * touches its views while it is stopped.
     */
    @Override
    protected void onStop() {
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
        CateogoryPopUpObserver.getSharedInstance().deleteObserver(this);
        super.onStop();
    }

    /**
     * Passes the category index, the chosen type id as a String and the type name to
     * SearchResultActivity, after marking the chosen type as selected.
     */
    @Override
    public void onSubCatSelectedListner(int typeId, String typeName) {

        Bundle bn = new Bundle();
        bn.putInt("SelectedCategory", seletedCategory);
        bn.putString("selected_sub_cat", String.valueOf(typeId));
        bn.putString("selected_sub_cat_name", typeName);

        //adding selected item flag for selected category
        Realm realm = Realm.getDefaultInstance();
        // The setSelected calls in the loop below run inside a write transaction on the default
        // Realm instance, which is committed before navigating.
        realm.beginTransaction();

        // Walks the category's types from APICallSingleton's home response, not from the
        // RealmUitlity copy read in onCreate. Each type whose id equals typeId is flagged true and
        // every other type false, so only the tapped type remains selected.
        for (int i = 0; i < APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().size(); i++) {
            if (APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).getTypeId().equals(typeId)) {
                APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).setSelected(true);
            } else {
                APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).setSelected(false);
            }
        }
        realm.commitTransaction();
        Utility.gotoActivity(SearchTypeSelectActivity.this, SearchResultActivity.class, false, bn);

    }


    /**
     * Loads the ad image into dummy_add_img and, once it is ready, records the ad with the
     * tracking request and opens InAppAd carrying the ad and from_api=true. A URL ending in
     * exactly "gif" or "GIF" is loaded as a GIF; any other ending, including "Gif", takes the
     * plain drawable path. Both callbacks return false, so Glide still applies its default
     * handling. On a failed load no popup is shown.
     */
    private void downloadAdPopup(final Context context, InAppAdsList add) {


        if (add.getAdUrl().endsWith("gif") || add.getAdUrl().endsWith("GIF")) {
            Glide.with(this).asGif().load(add.getAdUrl()).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                    APICallSingleton.getInstance(context).promotionAdTrackRequest(context, add.getAdId(), "A", "V");
                    Intent intent = new Intent(SearchTypeSelectActivity.this, InAppAd.class);
                    intent.putExtra("add", add);
                    intent.putExtra("from_api", true);
                    startActivity(intent);
                    dummy_add_img.setVisibility(View.GONE);
                    return false;

                }
            }).into(dummy_add_img);
        } else {
            // Same steps as the GIF branch, except that the activity is started through the passed
            // context.
            Glide.with(this).load(add.getAdUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    APICallSingleton.getInstance(context).promotionAdTrackRequest(context, add.getAdId(), "A", "V");
                    Intent intent = new Intent(SearchTypeSelectActivity.this, InAppAd.class);
                    intent.putExtra("add", add);
                    intent.putExtra("from_api", true);
                    context.startActivity(intent);
                    dummy_add_img.setVisibility(View.GONE);
                    return false;
                }
            }).into(dummy_add_img);
        }


    }


    /**
     * Registers the observers before the badge refresh, so cart updates that arrive while the
     * activity is in front are not missed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
        CateogoryPopUpObserver.getSharedInstance().addObserver(this);


        // When customer info is missing, the badge keeps whatever text and visibility it already
        // had.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            // A count of 0 hides the badge. A non-zero count shows it, unless the app is in
            // in-store-only mode.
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
        // Clears saved filters each time the activity comes back to the front, so earlier filter
        // choices do not carry into the next search.
        Utility.clearAllSavedFilters(SearchTypeSelectActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The count text and the cart icon share one branch and both open the cart. The scan icon
     * starts ScannerActivity for a result with its request code.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                finish();
                break;

            case R.id.tv_cart_count:
            case R.id.img_cart:
                Utility.gotoActivity(SearchTypeSelectActivity.this, ShoppingCartActivity.class, false, new Bundle());
                break;

            case R.id.img_scan_camera:
                Bundle bn = new Bundle();
                Utility.startActivityForResult(SearchTypeSelectActivity.this, ScannerActivity.class, bn, ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);
                break;

        }
    }

    /**
     * Chooses its work by the type of observable and casts arg to what that observable sends:
     * CartResponse for the cart observers, InAppAdsList for the popup observer and
     * ProductSearchResponse for the predictive search.
     */
    @Override
    public void update(Observable o, Object arg) {


        if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {
            CartResponse cartResponse = (CartResponse) arg;
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {

                // The text is set even for 0; the check below then hides the badge.
                tvCartCount.setText("" + cartResponse.getCartItemCount());
                if (cartResponse.getCartItemCount() == 0) {
                    tvCartCount.setVisibility(View.GONE);

                } else {
                    if (AppConstants.InStoreOnly) {
                        tvCartCount.setVisibility(View.GONE);

                    } else {
                        tvCartCount.setVisibility(View.VISIBLE);

                    }
                }
                // Saves the new count into the stored home response, so the next onResume shows
                // the same number.
                RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
            }
        }
        if (o instanceof CateogoryPopUpObserver) {
            InAppAdsList add = (InAppAdsList) arg;
            Log.e("dev_user", "addId:" + add.getAdUrl());
            downloadAdPopup(this, add);

        }

        if (o instanceof ProductPredictiveSearchObserver) {
            // Hides the loading dialog before looking at arg, so it closes even when the response
            // is null.
            Utility.showORHideDialog(false, "");

            if (arg != null) {
                try {
                    ProductSearchResponse productSearchResponse = (ProductSearchResponse) arg;
                    // When there are direct hits, each hit's products are cut down to the entry
                    // for the current store.
                    if (productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {
                        // The outer loop visits each hit once.
                        for (int i = 0; i < productSearchResponse.getHits().getHits().size(); i++) {
                            // For each hit, keeps only the first product entry whose store id
                            // matches the saved store id, replacing the list with that one entry.
                            // For example, entries for stores 5, 7 and 9 with current store 7
                            // become just [store 7]. When no entry matches, the hit keeps all of
                            // its entries.
                            if (productSearchResponse.getHits().getHits().get(i).getFields().getSproduct() != null && productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().size() > 0) {
                                for (int j = 0; j < productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().size(); j++) {
                                    if (productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(SearchTypeSelectActivity.this).getStoreId())) {
                                        Sproduct sproduct;

                                        List<Sproduct> list = new ArrayList<>();
                                        sproduct = productSearchResponse.getHits().getHits().get(i).getFields().getSproduct().get(j);
                                        list.add(sproduct);
                                        productSearchResponse.getHits().getHits().get(i).getFields().setSproduct(list);
                                        break;
                                    }
                                }
                            }
                        }
                        // A fresh adapter over the narrowed hits replaces the dropdown's previous
                        // results.
                        ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(SearchTypeSelectActivity.this, productSearchResponse.getHits().getHits());
                        edtSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    } else {
                        // With no direct hits, only the first fuzzy suggestion group is used. Its
                        // options are narrowed to the current store the same way, and the kept
                        // entry is also flagged with setStorePriceMatched(true), which the hit
                        // path does not do.
                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int i = 0; i < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {

                                    for (int j = 0; j < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {
                                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(SearchTypeSelectActivity.this).getStoreId())) {
                                            Sproduct sproduct;
                                            sproduct = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j);
                                            sproduct.setStorePriceMatched(true);

                                            List<Sproduct> list = new ArrayList<>();
                                            list.add(sproduct);
                                            productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(list);
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        // Suggestion options use their own adapter type, and it replaces whatever
                        // the dropdown showed before.
                        ProductSearchSugessionAdapter productSearchAdapter = new ProductSearchSugessionAdapter(SearchTypeSelectActivity.this, productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        edtSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                }
            }
        }

    }
}
