/*
 * Shows the user's favourite products in a two-column grid, ten per page, by sending a product
 * search flagged as favourites with an empty category and handling the answer through shared
 * observers. update() receives notifications from the six observables it registers with and picks
 * a handler by observable type. A handler either appends a page, patches cart flags and ratings in
 * place, or reloads from page 1. totalFavourList is the one list handed to the adapter, so
 * handlers change it in place and then call notifyDataSetChanged. A scroll listener drives paging
 * by comparing the loaded count with the latest response's total, and isLoading keeps one page
 * request in flight.
 */
package com.galnevel.cumming.Favourites;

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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Home.HomeActivity;
import com.galnevel.cumming.Models.ProductSearchModel;
import com.galnevel.cumming.Observers.CartAddObserver;
import com.galnevel.cumming.Observers.CartRemoveObserver;
import com.galnevel.cumming.Observers.ErrorObserver;
import com.galnevel.cumming.Observers.FavoriteProductUpdateObserver;
import com.galnevel.cumming.Observers.ProductSearchObserver;
import com.galnevel.cumming.Observers.RatingGivenObserver;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.cumming.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.cumming.Pojo.Response.ProductSearch.Product;
import com.galnevel.cumming.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.cumming.Search.SearchResultAdapter;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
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
    GridLayoutManager gridLayoutManager;
    /**
     * Request state reused across pages: the favourite flag, an empty category, page size 10 and
     * the current page number, which update() also stamps onto impression items.
     */
    ProductSearchModel productSearchModel;
    SearchResultAdapter searchResultAdapter;
    /**
     * Set when a next page or a reload is requested and cleared only when setFavoritesListAdapter
     * receives a non-empty page; while it is set, the scroll listener requests nothing.
     */
    boolean isLoading = false;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    /**
     * The same instance is passed to SearchResultAdapter, so it is only cleared and refilled,
     * never replaced; a RealmList made with new is unmanaged and acts as a plain in-memory list.
     */
    private RealmList<Product> totalFavourList = new RealmList<Product>();
    /**
     * The latest favourites response; the scroll listener pages against its total count.
     */
    private ProductGetListResponse latestFavouritesResponse;


    public FragmentFavourites() {
        // Required empty public constructor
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
        // Observers are added before the first request so its response is not missed;
        // Observable.addObserver ignores an observer already in its set, so the later call in
        // onResume adds no duplicate.
        addObservers();
        ButterKnife.bind(FragmentFavourites.this, fragmentsFavorites);
        // A recreated view needs its own adapter, so the list is rebuilt from the first page.
        searchResultAdapter = null;
        totalFavourList.clear();
        // The empty category ID is how update() tells this screen's search responses from those of
        // other screens that share ProductSearchObserver.
        productSearchModel = new ProductSearchModel();
        productSearchModel.setFavorite(true);
        productSearchModel.setCategoryId("");
        Utility.customDialogConfig(getActivity());
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        loadFavorites();
        return fragmentsFavorites;
    }

    /**
     * Shows the dialog and sends the search for the page currently set in productSearchModel;
     * nothing comes back here, and the page is handled when update() receives a
     * ProductGetListResponse.
     */
    private void loadFavorites(){
        Utility.showORHideDialog(true, "");
        productSearchModel.setPageSize(10);
        APICallSingleton.getInstance(FragmentFavourites.this.getActivity());
        APICallSingleton.makeGetSearchRequest(FragmentFavourites.this.getActivity(),
                productSearchModel);
    }
    /**
     * All six observables are shared singletons, so this fragment also hears cart, rating and
     * favourite changes made on other screens.
     */
    private void addObservers()
    {
        ProductSearchObserver.getSharedInstance().addObserver(this);
        RatingGivenObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Must mirror addObservers, since each Observable keeps a reference to this fragment until it
     * is deleted.
     */
    private void deleteObservers()
    {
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
        // Redraws rows from totalFavourList, whose items may have been changed by update() while
        // the fragment was in the background.
        addObservers();
        if(searchResultAdapter != null)
        {
            searchResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports one ProductImpression LOAD event under the page name Favourites, carrying every item
     * of the page just received.
     */
    private void logProductImpressionEvent(List<Item> listItems){

        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Favourites");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("LOAD");
        singleItemTrackRequest.setEventName("ProductImpression");
        Content content = new Content();
        content.setItems(listItems);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity())
                .makeEventTracking (singleItemTrackRequest);
    }

    @Override
    public void update(Observable observable, Object o) {
        try
        {
            if (observable instanceof ProductSearchObserver) {
                if (o != null) {
                    final ProductGetListResponse productGetListResponse =
                            (ProductGetListResponse) o;
                    // A response whose search model has a non-empty category belongs to another
                    // screen's search and is ignored; a response without a model is accepted.
                    if (productGetListResponse.getProductSearchModel() != null
                            && !productGetListResponse.getProductSearchModel().getCategoryId()
                            .equalsIgnoreCase("")) {
                        return;
                    }
                    // Feature-product responses are skipped entirely, with no change to the list
                    // or the views.
                    if (!productGetListResponse.isFeatureProduct()) {

                        if (productGetListResponse.getListProduct() != null
                                && productGetListResponse.getListProduct().size() > 0) {
                            // Only this page is sorted by sort number, ascending, before it is
                            // appended: sort numbers 3, 1, 2 become 1, 2, 3, and items from
                            // earlier pages are not re-sorted with them.
                            Collections.sort(productGetListResponse.getListProduct(), new Comparator<Product>() {
                                @Override
                                public int compare(Product o1, Product o2) {
                                    return o1.getSortNumber() - o2.getSortNumber();
                                }
                            });

                            List<Item> listItems = new ArrayList<>();
                            for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                                Product obj = productGetListResponse.getListProduct().get(i);

                                Item item = new Item();
                                item.setItemID(obj.getPid());
                                item.setItemProductId(obj.getProductId());
                                item.setItemSKU(obj.getSKU());
                                item.setItemName(obj.getProductName());
                                item.setItemCategory(obj.getCategory());
                                item.setItemPrice(obj.getPrice());
                                item.setItemBrand(obj.getBrand());
                                item.setInventory(obj.getInventory());
                                // Each item gets the page number of the current request, not one
                                // read from the response.
                                item.setPageNumber(productSearchModel.getPageNumber());
                                item.setItemManufacturer(obj.getManufacturer());
                                item.setItemPopulaity(obj.getPopularity());
                                item.setItemUpc(obj.getUpc());
                                item.setItemSize(obj.getSize());
                                item.setItemOfferPrice(obj.getOfferPrice());
                                item.setItemIsTopPick(obj.isTopPicks());
                                // A deal ID of 0 marks the product as not in a deal.
                                if (obj.getDealId() == 0)
                                    item.setItemInDeal(false);
                                else
                                    item.setItemInDeal(true);
                                item.setItemIsBottleLimit(obj.isBottleLimitAtRetail());
                                item.setItemDealInventory(obj.getDealInventory());
                                item.setItemReviewAverage(obj.getRating());
                                item.setItemReviewsCount(obj.getReviewCount());
                                listItems.add(item);
                            }
                            logProductImpressionEvent(listItems);
                            setFavoritesListAdapter(productGetListResponse);

                            layoutNoResults.setVisibility(View.GONE);
                            favoritesRecyclerView.setVisibility(View.VISIBLE);
                            Utility.showORHideDialog(false, "");
                        }
                        else
                        {
                            // An empty page shows the no-results view only on page 1; an empty
                            // later page leaves the loaded items on screen and does not reach
                            // setFavoritesListAdapter.
                            if ( productSearchModel.getPageNumber() == 1) {
                                layoutNoResults.setVisibility(View.VISIBLE);
                                favoritesRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                else
                {
                    // A null payload switches to the no-results view whatever page was requested.
                    layoutNoResults.setVisibility(View.VISIBLE);
                    favoritesRecyclerView.setVisibility(View.GONE);
                }
            }
            // A cart change sets the in-cart flag of the first product with the matching pid, then
            // pushes the new cart count to Realm and to the host activity, cast to HomeActivity; a
            // pid not in the list changes nothing here.
            if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                final CartResponse cartResponse =
                        (CartResponse) o;
                if (cartResponse.getpID() != null && totalFavourList != null)
                {
                    for (int i = 0; i < totalFavourList.size(); i++) {
                        if (cartResponse.getpID().equals(totalFavourList.get(i).getPid())) {
                            if (observable instanceof CartAddObserver) {
                                totalFavourList.get(i).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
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

            if (observable instanceof FavoriteProductUpdateObserver) {
                final FavoriteProductUpdateResponse favoriteProductUpdateResponse =
                        (FavoriteProductUpdateResponse) o;
                // Adding a favorite reloads from page 1 with an emptied list. A removal is applied
                // to the local list at once, then page 1 is loaded again.
                if(favoriteProductUpdateResponse.getFavoriteStatus()){
                    productSearchModel.setPageNumber(1);
                    totalFavourList.clear();
                    if (searchResultAdapter != null) {
                        searchResultAdapter.notifyDataSetChanged();
                    }
                    loadFavorites();
                }
                else {
                    // Only the first product with the matching pid is removed.
                    if (favoriteProductUpdateResponse.getpId() != null &&  totalFavourList != null) {
                        for (int i = 0; i < totalFavourList.size(); i++) {
                            if (favoriteProductUpdateResponse.getpId().equals(totalFavourList.get(i).getPid())) {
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
                                // The views follow the local list at once, before the page 1
                                // reload answers.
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

            // A rating update copies the new review count and average into the first product with
            // the matching pid, then redraws.
            if (observable instanceof RatingGivenObserver) {
                final ProductRatingResponse productRatingResponse =
                        (ProductRatingResponse) o;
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
            // An error notification only hides the dialog, through runOnUiThread; the list and the
            // views stay as they were.
            if (observable instanceof ErrorObserver) {
                FragmentFavourites.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utility.showORHideDialog(false, "");
                    }
                });
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Runs after every notification, including ones meant for other screens and ones whose
        // handling threw.
        Utility.showORHideDialog(false, "");
    }

    /**
     * The first non-empty page builds the adapter, the grid and the scroll listener, so the
     * listener is added only once; later calls append to the list.
     */
    private void setFavoritesListAdapter(final ProductGetListResponse productGetListResponse) {
        isLoading = false;
        // Stored so the scroll listener compares against the total of the newest response.
        latestFavouritesResponse = productGetListResponse;
        if (searchResultAdapter == null) {
            // totalFavourList was cleared in onCreateView, so this first page becomes its whole
            // content.
            totalFavourList.addAll(productGetListResponse.getListProduct());
            searchResultAdapter = new SearchResultAdapter
                    (FragmentFavourites.this.getActivity(),
                            totalFavourList, false,
                            true, true, "", productSearchModel.getPageNumber(),false,"Favourites");
            gridLayoutManager = new GridLayoutManager(FragmentFavourites.this.getActivity(), 2);
            favoritesRecyclerView.setLayoutManager(gridLayoutManager);
            // Stable IDs depend on SearchResultAdapter returning a distinct getItemId for each
            // product.
            searchResultAdapter.setHasStableIds(true);
            favoritesRecyclerView.setAdapter(searchResultAdapter);
            // The total count comes from the latest response, not the first one.
            favoritesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // totalItemCount is the adapter's count: with 10 items loaded, a reported
                    // total of 25 and nothing in flight, any scroll asks for the next page.
                    // isFeatureProduct is read from the first response captured by this listener.
                    int visibleItemCount = gridLayoutManager.getChildCount();
                    int totalItemCount = gridLayoutManager.getItemCount();
                    int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                    // Load the next page once the list holds fewer items than the server reports
                    if (!isLoading && (latestFavouritesResponse.getTotalCount() > totalItemCount) && firstVisibleItemPosition >= 0 && !productGetListResponse.isFeatureProduct()) {
                        Log.d("SCROLL", productSearchModel.getPageNumber() +"");
                        isLoading = true;
                        // The page number moves forward before the request, so the impression
                        // items for that response carry the new page.
                        productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                        loadFavorites();
                    }
                }
            });
            searchResultAdapter.notifyDataSetChanged();

        } else {
            // Page 1 replaces the list, which covers the reload after a favorite is added or
            // removed.
            if ( productSearchModel.getPageNumber() == 1)
                totalFavourList.clear();
            // update() passes only non-empty pages, so this check skips nothing on that path.
            if (productGetListResponse.getListProduct() != null && productGetListResponse.getListProduct().size() > 0) {
                totalFavourList.addAll(productGetListResponse.getListProduct());
                searchResultAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Observers stay registered until here, through onStop and view destruction, so update() can
     * still run while the fragment is in the background.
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
