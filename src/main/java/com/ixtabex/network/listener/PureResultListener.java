/*
 * Adapts a Worklight response callback to a ResponseListener without reading the response. On
 * success it passes the ResponseWrapper created with this listener, which is never filled from the
 * response. On failure it builds a ServiceError from the error code and message.
 */
package com.ixtabex.network.listener;

import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import com.ixtabex.network.ResponseWrapper;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.interfaces.ResponseListener;

public class PureResultListener implements WLResponseListener {
    private ResponseListener responseListener = ResponseListener.EMPTY_RESPONSE_LISTENER;
    private final ResponseWrapper responseWrapper = new ResponseWrapper();

    public PureResultListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onFailure(WLFailResponse error) {
        // The numeric code is the enum constant's position, not a server status.
        responseListener.onFailure(new ServiceError(error.getErrorCode().ordinal(), error.getErrorMsg().toString()));
    }

    @Override
    public void onSuccess(WLResponse success) {
        responseListener.onSuccess(responseWrapper);
    }

}
