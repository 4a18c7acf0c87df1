package com.dormera.teacher.activity;

import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends ScreenFlow {

    @Test public void checksForUpdateSendsFeedbackAndLogsOut() throws Exception {
        MainActivity main = mineTab();
        SettingActivity setting = next(main, R.id.rl_setting, SettingActivity.class);
        assertEquals("V1.0", text(setting, R.id.tv_app_version));

        UpdateAPKActivity update = next(setting, R.id.rl_check_new, UpdateAPKActivity.class);
        ApkUpdateBean newer = (ApkUpdateBean) update.getIntent().getSerializableExtra("bean");
        assertTrue(AppUtils.compareVersion(newer.versionName, "1.0") > 0);
        click(update, R.id.umeng_update_id_cancel);
        close(update, setting);

        FeedBackActivity feedback = next(setting, R.id.rl_feed_back, FeedBackActivity.class);
        slowClick(feedback, R.id.btn_commit);
        assertEquals("请输入内容", toast());
        type(feedback, R.id.et_content, "录音时希望能暂停");
        slowClick(feedback, R.id.btn_commit);
        waitToast("感谢您的宝贵建议");
        close(feedback, setting);

        click(setting, R.id.btn_logout);
        close(setting, main);
        assertFalse(AppApplication.getInstance().isUserLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_un_login).getVisibility());
    }
}
