/*
 * Room database over ten entity tables at schema version 29, with one abstract DAO property per
 * table for Room to implement. create builds it from the file ixtabex.db with a chain of
 * migrations from version 20 upward and a destructive fallback for versions with no path; if
 * building throws, it deletes the file and tries once more. Each migration runs a statement list
 * from SearchDatabaseSchema through performUpdate, which logs and skips statements that fail.
 */
package com.ixtabex.data.local

import android.content.Context
import android.database.SQLException
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.data.local.dao.DorvoTiaBagTagDao
import com.ixtabex.data.local.dao.AirportDao
import com.ixtabex.data.local.dao.BoardingPassDao
import com.ixtabex.data.local.dao.BoxeverDao
import com.ixtabex.data.local.dao.BusinessFareDao
import com.ixtabex.data.local.dao.CoordinatesDao
import com.ixtabex.data.local.dao.CountryDao
import com.ixtabex.data.local.dao.RecentSearchDao
import com.ixtabex.data.local.dao.RelationDao
import com.ixtabex.data.local.dao.StateDao
import com.ixtabex.data.local.dao.model.DorvoTiaBagTag
import com.ixtabex.data.local.dao.model.Airport
import com.ixtabex.data.local.dao.model.BoardingPass
import com.ixtabex.data.local.dao.model.Boxever
import com.ixtabex.data.local.dao.model.BusinessFare
import com.ixtabex.data.local.dao.model.Coordinates
import com.ixtabex.data.local.dao.model.Country
import com.ixtabex.data.local.dao.model.RecentSearch
import com.ixtabex.data.local.dao.model.Relation
import com.ixtabex.data.local.dao.model.State
import com.ixtabex.search.database.SearchDatabaseSchema

/**
 * Raising version needs a migration ending at the new number; otherwise the destructive fallback
 * drops and recreates the tables for upgrading installs.
 */
@Database(
        entities = [Airport::class, DorvoTiaBagTag::class, BoardingPass::class,
            Boxever::class, BusinessFare::class, Coordinates::class, Country::class,
            RecentSearch::class, Relation::class, State::class],
        version = 29
)
abstract class IxtabexDatabaseRoomWrapper : RoomDatabase() {

    abstract val dorvoTiaBagTagDao: DorvoTiaBagTagDao

    abstract val airportDao: AirportDao

    abstract val boardingPassDao: BoardingPassDao

    abstract val boxeverDao: BoxeverDao

    abstract val businessFareDao: BusinessFareDao

    abstract val coordinatesDao: CoordinatesDao

    abstract val countryDao: CountryDao

    abstract val recentSearchDao: RecentSearchDao

    abstract val relationDao: RelationDao

    abstract val stateDao: StateDao

    companion object {

        /**
         * isRecreated is false on the caller's first attempt and true only on the internal retry.
         */
        fun create(context: Context, isRecreated: Boolean = false): IxtabexDatabaseRoomWrapper {
            try {
                // A database at version 20 runs all six migrations in order, 20 to 24 and then one
                // step each up to 29, while any version with no path gets a destructive rebuild.
                return Room.databaseBuilder(context, IxtabexDatabaseRoomWrapper::class.java, "ixtabex.db")
                        .addMigrations(
                                migration20_24,
                                migration24_25,
                                migration25_26,
                                migration26_27,
                                migration27_28,
                                migration28_29
                        )
                        .fallbackToDestructiveMigration()
                        .build()
            } catch (e: Exception) {
                LogUtils2.logException(e)
                // The second failure is rethrown, which caps the attempts at two and stops the
                // recursion.
                if (isRecreated) throw e
                // The name matches the builder's, so the retry starts with no database file.
                context.deleteDatabase("ixtabex.db")
                return create(context, true)
            }
        }

        /**
         * Covers 20 to 24 as one hop, so Room applies it only to a database at exactly version 20.
         */
        private val migration20_24 = object : Migration(20, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.performUpdate(SearchDatabaseSchema.MigrationSchema.instance.airportsMigration)
            }
        }

        private val migration24_25 = object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.performUpdate(SearchDatabaseSchema.MigrationSchema.instance.remarkMigration)
            }
        }

        private val migration25_26 = object : Migration(25, 26) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.performUpdate(SearchDatabaseSchema.MigrationSchema.instance.boardingPassMigration)
            }
        }

        private val migration26_27 = object : Migration(26, 27) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.performUpdate(SearchDatabaseSchema.MigrationSchema.instance.fullSchemaMigration)
            }
        }

        private val migration27_28 = object : Migration(27, 28) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.performUpdate(SearchDatabaseSchema.MigrationSchema.instance.boardingPassFieldsMigration)
            }
        }

        private val migration28_29 = object : Migration(28, 29) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.performUpdate(SearchDatabaseSchema.MigrationSchema.instance.tsaPreCheckMigration)
            }
        }

        /**
         * Statements run in array order, and an SQLException from one is logged and skipped, so
         * the rest still run and migrate returns normally.
         */
        private fun SupportSQLiteDatabase.performUpdate(queryList: Array<String>) {
            queryList.forEach {
                try {
                    execSQL(it)
                } catch (e: SQLException) {
                    LogUtils2.logException(e)
                }
            }
        }
    }
}
