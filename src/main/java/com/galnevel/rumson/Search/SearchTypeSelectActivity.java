/*
 * Shows the sub-types of one store category, chosen by the "SelectedCategory" intent index into
 * the saved store home response. The user reaches SearchResultActivity in one of two ways: by
 * tapping a sub-type, or by submitting a typed keyword of at least three characters. Typing more
 * than two characters asks APICallSingleton for a product search. The reply arrives later through
 * ProductPredictiveSearchObserver and becomes the drop-down adapter of the search box. The
 * activity observes four shared observables between onResume and onStop, so cart updates, ad
 * pop-ups and search replies reach it only in that window. The cart badge is hidden whenever the
 * count is zero or AppConstants.InStoreOnly is set.
 */
package com.galnevel.rumson.Search;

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
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Home.InAppAd;
import com.galnevel.rumson.Models.ProductSearchModel;
import com.galnevel.rumson.Observers.CartAddObserver;
import com.galnevel.rumson.Observers.CartRemoveObserver;
import com.galnevel.rumson.Observers.CateogoryPopUpObserver;
import com.galnevel.rumson.Observers.ProductPredictiveSearchObserver;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.rumson.Pojo.Response.ElasticProductSearch.Productsuggestfuzzy;
import com.galnevel.rumson.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.Type;
import com.galnevel.rumson.ShoppingCart.ShoppingCartActivity;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.CustomAutoCompleteTextView;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as the sub-type list's click listener, the click handler for its own toolbar views, and a
 * java.util.Observer whose single update method branches on which observable fired.
 */
public class SearchTypeSelectActivity extends AppCompatActivity implements SubCategorySelectAdapter.ListAdapterListener, View.OnClickListener, Observer {

    LinearLayoutManager layoutManager;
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
     * Index into the saved store filters list; the category lookups in onCreate and
     * onSubCatSelectedListner all index with it.
     */
    int seletedCategory;
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;

