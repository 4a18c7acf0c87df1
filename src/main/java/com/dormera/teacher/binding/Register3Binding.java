/*
 * Gives typed access to the views of the activity_register3 layout, whose root is a ScrollView in
 * slot 0 with a LinearLayout in slot 1. The static factories either inflate the layout or check an
 * existing view's tag, and each ends in the constructor, which fills the fields from one
 * mapBindings pass. No variables or expressions are bound, so the flag methods only track whether
 * a rebind was requested.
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

public class Register3Binding extends ViewDataBinding {

	private static final IncludedLayouts includes = null;
	/**
	 * Id-to-slot map for the four leaf views; slots 0 and 1 have no entry here.
	 */
	private static final SparseIntArray viewsWithIds;
	
	public final Button btnNext;
	public final CheckBox cbPsw;
	public final EditText etPsw;
	private final ScrollView scrollRoot;
	private final LinearLayout contentLayout;
	public final View contentView;
	public final TextView tvPhone;
	
	private long dirtyFlags = -1;
	
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.tv_phone, 2);
		viewsWithIds.put(R.id.cb_psw, 3);
		viewsWithIds.put(R.id.et_psw, 4);
		viewsWithIds.put(R.id.btn_next, 5);
	}
	
	public Register3Binding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Length 6 covers the root, the inner layout in slot 1 and the four ids at 2 to 5.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
		this.btnNext = (Button) bindings[5];
		this.cbPsw = (CheckBox) bindings[3];
		this.etPsw = (EditText) bindings[4];
		this.scrollRoot = (ScrollView) bindings[0];
		this.scrollRoot.setTag(null);
		// contentLayout and contentView are the same view in slot 1; its tag is cleared like the
		// root's.
		this.contentLayout = (LinearLayout) bindings[1];
		this.contentLayout.setTag(null);
		this.contentView = (View) bindings[1];
		this.contentView.setTag(null);
		this.tvPhone = (TextView) bindings[2];
		setRootTag(root);
		// rebind dirty flags
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Sets the single flag bit under the lock, then asks the base class to schedule
		// executeBindings.
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// True for any nonzero flags, including the initial -1.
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
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
	
	public static Register3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static Register3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (Register3Binding)DataBindingUtil.inflate(inflater, R.layout.activity_register3, root, attachToRoot, bindingComponent);
	}
	public static Register3Binding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static Register3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflating with a null parent skips the root's XML layout parameters; bind then checks
		// the marker tag on the root.
		return bind(inflater.inflate(R.layout.activity_register3, null, false), bindingComponent);
	}
	public static Register3Binding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static Register3Binding bind(View view, DataBindingComponent bindingComponent) {
		// Any other tag, or none, means the view was not inflated from this layout, so
		// construction is refused.
		if (!"layout/activity_register3_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new Register3Binding(bindingComponent, view);
	}
}
