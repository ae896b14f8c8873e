/*
 * Lists the GPAS downloads for one game as a map from server URL to local file: the environment's
 * brand zip, the game zip, one glu zip per version and the config zip. The overriding method looks
 * up the glu versions through the platform lobby and hands them to the three-argument overload.
 * That overload builds every local path under the GPAS modules directory, using the same relative
 * path as the URL.
 */
package com.bralevo.game.dynamicload

import android.content.Context
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.multiple.MultipleGamesPlatform
import java.io.File

class GPASEmbeddedModuleResource(gameId: String, context: Context) : ModuleResource(gameId, context) {

    private fun getGpasBrandFile(serverUrl: String?, envName: String?): String {
        return serverUrl + "/" + getGpasBrandsFileName(envName)
    }

    private fun getGpasBrandsFileName(envName: String?): String {
        return "brands/$envName.zip"
    }

    private fun getGpasConfigFile(serverUrl: String?): String {
        return serverUrl + "/" + getGpasConfigFileName()
    }

    private fun getGpasGameFile(serverUrl: String?): String {
        return serverUrl + "/" + getServerGpasGameFileName(gameId)
    }

    private fun getGpasGluFile(serverUrl: String?, gluVersion: String): String {
        return serverUrl + "/" + getGpasGluFileName(gluVersion)
    }

    private fun getGpasGluFileName(version: String): String {
        return "glu/$version.zip"
    }

    private fun getLocalGpasGameFileName(gameName: String): String {
        return getGamesSubfolder(gameTechnology) + "/" + gameName + ".zip"
    }

    private fun getServerGpasGameFileName(gameName: String): String {
        return getGamesSubfolder(gameTechnology) + "/" + gameName + ".zip"
    }

    override fun getDownloadFilesMap(envName: String?, serverUrl: String?): Map<String, File> {
        var gluVersion: List<String>? = null
        // If the lobby, the game's technology or its setting is missing, gluVersion stays null and
        // no glu entries are added.
        MultipleGamesPlatform.lobby?.let { lobby ->
            val gameTechnology = lobby.getGameTechnology(gameId)
            gameTechnology?.let {
                lobby.getGameTechnologySetting(it.value)?.let { setting ->
                    gluVersion = setting.gluVersion
                }
            }
        }
        return getDownloadFilesMap(serverUrl, envName, gluVersion)
    }

    override val gameTechnology: GameInfo.GameTechnology
        get() = GameInfo.GameTechnology.GPAS

    fun getDownloadFilesMap(serverUrl: String?, envName: String?, gluVersion: List<String?>?): Map<String, File> {
        val map = HashMap<String, File>()
        // A null envName throws here, before any entry is added.
        envName!!
        map.put(getGpasBrandFile(serverUrl, envName), File(getModulesDir(context, GameInfo.GameTechnology.GPAS), getGpasBrandsFileName(envName)))
        map.put(getGpasGameFile(serverUrl), File(getModulesDir(context, GameInfo.GameTechnology.GPAS).toString(), getLocalGpasGameFileName(gameId)))
        // For versions ["1.2"], this adds "<serverUrl>/glu/1.2.zip" mapped to
        // "<modulesDir>/glu/1.2.zip". A repeated version keeps only one entry because URLs are the
        // keys, and a null element throws.
        gluVersion?.forEach {
            map.put(getGpasGluFile(serverUrl, it!!), File(getModulesDir(context, GameInfo.GameTechnology.GPAS), getGpasGluFileName(it)))
        }
        map.put(getGpasConfigFile(serverUrl), File(getModulesDir(context, GameInfo.GameTechnology.GPAS), getGpasConfigFileName()))
        return map
    }

    private fun getGpasConfigFileName(): String {
        return "config.zip"
    }
}
