/*
 * Loads the app's two BlueConic plugins through the client and checks what they do on the intro
 * screen. AlertPlugin reads the title and content parameters and shows the first value of each in
 * an alert dialog. ExamplePlugin attaches to the view it is given and adds a CLICK event to the
 * client's events for each tap. Both are found by full class name, so renaming or moving either
 * class breaks these tests.
 */
package com.galnevel.gemcity.BlueconicPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.blueconic.BlueConicClient;
import com.blueconic.BlueConicClientFactory;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.shoreview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BlueConic's client, the plugins' host, loads AlertPlugin and ExamplePlugin by class name
 * for interactions on a screen of the app; then the cases in which AlertPlugin shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BlueconicPluginsJobTest {

    /**
     * Full class names, as loadPlugin takes them.
     */
    private static final String ALERT = "com.galnevel.gemcity.BlueconicPlugins.AlertPlugin";
    private static final String EXAMPLE = "com.galnevel.gemcity.BlueconicPlugins.ExamplePlugin";

    /**
     * Builds the parameters as lists of strings. The title gets a second value, to show that only
     * the first is used, and a null title leaves the key out. content takes the given values as
     * they are, so passing none gives an empty list.
     */
    private static Map<String, List<String>> parameters(String title, String... content) {
        Map<String, List<String>> parameters = new HashMap<>();
        if (title != null) {
            parameters.put("title", Arrays.asList(title, "a second title"));
        }
        parameters.put("content", Arrays.asList(content));
        return parameters;
    }

    @Test
    public void anAlertInteractionAndAClickInteractionOnTheIntroScreen() throws Exception {
        try (ActivityController<IntroScreenActivity> controller = Robolectric.buildActivity(IntroScreenActivity.class).setup()) {
            IntroScreenActivity intro = controller.get();
            BlueConicClient client = BlueConicClientFactory.getInstance(intro);

            // AlertPlugin shows the interaction's first title and first content.
            client.loadPlugin(ALERT, "alert-1", null, parameters("Weekend sale", "Ten percent off all wine", "unused"));
            // Idles so that the alert posted to the main looper is shown.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog alert = ShadowDialog.getLatestDialog();
            assertTrue(alert.isShowing());
            assertEquals("Ten percent off all wine", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
            // The title is found by AppCompat's alertTitle id, which the dialog must therefore
            // have.
            assertEquals("Weekend sale", ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            alert.dismiss();

            // ExamplePlugin turns taps on the interaction's button into CLICK events.
            Button signIn = intro.findViewById(R.id.btn_signin);
            // Counts the events before loading, so that only the click's event is counted.
            int before = client.getEvents().size();
            // The interaction id click-7 is recorded with the event under the key
            // btn_address_cancel.
            client.loadPlugin(EXAMPLE, "click-7", signIn, new HashMap<String, List<String>>());
            signIn.performClick();
            List<BlueConicClient.Event> events = client.getEvents();
            // One tap gives one event, and loading the plugin itself adds none.
            assertEquals(before + 1, events.size());
            BlueConicClient.Event click = events.get(events.size() - 1);
            assertEquals("CLICK", click.eventType);
            assertEquals("click-7", click.properties.get("btn_address_cancel"));
            // Unloads the plugins before the screen closes.
            client.destroyPlugins();
        }
    }

    @Test
    public void noAlertWithoutContentOrWhileTheScreenIsNotShown() throws Exception {
        try (ActivityController<IntroScreenActivity> controller = Robolectric.buildActivity(IntroScreenActivity.class).setup()) {
            BlueConicClient client = BlueConicClientFactory.getInstance(controller.get());
            // Neither a title with no content nor a content of one empty string shows anything.
            client.loadPlugin(ALERT, "alert-2", null, parameters("Only a title"));
            client.loadPlugin(ALERT, "alert-3", null, parameters("An empty content", ""));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ShadowDialog.getLatestDialog());
        }
        // Created but not yet on screen: the alert is dropped, not kept for later.
        try (ActivityController<IntroScreenActivity> controller = Robolectric.buildActivity(IntroScreenActivity.class).create()) {
            BlueConicClient client = BlueConicClientFactory.getInstance(controller.get());
            // Loaded after create but before start and resume, while the screen isn't shown.
            client.loadPlugin(ALERT, "alert-4", null, parameters("Hidden", "Not seen"));
            // Bringing the screen up afterwards still shows no alert.
            controller.start().resume().visible();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ShadowDialog.getLatestDialog());
        }
    }
}
