/*
 * Room entity for airport rows, each linked to a country by code; code is unique.
 */
package com.ixtabex.data.local.dao.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a Country row also deletes its airports, and because the key is deferred the country
 * check runs at transaction commit, so an airport may be inserted before its country within one
 * transaction.
 */
@Entity(
    tableName = "Airport", indices = [Index(value = ["code"], unique = true)],
    foreignKeys = [ForeignKey(
        entity = Country::class,
        parentColumns = ["code"],
        childColumns = ["countryCode"],
        onDelete = ForeignKey.CASCADE,
        deferred = true
    )]
)
data class Airport(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val id: Int,
    val code: String,
    val countryCode: String,
    val meaning: String,
    val orderType: Int,
)
