/*
 * Room entity for the State table, mapping each unique code to a meaning, an optional order type
 * and an optional owning airport.
 */
package com.ixtabex.data.local.dao.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index covers code only, so many states may share one airportCode, and deleting that
 * airport deletes all of them.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = Airport::class,
        parentColumns = ["code"],
        childColumns = ["airportCode"],
        onDelete = ForeignKey.CASCADE
    )], indices = [Index("code", unique = true)], tableName = "State"
)
/**
 * With autoGenerate on a nullable Int, passing null for id lets Room assign the key on insert.
 */
data class State(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Int?,  // primary key
    val code: String,
    val meaning: String,
    val orderType: Int?,
    val airportCode: String?, // foreign key
)
