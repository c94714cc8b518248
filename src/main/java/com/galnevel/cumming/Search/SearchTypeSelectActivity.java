/*
 * Shows the sub-types of one store category and offers a keyword search box in the toolbar. The
 * category is found by the index passed in the "SelectedCategory" extra, looked up in the saved
 * store home response. onCreate fills the sub-type list, toolbar and search box and requests ads
 * for the category. Typing sends predictive product searches, whose replies are handled in
 * update() and shown in the search drop-down. The activity joins four shared observers in onResume
 * and leaves them in onStop, so cart, ad and search notifications reach it only while it is in the
 * foreground. Tapping a sub-type or submitting a query opens SearchResultActivity with a Bundle
 * describing the filter.
 */
package com.galnevel.cumming.Search;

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
import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Home.InAppAd;
import com.galnevel.cumming.Models.ProductSearchModel;
import com.galnevel.cumming.Observers.CartAddObserver;
import com.galnevel.cumming.Observers.CartRemoveObserver;
import com.galnevel.cumming.Observers.CateogoryPopUpObserver;
import com.galnevel.cumming.Observers.ProductPredictiveSearchObserver;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.cumming.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.Type;
import com.galnevel.cumming.ShoppingCart.ShoppingCartActivity;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.CustomAutoCompleteTextView;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as the sub-type adapter's tap listener, the click handler for the toolbar buttons, and
 * the receiver for the shared observers' notifications.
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

    LinearLayoutManager layoutManager;
    /**
     * Reused for every submitted keyword search; keyword, category id and stock flag are
     * overwritten before each serialisation.
     */
    ProductSearchModel productSearchModel = new ProductSearchModel();
    /**
     * Last query submitted from the keyboard; it is also copied into AppConstants.SCAN_RESULTS.
     */
    String getSearchQuery;
    /**
     * Index into getStoreFilters(); the ad request, sub-type list, toolbar title and sub-type
     * selection all use it.
     */
    int seletedCategory;
    /**
     * Hidden image that Glide loads the ad into so that the load callbacks fire; it is set to GONE
     * once an ad is ready.
     */
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_type_select);
        ButterKnife.bind(SearchTypeSelectActivity.this);
        Utility.setStatusbar(SearchTypeSelectActivity.this);
        Utility.setToolbarColor(toolbarLayout);
        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        ArrayList<Type> typeArrayList = new ArrayList<>();
        // Falls back to index 0 when the extra is absent.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
        // Asks for ads tied to this category's id.
        APICallSingleton.getInstance(SearchTypeSelectActivity.this).makeAdsGetRequest(SearchTypeSelectActivity.this, 1, RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId(), 0);
        // The adapter receives the RealmList held by the saved response itself, not a new list.
        RealmList<Type> typeList = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getListType();
        edtSearch.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/" + AppConstants.AppFont_Semi_Bold));
        final SubCategorySelectAdapter subCategorySelectAdapter = new SubCategorySelectAdapter(SearchTypeSelectActivity.this, SearchTypeSelectActivity.this, typeList);
        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(SearchTypeSelectActivity.this));
        subCatRecyclerView.setAdapter(subCategorySelectAdapter);
        subCatRecyclerView.setVisibility(View.VISIBLE);
        imgNavBack.setOnClickListener(this);
        imgScanCamera.setOnClickListener(this);
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        tvToolbarTitle.setText(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryName());

        // Only afterTextChanged does work; it runs after every edit, including deletions.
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
                // Needs more than two characters, so from the third character on each keystroke
                // sends a new search. For "mil", "milk" and "milks", three requests go out.
                // update() handles the replies that arrive through
                // ProductPredictiveSearchObserver.
                if (edtSearch.getText().toString().length() > 2) {
                    APICallSingleton.getInstance(SearchTypeSelectActivity.this).makeProductSearch(SearchTypeSelectActivity.this, edtSearch.getText().toString());
                }

            }
        });

        // In in-store mode the cart icon and count stay hidden; onResume and update() keep the
        // count hidden as well.
        if (AppConstants.InStoreOnly) {//inStore mode only
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean handled = false;
                // Accepts the keyboard's search or done action, or a hardware Enter key-down
                // event. The matching key-up event does not meet this test, so one press submits
                // once.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event
                        .getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Uses the same minimum as the text watcher: three characters.
                    if (edtSearch.getText().toString() != null && edtSearch.getText().toString().length() >= 3) {
                        getSearchQuery = edtSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        // Unlike the sub-type path, which passes the real index, a typed search
                        // sends a blank category id and -1 as the selected category.
                        productSearchModel.setCategoryId("");
                        productSearchModel.setIsStock(true);

                        Bundle bundle = new Bundle();
                        bundle.putInt("SelectedCategory", -1);
                        // The model travels to SearchResultActivity as a Gson JSON string under
                        // "FilterModel".
                        bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));

                        AppConstants.SCAN_RESULTS = getSearchQuery;
                        Utility.gotoActivity(SearchTypeSelectActivity.this, SearchResultActivity.class, false, bundle);
                        Utility.HideKeyboard(SearchTypeSelectActivity.this);
                        edtSearch.clearFocus();
                    } else {
                        // A query that is too short keeps the field editable and focused and shows
                        // the error on it.
                        edtSearch.setEnabled(true);
                        edtSearch.setFocusable(true);
                        edtSearch.requestFocus();
                        edtSearch.setError("" + getString(R.string.plzenter3characters));
                    }
                    // Any recognised submit action is reported as handled, even a rejected one, so
                    // the keyboard's default action does not also run.
                    handled = true;
                }
                return handled;
            }
        });

        // OnDismissListener exists only from API 17 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edtSearch.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Shows the sub-type list again whenever the suggestion drop-down closes.
                    subCatRecyclerView.setVisibility(View.VISIBLE);
                }
            });
        }

        // Makes the suggestion drop-down as wide as the screen.
        edtSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    protected void onStop() {
        // Mirrors the registrations in onResume, so notifications sent while the activity is
        // stopped are not delivered to it.
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
        CateogoryPopUpObserver.getSharedInstance().deleteObserver(this);
        super.onStop();
    }

    @Override
    public void onSubCatSelectedListner(int subCatId, String subCatName) {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", seletedCategory);
        bundle.putString("selected_sub_cat", "" + subCatId);
        bundle.putString("selected_sub_cat_name", subCatName);

        // The flags are written inside a Realm transaction. They are set on the response held by
        // APICallSingleton, not on the RealmUitlity copy used in onCreate.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (int i = 0; i < APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().size(); i++) {
            if (APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).getTypeId().equals(subCatId)) {
                APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).setSelected(true);
            } else {
                APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).setSelected(false);
            }
        }
        realm.commitTransaction();
        Utility.gotoActivity(SearchTypeSelectActivity.this, SearchResultActivity.class, false, bundle);

    }

    /**
     * Picks the GIF or static pipeline from the URL's ending. Only an exact "gif" or "GIF" suffix
     * counts, so "a.GIF" goes the GIF way and "a.Gif" the static way. When the image is ready, it
     * sends a tracking request, opens InAppAd with the ad object and from_api set to true, and
     * hides the placeholder. A failed load opens nothing.
     */
    private void downloadAdPopup(Context context, InAppAdsList inAppAdsList) {
        if (!inAppAdsList.getAdUrl().endsWith("gif") && !inAppAdsList.getAdUrl().endsWith("GIF")) {
            Glide.with(this)
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide's default
                            // behaviour.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // Reports the ad id to the tracking endpoint before the ad screen
                            // opens.
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");
                            Intent intent = new Intent(SearchTypeSelectActivity.this, InAppAd.class);
                            intent.putExtra("add", inAppAdsList);
                            intent.putExtra("from_api", true);
                            context.startActivity(intent);
                            dummy_add_img.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(dummy_add_img);
        } else {
            Glide.with(this)
                    .asGif()
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {
                        // Same as the static branch: a failed GIF load shows no ad.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");
                            Intent intent = new Intent(SearchTypeSelectActivity.this, InAppAd.class);
                            intent.putExtra("add", inAppAdsList);
                            intent.putExtra("from_api", true);
                            // This branch starts InAppAd from the activity, while the static
                            // branch uses the passed context.
                            startActivity(intent);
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
        // Saved filters are cleared on every return, so a later result screen starts without the
        // previous filters.
        Utility.clearAllSavedFilters(this); // clear previously saved filters
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The cart icon and the count badge both open the shopping cart.
        switch (v.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(SearchTypeSelectActivity.this, ShoppingCartActivity.class, false, new Bundle());

                break;
            case R.id.img_scan_camera:
                Bundle bundle = new Bundle();
                // Starts the scanner for a result, using the scanner's own request code.
                Utility.startActivityForResult(SearchTypeSelectActivity.this,
                        ScannerActivity.class, bundle, ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);
                break;

        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {
            // Cart add and cart remove notifications both carry a CartResponse.
            CartResponse cartResponse = (CartResponse) arg;
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                tvCartCount.setText(cartResponse.getCartItemCount() + "");
                if (cartResponse.getCartItemCount() == 0) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    if (AppConstants.InStoreOnly) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        tvCartCount.setVisibility(View.VISIBLE);
                    }
                }
                // Writes the new count into the saved home response, so onResume shows it next
                // time.
                RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
            }
        }
        if (o instanceof CateogoryPopUpObserver) {
            InAppAdsList ads = (InAppAdsList) arg;
            Log.e("jordan", "addId:" + ads.getAdUrl());
            downloadAdPopup(SearchTypeSelectActivity.this, ads);
        }
        if (o instanceof ProductPredictiveSearchObserver) {
            // Closes the progress dialog before the reply is inspected, whether or not it holds
            // data.
            Utility.showORHideDialog(false, "");
            if (arg != null) {
                try {
                    ProductSearchResponse productSearchResponse = (ProductSearchResponse) arg;
                    // When there are hits, only the first hit's product list is narrowed to the
                    // entry whose store id matches the saved store. With entries for stores A, B
                    // and C and saved store B, the list becomes [B]. After that the list has one
                    // entry, so later passes of the outer loop only re-check it. If nothing
                    // matches, the list stays unchanged.
                    if (productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {
                        for (int j = 0; j < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); j++) {
                            if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct()
                                    != null && productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size() > 0) {

                                for (int k = 0; k < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct()
                                        .size(); k++) {
                                    if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct()
                                            .get(k).getStoreid().equals(SharedPrefencesSingleton.getInstance(this).getStoreId())) {
                                        Sproduct match = productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(k);
                                        List<Sproduct> sproducts = new ArrayList<>();
                                        sproducts.add(match);
                                        productSearchResponse.getHits().getHits().get(0).getFields().setSproduct(sproducts);
                                        break;
                                    }

                                }
                            }
                        }
                        ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(SearchTypeSelectActivity.this, productSearchResponse.getHits().getHits());
                        edtSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    } else {
                        // With no hits, the options of the first fuzzy suggestion are used
                        // instead. Each option's product list is narrowed to the current store's
                        // entry, and that entry is marked as price-matched. Options with no
                        // matching store keep their full list.
                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int j = 0; j < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); j++) {
                                if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(j).getFields().getSproduct() != null) {
                                    for (int k = 0; k < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(j).getFields().getSproduct().size(); k++) {
                                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(j).getFields().getSproduct().get(k).getStoreid().equals(SharedPrefencesSingleton.getInstance(this).getStoreId())) {
                                            Sproduct sproduct = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(j).getFields().getSproduct().get(k);
                                            sproduct.setStorePriceMatched(true);
                                            List<Sproduct> sproducts = new ArrayList<>();
                                            sproducts.add(sproduct);
                                            productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(j).getFields().setSproduct(sproducts);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The suggestion adapter replaces the hits adapter in the drop-down. Any
                        // exception while reading the reply is caught below, leaving the previous
                        // adapter in place.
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
