/*
 * Shows a titleless dialog with a spinner and a message beside it, all built in the constructor,
 * so setMessage can change the text any time after construction.
 */
package com.dormera.teacher.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框:转圈加说明文字
 */
public class UserLoadDialog extends Dialog {

    private TextView messageView;

    public UserLoadDialog(Context context) {
        super(context);
        // Has to come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setTextSize(16);
        layout.addView(messageView);
        setContentView(layout);
        // Taps outside the dialog do not close it; the back key still can, since the cancelable
        // setting is left at its default.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
