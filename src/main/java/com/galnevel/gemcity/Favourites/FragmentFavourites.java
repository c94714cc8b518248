/*
 * Shows the user's favourite products in a two-column grid, loading them page by page through a
 * shared product-search request and reacting to app-wide observer events. loadFavorites sends a
 * favourites-only search with an empty category and a page size of 10. The response comes back
 * through update() from ProductSearchObserver, which logs an impression event and passes the page
 * to setFavoritesListAdapter; that method appends the page to totalFavourList, or replaces the
 * list when the page is 1. The grid's scroll listener advances the page number and calls
 * loadFavorites, and isLoading blocks overlapping requests until a page or an error arrives. Cart,
 * rating and favourite-change events edit matching entries of totalFavourList in place.
 */
package com.galnevel.gemcity.Favourites;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Models.ProductSearchModel;
import com.galnevel.gemcity.Observers.CartAddObserver;
import com.galnevel.gemcity.Observers.CartRemoveObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.FavoriteProductUpdateObserver;
import com.galnevel.gemcity.Observers.ProductSearchObserver;
import com.galnevel.gemcity.Observers.RatingGivenObserver;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.gemcity.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.gemcity.Search.SearchResultAdapter;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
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
    SearchResultAdapter searchResultAdapter;
    ProductSearchModel productSearchModel;
    GridLayoutManager gridLayoutManager;
    /**
     * Set true when a page is requested and cleared by setFavoritesListAdapter or by an
     * ErrorObserver event. The scroll listener asks for a new page only while it is false.
     */
    boolean isLoading = false;

    @BindView(R.id.favoritesRecyclerView)
    RecyclerView favoritesRecyclerView;

    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    /**
     * This same list instance backs the adapter, so changing it and calling notifyDataSetChanged
     * updates the grid. It is created with new, so it is an unmanaged in-memory RealmList.
     */
    private RealmList<Product> totalFavourList = new RealmList<>();
    /**
     * The latest favourites response; the scroll listener pages against its total count.
     */
    private ProductGetListResponse latestFavouritesResponse;
    public static FragmentFavourites newInstance() {
        return new FragmentFavourites();
    }

    public FragmentFavourites() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentsFavorites = inflater.inflate(R.layout.fragment_favourites, container, false);
        // Observers are registered before the request in loadFavorites is sent, so the search
        // response can reach update().
        addObservers();
        ButterKnife.bind(this, fragmentsFavorites);

        productSearchModel = new ProductSearchModel();
        // The empty category id is how update() tells favourites responses apart from other
        // searches that share ProductSearchObserver.
        productSearchModel.setFavorite(true);
        productSearchModel.setCategoryId("");

        Utility.customDialogConfig(getActivity());
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        loadFavorites();
        return fragmentsFavorites;
    }

    private void loadFavorites() {
        // The progress dialog shown here is hidden at the end of update(). The page number is not
        // set here: the scroll listener advances it, and a favourite being added or removed resets
        // it to 1.
        Utility.showORHideDialog(true, "");
        // Each request asks for 10 products. The scroll listener's paging arithmetic depends on
        // this size.
        productSearchModel.setPageSize(10);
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

    private void deleteObservers() {
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observable.addObserver ignores an observer that is already registered, so calling it
        // here and in onCreateView still leaves one registration per observable.
        addObservers();
        // Redraws the grid so that changes made to totalFavourList while the fragment was paused
        // become visible.
        if (searchResultAdapter != null) {
            searchResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends one tracking event, page "Favourites", type "LOAD", name "ProductImpression", with one
     * Item per product on the page just received.
     */
    private void logProductImpressionEvent(List<Item> listItem) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Favourites");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("LOAD");

        singleItemTrackRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(listItem);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);
    }

    @Override
    public void update(Observable o, Object objResponse) {
        try {
            if (o instanceof ProductSearchObserver) {
                if (objResponse != null) {
                    ProductGetListResponse productListResponse = (ProductGetListResponse) objResponse;
                    // A response whose category id is not empty belongs to another search and is
                    // ignored. For example, category "12" returns here, before the dialog is
                    // hidden at the end. A response with no search model is handled as favourites.
                    if (productListResponse.getProductSearchModel() != null
                            && !productListResponse.getProductSearchModel().getCategoryId().equalsIgnoreCase("")) {
                        return;
                    }
                    // Feature-product responses are skipped entirely.
                    if (!productListResponse.isFeatureProduct()) {
                        if (productListResponse.getListProduct() != null && productListResponse.getListProduct().size() > 0) {
                            // Orders the page by ascending sort number. For sort numbers 3 and 7
                            // the comparator returns -4, so 3 comes first.
                            Collections.sort(productListResponse.getListProduct(), new Comparator<Product>() {
                                public int compare(Product obj1, Product obj2) {
                                    return obj1.getSortNumber() - obj2.getSortNumber();
                                }
                            });
                            List<Item> listItem = new ArrayList<>();
                            for (int j = 0; j < productListResponse.getListProduct().size(); j++) {
                                Product productListObj = productListResponse.getListProduct().get(j);
                                Item item = new Item();
                                item.setItemID(productListObj.getPid());
                                item.setItemProductId(productListObj.getProductId());
                                item.setItemSKU(productListObj.getSKU());
                                item.setItemName(productListObj.getProductName());
                                item.setItemCategory(productListObj.getCategory());
                                item.setItemPrice(productListObj.getPrice());
                                item.setItemBrand(productListObj.getBrand());
                                item.setInventory(productListObj.getInventory());
                                // The page number recorded is the one in productSearchModel when
                                // the response arrives, not a value taken from the response.
                                item.setPageNumber(productSearchModel.getPageNumber());
                                item.setItemManufacturer(productListObj.getManufacturer());
                                item.setItemPopulaity(productListObj.getPopularity());
                                item.setItemUpc(productListObj.getUpc());
                                item.setItemSize(productListObj.getSize());
                                item.setItemOfferPrice(productListObj.getOfferPrice());
                                item.setItemIsTopPick(productListObj.isTopPicks());
                                // A deal id of 0 means the product is not in a deal. Any other id,
                                // for example 15, marks it as in a deal.
                                if (productListObj.getDealId() == 0) {
                                    item.setItemInDeal(false);
                                } else {
                                    item.setItemInDeal(true);
                                }
                                item.setItemIsBottleLimit(productListObj.isBottleLimitAtRetail());
                                item.setItemDealInventory(productListObj.getDealInventory());
                                item.setItemReviewAverage(productListObj.getRating());
                                item.setItemReviewsCount(productListObj.getReviewCount());
                                listItem.add(item);
                            }
                            logProductImpressionEvent(listItem);
                            setFavoritesListAdapter(productListResponse);
                            layoutNoResults.setVisibility(View.GONE);
                            favoritesRecyclerView.setVisibility(View.VISIBLE);
                            Utility.showORHideDialog(false, "");
                        } else if (productSearchModel.getPageNumber() == 1) {
                            layoutNoResults.setVisibility(View.VISIBLE);
                            favoritesRecyclerView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A null search response also shows the no-results layout.
                    layoutNoResults.setVisibility(View.VISIBLE);
                    favoritesRecyclerView.setVisibility(View.GONE);
                }
            }
            // A cart change sets the in-cart flag of the first favourite whose pid matches, to 1
            // for an add and 0 for a removal. It then pushes the new cart item count to Realm and
            // to HomeActivity. If no favourite matches, this branch changes nothing.
            if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) objResponse;
                if (cartResponse.getpID() != null && totalFavourList != null) {
                    for (int i = 0; i < totalFavourList.size(); i++) {
                        Product inventoryListObj = totalFavourList.get(i);
                        if (cartResponse.getpID().equals(inventoryListObj.getPid())) {
                            if (o instanceof CartAddObserver) {
                                totalFavourList.get(i).setInCart(1);
                            } else if (o instanceof CartRemoveObserver) {
                                totalFavourList.get(i).setInCart(0);
                            }
                            searchResultAdapter.notifyDataSetChanged();
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                            ((HomeActivity) getActivity()).setCartCount(cartResponse.getCartItemCount());
                            break;
                        }
                    }
                }
            }
            // The favourite-status flag decides which path runs. A newly added favourite can
            // belong anywhere in the server's order, so the list is rebuilt from page 1 rather
            // than edited.
            if (o instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) objResponse;
                // A favourite was added elsewhere: reload from page 1 with a cleared list. A
                // removal is applied locally at once, then page 1 is loaded again.
                if (favoriteProductUpdateResponse.getFavoriteStatus()) {
                    productSearchModel.setPageNumber(1);
                    totalFavourList.clear();
                    if (searchResultAdapter != null) {
                        searchResultAdapter.notifyDataSetChanged();
                    }
                    loadFavorites();
                } else {
                    if (favoriteProductUpdateResponse.getpId() != null && totalFavourList != null) {
                        for (int i = 0; i < totalFavourList.size(); i++) {
                            Product inventoryListObj = totalFavourList.get(i);
                            if (favoriteProductUpdateResponse.getpId().equals(inventoryListObj.getPid())) {
                                if (!favoriteProductUpdateResponse.getFavoriteStatus()) {
                                    totalFavourList.remove(i);
                                    searchResultAdapter.notifyDataSetChanged();
                                    // The server's later pages have moved up by one, so the next
                                    // page would skip a product: page 1 replaces the list instead,
                                    // and no next page is asked for until it arrives.
                                    isLoading = true;
                                    productSearchModel.setPageNumber(1);
                                    loadFavorites();
                                }
                                // After the local removal, an empty list switches to the
                                // no-results layout. Otherwise the grid stays visible.
                                if (totalFavourList.size() == 0) {
                                    layoutNoResults.setVisibility(View.VISIBLE);
                                    favoritesRecyclerView.setVisibility(View.GONE);
                                    break;
                                }
                                layoutNoResults.setVisibility(View.GONE);
                                favoritesRecyclerView.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            }
            // Matches the rated product by comparing its int pid with each favourite's pid value,
            // then copies the new review count and rating average onto the first match.
            if (o instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) objResponse;
                if (totalFavourList != null) {
                    for (int i = 0; i < totalFavourList.size(); i++) {
                        Product inventoryListObj = totalFavourList.get(i);
                        if (productRatingResponse.getpId() == inventoryListObj.getPid().intValue()) {
                            totalFavourList.get(i).setReviewCount(productRatingResponse.getReviewTotalCount());
                            totalFavourList.get(i).setRating(productRatingResponse.getRatingAverage());
                            searchResultAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
            // runOnUiThread posts the hide to the main thread when called from another thread, and
            // runs it at once when already on the main thread.
            if (o instanceof ErrorObserver) {
                // A failed next page is asked for again on the next scroll.
                if (isLoading) {
                    isLoading = false;
                    // For example, if the request for page 3 fails, the number drops back to 2, so
                    // the next scroll asks for page 3 again.
                    productSearchModel.setPageNumber(productSearchModel.getPageNumber() - 1);
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utility.showORHideDialog(false, "");
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs after every handled event, including cart and rating updates, so any progress
        // dialog that is showing is closed.
        Utility.showORHideDialog(false, "");
    }

    /**
     * The first call creates the adapter, the two-column layout and the scroll listener around
     * totalFavourList. Later calls only change the list: page 1 replaces it, and any other page is
     * appended. Every call clears isLoading and records the response for the listener's total
     * count.
     */
    private void setFavoritesListAdapter(final ProductGetListResponse productGetListResponse) {
        isLoading = false;
        latestFavouritesResponse = productGetListResponse;
        if (searchResultAdapter == null) {
            totalFavourList.addAll(productGetListResponse.getListProduct());
            searchResultAdapter = new SearchResultAdapter(getActivity(),
                    totalFavourList,
                    false, true, true, "", productSearchModel.getPageNumber(), false,"Favourites");
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            favoritesRecyclerView.setLayoutManager(gridLayoutManager);
            // setHasStableIds must come before setAdapter, because RecyclerView rejects this
            // change once the adapter has observers.
            searchResultAdapter.setHasStableIds(true);
            favoritesRecyclerView.setAdapter(searchResultAdapter);
            favoritesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int totalItemCount = gridLayoutManager.getChildCount();
                    // getItemCount is the number of products loaded into the adapter so far, which
                    // is compared with the server's total.
                    int totalItemCount1 = gridLayoutManager.getItemCount();
                    // This is -1 when no item is visible, and the check below then skips paging.
                    int firstVisibleItemCount = gridLayoutManager.findFirstVisibleItemPosition();

                    // Load the next page while more results remain on the server
                    if (!isLoading) {
                        // The total comes from the latest response, not the first one.
                        // With a total of 25 and pages of 10, scrolling loads page 2 at 10 items
                        // and page 3 at 20, and loading stops at 25. Any scroll while not loading
                        // triggers the check; there is no near-the-end threshold.
                        if (latestFavouritesResponse.getTotalCount().intValue() > totalItemCount1) {
                            if (firstVisibleItemCount >= 0) {
                                // productGetListResponse is the response captured when the
                                // listener was created, so this feature check uses the first
                                // page's flag.
                                if (!productGetListResponse.isFeatureProduct()) {
                                    Log.d("SCROLL", productSearchModel.getPageNumber() + "");
                                    isLoading = true;
                                    // The page number is advanced before the request. An
                                    // ErrorObserver event moves it back if the request fails.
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
            // Page 1 replaces the whole list, which happens when a favourite-change event restarts
            // loading.
            if (productSearchModel.getPageNumber() == 1) {
                totalFavourList.clear();
            }
            // A null or empty product list on a later page leaves the grid unchanged.
            if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                totalFavourList.addAll(productGetListResponse.getListProduct());
                searchResultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Observers are removed only here, so the fragment keeps receiving events while stopped
        // and after its view is gone.
        deleteObservers();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
