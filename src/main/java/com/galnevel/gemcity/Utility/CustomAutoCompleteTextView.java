/*
 * Adds no behaviour of its own: each constructor passes straight to AppCompatAutoCompleteTextView.
 * The two-argument constructor is the one layout inflation calls, which lets the view be declared
 * in XML.
 */
package com.galnevel.gemcity.Utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The search box of the search screens: an AutoCompleteTextView whose drop-down lists the
 * product suggestions the screen sets as its adapter.
 */
public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public CustomAutoCompleteTextView(Context context) {
        super(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
