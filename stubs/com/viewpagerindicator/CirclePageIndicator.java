// Stand-in for com.viewpagerindicator.CirclePageIndicator (ViewPagerIndicator, served only as
// source for the old support library). The app only binds it from its layout and never gives it a
// ViewPager (the home's dots are FragmentHome's sliderDotspanel), so it is a plain view.
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing, unlike the library's per-page circle dots.
 */
public class CirclePageIndicator extends View {
    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
