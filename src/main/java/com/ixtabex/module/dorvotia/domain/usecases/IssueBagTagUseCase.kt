/*
 * Builds and sends a bag-tag issue request for one selected bag, then stores and reports the tag
 * that comes back. The use case fills the bag's own allowance request with the issue-bag-tag step,
 * the passenger, the flight, the current weight and the origin kiosk. It passes that request to
 * the repository and reads the tag fields from the first baggage entry of the response. It then
 * combines those fields with passenger and flight data from the bag into a DorvoTiaBagTagInfo,
 * saves a local copy and emits it. Collectors receive Loading first, then either Success or Error.
 */
package com.ixtabex.module.dorvotia.domain.usecases

import com.ixtabex.checkin.model.CheckInStep
import com.ixtabex.data.local.dao.model.DorvoTiaBagTag
import com.ixtabex.module.dorvotia.domain.repository.DorvoTiaRepository
import com.ixtabex.module.dorvotia.presentation.models.DorvoTiaBag
import com.ixtabex.module.dorvotia.presentation.models.DorvoTiaBagTagInfo
import com.ixtabex.module.common.Resource
import com.ixtabex.network.model.BaggageInfo
import com.ixtabex.network.model.CheckedBagWeight
import com.ixtabex.network.model.CheckedBaggageDetail
import com.ixtabex.network.model.MessageFunction
import com.ixtabex.network.model.SourceKiosk
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONException

