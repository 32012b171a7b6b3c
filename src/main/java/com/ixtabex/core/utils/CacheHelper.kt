/*
 * Keeps a Room-backed cache of flight segments keyed by booking reference and exposes it as
 * reactive streams. getInstance lazily builds one shared helper and its database, including the
 * schema migrations. Callers read through allTrips or hasCacheSegments. They write through
 * saveTrip, saveTrips or the companion helpers, which convert reservation responses first. Each
 * write starts a new thread that deletes a booking's rows by reference and inserts the trip's
 * outbound and inbound segments.
 */
package com.ixtabex.core.utils

import android.content.Context
import android.database.SQLException
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cache.convert.ReservationTripMapper
import com.ixtabex.IxtaBexApplication
import com.ixtabex.core.model.CacheFlightConverter
import com.ixtabex.core.model.CacheSegment
import com.ixtabex.core.model.CacheTrip
import com.ixtabex.network.ResponseWrapper
import com.ixtabex.network.model.ReservationFull
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CacheHelper {


    var pendingCount: Int = 0
    /**
     * Set only by createDatabase; the null-safe calls below give empty or false results when it is
     * absent.
     */
    private var database: CacheDatabase? = null

    /**
     * Emits true when the first segment array the DAO returns for pnrRef is non-empty, and false
     * for a null reference, a missing database or a source that completes without emitting.
     */
    fun hasCacheSegments(pnrRef: String?): Single<Boolean> {
        return if (pnrRef != null) {
            database?.cacheDao()
                ?.getCacheSegments(pnrRef)
                ?.subscribeOn(Schedulers.io())
                ?.map(CacheSegmentsNotEmpty)
                ?.first(false)
                ?: Single.just(false)
        } else {
            Single.just(false)
        }
    }

    companion object {

        private var instance: CacheHelper? = null
        private const val BATCH_SIZE = 999

        /**
         * Creates the helper with the application context on the first call and hands back the
         * stored instance afterwards.
         */
        fun getInstance(): CacheHelper {
            var helper = instance
            if (helper == null) {
                helper = createDatabase(
                    IxtaBexApplication
                        .getContext()
                )
                instance = helper
            }
            return helper
        }

        @Synchronized
        private fun createDatabase(context: Context): CacheHelper {
            val helper = CacheHelper()
            helper.database = Room.databaseBuilder(
                context, CacheDatabase::class.java, DB_NAME
            ).addMigrations(MIGRATION_1_2, MIGRATION_2_3).fallbackToDestructiveMigration().build()
            return helper
        }

        /**
         * Saves with triggerAction true, so the incoming surname is kept; a null wrapper or
         * response object writes nothing.
         */
        fun saveFromWrapper(dataWrapper: ResponseWrapper<ReservationFull>?) {
            val responseObject = dataWrapper?.responseObject
            if (responseObject != null) {
                getInstance().saveTrip(
                    ReservationTripMapper().convert(responseObject),
                    true
                )
            }
        }

        /**
         * Same save as saveFromWrapper for an already unwrapped reservation; null writes nothing.
         */
        fun saveFromFull(reservationFull: ReservationFull?) {
            if (reservationFull != null)
                getInstance().saveTrip(
                    ReservationTripMapper().convert(
                        reservationFull
                    ), true
                )
        }

        /**
         * SQLite requires a non-null default when adding a NOT NULL column to existing rows, hence
         * DEFAULT 0 on isIxtabexUk.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, VERSION_2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE CacheSegment " + "ADD COLUMN isIxtabexUk INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE CacheSegment ADD COLUMN operatingAirLineName TEXT")
            }
        }

        /**
         * For example, two rows with ids 4 and 9 sharing pnrREF, legId and segmentId leave only id
         * 9, so the unique index can be built.
         */
        private val MIGRATION_2_3: Migration = object : Migration(VERSION_2, VERSION_3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The table is copied through a temp table, and rows that repeat a pnrREF, legId
                // and segmentId are dropped, keeping the newest, before the unique index on them is
                // created.
                val migrationQueries = arrayOf(
                    "ALTER TABLE CacheSegment RENAME TO temp_CacheSegment",

                    "CREATE TABLE IF NOT EXISTS CacheSegment (\n" +
                            "                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                            "                        pnrREF TEXT NOT NULL,\n" +
                            "                        surname TEXT NOT NULL,\n" +
                            "                        fareType TEXT,\n" +
                            "                        lastUpdateTime TEXT NOT NULL,\n" +
                            "                        legId INTEGER NOT NULL,\n" +
                            "                        segmentId INTEGER NOT NULL,\n" +
                            "                        originCode TEXT NOT NULL,\n" +
                            "                        originName TEXT NOT NULL,\n" +
                            "                        destinationCode TEXT NOT NULL,\n" +
                            "                        destinationName TEXT NOT NULL,\n" +
                            "                        departureTime TEXT NOT NULL,\n" +
                            "                        departureTimeZone TEXT,\n" +
                            "                        arrivalTime TEXT NOT NULL,\n" +
                            "                        arrivalTimeZone TEXT,\n" +
                            "                        airlineCode TEXT,\n" +
                            "                        marketingCode TEXT,\n" +
                            "                        airlineFlightNumber TEXT,\n" +
                            "                        tripDuration TEXT,\n" +
                            "                        stopoverDuration INTEGER,\n" +
                            "                        isIxtabexUk INTEGER NOT NULL,\n" +
                            "                        operatingAirLineName TEXT)",

                    "INSERT INTO CacheSegment \n" +
                            "                        SELECT id, pnrREF, surname, fareType, lastUpdateTime, legId, segmentId, originCode, originName, \n" +
                            "                            destinationCode, destinationName, departureTime, departureTimeZone, arrivalTime, \n" +
                            "                            arrivalTimeZone, airlineCode, marketingCode, airlineFlightNumber, tripDuration, \n" +
                            "                            stopoverDuration, isIxtabexUk, operatingAirLineName \n" +
                            "                        FROM temp_CacheSegment",

                    "DROP TABLE IF EXISTS temp_CacheSegment",
                    "DELETE FROM CacheSegment WHERE id NOT IN \n" +
                            "                        (SELECT MAX(id) FROM CacheSegment GROUP BY pnrREF, legId, segmentId)",
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_CacheSegment_pnrREF_legId_segmentId \n" +
                            "                        ON CacheSegment (pnrREF, legId, segmentId)"
                )
                // Statements run one by one; an SQLException is logged and the loop moves on, so
                // later statements still run after one fails.
                for (query in migrationQueries) {
                    try {
                        database.execSQL(query)
                    } catch (e: SQLException) {
                        LogUtils2.logException(e)
                    }
                }
            }
        }

        private const val VERSION_3 = 3

        private const val VERSION_2 = 2

        private const val DB_NAME = "cacheSegments.db"
    }

    /**
     * Reads the DAO stream on the IO scheduler and converts each array into trips on the
     * computation scheduler. Each result goes to CacheTripSyncAction before it reaches the
     * subscriber. Without a database it emits one empty array and leaves the trip list alone.
     */
    val allTrips: io.reactivex.Flowable<Array<CacheTrip>>
        get() = database?.cacheDao()?.allCacheSegments
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.computation())
            ?.map(CacheFlightConverter())
            ?.doOnNext(CacheTripSyncAction)
            ?: io.reactivex.Flowable.just(arrayOf())

    /**
     * Trips without outbound segments are ignored. The write runs on a new thread, so the call
     * returns before it finishes, and two saves of one booking have no set order.
     */
    fun saveTrip(trip: CacheTrip?, triggerAction: Boolean) {
        if (trip?.outBound?.cacheSegments != null) {
            val pnrREF = trip.pnrREF
            val surname = trip.surname
            Thread(Runnable {
                replaceTrip(
                    surname, trip, triggerAction, this@CacheHelper, pnrREF
                )
            }).start()
        }
    }

    /**
     * The first trip's surname becomes the fallback for every trip in the batch; a null or empty
     * list writes nothing.
     */
    fun saveTrips(trips: List<CacheTrip>?, triggerAction: Boolean) {
        if (trips != null && trips.isNotEmpty()) {
            val surname = trips[0].surname
            Thread(Runnable {
                replaceTrips(
                    this@CacheHelper,
                    trips,
                    surname,
                    triggerAction
                )
            }).start()
        }
    }

    /**
     * Uses the name CountryUtils gives for the code, or the title-cased alternate when that lookup
     * returns null.
     */
    fun getAirportName(airportCode: String, alternate: String?): String {
        val airportName = CountryUtils.meaningOf(airportCode)
        return airportName ?: StringUtils.toTitleCase(alternate)
    }

    /**
     * Gathers all trips' segments into one list, deletes every gathered reference, then inserts
     * once. Trips with null outbound segments are skipped, so their cached rows stay untouched.
     */
    private fun replaceTrips(
        helper: CacheHelper, trips: List<CacheTrip>, s: String?,
        triggerAction: Boolean
    ) {

        val a = helper.database ?: return

        val segments: MutableList<CacheSegment> = ArrayList<CacheSegment>()
        val pnrRefList: MutableList<String> = ArrayList<String>()

        for (trip in trips)
        {

            if (trip.outBound?.cacheSegments == null) continue
            val pnrREF = trip.pnrREF
            pnrRefList.add(pnrREF)
            val tempSegments: MutableList<CacheSegment> =
                ArrayList<CacheSegment>(trip.outBound.cacheSegments)
            if (trip.inBound != null) {
                tempSegments.addAll(trip.inBound.cacheSegments)
            }
            // When false, a booking that is already cached takes the surname from its first cached
            // row, and a new booking takes the fallback s; if both are null, surnames stay
            // unchanged.
            if (!triggerAction) {
                val existingSegments = a.cacheDao().getCacheSegmentsSync(pnrREF)
                var surname = s
                if (existingSegments != null && existingSegments.isNotEmpty()) {
                    surname = existingSegments[0].surname
                }
                for (segment in tempSegments) {
                    surname?.let { segment.surname = it }
                }
            }
            segments.addAll(tempSegments)
        }
        // Delete in chunks to stay under SQLite's bound-parameter limit
        if (pnrRefList.size > BATCH_SIZE) {
            val size = pnrRefList.size
            // With BATCH_SIZE 999 and 2500 references, the bound is 2500 / 999 * 999 = 1998, so
            // [0, 999) and [999, 1998) are deleted here and [1998, 2500) below.
            for (i in 0 until size / BATCH_SIZE * BATCH_SIZE step BATCH_SIZE) {
                a.cacheDao().delete(pnrRefList.subList(i, i + BATCH_SIZE))
            }
            a.cacheDao().delete(
                pnrRefList.subList(size / BATCH_SIZE * BATCH_SIZE, size)
            )
        } else {
            a.cacheDao().delete(pnrRefList)
        }

        // Runs after all deletes, so old rows are gone before the new ones are written.
        a.cacheDao().insertCacheFlights(segments.toTypedArray())
    }

    /**
     * Deletes the booking's rows and inserts outbound then inbound segments. When triggerAction is
     * false, the surname on the booking's first cached row, if there is one, replaces the trip's
     * surname on every segment.
     */
    private fun replaceTrip(
        surname: String?,
        trip: CacheTrip, triggerAction: Boolean, helper: CacheHelper, pnrREF: String
    ) {
        var surname = surname
        val segments: MutableList<CacheSegment> =
            ArrayList<CacheSegment>(trip.outBound.cacheSegments)
        if (trip.inBound != null) {
            segments.addAll(trip.inBound.cacheSegments)
        }
        if (!triggerAction) {
            val a = helper.database!!
            val cacheSegments: Array<CacheSegment>? =
                a.cacheDao().getCacheSegmentsSync(pnrREF)
            if (cacheSegments != null && cacheSegments.isNotEmpty()) {
                surname = cacheSegments[0].surname
            }
            for (segment in segments) {
                surname?.let { segment.surname = it }
            }
        }
        helper.database?.cacheDao()?.delete(pnrREF)
        helper.database?.cacheDao()?.insertCacheFlights(
            segments.toTypedArray()
        )
    }
}
