/*
 * Implements the Room database for the CacheSegment cache table. createOpenHelper creates the
 * table, its unique index and Room's master table at schema version 3, and checks on every open
 * that the table on disk still matches the expected columns and index. Open, create and
 * destructive-migration events are forwarded to the callbacks registered on the database. The DAO
 * is built lazily on first use and shared afterwards, and clearAllTables empties the table and
 * compacts the file.
 */
package com.ixtabex.core.utils;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixtabex.core.model.CacheDAO;
import com.ixtabex.core.model.CacheDAO_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheDatabase_Impl extends CacheDatabase {
    /**
     * volatile so the unlocked read in cacheDao sees a fully built DAO published by another
     * thread.
     */
    private volatile CacheDAO cacheDao;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete, checkpoint and VACUUM all block
        // on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db2 = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a Room transaction, so it either removes all rows or none.
            super.beginTransaction();
            db2.execSQL("DELETE FROM `CacheSegment`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the checkpoint and VACUUM. VACUUM is skipped while
            // an outer transaction is still open, because SQLite does not allow VACUUM inside a
            // transaction.
            super.endTransaction();
            db2.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db2.inTransaction()) {
                db2.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and only
        // CacheSegment is watched for changes.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CacheSegment");
    }

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Version 3 is the schema version. A database stored with another version goes through
        // RoomOpenHelper's migration handling, which uses the migrations in config.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db2) {
                // id is the autoincrement primary key. Every NOT NULL column here has to match a
                // notNull flag of true in onValidateSchema, or validation fails on the next open.
                db2.execSQL("CREATE TABLE IF NOT EXISTS `CacheSegment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pnrREF` TEXT NOT NULL, `surname` TEXT NOT NULL, `fareType` TEXT, `lastUpdateTime` TEXT NOT NULL, `legId` INTEGER NOT NULL, `segmentId` INTEGER NOT NULL, `originCode` TEXT NOT NULL, `originName` TEXT NOT NULL, `destinationCode` TEXT NOT NULL, `destinationName` TEXT NOT NULL, `departureTime` TEXT NOT NULL, `departureTimeZone` TEXT, `arrivalTime` TEXT NOT NULL, `arrivalTimeZone` TEXT, `airlineCode` TEXT, `marketingCode` TEXT, `airlineFlightNumber` TEXT, `tripDuration` TEXT, `stopoverDuration` INTEGER, `isIxtabexUk` INTEGER NOT NULL, `operatingAirLineName` TEXT)");
                // Unique over the triple pnrREF, legId and segmentId, so a second row with the
                // same three values conflicts on insert.
                db2.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CacheSegment_pnrREF_legId_segmentId` ON `CacheSegment` (`pnrREF`, `legId`, `segmentId`)");
                db2.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash that RoomOpenHelper compares with the first hash
                // argument passed to it on each open. The two strings have to stay equal, or
                // opening fails.
                db2.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49a25fc684f4850f33e78aa3f43334f9')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db2) {
                // Drops only CacheSegment, then tells each registered callback that its data was
                // lost through a destructive migration.
                db2.execSQL("DROP TABLE IF EXISTS `CacheSegment`");
                List<? extends RoomDatabase.Callback> list = CacheDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onDestructiveMigration(db2);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db2) {
                List<? extends RoomDatabase.Callback> list = CacheDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onCreate(db2);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db2) {
                // Stores the open database and starts invalidation tracking before the user
                // callbacks run, so those callbacks see a database Room already tracks.
                CacheDatabase_Impl.this.mDatabase = db2;
                CacheDatabase_Impl.this.internalInitInvalidationTracker(db2);
                List<? extends RoomDatabase.Callback> list = CacheDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onOpen(db2);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db2) {
                // Removes Room's FTS sync triggers before any migration; onPostMigrate has nothing
                // to restore afterwards.
                DBUtil.dropFtsSyncTriggers(db2);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db2) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db2) {
                // Builds the expected shape of CacheSegment. Each Column gives name, SQL type,
                // notNull, primary key position (1 only for id), default value (none) and a last
                // flag marking it as created from the entity.
                HashMap<String, TableInfo.Column> _columnsCacheSegment = new HashMap<>(22);
                _columnsCacheSegment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCacheSegment.put("pnrREF", new TableInfo.Column("pnrREF", "TEXT", true, 0, null, 1));
                _columnsCacheSegment.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, 1));
                _columnsCacheSegment.put("fareType", new TableInfo.Column("fareType", "TEXT", false, 0, null, 1));
                _columnsCacheSegment.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "TEXT", true, 0, null, 1));
                _columnsCacheSegment.put("legId", new TableInfo.Column("legId", "INTEGER", true, 0, null, 1));
                _columnsCacheSegment.put("segmentId", new TableInfo.Column("segmentId", "INTEGER", true, 0, null, 1));
                _columnsCacheSegment.put("originCode", new TableInfo.Column("originCode", "TEXT", true, 0, null, 1));
                _columnsCacheSegment.put("originName", new TableInfo.Column("originName", "TEXT", true, 0, null, 1));
                _columnsCacheSegment.put("destinationCode", new TableInfo.Column("destinationCode", "TEXT", true, 0, null, 1));
                _columnsCacheSegment.put("destinationName", new TableInfo.Column("destinationName", "TEXT", true, 0, null, 1));
                _columnsCacheSegment.put("departureTime", new TableInfo.Column("departureTime", "TEXT", true, 0, null, 1));
                _columnsCacheSegment.put("departureTimeZone", new TableInfo.Column("departureTimeZone", "TEXT", false, 0, null, 1));
                _columnsCacheSegment.put("arrivalTime", new TableInfo.Column("arrivalTime", "TEXT", true, 0, null, 1));
                _columnsCacheSegment.put("arrivalTimeZone", new TableInfo.Column("arrivalTimeZone", "TEXT", false, 0, null, 1));
                _columnsCacheSegment.put("airlineCode", new TableInfo.Column("airlineCode", "TEXT", false, 0, null, 1));
                _columnsCacheSegment.put("marketingCode", new TableInfo.Column("marketingCode", "TEXT", false, 0, null, 1));
                _columnsCacheSegment.put("airlineFlightNumber", new TableInfo.Column("airlineFlightNumber", "TEXT", false, 0, null, 1));
                _columnsCacheSegment.put("tripDuration", new TableInfo.Column("tripDuration", "TEXT", false, 0, null, 1));
                _columnsCacheSegment.put("stopoverDuration", new TableInfo.Column("stopoverDuration", "INTEGER", false, 0, null, 1));
                _columnsCacheSegment.put("isIxtabexUk", new TableInfo.Column("isIxtabexUk", "INTEGER", true, 0, null, 1));
                _columnsCacheSegment.put("operatingAirLineName", new TableInfo.Column("operatingAirLineName", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCacheSegment = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCacheSegment = new HashSet<>(1);
                _indicesCacheSegment.add(new TableInfo.Index("index_CacheSegment_pnrREF_legId_segmentId", true, Arrays.asList("pnrREF", "legId", "segmentId"), Arrays.asList("ASC", "ASC", "ASC")));
                TableInfo _infoCacheSegment = new TableInfo("CacheSegment", _columnsCacheSegment, _foreignKeysCacheSegment, _indicesCacheSegment);
                TableInfo _existingCacheSegment = TableInfo.read(db2, "CacheSegment");
                if (!_infoCacheSegment.equals(_existingCacheSegment)) {
                    return new RoomOpenHelper.ValidationResult(false, "CacheSegment(com.ixtabex.core.model.CacheSegment).\n Expected:\n" + _infoCacheSegment + "\n Found:\n" + _existingCacheSegment);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "49a25fc684f4850f33e78aa3f43334f9", "34160008dcfd5f3e526519a377f7b541");
        // The file name and the SQLite backend both come from config, so the builder that produced
        // config decides where and how the database is stored.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist, so this list and the set of required specs are both
        // empty.
        return new ArrayList<>();
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Lists the type converters that CacheDAO_Impl declares, so Room can check they were
        // supplied when the database was built.
        _typeConvertersMap.put(CacheDAO.class, CacheDAO_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public CacheDAO cacheDao() {
        CacheDAO cacheDAO;
        // Double-checked locking: the unlocked check returns an existing DAO, and the second check
        // inside the lock makes sure only one CacheDAO_Impl is created when threads race.
        if (this.cacheDao != null) {
            return this.cacheDao;
        }
        synchronized (this) {
            if (this.cacheDao == null) {
                this.cacheDao = new CacheDAO_Impl(this);
            }
            cacheDAO = this.cacheDao;
        }
        return cacheDAO;
    }
}
