/*
 * Receives one request's outcome: a possibly null parsed reply, or a ServiceError.
 */
package com.ixtabex.network.refactor.listener

import com.ixtabex.network.base.ServiceError

interface IxtaBexResponseListener<RESPONSE> {
    fun onSuccess(response: RESPONSE?)
    fun onFailure(response: RESPONSE?, error: ServiceError)
}
