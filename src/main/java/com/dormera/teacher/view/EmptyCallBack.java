/*
 * Gives LoadSir the layout to show in place of a list that has no data.
 */
package com.dormera.teacher.view;

import com.dormera.teacher.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 列表无数据时显示的页面
 */
public class EmptyCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
