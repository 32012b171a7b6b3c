/*
 * Turns a deserialised ConfirmationResponse into a ConfirmationData by copying fields from the
 * first entry of its data list. The mapper holds no state, so callers can invoke map at any time
 * once Jackson has produced the response.
 */
package com.ixtabex.network.model.confirmation

import com.ixtabex.network.model.ConfirmationData

object ConfirmationResponseMapper {

    fun map(confirmationResponse: ConfirmationResponse): ConfirmationData? {
        // Yields null when data is null or empty, and any entries after the first are ignored.
        return confirmationResponse.data?.firstOrNull()?.let {
            ConfirmationData().apply {
                passengerDetails = it.passengerDetails
                flightDetails = it.flightDetails

                setSurName(it.surName)
                setPnr(it.pnr)
                // The setter gets the string form of totalPrice, or null when it is absent,
                // because toString runs only through the safe call.
                setTotalPrice(it.totalPrice?.toString())
                setCardAuthorizationDetails(it.cardAuthorizationDetails)
                setHeathrowExpressDetails(it.heathrowExpressDetails)
                setCarHireDetails(it.carHireDetails)
                setInsuranceDetails(it.insuranceDetails)
                setMealDetails(it.mealDetails)
                setCarParkDetails(it.carParkDetails)
                // The flag setters that use ?: false receive false in place of a missing value, so
                // they never get null.
                setChangeFlightFlowCarHireLost(it.changeFlightFlowCarHireLost ?: false)
                setChangeFlightFlowCarParkingLost(it.changeFlightFlowCarParkingLost ?: false)
                setChangeFlightFlowInsuranceLost(it.changeFlightFlowInsuranceLost ?: false)
                setUpgradeCabinFlowMealLost(it.upgradeCabinFlowMealLost ?: false)
                setUpgradeCabinFlowSeatsLost(it.upgradeCabinFlowSeatsLost ?: false)
                setCarHire(it.carHire ?: false)
                setChangeFlightFlowHexLost(it.changeFlightFlowHexLost ?: false)
                // Passed through unchanged, null included, unlike the defaulted Boolean flags
                // around it.
                setDynamicCurrencyConversion(it.dynamicContentConversion)
                setOalMessageDetails(it.oalMessageDetails)
                setChangeFlightFlowPriorityBoardingLost(
                    it.changeFlightFlowPriorityBoardingLost ?: false
                )
            }
        }
    }
}
