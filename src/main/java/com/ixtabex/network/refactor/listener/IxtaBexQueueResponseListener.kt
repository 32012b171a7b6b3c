/*
 * Chains calls one after another: each hook gets the finished call's id and reply, and returns the
 * next call to run.
 */
package com.ixtabex.network.refactor.listener

import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.refactor.service.pojo.ApiCall

interface IxtaBexQueueResponseListener {
    fun onNextCall(id: Int, lastResponse: Any?): ApiCall<*>
    fun onFailure(id: Int, lastResponse: Any?, error: ServiceError): ApiCall<*>
}
