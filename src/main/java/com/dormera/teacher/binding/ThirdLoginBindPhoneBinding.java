/*
 * Binds the activity_third_login_bind_phone layout to typed references for its eleven id-bearing
 * views, with no binding variables or observed fields. The constructor walks the inflated tree
 * once through mapBindings and casts each slot to its view type; every static inflate and bind
 * path ends in that constructor. A dirty-flag word, guarded by this object's monitor, tracks a
 * pending rebind: invalidateAll sets it, executeBindings clears it.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.teacher.R;

public class ThirdLoginBindPhoneBinding extends ViewDataBinding {

    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    public final Button btnBind;
    public final Button btnGoRegister;
    public final EditText etCode;
    public final EditText etPhone;
    public final View lineCode;
    public final View linePhone;
    public final LinearLayout llTopLayout;
    private final RelativeLayout rootView;
    public final SimpleDraweeView sdvUserIcon;
    public final TextView tvCode;
    public final TextView tvGetCode;
    public final TextView tvPhone;
    // runtime
    private long dirtyFlags = -1;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 stays for the root, so ids
        // take 1 to 11. For example, R.id.btn_bind maps to 10, which the constructor casts to a
        // Button.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_top_layout, 1);
        viewsWithIds.put(R.id.sdv_user_icon, 2);
        viewsWithIds.put(R.id.line_phone, 3);
        viewsWithIds.put(R.id.tv_phone, 4);
        viewsWithIds.put(R.id.et_phone, 5);
        viewsWithIds.put(R.id.line_code, 6);
        viewsWithIds.put(R.id.tv_code, 7);
        viewsWithIds.put(R.id.et_code, 8);
        viewsWithIds.put(R.id.tv_get_code, 9);
        viewsWithIds.put(R.id.btn_bind, 10);
        viewsWithIds.put(R.id.btn_go_register, 11);
    }

    public ThirdLoginBindPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: index 0 for the root and one per mapped id, so this count must grow along
        // with viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.btnBind = (Button) bindings[10];
        this.btnGoRegister = (Button) bindings[11];
        this.etCode = (EditText) bindings[8];
        this.etPhone = (EditText) bindings[5];
        this.lineCode = (View) bindings[6];
        this.linePhone = (View) bindings[3];
        this.llTopLayout = (LinearLayout) bindings[1];
        this.rootView = (RelativeLayout) bindings[0];
        // Clearing the root's marker tag means a later bind call on this same view fails the tag
        // check and throws instead of building a second binding.
        this.rootView.setTag(null);
        this.sdvUserIcon = (SimpleDraweeView) bindings[2];
        this.tvCode = (TextView) bindings[7];
        this.tvGetCode = (TextView) bindings[9];
        this.tvPhone = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field starts at -1, already dirty; this resets it to 1 and schedules a rebind, so
     * hasPendingBindings reports true until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock so hasPendingBindings turns false; with no
     * variables, no views need updating.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ThirdLoginBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ThirdLoginBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ThirdLoginBindPhoneBinding)DataBindingUtil.inflate(inflater, R.layout.activity_third_login_bind_phone, root, attachToRoot, bindingComponent);
    }
    public static ThirdLoginBindPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then hands the root to bind for the tag check.
     */
    public static ThirdLoginBindPhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_third_login_bind_phone, null, false), bindingComponent);
    }
    public static ThirdLoginBindPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any tag other than this layout's marker string, null included, throws before a binding is
     * built.
     */
    public static ThirdLoginBindPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_third_login_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThirdLoginBindPhoneBinding(bindingComponent, view);
    }

}
