/*
 * Starts the connectivity check screen and captures the service intent it sends. The test reruns
 * that request against the local server and then against a closed port, watching the "Conn" log
 * for the result. It also checks the offline message on the splash screen and the receiver's
 * toast. logged looks for an exact message among the log entries Robolectric captured for that
 * tag.
 */
package com.galnevel.gemcity.Utility;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.galnevel.gemcity.Screens;
import com.galnevel.gemcity.ShopperTestSupport;
import com.galnevel.gemcity.SplashScreen.SplashActivity;
import com.galnevel.gemcity.TestApp;
import com.galnevel.shoreview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/**
 * Connectivity: CheckInternet has ConnectionService ping a URL every second and tell it
 * whether the network answers; InternerBraodCastReciever tells the user when there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityJobTest {

    /**
     * Returns true on the first entry whose text equals message exactly; a longer message that
     * only contains it does not count.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Conn")) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void checkInternetHearsWhetherThePingedUrlAnswers() throws Exception {
        Intent ping = null;
        try (ActivityController<CheckInternet> controller = Robolectric.buildActivity(CheckInternet.class).setup()) {
            Intent started;
            // Drains every service start the activity recorded, keeping the last one aimed at
            // ConnectionService. The loop ends when getNextStartedService returns null.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (started.getComponent() != null && ConnectionService.class.getName().equals(started.getComponent().getClassName())) {
                    ping = started;
                }
            }
        }
        assertNotNull(ping);
        assertEquals("https://www.google.com/", ping.getStringExtra(ConnectionService.TAG_URL_PING));
        assertEquals(1, ping.getIntExtra(ConnectionService.TAG_INTERVAL, 0));
        assertEquals(CheckInternet.class.getName(), ping.getStringExtra(ConnectionService.TAG_ACTIVITY_NAME));

        // That address is off this machine: the same request, pinging the stand-in, then a port
        // where nothing listens.
        ping.putExtra(ConnectionService.TAG_URL_PING, "http://127.0.0.1:" + TestApp.server.port() + "/images/ping.png");
        // The captured intent is reused with only the URL changed, so the interval and activity
        // name sent by CheckInternet stay the same.
        ServiceController<ConnectionService> service = Robolectric.buildService(ConnectionService.class, ping).create();
        try {
            // The arguments are flags 0 and start id 1. The second run uses start id 2.
            service.startCommand(0, 1);
            waitFor("a connection", () -> logged("hasInternetConnection"));
        } finally {
            // The service is destroyed even on a timeout, so its repeated ping does not run on
            // into the next part.
            service.destroy();
        }
        // The socket reserves a free port and is closed when the try block ends, so nothing
        // listens there and the ping is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            ping.putExtra(ConnectionService.TAG_URL_PING, "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        service = Robolectric.buildService(ConnectionService.class, ping).create();
        try {
            service.startCommand(0, 2);
            waitFor("no connection", () -> logged("hasNoInternetConnection"));
        } finally {
            service.destroy();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void offlineTheSplashSaysSoReadably() throws Exception {
        ShopperTestSupport.rememberSignIn("alex@example.com", "secret123");
        // A null active network makes the device look offline to code that asks the
        // ConnectivityManager.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            TextView message = controller.get().findViewById(R.id.tv_loading_text);
            // getLayout stays null until the TextView is laid out, and the line breaks are checked
            // only after that.
            waitFor("the message", () -> message.getText().toString().startsWith("No internet") && message.getLayout() != null);
            assertFalse(Screens.breaksAWord(message));
        }
    }

    @Test
    public void theReceiverTellsTheUserThereIsNoConnection() {
        // The explicit intent delivers the broadcast to that receiver. Idling the main looper runs
        // onReceive before the toast is read.
        app().sendBroadcast(new Intent(app(), InternerBraodCastReciever.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The expected string matches the toast's exact text.
        assertEquals("No Connetion", ShadowToast.getTextOfLatestToast());
    }
}
