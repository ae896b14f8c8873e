/*
 * Keeps game titles and descriptions in one shared instance. They are filled from JSON objects
 * whose keys are formatted ids such as "abc_name" or "abc_description". Setters parse the JSON
 * into localized and default maps and merge the keys into any entries already there. Getters read
 * the localized map first, then the default map, then fall back to a fixed value.
 */
package com.bralevo.unified.commons.game

import com.bralevo.unified.utils.Logger
import org.json.JSONException
import org.json.JSONObject

class GameInfo private constructor() {
    private var currentLocale: String? = null
    private val defaultGameTitles = HashMap<String, String>()
    private val gameTitles = HashMap<String, String>()
    private val gameDescriptions = HashMap<String, String>()
    private val defaultGameDescriptions = HashMap<String, String>()

    /**
     * For gameId "abc" the key is "abc_description"; with no entry in either map the result is the
     * empty string.
     */
    fun getGameDescription(gameId: String?): String? {
        val gameDesc = DESCRIPTION.format(gameId)
        return if (gameDescriptions.containsKey(gameDesc)) gameDescriptions[gameDesc] else {
            if (defaultGameDescriptions.containsKey(gameDesc)) defaultGameDescriptions[
                gameDesc
            ] else ""
        }
    }

    /**
     * Unlike descriptions, a missing title falls back to the raw id, so "abc" with no "abc_name"
     * entry in either map returns "abc".
     */
    fun getGameName(gameId: String): String {
        val gameName = NAME.format(gameId)
        return if (gameTitles.containsKey(gameName)) gameTitles.getValue(gameName) else {
            if (defaultGameTitles.containsKey(gameName)) defaultGameTitles.getValue(gameName) else gameId
        }
    }

    fun setDefaultGameTitles(gameTitlesJson: String?) {
        parseJsonToMap(gameTitlesJson, defaultGameTitles)
    }

    fun setGameDescriptions(
        locale: String?,
        gameDescriptionsJson: String?,
        defaultGameDescriptionsJson: String?
    ) {
        currentLocale = locale
        parseJsonToMap(gameDescriptionsJson, gameDescriptions)
        parseJsonToMap(defaultGameDescriptionsJson, defaultGameDescriptions)
    }

    fun setGameTitlesWithLocale(
        locale: String?,
        gameTitlesJson: String?,
        defaultGameTitlesJson: String?
    ) {
        currentLocale = locale
        parseJsonToMap(gameTitlesJson, gameTitles)
        parseJsonToMap(defaultGameTitlesJson, defaultGameTitles)
    }

    /**
     * A null json leaves the map unchanged. Keys are added or overwritten but never removed, so
     * repeated calls accumulate entries. A JSONException is logged rather than thrown, and any
     * pairs copied before it stay in the map.
     */
    private fun parseJsonToMap(json: String?, map: MutableMap<String, String>) {
        if (json == null) {
            return
        }

        try {
            val jsonObject = JSONObject(json)
            val keysItr = jsonObject.keys()
            while (keysItr.hasNext()) {
                val key = keysItr.next()
                val value = jsonObject.getString(key)
                map[key] = value
            }
        } catch (ex: JSONException) {
            Logger.e(ex)
        }
    }

    companion object {
        private const val DESCRIPTION = "%s_description"
        private const val NAME = "%s_name"

        @Volatile
        private var instance: GameInfo? = null

        /**
         * Creates the shared instance on the first call and returns the same one afterwards.
         */
        fun get(): GameInfo {
            return instance ?: GameInfo().also { instance = it }
        }
    }
}
