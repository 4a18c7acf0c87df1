/*
 * Two argument-free callbacks that report an alteration's success or failure.
 */
package com.dormera.teacher.mvp.view;

public interface AlterResultView {
    void alterSuccess();
    void alterFail();
}
