/*
 * A TextView that can draw a red horizontal line over its text when addStrike is true. Every
 * constructor runs init to prepare the paint, and onDraw draws the text first, then the line on
 * top.
 */
package com.galnevel.eastside.Utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galnevel.shoreview.R;

public class CustomTextView extends TextView {
    /**
     * Read on each draw; setting it does not invalidate, so the line changes only at the next
     * redraw.
     */
    public boolean addStrike = false;
    private int mColor;
    private Paint paint;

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
        // Colour and the 5-pixel stroke are fixed once per view.
        paint.setColor(mColor);
        paint.setStrokeWidth(5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (addStrike){
            // The line sits at a fixed y of 28 pixels from the top, so it does not follow text
            // size, padding or view height.
            canvas.drawLine(0,28,this.getWidth(),28,paint);
        }
    }
}
