/*
 * Describes where a downloadable game module is stored on the device and which remote files make
 * it up, depending on the game's technology. The `get` factory picks the subclass from the
 * technology. Each subclass supplies its URL-to-file map. Shared companion helpers map a
 * technology to a private app directory and to a games subfolder. Constructing any instance opens
 * the shared multi-process preferences store if no earlier instance has done so.
 */
package com.bralevo.game.dynamicload

import android.content.Context

import com.bralevo.prefs.MultiProcessPrefsDB
import com.bralevo.unified.commons.model.GameInfo.GameTechnology
import com.bralevo.unified.multiple.MultipleGamesPlatform
import com.bralevo.unified.utils.Logger

import java.io.File

sealed class ModuleResource(val gameId: String, val context: Context) {

    abstract val gameTechnology: GameTechnology

    /**
     * `prefs` lives in the companion, so the first instance opens the store and every later
     * instance reuses that same reference.
     */
    init {
        if (prefs == null) {
            prefs = MultiProcessPrefsDB(context).db
        }
    }

    /**
     * It provides source links and destination files in [Map] structure like:
     * [
     *     url1,destFile1,
     *     url2,destFile2,
     * ]
     * */
     abstract fun getDownloadFilesMap(
        envName: String?,
        serverUrl: String? = MultipleGamesPlatform.lobby.getResourcesServerUrl(gameId)
    ): Map<String, File>

    /**
     * For example, an NGM game "abc" resolves to games/abc inside the "modulesdir_html" app
     * directory, while a bingo game goes under game/<id> instead. This throws for technologies
     * that `getModulesDir` rejects.
     */
    fun getGameDestinationDirectory(): File {
        return File(getModulesDir(context, gameTechnology), getGamesSubfolder(gameTechnology) + "/" + gameId)
    }

    companion object {
        private const val LOG_TAG = "ModuleResource"

        const val NGM_HTML_MODULES_DIR = "modulesdir_html"
        const val ASSETS_DIR = "games"
        const val GPAS_MODULES_DIR = "modulesdir_gpas"
        const val BINGO_MODULES_DIR = "modulesdir_bingo"
        /**
         * This is shared by all instances, so it is process-wide rather than per game.
         */
        private var prefs: MultiProcessPrefsDB.MultiProcessPreferences? = null

        /**
         * Returns null for unsupported technologies and for bingo games without an external id, so
         * callers must handle a missing resource. The technology is the config's for the game
         * unless the caller knows it (a downloaded game the config no longer lists).
         */
        fun get(
            context: Context, id: String,
            technology: GameTechnology? = MultipleGamesPlatform.lobby.getGameTechnology(id)
        ): ModuleResource? {
            // Only NGM, GPAS and BINGO_SLOTS produce a resource. A null technology falls into the
            // else branch and also yields null.
            val game: ModuleResource?
            when (technology) {
                GameTechnology.NGM -> game = NGMEmbeddedModuleResource(id, context)
                GameTechnology.GPAS -> game = GPASEmbeddedModuleResource(id, context)
                GameTechnology.BINGO_SLOTS -> {
                    // Bingo resources need the lobby's external id, which is passed to the
                    // subclass constructor. Without that id, no resource is built at all.
                    val externalBingoId =
                        MultipleGamesPlatform.lobby.getExternalGameId(id)
                    if (externalBingoId == null) {
                        Logger.e("ExternalBingoId is missing for bingo game")
                        game = null
                    } else {
                        game = BINGOEmbeddedModuleResource(id, context, externalBingoId)
                    }
                }
                else -> game = null
            }
            return game
        }

        /**
         * Unlike `get`, which returns null for other technologies, this throws
         * IllegalArgumentException. Callers should pass only technologies that `get` accepts.
         * Context.getDir creates the directory if it is missing.
         */
        fun getModulesDir(ctx: Context, gameTechnology: GameTechnology): File {
            val dirName: String?
            when (gameTechnology) {
                GameTechnology.NGM -> dirName =
                    NGM_HTML_MODULES_DIR

                GameTechnology.GPAS -> dirName =
                    GPAS_MODULES_DIR

                GameTechnology.BINGO_SLOTS -> dirName =
                    BINGO_MODULES_DIR

                else -> throw IllegalArgumentException(gameTechnology.toString())
            }

            return ctx.getDir(dirName, Context.MODE_PRIVATE)
        }

        /**
         * This is the reverse of the name choice in `getModulesDir`. It matches only the bare
         * constant names and returns null for any other folder name.
         */
        fun getGameTechnologyByFolder(folder: String): GameTechnology? {
            return when (folder) {
                NGM_HTML_MODULES_DIR -> GameTechnology.NGM
                GPAS_MODULES_DIR -> GameTechnology.GPAS
                BINGO_MODULES_DIR -> GameTechnology.BINGO_SLOTS
                else -> null
            }
        }

        /**
         * Bingo is the only technology that uses the singular "game". All others, including
         * unsupported ones, get "games".
         */
        fun getGamesSubfolder(gameTechnology: GameTechnology): String {
            return when (gameTechnology) {
                GameTechnology.BINGO_SLOTS -> "game"
                else -> "games"
            }
        }
    }
}
