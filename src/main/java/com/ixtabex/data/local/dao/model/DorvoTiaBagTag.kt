package com.ixtabex.data.local.dao.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index makes a second row with the same serialNumber violate the constraint, so
 * serialNumber acts as the natural key.
 */
@Entity(
    tableName = "DorvoTiaBagTag",
    indices = [Index(value = ["serialNumber"], unique = true)],
)
/**
 * The id defaults to null so Room generates it on insert. All other fields are non-null Strings,
 * so their columns are NOT NULL. Explicit column names keep the schema stable if a property is
 * renamed.
 */
data class DorvoTiaBagTag(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val id: Int? = null,

    @ColumnInfo(name = "type")
    val type: String,

    @ColumnInfo(name = "issuerCode")
    val issuerCode: String,

    @ColumnInfo(name = "serialNumber")
    val serialNumber: String,

    @ColumnInfo(name = "carrierCode")
    val carrierCode: String,

    @ColumnInfo(name = "passengerSequenceNumber")
    val passengerSequenceNumber: String,

    @ColumnInfo(name = "passengerFullName")
    val passengerFullName: String,

    @ColumnInfo(name = "passengerSurname")
    val passengerSurname: String,

    @ColumnInfo(name = "passengerRph")
    val passengerRph: String,

    @ColumnInfo(name = "flightRph")
    val flightRph: String,

    @ColumnInfo(name = "originAirportCode")
    val originAirportCode: String,

    @ColumnInfo(name = "destinationAirportCode")
    val destinationAirportCode: String,

    @ColumnInfo(name = "departureDate")
    val departureDate: String,

    @ColumnInfo(name = "flightIdentifier")
    val flightIdentifier: String,

    @ColumnInfo(name = "bookingReference")
    val bookingReference: String,
)
