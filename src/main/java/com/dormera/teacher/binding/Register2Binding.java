/*
 * Gives typed access to the five mapped views of the activity_register2 layout: slot 0 for the
 * root and four children found by id. Every static factory ends in the constructor, which walks
 * the view tree once through mapBindings and copies each array slot into a field. The layout has
 * no variables or expressions, so the dirty-flag methods only set and clear one bit.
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

public class Register2Binding extends ViewDataBinding {

	private static final IncludedLayouts includes = null;
	/**
	 * Maps a view id to its slot in the array from mapBindings; slot 0 is the root, so ids start
	 * at 1.
	 */
	private static final SparseIntArray viewsWithIds;
	
	public final Button btnNext;
	public final EditText etCode;
	private final LinearLayout rootLayout;
	public final View rootView;
	public final TextView tvValidate;
	public final TextView tvValidateTime;
	
	/**
	 * All bits are set at first, so hasPendingBindings is true even before the constructor calls
	 * invalidateAll.
	 */
	private long dirtyFlags = -1;
	
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.tv_validate, 1);
		viewsWithIds.put(R.id.et_code, 2);
		viewsWithIds.put(R.id.tv_validate_time, 3);
		viewsWithIds.put(R.id.btn_next, 4);
	}
	
	public Register2Binding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Length 5 is the root slot plus the four ids above.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
		this.btnNext = (Button) bindings[4];
		this.etCode = (EditText) bindings[2];
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the root's layout marker tag, the one bind checked, before setRootTag attaches
		// this binding to it.
		this.rootLayout.setTag(null);
		this.rootView = (View) bindings[0];
		this.rootView.setTag(null);
		this.tvValidate = (TextView) bindings[1];
		this.tvValidateTime = (TextView) bindings[3];
		setRootTag(root);
		// rebind dirty flags
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
			// Reads and clears the flags under the lock; nothing is pushed into views, as the
			// layout binds no values.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
	
	public static Register2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static Register2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (Register2Binding)DataBindingUtil.inflate(inflater, R.layout.activity_register2, root, attachToRoot, bindingComponent);
	}
	public static Register2Binding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static Register2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_register2, null, false), bindingComponent);
	}
	public static Register2Binding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static Register2Binding bind(View view, DataBindingComponent bindingComponent) {
		// A view with no tag fails too, since equals on null is false, and the message then ends
		// in null.
		if (!"layout/activity_register2_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new Register2Binding(bindingComponent, view);
	}
}
