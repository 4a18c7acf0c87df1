// Stand-in for com.tencent.connect.UserInfo of the Tencent QQ open SDK (not served by any registry).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The profile of the signed-in QQ account: a nickname made from its openid and a plain avatar.
 */
public class UserInfo {

    /** A 1x1 QQ-blue PNG, so the avatar shows without a network. */
    private static final String AVATAR = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGPQnPEWAAKcAa/7+/uuAAAAAElFTkSuQmCC";

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Answers locally with a nickname made from the openid and a fixed avatar, where the QQ SDK
     * fetches the profile over the network.
     */
    public void getUserInfo(final IUiListener listener) {
        final String openId = token.getOpenId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = new JSONObject();
                try {
                    answer.put("nickname", "QQ用户" + openId.substring(openId.length() - 4));
                    answer.put("figureurl_qq_2", AVATAR);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onComplete(answer);
            }
        });
    }
}
