/*
 * Defines the Room table of saved boarding passes, one row per pass, with a generated row key and
 * a unique index that stops the same pass from being stored twice.
 */
package com.ixtabex.data.local.dao.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * SQLite treats NULLs as distinct in a unique index, so two passes with a null seatNumber or
 * ticketNumber never clash, even when the other fields match.
 */
@Entity(
    tableName = "BoardingPass",
    indices = [(Index(
        value = ["leavingDate", "pnr", "flightNumber", "seatNumber", "passengerName", "ticketNumber"],
        unique = true
    ))]
)
/**
 * A null id lets Room generate the _id key on insert.
 */
data class BoardingPass(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id") val id: Int?,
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
    @ColumnInfo(name = "dcssequenceNumber") val dcsSequenceNumber: Int?,
    val gateNumber: String?,
    val toCode: String,
    val frequentFlierTier: String?,
    val flightNumber: String,
    val barCode: String,
    val bagCount: String?,
    val pnr: String,
    val destinationTerminalNumber: String?,
    val fareType: String?,
    val airlineName: String,
    val fromCode: String,
    val remark: String?,
    val tsaPreCheck: Boolean,
)
