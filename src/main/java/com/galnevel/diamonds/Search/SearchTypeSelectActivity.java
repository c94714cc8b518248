/*
 * Shows the sub-types of one store category, read from the saved store home response at the index
 * given by the "SelectedCategory" extra, and opens SearchResultActivity when a sub-type is tapped
 * or when a search of at least three characters is submitted. Typing more than two characters asks
 * APICallSingleton for predictive product results. Those results, cart count changes and ad popups
 * all come back through update(). The activity registers on four shared observables in onResume
 * and leaves them in onStop, so it only gets these callbacks between those two calls. The cart
 * badge depends on both the count and AppConstants.InStoreOnly.
 */
package com.galnevel.diamonds.Search;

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
import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Home.InAppAd;
import com.galnevel.diamonds.Models.ProductSearchModel;
import com.galnevel.diamonds.Observers.CartAddObserver;
import com.galnevel.diamonds.Observers.CartRemoveObserver;
import com.galnevel.diamonds.Observers.CateogoryPopUpObserver;
import com.galnevel.diamonds.Observers.ProductPredictiveSearchObserver;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.diamonds.ShoppingCart.ShoppingCartActivity;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.CustomAutoCompleteTextView;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SearchTypeSelectActivity extends AppCompatActivity implements SubCategorySelectAdapter.ListAdapterListener, View.OnClickListener,Observer {

    /**
     * These fields are null until ButterKnife.bind in onCreate fills them from the layout, so no
     * code may touch them before that call.
     */
    @BindView(R.id.subCatRecyclerView) RecyclerView subCatRecyclerView;
    @BindView(R.id.img_nav_back) ImageView imgNavBack;
    @BindView(R.id.tv_cart_count) TextView tvCartCount;
    @BindView(R.id.img_cart) ImageView btnCart;
    @BindView(R.id.tv_toolbar_title) TextView tvToolbarTitle;
    @BindView(R.id.edt_search) CustomAutoCompleteTextView edtSearch;
    @BindView(R.id.img_scan_camera) ImageView imgScanCamera;
    @BindView(R.id.layout_toolbar) RelativeLayout toolbarLayout;
    @BindView(R.id.dummy_add_img) ImageView dummy_add_img;
    LinearLayoutManager layoutManager;
    /**
     * Index into getStoreFilters() of the saved home response; defaults to 0 when the intent has
     * no "SelectedCategory" extra.
     */
    int seletedCategory;
/**
 * One instance is reused for every submitted search: its fields are overwritten and then
 * serialized to JSON into the result screen's bundle.
 */
ProductSearchModel productSearchModel = new ProductSearchModel();

    /**
     * Holds the last query that passed the three-character check in the editor-action handler.
     */
    String getSearchQuery;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_type_select);
        // Binding must come before any view call below, because every @BindView field is still
        // null until here.
        ButterKnife.bind(this);

        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);

        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        ArrayList<com.galnevel.diamonds.Pojo.Response.StoreGetHome.Type> listShape = new ArrayList<>();

        seletedCategory = getIntent().getIntExtra("SelectedCategory",0);

        // Asks for ads tied to this category's id. The store filter list is indexed here first, so
        // an index outside that list fails before any view is set up.
        APICallSingleton.getInstance(this).makeAdsGetRequest(SearchTypeSelectActivity.this,1,RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId(),0);
        RealmList<com.galnevel.diamonds.Pojo.Response.StoreGetHome.Type> arrayList = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getListType();
        edtSearch.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/" + AppConstants.AppFont_Semi_Bold));
        // The activity implements SubCategorySelectAdapter.ListAdapterListener, which is how a tap
        // on a row reaches onSubCatSelectedListner.
        SubCategorySelectAdapter subCategorySelectAdapter = new SubCategorySelectAdapter(this, this, arrayList);
        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        subCatRecyclerView.setAdapter(subCategorySelectAdapter);
        subCatRecyclerView.setVisibility(View.VISIBLE);
        imgNavBack.setOnClickListener(this);
        imgScanCamera.setOnClickListener(this);
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        tvToolbarTitle.setText(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryName());
        // Predictive search runs on every edit, with no debounce.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only writes to standard output; it has no effect on the search.
                if (edtSearch.getText().toString()
                        .length() > 0) {
                    System.out.println("Data is entered and printed --------");
                } else {
                    System.out
                            .println("Default data is empty and printed----------");
                }
                // The threshold is more than two characters: "rin" sends a request, "ri" does not.
                // Results arrive later through ProductPredictiveSearchObserver in update().
                if (edtSearch.getText().toString().length() > 2) {
                    APICallSingleton.getInstance(SearchTypeSelectActivity.this).makeProductSearch(SearchTypeSelectActivity.this, edtSearch.getText().toString());

                }
            }
        });
        // In-store-only mode hides both cart views. onResume and update() also keep the count
        // hidden in this mode, so the badge cannot come back.
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Accepts the keyboard's search or done action, or a hardware Enter key press.
                // keyEvent is null for soft-keyboard actions, hence the null check before reading
                // it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The three-character minimum matches the predictive-search threshold, so any
                    // query long enough to submit has already produced suggestions.
                    if (edtSearch.getText().toString() != null && edtSearch.getText().toString().length() >= 3) {
                        getSearchQuery = edtSearch.getText().toString();

                        productSearchModel.setKeyWord(getSearchQuery);
                        // An empty category id and a "SelectedCategory" of -1 go out here. The
                        // sub-type path passes the real filter index instead.
                        productSearchModel.setCategoryId("");
                        productSearchModel.setIsStock(true);

                        Bundle bundle = new Bundle();
                        bundle.putInt("SelectedCategory",-1);
                        bundle.putString("FilterModel", ""+new Gson().toJson(productSearchModel));
                        // The query is also written to the static AppConstants.SCAN_RESULTS, which
                        // other screens can read.
                        AppConstants.SCAN_RESULTS = getSearchQuery;
                        Utility.gotoActivity(SearchTypeSelectActivity.this, SearchResultActivity.class, false, bundle);

                        Utility.HideKeyboard(SearchTypeSelectActivity.this);
                        edtSearch.clearFocus();
                    } else {
                        edtSearch.setEnabled(true);
                        edtSearch.setFocusable(true);
                        edtSearch.requestFocus();
                        edtSearch.setError(""+getString(R.string.plzenter3characters));
                    }
                    return true;
                }
                return false;
            }
        });

        // AutoCompleteTextView.setOnDismissListener exists only from API 17, so older devices skip
        // this listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edtSearch.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // When the suggestion drop-down closes, the sub-type list is made visible
                    // again.
                    subCatRecyclerView.setVisibility(View.VISIBLE);
                }
            });

        }
        // Makes the suggestion drop-down as wide as the screen in pixels.
        edtSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    protected void onStop() {
        // Removes the same four registrations that onResume adds, so a stopped activity gets no
        // updates and each resume adds it back once.
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
        CateogoryPopUpObserver.getSharedInstance().deleteObserver(this);
        super.onStop();
    }

    /**
     * position is compared with each type's typeId, not used as a list index. For example,
     * position 7 marks the type whose id is 7 as selected and clears every other type. The same
     * value is also sent as the string "7" under "selected_sub_cat".
     */
    @Override
    public void onSubCatSelectedListner(int position, String innerName) {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", seletedCategory);

        bundle.putString("selected_sub_cat", position + "");
        bundle.putString("selected_sub_cat_name", innerName);
        // The selection flags are changed inside a Realm write transaction on the type list held
        // by APICallSingleton's home response.
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The list is fetched again through the singleton on every iteration and every access; it
        // is the same list each time.
        for (int i = 0; i < APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().size(); i++) {
            if (APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).getTypeId().equals(position)) {
                APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).setSelected(true);
            } else {
                APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).setSelected(false);
            }
        }

        realm.commitTransaction();
        // Navigation starts only after the transaction has committed, so the flags are stored
        // before the result screen opens.
        Utility.gotoActivity(SearchTypeSelectActivity.this, SearchResultActivity.class, false, bundle);
    }
    /**
     * Preloads the ad image into the hidden dummy_add_img. Only when the image loads does it
     * record a view (arguments "A" and "V") and open InAppAd, passing the ad as "add" with
     * "from_api" true. The suffix check is case-sensitive: only "gif" or "GIF" endings use GIF
     * decoding, and every other URL goes to the plain Drawable branch.
     */
    private void downloadAdPopup(final Context context, final InAppAdsList inAppAdsList) {
        if (inAppAdsList.getAdUrl().endsWith("gif") || inAppAdsList.getAdUrl().endsWith("GIF")) {
            Glide.with(this)
                    .asGif()
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide. No tracking call
                            // is made and no ad screen opens.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Track the ad view, then show the ad
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");

                            Intent intent = new Intent(SearchTypeSelectActivity.this, InAppAd.class);
                            intent.putExtra("add", inAppAdsList);
                            intent.putExtra("from_api", true);
                            startActivity(intent);
                            dummy_add_img.setVisibility(View.GONE);
                            // Returning false lets Glide still put the GIF into dummy_add_img,
                            // even though that view has just been set to GONE.
                            return false;
                        }
                    })
                    .into(dummy_add_img);
        } else
            Glide.with(this)
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Same as the GIF branch: a failed load opens nothing and tracks
                            // nothing.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Track the ad view, then show the ad
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");
                            Intent intent = new Intent(SearchTypeSelectActivity.this, InAppAd.class);
                            intent.putExtra("add", inAppAdsList);
                            intent.putExtra("from_api", true);
                            // This branch starts the ad through the passed context, while the GIF
                            // branch calls startActivity on the activity itself.
                            context.startActivity(intent);
                            dummy_add_img.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(dummy_add_img);

    }
    /**
     * Runs every time the screen comes back to the front. It re-registers for updates, refreshes
     * the badge from the saved home response, and clears the saved filters.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
        CateogoryPopUpObserver.getSharedInstance().addObserver(this);

        // With no customer info the badge is left as it was. update() skips cart changes in the
        // same case.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            // A count of 0 hides the badge. A count of 3 shows "3", unless in-store-only mode is
            // on.
            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText("" + customerInfo.getCartItemCount());
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
            } else {
                tvCartCount.setVisibility(View.GONE);
            }
        }

        // Filters are cleared on every resume, including a return from SearchResultActivity.
        Utility.clearAllSavedFilters(SearchTypeSelectActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        // The cart icon and the count label share one case, so either one opens the cart.
        switch (v.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(SearchTypeSelectActivity.this, ShoppingCartActivity.class, false, new Bundle());
                break;

            case R.id.img_scan_camera:
                // Opens the scanner for a result, using ScannerActivity's own request code.
                Utility.startActivityForResult(SearchTypeSelectActivity.this, ScannerActivity.class, new Bundle(), ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);
                break;

        }
    }

    /**
     * Uses the type of the observable to decide how to cast data. The cart and ad branches cast
     * without a guard; only the predictive-search branch runs inside a try.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
            CartResponse mShareResponse = (CartResponse) data;
            // Shows the new count from the cart response. It also writes that count back through
            // RealmUitlity, so the next onResume reads the same value.
            if(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo()!=null) {
                tvCartCount.setText("" + mShareResponse.getCartItemCount());
                if (mShareResponse.getCartItemCount() == 0) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    if (AppConstants.InStoreOnly) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        tvCartCount.setVisibility(View.VISIBLE);
                    }
                }
                RealmUitlity.updateCartCountValueInHome(mShareResponse.getCartItemCount());
            }
        }

        // The ad payload is logged and then handed to downloadAdPopup, which opens the ad screen
        // only once the image has loaded.
        if(observable instanceof CateogoryPopUpObserver) {
            InAppAdsList inAppAdsList= (InAppAdsList) data;
            Log.e("jordan","addId:"+inAppAdsList.getAdUrl());
            downloadAdPopup(SearchTypeSelectActivity.this,inAppAdsList);
        }

        // The progress dialog is hidden before the response is checked, so it closes even when the
        // response is null.
        if (observable instanceof ProductPredictiveSearchObserver) {
            Utility.showORHideDialog(false, "");

            if (data != null) {
                // Any exception while reading the response, such as a missing hits or suggest
                // part, is swallowed. In that case the field keeps its previous adapter.
                try {
                    ProductSearchResponse productSearchResponse = (ProductSearchResponse) data;
                    // When there are hits, only the first hit's sproduct list is trimmed, down to
                    // the first entry whose storeid equals the stored store id. For example,
                    // stores [A, B, C] with store B becomes [B]. If no entry matches, the list is
                    // left unchanged.
                    if (productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {
                        for (int i = 0; i < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); i++) {
                            if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct() != null && productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size() > 0) {
                                for (int j = 0; j < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); j++) {
                                    if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(this).getStoreId())) {
                                        Sproduct sproduct = productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(j);
                                        List<Sproduct> list = new ArrayList<>();
                                        list.add(sproduct);
                                        productSearchResponse.getHits().getHits().get(0).getFields().setSproduct(list);
                                        break;
                                    }
                                }
                            }
                        }
                        // The adapter gets every hit, but only the first one was filtered by
                        // store.
                        ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(this, productSearchResponse.getHits().getHits());
                        edtSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    } else {
                        // With no hits, the first fuzzy suggestion group is used instead. Each
                        // option's sproduct list is cut to the matching store's entry, and that
                        // entry is flagged with setStorePriceMatched(true).
                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int i = 0; i < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                    for (int j = 0; j < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {
                                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(this).getStoreId())) {
                                             Sproduct sproduct = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j);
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
                        // Swapping the adapter on the field is what refreshes the drop-down with
                        // the new suggestions.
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
