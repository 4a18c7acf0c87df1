/*
 * Gives typed access to the two mapped views of the activity_splash layout: the RelativeLayout
 * root in slot 0 and an ImageView in slot 1. Each static factory ends in the constructor, which
 * walks the tree once and copies both slots into fields. No variables or expressions are bound, so
 * the flag methods only set and clear one bit.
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
import android.widget.RelativeLayout;

import com.dormera.teacher.R;

public class SplashBinding extends ViewDataBinding {

	private static final IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds;
	
	public final ImageView ivLogo;
	private final RelativeLayout rootLayout;
	
	/**
	 * Starts at -1, all bits set, so the binding is pending before the constructor's
	 * invalidateAll.
	 */
	private long dirtyFlags = -1;
	
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.iv_logo, 1);
	}
	
	public SplashBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Length 2 is the root plus the one id above.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
		this.ivLogo = (ImageView) bindings[1];
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the root's layout marker tag, then setRootTag tags the root with this binding.
		this.rootLayout.setTag(null);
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
			dirtyFlags = this.dirtyFlags;
			// Reads and zeroes the flags under the lock; there are no values to push into views.
			this.dirtyFlags = 0;
		}
	}
	
	public static SplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static SplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (SplashBinding)DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
	}
	public static SplashBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static SplashBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// With a null parent the root's XML layout parameters are not applied.
		return bind(inflater.inflate(R.layout.activity_splash, null, false), bindingComponent);
	}
	public static SplashBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static SplashBinding bind(View view, DataBindingComponent bindingComponent) {
		// A missing tag fails too, since equals on null is false.
		if (!"layout/activity_splash_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SplashBinding(bindingComponent, view);
	}
}
