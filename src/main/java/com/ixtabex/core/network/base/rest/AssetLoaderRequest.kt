/*
 * Serves a request from a bundled JSON asset instead of the network: load() opens the asset named
 * by the request's adapter name, parses it into the request's response type, and records success
 * or failure on the shared response wrapper.
 */
package com.ixtabex.core.network.base.rest

import android.content.Context
import com.ixtabex.core.utils.LogUtils2 as LogUtils
import com.ixtabex.network.ResponseWrapper
import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.utils.JsonUtils
import java.io.IOException
import java.io.InputStreamReader

class AssetLoaderRequest<T>(context: Context?, request: BaseRequest<T>) : BaseRetrofitRequest<T>(context, request) {
    override fun load() {
        setDefaultError()
        try {
            val jsonReader = InputStreamReader(context!!.getAssets().open(request.getAdapterName()))
            responseWrapper.responseObject =
                JsonUtils.jsonParser.fromJson(
                    jsonReader, request.getResponseType()
                )
            responseWrapper.responseStatus = ResponseWrapper.ResponseStatus.SUCCESS
        } catch (e: IOException) {
            LogUtils.logException(e)
            responseWrapper.responseStatus = ResponseWrapper.ResponseStatus.FAILURE
        }
    }
}
