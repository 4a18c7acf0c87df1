/*
 * Shows an update prompt built from an ApkUpdateBean passed in the "bean" extra. Confirming hands
 * the same bean to DownloadService and closes the prompt. onCreate inflates the layout, binds the
 * views, fills in the text and attaches the button listeners, in that order. The confirm path
 * first checks storage permissions under request code 200. The download starts either directly
 * from onClick or later from onRequestPermissionsResult, and cancel just finishes.
 */
package com.dormera.teacher.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dormera.teacher.R;
import com.dormera.teacher.bean.ApkUpdateBean;
import com.dormera.teacher.service.DownloadService;
import com.dormera.teacher.util.CommonUtil;
import com.dormera.teacher.util.FastClickUtils;
import com.dormera.teacher.util.PermissionUtil;
import com.dormera.teacher.util.ToastUtils;

/**
 * 应用更新对话框
 */
public class UpdateAPKActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.umeng_update_content)
    TextView updateContent;// 更新日志
    @Bind(R.id.umeng_update_wifi_indicator)
    ImageView wifiIndicator;// wifi标识
    @Bind(R.id.umeng_update_id_ok)
    Button updateOK;// 确认更新
    @Bind(R.id.umeng_update_id_cancel)
    Button updateCancel;// 取消更新

    /**
     * Storage permissions checked before the download starts. onRequestPermissionsResult then
     * reads grantResults for them.
     */
    private static String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * The bean goes under "bean", the key that showUpdateInfo and startDownloadService both read
     * back, so all three places must agree on it.
     */
    public static Intent getCallingIntent(Context context, ApkUpdateBean bean) {
        Intent intent = new Intent(context, UpdateAPKActivity.class);
        intent.putExtra("bean", bean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.update_apk_activity);

        // Must follow setContentView and precede showUpdateInfo and bindClickListeners, since both
        // dereference the bound fields.
        ButterKnife.bind(this);

        showUpdateInfo();
        bindClickListeners();
    }

    /**
     * Forwards the serializable bean unchanged and finishes the prompt right away, so the download
     * itself is left to the service.
     */
    private void startDownloadService() {
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("bean", getIntent().getSerializableExtra("bean"));
        startService(intent);
        finish();
    }

    /**
     * UI显示更新信息
     */
    protected void showUpdateInfo() {
        // The indicator is only ever made visible here, when the device is off wifi, and nothing
        // in this class hides it again.
        if (!CommonUtil.isWifiConnected(this)) {
            wifiIndicator.setVisibility(View.VISIBLE);
        }
        ApkUpdateBean bean = (ApkUpdateBean)getIntent().getSerializableExtra("bean");
        if (bean != null) {
            // With versionName "2.1", the text becomes "最新版本：2.1", a blank line, then the update
            // notes. A null bean leaves the content view untouched.
            String updateInfo = "最新版本：" + bean.versionName + "\n";
            updateContent.setText(updateInfo + "\n" + bean.updateContent);
        }
    }

    public void upDateViewContent(ApkUpdateBean info) {

    }

    /**
     * 自己绑定点击事件到各按钮上
     */
    protected void bindClickListeners() {
        updateOK.setOnClickListener(this);
        updateCancel.setOnClickListener(this);
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        // Ignores a click that FastClickUtils reports as a fast repeat, which guards against
        // starting the service twice.
        if(FastClickUtils.isFastDoubleClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.umeng_update_id_ok:
                // When activityPermission returns true, the download starts at once. Otherwise it
                // waits for onRequestPermissionsResult with the same code 200.
                if (PermissionUtil.activityPermission(UpdateAPKActivity.this, permissions, 200)) {
                    startDownloadService();
                }
                break;
            case R.id.umeng_update_id_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored.
        switch (requestCode) {
            case 200:
                // Starts only when every permission was granted; a denial is not asked again.
                if (PermissionUtil.allGranted(grantResults)) {
                    startDownloadService();
                }
                break;
        }
    }
}
