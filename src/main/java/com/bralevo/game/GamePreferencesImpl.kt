/*
 * Stores game settings in a private SharedPreferences file: a cheat string, an exit-dialog flag, a
 * string-to-string local storage map kept as org.json text, and per-game window session IDs kept
 * as Gson JSON. Each map operation reads the whole stored JSON, changes it in memory and writes
 * the whole map back. Local storage writes use commit, which blocks until the data is written. The
 * other setters use apply.
 */
package com.bralevo.game

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.bralevo.unified.commons.GamePreferences
import org.json.JSONException
import org.json.JSONObject

class GamePreferencesImpl(context: Context) : GamePreferences {
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
    private val gson: Gson = Gson()

    override var cheat: String
        get() = prefs.getString(KEY_CHEAT, "") ?: ""
        set(cheat) = prefs.edit().putString(KEY_CHEAT, cheat).apply()

    override fun saveLocalStorageValue(key: String, value: String) {
        val existingData = getLocalStorageValuesMap()
        existingData[key] = value
        val json: String = JSONObject(existingData).toString()

        // Both commits go through one editor: the first persists the removal and the second the
        // new JSON, so the full map is replaced on every save.
        prefs.edit().let {
            it.remove(KEY_LOCAL_STORAGE_MAP).commit()
            it.putString(KEY_LOCAL_STORAGE_MAP, json)
            it.commit()
        }
    }

    override fun getLocalStorageValues(): String {
        // Returns the raw JSON text, which is "{}" when nothing has been saved.
        return prefs.getString(KEY_LOCAL_STORAGE_MAP, JSONObject().toString()) ?: ""
    }

    override var notShowExitDialogAgain: Boolean
        get() = prefs.getBoolean(KEY_DO_NOT_SHOW_AGAIN_EXIT_DIALOG, false)
        set(doNotShowExitDialogAgain) = prefs.edit().putBoolean(KEY_DO_NOT_SHOW_AGAIN_EXIT_DIALOG, doNotShowExitDialogAgain).apply()

    override fun getWindowSessionIds(): Map<String, String> {
        return getWindowSessionIdMap()
    }

    override fun saveWindowSessionId(gameId: String, windowSessionId: String) {
        val map = getWindowSessionIdMap()
        map[gameId] = windowSessionId
        prefs.edit().putString(KEY_PREF_WINDOW_SESSION_ID_MAP, gson.toJson(map)).apply()
    }

    override fun removeWindowSessionId(gameId: String) {
        val map = getWindowSessionIdMap()
        if (map.containsKey(gameId)) {
            map.remove(gameId)
        }
        // The map is written back even when gameId was not present.
        prefs.edit().putString(KEY_PREF_WINDOW_SESSION_ID_MAP, gson.toJson(map)).apply()
    }

    override fun removeWindowSessionIds() {
        // Deletes the preference key itself, so later reads start from an empty map.
        prefs.edit().remove(KEY_PREF_WINDOW_SESSION_ID_MAP).apply()
    }

    private fun getWindowSessionIdMap(): MutableMap<String, String> {
        val map = prefs.getString(KEY_PREF_WINDOW_SESSION_ID_MAP, null)?.let {
            gson.fromJson<Map<String, String>>(it, WindowSessionIdMapType().type)
        }
        return map as? MutableMap<String, String> ?: HashMap()
    }

    private fun getLocalStorageValuesMap(): MutableMap<String, String> {
        val map: MutableMap<String, String> = HashMap()
        val json = prefs.getString(KEY_LOCAL_STORAGE_MAP, JSONObject().toString())
        // A malformed stored string is logged, and an empty or partly filled map is returned; the
        // next save then overwrites the stored text with it.
        try {
            val jsonObject = JSONObject(json)
            val keysItr = jsonObject.keys()
            while (keysItr.hasNext()) {
                val key = keysItr.next()
                // getString turns non-string JSON values into their text form.
                val value = jsonObject.getString(key)
                map[key] = value
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return map
    }

    companion object {
        private const val PREFS_FILE_NAME = "com.bralevo.GamePreferences"
        private const val KEY_LOCAL_STORAGE_MAP = "LOCAL_STORAGE_MAP"
        private const val KEY_PREF_WINDOW_SESSION_ID_MAP = "window_session_id_map"
        private const val KEY_CHEAT = "cheat"
        private const val KEY_DO_NOT_SHOW_AGAIN_EXIT_DIALOG = "exit_dialog_key"
    }
}
