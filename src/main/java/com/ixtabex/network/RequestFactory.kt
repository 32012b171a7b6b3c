/*
 * Builds the request objects and argument bundles used for flight shopping, trip lookup, card
 * tokenization, travel extras and sign-in. Most functions only hand their arguments to a matching
 * BaseRequest subclass constructor. The shopping builders do some preparation first: a null or
 * empty promo code becomes an empty string, and a trip with a return date turns origin and
 * destination into comma-joined outbound and return pairs. The flex builder also converts dates
 * between the two DateUtils formats. journeyInfoTheSame and getFlexBodyRequest compare or rebuild
 * search data from earlier journeys. No function keeps state, so they can be called in any order.
 */
@file:JvmName("RequestFactory")

package com.ixtabex.network

import android.os.Bundle
import android.text.TextUtils
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.model.ObeProfileResponse
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.network.model.LoginOBERequest
import com.ixtabex.network.model.LoungeAddResponse
import com.ixtabex.network.model.LoungeRequest
import com.ixtabex.network.model.PriorityBoardingRequest
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.model.make.TravelInsurance
import com.ixtabex.network.model.summary.SummaryResponse
import com.ixtabex.network.model.tokenex.TokenizeResponse
import com.ixtabex.network.model.travelextra.TravelExtraResponse
import com.ixtabex.network.model.travelextra.UpdateHeathrowExpressRequest
import com.ixtabex.network.model.trips.BookerBarResponse
import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.requests.TripsRequest
import com.ixtabex.network.requests.make.AddPriorityBoardingRequest
import com.ixtabex.network.requests.make.AddRemoveLoungeRequest
import com.ixtabex.network.requests.make.LoginObeRequest
import com.ixtabex.network.requests.make.MakeRemoveAncillariesRequest
import com.ixtabex.network.requests.make.MakeUpdateHeathrowExpressRequest
import com.ixtabex.network.requests.make.SetInsuranceDataRequest
import com.ixtabex.network.requests.make.TripSummaryRequest
import com.ixtabex.network.requests.shopping.ShoppingMakeFixedRequest
import com.ixtabex.network.requests.shopping.ShoppingMakeFlexRequest
import com.ixtabex.network.requests.tokenex.TokenizeRequest
import com.ixtabex.network.requests.tokenex.TokenizeRequestParams
import com.ixtabex.shopping.model.fixed.Data
import com.ixtabex.shopping.model.fixed.Fare
import com.ixtabex.shopping.model.flex.FlexBody
import java.text.ParseException

/**
 * Stores the four names and codes under fixed keys; popularSearch is always set to true, so this
 * bundle only serves the popular-search path.
 */
fun createBundleWithSearchParameters(
        origin: String,
        originCode: String,
        destination: String,
        destinationCode: String
): Bundle {
    val bundle = Bundle()
    bundle.putString("departureName", origin)
    bundle.putString("departureCode", originCode)
    bundle.putString("destinationName", destination)
    bundle.putString("destinationCode", destinationCode)
    bundle.putBoolean("popularSearch", true)

    return bundle
}

// Shopping

fun getShoppingFixedSearchRequest(
        origin: String,
        destination: String,
        isBusiness: Boolean,
        numAdults: Int,
        numYouths: Int,
        numInfants: Int,
        numChildren: Int,
        departureDate: String,
        arrivalDate: String?,
        promoCode: String? = null
): BaseRequest<Data> {
    // The fare type is sent as the enum constant's name, bus for business and low otherwise.
    val type = if (isBusiness) Fare.TypeEnum.bus.name else Fare.TypeEnum.low.name
    var orig = origin
    var dest = destination
    // A null promo code becomes an empty string, so the request never carries null.
    val promo = if (promoCode.isNullOrEmpty()) "" else promoCode
    // TextUtils.isEmpty treats null as empty, so only a real return date pairs the codes: origin
    // LHR and destination MAD become orig "LHR,MAD" and dest "MAD,LHR".
    if (!TextUtils.isEmpty(arrivalDate)) {
        orig = "$origin,$destination"
        dest = "$destination,$origin"
    }

    return ShoppingMakeFixedRequest(orig, dest, type, numAdults, numYouths, numInfants, numChildren, departureDate, arrivalDate, promo)
}

