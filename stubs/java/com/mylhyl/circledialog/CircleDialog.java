// Stand-in for com.mylhyl.circledialog.CircleDialog of the CircleDialog library (not served by any registry).
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;

/**
 * An input dialog (title, input box with hint, negative and positive buttons) shown as a
 * DialogFragment through the activity's support FragmentManager.
 */
public class CircleDialog {

    public static class Builder {
        private final FragmentActivity activity;
        private String inputHint;
        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;
        private String title;
        private String negativeText;
        private String positiveText;
        private OnInputClickListener positiveListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            cancelable = cancel;
            return this;
        }

        public Builder setTitle(String text) {
            title = text;
            return this;
        }

        public Builder setInputHint(String text) {
            inputHint = text;
            return this;
        }

        /**
         * The params this callback sets are dropped here, unlike CircleDialog, which applies them
         * to the input box.
         */
        public Builder configInput(ConfigInput configInput) {
            configInput.onConfig(new InputParams());
            return this;
        }

        /**
         * The app passes no listener: the button only closes the dialog. The third argument is not used.
         */
        public Builder setNegative(String text, View.OnClickListener listener, int unused) {
            negativeText = text;
            return this;
        }

        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public DialogFragment show() {
            InputDialogFragment fragment = new InputDialogFragment();
            fragment.builder = this;
            fragment.setCancelable(cancelable);
            fragment.show(activity.getSupportFragmentManager(), "circleDialog");
            return fragment;
        }
    }

    public static class InputDialogFragment extends DialogFragment {
        Builder builder;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final EditText input = new EditText(getActivity());
            input.setHint(builder.inputHint);
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(builder.title)
                    .setView(input)
                    .setNegativeButton(builder.negativeText, null)
                    .setPositiveButton(builder.positiveText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            builder.positiveListener.onClick(input.getText().toString(),
                                    ((AlertDialog) d).getButton(which));
                        }
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
            return dialog;
        }
    }
}
