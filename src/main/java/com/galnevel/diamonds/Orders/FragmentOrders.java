/*
 * Shows the signed-in user's orders as a paged list. The list is filled first from the orders
 * response stored in Realm, then from server pages of ten requested through APICallSingleton.
 * Results arrive through shared Observable singletons, and update() moves the work onto the UI
 * thread and acts on whichever observable fired. Each page is sorted, appended to listOrders, and
 * the merged list is saved back to Realm so it can be shown before the network answers next time.
 * Scrolling to the last row asks for the next page, a cancelled order reloads from page one, and
 * the adapter calls orrderReoreder to reorder and log an analytics event.
 */
package com.galnevel.diamonds.Orders;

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

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.IntroScreen.IntroScreenActivity;
import com.galnevel.diamonds.Observers.ErrorObserver;
import com.galnevel.diamonds.Observers.ImHereResponseObserver;
import com.galnevel.diamonds.Observers.OrderCancleObserver;
import com.galnevel.diamonds.Observers.OrderReorderObserver;
import com.galnevel.diamonds.Observers.OrdersListObserver;
import com.galnevel.diamonds.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.diamonds.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.diamonds.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.diamonds.Pojo.Response.Orders.ListOrder;
import com.galnevel.diamonds.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.diamonds.ShoppingCart.ShoppingCartActivity;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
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
 * This is the communicator between DB and adapters. Manages display of orders recycler view. Manages order cell action by user.
 */
public class FragmentOrders extends Fragment implements Observer, OrderReorderInterface {

