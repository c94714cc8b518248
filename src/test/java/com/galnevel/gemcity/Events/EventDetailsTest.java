/*
 * Opens EventDetails for event 1 of store 1 and checks its title and date against what the test
 * server returns for the same ids. The expected values come from calling Event/EventGetDetail
 * directly, so the test follows whatever data the server holds.
 */
package com.galnevel.gemcity.Events;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.loadStoreHome;
import static com.galnevel.gemcity.BackendTestSupport.post;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * An event of the store opens with the details the stand-in has for it.
 */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsTest {

    @Before
    public void setUp() {
        // Clearing the shared preferences drops any saved session or store left by another test.
        SharedPrefencesSingleton.getInstance(app()).clear();
        // loadStoreHome runs for store 1 before each test, matching the StoreId sent below.
        loadStoreHome(1);
    }

    @Test
    public void showsTheEventOfItsId() throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("AppId", AppConstants.APP_ID);
        request.addProperty("StoreId", 1);
        request.addProperty("EventId", 1);
        // The event is fetched straight from the server with the ids the screen will use, to get
        // the expected values.
        JsonObject event = post(TestApp.server, "Event/EventGetDetail", request);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetails.class);
        // The screen takes the event to show from the "EventId" extra.
        intent.putExtra("EventId", 1);
        try (ActivityController<EventDetails> controller = Robolectric.buildActivity(EventDetails.class, intent).setup()) {
            EventDetails details = controller.get();
            // mainLayout becomes visible only once the event reply has been applied.
            waitFor("the event", () -> details.mainLayout.getVisibility() == View.VISIBLE);
            assertEquals(event.get("EventTitle").getAsString(), details.tvEventName.getText().toString());
            // startsWith is used because the shown date may carry more text after the server's
            // EventDate.
            assertTrue(details.tvEventDate.getText().toString().startsWith(event.get("EventDate").getAsString()));
        }
    }
}
