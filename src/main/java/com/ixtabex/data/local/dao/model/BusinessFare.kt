/*
 * Room entity for the BusinessFare table, holding each route string at most once.
 */
package com.ixtabex.data.local.dao.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index still lets several rows hold a NULL route, and a null id lets Room assign the
 * key on insert.
 */
@Entity(indices = [Index("route", unique = true)], tableName = "BusinessFare")
data class BusinessFare(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Int?, // primary key
    val route: String?,
)
