/*
 * Success and failure callbacks for an alteration; failure carries no detail.
 */
package com.dormera.teacher.mvp.view;

public interface AlterStatusView {
    void alterSuccess();
    void alterFail();
}
