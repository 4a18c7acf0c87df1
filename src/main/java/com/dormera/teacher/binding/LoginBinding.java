/*
 * Collects the views of the activity_login layout into final fields: phone and password inputs
 * with their labels, a delete button, a password CheckBox, text links, a login Button and a row of
 * third-party login icons. All of them come from one mapBindings pass in the constructor. The root
 * and a tagged inner LinearLayout are found by tag, and the other fourteen views are found by ID.
 * With no variables or observable fields, the dirty flag only records whether a scheduled rebind
 * has run.
 */
package com.dormera.teacher.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormera.teacher.R;

public class LoginBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Fourteen IDs fill slots 2 to 15; slot 0 is the root and slot 1 is the tagged inner layout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnLogin;
    public final CheckBox cbPassword;
    public final EditText etPhone;
    public final EditText etPsw;
    public final ImageView ivDelete;
    public final ImageView ivQqLogin;
    public final ImageView ivWechatLogin;
    public final LinearLayout llIcons;
    /**
     * Starts at -1, becomes 1 after invalidateAll and 0 after executeBindings; any non-zero value
     * means a rebind is pending.
     */
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    public final RelativeLayout rlDelete;
    public final View contentView;
    public final TextView tvForgetPsw;
    public final TextView tvPassword;
    public final TextView tvPhone;
    public final TextView tvRegisterNow;
    public final TextView tvThirdTips;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        // Example: R.id.rl_delete maps to 4 and R.id.iv_delete to 5, so the constructor casts
        // bindings[4] to RelativeLayout and bindings[5] to ImageView.
        sViewsWithIds.put(R.id.rl_delete, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
        sViewsWithIds.put(R.id.tv_password, 6);
        sViewsWithIds.put(R.id.cb_password, 7);
        sViewsWithIds.put(R.id.et_psw, 8);
        sViewsWithIds.put(R.id.tv_forget_psw, 9);
        sViewsWithIds.put(R.id.tv_register_now, 10);
        sViewsWithIds.put(R.id.btn_login, 11);
        sViewsWithIds.put(R.id.tv_third_tips, 12);
        sViewsWithIds.put(R.id.ll_icons, 13);
        sViewsWithIds.put(R.id.iv_wechat_login, 14);
        sViewsWithIds.put(R.id.iv_qq_login, 15);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 16 sizes the array for slots 0 to 15, one past the highest index in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[11];
        this.cbPassword = (CheckBox) bindings[7];
        this.etPhone = (EditText) bindings[3];
        this.etPsw = (EditText) bindings[8];
        this.ivDelete = (ImageView) bindings[5];
        this.ivQqLogin = (ImageView) bindings[15];
        this.ivWechatLogin = (ImageView) bindings[14];
        this.llIcons = (LinearLayout) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the activity_login_0 marker from the root RelativeLayout; bind relied on it to
        // accept the view.
        this.rootLayout.setTag(null);
        // Slot 1 has no ID entry, so mapBindings fills it from the view's binding tag, which is
        // cleared next.
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rlDelete = (RelativeLayout) bindings[4];
        // The same view as contentLayout, exposed as a plain View; clearing its tag again has no
        // further effect.
        this.contentView = (View) bindings[1];
        this.contentView.setTag(null);
        this.tvForgetPsw = (TextView) bindings[9];
        this.tvPassword = (TextView) bindings[6];
        this.tvPhone = (TextView) bindings[2];
        this.tvRegisterNow = (TextView) bindings[10];
        this.tvThirdTips = (TextView) bindings[12];
        // Stores this binding on the root; this has to follow the removal of the marker tag.
        setRootTag(root);
        // Sets the dirty flag and schedules executeBindings, so a new binding reports pending
        // work.
        invalidateAll();
    }

    /**
     * Holds the lock only for the flag write; requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true exactly when mDirtyFlags is non-zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reads and zeroes the flags under the lock; no expressions exist, so no view is updated.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * The layout declares no variables, so every variableId is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields were registered (0 was passed to super), so no change is handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil with the layout id; a non-null parent lets the root's layout
     * params resolve even without attaching.
     */
    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and with no parent, then routes the view through bind for the tag check.
     */
    public static LoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static LoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged activity_login_0 is bound; any other tag, including null, throws a
     * RuntimeException that reports the tag.
     */
    public static LoginBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new LoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
