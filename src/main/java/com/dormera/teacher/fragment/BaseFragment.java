/*
 * Base class for the app's fragments that sets up a navigator and a context in onCreate and offers
 * shortcuts to the application singleton: status-bar top margin, short toasts and a login check.
 */
package com.dormera.teacher.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.data.Navigator;
import com.dormera.teacher.util.ToastUtils;

public class BaseFragment extends Fragment {
    Context context;
    Navigator navigator;

    private String TAG=getClass().getSimpleName();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator=new Navigator();
        // getContext() is read here, so context stays null until onCreate has run.
        context=getContext();
    }


    public int marginTopValue(){
        // On KITKAT (API 19) and later this returns the application's status bar height; on
        // earlier versions it returns 0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                AppApplication.getInstance().getStatusBarHeight():0;
    }

    public void showToast(String msg) {
        ToastUtils.showToast(AppApplication.getInstance(), msg,
                Toast.LENGTH_SHORT);
    }

    public boolean isUserLogin(){
        return AppApplication.getInstance().isUserLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
