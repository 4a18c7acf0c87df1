/*
 * Holds only the tab's title for CommonTabLayout; the two icon arguments are accepted and dropped.
 */
package com.dormera.teacher.widget;

/**
 * A tab with a title; the app gives its tabs no icons (0, 0).
 */
public class TabEntity implements CustomTabEntity {

    private String title;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
