package com.ixtabex.network.listener;

import android.content.Context;

import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import com.ixtabex.network.ResponseWrapper;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.interfaces.ResponseListener;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.ResponseUtils;

public class WLResultListener<T> implements WLResponseListener {
    protected Context context;

    protected Class<T> responseType;

    protected final BaseRequest request;

    protected final ResponseWrapper<T> responseWrapper;

    /** Listener to inform about result. */
    protected ResponseListener responseListener = ResponseListener.EMPTY_RESPONSE_LISTENER;
    /** Service error if worklight fails. */
    protected ServiceError defaultError;

    /**
     * Instantiates a new Wl result listener.
     *
     * @param context         application  context
     * @param request         request
     * @param responseWrapper response wrapper
     * @param defaultError    default error
     * @param responseListener response listener
     * @param originalRequest original request
     */
    public WLResultListener(Context context, BaseRequest<T> request, ResponseWrapper responseWrapper,
                            ServiceError defaultError, ResponseListener responseListener, BaseRequest originalRequest) {
        this.context = context;
        // The request field holds originalRequest. The request argument only supplies the response
        // type.
        this.request = originalRequest;
        this.responseType = request.getResponseType();
        this.responseWrapper = responseWrapper;
        this.defaultError = defaultError;
        this.responseListener = responseListener;
    }

    @Override
    public void onFailure(WLFailResponse error) {
        // Status 40 is set before the failure is processed, so this call's listener gets it.
        if ("REQUEST_TIMEOUT".equals(error.getErrorCode().toString())) {
            defaultError.setStatusCode(40);
        }
        onFailureProcess(error);
    }

    /**
     * Subclasses override this to change failure handling, while keeping the timeout status step
     * in onFailure.
     */
    protected void onFailureProcess(WLFailResponse error) {
        ResponseUtils.processFailureResponse(context, error.getResponseJSON(), responseListener, responseWrapper, defaultError, request);
    }

    @Override
    public void onSuccess(WLResponse response) {
        ResponseUtils.processSuccessResponse(context, response.getResponseJSON(), responseListener, responseWrapper, responseType, defaultError, request);
    }
}
