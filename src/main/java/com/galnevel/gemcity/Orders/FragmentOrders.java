package com.galnevel.gemcity.Orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.ImHereResponseObserver;
import com.galnevel.gemcity.Observers.OrderCancleObserver;
import com.galnevel.gemcity.Observers.OrderReorderObserver;
import com.galnevel.gemcity.Observers.OrdersListObserver;
import com.galnevel.gemcity.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.gemcity.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.gemcity.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.gemcity.Pojo.Response.Orders.ListOrder;
import com.galnevel.gemcity.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.gemcity.ShoppingCart.ShoppingCartActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.NavigationType;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Receives observer notifications and also acts as the adapter's OrderReorderInterface, so a
 * reorder tap on a row comes back here through orrderReoreder.
 */
public class FragmentOrders extends Fragment implements Observer, OrderReorderInterface {

    @BindView(R.id.orders_recyler_view)
    RecyclerView ordersRecylerView;
    OrdersAdapter ordersAdapter;
    LinearLayoutManager layoutManager;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    /**
     * Holds the page most recently requested by scrolling or by a cancel. update() also reads it
     * to decide whether to rebuild the adapter or only notify it.
     */
    int PAGE_NUMBER = 1;
    int DEFAULT_PAGE_SIZE = 10;
    /**
     * Total order count reported by the last non-empty page. It starts at 0, so scroll paging
     * cannot start before the first non-empty response arrives.
     */
    int totalOrdersCount;
    @BindView(R.id.no_orders_layout)
    RelativeLayout noOrdersLayout;
    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSigninLayout;

    /**
     * Backing list handed to OrdersAdapter. It is replaced, not just cleared, when cached data
     * loads or when page 1 arrives, so a new adapter must be built around each new list.
     */
    private RealmList<ListOrder> listOrders = new RealmList<>();
    /**
     * Set once any list response has arrived. After that every request shows the progress dialog;
     * before that, the dialog appears only when nothing is shown yet, so cached orders stay
     * visible without a blocking dialog.
     */
    private boolean isDateReloaded = false;
    /**
     * True while an orders list request is pending; scroll paging waits until it is cleared.
     */
    private boolean isPageLoading = false;

    public FragmentOrders() {
    }

