/*
 * Holds one JSON response object as an immutable Kotlin data class that Jackson fills through the
 * annotated constructor parameters, with nested model types from the summary, trips and parent
 * model packages for the structured fields.
 */
package com.ixtabex.network.model.confirmation

import com.ixtabex.network.model.ConfirmationFlightDetails
import com.ixtabex.network.model.DynamicCurrencyConversion
import com.ixtabex.network.model.summary.CarHireDetails
import com.ixtabex.network.model.summary.CarParkDetails
import com.ixtabex.network.model.summary.CardAuthorizationDetails
import com.ixtabex.network.model.summary.HeathrowExpressDetails
import com.ixtabex.network.model.summary.InsuranceDetail
import com.ixtabex.network.model.summary.OalMessageDetails
import com.ixtabex.network.model.trips.MealDetail
import com.ixtabex.network.model.trips.PassengerDetail
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson skips JSON keys not listed here instead of failing, so new server fields do not break
 * parsing. Every parameter is nullable and has no default, so a missing key or an explicit JSON
 * null arrives as null, and callers must null-check all 23 fields, the Boolean flags included.
 * Each JSON key matches its property name, so renaming a property in Kotlin keeps the wire key
 * unless the annotation is changed too. The key "dynamicContentConversion" is read into a
 * DynamicCurrencyConversion object. totalPrice is a binary Double, so a value such as 120.1 may
 * not be stored exactly. The generated equals and hashCode compare all 23 properties, and the
 * lists are compared element by element.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Data(@JsonProperty("carHire") val carHire: Boolean?,
                @JsonProperty("carHireDetails") val carHireDetails: CarHireDetails?,
                @JsonProperty("carParkDetails") val carParkDetails: CarParkDetails?,
                @JsonProperty("cardAuthorizationDetails") val cardAuthorizationDetails: CardAuthorizationDetails?,
                @JsonProperty("changeFlightFlowCarHireLost") val changeFlightFlowCarHireLost: Boolean?,
                @JsonProperty("changeFlightFlowCarParkingLost") val changeFlightFlowCarParkingLost: Boolean?,
                @JsonProperty("changeFlightFlowHexLost") val changeFlightFlowHexLost: Boolean?,
                @JsonProperty("changeFlightFlowInsuranceLost") val changeFlightFlowInsuranceLost: Boolean?,
                @JsonProperty("changeFlightFlowPremiumMealLost") val changeFlightFlowPremiumMealLost: Boolean?,
                @JsonProperty("changeFlightFlowPriorityBoardingLost") val changeFlightFlowPriorityBoardingLost: Boolean?,
                @JsonProperty("dynamicContentConversion") val dynamicContentConversion: DynamicCurrencyConversion?,
                @JsonProperty("fareSummary") val fareSummary: List<FareSummary>?,
                @JsonProperty("flightDetails") val flightDetails: ConfirmationFlightDetails?,
                @JsonProperty("heathrowExpressDetails") val heathrowExpressDetails: HeathrowExpressDetails?,
                @JsonProperty("insuranceDetails") val insuranceDetails: List<InsuranceDetail>?,
                @JsonProperty("mealDetails") val mealDetails: List<MealDetail>?,
                @JsonProperty("oalMessageDetails") val oalMessageDetails: OalMessageDetails?,
                @JsonProperty("passengerDetails") val passengerDetails: List<PassengerDetail>?,
                @JsonProperty("pnr") val pnr: String?,
                @JsonProperty("surName") val surName: String?,
                @JsonProperty("totalPrice") val totalPrice: Double?,
                @JsonProperty("upgradeCabinFlowMealLost") val upgradeCabinFlowMealLost: Boolean?,
                @JsonProperty("upgradeCabinFlowSeatsLost") val upgradeCabinFlowSeatsLost: Boolean?)
