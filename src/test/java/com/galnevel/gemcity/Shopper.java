/*
 * Drives the test backend over HTTP as one newly signed-up or seeded customer. signIn posts a
 * login and writes the reply into SharedPrefencesSingleton the way the app's own sign-in does. It
 * then loads store 1's home, sets the theme colour and keeps the user and session ids. Every later
 * helper goes through call, which copies its fields onto envelope() and posts to a path, so each
 * request carries the same identity. post is the one transport, static so signIn can use it before
 * any Shopper exists. Replies are parsed as JSON objects, except from addCard and post, which
 * return the raw text.
 */
package com.galnevel.gemcity;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.loadStoreHome;

import com.galnevel.gemcity.Pojo.Response.Login.LoginResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

/**
 * A fresh customer of the stand-in's store 1 for the cart, checkout, orders and wine club tests:
 * signed up on the server, then signed in in the app as the sign-in screen leaves it (prefs saved
 * by saveUserLogin, the store home in Realm, its theme colour taken as the home screen takes it). Also sets up the server side as the user's earlier
 * visits would have (cart lines, a saved card) and reads it back.
 */
public final class Shopper {
    /**
     * Appended after nanoTime in generated emails, so two sign-ups in the same nanosecond still
     * get different addresses; shared by every test in the JVM.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    /**
     * Read from TestApp.server when the object is built; signIn posts to TestApp.server directly,
     * so both refer to whatever server that static holds at the time.
     */
    public final BackendServer backend = TestApp.server;
    public final String email;
    public final int userId;
    /**
     * Taken from the login reply and final, so envelope keeps sending this session even if the app
     * signs in again and saves a newer one in prefs.
     */
    public final String sessionId;

    private Shopper(String email, int userId, String sessionId) {
        this.email = email;
        this.userId = userId;
        this.sessionId = sessionId;
    }

    /** Signs up a new user (with a phone number when phone is not empty) and signs the app in as them. */
    public static Shopper signIn(String phone) {
        // nanoTime plus the counter give each call an address no earlier test has signed up with.
        String email = "shopper" + System.nanoTime() + "." + SEQ.incrementAndGet() + "@example.com";
        JsonObject body = new JsonObject();
        // Type S, with name fields, makes the server sign up and sign in in one call; the other
        // overload sends E for an existing account.
        body.addProperty("LoginType", "S");
        body.addProperty("FirstName", "Sam");
        body.addProperty("LastName", "Carter");
        // An empty phone is sent as an empty string, not left out.
        body.addProperty("ContactNo", phone);
        return signIn(email, "secret12", body);
    }

    /** Signs the app in as an existing user (the seed account: alex@example.com / secret123). */
    public static Shopper signIn(String email, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("LoginType", "E");
        return signIn(email, password, body);
    }

    /**
     * Both public overloads end here: the caller fills the login type and extra fields, and this
     * method adds the app id and credentials.
     */
    private static Shopper signIn(String email, String password, JsonObject body) {
        body.addProperty("AppId", AppConstants.APP_ID);
        body.addProperty("EmailId", email);
        body.addProperty("Password", password);
        // post returns the error body for a status of 400 or more, so a refused login still
        // reaches Gson rather than throwing here.
        JsonObject reply = json(post(TestApp.server, "Login/LoginCustomer", body));
        LoginResponse login = new Gson().fromJson(reply, LoginResponse.class);
        SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(app());
        // Saved as type E in both overloads, together with the email and password saved next, the
        // fields the splash screen reads to sign a saved user in again.
        prefs.saveUserLogin(login, "E");
        prefs.saveEmailId(email);
        prefs.savePassword(password);
        // What HomeActivity takes from the store home when it opens.
        AppConstants.themeColor = loadStoreHome(1).getMainColor();
        return new Shopper(email, login.getUserId(), login.getSessionId());
    }

    /** The envelope the app sends with every call. */
    public JsonObject envelope() {
        // StoreId is always 1, matching the store home loaded in signIn.
        JsonObject o = new JsonObject();
        o.addProperty("AppId", AppConstants.APP_ID);
        o.addProperty("UserId", userId);
        o.addProperty("SessionId", sessionId);
        o.addProperty("StoreId", 1);
        o.addProperty("DeviceType", "A");
        return o;
    }

