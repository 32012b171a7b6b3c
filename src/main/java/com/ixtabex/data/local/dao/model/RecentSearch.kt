/*
 * Room entity recording at most one recent search per airport, each with an optional timestamp,
 * tied to the Airport table.
 */
package com.ixtabex.data.local.dao.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The foreign key points at Airport's code column with cascade delete, so removing an airport also
 * removes its recent search row.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = Airport::class,
        parentColumns = ["code"],
        childColumns = ["airport"],
        onDelete = ForeignKey.CASCADE
    )], indices = [Index("airport", unique = true)], tableName = "RecentSearch"
)
/**
 * Because the airport index is unique, a repeat search for the same airport conflicts with the
 * existing row rather than adding another.
 */
data class RecentSearch(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Int?, // primary key
    val airport: String?,
    val timestamp: Int?,
)