class IssueBagTagUseCase @Inject constructor(
    private val dorvoTiaRepository: DorvoTiaRepository,
) {
    /**
     * Copies each field one to one into the local DAO model, so the saved record matches what is
     * emitted.
     */
    private fun parseToLocalBagTagInfo(dorvoTiaBagTagInfo: DorvoTiaBagTagInfo): DorvoTiaBagTag =
        DorvoTiaBagTag(
            type = dorvoTiaBagTagInfo.bagTagType,
            issuerCode = dorvoTiaBagTagInfo.bagTagIssuerCode,
            serialNumber = dorvoTiaBagTagInfo.bagTagSerialNumber,
            carrierCode = dorvoTiaBagTagInfo.carrierCode,
            passengerSequenceNumber = dorvoTiaBagTagInfo.passengerSequenceNumber,
            passengerFullName = dorvoTiaBagTagInfo.passengerFullName,
            passengerSurname = dorvoTiaBagTagInfo.passengerSurname,
            passengerRph = dorvoTiaBagTagInfo.passengerRph,
            flightRph = dorvoTiaBagTagInfo.flightRph,
            originAirportCode = dorvoTiaBagTagInfo.originAirportCode,
            destinationAirportCode = dorvoTiaBagTagInfo.destinationAirportCode,
            departureDate = dorvoTiaBagTagInfo.departureDate,
            flightIdentifier = dorvoTiaBagTagInfo.flightIdentifier,
            bookingReference = dorvoTiaBagTagInfo.bookingReference,
        )

    /**
     * This is a cold flow, so every collection rebuilds and resends the request. The same
     * selectedBag gets the same allowance request object each time, so its fields are overwritten
     * again.
     */
    operator fun invoke(
        selectedBag: DorvoTiaBag,
        bagCurrentWeight: Float,
        bagCurrentWeightUnit: String,
    ): Flow<Resource<DorvoTiaBagTagInfo>> = flow {
        // Only JSONException and NullPointerException become Error emissions. This includes each
        // failed !! below. Any other exception propagates to the collector.
        try {
            emit(Resource.Loading)

            // This is the bag's own request object and not a copy, so the assignments below change
            // selectedBag as well. The removeIf calls also remove, in place, any coupon whose
            // flightRPHs lack the selected flight's rph.
            val allowanceRequest = selectedBag.allowanceRequest
            // Regenerating MessageFunction
            allowanceRequest.messageFunctions =
                listOf(MessageFunction(CheckInStep.ISSUE_BAG_TAG.message))

            // Details from selectedBag
            with(selectedBag) {
                // From passengerInfo
                allowanceRequest.passengerInfos = listOf(passengerInfo.also { passenger ->
                    // Drops the coupons that don't belong to the selected flight
                    val eligibleCoupons = passenger.ticketingInfos.filter { ticketingInfo ->
                        ticketingInfo.couponInfos.removeIf { coupon ->
                            !coupon.flightRPHs.contains(flightInfo.rph)
                        }
                    }
                })

                // The flight and passenger-flight lists are cut down to the single entries of the
                // selected bag.
                allowanceRequest.flightInfos = listOf(flightInfo)

                allowanceRequest.passengerFlightInfos = listOf(passengerFlightInfo)

                // Baggage info with the current bag weight
                allowanceRequest.baggageInfos = listOf(BaggageInfo().also { baggageInfo ->
                    baggageInfo.passengerRPH = passengerInfo.rph
                    // The weight is cut, not rounded, by toInt. For example, 23.9 becomes 23 with
                    // the given unit code.
                    baggageInfo.checkedBaggageDetails = listOf(
                        CheckedBaggageDetail(
                            checkedBagWeight = CheckedBagWeight(
                                unitOfMeasureQuantity = bagCurrentWeight.toInt(),
                                unitOfMeasureCode = bagCurrentWeightUnit,
                            ),
                        ),
                    )
                })

                // Kiosk source from the origin location
                allowanceRequest.pos.sources = listOf(
                    SourceKiosk(
                        airportCode = originLocation.locationCode,
                    ),
                )
            }

            // A null response fails the !!, and the NullPointerException is caught and emitted as
            // Error.
            dorvoTiaRepository.issueBagTag(
                request = allowanceRequest,
            )!!.also { response ->
                with(selectedBag) {

                    // The tag type, issuer, serial and carrier are all read from the first checked
                    // baggage detail of the first baggage info. The name is built as an optional
                    // first title, then the given names, then the surname. For example, ["MR"],
                    // ["JOHN","PAUL"] and "DOE" give "MR JOHN PAUL DOE", and with no title the
                    // result is "JOHN PAUL DOE". The flight identifier joins the first carrier's
                    // code and flight number, so "XY" and "123" give "XY123".
                    val issuedBagInfo = DorvoTiaBagTagInfo(
                        // These are from response
                        bagTagType = response.airCheckInInfo.baggageInfos.first()
                            .checkedBaggageDetails.first().bagTagDetails!!.type,
                        bagTagIssuerCode = response.airCheckInInfo.baggageInfos.first()
                            .checkedBaggageDetails.first().bagTagDetails!!.issuerCode,
                        bagTagSerialNumber = response.airCheckInInfo.baggageInfos.first()
                            .checkedBaggageDetails.first().bagTagDetails!!.serialNumber,
                        carrierCode = response.airCheckInInfo.baggageInfos.first()
                            .checkedBaggageDetails.first().bagTagDetails!!.carrierCode,

                        // These are from selectedBag -> passengerInfo
                        passengerSequenceNumber = dcsSequenceNumber,
                        // Full name as: {{nameTitle}} {{givenNames}} {{surname}}
                        passengerFullName = "${passengerInfo.passengerName.nameTitles.firstOrNull()?.let { "$it " } ?: ""}${
                            passengerInfo.passengerName.givenNames.joinToString(
                                separator = " ",
                            )
                        } ${passengerInfo.passengerName.surname}",
                        passengerSurname = passengerInfo.passengerName.surname,
                        passengerRph = passengerInfo.rph,

                        // These are from selectedBag -> flightInfo
                        flightRph = flightInfo.rph!!,
                        originAirportCode = originLocation.locationCode,
                        destinationAirportCode = destinationLocation.locationCode,
                        departureDate = flightInfo.departureInformation!!.dateOfDeparture!!,
                        flightIdentifier = flightInfo.carrierInfos!!
                            .first().code + flightInfo.carrierInfos!!.first().flightNumber,

                        // These are from selectedBag -> passengerFlightInfo
                        bookingReference = passengerFlightInfo.bookingInfo.bookingReferenceIDs.first().id,
                    )

                    // The tag is saved before Success is emitted. If this call throws, the
                    // collector never sees Success for a tag that was not stored.
                    dorvoTiaRepository.saveIssuedBagTagInfo(
                        parseToLocalBagTagInfo(issuedBagInfo),
                    )

                    // Emitting from inside also and with is allowed because these lambdas are
                    // inline and run in the flow builder's coroutine.
                    emit(Resource.Success(issuedBagInfo))
                }
            }
        } catch (error: JSONException) {
            // The error is wrapped, not rethrown, so the flow completes normally after Loading and
            // Error.
            emit(Resource.Error(error))
        } catch (error: NullPointerException) {
            emit(Resource.Error(error))
        }
    }
}