    /**
     * Each key of extra is copied onto a fresh envelope, so a key with an envelope name replaces
     * that value; extra itself is left as it was. The reply must be a JSON object or parsing
     * throws.
     */
    public JsonObject call(String path, JsonObject extra) {
        JsonObject body = envelope();
        for (java.util.Map.Entry<String, JsonElement> e : extra.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        return json(post(backend, path, body));
    }

    /** Puts qty of the product in the user's cart, as the add button does. */
    public void add(int pid, int qty) {
        JsonObject o = new JsonObject();
        o.addProperty("PId", pid);
        o.addProperty("Quantity", qty);
        // The reply is not read; a caller checks the result through cart() or qty().
        call("Cart/CartAddItem", o);
    }

    /** Empties the user's cart, as removing every line does. */
    public void emptyCart() {
        JsonObject o = new JsonObject();
        o.add("ListCartItem", new JsonArray());
        call("Cart/CartUpdate", o);
    }

    /** Sets how the cart is paid (2 at the store, 3 on delivery), as the payment method screen does. */
    public void payBy(int paymentTypeId) {
        JsonObject o = new JsonObject();
        o.addProperty("PaymentTypeId", paymentTypeId);
        // Goes through the same CartUpdate path as emptyCart but sends no ListCartItem.
        call("Cart/CartUpdate", o);
    }

    /** Saves an address (the first one saved is the default), as the address screen does. */
    public void addAddress(String zip) {
        JsonObject o = new JsonObject();
        o.addProperty("AddressName", "Home");
        o.addProperty("Address1", "12 Oak Street");
        o.addProperty("City", "Springfield");
        o.addProperty("State", "OH");
        o.addProperty("Zip", zip);
        call("Customer/CustomerAddressInsert", o);
    }

    /** The user's cart as the server holds it. */
    public JsonObject cart() {
        return call("Cart/CartGetDetail", new JsonObject());
    }

    /** The quantity of the product in the server's cart, 0 when it is not there. */
    public int qty(int pid) {
        // Fetches the whole cart on every call. Lines are matched on PID, while add sends PId, and
        // the first matching line's quantity is returned. A reply without ListCartItem makes the
        // loop throw instead of returning 0.
        for (JsonElement e : cart().getAsJsonArray("ListCartItem")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("PID").getAsInt() == pid) {
                return line.get("Quantity").getAsInt();
            }
        }
        return 0;
    }

    /** Saves a card through the server's own card set-up page; returns the server's reply page. */
    public String addCard(String number) {
        JsonObject setup = call("BCGateway/BCGateway_GenerateAccountSetup", new JsonObject());
        JsonObject card = new JsonObject();
        // The greedy pattern strips everything up to and including the last SetupId= in HostedUrl.
        // For example, a URL ending in SetupId=abc gives abc, and a URL without SetupId= is kept
        // whole.
        card.addProperty("SetupId", setup.get("HostedUrl").getAsString().replaceAll(".*SetupId=", ""));
        card.addProperty("CardHolderName", "Sam Carter");
        card.addProperty("CardNumber", number);
        card.addProperty("Expiry", "12/39");
        card.addProperty("CVV", "123");
        card.addProperty("Zip", "45501");
        // Posted with no envelope, as the hosted page itself would submit it, and the reply is
        // returned as text because it is a page, not JSON.
        return post(backend, "Store/AuthorizeHostedPayment", card);
    }

    /**
     * Places an order of qty of the product for pickup (at the curb when curbside), paid at the
     * store, as an earlier checkout would have; returns its order number.
     */
    public String placeOrder(int pid, int qty, boolean curbside) {
        // Adds to what the cart already holds, so any earlier lines are checked out in the same
        // order.
        add(pid, qty);
        JsonObject o = new JsonObject();
        o.addProperty("OrderTypeId", 1);
        o.addProperty("PaymentTypeId", 2);
        o.addProperty("CurbSidePickUp", curbside);
        // The order type, payment and curbside flag must be on the cart before the checkout call
        // reads it.
        call("Cart/CartUpdate", o);
        // Throws if the checkout reply has no OrderNo.
        return call("BCGateway/BCGateWay_CheckOutCart", new JsonObject()).get("OrderNo").getAsString();
    }

    /** The user's order with the number, as the server now holds it. */
    public JsonObject order(String orderNo) {
        // Scans the full list from orders() on each call; a number that is not there fails the
        // test with an AssertionError.
        for (JsonElement e : orders()) {
            if (e.getAsJsonObject().get("OrderNo").getAsString().equals(orderNo)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + orderNo);
    }

    /** The user's orders, newest first. */
    public JsonArray orders() {
        JsonObject o = new JsonObject();
        o.addProperty("PageNumber", 1);
        o.addProperty("PageSize", 0);
        return call("Order/OrderGetList", o).getAsJsonArray("ListOrder");
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Posts a JSON body to the stand-in and returns the reply text (redirects are not followed). */
    public static String post(BackendServer backend, String path, JsonObject body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
            // A redirect reply is returned as it stands, its body read from the input stream
            // because its status is below 400.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Statuses of 400 and up read the error stream, so the body comes back instead of an
            // IOException. A missing stream gives an empty string, which json() would then reject.
            int status = connection.getResponseCode();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Network failures become an AssertionError, so callers need no throws clause and the
            // test stops at once.
            throw new AssertionError(e);
        }
    }
}
