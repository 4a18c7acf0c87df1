/*
 * Makes the list report the full height of all its rows instead of a scrolling window, so an
 * enclosing ScrollView scrolls it as part of its content.
 */
package com.dormera.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView that measures every row, so it can sit inside a ScrollView.
 */
public class MeasureListView extends ListView {

    public MeasureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same as MessureGridView: AT_MOST with the largest size gives the height of all rows.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // The shift keeps the size within the bits MeasureSpec keeps for size beside its two mode
        // bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
