/*
 * Room entity for the Country table, mapping each unique code to a required meaning and an
 * optional region.
 */
package com.ixtabex.data.local.dao.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Inserting a second row with an existing code conflicts with the unique index.
 */
@Entity(indices = [Index("code", unique = true)], tableName = "Country")
data class Country(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Int?, // primary key
    val code: String,
    val meaning: String,
    val region: String?,
)
