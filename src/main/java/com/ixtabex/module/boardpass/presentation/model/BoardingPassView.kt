/*
 * Holds the values shown for one boarding pass: mostly text fields, nullable ones for optional
 * details, and a single mutable slot for a QR bitmap that can be set after construction.
 */
package com.ixtabex.module.boardpass.presentation.model

import android.graphics.Bitmap

/**
 * Callers can leave out qrCode only by passing the parameters after it by name, because later
 * parameters have no defaults. It is the only var here, and copy() gives the new instance the same
 * Bitmap reference.
 */
data class BoardingPassView(
    val airline: String,
    val airlineCode: String,
    val ukAocAirlineName: String?,
    val pnr: String,
    val ticketNumber: String?,
    val passengerName: String,
    val seatNumber: String?,
    val zone: String?,
    val flightNumber: String,
    val date: String,
    val boardingTime: String,
    val departureTime: String,
    val arrivingTime: String,
    val originCity: String?,
    val originTerminal: String?,
    val originTerminalCode: String,
    val destinationCity: String?,
    val destinationTerminal: String?,
    val destinationTerminalCode: String,
    val isLongHaul: Boolean,
    val isRegional: Boolean,
    val dcsSequenceNumber: String,
    val fareType: String?,
    val frequentFlierTier: String,
    val frequentFlierNumber: String?,
    val frequentFlierProgram: String?,
    val barCode: String,
    var qrCode: Bitmap? = null,
    val remark: String?,
    val fileName: String,
    val isActivated: Boolean,
    val isToShowTsaPreCheck: Boolean,
)
