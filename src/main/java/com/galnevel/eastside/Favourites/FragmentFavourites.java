/*
 * Shows the user's favourite products in a two-column grid, requested ten per page through
 * APICallSingleton with the favourite flag set and an empty category ID. Results do not come back
 * from the request; they arrive in update() from shared Observable singletons, together with cart,
 * favourite, rating and error events. Each event changes the RealmList that the adapter displays.
 * The page number in productSearchModel, the isLoading flag and latestFavouritesResponse drive
 * paging: scrolling asks for the next page, and page 1 replaces the list. Every received page is
 * also sent as a ProductImpression tracking event.
 */
package com.galnevel.eastside.Favourites;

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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Home.HomeActivity;
import com.galnevel.eastside.Models.ProductSearchModel;
import com.galnevel.eastside.Observers.CartAddObserver;
import com.galnevel.eastside.Observers.CartRemoveObserver;
import com.galnevel.eastside.Observers.ErrorObserver;
import com.galnevel.eastside.Observers.FavoriteProductUpdateObserver;
import com.galnevel.eastside.Observers.ProductSearchObserver;
import com.galnevel.eastside.Observers.RatingGivenObserver;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.eastside.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.eastside.Pojo.Response.ProductSearch.Product;
import com.galnevel.eastside.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.eastside.Search.SearchResultAdapter;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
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


    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View fragmentsFavorites;
    @BindView(R.id.favoritesRecyclerView)
    RecyclerView favoritesRecyclerView;

    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    /**
     * Created together with the adapter on the first page; the scroll listener reads its item
     * counts.
     */
    GridLayoutManager gridLayoutManager;
    /**
     * Null until the first non-empty page arrives; setFavoritesListAdapter uses null to choose
     * between first setup and appending.
     */
    SearchResultAdapter favouritesListAdapter;
    /**
     * The adapter is given this very list, so every clear, add or remove here shows in the grid
     * after notifyDataSetChanged.
     */
    private RealmList<Product> totalFavourList = new RealmList<>();
    /**
     * The latest favourites response; the scroll listener pages against its total count.
     */
    private ProductGetListResponse latestFavouritesResponse;
    /**
     * Request parameters reused for each page; its page number decides whether a response replaces
     * or extends the list.
     */
    ProductSearchModel productSearchModel;
    /**
     * Set true when a page is requested and cleared only in setFavoritesListAdapter. An empty page
     * never reaches that method, so the flag stays true after one and the scroll listener asks for
     * nothing more.
     */
    boolean isLoading = false;


    /**
     * The framework recreates fragments through this public no-argument constructor.
     */
    public FragmentFavourites() {
    }

    public static FragmentFavourites newInstance() {
        return new FragmentFavourites();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each view creation drops the old adapter and list and builds a fresh request model, so the
     * grid is rebuilt from a new request rather than reused.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentsFavorites = inflater.inflate(R.layout.fragment_favourites, container, false);
        // Observers are registered before the views are bound; events delivered in between would
        // reach update() while the view fields are still null.
        addObservers();
        ButterKnife.bind(this, fragmentsFavorites);
        favouritesListAdapter = null;
        // With both reset, the response to the load below takes the first-setup path of
        // setFavoritesListAdapter.
        totalFavourList.clear();
        productSearchModel = new ProductSearchModel();
        productSearchModel.setFavorite(true);
        productSearchModel.setCategoryId("");
        Utility.customDialogConfig(getActivity());
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        loadFavorites();//favorite list
        return fragmentsFavorites;
    }

    /**
     * Shows the progress dialog and requests the page set in productSearchModel, so callers set
     * the page number first; the result comes back later through ProductSearchObserver into
     * update().
     */
    private void loadFavorites() {
        Utility.showORHideDialog(true, "");
        productSearchModel.setPageSize(10);
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetSearchRequest(getActivity(), productSearchModel);
    }


    /*--------Favorite Functn------------*/
    private void addObservers() {
        ProductSearchObserver.getSharedInstance().addObserver(this);
        RatingGivenObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Must mirror addObservers so that the shared singletons stop holding and calling this
     * fragment.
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
        // java.util.Observable.addObserver skips an observer already registered, so re-adding in
        // every onResume does not double the callbacks.
        addObservers();
        if (null != favouritesListAdapter) {
            // Redraws items whose fields update() changed while the fragment was not in front,
            // since the observers stay registered until onDestroy.
            favouritesListAdapter.notifyDataSetChanged();
        }
    }


    /*----PRODUCT IMPRESSION EVENT DEFINITION---*/
    private void logProductImpressionEvent(List<Item> itemPayloadList) {
        // One LOAD event per received page, built on the base request from
        // Utility.preSingleItemRequest.
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Favourites");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");
        Content contentPayload = new Content();
        contentPayload.setItems(itemPayloadList);
        singleItemTrackRequest.setContent(contentPayload);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);
    }
    /*----------------END-------------------*/

    @Override
    public void update(Observable o, final Object arg) {
        // Each if-block checks the type of the Observable, so one call handles one kind of event.
        // Any exception, such as a ClassCastException from an unexpected arg, is printed, and the
        // progress dialog is hidden after the try block in every case.
        try {

            if (o instanceof ProductSearchObserver) {
                if (null != arg) {
                    final ProductGetListResponse productGetListResponse = (ProductGetListResponse) arg;

                    // This fragment always searches with an empty category ID, so a response with
                    // any other category ID belongs to another screen's search.
                    if (null != productGetListResponse.getProductSearchModel() && !productGetListResponse.getProductSearchModel().getCategoryId().equalsIgnoreCase("")) {
                        // results of a category search are not favourites
                        return;
                    } else {
                        // Featured-product responses also arrive through this observer and are
                        // ignored here.
                        if (productGetListResponse.isFeatureProduct()) {
                            //NO NEED TO IMPLEMENT ANY
                        } else {
                            if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                                // Only this page is sorted, ascending by sortNumber: for 3 and 5
                                // the result is 3 - 5 = -2, so 3 comes first. Pages are then
                                // appended in arrival order.
                                Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                                    @Override
                                    public int compare(Product o1, Product o2) {
                                        return o1.getSortNumber() - o2.getSortNumber();
                                    }
                                });

                                /*---PRODUCT IMPRESSION EVENT DATA--*/
                                List<Item> itemPayloadList = new ArrayList<>();
                                // One tracking item per product in sorted order; the page number
                                // comes from the request model, so every item of page 2 reports 2.
                                for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                                    Product productModel = productGetListResponse.getListProduct().get(i);
                                    Item itemPayload = new Item();
                                    itemPayload.setItemID(productModel.getPid());
                                    itemPayload.setItemProductId(productModel.getProductId());
                                    itemPayload.setItemSKU(productModel.getSKU());
                                    itemPayload.setItemName(productModel.getProductName());
                                    itemPayload.setItemCategory(productModel.getCategory());
                                    itemPayload.setItemPrice(productModel.getPrice());
                                    itemPayload.setItemBrand(productModel.getBrand());
                                    itemPayload.setInventory(productModel.getInventory());
                                    itemPayload.setPageNumber(productSearchModel.getPageNumber());
                                    itemPayload.setItemManufacturer(productModel.getManufacturer());
                                    itemPayload.setItemPopulaity(productModel.getPopularity());
                                    itemPayload.setItemUpc(productModel.getUpc());
                                    itemPayload.setItemSize(productModel.getSize());
                                    itemPayload.setItemOfferPrice(productModel.getOfferPrice());
                                    itemPayload.setItemIsTopPick(productModel.isTopPicks());
                                    // A dealId of 0 means the product is not in a deal; any other
                                    // value marks it as in one.
                                    if (productModel.getDealId() == 0) {
                                        itemPayload.setItemInDeal(false);
                                    } else {
                                        itemPayload.setItemInDeal(true);
                                    }
                                    itemPayload.setItemIsBottleLimit(productModel.isBottleLimitAtRetail());
                                    itemPayload.setItemDealInventory(productModel.getDealInventory());
                                    itemPayload.setItemReviewAverage(productModel.getRating());
                                    itemPayload.setItemReviewsCount(productModel.getReviewCount());
                                    itemPayloadList.add(itemPayload);
                                }
                                logProductImpressionEvent(itemPayloadList);
                                /*------------END--------------*/

                                setFavoritesListAdapter(productGetListResponse);
                                // The no-results layout is hidden only after the list has been
                                // filled.
                                layoutNoResults.setVisibility(View.GONE);
                                favoritesRecyclerView.setVisibility(View.VISIBLE);
                                Utility.showORHideDialog(false, "");
                            } else {
                                // An empty later page keeps the products already shown; only an
                                // empty first page switches to the no-results layout.
                                if (productSearchModel.getPageNumber() == 1) {
                                    layoutNoResults.setVisibility(View.VISIBLE);
                                    favoritesRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else {
                    // A null result shows the empty layout whatever the page number.
                    layoutNoResults.setVisibility(View.VISIBLE);
                    favoritesRecyclerView.setVisibility(View.GONE);
                }
            }

            // Only the first favourite with the event's pid is flagged, 1 when added to the cart
            // and 0 when removed. When the product is not among the favourites, neither the flag
            // nor the cart count is updated here.
            if (o instanceof CartAddObserver || o instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) arg;
                if (null != cartResponse.getpID() && null != totalFavourList) {
                    for (int i = 0; i < totalFavourList.size(); i++) {
                        if (cartResponse.getpID().equals(totalFavourList.get(i).getPid())) {
                            if (o instanceof CartAddObserver) {
                                totalFavourList.get(i).setInCart(1);
                            } else if (o instanceof CartRemoveObserver) {
                                totalFavourList.get(i).setInCart(0);
                            }
                            favouritesListAdapter.notifyDataSetChanged();
                            // The new count goes to Realm and to the home screen; getActivity()
                            // must be a HomeActivity, otherwise the cast on the next line throws
                            // into the catch below.
                            RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
                            ((HomeActivity) getActivity()).setCartCount(cartResponse.getCartItemCount());
                            break;
                        }
                    }
                }
            }

            if (o instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) arg;
                // Adding a favourite empties the list and reloads page 1, so the response takes
                // the replace path of setFavoritesListAdapter.
                if (favoriteProductUpdateResponse.getFavoriteStatus()) {
                    productSearchModel.setPageNumber(1);
                    totalFavourList.clear();
                    if (null != favouritesListAdapter) {
                        favouritesListAdapter.notifyDataSetChanged();
                    }
                    loadFavorites();
                } else {
                    // Removing a favourite drops it locally first so it disappears at once, then
                    // page 1 is reloaded.
                    if (null != favoriteProductUpdateResponse.getpId() && null != totalFavourList) {
                        for (int i = 0; i < totalFavourList.size(); i++) {
                            if (favoriteProductUpdateResponse.getpId().equals(totalFavourList.get(i).getPid())) {
                                if (!favoriteProductUpdateResponse.getFavoriteStatus()) {
                                    totalFavourList.remove(i);
                                    favouritesListAdapter.notifyDataSetChanged();
                                    // The server's later pages have moved up by one, so the next
                                    // page would skip a product: page 1 replaces the list instead,
                                    // and no next page is asked for until it arrives.
                                    isLoading = true;
                                    productSearchModel.setPageNumber(1);
                                    loadFavorites();
                                }
                                // Visibility follows the local list right after removal, before
                                // the reload arrives: removing the only favourite shows the
                                // no-results layout at once.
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

            if (o instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) arg;
                if (null != totalFavourList) {
                    for (int i = 0; i < totalFavourList.size(); i++) {
                        // The response's pId is compared with the product's pid as an int; only
                        // the first match gets the new review count and average.
                        if (productRatingResponse.getpId() == (totalFavourList.get(i).getPid().intValue())) {
                            totalFavourList.get(i).setReviewCount(productRatingResponse.getReviewTotalCount());
                            totalFavourList.get(i).setRating(productRatingResponse.getRatingAverage());
                            favouritesListAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }


            if (o instanceof ErrorObserver) {
                // The dialog is hidden on the main thread whichever thread delivered the error;
                // getActivity() is null once the fragment is detached, which throws into the catch
                // below.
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
        // Runs after every kind of event, cart and rating ones included, so a visible progress
        // dialog is closed each time.
        Utility.showORHideDialog(false, "");
    }

    private void setFavoritesListAdapter(final ProductGetListResponse productGetListResponse) {
        // Clears the loading flag and keeps the response, so the scroll listener compares against
        // the newest total count.
        isLoading = false;
        latestFavouritesResponse = productGetListResponse;
        if (null == favouritesListAdapter) {
            totalFavourList.addAll(productGetListResponse.getListProduct());
            // Paging setup happens only here, when the first non-empty page arrives.
            favouritesListAdapter = new SearchResultAdapter(getActivity(), totalFavourList, false, true, true, "", productSearchModel.getPageNumber(), false, "Favourites");
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            favoritesRecyclerView.setLayoutManager(gridLayoutManager);
            // Must come before setAdapter: once the RecyclerView has registered an observer on the
            // adapter, setHasStableIds throws.
            favouritesListAdapter.setHasStableIds(true);
            favoritesRecyclerView.setAdapter(favouritesListAdapter);
            // The total count comes from the latest response, not the first one.
            favoritesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);


                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Counts are in items. With 25 favourites on the server and pages 1 and 2
                    // loaded, 25 > 20 requests page 3. Any scroll meets the test while fewer items
                    // are loaded than the total, not only a scroll near the end.
                    int visibleItemCount = gridLayoutManager.getChildCount();
                    int totalItemCount = gridLayoutManager.getItemCount();
                    int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();

                    // load the next page while more favourites remain on the server
                    if (!isLoading) {
                        if (latestFavouritesResponse.getTotalCount() > totalItemCount) {
                            // findFirstVisibleItemPosition gives -1 when nothing is laid out.
                            if (firstVisibleItemPosition >= 0) {
                                // This productGetListResponse is the one captured when the
                                // listener was attached, the first page's response, not the
                                // latest.
                                if (productGetListResponse.isFeatureProduct()) {

                                } else {
                                    Log.d("SCROLL", "" + productSearchModel.getPageNumber());
                                    // The flag is raised before the page number grows, so scroll
                                    // events in the meantime do not ask for the same page twice.
                                    isLoading = true;
                                    productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                                    loadFavorites();
                                }
                            }
                        }
                    }

                }
            });
            favouritesListAdapter.notifyDataSetChanged();
        } else {
            // Page 1 means a reload after a favourite was added or removed, so the old list is
            // replaced rather than extended.
            if (productSearchModel.getPageNumber() == 1) {
                totalFavourList.clear();
            }
            if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                totalFavourList.addAll(productGetListResponse.getListProduct());
                favouritesListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Observers are removed only here, not in onStop, so events keep updating the list while
        // the fragment is stopped but not destroyed.
        deleteObservers();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
