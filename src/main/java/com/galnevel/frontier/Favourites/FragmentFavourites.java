/*
 * Shows the user's favourite products in a two-column grid, fetched ten at a time through the
 * shared search request and kept in step with cart, rating and favourite changes. onCreateView
 * registers the fragment with six shared observables, binds its views, prepares a search model
 * with the favourite flag set and an empty category, and asks for page 1. Every result and event
 * then arrives in update(). It appends pages to totalFavourList through setFavoritesListAdapter,
 * edits matching products in place, or reloads from page 1. Scrolling asks for the next page while
 * the server total exceeds what is loaded, isLoading holds back a second request, and onDestroy
 * unregisters the observers.
 */
package com.galnevel.frontier.Favourites;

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

import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Home.HomeActivity;
import com.galnevel.frontier.Models.ProductSearchModel;
import com.galnevel.frontier.Observers.CartAddObserver;
import com.galnevel.frontier.Observers.CartRemoveObserver;
import com.galnevel.frontier.Observers.ErrorObserver;
import com.galnevel.frontier.Observers.FavoriteProductUpdateObserver;
import com.galnevel.frontier.Observers.ProductSearchObserver;
import com.galnevel.frontier.Observers.RatingGivenObserver;
import com.galnevel.frontier.Pojo.Response.Cart.CartResponse;
import com.galnevel.frontier.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.frontier.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.frontier.Pojo.Response.ProductSearch.Product;
import com.galnevel.frontier.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.frontier.Search.SearchResultAdapter;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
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

//
//  Displays list of user favorite products
//************************************************************************************************************************************

public class FragmentFavourites extends Fragment implements Observer {

    View fragmentsFavorites;
    SearchResultAdapter searchResultAdapter;
    @BindView(R.id.favoritesRecyclerView)
    RecyclerView favoritesRecyclerView;
    /**
     * Request parameters reused for every page; its page number is the state that the scroll
     * listener increments and that reloads reset to 1.
     */
    ProductSearchModel productSearchModel;
    GridLayoutManager gridLayoutManager;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    /**
     * True while a next-page or reload request is pending, so the scroll listener sends no other
     * request; only setFavoritesListAdapter sets it back to false.
     */
    boolean isLoading = false;
    /**
     * Most recent search response handled by setFavoritesListAdapter; the scroll check reads its
     * total count.
     */
    private ProductGetListResponse latestFavoritesResponse;
    /**
     * Every product loaded so far, in page order. The adapter is built on this list, and the cart,
     * rating and favourite handlers edit or remove its entries before notifying the adapter.
     */
    private RealmList<Product> totalFavourList = new RealmList<>();

