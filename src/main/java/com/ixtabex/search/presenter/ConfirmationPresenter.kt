/*
 * Runs the confirmation screen shown after a bags purchase in the manage-trip flow, on top of
 * BaseConfirmationPresenter. It fills the view with fixed texts, one row per passenger and one row
 * per flight leg. It also sends error and purchase analytics built from the first leg and, when
 * present, the second. After the data loads or the voucher is removed, it runs the trip sequence
 * and returns to MyTripDetailsFragment.
 */
package com.ixtabex.search.presenter

import android.content.Context

import com.ixtabex.core.contract.ConfirmationExtendedContract
import com.ixtabex.core.contract.FlightCheckInContract
import com.ixtabex.core.utils.CacheHelper
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.PassengerMapper
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.TripType
import com.ixtabex.core.utils.analytics.AnalyticsEvents
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.core.utils.analytics.PurchaseEvent
import com.ixtabex.core.utils.getImageResourceIds
import com.ixtabex.mobile.R
import com.ixtabex.network.model.ConfirmationData
import com.ixtabex.trips.model.CoreJourneyData
import com.ixtabex.trips.view.MyTripDetailsFragment

import io.reactivex.Single

import java.util.Date
import java.util.LinkedList

class ConfirmationPresenter(view: FlightCheckInContract.FlightCheckInView) :
    BaseConfirmationPresenter<FlightCheckInContract.FlightCheckInView>(view),
    ConfirmationExtendedContract.ConfirmationExtendedPresenter {

    override fun getScreenName(): Int =
        R.string.MNG_Confirmation_SelectBags

    /**
     * No voucher applies in this flow, so this always reports false.
     */
    override fun isVoucherApplied() = false

    /**
     * Tracks the manage-trip click first, then uses the same trip sequence and back navigation as
     * onDataLoaded.
     */
    override fun removeVoucher() {
        analyticsTracker.trackClick(ClickEvent.MY_TRIP_MNG_BTN)
        runTripSequence { view!!.goBackToParentFragment(MyTripDetailsFragment::class.java, true) }
    }

    override fun onDataLoaded() {
        runTripSequence { view!!.goBackToParentFragment(MyTripDetailsFragment::class.java, true) }
    }

    /**
     * Payment status here is whether the cache already holds segments for the pnr.
     */
    override fun loadPaymentStatus(pnr: String): Single<Boolean> =
        CacheHelper.getInstance().hasCacheSegments(pnr)

    override fun showConfirmationInfo() {
        val textDetail = context.getText(R.string.purchase_confirmation_information_bags_flow)
        view.setConfirmationInfo(textDetail)
    }

    override fun showSuccessTitle() {
        val title = context.getText(R.string.choose_bags_purchase_confirmation_success_title)
        view.setBagsTitle(title)
        view.hideErrorIcon()
    }

    /**
     * Sets only labels and visibility; passenger and flight rows are added in
     * onConfirmationDisplayed.
     */
    override fun populatePassengersAndFlights(context: Context) {
        view.run {
            setChangeFlightMessageVisibility(false)
            showBaseConfirmationImportantInfoSeparatorTop()
            context.getText(R.string.purchase_confirmation_trip_summary)
                .also { setTripSummaryLabel(it) }
            context.getText(R.string.home_my_trip_title)
                .also { setHomeButtonText(it) }
        }
    }

    override fun trackErrorEvent(confirmationData: ConfirmationData?) {
        // Returns without sending when the view is gone or the first leg has no segments. This
        // guard lets the non-null assertions on leg 0 and segments[0] below hold.
        if (isViewGone || confirmationData == null ||
            confirmationData.flightDetails == null ||
            confirmationData.flightDetails!!.legDetails == null ||
            confirmationData.flightDetails!!.legDetails!!.isEmpty() ||
            LegDetailsHelper.getLegDetail(confirmationData, 0) == null ||
            LegDetailsHelper.getLegDetail(confirmationData, 0)!!.segmentDetails == null ||
            LegDetailsHelper.getLegDetail(
                confirmationData,
                0
            )!!.segmentDetails!!.isEmpty()
        ) {
            return
        }
        val segments = LegDetailsHelper.getLegDetail(confirmationData, 0)!!.segmentDetails!!
        val source = segments[0]!!.sourceAirportCode
        // Takes the second segment's destination when there is one, otherwise the first segment's.
        // Example: segments A-B and B-C give the route "A-C", and a single segment A-B gives
        // "A-B".
        val destination = (if (segments.size > 1 && segments[1] != null) segments[1] else segments[0])!!.destinationAirportCode
        // The trip counts as return only when there is more than one leg and leg 1 resolves to
        // non-null.
        val isOneWay =
            !(confirmationData.flightDetails!!.legDetails!!.size > 1 && LegDetailsHelper.getLegDetail(
                confirmationData,
                1
            ) != null)
        val pnr = confirmationData.pnr

        view!!.trySendAnalyticsErrorEvent(
            R.string.purchase_confirmation_fail_title,
            "$source-$destination", isOneWay, pnr
        )
    }

    override fun onContinue() {
        view!!.onOpenCheckInScreen(bookFlight)
    }

    /**
     * Ignores the labelId and disrupted arguments: the row always uses the total label and is
     * never marked disrupted, and only currency and price pass through.
     */
    override fun setPriceRow(labelId: Int, currency: String, price: Float, disrupted: Boolean) {
        super.setPriceRow(R.string.purchase_confirmation_label_total, currency, price, false)
    }

    override fun trackAnalytics(confirmationData: ConfirmationData?) {
        // Same guard as trackErrorEvent, except it does not check isViewGone.
        if (confirmationData == null || confirmationData.flightDetails == null || confirmationData.flightDetails!!.legDetails == null || confirmationData.flightDetails!!.legDetails!!.isEmpty() || LegDetailsHelper.getLegDetail(
                confirmationData,
                0
            ) == null || LegDetailsHelper.getLegDetail(
                confirmationData,
                0
            )!!.segmentDetails == null || LegDetailsHelper.getLegDetail(
                confirmationData,
                0
            )!!.segmentDetails!!.isEmpty()
        ) {
            return
        }

        val segments = LegDetailsHelper.getLegDetail(confirmationData, 0)!!.segmentDetails!!
        // Collects outbound flight codes first, then inbound ones, so the list keeps travel order.
        val flightIds: MutableList<String> = LinkedList()
        val departureCodeString = segments[0]!!.sourceAirportCode
        val destinationCode = (if (segments.size > 1 && segments[1] != null) segments[1] else segments[0])!!.destinationAirportCode

        val departDate = DateUtils.parseIsoDateTime(segments[0]!!.departDateTime)
        // Starts as one-way and switches to return only if the second-leg check below passes.
        var tripType = TripType.ONEWAY.code
        val outboundFareType = segments[0]!!.fareGroupID
        var inboundFareType: String? = null
        var returnDepartureDate: Date? = null

        // collect outbound flight ids
        for (segment in segments) {
            flightIds.add(segment!!.flightCode)
        }

        if (confirmationData.flightDetails!!.legDetails!!.size > 1 && LegDetailsHelper.getLegDetail(
                confirmationData,
                1
            ) != null
        ) {
            val segmentsReturn =
                LegDetailsHelper.getLegDetail(confirmationData, 1)!!.segmentDetails!!

            tripType = TripType.RETURN.code
            // The return date and inbound fare type come from the first segment of leg 1.
            returnDepartureDate = DateUtils.parseIsoDateTime(segmentsReturn[0].departDateTime)
            inboundFareType = segmentsReturn[0].fareGroupID
            // collect inbound flight ids
            for (segment in segmentsReturn) {
                flightIds.add(segment.flightCode)
            }
        }
        val disruptedInfos = bookFlight.disruptedInfos

        val coreJourneyData = CoreJourneyData.Builder(
            departureCodeString,
            destinationCode,
            departDate,
            returnDepartureDate,
            bookFlight.passengerNumbers
        )
            .isFlightDisrupted(!(disruptedInfos == null || disruptedInfos.isEmpty()))
            .tripType(tripType)
            .outboundFareType(outboundFareType)
            .inboundFareType(inboundFareType)
            .changedFlightNumbers(flightIds)
            .build()
        val valueFloat = PriceUtils.parseFloatOrZero(confirmationData.totalPrice)

        // The click is tracked before the purchase event.
        analyticsTracker.trackClick(ClickEvent.SEATS_PAY_MNG_BTN)
        analyticsTracker.trackEvent(
            AnalyticsEvents.ECOMMERCE_PURCHASE_DETAILS,
            PurchaseEvent(bookFlight, coreJourneyData, valueFloat, confirmationData.pnr)
        )
    }

    override fun onConfirmationDisplayed(confirmationData: ConfirmationData) {
        // The check-in button is shown only through the loadTripThen callback, while the rows
        // below are added right away.
        loadTripThen(confirmationData) { view!!.showCheckInButton() }
        val passengerImages =
            getImageResourceIds(context, R.array.confirmation_passenger_ids)
        // The i-th passenger without infants gets the i-th image from confirmation_passenger_ids,
        // so that array needs at least as many entries as there are such passengers.
        for (i in 0 until bookFlight.getPassengersWithoutInfants().size) {
            view.addPassenger(
                PassengerMapper.map(bookFlight.getPassengersWithoutInfants().get(i)),
                passengerImages[i]
            )
        }

        view.addDivider()
        view.setAddBagsMessage()

        // Adds one row per leg, from the first segment's source to the last segment's destination,
        // dated by the first departure. Example: a leg with segments A-B and B-C shows as A to C.
        for (legDetail in confirmationData.flightDetails!!.legDetails!!) {
            val fromCity: String = legDetail.segmentDetails!![0].sourceAirportName
            val fromCode = legDetail.segmentDetails!![0].sourceAirportCode
            val toCity =
                legDetail.segmentDetails!![legDetail.segmentDetails!!.size - 1].destinationAirportName
            val toCode =
                legDetail.segmentDetails!![legDetail.segmentDetails!!.size - 1].destinationAirportCode
            val date = legDetail.segmentDetails!![0].departDateTime
            view.addFlightItem(
                fromCity,
                fromCode,
                toCity,
                toCode,
                DateUtils.formatConfirmationDateString(date),
                null
            )
        }
    }
}
