@file:JvmName("ConverterUtilsKt")

package com.ixtabex.core.utils

import android.content.res.Resources
import android.text.TextUtils
import com.ixtabex.checkin.model.CheckInStep
import com.ixtabex.checkin.model.PassengerFlightMap
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.converters.BookFlightConverter
import com.ixtabex.core.utils.converters.CheckInConverter
import com.ixtabex.core.utils.converters.DashboardConverter
import com.ixtabex.core.utils.converters.FlightInfoConverter
import com.ixtabex.core.utils.converters.FlightsSummaryConverter
import com.ixtabex.core.utils.converters.LegsSummaryConverter
import com.ixtabex.core.utils.converters.PassengerItemConverter
import com.ixtabex.core.utils.converters.PriorityBoardingConverter
import com.ixtabex.core.utils.converters.ProfileBookingConverter
import com.ixtabex.core.utils.converters.PurchaseRequestConverter
import com.ixtabex.core.utils.converters.RelatedTravelerConverter
import com.ixtabex.core.utils.converters.ReservationConverter
import com.ixtabex.core.utils.converters.SeatsConverter
import com.ixtabex.core.utils.converters.TripSummaryConverter
import com.ixtabex.info.model.FlightInfoModel
import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.PassengerItem
import com.ixtabex.network.model.PaymentCard
import com.ixtabex.network.model.PaymentForm
import com.ixtabex.network.model.ProfileBookingData
import com.ixtabex.network.model.RelatedTraveler
import com.ixtabex.network.model.RequestSource
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.model.airplane.SeatMapResponse
import com.ixtabex.network.model.bags.SeatsData
import com.ixtabex.network.model.info.FlightInfoResponse
import com.ixtabex.network.model.make.FlightsSummary
import com.ixtabex.network.model.make.LegsSummary
import com.ixtabex.network.model.purchase.PurchaseRequest
import com.ixtabex.network.model.travelextra.PriorityBoarding
import com.ixtabex.network.model.trips.DashboardResponse
import com.ixtabex.network.utils.JsonUtils
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.details.PriorityBoardingExtra
import com.ixtabex.search.model.details.TripContact
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse
import java.util.Locale
import kotlin.reflect.KClass

/**
 * Convert a [BookFlight] into a [AirCheckInRequest] for the
 * check-in API, given the current step.
 */
fun BookFlight?.toCheckInRequest(step: CheckInStep?): AirCheckInRequest =
	CheckInConverter(step).convert(this)

/**
 * Convert a BookFlight into an [AirCheckInRequest] for the given step,
 * passenger-flight map and payment card.
 */
fun BookFlight?.toCheckInRequestWithCard(
	step: CheckInStep?,
	sourceMap: PassengerFlightMap?,
	card: PaymentCard?,
): AirCheckInRequest =
	CheckInConverter(step, passengerFlightMap = sourceMap, card = card).convert(this)

/**
 * Convert a BookFlight into an [AirCheckInRequest], using
 * the pre-built list of [RequestSource] entries.
 */
fun BookFlight?.toCheckInRequestWithSources(
	step: CheckInStep?,
	sourceList: List<RequestSource>,
): AirCheckInRequest =
	CheckInConverter(step, requestSources = sourceList).convert(this)

/**
 * Returns true if the provided flight number string is a valid
 * numeric code in the range 20..147 (inclusive).
 */
fun isValidFlightNumber(flightNumber: String): Boolean {
	// isDigitsOnly rejects signs and spaces, so "-20" or " 20" is false rather than a parse error.
	if (TextUtils.isEmpty(flightNumber) || !TextUtils.isDigitsOnly(flightNumber)) {
		return false
	}
	// A digit string too long for Int makes toInt throw NumberFormatException, which is not caught
	// here.
	val number = flightNumber.toInt()
	// Leading zeros are accepted: "020" parses to 20 and is valid.
	return number in 20..147
}

/**
 * Convert a [TripSummaryResponse] into a simplified [TripSummary].
 */
fun TripSummaryResponse?.toTripSummary(): TripSummary? =
	TripSummaryConverter().convert(this)

