/*
 * Shows the user's favourite products in a two-column grid, loaded ten per page. Requests go out
 * through APICallSingleton, and results come back as calls to update() from shared Observable
 * singletons. update() tells events apart by observable type. Search responses append pages to
 * totalFavourList, cart and rating events patch matching items in place, a favourite change
 * reloads page 1, and an error rolls back a pending page increment. The fragment registers as an
 * observer when its view is created and when it resumes, and unregisters only in onDestroy. The
 * scroll listener asks for further pages until the held item count reaches the server's total.
 */
package com.galnevel.rumson.Favourites;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Home.HomeActivity;
import com.galnevel.rumson.Models.ProductSearchModel;
import com.galnevel.rumson.Observers.CartAddObserver;
import com.galnevel.rumson.Observers.CartRemoveObserver;
import com.galnevel.rumson.Observers.ErrorObserver;
import com.galnevel.rumson.Observers.FavoriteProductUpdateObserver;
import com.galnevel.rumson.Observers.ProductSearchObserver;
import com.galnevel.rumson.Observers.RatingGivenObserver;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.rumson.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.rumson.Pojo.Response.ProductSearch.Product;
import com.galnevel.rumson.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.rumson.Search.SearchResultAdapter;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentFavourites extends Fragment implements Observer {


    View fragmentsFavorites;

    @BindView(R.id.favoritesRecyclerView)
    RecyclerView favoritesRecyclerView;

    /**
     * Stays null until the first non-empty response arrives; setFavoritesListAdapter uses null to
     * choose between building the grid and appending to it.
     */
    SearchResultAdapter searchResultAdapter;

    GridLayoutManager gridLayoutManager;

    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    /**
     * Request parameters: favourites only, category "", ten per page. The page number moves up on
     * scroll and back to 1 on favourite changes.
     */
    ProductSearchModel productSearchModel;

    /**
     * True while a page request is in flight. It blocks further scroll requests and tells
     * cancelPageLoad whether to roll the page number back.
     */
    boolean isLoading = false;
    /**
     * Supplies the server total that the scroll listener compares against the adapter's item
     * count.
     */
    private ProductGetListResponse latestFavouritesResponse;
    /**
     * Holds every page loaded so far. This same list object is handed to the adapter, so changes
     * made here appear after notifyDataSetChanged.
     */
    private RealmList<Product> totalFavourList = new RealmList<>();

    public static FragmentFavourites newInstance() {
        return new FragmentFavourites();

    }

    public FragmentFavourites() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentsFavorites = inflater.inflate(R.layout.fragment_favourites, container, false);
        // Observers are registered before the first request, so its response cannot arrive
        // unheard.
        addObservers();
        ButterKnife.bind(this, fragmentsFavorites);
        // A recreated view needs a new adapter, grid and scroll listener.
        searchResultAdapter = null;
        // The list outlives a destroyed view while the fragment instance lives on, so it is
        // emptied before page 1 is loaded again.
        totalFavourList.clear();


        productSearchModel = new ProductSearchModel();
        productSearchModel.setFavorite(true);
        // The empty category is the mark update() uses to accept search responses meant for this
        // screen.
        productSearchModel.setCategoryId("");

        Utility.customDialogConfig(getActivity());

        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        loadFavorites();


        return fragmentsFavorites;
    }

    private void loadFavorites() {
        Utility.showORHideDialog(true, "");
        // Only the page size is set here; callers set the page number before each load.
        productSearchModel.setPageSize(10);
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetSearchRequest(getActivity(), productSearchModel);
    }

    private void addObservers() {
        // java.util.Observable.addObserver ignores an observer that is already registered, so
        // calling this from both onCreateView and onResume does not double the deliveries.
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

    /**
     * Undoes the page increment of a failed scroll load so the same page is asked for again. For
     * example, if page 3 fails, the number returns to 2 and the next scroll requests 3.
     */
    private void cancelPageLoad() {
        if (isLoading) {
            isLoading = false;
            productSearchModel.setPageNumber(productSearchModel.getPageNumber() - 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        addObservers();
        // Rebinds every visible item against the current list contents when the fragment comes
        // back to the foreground.
        if (searchResultAdapter != null)
            searchResultAdapter.notifyDataSetChanged();
    }

    /**
     * Sends one "ProductImpression" LOAD event for page "Favourites" that lists every product in a
     * received page.
     */
    private void logProductImpressionEvent(List<Item> items) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Favourites");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");

        Content content = new Content();
        content.setItems(items);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);
    }


    @Override
    public void update(Observable observable, Object arg) {
        try {
            if (observable instanceof ProductSearchObserver) {


                if (arg != null) {

                    ProductGetListResponse productGetListResponse = (ProductGetListResponse) arg;
                    // Responses carrying a non-empty category belong to other screens' searches,
                    // so they are dropped here.
                    if (productGetListResponse.getProductSearchModel() != null && !productGetListResponse.getProductSearchModel().getCategoryId().equalsIgnoreCase("")) {
                        return;
                    }

                    // Feature-product responses are ignored entirely.
                    if (!productGetListResponse.isFeatureProduct()) {

                        if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {

                            // Sorts the page in place by ascending sortNumber; for example,
                            // numbers 5 and 3 give 5 − 3 = 2 > 0, so the 3 comes first.
                            Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                                @Override
                                public int compare(Product o1, Product o2) {
                                    return (o1.getSortNumber()) - (o2.getSortNumber());
                                }
                            });

                            List<Item> items = new ArrayList<>();
                            for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                                Product product = productGetListResponse.getListProduct().get(i);
                                Item item = new Item();
                                item.setItemID(product.getPid());
                                item.setItemProductId(product.getProductId());
                                item.setItemSKU(product.getSKU());
                                item.setItemName(product.getProductName());
                                item.setItemCategory(product.getCategory());
                                item.setItemPrice(product.getPrice());
                                item.setItemBrand(product.getBrand());
                                item.setInventory(product.getInventory());
                                // Each item is tagged with the page number current when the
                                // response arrives.
                                item.setPageNumber(productSearchModel.getPageNumber());
                                item.setItemManufacturer(product.getManufacturer());
                                item.setItemPopulaity(product.getPopularity());
                                item.setItemUpc(product.getUpc());
                                item.setItemSize(product.getSize());
                                item.setItemOfferPrice(product.getOfferPrice());
                                item.setItemIsTopPick(product.isTopPicks());
                                // A dealId of 0 means the product is not in a deal; any other
                                // value marks it as in one.
                                if (product.getDealId() == 0)
                                    item.setItemInDeal(false);
                                else
                                    item.setItemInDeal(true);
                                item.setItemIsBottleLimit(product.isBottleLimitAtRetail());
                                item.setItemDealInventory(product.getDealInventory());
                                item.setItemReviewAverage(product.getRating());
                                item.setItemReviewsCount(product.getReviewCount());
                                items.add(item);
                            }
                            logProductImpressionEvent(items);
                            setFavoritesListAdapter(productGetListResponse);

                            layoutNoResults.setVisibility(View.GONE);
                            favoritesRecyclerView.setVisibility(View.VISIBLE);
                            Utility.showORHideDialog(false, "");
                        } else if (productSearchModel.getPageNumber() == 1) {
                            layoutNoResults.setVisibility(View.VISIBLE);
                            favoritesRecyclerView.setVisibility(View.GONE);
                        }

                    }

                } else {
                    // A null response is treated the same as having no favourites.
                    layoutNoResults.setVisibility(View.VISIBLE);
                    favoritesRecyclerView.setVisibility(View.GONE);
                }
            }


            if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) arg;
                // Only the first item with a matching pid is updated, because of the break. inCart
                // is 1 after an add and 0 after a remove.
                if (cartResponse.getpID() != null && totalFavourList != null) {
                    for (int pos = 0; pos < totalFavourList.size(); pos++) {
                        if (cartResponse.getpID().equals(totalFavourList.get(pos).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                totalFavourList.get(pos).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
                                totalFavourList.get(pos).setInCart(0);
                            }
                            searchResultAdapter.notifyDataSetChanged();
                            // The cart count from the response is written to Realm and to the host
                            // activity, which is cast to HomeActivity. Any other host throws a
                            // ClassCastException, which the outer catch prints.
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                            ((HomeActivity) getActivity()).setCartCount(cartResponse.getCartItemCount());
                            break;
                        }
                    }
                }
            }
            if (observable instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) arg;

                // A newly added favourite reloads from page 1 with an empty list. A removal drops
                // the matching item locally at once, then page 1 is loaded again.
                if (favoriteProductUpdateResponse.getFavoriteStatus()) {
                    productSearchModel.setPageNumber(1);
                    totalFavourList.clear();
                    loadFavorites();
                } else if (favoriteProductUpdateResponse.getpId() != null && totalFavourList != null) {
                    for (int pos = 0; pos < totalFavourList.size(); pos++) {
                        if (favoriteProductUpdateResponse.getpId().equals(totalFavourList.get(pos).getPid())) {
                            if (!favoriteProductUpdateResponse.getFavoriteStatus()) {
                                totalFavourList.remove(pos);
                                searchResultAdapter.notifyDataSetChanged();
                                // The server's later pages have moved up by one, so the next
                                // page would skip a product: page 1 replaces the list instead,
                                // and no next page is asked for until it arrives.
                                isLoading = true;
                                productSearchModel.setPageNumber(1);
                                loadFavorites();
                            }
                            // Visibility follows the local list size after removal, before the
                            // reloaded page 1 arrives.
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


            if (observable instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) arg;
                if (totalFavourList != null) {
                    for (int pos = 0; pos < totalFavourList.size(); pos++) {
                        // The rating response patches the review count and average of the first
                        // item with a matching pid.
                        if (productRatingResponse.getpId() == totalFavourList.get(pos).getPid()) {
                            totalFavourList.get(pos).setReviewCount(productRatingResponse.getReviewTotalCount());
                            totalFavourList.get(pos).setRating(productRatingResponse.getRatingAverage());
                            searchResultAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

            if (observable instanceof ErrorObserver) {
                // The rollback runs before the dialog is hidden, so a later scroll retries the
                // failed page.
                cancelPageLoad();
                // Hiding the dialog is posted to the UI thread.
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

        // The dialog is hidden after every notification, whatever its source, and even after a
        // caught exception.
        Utility.showORHideDialog(false, "");

    }



    private void setFavoritesListAdapter(ProductGetListResponse productGetListResponse) {
        // Clearing the flag here re-enables scroll paging once a page has landed.
        isLoading = false;
        latestFavouritesResponse = productGetListResponse;
        if (searchResultAdapter == null) {
            totalFavourList.addAll(productGetListResponse.getListProduct());
            searchResultAdapter = new SearchResultAdapter(getActivity(), totalFavourList, false, true, true, "", productSearchModel.getPageNumber(), false, "Favourites");
            // Two columns; the scroll listener reads this manager's child count, item count and
            // first visible position.
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            favoritesRecyclerView.setLayoutManager(gridLayoutManager);
            // Stable IDs must be set before setAdapter, because RecyclerView refuses to change
            // them once the adapter has registered observers.
            searchResultAdapter.setHasStableIds(true);
            favoritesRecyclerView.setAdapter(searchResultAdapter);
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
                    int pastVisiblesItems = gridLayoutManager.findFirstVisibleItemPosition();
                    // Fetches the next page while the server total exceeds the items held. The
                    // total comes from the latest response. For
                    // example, with a total of 25 and 10 per page, pages 2 and 3 are requested and
                    // loading stops at 25 items. pastVisiblesItems is -1 while nothing is laid
                    // out.
                    if (!isLoading && latestFavouritesResponse.getTotalCount() > totalItemCount && (pastVisiblesItems >= 0) && !productGetListResponse.isFeatureProduct()) {
                        Log.d("SCROLL", "" + productSearchModel.getPageNumber());
                        isLoading = true;
                        productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                        loadFavorites();
                    }
                }
            });
            searchResultAdapter.notifyDataSetChanged();
        } else {
            // A page-1 response replaces the whole list. This is how reloads after favourite
            // changes avoid duplicate items.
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
        // Observers are removed only here, so a stopped fragment keeps receiving events until it
        // is destroyed.
        deleteObservers();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
