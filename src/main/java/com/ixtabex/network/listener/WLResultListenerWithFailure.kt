/*
 * Adapts a WL response callback to the app's ResponseListener by handing both outcomes to
 * ResponseUtils. Success passes the response JSON with the request's response type, the default
 * error and false. Failure passes the failure JSON and the default error, after a REQUEST_TIMEOUT
 * error code is mapped to status 40.
 */
package com.ixtabex.network.listener

import android.content.Context

import com.worklight.wlclient.api.WLFailResponse
import com.worklight.wlclient.api.WLResponse
import com.worklight.wlclient.api.WLResponseListener

import com.ixtabex.network.ResponseWrapper
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.interfaces.ResponseListener
import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.utils.ResponseUtils

class WLResultListenerWithFailure<T>(private var context: Context?, baseRequest: BaseRequest<T>, private val responseWrapper: ResponseWrapper<T>?,
                                     private var defaultError: ServiceError?, private var responseListener: ResponseListener<ResponseWrapper<T>>,
                                     private val request: BaseRequest<T>?) : WLResponseListener {

    /**
     * Read from baseRequest at construction. baseRequest itself is not kept, and it is separate
     * from the nullable request passed on to ResponseUtils.
     */
    private var responseType: Class<T>?

    init {
        this.responseType = baseRequest.responseType
    }

    /**
     * The timeout status code is set before the failure is processed, so the listener gets it.
     */
    override fun onFailure(wlFailResponse: WLFailResponse) {
        // errorCode is compared through its string form, so any value whose toString is
        // REQUEST_TIMEOUT matches.
        if ("REQUEST_TIMEOUT" == wlFailResponse.errorCode.toString()) {
            // When defaultError is null, no status is set and null is passed on.
            defaultError?.statusCode = 40
        }
        ResponseUtils.processFailureResponse(context, wlFailResponse.responseJSON,
                responseListener, responseWrapper, defaultError, request)
    }

    override fun onSuccess(wlResponse: WLResponse) {
        ResponseUtils.processSuccessResponseWithFailure(context, wlResponse.responseJSON, responseListener,
                responseWrapper, responseType, defaultError, false, request)
    }
}
