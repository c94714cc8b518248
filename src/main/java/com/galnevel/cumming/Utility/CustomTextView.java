/*
 * TextView that can draw a red line across itself. Each constructor calls init to prepare a red
 * Paint with stroke width 5, and onDraw paints the normal text first and then, when addStrike is
 * true, a horizontal line across the full width.
 */
package com.galnevel.cumming.Utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galnevel.shoreview.R;

@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {
    private int mColor;
    private Paint paint;
    /**
     * Setting this field does not invalidate the view, so the line appears or disappears only on
     * the next redraw.
     */
    public boolean addStrike = false;

    public CustomTextView(Context context) {
        super(context);
        init(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mColor = context.getResources().getColor(R.color.red);
        paint = new Paint();
        paint.setColor(mColor);
        paint.setStrokeWidth(5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (addStrike) {

            // The line sits at a fixed y of 28 pixels and spans x from 0 to getWidth(), whatever
            // the text size or padding.
            canvas.drawLine(0, 28, getWidth(), 28, paint);

        }
    }
}