  /**
   * These views are bound by ButterKnife in onCreateView and must not be touched before that call.
   */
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
   * Page last requested by scrolling or by a cancel. The initial load passes 1 directly, and
   * update() reads this value to choose between rebuilding the adapter and refreshing it.
   */
  int PAGE_NUMBER = 1;
  /**
   * Sent as the page size of every request, and used to work out the next page number from the
   * number of rows loaded.
   */
  int DEFAULT_PAGE_SIZE = 10;
  LinearLayoutManager layoutManager;
  /**
   * Server total, updated only by a response that contains orders. It starts at 0, so scroll
   * paging stays off until the first non-empty page arrives.
   */
  int totalOrdersCount;
  /**
   * The list the adapter displays. It is replaced by the saved Realm list or by a fresh list on a
   * page-1 response, and the adapter is rebuilt each time it is swapped.
   */
  private RealmList<ListOrder> listOrders = new RealmList<>();
  /**
   * Becomes true after the first list response. From then on every request shows the progress
   * dialog; before that, the dialog shows only when the list is empty.
   */
  private boolean isDateReloaded = false;
  /**
   * True from the moment a request is sent until a list response or an error arrives, so repeated
   * onScrolled calls do not send duplicate page requests.
   */
  private boolean isLoadingNextPage = false;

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
   * These observers stay registered from onCreateView until onDestroy. The reorder observer is
   * added in onResume and removed in onPause instead, so reorder results are acted on only while
   * the fragment is resumed.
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
    // Unregistering stops the singletons from calling update() on a destroyed fragment, where
    // getActivity() inside update() would have no activity to run on.
    deleteObservers();
    Utility.destroyPlugins();
  }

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
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_order, container, false);
    ButterKnife.bind(this, view);

    Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);

    // Kept in a field because the scroll listener reads the item count and the last visible
    // position from it.
    layoutManager = new LinearLayoutManager(getActivity());
    ordersRecylerView.setLayoutManager(layoutManager);

    Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_ORDERS_ID);


    ForterSDK.getInstance().trackNavigation(NavigationType.ACCOUNT, "Orders");


    ordersRecylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int total = layoutManager.getItemCount();
        int pastVisibleItems = layoutManager.findLastVisibleItemPosition();

        // Load the next page once the last item is visible and more orders remain
        if ((pastVisibleItems) == total - 1 &&
            listOrders.size() < totalOrdersCount && !isLoadingNextPage) {
          // Example: with 10 rows loaded, a total of 25 and last visible position 9, this gives
          // 10/10+1 = page 2, and 20 rows give page 3. Integer division means 15 rows would ask
          // for page 2 again.
          PAGE_NUMBER = listOrders.size() / DEFAULT_PAGE_SIZE + 1;
          callOrderDetailApi(PAGE_NUMBER);
        }

      }
    });

    addObservers();


    Utility.customDialogConfig(getActivity());


    // A signed-in user sees the saved orders at once, and page 1 is then fetched to refresh them.
    // Anyone else sees a sign-in prompt that opens the intro screen.
    if (SharedPrefencesSingleton.getInstance(getActivity()).getUserLoggedIn()) {
      OrdersResponse response = RealmUitlity.getSavedOrdersResponse();
      if (response != null) {
        if (response.getListOrder() != null) {
          listOrders = response.getListOrder();
          ordersAdapter = new OrdersAdapter(listOrders, getActivity(), this);
          ordersRecylerView.setAdapter(ordersAdapter);
          ordersRecylerView.setVisibility(View.VISIBLE);
        }
      }
      askSigninLayout.setVisibility(View.GONE);
      // PAGE_NUMBER is left unchanged here, so after a fresh start it is still 1 when the response
      // arrives.
      callOrderDetailApi(1);
    } else {
      askSigninLayout.setVisibility(View.VISIBLE);
      askSigninLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Utility.gotoActivity(getActivity(), IntroScreenActivity.class, true, new Bundle());
        }
      });
    }

    // This request is sent whether or not the user is signed in.
    APICallSingleton.getInstance(getActivity()).makeCurbsideReadyOrderRequest(getActivity());


    return view;

  }

  /**
   * The reply does not return here; it arrives later in update() through OrdersListObserver.
   */
  private void callOrderDetailApi(int pageNumber) {

    if (isDateReloaded || listOrders.size() == 0) {

      Utility.showORHideDialog(true, "");
    }
    isLoadingNextPage = true;

    OrdersRequest request = new OrdersRequest();
    request.setPageNumber(pageNumber);
    request.setPageSize(DEFAULT_PAGE_SIZE);


    APICallSingleton.getInstance(getActivity()).makeOrdersListRequest(getActivity(), request);
  }

  @Override
  public void update(Observable observable, final Object o) {


    // update() runs on whatever thread calls notify, so all view and list changes are posted to
    // the UI thread.
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (observable instanceof OrdersListObserver) {

          // The cast relies on OrdersListObserver always sending an OrdersResponse.
          OrdersResponse response=(OrdersResponse)o;

      isDateReloaded = true;
      isLoadingNextPage = false;

      if (response.getListOrder().size() > 0) {
        totalOrdersCount = response.getOrderCount();
        // Only this page is sorted, ascending by sort number. Earlier pages are not re-sorted, so
        // the full list is ordered page by page.
        Collections.sort(response.getListOrder(), new Comparator<ListOrder>() {
          @Override
          public int compare(ListOrder listOrder, ListOrder t1) {
            return listOrder.getSortNumber() - t1.getSortNumber();
          }
        });

        // Page 1 from the server throws away the saved or earlier rows and starts a new list and
        // adapter, so a refresh never shows duplicate rows.
        if (response.getPageNumber() == 1) {
          listOrders = new RealmList<>();
          ordersAdapter = new OrdersAdapter(listOrders, getActivity(), FragmentOrders.this);
          ordersRecylerView.setAdapter(ordersAdapter);
        }
        listOrders.addAll(response.getListOrder());
        // The response is given the merged list before it is saved, so Realm holds every page
        // loaded so far and not just the latest one.
        response.setListOrder(listOrders);
        RealmUitlity.saveOrdersResponse(response);

        // The choice depends on the fragment's PAGE_NUMBER, not on the response's page. On the
        // first load both are 1, so the adapter is created a second time over the same list; later
        // pages only trigger a refresh.
        if (PAGE_NUMBER == 1) {
          ordersAdapter = new OrdersAdapter(listOrders, getActivity(), FragmentOrders.this);
          ordersRecylerView.setAdapter(ordersAdapter);
        } else {
          ordersAdapter.notifyDataSetChanged();
        }

        noOrdersLayout.setVisibility(View.GONE);
        ordersRecylerView.setVisibility(View.VISIBLE);
      } else {
        // If no orders are present
        if (PAGE_NUMBER == 1) {
          noOrdersLayout.setVisibility(View.VISIBLE);
          ordersRecylerView.setVisibility(View.GONE);

        }
      }
          // The dialog is hidden after every list response, whether or not it contained orders.
          Utility.showORHideDialog(false, "");

        }

        if (observable instanceof ErrorObserver) {
          // An error only clears the paging guard, so the next scroll to the bottom can try again.
          isLoadingNextPage = false;
        }

        if (observable instanceof OrderReorderObserver) {
          // Hides the dialog that orrderReoreder opened, then opens the cart.
          Utility.showORHideDialog(false, "");

          Utility.gotoActivity(getActivity(), ShoppingCartActivity.class, false, new Bundle());
        }

        if (observable instanceof OrderCancleObserver) {
          // The list is cleared and shown empty before reloading. Because the list is now empty,
          // callOrderDetailApi shows the dialog.
          PAGE_NUMBER = 1;
          listOrders.clear();
          if (ordersAdapter != null)
            ordersAdapter.notifyDataSetChanged();
          callOrderDetailApi(PAGE_NUMBER);
        }

        if (observable instanceof ImHereResponseObserver) {

          // The reply carries the original request, so its order id is compared case-insensitively
          // with each row. Only the first match has its flag cleared, and the change is refreshed
          // on screen and saved to Realm.
          ImhereRequest request=(ImhereRequest)o;
          // Clear the "I'm here" flag on the matching order
          for (int i = 0; i < listOrders.size(); i++) {
            if (request.getOrderId().equalsIgnoreCase(listOrders.get(i).getOrderId())) {
              listOrders.get(i).setCSIamHereOrder(false);
              break;
            }
          }

          if (ordersAdapter != null)
            ordersAdapter.notifyDataSetChanged();
          RealmUitlity.updateOrdersSaved(listOrders);
          return;
        }


    }
    });


  }

    /**
     * The adapter calls this with an order id and a row position, which must be a valid index in
     * listOrders. The dialog stays up until OrderReorderObserver fires in update(), and the
     * analytics event is built from the order at that position.
     */
    @Override

    public void orrderReoreder (final String orderId,int position){
      Utility.showORHideDialog(true, "");

          OrdersReorderRequest ordersReorderRequest = new OrdersReorderRequest();
          ordersReorderRequest.setOrderId(orderId);

      APICallSingleton.getInstance(getActivity()).makeOrdersReorderRequest(getActivity(), ordersReorderRequest);

    // Track the reorder event with the ordered items

        SingleItemTrackRequest singleItemTrackRequest= Utility.preSingleItemRequest(getActivity());
        singleItemTrackRequest.setPageName("Orders");
        singleItemTrackRequest.setControllerName("Reorder");
        singleItemTrackRequest.setControlType("ImageView");
         singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName("Reorder");

        Content content=new Content();

        Item cmsProducts=null;
        // One Item is built for each line item of the order, copying its ids, pricing, deal,
        // inventory and rating fields.
        List<Item> cmsproductsList=new ArrayList<>();
        for(int i=0;i<listOrders.get(position).getListOrderItem().size();i++){
      cmsProducts=new Item();
      cmsProducts.setItemID(listOrders.get(position).getListOrderItem().get(i).getPID());
          cmsProducts.setItemProductId(listOrders.get(position).getListOrderItem().get(i).getProductId());
      cmsProducts.setItemSKU(listOrders.get(position).getListOrderItem().get(i).getSKU());
      cmsProducts.setItemName(listOrders.get(position).getListOrderItem().get(i).getProductName());
      cmsProducts.setItemCategory(listOrders.get(position).getListOrderItem().get(i).getCategoryId()+"");
      cmsProducts.setItemPrice(listOrders.get(position).getListOrderItem().get(i).getPrice().doubleValue());
      cmsProducts.setItemBrand(listOrders.get(position).getListOrderItem().get(i).getBrandedBy());
      cmsProducts.setItemUpc(listOrders.get(position).getListOrderItem().get(i).getUPC());

          cmsProducts.setItemManufacturer(listOrders.get(position).getListOrderItem().get(i).getManufacturedBy());
          cmsProducts.setItemPopulaity(listOrders.get(position).getListOrderItem().get(i).getPopularity());

          cmsProducts.setItemSize(listOrders.get(position).getListOrderItem().get(i).getUnitSize());

          cmsProducts.setItemOfferPrice(listOrders.get(position).getListOrderItem().get(i).getOfferPrice().doubleValue());
          // A deal id of 0 marks the item as not in a deal; any other value marks it as in a deal.
          if(listOrders.get(position).getListOrderItem().get(i).getDealId()==0){
        cmsProducts.setItemInDeal(false);
          }
          else cmsProducts.setItemInDeal(true);

          cmsProducts.setItemIsBottleLimit(listOrders.get(position).getListOrderItem().get(i).isBottleLimitAtRetail());

          cmsProducts.setItemDealInventory(listOrders.get(position).getListOrderItem().get(i).getDealInventory());

          // This call replaces the category id string set earlier with the category value.
          cmsProducts.setItemCategory(listOrders.get(position).getListOrderItem().get(i).getCategory());

           cmsProducts.setItemPopulaity(listOrders.get(position).getListOrderItem().get(i).getPopularity());

          cmsProducts.setInventory(listOrders.get(position).getListOrderItem().get(i).getInventory());


          cmsProducts.setItemReviewsCount(listOrders.get(position).getListOrderItem().get(i).getRatingCount());

          cmsProducts.setItemReviewAverage(listOrders.get(position).getListOrderItem().get(i).getRatingAverage());




          cmsproductsList.add(cmsProducts);
    }

        content.setItems(cmsproductsList);
        // The total value is sent as a string, built by concatenation.
        content.setValue(listOrders.get(position).getTotalValue() + "");
        content.setOrderNo(listOrders.get(position).getOrderNo());
        singleItemTrackRequest.setContent(content);

        singleItemTrackRequest.setAppVersion(AppConstants.versionName);

        // The event is sent right away, without waiting for the reorder request to finish.
        LibraryAPICallSingleton.getInstance(getActivity()).makeEventTracking(singleItemTrackRequest);
  }
}
