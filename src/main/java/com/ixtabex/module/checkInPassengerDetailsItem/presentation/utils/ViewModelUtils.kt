/*
 * Helpers for the passenger check-in details screen. They pick documents, contact info and
 * frequent flyer programs out of traveler and flight records, decide which residence options and
 * CDC fields apply, and check whether a traveler's birthdate fits a passenger type. Most methods
 * are lookups over nullable inputs that return null, false or empty when data is missing. The
 * residence methods index a caller-supplied string array by fixed positions, so that array's order
 * is part of their contract.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils

import com.ixtabex.checkin.model.PassengerCheckInSelectMap
import com.ixtabex.checkin.utils.PassengerCheckInUtils
import com.ixtabex.core.model.Country
import com.ixtabex.core.model.FrequentFlyerProgram
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.network.model.AdditionalCheckInInfo
import com.ixtabex.network.model.DocType
import com.ixtabex.network.model.Document
import com.ixtabex.network.model.PassengerFlightInfo
import com.ixtabex.network.model.RelatedTraveler
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.network.model.checkin.OtherInfo
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import javax.inject.Inject

class ViewModelUtils @Inject constructor() {
    private fun getBirthdate(traveler: RelatedTraveler): String {
        return traveler.run {
            // A null or empty traveler birthDate falls back to the first document's birthDate, and
            // then to an empty string.
            birthDate?.takeIf { it.isNotEmpty() } ?: documents?.firstOrNull()?.birthDate.orEmpty()
        }
    }

    fun filterResidenceTypeByNationality(
        citizenshipArray: Array<String>?,
        selectedNationalityCode: String,
        isUsaOutboundFlightOnly: Boolean
    ): Array<CharSequence>? {
        return if (citizenshipArray.isNullOrEmpty()) {
            null
        } else {
            // The array must hold at least four entries for the USA-outbound, non-US branch and
            // three for the others. For example, a USA-outbound flight with a non-US nationality
            // returns the entries at indexes 1 and 3.
            when {
                isUsaOutboundFlightOnly && PassengerCheckInUtils.isUnitedStatesNationality(selectedNationalityCode) -> {
                    arrayOf(citizenshipArray[FIRST_POSITION])
                }
                isUsaOutboundFlightOnly -> {
                    arrayOf(citizenshipArray[SECOND_POSITION], citizenshipArray[FOURTH_POSITION])
                }
                PassengerCheckInUtils.isUnitedStatesNationality(selectedNationalityCode) -> {
                    arrayOf(citizenshipArray[FIRST_POSITION], citizenshipArray[THIRD_POSITION])
                }
                else -> {
                    arrayOf(citizenshipArray[SECOND_POSITION], citizenshipArray[THIRD_POSITION])
                }
            }
        }
    }

    fun getNonUsResidenceType(
        residenceName: CharSequence?,
        usCitizenshipStrings: Array<String>?
    ): Boolean {
        return if (usCitizenshipStrings.isNullOrEmpty() || residenceName == null) {
            false
        } else {
            // True only when the name equals the entry at index 2, so the array must hold at least
            // three entries.
            residenceName == usCitizenshipStrings[THIRD_POSITION]
        }
    }

    fun getOtherContactInfo(passengerFlightInfo: PassengerFlightInfo?): OtherInfo? {
        return passengerFlightInfo?.tpaextensions?.otherInfos?.firstOrNull {
            it.type == DocType.CONTACT_INFO
        }
    }

    fun getPassportDocument(relatedTraveler: RelatedTraveler?): Document? {
        return relatedTraveler?.documents?.firstOrNull {
            it.docType == DocType.PASSPORT
        }
    }

    fun getProgram(
        passenger: Passenger,
        programs: Array<FrequentFlyerProgram>?
    ): FrequentFlyerProgram? {
        return programs?.firstOrNull { it.code == passenger.programID }
    }

    fun getRedressDocument(relatedTraveler: RelatedTraveler?): Document? {
        return relatedTraveler?.documents?.firstOrNull {
            it.docType == DocType.REDRESS
        }
    }

    fun getResidenceCountry(relatedTraveler: RelatedTraveler?): String? {
        relatedTraveler?.documents?.forEach {
            // The first COUNTRY_OF_RESIDENCE document wins over residentCountry, even when its
            // issue country is null.
            if (it.docType == DocType.COUNTRY_OF_RESIDENCE) return it.docIssueCountry
        }
        return relatedTraveler?.residentCountry
    }

    fun getSegmentRphs(
        passenger: Passenger,
        passengersForCheckIn: List<PassengerCheckInSelectMap>
    ): Set<String> {
        // The passenger is matched by rph. If there is no match, or no journey, the result is an
        // empty set, and duplicate segment RPHs collapse.
        return passengersForCheckIn.firstOrNull { it.passenger.rph == passenger.rph }
            ?.journey?.airsegments?.map { it.rph }?.toSet().orEmpty()
    }

    fun isCDCInfoRequired(
        additionalCheckInInfos: List<AdditionalCheckInInfo>?,
        segmentRPHs: Collection<String>,
    ): Boolean {
        // True when any info for one of the given segments has an other info of type CDC with a
        // remark of Mandatory, both compared ignoring case. A null list gives false.
        return additionalCheckInInfos?.any { additionalCheckInInfo ->
            segmentRPHs.contains(additionalCheckInInfo.flightRPH) &&
                    additionalCheckInInfo.otherInfos.any { otherInfo ->
                        otherInfo.type.equals(CDC, true) &&
                                otherInfo.remark.equals(MANDATORY, true)
                    }
        } ?: false
    }

    fun isSamePassengerType(
        passenger: Passenger,
        traveler: RelatedTraveler,
        departDate: Long
    ): Boolean {
        val birthdate = getBirthdate(traveler)
        // An unknown birthdate is accepted. An adult also matches when the birthdate falls in the
        // young-adult range.
        return birthdate.isEmpty() ||
                DateUtils.isDateWithinPassengerRange(birthdate, passenger.type, departDate) ||
                passenger.type == TypePassenger.ADULT && DateUtils.isDateWithinPassengerRange(
                    birthdate,
                    TypePassenger.YOUNG_ADULT,
                    departDate
                )
    }

    fun prepareCountryAccessCode(code: String?): String {
        // A null code defaults to Ireland's phone code. A "+" is prefixed only if it is missing,
        // so "353" becomes "+353" and "+353" stays as it is.
        val countryAccessCode = code ?: Country.IRELAND.phoneCode
        return if (!countryAccessCode.startsWith("+")) "+$countryAccessCode" else countryAccessCode
    }

    fun setPassengerFlightInfoInProperPlace(
        bookFlight: BookFlight,
        infos: List<PassengerFlightInfo>
    ) {
        val passengerFlightInfos = bookFlight.passengerFlightInfos
        if (passengerFlightInfos.isNullOrEmpty()) {
            // The incoming list itself becomes the booking's list and is not copied.
            bookFlight.passengerFlightInfos = infos
        } else {
            // Entries with the same passenger and flight RPH are removed before appending, so for
            // each such pair the incoming info replaces the old one.
            passengerFlightInfos.removeAll { passengerFlightInfo ->
                infos.any { additionalInfo ->
                    additionalInfo.passengerRPH == passengerFlightInfo.passengerRPH &&
                            additionalInfo.flightRPH == passengerFlightInfo.flightRPH
                }
            }
            bookFlight.passengerFlightInfos.addAll(infos)
        }
    }

    companion object {
        private const val CDC = "CDC"
        private const val FIRST_POSITION = 0
        private const val SECOND_POSITION = 1
        private const val THIRD_POSITION = 2
        private const val FOURTH_POSITION = 3
        private const val MANDATORY = "Mandatory"
    }
}
