/*
 * Every method here has an empty body, so calling any of them has no effect.
 */
package com.dormera.teacher.presenter;

public class LaunchPresenter {


    public void resume() {

    }

    public void pause() {

    }

    public void destroy() {

    }

    public void unSubscribe() {

    }



    public void userAutoLogin(){

    }



    public void checkVersionUpdateInfo(){
    }
}
