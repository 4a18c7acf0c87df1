/*
 * Receives the picked province and city joined by a space.
 */
package com.dormera.teacher.widget.area.city;

public interface CitySelectListener {
    void onSelectCity(String city);
}
