package com.dormera.teacher.widget;

/**
 * Taps on the tabs of CommonTabLayout.
 */
public interface OnTabSelectListener {

    /** A tab other than the current one was tapped; it is already the current tab. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
