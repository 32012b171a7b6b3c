/*
 * Stores campaign default events, their tracking values and an event queue in an SQLite database,
 * and exposes every read and write as a Flow. Each public method passes a block to executeFlow
 * that receives the database, and query results are mapped from a Cursor into models or scalars.
 * Targeting modules are written as a JSON array in the "modules" column, and readEvent turns them
 * back into modules through ModuleFactory. Tracking rows are simple id/value pairs with an
 * erasable flag. Launch and fetch times are stored through setTracking and read back as longs.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.TargetingModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.factory.ModuleFactory
import com.lorrovia.sdk.ubform.utils.ext.executeFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import org.json.JSONArray
import org.json.JSONObject

internal class DefaultEventDaoImpl(
    private val db: SQLiteDatabase
) : DefaultEventDao {

    /**
     * Builds one DefaultEventModel from the cursor's current row, so the caller must have moved
     * the cursor onto a row first; the modules column is parsed as a JSON array.
     */
    private fun readEvent(cursor: Cursor): DefaultEventModel {
        val id = cursor.getString(cursor.getColumnIndex("id"))
        val campaignId = cursor.getString(cursor.getColumnIndex("campaignId"))
        val targetingId = cursor.getString(cursor.getColumnIndex("targetingId"))
        val campaignFormId = cursor.getString(cursor.getColumnIndex("campaignFormId"))
        val modules = cursor.getString(cursor.getColumnIndex("modules"))
        val moduleList = ModuleFactory.create(JSONArray(modules))
        val bannerPosition = cursor.getString(cursor.getColumnIndex("bannerPosition"))
        val createdAt = cursor.getString(cursor.getColumnIndex("createdAt"))
        val resetDuration = cursor.getLong(cursor.getColumnIndex("resetDuration"))
        return DefaultEventModel(id, moduleList, campaignId, campaignFormId, targetingId, bannerPosition, createdAt, resetDuration)
    }

    /**
     * Serializes each module to a JSON object with type, value as a string, comparison and rule,
     * plus dicePercentage for targeting modules. Extras are put last, so an extra with the same
     * key replaces the earlier field. Returns the new row id narrowed to Int.
     */
    private fun insertRow(database: SQLiteDatabase, event: DefaultEventModel): Int {
        val modulesArray = JSONArray()

        for (module in event.modules) {
            val moduleObject = JSONObject()
            moduleObject.put("type", module.type.type)
            moduleObject.put("value", module.value.toString())
            moduleObject.put("comparison", module.comparison.type)
            moduleObject.put("rule", module.rule.type)
            if (module.type == ModuleType.TARGETING) {
                moduleObject.put("dicePercentage", (module as TargetingModule).dicePercentage)
            }
            for ((key, value) in module.extras) {
                moduleObject.put(key, value)
            }
            modulesArray.put(moduleObject)
        }

        val modules = modulesArray.toString()

        val contentValues = ContentValues()

        contentValues.put("id", event.id)
        contentValues.put("campaignId", event.campaignId)
        contentValues.put("targetingId", event.targetingId)
        contentValues.put("campaignFormId", event.campaignFormId)
        contentValues.put("modules", modules)
        contentValues.put("bannerPosition", event.bannerPosition)
        contentValues.put("createdAt", event.createdAt)
        contentValues.put("resetDuration", event.resetDuration)
        contentValues.put("lastModifiedAt", event.lastModifiedTime)
        return database.insert("defaultevents", null, contentValues).toInt()
    }

    /**
     * Writes the remote event over the row with the same campaignId and returns the number of rows
     * changed.
     */
    private fun updateRow(database: SQLiteDatabase, event: DefaultEventModel, updated: DefaultEventModel): Int {
        val modulesArray = JSONArray()

        for (module in updated.modules) {
            val moduleObject = JSONObject()
            moduleObject.put("type", module.type.type)
            moduleObject.put("value", module.value.toString())
            moduleObject.put("comparison", module.comparison.type)
            moduleObject.put("rule", module.rule.type)
            if (module.type == ModuleType.TARGETING) {
                // keeps the dice percentage of the stored event
                moduleObject.put("dicePercentage", ((event.modules.firstOrNull { it.type == ModuleType.TARGETING } ?: module) as TargetingModule).dicePercentage)
            }
            for ((key, value) in module.extras) {
                moduleObject.put(key, value)
            }
            modulesArray.put(moduleObject)
        }

        val modules = modulesArray.toString()
        val values = ContentValues()
        values.put("id", updated.id)
        values.put("campaignId", updated.campaignId)
        values.put("targetingId", updated.targetingId)
        values.put("campaignFormId", updated.campaignFormId)
        values.put("modules", modules)
        values.put("bannerPosition", updated.bannerPosition)
        values.put("createdAt", updated.createdAt)
        values.put("resetDuration", updated.resetDuration)
        values.put("lastModifiedAt", updated.lastModifiedTime)
        // Rows are matched by campaignId, not by id, so every stored row for that campaign is
        // overwritten.
        return database.update("defaultevents", values, "campaignId = ? ", arrayOf(updated.campaignId))
    }

    /**
     * Reads the value that handleSystemEvent stores on APP_LAUNCH; it emits 0 if no row exists or
     * the query fails.
     */
    override fun getAppLaunchTime(): Flow<Long> {
        return db.executeFlow {
            it.rawQuery("SELECT * FROM defaulteventtracking WHERE id = 'lastLaunchTime'", null)
        }.map { cursor ->
            cursor.use {
                if (it.count != 0) {
                    it.moveToNext()
                    // trackingData is written as text by setTracking, and getLong reads it back as
                    // a number.
                    it.getLong(it.getColumnIndex("trackingData"))
                } else 0L
            }
        }.catch { emit(0L) }
    }

    /**
     * Removes every queued row; the flow carries the number of rows deleted.
     */
    override fun clearQueue(): Flow<Int> {
        return db.executeFlow {
            it.delete("defaulteventqueue", null, null)
        }
    }

    /**
     * Emits the stored text for the key, or null if the key is absent or the read fails.
     */
    override fun getTracking(key: String): Flow<String?> {
        return db.executeFlow {
            it.rawQuery("SELECT * FROM defaulteventtracking WHERE id = ?", arrayOf(key))
        }.map { cursor ->
            cursor.use {
                if (it.count != 0) {
                    it.moveToNext()
                    it.getString(it.getColumnIndex("trackingData"))
                } else null
            }
        }.catch { emit(null) }
    }

    /**
     * Counterpart of updateLastFetchTime; 0 means no fetch has been recorded.
     */
    override fun getLastFetchTime(): Flow<Long> {
        return db.executeFlow {
            it.rawQuery("SELECT * FROM defaulteventtracking WHERE id = 'lastEventFetchTime'", null)
        }.map { cursor ->
            cursor.use {
                if (it.count != 0) {
                    it.moveToNext()
                    it.getLong(it.getColumnIndex("trackingData"))
                } else 0L
            }
        }.catch { emit(0L) }
    }

    /**
     * Emits the stored events whose campaignId is in the list, or an empty list on any failure.
     */
    override fun getByIds(ids: List<String>): Flow<List<DefaultEventModel>> {
        return db.executeFlow {
            // Builds one placeholder per id, so ["a","b"] gives "?,?" and the ids are bound as
            // arguments instead of being put into the SQL text.
            val formattedList = ids.joinToString(",") { "?" }
            val query = "SELECT * FROM defaultevents WHERE campaignId IN ($formattedList)"
            it.rawQuery(query, ids.toTypedArray())
        }.map { cursor ->
            cursor.use {
                val events = mutableListOf<DefaultEventModel>()
                if (it.count != 0) {
                    while (it.moveToNext()) {
                        events.add(readEvent(it))
                    }
                }
                // createdAt is a String, so the sort follows text order of the stored values.
                events.toList().sortedBy { event -> event.createdAt }
            }
        }.catch {emit(emptyList())}
    }

    /**
     * Rewrites the modules of a campaign with the given dice percentage on every targeting module
     * and emits the number of rows updated, or 0 if the campaign is not stored.
     */
    override fun updatePercentage(campaignId: String, percentage: Int): Flow<Int> {
        return db.executeFlow {
            it.rawQuery("SELECT * FROM defaultevents WHERE campaignId = ?", arrayOf(campaignId))
        }.map { cursor ->
            cursor.use {
                var count = 0
                if (cursor.count != 0) {
                    it.moveToFirst()
                    // Only the first matching row's modules are read, but the update below applies
                    // to every row with this campaignId.
                    val modules = it.getString(it.getColumnIndex("modules"))
                    val allModules = ModuleFactory.create(JSONArray(modules))

                    val modulesArray = JSONArray()

                    for (module in allModules) {
                        val moduleObject = JSONObject()
                        moduleObject.put("type", module.type.type)
                        moduleObject.put("value", module.value.toString())
                        moduleObject.put("comparison", module.comparison.type)
                        moduleObject.put("rule", module.rule.type)
                        if (module.type == ModuleType.TARGETING) {
                            moduleObject.put("dicePercentage", percentage)
                        }
                        for ((key, value) in module.extras) {
                            moduleObject.put(key, value)
                        }
                        modulesArray.put(moduleObject)
                    }

                    val modulesString = modulesArray.toString()
                    val values = ContentValues()
                    values.put("modules", modulesString)
                    // Only the modules column is changed; the other columns keep their stored
                    // values.
                    count = db.update("defaultevents", values, "campaignId = ? ", arrayOf(campaignId))
                }
                count
            }
        }
    }

    /**
     * Only APP_LAUNCH has an effect: it records currentTimeMillis under "lastLaunchTime" as a
     * tracking row that clearErasableTracking keeps. Any other event emits 0 and writes nothing.
     */
    override fun handleSystemEvent(systemEventData: SystemEventData): Flow<Int> {
        val systemEvent = if (systemEventData.data.containsKey("systemEvent") && systemEventData.data["systemEvent"] is SystemEvent) {
            systemEventData.data["systemEvent"] as SystemEvent
        } else {
            Any() as SystemEvent
        }
        return when (systemEvent) {
            SystemEvent.APP_LAUNCH -> {
                val currentTimeMillis = if (systemEventData.data.containsKey("currentTimeMillis") && systemEventData.data["currentTimeMillis"] is Long) {
                    systemEventData.data["currentTimeMillis"] as Long
                } else {
                    Any() as Long
                }
                setTracking("lastLaunchTime", currentTimeMillis.toString(), false)
            }
            else -> flowOf(0)
        }
    }

    /**
     * Emits every stored event in cursor order, or an empty list if the query or parsing fails.
     */
    override fun getAll(): Flow<List<DefaultEventModel>> {
        return db.executeFlow {
            it.rawQuery("SELECT * FROM defaultevents", null)
        }.map { cursor ->
            cursor.use {
                val events = mutableListOf<DefaultEventModel>()
                if (it.count != 0) {
                    while (it.moveToNext()) {
                        events.add(readEvent(it))
                    }
                }
                events.toList()
            }
        }.catch { emit(emptyList()) }
    }

    /**
     * Syncs the local table with the given remote list. The local snapshot is read before the
     * write block runs, and only the first list that getAll emits is used.
     */
    suspend override fun refreshAll(defaultEvents: List<DefaultEventModel>): Flow<Int> {
        val localDefaultEvents = getAll().toList()[0]
        val forInsert = localDefaultEvents.isEmpty()
        return db.executeFlow { dbIt ->
            var count = 0
            // With an empty table every remote event is inserted and counted.
            if (forInsert) {
                defaultEvents.forEach { externalDefaultEvent ->
                    insertRow(dbIt, externalDefaultEvent)
                    count++
                }
            } else {
                // A local campaign missing from the remote list is deleted, and one present there
                // is compared with the first remote match. Every local event adds one to the
                // count.
                localDefaultEvents.forEach { localDefaultEvent ->
                    val sameEventIdRemote = defaultEvents.filter { it.campaignId == localDefaultEvent.campaignId }
                    if (sameEventIdRemote.isEmpty()) {
                        dbIt.delete("defaultevents", "campaignId = ?", arrayOf(localDefaultEvent.campaignId))
                    } else {
                        val externalDefaultEvent = sameEventIdRemote[0]
                        // Both lastModifiedTime values must be non-null here, because the !!
                        // operator throws on null.
                        if (externalDefaultEvent.lastModifiedTime!! > localDefaultEvent.lastModifiedTime!!) {
                            updateRow(dbIt, localDefaultEvent, externalDefaultEvent)
                        } else {
                            insertRow(dbIt, externalDefaultEvent)
                        }
                    }
                    count++
                }

                // Remote campaigns with no local row are inserted. For example, local {A, B} and
                // remote {B, C} delete A, compare B and insert C, which gives a count of 3.
                val localDefaultEventIDs = localDefaultEvents.map { it.campaignId }
                defaultEvents.forEach { externalDefaultEvent ->
                    if (!localDefaultEventIDs.contains(externalDefaultEvent.campaignId)) {
                        insertRow(dbIt, externalDefaultEvent)
                        count++
                    }
                }
            }
            count
        }
    }

    /**
     * The campaign id is stored in the queue's id column. OR IGNORE makes a conflicting insert a
     * no-op instead of an error.
     */
    override fun insertQueueEvent(campaignId: String, createdAt: String): Flow<Unit> {
        return db.executeFlow {
            it.execSQL("INSERT OR IGNORE INTO defaulteventqueue (id, createdAt) VALUES (?, ?)", arrayOf(campaignId, createdAt))
        }
    }

    /**
     * Stores the current wall-clock time in milliseconds as text under "lastEventFetchTime", as a
     * row that clearErasableTracking does not remove.
     */
    override fun updateLastFetchTime(): Flow<Int> {
        return setTracking("lastEventFetchTime", System.currentTimeMillis().toString(), false)
    }

    /**
     * Matches the text "true" that setTracking writes for erasable rows.
     */
    override fun clearErasableTracking(): Flow<Unit> {
        return db.executeFlow {
            it.execSQL("DELETE FROM defaulteventtracking WHERE erasable = 'true'")
        }
    }

    override fun deleteTracking(key: String): Flow<Unit> {
        return db.executeFlow {
            it.execSQL("DELETE FROM defaulteventtracking WHERE id = ?", arrayOf(key))
        }
    }

    /**
     * Emits the queued campaign ids written by insertQueueEvent, or an empty list if the read
     * fails.
     */
    override fun getEventsInQueue(): Flow<List<String>> {
        return db.executeFlow {
            it.rawQuery("SELECT * FROM defaulteventqueue", null)
        }.map { cursor ->
            cursor.use {
                val events = mutableListOf<String>()
                if (cursor.count != 0) {
                    while (it.moveToNext()) {
                        events.add(it.getString(it.getColumnIndex("id")))
                    }
                }
                events
            }
        }.catch { emit(mutableListOf()) }
    }

    /**
     * Stores data.toString() and erasable as the text "true" or "false". REPLACE overwrites an
     * existing row for the key. The flow always emits 1, since execSQL reports no row count.
     */
    override fun setTracking(key: String, data: Any, erasable: Boolean): Flow<Int> {
        return db.executeFlow {
            it.execSQL(
                "INSERT OR REPLACE INTO defaulteventtracking (id, trackingData, erasable) VALUES (?, ?, ?)",
                arrayOf(key, data.toString(), erasable.toString())
            )
            1
        }
    }
}
