/*
 * Gives typed access to the activity_simple_info layout: the root in slot 0 and sixteen id-mapped
 * views in slots 1 to 16, namely six RelativeLayout rows, six ImageViews, two SwitchButton views
 * and two TextViews. Each factory path ends in the constructor, which walks the tree once through
 * mapBindings and casts each slot into its field. No variables or expressions are bound, so the
 * flag methods only mark, test and clear a rebind request.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.dormera.teacher.R;

public class SimpleInfoBinding extends ViewDataBinding {

	private static final IncludedLayouts includes = null;
	/**
	 * Maps view ids to slots 1 to 16; slot 0 is the root.
	 */
	private static final SparseIntArray viewsWithIds;
	
	public final ImageView ivInfoIcon;
	public final ImageView ivPhoneIcon;
	public final ImageView ivPswIcon;
	public final ImageView ivQq;
	public final ImageView ivSetStatus;
	public final ImageView ivWeChat;
	private final LinearLayout rootLayout;
	public final RelativeLayout rlAlterPsw;
	public final RelativeLayout rlPhone;
	public final RelativeLayout rlQq;
	public final RelativeLayout rlSetStatus;
	public final RelativeLayout rlUserInfo;
	public final RelativeLayout rlWeChat;
	public final SwitchButton sbIosQq;
	public final SwitchButton sbIosWeChat;
	public final View rootView;
	public final TextView tvQqNick;
	public final TextView tvWeChatNick;
	
	/**
	 * -1 sets every bit, so a new binding is pending before invalidateAll narrows it to 1.
	 */
	private long dirtyFlags = -1;
	
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.rl_user_info, 1);
		viewsWithIds.put(R.id.iv_info_icon, 2);
		viewsWithIds.put(R.id.rl_set_status, 3);
		viewsWithIds.put(R.id.iv_set_status, 4);
		viewsWithIds.put(R.id.rl_alter_psw, 5);
		viewsWithIds.put(R.id.iv_psw_icon, 6);
		viewsWithIds.put(R.id.rl_phone, 7);
		viewsWithIds.put(R.id.iv_phone_icon, 8);
		viewsWithIds.put(R.id.rl_we_chat, 9);
		viewsWithIds.put(R.id.iv_we_chat, 10);
		viewsWithIds.put(R.id.sb_ios_we_chat, 11);
		viewsWithIds.put(R.id.tv_we_chat_nick, 12);
		viewsWithIds.put(R.id.rl_qq, 13);
		viewsWithIds.put(R.id.iv_qq, 14);
		viewsWithIds.put(R.id.sb_ios_qq, 15);
		viewsWithIds.put(R.id.tv_qq_nick, 16);
	}
	
	public SimpleInfoBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Length 17 is the root plus ids 1 to 16; an id mapped to 17 or more would not fit.
		final Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsWithIds);
		// Fields are filled by slot index, not in slot order, so each cast must match the map;
		// slots 11 and 15 must hold a SwitchButton or the cast fails.
		this.ivInfoIcon = (ImageView) bindings[2];
		this.ivPhoneIcon = (ImageView) bindings[8];
		this.ivPswIcon = (ImageView) bindings[6];
		this.ivQq = (ImageView) bindings[14];
		this.ivSetStatus = (ImageView) bindings[4];
		this.ivWeChat = (ImageView) bindings[10];
		// rootLayout and rootView share slot 0; its marker tag is cleared before setRootTag
		// attaches this binding.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.rlAlterPsw = (RelativeLayout) bindings[5];
		this.rlPhone = (RelativeLayout) bindings[7];
		this.rlQq = (RelativeLayout) bindings[13];
		this.rlSetStatus = (RelativeLayout) bindings[3];
		this.rlUserInfo = (RelativeLayout) bindings[1];
		this.rlWeChat = (RelativeLayout) bindings[9];
		this.sbIosQq = (SwitchButton) bindings[15];
		this.sbIosWeChat = (SwitchButton) bindings[11];
		this.rootView = (View) bindings[0];
		this.rootView.setTag(null);
		this.tvQqNick = (TextView) bindings[16];
		this.tvWeChatNick = (TextView) bindings[12];
		setRootTag(root);
		// rebind dirty flags
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Only bit 0 is used, as there is nothing finer to track.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero value reports pending.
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
			// Read and reset under the lock; no view is updated.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
	
	public static SimpleInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static SimpleInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates by layout id and returns the binding, cast to this type.
		return (SimpleInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_simple_info, root, attachToRoot, bindingComponent);
	}
	public static SimpleInfoBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static SimpleInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// A null parent leaves out the root's XML layout parameters.
		return bind(inflater.inflate(R.layout.activity_simple_info, null, false), bindingComponent);
	}
	public static SimpleInfoBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static SimpleInfoBinding bind(View view, DataBindingComponent bindingComponent) {
		// Refuses views from other layouts and views with no tag.
		if (!"layout/activity_simple_info_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SimpleInfoBinding(bindingComponent, view);
	}
}
