/*
 * Retrofit endpoints that fetch the long-haul and short-haul change-fee HTML pages as raw,
 * unparsed response bodies.
 */
package com.ixtabex.data.remote.api

import okhttp3.ResponseBody
import retrofit2.http.GET

interface ChangeFeeApiService {

    @GET("localized/en/modules/manage/change-fee/longhaul/fee.html")
    suspend fun getLongHaulChangeFee(): ResponseBody

    @GET("localized/en/modules/manage/change-fee/shorthaul/fee.html")
    suspend fun getShortHaulChangeFee(): ResponseBody
}
