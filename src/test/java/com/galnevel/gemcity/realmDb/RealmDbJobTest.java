/*
 * Tests the Realm cache behind RealmUitlity. The first test fills the cache while the server
 * answers, then sets GetApi.BASE_URL to a closed port and expects the home sections and a seen
 * product to still show. BASE_URL is static, so it is restored in a finally block for the tests
 * that follow. The other tests check that a second save of the store home replaces the first, with
 * the menu sorted. They also check that the product cache holds at most twenty products, ordered
 * from least to most recently seen.
 */
package com.galnevel.gemcity.realmDb;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.loadStoreHome;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.Product.ProductDetailActivity;
import com.galnevel.gemcity.Screens;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.GetApi;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * The local cache: what the app saves through RealmUitlity (the store home, the home's
 * product sections, a product's page) is shown again from the device when the server cannot be
 * reached; then RealmUitlity's rules for the home it saves and for its product-page cache.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmDbJobTest {

    @Before
    public void setUp() {
        // Clears the stored preferences before each test, so none starts with a saved store or
        // sign-in.
        SharedPrefencesSingleton.getInstance(app()).clear();
    }

    private static ActivityController<ProductDetailActivity> openProduct(int pid) {
        Intent intent = new Intent(app(), ProductDetailActivity.class);
        // ProductDetailActivity reads the product id from the "product_id" extra.
        intent.putExtra("product_id", pid);
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
    }

    /** A base URL on a port where nothing listens: the server cannot be reached. */
    private static String unreachable() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            // The port is free again once the socket closes at the end of the try block, so
            // connections to it are refused.
            return "http://127.0.0.1:" + socket.getLocalPort() + "/Bcapi/api/";
        }
    }

    @Test
    public void theHomeItsSectionsAndASeenProductAreShownWithoutTheServer() throws Exception {
        // Loads and saves store 1's home; HomeActivity then builds its sections from it.
        loadStoreHome(1);
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            // Two saved sections are what the offline check later expects to see by title.
            waitFor("the sections", () -> RealmUitlity.getSavedSections() != null
                    && RealmUitlity.getSavedSections().getList().size() == 2);
        }
        try (ActivityController<ProductDetailActivity> controller = openProduct(106)) {
            // Opening product 106 while online is what puts its page in the cache.
            waitFor("the product", () -> RealmUitlity.getSavedProductDetailFromRealm(106) != null);
        }
        // The name is read from the cache so the offline screen can be compared with what was
        // saved.
        String productName = RealmUitlity.getSavedProductDetailFromRealm(106).getProduct().getProductName();

        GetApi.BASE_URL = unreachable();
        try {
            try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
                List<String> texts = Screens.texts(controller.get());
                // The list of texts is the failure message, so a failure shows what the screen
                // had.
                assertTrue(texts.toString(), texts.contains("Wines Under $20") && texts.contains("Whiskey Shelf"));
            }
            try (ActivityController<ProductDetailActivity> controller = openProduct(106)) {
                assertEquals(productName, ((TextView) controller.get().findViewById(R.id.tv_item_name)).getText().toString());
            }
        } finally {
            // Restores the static URL even when an assertion fails, because every later test
            // shares it.
            GetApi.BASE_URL = TestApp.server.baseUrl();
        }
    }

    @Test
    public void theSavedHomeIsOneSortedCopyWithTheTwoFixedMenuItemsLast() {
        loadStoreHome(1);
        // Loading the same home twice tests that a second save replaces the first rather than
        // adding a copy.
        StoreGetHomeResponse home = loadStoreHome(1);
        assertEquals(1, Realm.getDefaultInstance().where(StoreGetHomeResponse.class).findAll().size());
        List<ListAppMenu> menu = home.getAppMenu().getListAppMenu();
        // Sort numbers must never decrease; 1, 2, 2, 5 passes, while 1, 3, 2 fails.
        for (int i = 1; i < menu.size(); i++) {
            assertTrue(menu.get(i - 1).getSortNumber() <= menu.get(i).getSortNumber());
        }
        assertEquals("Accessibility", menu.get(menu.size() - 2).getMenuItemTitle());
        assertEquals("Privacy Policy", menu.get(menu.size() - 1).getMenuItemTitle());
        // Counting "Accessibility" catches the fixed item being appended again on the second save.
        int fixed = 0;
        for (ListAppMenu item : menu) {
            if ("Accessibility".equals(item.getMenuItemTitle())) {
                fixed++;
            }
        }
        assertEquals(1, fixed);
    }

    private static ProductResponseModel product(int pid) {
        // Minimal JSON with only Pid and ProductName, which Gson turns into a
        // ProductResponseModel.
        return new Gson().fromJson("{\"Product\":{\"Pid\":" + pid + ",\"ProductName\":\"Product " + pid + "\"}}",
                ProductResponseModel.class);
    }

    private static RealmList<ProductResponseModel> cached() {
        // Reads the first RealmProductDetailList; the last assertion of the cache test checks that
        // only one exists.
        return Realm.getDefaultInstance().where(RealmProductDetailList.class).findFirst().getProductResponseModels();
    }

    @Test
    public void theProductCacheKeepsTheTwentyLastSeenInTheOrderSeen() {
        for (int pid = 1; pid <= 20; pid++) {
            // Fills the cache to exactly twenty products, pids 1 to 20, in that order.
            RealmUitlity.saveProductDetailToRealm(product(pid), pid);
        }
        // Seen again: replaced and moved to the end, nothing dropped.
        ProductResponseModel again = product(5);
        RealmUitlity.saveProductDetailToRealm(again, 5);
        assertEquals(20, cached().size());
        // A reference comparison: the object just saved must be the one that comes back.
        assertTrue(RealmUitlity.getSavedProductDetailFromRealm(5) == again);
        // After the refresh the order is 1–4, 6–20, then 5, so 5 sits at index 19.
        assertEquals(5, cached().get(19).getProduct().getPid());

        // A 21st product drops the one seen longest ago.
        RealmUitlity.saveProductDetailToRealm(product(21), 21);
        assertEquals(20, cached().size());
        // Adding 21 drops pid 1, leaving 2–4, 6–20, 5, 21. That puts 2 at index 0, 5 at index 18
        // and 21 at index 19.
        assertNull(RealmUitlity.getSavedProductDetailFromRealm(1));
        assertEquals(2, cached().get(0).getProduct().getPid());
        assertEquals(5, cached().get(18).getProduct().getPid());
        assertEquals(21, cached().get(19).getProduct().getPid());
        assertEquals(1, Realm.getDefaultInstance().where(RealmProductDetailList.class).findAll().size());
    }
}
