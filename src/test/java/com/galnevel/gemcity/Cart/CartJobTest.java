/*
 * Exercises the order summary screen against the test server. Each test signs in a Shopper and
 * seeds that account with cards, an address or cart items. It opens ActivityCartDetail with an
 * order type, then drives the same steps a user takes: pick a slot, choose a tip or credit, type a
 * CVV and tap checkout. It then reads back what the server stored for the cart and its orders.
 * Refusals are checked through toasts or a message dialog, and by confirming the account still has
 * no orders. The helpers rely on Robolectric's main looper, so they idle it after each tap for
 * listeners and posted replies to run, and they must be called in the order open, pickFirstSlot,
 * enterCvv, checkout.
 */
package com.galnevel.gemcity.Cart;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.layOut;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static com.galnevel.gemcity.ShopperTestSupport.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Screens;
import com.galnevel.gemcity.Shopper;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.MessageInfoDialogue;
import com.galnevel.shoreview.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The order summary places the cart as an order on the server (pickup or delivery, a tip, a
 * saved card, store credit), and a form with a required field left empty is refused with the
 * screen's own message.
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobTest {

    /** Opens the order summary as the cart's checkout button does for a store with several modes. */
    private static ActivityController<ActivityCartDetail> open(int orderType) {
        // The screen reads the order type from the "order_type" extra. In these tests 1 is used
        // for pickup and 2 for delivery, and the placed orders come back with OrderTypeId 1 and 2.
        Intent intent = new Intent(app(), ActivityCartDetail.class);
        intent.putExtra("order_type", orderType);
        // setup() takes the activity through create, start and resume, so the cart request is
        // already under way on return.
        ActivityController<ActivityCartDetail> controller = Robolectric.buildActivity(ActivityCartDetail.class, intent).setup();
        ActivityCartDetail screen = controller.get();
        // The cart is shown once it has the asked order type, with that type's slots.
        waitFor("the order summary", () -> screen.spinnerDateSlots.getCount() > 0);
        // The caller owns the controller and closes it with try-with-resources, which ends the
        // activity.
        return controller;
    }

    /**
     * Picks the first offered date and time, as the user does with the two spinners, and waits
     * for the cart the server sends back with it.
     */
    private static void pickFirstSlot(ActivityCartDetail screen) {
        // Position 1 is used rather than 0 because, until a pick is made, checkout is refused with
        // "Select pickup slots", so the initial entry does not count as a chosen slot.
        screen.spinnerDateSlots.setSelection(1);
        // Idling lets the date spinner's selection listener run and fill the time spinner before a
        // time is picked from it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only the reference is kept, so the wait below ends when a new CartResponse object
        // replaces this one, whatever its contents.
        CartResponse sent = screen.cartResponse;
        screen.spinnerTimeSlots.setSelection(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor("the cart with the slot", () -> screen.cartResponse != sent);
    }

    /**
     * Removes every "$" and parses the rest, so "$12.50" gives 12.5. Text with a thousands comma
     * would throw NumberFormatException.
     */
    private static double dollars(String shown) {
        return Double.parseDouble(shown.replace("$", ""));
    }

    /** Types the CVV on the selected card's row. */
    private static void enterCvv(ActivityCartDetail screen, String cvv) {
        // The saved cards come in a reply of their own, and the adapter stays null until it
        // arrives.
        waitFor("the saved cards", () -> screen.selectPaymentAdapter != null);
        // The rows are laid out first so getChildAt returns a bound row rather than null. Row 0 is
        // the card that gets charged, as the first test shows with the first card added.
        layOut(screen.paymentsRecylerVIew);
        EditText field = screen.paymentsRecylerVIew.getChildAt(0).findViewById(R.id.edt_cvv);
        field.setText(cvv);
    }

    /** Taps "place order" and tells whether the screen refused it with the message. */
    private static boolean checkout(ActivityCartDetail screen, String message) {
        // Resetting first means showedToast only sees toasts raised by this tap, not earlier ones.
        ShadowToast.reset();
        screen.btnCheckOut.performClick();
        // Idling runs the click's posted work. The result is true only if a toast with exactly
        // this text was shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.showedToast(message);
    }

    /**
     * This test alone uses native graphics so drawables hold real pixels for the getPixel checks
     * further down.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickupOrderIsPlacedWithASavedCard() {
        // Each test signs in with its own number, so orders().get(0) and the cart checks see only
        // this test's account.
        Shopper shopper = Shopper.signIn("9375550111");
        shopper.addCard("4111111111111111");
        shopper.addCard("5555555555554444");
        shopper.add(103, 1);
        try (ActivityController<ActivityCartDetail> controller = open(1)) {
            ActivityCartDetail screen = controller.get();
            // The pickup remark is shown as soon as the summary loads, before any slot is picked.
            assertEquals("Please bring a valid photo ID when you pick up your order.", screen.tv_pickup_remark.getText().toString());
            pickFirstSlot(screen);
            String slot = screen.spinnerTimeSlots.getSelectedItem().toString();
            // The time the spinner shows must be the one the server saved on the cart as
            // DoPTimeSlot.
            assertEquals(slot, shopper.cart().get("DoPTimeSlot").getAsString());
            // The charge rows add up to "Taxes and charges", and with the subtotal to the total.
            double charges = 0;
            // Sums each charge row's amount. For example, rows of $0.60 and $0.15 give 0.75, and
            // both checks below allow 0.001 for double rounding.
            for (String amount : rowTexts(screen.chargesRecylerView, R.id.tv_charge_amt)) {
                charges += dollars(amount);
            }
            assertEquals(dollars(screen.tvTotalChargesAmt.getText().toString()), charges, 0.001);
            assertEquals(dollars(screen.tvTotalAmt.getText().toString()), dollars(screen.tvSubTotalAmt.getText().toString()) + charges, 0.001);
            enterCvv(screen, "123");
            // What is not picked (a mode's tile, the other card) still shows on the white screen.
            assertNotEquals(Color.WHITE, ((BitmapDrawable) screen.delivery_tile.getBackground()).getBitmap().getPixel(4, 4));
            // Row 1 is the card that was not picked, so its selection image should hold the
            // unselected look.
            ImageView otherCard = screen.paymentsRecylerVIew.getChildAt(1).findViewById(R.id.img_card_selected);
            assertNotEquals(Color.WHITE, ((BitmapDrawable) otherCard.getDrawable()).getBitmap().getPixel(4, 4));

            // Slot and CVV are set, so this tap places the order and no toast is expected.
            screen.btnCheckOut.performClick();
            // The success dialog is added under the tag "fragment_edit_ratng", the same tag the
            // tip dialog uses in a later test, so the instanceof check tells the two apart.
            waitFor("the order confirmation", () -> screen.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng")
                    instanceof OrderSuccessDialogue);
            View confirmation = screen.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng").getView();
            // Idling lets the dialog's view finish layout before its message text is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(Screens.breaksAWord(confirmation.findViewById(R.id.tv_success_message)));
            JsonObject order = shopper.orders().get(0).getAsJsonObject();
            assertEquals(1, order.get("OrderTypeId").getAsInt());
            // The order was charged to the first card added, which confirms that row 0 was the
            // selected one.
            assertEquals("Visa ending in 1111", order.getAsJsonObject("PaymentInfo").get("PaymentType").getAsString());
            assertEquals(slot, order.get("DoPTimeSlot").getAsString());
            // Placing the order leaves the server's cart with no items.
            assertEquals(0, shopper.cart().getAsJsonArray("ListCartItem").size());
        }
    }

    @Test
    public void aDeliveryOrderCarriesTheChosenTip() {
        Shopper shopper = Shopper.signIn("9375550112");
        // Delivery needs a saved address. The last test shows that checkout is refused without
        // one.
        shopper.addAddress("45502");
        shopper.addCard("5555555555554444");
        shopper.add(108, 2);
        try (ActivityController<ActivityCartDetail> controller = open(2)) {
            ActivityCartDetail screen = controller.get();
            pickFirstSlot(screen);
            // The tip tiles are laid out so they exist as children to search.
            layOut(screen.tips_list_recyvlerView);
            View twenty = null;
            // Scans every tile for the one labelled "20%". If several matched, the last one would
            // be kept.
            for (int i = 0; i < screen.tips_list_recyvlerView.getChildCount(); i++) {
                View tile = screen.tips_list_recyvlerView.getChildAt(i);
                if ("20%".equals(((TextView) tile.findViewById(R.id.tv_tip_percentage)).getText().toString())) {
                    twenty = tile;
                }
            }
            twenty.findViewById(R.id.tip_layout).performClick();
            // The amount is read after the click, so it is the amount the screen shows for the
            // chosen tip.
            String tipShown = ((TextView) twenty.findViewById(R.id.tv_tip_amount)).getText().toString();
            // A four-digit CVV is accepted by the screen, as is the three-digit one in the first
            // test.
            enterCvv(screen, "4321");

            screen.btnCheckOut.performClick();
            waitFor("the order confirmation", () -> screen.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng")
                    instanceof OrderSuccessDialogue);
            JsonObject order = shopper.orders().get(0).getAsJsonObject();
            assertEquals(2, order.get("OrderTypeId").getAsInt());
            assertEquals("45502", order.getAsJsonObject("Address").get("Zip").getAsString());
            // The server stores the tip as a number. Formatting it with Locale.US and two
            // decimals, e.g. 3.5 to "$3.50", compares it with the tile's text whatever the default
            // locale is.
            assertEquals(tipShown, String.format(java.util.Locale.US, "$%.2f", order.get("TipForDriver").getAsDouble()));
            assertEquals("MasterCard ending in 4444", order.getAsJsonObject("PaymentInfo").get("PaymentType").getAsString());
        }
    }

    @Test
    public void storeCreditIsTakenOffTheOrder() {
        // This is a seeded account signed in with email and password. Unlike the numbered
        // accounts, it keeps its state between tests.
        Shopper alex = Shopper.signIn("alex@example.com", "secret123");
        // The cart is emptied first because the seeded account may still hold items from another
        // run.
        alex.emptyCart();
        alex.add(111, 1);
        // No CVV is typed in this test. The order below records "Pay at Store" as its payment
        // type.
        alex.payBy(2);
        try (ActivityController<ActivityCartDetail> controller = open(1)) {
            ActivityCartDetail screen = controller.get();
            // Store credit is offered from the start, but the applied-credit layout stays hidden
            // until the box is ticked.
            assertEquals(View.VISIBLE, screen.storeCreditLayout.getVisibility());
            assertEquals(View.GONE, screen.storecredit_applied_layout.getVisibility());
            pickFirstSlot(screen);
            // Ticking the box sends the credit use to the server. storecreditutilizeResponse stays
            // null until that reply arrives.
            screen.cbUseStoreCredit.performClick();
            waitFor("the credit's reply", () -> screen.storecreditutilizeResponse != null);
            assertTrue(alex.cart().get("StoreCreditUtilize").getAsBoolean());
            // Once credit applies, the shown total is the response's credit-adjusted display
            // string rather than the plain total.
            assertEquals(screen.cartResponse.getOrderTotalWithCreditDisplay(), screen.tvTotalAmt.getText().toString());
            // The offered credit is kept so it can be compared with the StoreCreditDisplay the
            // order records.
            String offered = screen.tv_store_credit_amt.getText().toString();

            screen.btnCheckOut.performClick();
            waitFor("the order confirmation", () -> screen.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng")
                    instanceof OrderSuccessDialogue);
            JsonObject order = alex.orders().get(0).getAsJsonObject();
            // The finally block runs the cancel even if an assertion fails, so the seeded credit
            // is never left used up.
            try {
                assertEquals("Pay at Store", order.getAsJsonObject("PaymentInfo").get("PaymentType").getAsString());
                assertEquals(offered, order.get("StoreCreditDisplay").getAsString());
            } finally {
                // Cancelling gives the seed account its credit back for the other tests.
                JsonObject cancel = new JsonObject();
                // The order is cancelled by the OrderId the server gave it, through the account's
                // own call.
                cancel.addProperty("OrderId", order.get("OrderId").getAsString());
                alex.call("Order/OrderCancel", cancel);
            }
        }
    }

    @Test
    public void aPickupFormWithAnEmptyRequiredFieldIsRefused() {
        Shopper shopper = Shopper.signIn("9375550113");
        shopper.addCard("4111111111111111");
        shopper.add(105, 1);
        try (ActivityController<ActivityCartDetail> controller = open(1)) {
            ActivityCartDetail screen = controller.get();
            // Reset here because the coupon check below reads the toasts directly instead of going
            // through checkout.
            ShadowToast.reset();
            // Tapping add while the coupon field is empty shows the entercouponcode message.
            screen.img_add_coupon.performClick();
            assertTrue(ShadowToast.showedToast(screen.getString(R.string.entercouponcode)));

            // The first refusal is the missing slot, since nothing has been picked yet.
            assertTrue(checkout(screen, "Select pickup slots"));
            pickFirstSlot(screen);
            // The CVV is asked for on the saved cards, which come in a reply of their own.
            waitFor("the saved cards", () -> screen.selectPaymentAdapter != null);
            assertTrue(checkout(screen, "Please enter CVV"));
            // After a slot is picked, the slot message is no longer raised on this tap. Only the
            // CVV one is.
            assertFalse(ShadowToast.showedToast("Select pickup slots"));

            enterCvv(screen, "123");
            // Ticking pickup by someone else leaves that person's fields empty, so the next tap
            // trips the first of them.
            screen.check_box_someone.performClick();
            assertTrue(checkout(screen, "Please enter First name of the person"));
            // Only one toast is shown per tap, so just the first missing field is reported.
            assertEquals(1, ShadowToast.shownToastCount());
            // Half a second gives any order request time to reach the server before checking that
            // none was placed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(0, shopper.orders().size());
        }
    }

    @Test
    public void aTipThatIsNotANumberKeepsTheTipDialogOpen() {
        // This account has an address but no card, and only the tip dialog is exercised.
        Shopper shopper = Shopper.signIn("9375550118");
        shopper.addAddress("45502");
        shopper.add(108, 2);
        try (ActivityController<ActivityCartDetail> controller = open(2)) {
            ActivityCartDetail screen = controller.get();
            layOut(screen.tips_list_recyvlerView);
            // The last tip tile opens DialogueTips instead of choosing a fixed percentage.
            screen.tips_list_recyvlerView.getChildAt(screen.tips_list_recyvlerView.getChildCount() - 1).findViewById(R.id.tip_layout).performClick();
            waitFor("the tip dialog", () -> screen.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng") instanceof DialogueTips);
            DialogueTips tips = (DialogueTips) screen.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng");
            ((EditText) tips.getView().findViewById(R.id.edt_tip_other_amt)).setText(".");
            tips.getView().findViewById(R.id.btn_submit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog is still showing, meaning the bad amount was refused without closing it.
            assertTrue(tips.getDialog().isShowing());
        }
    }

    @Test
    public void aPickupBySomeoneElseStillAsksForTheCardsCvv() {
        Shopper shopper = Shopper.signIn("9375550116");
        shopper.addCard("4111111111111111");
        shopper.add(105, 1);
        try (ActivityController<ActivityCartDetail> controller = open(1)) {
            ActivityCartDetail screen = controller.get();
            pickFirstSlot(screen);
            waitFor("the saved cards", () -> screen.selectPaymentAdapter != null);
            screen.check_box_someone.performClick();
            screen.someone_fname.setText("Jo");
            screen.someone_lname.setText("Carter");
            screen.someone_phoneNumber.setText("9375550199");
            // With the other person's name and phone filled in, the refusal that remains is the
            // card's CVV.
            assertTrue(checkout(screen, "Please enter CVV"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(0, shopper.orders().size());
        }
    }

    @Test
    public void aCouponEnteredBeforeTheCartArrivesLeavesTheSummaryUp() {
        // Items are added before the server is held, since the calls below block while its shop is
        // locked.
        Shopper.signIn("9375550117").add(105, 1);
        Intent intent = new Intent(app(), ActivityCartDetail.class);
        intent.putExtra("order_type", 1);
        ActivityController<ActivityCartDetail> controller;
        // The server answers nothing while its shop is held, so the cart is still on its way.
        synchronized (TestApp.server.shop()) {
            controller = Robolectric.buildActivity(ActivityCartDetail.class, intent).setup();
            controller.get().edt_coupon_code.setText("SAVE10");
            // Pressing Done on the coupon field submits the coupon while the cart request is still
            // waiting on the server.
            controller.get().edt_coupon_code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        // controller is assigned only once, inside the block, so it is effectively final and can
        // serve as the try resource.
        try (controller) {
            ActivityCartDetail screen = controller.get();
            // Once the server is released, the summary must still load its slots even though the
            // coupon went out before the cart arrived.
            waitFor("the order summary", () -> screen.spinnerDateSlots.getCount() > 0);
        }
    }

    @Test
    public void aCartWithoutAddressOrPhoneIsRefusedAndAServerRefusalIsShown() {
        // An empty phone gives an account without a phone number, which the server flags in
        // ProfileInCart.
        Shopper noPhone = Shopper.signIn("");
        noPhone.add(102, 1);
        try (ActivityController<ActivityCartDetail> controller = open(2)) {
            // No address was saved, so the delivery checkout is refused on the screen itself.
            assertTrue(checkout(controller.get(), "Select address to place order"));
        }
        // Without a phone number the server's remark is shown and the order cannot be placed.
        try (ActivityController<ActivityCartDetail> controller = open(1)) {
            ActivityCartDetail screen = controller.get();
            pickFirstSlot(screen);
            assertEquals(View.VISIBLE, screen.tv_profile_order_remark.getVisibility());
            // The shown remark is exactly the Remark the server put in the cart's ProfileInCart.
            assertEquals(noPhone.cart().getAsJsonObject("ProfileInCart").get("Remark").getAsString(),
                    screen.tv_profile_order_remark.getText().toString());
            screen.btnCheckOut.performClick();
            // The tap is given time to reach the server, yet no order results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(0, noPhone.orders().size());
        }

        // The screen only asks for a CVV; the server checks it and refuses the order.
        Shopper shopper = Shopper.signIn("9375550114");
        shopper.addCard("4111111111111111");
        shopper.add(102, 1);
        try (ActivityController<ActivityCartDetail> controller = open(1)) {
            ActivityCartDetail screen = controller.get();
            pickFirstSlot(screen);
            // Two digits pass the screen's check, which only asks that a CVV be present.
            enterCvv(screen, "12");
            screen.btnCheckOut.performClick();
            // The server's refusal comes back as a MessageInfoDialogue under
            // "message_info_dialogue".
            waitFor("the refusal", () -> screen.getSupportFragmentManager().findFragmentByTag("message_info_dialogue") != null);
            MessageInfoDialogue refusal = (MessageInfoDialogue) screen.getSupportFragmentManager().findFragmentByTag("message_info_dialogue");
            // The dialog shows the server's own text, which here matches the screen's CVV toast
            // wording.
            assertEquals("Please enter CVV", ((TextView) refusal.getView().findViewById(R.id.tv_success)).getText().toString());
            assertEquals(0, shopper.orders().size());
        }
    }

    @Test
    public void anEmptyCartIsNotOfferedForCheckout() {
        // A fresh account with nothing added, so the cart comes back empty.
        Shopper.signIn("9375550115");
        // Reset comes before setup because the empty-cart toast appears while the screen loads.
        ShadowToast.reset();
        Intent intent = new Intent(app(), ActivityCartDetail.class);
        intent.putExtra("order_type", 1);
        try (ActivityController<ActivityCartDetail> controller = Robolectric.buildActivity(ActivityCartDetail.class, intent).setup()) {
            waitFor("the empty-cart message", () -> ShadowToast.showedToast(app().getString(R.string.noitemsincart)));
            // No date slots are loaded, so checkout is never set up.
            assertEquals(0, controller.get().spinnerDateSlots.getCount());
        }
    }
}
