/*
 * Room entity storing directed links between two airports in the Relation table, with each
 * endpoint referencing Airport's code column.
 */
package com.ixtabex.data.local.dao.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting either airport cascades to every relation that names it as fromCode or toCode.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = Airport::class,
        parentColumns = ["code"],
        childColumns = ["fromCode"],
        onDelete = ForeignKey.CASCADE
    ), ForeignKey(
        entity = Airport::class,
        parentColumns = ["code"],
        childColumns = ["toCode"],
        onDelete = ForeignKey.CASCADE
    )], indices = [Index(value = ["fromCode", "toCode"], unique = true)], tableName = "Relation"
)
/**
 * The composite unique index keeps each ordered pair once: A to B and B to A are separate rows,
 * while a second A to B conflicts.
 */
data class Relation(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Int?, // primary key
    val fromCode: String?,
    val toCode: String?
)
