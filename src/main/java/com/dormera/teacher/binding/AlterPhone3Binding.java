/*
 * Gives typed fields for the views of activity_alter_phone3: two text views, an edit text and a
 * button, plus two root fields. Four ids map to slots 1–4, and mapBindings fills a five-slot array
 * with the root at 0. The constructor casts each slot, clears the root tag, attaches the binding
 * and requests a rebind. inflate and bind are the entry points and both end in the constructor.
 * With no variables, rebinding only resets the pending flag.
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
import android.widget.TextView;

import com.dormera.teacher.R;

public class AlterPhone3Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts all ones, so a new binding is pending until executeBindings zeroes it.
     */
    private long pendingFlags = -1L;
    public final Button completeButton;
    public final EditText codeEdit;
    public final TextView codeView;
    private final LinearLayout rootLayout;
    /**
     * Same object as rootLayout, slot 0, typed as View.
     */
    public final View rootView;
    public final TextView resendText;

    static {
        // iv_password 1, tv_re_send 2, et_psw_old 3, btn_complete 4. For example, slot 2 becomes
        // resendText and slot 3 becomes codeEdit.
        sViewsWithIds.put(R.id.iv_password, 1);
        sViewsWithIds.put(R.id.tv_re_send, 2);
        sViewsWithIds.put(R.id.et_psw_old, 3);
        sViewsWithIds.put(R.id.btn_complete, 4);
    }


    public AlterPhone3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: four ids plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds);
        this.completeButton = (Button) bindings[4];
        this.codeEdit = (EditText) bindings[3];
        this.codeView = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag bind() relies on; the same view is cleared again two lines down.
        this.rootLayout.setTag(null);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        // Assigned after the root fields, yet it still reads slot 2, between codeView at 1 and
        // codeEdit at 3.
        this.resendText = (TextView) bindings[2];
        // Ties this binding to the root view for library lookup.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        // Schedules executeBindings through the library.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means pending.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id: nothing here accepts a variable.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the flags under the lock; the views are not touched.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }

    }
    public static AlterPhone3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AlterPhone3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates activity_alter_phone3 into the parent through DataBindingUtil.
        return (AlterPhone3Binding)DataBindingUtil.inflate(inflater, R.layout.activity_alter_phone3, root, attachToRoot, bindingComponent);
    }
    public static AlterPhone3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AlterPhone3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflate, then bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_alter_phone3, null, false), bindingComponent);
    }
    public static AlterPhone3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlterPhone3Binding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view that is not the root of activity_alter_phone3.
        if (!"layout/activity_alter_phone3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlterPhone3Binding(bindingComponent, view);
    }
}
