/*
 * Gives typed access to the views of activity_alter_grade: three LinearLayout groups and twelve
 * CustomGradeButton fields. mapBindings builds a sixteen-slot array with the root in slot 0 and
 * the fifteen listed ids in slots 1–15, and the constructor casts each slot into its field. Every
 * inflate and bind overload ends in that constructor, which then clears the root tag, attaches the
 * binding to the root and requests a rebind. No variables are declared, so a rebind only resets
 * the pending flag.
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

import com.dormera.teacher.R;
import com.dormera.teacher.widget.CustomGradeButton;

public class AlterGradeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set at creation, so bindings count as pending until executeBindings zeroes the
     * flags under the lock.
     */
    private long pendingFlags = -1L;
    public final CustomGradeButton highLevelOneButton;
    public final CustomGradeButton highLevelThreeButton;
    public final CustomGradeButton highLevelTwoButton;
    public final LinearLayout llHigh;
    public final LinearLayout llMiddle;
    public final LinearLayout llPrimary;

    /**
     * Holds the same view as slot 0, the root passed in; the constructor uses it only to clear its
     * tag.
     */
    private final LinearLayout rootLayout;
    public final CustomGradeButton middleLevelOneButton;
    public final CustomGradeButton middleLevelThreeButton;
    public final CustomGradeButton middleLevelTwoButton;
    public final CustomGradeButton primaryLevelFiveButton;
    public final CustomGradeButton primaryLevelFourButton;
    public final CustomGradeButton primaryLevelOneButton;
    public final CustomGradeButton primaryLevelSixButton;
    public final CustomGradeButton primaryLevelThreeButton;
    public final CustomGradeButton primaryLevelTwoButton;

    static {
        // Each group id comes just before its buttons: ll_high at 1 with highLevelOne–Three at
        // 2–4, ll_middle at 5 with 6–8, and ll_primary at 9 with primaryLevelOne–Six at 10–15. The
        // constructor's indexes depend on this numbering.
        sViewsWithIds.put(R.id.ll_high, 1);
        sViewsWithIds.put(R.id.highLevelOne, 2);
        sViewsWithIds.put(R.id.highLevelTwo, 3);
        sViewsWithIds.put(R.id.highLevelThree, 4);
        sViewsWithIds.put(R.id.ll_middle, 5);
        sViewsWithIds.put(R.id.middleLevelOne, 6);
        sViewsWithIds.put(R.id.middleLevelTwo, 7);
        sViewsWithIds.put(R.id.middleLevelThree, 8);
        sViewsWithIds.put(R.id.ll_primary, 9);
        sViewsWithIds.put(R.id.primaryLevelOne, 10);
        sViewsWithIds.put(R.id.primaryLevelTwo, 11);
        sViewsWithIds.put(R.id.primaryLevelThree, 12);
        sViewsWithIds.put(R.id.primaryLevelFour, 13);
        sViewsWithIds.put(R.id.primaryLevelFive, 14);
        sViewsWithIds.put(R.id.primaryLevelSix, 15);
    }



    public AlterGradeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 is the fifteen ids plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes,
                sViewsWithIds);
        // Fields are assigned in name order, not slot order. For example, highLevelThreeButton
        // reads slot 4 while highLevelTwoButton reads slot 3, so check the static table before
        // reordering or adding ids.
        this.highLevelOneButton = (CustomGradeButton) bindings[2];
        this.highLevelThreeButton = (CustomGradeButton) bindings[4];
        this.highLevelTwoButton = (CustomGradeButton) bindings[3];
        this.llHigh = (LinearLayout) bindings[1];
        this.llMiddle = (LinearLayout) bindings[5];
        this.llPrimary = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the plain tag that bind() tests, so passing this root to bind() again would
        // throw.
        this.rootLayout.setTag(null);
        this.middleLevelOneButton = (CustomGradeButton) bindings[6];
        this.middleLevelThreeButton = (CustomGradeButton) bindings[8];
        this.middleLevelTwoButton = (CustomGradeButton) bindings[7];
        this.primaryLevelFiveButton = (CustomGradeButton) bindings[14];
        this.primaryLevelFourButton = (CustomGradeButton) bindings[13];
        this.primaryLevelOneButton = (CustomGradeButton) bindings[10];
        this.primaryLevelSixButton = (CustomGradeButton) bindings[15];
        this.primaryLevelThreeButton = (CustomGradeButton) bindings[12];
        this.primaryLevelTwoButton = (CustomGradeButton) bindings[11];
        // Links the binding to the root view so the library can look it up from that view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit is enough because nothing here has separate dirty state.
            pendingFlags = 0x1L;
        }
        // Defers the work: the library schedules executeBindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero value, including the initial -1.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id because the layout binds none.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step; the views are left untouched.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }

    }
    public static AlterGradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AlterGradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_alter_grade into the given parent and returns the
        // binding it builds; the cast relies on that layout mapping to this class.
        return (AlterGradeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_alter_grade, root, attachToRoot, bindingComponent);
    }
    public static AlterGradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AlterGradeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_alter_grade, null, false), bindingComponent);
    }
    public static AlterGradeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlterGradeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view is the root of activity_alter_grade. A null tag gives a message
        // ending in "null".
        if (!"layout/activity_alter_grade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlterGradeBinding(bindingComponent, view);
    }
}
