/*
 * Lists favourite products in a two-column grid, fetching them ten at a time through the shared
 * product search request and receiving the results through java.util.Observer callbacks.
 * onCreateView registers with six shared observables and asks for the first page. update
 * dispatches on which observable fired: search responses become impression analytics and rows,
 * while cart, rating and favourite changes patch rows in place. totalFavourList is the list the
 * adapter draws, and productSearchModel's page number together with isLoading coordinates the
 * scroll listener's requests for more pages. Registration is removed only in onDestroy.
 */
package com.galnevel.crownliquor.Favourites;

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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Home.HomeActivity;
import com.galnevel.crownliquor.Models.ProductSearchModel;
import com.galnevel.crownliquor.Observers.CartAddObserver;
import com.galnevel.crownliquor.Observers.CartRemoveObserver;
import com.galnevel.crownliquor.Observers.ErrorObserver;
import com.galnevel.crownliquor.Observers.FavoriteProductUpdateObserver;
import com.galnevel.crownliquor.Observers.ProductSearchObserver;
import com.galnevel.crownliquor.Observers.RatingGivenObserver;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.crownliquor.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.Product;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.crownliquor.Search.SearchResultAdapter;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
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


    @BindView(R.id.favoritesRecyclerView)
    RecyclerView favoritesRecyclerView;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    View fragmentsFavorites;
    ProductSearchModel productSearchModel;
    GridLayoutManager gridLayoutManager;
    /**
     * True from a page request until its response reaches setFavoritesListAdapter. While it is
     * true, the scroll listener asks for no further page.
     */
    boolean isLoading = false;
    /**
     * The adapter is given this very list, so every add, remove or field change here needs
     * notifyDataSetChanged to reach the grid. It is filled only in setFavoritesListAdapter, where
     * the adapter is created in the same call, so whenever it holds a row searchResultAdapter is
     * set.
     */
    private RealmList<Product> totalFavourList = new RealmList<>();
    SearchResultAdapter searchResultAdapter;
    /**
     * Server total from the latest response; the scroll listener compares it with the number of
     * rows loaded.
     */
    private int favouritesTotalCount;

    public static FragmentFavourites newInstance() {
        return new FragmentFavourites();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        fragmentsFavorites = inflater.inflate(R.layout.fragment_favourites, container, false);

        addObservers();

        ButterKnife.bind(this, fragmentsFavorites);

        productSearchModel = new ProductSearchModel();
        // Favorites on and an empty category ID mark this fragment's requests. update drops any
        // search response whose model carries a non-empty category ID.
        productSearchModel.setFavorite(true);
        productSearchModel.setCategoryId("");
        Utility.customDialogConfig(getActivity());
        Utility.setAppFontWithType(rootLayout,AppConstants.AppFont_Semi_Bold);
        // A new view needs its own adapter and layout manager, so the list is built again.
        searchResultAdapter = null;
        totalFavourList.clear();
        loadFavorites();

        return fragmentsFavorites;
    }

    private void loadFavorites() {
        // This dialog is hidden at the end of every update call, whichever observable fired.
        Utility.showORHideDialog(true, "");
        // Pages hold 10 rows. The page number itself is set by the callers and by the scroll
        // listener.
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

        // java.util.Observable skips an observer it already holds, so registering again here after
        // onCreateView does not double the callbacks.
        addObservers();
        // Redraws rows whose cart, rating or favourite state changed while the screen was not
        // shown; the observers stay registered meanwhile.
        if (searchResultAdapter != null) {
            searchResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends one "ProductImpression" LOAD event for the "Favourites" page, carrying an Item for
     * each product of the response just received.
     */
    private void logProductImpressionEvent(List<Item> itemList) {

        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Favourites");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");

        Content content = new Content();
        content.setItems(itemList);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);

        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);
    }

    @Override
    public void update(final Observable observable, final Object data) {

        try {

            if (observable instanceof ProductSearchObserver) {

                if (data != null) {
                    ProductGetListResponse productGetListResponse = (ProductGetListResponse) data;

                        // A response with no model is handled as this fragment's own.
                        if (productGetListResponse.getProductSearchModel() != null && !productGetListResponse.getProductSearchModel().getCategoryId().equalsIgnoreCase("") ) {

                            return;

                        } else {
                            // Feature-product responses are skipped entirely; after that, only a
                            // non-empty page is shown.
                            if (!productGetListResponse.isFeatureProduct()){
                            if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {



                                // Sorts ascending by sort number within this page only, and rows
                                // from earlier pages are not re-sorted. For numbers 7 and 3,
                                // compare returns 4, so the product numbered 3 comes first.
                                Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                                    @Override
                                    public int compare(Product product, Product t1) {

                                        return product.getSortNumber() - t1.getSortNumber();
                                    }
                                });

                                //create analytics

                                List<Item> itemList = new ArrayList<>();
                                for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                                    Product item_i = productGetListResponse.getListProduct().get(i);
                                    Item item = new Item();
                                    item.setItemID(item_i.getPid());
                                    item.setItemProductId(item_i.getProductId());
                                    item.setItemSKU(item_i.getSKU());
                                    item.setItemName(item_i.getProductName());
                                    item.setItemCategory(item_i.getCategory());
                                    item.setItemPrice(item_i.getPrice());
                                    item.setItemBrand(item_i.getBrand());
                                    item.setInventory(item_i.getInventory());
                                    // Records the page number currently in productSearchModel,
                                    // which is the page just requested.
                                    item.setPageNumber(productSearchModel.getPageNumber());
                                    item.setItemManufacturer(item_i.getManufacturer());
                                    item.setItemPopulaity(item_i.getPopularity());
                                    item.setItemUpc(item_i.getUpc());
                                    item.setItemSize(item_i.getSize());
                                    item.setItemOfferPrice(item_i.getOfferPrice());
                                    item.setItemIsTopPick(item_i.isTopPicks());
                                    if (item_i.getDealId() == 0) {
                                        item.setItemInDeal(false);
                                    } else {
                                        item.setItemInDeal(true);
                                    }
                                    item.setItemIsBottleLimit(item_i.isBottleLimitAtRetail());
                                    item.setItemDealInventory(item_i.getDealInventory());
                                    item.setItemReviewAverage(item_i.getRating());
                                    item.setItemReviewsCount(item_i.getReviewCount());

                                    itemList.add(item);
                                }

                                logProductImpressionEvent(itemList);

                                // setFavoritesListAdapter also clears isLoading, which lets the
                                // scroll listener ask for the next page.
                                setFavoritesListAdapter(productGetListResponse);
                                layoutNoResults.setVisibility(View.GONE);
                                favoritesRecyclerView.setVisibility(View.VISIBLE);
                                Utility.showORHideDialog(false, "");
                            } else if (productSearchModel.getPageNumber() == 1) {
                                layoutNoResults.setVisibility(View.VISIBLE);
                                favoritesRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                } else {
                    // A null response is shown as no favourites.
                    layoutNoResults.setVisibility(View.VISIBLE);
                    favoritesRecyclerView.setVisibility(View.GONE);
                }
            }

            //On cart update, refresh the matching product in the list
            if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                // Only the first row with the matching product ID is changed. The new cart item
                // count is stored through RealmUitlity and shown by the host, and a host that is
                // not a HomeActivity makes the cast throw into the catch.
                CartResponse cartResponse = (CartResponse) data;

                if (cartResponse.getpID() != null && totalFavourList != null) {

                    for (int i = 0; i < totalFavourList.size(); i++) {
                        if (cartResponse.getpID().equals(totalFavourList.get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                totalFavourList.get(i).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
                                totalFavourList.get(i).setInCart(0);
                            }
                            // searchResultAdapter is set here, because a matching row can exist
                            // only after the adapter was created.
                            searchResultAdapter.notifyDataSetChanged();
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                            ((HomeActivity)getActivity()).setCartCount(cartResponse.getCartItemCount());
                            break;
                        }
                    }
                }
            }

            if (observable instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) data;
                // When a product is added as a favourite, its place in the list is unknown, so the
                // list is reloaded from page 1. When one is removed, it is dropped locally at once,
                // then page 1 is loaded again.
                if (favoriteProductUpdateResponse.getFavoriteStatus()) {
                    // The page is reset to 1 and the list emptied. The adapter is kept, so the
                    // response takes the page-1 replace path in setFavoritesListAdapter.
                    productSearchModel.setPageNumber(1);
                    totalFavourList.clear();
                    if (searchResultAdapter != null) {
                        searchResultAdapter.notifyDataSetChanged();
                    }
                    loadFavorites();
                } else {

                    if (favoriteProductUpdateResponse.getpId() != null && totalFavourList != null) {

                        for (int i = 0; i < totalFavourList.size(); i++) {
                            if (favoriteProductUpdateResponse.getpId().equals(totalFavourList.get(i).getPid())) {
                                if (!favoriteProductUpdateResponse.getFavoriteStatus()) {
                                    // Example: 15 favourites shown as pages 1 and 2. Removing one
                                    // leaves 14 rows at once; the page-1 response then replaces
                                    // them with the first 10, and since 14 > 10 the scroll
                                    // listener loads page 2 again.
                                    totalFavourList.remove(i);
                                    searchResultAdapter.notifyDataSetChanged();
                                    // The server's later pages have moved up by one, so the next
                                    // page would skip a product: page 1 replaces the list instead,
                                    // and no next page is asked for until it arrives.
                                    isLoading = true;
                                    productSearchModel.setPageNumber(1);
                                    loadFavorites();
                                }
                                // The empty state follows the local list right after the removal,
                                // before the reload arrives.
                                if (totalFavourList.size() == 0) {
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
            }

            // Copies the new review count and average onto the first row with the rated product's
            // ID.
            if (observable instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) data;

                if (totalFavourList != null) {

                    for (int i = 0; i < totalFavourList.size(); i++) {
                        if (productRatingResponse.getpId().equals(totalFavourList.get(i).getPid())) {
                            totalFavourList.get(i).setReviewCount(productRatingResponse.getReviewTotalCount());
                            totalFavourList.get(i).setRating(productRatingResponse.getRatingAverage());
                            searchResultAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                }
            }

            if (observable instanceof ErrorObserver) {

                // The dialog is hidden on the UI thread here, while the hide after the try runs on
                // the thread that notified.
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
        // Runs after every notification, including cart and rating updates, so any loading dialog
        // open at that moment is closed.
        Utility.showORHideDialog(false, "");
    }

    /**
     * Runs for every non-empty page response: it clears isLoading and records the server total
     * before rows are added.
     */
    private void setFavoritesListAdapter(final ProductGetListResponse productGetListResponse) {

        isLoading = false;
        favouritesTotalCount = productGetListResponse.getTotalCount();

        // A null adapter means the first response since onCreateView. The rows are added, then the
        // adapter, the two-column grid and the scroll listener are created on the current view.
        if (searchResultAdapter == null) {
            totalFavourList.addAll(productGetListResponse.getListProduct());
            searchResultAdapter = new SearchResultAdapter(getActivity(), totalFavourList, false, true, true, "", productSearchModel.getPageNumber(), false, "Favourites");
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            favoritesRecyclerView.setLayoutManager(gridLayoutManager);
            // setHasStableIds must come before setAdapter, because RecyclerView throws if stable
            // IDs change once the adapter has observers.
            searchResultAdapter.setHasStableIds(true);
            favoritesRecyclerView.setAdapter(searchResultAdapter);

            // The listener keeps the first response, so isFeatureProduct always comes from page 1,
            // while the total comes from the latest response. With a total of 25: 10 rows loaded asks for page 2, 20 asks for
            // page 3, and at 25 it stops. Any scroll asks for a page while fewer rows than the
            // total are loaded.
            favoritesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    super.onScrolled(recyclerView, dx, dy);

                    int visibleRowsCount = gridLayoutManager.getChildCount();
                    int totalRowsCount = gridLayoutManager.getItemCount();
                    int firstVisibleRowPosition = gridLayoutManager.findFirstVisibleItemPosition();

                    if (!isLoading && favouritesTotalCount > totalRowsCount) {
                        // findFirstVisibleItemPosition returns -1 while no row is laid out, which
                        // blocks a request before the grid has content.
                        if (firstVisibleRowPosition >= 0 && !productGetListResponse.isFeatureProduct()) {
                            Log.d("SCROLL", productSearchModel.getPageNumber() + "");
                            // isLoading is set before the request, so further scroll events do not
                            // request the same page twice.
                            isLoading = true;
                            productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                            loadFavorites();
                        }
                    }
                }
            });

            searchResultAdapter.notifyDataSetChanged();

        } else {

            // A page-1 response replaces the rows, as after a favourite is added or removed; any
            // later page is appended.
            if (productSearchModel.getPageNumber() == 1) {
                totalFavourList.clear();
            }

            // A null or empty later page adds nothing.
            if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                totalFavourList.addAll(productGetListResponse.getListProduct());
                searchResultAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Observers stay registered across onStop and the destruction of the view, and are removed
     * only here. Callbacks keep arriving until the fragment itself is destroyed.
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
