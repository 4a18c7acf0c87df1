/*
 * Connects a MineFragment to its inflated layout by finding each view by id, casting it and
 * assigning it to the matching fragment field. Every clickable view gets a debounced listener that
 * calls the single target.onClick, which then switches on the view id. Some views get both a field
 * and a listener, and some only a listener. unbind clears just the six view fields.
 */
package com.dormera.teacher.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.teacher.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails with the quoted description when the id is absent from the
        // layout, so the layout and the @Bind or @OnClick ids must stay in step.
        view = finder.findRequiredView(source, R.id.sdv_user_icon, "field 'sdv_user_icon' and method 'onClick'");
        target.sdv_user_icon = finder.castView(view, R.id.sdv_user_icon, "field 'sdv_user_icon'");
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // opens a screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_name = finder.castView(finder.findRequiredView(source, R.id.ll_name, "field 'll_name'"), R.id.ll_name, "field 'll_name'");
        view = finder.findRequiredView(source, R.id.tv_un_login, "field 'tv_un_login' and method 'onClick'");
        target.tv_un_login = finder.castView(view, R.id.tv_un_login, "field 'tv_un_login'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_user_name = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'"), R.id.tv_user_name, "field 'tv_user_name'");
        target.tv_auth_state = finder.castView(finder.findRequiredView(source, R.id.tv_auth_state, "field 'tv_auth_state'"), R.id.tv_auth_state, "field 'tv_auth_state'");
        target.tv_user_state = finder.castView(finder.findRequiredView(source, R.id.tv_user_state, "field 'tv_user_state'"), R.id.tv_user_state, "field 'tv_user_state'");
        // The settings row, and the rows after it, get only a click listener, because the fragment
        // keeps no field for them.
        view = finder.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_contact_us, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_check_qualification, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_my_comment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_my_order_list, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The arrow shares the avatar's branch in onClick, so both open the profile page.
        view = finder.findRequiredView(source, R.id.iv_enter, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners stay on the views, which
        // are released along with the layout.
        target.sdv_user_icon = null;
        target.ll_name = null;
        target.tv_un_login = null;
        target.tv_user_name = null;
        target.tv_auth_state = null;
        target.tv_user_state = null;
    }
}
