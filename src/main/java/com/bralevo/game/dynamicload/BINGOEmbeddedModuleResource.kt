/*
 * Describes a bingo-slots game module that downloads one zip per game, mapping <serverUrl>/<games
 * subfolder>/<gameId>.zip to the same relative path under the BINGO_SLOTS modules directory.
 */
package com.bralevo.game.dynamicload

import android.content.Context
import com.bralevo.unified.commons.model.GameInfo
import java.io.File

class BINGOEmbeddedModuleResource(gameId: String, context: Context, private val externalGameId: String) : ModuleResource(gameId, context) {

    private fun getBingoGameFile(serverUrl: String?): String {
        return serverUrl + "/" + getGamesSubfolder(gameTechnology) + "/" + getBingoGameFileName(gameId)
    }

    private fun getBingoGameFileName(gameName: String): String {
        return "$gameName.zip"
    }

    override fun getDownloadFilesMap(envName: String?, serverUrl: String?): Map<String, File> {
        val map = HashMap<String, File>()
        // envName is unused, and a null serverUrl becomes the text "null" in the URL.
        map.put(getBingoGameFile(serverUrl), File("${getModulesDir(context, gameTechnology)}/${getGamesSubfolder(gameTechnology)}", getBingoGameFileName(gameId)))
        return map
    }

    override val gameTechnology: GameInfo.GameTechnology
        get() = GameInfo.GameTechnology.BINGO_SLOTS
}
