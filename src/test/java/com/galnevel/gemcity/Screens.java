/*
 * Static helpers for Robolectric screen tests. waitFor alternates running the main looper's clock
 * with real sleeps, so replies from other threads get posted and then handled. nextStarted and
 * peekStarted read the application's queue of started activities, and start builds the activity an
 * intent names. texts and breaksAWord read what a laid-out window shows. All of them act on the
 * current test's main looper and application.
 */
package com.galnevel.gemcity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives screens as a user would: starts them, lets the app and its server calls run, reads texts. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper (its clock too) while the server answers, until done or 10 s have passed. */
    public static boolean waitFor(BooleanSupplier done) {
        // 200 rounds of 50 ms advance the looper's clock 10 s in all, while the thread also sleeps
        // up to 10 s of real time so work on other threads can finish.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // done is checked only after an idle, so even a condition already true costs one 50 ms
            // round.
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling goes on; each later sleep then throws
                // at once, so the remaining rounds run without a real pause.
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** The next screen the app asked to start, or null. */
    public static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, while peekStarted below leaves it
        // for the next read.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen the app asked to start, left in place, or null. */
    public static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Starts the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component. Its class is loaded by name, and setup runs create
        // through resume before the activity is returned.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts a screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        // A depth-first walk from the decor view, so texts come out in view-tree order.
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Whether a laid-out text splits a word over two lines, as a view too narrow for it does. */
    public static boolean breaksAWord(TextView view) {
        Layout layout = view.getLayout();
        CharSequence text = view.getText();
        for (int i = 0; i + 1 < layout.getLineCount(); i++) {
            int end = layout.getLineEnd(i);
            if (Character.isLetterOrDigit(text.charAt(end - 1)) && Character.isLetterOrDigit(text.charAt(end))) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View view, List<String> out) {
        // Any view that is INVISIBLE or GONE drops its whole subtree, even children that are
        // themselves VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank or whitespace-only texts are left out; other texts are trimmed. Buttons and
            // edit fields are TextViews, so their texts count too.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
