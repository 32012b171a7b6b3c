/*
 * Builds the check-in basket's extras section, where only lounge access and priority boarding
 * produce costs. The car hire, parking, insurance, Heathrow Express and meal overrides of
 * BasketExtrasController return -1.0f and add no rows. getDefaultExtrasTotal walks the booking's
 * journeys and sums paid priority boarding for the passengers selected for check-in. When given a
 * layout, it adds one heading row, then one counted row for each journey that has a purchase.
 */
package com.ixtabex.checkin.controller

import android.widget.LinearLayout
import com.ixtabex.checkin.utils.PassengerCheckInUtils
import com.ixtabex.core.controller.BasketExtrasController
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.view.custom.layout.BasketItemView
import com.ixtabex.core.viewmodel.AddedPriorityBoarding
import com.ixtabex.mobile.R
import com.ixtabex.network.model.make.TravelInsurance
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.CarHireExtra
import com.ixtabex.search.model.details.CarParkingExtra
import com.ixtabex.search.model.details.LoungeAccessExtra

class CheckInTravelExtraBasketController : BasketExtrasController() {
    override fun getInsurancePrice(insurance: TravelInsurance?): Float {
        return -1.0f
    }

    override fun getCarHireCost(extra: CarHireExtra?): Float {
        return -1.0f
    }

    override fun getCarParkingCost(extra: CarParkingExtra?): Float {
        return -1.0f
    }

    /**
     * The lounge total comes entirely from PassengerCheckInUtils.
     */
    override fun getLoungeAccessTotal(list: List<LoungeAccessExtra>?): Float {
        return PassengerCheckInUtils.getTotalLoungeCost(list)
    }

    override fun addLoungeAccessRows(
        extras: List<LoungeAccessExtra>?,
        extrasLayout: LinearLayout,
        booking: BookFlight,
        displayType: String?,
    ) {
        // A null list adds no rows. Each extra becomes a row for its own passenger.
        extras?.forEach { extra ->
            addLoungeAccessRow(extra.passenger, extrasLayout, booking, displayType, extra)
        }
    }

    /**
     * With a null extrasLayout, only the total is computed and no views are created.
     */
    override fun getDefaultExtrasTotal(booking: BookFlight, extrasLayout: LinearLayout?): Float {
        var totalPrice = 0.0f
        // Ensures the heading row is added once, above the first journey with paid boarding,
        // rather than once per journey.
        var stringAdded = false
        for (journey in booking.airJourneys) {
            // Passengers are matched to the journey by rph, so a passenger selected for several
            // journeys is counted in each.
            val journeyPassengers =
                booking.selectedPassengersForCheckIn.filter { it.journey.rph == journey.rph }
            var passengerCount = 0
            var currentJourneyPrice = 0.0f

            journeyPassengers.forEach { (passenger) ->
                val priorityBoarding: AddedPriorityBoarding? =
                    passenger.priorityBoarding[journey]
                // Counts boarding that was added and not already included in the fare. For
                // example, two passengers adding it at 8.0 and one with it included give
                // passengerCount 2 and 16.0.
                if (priorityBoarding != null
                    && priorityBoarding.added && !priorityBoarding.included
                ) {
                    currentJourneyPrice += priorityBoarding.price
                    passengerCount++
                }
            }
            // A journey with no paid boarding gets no row but still adds its 0.0 to the total.
            if (extrasLayout != null && passengerCount > 0) {
                if (!stringAdded) {
                    addCarryOnPriorityBoardingRow(extrasLayout)
                    stringAdded = true
                }
                // Labelled with the first segment's source airport, so airsegments must be
                // non-empty whenever a row is drawn.
                addPriorityBoardingRow(
                    extrasLayout,
                    journey.airsegments[0].sourceAirportName,
                    passengerCount,
                    PriceUtils.convertCurrency(booking.currencyCode),
                    currentJourneyPrice,
                )
            }
            totalPrice += currentJourneyPrice
        }
        return totalPrice
    }

    override fun addHeathrowExpressRow(
        booking: BookFlight,
        extrasLayout: LinearLayout,
        displayType: String?,
    ): Float {
        return -1.0f
    }

    override fun addMealsRow(
        booking: BookFlight,
        extrasLayout: LinearLayout,
        displayType: String?,
    ): Float {
        return -1.0f;
    }

    override fun addCarHireRow(
        travelExtrasList: CarHireExtra?,
        extrasLayout: LinearLayout,
        displayType: String?,
    ): Float {
        return -1.0f;
    }

    override fun addInsuranceRow(
        travelExtrasList: TravelInsurance?,
        extrasLayout: LinearLayout,
        displayType: String?,
    ): Float {
        return -1.0f;
    }

    override fun addCarParkingRow(
        travelExtrasList: CarParkingExtra?,
        extrasLayout: LinearLayout,
        displayType: String?,
    ): Float {
        return -1.0f;
    }

    private fun addCarryOnPriorityBoardingRow(extrasLayout: LinearLayout) {
        val basketItemView = BasketItemView(extrasLayout.context)

        val priorityBoardingFull =
            getResources(extrasLayout).getString(R.string.travel_extras_carry_on_with_priority_boarding)

        // A bold heading with no price, count or currency.
        basketItemView.setItemPrice(
            BasketItemView.ItemType.BOLD,
            priorityBoardingFull,
            null, null, true,
        )

        extrasLayout.addView(basketItemView)
    }

    private fun addPriorityBoardingRow(
        extrasLayout: LinearLayout,
        airportName: String,
        passengerCount: Int,
        currency: String,
        journeyTotalPrice: Float,
    ) {
        val basketItemView = BasketItemView(extrasLayout.context)
        var priorityBoardingText = getResources(extrasLayout).getString(
            R.string.travel_extras_priority_boarding_title_pattern,
            airportName,
        )
        // Prefixes the passenger count, as in "2 x " followed by the title.
        priorityBoardingText = "$passengerCount x $priorityBoardingText"

        // The journey total is shown, not a per-passenger price.
        basketItemView.setCountedItem(
            BasketItemView.ItemType.NORMAL, priorityBoardingText,
            PriceUtils.formatFloatTwoDecimals(journeyTotalPrice), 0, currency, true,
        )

        extrasLayout.addView(basketItemView)
    }
}
