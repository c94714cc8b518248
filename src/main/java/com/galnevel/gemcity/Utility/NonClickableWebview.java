/*
 * Overrides only touch handling; the three constructors pass straight through to WebView.
 */
package com.galnevel.gemcity.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that only displays its page: it takes no touches, so a tap reaches the view it sits in
 * (the promotion page handles the click on its row).
 */
public class NonClickableWebview extends WebView {

    public NonClickableWebview(Context context) {
        super(context);
    }

    public NonClickableWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonClickableWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling super leaves every event unconsumed, so the page also
        // cannot be scrolled or its links followed by touch.
        return false;
    }
}
