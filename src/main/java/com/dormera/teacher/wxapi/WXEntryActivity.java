/*
 * Receives WeChat's response in the intent it was opened with, passes it to onReq or onResp, and
 * closes at once. A successful sign-in response is posted on the default EventBus as a WeChatMsg
 * carrying the auth code. All other responses, and every request, are dropped.
 */
package com.dormera.teacher.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dormera.teacher.bean.event.WeChatMsg;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页面。WeChat opens it with its answer; a sign-in code is posted as WeChatMsg for
 * LoginActivity and SimpleInfoActivity, then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(getIntent(), this);
        // Finishing in onCreate means the activity closes without ever showing a screen of its
        // own.
        finish();
    }

    @Override public void onReq(BaseReq baseReq) {
    }

    @Override public void onResp(BaseResp baseResp) {
        // Only a granted sign-in carries a code; a denied or cancelled one just closes.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WeChatMsg(((SendAuth.Resp) baseResp).code));
        }
    }
}