/**
 * Convert a [LegsSummary] into an [Airsegment].
 */
fun LegsSummary?.toAirsegment(): Airsegment =
	LegsSummaryConverter().convert(this)

/**
 * Convert a PaymentForm into a [PurchaseRequest]
 * by delegating to PurchaseRequestConverter.
 */
fun PaymentForm?.toPurchaseRequest(): PurchaseRequest =
	PurchaseRequestConverter().convert(this)

/**
 * Convert a [ReservationFull] into a [BookFlight].
 */
fun ReservationFull?.toBookFlight(): BookFlight? =
	ReservationConverter().convert(this)

/**
 * Convert a [DashboardResponse] into a [BookFlight].
 */
fun DashboardResponse?.toBookFlightFromDashboard(): BookFlight =
	DashboardConverter().convert(this)

/**
 * Convert a [RelatedTraveler] into a [Passenger] using
 * the [RelatedTravelerConverter].
 */
fun RelatedTraveler?.toPassenger(): Passenger =
	RelatedTravelerConverter().convert(this)

/**
 * Convert a [PriorityBoarding] travel extra into a [PriorityBoardingExtra].
 */
fun PriorityBoarding?.toPriorityBoardingExtra(): PriorityBoardingExtra? =
	PriorityBoardingConverter().convert(this)

/**
 * Parse a raw JSON response body from the backend
 * into the requested type.
 *
 * @param backendResponse the raw response string from the server
 * @param clazz           the class expected to represent the JSON structure
 */
fun <T : Any> fromBackendResponse(backendResponse: String, clazz: KClass<T>): T? {
	// The nullable result lets a body that parses to nothing be returned as null.
	return JsonUtils.fromJson(backendResponse, clazz.java)
}

fun SeatsData?.toSeatMaps(): List<SeatMapResponse> =
	SeatsConverter().convert(this)

/**
 * Convert a [FlightInfoResponse] into a list of [FlightInfoModel].
 */
fun FlightInfoResponse?.toFlightInfoModels(): List<FlightInfoModel> =
	FlightInfoConverter().convert(this)

/**
 * Converts a FlightsSummary DTO into a list of AirJourney domain objects.
 */
fun FlightsSummary?.toAirJourneys(): List<AirJourney> =
	FlightsSummaryConverter().convert(this)

fun List<ProfileBookingData>?.toAirJourneysFromProfile(): List<AirJourney> =
	ProfileBookingConverter().convert(this)

fun toPassengerItem(
	source: Passenger,
	resources: Resources,
	tripContact: TripContact?,
	passengerId: Int,
	hasRedressNumber: Boolean,
	hasProtectYouthProgram: Boolean
): PassengerItem =
	PassengerItemConverter(
		resources = resources,
		tripContact = tripContact,
		passengerId = passengerId,
		includeRedress = hasRedressNumber,
		includeYoungAdult = hasProtectYouthProgram
	).convert(source)

fun BookFlight?.normalizeBookFlight(): BookFlight? =
	BookFlightConverter().convert(this)

/**
 * Parses the string as a float, returning -1 when it is null or not a number.
 */
fun String?.parseFloatOrDefault(): Float {
	// Null and any unparsable text both give -1, so a real value of -1 cannot be told apart from
	// failure.
	return try {
		// toFloat accepts forms such as "1e3" (1000.0) and "NaN".
		if (this == null) -1f else this.toFloat()
	} catch (e: Exception) {
		// Only the parse failure is logged; null input returns -1 without logging.
		LogUtils2.logException(e)
		-1f
	}
}

/**
 * Cuts the airline name at its first "for" (in any case).
 */
fun normalizeAirline(airline: String): String {
	// The test is a plain substring check, so "for" inside a word such as "Comfort" also triggers
	// the cut.
	return if (airline.lowercase(Locale.getDefault()).contains("for")) {
		// With limit 2 only the first match splits; "Aer Lingus for Regional" becomes "Aer Lingus
		// " with the trailing space kept.
		airline.split("(?i)for".toRegex(), limit = 2).toTypedArray()[0]
	} else {
		// Text without "for" is returned unchanged.
		airline
	}
}
