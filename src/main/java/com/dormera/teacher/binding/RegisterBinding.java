/*
 * Gives typed access to the activity_register layout: a ScrollView root in slot 0, an inner
 * LinearLayout in slot 1 and eight children found by id in slots 2 to 9. Every factory path ends
 * in the constructor, which maps the tree once and casts each slot into a field. With no variables
 * or expressions bound, the flag methods only mark and clear a rebind request.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dormera.teacher.R;

public class RegisterBinding extends ViewDataBinding {

	private static final IncludedLayouts includes = null;
	/**
	 * Covers slots 2 to 9; slot 0 is the root and slot 1 has no id entry.
	 */
	private static final SparseIntArray viewsWithIds;
	
	public final Button btnNext;
	public final EditText etNick;
	public final EditText etPhone;
	public final ImageView ivDelete;
	private final ScrollView scrollRoot;
	private final LinearLayout contentLayout;
	public final RelativeLayout rlDelete;
	public final View contentView;
	public final TextView tvLoginStraight;
	public final TextView tvNick;
	public final TextView tvPhone;
	
	private long dirtyFlags = -1;
	
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.tv_nick, 2);
		viewsWithIds.put(R.id.et_nick, 3);
		viewsWithIds.put(R.id.rl_delete, 4);
		viewsWithIds.put(R.id.iv_delete, 5);
		viewsWithIds.put(R.id.tv_phone, 6);
		viewsWithIds.put(R.id.et_phone, 7);
		viewsWithIds.put(R.id.tv_login_straight, 8);
		viewsWithIds.put(R.id.btn_next, 9);
	}
	
	public RegisterBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Length 10 covers slots 0 to 9; a wrong cast for any slot fails here with
		// ClassCastException.
		final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
		this.btnNext = (Button) bindings[9];
		this.etNick = (EditText) bindings[3];
		this.etPhone = (EditText) bindings[7];
		this.ivDelete = (ImageView) bindings[5];
		this.scrollRoot = (ScrollView) bindings[0];
		this.scrollRoot.setTag(null);
		// contentLayout and contentView share slot 1, and its tag is cleared like the root's.
		this.contentLayout = (LinearLayout) bindings[1];
		this.contentLayout.setTag(null);
		this.rlDelete = (RelativeLayout) bindings[4];
		this.contentView = (View) bindings[1];
		this.contentView.setTag(null);
		this.tvLoginStraight = (TextView) bindings[8];
		this.tvNick = (TextView) bindings[2];
		this.tvPhone = (TextView) bindings[6];
		// Attaches this binding to the root view so it can be found from the view later.
		setRootTag(root);
		// rebind dirty flags
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Sets the one flag under the lock, then requestRebind has the base class schedule
			// executeBindings.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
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
			// Reads and zeroes the flags under the lock; there is no binding work to do with them
			// afterward.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
	
	public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (RegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
	}
	public static RegisterBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static RegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// With a null parent the root's layout parameters from XML are ignored; bind then checks
		// the marker tag.
		return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
	}
	public static RegisterBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static RegisterBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects views from other layouts, or with no tag, before any casting is tried.
		if (!"layout/activity_register_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new RegisterBinding(bindingComponent, view);
	}
}
