package com.galnevel.gemcity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.galnevel.gemcity.SplashScreen.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): starts the app's launcher under Robolectric, against the backend
 * stand-in, and lets the app go its own way, screen after screen. For each screen that comes up it
 * prints its class and its texts, and saves a picture under target/screens/. It stops at a screen
 * that waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        new File("target/screens").mkdirs();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        for (int n = 1; next != null && n <= 12; n++) {
            Activity screen = Screens.start(next);
            Screens.waitFor(() -> screen.isFinishing() || Screens.peekStarted() != null);
            System.out.println("== screen " + n + ": " + screen.getClass().getName());
            for (String text : Screens.texts(screen)) {
                System.out.println("   " + text);
            }
            save(screen, new File("target/screens", n + "-" + screen.getClass().getSimpleName() + ".png"));
            next = Screens.nextStarted();
        }
    }

    private static void save(Activity screen, File file) throws Exception {
        View root = screen.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