    public FragmentFavourites() {
        //empty constructor
    }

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
        // Registering before loadFavorites sends the request means the response cannot arrive
        // before the fragment listens; onResume calls this again, and java.util.Observable ignores
        // an observer that is already added.
        addObservers();
        ButterKnife.bind(this, fragmentsFavorites);
        productSearchModel = new ProductSearchModel();
        productSearchModel.setFavorite(true);
        // update() drops search responses whose model has a non-empty category ID, so an empty
        // category is what marks a response as this fragment's own request.
        productSearchModel.setCategoryId("");
        Utility.customDialogConfig(getActivity());
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        // A new view needs its own adapter, so the list is rebuilt from the first response.
        searchResultAdapter = null;
        totalFavourList.clear();
        loadFavorites();
        return fragmentsFavorites;
    }

    /**
     * Shows the progress dialog, which update() hides, and requests the page currently set in
     * productSearchModel, so callers set the page number first.
     */
    private void loadFavorites() {
        Utility.showORHideDialog(true, "");
        productSearchModel.setPageSize(10);
        // The instance is obtained before the static makeGetSearchRequest; the call returns before
        // any result, and update() handles the ProductSearchObserver notification that carries it.
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetSearchRequest(getActivity(), productSearchModel);
    }

    /**
     * Registers with each of the six shared observables; each observable keeps one entry per
     * observer, so calls from both onCreateView and onResume do not double deliveries.
     */
    private void addObservers() {
        ProductSearchObserver.getSharedInstance().addObserver(this);
        RatingGivenObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }


    /**
     * Removes the same six registrations; without this, the shared observables would keep calling
     * update() on a destroyed fragment.
     */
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
        addObservers();
        // Redraws changes applied to totalFavourList while the fragment was in the background; the
        // adapter is still null until the first page arrives.
        if (searchResultAdapter != null) {
            searchResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Log the search results which are loading.
     *
     * @param itemList
     */
    private void logProductImpressionEvent(List<Item> itemList) {
        // Sends one LOAD tracking event named ProductImpression for the page "Favourites",
        // carrying every item of the page just received.
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Favourites");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(itemList);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton libraryAPICallSingleton = LibraryAPICallSingleton.getInstance(getActivity());
        libraryAPICallSingleton.makeEventTracking(singleItemTrackRequest);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Exceptions from any branch, such as casting data to an unexpected type, are caught and
        // printed here, so they never propagate to the code that notified the observers.
        try {
            if (observable instanceof ProductSearchObserver) {
                if (data != null) {
                    final ProductGetListResponse productGetListResponse = (ProductGetListResponse) data;
                    // A response whose search has a category is not this fragment's request; it
                    // returns at once, which also skips the final dialog hide.
                    if (productGetListResponse.getProductSearchModel() != null &&
                            !productGetListResponse.getProductSearchModel().getCategoryId().equalsIgnoreCase("")) {
                        return;
                    }
                    // Featured-product responses are ignored entirely.
                    if (!productGetListResponse.isFeatureProduct()) {
                        if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                            /*
                           Sorting the products based on the sort number to show the products in proper order
                             */
                            Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                                @Override
                                public int compare(Product o1, Product o2) {
                                    // Sorts ascending by sort number: for numbers 3 and 7 the
                                    // comparator returns -4, so the product numbered 3 comes
                                    // first. The sort reorders the response's own list, and that
                                    // same list is appended below.
                                    return o1.getSortNumber() - o2.getSortNumber();
                                }
                            });

                            // Builds one tracking Item per product from its fields, the current
                            // page number and whether it is in a deal.
                            List<Item> items = new ArrayList<>();
                            for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                                Product product = productGetListResponse.getListProduct().get(i);
                                Item item = new Item();
                                item.setItemID(product.getPid());//Unique product ID
                                item.setItemProductId(product.getProductId());//Unique Product ID String
                                item.setItemSKU(product.getSKU());//Item SKU
                                item.setItemName(product.getProductName());//Item product name
                                item.setItemCategory(product.getCategory());//Item is in the category
                                item.setItemPrice(product.getPrice());//Item Price
                                item.setItemBrand(product.getBrand());//Item brand
                                item.setInventory(product.getInventory());
                                // The model's page number is the page requested last, which
                                // matches this response while only one request is pending.
                                item.setPageNumber(productSearchModel.getPageNumber());
                                item.setItemManufacturer(product.getManufacturer());
                                item.setItemPopulaity(product.getPopularity());
                                item.setItemUpc(product.getUpc());
                                item.setItemSize(product.getSize());
                                item.setItemOfferPrice(product.getOfferPrice());
                                item.setItemIsTopPick(product.isTopPicks());
                                // A deal ID of 0 means no deal; any other value marks the item as
                                // in a deal.
                                if (product.getDealId() == 0) {
                                    item.setItemInDeal(false);
                                } else {
                                    item.setItemInDeal(true);
                                }
                                item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                                item.setItemDealInventory(product.getDealInventory());
                                item.setItemReviewAverage(product.getRating());//Item ReviewAverage
                                item.setItemReviewsCount(product.getReviewCount());
                                items.add(item);
                            }

                            logProductImpressionEvent(items);
                            // The list is updated before the empty state is hidden and the dialog
                            // is closed.
                            setFavoritesListAdapter(productGetListResponse);
                            layoutNoResults.setVisibility(View.GONE);
                            favoritesRecyclerView.setVisibility(View.VISIBLE);
                            Utility.showORHideDialog(false, "");
                        } else {
                            // An empty page 1 means the user has no favourites and shows the empty
                            // state; an empty later page leaves the loaded list on screen.
                            if (productSearchModel.getPageNumber() == 1) {
                                layoutNoResults.setVisibility(View.VISIBLE);
                                favoritesRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // A null payload is treated the same as having no favourites.
                    layoutNoResults.setVisibility(View.VISIBLE);
                    favoritesRecyclerView.setVisibility(View.GONE);
                }
            }

            // Cart add and remove events carry a product ID and the new cart count. The first
            // favourite with that ID gets its in-cart flag set to 1 or 0 and the grid is
            // refreshed. The count is then stored through RealmUitlity and shown in HomeActivity.
            // When no favourite matches, none of this happens.
            if ((observable instanceof CartAddObserver) || (observable instanceof CartRemoveObserver)) {
                CartResponse cartResponse = (CartResponse) data;
                if (cartResponse.getpID() != null) {
                    if (totalFavourList != null) {
                        for (int index = 0; index < totalFavourList.size(); index++) {
                            if (cartResponse.getpID().equals(totalFavourList.get(index).getPid())) {
                                if (observable instanceof CartAddObserver) {
                                    totalFavourList.get(index).setInCart(1);
                                } else if (observable instanceof CartRemoveObserver) {
                                    totalFavourList.get(index).setInCart(0);
                                }
                                searchResultAdapter.notifyDataSetChanged();
                                RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                                ((HomeActivity) getActivity()).setCartCount(cartResponse.getCartItemCount());
                                break;
                            }
                        }

                    }
                }
            }

            // A newly added favourite is not inserted in place; the list is cleared and reloaded
            // from page 1. A removal drops the matching entry and also reloads page 1.
            if (observable instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) data;
                if (favoriteProductUpdateResponse.getFavoriteStatus()) {
                    productSearchModel.setPageNumber(1);
                    totalFavourList.clear();
                    // The adapter is still null if no page has arrived yet.
                    if (searchResultAdapter != null) {
                        searchResultAdapter.notifyDataSetChanged();
                    }
                    loadFavorites();
                } else {
                    if (favoriteProductUpdateResponse.getpId() != null) {
                        if (totalFavourList != null) {
                            for (int index = 0; index < totalFavourList.size(); index++) {
                                if (favoriteProductUpdateResponse.getpId().equals(totalFavourList.get(index).getPid())) {
                                    if (!favoriteProductUpdateResponse.getFavoriteStatus()) {
                                        totalFavourList.remove(index);
                                        searchResultAdapter.notifyDataSetChanged();
                                        // The server's later pages have moved up by one, so the
                                        // next page would skip a product: page 1 replaces the list
                                        // instead, and no next page is asked for until it arrives.
                                        isLoading = true;
                                        productSearchModel.setPageNumber(1);
                                        loadFavorites();
                                    }
                                    // Until page 1 comes back, the empty state follows the locally
                                    // trimmed list.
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
            }

            // A rating event updates the review count and the average rating of the first
            // favourite with the same product ID.
            if (observable instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) data;
                if (totalFavourList != null) {
                    for (int index = 0; index < totalFavourList.size(); index++) {
                        if (productRatingResponse.getpId().equals(totalFavourList.get(index).getPid())) {
                            totalFavourList.get(index).setReviewCount(productRatingResponse.getReviewTotalCount());
                            totalFavourList.get(index).setRating(productRatingResponse.getRatingAverage());
                            searchResultAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
            // Errors only close the progress dialog, which is done on the UI thread because the
            // notification may come from another thread.
            if (observable instanceof ErrorObserver) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        Utility.showORHideDialog(false, "");
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every notification that did not return early, whatever its source, so cart
        // and rating events also hide the dialog.
        Utility.showORHideDialog(false, "");
    }

    /**
     * Sets the adapter for the favorites list.
     *
     * @param productGetListResponse - search results.
     */
    private void setFavoritesListAdapter(ProductGetListResponse productGetListResponse) {
        // Clearing isLoading lets the scroll listener ask for the next page, and the stored
        // response supplies the total count that the listener checks.
        isLoading = false;
        latestFavoritesResponse = productGetListResponse;
        // The first response builds the adapter on totalFavourList, a two-column grid and the
        // scroll listener; later responses only edit the list and notify the adapter.
        if (searchResultAdapter == null) {
            totalFavourList.addAll(productGetListResponse.getListProduct());

            searchResultAdapter = new SearchResultAdapter(getActivity(), totalFavourList, false, true, true, "", this.productSearchModel.getPageNumber(), false, "Favourites");
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            favoritesRecyclerView.setLayoutManager(gridLayoutManager);
            // Stable IDs let the grid keep item views across notifyDataSetChanged, as long as the
            // adapter's getItemId gives each product a lasting ID.
            searchResultAdapter.setHasStableIds(true);
            favoritesRecyclerView.setAdapter(searchResultAdapter);
            // The total count checked on scroll comes from the latest response; the featured flag
            // comes from the first page's response.
            favoritesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    gridLayoutManager.getChildCount();
                    int totalItemCount = gridLayoutManager.getItemCount();
                    // getItemCount is the number of loaded products: with a server total of 25 and
                    // pages of 10, the listener asks for page 2 at 10 items, page 3 at 20, and
                    // stops at 25. Any scroll movement can trigger it, not only reaching the end.
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out, and the
                    // check below excludes that case.
                    int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();

                    // Load the next page while more favorites remain on the server
                    if (!isLoading && (latestFavoritesResponse.getTotalCount() > totalItemCount)
                            && firstVisibleItemPosition >= 0 && !productGetListResponse.isFeatureProduct()) {
                        Log.d("SCROLL", "" + productSearchModel.getPageNumber());
                        isLoading = true;
                        productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                        loadFavorites();
                    }
                }
            });
            searchResultAdapter.notifyDataSetChanged();
        } else {
            // A page 1 response after a reload replaces the list, while other pages append; an
            // empty later page adds nothing and leaves the grid as it is.
            if (productSearchModel.getPageNumber() == 1) {
                totalFavourList.clear();
            }
            if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                totalFavourList.addAll(productGetListResponse.getListProduct());
                searchResultAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, not in onStop, keeps the fragment receiving events while hidden, and
        // onResume then redraws them.
        deleteObservers();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
