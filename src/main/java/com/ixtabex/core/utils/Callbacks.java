package com.ixtabex.core.utils;

import android.os.Bundle;

/**
 * Holds a shared no-op {@link BundleCallback}.
 */
public final class Callbacks {

    /**
     * One shared instance, so callers can compare against it by reference.
     */
    private static final BundleCallback EMPTY_CALLBACK = new BundleCallback() {
        @Override
        public void onResult(Bundle result) {
            // no-op
        }
    };

    private Callbacks() {
        // Utility class.
    }

    public static BundleCallback getEmptyCallback() {
        return EMPTY_CALLBACK;
    }
}
