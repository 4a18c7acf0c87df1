// Stand-in for com.kingja.loadsir.core.LoadSir of LoadSir (not served by any registry).
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the callbacks registered at start and wraps target views in a LoadService.
 */
public class LoadSir {

    private static volatile LoadSir loadSir = new LoadSir();
    private final List<Callback> callbacks = new ArrayList<>();

    public static LoadSir getDefault() {
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * target must be a View that sits in a parent.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        // Unlike LoadSir, which also accepts an Activity as target, this stub casts to View, so
        // any other target throws ClassCastException.
        return new LoadService((View) target, callbacks, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /**
         * Makes these callbacks the default LoadSir's.
         */
        public void commit() {
            LoadSir sir = new LoadSir();
            sir.callbacks.addAll(callbacks);
            loadSir = sir;
        }
    }
}
