package com.ixtabex.core.network.base;

import annotations.Nullable2;

/**
 * A cancellable request whose result is delivered to a load listener.
 */
public interface ServiceCall<T> {

    void setShowToastErrorFlag(boolean show);

    void cancel();

    void execute(@Nullable2 ServiceLoadListener<? super T> listener);

    /**
     * When cacheOnly is true, the call is meant to answer from cached data.
     */
    void execute(@Nullable2 ServiceLoadListener<? super T> listener, boolean cacheOnly);
}
