/*
 * Binds the views of activity_alter_phone2 to typed fields: a text view, an edit text and a
 * button, plus two root fields. The static table puts three ids in slots 1–3. mapBindings fills a
 * four-slot array with the root at 0, and the constructor casts each slot into its field. Every
 * creation path funnels through bind or DataBindingUtil.inflate into the constructor. The
 * constructor then clears the root tag, attaches the binding and requests a rebind that only
 * clears the pending flag.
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

public class AlterPhone2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Initial -1 marks everything pending until executeBindings resets it to 0.
     */
    private long pendingFlags = -1L;
    public final Button nextButton;
    public final EditText phoneEdit;
    public final TextView phoneView;
    private final LinearLayout rootLayout;
    /**
     * Same object as rootLayout, exposed publicly as a plain View.
     */
    public final View rootView;

    static {
        // iv_password goes to slot 1, et_phone to 2 and btn_next to 3; the constructor's indexes
        // rely on these numbers.
        sViewsWithIds.put(R.id.iv_password, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
    }


    public AlterPhone2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: three ids plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds);
        this.nextButton = (Button) bindings[3];
        this.phoneEdit = (EditText) bindings[2];
        this.phoneView = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the plain tag bind() checks, so rebinding this root through bind() would throw.
        this.rootLayout.setTag(null);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        // Records the binding on the root view for later lookup by the library.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        // Leaves the actual work to a scheduled executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true whenever any flag bit remains.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id, since no variables are declared.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never signals a change; nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags to 0 under the lock and updates no views.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }

    }
    public static AlterPhone2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AlterPhone2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_alter_phone2 into the parent and builds the binding.
        return (AlterPhone2Binding)DataBindingUtil.inflate(inflater, R.layout.activity_alter_phone2, root, attachToRoot, bindingComponent);
    }
    public static AlterPhone2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AlterPhone2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_alter_phone2, null, false), bindingComponent);
    }
    public static AlterPhone2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlterPhone2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Any view other than the root of activity_alter_phone2, including one with a null tag,
        // throws here.
        if (!"layout/activity_alter_phone2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlterPhone2Binding(bindingComponent, view);
    }
}
