/*
 * Shows the signed-in user's orders as a paged list, starting from the copy saved in Realm and
 * then refreshing from the server. Requests go out through APICallSingleton, and their results
 * come back later through shared Observable singletons. update() handles those results on the UI
 * thread. The list, cancel, I-am-here and error observers are registered in onCreateView and
 * removed in onDestroy, while the reorder observer is held only between onResume and onPause.
 * Paging state lives in listOrders, totalOrdersCount, PAGE_NUMBER and isPageLoading, which both
 * the scroll listener and update() read and write. Signed-out users see a prompt that opens the
 * intro screen instead.
 */
package com.galnevel.eastside.Orders;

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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.IntroScreen.IntroScreenActivity;
import com.galnevel.eastside.Observers.ErrorObserver;
import com.galnevel.eastside.Observers.ImHereResponseObserver;
import com.galnevel.eastside.Observers.OrderCancleObserver;
import com.galnevel.eastside.Observers.OrderReorderObserver;
import com.galnevel.eastside.Observers.OrdersListObserver;
import com.galnevel.eastside.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.eastside.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.eastside.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.eastside.Pojo.Response.Orders.ListOrder;
import com.galnevel.eastside.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.eastside.ShoppingCart.ShoppingCartActivity;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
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

public class FragmentOrders extends Fragment implements Observer, OrderReorderInterface {
    @BindView(R.id.orders_recyler_view)
    RecyclerView ordersRecylerView;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.no_orders_layout)
    RelativeLayout noOrdersLayout;
    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSigninLayout;
    LinearLayoutManager layoutManager;
    /**
     * Page most recently requested by scrolling or by a cancel refresh; update() compares it with
     * 1 to decide whether to rebuild the adapter or only notify it.
     */
    int PAGE_NUMBER = 1;
    /**
     * Rows asked for per request, and also the divisor that turns the number of loaded rows into
     * the next page number.
     */
    int DEFAULT_PAGE_SIZE = 10;
    /**
     * Total order count from the last non-empty list response; scrolling stops asking for pages
     * once listOrders holds this many. It stays 0 until such a response arrives, which keeps the
     * scroll listener from requesting anything.
     */
    int totalOrdersCount;
    /**
     * Rows backing the adapter; the reference is replaced by the Realm cache or by a fresh list
     * when page 1 arrives, and each replacement is followed by a new adapter.
     */
    private RealmList<ListOrder> listOrders = new RealmList<>();
    OrdersAdapter ordersAdapter;
    /**
     * Set by the first list response; after that every list request shows the progress dialog,
     * while before it the dialog appears only if no rows are held.
     */
    private boolean isDateReloaded = false;
    /**
     * True while an orders list request is pending; scroll paging waits until it is cleared.
     */
    private boolean isPageLoading = false;

    public static FragmentOrders newInstance() {
        return new FragmentOrders();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Subscribes to list, cancel, I-am-here and error results for the fragment's lifetime; reorder
     * results are subscribed separately in onResume.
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

    /**
     * Undoes the subscriptions made in onCreateView, so the shared observers stop calling update()
     * on this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();

    }

    @Override
    public void onPause() {
        super.onPause();
        OrderReorderObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Reorder results are received only while the fragment is resumed; one delivered while it is
     * paused is not handled here, so the cart is not opened then.
     */
    @Override
    public void onResume() {
        super.onResume();
        OrderReorderObserver.getSharedInstance().addObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        // Applies the app font to the root layout and its children, then attaches a vertical list
        // layout manager that the scroll listener below reads.
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        layoutManager = new LinearLayoutManager(getActivity());
        ordersRecylerView.setLayoutManager(layoutManager);
        Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_ORDERS_ID);
        ForterSDK forterSDK = ForterSDK.getInstance();
        forterSDK.trackNavigation(NavigationType.ACCOUNT, "Orders");
        ordersRecylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page once the last item is visible and more orders remain
                int total = layoutManager.getItemCount();
                // A scroll event on the last row asks for the page after the loaded rows, only
                // when no list request is pending, so a page that failed is asked for again.
                if (layoutManager.findLastVisibleItemPosition() == total - 1) {
                    if (!isPageLoading && listOrders.size() < totalOrdersCount) {
                        // With 20 rows loaded and 10 per page, this gives 20 / 10 + 1 = 3, the
                        // page after the two already held.
                        PAGE_NUMBER = listOrders.size() / DEFAULT_PAGE_SIZE + 1;
                        callOrderDetailApi(PAGE_NUMBER);
                    }
                }
            }
        });
        addObservers();
        Utility.customDialogConfig(getActivity());
        // Logged in: any cached orders are shown at once, then page 1 is always requested to
        // refresh them.
        if (SharedPrefencesSingleton.getInstance(getActivity()).getUserLoggedIn()) {
            OrdersResponse ordersResponse = RealmUitlity.getSavedOrdersResponse();
            if (ordersResponse != null && ordersResponse.getListOrder() != null) {
                listOrders = ordersResponse.getListOrder();
                ordersAdapter = new OrdersAdapter(listOrders, getActivity(), FragmentOrders.this);
                ordersRecylerView.setAdapter(ordersAdapter);
                ordersRecylerView.setVisibility(View.VISIBLE);

            }
            askSigninLayout.setVisibility(View.GONE);
            // Passing 1 directly leaves PAGE_NUMBER as it is, which is 1 on a new fragment.
            callOrderDetailApi(1);
        } else {
            askSigninLayout.setVisibility(View.VISIBLE);
            askSigninLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.gotoActivity(getActivity(),IntroScreenActivity.class, true, new Bundle());
                }
            });
        }
        APICallSingleton.getInstance(getActivity()).makeCurbsideReadyOrderRequest(getActivity());
        return view;
    }

    /**
     * Marks a list request as pending and sends it. The response arrives later in update() through
     * OrdersListObserver, or through ErrorObserver, and either one clears isPageLoading again.
     */
    private void callOrderDetailApi(int pageNumebr) {

        // The blocking dialog is skipped only for the first refresh over cached rows, so the
        // cached list stays on screen and usable while it loads.
        if (isDateReloaded || listOrders.size() == 0) {
            Utility.showORHideDialog(true, "");
        }
        isPageLoading = true;
        OrdersRequest request = new OrdersRequest();
        request.setPageNumber(pageNumebr);
        request.setPageSize(DEFAULT_PAGE_SIZE);
        APICallSingleton.getInstance(getActivity()).makeOrdersListRequest(getActivity(), request);
    }


    @Override
    public void update(Observable o, final Object arg) {


        // All list and view changes for every observer are done inside this runnable, on the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (o instanceof OrdersListObserver) {
                    OrdersResponse ordersResponse = (OrdersResponse) arg;
                    isDateReloaded = true;
                    isPageLoading = false;
                    // An empty page changes nothing except when PAGE_NUMBER is 1, where it means
                    // the user has no orders.
                    if (ordersResponse.getListOrder().size() > 0) {
                        totalOrdersCount = ordersResponse.getOrderCount();
                        // Only this page is sorted, by ascending sort number, before it is
                        // appended; rows already loaded are not sorted again with it.
                        Collections.sort(ordersResponse.getListOrder(), new Comparator<ListOrder>() {
                            @Override
                            public int compare(ListOrder listOrder, ListOrder t1) {
                                return listOrder.getSortNumber() - t1.getSortNumber();
                            }
                        });
                        // A page-1 response replaces the whole list, dropping cached or earlier
                        // rows, so a refresh does not append duplicates of them.
                        if (ordersResponse.getPageNumber() == 1) {
                            listOrders = new RealmList<>();
                            ordersAdapter = new OrdersAdapter(listOrders, getActivity(), FragmentOrders.this);
                            ordersRecylerView.setAdapter(ordersAdapter);
                        }
                        listOrders.addAll(ordersResponse.getListOrder());
                        // The response is saved holding every loaded row, not just this page, so
                        // the next cached view shows all pages loaded so far.
                        ordersResponse.setListOrder(listOrders);
                        RealmUitlity.saveOrdersResponse(ordersResponse);
                        // PAGE_NUMBER decides this rather than the response's page. For a page
                        // loaded by scrolling, notifying is enough because the adapter already
                        // wraps listOrders.
                        if (PAGE_NUMBER == 1) {
                            ordersAdapter = new OrdersAdapter(listOrders, getActivity(), FragmentOrders.this);
                            ordersRecylerView.setAdapter(ordersAdapter);
                        } else {
                            ordersAdapter.notifyDataSetChanged();
                        }

                        noOrdersLayout.setVisibility(View.GONE);
                        ordersRecylerView.setVisibility(View.VISIBLE);
                    } else if (PAGE_NUMBER == 1) {
                        noOrdersLayout.setVisibility(View.VISIBLE);
                        ordersRecylerView.setVisibility(View.GONE);
                    }
                    Utility.showORHideDialog(false, "");
                }
                // Clears the pending flag set in callOrderDetailApi, whichever request the error
                // belongs to.
                if (o instanceof ErrorObserver) {
                    isPageLoading = false;
                }
                // A completed reorder hides the dialog and leaves the orders list for the shopping
                // cart.
                if (o instanceof OrderReorderObserver) {
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(getActivity(), ShoppingCartActivity.class, false, new Bundle());
                }
                // After a cancel the list is emptied and reloaded from page 1; because the list is
                // now empty, callOrderDetailApi shows the progress dialog.
                if (o instanceof OrderCancleObserver) {
                    PAGE_NUMBER = 1;
                    listOrders.clear();
                    if (ordersAdapter != null)
                        ordersAdapter.notifyDataSetChanged();
                    callOrderDetailApi(PAGE_NUMBER);


                }
                if (o instanceof ImHereResponseObserver) {
                    // The argument is the I-am-here request that was sent. Only the first order
                    // whose id matches, ignoring case, has its flag cleared, and the updated rows
                    // are then saved to Realm.
                    ImhereRequest imhereRequest = (ImhereRequest) arg;
                    for(int i=0;i<listOrders.size();i++){
                        if(imhereRequest.getOrderId().equalsIgnoreCase(listOrders.get(i).getOrderId())){
                            listOrders.get(i).setCSIamHereOrder(false);
                            break;
                        }
                    }
                    // If no list was ever loaded, ordersAdapter is null and there is nothing to
                    // notify.
                    if (ordersAdapter != null)
                        ordersAdapter.notifyDataSetChanged();
                    RealmUitlity.updateOrdersSaved(listOrders);
                }



            }
        });

    }

    /**
     * OrderReorderInterface callback that takes the order id and its row. It shows the dialog and
     * sends the reorder request, whose result returns through OrderReorderObserver, then reports a
     * click event that lists every item of that order. position must be a valid index into
     * listOrders.
     */
    @Override
    public void orrderReoreder(String orderId, int position) {
        Utility.showORHideDialog(true, "");
        OrdersReorderRequest ordersRequest = new OrdersReorderRequest();
        ordersRequest.setOrderId(orderId);
        APICallSingleton.getInstance(getActivity()).makeOrdersReorderRequest(getActivity(), ordersRequest);

        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Orders");
        singleItemTrackRequest.setControllerName("Reorder");
        singleItemTrackRequest.setControlType("ImageView");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName("Reorder");
        Content content = new Content();
        List<Item> listItem = new ArrayList<>();

        for (int i = 0; i < listOrders.get(position).getListOrderItem().size(); i++) {
            Item item = new Item();
            item.setItemID(listOrders.get(position).getListOrderItem().get(i).getPID());
            item.setItemProductId(listOrders.get(position).getListOrderItem().get(i).getProductId());
            item.setItemSKU(listOrders.get(position).getListOrderItem().get(i).getSKU());
            item.setItemName(listOrders.get(position).getListOrderItem().get(i).getProductName());
            item.setItemCategory(listOrders.get(position).getListOrderItem().get(i).getCategoryId() + "");
            item.setItemPrice(listOrders.get(position).getListOrderItem().get(i).getPrice());
            item.setItemBrand(listOrders.get(position).getListOrderItem().get(i).getBrandedBy());
            item.setItemUpc(listOrders.get(position).getListOrderItem().get(i).getUPC());
            item.setItemManufacturer(listOrders.get(position).getListOrderItem().get(i).getManufacturedBy());

            item.setItemPopulaity(listOrders.get(position).getListOrderItem().get(i).getPopularity());
            item.setItemSize(listOrders.get(position).getListOrderItem().get(i).getUnitSize());

            item.setItemOfferPrice(listOrders.get(position).getListOrderItem().get(i).getOfferPrice());
            // A deal id of 0 is tracked as not in a deal; any other id marks the item as in one.
            if (listOrders.get(position).getListOrderItem().get(i).getDealId() == 0) {
                item.setItemInDeal(false);
            } else {
                item.setItemInDeal(true);
            }
            item.setItemIsBottleLimit(listOrders.get(position).getListOrderItem().get(i).isBottleLimitAtRetail());
            item.setItemDealInventory(listOrders.get(position).getListOrderItem().get(i).getDealInventory());
            item.setItemCategory(listOrders.get(position).getListOrderItem().get(i).getCategory());
            item.setItemPopulaity(listOrders.get(position).getListOrderItem().get(i).getPopularity());
            item.setInventory(listOrders.get(position).getListOrderItem().get(i).getInventory());

            item.setItemReviewsCount(listOrders.get(position).getListOrderItem().get(i).getRatingCount());
            item.setItemReviewAverage(listOrders.get(position).getListOrderItem().get(i).getRatingAverage());

            listItem.add(item);

        }
        content.setItems(listItem);
        // The order total is sent as a string, built by concatenating it with an empty string.
        content.setValue(listOrders.get(position).getTotalValue() + "");
        content.setOrderNo(listOrders.get(position).getOrderNo());
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);

    }
}
