package com.dormera.teacher.widget.area.wheel;

/**
 * Interface for wheel item click listener
 */
public interface WheelItemClickListener {

    /**
     * Callback method called when an item in wheel is clicked
     * @param wheel the wheel view whose item was clicked
     * @param position the position of the clicked wheel item
     */
    void onItemClicked(WheelView wheel, int position);
}
