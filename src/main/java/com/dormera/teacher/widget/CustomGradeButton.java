/*
 * A TextView that draws its own rounded background and swaps fill and text colours in setSelect.
 * It also calls setSelected, so the view's selected state always matches the look. The single
 * GradientDrawable is reused, so each change repaints the same background.
 */
package com.dormera.teacher.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dormera.teacher.R;

/**
 * 年级按钮: the grade name. Selected it is filled blue with white text, otherwise white with a
 * blue border and text.
 */
public class CustomGradeButton extends TextView {

    private final int blue;
    private final GradientDrawable background = new GradientDrawable();
    private final float density;

    public CustomGradeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        density = getResources().getDisplayMetrics().density;
        blue = getResources().getColor(R.color.Blue);
        int padding = (int) (density * 8);
        setPadding(padding, padding, padding, padding);
        // Radius and padding scale with density: 4 dp and 8 dp become 8 px and 16 px at a density
        // of 2.0.
        background.setCornerRadius(density * 4);
        setBackground(background);
        setSelect(false);
    }

    /** The app passes an empty top line, so only the name shows. */
    public void setContent(String top, String name) {
        setText(name);
    }

    public void setSelect(boolean select) {
        setSelected(select);
        setTextColor(select ? 0xffffffff : blue);
        background.setColor(select ? blue : 0xffffffff);
        // The border is at least 1 px even where density is below 1.
        background.setStroke((int) Math.max(1, density), blue);
    }
}
