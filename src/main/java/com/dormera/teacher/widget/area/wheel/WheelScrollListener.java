package com.dormera.teacher.widget.area.wheel;

/**
 * Wheel scrolled listener interface.
 */
public interface WheelScrollListener {
    /** Callback method to be invoked when scrolling started */
    void onScrollingStarted(WheelView wheel);

    /** Callback method to be invoked when scrolling ended */
    void onScrollingFinished(WheelView wheel);
}
