/*
 * Tests the home screen's orders tab against the test server through Shopper, which signs in a
 * phone number, places orders and reads them back. openOrders starts HomeActivity with the Orders
 * extra, tab fetches FragmentOrders from frame_layout, and row lays the list out and finds the
 * visible row for an order number. The tests cover listing, cancelling after confirmation,
 * reordering into the cart, the guest and empty states, a scroll while a reload is pending, and
 * paging from ten orders to eleven. The two tests that place six and eleven orders cancel each of
 * them in finally.
 */
package com.galnevel.gemcity.Orders;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.layOut;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static com.galnevel.gemcity.BackendTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Observers.OrderCancleObserver;
import com.galnevel.gemcity.Shopper;
import com.galnevel.gemcity.ShoppingCart.ShoppingCartActivity;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.GetApi;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Observer;

/**
 * The orders tab lists the user's orders from the server; an order can be cancelled there
 * (after a confirmation) and its items put back in the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {

    /** Opens the home screen on its orders tab, as the order-failed message's OK does. */
    private static ActivityController<HomeActivity> openOrders() {
        Intent intent = new Intent(app(), HomeActivity.class);
        intent.putExtra("Orders", "Orders");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // Idling the main looper lets the tab's fragment and first load start before the caller
        // looks the fragment up.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static FragmentOrders tab(HomeActivity home) {
        // Whatever fragment is in frame_layout is cast to FragmentOrders, so call this only while
        // the orders tab is showing.
        return (FragmentOrders) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** The row of the order with the number, laid out. */
    static View row(FragmentOrders orders, String orderNo) {
        // Only laid-out children are searched, so a row scrolled out of view gives null even when
        // the adapter holds it; callers poll or scroll first.
        layOut(orders.ordersRecylerView);
        for (int i = 0; i < orders.ordersRecylerView.getChildCount(); i++) {
            View row = orders.ordersRecylerView.getChildAt(i);
            // endsWith lets the shown text carry more before the order number itself.
            if (((TextView) row.findViewById(R.id.tv_order_no)).getText().toString().endsWith(orderNo)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void ordersAreListedCancelledAndReordered() {
        // Each test signs in its own phone number so its orders do not mix with other tests'
        // orders.
        Shopper shopper = Shopper.signIn("9375550121");
        // placeOrder returns the order number; this single item of product 101 is the order
        // reordered at the end.
        String lager = shopper.placeOrder(101, 1, false);
        String chardonnay = shopper.placeOrder(110, 2, false);
        try (ActivityController<HomeActivity> controller = openOrders()) {
            FragmentOrders orders = tab(controller.get());
            waitFor("both orders", () -> row(orders, lager) != null && row(orders, chardonnay) != null);
            View row = row(orders, chardonnay);
            // The row's total and status must show the server's display strings unchanged.
            assertEquals(shopper.order(chardonnay).get("TotalValueDisplay").getAsString(),
                    ((TextView) row.findViewById(R.id.tv_order_total)).getText().toString());
            assertEquals(shopper.order(chardonnay).get("OrderStatus").getAsString(),
                    ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());

            row.findViewById(R.id.btn_cancel_order).performClick();
            // The cancel button only opens a confirmation; nothing goes to the server until the
            // positive button is pressed.
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(app().getString(R.string.want_cancel_order),
                    ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The server's record reaching status id 5 is waited for before the screen is checked.
            waitFor("the cancel on the server", () -> shopper.order(chardonnay).get("OrderStatusId").getAsInt() == 5);
            // After the cancel the list reloads; the row then shows the server's new status, and
            // its cancel button is hidden.
            waitFor("the reloaded list", () -> row(orders, chardonnay) != null && ((TextView) row(orders, chardonnay)
                    .findViewById(R.id.tv_order_status)).getText().toString().equals(shopper.order(chardonnay).get("OrderStatus").getAsString()));
            assertEquals(View.GONE, row(orders, chardonnay).findViewById(R.id.btn_cancel_order).getVisibility());

            // Reorder opens the cart, which then holds the lager order's item 101 at quantity 1.
            row(orders, lager).findViewById(R.id.btn_reorder).performClick();
            waitForStarted(ShoppingCartActivity.class);
            assertEquals(1, shopper.qty(101));
        }
    }

    @Test
    public void theListScrolledBeforeTheReloadAfterACancelShowsNoStaleRows() {
        Shopper shopper = Shopper.signIn("9375550124");
        java.util.List<String> placed = new java.util.ArrayList<>();
        for (int i = 0; i < 6; i++) {
            placed.add(shopper.placeOrder(102, 1, false));
        }
        // The reload after the cancel is asked where the server has no such call, so it is still
        // to come when the list is scrolled.
        Observer cancelled = (observable, reply) -> GetApi.BASE_URL = TestApp.server.baseUrl() + "down/";
        try (ActivityController<HomeActivity> controller = openOrders()) {
            FragmentOrders orders = tab(controller.get());
            // Waits for all six orders in the adapter and at least one row laid out, so there is a
            // cancel button to click.
            waitFor("the orders", () -> orders.ordersRecylerView.getAdapter() != null
                    && orders.ordersRecylerView.getAdapter().getItemCount() == 6 && orders.ordersRecylerView.getChildCount() > 0);
            // Registered only now, so the address changes for the reload that follows this cancel
            // and for nothing earlier.
            OrderCancleObserver.getSharedInstance().addObserver(cancelled);
            orders.ordersRecylerView.getChildAt(0).findViewById(R.id.btn_cancel_order).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The tab empties its list once the cancel succeeds, before the reload, which cannot
            // arrive while the address is under down/.
            waitFor("the cleared list", () -> orders.ordersRecylerView.getAdapter().getItemCount() == 0);

            // A long scroll over the empty adapter must lay out no rows; rows left over from the
            // old list would show up as children here.
            orders.ordersRecylerView.scrollBy(0, 3000);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, orders.ordersRecylerView.getChildCount());
        } finally {
            // Restores the address and the observer, then cancels each placed order on the server
            // so later tests start without them.
            GetApi.BASE_URL = TestApp.server.baseUrl();
            OrderCancleObserver.getSharedInstance().deleteObserver(cancelled);
            for (String orderNo : placed) {
                com.google.gson.JsonObject cancel = new com.google.gson.JsonObject();
                cancel.addProperty("OrderId", orderNo);
                shopper.call("Order/OrderCancel", cancel);
            }
        }
    }

    @Test
    public void aGuestIsAskedToSignInAndAUserWithoutOrdersSeesTheEmptyPanel() {
        // Signed in with no orders placed, so the tab shows its empty panel instead of the list.
        Shopper.signIn("9375550122");
        try (ActivityController<HomeActivity> controller = openOrders()) {
            FragmentOrders orders = tab(controller.get());
            waitFor("the empty panel", () -> orders.noOrdersLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, orders.ordersRecylerView.getVisibility());
        }
        // Clearing the user data makes the app a guest again; the tab then shows the sign-in
        // prompt, which opens the intro screen.
        SharedPrefencesSingleton.getInstance(app()).clearUserData();
        try (ActivityController<HomeActivity> controller = openOrders()) {
            FragmentOrders orders = tab(controller.get());
            assertEquals(View.VISIBLE, orders.askSigninLayout.getVisibility());
            orders.askSigninLayout.performClick();
            waitForStarted(IntroScreenActivity.class);
        }
    }

    @Test
    public void theNextPageOfOrdersLoadsAtTheEndOfTheList() {
        Shopper shopper = Shopper.signIn("9375550123");
        java.util.List<String> placed = new java.util.ArrayList<>();
        // Eleven orders are one more than a first page of ten.
        for (int i = 0; i < 11; i++) {
            placed.add(shopper.placeOrder(102, 1, false));
        }
        try (ActivityController<HomeActivity> controller = openOrders()) {
            FragmentOrders orders = tab(controller.get());
            waitFor("the first page", () -> orders.ordersRecylerView.getAdapter() != null
                    && orders.ordersRecylerView.getAdapter().getItemCount() == 10);
            // Newest first.
            layOut(orders.ordersRecylerView);
            // The first child is the newest order, placed.get(10).
            assertEquals(orders.ordersRecylerView.getChildAt(0), row(orders, placed.get(10)));
            // Scrolling to position 9, the last of the first page, and laying out makes the tab
            // ask for the next page.
            orders.ordersRecylerView.scrollToPosition(9);
            layOut(orders.ordersRecylerView);
            waitFor("the second page", () -> orders.ordersRecylerView.getAdapter().getItemCount() == 11);
            // The oldest order comes last.
            orders.ordersRecylerView.scrollToPosition(10);
            layOut(orders.ordersRecylerView);
            // With the second page in, position 10 holds the oldest order, placed.get(0), as the
            // last laid-out child.
            View last = orders.ordersRecylerView.getChildAt(orders.ordersRecylerView.getChildCount() - 1);
            assertEquals(last, row(orders, placed.get(0)));
        } finally {
            for (String orderNo : placed) {
                com.google.gson.JsonObject cancel = new com.google.gson.JsonObject();
                cancel.addProperty("OrderId", orderNo);
                shopper.call("Order/OrderCancel", cancel);
            }
        }
    }
}