fun getShoppingFlexSearchRequest(
            origin: String,
            destination: String,
            isBusiness: Boolean,
            numAdults: Int,
            numYouths: Int,
            numInfants: Int,
            numChildren: Int,
            departureDate: String,
            arrivalDate: String?,
            promoCode: String? = null
): ShoppingMakeFlexRequest {
    val promo = if (promoCode.isNullOrEmpty()) "" else promoCode
    var arr = arrivalDate
    val type = if (isBusiness) Fare.TypeEnum.bus.name else Fare.TypeEnum.low.name

    var dep = departureDate
    // If departureDate fails to parse, the exception skips the arrival step, so both dates keep
    // their raw input strings.
    try {
        dep = DateUtils.getInstance().shoppingDateFormat
                .format(DateUtils.getInstance().parseDateFormat
                        .parse(departureDate))

        // Null, empty or the literal text "null" in any case all count as no return date.
        arr = if (arrivalDate != null
                && !TextUtils.isEmpty(arrivalDate)
                && !"null".equals(arrivalDate, ignoreCase = true)) {
            DateUtils.getInstance().shoppingDateFormat
                    .format(DateUtils.getInstance().parseDateFormat.parse(arrivalDate))
        } else {
            null
        }

    } catch (e: ParseException) {
        // The parse failure is only printed, and the request is still built from whatever dep and
        // arr hold.
        e.printStackTrace()
    }

    val request: ShoppingMakeFlexRequest

    // With no return date the one-way constructor is used, which has no arrival argument;
    // otherwise the codes are paired as in the fixed search.
    if (TextUtils.isEmpty(arr)) {
        request = ShoppingMakeFlexRequest(origin, destination, type, numAdults, numYouths, numInfants, numChildren, dep, promo)
    } else {
        val orig = "$origin,$destination"
        val dest = "$destination,$origin"
        request =  ShoppingMakeFlexRequest(orig, dest, type, numAdults, numYouths, numInfants, numChildren, dep, arr, promo)
    }
    return request
}

/**
 * Like the builders below it, this only passes its argument to the request constructor and does no
 * checking.
 */
fun getTokenizeRequest(params: TokenizeRequestParams): BaseRequest<TokenizeResponse> {
    return TokenizeRequest(params)
}

fun getTripSummaryRequest(): BaseRequest<SummaryResponse> {
    return TripSummaryRequest()
}

fun getTripsRequest(pnrRef: String, surname: String, merchandise: Boolean): BaseRequest<ReservationFull> {
    return TripsRequest(pnrRef, surname, merchandise)
}

/**
 * Returns true when both dates match and every segment of journeyInfo has a flight number,
 * ignoring case, that matches some segment of previousInfo. The check is one-sided: previous [AB1,
 * CD2] against new [ab1] gives true, and a new journey with no segments matches whenever the dates
 * match.
 */
fun journeyInfoTheSame(previousInfo: JourneyInfo, journeyInfo: JourneyInfo): Boolean {
    var journeyInfoTheSame = previousInfo.departDate == journeyInfo.departDate && previousInfo.arrivalDate == journeyInfo.arrivalDate
    if (!journeyInfoTheSame) {
        return false
    }
    for (destI in journeyInfo.getSegments()) {
        var isSegmentChecked = false
        for (destPrevI in previousInfo.getSegments()) {
            // Non-short-circuit or keeps scanning all previous segments, but the result is the
            // same as stopping at the first match.
            isSegmentChecked = isSegmentChecked or (destPrevI.flightNumber.equals(destI.getFlightNumber(), ignoreCase = true))
        }
        journeyInfoTheSame = journeyInfoTheSame and isSegmentChecked
    }
    return journeyInfoTheSame
}

/**
 * Assumes at least one flight search, because index 0 throws on an empty list; the constant
 * "change" is always sent as the flex body's mode.
 */
fun getFlexBodyRequest(bookerBar: BookerBarResponse): FlexBody {
    // "yyyy-MM-dd" becomes "dd/MM/yyyy"
    val departureDates = (bookerBar.flightJourneySearches[0]
            .departureDate.split("-").reversed().joinToString("/"))
    // The return date comes from a second search if there is one, reformatted the same way;
    // otherwise it is null, which marks a one-way trip.
    val returnDates = ((bookerBar.flightJourneySearches
            .getOrNull(1)?.departureDate?.split("-"))?.reversed()?.joinToString("/"))

    return FlexBody(
            departureDates,
            returnDates,
            bookerBar.flightJourneySearches[0].sourceAirportCode,
            bookerBar.flightJourneySearches[0].destinationAirportCode,
            bookerBar.numTotalAdults,
            bookerBar.numYoungAdults,
            bookerBar.numInfants,
            bookerBar.numChildren,
            bookerBar.fareCategory,
            "change",
            bookerBar.promoCode)
}

// Priority Boarding
fun getAddPriorityBoardingRequest(request: PriorityBoardingRequest): BaseRequest<String> {
    return AddPriorityBoardingRequest(request)
}

// Travel extras of the make flow

fun getSetInsuranceDataRequest(travelInsurance: TravelInsurance): BaseRequest<String> {
    return SetInsuranceDataRequest(travelInsurance)
}

fun getRemoveAncillariesRequest(request: RemoveAncillariesRequest): BaseRequest<String> {
    return MakeRemoveAncillariesRequest(request)
}

fun getUpdateHeathrowExpressRequest(request: UpdateHeathrowExpressRequest): BaseRequest<TravelExtraResponse> {
    return MakeUpdateHeathrowExpressRequest(request)
}

fun getAddRemoveLoungeRequest(request: LoungeRequest): BaseRequest<LoungeAddResponse> {
    return AddRemoveLoungeRequest(request)
}

// Sign-in

fun getLoginObeRequest(request: LoginOBERequest): BaseRequest<ObeProfileResponse> {
    return LoginObeRequest(request)
}
