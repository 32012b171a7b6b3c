package com.ixtabex.network;

import com.ixtabex.network.base.ServiceError;

/**
 * Custom wrapper for responses
 */
public class ResponseWrapper<T> {

    /**
     * Represents the response status
     */
    public enum ResponseStatus {
        /**
         * Only two states; callers tell success from failure by this field rather than by a null
         * response object.
         */
        SUCCESS, FAILURE;
    }

    /**
     * Defines the response status
     */
    public ResponseStatus responseStatus;

    /**
     * Contains the instance of serialised response
     */
    public T responseObject;

    /**
     * Defines the service error model;
     */
    public ServiceError serviceError;

    /**
     * @param responseWrapper Defines {@link ResponseWrapper}
     */
    public ResponseWrapper(ResponseWrapper<T> responseWrapper) {
        // Shallow copy: the response object and error are shared with the source wrapper, not
        // cloned.
        this.responseStatus = responseWrapper.responseStatus;
        this.responseObject = responseWrapper.responseObject;
        this.serviceError = responseWrapper.serviceError;
    }

    /**
     * Instantiates a new ResponseWrapper object.
     */
    public ResponseWrapper() {
    }

    @Override
    public String toString() {
        // The status is printed under the label responseSuccessfulity, so log searches must use
        // that key.
        return "ResponseWrapper{" +
                "responseSuccessfulity=" + responseStatus +
                ", responseObject=" + responseObject +
                ", serviceError=" + serviceError +
                '}';
    }
}
