// Stand-in for com.mylhyl.circledialog.view.listener.OnInputClickListener of the CircleDialog library (not served by any registry).
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnInputClickListener {
    void onClick(String text, View v);
}
