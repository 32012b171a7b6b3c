/*
 * Turns user actions on the flight search result screens into analytics events sent through the
 * injected AnalyticsTracker. Every public method branches on FSRInfoHolder.isInbound, and each
 * branch picks its own event key and event class. The inbound branch reports inbound journey data,
 * and the saver methods add the outbound journey next to it; the other branch reports outbound
 * data only. Each call rebuilds its CoreJourneyData from the holder with the CoreJourneyData
 * builder, resolving outbound dates from the trip list or the start dates. The class keeps no
 * state beyond the tracker, so its methods can be called in any order.
 */
package com.ixtabex.module.flightSearchResult.domain.core

import com.ixtabex.core.model.FlightFareInfo
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.analytics.AnalyticsEvents
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ComponentMessageEvent
import com.ixtabex.core.utils.analytics.FareJourneyAltEvent
import com.ixtabex.core.utils.analytics.FareJourneyEvent
import com.ixtabex.core.utils.analytics.FareSelectionEvent
import com.ixtabex.core.utils.analytics.FareUpsellDualJourneyMessageEvent
import com.ixtabex.core.utils.analytics.FareUpsellMessageEvent
import com.ixtabex.core.utils.analytics.FareUpsellSaverEvent
import com.ixtabex.core.utils.analytics.FareUpsellSaverSingleJourneyEvent
import com.ixtabex.core.utils.analytics.FareUpsellSmartEvent
import com.ixtabex.core.utils.analytics.FareUpsellSmartUpgradeEvent
import com.ixtabex.core.utils.analytics.FlightFareDetailEvent
import com.ixtabex.core.utils.analytics.FlightFareFlowEvent
import com.ixtabex.core.utils.analytics.FlightFareScreenEvent
import com.ixtabex.core.utils.analytics.JourneyAlertDetailEvent
import com.ixtabex.core.utils.analytics.JourneyAlertEvent
import com.ixtabex.core.utils.analytics.JourneyFareEvent
import com.ixtabex.core.utils.analytics.JourneyFareSummaryEvent
import com.ixtabex.core.utils.analytics.MakeJourneyEvent
import com.ixtabex.core.utils.analytics.PackageHelpers
import com.ixtabex.module.flightSearchResult.presentation.states.FSRInfoHolder
import com.ixtabex.search.model.fixed.PassengerNumbers
import com.ixtabex.trips.model.CoreJourneyData
import java.util.Date
import javax.inject.Inject

