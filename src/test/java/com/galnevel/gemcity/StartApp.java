/*
 * Walks the app from its launcher screen through up to twelve screens, with Screens starting each
 * activity intent and reporting the next one a screen started. Each pass starts the screen and
 * waits until it finishes or opens another. If it opened nothing, actAsUser may click for the
 * user, followed by a second wait. The pass then waits until no server call is in flight, prints
 * the screen's texts and saves its picture. repliesHandled reads the dispatcher of the OkHttp
 * client behind APIClient, so it only sees calls made through that client. The run ends when a
 * screen starts nothing or after the twelfth screen.
 */
package com.galnevel.gemcity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.galnevel.gemcity.APIManager.RetrofitConfig.APIClient;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Login.LoginActivity;
import com.galnevel.gemcity.SplashScreen.SplashActivity;
import com.galnevel.gemcity.StoreSelection.StoreSelectionActivity;
import com.galnevel.shoreview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The start command (README): starts the app's launcher under Robolectric, against the backend
 * stand-in, and lets the app go its own way, screen after screen. For each screen that comes up it
 * prints its class and its texts, and saves a picture under target/screens/. It stops at a screen
 * that waits for the user. Given -Dstart.email and -Dstart.password it signs in as that user would:
 * "Sign In" on the intro, the email and password on the sign-in screen, the first store in the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The folder must exist before save opens a FileOutputStream in it; mkdirs does nothing
        // when it is already there.
        new File("target/screens").mkdirs();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // next becomes null once a screen starts nothing, and the limit of twelve ends a chain of
        // screens that keep opening one another.
        for (int n = 1; next != null && n <= 12; n++) {
            Activity screen = Screens.start(next);
            // Either condition means the screen is done: it closed itself, or it handed over to
            // another activity.
            Screens.waitFor(() -> screen.isFinishing() || Screens.peekStarted() != null);
            // actAsUser runs only on a screen that opened nothing on its own. It returns true only
            // when it clicked something, so the second wait happens only after a click.
            if (Screens.peekStarted() == null && actAsUser(screen)) {
                Screens.waitFor(() -> screen.isFinishing() || Screens.peekStarted() != null);
            }
            // A screen can open the next one before its own replies are in (the home's first-run tour).
            Screens.waitFor(StartApp::repliesHandled);
            System.out.println("== screen " + n + ": " + screen.getClass().getName());
            for (String text : Screens.texts(screen)) {
                System.out.println("   " + text);
            }
            // Screen 3 being LoginActivity, for example, gives target/screens/3-LoginActivity.png.
            save(screen, new File("target/screens", n + "-" + screen.getClass().getSimpleName() + ".png"));
            next = Screens.nextStarted();
        }
    }

    /** Whether no call of the app to the server is in flight and the replies have been handled. */
    private static boolean repliesHandled() {
        // Assumes the client's call factory is an OkHttpClient; its dispatcher counts the
        // asynchronous calls still running.
        Dispatcher calls = ((OkHttpClient) APIClient.getClient().callFactory()).dispatcher();
        // Returning false makes waitFor try again later, without idling the looper while a reply
        // is still on its way.
        if (calls.runningCallsCount() > 0) {
            return false;
        }
        // A call ends after its reply is posted to the main looper, where a reply can make the next call.
        shadowOf(Looper.getMainLooper()).idle();
        // The count is read again because handling a reply may have enqueued a new call.
        return calls.runningCallsCount() == 0;
    }

    /**
     * Returns whether a click was made. Without start.email it always returns false, so the run
     * stops at the first screen that waits for input.
     */
    private static boolean actAsUser(Activity screen) {
        String email = System.getProperty("start.email");
        if (email == null) {
            return false;
        }
        if (screen instanceof IntroScreenActivity) {
            // performClick returns false when the button has no click listener, and then the run
            // stops here.
            return screen.findViewById(R.id.btn_signin).performClick();
        }
        if (screen instanceof LoginActivity) {
            ((EditText) screen.findViewById(R.id.edt_email)).setText(email);
            ((EditText) screen.findViewById(R.id.edt_password)).setText(System.getProperty("start.password", ""));
            // The password property defaults to an empty string when it is not given.
            return screen.findViewById(R.id.btn_login).performClick();
        }
        if (screen instanceof StoreSelectionActivity) {
            RecyclerView stores = screen.findViewById(R.id.storeRecyclerView);
            // The list has not been laid out, so it has no child rows until it is measured and
            // laid out by hand.
            stores.measure(0, 0);
            // 720 by 1280 pixels is the 360dp by 640dp screen from @Config at xhdpi, where one dp
            // is two pixels.
            stores.layout(0, 0, 720, 1280);
            // With no rows the short circuit returns false, so an empty store list stops the run
            // instead of failing on getChildAt.
            return stores.getChildCount() > 0 && stores.getChildAt(0).performClick();
        }
        return false;
    }

    private static void save(Activity screen, File file) throws Exception {
        View root = screen.getWindow().getDecorView();
        // A decor view that was never laid out has a width or height of 0, and createBitmap
        // rejects zero sizes, so that screen gets no picture.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
