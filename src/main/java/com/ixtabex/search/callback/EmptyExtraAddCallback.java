/*
 * Implements ExtraAddCallback with a method that ignores both arguments.
 */
package com.ixtabex.search.callback;

public final class EmptyExtraAddCallback implements ExtraAddCallback {

    @Override
    public final void onExtraAdd(final float amount, final int requestCode) {
        // No-op
    }
}
