/*
 * Shows the user's favourite products in a two-column grid, fetched ten at a time through the
 * product search API with the favourite flag set. Requests go out through loadFavorites, and
 * replies come back asynchronously to update, which the fragment receives as an observer of six
 * shared observables; only search replies without a category id are taken as its own. The first
 * page creates the adapter over totalFavourList and a scroll listener that asks for later pages,
 * while isLoading and the page number in productSearchModel stop the listener from asking again
 * while a page is pending. Cart, rating and favourite events edit matching products in that shared
 * list in place and redraw the grid.
 */
package com.galnevel.diamonds.Favourites;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Home.HomeActivity;
import com.galnevel.diamonds.Models.ProductSearchModel;
import com.galnevel.diamonds.Observers.CartAddObserver;
import com.galnevel.diamonds.Observers.CartRemoveObserver;
import com.galnevel.diamonds.Observers.ErrorObserver;
import com.galnevel.diamonds.Observers.FavoriteProductUpdateObserver;
import com.galnevel.diamonds.Observers.ProductSearchObserver;
import com.galnevel.diamonds.Observers.RatingGivenObserver;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.diamonds.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.Product;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.diamonds.Search.SearchResultAdapter;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FragmentFavourites extends Fragment implements Observer {
    View fragmentsFavorites;
    @BindView(R.id.favoritesRecyclerView)
    RecyclerView favoritesRecyclerView;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    GridLayoutManager gridLayoutManager;

    SearchResultAdapter searchResultAdapter;

    ProductSearchModel productSearchModel;

    /**
     * True from when the scroll listener or a favourite removal asks for a page until
     * setFavoritesListAdapter receives one; an empty or failed reply leaves it true, so no further
     * scroll loads start.
     */
    boolean isLoading = false;
    /**
     * The adapter holds this same list, so each clear, addAll, remove or flag change here needs
     * notifyDataSetChanged for the grid to match; made with new, it is an unmanaged RealmList that
     * acts as a plain list.
     */
    private RealmList<Product> totalFavourList = new RealmList<>();
    /**
     * Read by the scroll listener, which is created once, so it sees the total count of the latest
     * reply rather than the first page's.
     */
    private ProductGetListResponse latestListResponse;

    public static FragmentFavourites newInstance() {
        return new FragmentFavourites();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Observers are registered before loadFavorites sends its request, so the reply can't
        // arrive unheard; java.util.Observable ignores an observer already added, so the repeat in
        // onResume adds no duplicate.
        fragmentsFavorites = inflater.inflate(R.layout.fragment_favourites, container, false);
        addObservers();
        ButterKnife.bind(this, fragmentsFavorites);
        // Each view starts a fresh model at its first page; the favourite flag and category id ""
        // mark these requests, and update discards search replies whose model has a non-empty
        // category id.
        productSearchModel = new ProductSearchModel();
        productSearchModel.setFavorite(true);
        productSearchModel.setCategoryId("");
        // The dialog is configured for the current activity before loadFavorites shows it.
        Utility.customDialogConfig(getActivity());
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);

        // A recreated view needs its own layout manager and adapter, so the list is rebuilt.
        searchResultAdapter = null;
        totalFavourList.clear();
        loadFavorites();

        return fragmentsFavorites;
    }

    /**
     * Shows the loading dialog and requests the page held in productSearchModel, ten products per
     * page; the reply reaches update through ProductSearchObserver, and update hides the dialog as
     * its last step.
     */
    private void loadFavorites() {
        Utility.showORHideDialog(true, "");
        productSearchModel.setPageSize(10);
        // The instance returned here is not used; the request goes out through the static call
        // that follows.
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetSearchRequest(getActivity(), productSearchModel);
    }

    private void addObservers() {
        ProductSearchObserver.getSharedInstance().addObserver(this);
        RatingGivenObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Run only from onDestroy, so events keep arriving while the fragment is stopped.
     */
    private void deleteObservers() {
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Redraws the grid so changes made to the shared product objects while the fragment was not
     * resumed are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        addObservers();
        if (searchResultAdapter != null) {
            searchResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends one "ProductImpression" LOAD event for the Favourites page, carrying one Item per
     * product of the page just received.
     */
    private void logProductImpressionEvent(List<Item> list) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Favourites");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(list);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);
    }

    /**
     * Dispatches on the observable's type with separate if checks, and each branch casts arg to
     * the reply type that observable publishes. The try catches any exception from a branch, such
     * as a failed cast, so the last line still hides the loading dialog after every notification
     * of any type.
     */
    @Override
    public void update(Observable observable, Object arg) {
        try {
            if (observable instanceof ProductSearchObserver) {
                if (arg != null) {
                    ProductGetListResponse productGetListResponse = (ProductGetListResponse) arg;
                    // A reply whose model has a non-empty category id is ignored; a reply with no
                    // model is accepted.
                    if (productGetListResponse.getProductSearchModel() != null &&
                            !productGetListResponse.getProductSearchModel().getCategoryId().equalsIgnoreCase(""))
                        return;
                    // Replies flagged as featured products are ignored here.
                    if (productGetListResponse.isFeatureProduct() == false) {
                        if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                            // Sorts this page ascending before it is appended: sort numbers 3 and
                            // 7 compare as 3 - 7 = -4, so 3 comes first. Each page is sorted on
                            // its own, so the full list is ordered only within each page of ten.
                            Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                                @Override
                                public int compare(Product o1, Product o2) {
                                    return o1.getSortNumber() - o2.getSortNumber();
                                }
                            });
                            List<Item> itemArrayList = new ArrayList<>();
                            for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                                Product product = productGetListResponse.getListProduct().get(i);

                                com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                                item.setItemID(product.getPid());
                                item.setItemProductId(product.getProductId());
                                item.setItemSKU(product.getSKU());
                                item.setItemName(product.getProductName());
                                item.setItemCategory(product.getCategory());
                                item.setItemPrice(product.getPrice());
                                item.setItemBrand(product.getBrand());
                                item.setInventory(product.getInventory());
                                // Each impression records the page number currently in the model,
                                // which is the page this reply answers.
                                item.setPageNumber(productSearchModel.getPageNumber());
                                item.setItemManufacturer(product.getManufacturer());
                                item.setItemPopulaity(product.getPopularity());
                                item.setItemUpc(product.getUpc());
                                item.setItemSize(product.getSize());
                                item.setItemOfferPrice(product.getOfferPrice());
                                item.setItemIsTopPick(product.isTopPicks());
                                // A deal id of 0 means the product is in no deal.
                                if (product.getDealId() == 0)
                                    item.setItemInDeal(false);
                                else
                                    item.setItemInDeal(true);
                                item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                                item.setItemDealInventory(product.getDealInventory());
                                item.setItemReviewAverage(product.getRating());
                                item.setItemReviewsCount(product.getReviewCount());

                                itemArrayList.add(item);
                            }
                            // Impressions are logged before the page is appended and the grid made
                            // visible.
                            logProductImpressionEvent(itemArrayList);
                            setFavoritesListAdapter(productGetListResponse);
                            layoutNoResults.setVisibility(View.GONE);
                            favoritesRecyclerView.setVisibility(View.VISIBLE);
                            Utility.showORHideDialog(false, "");
                        } else {
                            // An empty first page shows the no-results layout; an empty later page
                            // leaves the grid as it is.
                            if (productSearchModel.getPageNumber() == 1) {
                                layoutNoResults.setVisibility(View.VISIBLE);
                                favoritesRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // A null reply is treated as no results.
                    layoutNoResults.setVisibility(View.VISIBLE);
                    favoritesRecyclerView.setVisibility(View.GONE);
                }
            }
            // Marks the first favourite whose pid matches the product added to the cart, then
            // passes the new cart count to Realm and to the hosting activity, which the cast
            // requires to be a HomeActivity.
            if (observable instanceof CartAddObserver) {
                CartResponse cartResponse = (CartResponse) arg;
                if (cartResponse.getpID() != null && totalFavourList != null) {
                    for (int i = 0; i < totalFavourList.size(); i++) {
                        if(cartResponse.getpID().equals(totalFavourList.get(i).getPid())) {
                            totalFavourList.get(i).setInCart(1);
                            searchResultAdapter.notifyDataSetChanged();
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                            ((HomeActivity)getActivity()).setCartCount(cartResponse.getCartItemCount());
                            break;
                        }
                    }
                }
            }
            // Same as the cart-add branch, but clears the in-cart flag on the matching favourite.
            if (observable instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) arg;
                if (cartResponse.getpID() != null && totalFavourList != null) {
                    for (int i = 0; i < totalFavourList.size(); i++) {
                        if(cartResponse.getpID().equals(totalFavourList.get(i).getPid())) {
                            totalFavourList.get(i).setInCart(0);
                            searchResultAdapter.notifyDataSetChanged();
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                            ((HomeActivity)getActivity()).setCartCount(cartResponse.getCartItemCount());
                            break;
                        }
                    }
                }
            }
            if (observable instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) arg;
                // A product was favourited, so the list is emptied and reloaded from page 1
                // instead of patched; the redraw shows the empty grid until that page arrives, and
                // the adapter is still null if no page has arrived yet.
                if(favoriteProductUpdateResponse.getFavoriteStatus()) {
                    productSearchModel.setPageNumber(1);
                    totalFavourList.clear();
                    if (searchResultAdapter != null) {
                        searchResultAdapter.notifyDataSetChanged();
                    }

                    loadFavorites();

                } else if(favoriteProductUpdateResponse.getpId()!=null && totalFavourList!=null){
                    for (int i = 0; i < totalFavourList.size(); i++) {
                        if(favoriteProductUpdateResponse.getpId().equals(totalFavourList.get(i).getPid())) {
                            if(favoriteProductUpdateResponse.getFavoriteStatus()==false) {
                                totalFavourList.remove(i);
                                searchResultAdapter.notifyDataSetChanged();
                                // The server's later pages have moved up by one, so the next
                                // page would skip a product: page 1 replaces the list instead,
                                // and no next page is asked for until it arrives.
                                isLoading = true;
                                productSearchModel.setPageNumber(1);
                                loadFavorites();
                            }
                            // The no-results layout is chosen from what remains locally, while the
                            // page-1 reload is still pending.
                            if(totalFavourList.size()==0) {
                                layoutNoResults.setVisibility(View.VISIBLE);
                                favoritesRecyclerView.setVisibility(View.GONE);
                            } else {
                                layoutNoResults.setVisibility(View.GONE);
                                favoritesRecyclerView.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }
                }
            }
            if (observable instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) arg;
                if(totalFavourList!=null) {
                    for (int i = 0; i < totalFavourList.size(); i++) {
                        // Matches by comparing the rating's int product id with the unboxed pid.
                        if(productRatingResponse.getpId()==totalFavourList.get(i).getPid().intValue()) {
                            // Review count and average are written onto the shared product, so the
                            // redraw shows the new rating.
                            totalFavourList.get(i).setReviewCount(productRatingResponse.getReviewTotalCount());
                            totalFavourList.get(i).setRating(productRatingResponse.getRatingAverage());
                            searchResultAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
            if (observable instanceof ErrorObserver) {
                // runOnUiThread runs the hide at once on the main thread, or posts it there when
                // called from another thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utility.showORHideDialog(false, "");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utility.showORHideDialog(false, "");
    }

    /**
     * Receives a non-empty page: clears isLoading and keeps the reply, then either builds the grid
     * and adapter around totalFavourList on the first page for this view or adds the page to the
     * existing list.
     */
    private void setFavoritesListAdapter(ProductGetListResponse productGetListResponse) {
        isLoading = false;
        latestListResponse = productGetListResponse;
        if (searchResultAdapter == null) {
            totalFavourList.addAll(productGetListResponse.getListProduct());
            searchResultAdapter = new SearchResultAdapter(getActivity(), totalFavourList, false, true,
                    true, "", productSearchModel.getPageNumber(), false,"Favourites");
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            favoritesRecyclerView.setLayoutManager(gridLayoutManager);
            // Stable ids must be set before setAdapter, because RecyclerView rejects the change
            // once the adapter has registered observers.
            searchResultAdapter.setHasStableIds(true);
            favoritesRecyclerView.setAdapter(searchResultAdapter);
            // Added once per adapter, and a new adapter is made for each new view, so each
            // RecyclerView gets one listener.
            favoritesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int visibleItemCount = gridLayoutManager.getChildCount();
                    int totalItemCount = gridLayoutManager.getItemCount();
                    // findFirstVisibleItemPosition returns -1 while no item is laid out, so the
                    // check below loads more only once a row is on screen.
                    int pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();

                    // load the next page while more favourites remain on the server
                    if (!isLoading) {
                        // The total comes from the latest response. Any scroll while idle fetches
                        // the next page. For example, with
                        // 25 favourites the loads run 10 → 20 → 25, then stop.
                        if (latestListResponse.getTotalCount() > totalItemCount) {
                            if (pastVisibleItems >= 0) {
                                // This reads the first page's reply captured when the listener was
                                // made, not latestListResponse.
                                if (productGetListResponse.isFeatureProduct() == false) {
                                    Log.d("SCROLL", "" + productSearchModel.getPageNumber());
                                    isLoading = true;
                                    // The page number is advanced before the request, so
                                    // loadFavorites asks for the next page, e.g. 2 after 1.
                                    productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                                    loadFavorites();
                                }
                            }
                        }
                    }
                }
            });
            searchResultAdapter.notifyDataSetChanged();

        } else {
            // A page-1 reply after a favourite change replaces the list instead of extending it.
            if (productSearchModel.getPageNumber() == 1) {
                totalFavourList.clear();
            }
            if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                totalFavourList.addAll(productGetListResponse.getListProduct());
                searchResultAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Observers are removed only here, matching their registration in onCreateView and onResume.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
