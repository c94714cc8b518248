package com.galnevel.rumson.Orders;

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

import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.IntroScreen.IntroScreenActivity;
import com.galnevel.rumson.Observers.ErrorObserver;
import com.galnevel.rumson.Observers.ImHereResponseObserver;
import com.galnevel.rumson.Observers.OrderCancleObserver;
import com.galnevel.rumson.Observers.OrderReorderObserver;
import com.galnevel.rumson.Observers.OrdersListObserver;
import com.galnevel.rumson.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.rumson.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.rumson.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.rumson.Pojo.Response.Orders.ListOrder;
import com.galnevel.rumson.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.rumson.ShoppingCart.ShoppingCartActivity;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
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

public class FragmentOrders extends Fragment implements Observer,OrderReorderInterface {


    @BindView(R.id.orders_recyler_view)
    RecyclerView ordersRecylerView;
    /**
     * Kept as a field because the scroll listener reads the item count and the last visible
     * position from it on every scroll.
     */
    LinearLayoutManager layoutManager;

    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    @BindView(R.id.no_orders_layout)
    RelativeLayout noOrdersLayout;

    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSigninLayout;
    /**
     * Page the scroll listener asks for next; it only grows on scroll and is reset to 1 after a
     * cancel or when the view is created, not when page 1 arrives again.
     */
    int PAGE_NUMBER=1;
    /**
     * Sent as the page size on every request; with an order count of 25 the listener asks for
     * pages 2 and 3 and then stops, because listOrders holds 25 and 25 < 25 is false.
     */
    int DEFAULT_PAGE_SIZE=10;
    OrdersAdapter ordersAdapter;
    /**
     * Total across all pages, taken from the last non-empty reply; while it is still 0 the scroll
     * listener never asks for more pages.
     */
    int totalOrdersCount;
    /**
     * The adapter is given this same list object, so later pages are appended here and the adapter
     * is notified, while a page 1 reply swaps in a new list and a new adapter.
     */
    private RealmList<ListOrder> listOrders = new RealmList<>();

    /**
     * Set by the first orders reply; after that every page request shows the progress dialog, and
     * before it the dialog shows only when nothing is listed yet.
     */
    private boolean isDateReloaded=false;

    /**
     * True while an orders page request is waiting for its reply.
     */
    private boolean isPageLoading=false;

