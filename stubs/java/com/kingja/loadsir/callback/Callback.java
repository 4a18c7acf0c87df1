// Stand-in for com.kingja.loadsir.callback.Callback of LoadSir (not served by any registry).
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A state page (empty, error...) that LoadService can show in place of its target.
 */
public abstract class Callback {

    /**
     * The layout of the page.
     */
    protected abstract int onCreateView();

    /**
     * Inflates the page; a tap on it calls listener.onReload.
     */
    public View createView(Context context, final OnReloadListener listener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap reloads in this stub, unlike LoadSir, where a subclass can stop the
                // reload by returning true from onReloadEvent.
                if (listener != null) {
                    listener.onReload(v);
                }
            }
        });
        return view;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
