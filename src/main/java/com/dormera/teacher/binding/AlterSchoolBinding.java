/*
 * Holds typed references to the activity_alter_school views: a name EditText and a delete
 * RelativeLayout under a LinearLayout root. The constructor fills its fields from a single
 * mapBindings pass. bind and the parent-less inflate arrive there after a tag check, and the
 * parent-aware inflate goes through DataBindingUtil. No variables or observable fields are bound,
 * so the dirty flag only records whether a requested rebind has run yet.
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

public class AlterSchoolBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Slots 1 and 2 belong to et_name and rl_delete; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText etName;
    /**
     * Non-zero while a rebind is pending; -1 at construction, then 1 after invalidateAll.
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

    public AlterSchoolBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 3 covers slot 0 for the root plus the two mapped IDs.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etName = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag from the root so the view carries no layout tag once it is bound.
        this.rootLayout.setTag(null);
        this.rlDelete = (RelativeLayout) bindings[2];
        // Reads slot 0 again, so rootView and rootLayout are the same view object and this second
        // setTag(null) clears the same tag.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root view; it has to run after the marker tag is removed.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Raises the dirty bit under the lock and then requests a rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings has reset the flags to 0.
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
     * Clears the flags atomically with respect to invalidateAll; no view is updated because no
     * expressions exist.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for any variableId because the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Never handles a change, since the constructor registers 0 observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static AlterSchoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AlterSchoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AlterSchoolBinding) DataBindingUtil.inflate(inflater, R.layout.activity_alter_school, root, attachToRoot, bindingComponent);
    }

    public static AlterSchoolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating with a null parent means the root's XML layout params are not applied against any
     * parent.
     */
    public static AlterSchoolBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_alter_school, null, false), bindingComponent);
    }

    public static AlterSchoolBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view without the activity_alter_school_0 tag, or with a null tag, makes this throw a
     * RuntimeException.
     */
    public static AlterSchoolBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_alter_school_0".equals(view.getTag())) {
            return new AlterSchoolBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
