/*
 * Binds the activity_alter_status layout, a container holding a radio group with two radio
 * buttons, to final fields. One mapBindings pass in the constructor fills those fields. bind
 * checks the root tag before calling the constructor, and both parameterless-component overloads
 * add the default component. No variables or observable fields exist, so the dirty flag is set by
 * invalidateAll and cleared by executeBindings with nothing else happening between.
 */
package com.dormera.teacher.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dormera.teacher.R;

public class AlterStatusBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Example: R.id.ChangeSexManRb maps to 3, so bindings[3] becomes changeSexManRb;
     * ChangeSexWomanRb at 4 becomes changeSexWomanRb.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RadioButton changeSexManRb;
    public final RadioGroup changeSexRg;
    public final RadioButton changeSexWomanRb;
    public final LinearLayout actChangeSex;
    /**
     * Zero means the last requested rebind has completed; -1 and 1 both count as pending.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_change_sex, 1);
        sViewsWithIds.put(R.id.ChangeSexRg, 2);
        sViewsWithIds.put(R.id.ChangeSexManRb, 3);
        sViewsWithIds.put(R.id.ChangeSexWomanRb, 4);
    }

    public AlterStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: slot 0 for the root, then 1 to 4 for act_change_sex, ChangeSexRg,
        // ChangeSexManRb and ChangeSexWomanRb.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.changeSexManRb = (RadioButton) bindings[3];
        this.changeSexRg = (RadioGroup) bindings[2];
        this.changeSexWomanRb = (RadioButton) bindings[4];
        this.actChangeSex = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves the flags from -1 to 1 and schedules executeBindings, so a fresh binding always
        // reports pending bindings.
        invalidateAll();
    }

    /**
     * The lock keeps this write from interleaving with the read-and-clear in executeBindings.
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
     * Resets the flags to 0; there are no bound expressions, so no view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Always reports the variable as not set, because the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The constructor passes 0 observable fields to super, so no field change is handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static AlterStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands inflation to DataBindingUtil with the given component; with a parent, the root's
     * layout params resolve against it.
     */
    public static AlterStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AlterStatusBinding) DataBindingUtil.inflate(inflater, R.layout.activity_alter_status, root, attachToRoot, bindingComponent);
    }

    public static AlterStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent or attachment and passes the view to bind for the tag check.
     */
    public static AlterStatusBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_alter_status, null, false), bindingComponent);
    }

    public static AlterStatusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the actual tag when the view is not tagged as
     * activity_alter_status_0, including when the tag is null.
     */
    public static AlterStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_alter_status_0".equals(view.getTag())) {
            return new AlterStatusBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
