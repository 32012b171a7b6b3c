/*
 * Maps fare type enum values to picker ids, label icons, display names, keys and model fare types,
 * choosing long-haul or short-haul tables by a flag. Lookups go through private immutable maps, so
 * a value missing from a table yields null, or 0 for icons. findFareIdForJourney matches a leg's
 * flight to the journey's segments by flight number, then passes the selected fare type to
 * findFareId to pick the fare id.
 */
@file:JvmName("FareTypeUtils")

package com.ixtabex.core.utils

import android.content.res.Resources
import androidx.annotation.AnyRes
import androidx.annotation.IdRes
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.mobile.R
import com.ixtabex.network.model.FareTypeEnum
import com.ixtabex.network.model.FareTypeEnum.AER_SPACE
import com.ixtabex.network.model.FareTypeEnum.BUSINESS
import com.ixtabex.network.model.FareTypeEnum.BUSINESS_FLEX
import com.ixtabex.network.model.FareTypeEnum.FLEX
import com.ixtabex.network.model.FareTypeEnum.LOW
import com.ixtabex.network.model.FareTypeEnum.PLUS
import com.ixtabex.network.model.FareTypeEnum.SAVER
import com.ixtabex.network.model.FareTypeEnum.UNKNOWN
import com.ixtabex.shopping.model.fixed.Fare
import com.ixtabex.shopping.model.fixed.Fare.TypeEnum
import com.ixtabex.shopping.model.fixed.Leg

const val LOW_FARE_TAG = "low"
const val BUS_FARE_TAG = "bus"

// Static maps indexed by FareTypeEnum — built once, reused across all calls
private val displayNames: Map<FareTypeEnum, String> = mapOf(
	SAVER to "Saver Fare",
	LOW to "Saver Fare (low)",
	PLUS to "Plus Fare",
	FLEX to "Advantage Fare (flex)",
	AER_SPACE to "Aerspace",
)
/**
 * Long-haul has no PLUS entry, so PLUS yields null here, while the short-haul map has neither
 * business type.
 */
private val longHaulDisplayNames: Map<FareTypeEnum, String> = mapOf(
	SAVER to "Saver Fare",
	LOW to "Economy Fare (Smart)",
	FLEX to "Flex Economy Fare",
	AER_SPACE to "Aerspace",
	BUSINESS to "Business Class Fare",
	BUSINESS_FLEX to "Flex Business Fare",
)
/**
 * SAVER and LOW share the key "saver" on short-haul routes, while long-haul gives LOW its own key.
 */
private val shortHaulKeys: Map<FareTypeEnum, String> = mapOf(
	SAVER to "saver",
	LOW to "saver",
	PLUS to "plus",
	FLEX to "advantage",
	AER_SPACE to "aerspace",
)
private val longHaulKeys: Map<FareTypeEnum, String> = mapOf(
	SAVER to "saver",
	LOW to "smart",
	FLEX to "flex",
	AER_SPACE to "aerspace",
	BUSINESS to "business",
	BUSINESS_FLEX to "businessFlex",
)
private val fareTypeEnumMap: Map<FareTypeEnum, TypeEnum> = mapOf(
	SAVER to TypeEnum.saver,
	LOW to TypeEnum.low,
	PLUS to TypeEnum.plus,
	FLEX to TypeEnum.flex,
	AER_SPACE to TypeEnum.aerspace,
	BUSINESS to TypeEnum.bus,
	BUSINESS_FLEX to TypeEnum.busflex,
)
/**
 * The null key lets a missing fare type fall back to the saver label.
 */
private val fareIconResIds: Map<FareTypeEnum?, Int> = mapOf(
	null to R.drawable.fare_type_label_saver,
	SAVER to R.drawable.fare_type_label_saver,
	LOW to R.drawable.fare_type_label_saver,
	PLUS to R.drawable.fare_type_label_smart,
	AER_SPACE to R.drawable.fare_type_label_aerspace,
	FLEX to R.drawable.fare_type_label_flex,
	BUSINESS to R.drawable.fare_type_label_business,
	BUSINESS_FLEX to R.drawable.fare_type_label_business_flex,
	UNKNOWN to android.R.color.transparent,
)

@IdRes
fun getFarePickerId(fte: FareTypeEnum?): Int = when (fte) {
	SAVER -> R.id.fare_picker_type_saver
	LOW -> R.id.fare_picker_type_smart
	FLEX -> R.id.fare_picker_type_flex
	PLUS -> R.id.fare_picker_type_plus
	AER_SPACE -> R.id.fare_picker_type_aerspace
	BUSINESS -> R.id.fare_picker_type_business
	BUSINESS_FLEX -> R.id.fare_picker_type_business_flex
	else -> R.id.fare_picker_type_unknown
}

@AnyRes
fun getFareIconRes(fte: FareTypeEnum?, isLongHaul: Boolean): Int {
	// Long-haul LOW fares use the PLUS label
	val resId = if (isLongHaul && fte == LOW) fareIconResIds[PLUS] else fareIconResIds[fte]
	// PLUS maps to the smart label, so long-haul LOW shows that drawable; types absent from the
	// map return 0.
	return resId ?: 0
}

fun getFareDisplayName(fte: FareTypeEnum?, isLongHaul: Boolean): String? =
	if (isLongHaul) longHaulDisplayNames[fte] else displayNames[fte]

fun getFareKey(fte: FareTypeEnum?, isLongHaul: Boolean): String? =
	if (isLongHaul) longHaulKeys[fte] else shortHaulKeys[fte]

fun findFareId(fte: FareTypeEnum?, fares: List<Fare>): String? {
	for (fr in fares) {
		// For UNKNOWN the mapped type is null, so after this check the first fare's id is returned
		// whatever its type; an empty list gives null.
		if (fr.type == fareTypeEnumMap[fte]) return fr.id
		if (fte == UNKNOWN) return fr.id
	}
	return null
}

fun findFareIdForJourney(leg: Leg?, info: JourneyInfo?): String? {
	// The return inside this inline forEach exits the whole function, so the first matching flight
	// wins; a null leg or info yields null.
	leg?.flights?.forEach { flight ->
		val segments = info?.segments
		// Matching needs equal counts and compares by index, so segments AB12 and AB34 match only
		// a flight with exactly two trips numbered ab12 and ab34.
		if (info != null && segments != null && segments.size == flight.trips.size) {
			// A flight matches when every trip number equals the segment's flight number
			val allMatch = segments.indices.all { i ->
				flight.trips[i].info.number.equals(segments[i]?.flightNumber, ignoreCase = true)
			}
			if (allMatch) {
				return findFareId(
					info.selectedFare?.fareType,
					flight.getPriceInfo().fares,
				)
			}
		}
	}
	return null
}

/**
 * The string array is indexed by ordinal, so its entries must follow the enum's declaration order;
 * a null fte or resources returns an empty string.
 */
fun getFareTypeName(resources: Resources?, fte: FareTypeEnum?, isShortHaul: Boolean = false): String =
	if (fte == null || resources == null) ""
	else resources.getStringArray(
		if (isShortHaul) R.array.fare_types_short_haul else R.array.fare_types_long_haul,
	)[fte.ordinal]
