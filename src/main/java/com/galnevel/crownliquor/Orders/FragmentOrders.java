package com.galnevel.crownliquor.Orders;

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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.IntroScreen.IntroScreenActivity;
import com.galnevel.crownliquor.Observers.ErrorObserver;
import com.galnevel.crownliquor.Observers.ImHereResponseObserver;
import com.galnevel.crownliquor.Observers.OrderCancleObserver;
import com.galnevel.crownliquor.Observers.OrderReorderObserver;
import com.galnevel.crownliquor.Observers.OrdersListObserver;
import com.galnevel.crownliquor.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.crownliquor.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.crownliquor.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.crownliquor.Pojo.Response.Orders.ListOrder;
import com.galnevel.crownliquor.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.crownliquor.ShoppingCart.ShoppingCartActivity;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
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
    OrdersAdapter ordersAdapter;
    /**
     * Page last requested by scrolling, or reset to 1 by a cancel; update() reads it to choose
     * between rebinding the adapter and notifying it.
     */
    int PAGE_NUMBER = 1;

    int DEFAULT_PAGE_SIZE = 10;
    /**
     * List the adapter is built on; each time a new list is assigned, a new adapter is created for
     * it and set on the RecyclerView.
     */
    private RealmList<ListOrder> listOrders = new RealmList<>();
    /**
     * Server's total from the last non-empty page; it stays 0 until then, so scroll paging cannot
     * start before the first response.
     */
    int totalOrdersCount;
    /**
     * Set once any order list response arrives; from then on every page request shows the progress
     * dialog.
     */
    private boolean isDateReloaded = false;
    /**
     * Set when a page is requested and cleared by a list or error response, so repeated scroll
     * events cannot stack duplicate page requests.
     */
    private boolean isLoadingMore = false;

    public static FragmentOrders newInstance() {
        return new FragmentOrders();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called from onCreateView and undone in deleteObservers from onDestroy; the reorder observer
     * is handled separately in onResume and onPause.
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
     * Dropping the reorder observer while paused keeps a reorder response from opening the cart
     * when this fragment is not in the foreground.
     */
    public void onPause() {
        super.onPause();
        OrderReorderObserver.getSharedInstance().deleteObserver(this);
    }

    public void onResume() {
        super.onResume();
        OrderReorderObserver.getSharedInstance().addObserver(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        // The scroll listener below reads this manager, so it must be set before scrolling starts.
        layoutManager = new LinearLayoutManager(getActivity());
        ordersRecylerView.setLayoutManager(layoutManager);
        Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_ORDERS_ID);
        ForterSDK.getInstance().trackNavigation(NavigationType.ACCOUNT, "Orders");

        ordersRecylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Holds the adapter's total item count, not the visible count; with no adapter it
                // is 0 and the last visible position is -1, so the test below passes but the size
                // check stops it (0 < 0 is false).
                int visibleItemCount = layoutManager.getItemCount();
                int currentlyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                if (currentlyVisibleItemPosition == visibleItemCount - 1) {
                    if (!isLoadingMore && listOrders.size() < totalOrdersCount) {
                        // Next page derives from how many orders are held: 20 orders with page
                        // size 10 gives 20/10+1 = 3.
                        PAGE_NUMBER = listOrders.size() / DEFAULT_PAGE_SIZE + 1;
                        callOrderDetailApi(PAGE_NUMBER);
                    }
                }

            }
        });
        addObservers();
        Utility.customDialogConfig(getActivity());
        // Signed in: show cached orders at once if a saved response has a list, then reload page
        // 1, whose response replaces the cached list.
        if (SharedPrefencesSingleton.getInstance(getActivity()).getUserLoggedIn()) {
            OrdersResponse ordersResponse = RealmUitlity.getSavedOrdersResponse();
            if (ordersResponse != null) {
                if (ordersResponse.getListOrder() != null){
                    listOrders = ordersResponse.getListOrder();
                    ordersAdapter = new OrdersAdapter(listOrders, getActivity(),this);
                    ordersRecylerView.setAdapter(ordersAdapter);
                    ordersRecylerView.setVisibility(View.VISIBLE);
                }
            }
            askSigninLayout.setVisibility(View.GONE);
            callOrderDetailApi(1);


        } else {
            // Signed out: no order request is made; tapping the prompt opens the intro screen.
            askSigninLayout.setVisibility(View.VISIBLE);
            askSigninLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.gotoActivity(getActivity(), IntroScreenActivity.class, true, new Bundle());
                }
            });
        }
        // Sent whether or not the user is signed in.
        APICallSingleton.getInstance(getActivity()).makeCurbsideReadyOrderRequest(getActivity());
        return view;
    }

    private void callOrderDetailApi(int pageNumber) {
        // The blocking dialog appears only when there is nothing on screen yet or after a response
        // has already arrived; on a first open with cached orders the refresh runs without it.
        if (isDateReloaded || listOrders.size()==0)
            Utility.showORHideDialog(true, "");
        isLoadingMore = true;
        OrdersRequest ordersRequest = new OrdersRequest();
        ordersRequest.setPageNumber(pageNumber);
        ordersRequest.setPageSize(DEFAULT_PAGE_SIZE);
        APICallSingleton.getInstance(getActivity()).makeOrdersListRequest(getActivity(), ordersRequest);

    }

    @Override
    public void update(final Observable observable, final Object data) {
        // Notifications may come from other threads, and the handling below touches views and the
        // shared list, so it is moved onto the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An error only re-enables paging; the dialog is not hidden here.
                if (observable instanceof ErrorObserver) {
                    isLoadingMore = false;
                }
                if (observable instanceof OrdersListObserver) {
                    isLoadingMore = false;
                    OrdersResponse ordersResponse = (OrdersResponse) data;
                    isDateReloaded = true;
                    // An empty page leaves totalOrdersCount unchanged.
                    if (ordersResponse.getListOrder().size() > 0) {
                        totalOrdersCount = ordersResponse.getOrderCount();
                        // Sorts only the orders in this page, ascending by sort number (3 against
                        // 7 gives -4, so 3 comes first); pages are appended in arrival order.
                        Collections.sort(ordersResponse.getListOrder(), new Comparator<ListOrder>() {
                            @Override
                            public int compare(ListOrder listOrder1, ListOrder listOrder2) {
                                return (listOrder1.getSortNumber() - listOrder2.getSortNumber());
                            }
                        });
                        // A page-1 response starts a fresh list and adapter, so a refresh replaces
                        // the cached orders instead of appending to them.
                        if (ordersResponse.getPageNumber() == 1 ) {
                            listOrders = new RealmList<>();
                            ordersAdapter = new OrdersAdapter(listOrders, getActivity(),FragmentOrders.this);
                            ordersRecylerView.setAdapter(ordersAdapter);
                        }
                        listOrders.addAll(ordersResponse.getListOrder());
                        // The accumulated list replaces the page's list before saving, so the
                        // cache holds every page loaded so far and onCreateView restores all of
                        // them.
                        ordersResponse.setListOrder(listOrders);
                        RealmUitlity.saveOrdersResponse(ordersResponse);
                        // When the current page is 1 the adapter is rebuilt again; for later pages
                        // the adapter is notified of the appended items.
                        if (PAGE_NUMBER == 1) {
                            ordersAdapter = new OrdersAdapter(listOrders, getActivity(),FragmentOrders.this);
                            ordersRecylerView.setAdapter(ordersAdapter);
                        } else { ordersAdapter.notifyDataSetChanged(); }
                        noOrdersLayout.setVisibility(View.GONE);
                        ordersRecylerView.setVisibility(View.VISIBLE);
                    } else if (PAGE_NUMBER == 1) {
                        noOrdersLayout.setVisibility(View.VISIBLE);
                        ordersRecylerView.setVisibility(View.GONE);
                    }
                    // Hidden for every list response, empty or not.
                    Utility.showORHideDialog(false, "");
                }
                // A successful reorder hides the dialog opened in orrderReoreder and opens the
                // cart.
                if (observable instanceof OrderReorderObserver) {
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(getActivity(), ShoppingCartActivity.class, false, new Bundle());
                }
                if (observable instanceof OrderCancleObserver) {
                    // A cancel empties the list and reloads from page 1; since the list is now
                    // empty, callOrderDetailApi shows the dialog.
                    PAGE_NUMBER = 1;
                    listOrders.clear();
                    if (ordersAdapter != null)
                        ordersAdapter.notifyDataSetChanged();
                    callOrderDetailApi(PAGE_NUMBER);
                }
                if (observable instanceof ImHereResponseObserver) {
                    ImhereRequest ImhereRequest = (ImhereRequest) data;
                    for (int i = 0; i < listOrders.size(); i++) {
                        if (ImhereRequest.getOrderId().equalsIgnoreCase(listOrders.get(i).getOrderId())) {
                            listOrders.get(i).setCSIamHereOrder(false);
                            break;
                        }

                    }
                    if (ordersAdapter != null)
                        ordersAdapter.notifyDataSetChanged();
                    RealmUitlity.updateOrdersSaved(listOrders);

                }
            }
        });

    }

    @Override
    public void orrderReoreder(String orderId,int position) {
        // Stays visible until the reorder notification in update() hides it.
        Utility.showORHideDialog(true, "");
        OrdersReorderRequest ordersReorderRequest = new OrdersReorderRequest();
        ordersReorderRequest.setOrderId(orderId);
        APICallSingleton.getInstance(getActivity()).makeOrdersReorderRequest(getActivity(), ordersReorderRequest);



        // Builds an analytics click event for the reorder, with one Item per product in the chosen
        // order.
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Orders");
        singleItemTrackRequest.setControllerName("Reorder");
        singleItemTrackRequest.setControlType("ImageView");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName("Reorder");
        Content content = new Content();
        List<Item> itemList = new ArrayList<>();
        for (int i = 0; i< listOrders.get(position).getListOrderItem().size(); i++){
            Item item = new Item();
            item.setItemID(listOrders.get(position).getListOrderItem().get(i).getPID());
            item.setItemProductId(listOrders.get(position).getListOrderItem().get(i).getProductId());
            item.setItemSKU(listOrders.get(position).getListOrderItem().get(i).getSKU());
            item.setItemName(listOrders.get(position).getListOrderItem().get(i).getProductName());
            // This category id is overwritten further down by getCategory(), so the category name
            // is the value sent.
            item.setItemCategory(""+listOrders.get(position).getListOrderItem().get(i).getCategoryId());
            item.setItemPrice(listOrders.get(position).getListOrderItem().get(i).getPrice());
            item.setItemBrand(listOrders.get(position).getListOrderItem().get(i).getBrandedBy());
            item.setItemUpc(listOrders.get(position).getListOrderItem().get(i).getUPC());
            item.setItemManufacturer(listOrders.get(position).getListOrderItem().get(i).getManufacturedBy());
            item.setItemPopulaity(listOrders.get(position).getListOrderItem().get(i).getPopularity());
            item.setItemSize(listOrders.get(position).getListOrderItem().get(i).getUnitSize());
            item.setItemOfferPrice(listOrders.get(position).getListOrderItem().get(i).getOfferPrice());
            // A deal id of 0 means the item is not in a deal; any other id, such as 5, marks it as
            // in a deal.
            if (listOrders.get(position).getListOrderItem().get(i).getDealId() == 0){
                item.setItemInDeal(false);
            }
            else {
                item.setItemInDeal(true);
            }
            item.setItemIsBottleLimit(listOrders.get(position).getListOrderItem().get(i).isBottleLimitAtRetail());
            item.setItemDealInventory(listOrders.get(position).getListOrderItem().get(i).getDealInventory());
            item.setItemCategory(listOrders.get(position).getListOrderItem().get(i).getCategory());
            item.setItemPopulaity(listOrders.get(position).getListOrderItem().get(i).getPopularity());
            item.setInventory(listOrders.get(position).getListOrderItem().get(i).getInventory());
            //---------------rating data----------------//
            item.setItemReviewsCount(listOrders.get(position).getListOrderItem().get(i).getRatingCount());
            item.setItemReviewAverage(listOrders.get(position).getListOrderItem().get(i).getRatingAverage());
            itemList.add(item);
        }
        content.setItems(itemList);
        // Total value is sent as a string built by concatenation.
        content.setValue(""+listOrders.get(position).getTotalValue());
        content.setOrderNo(listOrders.get(position).getOrderNo());
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        // Sent right after the reorder request is dispatched, without waiting for its result.
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);
    }


}
