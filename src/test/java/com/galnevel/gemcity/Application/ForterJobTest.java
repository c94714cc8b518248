/*
 * Drives the Forter SDK through the running app and directly, then inspects the events the test
 * server logged. It checks the app-start and sign-in events and a screen tap, events held while
 * offline, events refused for size or for a full buffer, the packed form used when compression is
 * on, and when Wi-Fi scan results are reported. Each test clears the app's preferences and reads
 * the SDK's live configuration, which the tests change with setConfigurationValue. received()
 * filters the log to this run's mobile UID, so events from other tests do not count. Checks poll
 * with waitFor because sending happens off the test thread.
 */
package com.galnevel.gemcity.Application;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static com.galnevel.gemcity.BackendTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;

import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.api.ForterClient;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;
import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;
import com.forter.mobile.fortersdk.models.TrackType;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Login.LoginActivity;
import com.galnevel.gemcity.Refer.InviteFriendsActivity;
import com.galnevel.gemcity.StoreSelection.StoreSelectionActivity;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ConfigKey;
import unnamed.IpAddressUtils;
import unnamed.LzwCodec;
import unnamed.NetworkInfoCollector;

/**
 * The app's Forter calls (DBottlecapp's init and APP_ACTIVE, the account id set at sign-in,
 * a tap tracked by a screen) go through unnamed's EventBuffer and RequestManager to the stand-in;
 * then the buffer's rules and the compressed form of what is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ForterJobTest {

    /**
     * The SDK's current configuration object; the tests change values on it mid-test and rely on
     * the SDK obeying them from then on.
     */
    private ForterSDKConfiguration config;
    /** This run of the app's mobile UID (each test is a new run, on a new device id). */
    private String uid;

    @Before
    public void setUp() {
        // Starts from empty preferences so state such as a stored user id does not carry over from
        // an earlier test.
        SharedPrefencesSingleton.getInstance(app()).clear();
        config = ForterClient.getInstance().getCurrentConfiguration();
        // Every lookup in received() is matched against this id.
        uid = ForterIntegrationUtils.getDeviceUID(app());
    }

    /** This run's events the stand-in received with the given type and track info (null: any). */
    private List<JsonObject> received(String type, String trackInfo) {
        List<JsonObject> found = new ArrayList<>();
        // Walks the whole log on every call, so callers re-run it inside waitFor to pick up events
        // that arrive later.
        for (JsonObject event : TestApp.server.forterEvents()) {
            // Entries whose Body is not a JSON object are skipped, since getAsJsonObject would
            // throw on them.
            if (!event.get("Body").isJsonObject()) {
                continue;
            }
            JsonObject body = event.getAsJsonObject("Body");
            // The type test comes first so a body without a type is skipped; a typed body is
            // expected to carry mobileUID as well.
            if (!body.has("type") || !type.equals(body.get("type").getAsString())
                    || !uid.equals(body.get("mobileUID").getAsString())) {
                continue;
            }
            JsonObject data = body.getAsJsonObject("data");
            // With trackInfo null every event of the type matches; otherwise data must hold
            // exactly that trackInfo string, and a body without trackInfo is skipped.
            if (trackInfo == null || (data.has("trackInfo") && trackInfo.equals(data.get("trackInfo").getAsString()))) {
                found.add(event);
            }
        }
        return found;
    }

    private static String uniqueTap(String name) {
        // Appending System.nanoTime gives each label a distinct suffix, e.g. "OFFLINE_123456789",
        // so an event is never mistaken for one tracked under the same prefix.
        return name + "_" + System.nanoTime();
    }

    @Test
    public void theAppsStartSignInAndATapReachForter() {
        // DBottlecapp.onCreate (run as this test's app started) sent app/active to the CONNECT endpoint.
        waitFor("app/active", () -> !received("app/active", null).isEmpty());
        // Only the first app/active of this run is checked: it must have gone to the connect path
        // with the site id header and carry the device's local time.
        JsonObject active = received("app/active", null).get(0);
        assertTrue(active.get("Path").getAsString().endsWith("/forter/connect"));
        assertEquals("YOUR_FORTER_SITE_ID", active.getAsJsonObject("Headers").get("X-forter-siteid").getAsString());
        assertTrue(active.getAsJsonObject("Body").has("localTime"));

        // The user signs in: the account id goes to Forter and is sent with every later event.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // Opens LoginActivity with the sign-in mode extra, so the form filled below submits a
        // sign-in.
        intent.putExtra(IntroScreenActivity.LOGIN_MODE, IntroScreenActivity.MODE_SIGNIN);
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup()) {
            LoginActivity login = controller.get();
            ((EditText) login.findViewById(R.id.edt_email)).setText("alex@example.com");
            ((EditText) login.findViewById(R.id.edt_password)).setText("secret123");
            // The click sends the credentials to the server; sign-in counts as done once either
            // the store selection screen or the home screen starts.
            login.findViewById(R.id.btn_login).performClick();
            waitForStarted(StoreSelectionActivity.class, HomeActivity.class);
        }
        // The id the app stored at sign-in is the value the SDK must later report as accountID.
        String userId = String.valueOf(SharedPrefencesSingleton.getInstance(app()).getUserId());

        // The invite screen: the user taps "message".
        try (ActivityController<InviteFriendsActivity> controller = Robolectric.buildActivity(InviteFriendsActivity.class).setup()) {
            InviteFriendsActivity invite = controller.get();
            // Idling the main looper runs the screen's pending setup work before the tap.
            shadowOf(Looper.getMainLooper()).idle();
            invite.findViewById(R.id.layout_msg).performClick();
        }
        // The tap's event may arrive after the screen has closed, so the test polls for it.
        waitFor("the tap", () -> !received("app/track", "INVITE_FRIENDS_MESSAGE").isEmpty());
        JsonObject tap = received("app/track", "INVITE_FRIENDS_MESSAGE").get(0);
        // Tracked actions go to the data path, unlike app/active, which goes to the connect path.
        assertTrue(tap.get("Path").getAsString().endsWith("/forter/data"));
        JsonObject body = tap.getAsJsonObject("Body");
        assertEquals("TAP", body.getAsJsonObject("data").get("trackType").getAsString());
        // accountID shows that the account id set at sign-in is attached to events sent after it.
        assertEquals(userId, body.get("accountID").getAsString());
        // Both stamps are strings parsed as longs, and the send time must be no earlier than the
        // event's own time: 1000 then 1003 passes, 1003 then 1000 fails.
        assertTrue(Long.parseLong(body.get("sentTS").getAsString()) >= Long.parseLong(body.get("timestamp").getAsString()));

        boolean accountAdded = false;
        // One of this run's tracked events must be ACCOUNT_ID_ADDED with unique_ids serialized
        // exactly as a one-element array, e.g. [{"merchantAccountId":"42"}] for user id 42; any
        // extra field changes the string and fails the match.
        for (JsonObject event : received("app/track", null)) {
            JsonObject data = event.getAsJsonObject("Body").getAsJsonObject("data");
            if ("ACCOUNT_ID_ADDED".equals(data.get("trackType").getAsString())
                    && data.get("unique_ids").toString().equals("[{\"merchantAccountId\":\"" + userId + "\"}]")) {
                accountAdded = true;
            }
        }
        assertTrue(accountAdded);
    }

    @Test
    public void withoutInternetEventsWaitInTheBufferAndGoOutLater() {
        // Telling the SDK the internet is unavailable keeps tracked events in its buffer.
        config.setConfigurationValue(ConfigKey.IS_INTERNET_AVAILABLE, "false");
        String info = uniqueTap("OFFLINE");
        // trackAction returns true when the event is accepted into the buffer, even though nothing
        // can be sent yet.
        assertTrue(ForterSDK.getInstance().trackAction(TrackType.TAP, info));
        // A flush returns once its send pass has run: offline, the pass sends nothing.
        ForterClient.getInstance().flush();
        // Waiting for an empty network queue ensures no request is still in flight before the test
        // asserts that nothing arrived.
        waitFor("the requests in flight", () -> ForterClient.getInstance().getNetworkQueueSize() == 0);
        assertTrue(received("app/track", info).isEmpty());

        config.setConfigurationValue(ConfigKey.IS_INTERNET_AVAILABLE, "true");
        // Back online, flush returns true and the kept event goes out; size() == 1 also shows it
        // was sent only once.
        assertTrue(ForterClient.getInstance().flush());
        waitFor("the kept event", () -> received("app/track", info).size() == 1);
    }

    @Test
    public void aFullBufferAndAnOversizedEventAreRefused() {
        // Offline, so that what is buffered stays there.
        config.setConfigurationValue(ConfigKey.IS_INTERNET_AVAILABLE, "false");
        // With the size limit at 200, a 200-character trackInfo plus the rest of the event exceeds
        // it, so trackAction refuses the event and returns false.
        config.setConfigurationValue(ConfigKey.MAX_EVENT_SIZE, "200");
        StringBuilder big = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            big.append('x');
        }
        assertFalse(ForterSDK.getInstance().trackAction(TrackType.TAP, big.toString()));

        // With a limit of two events, the two taps fill the buffer and the third is refused;
        // staying offline keeps the buffer from draining in between.
        config.setConfigurationValue(ConfigKey.BUFFER_MAX_EVENTS, "2");
        String first = uniqueTap("FIRST");
        String second = uniqueTap("SECOND");
        String third = uniqueTap("THIRD");
        assertTrue(ForterSDK.getInstance().trackAction(TrackType.TAP, first));
        assertTrue(ForterSDK.getInstance().trackAction(TrackType.TAP, second));
        assertFalse(ForterSDK.getInstance().trackAction(TrackType.TAP, third));

        // The limit is raised before going online so the buffer can drain; each accepted tap
        // arrives once.
        config.setConfigurationValue(ConfigKey.BUFFER_MAX_EVENTS, "500");
        config.setConfigurationValue(ConfigKey.IS_INTERNET_AVAILABLE, "true");
        waitFor("the two buffered taps", () -> received("app/track", first).size() == 1
                && received("app/track", second).size() == 1);
        // Checked only after both kept taps have arrived.
        assertTrue(received("app/track", third).isEmpty());
    }

    @Test
    public void aCompressedEventDecodesToWhatWasTracked() {
        // With compression on, an event goes out as a body of type "enc" whose data field holds
        // the packed event.
        config.setConfigurationValue(ConfigKey.COMPRESS_EVENTS, "true");
        // The label mixes JSON text with non-ASCII characters (ü, €), so the round trip covers
        // quoting and multi-byte characters.
        String info = uniqueTap("SORT_RESULTS{\"SortBy\":\"Price ü€\"}");
        // Only log entries from this index on are searched, so an enc body logged earlier is not
        // picked up.
        int before = TestApp.server.forterEvents().size();
        assertTrue(ForterSDK.getInstance().trackAction(TrackType.TAP, info));

        // A one-element array lets the lambda hand the found body out, since captured locals must
        // be effectively final.
        final JsonObject[] packed = new JsonObject[1];
        waitFor("the packed event", () -> {
            List<JsonObject> events = TestApp.server.forterEvents();
            for (int i = before; i < events.size(); i++) {
                JsonObject body = events.get(i).getAsJsonObject("Body");
                if (body.has("type") && "enc".equals(body.get("type").getAsString())
                        && uid.equals(body.get("mobileUID").getAsString())) {
                    packed[0] = body;
                    return true;
                }
            }
            return false;
        });
        String data = packed[0].get("data").getAsString();
        // The signature is IpAddressUtils.hash of the site id followed by the decimal length of
        // data: a 57-character data string is signed as hash("YOUR_FORTER_SITE_ID57").
        assertEquals(IpAddressUtils.hash("YOUR_FORTER_SITE_ID" + data.length()), packed[0].get("signature").getAsString());
        // Decoding data with LzwCodec must give back the JSON event itself, so its type, trackInfo
        // and mobileUID are compared with what was tracked.
        JsonObject event = JsonParser.parseString(LzwCodec.decode(data)).getAsJsonObject();
        assertEquals("app/track", event.get("type").getAsString());
        assertEquals(info, event.getAsJsonObject("data").get("trackInfo").getAsString());
        assertEquals(uid, event.get("mobileUID").getAsString());
    }

    @Test
    public void wifiScanResultsNeedFineLocationFromAndroid10() throws Exception {
        // Android 35 here: with coarse location only, the system hands the app no scan results.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
        // Fine location is denied explicitly, so the first call sees only coarse location and
        // Wi-Fi state.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        ScanResult store = new ScanResult();
        store.SSID = "StoreWifi";
        // The shadow WifiManager reports one network, so a missing scanResults key can only come
        // from the permission check.
        shadowOf(wifi).setScanResults(Collections.singletonList(store));

        // The options ask for scanResults and not dhcpInfo; without fine location the result has
        // no scanResults key at all, not an empty array.
        JSONObject info = NetworkInfoCollector.getWifiInfo(app(), new JSONObject().put("scanResults", true).put("dhcpInfo", false));
        assertFalse(info.has("scanResults"));

        // Once fine location is granted, the same request returns the shadow's network with its
        // SSID under the key ssid.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        info = NetworkInfoCollector.getWifiInfo(app(), new JSONObject().put("scanResults", true).put("dhcpInfo", false));
        assertEquals("StoreWifi", info.getJSONArray("scanResults").getJSONObject(0).getString("ssid"));
    }
}
