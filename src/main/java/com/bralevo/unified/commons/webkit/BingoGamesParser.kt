/*
 * Pulls bingo game names out of local game URLs and out of a JSON object's pathName string, all
 * through companion helpers that split on slashes.
 */
package com.bralevo.unified.commons.webkit

import org.json.JSONException
import org.json.JSONObject

class BingoGamesParser {
    companion object {
        const val PATH_NAME = "pathName"
        private const val BASE_URL_BINGO_LOCALHOST = "https://localhost:8080/game/"
        private const val BASE_URL_BINGO_LOCALHOST_SIZE = 28
        const val DEFAULT_DELIMITER_BINGO_EVENT = ";"
        const val PATH_DELIMITER = "/"
        private const val SA_FOLDER_NAME = "-sa"

        fun convertUrlForBingoGames(url: String): String {
            return url
        }

        // First path segment after the local bingo game base url
        private fun getGameNameByUrl(url: String): String {
            return url.substring(url.indexOf(BASE_URL_BINGO_LOCALHOST) + BASE_URL_BINGO_LOCALHOST_SIZE)
                .split(PATH_DELIMITER)[0]
        }

        @Throws(JSONException::class)
        fun getBingoNameFromPathNameWithSA(json: JSONObject?): String {
            if (json == null) {
                return ""
            }
            val pathName = json.getString(PATH_NAME)
            // A leading slash makes index 2 the second segment: "/games/keno-sa/x" gives
            // "keno-sa", then "keno".
            return pathName.split(PATH_DELIMITER)[2].replaceFirst(SA_FOLDER_NAME, "")
        }

        @Throws(JSONException::class)
        fun getBingoNameFromPathNameWithoutSA(json: JSONObject?): String {
            if (json == null) {
                return ""
            }
            val pathName = json.getString(PATH_NAME)
            return pathName.split(PATH_DELIMITER)[2]
        }
    }
}
