/*
 * Single hook that tells the view to redraw its user info; no data is passed.
 */
package com.dormera.teacher.mvp.view;

public interface UserInfoView {
    void userInfoRender();
}