    public static FragmentOrders newInstance() {
        return new FragmentOrders();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void addObservers(){
        OrdersListObserver.getSharedInstance().addObserver(this);
        OrderCancleObserver.getSharedInstance().addObserver(this);
        ImHereResponseObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers(){
        OrdersListObserver.getSharedInstance().deleteObserver(this);
        ImHereResponseObserver.getSharedInstance().deleteObserver(this);
        OrderCancleObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the shared observers so replies that arrive after destruction are no
        // longer delivered to this fragment.
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reorder replies are handled only while the fragment is resumed, so a reorder that
        // finishes while it is paused does not open the cart from here.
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
        // Fills the @BindView fields from the inflated view; every use of those views below
        // depends on this running first.
        ButterKnife.bind(this, view);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        layoutManager=new LinearLayoutManager(getActivity());
        ordersRecylerView.setLayoutManager(layoutManager);
        Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_ORDERS_ID);
        ForterSDK.getInstance().trackNavigation(NavigationType.ACCOUNT, "Orders");
        // Only one page request is sent at a time, so scroll events that show the last row before
        // the previous page returns do not ask again.
        ordersRecylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Load the next page once the last item is visible and more orders remain
                if ((lastVisibleItem == (totalItemCount - 1))
                        && (listOrders.size() < totalOrdersCount) && !isPageLoading) {
                    // Advanced before the call, so the request and the later PAGE_NUMBER checks in
                    // update() both see the new page.
                    PAGE_NUMBER++;
                    callOrderDetailApi(PAGE_NUMBER);
                }
            }
        });

        // Registered before the first request below is sent, so its reply reaches update().
        addObservers();

        Utility.customDialogConfig(getActivity());
        boolean isUserLoggedIn=SharedPrefencesSingleton.getInstance(getActivity()).getUserLoggedIn();
        if(isUserLoggedIn){
            // The saved response lets orders appear at once while page 1 is fetched; if there is
            // none, or it has no list, the screen waits for the API reply.
            OrdersResponse ordersREsponse = RealmUitlity.getSavedOrdersResponse();
            if(ordersREsponse!=null&&ordersREsponse.getListOrder()!=null){

                // The adapter and listOrders share the cached list until the page 1 reply replaces
                // both.
                listOrders=ordersREsponse.getListOrder();
                ordersAdapter = new OrdersAdapter(listOrders, getActivity(), FragmentOrders.this);
                ordersRecylerView.setAdapter(ordersAdapter);
                ordersRecylerView.setVisibility(View.VISIBLE);
            }
            askSigninLayout.setVisibility(View.GONE);
            // Always asks for page 1 even with a cached list, starting PAGE_NUMBER again at 1.
            PAGE_NUMBER=1;
            callOrderDetailApi(1);
        }else {
            askSigninLayout.setVisibility(View.VISIBLE);
            askSigninLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.gotoActivity(getActivity(),IntroScreenActivity.class,true,new Bundle());
                }
            });

        }

        // Sent whether or not the user is signed in.
        APICallSingleton.getInstance(getActivity()).makeCurbsideReadyOrderRequest(getActivity());

        return view;
    }

    /**
     * Sends a single page request of DEFAULT_PAGE_SIZE rows and marks a load in progress; update()
     * clears isPageLoading when either the orders reply or an ErrorObserver notification arrives.
     */
    private void callOrderDetailApi(int pagenumber){


        if(isDateReloaded||listOrders.size()==0) {
            Utility.showORHideDialog(true, "");
        }

        isPageLoading=true;
        OrdersRequest ordersRequest = new OrdersRequest();
        ordersRequest.setPageNumber(pagenumber);
        ordersRequest.setPageSize(DEFAULT_PAGE_SIZE);
        APICallSingleton.getInstance(getActivity()).makeOrdersListRequest(getActivity(), ordersRequest);

    }

    /**
     * Notifications can come from a background thread, so all handling is posted to the UI thread;
     * o chooses the branch and arg carries that observer's reply object.
     */
    @Override
    public void update(Observable o, final Object arg) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(o instanceof OrdersListObserver){
                    OrdersResponse ordersResponse=(OrdersResponse) arg;
                    isDateReloaded=true;
                    isPageLoading=false;
                    // An empty page leaves totalOrdersCount and the list unchanged.
                    if(ordersResponse.getListOrder().size()>0){
                        totalOrdersCount=ordersResponse.getOrderCount();

                        // Sorts only the rows of this page, ascending by sort number (3 and 7 give
                        // -4, so 3 comes first); rows from earlier pages keep their places.
                        Collections.sort(ordersResponse.getListOrder(), new Comparator<ListOrder>() {
                            @Override
                            public int compare(ListOrder o1, ListOrder o2) {
                                return o1.getSortNumber()-o2.getSortNumber();
                            }
                        });

                        // A page 1 reply starts a fresh list and adapter, so cached or earlier
                        // rows are replaced instead of being doubled.
                        if(ordersResponse.getPageNumber()==1){
                            listOrders=new RealmList<>() ;
                            ordersAdapter = new OrdersAdapter(listOrders, getActivity(),FragmentOrders.this);
                            ordersRecylerView.setAdapter(ordersAdapter);
                        }
                        listOrders.addAll(ordersResponse.getListOrder());
                        // The response saved to Realm carries the whole merged list, not just this
                        // page, so a later onCreateView can show every loaded order.
                        ordersResponse.setListOrder(listOrders);
                        RealmUitlity.saveOrdersResponse(ordersResponse);

                        // Tests the fragment's PAGE_NUMBER, not the reply's page number: while it
                        // is 1 the adapter is set again, and for later pages the existing adapter
                        // is only notified.
                        if(PAGE_NUMBER==1) {
                            ordersAdapter = new OrdersAdapter(listOrders, getActivity(), FragmentOrders.this);
                            ordersRecylerView.setAdapter(ordersAdapter);
                        }else{
                            ordersAdapter.notifyDataSetChanged();
                        }
                        noOrdersLayout.setVisibility(View.GONE);
                        ordersRecylerView.setVisibility(View.VISIBLE);

                    }else{
                        //No orders in the list
                        if(PAGE_NUMBER==1){
                            // The empty state appears only when the first page is empty; an empty
                            // later page leaves the current rows on screen.
                            noOrdersLayout.setVisibility(View.VISIBLE);
                            ordersRecylerView.setVisibility(View.GONE);
                        }
                    }
                    // Hidden for empty and non-empty replies alike.
                    Utility.showORHideDialog(false, "");
                }

                if(o instanceof ErrorObserver){
                    // Clearing the flag lets the scroll listener send another request after a
                    // failure.
                    isPageLoading=false;
                }

                if(o instanceof OrderReorderObserver){
                    //Navigate to shopping cart
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(getActivity(),ShoppingCartActivity.class,false,new Bundle());
                }

                if(o instanceof OrderCancleObserver){
                    // After a cancel the list is emptied and reloaded from page 1, so the order's
                    // new state comes from the server; the adapter is notified first so it stops
                    // showing the cleared rows.
                    PAGE_NUMBER=1;
                    listOrders.clear();
                    if (ordersAdapter != null) {
                        ordersAdapter.notifyDataSetChanged();
                    }
                    callOrderDetailApi(PAGE_NUMBER);
                }

                if(o instanceof ImHereResponseObserver){

                    // Only the first order whose ID matches, ignoring case, has its CSIamHere flag
                    // turned off; the change is then shown and written to Realm.
                    ImhereRequest imhereRequest=(ImhereRequest) arg;
                    for (int i=0;i<listOrders.size();i++){
                        if(imhereRequest.getOrderId().equalsIgnoreCase(listOrders.get(i).getOrderId())){
                            listOrders.get(i).setCSIamHereOrder(false);
                            break;
                        }
                    }

                    ordersAdapter.notifyDataSetChanged();
                    RealmUitlity.updateOrdersSaved(listOrders);

                }
            }
        });


    }

    @Override
    public void orrderReoreder(final String orderId, int position) {
        Utility.showORHideDialog(true,"");

            OrdersReorderRequest ordersReorderRequest=new OrdersReorderRequest();
            ordersReorderRequest.setOrderId(orderId);
            APICallSingleton.getInstance(getActivity()).makeOrdersReorderRequest(getActivity(), ordersReorderRequest);

        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Orders");
        singleItemTrackRequest.setControllerName("Reorder");
        singleItemTrackRequest.setControlType("ImageView");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName("Reorder");
        // Builds one tracking Item for each line of the tapped order, copying its product, price,
        // deal, inventory and rating data.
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
            // An item counts as being in a deal whenever its deal ID is not 0.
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
        // The order total is sent as a string, together with the order number.
        content.setValue(listOrders.get(position).getTotalValue()+"");
        content.setOrderNo(listOrders.get(position).getOrderNo());

        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);

    }
}
