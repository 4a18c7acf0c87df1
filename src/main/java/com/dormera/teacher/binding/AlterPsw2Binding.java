/*
 * Binds the views of activity_alter_psw2 to typed fields: two text view, check box and
 * NonEmojiEditText triples, a confirm button and two root fields. Seven ids map to slots 1–7, and
 * mapBindings fills an eight-slot array with the root at 0. The constructor casts each slot into
 * its field, clears the root tag, attaches the binding and requests a rebind. Every inflate and
 * bind overload ends in that constructor. No variables are declared, so a rebind only resets the
 * pending flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormera.teacher.R;
import com.dormera.teacher.widget.NonEmojiEditText;

public class AlterPsw2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Initially -1, so the binding is pending until executeBindings sets it to 0 under the lock.
     */
    private long pendingFlags = -1L;
    public final Button confirmButton;
    public final CheckBox password2CheckBox;
    public final CheckBox password3CheckBox;
    public final NonEmojiEditText newPassword1Edit;
    public final NonEmojiEditText newPassword2Edit;
    public final TextView password2View;
    public final TextView password3View;
    private final LinearLayout rootLayout;
    /**
     * Same object as rootLayout, exposed publicly as View.
     */
    public final View rootView;

    static {
        // Two runs of three: slots 1–3 are iv_password2, cb_password2 and et_psw_new_01, then 4–6
        // are iv_password3, cb_password3 and et_psw_new_02. btn_confirm takes slot 7, and the
        // constructor's indexes follow this order.
        sViewsWithIds.put(R.id.iv_password2, 1);
        sViewsWithIds.put(R.id.cb_password2, 2);
        sViewsWithIds.put(R.id.et_psw_new_01, 3);
        sViewsWithIds.put(R.id.iv_password3, 4);
        sViewsWithIds.put(R.id.cb_password3, 5);
        sViewsWithIds.put(R.id.et_psw_new_02, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
    }


    public AlterPsw2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: seven ids plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds);
        // For example, slot 5 becomes password3CheckBox and slot 6 becomes newPassword2Edit; a
        // view of a different type in a slot would throw ClassCastException here.
        this.confirmButton = (Button) bindings[7];
        this.password2CheckBox = (CheckBox) bindings[2];
        this.password3CheckBox = (CheckBox) bindings[5];
        this.newPassword1Edit = (NonEmojiEditText) bindings[3];
        this.newPassword2Edit = (NonEmojiEditText) bindings[6];
        this.password2View = (TextView) bindings[1];
        this.password3View = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag bind() checks; the same view is cleared again through rootView.
        this.rootLayout.setTag(null);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        // Records the binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        // Hands the rebind to the library's scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value counts as pending.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, since none are declared.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags under the lock; nothing is written to the views.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }

    }
    public static AlterPsw2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AlterPsw2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates activity_alter_psw2 into the parent through DataBindingUtil.
        return (AlterPsw2Binding)DataBindingUtil.inflate(inflater, R.layout.activity_alter_psw2, root, attachToRoot, bindingComponent);
    }
    public static AlterPsw2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AlterPsw2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then passes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_alter_psw2, null, false), bindingComponent);
    }
    public static AlterPsw2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlterPsw2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view is the root of activity_alter_psw2; a null tag also fails and is
        // printed as "null".
        if (!"layout/activity_alter_psw2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlterPsw2Binding(bindingComponent, view);
    }
}
