/*
 * Two-button tip dialog: onCreate inflates the layout and binds its views, setTitle and setContent
 * fill the two text views, and button taps go to an optional ClickListener. Neither button
 * dismisses the dialog here; that is left to the listener.
 */
package com.dormera.teacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.R;

public class ShowTipDialog extends Dialog {

    private Context context;

    @Bind(R.id.tv_dialog_content)
    TextView tv_dialog_content;
    @Bind(R.id.tv_dialog_title)
    TextView tv_dialog_title;
    @Bind(R.id.btn_confirm)
    TextView btn_confirm;
    @Bind(R.id.btn_cancel)
    TextView btn_cancel;

    public ShowTipDialog(Context context) {
        super(context, R.style.NoTitleTranslucentTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_tips);
        ButterKnife.bind(this);

    }


    /**
     * Overloads rather than overrides Dialog.setTitle(CharSequence), and it uses views bound in
     * onCreate, so it must be called after show() or create() has run onCreate.
     */
    public void setTitle(String title) {
        tv_dialog_title.setText(title);
    }


    public void setContent(String content) {
        tv_dialog_content.setText(content);
    }


    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (callback != null) {
                    callback.onConfirmClicked();
                }
                break;
            case R.id.btn_cancel:
                if (callback != null) {
                    callback.onCancelClicked();
                }
                break;
        }
    }

    /**
     * With no listener set, taps on either button do nothing.
     */
    private ClickListener callback;

    public void setOnClickLisener(ClickListener listener) {
        this.callback = listener;
    }

    public interface ClickListener {
        void onConfirmClicked();

        void onCancelClicked();
    }
}
