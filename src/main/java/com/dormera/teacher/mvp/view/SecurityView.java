package com.dormera.teacher.mvp.view;

/**
 * Callbacks for the password check and the phone-number change; checkPswSuccess receives a token.
 */
public interface SecurityView {
    void checkPswSuccess(String token);
    void checkPswFail(String info);

    void updatePhoneSuccess();
    void updatePhoneFail(String info);
    void hiddenDialog();
}
