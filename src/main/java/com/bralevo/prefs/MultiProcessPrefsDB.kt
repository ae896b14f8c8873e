/*
 * Keeps typed preferences as text rows in a SQLite table, so processes that share the database
 * file see the same values. Reads query the table directly and convert the stored text to the
 * requested type. Writes go through an Editor, whose commit inserts one row and replaces any row
 * with the same key.
 */
package com.bralevo.prefs

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.bralevo.prefs.MultiProcessPrefsSqlHelper.Companion.KEY_ID
import com.bralevo.prefs.MultiProcessPrefsSqlHelper.Companion.VALUES_TABLE
import com.bralevo.prefs.MultiProcessPrefsSqlHelper.Companion.VALUE_ID

/**
 * Helper DB for storing pair Key, Value in database.
 * Equivalent of SharedPreferences that works across the processes.
 */
class MultiProcessPrefsDB (context: Context?) {

    /**
     * Opened once, when this object is constructed, which may create the database file on the
     * calling thread.
     */
    private val database = MultiProcessPrefsSqlHelper(context).writableDatabase

    private fun getData(key: String, def: String): String {
        val columns = arrayOf(VALUE_ID)
        val whereClause = "$KEY_ID = ?"
        val whereArgs = arrayOf(key)
        val cursor = database.query(VALUES_TABLE, columns, whereClause, whereArgs, null, null, null, null)
        cursor.use {
            // The key is the table's primary key, so at most one row can match; if no row matches,
            // the default is returned.
            if (cursor != null && cursor.count > 0) {
                cursor.moveToNext()
                return cursor.getString(cursor.getColumnIndex(VALUE_ID))
            }
        }
        return def
    }

    private fun putData(values: ContentValues) {
        database.insertWithOnConflict(VALUES_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Get an entry to manipulate it.
     */
    val db: MultiProcessPreferences
        get() = MultiProcessPreferences()

    inner class MultiProcessPreferences {

        /**
         * Get an Editor to be able edit data.
         */
        fun edit(): Editor {
            return Editor()
        }

        /**
         * Read data from the DB. Wait operation, not good to call from UI thread.
         */
        fun getBoolean(key: String, def: Boolean): Boolean {
            // toBoolean gives true only for "true" in any letter case, so any other stored text
            // reads as false.
            return getData(key, def.toString()).toBoolean()
        }

        fun getFloat(key: String, def: Float): Float {
            // If the stored text is not a number, for example a value written with putString("k",
            // "abc"), toFloat throws NumberFormatException; getInt and getLong behave the same
            // way.
            return getData(key, def.toString()).toFloat()
        }

        fun getInt(key: String, def: Int): Int {
            return getData(key, def.toString()).toInt()
        }

        fun getLong(key: String, def: Long): Long {
            return getData(key, def.toString()).toLong()
        }

        fun getString(key: String, def: String): String {
            return getData(key, def)
        }
    }

    inner class Editor {

        /**
         * Holds only one key and one value: each put overwrites both columns, so after putInt("a",
         * 1).putInt("b", 2) only the row b=2 is written on commit.
         */
        private val values = ContentValues()

        private fun apply() {
            putData(values)
        }

        fun commit() {
            apply()
        }

        fun putBoolean(key: String?, value: Boolean): Editor {
            return putString(key, value.toString())
        }

        fun putFloat(key: String?, value: Float): Editor {
            return putString(key, value.toString())
        }

        fun putInt(key: String?, value: Int): Editor {
            return putString(key, value.toString())
        }

        fun putLong(key: String?, value: Long): Editor {
            return putString(key, value.toString())
        }

        fun putString(key: String?, value: String?): Editor {
            values.put(KEY_ID, key)
            values.put(VALUE_ID, value)
            return this
        }
    }
}
