package com.ixtabex.data.repository

import com.ixtabex.data.local.dao.DorvoTiaBagTagDao
import com.ixtabex.data.local.dao.BoardingPassDao
import com.ixtabex.data.local.dao.model.DorvoTiaBagTag
import com.ixtabex.data.local.dao.model.BoardingPass
import com.ixtabex.data.remote.api.DorvotiaApiService
import com.ixtabex.mobile.R
import com.ixtabex.module.dorvotia.domain.repository.DorvoTiaRepository
import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.AirCheckInResponse
import com.ixtabex.network.model.ReservationFull
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException
import retrofit2.HttpException

/**
 * The class handles DorvoTia API requests and maps JSON parsing and HTTP failures
 * to [DorvoTiaResponseError] exceptions.
 */
@Singleton
class DorvoTiaRepositoryImpl @Inject constructor(
    private val dorvotiaApiService: DorvotiaApiService,
    private val boardingPassDao: BoardingPassDao,
    private val dorvoTiaBagTagDao: DorvoTiaBagTagDao
) : DorvoTiaRepository {

        private val tag = "Dorvotia Repository"

    override suspend fun retrieveReservationData(pnr: String, surname: String): ReservationFull {
        try {
            return dorvotiaApiService.retrieveReservationData(pnr, surname)
        } catch (e: Throwable) {
            // Only parse and HTTP failures become user-facing errors; cancellation, IO and other
            // throwables propagate unchanged.
            if (e is JSONException || e is HttpException) {
                throw DorvoTiaResponseError.DorvotiaReservation()
            }

            throw e
        }
    }

    override suspend fun updatePassengerInfo(request: AirCheckInRequest): AirCheckInResponse {

        try {
            return dorvotiaApiService.performCheckInStep(request)
        } catch (e: Throwable) {
            // Same check-in call as redisplayInfo and issueBagTag; only the error type differs, so
            // the message matches the step.
            if (e is JSONException || e is HttpException) {
                throw DorvoTiaResponseError.DorvotiaUpdatePassInfo()
            }

            throw e
        }
    }

    override suspend fun redisplayInfo(request: AirCheckInRequest): AirCheckInResponse {
        try {
            return dorvotiaApiService.performCheckInStep(request)
        } catch (e: Throwable) {
            // Failures at this step are reported as a bag allowance error.
            if (e is JSONException || e is HttpException) {
                throw DorvoTiaResponseError.DorvotiaBaggageAllowance()
            }

            throw e
        }
    }

    override suspend fun retrieveClosestNotFlownBoardingPass(): BoardingPass? {
        return boardingPassDao.getClosestNotFlown()
    }

    override suspend fun issueBagTag(request: AirCheckInRequest): AirCheckInResponse {
        try {
            return dorvotiaApiService.performCheckInStep(request)
        } catch (e: Throwable) {
            // Failures at this step are reported as a bag tag error.
            if (e is JSONException || e is HttpException) {
                throw DorvoTiaResponseError.DorvotiaIssueBagTag()
            }

            throw e
        }
    }

    override suspend fun saveIssuedBagTagInfo(bagTag: DorvoTiaBagTag) {
        dorvoTiaBagTagDao.insert(bagTag)
    }

    override suspend fun retrieveSavedBagTag(serialNumber: String): DorvoTiaBagTag? {
        return dorvoTiaBagTagDao.getByBagSerialNumber(serialNumber)
    }

    /**
     * The helper function checks the returning [Result] object.
     *
     * If [Result] object contains an exception of type [JSONException] or [HttpException],
     * the given [action] will be called which must return a new [Throwable].
     *
     * Otherwise, the original response be returned unchanged.
     *
     * @param action The action which must return a new [Throwable].
     * @return The original [Result] if not containing [JSONException] or [HttpException],
     * and another [Result] instance containing [Throwable] returned from the [action] as a payload otherwise.
     *
     */
    private fun <T> onNetworkFailure(
        result: Result<T>,
        action: (Throwable) -> Throwable
    ): Result<T> {
        // Null on success, so error is false and the result is returned as is.
        val exception = result.exceptionOrNull()
        val error = exception is JSONException || exception is HttpException

        // Both conditions are needed: error alone is false for a success, and isFailure alone
        // would remap every exception.
        return if (result.isFailure && error) {
            // The fallback is never reached, since error being true means exception is non-null.
            Result.failure(action(exception ?: java.lang.RuntimeException()))
        } else {
            result
        }
    }

    /**
     * errorStringId is a string resource the caller can show; each subtype fixes the message for
     * one step.
     */
    sealed class DorvoTiaResponseError(val errorStringId: Int) : Exception() {
        class DorvotiaReservation : DorvoTiaResponseError(R.string.dorvotia_error_retrieve_reservation)
        class DorvotiaUpdatePassInfo :
            DorvoTiaResponseError(R.string.dorvotia_error_update_passenger_info)

        class DorvotiaBaggageAllowance :
            DorvoTiaResponseError(R.string.dorvotia_error_retrieve_bag_allowance)

        class DorvotiaBoardingPass :
            DorvoTiaResponseError(R.string.dorvotia_error_retrieve_boarding_pass)

        class DorvotiaIssueBagTag : DorvoTiaResponseError(R.string.dorvotia_error_issue_bag_tag)
    }
}
