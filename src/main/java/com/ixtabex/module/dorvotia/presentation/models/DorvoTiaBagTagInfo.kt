/*
 * Carries one bag tag's identifiers with its passenger, flight and booking details, all held as
 * strings with no parsing or validation.
 */
package com.ixtabex.module.dorvotia.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the primary constructor properties only.
 */
@Parcelize
data class DorvoTiaBagTagInfo(
    val bagTagType: String,
    val bagTagIssuerCode: String,
    val bagTagSerialNumber: String,
    val carrierCode: String,
    val passengerSequenceNumber: String,
    val passengerFullName: String,
    val passengerSurname: String,
    val passengerRph: String,
    val flightRph: String,
    val originAirportCode: String,
    val destinationAirportCode: String,
    val departureDate: String,
    val flightIdentifier: String,
    val bookingReference: String,
) : Parcelable
