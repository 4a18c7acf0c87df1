package com.dormera.teacher.widget.area.wheel;

/**
 * Wheel's range.
 */
public class WheelRange {
    // Range bounds
    private int first;
    private int count;

    /**
     * Creates an empty range
     */
    public WheelRange() {
        // An empty range starting at 0, whose getLast() returns -1.
        this(0, 0);
    }

    /**
     * Creates a new range of elements.
     *
     * @param first The number of first element in range.
     * @param count The count of elements in range.
     */
    public WheelRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

    /**
     * Gets the first number in range.
     *
     * @return The value of first element.
     */
    public int getFirst() {
        return first;
    }

    /**
     * Gets the latest number in range.
     *
     * @return The value of latest element.
     */
    public int getLast() {
        // For example, first 3 and count 4 give 6. A count of 0 gives first - 1, so contains() is
        // false for every number.
        return getFirst() + getCount() - 1;
    }

    /**
     * Gets the elements count in range.
     *
     * @return The count of elements.
     */
    public int getCount() {
        return count;
    }

    /**
     * Check does the range contain specified number.
     *
     * @return <tt>true</tt> if range has the specified number
     * or <tt>false</tt> otherwise.
     */
    public boolean contains(int number) {
        return number >= getFirst() && number <= getLast();
    }
}
