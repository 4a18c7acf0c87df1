/*
 * Binds the activity_user_base_info layout to typed references for its twenty-three id-bearing
 * views: a head row with icon and arrow, and ten rows that each pair a RelativeLayout with a
 * TextView, plus the name row. It has no variables or observed fields, so its only runtime state
 * is a dirty-flag word guarded by this object's monitor. The constructor maps the tree once
 * through mapBindings, and every static inflate or bind route ends there, directly or through
 * DataBindingUtil.
 */
package com.dormera.teacher.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.teacher.R;

public class UserBaseInfoBinding extends ViewDataBinding {

    /**
     * Null since the layout has no included layouts to resolve.
     */
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    public final SimpleDraweeView imgViewUserIcon;
    public final ImageView ivHeadRight;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlArea;
    public final RelativeLayout rlGender;
    public final RelativeLayout rlGrade;
    public final RelativeLayout rlHead;
    public final RelativeLayout rlName;
    public final RelativeLayout rlPersonHonor;
    public final RelativeLayout rlReadExp;
    public final RelativeLayout rlSchool;
    public final RelativeLayout rlTeachAchievement;
    public final RelativeLayout rlTeachFeatures;
    public final RelativeLayout rlTeachTime;
    public final View rootView;
    public final TextView tvArea;
    public final TextView tvGender;
    public final TextView tvGrade;
    public final TextView tvPersonHonor;
    public final TextView tvReadExp;
    public final TextView tvSchool;
    public final TextView tvTeachAchievement;
    public final TextView tvTeachFeatures;
    public final TextView tvTeachTime;
    public final TextView tvUserName;
    // runtime
    private long dirtyFlags = -1;

    static {
        // Gives each view id a slot in the bindings array, with slot 0 kept for the root, so ids
        // run 1 to 23. For example, R.id.tv_area maps to 13, and the constructor casts
        // bindings[13] to the TextView tvArea.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_head, 1);
        viewsWithIds.put(R.id.iv_head_right, 2);
        viewsWithIds.put(R.id.imgView_user_icon, 3);
        viewsWithIds.put(R.id.rl_name, 4);
        viewsWithIds.put(R.id.tv_user_name, 5);
        viewsWithIds.put(R.id.rl_gender, 6);
        viewsWithIds.put(R.id.tv_gender, 7);
        viewsWithIds.put(R.id.rl_school, 8);
        viewsWithIds.put(R.id.tv_school, 9);
        viewsWithIds.put(R.id.rl_grade, 10);
        viewsWithIds.put(R.id.tv_grade, 11);
        viewsWithIds.put(R.id.rl_area, 12);
        viewsWithIds.put(R.id.tv_area, 13);
        viewsWithIds.put(R.id.rl_teach_time, 14);
        viewsWithIds.put(R.id.tv_teach_time, 15);
        viewsWithIds.put(R.id.rl_read_exp, 16);
        viewsWithIds.put(R.id.tv_read_exp, 17);
        viewsWithIds.put(R.id.rl_teach_achievement, 18);
        viewsWithIds.put(R.id.tv_teach_achievement, 19);
        viewsWithIds.put(R.id.rl_person_honor, 20);
        viewsWithIds.put(R.id.tv_person_honor, 21);
        viewsWithIds.put(R.id.rl_teach_features, 22);
        viewsWithIds.put(R.id.tv_teach_features, 23);
    }

    public UserBaseInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twenty-four slots: the root plus twenty-three mapped ids; adding a view id means raising
        // this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, includes, viewsWithIds);
        this.imgViewUserIcon = (SimpleDraweeView) bindings[3];
        this.ivHeadRight = (ImageView) bindings[2];
        // rootLayout and rootView below both read bindings[0], so they are the same root object,
        // typed once as LinearLayout and once as View.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlArea = (RelativeLayout) bindings[12];
        this.rlGender = (RelativeLayout) bindings[6];
        this.rlGrade = (RelativeLayout) bindings[10];
        this.rlHead = (RelativeLayout) bindings[1];
        this.rlName = (RelativeLayout) bindings[4];
        this.rlPersonHonor = (RelativeLayout) bindings[20];
        this.rlReadExp = (RelativeLayout) bindings[16];
        this.rlSchool = (RelativeLayout) bindings[8];
        this.rlTeachAchievement = (RelativeLayout) bindings[18];
        this.rlTeachFeatures = (RelativeLayout) bindings[22];
        this.rlTeachTime = (RelativeLayout) bindings[14];
        this.rootView = (View) bindings[0];
        // Clears the root's marker tag so calling bind on this view again fails the tag check
        // rather than making a second binding.
        this.rootView.setTag(null);
        this.tvArea = (TextView) bindings[13];
        this.tvGender = (TextView) bindings[7];
        this.tvGrade = (TextView) bindings[11];
        this.tvPersonHonor = (TextView) bindings[21];
        this.tvReadExp = (TextView) bindings[17];
        this.tvSchool = (TextView) bindings[9];
        this.tvTeachAchievement = (TextView) bindings[19];
        this.tvTeachFeatures = (TextView) bindings[23];
        this.tvTeachTime = (TextView) bindings[15];
        this.tvUserName = (TextView) bindings[5];
        // setRootTag stores this binding on the root so it can be found from the view;
        // invalidateAll then queues the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 1 under the lock, replacing the initial -1, and requests a rebind, so the
     * binding counts as pending until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, which holds from construction or invalidateAll until
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no declared variables, every variable id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    /**
     * Nothing is observed, matching the zero field count passed to the superclass, so no field
     * change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, which makes hasPendingBindings false; no view
     * values are set here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static UserBaseInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static UserBaseInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (UserBaseInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_base_info, root, attachToRoot, bindingComponent);
    }
    public static UserBaseInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attaching, then runs bind so the root's tag is checked.
     */
    public static UserBaseInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_base_info, null, false), bindingComponent);
    }
    public static UserBaseInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A tag other than this layout's marker string, including null, throws before any binding is
     * built.
     */
    public static UserBaseInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_user_base_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserBaseInfoBinding(bindingComponent, view);
    }

}
