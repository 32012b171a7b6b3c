/*
 * Declares the car-hire operations the use cases call. These are a plain age-info URL lookup,
 * suspend calls that book, send or update a car hire from one UpdateCarHireRequest, and a removal
 * that returns a Retrofit Call.
 */
package com.ixtabex.module.carhire.domain.repository

import com.ixtabex.network.model.ApiResponse
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.UpdateCarHireRequest
import com.ixtabex.network.model.travelextra.CarHireBooking
import okhttp3.ResponseBody
import retrofit2.Call

interface CarHireRepository {
    fun getAgeInfoUrl(): String
    suspend fun bookCarHire(request: UpdateCarHireRequest): CarHireBooking?
    suspend fun updateSelectedCarHire(request: UpdateCarHireRequest): ApiResponse<List<CarHireBooking>>
    suspend fun sendSelectedCarHire(request: UpdateCarHireRequest): CarHireBooking?

    suspend fun removeCarHire(request: RemoveAncillariesRequest): Call<ResponseBody>
}
