package com.ixtabex.network.refactor.service.pojo

import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Model for the current pending call.
 */
// TYPE - expected type of response
class ApiCall<TYPE>(
        var call: Call<ResponseBody>?,
        var id: Int,
        var responseType: Class<TYPE>
) {
    companion object {
        /**
         * First value used for ApiCall ids; responseType is the class the response body is parsed
         * into.
         */
        const val INITIAL_ID = 1
    }
}
