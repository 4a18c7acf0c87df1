// Stand-in for com.mylhyl.circledialog.callback.ConfigInput of the CircleDialog library (not served by any registry).
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.InputParams;

public interface ConfigInput {
    void onConfig(InputParams params);
}
