/*
 * Declares game preference storage: window-session ids keyed by game id, local-storage entries
 * returned as one String, a cheat string and an exit-dialog flag.
 */
package com.bralevo.unified.commons

interface GamePreferences {
    fun saveWindowSessionId(gameId: String, windowSessionId: String)
    fun getWindowSessionIds(): Map<String, String>
    fun removeWindowSessionIds()
    fun removeWindowSessionId(gameId: String)
    fun getLocalStorageValues(): String
    fun saveLocalStorageValue(key: String, value: String)
    var cheat: String
    var notShowExitDialogAgain: Boolean
}
