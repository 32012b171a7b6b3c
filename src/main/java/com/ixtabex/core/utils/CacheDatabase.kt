/*
 * Room database holding one CacheSegment table at schema version 3, using RoomConverters for
 * column types and exposing cacheDao for access.
 */
package com.ixtabex.core.utils

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ixtabex.core.model.CacheDAO
import com.ixtabex.core.model.CacheSegment
import com.ixtabex.core.model.RoomConverters

@Database(entities = [CacheSegment::class], version = 3)
@TypeConverters(RoomConverters::class)
abstract class CacheDatabase : RoomDatabase() {
    abstract fun cacheDao(): CacheDAO
}
