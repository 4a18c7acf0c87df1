/*
 * Supplies the title text that CommonTabLayout puts on each tab it builds.
 */
package com.dormera.teacher.widget;

/**
 * One tab of CommonTabLayout.
 */
public interface CustomTabEntity {

    String getTabTitle();
}
