package com.ixtabex.module.dorvotia.domain.repository

import com.ixtabex.data.local.dao.model.DorvoTiaBagTag
import com.ixtabex.data.local.dao.model.BoardingPass
import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.AirCheckInResponse
import com.ixtabex.network.model.ReservationFull

/**
 * Data access for bag tag issuing and check-in; the suspend functions must be called from a
 * coroutine.
 */
interface DorvoTiaRepository {

    /**
     * Retrieves the reservation for the given booking reference and passenger.
     * @param pnr booking reference
     * @param surname passenger last name
     * @return ReservationFull
     */
    suspend fun retrieveReservationData(pnr: String, surname: String): ReservationFull?

    /**
     * Requests a bag tag to be issued.
     * @param request check-in request
     * @return AirCheckInResponse
     */
    suspend fun issueBagTag(request: AirCheckInRequest): AirCheckInResponse?

    /**
     * Updates the passenger information.
     * @param request check-in request
     * @return AirCheckInResponse
     */
    suspend fun updatePassengerInfo(request: AirCheckInRequest): AirCheckInResponse?

    /**
     * Requests the information to be displayed again.
     * @param request check-in request
     * @return AirCheckInResponse
     */
    suspend fun redisplayInfo(request: AirCheckInRequest): AirCheckInResponse?

    /**
     * Retrieves the saved bag tag with the given serial number.
     * @param serialNumber bag tag serial number
     * @return DorvoTiaBagTag
     */
    suspend fun retrieveSavedBagTag(serialNumber: String): DorvoTiaBagTag?

    /**
     * Saves the issued bag tag.
     * @param bagTag bag tag to save
     */
    suspend fun saveIssuedBagTagInfo(bagTag: DorvoTiaBagTag)

    /**
     * Retrieves the closest boarding pass that has not been flown yet.
     * @return BoardingPass
     */
    suspend fun retrieveClosestNotFlownBoardingPass(): BoardingPass?

}
