/*
 * Holds the views of the activity_find_psw_01 layout: a ScrollView root, an inner LinearLayout, a
 * phone label, a phone EditText and a next Button. The constructor fills every field from one
 * mapBindings pass. The inner layout is found by its binding tag, and the other three child views
 * are found by their IDs. With no variables or observable fields, the dirty flag only tracks
 * whether a scheduled rebind has run.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.dormera.teacher.R;

public class FindPsw01Binding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * IDs take slots 2 to 4; slot 0 is the root and slot 1 is left for the tagged inner layout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnNext;
    public final EditText etPhone;
    /**
     * Non-zero while a rebind is pending; starts at -1 and is set to 1 by invalidateAll.
     */
    private long mDirtyFlags;
    private final ScrollView rootScroll;
    private final LinearLayout contentLayout;
    public final View contentView;
    public final TextView tvPhone;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }

    public FindPsw01Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: root at 0, tagged layout at 1, then tv_phone, et_phone and btn_next at 2, 3
        // and 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[4];
        this.etPhone = (EditText) bindings[3];
        this.rootScroll = (ScrollView) bindings[0];
        // Removes the root's marker tag, which bind compared against activity_find_psw_01_0.
        this.rootScroll.setTag(null);
        // Slot 1 has no entry in sViewsWithIds, so mapBindings fills it from that view's own
        // binding tag, which is cleared here.
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // The same view as contentLayout, typed only as View; clearing its tag again has no
        // further effect.
        this.contentView = (View) bindings[1];
        this.contentView.setTag(null);
        this.tvPhone = (TextView) bindings[2];
        // Stores this binding on the root once the marker tag is gone.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock and requests a rebind afterwards.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true between invalidateAll and the next executeBindings.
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
     * Resets the flags under the lock; no expressions exist, so no view changes.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every ID, since no variables are declared.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed (0 fields were passed to super), so every change goes unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static FindPsw01Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FindPsw01Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FindPsw01Binding) DataBindingUtil.inflate(inflater, R.layout.activity_find_psw_01, root, attachToRoot, bindingComponent);
    }

    public static FindPsw01Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the ScrollView's XML layout params are not resolved, then
     * validates through bind.
     */
    public static FindPsw01Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_find_psw_01, null, false), bindingComponent);
    }

    public static FindPsw01Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException showing the tag when the view lacks the activity_find_psw_01_0
     * marker, including when the tag is null.
     */
    public static FindPsw01Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_find_psw_01_0".equals(view.getTag())) {
            return new FindPsw01Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
