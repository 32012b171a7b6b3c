package com.ixtabex.core.network.base;

import com.ixtabex.network.base.ServiceError;

import annotations.Nullable2;

/**
 * Receives either the loaded data or an error, and either one may be null.
 */
public interface ServiceLoadListener<T> {
    void onLoadDataFinish(@Nullable2 T baseData);

    void onErrorLoad(@Nullable2 ServiceError baseData);
}
