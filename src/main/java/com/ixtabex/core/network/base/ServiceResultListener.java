/*
 * Callbacks for a request's start, its failure with a ServiceError and its response in a
 * ResponseWrapper, plus a setter for a nullable ServiceLoadListener.
 */
package com.ixtabex.core.network.base;

import com.ixtabex.network.ResponseWrapper;
import com.ixtabex.network.base.ServiceError;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ServiceResultListener<T> {
    void onStart();

    void onError(@NonNull ServiceError serviceError);

    void onResponse(@NonNull ResponseWrapper<T> responseWrapper);

    void setLoadListener(@Nullable ServiceLoadListener<T> listener);
}
