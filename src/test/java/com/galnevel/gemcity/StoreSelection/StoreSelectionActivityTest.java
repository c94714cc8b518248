/*
 * Covers picking a store from the selection screen and from the search screen, against the
 * server's store list. StoreSelectionActivity keeps that list in the static
 * AppConstants.listResponse, and StoreSearchActivity reads it from there. Tests that only exercise
 * search therefore first open and close the selection screen to fill it. Preferences are cleared
 * before each test, so no store or sign-in carries over.
 */
package com.galnevel.gemcity.StoreSelection;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.layOut;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static com.galnevel.gemcity.BackendTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Pojo.Response.StoreList.ListStore;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A user without a store sees the stores of the stand-in and picks one; its home is loaded and
 * HomeActivity opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSelectionActivityTest {

    @Before
    public void setUp() {
        // Runs before every test. aStorePickedFromTheSearchWithoutASavedSignInOpensItsHome relies
        // on this to have no stored sign-in.
        SharedPrefencesSingleton.getInstance(app()).clear();
    }

    @Test
    public void pickingAStoreOpensItsHome() {
        try (ActivityController<StoreSelectionActivity> controller = Robolectric.buildActivity(StoreSelectionActivity.class).setup()) {
            StoreSelectionActivity selection = controller.get();
            // The adapter is null until the reply arrives, so both checks are needed before the
            // count is trusted.
            waitFor("the store list", () -> selection.storesListRecyclerView.getAdapter() != null
                    && selection.storesListRecyclerView.getAdapter().getItemCount() > 0);
            // The list is kept for StoreSearchActivity, and without a location every store shows.
            assertNotNull(AppConstants.listResponse);
            assertEquals(AppConstants.listResponse.getListStore().size(), selection.storesListRecyclerView.getAdapter().getItemCount());

            // The rows exist only after layout, and getChildAt(0) needs them.
            layOut(selection.storesListRecyclerView);
            View row = selection.storesListRecyclerView.getChildAt(0);
            ListStore store = AppConstants.listResponse.getListStore().get(0);
            assertEquals(store.getStoreName(), ((TextView) row.findViewById(R.id.tv_store_name)).getText().toString());

            // Picking the store saves its id in the preferences and its home in Realm before
            // HomeActivity starts. Both are checked against the picked store.
            row.performClick();
            waitForStarted(HomeActivity.class);
            // The casts compare ints, so a boxed id from getStoreId is not compared as an object.
            assertEquals((int) store.getStoreId(), SharedPrefencesSingleton.getInstance(app()).getStoreId());
            assertEquals((int) store.getStoreId(), (int) RealmUitlity.getSavedStoreHomeResponse().getStoreId());
        }
    }

    @Test
    public void clearingTheSearchShowsTheNearbyStoresAgain() {
        try (ActivityController<StoreSelectionActivity> controller = Robolectric.buildActivity(StoreSelectionActivity.class).setup()) {
            // The controller is closed at once. The screen is opened only so that listResponse
            // gets filled for the search screen.
            waitFor("the store list", () -> AppConstants.listResponse != null);
        }
        ListStore store = AppConstants.listResponse.getListStore().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreSearchActivity.class);
        // The cast selects the double overload of putExtra. The search then centres on the first
        // store's own coordinates.
        intent.putExtra("Latitude", (double) store.getLatitude());
        intent.putExtra("Longitude", (double) store.getLongitude());
        try (ActivityController<StoreSearchActivity> controller = Robolectric.buildActivity(StoreSearchActivity.class, intent).setup()) {
            StoreSearchActivity search = controller.get();
            // Typing a query and then clearing it makes the screen take its path for an empty
            // search. The assertions expect one nearby store at those coordinates.
            search.edtStoreSearch.setText("zzz");
            search.edtStoreSearch.setText("");
            // Idling runs the work posted by the text changes before the list is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, search.storesListRecyclerView.getVisibility());
            assertEquals(1, search.storesListRecyclerView.getAdapter().getItemCount());
        }
    }

    @Test
    public void aStorePickedFromTheSearchWithoutASavedSignInOpensItsHome() {
        try (ActivityController<StoreSelectionActivity> controller = Robolectric.buildActivity(StoreSelectionActivity.class).setup()) {
            waitFor("the store list", () -> AppConstants.listResponse != null);
        }
        ListStore store = AppConstants.listResponse.getListStore().get(0);
        // No Latitude or Longitude extras are given here, so the search has no location.
        try (ActivityController<StoreSearchActivity> controller = Robolectric.buildActivity(StoreSearchActivity.class).setup()) {
            StoreSearchActivity search = controller.get();
            // Typing the store's name filters the list, and its first row is expected to be that
            // store.
            search.edtStoreSearch.setText(store.getStoreName());
            layOut(search.storesListRecyclerView);
            View row = search.storesListRecyclerView.getChildAt(0);
            assertEquals(store.getStoreName(), ((TextView) row.findViewById(R.id.tv_store_name)).getText().toString());

            // Nothing is stored about a sign-in, so the store is opened as a guest.
            row.performClick();
            waitForStarted(HomeActivity.class);
            assertEquals((int) store.getStoreId(), (int) RealmUitlity.getSavedStoreHomeResponse().getStoreId());
        }
    }

    @Test
    public void theSearchOpensWhenTheKeptStoreListIsGone() {
        // As when the process was recreated on this screen.
        AppConstants.listResponse = null;
        try (ActivityController<StoreSearchActivity> controller = Robolectric.buildActivity(StoreSearchActivity.class).setup()) {
            StoreSearchActivity search = controller.get();
            // Without a kept list, a query must not fail; it shows the empty-result layout
            // instead.
            search.edtStoreSearch.setText("zzz");
            assertEquals(View.VISIBLE, search.layout_no_stores.getVisibility());
        }
    }
}
