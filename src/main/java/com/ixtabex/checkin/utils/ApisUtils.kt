/*
 * Answers yes-or-no questions about APIS document entries: whether input is needed, which document
 * types are present, and whether a passport or permanent resident card belongs to a given country.
 * Input is needed when any of the passenger's own entries, or any entry for a listed segment, has
 * a SELECT or SELECTED remark.
 */
package com.ixtabex.checkin.utils

import com.ixtabex.core.model.Country
import com.ixtabex.network.model.AdditionalCheckInInfo
import com.ixtabex.network.model.Apiinfo
import com.ixtabex.network.model.DocType

fun requiresApisInput(
    passengerApis: List<Apiinfo>,
    additionalCheckInInfo: List<AdditionalCheckInInfo>,
    segmentRPHs: Collection<String>
): Boolean =
    hasSelectedApiInfo(passengerApis) || hasSelectedApisForSegments(additionalCheckInInfo, segmentRPHs)

/**
 * Only segments whose flightRPH is in segmentRPHs count, so an empty collection yields false.
 */
private fun hasSelectedApisForSegments(
    additionalCheckInInfo: List<AdditionalCheckInInfo>,
    segmentRPHs: Collection<String>
): Boolean {
    return additionalCheckInInfo
        .filter { it.flightRPH in segmentRPHs }
        .any { segment ->
            segment.apiinfos.any { isSelected(it) }
        }
}

fun containsDocType(list: List<Apiinfo>?, docType: DocType): Boolean =
    list?.any { it.docType == docType } == true

private fun hasSelectedApiInfo(list: List<Apiinfo>): Boolean =
    list.any { isSelected(it) }

fun hasEditableDestinationAddress(passengerApis: List<Apiinfo>): Boolean =
    passengerApis.any {
        it.docType == DocType.DESTINATION_ADDRESS &&
                (it.remark == Apiinfo.Remark.EDITABLE || it.remark == Apiinfo.Remark.PROVIDED)
    }

/**
 * True only when the list is non-null and holds at least one entry whose type is not REDRESS. A
 * list of only REDRESS entries gives false.
 */
fun hasNoRedressDocs(list: List<Apiinfo>?): Boolean {
    val data = list?.excludeDocType(DocType.REDRESS)
    return data != null && data.isNotEmpty()
}

/**
 * Both country checks here ignore case, while hasCanadianPermanentResident compares the issue
 * country case-sensitively.
 */
fun isUsPassport(apiinfo: Apiinfo?): Boolean =
    apiinfo?.docType == DocType.PASSPORT && (
            Country.UNITED_STATES.code.equals(apiinfo.docIssueCountry, ignoreCase = true) ||
                    Country.UNITED_STATES.code.equals(apiinfo.docHolderNationality, ignoreCase = true)
            )

private fun isSelected(apiinfo: Apiinfo): Boolean =
    apiinfo.remark == Apiinfo.Remark.SELECT || apiinfo.remark == Apiinfo.Remark.SELECTED

fun List<Apiinfo>.excludeDocType(docType: DocType): List<Apiinfo> =
    filter { it.docType != docType }

fun hasCanadianPermanentResident(list: List<Apiinfo>?): Boolean =
    list?.any { it.docType == DocType.PERMANENT_RESIDENT_CARD && it.docIssueCountry == Country.CANADA.code } ?: false
