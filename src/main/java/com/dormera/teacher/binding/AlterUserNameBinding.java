/*
 * Gives typed access to the activity_alter_user_name views: a name EditText and a delete
 * RelativeLayout inside a LinearLayout root. The constructor stores those views, clears the root's
 * marker tag and schedules a first rebind. The static bind verifies the layout tag before it
 * constructs the binding. No variables or observable fields are declared, so the dirty-flag
 * methods only record whether a scheduled rebind has happened.
 */
package com.dormera.teacher.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dormera.teacher.R;

public class AlterUserNameBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps et_name to slot 1 and rl_delete to slot 2; mapBindings reserves slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText etName;
    /**
     * Pending-rebind flag: -1 at construction, 1 after invalidateAll, 0 after executeBindings.
     */
    private long mDirtyFlags;
    public final RelativeLayout rlDelete;
    private final LinearLayout rootLayout;
    public final View rootView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.rl_delete, 2);
    }

    public AlterUserNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 3 gives slots 0 to 2, enough for the root and the two IDs above.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etName = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlDelete = (RelativeLayout) bindings[2];
        // Slot 0 again, so rootView is the same object as rootLayout, typed only as View.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        // Records this binding on the root; the marker tag has already been removed above.
        setRootTag(root);
        // Ensures hasPendingBindings returns true until the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then schedules the rebind without holding it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Non-zero flags mean invalidateAll has run since the last executeBindings.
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
     * Takes and resets the flags atomically; there is nothing else to update.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * No variables exist in this layout, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields were registered (0 was passed to super), so this never reports a
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static AlterUserNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AlterUserNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AlterUserNameBinding) DataBindingUtil.inflate(inflater, R.layout.activity_alter_user_name, root, attachToRoot, bindingComponent);
    }

    public static AlterUserNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent the root's layout params are not applied; bind then checks the tag.
     */
    public static AlterUserNameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_alter_user_name, null, false), bindingComponent);
    }

    public static AlterUserNameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Anything other than the activity_alter_user_name_0 tag, including a null tag, raises a
     * RuntimeException that includes the tag.
     */
    public static AlterUserNameBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_alter_user_name_0".equals(view.getTag())) {
            return new AlterUserNameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
