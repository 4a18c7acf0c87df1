/*
 * Gives typed access to the views of the activity_alter_read_exp layout: an outer container, a
 * radio group and two radio buttons. bind and the parent-less inflate reach the constructor, which
 * walks the view tree once with mapBindings and keeps each view in a final field. The parent-aware
 * inflate hands the work to DataBindingUtil. No variables or observable fields are bound, so the
 * dirty flag only records that a rebind was requested, and executeBindings just clears it.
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

public class AlterReadExpBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts that need their own binding objects.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RadioGroup ChangeReadExpRg;
    public final LinearLayout actChangeSex;
    /**
     * Starts at -1, is set to 1 by invalidateAll, and is set back to 0 by executeBindings.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final RadioButton rbHave;
    public final RadioButton rbNot;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.rb_have maps to 3, so mapBindings puts that RadioButton in bindings[3] and
        // the constructor casts it into rbHave.
        sViewsWithIds.put(R.id.act_change_sex, 1);
        sViewsWithIds.put(R.id.ChangeReadExpRg, 2);
        sViewsWithIds.put(R.id.rb_have, 3);
        sViewsWithIds.put(R.id.rb_not, 4);
    }

    public AlterReadExpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 5 sizes the array for slots 0 to 4: the root plus the four mapped IDs.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ChangeReadExpRg = (RadioGroup) bindings[2];
        this.actChangeSex = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker tag that bind checked; setRootTag below then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.rbHave = (RadioButton) bindings[3];
        this.rbNot = (RadioButton) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit while holding the lock, then asks the base class to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll call until executeBindings resets the flags.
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
     * Reads and clears the flags under the same lock as invalidateAll; with nothing to apply,
     * clearing them is the whole rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Always false: the layout declares no variables, so no variable ID is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always false: super was given 0 observable fields, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Uses the default binding component; passing a parent lets the root's layout params resolve
     * even when attachToRoot is false.
     */
    public static AlterReadExpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AlterReadExpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AlterReadExpBinding) DataBindingUtil.inflate(inflater, R.layout.activity_alter_read_exp, root, attachToRoot, bindingComponent);
    }

    public static AlterReadExpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, then validates the result through bind.
     */
    public static AlterReadExpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_alter_read_exp, null, false), bindingComponent);
    }

    public static AlterReadExpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged with this layout's marker string; any other tag, null included,
     * throws a RuntimeException that shows the tag.
     */
    public static AlterReadExpBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_alter_read_exp_0".equals(view.getTag())) {
            return new AlterReadExpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
