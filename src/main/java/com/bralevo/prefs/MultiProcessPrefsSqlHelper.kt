/*
 * Creates the one-table SQLite schema behind the multi-process preferences, with the key as
 * primary key and both columns NOT NULL.
 */
package com.bralevo.prefs

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class MultiProcessPrefsSqlHelper(context: Context?) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
    companion object {
        const val VALUES_TABLE = "values_table"
        const val KEY_ID = "key"
        const val VALUE_ID = "value"

        const val PRIMARY_KEY = "primary_key"

        /**
         * Because the key is the primary key, the conflict-replace insert acts as an upsert.
         */
        private const val PREFS_TABLE_CREATE = "CREATE TABLE $VALUES_TABLE ($KEY_ID TEXT PRIMARY KEY NOT NULL, $VALUE_ID TEXT NOT NULL);"
        private const val DB_NAME = "multi_process_prefs"
        private const val DB_VERSION = 1
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(PREFS_TABLE_CREATE)
    }

    /**
     * This method is empty, so raising DB_VERSION would leave the existing table unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
