package com.dormera.teacher.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormera.teacher.R;

/**
 * 年级按钮: a small top line over the grade name. Selected it is filled blue with white text,
 * otherwise white with a blue border and text.
 */
public class CustomGradeButton extends LinearLayout {

    private final TextView topText;
    private final TextView nameText;
    private final int blue;
    private final GradientDrawable background = new GradientDrawable();
    private final float density;

    public CustomGradeButton(Context context) {
        this(context, null);
    }

    public CustomGradeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        density = getResources().getDisplayMetrics().density;
        blue = getResources().getColor(R.color.Blue);
        int padding = (int) (density * 8);
        setPadding(padding, padding, padding, padding);
        background.setCornerRadius(density * 4);
        setBackground(background);

        topText = new TextView(context);
        topText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        topText.setGravity(Gravity.CENTER);
        topText.setVisibility(GONE);
        addView(topText);
        nameText = new TextView(context);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        nameText.setGravity(Gravity.CENTER);
        addView(nameText);
        setSelect(false);
    }

    /** An empty top line is hidden. */
    public void setContent(String top, String name) {
        topText.setText(top);
        topText.setVisibility(top == null || top.length() == 0 ? GONE : VISIBLE);
        nameText.setText(name);
    }

    public void setSelect(boolean select) {
        setSelected(select);
        int textColor = select ? 0xffffffff : blue;
        topText.setTextColor(textColor);
        nameText.setTextColor(textColor);
        background.setColor(select ? blue : 0xffffffff);
        background.setStroke((int) Math.max(1, density), blue);
    }
}
