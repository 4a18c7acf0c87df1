/*
 * Binds the activity_find_psw_02 views: a validation label, a code EditText, a timer TextView and
 * a next Button under a LinearLayout root. The constructor takes each from one mapBindings pass,
 * clears the root's layout marker and schedules a first rebind. bind performs the marker check,
 * and the inflate overloads either add the default component or inflate through DataBindingUtil.
 * No variables or observable fields exist, so executeBindings only resets the dirty flag.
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

public class FindPsw02Binding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Example: R.id.tv_validate_time maps to 3, so bindings[3] becomes tvValidateTime; btn_next at
     * 4 becomes btnNext.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnNext;
    public final EditText etCode;
    /**
     * Zero once a rebind has run; -1 at construction and 1 after invalidateAll both mean pending.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final View rootView;
    public final TextView tvValidate;
    public final TextView tvValidateTime;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_validate, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.tv_validate_time, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }

    public FindPsw02Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 5 covers the root at slot 0 plus the four mapped IDs at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[4];
        this.etCode = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag so the root no longer reads as an unbound activity_find_psw_02
        // view.
        this.rootLayout.setTag(null);
        // Slot 0 again: rootView is the same object as rootLayout, exposed publicly as a plain
        // View.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.tvValidate = (TextView) bindings[1];
        this.tvValidateTime = (TextView) bindings[3];
        // Attaches this binding to the root; it runs after the tag has been cleared.
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Writes the flag under the lock that executeBindings also holds, then schedules the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true whenever mDirtyFlags is not 0.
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
     * Read and reset happen under one lock, so an invalidateAll that runs concurrently is not lost
     * in the middle of the pair.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * This layout has no variables, so the answer is always false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static FindPsw02Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FindPsw02Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FindPsw02Binding) DataBindingUtil.inflate(inflater, R.layout.activity_find_psw_02, root, attachToRoot, bindingComponent);
    }

    public static FindPsw02Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent; bind then enforces the layout tag.
     */
    public static FindPsw02Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_find_psw_02, null, false), bindingComponent);
    }

    public static FindPsw02Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view not tagged activity_find_psw_02_0, or with no tag, causes a RuntimeException that
     * includes the tag.
     */
    public static FindPsw02Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_find_psw_02_0".equals(view.getTag())) {
            return new FindPsw02Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
