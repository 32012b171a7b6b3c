package com.lorrovia.sdk.ubform.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The SDK's database: the queue of feedback waiting to be sent again.
 */
object DatabaseProvider {
    private const val NAME = "lorrovia.db"
    private const val VERSION = 1
    private var helper: SQLiteOpenHelper? = null

    @Synchronized
    fun getHelper(context: Context): SQLiteOpenHelper =
        helper ?: Helper(context.applicationContext ?: context).also { helper = it }

    private class Helper(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE queue (id TEXT PRIMARY KEY, data TEXT NOT NULL, retrycount INTEGER NOT NULL DEFAULT 0)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }
}
