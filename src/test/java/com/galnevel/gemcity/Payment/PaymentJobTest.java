/*
 * Robolectric tests for the saved-card list and the card set-up web screen, with the server's
 * stored cards read directly through savedCards() so each test checks what was really saved, not
 * only what the screen shows. openSetUp() taps add-card, waits for the cards screen to start the
 * set-up activity and builds that activity from the same intent. submitCard() then does the page's
 * part over plain HTTP: it fetches the page the web view was told to load, posts its form, hands
 * the redirect target to the web view and fires the client's page-finished callback, because the
 * web view here renders and fetches nothing itself. Screens are closed by try-with-resources,
 * set-up screens before the cards screen.
 */
package com.galnevel.gemcity.Payment;

import static com.galnevel.gemcity.AccountTestSupport.ask;
import static com.galnevel.gemcity.AccountTestSupport.dialogView;
import static com.galnevel.gemcity.ShopperTestSupport.row;
import static com.galnevel.gemcity.AccountTestSupport.signedInUser;
import static com.galnevel.gemcity.AccountTestSupport.waitFor;
import static com.galnevel.gemcity.BackendTestSupport.latestAlertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.galnevel.gemcity.Utility.GetApi;
import com.galnevel.shoreview.R;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The saved cards, adding one on the set-up page the stand-in serves (in
 * PaymentAddSetUpWebViewActivity) and deleting one, a refused card, a refused and a failed set-up
 * call, and picking a card at checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest {

    /**
     * Asks the server for the signed-in user's cards and returns the PaymentCardLsts array, whose
     * size is the number of saved cards.
     */
    private static JsonArray savedCards() throws Exception {
        return ask("BCGateway/BCGateway_GetCardsList").getAsJsonArray("PaymentCardLsts");
    }

    /**
     * Reads the whole body as UTF-8 and closes the stream; getInputStream throws an IOException
     * when the response has an error status, which fails the test.
     */
    private static String read(HttpURLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }

    /**
     * Does what the user does on the page the set-up screen shows: sends its form with this card
     * number. The web view then loads the page the form leads to, which is returned.
     */
    private static String submitCard(PaymentAddSetUpWebViewActivity setUp, String number) throws Exception {
        ShadowWebView web = shadowOf(setUp.webViewVantiv);
        // The web view here loads nothing itself, so the test fetches the URL most recently passed
        // to loadUrl.
        String page = read((HttpURLConnection) new URL(web.getLastLoadedUrl()).openConnection());
        // Both patterns rely on the exact markup: double quotes, method written before action, and
        // name written before value. Any other layout makes find() fail.
        Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(page);
        Matcher setupId = Pattern.compile("name=\"SetupId\" value=\"([^\"]+)\"").matcher(page);
        // Each find() must succeed before group(1) can be read below; a miss fails here with a
        // plain assertion.
        assertTrue(action.find() && setupId.find());
        HttpURLConnection post = (HttpURLConnection) new URL(action.group(1)).openConnection();
        // Redirects are not followed, so the 303 and its Location header can be checked and handed
        // to the web view the way a browser would handle them.
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The holder name and expiry contain a space and a slash, so they are URL-encoded; the
        // number, CVV and ZIP are digits and are sent as they are.
        String form = "SetupId=" + setupId.group(1) + "&CardHolderName=" + URLEncoder.encode("Ann Taylor", StandardCharsets.UTF_8)
                + "&CardNumber=" + number + "&Expiry=" + URLEncoder.encode("12/39", StandardCharsets.UTF_8) + "&CVV=123&Zip=45501";
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // A refused card also gets a 303; whether the card was accepted shows only on the page the
        // redirect points to.
        assertEquals(303, post.getResponseCode());
        String next = post.getHeaderField("Location");
        // loadUrl only records the URL, so onPageFinished is called by hand to let the activity's
        // client react to the result page as it would on a device.
        setUp.webViewVantiv.loadUrl(next);
        web.getWebViewClient().onPageFinished(setUp.webViewVantiv, next);
        // The web view holds no content, so the page is fetched once more with a separate GET and
        // returned for the caller to inspect.
        return read((HttpURLConnection) new URL(next).openConnection());
    }

    private static ActivityController<PaymentAddSetUpWebViewActivity> openSetUp(PaymentMethodActivity cards) {
        cards.btnAddCard.performClick();
        // The add-card tap asks the server before starting the next screen, so the test waits
        // until an intent is pending.
        waitFor("the set-up page", () -> shadowOf(cards).peekNextStartedActivity() != null);
        // Unlike peek in the wait above, getNextStartedActivity removes the intent from the queue,
        // so later checks start empty.
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(PaymentAddSetUpWebViewActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PaymentAddSetUpWebViewActivity> setUp = Robolectric.buildActivity(PaymentAddSetUpWebViewActivity.class, next).setup();
        // The set-up screen must load exactly the hosted_url extra it was given.
        assertEquals(next.getStringExtra("hosted_url"), shadowOf(setUp.get().webViewVantiv).getLastLoadedUrl());
        return setUp;
    }

    @Test
    public void aUserAddsACardOnTheSetUpPageThenDeletesIt() throws Exception {
        signedInUser("card");
        try (ActivityController<PaymentMethodActivity> controller = Robolectric.buildActivity(PaymentMethodActivity.class).setup()) {
            PaymentMethodActivity cards = controller.get();
            waitFor("no cards", () -> cards.tvNoCards.getVisibility() == View.VISIBLE);

            try (ActivityController<PaymentAddSetUpWebViewActivity> setUp = openSetUp(cards)) {
                // The result page names the card brand and its last four digits.
                assertTrue(submitCard(setUp.get(), "4111111111111111").contains("Visa ending in 1111"));
                // The screen closes itself a few seconds after the card is saved.
                waitFor("the set-up screen to close", setUp.get()::isFinishing);
            }
            // The server must hold exactly one card after the set-up screen has closed.
            assertEquals(1, savedCards().size());

            // Pausing and resuming makes the screen fetch its list again, which picks up the card
            // added on the other screen.
            controller.pause().resume();
            waitFor("the new card", () -> cards.tvNoCards.getVisibility() == View.GONE);
            // Only the last four digits are shown, so the row is found by the masked number.
            View card = row(cards.paymentsRecyclerView, R.id.tv_card_number, "**** **** **** 1111");
            card.findViewById(R.id.img_delete).performClick();
            // Runs the main thread so the confirm dialog is attached before it is looked up by its
            // tag.
            shadowOf(Looper.getMainLooper()).idle();
            View ask = dialogView(cards, "fragment_edit_ratng");
            assertEquals("Do you want to delete the card ending with 1111?", ((TextView) ask.findViewById(R.id.tv_delete_text)).getText().toString());
            ask.findViewById(R.id.btn_yes).performClick();
            waitFor("no cards", () -> cards.tvNoCards.getVisibility() == View.VISIBLE);
            assertEquals(0, savedCards().size());
        }
    }

    @Test
    public void aRefusedCardKeepsTheSetUpPageOpenWithTheReason() throws Exception {
        signedInUser("badcard");
        try (ActivityController<PaymentMethodActivity> controller = Robolectric.buildActivity(PaymentMethodActivity.class).setup();
             ActivityController<PaymentAddSetUpWebViewActivity> setUp = openSetUp(controller.get())) {
            assertTrue(submitCard(setUp.get(), "4111111111111112").contains("That card number is not valid."));
            // Real time is allowed to pass beyond the delay after which an accepted card closes
            // the screen; the looper is then drained so a delayed close would already have run.
            Thread.sleep(6000);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(setUp.get().isFinishing());
            assertEquals(0, savedCards().size());
        }
    }

    @Test
    public void anInlineImageOnTheSetUpPageIsLeftToTheWebView() throws Exception {
        signedInUser("inline");
        try (ActivityController<PaymentMethodActivity> controller = Robolectric.buildActivity(PaymentMethodActivity.class).setup();
             ActivityController<PaymentAddSetUpWebViewActivity> setUp = openSetUp(controller.get())) {
            WebView web = setUp.get().webViewVantiv;
            // What the web view asks its client for an image written into the page as a data: URL,
            // whose URL has no path.
            WebResourceRequest image = new WebResourceRequest() {
                @Override public Uri getUrl() { return Uri.parse("data:image/png;base64,iVBORw0KGgo="); }
                @Override public boolean isForMainFrame() { return false; }
                @Override public boolean isRedirect() { return false; }
                @Override public boolean hasGesture() { return false; }
                @Override public String getMethod() { return "GET"; }
                @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
            };
            // A null result means the client does not intercept the request, so the web view loads
            // the image itself; the screen must also stay open.
            assertNull(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, image));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(setUp.get().isFinishing());
        }
    }

    @Test
    public void aSetUpTheServerRefusesOrThatFailsIsShown() throws Exception {
        signedInUser("refused");
        try (ActivityController<PaymentMethodActivity> controller = Robolectric.buildActivity(PaymentMethodActivity.class).setup()) {
            PaymentMethodActivity cards = controller.get();
            waitFor("no cards", () -> cards.tvNoCards.getVisibility() == View.VISIBLE);
            // Signed out on another device: the server refuses.
            ask("Login/LogOutCustomer");
            cards.btnAddCard.performClick();
            waitFor("the refusal", () -> latestAlertMessage() != null);
            assertEquals("Please sign in to continue.", latestAlertMessage());

            // No answer at all.
            String baseUrl = GetApi.BASE_URL;
            int closedPort;
            // Port 0 lets the system pick a free port; once the socket is closed nothing listens
            // there, so the connection is refused.
            try (ServerSocket socket = new ServerSocket(0)) {
                closedPort = socket.getLocalPort();
            }
            // BASE_URL is a static field; it is changed for one click only and restored in
            // finally, so the rest of this test and later tests reach the test server again.
            GetApi.BASE_URL = "http://127.0.0.1:" + closedPort + "/Bcapi/api/";
            try {
                cards.btnAddCard.performClick();
                // A connection failure is shown in the info dialog, unlike the refusal, which used
                // an alert.
                waitFor("the failure", () -> dialogView(cards, "message_info_dialogue") != null);
            } finally {
                GetApi.BASE_URL = baseUrl;
            }
            assertEquals(cards.getString(R.string.smthngwentwrong),
                    ((TextView) dialogView(cards, "message_info_dialogue").findViewById(R.id.tv_success)).getText().toString());
            // Neither the refused call nor the failed one may start the set-up screen.
            assertEquals(null, shadowOf(cards).getNextStartedActivity());
        }
    }

    @Test
    public void atCheckoutACardIsPickedAndCannotBeDeleted() throws Exception {
        signedInUser("pick");
        try (ActivityController<PaymentMethodActivity> controller = Robolectric.buildActivity(PaymentMethodActivity.class).setup();
             ActivityController<PaymentAddSetUpWebViewActivity> setUp = openSetUp(controller.get())) {
            // The card is added in a first session, and both screens are closed before the
            // checkout session opens.
            submitCard(setUp.get(), "5555555555554444");
        }
        // The from_cart_checkout extra opens the list for choosing a card instead of managing
        // cards.
        Intent fromCheckout = new Intent(RuntimeEnvironment.getApplication(), PaymentMethodActivity.class).putExtra("from_cart_checkout", true);
        try (ActivityController<PaymentMethodActivity> controller = Robolectric.buildActivity(PaymentMethodActivity.class, fromCheckout).setup()) {
            PaymentMethodActivity cards = controller.get();
            // The layout starts with the no-cards text gone; the list's adapter comes with the reply.
            waitFor("the card", () -> cards.paymentsRecyclerView.getAdapter() != null && cards.tvNoCards.getVisibility() == View.GONE);
            View card = row(cards.paymentsRecyclerView, R.id.tv_card_number, "**** **** **** 4444");
            // While choosing a card at checkout, the delete icon is hidden.
            assertEquals(View.GONE, card.findViewById(R.id.img_delete).getVisibility());
            // Tapping a card finishes the screen at once with RESULT_OK and returns the checkout
            // flag and the card payment type.
            card.performClick();
            assertTrue(cards.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
            assertTrue(shadowOf(cards).getResultIntent().getBooleanExtra("from_cards_to_checkout", false));
            assertEquals(PaymentMethodActivity.CARD_PAYMENT_TYPE, shadowOf(cards).getResultIntent().getIntExtra("payment_type", 0));
        }
    }
}
