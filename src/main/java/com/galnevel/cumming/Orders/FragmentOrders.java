package com.galnevel.cumming.Orders;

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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.IntroScreen.IntroScreenActivity;
import com.galnevel.cumming.Observers.ErrorObserver;
import com.galnevel.cumming.Observers.ImHereResponseObserver;
import com.galnevel.cumming.Observers.OrderCancleObserver;
import com.galnevel.cumming.Observers.OrderReorderObserver;
import com.galnevel.cumming.Observers.OrdersListObserver;
import com.galnevel.cumming.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.cumming.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.cumming.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.cumming.Pojo.Response.Orders.ListOrder;
import com.galnevel.cumming.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.cumming.ShoppingCart.ShoppingCartActivity;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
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
 * Shows the signed-in user's orders page by page, starting from the cached response in Realm and
 * then refreshing from the server; updates arrive through the shared observers, and each one is
 * run on the UI thread.
 */
public class FragmentOrders extends Fragment implements Observer, OrderReorderInterface {
    /**
     * Holds the page last requested; it is raised by the scroll listener and reset to 1 when an
     * order is cancelled.
     */
    int PAGE_NUMBER = 1;
    int DEFAULT_PAGE_SIZE = 10;
    @BindView(R.id.orders_recyler_view)
    RecyclerView ordersRecylerView;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.no_orders_layout)
    RelativeLayout noOrdersLayout;
    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSigninLayout;
    OrdersAdapter ordersAdapter;
    /**
     * Holds the server's total order count; scrolling asks for more pages only while fewer orders
     * than this are loaded.
     */
    int totalOrdersCount;
    LinearLayoutManager layoutManager;
    private RealmList<ListOrder> listOrders = new RealmList<>();
    /**
     * Stays false until the first list response arrives, so the progress dialog on a later page is
     * shown only after that point or when nothing is loaded.
     */
    private boolean isDateReloaded = false;
    /**
     * True while an orders list request is pending; scroll paging waits until it is cleared.
     */
    private boolean isPageLoading = false;

    public FragmentOrders() {
        // Required empty public constructor
    }

    public static FragmentOrders newInstance() {
        return new FragmentOrders();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Registered in onCreateView and removed only in onDestroy, so these updates still arrive
     * while the fragment is paused.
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

    @Override
    public void onPause() {
        super.onPause();
        // The reorder observer is bound to the resumed state, so a reorder result that arrives
        // while the fragment is paused does not open the cart.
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
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        layoutManager = new LinearLayoutManager(getActivity());
        ordersRecylerView.setLayoutManager(layoutManager);
        Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_ORDERS_ID);
        ForterSDK.getInstance().trackNavigation(NavigationType.ACCOUNT, "Orders");
        ordersRecylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is the adapter's full item count, not only the visible rows; the condition
                // fires when the last row comes on screen.
                int visibleItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Fires on every scroll event while the last row is visible; the page after the
                // loaded rows is requested only when no list request is pending.
                if (lastVisibleItem == visibleItemCount - 1)
                    if (!isPageLoading && listOrders.size() < totalOrdersCount) {

                        PAGE_NUMBER = listOrders.size() / DEFAULT_PAGE_SIZE + 1;
                        callOrderDetailApi(PAGE_NUMBER);

                    }
            }
        });

        addObservers();
        Utility.customDialogConfig(getActivity());
        if (SharedPrefencesSingleton.getInstance(getActivity()).getUserLoggedIn()) {
            // The cached list is shown at once so the screen is not empty while page 1 is fetched.
            OrdersResponse savedOrdersResponse = RealmUitlity.getSavedOrdersResponse();
            if (savedOrdersResponse != null) {
                if (savedOrdersResponse.getListOrder() != null) {
                    listOrders = savedOrdersResponse.getListOrder();
                    ordersAdapter = new OrdersAdapter(listOrders, getActivity(), this);
                    ordersRecylerView.setAdapter(ordersAdapter);
                    ordersRecylerView.setVisibility(View.VISIBLE);
                }

            }
            askSigninLayout.setVisibility(View.GONE);
            // Always fetches page 1 and restarts the page counter from earlier scrolling.
            PAGE_NUMBER = 1;
            callOrderDetailApi(1);
        } else {
            askSigninLayout.setVisibility(View.VISIBLE);
            askSigninLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.gotoActivity(getActivity(), IntroScreenActivity.class, true, new Bundle());

                }
            });
        }
        APICallSingleton.getInstance(getActivity()).makeCurbsideReadyOrderRequest(getActivity());
        return view;
    }

    private void callOrderDetailApi(int pageNumber) {

        // No dialog is shown while cached rows are on screen before the first response, so the
        // cache stays visible during the refresh.
        if (isDateReloaded || listOrders.size() == 0)
            Utility.showORHideDialog(true, "");
        isPageLoading = true;
        OrdersRequest ordersRequest = new OrdersRequest();
        ordersRequest.setPageNumber(pageNumber);
        ordersRequest.setPageSize(DEFAULT_PAGE_SIZE);
        APICallSingleton.getInstance(getActivity()).makeOrdersListRequest(getActivity(), ordersRequest);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof OrdersListObserver) {
                    // Assumes the list response always has a non-null order list; a null list
                    // would throw on the size check.
                    OrdersResponse ordersResponse = ((OrdersResponse) data);
                    isDateReloaded = true;
                    isPageLoading = false;
                    if (ordersResponse.getListOrder().size() > 0) {
                        totalOrdersCount = ordersResponse.getOrderCount();
                        // Only the new page is sorted, ascending by sort number, before it is
                        // appended, so order is kept within a page and not across pages. The
                        // subtraction can overflow for very far-apart values.
                        Collections.sort(ordersResponse.getListOrder(), new Comparator<ListOrder>() {
                            @Override
                            public int compare(ListOrder o1, ListOrder o2) {
                                return (o1.getSortNumber() - o2.getSortNumber());
                            }
                        });
                        // A page-1 response replaces the whole list, dropping cached rows and
                        // older pages. For example, 10 cached orders followed by a fresh page 1 of
                        // 10 still gives 10 rows, not 20.
                        if (ordersResponse.getPageNumber() == 1) {
                            listOrders = new RealmList<>();
                            ordersAdapter = new OrdersAdapter(listOrders, getActivity(), FragmentOrders.this);
                            ordersRecylerView.setAdapter(ordersAdapter);
                        }
                        listOrders.addAll(ordersResponse.getListOrder());
                        // The whole accumulated list is written back into the response, so the
                        // cache holds every page loaded so far.
                        ordersResponse.setListOrder(listOrders);
                        RealmUitlity.saveOrdersResponse(ordersResponse);
                        // This checks the fragment's own page counter rather than the response
                        // page, so the adapter may be rebuilt twice on page 1.
                        if (PAGE_NUMBER == 1) {
                            ordersAdapter = new OrdersAdapter(listOrders, getActivity(), FragmentOrders.this);
                            ordersRecylerView.setAdapter(ordersAdapter);
                        } else {
                            ordersAdapter.notifyDataSetChanged();
                        }
                        noOrdersLayout.setVisibility(View.GONE);
                        ordersRecylerView.setVisibility(View.VISIBLE);
                    } else {
                        // An empty later page leaves the existing rows in place; the empty view
                        // appears only when page 1 has no orders.
                        if (PAGE_NUMBER == 1) {
                            noOrdersLayout.setVisibility(View.VISIBLE);
                            ordersRecylerView.setVisibility(View.GONE);
                        }
                    }
                    Utility.showORHideDialog(false, "");

                }
                if (observable instanceof ErrorObserver) {
                    isPageLoading = false;
                }
                if (observable instanceof OrderReorderObserver) {
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(getActivity(), ShoppingCartActivity.class, false, new Bundle());
                }

                if (observable instanceof OrderCancleObserver) {
                    // Cancelling restarts paging, since the statuses and positions of orders may
                    // change.
                    PAGE_NUMBER = 1;
                    listOrders.clear();
                    if (ordersAdapter != null)
                        ordersAdapter.notifyDataSetChanged();
                    callOrderDetailApi(PAGE_NUMBER);
                }
                if (observable instanceof ImHereResponseObserver) {
                    ImhereRequest imhereRequest = ((ImhereRequest) data);
                    for (int i = 0; i < listOrders.size(); i++) {
                        if (imhereRequest.getOrderId().equalsIgnoreCase(listOrders.get(i).getOrderId())) {
                            listOrders.get(i).setCSIamHereOrder(false);
                            break;
                        }
                    }
                    // Needs an adapter to exist; if no list was ever loaded, there is nothing to
                    // notify.
                    if (ordersAdapter != null)
                        ordersAdapter.notifyDataSetChanged();
                    RealmUitlity.updateOrdersSaved(listOrders);
                }

            }
        });

    }

    @Override
    public void orrderReoreder(String orderId, int pos) {
        Utility.showORHideDialog(true, "");
        OrdersReorderRequest ordersReorderRequest = new OrdersReorderRequest();
        ordersReorderRequest.setOrderId(orderId);
        APICallSingleton.getInstance(getActivity()).makeOrdersReorderRequest(getActivity(), ordersReorderRequest);

//Tracking

        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Orders");
        singleItemTrackRequest.setControllerName("Reorder");
        singleItemTrackRequest.setControlType("ImageView");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName("Reorder");
        Content content = new Content();
        List<Item> itemsList = new ArrayList<>();
        // pos must still be valid in listOrders; if the list was reloaded after the tap, the index
        // may point at another order.
        for (int i = 0; i < listOrders.get(pos).getListOrderItem().size(); i++) {
            Item item = new Item();
            item.setItemID(listOrders.get(pos).getListOrderItem().get(i).getPID());
            item.setItemProductId(listOrders.get(pos).getListOrderItem().get(i).getProductId());
            item.setItemSKU(listOrders.get(pos).getListOrderItem().get(i).getSKU());
            item.setItemName(listOrders.get(pos).getListOrderItem().get(i).getProductName());
            // The category is set here from the category id and set again below from the category
            // name, so the later value is the one kept.
            item.setItemCategory(listOrders.get(pos).getListOrderItem().get(i).getCategoryId() + "");
            item.setItemPrice(listOrders.get(pos).getListOrderItem().get(i).getPrice().doubleValue());
            item.setItemBrand(listOrders.get(pos).getListOrderItem().get(i).getBrandedBy());
            item.setItemUpc(listOrders.get(pos).getListOrderItem().get(i).getUPC());
            item.setItemManufacturer(listOrders.get(pos).getListOrderItem().get(i).getManufacturedBy());
            item.setItemPopulaity(listOrders.get(pos).getListOrderItem().get(i).getPopularity());
            item.setItemSize(listOrders.get(pos).getListOrderItem().get(i).getUnitSize());
            item.setItemOfferPrice(listOrders.get(pos).getListOrderItem().get(i).getOfferPrice().doubleValue());
            // A deal id of 0 means the item is not in a deal; any other value marks it as in a
            // deal.
            if (listOrders.get(pos).getListOrderItem().get(i).getDealId() == 0) {
                item.setItemInDeal(false);
            } else {
                item.setItemInDeal(true);
            }
            item.setItemIsBottleLimit(listOrders.get(pos).getListOrderItem().get(i).isBottleLimitAtRetail());
            item.setItemDealInventory(listOrders.get(pos).getListOrderItem().get(i).getDealInventory());
            item.setItemCategory(listOrders.get(pos).getListOrderItem().get(i).getCategory());
            item.setItemPopulaity(listOrders.get(pos).getListOrderItem().get(i).getPopularity());
            item.setInventory(listOrders.get(pos).getListOrderItem().get(i).getInventory());

            item.setItemReviewsCount(listOrders.get(pos).getListOrderItem().get(i).getRatingCount());
            item.setItemReviewAverage(listOrders.get(pos).getListOrderItem().get(i).getRatingAverage());
            itemsList.add(item);
        }
        content.setItems(itemsList);
        content.setValue(listOrders.get(pos).getTotalValue() + "");
        content.setOrderNo(listOrders.get(pos).getOrderNo());
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);
    }
}
