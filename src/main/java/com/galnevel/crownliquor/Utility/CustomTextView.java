/*
 * TextView that draws a red horizontal line across its full width when addStrike is true. All
 * three constructors share init, which builds the paint once, with a stroke width of 5.
 */
package com.galnevel.crownliquor.Utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galnevel.shoreview.R;

@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {
    private Paint paint;
    private int mColor;
    public boolean addStrike = false;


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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (addStrike) {
            // The line is drawn after super.onDraw, so it sits on top of the text. It is placed 28
            // pixels from the top whatever the text size. Setting addStrike does not trigger a
            // redraw, so the change appears on the next draw.
            canvas.drawLine(0, 28, getWidth(), 28, paint);
        }
    }
}
