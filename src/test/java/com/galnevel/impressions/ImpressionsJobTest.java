/*
 * Opens ProductDetailActivity for a product id under Robolectric and reads back the ViewProduct
 * events that TestApp.server has recorded, matching each event by the ItemID of its first
 * ListItem. Each test counts the matching events before it opens the screen, then waits until that
 * count grows by one, so events left by earlier tests in the same process do not change the
 * result. setUp must run first: it resets saved preferences, the store, the analytics URL and the
 * library's cached instance. tearDown switches analytics back off because the flag is static.
 */
package com.galnevel.impressions;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.loadStoreHome;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galnevel.gemcity.Observers.ProductDetailObserver;
import com.galnevel.gemcity.Product.ProductDetailActivity;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.APIManager.RetrofitConfig.APIClient;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * A screen's impression (the product page's ViewProduct, built on Utility.preSingleItemRequest)
 * goes through LibraryAPICallSingleton.makeEventTracking to EventAnalytics/SaveAnalytics; and
 * nothing goes while analytics is off, as it is by default.
 * The app never sets isAnalyticsEnabled itself, so the test, as the host, switches it on.
 */
@RunWith(RobolectricTestRunner.class)
public class ImpressionsJobTest {

    @Before
    public void setUp() throws Exception {
        // Cleared so that values saved by an earlier test in this process do not carry over.
        SharedPrefencesSingleton.getInstance(app()).clear();
        // Store 1 is the StoreId that the impression is later expected to carry.
        loadStoreHome(1);
        // The library keeps the API it built on its first use for the whole process: start it
        // afresh on the stand-in's analytics root, as a process that has just started would
        // (SplashActivity, run by another test, points apiUrl elsewhere).
        APIClient.apiUrl = TestApp.server.analyticsUrl();
        // Nulling the static ourInstance lets the library build its instance again from the apiUrl
        // set just above, so this reset has to follow that assignment; set is passed null because
        // the field is static.
        Field instance = LibraryAPICallSingleton.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        // The flag is static, so leaving it on would let later tests in the same process send
        // impressions.
        LibraryAPICallSingleton.isAnalyticsEnabled = false;
    }

    /**
     * An event that lacks EventName, Content or ListItem makes this loop throw rather than skip
     * the event.
     */
    private static List<JsonObject> productViews(int pid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject event : TestApp.server.analyticsEvents()) {
            if ("ViewProduct".equals(event.get("EventName").getAsString())
                    && event.getAsJsonObject("Content").getAsJsonArray("ListItem").get(0).getAsJsonObject()
                    .get("ItemID").getAsInt() == pid) {
                found.add(event);
            }
        }
        return found;
    }

    private static ActivityController<ProductDetailActivity> openProduct(int pid) {
        Intent intent = new Intent(app(), ProductDetailActivity.class);
        intent.putExtra("product_id", pid);
        // setup() takes the activity through create, start and resume, so the screen loads as it
        // would when opened on a device.
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
    }

    @Test
    public void viewingAProductSendsItsImpression() {
        LibraryAPICallSingleton.isAnalyticsEnabled = true;
        // Counting first lets the wait below look for exactly one new event, whatever earlier
        // tests left for product 103.
        int before = productViews(103).size();
        try (ActivityController<ProductDetailActivity> controller = openProduct(103)) {
            // The wait sits inside the try so the screen is still open while its event is sent;
            // the controller closes the activity when the block ends.
            waitFor("the impression", () -> productViews(103).size() == before + 1);
        }
        List<JsonObject> views = productViews(103);
        // The last match is taken as the event this screen sent.
        JsonObject view = views.get(views.size() - 1);
        assertEquals(AppConstants.APP_ID, view.get("AppId").getAsInt());
        assertEquals(1, view.get("StoreId").getAsInt());
        assertEquals("A", view.get("DeviceType").getAsString());
        assertEquals("ProductDetail", view.get("PageName").getAsString());
        assertEquals("View", view.get("EventType").getAsString());
        JsonObject item = view.getAsJsonObject("Content").getAsJsonArray("ListItem").get(0).getAsJsonObject();
        assertEquals("Old Ridge Bourbon", item.get("ItemName").getAsString());
        assertEquals("081234500103", item.get("ItemUPC").getAsString());
    }

    @Test
    public void nothingIsSentWhileAnalyticsIsOff() {
        // Analytics is still off at this point, as setUp leaves it, so this count should stay the
        // same.
        int before = productViews(104).size();
        // Told with the screen, in the same notification, so by then the screen has the product.
        final boolean[] detail = {false};
        // A one-element array is used because the lambda cannot assign a captured local variable.
        Observer told = (o, arg) -> detail[0] = true;
        ProductDetailObserver.getSharedInstance().addObserver(told);
        try (ActivityController<ProductDetailActivity> controller = openProduct(104)) {
            waitFor("the product", () -> detail[0]);
        } finally {
            // Removed in finally so that a failed wait does not leave the observer registered on
            // the shared instance.
            ProductDetailObserver.getSharedInstance().deleteObserver(told);
        }
        // Switched on, the next product's impression goes out: the earlier one never did.
        LibraryAPICallSingleton.isAnalyticsEnabled = true;
        int next = productViews(105).size();
        try (ActivityController<ProductDetailActivity> controller = openProduct(105)) {
            waitFor("the next impression", () -> productViews(105).size() == next + 1);
        }
        // Compared only after the product 105 impression has arrived.
        assertEquals(before, productViews(104).size());
        // Reads calls() through its toString, so this only checks that the path appears somewhere
        // among the recorded calls.
        assertTrue(TestApp.server.calls().toString().contains("EventAnalytics/SaveAnalytics"));
    }
}
