/*
 * Holds an AlterResultView and offers empty lifecycle hooks; it makes no request, so unSubscribe
 * has nothing to cancel.
 */
package com.dormera.teacher.presenter;

import com.dormera.teacher.mvp.view.AlterResultView;

public class BasePresenter {

    AlterResultView view;

    public BasePresenter(AlterResultView view) {
        this.view = view;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    public void unSubscribe() {

    }

}
