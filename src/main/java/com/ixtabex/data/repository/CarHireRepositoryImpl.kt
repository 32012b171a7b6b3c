/*
 * Passes car hire requests straight through to the IxtabexServiceEndpoints API and builds the
 * driver age information URL from the CMS host configuration. It holds no state of its own, so its
 * methods can be called in any order.
 */
package com.ixtabex.data.repository

import com.ixtabex.ConfigsProvider
import com.ixtabex.module.carhire.domain.repository.CarHireRepository
import com.ixtabex.network.model.ApiResponse
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.UpdateCarHireRequest
import com.ixtabex.network.model.travelextra.CarHireBooking
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import okhttp3.ResponseBody
import retrofit2.Call
import javax.inject.Inject

class CarHireRepositoryImpl @Inject constructor(
    private val api: IxtabexServiceEndpoints
) : CarHireRepository {

    /**
     * bookCarHire and sendSelectedCarHire both call carHireSelectedBean with the same request, so
     * they send identical requests.
     */
    override suspend fun bookCarHire(request: UpdateCarHireRequest): CarHireBooking {
        return api.carHireSelectedBean(request)
    }

    override fun getAgeInfoUrl(): String {
        // The host is read from ConfigsProvider on every call rather than stored in a field.
        val host = ConfigsProvider.getConfigs().getHostConfig().ixtabexCmsHost
        // The host is joined without a separator, so ixtabexCmsHost must end with a slash.
        return "${host}mob/information/driver-age-surcharge/"
    }

    /**
     * The Retrofit Call comes back unexecuted, and the removal is only sent once the caller
     * executes or enqueues it.
     */
    override suspend fun removeCarHire(request: RemoveAncillariesRequest): Call<ResponseBody> {
        return api.removeAncillaries(request)
    }

    override suspend fun sendSelectedCarHire(request: UpdateCarHireRequest): CarHireBooking {
        return api.carHireSelectedBean(request)
    }

    /**
     * Unlike the booking methods, this returns an ApiResponse wrapping a list of bookings rather
     * than a single booking.
     */
    override suspend fun updateSelectedCarHire(request: UpdateCarHireRequest): ApiResponse<List<CarHireBooking>> {
        return api.updateCarHireDates(request)
    }
}
