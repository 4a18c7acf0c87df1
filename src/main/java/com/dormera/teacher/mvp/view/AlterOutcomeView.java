/*
 * Reports only whether an alteration succeeded or failed, with no message.
 */
package com.dormera.teacher.mvp.view;

public interface AlterOutcomeView {
    void alterSuccess();
    void alterFail();
}