class FlightSearchAnalytics @Inject constructor(
    private val analytics: AnalyticsTracker
) {

    /**
     * Chooses the leg builder from isInbound. Only sendFareClassSelectionEvent goes through it,
     * and there it yields the same leg that its branch would pick directly.
     */
    private fun createCoreJourneyData(fsrInfoHolder: FSRInfoHolder): CoreJourneyData =
        if (fsrInfoHolder.isInbound) getCoreDataForInbound(fsrInfoHolder) else getCoreDataForOutbound(fsrInfoHolder)

    /**
     * The inbound journey carries a single date from provideDateForInboundLeg and null in the
     * second date slot. Origin, destination, passengers, fare category and trip type come straight
     * from the holder.
     */
    private fun getCoreDataForInbound(infoHolder: FSRInfoHolder): CoreJourneyData =
        CoreJourneyData.Builder(
            infoHolder.fromCode,
            infoHolder.toCode,
            infoHolder.provideDateForInboundLeg(),
            null,
            infoHolder.passengerNumbers
        ).fareCategory(infoHolder.fareCategory)
            .tripType(infoHolder.tripType)
            .build()

    /**
     * The outbound journey fills both date slots from indexes 0 and 1 of
     * provideDateForOutboundLeg, so the second slot is never null. When no second date can be
     * resolved, it holds the current time.
     */
    private fun getCoreDataForOutbound(infoHolder: FSRInfoHolder): CoreJourneyData =
        CoreJourneyData.Builder(
            infoHolder.fromCode,
            infoHolder.toCode,
            provideDateForOutboundLeg(0, infoHolder),
            provideDateForOutboundLeg(1, infoHolder),
            infoHolder.passengerNumbers
        ).fareCategory(infoHolder.fareCategory)
            .tripType(infoHolder.tripType)
            .build()

    // Per-passenger difference multiplied by the passenger count (one when unknown)
    private fun getTotalPriceDifference(
        priceDifferenceForSaverUpgrade: Float?,
        passengerNumbers: PassengerNumbers?
    ) = priceDifferenceForSaverUpgrade?.times(
        passengerNumbers?.run { numAdults + numYoungAdults + numChildren + numInfants } ?: 1
    ) ?: 0f

    /**
     * Resolves the departure date for the trip at index by trying the trip list first and then,
     * for index 1 only, the start dates. In every other case it returns the current time, which is
     * not truncated to the day.
     */
    private fun provideDateForOutboundLeg(index: Int, infoHolder: FSRInfoHolder): Date {
        // A null trip list returns the current time at once, so the start dates are not consulted
        // even for index 1.
        val tripList = infoHolder.tripInfoList ?: return Date()
        // The trip is used only when it exists and has flights, and then the first flight's
        // departure is truncated to the day. The non-null assertion throws if truncateToDay
        // returns null.
        if (tripList.size > index && !tripList[index].flightList.isNullOrEmpty()) {
            return DateUtils.truncateToDay(tripList[index].flightList?.firstOrNull()?.departDate)!!
        }
        // Example: with one trip and two start dates, index 0 comes from that trip's first flight
        // and index 1 is parsed from startDates[1]. With only one start date, index 1 becomes the
        // current time. A parse that returns null throws at the assertion.
        return if (index == 1 && infoHolder.startDates.size > 1)
            DateUtils.parseShortServiceDate(infoHolder.startDates[index])!! else Date()
    }

    /**
     * Reports that the saver fare was kept, with the saver upgrade difference summed over all
     * passengers as the event value.
     */
    fun onKeepSaverFare(
        screenName: String,
        priceDifferenceForSaverUpgrade: Float?,
        infoHolder: FSRInfoHolder
    ) {
        // Example: a per-passenger difference of 12.5 with two adults and one child gives 37.5. A
        // null difference gives 0, and a null PassengerNumbers counts as one passenger.
        val totalPriceDifference =
            getTotalPriceDifference(priceDifferenceForSaverUpgrade, infoHolder.passengerNumbers)

        // On the inbound leg the event carries both journeys under the FULL key: the outbound one
        // with its two dates and the inbound one with a single date. Otherwise only the outbound
        // journey is sent.
        if (infoHolder.isInbound) {
            with(infoHolder) {
                analytics.trackEvent(
                    AnalyticsEvents.CLICK_TRACKER_FULL,
                    FareUpsellSaverEvent(
                        outboundJourney = getCoreDataForOutbound(this),
                        inboundJourney = getCoreDataForInbound(this),
                        screenName = screenName,
                        value = totalPriceDifference
                    )
                )
            }
        } else {
            with(infoHolder) {
                analytics.trackEvent(
                    AnalyticsEvents.CLICK_TRACKER,
                    FareUpsellSaverSingleJourneyEvent(
                        coreJourney = getCoreDataForOutbound(this),
                        screenName = screenName,
                        value = totalPriceDifference
                    )
                )
            }
        }
    }

    /**
     * Records a saver message displayed as an alert component. The inbound branch sends both
     * journeys in a dual-journey event, and the other branch sends only the outbound journey.
     */
    fun onSaverMessageShown(screenName: String, message: String, infoHolder: FSRInfoHolder) {
        if (infoHolder.isInbound) {
            analytics.trackEvent(
                AnalyticsEvents.MESSAGES_TRACKER_FULL,
                FareUpsellDualJourneyMessageEvent(
                    outboundJourney = getCoreDataForOutbound(infoHolder),
                    inboundJourney = getCoreDataForInbound(infoHolder),
                    screenName = screenName,
                    message = message,
                    component = ComponentMessageEvent.ComponentType.ALERT
                )
            )
        } else {
            analytics.trackEvent(
                AnalyticsEvents.MESSAGES_TRACKER_SCREEN,
                FareUpsellMessageEvent(
                    coreJourney = getCoreDataForOutbound(infoHolder),
                    screenName = screenName,
                    message = message,
                    component = ComponentMessageEvent.ComponentType.ALERT
                )
            )
        }
    }

    /**
     * Reports an upgrade from the saver fare with the same total difference as onKeepSaverFare,
     * plus a currency code converted by PriceUtils.convertShortCode.
     */
    fun onUpgradeSaverFare(
        screenName: String,
        priceDifferenceForSaverUpgrade: Float?,
        infoHolder: FSRInfoHolder
    ) {
        val totalPriceDifference =
            getTotalPriceDifference(priceDifferenceForSaverUpgrade, infoHolder.passengerNumbers)

        // As in onKeepSaverFare, the inbound branch pairs both journeys and the other branch sends
        // only the outbound one. Inside with, this.currency is the holder's currency.
        if (infoHolder.isInbound) {
            with(infoHolder) {
                analytics.trackEvent(
                    AnalyticsEvents.CLICK_TRACKER_VALUE_FULL,
                    FareUpsellSmartUpgradeEvent(
                        outboundJourney = getCoreDataForOutbound(infoHolder),
                        inboundJourney = getCoreDataForInbound(infoHolder),
                        screenName = screenName,
                        value = totalPriceDifference,
                        currencyCode = PriceUtils.convertShortCode(this.currency)
                    )
                )
            }
        } else {
            with(infoHolder) {
                analytics.trackEvent(
                    AnalyticsEvents.CLICK_TRACKER_VALUE,
                    FareUpsellSmartEvent(
                        coreJourneyData = getCoreDataForOutbound(infoHolder),
                        screenName = screenName,
                        value = totalPriceDifference,
                        currencyCode = PriceUtils.convertShortCode(this.currency)
                    )
                )
            }
        }
    }

    /**
     * Reports closing the fare benefits view for one fare; unlike the saver events, the inbound
     * branch sends only the inbound journey. The payload adds the holder's selected flights, the
     * flow as a BookingFlow and the fare's price converted to Float.
     */
    fun sendCloseFareBenefitsEvent(
        screenName: String,
        flightFareInfo: FlightFareInfo,
        infoHolder: FSRInfoHolder,
        flowMode: FlowMode
    ) {
        if (infoHolder.isInbound) {
            with(infoHolder) {
                analytics.trackEvent(
                    AnalyticsEvents.CLICK_TRACKER_JOURNEY_FARE_L2,
                    JourneyFareEvent(
                        coreJourneyData = getCoreDataForInbound(this),
                        flightFareInfo = flightFareInfo,
                        selectedFlights = this.selectedFlights,
                        screenName = screenName,
                        flow = flowMode.toFlowEnum(),
                        fareprice = flightFareInfo.price.toFloat()
                    )
                )
            }
        } else {
            with(infoHolder) {
                analytics.trackEvent(
                    AnalyticsEvents.CLICK_TRACKER_JOURNEY_FARE_SUMMARY,
                    JourneyFareSummaryEvent(
                        coreJourneyData = getCoreDataForOutbound(this),
                        flightFareInfo = flightFareInfo,
                        selectedFlights = this.selectedFlights,
                        screenName = screenName,
                        flow = flowMode.toFlowEnum(),
                        fareprice = flightFareInfo.price.toFloat()
                    )
                )
            }
        }
    }

    /**
     * Reports a fare class choice over a list of fares. The price sent is minPrice exactly as
     * given, which may be null, rather than a price taken from the list.
     */
    fun sendFareClassSelectionEvent(
        screenName: String,
        flightFaresInfo: List<FlightFareInfo>,
        fsrInfoHolder: FSRInfoHolder,
        flowMode: FlowMode,
        minPrice: Float?
    ) {
        // Both branches build journey data through createCoreJourneyData, which checks isInbound
        // again. It therefore gives the inbound journey here and the outbound journey in the else
        // branch.
        if (fsrInfoHolder.isInbound) {
            analytics.trackEvent(
                AnalyticsEvents.CLICK_TRACKER_FARE_PRICE_L2,
                FareJourneyEvent(
                    coreJourneyData = createCoreJourneyData(fsrInfoHolder),
                    flightFaresInfo = flightFaresInfo,
                    selectedFlights = fsrInfoHolder.selectedFlights,
                    screenName = screenName,
                    flow = flowMode.toFlowEnum(),
                    farePrice = minPrice
                )
            )
        } else {
            analytics.trackEvent(
                AnalyticsEvents.CLICK_TRACKER_FARE_PRICE,
                FareJourneyAltEvent(
                    coreJourneyData = createCoreJourneyData(fsrInfoHolder),
                    flightFaresInfo = flightFaresInfo,
                    selectedFlights = fsrInfoHolder.selectedFlights,
                    screenName = screenName,
                    flow = flowMode.toFlowEnum(),
                    farePrice = minPrice
                )
            )
        }
    }

    /**
     * Reports a fare type choice for a single fare, with the fare's own price as farePrice. The
     * inbound leg sends the inbound journey only, and the other leg sends the outbound journey.
     */
    fun sendFareTypeSelectionEvent(
        screenName: String,
        flightFareInfo: FlightFareInfo,
        fsrInfoHolder: FSRInfoHolder,
        flowMode: FlowMode
    ) {
        if (fsrInfoHolder.isInbound) {
            with(fsrInfoHolder) {
                analytics.trackEvent(
                    AnalyticsEvents.CLICK_TRACKER_FARE_TYPE_L2,
                    FlightFareScreenEvent(
                        coreJourneyData = getCoreDataForInbound(this),
                        flightFareInfo = flightFareInfo,
                        selectedFlights = this.selectedFlights,
                        screenName = screenName,
                        flow = flowMode.toFlowEnum(),
                        farePrice = flightFareInfo.price.toFloat()
                    )
                )
            }
        } else {
            with(fsrInfoHolder) {
                analytics.trackEvent(
                    AnalyticsEvents.CLICK_TRACKER_FARE_TYPE,
                    FlightFareFlowEvent(
                        coreJourneyData = getCoreDataForOutbound(this),
                        flightFareInfo = flightFareInfo,
                        selectedFlights = this.selectedFlights,
                        screenName = screenName,
                        flow = flowMode.toFlowEnum(),
                        farePrice = flightFareInfo.price.toFloat()
                    )
                )
            }
        }
    }

    /**
     * Tracks FLIGHT_SEARCH_INBOUND or FLIGHT_SEARCH_OUTBOUND with only the current leg's journey
     * and no screen name. The inbound leg wraps it in PackageHelpers and the outbound leg in
     * MakeJourneyEvent.
     */
    fun sendFlightSearchResultEventForMakeFlow(infoHolder: FSRInfoHolder) {
        with(infoHolder) {
            if (isInbound) {
                analytics.trackEvent(
                    AnalyticsEvents.FLIGHT_SEARCH_INBOUND,
                    PackageHelpers(
                        getCoreDataForInbound(infoHolder)
                    )
                )
            } else {
                analytics.trackEvent(
                    AnalyticsEvents.FLIGHT_SEARCH_OUTBOUND,
                    MakeJourneyEvent(
                        getCoreDataForOutbound(infoHolder)
                    )
                )
            }
        }
    }

    /**
     * Reports a displayed message under an airport ops message key with the screen, the flow and
     * the message text, but no fare or selected flights. The inbound branch sends the inbound
     * journey only.
     */
    fun sendSpecialOfferShownEvent(
        screenName: String,
        message: String,
        infoHolder: FSRInfoHolder,
        flowMode: FlowMode
    ) {
        if (infoHolder.isInbound) {
            with(infoHolder) {
                analytics.trackEvent(
                    AnalyticsEvents.OPS_MESSAGE_AIRPORT_L2,
                    JourneyAlertEvent(
                        coreJourneyData = getCoreDataForInbound(this),
                        screenName = screenName,
                        flow = flowMode.toFlowEnum(),
                        message = message
                    )
                )
            }
        } else {
            with(infoHolder) {
                analytics.trackEvent(
                    AnalyticsEvents.OPS_MESSAGE_AIRPORT,
                    JourneyAlertDetailEvent(
                        coreJourneyData = getCoreDataForOutbound(this),
                        screenName = screenName,
                        flow = flowMode.toFlowEnum(),
                        message = message
                    )
                )
            }
        }
    }

    /**
     * Has the same payload as sendCloseFareBenefitsEvent. It uses the flight detail key on the
     * inbound leg and the fare selection key otherwise.
     */
    fun sendViewFareBenefitsEvent(
        screenName: String,
        flightFareInfo: FlightFareInfo,
        infoHolder: FSRInfoHolder,
        flowMode: FlowMode
    ) {
        if (infoHolder.isInbound) {
            with(infoHolder) {
                analytics.trackEvent(
                    AnalyticsEvents.CLICK_TRACKER_FLIGHT_DETAIL_L2,
                    FlightFareDetailEvent(
                        coreJourneyData = getCoreDataForInbound(this),
                        flightFareInfo = flightFareInfo,
                        selectedFlights = this.selectedFlights,
                        screenName = screenName,
                        flow = flowMode.toFlowEnum(),
                        farePrice = flightFareInfo.price.toFloat()
                    )
                )
            }
        } else {
            with(infoHolder) {
                analytics.trackEvent(
                    AnalyticsEvents.CLICK_TRACKER_FARE_SELECTION,
                    FareSelectionEvent(
                        coreJourneyData = getCoreDataForOutbound(this),
                        flightFareInfo = flightFareInfo,
                        selectedFlights = this.selectedFlights,
                        screenName = screenName,
                        flow = flowMode.toFlowEnum(),
                        farePrice = flightFareInfo.price.toFloat()
                    )
                )
            }
        }
    }
}
