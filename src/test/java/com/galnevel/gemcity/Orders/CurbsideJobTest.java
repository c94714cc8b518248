package com.galnevel.gemcity.Orders;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.layOut;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Shopper;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.shoreview.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * A curbside order the store has made ready is offered on the home screen's pop-up and on
 * its row in the orders tab, and "I'm here" there reaches the store.
 */
@RunWith(RobolectricTestRunner.class)
public class CurbsideJobTest {

    /**
     * TestApp.server is a static field, so a changed step time would carry into later tests unless
     * it is put back.
     */
    private int stepSeconds;

    @Before
    public void setUp() {
        stepSeconds = TestApp.server.shop().orderStepSeconds;
        // The pop-up shows once per run of the app; each test is a new run.
        AppConstants.FETCHED_CURBSIDE_READY_ORDERS = false;
    }

    @After
    public void tearDown() {
        TestApp.server.shop().orderStepSeconds = stepSeconds;
    }

    private static ActivityController<HomeActivity> openHome(boolean onOrders) {
        Intent intent = new Intent(app(), HomeActivity.class);
        if (onOrders) {
            // With this extra the home screen opens on its orders tab, where the list is read
            // from.
            intent.putExtra("Orders", "Orders");
        }
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // Runs whatever setup posted to the main looper before the test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static CurbsideImherePopup popup(HomeActivity home) {
        // Returns null while no pop-up is attached under this tag.
        return (CurbsideImherePopup) home.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng");
    }

    @Test
    public void imHereOnTheHomePopupReachesTheStore() {
        Shopper shopper = Shopper.signIn("9375550131");
        // Zero seconds per step makes the order ready straight away.
        TestApp.server.shop().orderStepSeconds = 0;
        String orderNo = shopper.placeOrder(107, 1, true);
        try (ActivityController<HomeActivity> controller = openHome(false)) {
            HomeActivity home = controller.get();
            // The pop-up's list view is set after the fragment is attached, so the test waits for
            // both.
            waitFor("the ready-order pop-up", () -> popup(home) != null && popup(home).curbOrdersRecyclerView != null);
            // The home screen's badge counts the single ready order.
            assertEquals("1", ((TextView) home.findViewById(R.id.tv_order_ready_count)).getText().toString());
            CurbsideImherePopup popup = popup(home);
            // Laying out the list makes its first row exist as a child view.
            layOut(popup.curbOrdersRecyclerView);
            View row = popup.curbOrdersRecyclerView.getChildAt(0);
            // The number text may carry more than the bare number, so endsWith is used.
            assertTrue(((TextView) row.findViewById(R.id.tv_order_no)).getText().toString().endsWith(orderNo));

            row.findViewById(R.id.btn_im_here).performClick();
            // Polls the server's copy of the order until ImHereSubmitted turns true.
            waitFor("the store to hear", () -> shopper.order(orderNo).get("ImHereSubmitted").getAsBoolean());
            // After the submission the pop-up is removed from the fragment manager.
            waitFor("the pop-up to close", () -> popup(home) == null);
        }
    }

    @Test
    public void theOrdersRowOffersImHereOnlyOnceTheOrderIsReady() {
        Shopper shopper = Shopper.signIn("9375550132");
        // Sixty seconds per step keeps the order from becoming ready during the first opening.
        TestApp.server.shop().orderStepSeconds = 60;
        String orderNo = shopper.placeOrder(107, 1, true);
        try (ActivityController<HomeActivity> controller = openHome(true)) {
            HomeActivity home = controller.get();
            FragmentOrders orders = (FragmentOrders) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            waitFor("the order", () -> OrdersJobTest.row(orders, orderNo) != null);
            // Advances the main looper clock by 500 ms, so any delayed update has run before the
            // button is checked as still hidden.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(View.GONE, OrdersJobTest.row(orders, orderNo).findViewById(R.id.btn_im_here).getVisibility());
            // No order is ready, so no pop-up is attached.
            assertNull(popup(home));
        }

        // With instant steps, the fresh opening below loads the order as ready.
        TestApp.server.shop().orderStepSeconds = 0;
        try (ActivityController<HomeActivity> controller = openHome(true)) {
            HomeActivity home = controller.get();
            FragmentOrders orders = (FragmentOrders) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            waitFor("the ready order", () -> OrdersJobTest.row(orders, orderNo) != null
                    && OrdersJobTest.row(orders, orderNo).findViewById(R.id.btn_im_here).getVisibility() == View.VISIBLE);
            // Ready orders can no longer be cancelled.
            assertEquals(View.GONE, OrdersJobTest.row(orders, orderNo).findViewById(R.id.btn_cancel_order).getVisibility());

            OrdersJobTest.row(orders, orderNo).findViewById(R.id.btn_im_here).performClick();
            waitFor("the store to hear", () -> shopper.order(orderNo).get("ImHereSubmitted").getAsBoolean());
            waitFor("the button to go", () -> OrdersJobTest.row(orders, orderNo).findViewById(R.id.btn_im_here).getVisibility() == View.GONE);
            // CSIamHereOrder stays false while ImHereSubmitted is true after this click.
            assertFalse(shopper.order(orderNo).get("CSIamHereOrder").getAsBoolean());
        }
    }
}
