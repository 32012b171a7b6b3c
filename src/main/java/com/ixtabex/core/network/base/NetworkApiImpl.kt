/*
 * Implements BookingService as a singleton facade whose suspend functions each delegate to one
 * service call and return its result. The priority boarding, ancillary and trips services are
 * created once and shared by every call on the object. CarService and BagService are built fresh
 * on each call. Some methods unwrap a data field or read a response body as text, so callers
 * receive plain models or strings.
 */
package com.ixtabex.core.network.base

import com.ixtabex.network.model.CarryOnRequest
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.UpdateBagRequest
import com.ixtabex.network.model.UpdateCarHireRequest
import com.ixtabex.network.model.travelextra.CarHireBooking
import com.ixtabex.network.model.travelextra.PriorityBoardingV2
import com.ixtabex.network.refactor.service.AncillaryService
import com.ixtabex.network.refactor.service.BagService
import com.ixtabex.network.refactor.service.CarService
import com.ixtabex.network.refactor.service.PriorityBoardingService
import com.ixtabex.network.refactor.service.TripsService
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse
import kotlin.collections.firstOrNull

object NetworkApiImpl : BookingService {
    /**
     * Held for the object's lifetime, so all callers share these instances.
     */
    private val priorityBoardingService = PriorityBoardingService()
    private val ancillaryService = AncillaryService()
    private val tripsService = TripsService()

    override suspend fun getTripSummary(): TripSummaryResponse? {
        // Returns only the data field of the wrapped result; the rest of the wrapper is dropped.
        return tripsService.getTripSummaryS().data
    }

    override suspend fun addManagePriorityBoarding(
        carryOnRequest: CarryOnRequest
    ): Any? {
        return priorityBoardingService.addManagePriorityBoarding(carryOnRequest)
    }

    override suspend fun addPriorityBoarding(carryOnRequest: CarryOnRequest): Any? {
        return priorityBoardingService.addPriorityBoarding(carryOnRequest)
    }

    override suspend fun getCarHireBooking(updateCarHireRequest: UpdateCarHireRequest): CarHireBooking? {
        return CarService().carHireSelectedBean(updateCarHireRequest)
    }

    override suspend fun getPriorityBoarding(): PriorityBoardingV2? {
        // Backed by the manage endpoint, while getPriorityBoardingV2 below calls the plain
        // getPriorityBoarding.
        return priorityBoardingService.getManagePriorityBoarding()
    }

    override suspend fun getPriorityBoardingV2(): PriorityBoardingV2? {
        return priorityBoardingService.getPriorityBoarding()
    }

    override suspend fun deleteManagePriorityBoarding(carryOnRequest: CarryOnRequest): String? {
        // Reads the returned response body into a String for the caller.
        return priorityBoardingService.deleteManagePriorityBoarding(carryOnRequest).string()
    }

    override suspend fun deletePriorityBoarding(carryOnRequest: CarryOnRequest): String? {
        return priorityBoardingService.deletePriorityBoarding(carryOnRequest).string()
    }

    override suspend fun updateBag(updateBagRequest: UpdateBagRequest): String? {
        return BagService().updateSelectedBagsSuspended(updateBagRequest)
    }

    override suspend fun removeAncillaries(request: RemoveAncillariesRequest): String? {
        return ancillaryService.removeAncillaries(request)
    }

    override suspend fun updateCarHireDates(request: UpdateCarHireRequest): CarHireBooking? {
        val carService = CarService()
        val data = carService.updateCarHireDates(request).data
        // An empty or missing result still yields a booking object
        return if (data?.isEmpty() == true) {
            CarHireBooking()
        } else {
            // For a list of two bookings the first is returned, and null data also falls back to a
            // new CarHireBooking, so this method never returns null.
            data?.firstOrNull() ?: CarHireBooking()
        }
    }
}
