/*
 * Builds one equal-width TextView per entry and keeps currentTab as the one source of the selected
 * look: updateTabs recolours the children and onDraw paints the indicator under the child at that
 * index. A tap on another tab makes it current before the listener hears of it. A tap on the
 * current tab only reports a reselect. setTabData rebuilds every child, so setCurrentTab has
 * nothing to colour before it runs.
 */
package com.dormera.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormera.teacher.R;

import java.util.ArrayList;

/**
 * 标签栏: one TextView per tab, the current one in blue with a line under it.
 */
public class CommonTabLayout extends LinearLayout {

    private static final int UNSELECTED_COLOR = 0xff666666;

    private OnTabSelectListener listener;
    private int currentTab;
    private final int selectedColor;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; without this the indicator line would never be
        // painted.
        setWillNotDraw(false);
        selectedColor = getResources().getColor(R.color.Blue);
        indicatorPaint.setColor(selectedColor);
        // 2 dp in pixels, for example 6 px at a density of 3.0.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            // Copied into a final local so each click listener keeps its own index rather than the
            // loop counter.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setText(tabEntities.get(i).getTabTitle());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            // Width 0 with weight 1 shares the row equally: four tabs each take a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // currentTab is not reset here, so new tabs keep the old index. An index past the new
        // count leaves every tab unselected and draws no line.
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Takes any index without a range check and never calls the listener; only taps do.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? selectedColor : UNSELECTED_COLOR);
        }
        // The indicator's place depends on currentTab and is painted in onDraw, so a redraw is
        // needed after every change.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index outside the children, which also covers a bar with
        // no tabs.
        View tab = getChildAt(currentTab);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(),
                    indicatorPaint);
        }
    }
}
