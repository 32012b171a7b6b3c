/*
 * Selects, merges and classifies the Apiinfo entries that list the travel documents a check-in
 * passenger must or may give. getApiInfos gathers unique entries from the booking for its booked
 * segments, and getApiInfosToUse and mergeApiInfos reconcile those with the passenger's own
 * entries. The other public methods pick one entry by remark and doc type, or map a passenger's
 * flight info to a label taken by fixed index from string arrays the caller passes in. The class
 * holds no state, so its methods can be called in any order.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils

import com.ixtabex.checkin.utils.excludeDocType
import com.ixtabex.network.model.AdditionalCheckInInfo
import com.ixtabex.network.model.Address
import com.ixtabex.network.model.Apiinfo
import com.ixtabex.network.model.DocType
import com.ixtabex.network.model.PassengerFlightInfo
import com.ixtabex.network.model.checkin.DocTypeField
import com.ixtabex.network.model.checkin.DocTypeFieldType
import com.ixtabex.network.model.checkin.OtherInfo
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger

import javax.inject.Inject

class ApiInfoUtils @Inject constructor() {

    fun getApiInfos(bookFlight: BookFlight?): List<Apiinfo>? =
        if (bookFlight?.additionalCheckInInfos.isNullOrEmpty()) {
            null
        } else {
            // Only check-in infos whose flightRPH matches a segment rph of any journey in the
            // booking contribute entries.
            val selectedFlightRphs = bookFlight
                .airJourneys
                .flatMap { it.airsegments }
                .map { it.rph }
                .toSet()
            val apiinfos = arrayListOf<Apiinfo>()
            bookFlight.additionalCheckInInfos
                .forEach { additionalCheckInInfo: AdditionalCheckInInfo ->
                    if (additionalCheckInInfo.apiinfos != null &&
                        selectedFlightRphs.contains(additionalCheckInInfo.flightRPH)
                    ) {
                        additionalCheckInInfo.apiinfos.forEach { apiinfo: Apiinfo ->
                            if (!apiinfos.any { it.docType == apiinfo.docType && it.remark == apiinfo.remark }) {
                                apiinfos.add(apiinfo)
                            }
                        }
                    }
                }
            // When no entry survives the filter, the result is null, just as when the booking has
            // no check-in infos.
            apiinfos.ifEmpty { null }
        }

    /**
     * The passenger list wins when it still has entries after excludeDocType(DocType.REDRESS);
     * otherwise the booking list is returned, which may itself be null.
     */
    fun getApiInfosToUse(bookFlightApiinfos: List<Apiinfo>?, passengerApiinfos: List<Apiinfo>?) =
        if (shouldUsePassengerInfoApis(passengerApiinfos)) {
            passengerApiinfos
        } else {
            bookFlightApiinfos
        }

    /**
     * Keeps SELECTED and SELECT entries ordered by docType, with null docTypes sorted first by
     * sortedBy, and turns an empty result into null.
     */
    fun getAllSelectableApiinfos(apiinfos: List<Apiinfo>?) =
        apiinfos
            ?.filter { it.remark in listOf(Apiinfo.Remark.SELECTED, Apiinfo.Remark.SELECT) }
            ?.sortedBy { it.docType }
            ?.ifEmpty { null }

    fun getApiinfo(apiinfos: Collection<Apiinfo>?, docType: DocType): Apiinfo? =
        apiinfos?.find {
            // Also matching the first address's type lets an entry whose docType is null, but
            // whose address carries the type, be found.
            it.docType == docType || it.addresses?.firstOrNull()?.type == docType
        }

    private fun generateDocTypeFieldTypeList(docTypeFields: List<DocTypeField>): List<DocTypeFieldType> =
        arrayListOf<DocTypeFieldType>().apply {
            docTypeFields.forEach {
                this += it.name
            }
        }

    /**
     * Needs at least four entries in usCitizenshipStrings and, when given, at least two in
     * residencyTypeArray, or the fixed indices below throw. Returns null when the passenger has no
     * flight info, the strings are missing or empty, or no APIS_SELECTED OtherInfo exists.
     */
    fun getResidenceName(
        bookFlight: BookFlight,
        passenger: Passenger,
        apiinfos: List<Apiinfo>?,
        residencyTypeArray: Array<CharSequence>?,
        usCitizenshipStrings: Array<String>?
    ): CharSequence? {
        val passengerFlightInfos = getFlightInfoForPassenger(bookFlight, passenger)
        if (passengerFlightInfos.isEmpty()) return null

        if (usCitizenshipStrings.isNullOrEmpty()) return null

        val thirdPartyApiinfo = getOtherInfo(passengerFlightInfos) ?: return null
        val docType = thirdPartyApiinfo.type
        // This check must come before the plain null check, or index 3 could never be reached; a
        // long-haul booking with no destination-address entry and an untyped OtherInfo gives index
        // 3.
        if (isUsaOutboundFlightOnly(bookFlight, apiinfos) && docType == null) {
            return usCitizenshipStrings[3]
        }
        if (docType == null) return usCitizenshipStrings[2]
        // When the array is null or maps the type to null, the elvis falls back to
        // usCitizenshipStrings; for example, with a null array PERMANENT_RESIDENT_CARD yields
        // index 1 and PASSPORT yields index 0.
        return residencyTypeArray?.run {
            when (docType) {
                DocType.DESTINATION_ADDRESS -> residencyTypeArray[1]
                DocType.PASSPORT,
                DocType.ALIEN_RESIDENCE_DETAILS,
                DocType.PERMANENT_RESIDENT_CARD -> residencyTypeArray[0]
                else -> null
            }
        } ?: when (docType) {
            DocType.ALIEN_RESIDENCE_DETAILS,
            DocType.PERMANENT_RESIDENT_CARD -> usCitizenshipStrings[1]
            DocType.PASSPORT -> usCitizenshipStrings[0]
            DocType.DESTINATION_ADDRESS -> usCitizenshipStrings[2]
            else -> null
        }
    }

    private fun getFlightInfoForPassenger(
        bookFlight: BookFlight,
        passenger: Passenger
    ): List<PassengerFlightInfo> {
        val passengerId = passenger.rph
        val passengerFlightInfos = arrayListOf<PassengerFlightInfo>()
        // Keeps the order of the booking's flight infos and keeps only those whose passengerRPH
        // equals the passenger's rph.
        bookFlight.passengerFlightInfos.forEach { passengerFlightInfo: PassengerFlightInfo ->
            if (passengerId == passengerFlightInfo.passengerRPH) {
                passengerFlightInfos += passengerFlightInfo
            }
        }
        return passengerFlightInfos
    }

    private fun getOtherInfo(passengerFlightInfos: List<PassengerFlightInfo>): OtherInfo? {
        var firstOtherInfo: OtherInfo? = null
        passengerFlightInfos.forEach { passengerFlightInfo ->
            passengerFlightInfo.tpaextensions?.otherInfos?.forEach { otherInfo ->
                if (Apiinfo.Remark.APIS_SELECTED == otherInfo.remark &&
                    otherInfo.type != null
                ) {
                    // The non-local return out of the inline forEach makes a typed APIS_SELECTED
                    // entry win over any untyped one found earlier; given [APIS_SELECTED with null
                    // type, APIS_SELECTED PASSPORT], the PASSPORT entry is returned.
                    return otherInfo
                }
                if (Apiinfo.Remark.APIS_SELECTED == otherInfo.remark &&
                    firstOtherInfo == null
                ) {
                    // Remembers only the first APIS_SELECTED entry, so it can serve as the
                    // fallback when none of them carries a type.
                    firstOtherInfo = otherInfo
                }
            }
        }
        return firstOtherInfo
    }

    private fun isUsaOutboundFlightOnly(bookFlight: BookFlight, apiinfos: List<Apiinfo>?): Boolean {
        return if (!bookFlight.isLonghaul) {
            false
        } else {
            // True only for long-haul bookings with no destination-address entry; a null list on a
            // long-haul booking also counts as true.
            !(apiinfos?.any { isDestinationAddressApiinfo(it) } ?: false)
        }
    }

    private fun shouldUsePassengerInfoApis(apis: List<Apiinfo>?): Boolean =
        !apis?.excludeDocType(DocType.REDRESS).isNullOrEmpty()

    fun getFields(apiinfo: Apiinfo?): List<DocTypeFieldType>? {
        // A null entry gives null, while an entry without fields gives an empty list, so callers
        // can tell the two apart.
        apiinfo ?: return null
        val docTypeFieldTypes: List<DocTypeFieldType> = if (apiinfo.docTypeFields != null) {
            generateDocTypeFieldTypeList(apiinfo.docTypeFields)
        } else {
            emptyList()
        }

        return docTypeFieldTypes
    }

    fun mergeApiInfos(listBookFlight: List<Apiinfo>?, listPassenger: List<Apiinfo>?): List<Apiinfo> =
        arrayListOf<Apiinfo>().apply {
            listBookFlight?.forEach { bookApiinfo: Apiinfo ->
                val sameApi = listPassenger?.find {
                    isTheSameDocType(bookApiinfo, it)
                }
                val passengersRemark = sameApi?.remark
                val bookReamrk = bookApiinfo.remark
                // The passenger entry replaces the booking entry of the same effective type only
                // when both remarks are non-null and the booking remark is lower in Remark's
                // ordering; otherwise the booking entry stays.
                this += if (bookReamrk != null &&
                    sameApi != null &&
                    passengersRemark != null &&
                    bookReamrk < passengersRemark
                ) {
                    sameApi
                } else {
                    bookApiinfo
                }
            }
            // Passenger entries whose doc type is not merged yet
            val lastAdded = listPassenger?.filter { candidate ->
                this.none { isTheSameDocType(it, candidate) }
            } ?: emptyList<Apiinfo>()
            this += lastAdded
        }

    fun getSelectedApiinfo(apiinfos: List<Apiinfo>?): Apiinfo? {
        // Returns the first entry that is SELECTED or NONE, in list order.
        return apiinfos?.firstOrNull { it.remark == Apiinfo.Remark.SELECTED || it.remark == Apiinfo.Remark.NONE }
    }

    fun getSelectedApiinfo(index: Int, apiinfos: Collection<Apiinfo>?): Apiinfo? {
        // Only indices 0 and 2 map to an entry: 0 to the PASSPORT entry and 2 to the first entry
        // without a docType; every other index gives null.
        return if (index == 0) {
            apiinfos?.find { it.docType == DocType.PASSPORT }
        } else if (index == 2) {
            apiinfos?.find { it.docType == null }
        } else {
            null
        }
    }

    /**
     * An entry is acceptable when neither its docType nor its first address's type is set, or when
     * its remark is SELECT regardless of type.
     */
    fun isApiInfoAcceptable(apiInfo: Apiinfo): Boolean =
        (apiInfo.docType == null && (apiInfo.addresses == null || apiInfo.addresses.isEmpty() || apiInfo.addresses[0].type == null)) || apiInfo.remark == Apiinfo.Remark.SELECT

    fun providedSelectedApiinfo(apiinfos: List<Apiinfo>?): Apiinfo? {
        if (apiinfos == null) return null

        val desiredApiinfo = apiinfos.find {
            val addressType = it.addresses?.getOrNull(0)?.type
            // First preference goes to a PROVIDED or MANDATORY residence-card, alien-residence or
            // destination-address entry, also found through the first address's type.
            it.remark in setOf(Apiinfo.Remark.PROVIDED, Apiinfo.Remark.MANDATORY) &&
                    (it.docType in setOf(
                DocType.PERMANENT_RESIDENT_CARD,
                DocType.ALIEN_RESIDENCE_DETAILS,
                DocType.DESTINATION_ADDRESS
            ) || addressType == DocType.DESTINATION_ADDRESS)
        }
        if (desiredApiinfo != null) return desiredApiinfo
        //If it's not found, returns the second option acceptable
        return apiinfos.find {
            it.remark == Apiinfo.Remark.PROVIDED && it.docType == DocType.PASSPORT
        }
    }

    /**
     * Only entries without a docType whose first address is typed DESTINATION_ADDRESS or
     * COUNTRY_OF_RESIDENCE count here.
     */
    private fun isTypeInAddress(apiinfo: Apiinfo) =
        apiinfo.docType == null &&
                apiinfo.addresses != null &&
                hasTypeInAddress(apiinfo.addresses)

    private fun hasTypeInAddress(addresses: List<Address>): Boolean =
        addresses.isNotEmpty() &&
                (addresses[0].type == DocType.DESTINATION_ADDRESS || addresses[0].type == DocType.COUNTRY_OF_RESIDENCE)

    fun isAddressApiinfo(apiinfo: Apiinfo): Boolean =
        isDestinationAddressApiinfo(apiinfo) || isResidenceApiinfo(apiinfo)

    /**
     * Because && binds tighter than ||, addresses[0] is read only after isTypeInAddress has
     * confirmed the list is non-null and non-empty.
     */
    fun isDestinationAddressApiinfo(apiinfo: Apiinfo): Boolean =
        apiinfo.docType == DocType.DESTINATION_ADDRESS || isTypeInAddress(apiinfo) && apiinfo.addresses[0].type == DocType.DESTINATION_ADDRESS

    private fun isResidenceApiinfo(apiinfo: Apiinfo): Boolean =
        apiinfo.docType == DocType.COUNTRY_OF_RESIDENCE || isTypeInAddress(apiinfo) && apiinfo.addresses[0].type == DocType.COUNTRY_OF_RESIDENCE

    private fun isTheSameDocType(apiinfo1: Apiinfo?, apiinfo2: Apiinfo?): Boolean {
        if (apiinfo1 == null || apiinfo2 == null) return false
        // The effective type is docType, falling back to the first address's type, so two entries
        // with neither type set compare as equal; a null argument always gives false.
        val docType1 = apiinfo1.docType ?: apiinfo1.addresses?.firstOrNull()?.type
        val docType2 = apiinfo2.docType ?: apiinfo2.addresses?.firstOrNull()?.type
        return docType1 == docType2
    }
}
