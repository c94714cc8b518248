package com.galnevel.gemcity.Events;

import static com.galnevel.gemcity.Part1TestSupport.loadStoreHome;
import static com.galnevel.gemcity.Part1TestSupport.post;
import static com.galnevel.gemcity.Part1TestSupport.startBackend;
import static com.galnevel.gemcity.Part1TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * An event of the store opens with the details the stand-in has for it.
 */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = startBackend();
        loadStoreHome(1);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheEventOfItsId() throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("AppId", 10801);
        request.addProperty("StoreId", 1);
        request.addProperty("EventId", 1);
        JsonObject event = post(backend, "Event/EventGetDetail", request);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetails.class);
        intent.putExtra("EventId", 1);
        try (ActivityController<EventDetails> controller = Robolectric.buildActivity(EventDetails.class, intent).setup()) {
            EventDetails details = controller.get();
            waitFor("the event", () -> details.mainLayout.getVisibility() == View.VISIBLE);
            assertEquals(event.get("EventTitle").getAsString(), details.tvEventName.getText().toString());
            assertTrue(details.tvEventDate.getText().toString().startsWith(event.get("EventDate").getAsString()));
            assertTrue(backend.calls().toString().contains("Event/EventGetDetail"));
        }
    }
}
