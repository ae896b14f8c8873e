/*
 * Turns lobby games into Firebase App Indexing entries and submits them in one batch update. Each
 * entry's URL is baseUri plus the game id, and baseUri is built once from the package name at
 * construction. Errors are only logged, never rethrown.
 */
package com.bralevo.middle.globalsearch

import android.content.Context
import android.net.Uri
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.utils.Logger

class SystemSearchManager(val context: Context) {

    companion object {
        const val SEARCH_PATH_PREFIX = "search"
        const val SEARCH_SCHEME = "android-app"
        const val SEARCH_AUTHORITY = "game"
        private const val URI_PREFIX = "$SEARCH_SCHEME://"
    }

    private val baseUri: Uri = Uri.parse(URI_PREFIX + context.packageName + "/$SEARCH_PATH_PREFIX/$SEARCH_AUTHORITY")

    fun updateIndex(gameInfoList: List<LobbyGameInfo>, loginState: Boolean) {
        val indexables: MutableList<Indexable> = mutableListOf()

        gameInfoList.forEach { gameInfo ->
            val gameId = gameInfo.id
            // The id is encoded as one path segment, so id "42" yields ".../search/game/42".
            val uri = Uri.withAppendedPath(baseUri, gameId)
            indexables.add(Indexable.Builder()
                    .setName(gameInfo.name)
                    .setUrl(uri.toString())
                    .apply { gameInfo.description?.let { setDescription(it) } }
                    .setImage(gameInfo.getImageIcon("10x10", true, true, loginState).toString())
                    .build())
        }

        // An empty game list makes no Firebase call at all.
        if (indexables.size > 0) {
            // Catches errors thrown while getting the index or starting the update; failures of
            // the running task reach the listener below instead.
            try {
                val task = FirebaseAppIndex.getInstance(context).update(*indexables.toTypedArray())
                task.addOnFailureListener { e -> Logger.d("Indexing failed: " + e.message) }
                // The completion listener runs after failure as well, so this also logs after a
                // failed update.
                task.addOnCompleteListener { Logger.d("Indexing complete") }
            } catch (e: Throwable) {
                Logger.w("Cannot initialize Firebase app index: ${e.message}")
            }
        }
    }
}
