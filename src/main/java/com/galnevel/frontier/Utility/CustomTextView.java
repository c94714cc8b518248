/*
 * A text view whose onDraw draws the normal text first and, when addStrike is true, paints a red
 * horizontal line over it. The paint is built once in init, which all three constructors call, so
 * the color and stroke width are fixed at construction.
 */
package com.galnevel.frontier.Utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galnevel.shoreview.R;

/**
 * Text view that can draw a red strike line across its text,
 * enabled through {@link #addStrike}.
 */

public class CustomTextView extends TextView {

    private int mColor;
    private Paint paint;
    /**
     * Changing this flag does not redraw the view by itself; call invalidate() afterwards so
     * onDraw runs again.
     */
    public boolean addStrike=false;


    public CustomTextView(Context context) {
        super(context);
        init(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mColor = context.getResources().getColor(R.color.red);
        paint = new Paint();
        paint.setColor(mColor);
        // Stroke width is in pixels, so the line is 5 px thick on every screen density.
        paint.setStrokeWidth(5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line runs the full view width at a fixed y of 28 px from the top. It does not follow
        // text size, padding or density, so it only crosses the text when the layout puts the text
        // there.
        if(addStrike)
            canvas.drawLine(0, 28, getWidth(), 28, paint);
    }
}
