// Stand-in for com.kingja.loadsir.core.LoadService of LoadSir (not served by any registry).
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A container put in the target's place in its parent, showing either the target or a
 * callback's page.
 */
public class LoadService {

    private final FrameLayout loadLayout;
    private final View target;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<?>, View> pages = new HashMap<>();

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Unlike LoadSir, which posts the switch to the main thread when it is called from another
     * thread, this stub swaps the pages on the calling thread.
     */
    public void showCallback(Class<? extends Callback> callback) {
        View page = pages.get(callback);
        if (page == null) {
            page = createPage(callback);
            pages.put(callback, page);
            loadLayout.addView(page, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < loadLayout.getChildCount(); i++) {
            View child = loadLayout.getChildAt(i);
            child.setVisibility(child == page ? View.VISIBLE : View.GONE);
        }
    }

    public void showSuccess() {
        for (int i = 0; i < loadLayout.getChildCount(); i++) {
            View child = loadLayout.getChildAt(i);
            child.setVisibility(child == target ? View.VISIBLE : View.GONE);
        }
    }

    private View createPage(Class<? extends Callback> callback) {
        for (Callback registered : callbacks) {
            if (registered.getClass() == callback) {
                return registered.createView(loadLayout.getContext(), onReloadListener);
            }
        }
        throw new IllegalArgumentException("The Callback (" + callback.getName() + ") is not registered");
    }
}
