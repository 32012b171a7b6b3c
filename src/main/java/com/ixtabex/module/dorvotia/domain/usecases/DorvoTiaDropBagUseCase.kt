/*
 * Drops a bag using a bag tag saved earlier under its serial number. The tag's booking reference
 * and surname fetch the full reservation, which becomes an update-passenger-info check-in request
 * narrowed to one passenger and one flight, with this bag attached. Results go out through a cold
 * flow when it is collected: Loading first, then Success pairing the server response with the
 * saved tag, or Error.
 */
package com.ixtabex.module.dorvotia.domain.usecases

import com.ixtabex.checkin.model.CheckInStep
import com.ixtabex.core.utils.converters.ReservationConverter
import com.ixtabex.core.utils.toCheckInRequestWithSources
import com.ixtabex.data.local.dao.model.DorvoTiaBagTag
import com.ixtabex.module.dorvotia.domain.repository.DorvoTiaRepository
import com.ixtabex.module.common.Resource
import com.ixtabex.network.model.AirCheckInResponse
import com.ixtabex.network.model.BagTagDetails
import com.ixtabex.network.model.BaggageInfo
import com.ixtabex.network.model.CheckedBagWeight
import com.ixtabex.network.model.CheckedBaggageDetail
import com.ixtabex.network.model.SourceKiosk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONException
import javax.inject.Inject

class DorvoTiaDropBagUseCase @Inject constructor(
    private val dorvoTiaRepository: DorvoTiaRepository,
) {
    operator fun invoke(
        bagSerialNumber: String,
        bagWeight: Float,
        bagWeightUnit: String,
    ): Flow<Resource<Pair<AirCheckInResponse, DorvoTiaBagTag>>> = flow {
        // Only JSONException and NullPointerException become Error emissions; any other exception
        // reaches the collector.
        try {
            emit(Resource.Loading)

            // If this returns null, the !! below throws NullPointerException, which ends as an
            // Error emission.
            val savedBagTag = dorvoTiaRepository.retrieveSavedBagTag(bagSerialNumber)

            val fullReservation = dorvoTiaRepository.retrieveReservationData(
                pnr = savedBagTag!!.bookingReference, surname = savedBagTag.passengerSurname
            )

            val srcInfo = SourceKiosk(airportCode = savedBagTag.originAirportCode)
            val sourceList = listOf(srcInfo)

            val checkInRequest = ReservationConverter().convert(fullReservation)
                .toCheckInRequestWithSources(CheckInStep.UPDATE_PASSENGER_INFO, sourceList)
                .apply {
                    // The three filters match on the saved tag's RPH values; if nothing matches,
                    // the lists go out empty.
                    passengerInfos = passengerInfos.filter { it.passengerRPH == savedBagTag.passengerRph }
                    flightInfos = flightInfos.filter { it.rph == savedBagTag.flightRph }
                    passengerFlightInfos = passengerFlightInfos.filter {
                        it.passengerRPH == savedBagTag.passengerRph &&
                        it.flightRPH == savedBagTag.flightRph
                    }

                    // Replaces whatever baggage the converted reservation held with one entry for
                    // this passenger.
                    baggageInfos = BaggageInfo()
                        .apply {
                            passengerRPH = savedBagTag.passengerRph
                            // The weight is truncated toward zero by toInt, so 23.9 is sent as 23.
                            checkedBaggageDetails = listOf(
                                CheckedBaggageDetail(
                                    checkedBagWeight = CheckedBagWeight(bagWeight.toInt(), bagWeightUnit),
                                    bagTagDetails = BagTagDetails(
                                        type = savedBagTag.type,
                                        issuerCode = savedBagTag.issuerCode,
                                        serialNumber = savedBagTag.serialNumber,
                                        carrierCode = savedBagTag.carrierCode
                                    )
                                )
                            )
                        }.let(::listOf)
                }


            val dropBagResponse = dorvoTiaRepository.updatePassengerInfo(checkInRequest)

            // A null response also ends as Error through the NullPointerException catch.
            emit(Resource.Success(dropBagResponse!! to savedBagTag))

        } catch (exception: JSONException) {
            emit(Resource.Error(exception))
        } catch (exception: NullPointerException) {
            emit(Resource.Error(exception))
        }
    }
}
