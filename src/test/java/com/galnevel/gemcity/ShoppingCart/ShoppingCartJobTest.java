/*
 * Robolectric tests of ShoppingCartActivity against the test backend. Each test signs up its own
 * Shopper, fills the server cart through the API, opens the screen and waits for the adapter to
 * show the lines. Edits are made through a row's own views, the quantity drop-down popup and the
 * cancel icon. They are checked both on screen and by reading the cart back from the server. The
 * last test follows the checkout button to the next started activity, first for a signed-in user
 * and then after the prefs are cleared.
 */
package com.galnevel.gemcity.ShoppingCart;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.layOut;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.gemcity.Cart.ActivityCartDetail;
import com.galnevel.gemcity.Cart.CartItemsQuantityDifferDialogue;
import com.galnevel.gemcity.Screens;
import com.galnevel.gemcity.Shopper;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.SignInAskActivity;
import com.galnevel.shoreview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The cart screen lists what the server holds for the user, and quantity changes and removals
 * made on it reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartJobTest {

    private static ActivityController<ShoppingCartActivity> open() {
        Intent intent = new Intent(app(), ShoppingCartActivity.class);
        intent.putExtra("from_splash", false);
        return Robolectric.buildActivity(ShoppingCartActivity.class, intent).setup();
    }

    private static View row(ShoppingCartActivity cart, String name) {
        // Laid out first so the rows exist as children before they are searched.
        layOut(cart.rvCartList);
        for (int i = 0; i < cart.rvCartList.getChildCount(); i++) {
            View row = cart.rvCartList.getChildAt(i);
            // Cast without a check: every cart row is expected to hold a tv_product_name TextView.
            if (name.equals(((TextView) row.findViewById(R.id.tv_product_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(name + " is not in the cart list");
    }

    private static int rows(ShoppingCartActivity cart) {
        // Returns -1 before the adapter is set, so a wait for a count of 0 cannot pass before the
        // list has loaded at all.
        return cart.rvCartList.getAdapter() == null ? -1 : cart.rvCartList.getAdapter().getItemCount();
    }

    /** Opens a row's quantity list and picks the given count. */
    private static void pickQuantity(View row, String count) {
        // The click shows the quantity list in a PopupWindow; idling the main looper lets it
        // appear before the latest popup is fetched.
        row.findViewById(R.id.layout_drop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView counts = popup.getContentView().findViewById(R.id.my_recycler_view);
        // Laid out so its option rows exist as children.
        layOut(counts);
        for (int i = 0; i < counts.getChildCount(); i++) {
            View option = counts.getChildAt(i);
            if (count.equals(((TextView) option.findViewById(R.id.tv_count)).getText().toString())) {
                // Only the first option showing the count is clicked.
                option.performClick();
                return;
            }
        }
        throw new AssertionError("no quantity " + count + " offered");
    }

    @Test
    public void theCartShowsTheLinesAndEditsThemOnTheServer() {
        // A new user per test keeps carts from carrying over between tests.
        Shopper shopper = Shopper.signIn("9375550101");
        shopper.add(101, 2);
        shopper.add(110, 1);
        try (ActivityController<ShoppingCartActivity> controller = open()) {
            ShoppingCartActivity cart = controller.get();
            // The lines arrive asynchronously after the screen starts, so the count is polled.
            waitFor("the cart lines", () -> rows(cart) == 2);
            View lager = row(cart, "Riverbend Lager");
            // A nonzero width shows the row was really laid out, not only bound.
            assertTrue(lager.findViewById(R.id.tv_product_name).getWidth() > 0);
            assertEquals("2", ((TextView) lager.findViewById(R.id.btn_drop_down)).getText().toString());
            assertTrue(Screens.texts(cart).contains("Sunvale Chardonnay"));

            // The pick shows "4" at once; the row's total (4 x $9.99 less the beer bundle's 15%) comes
            // with the reply, which must be in before the removal is sent.
            pickQuantity(lager, "4");
            // 4 x $9.99 = $39.96; less 15% that is 39.96 x 0.85 = 33.966, shown rounded as $33.97.
            waitFor("the row's total for 4", () -> "$33.97".equals(((TextView) row(cart, "Riverbend Lager")
                    .findViewById(R.id.tv_price)).getText().toString()));

            // Removal is made through the row's cancel icon, not the API, so this checks that the
            // screen sends it.
            row(cart, "Sunvale Chardonnay").findViewById(R.id.img_cancel).performClick();
            // The server and the list are awaited separately; an empty server line does not by
            // itself mean the row has gone.
            waitFor("the removal on the server", () -> shopper.qty(110) == 0);
            waitFor("the row to go", () -> rows(cart) == 1);
            // The earlier change to 4 must survive the removal of the other line.
            assertEquals(4, shopper.qty(101));
        }
    }

    @Test
    public void aQuantityTheServerCutsIsShownInTheDifferencePopup() {
        // Glen Corrie is limited to 2 bottles per order although 6 are in stock.
        Shopper shopper = Shopper.signIn("9375550102");
        shopper.add(104, 1);
        try (ActivityController<ShoppingCartActivity> controller = open()) {
            ShoppingCartActivity cart = controller.get();
            waitFor("the cart line", () -> rows(cart) == 1);
            pickQuantity(row(cart, "Glen Corrie 12 Year Scotch"), "3");
            // The popup is looked up by the tag the cart screen gives it, fragment_edit_ratng.
            waitFor("the difference popup", () -> cart.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng")
                    instanceof CartItemsQuantityDifferDialogue);
            // The server keeps its limit of 2 rather than the 3 picked.
            assertEquals(2, shopper.qty(104));
        }
    }

    @Test
    public void checkoutAsksAGuestToSignInAndTakesAUserToTheOrderScreen() {
        Shopper shopper = Shopper.signIn("9375550103");
        shopper.add(102, 1);
        try (ActivityController<ShoppingCartActivity> controller = open()) {
            ShoppingCartActivity cart = controller.get();
            waitFor("the cart line", () -> rows(cart) == 1);
            // The store offers pickup, curbside and delivery, so the button does not name one.
            assertEquals("Checkout", cart.btnDelivery.getText().toString());
            cart.btnDelivery.performClick();
            // getNextStartedActivity takes the intent off the queue, so after the second click it
            // reads that click's intent, not this one.
            Intent next = shadowOf(cart).getNextStartedActivity();
            assertEquals(ActivityCartDetail.class.getName(), next.getComponent().getClassName());
            assertEquals(0, next.getIntExtra("order_type", -1));

            // Clearing the user data makes the open screen's user a guest without restarting it.
            SharedPrefencesSingleton.getInstance(app()).clearUserData();
            cart.btnDelivery.performClick();
            next = shadowOf(cart).getNextStartedActivity();
            assertEquals(SignInAskActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
