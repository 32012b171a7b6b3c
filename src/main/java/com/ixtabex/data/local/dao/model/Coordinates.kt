/*
 * Room entity storing one latitude and longitude pair per unique code in the Coordinates table.
 */
package com.ixtabex.data.local.dao.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Both Double columns are non-null, so every row must carry a position.
 */
@Entity(indices = [Index("code", unique = true)], tableName = "Coordinates")
data class Coordinates(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Int?, // primary key
    val code: String?,
    val latitude: Double,
    val longitude: Double,
)
