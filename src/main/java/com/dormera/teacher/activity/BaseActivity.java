/*
 * Abstract base for the app's screens. In onCreate it creates a Navigator and stores references to
 * itself, and it reports resume and pause to StatService. It also offers shared helpers: one
 * loading dialog, created on first use and reused afterwards, toasts through ToastUtils and
 * ToastManager, a translucent tinted status bar on API 19 and above, and a centred info dialog.
 * Subclasses must call super.onCreate before using these helpers, because showLoadingDialog builds
 * its dialog from activityInstance, which is assigned there.
 */
package com.dormera.teacher.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.data.Navigator;
import com.dormera.teacher.util.DensityUtil;
import com.dormera.teacher.util.ToastUtils;
import com.dormera.teacher.view.ToastManager;
import com.dormera.teacher.view.UserLoadDialog;
import com.dormera.teacher.widget.SystemBarTintManager;
import com.tencent.stat.StatService;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and null before it runs.
     */
    public BaseActivity activityInstance;

    protected abstract void initLayout();
    /**
     * Holds the simple name of the runtime subclass, for example "AuthUploadActivity", not
     * "BaseActivity"; subclasses use it as a log tag.
     */
    protected final String tag = this.getClass().getSimpleName();

    /**
     * The request code that screens pass to PermissionUtil.activityPermission.
     */
    public int permissionRequestCode = 101;
    public final int requestCodeOne = 91;
    public final int requestCodeTwo = 92;
    public final int requestCodeThree = 92;

    private Context hostContext;

    /**
     * 加载中的loading的类
     */
    private UserLoadDialog loadingDialog;
    Navigator navigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator = new Navigator();
        this.activityInstance = this;
        hostContext = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * 展示loading，含有说明文字
     */
    public void showLoadingDialog(String desc) {
        // The dialog is built on the first call and reused after that; each call only replaces its
        // message and shows it again.
        if (null == loadingDialog) {
            loadingDialog = new UserLoadDialog(activityInstance);
        }
        loadingDialog.setMessage(desc);
        loadingDialog.show();
    }

    /**
     * 关闭loading
     */
    public void dismissLoadingDialog() {
        // Does nothing if showLoadingDialog was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * 显示toast
     */
    public void showToast(String message) {
        ToastUtils.showToast(this, message, Toast.LENGTH_SHORT);
    }

    public void showToast(int resId) {
        ToastUtils.showToast(this, resId, Toast.LENGTH_SHORT);
    }

    public void showImageToast(String message, int resId) {
        ToastManager.getToastInstance().ToastShow(message, resId);
    }

    public void showImageToast(int message, int resId) {
        ToastManager.getToastInstance().ToastShow(message, resId);
    }

    public void showImageToast(int message) {
        ToastManager.getToastInstance().ToastShow(message);
    }

    /**
     * 警告toast
     */
    public void showErrorImageToast(String message) {
        ToastManager.getToastInstance().ToastShow(message);
    }

    /**
     * Treats the int as a string resource id and resolves it before showing it, unlike the int
     * overload of showImageToast.
     */
    public void showErrorImageToast(int message) {
        ToastManager.getToastInstance().ToastShow(getString(message));
    }

    /**
     * 正确提示toast
     */
    public void showRightImageToast(String message) {
        ToastManager.getToastInstance().ToastShow(message, R.mipmap.toast_msg_right);
    }

    /**
     * 设置沉浸式状态栏
     **/
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only the translucent-status bit is set or cleared; the mask leaves the window's other
        // flags unchanged.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    protected void setStatusBarColor(int colorResId) {
        // Below API 19 this does nothing and colorResId is ignored.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(colorResId);
        }
    }

    /**
     * Shows title and text in the app's centred dialog (dialog_show_score_standard); i_know closes it.
     */
    protected void showInfoDialog(String title, String text) {
        // The dialog is built again on every call; only the i_know button or a touch outside
        // closes it.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_score_standard, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_standard = (TextView) view.findViewById(R.id.tv_standard);
        Button bt_know = (Button) view.findViewById(R.id.i_know);
        bt_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_title.setText(title);
        tv_standard.setText(text);
        //将布局设置给Dialog
        dialog.setContentView(view);
        // The layout params exist only after setContentView has attached the view. Width is the
        // screen width minus 19dp: at a density of 3 on a 1080px screen that is about 1080 - 57 =
        // 1023px.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 19);
        view.setLayoutParams(params);
        dialog.setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog
        dialog.getWindow().setGravity(Gravity.CENTER);//可以设置显示的位置
        dialog.show();
    }

    /**
     * Login state is read from the application object, not stored in the activity.
     */
    public boolean isUserLogin() {
        return AppApplication.getInstance().isUserLogin();
    }

}
