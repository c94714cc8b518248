package com.galnevel.frontier.Orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.IntroScreen.IntroScreenActivity;
import com.galnevel.frontier.Observers.ErrorObserver;
import com.galnevel.frontier.Observers.ImHereResponseObserver;
import com.galnevel.frontier.Observers.OrderCancleObserver;
import com.galnevel.frontier.Observers.OrderReorderObserver;
import com.galnevel.frontier.Observers.OrdersListObserver;
import com.galnevel.frontier.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.frontier.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.frontier.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.frontier.Pojo.Response.Orders.ListOrder;
import com.galnevel.frontier.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.frontier.ShoppingCart.ShoppingCartActivity;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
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
 * Serves as the observer for the shared observables and as the adapter's reorder callback; update
 * posts all its work to the UI thread before touching views or the list.
 */
public class FragmentOrders extends Fragment implements Observer, OrderReorderInterface {
    @BindView(R.id.orders_recyler_view)
    RecyclerView ordersRecylerView;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.no_orders_layout)
    RelativeLayout noOrdersLayout;
    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSigninLayout;

    OrdersAdapter ordersAdapter;
    LinearLayoutManager layoutManager;
    /**
     * The page last requested; it starts at 1 and the scroll listener sets it to the page after
     * the loaded rows.
     */
    int PAGE_NUMBER = 1;
    /**
     * Sent as the page size and used as the divisor when working out the next page to request.
     */
    int DEFAULT_PAGE_SIZE = 10;
    /**
     * Holds the server's total from the last non-empty reply and is 0 until one arrives, so the
     * scroll listener cannot page through cached rows alone.
     */
    int totalOrdersCount;
    /**
     * Set when a list request goes out and cleared by a list reply or an error, so the scroll
     * listener does not send the same page twice.
     */
    private boolean isOrdersLoading = false;
    /**
     * Holds the rows of every page loaded so far, and the adapter displays this same list object.
     */
    private RealmList<ListOrder> listOrders = new RealmList<>();
    /**
     * Becomes true on the first list reply and never goes back to false, so every later request
     * shows the loader.
     */
    private boolean isDateReloaded = false;

    public static FragmentOrders newInstance() {
        return new FragmentOrders();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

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
        // Reorder results are observed only while the screen is resumed, so a reply that arrives
        // while it is paused does not open the cart.
        OrderReorderObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        OrderReorderObserver.getSharedInstance().addObserver(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        layoutManager = new LinearLayoutManager(getActivity());
        ordersRecylerView.setLayoutManager(layoutManager);
        Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_ORDERS_ID);
        ForterSDK.getInstance().trackNavigation(NavigationType.ACCOUNT, "Orders");

        //To handle pagination for orders
        ordersRecylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Despite its name, this is the adapter's total row count, so the check below
                // means the last row is on screen.
                int visibleItemCount = layoutManager.getItemCount();
                // Fires when the last row is visible, more orders exist and no list request is
                // still pending.
                if (!isOrdersLoading && (layoutManager.findLastVisibleItemPosition() == visibleItemCount - 1) && listOrders.size() < totalOrdersCount) {
                    // The next page follows from the rows already held, e.g. 20 rows with a page
                    // size of 10 gives 20 / 10 + 1 = 3.
                    PAGE_NUMBER = listOrders.size() / DEFAULT_PAGE_SIZE + 1;
                    callOrderDetailApi(PAGE_NUMBER);
                }
            }
        });

        addObservers();
        Utility.customDialogConfig(getActivity());
        if (SharedPrefencesSingleton.getInstance(getActivity()).getUserLoggedIn()) {

            //Load realm data
            OrdersResponse ordersResponse = RealmUitlity.getSavedOrdersResponse();
            if (ordersResponse != null) {
                if (ordersResponse.getListOrder() != null) {
                    listOrders = ordersResponse.getListOrder();
                    ordersAdapter = new OrdersAdapter(listOrders, getActivity(), this);
                    ordersRecylerView.setAdapter(ordersAdapter);
                    ordersRecylerView.setVisibility(View.VISIBLE);
                }
            }

            askSigninLayout.setVisibility(View.GONE);
            // Page 1 is always requested, even when cached rows are already shown.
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
        // Sent whether or not the user is signed in.
        APICallSingleton.getInstance(getActivity()).makeCurbsideReadyOrderRequest(getActivity());


        return view;
    }


    private void callOrderDetailApi(int pageNumber) {
        //Show loader while date is loading first time
        if (isDateReloaded || listOrders.size() == 0)
            Utility.showORHideDialog(true, "");

        isOrdersLoading = true;
        OrdersRequest ordersRequest = new OrdersRequest();
        ordersRequest.setPageNumber(pageNumber);
        ordersRequest.setPageSize(DEFAULT_PAGE_SIZE);
        APICallSingleton.getInstance(getActivity()).makeOrdersListRequest(getActivity(), ordersRequest);
    }


    @Override
    public void update(Observable observable, final Object o) {

        // Observers may notify from any thread, so view and list changes are moved onto the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof OrdersListObserver) {
                    OrdersResponse ordersResponse = (OrdersResponse) o;
                    isDateReloaded = true;
                    isOrdersLoading = false;

                    // An empty page leaves the current rows and totalOrdersCount untouched.
                    if (ordersResponse.getListOrder().size() > 0) {
                        totalOrdersCount = ordersResponse.getOrderCount();

                        //Sorting orders based on sort number
                        Collections.sort(ordersResponse.getListOrder(), new Comparator<ListOrder>() {
                            @Override
                            public int compare(ListOrder listOrder, ListOrder t1) {
                                int sortNumber1 = listOrder.getSortNumber();
                                int sortNumber2 = t1.getSortNumber();
                                return sortNumber1 - sortNumber2;
                            }
                        });

                        //If first page then new list should be initialized
                        if (ordersResponse.getPageNumber() == 1) {
                            listOrders = new RealmList<>();
                            ordersAdapter = new OrdersAdapter(listOrders, getActivity(), FragmentOrders.this);
                            ordersRecylerView.setAdapter(ordersAdapter);
                        }
                        listOrders.addAll(ordersResponse.getListOrder());
                        // The cached response then holds every row merged so far, so the next
                        // launch shows all loaded pages.
                        ordersResponse.setListOrder(listOrders);
                        RealmUitlity.saveOrdersResponse(ordersResponse);  //Save the reload response

                        // PAGE_NUMBER is still 1 on the first load and after a cancel, so those
                        // bind a fresh adapter; later pages only notify the existing one.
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
                    // The loader is hidden for every list reply, whether or not it carried rows.
                    Utility.showORHideDialog(false, "");
                }

                if (observable instanceof ErrorObserver) {
                    // Clearing the flag lets the scroll listener request the page again.
                    isOrdersLoading = false;
                }

                if (observable instanceof OrderReorderObserver) {
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(getActivity(), ShoppingCartActivity.class, false, new Bundle());
                }

                if (observable instanceof OrderCancleObserver) {
                    // A cancel empties the same list object the adapter holds, so the screen shows
                    // no rows until page 1 comes back.
                    PAGE_NUMBER = 1;
                    listOrders.clear();
                    if (ordersAdapter != null)
                        ordersAdapter.notifyDataSetChanged();
                    callOrderDetailApi(PAGE_NUMBER);
                }

                if (observable instanceof ImHereResponseObserver) {
                    // Matches the order by id, ignoring case, and clears the flag only on the
                    // first match; an unknown id leaves the list unchanged.
                    ImhereRequest response = (ImhereRequest) o;

                    //Set model value as false to update adapter
                    for (int i = 0; i < listOrders.size(); i++) {
                        if (response.getOrderId().equalsIgnoreCase(listOrders.get(i).getOrderId())) {
                            listOrders.get(i).setCSIamHereOrder(false);
                            break;
                        }
                    }
                    if (ordersAdapter != null)
                        ordersAdapter.notifyDataSetChanged();
                    // Saves the changed flag to the cache so that reopening the screen shows it.
                    RealmUitlity.updateOrdersSaved(listOrders);
                }
            }
        });
    }


    /**
     * Send request to API for reorder
     */
    @Override
    public void orrderReoreder(String orderId, int position) {
        // The loader stays up until the reorder reply reaches update, which hides it and opens the
        // cart.
        Utility.showORHideDialog(true, "");
        OrdersReorderRequest ordersReordesRequest = new OrdersReorderRequest();
        ordersReordesRequest.setOrderId(orderId);
        APICallSingleton.getInstance(getActivity()).makeOrdersReorderRequest(getActivity(), ordersReordesRequest);

        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Orders");
        singleItemTrackRequest.setControllerName("Reorder");
        singleItemTrackRequest.setControlType("ImageView");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName("Reorder");
        Content content = new Content();
        List<Item> item = new ArrayList<>();
        // position must be a valid index into listOrders; each line of that order becomes one
        // tracked Item.
        for (int j = 0; j < listOrders.get(position).getListOrderItem().size(); j++) {
            Item item1 = new Item();
                item1.setItemID(listOrders.get(position).getListOrderItem().get(j).getPID());
                item1.setItemProductId(listOrders.get(position).getListOrderItem().get(j).getProductId());
                item1.setItemSKU(listOrders.get(position).getListOrderItem().get(j).getSKU());
                item1.setItemName(listOrders.get(position).getListOrderItem().get(j).getProductName());
                item1.setItemCategory(listOrders.get(position).getListOrderItem().get(j).getCategoryId() + "");
                item1.setItemPrice(listOrders.get(position).getListOrderItem().get(j).getPrice());
                item1.setItemBrand(listOrders.get(position).getListOrderItem().get(j).getBrandedBy());
                item1.setItemUpc(listOrders.get(position).getListOrderItem().get(j).getUPC());
                item1.setItemManufacturer(listOrders.get(position).getListOrderItem().get(j).getManufacturedBy());
                item1.setItemPopulaity(listOrders.get(position).getListOrderItem().get(j).getPopularity());
                item1.setItemSize(listOrders.get(position).getListOrderItem().get(j).getUnitSize());
                item1.setItemOfferPrice(listOrders.get(position).getListOrderItem().get(j).getOfferPrice());
                // A deal id of 0 marks the item as not in a deal, and any other value marks it as
                // in one.
                if (listOrders.get(position).getListOrderItem().get(j).getDealId()==0) {
                    item1.setItemInDeal(false);
                } else {
                    item1.setItemInDeal(true);
                }
                item1.setItemIsBottleLimit(listOrders.get(position).getListOrderItem().get(j).isBottleLimitAtRetail());
                item1.setItemDealInventory(listOrders.get(position).getListOrderItem().get(j).getDealInventory());
                item1.setItemCategory(listOrders.get(position).getListOrderItem().get(j).getCategory());
                item1.setItemPopulaity(listOrders.get(position).getListOrderItem().get(j).getPopularity());
                item1.setInventory(listOrders.get(position).getListOrderItem().get(j).getInventory());
                item1.setItemReviewsCount(listOrders.get(position).getListOrderItem().get(j).getRatingCount());
                item1.setItemReviewAverage(listOrders.get(position).getListOrderItem().get(j).getRatingAverage());

            item.add(item1);
        }
        content.setItems(item);
        // The order total is sent as text.
        content.setValue(listOrders.get(position).getTotalValue() + "");
        content.setOrderNo(listOrders.get(position).getOrderNo());

        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);
    }

}
