/*
 * A TextView that can draw a strike line: init prepares a red Paint with stroke width 5. onDraw
 * draws the normal text first and then, when addStrike is true, draws a line across the full
 * width.
 */
package com.galnevel.gemcity.Utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galnevel.shoreview.R;

public class CustomTextView extends TextView {

    /**
     * onDraw reads this flag only when the view redraws, so call invalidate() after changing it to
     * see the effect.
     */
    public boolean addStrike = false;
    private Paint paint;
    private int mColor;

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
        paint.setStrokeWidth(5);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (addStrike) {
            // The line sits a fixed 28 pixels from the top, whatever the text size or padding.
            canvas.drawLine(0, 28, getWidth(), 28, paint);
        }
    }

}
