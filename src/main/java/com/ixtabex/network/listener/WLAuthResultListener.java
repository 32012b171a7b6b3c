/*
 * Variant of WLResultListener that sends both outcomes to ResponseUtils with the flag set to true
 * and a null request. It passes null as the original request to the parent constructor. Its
 * onFailureProcess replaces the parent's, but the parent's onFailure still sets the timeout status
 * of 40 before calling it.
 */
package com.ixtabex.network.listener;

import android.content.Context;

import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;

import com.ixtabex.network.ResponseWrapper;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.interfaces.ResponseListener;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.ResponseUtils;

public class WLAuthResultListener<T> extends WLResultListener<T> {

    /**
     * Instantiates a new WL auth result listener.
     *
     * @param context         application  context
     * @param request         request
     * @param responseWrapper response wrapper
     * @param defaultError    default error
     * @param responseListener response listener
     */
    public WLAuthResultListener(Context context, BaseRequest<T> request, ResponseWrapper responseWrapper, ServiceError defaultError, ResponseListener responseListener) {
        super(context, request, responseWrapper,  defaultError, responseListener, null);
    }

    @Override
    protected void onFailureProcess(WLFailResponse error) {
        ResponseUtils.processFailureResponse(context, error.getResponseJSON(), responseListener, responseWrapper, defaultError, true, null);
    }

    @Override
    public void onSuccess(WLResponse response) {
        // responseType was taken in the parent constructor from the request argument, so it is set
        // even though the stored request field is null.
        ResponseUtils.processSuccessResponse(context, response.getResponseJSON(), responseListener, responseWrapper, responseType, defaultError, true, null);
    }
}
