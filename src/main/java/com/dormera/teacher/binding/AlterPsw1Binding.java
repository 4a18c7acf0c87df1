/*
 * Maps the views of activity_alter_psw1 to typed fields: a text view, a check box, an edit text
 * and a button, plus two root fields. Four ids go to slots 1–4, and mapBindings fills a five-slot
 * array with the root at 0. The constructor casts each slot, clears the root tag, attaches the
 * binding and asks for a rebind. Each inflate and bind overload reaches that constructor.
 * executeBindings only clears the pending flag, since no variables exist.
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
import android.widget.TextView;

import com.dormera.teacher.R;

public class AlterPsw1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set initially; invalidateAll narrows it to 1 and executeBindings to 0, always under
     * the lock.
     */
    private long pendingFlags = -1L;
    public final Button nextButton;
    public final CheckBox passwordCheckBox;
    public final EditText oldPasswordEdit;
    public final TextView passwordView;
    private final LinearLayout rootLayout;
    /**
     * The same root view as rootLayout, public and typed as View.
     */
    public final View rootView;

    static {
        // iv_password 1, cb_password 2, et_psw_old 3, btn_next 4. For example, slot 3 is cast to
        // EditText for oldPasswordEdit.
        sViewsWithIds.put(R.id.iv_password, 1);
        sViewsWithIds.put(R.id.cb_password, 2);
        sViewsWithIds.put(R.id.et_psw_old, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }


    public AlterPsw1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the four ids plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds);
        this.nextButton = (Button) bindings[4];
        this.passwordCheckBox = (CheckBox) bindings[2];
        this.oldPasswordEdit = (EditText) bindings[3];
        this.passwordView = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag bind() tests; rootView below is the same object and is cleared
        // again.
        this.rootLayout.setTag(null);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        // Attaches the binding to the root so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        // Only requests a rebind; the library runs executeBindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any remaining bit.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so every id returns false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags in one locked step without updating views.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }

    }
    public static AlterPsw1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AlterPsw1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_alter_psw1 into the parent and creates this binding.
        return (AlterPsw1Binding)DataBindingUtil.inflate(inflater, R.layout.activity_alter_psw1, root, attachToRoot, bindingComponent);
    }
    public static AlterPsw1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AlterPsw1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached, then bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_alter_psw1, null, false), bindingComponent);
    }
    public static AlterPsw1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlterPsw1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Fails with the actual tag in the message unless the view is the root of
        // activity_alter_psw1.
        if (!"layout/activity_alter_psw1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlterPsw1Binding(bindingComponent, view);
    }
}
