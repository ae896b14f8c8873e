/*
 * Keeps lock-screen settings read through Gson, plus blocked game ids held in the companion
 * object, so every instance reads and replaces one list; it stays empty until setBlockedGames
 * runs.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

class GameLockScreen(
    @SerializedName(value = "enabled") val isEnabled: Boolean = false,
    @SerializedName(value = "pathToBlockedGamesConfigFile")
    val pathToConfig: String,
    @SerializedName(value = "password") val password: String
) {

    fun getBlockedGames(): List<String> {
        return blockedGames
    }

    fun isGameLocked(gameId: String?): Boolean {
        return blockedGames.contains(gameId)
    }

    fun setBlockedGames(newBlockedGames: BlockedGames) {
        blockedGames.clear()
        // The clear happens first, so a null games value throws here and leaves the list empty.
        blockedGames.addAll(newBlockedGames.games!!)
    }

    class BlockedGames {
        @SerializedName(value = "blockedGames")
        var games: List<String>? = null
            private set
    }

    companion object {
        // Shared by all instances and excluded from serialization
        @Transient
        private val blockedGames: MutableList<String> = mutableListOf()
    }
}
