/*
 * Sends email requests through the shared REST base class without an auth token. Entries in its
 * own header map override the base headers on each request.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.ApiGateway
import com.ixtabex.network.model.SendEmailRequest
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import java.net.MalformedURLException
import okhttp3.Interceptor

class UtilityService : IxtaBexRestService() {

    private val api: IxtabexServiceEndpoints = getRetrofit().create(IxtabexServiceEndpoints::class.java)

    private var customHeaders: HashMap<String, String> = HashMap()

    @Throws(MalformedURLException::class)
    override fun getHeaders(chain: Interceptor.Chain, gateway: ApiGateway): MutableMap<String, String> {
        // The base headers are copied into a mutable map, so a customHeaders entry with the same
        // key replaces the base value.
        val headers = super.getHeaders(chain, gateway).toMutableMap()
        for ((key, value) in customHeaders) {
            headers[key] = value
        }
        return headers
    }

    fun sendEmail(request: SendEmailRequest, listener: IxtaBexResponseListener<Unit>) {
        callEndPoint(api.sendEmail(request), listener,
            needToken = false,
            responseType = Unit::class.java
        )
    }
}
