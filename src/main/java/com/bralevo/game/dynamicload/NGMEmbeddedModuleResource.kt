/*
 * Lists the three zip downloads that make up an NGM HTML game: the platform bundle for the
 * environment, the game's own zip, and the shared games_info zip. Each remote path relative to the
 * server URL is reused unchanged as the local path relative to the NGM modules directory, so the
 * local layout mirrors the server's.
 */
package com.bralevo.game.dynamicload

import android.content.Context

import com.bralevo.unified.commons.model.GameInfo.GameTechnology
import com.bralevo.unified.utils.Logger

import java.io.File

class NGMEmbeddedModuleResource(gameId: String, context: Context) : ModuleResource(gameId, context) {

    override val gameTechnology: GameTechnology
        get() = GameTechnology.NGM

    private val gamesInfoFileName: String
        get() = PLATFORMS_DIR + "/" + "games_info.zip"

    private val htmlGameFileName: String
        get() = "$gameId.zip"

    private fun getGamesInfoUrl(serverUrl: String?): String {
        return "$serverUrl/$gamesInfoFileName"
    }

    private fun getHtmlGamePlatformUrl(serverUrl: String?, envName: String): String {
        return "$serverUrl/${getPlatformFileName(envName)}"
    }

    private fun getHtmlGameUrl(serverUrl: String?): String {
        return "$serverUrl/$htmlGameFileName"
    }

    /**
     * With envName "prod" this gives "platforms/prod/platform.zip". That string is used both as
     * the URL suffix and as the local relative path.
     */
    private fun getPlatformFileName(envName: String): String =
        "$PLATFORMS_DIR/$envName/$PLATFORM_FILE_NAME"

    /**
     * envName must be non-null, because `!!` throws NullPointerException otherwise. Keys are URLs
     * and values are target files. Because this is a HashMap, iteration does not follow insertion
     * order.
     */
    override fun getDownloadFilesMap(envName: String?, serverUrl: String?): Map<String, File> =
        HashMap<String, File>().apply {
            Logger.d("$htmlGameFileName")

            put(
                getHtmlGamePlatformUrl(serverUrl, envName!!),
                File(
                    getModulesDir(context, gameTechnology),
                    getPlatformFileName(envName)
                )
            )
            // For game "abc" this fetches <server>/abc.zip into games/abc.zip. That file sits next
            // to the games/abc directory returned by `getGameDestinationDirectory`.
            put(
                getHtmlGameUrl(serverUrl), File(
                    getModulesDir(context, gameTechnology),
                    getGamesSubfolder(gameTechnology) + "/" + htmlGameFileName
                )
            )
            // The modules directory is named explicitly as NGM here, which matches
            // `gameTechnology` for this class.
            put(
                getGamesInfoUrl(serverUrl),
                File(getModulesDir(context, GameTechnology.NGM), gamesInfoFileName)
            )
        }

    private companion object {
        private const val PLATFORMS_DIR = "platforms"
        private const val PLATFORM_FILE_NAME = "platform.zip"
    }
}
