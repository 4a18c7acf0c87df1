/*
 * Gives typed access to the activity_register4 layout: a root in slot 0, an inner LinearLayout,
 * three row layouts of CustomGradeButton views and a next button, eighteen slots in all. Every
 * factory path ends in the constructor, which walks the tree once through mapBindings and copies
 * each slot into its field by index. No variables or expressions are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one flag.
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

import com.dormera.teacher.R;
import com.dormera.teacher.widget.CustomGradeButton;

public class Register4Binding extends ViewDataBinding {

	private static final IncludedLayouts includes = null;
	/**
	 * Maps view ids to slots 1 to 17; slot 0 is reserved for the root.
	 */
	private static final SparseIntArray viewsWithIds;
	
	public final Button btnNext;
	public final CustomGradeButton highLevelOne;
	public final CustomGradeButton highLevelThree;
	public final CustomGradeButton highLevelTwo;
	public final LinearLayout llHigh;
	public final LinearLayout llMiddle;
	public final LinearLayout llPrimary;
	public final LinearLayout llRoot;
	private final LinearLayout rootLayout;
	public final CustomGradeButton middleLevelOne;
	public final CustomGradeButton middleLevelThree;
	public final CustomGradeButton middleLevelTwo;
	public final CustomGradeButton primaryLevelFive;
	public final CustomGradeButton primaryLevelFour;
	public final CustomGradeButton primaryLevelOne;
	public final CustomGradeButton primaryLevelSix;
	public final CustomGradeButton primaryLevelThree;
	public final CustomGradeButton primaryLevelTwo;
	public final View rootView;
	
	/**
	 * All bits are set before invalidateAll runs, so a fresh binding already counts as pending.
	 */
	private long dirtyFlags = -1;
	
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.ll_root, 1);
		viewsWithIds.put(R.id.ll_primary, 2);
		viewsWithIds.put(R.id.primaryLevelOne, 3);
		viewsWithIds.put(R.id.primaryLevelTwo, 4);
		viewsWithIds.put(R.id.primaryLevelThree, 5);
		viewsWithIds.put(R.id.primaryLevelFour, 6);
		viewsWithIds.put(R.id.primaryLevelFive, 7);
		viewsWithIds.put(R.id.primaryLevelSix, 8);
		viewsWithIds.put(R.id.ll_middle, 9);
		viewsWithIds.put(R.id.middleLevelOne, 10);
		viewsWithIds.put(R.id.middleLevelTwo, 11);
		viewsWithIds.put(R.id.middleLevelThree, 12);
		viewsWithIds.put(R.id.ll_high, 13);
		viewsWithIds.put(R.id.highLevelOne, 14);
		viewsWithIds.put(R.id.highLevelTwo, 15);
		viewsWithIds.put(R.id.highLevelThree, 16);
		viewsWithIds.put(R.id.btn_next, 17);
	}
	
	public Register4Binding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Length 18 is the root slot plus ids 1 to 17; a new view id must get the next index and a
		// larger length.
		final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
		this.btnNext = (Button) bindings[17];
		// Fields are read by slot, not in slot order; for example highLevelTwo is slot 15 though
		// declared after highLevelThree at 16, so each cast must match the map above.
		this.highLevelOne = (CustomGradeButton) bindings[14];
		this.highLevelThree = (CustomGradeButton) bindings[16];
		this.highLevelTwo = (CustomGradeButton) bindings[15];
		this.llHigh = (LinearLayout) bindings[13];
		this.llMiddle = (LinearLayout) bindings[9];
		this.llPrimary = (LinearLayout) bindings[2];
		this.llRoot = (LinearLayout) bindings[1];
		// rootLayout and rootView both take slot 0; its marker tag is cleared before setRootTag
		// tags the root with this binding.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.middleLevelOne = (CustomGradeButton) bindings[10];
		this.middleLevelThree = (CustomGradeButton) bindings[12];
		this.middleLevelTwo = (CustomGradeButton) bindings[11];
		this.primaryLevelFive = (CustomGradeButton) bindings[7];
		this.primaryLevelFour = (CustomGradeButton) bindings[6];
		this.primaryLevelOne = (CustomGradeButton) bindings[3];
		this.primaryLevelSix = (CustomGradeButton) bindings[8];
		this.primaryLevelThree = (CustomGradeButton) bindings[5];
		this.primaryLevelTwo = (CustomGradeButton) bindings[4];
		this.rootView = (View) bindings[0];
		this.rootView.setTag(null);
		setRootTag(root);
		// rebind dirty flags
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		// requestRebind lets the base class schedule executeBindings, which here only consumes the
		// flag.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero value counts, so both the initial -1 and the 1 set by invalidateAll
			// report pending.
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
			// Reads and zeroes the flags under the same lock invalidateAll uses, so the read and
			// the reset happen as one step against it.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
	
	public static Register4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static Register4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (Register4Binding)DataBindingUtil.inflate(inflater, R.layout.activity_register4, root, attachToRoot, bindingComponent);
	}
	public static Register4Binding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static Register4Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// A null parent means the root's XML layout parameters are not applied.
		return bind(inflater.inflate(R.layout.activity_register4, null, false), bindingComponent);
	}
	public static Register4Binding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static Register4Binding bind(View view, DataBindingComponent bindingComponent) {
		// A view with no tag also fails, since equals on null is false.
		if (!"layout/activity_register4_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new Register4Binding(bindingComponent, view);
	}
}
