package com.dormera.teacher.widget;

/**
 * One tab of CommonTabLayout.
 */
public interface CustomTabEntity {

    String getTabTitle();

    /** Icon resource of the selected tab, 0 for none. */
    int getTabSelectedIcon();

    /** Icon resource of an unselected tab, 0 for none. */
    int getTabUnselectedIcon();
}
