/*
 * Wraps an array for WheelView, giving its length as the row count and each item's toString as the
 * row text. The context is not kept, and an index outside the array throws.
 */
package com.dormera.teacher.widget.area.wheel.adapters;

import android.content.Context;

/**
 * The rows of a WheelView, one per array item, shown by toString().
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        return items[index].toString();
    }
}
