/*
 * Gives typed access to the views of activity_alter_gender. A static table maps four view ids to
 * slots 1–4, and the constructor has mapBindings fill a five-slot array with the root in slot 0,
 * then casts each slot into its field. Every static inflate and bind overload ends in the
 * constructor. The constructor clears the root tag, attaches the binding to the root and requests
 * a first rebind. No variables or observable fields exist, so a rebind only clears the pending
 * flag.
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

public class AlterGenderBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings there are no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so hasPendingBindings reports true until invalidateAll narrows the
     * flags to 1 and executeBindings clears them to 0. Every read and write holds the lock on
     * this.
     */
    private long pendingFlags = -1L;

    public final RadioButton maleRadio;
    public final RadioGroup sexGroup;
    public final RadioButton womanRadio;
    public final LinearLayout actChangeSex;

    private final LinearLayout rootLayout;

    static {
        // These slot numbers must match the casts in the constructor. For example, ChangeSexRg
        // lands in slot 2, which is cast to RadioGroup for sexGroup; a view of another type there
        // would throw ClassCastException.
        sViewsWithIds.put(R.id.act_change_sex, 1);
        sViewsWithIds.put(R.id.ChangeSexRg, 2);
        sViewsWithIds.put(R.id.ChangeSexManRb, 3);
        sViewsWithIds.put(R.id.ChangeSexWomanRb, 4);
    }


    public AlterGenderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the four ids above plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds);
        this.maleRadio = (RadioButton) bindings[3];
        this.sexGroup = (RadioGroup) bindings[2];
        this.womanRadio = (RadioButton) bindings[4];
        this.actChangeSex = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag that bind() compares, so the same root view would fail that check
        // if passed to bind() again.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial all-ones value, counts as pending.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is refused with false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the same lock as invalidateAll; nothing is written to
        // the views afterwards.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }
    public static AlterGenderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default component; the four-argument form inflates and binds
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AlterGenderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AlterGenderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_alter_gender, root, attachToRoot, bindingComponent);
    }
    public static AlterGenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AlterGenderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_alter_gender, null, false), bindingComponent);
    }
    public static AlterGenderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlterGenderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_alter_gender carries this tag. A null tag or the root of
        // another layout fails equals and throws, with the tag shown in the message.
        if (!"layout/activity_alter_gender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlterGenderBinding(bindingComponent, view);
    }
}
