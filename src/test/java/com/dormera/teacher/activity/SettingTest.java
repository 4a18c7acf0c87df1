/*
 * Runs through the settings screen of a logged-in teacher, reached from the Mine tab: version
 * check, feedback, help and about dialogs, and logout. The phone number shown in About is checked
 * against the intent the contact row started. The feedback is checked in the server's recorded
 * state.
 */
package com.dormera.teacher.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.bean.ApkUpdateBean;
import com.dormera.teacher.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends ScreenFlow {

    @Test public void checksForUpdateSendsFeedbackShowsHelpAndAboutAndLogsOut() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.rl_contact_us);
        // Captured before the settings screen starts, so the dial intent is not lost behind it.
        Intent dial = shadowOf(main).getNextStartedActivity();
        SettingActivity setting = next(main, R.id.rl_setting, SettingActivity.class);
        assertEquals("V1.0", text(setting, R.id.tv_app_version));

        UpdateAPKActivity update = next(setting, R.id.rl_check_new, UpdateAPKActivity.class);
        ApkUpdateBean newer = (ApkUpdateBean) update.getIntent().getSerializableExtra("bean");
        // compareVersion above zero means the offered version is newer than 1.0.
        assertTrue(AppUtils.compareVersion(newer.versionName, "1.0") > 0);
        click(update, R.id.umeng_update_id_cancel);
        close(update, setting);

        FeedBackActivity feedback = next(setting, R.id.rl_feed_back, FeedBackActivity.class);
        slowClick(feedback, R.id.btn_commit);
        // Empty feedback is refused before any request is sent.
        assertEquals("请输入内容", toast());
        type(feedback, R.id.et_content, "录音时希望能暂停");
        slowClick(feedback, R.id.btn_commit);
        waitToast("感谢您的宝贵建议");
        close(feedback, setting);
        JSONObject sent = serverState().getJSONArray("feedback").getJSONObject(0);
        assertEquals(AppApplication.getInstance().getUserInfo().udid, sent.getString("udid"));
        // The server keeps the text with two underscores appended.
        assertEquals("录音时希望能暂停__", sent.getString("feedback"));

        click(setting, R.id.rl_help);
        Dialog help = dialog();
        assertEquals("帮助", text(help.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(setting.getString(R.string.setting_help), text(help.getWindow().getDecorView(), R.id.tv_standard));
        // The dialog's i_know button dismisses it.
        click(help.findViewById(R.id.i_know));
        assertFalse(help.isShowing());

        click(setting, R.id.rl_about_us);
        Dialog about = dialog();
        assertEquals("关于我们", text(about.getWindow().getDecorView(), R.id.tv_title));
        // The number in About must equal the one the contact row dialed, taken from that intent's
        // data.
        assertEquals("点评老师\nV1.0\n联系电话：" + dial.getData().getSchemeSpecificPart(),
                text(about.getWindow().getDecorView(), R.id.tv_standard));
        click(about.findViewById(R.id.i_know));
        assertFalse(about.isShowing());

        click(setting, R.id.btn_logout);
        close(setting, main);
        // Logging out clears the session, and the Mine tab shows the not-logged-in entry again.
        assertFalse(AppApplication.getInstance().isUserLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_un_login).getVisibility());
    }
}
