// Stand-in for com.mylhyl.circledialog.params.InputParams of the CircleDialog library (not served by any registry).
package com.mylhyl.circledialog.params;

/**
 * Settings of the input box that ConfigInput may change; the app changes none.
 */
public class InputParams {
}
