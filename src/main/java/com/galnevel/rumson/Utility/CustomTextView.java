/*
 * TextView that can draw a red horizontal line over its text. init prepares the paint once, and
 * onDraw adds the line after the normal text drawing whenever addStrike is true.
 */
package com.galnevel.rumson.Utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galnevel.shoreview.R;

public class CustomTextView extends TextView {

    private Paint paint;
    private int mColor;
    public boolean addStrike = false;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CustomTextView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mColor = context.getResources().getColor(R.color.red);
        paint = new Paint();
        paint.setColor(mColor);
        // Stroke width is in pixels.
        paint.setStrokeWidth(5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line is drawn at a fixed y of 28 pixels across the full width, whatever the text
        // size or padding; a change to addStrike shows only after the view next redraws.
        if (addStrike)
            canvas.drawLine(0, 28, getWidth(), 28, paint);
    }
}
