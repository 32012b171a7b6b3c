/*
 * Carries one boarding pass as read-only values: flight, passenger, seat, barcode and
 * frequent-flier details, plus departure and arrival airport codes with optional city names. It
 * has no Room annotations, so it maps to no table of its own.
 */
package com.ixtabex.data.local.dao.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Being a data class, two passes with equal fields compare and hash equal. Codes, names, dates,
 * barcode and pnr are required; every other field may be null.
 */
@StabilityInferred(parameters = 0)
data class BoardingPassWithAirport(
    val terminalNumber: String?,
    val ticketNumber: String?,
    val passengerName: String,
    val frequentFlierProgram: String?,
    val arrivingDate: String,
    val boardingTime: String,
    val frequentFlierNumber: String?,
    val seatNumber: String?,
    val zone: String?,
    val ukAocAirlineName: String?,
    val airlineCode: String,
    val leavingDate: String,
    val dcsSequenceNumber: Int?,
    val toCode: String,
    val toCity: String?,
    val frequentFlierTier: String?,
    val flightNumber: String,
    val barCode: String,
    val pnr: String,
    val destinationTerminalNumber: String?,
    val fareType: String?,
    val airlineName: String,
    val fromCode: String,
    val fromCity: String?,
    val remark: String?,
    val hasFlown: Boolean?,
    val tsaPreCheck: Boolean?
)
