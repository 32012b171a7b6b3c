/*
 * Abstracts the suspending call that adds a Heathrow Express extra and returns the raw response
 * body.
 */
package com.ixtabex.module.heathrowExpress.domain

import com.ixtabex.network.model.travelextra.HeathrowExpressRequestData
import okhttp3.ResponseBody

interface HeathrowExpressRepository {

    suspend fun addHeathrowExpress(heathrowExpressRequestData: HeathrowExpressRequestData): ResponseBody
}
