// Stand-in for com.tencent.tauth.Tencent of the Tencent QQ open SDK (not served by any registry).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * QQ sign-in as the QQ account of this device: its openid and token are made once and kept.
 * login answers on the main thread.
 */
public class Tencent {

    /**
     * Test-only: the next login is cancelled by the user.
     */
    public static boolean cancelNextLogin;

    private final Context context;
    private final QQToken qqToken;

    private Tencent(String appId, Context context) {
        this.context = context.getApplicationContext();
        this.qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /**
     * Answers without QQ or a network, from an openid and token made at random once and kept in
     * preferences, where the SDK has QQ sign the user in.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final boolean cancel = cancelNextLogin;
        cancelNextLogin = false;
        final JSONObject answer = new JSONObject();
        try {
            SharedPreferences prefs = context.getSharedPreferences("qq_account", Context.MODE_PRIVATE);
            if (!prefs.contains("openid")) {
                prefs.edit()
                        .putString("openid", hex())
                        .putString("access_token", hex())
                        .apply();
            }
            answer.put("ret", 0);
            answer.put("openid", prefs.getString("openid", null));
            answer.put("access_token", prefs.getString("access_token", null));
            answer.put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cancel) {
                    listener.onCancel();
                } else {
                    listener.onComplete(answer);
                }
            }
        });
        return 0;
    }

    /**
     * login answers directly, so no activity result carries a sign-in here.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public String getOpenId() {
        return qqToken.getOpenId();
    }

    private static String hex() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}
