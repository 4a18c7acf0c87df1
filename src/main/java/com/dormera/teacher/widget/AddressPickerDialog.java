/*
 * Builds the bottom window and fills the wheel in onCreate, so the wheel exists only once the
 * dialog has been shown. A tap on either button dismisses the dialog; only 确定 first reports the
 * choice to the listener from setAddresskListener. With no listener set, 确定 just closes.
 */
package com.dormera.teacher.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dormera.teacher.R;
import com.dormera.teacher.widget.area.wheel.WheelView;
import com.dormera.teacher.widget.area.wheel.adapters.ArrayWheelAdapter;

/**
 * 教龄选择: a bottom dialog with one wheel of 1 to 40 years. 确定 hands the chosen number of
 * years, as digits, to the listener.
 */
public class AddressPickerDialog extends Dialog implements View.OnClickListener {

    private static final int MAX_YEARS = 40;

    private WheelView wheel;
    private OnAddressSelectListener listener;

    public AddressPickerDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_address_picker);
        Window window = getWindow();
        // A transparent window background lets the layout's own background show; BOTTOM gravity
        // and full width then put the dialog along the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Index i holds the label for i + 1 years, so index 0 is 1年 and index 39 is 40年.
        String[] years = new String[MAX_YEARS];
        for (int i = 0; i < MAX_YEARS; i++) {
            years[i] = (i + 1) + "年";
        }
        wheel = (WheelView) findViewById(R.id.widget_picker_wheel);
        wheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), years));
        wheel.setVisibleItems(5);
        findViewById(R.id.widget_picker_cancel).setOnClickListener(this);
        findViewById(R.id.widget_picker_sure).setOnClickListener(this);
    }

    public void setAddresskListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.widget_picker_sure && listener != null) {
            // The wheel index starts at 0, so adding 1 gives the years: index 4 reports "5".
            listener.onClick(String.valueOf(wheel.getCurrentItem() + 1));
        }
        // Runs for both buttons, after the listener when 确定 was tapped.
        dismiss();
    }

    public interface OnAddressSelectListener {
        void onClick(String time);
    }
}
