/*
 * ServiceCall that performs no request. The toast flag and cancel do nothing, and both execute
 * variants only report a finished load with null data to the listener, ignoring cacheOnly.
 */
package com.ixtabex.core.network.base.rest;

import androidx.compose.runtime.internal.StabilityInferred;

import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.ServiceLoadListener;

import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class NoOpServiceCall<T> implements ServiceCall<T> {
    public static final int VERSION = 0;

    @Override
    public void setShowToastErrorFlag(boolean show) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void execute(@Nullable ServiceLoadListener<? super T> listener) {
        // A null listener is skipped, so execute with null has no effect at all.
        if (listener != null) {
            listener.onLoadDataFinish(null);
        }
    }

    @Override
    public void execute(@Nullable ServiceLoadListener<? super T> listener, boolean cacheOnly) {
        execute(listener);
    }
}
