/*
 * Shows the sub-types of one store category and a search box that offers live product suggestions
 * and submits keyword searches. The category index arrives as the "SelectedCategory" intent extra
 * and indexes the store home response saved through RealmUitlity, which supplies the toolbar
 * title, the sub-type list and the category id for the ad request. Typing calls makeProductSearch,
 * and the results come back asynchronously through update() from ProductPredictiveSearchObserver.
 * That observer and the cart and pop-up ad observers are registered in onResume and removed in
 * onStop. Picking a sub-type or submitting a query opens SearchResultActivity with a Bundle that
 * describes the search.
 */
package com.galnevel.eastside.Search;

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
import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Home.InAppAd;
import com.galnevel.eastside.Models.ProductSearchModel;
import com.galnevel.eastside.Observers.CartAddObserver;
import com.galnevel.eastside.Observers.CartRemoveObserver;
import com.galnevel.eastside.Observers.CateogoryPopUpObserver;
import com.galnevel.eastside.Observers.ProductPredictiveSearchObserver;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.ElasticProductSearch.Hit;
import com.galnevel.eastside.Pojo.Response.ElasticProductSearch.Option;
import com.galnevel.eastside.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.eastside.Pojo.Response.ElasticProductSearch.Productsuggestfuzzy;
import com.galnevel.eastside.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.Type;
import com.galnevel.eastside.ShoppingCart.ShoppingCartActivity;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.CustomAutoCompleteTextView;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Plays three roles: it receives sub-type row taps from SubCategorySelectAdapter, handles toolbar
 * icon clicks, and acts as a java.util.Observer on the shared observable singletons.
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

    /**
     * Reused for every submitted search; each editor action overwrites the keyword, category id
     * and stock flag before serializing it.
     */
    ProductSearchModel productSearchModel = new ProductSearchModel();
    /**
     * Index into getStoreFilters() of the saved home response, not a category id.
     */
    int seletedCategory;

    /**
     * Holds the most recently submitted query text.
     */
    String getSearchQuery;

    @BindView(R.id.edt_search)
    CustomAutoCompleteTextView edtSearch;

    @BindView(R.id.img_scan_camera)
    ImageView imgScanCamera;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    /**
     * Target view that Glide loads a pop-up ad into; once the image is ready it is hidden and the
     * ad opens in InAppAd.
     */
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_type_select);
        ButterKnife.bind(this);
        Utility.setStatusbar(SearchTypeSelectActivity.this);
        Utility.setToolbarColor(toolbarLayout);
        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);

        List<StoreFilter> storeFilterArrayList = new ArrayList<>();

        // Falls back to 0, the first store filter, when the caller passed no extra.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);

        // Requests ads for this category's id; the same filter at index seletedCategory also feeds
        // the sub-type list and the title below.
        APICallSingleton.getInstance(SearchTypeSelectActivity.this).makeAdsGetRequest(this,1,
                RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId(),0);

        // The adapter displays these types and calls onSubCatSelectedListner when a row is picked.
        RealmList<Type> listType = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getListType();
        edtSearch.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + AppConstants.AppFont_Semi_Bold));

        SubCategorySelectAdapter subCategorySelectAdapter = new SubCategorySelectAdapter(this, this, listType);
        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(SearchTypeSelectActivity.this));
        subCatRecyclerView.setAdapter(subCategorySelectAdapter);
        subCatRecyclerView.setVisibility(View.VISIBLE);

        imgNavBack.setOnClickListener(this);
        imgScanCamera.setOnClickListener(this);

        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);

        tvToolbarTitle.setText(RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryName());

        edtSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (edtSearch.getText().toString().length() > 0) {
                    System.out.println("Data is entered and printed --------");
                } else {
                    System.out.println("Default data is empty and printed----------");
                }

                // Needs at least three characters: "mil" sends a request but "mi" does not. Every
                // further keystroke past that point sends another request, and the responses
                // arrive later in update().
                if (edtSearch.getText().toString().length() > 2) {
                    APICallSingleton.getInstance(SearchTypeSelectActivity.this).makeProductSearch(SearchTypeSelectActivity.this, edtSearch.getText().toString());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // In in-store-only mode the cart controls are hidden; onResume and update also keep the
        // count hidden in this mode whatever the count is.
        if(AppConstants.InStoreOnly)
        {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts the search and done IME actions, or a hardware Enter key-down. The event
                // is null for plain IME actions, so it is checked first. Because && binds tighter
                // than ||, the three key-event tests form one clause.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null &&
                                event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Applies the same three-character minimum as the text watcher.
                    if (edtSearch.getText().toString() != null && edtSearch.getText().toString().length() >= 3) {
                        getSearchQuery = edtSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        // A keyword search sends an empty category id and -1 as the category
                        // index, unlike onSubCatSelectedListner, which passes the real index.
                        productSearchModel.setCategoryId("");
                        productSearchModel.setIsStock(true);
                        Bundle bundle = new Bundle();
                        bundle.putInt("SelectedCategory", -1);
                        // The receiving activity gets the whole filter as a JSON string under
                        // "FilterModel".
                        bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                        // The query is also written to the static AppConstants.SCAN_RESULTS, so it
                        // is visible outside this activity.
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
                    // Set for every matching action, even a rejected one, so the editor's default
                    // handling never runs for these keys.
                    handled = true;
                }
                return handled;
            }
        });
        // setOnDismissListener exists only from API 17, hence the version guard; closing the
        // suggestion dropdown shows the sub-type list again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edtSearch.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    subCatRecyclerView.setVisibility(View.VISIBLE);
                }
            });
        }

        // Makes the suggestion dropdown as wide as the screen in pixels.
        edtSearch.setDropDownWidth(this.getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    protected void onStop() {
        // Removes exactly the four observers added in onResume, so the shared singletons stop
        // calling update() while the activity is not visible.
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
        CateogoryPopUpObserver.getSharedInstance().deleteObserver(this);
        super.onStop();
    }

    /**
     * Marks the Type whose id equals subCat as selected and clears every other one, then opens the
     * results. For example, with types 4, 7 and 9 and subCat 7, only the second type ends up
     * selected.
     */
    @Override
    public void onSubCatSelectedListner(int subCat, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", seletedCategory);
        bundle.putString("selected_sub_cat", subCat + "");
        bundle.putString("selected_sub_cat_name", name);
        // The setSelected calls run inside a write transaction on the default Realm, which Realm
        // requires whenever the objects are managed.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // This walks the list held by APICallSingleton's home response, not the RealmUitlity copy
        // used in onCreate.
        for (int i = 0; i < APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().size(); i++) {
            // subCat is autoboxed to Integer, so the match holds only when getTypeId() returns an
            // Integer with the same value.
            if (APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).getTypeId().equals(subCat)) {
                APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).setSelected(true);
            } else {
                APICallSingleton.getInstance(SearchTypeSelectActivity.this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).setSelected(false);
            }
        }
        realm.commitTransaction();
        // Passes the category index, the sub-type id as a string and its display name.
        Utility.gotoActivity(SearchTypeSelectActivity.this, SearchResultActivity.class, false, bundle);
    }
    /**
     * Uses Glide's GIF pipeline when the URL ends in "gif" or "GIF" and the plain drawable
     * pipeline otherwise, so a mixed case such as "Gif" takes the plain path. Only a successful
     * load records the ad view, opens InAppAd and hides the image. Returning false lets Glide
     * still put the image into dummy_add_img.
     */
    private void downloadAdPopup(Context context, InAppAdsList inAppAdsList) {
        if (inAppAdsList.getAdUrl().endsWith("gif") || inAppAdsList.getAdUrl().endsWith("GIF")) {
            Glide.with(SearchTypeSelectActivity.this).asGif()
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // On failure nothing is tracked and no pop-up opens.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The tracking call is made only once the image has actually loaded.
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");
                            Intent intent = new Intent(SearchTypeSelectActivity.this, InAppAd.class);
                            intent.putExtra("add", inAppAdsList);
                            intent.putExtra("from_api", true);
                            startActivity(intent);
                            dummy_add_img.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(dummy_add_img);
        } else {
            Glide.with(SearchTypeSelectActivity.this)
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");
                            Intent intent = new Intent(SearchTypeSelectActivity.this, InAppAd.class);
                            intent.putExtra("add", inAppAdsList);
                            intent.putExtra("from_api", true);
                            // This branch starts the activity through the passed context; update()
                            // passes this activity, so it behaves like the GIF branch.
                            context.startActivity(intent);
                            dummy_add_img.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(dummy_add_img);
        }
    }

    /**
     * Registers the four observers and then refreshes the cart badge from the saved customer info.
     * If there is no customer info, the badge is left as it was.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
        CateogoryPopUpObserver.getSharedInstance().addObserver(this);

        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            // A count of zero hides the badge; any other count shows it unless in-store-only mode
            // is on.
            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText("" + customerInfo.getCartItemCount());
                if(AppConstants.InStoreOnly)
                {
                    tvCartCount.setVisibility(View.GONE);
                }
                else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
            } else {
                tvCartCount.setVisibility(View.GONE);
            }
        }
        // Runs on every resume, including when the user comes back from SearchResultActivity.
        Utility.clearAllSavedFilters(SearchTypeSelectActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v){
        // The cart icon and the count label share one case, so both open the cart.
        switch(v.getId()){
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Bundle bundle = new Bundle();
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, bundle);
                break;
            case R.id.img_scan_camera:
                Bundle bundle1 = new Bundle();
                // The scanner is started for a result and tagged with ScannerActivity's request
                // code.
                Utility.startActivityForResult(this, ScannerActivity.class, bundle1,
                        ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);
                break;
        }
    }

    /**
     * The three checks are independent if statements, and each one casts arg to the type its
     * observable delivers.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {
            CartResponse cartResponse = (CartResponse) arg;
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
                // Updates the badge only when saved customer info exists, then stores the new
                // count in the home data so that onResume later reads the same value.
                tvCartCount.setText("" + cartResponse.getCartItemCount());
                if (cartResponse.getCartItemCount() == 0) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    if(AppConstants.InStoreOnly)
                    {
                        tvCartCount.setVisibility(View.GONE);
                    }
                    else {
                        tvCartCount.setVisibility(View.VISIBLE);
                    }
                    ;
                }

                RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
            }

        }

        if (o instanceof CateogoryPopUpObserver) {
            // The pop-up ad observer delivers an InAppAdsList, which is passed straight to
            // downloadAdPopup.
            InAppAdsList inAdData=(InAppAdsList) arg;
            Log.e("jdoe","addId:"+inAdData.getAdUrl());
            downloadAdPopup(SearchTypeSelectActivity.this, inAdData);
        }

        if (o instanceof ProductPredictiveSearchObserver) {
            // Hides the progress dialog before any null check, so it closes even for an empty
            // response.
            Utility.showORHideDialog(false, "");
            if (arg != null) {
                try {
                    ProductSearchResponse searchResponse = ((ProductSearchResponse) arg);
                    // When there are hits, each hit's product list is cut down to the first entry
                    // whose store id equals the current store id. For example, entries for stores
                    // 3, 5 and 5 with current store 5 become the single first store-5 entry. A hit
                    // with no matching entry keeps its full list.
                    if (searchResponse.getHits().getHits() != null && searchResponse.getHits().getHits().size() > 0) {
                        // Every hit is filtered in turn.
                        for (int i = 0; i < searchResponse.getHits().getHits().size(); i++) {
                            // keep only the product entry that belongs to the current store
                            if (searchResponse.getHits().getHits().get(i).getFields().getSproduct() != null && searchResponse.getHits().getHits().get(i).getFields().getSproduct().size() > 0) {
                                for (int j = 0; j < searchResponse.getHits().getHits().get(i).getFields().getSproduct().size(); j++) {
                                    if (searchResponse.getHits().getHits().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(SearchTypeSelectActivity.this).getStoreId())) {
                                        Sproduct sproduct = searchResponse.getHits().getHits().get(i).getFields().getSproduct().get(j);
                                        List<Sproduct> sproductList = new ArrayList<>();
                                        sproductList.add(sproduct);
                                        searchResponse.getHits().getHits().get(i).getFields().setSproduct(sproductList);
                                        break;
                                    }
                                }
                            }
                        }
                        // Each response gets a new adapter, which replaces the dropdown contents.
                        ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(this, searchResponse.getHits().getHits());
                        edtSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    } else {
                        // With no hits, it uses the options of the first fuzzy-suggestion group
                        // and narrows them in the same way, also flagging the kept entry with
                        // setStorePriceMatched(true).
                        if (searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int i = 0; i < searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                if (searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                    for (int j = 0; j < searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {
                                        if (searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(SearchTypeSelectActivity.this).getStoreId())) {
                                            final Sproduct sproduct = searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j);
                                            sproduct.setStorePriceMatched(true);
                                            List<Sproduct> sproductList = new ArrayList<>();
                                            sproductList.add(sproduct);
                                            searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(sproductList);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Suggestion options use their own adapter instead of the one used for
                        // hits.
                        ProductSearchSugessionAdapter productSearchAdapter = new ProductSearchSugessionAdapter(SearchTypeSelectActivity.this, searchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        edtSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    }
                }catch (Exception e){

                }
            }
        }
    }
}