    public static FragmentOrders newInstance() {
        return new FragmentOrders();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Registers the four observers that live for the whole view. The reorder observer is handled
     * separately in onResume and onPause.
     */
    private void addObservers() {
        OrdersListObserver.getSharedInstance().addObserver(this);
        OrderCancleObserver.getSharedInstance().addObserver(this);
        ImHereResponseObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        OrdersListObserver.getSharedInstance().deleteObserver(this);
        ImHereResponseObserver.getSharedInstance().deleteObserver(this);
        OrderCancleObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * The reorder observer is attached only while the fragment is resumed, so the jump to the cart
     * happens only while this screen is in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        OrderReorderObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        OrderReorderObserver.getSharedInstance().addObserver(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        // Kept as a field because the scroll listener queries it for the item count and the last
        // visible position.
        layoutManager = new LinearLayoutManager(getActivity());
        ordersRecylerView.setLayoutManager(layoutManager);

        Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_ORDERS_ID);
        ForterSDK.getInstance().trackNavigation(NavigationType.ACCOUNT, "Orders");

        ordersRecylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                // Runs on every scroll event while the last row is visible. isPageLoading stops
                // duplicate requests until the pending response or error arrives.
                if (lastVisible == totalItemCount - 1) {
                    if (!isPageLoading && listOrders.size() < totalOrdersCount) {
                        // Derives the next page from the rows already loaded. With 20 rows and a
                        // page size of 10, 20/10+1 requests page 3; with 15 rows, integer division
                        // gives page 2.
                        PAGE_NUMBER = listOrders.size() / DEFAULT_PAGE_SIZE + 1;
                        callOrderDetailApi(PAGE_NUMBER);
                    }
                }
            }
        });

        addObservers();

        Utility.customDialogConfig(getActivity());
        if (SharedPrefencesSingleton.getInstance(getActivity()).getUserLoggedIn()) {
            OrdersResponse ordersResponse = RealmUitlity.getSavedOrdersResponse();
            if (ordersResponse != null && ordersResponse.getListOrder() != null) {
                // Reuses the cached list as the backing list so orders appear at once. The
                // server's page 1 then replaces it.
                listOrders = ordersResponse.getListOrder();
                ordersAdapter = new OrdersAdapter(listOrders, getActivity(), this);
                ordersRecylerView.setAdapter(ordersAdapter);
                ordersRecylerView.setVisibility(View.VISIBLE);
            }
            askSigninLayout.setVisibility(View.GONE);
            // Page 1 is always fetched after login, whether or not a cache existed.
            callOrderDetailApi(1);
        } else {
            askSigninLayout.setVisibility(View.VISIBLE);
            askSigninLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.gotoActivity(getActivity(), IntroScreenActivity.class, true,  new Bundle());
                }
            });
        }
        // The curbside-ready request is made on every view creation, signed in or not.
        APICallSingleton.getInstance(getActivity()).makeCurbsideReadyOrderRequest(getActivity());

        return view;
    }

    /**
     * Marks a request as pending and asks for one page of DEFAULT_PAGE_SIZE orders. The result
     * arrives later through OrdersListObserver, or through ErrorObserver on failure.
     */
    private void callOrderDetailApi(int pageNumber) {
        if (isDateReloaded || listOrders.size() == 0) {
            Utility.showORHideDialog(true, "");
        }
        isPageLoading = true;
        OrdersRequest request = new OrdersRequest();
        request.setPageNumber(pageNumber);
        request.setPageSize(DEFAULT_PAGE_SIZE);
        APICallSingleton.getInstance(getActivity()).makeOrdersListRequest(getActivity(), request);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // Observer notifications may come from any thread, so every view and list change is posted
        // to the activity's UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (observable instanceof OrdersListObserver) {
                    isDateReloaded = true;
                    isPageLoading = false;
                    OrdersResponse response = (OrdersResponse) data;
                    // An empty page leaves totalOrdersCount and the list untouched. The
                    // empty-state layout is shown only when PAGE_NUMBER is 1.
                    if (response.getListOrder().size() > 0) {
                        totalOrdersCount = response.getOrderCount();
                        // Sorts ascending by sort number within this page only. Pages are appended
                        // in arrival order, so rows already loaded are not re-sorted.
                        Collections.sort(response.getListOrder(), new Comparator<ListOrder>() {
                            @Override
                            public int compare(ListOrder lhs, ListOrder rhs) {
                                return lhs.getSortNumber() - rhs.getSortNumber();
                            }
                        });
                        // A server page 1 discards the cached or earlier rows by starting a fresh
                        // RealmList, with an adapter bound to it.
                        if (response.getPageNumber() == 1) {
                            listOrders = new RealmList<>();
                            ordersAdapter = new OrdersAdapter(listOrders, getActivity(), FragmentOrders.this);
                            ordersRecylerView.setAdapter(ordersAdapter);
                        }
                        listOrders.addAll(response.getListOrder());
                        // The response is given the accumulated list before saving, so the cache
                        // holds every page loaded so far, not just the latest one.
                        response.setListOrder(listOrders);
                        RealmUitlity.saveOrdersResponse(response);
                        // This branches on the PAGE_NUMBER field, not the response's page. On the
                        // first load it is still 1, so the adapter is rebuilt; after scrolling to
                        // page 2, the existing adapter is notified instead.
                        if (PAGE_NUMBER == 1) {
                            ordersAdapter = new OrdersAdapter(listOrders, getActivity(), FragmentOrders.this);
                            ordersRecylerView.setAdapter(ordersAdapter);
                        } else {
                            ordersAdapter.notifyDataSetChanged();
                        }
                        noOrdersLayout.setVisibility(View.GONE);
                        ordersRecylerView.setVisibility(View.VISIBLE);
                    } else {
                        if (PAGE_NUMBER == 1) {
                            noOrdersLayout.setVisibility(View.VISIBLE);
                            ordersRecylerView.setVisibility(View.GONE);
                        }
                    }
                    // The dialog is hidden after every list response, empty or not.
                    Utility.showORHideDialog(false, "");
                }

                // An error only clears the pending flag, so the next scroll to the end can request
                // the page again.
                if (observable instanceof ErrorObserver) {
                    isPageLoading = false;
                }

                if (observable instanceof OrderReorderObserver) {
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(getActivity(), ShoppingCartActivity.class, false,  new Bundle());
                }

                // After a cancel, the list is emptied and page 1 is refetched. Because the list is
                // now empty, callOrderDetailApi shows the dialog.
                if (observable instanceof OrderCancleObserver) {
                    PAGE_NUMBER = 1;
                    listOrders.clear();
                    if (ordersAdapter != null) {
                        ordersAdapter.notifyDataSetChanged();
                    }
                    callOrderDetailApi(PAGE_NUMBER);
                }
                if (observable instanceof ImHereResponseObserver) {

                    ImhereRequest imhereRequest = (ImhereRequest) data;
                    for (int i = 0; i < listOrders.size(); i++) {
                        if (imhereRequest.getOrderId().equalsIgnoreCase(listOrders.get(i).getOrderId())) {
                            listOrders.get(i).setCSIamHereOrder(false);
                            break;
                        }
                    }
                    ordersAdapter.notifyDataSetChanged();
                    RealmUitlity.updateOrdersSaved(listOrders);
                    return;
                }

            }
        });
    }

    @Override
    public void orrderReoreder(String orderId, int selectedPosition) {

        Utility.showORHideDialog(true, "");
        OrdersReorderRequest orderReorder = new OrdersReorderRequest();
        orderReorder.setOrderId(orderId);
        APICallSingleton.getInstance(getActivity()).makeOrdersReorderRequest(getActivity(), orderReorder);


        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Orders");
        singleItemTrackRequest.setControllerName("Reorder");
        singleItemTrackRequest.setControlType("ImageView");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName("Reorder");

        Content content = new Content();
        List<Item> cartItems = new ArrayList<>();
        // Builds one tracking Item per line item of the selected order, copying product, price,
        // inventory and rating fields.
        for (int i = 0; i < listOrders.get(selectedPosition).getListOrderItem().size(); i++) {
            Item cartItem = new Item();
            cartItem.setItemID(listOrders.get(selectedPosition).getListOrderItem().get(i).getPID());
            cartItem.setItemProductId(listOrders.get(selectedPosition).getListOrderItem().get(i).getProductId());
            cartItem.setItemSKU(listOrders.get(selectedPosition).getListOrderItem().get(i).getSKU());
            cartItem.setItemName(listOrders.get(selectedPosition).getListOrderItem().get(i).getProductName());
            cartItem.setItemCategory(listOrders.get(selectedPosition).getListOrderItem().get(i).getCategoryId() + "");
            cartItem.setItemPrice(listOrders.get(selectedPosition).getListOrderItem().get(i).getPrice());
            cartItem.setItemBrand(listOrders.get(selectedPosition).getListOrderItem().get(i).getBrandedBy());
            cartItem.setItemUpc(listOrders.get(selectedPosition).getListOrderItem().get(i).getUPC());
            cartItem.setItemManufacturer(listOrders.get(selectedPosition).getListOrderItem().get(i).getManufacturedBy());
            cartItem.setItemPopulaity(listOrders.get(selectedPosition).getListOrderItem().get(i).getPopularity());
            cartItem.setItemSize(listOrders.get(selectedPosition).getListOrderItem().get(i).getUnitSize());
            cartItem.setItemOfferPrice(listOrders.get(selectedPosition).getListOrderItem().get(i).getOfferPrice());
            // A deal id of 0 marks the item as not in a deal; any other value marks it as in one.
            if(listOrders.get(selectedPosition).getListOrderItem().get(i).getDealId() == 0){
                cartItem.setItemInDeal(false);
            } else {
                cartItem.setItemInDeal(true);
            }

            cartItem.setItemIsBottleLimit(listOrders.get(selectedPosition).getListOrderItem().get(i).isBottleLimitAtRetail());
            cartItem.setItemDealInventory(listOrders.get(selectedPosition).getListOrderItem().get(i).getDealInventory());
            cartItem.setItemCategory(listOrders.get(selectedPosition).getListOrderItem().get(i).getCategory());
            cartItem.setItemPopulaity(listOrders.get(selectedPosition).getListOrderItem().get(i).getPopularity());
            cartItem.setInventory(listOrders.get(selectedPosition).getListOrderItem().get(i).getInventory());
            cartItem.setItemReviewsCount(listOrders.get(selectedPosition).getListOrderItem().get(i).getRatingCount());
            cartItem.setItemReviewAverage(listOrders.get(selectedPosition).getListOrderItem().get(i).getRatingAverage());
            cartItems.add(cartItem);
        }
        content.setItems(cartItems);
        // The order total and order number describe the whole reorder in the event content.
        content.setValue(listOrders.get(selectedPosition).getTotalValue() + "");
        content.setOrderNo(listOrders.get(selectedPosition).getOrderNo());
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        // The tracking event is sent right after the reorder request is queued, whatever that
        // request's result turns out to be.
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);
    }
}
