/*
 * Text view that rotates its canvas 24 degrees counter-clockwise about the view's center before
 * the normal drawing, so only the drawn text tilts while layout size and touch bounds stay
 * unrotated.
 */
package com.dormera.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字倾斜显示的TextView
 */

public class RotateTextView extends TextView {

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //绕控件中心旋转画布后再绘制文字
        canvas.rotate(-24, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        super.onDraw(canvas);
    }
}
