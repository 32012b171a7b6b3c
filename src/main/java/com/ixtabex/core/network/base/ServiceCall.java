/*
 * Contract for a cancellable request that reports to a ServiceLoadListener, with an error-toast
 * flag and a cache-only execute variant.
 */
package com.ixtabex.core.network.base;

import androidx.annotation.Nullable;

public interface ServiceCall<T> {

    void setShowToastErrorFlag(boolean show);

    void cancel();

    void execute(@Nullable ServiceLoadListener<? super T> listener);

    void execute(@Nullable ServiceLoadListener<? super T> listener, boolean cacheOnly);
}
