/*
 * Looks up a reservation and asks the repository for its check-in status, then builds bag
 * allowance entries for one passenger segment. If some passenger segment carries a DCS sequence
 * number, a second request is sent, narrowed to that segment and carrying a baggage kiosk source.
 * invoke reports progress through a Flow as Loading followed by Success or Error.
 * parseBaggageAllowance reads the second response alongside the narrowed request that produced it,
 * so the two redisplay calls must run in that order.
 */
package com.ixtabex.module.dorvotia.domain.usecases

import com.ixtabex.checkin.model.CheckInStep
import com.ixtabex.core.utils.converters.ReservationConverter
import com.ixtabex.core.utils.toCheckInRequest
import com.ixtabex.core.utils.toCheckInRequestWithSources
import com.ixtabex.data.repository.DorvoTiaRepositoryImpl
import com.ixtabex.module.dorvotia.domain.repository.DorvoTiaRepository
import com.ixtabex.module.dorvotia.presentation.models.DorvoTiaBag
import com.ixtabex.module.common.Resource
import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.AirCheckInResponse
import com.ixtabex.network.model.FeatureRequest
import com.ixtabex.network.model.KioskTPAExtensions
import com.ixtabex.network.model.SourceKiosk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONException
import javax.inject.Inject

class RetrieveBagsAllowanceUseCase @Inject constructor(
    private val dorvoTiaRepository: DorvoTiaRepository
) {

    /**
     * Each first lookup throws NoSuchElementException when nothing matches. invoke does not catch
     * that exception, so it reaches the collector.
     */
    private fun parseBaggageAllowance(request: AirCheckInRequest, response: AirCheckInResponse): List<DorvoTiaBag> {
        val allowance = emptyList<DorvoTiaBag>().toMutableList()

        for(bag in response.airCheckInInfo.baggageInfos) {
            if(bag.tpaExtensions.additionalBaggageInfo.isBagTagOpen) {
                val passenger = response.airCheckInInfo.passengerInfos.first {
                    it.rph == bag.passengerRPH
                }
                // invoke narrows the request's flightInfos to the checked-in segment, so the first
                // entry is that segment.
                val segment = request.flightInfos.first()
                val passengerSegment = response.airCheckInInfo.passengerFlightInfos.first {
                    it.passengerRPH == passenger.rph && it.flightRPH == segment.rph
                }

                for(baggage in bag.tpaExtensions.allowanceAndCharge.originDestinations) {
                    val origin = baggage.originLocation
                    val destination = baggage.destinationLocation
                    // Only allowances with a non-zero weight are offered
                    for(details in baggage.baggageDetails.filter { detail -> detail.weight.value != "0" } ) {
                        // One bag is added per non-zero-weight detail in each origin-destination.
                        // For example, details weighing "23" and "0" add a single bag.
                        allowance.add(DorvoTiaBag(true, origin, destination, details, passenger, passengerSegment.dcssequenceNumber, segment, passengerSegment, request))
                    }
                }
            }
        }

        return allowance
    }

    operator fun invoke(
        pnrRequest: String,
        surnameRequest: String,
        originCode: String
    ): Flow<Resource<List<DorvoTiaBag>>> =
        flow {
            // JSONException, NullPointerException and the repository's DorvoTiaResponseError become
            // Resource.Error. Other exceptions propagate to the collector.
            try {
                // Loading is emitted before any repository call, so collectors see it even when a
                // later step fails.
                emit(Resource.Loading)
                val reservation =
                    dorvoTiaRepository.retrieveReservationData(pnrRequest, surnameRequest)
                val converter = ReservationConverter()

                // This first request has no kiosk source and is used only to learn which segments
                // are already checked in.
                var checkInRequest: AirCheckInRequest = converter.convert(reservation).toCheckInRequest(CheckInStep.RETRIEVE_CHECK_IN_STATUS)
                // The !! turns a null response into a NullPointerException, which the catch below
                // reports as Resource.Error.
                var airlineResponse = dorvoTiaRepository.redisplayInfo(checkInRequest)!!
                // A source at the origin airport requesting the BAGGAGE feature. Only the second
                // request carries it.
                var sourceKiosks = mutableListOf<SourceKiosk>()
                sourceKiosks.add(
                    SourceKiosk(
                        airportCode = originCode,
                        tpaextensions = KioskTPAExtensions(
                            mutableListOf(
                                FeatureRequest("BAGGAGE")
                            )
                        )
                    )
                )
                // Picks the first passenger segment whose dcssequenceNumber is set. Both the
                // flight and the passenger filters below key off this entry.
                val flightSegment = airlineResponse.airCheckInInfo.passengerFlightInfos.find {
                    it.dcssequenceNumber != null
                }
                if(flightSegment == null) {
                    // When no segment has a sequence number, an empty Success is emitted and the
                    // second repository call is skipped.
                    emit(Resource.Success(arrayListOf()))
                } else {

                    // The request is rebuilt from the same reservation so that it carries the
                    // kiosk source. Its lists are then overwritten below.
                    checkInRequest =
                        converter.convert(reservation).toCheckInRequestWithSources(
                            CheckInStep.RETRIEVE_CHECK_IN_STATUS,
                            sourceKiosks
                        )

                    // Restrict the follow-up request to the first checked-in passenger segment
                    checkInRequest.flightInfos =
                        airlineResponse.airCheckInInfo.flightInfos.filter {
                            it.rph == flightSegment.flightRPH
                        }

                    checkInRequest.passengerInfos =
                        airlineResponse.airCheckInInfo.passengerInfos.filter {
                            // Passenger infos are filtered on rph, as
                            // parseBaggageAllowance later matches passengers by rph.
                            it.rph == flightSegment.passengerRPH
                        }

                    // This leaves only the chosen segment, which is where parseBaggageAllowance
                    // looks up passengerFlightInfos.
                    checkInRequest.passengerFlightInfos = listOf(flightSegment)

                    // The second call's response, paired with the narrowed request, becomes the
                    // allowance list.
                    airlineResponse = dorvoTiaRepository.redisplayInfo(checkInRequest)!!
                    val allowance =
                        parseBaggageAllowance(checkInRequest, airlineResponse)
                    emit(Resource.Success(allowance))
                }
            } catch (e: JSONException) {
                emit(
                    Resource.Error(e)
                )
            } catch (e: NullPointerException) {
                emit(
                    Resource.Error(e)
                )
            } catch (e: DorvoTiaRepositoryImpl.DorvoTiaResponseError) {
                emit(Resource.Error(e))
            }
        }
}
