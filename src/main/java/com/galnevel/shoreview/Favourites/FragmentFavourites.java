/*
 * Shows the user's favourite products in a two-column grid, loaded page by page from the server.
 * onCreateView registers the fragment with six observer singletons and sends the first
 * favourites-only search. Responses and events then arrive in update, which fills totalFavourList,
 * creates the adapter on first use, and keeps cart state, ratings and removals in step. The page
 * number in productSearchModel, the isLoading flag and latestListResponse are shared by update,
 * the scroll listener and the error path: a request sets the flag and advances the page, a good
 * response clears the flag, and an error steps the page back.
 */
package com.galnevel.shoreview.Favourites;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Home.HomeActivity;
import com.galnevel.shoreview.Models.ProductSearchModel;
import com.galnevel.shoreview.Observers.CartAddObserver;
import com.galnevel.shoreview.Observers.CartRemoveObserver;
import com.galnevel.shoreview.Observers.ErrorObserver;
import com.galnevel.shoreview.Observers.FavoriteProductUpdateObserver;
import com.galnevel.shoreview.Observers.ProductSearchObserver;
import com.galnevel.shoreview.Observers.RatingGivenObserver;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.shoreview.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.Product;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Search.SearchResultAdapter;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FragmentFavourites extends Fragment implements Observer {
    /**
     * Holds every product shown across all pages loaded since the last page-1 load. It is the list
     * handed to the adapter, and each change to it is followed by notifyDataSetChanged. Nothing in
     * this class writes it to Realm.
     */
    private RealmList<com.galnevel.shoreview.Pojo.Response.ProductSearch.Product> totalFavourList = new RealmList<>();
    /**
     * The one search request reused for every page: favourite flag on, empty category and size 10,
     * with only the page number changing between calls.
     */
    ProductSearchModel productSearchModel;
    /**
     * True while a page request started by scrolling or by a removal is outstanding. It blocks
     * further scroll requests and tells the error path to step the page number back.
     */
    boolean isLoading = false;
    /**
     * The most recent list response, read by the scroll listener for the current total.
     */
    private ProductGetListResponse latestListResponse;
    GridLayoutManager gridLayoutManager;
    SearchResultAdapter searchResultAdapter;
    @BindView(R.id.favoritesRecyclerView)
    RecyclerView favoritesRecyclerView;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    View fragmentsFavorites;

    public static FragmentFavourites newInstance() {
        return new FragmentFavourites();
    }

    /**
     * The empty public constructor lets the framework recreate the fragment after a configuration
     * change or process death.
     */
    public FragmentFavourites() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentsFavorites = inflater.inflate(R.layout.fragment_favourites, container, false);
        addObservers();
        // Binding has to happen before the font is applied to rootLayout and before any response
        // reaches update, which touches the bound views.
        ButterKnife.bind(this, fragmentsFavorites);

        productSearchModel = new ProductSearchModel();
        productSearchModel.setFavorite(true);
        // update checks for this empty category id to tell this screen's responses apart from
        // category searches sent through the same observer.
        productSearchModel.setCategoryId("");
        Utility.customDialogConfig(getActivity());
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        loadFavorites();
        return fragmentsFavorites;
    }

    private void loadFavorites() {
        // The loading dialog opened here is closed at the end of update, which runs for every
        // observed event, so the first event of any type closes it.
        Utility.showORHideDialog(true, "");
        // The page number is not reset here. The scroll listener and the favourite-added and
        // favourite-removed paths set it before calling.
        productSearchModel.setPageSize(10);
        APICallSingleton.getInstance(getActivity()).makeGetSearchRequest(getActivity(), productSearchModel);
    }

    private void addObservers() {
        // java.util.Observable ignores an observer that is already registered, so the repeat call
        // from onResume does not double deliveries.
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
        // Deregistration happens only in onDestroy, so events keep arriving while the fragment is
        // stopped. Refreshing the adapter here shows cart or rating changes applied to the list in
        // the meantime.
        addObservers();
        if (searchResultAdapter != null) {
            searchResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends a single ProductImpression "LOAD" event for one whole page of products through the
     * tracking library's singleton, tagged with the Favourites page name and the app version.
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
    public void update(Observable o, Object arg) {
        try {
            if (o instanceof ProductSearchObserver) {
                if (arg != null) {
                    ProductGetListResponse productGetListResponse = (ProductGetListResponse) arg;
                    // A response with no search model is accepted as well as one with an empty
                    // category id.
                    if (productGetListResponse.getProductSearchModel() == null || productGetListResponse.getProductSearchModel().getCategoryId().equalsIgnoreCase("")) {
                        // Featured-product responses are ignored entirely and leave isLoading
                        // unchanged.
                        if (!productGetListResponse.isFeatureProduct()) {
                            if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                                // Sorts one page ascending by sort number before it is appended,
                                // so the order holds within a page but not across pages. For sort
                                // numbers 3 and 7 the comparator returns -4, so 3 comes first.
                                Collections.sort(productGetListResponse.getListProduct(), new Comparator<com.galnevel.shoreview.Pojo.Response.ProductSearch.Product>() {
                                    @Override
                                    public int compare(com.galnevel.shoreview.Pojo.Response.ProductSearch.Product product, com.galnevel.shoreview.Pojo.Response.ProductSearch.Product product1) {
                                        return product.getSortNumber() - product1.getSortNumber();
                                    }
                                });
                                List<Item> itemList = new ArrayList<>();
                                for (int index = 0; index < productGetListResponse.getListProduct().size(); index++) {
                                    com.galnevel.shoreview.Pojo.Response.ProductSearch.Product product = productGetListResponse.getListProduct().get(index);
                                    Item item = new Item();
                                    item.setItemID(product.getPid());
                                    item.setItemProductId(product.getProductId());
                                    item.setItemSKU(product.getSKU());
                                    item.setItemName(product.getProductName());
                                    item.setItemCategory(product.getCategory());
                                    item.setItemPrice(product.getPrice());
                                    item.setItemBrand(product.getBrand());
                                    item.setInventory(product.getInventory());
                                    // The page number is read from the request model when the
                                    // response arrives, which is the page most recently asked for.
                                    item.setPageNumber(productSearchModel.getPageNumber());
                                    item.setItemManufacturer(product.getManufacturer());
                                    item.setItemPopulaity(product.getPopularity());
                                    item.setItemUpc(product.getUpc());
                                    item.setItemSize(product.getSize());
                                    item.setItemOfferPrice(product.getOfferPrice());
                                    item.setItemIsTopPick(product.isTopPicks());
                                    // A deal id of 0 marks a product that is not in a deal.
                                    if (product.getDealId() == 0) {
                                        item.setItemInDeal(false);
                                    } else {
                                        item.setItemInDeal(true);
                                    }
                                    item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                                    item.setItemDealInventory(product.getDealInventory());
                                    item.setItemReviewAverage(product.getRating());
                                    item.setItemReviewsCount(product.getReviewCount());
                                    itemList.add(item);
                                }
                                logProductImpressionEvent(itemList);
                                setFavoritesListAdapter(productGetListResponse);
                                layoutNoResults.setVisibility(View.GONE);
                                favoritesRecyclerView.setVisibility(View.VISIBLE);
                                Utility.showORHideDialog(false, "");
                            } else {
                                // An empty later page leaves the grid as it is. Because
                                // setFavoritesListAdapter is not called, isLoading stays as the
                                // scroll request set it, true, so no further pages are asked for.
                                if (productSearchModel.getPageNumber() == 1) {
                                    layoutNoResults.setVisibility(View.VISIBLE);
                                    favoritesRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        // Results of a category search belong to another screen
                        return;
                    }
                } else {
                    // A null response is shown as no favourites at all, whatever page was asked
                    // for.
                    layoutNoResults.setVisibility(View.VISIBLE);
                    favoritesRecyclerView.setVisibility(View.GONE);
                }
            }
            if ((o instanceof CartAddObserver) || ((o instanceof CartRemoveObserver))) {
                CartResponse cartResponse = (CartResponse) arg;
                // Only the first favourite with a matching pid is updated. The cart count in Realm
                // and in HomeActivity is refreshed only when the product is in this list.
                if (cartResponse.getpID() != null && totalFavourList != null) {
                    for (int k = 0; k < totalFavourList.size(); k++) {
                        if (cartResponse.getpID().equals(totalFavourList.get(k).getPid())) {
                            if (o instanceof CartAddObserver) {
                                totalFavourList.get(k).setInCart(1);
                            } else if (o instanceof CartRemoveObserver) {
                                totalFavourList.get(k).setInCart(0);
                            }
                            searchResultAdapter.notifyDataSetChanged();
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                            ((HomeActivity) getActivity()).setCartCount(cartResponse.getCartItemCount());
                            break;
                        }
                    }
                }
            }
            // A newly added favourite triggers a reload from page 1, and setFavoritesListAdapter
            // then replaces the list. A removal is applied locally at once, then page 1 is loaded
            // again.
            if (o instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) arg;
                if (favoriteProductUpdateResponse.getFavoriteStatus()) {
                    productSearchModel.setPageNumber(1);
                    // The list is emptied before the reload; setFavoritesListAdapter clears it
                    // again for page 1 and then refills it.
                    totalFavourList.clear();
                    loadFavorites();
                } else {
                    if (favoriteProductUpdateResponse.getpId() != null && totalFavourList != null) {
                        for (int newIndex = 0; newIndex < totalFavourList.size(); newIndex++) {
                            if (favoriteProductUpdateResponse.getpId().equals(totalFavourList.get(newIndex).getPid())) {
                                if (!favoriteProductUpdateResponse.getFavoriteStatus()) {
                                    totalFavourList.remove(newIndex);
                                    searchResultAdapter.notifyDataSetChanged();
                                    // The server's later pages have moved up by one, so the next
                                    // page would skip a product: page 1 replaces the list instead,
                                    // and no next page is asked for until it arrives.
                                    isLoading = true;
                                    productSearchModel.setPageNumber(1);
                                    loadFavorites();
                                }
                                // The empty state reflects the list after the local removal,
                                // before the page-1 reload replaces it.
                                if(totalFavourList.size() == 0) {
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
            if (o instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) arg;
                if (totalFavourList != null) {
                    for (int ratingIndex = 0; ratingIndex < totalFavourList.size(); ratingIndex++) {
                        // Copies the new review count and average onto the first favourite whose
                        // pid matches the rated product.
                        if ((productRatingResponse.getpId() == totalFavourList.get(ratingIndex).getPid())) {
                            totalFavourList.get(ratingIndex).setReviewCount(productRatingResponse.getReviewTotalCount());
                            totalFavourList.get(ratingIndex).setRating(productRatingResponse.getRatingAverage());
                            searchResultAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
            if (o instanceof ErrorObserver) {
                // runOnUiThread runs the block at once when already on the UI thread and queues it
                // otherwise, so the dialog and the paging state are touched there.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        if (isLoading) {
                            isLoading = false;
                            // Undoes the page advance of the failed request so the next scroll
                            // asks for the same page again. A failed request for page 3 resets the
                            // number to 2, and the next scroll requests page 3 again.
                            productSearchModel.setPageNumber(productSearchModel.getPageNumber() - 1);
                        }
                        Utility.showORHideDialog(false, "");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes the loading dialog after every event of any type, including after a caught
        // exception.
        Utility.showORHideDialog(false, "");
    }


    /**
     * Clears isLoading and records the response for the scroll listener before anything else, so a
     * new request can follow. The first response builds the adapter and grid; later ones clear the
     * list for page 1 and append any products.
     */
    private void setFavoritesListAdapter(ProductGetListResponse productGetListResponse) {
        isLoading = false;
        latestListResponse = productGetListResponse;
        if (searchResultAdapter == null) {
            // The list is still empty on this first pass, because products are only ever added
            // here.
            totalFavourList.addAll(productGetListResponse.getListProduct());
            searchResultAdapter = new SearchResultAdapter(getActivity(), totalFavourList,
                    false, true, true, "",
                    productSearchModel.getPageNumber(), false, "Favourites");
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            favoritesRecyclerView.setLayoutManager(gridLayoutManager);
            // setHasStableIds must come before setAdapter, because RecyclerView rejects the change
            // once the adapter has registered observers.
            searchResultAdapter.setHasStableIds(true);
            favoritesRecyclerView.setAdapter(searchResultAdapter);
            // The listener is attached only once, together with the adapter, so later responses do
            // not stack more listeners.
            favoritesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int visibleItemCount = gridLayoutManager.getChildCount();
                    int totalItemCount = gridLayoutManager.getItemCount();
                    int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                    // onScrolled also fires with dx and dy of 0 after a layout changes the visible
                    // range, so a page can be requested without the user dragging.
                    if (!isLoading) {
                        // Requests the next page while the total reported by the latest response
                        // exceeds the items held. Example: a total of 25 requests page 2 at
                        // 10 items and page 3 at 20 items, and stops at 25.
                        if (latestListResponse.getTotalCount() > totalItemCount && firstVisibleItemPosition >= 0 && !latestListResponse.isFeatureProduct()) {
                            Log.d("SCROLL", "" + productSearchModel.getPageNumber());
                            isLoading = true;
                            productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                            loadFavorites();
                        }
                    }
                }
            });
            searchResultAdapter.notifyDataSetChanged();
        } else {
            // A page-1 response replaces the list, which is how the reload after a favourite is
            // added or removed shows a fresh first page.
            if (productSearchModel.getPageNumber() == 1) {
                totalFavourList.clear();
            }
            // An empty later page adds nothing and leaves the grid unchanged.
            if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                totalFavourList.addAll(productGetListResponse.getListProduct());
                searchResultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deregistering stops the observer singletons from holding and calling into a destroyed
        // fragment.
        deleteObservers();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
