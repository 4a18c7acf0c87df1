/*
 * Gives typed access to the activity_setting layout: the root in slot 0, and four RelativeLayout
 * rows, a version TextView and a logout button in slots 1 to 6. Each factory path ends in the
 * constructor, which walks the tree once and copies the slots into fields. No variables or
 * expressions are bound, so the flag methods only track a pending rebind.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormera.teacher.R;

public class SettingBinding extends ViewDataBinding {

	private static final IncludedLayouts includes = null;
	/**
	 * Id-to-slot map starting at 1, as slot 0 is the root.
	 */
	private static final SparseIntArray viewsWithIds;
	
	public final Button btnLogout;
	private final LinearLayout rootLayout;
	public final RelativeLayout rlAboutUs;
	public final RelativeLayout rlCheckNew;
	public final RelativeLayout rlFeedBack;
	public final RelativeLayout rlHelp;
	public final View rootView;
	public final TextView tvAppVersion;
	
	/**
	 * -1 sets every bit, so the binding counts as pending until the first executeBindings.
	 */
	private long dirtyFlags = -1;
	
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.rl_about_us, 1);
		viewsWithIds.put(R.id.rl_check_new, 2);
		viewsWithIds.put(R.id.tv_app_version, 3);
		viewsWithIds.put(R.id.rl_help, 4);
		viewsWithIds.put(R.id.rl_feed_back, 5);
		viewsWithIds.put(R.id.btn_logout, 6);
	}
	
	public SettingBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Length 7 is the root plus six ids.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
		this.btnLogout = (Button) bindings[6];
		// rootLayout and rootView both hold slot 0; clearing its tag removes the layout marker
		// bind checked.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.rlAboutUs = (RelativeLayout) bindings[1];
		this.rlCheckNew = (RelativeLayout) bindings[2];
		this.rlFeedBack = (RelativeLayout) bindings[5];
		this.rlHelp = (RelativeLayout) bindings[4];
		this.rootView = (View) bindings[0];
		this.rootView.setTag(null);
		this.tvAppVersion = (TextView) bindings[3];
		setRootTag(root);
		// rebind dirty flags
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Marks pending under the lock, then requestRebind lets the base class schedule
		// executeBindings.
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero value means pending, whatever its bits.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable (int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings(){
		long dirtyFlags = 0;
		synchronized(this) {
			// Clears the flags under the same lock invalidateAll uses, so the read and the reset
			// happen as one step.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
	
	public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates by layout id and returns the binding, which is cast to this
		// type.
		return (SettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
	}
	public static SettingBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static SettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates without a parent, so the root's XML layout parameters are not applied.
		return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
	}
	public static SettingBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static SettingBinding bind(View view, DataBindingComponent bindingComponent) {
		// A missing tag also fails, as equals on null is false.
		if (!"layout/activity_setting_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SettingBinding(bindingComponent, view);
	}
}
