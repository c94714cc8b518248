/*
 * Shows the sub-categories of one store category and a product search box with predictive
 * drop-down results. onCreate reads the category index from the intent, fills the list and title
 * from the saved store-home response, requests ads for that category, and wires the text and
 * editor listeners. Typing three or more characters sends a product search, and its response is
 * handled later in update(). The activity registers with four shared observables in onResume and
 * leaves them in onStop, so it only receives cart, ad and search notifications while it is in the
 * foreground. Tapping a sub-category or submitting a query opens SearchResultActivity with a
 * Bundle describing the search.
 */
package com.galnevel.frontier.Search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Home.InAppAd;
import com.galnevel.frontier.Models.ProductSearchModel;
import com.galnevel.frontier.Observers.CartAddObserver;
import com.galnevel.frontier.Observers.CartRemoveObserver;
import com.galnevel.frontier.Observers.CateogoryPopUpObserver;
import com.galnevel.frontier.Observers.ProductPredictiveSearchObserver;
import com.galnevel.frontier.Pojo.Response.Cart.CartResponse;
import com.galnevel.frontier.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.frontier.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.Type;
import com.galnevel.frontier.ShoppingCart.ShoppingCartActivity;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.CustomAutoCompleteTextView;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves three roles: it receives sub-category taps from SubCategorySelectAdapter, handles toolbar
 * icon clicks, and observes the shared observables through update().
 */
public class SearchTypeSelectActivity extends AppCompatActivity implements SubCategorySelectAdapter.ListAdapterListener, View.OnClickListener, Observer {

    /**
     * The fields marked with BindView stay null until ButterKnife.bind runs in onCreate, which
     * fills them through SearchTypeSelectActivity_ViewBinding.
     */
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
     * Acts as the Glide target for ad images; once an image loads it is hidden and the ad is shown
     * in InAppAd instead.
     */
    @BindView(R.id.dummy_add_img)
    ImageView dummy_add_img;


    /**
     * Set only when a submitted query passes the three-character check in the editor action
     * listener.
     */
    String getSearchQuery;
    /**
     * Holds a position in getStoreFilters(), not a category id. It picks the filter used for the
     * ad request, the sub-category list, the title and the selection in onSubCatSelectedListner.
     */
    int seletedCategory;
    LinearLayoutManager layoutManager;