    /**
     * Last submitted keyword, also copied into the static AppConstants.SCAN_RESULTS before leaving
     * for the results screen.
     */
    String getSearchQuery;
    /**
     * Reused for each keyword submit; it is serialized with Gson and passed as the "FilterModel"
     * extra.
     */
    ProductSearchModel productSearchModel = new ProductSearchModel();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_type_select);
        // Must run before any @BindView field is touched, since the fields are only filled by the
        // generated binding class.
        ButterKnife.bind(this);

        Utility.setStatusbar(SearchTypeSelectActivity.this);
        Utility.setToolbarColor(toolbarLayout);

        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);

        List<Productsuggestfuzzy> productsuggestfuzzyModelArrayList = new ArrayList<>();
        // Falls back to index 0 when the extra is absent; the same index then picks the category
        // id sent with the ads request.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);

        /*------------Advertisement --------------------------*/
        APICallSingleton.getInstance(SearchTypeSelectActivity.this).makeAdsGetRequest(SearchTypeSelectActivity.this, 1, RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId(), 0);


        RealmList<Type> subTypeList = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getListType();
        edtSearch.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + AppConstants.AppFont_Semi_Bold));

        // The activity is passed both as context and as the ListAdapterListener, so row taps come
        // back to onSubCatSelectedListner.
        SubCategorySelectAdapter subCategorySelectAdapter = new SubCategorySelectAdapter(this, this, subTypeList);
        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        subCatRecyclerView.setAdapter(subCategorySelectAdapter);
        subCatRecyclerView.setVisibility(View.VISIBLE);

        imgNavBack.setOnClickListener(this);
        imgScanCamera.setOnClickListener(this);

        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        tvToolbarTitle.setText(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryName());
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

                // Predictive search starts at three characters: "mi" sends nothing, "mil" sends a
                // request, and each later keystroke sends another. Replies are handled in the
                // ProductPredictiveSearchObserver branch of update.
                if (edtSearch.getText().toString().length() > 2) {
                    //updating the  search suggestion array
                    APICallSingleton.getInstance(SearchTypeSelectActivity.this).makeProductSearch(SearchTypeSelectActivity.this, edtSearch.getText().toString());
                }

            }
        });

        // In-store-only mode hides both cart entry points up front; onResume and update apply the
        // same rule whenever they would show the badge.
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }


        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts the keyboard's search or done action, or a hardware Enter key-down. For
                // IME actions event can be null, hence the null check before reading it. Since &&
                // binds tighter than ||, the key-event test forms one grouped alternative.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    // Submits only with three or more characters, matching the predictive
                    // threshold; shorter input keeps focus on the box and shows an error instead.
                    if (edtSearch.getText().toString() != null && edtSearch.getText().toString().length() >= 3) {

                        getSearchQuery = edtSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        // The keyword search carries an empty category id and, below,
                        // SelectedCategory -1, not this screen's category index.
                        productSearchModel.setCategoryId("");
                        productSearchModel.setIsStock(true);
                        Bundle bundle = new Bundle();
                        bundle.putInt("SelectedCategory", -1);
                        bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                        AppConstants.SCAN_RESULTS = getSearchQuery;
                        Utility.gotoActivity(SearchTypeSelectActivity.this, SearchResultActivity.class, false, bundle);

                        Utility.HideKeyboard(SearchTypeSelectActivity.this);
                        edtSearch.clearFocus();
                    } else {
                        edtSearch.setEnabled(true);
                        edtSearch.setFocusable(true);
                        edtSearch.requestFocus();
                        edtSearch.setError("" + getString(R.string.plzenter3characters));
                    }
                    // Any of these actions is consumed, even when the input was too short, so the
                    // default editor action does not also run.
                    handled = true;
                }
                return handled;
            }
        });


        // OnDismissListener exists only from API 17, so older devices skip this. Closing the
        // suggestion drop-down makes the sub-type list visible again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edtSearch.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    subCatRecyclerView.setVisibility(View.VISIBLE);
                }
            });
        }


        // Makes the suggestion drop-down as wide as the screen in pixels.
        edtSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);


    }


    @Override
    protected void onStop() {
        // Undoes each registration made in onResume, so none of these observables reaches this
        // activity's views while it is stopped.
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
        CateogoryPopUpObserver.getSharedInstance().deleteObserver(this);
        super.onStop();
    }


    /*Our sub category click listener works here*/
    @Override
    public void onSubCatSelectedListner(int subCat, String subCatName) {

        // Builds the results extras from this category index and the tapped sub-type id, passed as
        // a string. It then flags exactly the matching sub-type as selected and every other one as
        // unselected before opening SearchResultActivity. For the equals test subCat is boxed to
        // an Integer.
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", seletedCategory);
        bundle.putString("selected_sub_cat", "" + subCat);
        bundle.putString("selected_sub_cat_name", subCatName);
        // The flag changes sit between beginTransaction and commitTransaction, the write
        // transaction Realm requires for changes to managed objects.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Walks the list held in APICallSingleton's stored home response, not the RealmUitlity
        // copy read in onCreate.
        for (int j = 0; j < APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().size(); j++) {
            if (APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(j).getTypeId().equals(subCat)) {
                APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(j).setSelected(true);
            } else {
                APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(j).setSelected(false);

            }
        }
        realm.commitTransaction();
        Utility.gotoActivity(SearchTypeSelectActivity.this, SearchResultActivity.class, false, bundle);

    }

    /*Following code for Dynamic pop up download*/
    private void downloadAdPopup(final Context context, final InAppAdsList inAppAdsList) {

        // Picks the Glide pipeline by URL ending. URLs ending in "gif" or "GIF" load with asGif so
        // frames are decoded; anything else, including ".Gif", loads as a plain Drawable. In both
        // branches a successful load tracks the ad, opens InAppAd with the ad as "add" and
        // "from_api" true, and hides dummy_add_img.
        if (inAppAdsList.getAdUrl().endsWith("gif") || inAppAdsList.getAdUrl().endsWith("GIF")) {
            Glide.with(SearchTypeSelectActivity.this).asGif()
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {

                            // Returning false keeps Glide's normal failure handling; a failed load
                            // opens no ad screen and sends no tracking.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                            // Tracking is sent only after the image has loaded, keyed by the ad
                            // id.
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");

                            Intent calendar = new Intent(SearchTypeSelectActivity.this, InAppAd.class);
                            calendar.putExtra("add", inAppAdsList);
                            calendar.putExtra("from_api", true);
                            startActivity(calendar);


                            dummy_add_img.setVisibility(View.GONE);

                            // False lets Glide still put the resource into dummy_add_img as usual.
                            return false;
                        }
                    })
                    .into(dummy_add_img);
        } else {
            Glide.with(SearchTypeSelectActivity.this)
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");

                            Intent calendar = new Intent(SearchTypeSelectActivity.this, InAppAd.class);
                            calendar.putExtra("add", inAppAdsList);
                            calendar.putExtra("from_api", true);
                            // Here context is the activity itself as passed from update, so this
                            // matches the GIF branch's startActivity.
                            context.startActivity(calendar);


                            dummy_add_img.setVisibility(View.GONE);

                            return false;
                        }
                    })
                    .into(dummy_add_img);
        }


    }


    @Override
    protected void onResume() {
        // Registration here is balanced by onStop; java.util.Observable ignores a repeat
        // addObserver of the same instance.
        super.onResume();

        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
        CateogoryPopUpObserver.getSharedInstance().addObserver(this);
        // Without customer info the badge keeps its previous state. Otherwise a count of 0 hides
        // it, and 3 shows "3" unless in-store-only mode is on.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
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

        // Runs on every resume, including returns from the results screen.
        Utility.clearAllSavedFilters(SearchTypeSelectActivity.this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The count label and the cart icon share one case, so both open ShoppingCartActivity. The
        // scanner is started for a result under ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE.
        switch (v.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.tv_cart_count:
            case R.id.img_cart:
                Utility.gotoActivity(SearchTypeSelectActivity.this, ShoppingCartActivity.class, false, new Bundle());
                break;
            case R.id.img_scan_camera:
                Utility.startActivityForResult(SearchTypeSelectActivity.this, ScannerActivity.class, new Bundle(), ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Each branch casts data to the type its observable carries; any other type throws
        // ClassCastException. The remove and add branches match: set the badge text, hide it at
        // zero or in in-store-only mode, then hand the count to RealmUitlity.
        if (observable instanceof CartRemoveObserver) {
            CartResponse cartResponse_remove = (CartResponse) data;
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                tvCartCount.setText("" + cartResponse_remove.getCartItemCount());


                {


                    if (cartResponse_remove.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);

                    } else {
                        if (AppConstants.InStoreOnly) {
                            tvCartCount.setVisibility(View.GONE);

                        } else {
                            tvCartCount.setVisibility(View.VISIBLE);

                        }

                    }
                }
                RealmUitlity.updateCartCountValueInHome(cartResponse_remove.getCartItemCount());
            }
        }

        if (observable instanceof CartAddObserver) {
            CartResponse cartResponse = (CartResponse) data;
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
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
                RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
            }
        }
        // Ad data goes straight to downloadAdPopup, which opens InAppAd only once the image has
        // loaded.
        if (observable instanceof CateogoryPopUpObserver) {
            InAppAdsList cartResponse = (InAppAdsList) data;
            Log.e("morgan", "addId:" + cartResponse.getAdUrl());
            downloadAdPopup(SearchTypeSelectActivity.this, cartResponse);
        }
        if (observable instanceof ProductPredictiveSearchObserver) {




            // Dismisses the progress dialog first, whether or not the search returned data.
            Utility.showORHideDialog(false, "");
            if (data != null) {
                // Any exception inside, such as a null suggest section or an empty suggester list,
                // ends the update and leaves the current adapter in place.
                try {
                    ProductSearchResponse productSearchResponse = (ProductSearchResponse) data;
                    // With direct hits, only the first hit's product list is narrowed. The first
                    // entry whose store id equals the saved store id replaces the whole list:
                    // entries for stores 5, 9 and 12 with saved store 9 become one entry for 9.
                    // With no match the list stays as it was.
                    if (productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {


                        for (int i = 0; i < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); i++)
                            if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct() != null && productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size() > 0) {
                                for (int k = 0; k < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); k++) {
                                    if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(k).getStoreid().equals(SharedPrefencesSingleton.getInstance(this).getStoreId())) {
                                        Sproduct sproduct = productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(k);
                                        List<Sproduct> newSproduct = new ArrayList<>();
                                        newSproduct.add(sproduct);
                                        productSearchResponse.getHits().getHits().get(0).getFields().setSproduct(newSproduct);
                                        break;
                                    }

                                }

                            }
                        // Every hit goes to the adapter, though only the first was narrowed.
                        final ProductSearchAdapter adapter = new ProductSearchAdapter(this,
                                productSearchResponse.getHits().getHits());

                        // A fresh adapter on each reply replaces the earlier drop-down contents.
                        edtSearch.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {


                        // With no hits, falls back to the first fuzzy suggester's options. Each
                        // option's product list is cut to the saved store's entry, which is also
                        // flagged with setStorePriceMatched(true). Options with a null list or no
                        // matching store stay unchanged.
                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int j = 0; j < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); j++) {

                                if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(j).getFields().getSproduct() != null) {
                                    for (int k = 0; k < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(j).getFields().getSproduct().size(); k++) {
                                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(j).getFields().getSproduct().get(k).getStoreid().equals(SharedPrefencesSingleton.getInstance(this).getStoreId())) {
                                            Sproduct sproduct = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(j).getFields().getSproduct().get(k);
                                            sproduct.setStorePriceMatched(true);
                                            List<Sproduct> newSproduct = new ArrayList<>();
                                            newSproduct.add(sproduct);
                                            productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(j).getFields().setSproduct(newSproduct);
                                            break;
                                        }

                                    }
                                }
                            }
                        }


                        // The suggestion adapter gets all options, narrowed or not.
                        final ProductSearchSugessionAdapter adapter = new ProductSearchSugessionAdapter(this,
                                productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        edtSearch.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {


                }

            }

        }
    }

}
