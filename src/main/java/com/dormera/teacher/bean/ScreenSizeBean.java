/*
 * Holds five ints (screen width and height, TitleBarHeight, ContentHeight and screenDensityDpi)
 * plus a boolean isShortcut.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

/**
 * 手机屏幕长宽
 */
public class ScreenSizeBean implements Serializable {

    public int screenWidth;
    public int screenHeight;
    public boolean isShortcut;
    public int TitleBarHeight;
    public int ContentHeight;
    public int screenDensityDpi;

}
