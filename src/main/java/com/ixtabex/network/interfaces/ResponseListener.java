package com.ixtabex.network.interfaces;

import com.ixtabex.network.base.ServiceError;

/**
 * @param <T> type of the successful result
 */
public interface ResponseListener<T> {
    /**
     * @param result the successful result
     */
    public void onSuccess(T result);

    /**
     * @param result the error of the failed call
     */
    public void onFailure(ServiceError result);

    /**
     * Raw-typed listener that ignores both outcomes; assigning it to a typed ResponseListener
     * gives an unchecked warning and any result is discarded.
     */
    ResponseListener EMPTY_RESPONSE_LISTENER = new ResponseListener() {
        @Override
        public void onSuccess(Object result) {

        }

        @Override
        public void onFailure(ServiceError result) {

        }
    };
}
