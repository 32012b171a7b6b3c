/*
 * Callback pair that receives either the loaded data or a ServiceError; both arguments may be
 * null.
 */
package com.ixtabex.core.network.base;

import com.ixtabex.network.base.ServiceError;

import androidx.annotation.Nullable;

public interface ServiceLoadListener<T> {
    void onLoadDataFinish(@Nullable T baseData);

    void onErrorLoad(@Nullable ServiceError baseData);
}
