/*
 * Exposes the activity_find_psw_03 views as final fields: a ScrollView root, an inner
 * LinearLayout, a phone label, a password CheckBox, a password EditText and a next Button. The
 * constructor collects them in one mapBindings pass. The inner layout comes from its binding tag
 * and the other child views come from their IDs. No variables or observable fields exist, so the
 * dirty flag is set by invalidateAll and only cleared by executeBindings.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dormera.teacher.R;

public class FindPsw03Binding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * IDs occupy slots 2 to 5; slot 0 is the root and slot 1 is left for the tagged inner layout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnNext;
    public final CheckBox cbPsw;
    public final EditText etPsw;
    /**
     * Pending-rebind flag: -1 at construction, 1 after invalidateAll, 0 after executeBindings.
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
        sViewsWithIds.put(R.id.cb_psw, 3);
        sViewsWithIds.put(R.id.et_psw, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
    }

    public FindPsw03Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: the root, the tagged layout, then tv_phone, cb_psw, et_psw and btn_next at 2
        // to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[5];
        this.cbPsw = (CheckBox) bindings[3];
        this.etPsw = (EditText) bindings[4];
        this.rootScroll = (ScrollView) bindings[0];
        // Removes the activity_find_psw_03_0 marker that bind checked from the root ScrollView.
        this.rootScroll.setTag(null);
        // Slot 1 is not in sViewsWithIds, so mapBindings locates it through its binding tag; that
        // tag is cleared here.
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Same object as contentLayout, seen as a View; the repeated setTag(null) changes nothing
        // further.
        this.contentView = (View) bindings[1];
        this.contentView.setTag(null);
        this.tvPhone = (TextView) bindings[2];
        // Records this binding on the root after the marker tag is gone.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty while locked and then requests the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings resets the flag.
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
     * Only clears the flags; there are no bound expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Every variable ID is rejected with false, since the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false because the constructor registered 0 observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static FindPsw03Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FindPsw03Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FindPsw03Binding) DataBindingUtil.inflate(inflater, R.layout.activity_find_psw_03, root, attachToRoot, bindingComponent);
    }

    public static FindPsw03Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the ScrollView's layout params are not applied, and then
     * checks the tag through bind.
     */
    public static FindPsw03Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_find_psw_03, null, false), bindingComponent);
    }

    public static FindPsw03Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A missing or different tag makes this throw a RuntimeException that names the tag it found.
     */
    public static FindPsw03Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_find_psw_03_0".equals(view.getTag())) {
            return new FindPsw03Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