    /**
     * Reused for every submitted keyword search and sent to SearchResultActivity as Gson JSON.
     */
    ProductSearchModel productSearchModel = new ProductSearchModel();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_type_select);
        // Must run before any bound view is touched below, or those fields are still null.
        ButterKnife.bind(this);

        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);

        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);

        // Falls back to 0 when the extra is missing, so the first store filter is shown.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);

        // Requests ads for the category id of the selected filter.
        APICallSingleton.getInstance(this).makeAdsGetRequest(this, 1, RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId(), 0);

        // The selected filter's types become the list rows; passing this as the listener routes
        // taps to onSubCatSelectedListner.
        RealmList<Type> listCat = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(seletedCategory).getListType();

        // Loads the font from the assets "fonts/" folder under the name held in AppConstants.
        edtSearch.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + AppConstants.AppFont_Semi_Bold));

        SubCategorySelectAdapter subCategorySelectAdapter = new SubCategorySelectAdapter(this, this, listCat);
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (edtSearch.getText().toString().length() > 0) {
                    System.out.println("Data is entered and printed --------");
                } else {
                    System.out.println("Default data is empty and printed----------");
                }

                // A search is sent only from three characters up: "ap" sends nothing, "app" sends
                // one request, and every later edit above that length sends another. Results
                // arrive in update() under ProductPredictiveSearchObserver.
                if (edtSearch.getText().toString().length() > 2) {
                    APICallSingleton.getInstance(SearchTypeSelectActivity.this).makeProductSearch(SearchTypeSelectActivity.this, edtSearch.getText().toString());
                }

            }
        });


        // In-store mode hides the cart icon and badge; onResume and update() check the same flag
        // so the badge does not reappear.
        if (AppConstants.InStoreOnly) {
            btnCart.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // keyEvent is null for soft-keyboard actions, so it is checked before getAction.
                // Because && binds tighter than ||, the Enter key-down test forms one alternative.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                                keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    // Uses the same three-character minimum as the text watcher; shorter input
                    // keeps focus and shows an error instead of navigating.
                    if (edtSearch.getText().toString() == null || edtSearch.getText().toString().length() < 3) {
                        edtSearch.setEnabled(true);
                        edtSearch.setFocusable(true);
                        edtSearch.requestFocus();
                        edtSearch.setError("" + getString(R.string.plzenter3characters));
                    } else {
                        getSearchQuery = edtSearch.getText().toString();
                        productSearchModel.setKeyWord(getSearchQuery);
                        // A keyword search goes out with an empty category id, the in-stock flag
                        // set, and SelectedCategory -1 instead of the current index.
                        productSearchModel.setCategoryId("");
                        productSearchModel.setIsStock(true);
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("SelectedCategory", -1);
                        bundle1.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                        // The query is also copied into the static AppConstants.SCAN_RESULTS,
                        // which is state shared across the app.
                        AppConstants.SCAN_RESULTS = getSearchQuery;

                        Utility.gotoActivity(SearchTypeSelectActivity.this, SearchResultActivity.class, false, bundle1);
                        Utility.HideKeyboard(SearchTypeSelectActivity.this);
                        edtSearch.clearFocus();
                    }


                    // Returns true even when the query was too short, so the editor action counts
                    // as handled either way.
                    handled = true;
                }
                return handled;
            }
        });


        // OnDismissListener exists only from API 17. When the suggestion drop-down closes, it
        // shows the sub-category list again.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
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

    /**
     * Mirrors the registrations in onResume. Without these removals, the stopped activity would
     * keep receiving updates and stay referenced by the shared instances.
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
     * The adapter calls this on a tap. It marks exactly one type of the selected filter as
     * selected by comparing type ids, then opens the results screen with the filter index, the
     * sub-category id as a string and its name. It reads the filter list from APICallSingleton's
     * response, while onCreate uses the Realm-saved one.
     */
    @Override
    public void onSubCatSelectedListner(int subCategoryId, String subCatgory) {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", seletedCategory);
        bundle.putString("selected_sub_cat", subCategoryId + "");
        bundle.putString("selected_sub_cat_name", subCatgory);
        // The selection flags are changed between beginTransaction and commitTransaction, as Realm
        // requires for writes to managed objects.
        Realm r = Realm.getDefaultInstance();
        r.beginTransaction();
        for (int i = 0; i < APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().size(); i++) {
            // subCategoryId is boxed to Integer for equals. For example, id 12 sets selected on
            // the type whose id equals 12 and clears it on every other type.
            if (APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).getTypeId().equals(subCategoryId)) {
                APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).setSelected(true);
            } else {
                APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType().get(i).setSelected(false);
            }
        }
        r.commitTransaction();
        Utility.gotoActivity(this, SearchResultActivity.class, false, bundle);
    }

    /**
     * Loads the ad image into the hidden dummy_add_img. Only a successful load sends the
     * view-tracking request, opens InAppAd with the ad and the from_api flag, and hides the image
     * view. A failed load returns false and opens nothing.
     */
    private void downloadAdPopup(Context context, InAppAdsList inAppAdsList) {

        // Only a lower-case or upper-case "gif" suffix takes the GIF path; a URL ending in "Gif"
        // is loaded as a plain drawable.
        if (inAppAdsList.getAdUrl().endsWith("gif") || inAppAdsList.getAdUrl().endsWith("GIF")) {
            Glide.with(this)
                    .asGif()
                    .load(inAppAdsList.getAdUrl())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                            // Tracking is sent when the image is ready, before the ad screen
                            // starts.
                            APICallSingleton.getInstance(context).promotionAdTrackRequest(context, inAppAdsList.getAdId(), "A", "V");

                            Intent intent = new Intent(SearchTypeSelectActivity.this, InAppAd.class);
                            intent.putExtra("add", inAppAdsList);
                            intent.putExtra("from_api", true);
                            startActivity(intent);
                            dummy_add_img.setVisibility(View.GONE);
                            // Returning false lets Glide still set the loaded resource on the
                            // target view.
                            return false;
                        }
                    })
                    .into(dummy_add_img);
        } else {
            // Follows the same flow as the GIF branch, but for any other image as a Drawable.
            Glide.with(this)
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
                            context.startActivity(intent);
                            dummy_add_img.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(dummy_add_img);
        }

    }


    /**
     * Registers with the four observables, then refreshes the cart badge from the saved home
     * response. A count of 0 hides the badge, and in-store mode always hides it.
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

        // Runs on every resume, including a return from SearchResultActivity, so saved filters
        // never carry over to this screen.
        Utility.clearAllSavedFilters(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The camera icon opens the scanner expecting a result, back closes this screen, and both the
     * cart icon and its badge open the shopping cart.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_scan_camera:
                Utility.startActivityForResult(this, ScannerActivity.class, new Bundle(), ScannerActivity.SCANNER_ACTIVITY_REQUEST_CODE);
                break;

            case R.id.img_nav_back:
                finish();
                break;

            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, new Bundle());
                break;
        }
    }

    /**
     * Chooses a branch by the notifying observable, each with its own argument type: CartResponse
     * for cart changes, InAppAdsList for ad pop-ups and ProductSearchResponse for predictive
     * search. The checks are separate ifs, not else-ifs.
     */
    @Override
    public void update(Observable o, Object arg) {


        if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {

            CartResponse response = (CartResponse) arg;
            // The badge changes only when customer info exists. The new count is written back to
            // the saved home response so onResume shows the same number later.
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {


                tvCartCount.setText(response.getCartItemCount() + "");

                if (response.getCartItemCount() == 0) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    if (AppConstants.InStoreOnly) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        tvCartCount.setVisibility(View.VISIBLE);
                    }

                }
                RealmUitlity.updateCartCountValueInHome(response.getCartItemCount());

            }


        }
        if (o instanceof CateogoryPopUpObserver) {
            InAppAdsList inAppAdsList = (InAppAdsList) arg;
            Log.e("AdPopup", "addId:" + inAppAdsList.getAdUrl());

            downloadAdPopup(SearchTypeSelectActivity.this, inAppAdsList);
        }

        if (o instanceof ProductPredictiveSearchObserver) {
            // Hides the progress dialog before the response is read, whatever it holds.
            Utility.showORHideDialog(false, "");
            if (arg != null) {
                try {
                    ProductSearchResponse productSearchResponse = (ProductSearchResponse) arg;
                    ProductSearchAdapter productSearchAdapter = null;
                    ProductSearchSugessionAdapter productSearchSugessionAdapter = null;
                    // When direct hits exist, the drop-down lists them; otherwise it lists the
                    // fuzzy suggestions.
                    if (productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {
                        for (int i = 0; i < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); i++) {


                            if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct() != null &&
                                    productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size() > 0) {
                                for (int j = 0; j < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); j++) {
                                    // Narrows the first hit to the product of the current store.
                                    // For example, products for stores 4, 7 and 9 with store id 7
                                    // become a one-item list holding store 7's product. Only the
                                    // first hit is narrowed, and a hit with no match keeps its
                                    // full list.
                                    if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(SearchTypeSelectActivity.this).getStoreId())) {
                                        Sproduct sproduct = productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(j);
                                        List<Sproduct> list = new ArrayList<>();
                                        list.add(sproduct);
                                        productSearchResponse.getHits().getHits().get(0).getFields().setSproduct(list);
                                        break;
                                    }
                                }
                            }
                        }

                        productSearchAdapter = new ProductSearchAdapter(this, productSearchResponse.getHits().getHits());
                        edtSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    } else {

                        // Narrows each suggestion option the same way and flags the matching
                        // product with setStorePriceMatched(true). Options without a match for the
                        // store keep all their products.
                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null &&
                                productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {

                            for (int i = 0; i < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                    for (int j = 0; j < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {
                                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(SearchTypeSelectActivity.this).getStoreId())) {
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
                        // The new adapter replaces the drop-down contents of the search box.
                        productSearchSugessionAdapter = new ProductSearchSugessionAdapter(this, productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        edtSearch.setAdapter(productSearchSugessionAdapter);
                        productSearchSugessionAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {

                }

            }

        }
    }

}
