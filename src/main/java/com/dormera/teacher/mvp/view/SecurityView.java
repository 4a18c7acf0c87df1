package com.dormera.teacher.mvp.view;

/**
 * Callbacks for the password check and the phone-number change; checkPswSuccess receives the
 * password that was checked.
 */
public interface SecurityView {
    void checkPswSuccess(String password);
    void checkPswFail(String info);

    void updatePhoneSuccess();
    void updatePhoneFail(String info);
    void hiddenDialog();
}
