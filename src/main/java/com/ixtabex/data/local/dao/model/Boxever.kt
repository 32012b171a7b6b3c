/*
 * Defines the Room table Boxever, which stores an optional message and an optional class label per
 * row.
 */
package com.ixtabex.data.local.dao.model

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Inserting with a null id lets Room assign the next _id. The property mClass maps to the column
 * named class.
 */
@StabilityInferred(parameters = 0)
@Entity(tableName = "Boxever")
data class Boxever(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Int?,
    val message: String?,
    @ColumnInfo(name = "class") val mClass: String?
)
