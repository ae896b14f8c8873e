/*
 * Tracks a game's download setup and its saved install status, keyed by id and engine.
 * Dependencies, the url-to-file map and the zip flag live in memory and may only be changed while
 * insideFiller is true, which the provider's filler sets around its fill step; otherwise
 * IllegalStateException is thrown. State, progress, size, installation date and version go through
 * one SharedPreferences instance shared by all objects. Reading state walks the dependencies
 * recursively, so an installed game reports Installing until every dependency tree is installed.
 */
package com.bralevo.game.download

import android.content.Context
import android.content.SharedPreferences
import com.bralevo.unified.commons.model.GameEngine
import java.io.File

class GameDownloadInfo(
    private val context: Context?,
    val id: String,
    @GameEngine.Type val engine: Int
) {

    var isNotRequiredFilesCanBeSkipped: Boolean = false

    private val dependencyList: MutableList<GameDownloadInfo>  = ArrayList()
    private val downloadFileMap: MutableMap<String, File> = HashMap()
    /**
     * Guards addDependency, putFile and the downloadFiles and isZipSupport setters;
     * isNotRequiredFilesCanBeSkipped is not guarded.
     */
    private var insideFiller: Boolean = false
    private var zipSupport: Boolean = false

    private fun checkFillerState(){
        if(!insideFiller){
            throw IllegalStateException("GameDownloadInfo can be filled with data only inside of GameDownloadInfoProvider.DownloadInfoFiller subclass")
        }
    }

    /**
     * No separator is added, so id "abc" with engine 2 gives "abc_2installationDate".
     */
    private fun getInstallationDateKey(): String =
            getKey() + "installationDate"

    /**
     * Id and engine joined by an underscore, e.g. "abc" and 2 give "abc_2", the prefix of every
     * stored key.
     */
    private fun getKey(): String = "${id}_$engine"

    fun addDependency(gameDownloadInfo: GameDownloadInfo) {
        checkFillerState()
        dependencyList.add(gameDownloadInfo)
    }

    val dependencies: List<GameDownloadInfo>
        get() = dependencyList

    /**
     * Depth-first in insertion order: returns the first state that is not Installed, even one
     * found deeper under an installed dependency; an empty list yields Installed.
     */
    fun getDependenciesState(): GameState {
        dependencies.forEach {
            when (val state = it.state) {
                GameState.Installed -> {
                    val dependenciesState: GameState = it.getDependenciesState()
                    if (dependenciesState != GameState.Installed)
                        return dependenciesState
                }
                else -> return state
            }
        }
        return GameState.Installed
    }

    fun putFile(url: String, destination: File) {
        checkFillerState()
        downloadFileMap[url] = destination
    }


    // An installed game still counts as installing while any dependency is not installed
    var state: GameState
        get() {
            // A missing key reads as Non.
            val stateValue: String? = getPreferences(context).getString(getKey(), GameState.Non.toString())
            val result: GameState = GameState.valueOf(stateValue ?: "")
            if (result != GameState.Installed)
                return result

            val dependenciesState: GameState = getDependenciesState()
            if (dependenciesState != GameState.Installed)
                return GameState.Installing
            return GameState.Installed
        }
        set(gameState) {
            // commit writes synchronously, unlike the apply used for progress, size and date, so
            // the new state is stored before the setter returns.
            getPreferences(context).edit().putString(getKey(), gameState.toString()).commit()
        }

    var progress: Int
        get() = getPreferences(context).getInt(getKey() + "_progress", 0)
        set(progress) {
            getPreferences(context).edit().putInt(getKey() + "_progress", progress).apply()
        }

    var downloadFiles: Map<String, File>
        get() = downloadFileMap
        set(downloadFiles) {
            checkFillerState()
            // Replaces the whole map instead of merging; the getter hands out this same backing
            // map.
            downloadFileMap.clear()
            downloadFileMap.putAll(downloadFiles)
        }

    fun setInsideFiller(insideFiller: Boolean) {
        this.insideFiller = insideFiller
    }

    var totalSize: Long
        get() = getPreferences(context).getLong(getKey() + "_size", 0)
        set(totalSize) {
            getPreferences(context).edit().putLong(getKey() + "_size", totalSize).apply()
        }

    var installationDate: Long
        get() = getPreferences(context).getLong(getInstallationDateKey(), -1)
        set(installationDate) {
            getPreferences(context).edit().putLong(getInstallationDateKey(), installationDate).apply()
        }

    var gameVersion: String?
        get() = getPreferences(context).getString(getKey() + "_game_version", null)
        set(version) {
            getPreferences(context).edit().putString(getKey() + "_game_version", version).commit()
        }

    var isZipSupport: Boolean
        get() = zipSupport
        set(zipSupport) {
            checkFillerState()
            this.zipSupport = zipSupport
        }

    fun zipSupport(): Boolean {
        return zipSupport
    }

    override fun toString(): String {
        // Reading state here queries SharedPreferences and walks the dependencies.
        return "GameDownloadInfo{" +
                "context=" + context +
                ", id='" + id + '\''.toString() +
                ", state='" + state + '\''.toString() +
                ", engine=" + engine +
                ", dependencies=" + dependencies +
                ", downloadFiles=" + downloadFiles +
                ", insideFiller=" + insideFiller +
                ", zipSupport=" + zipSupport +
                ", notRequiredFilesCanBeSkipped=" + isNotRequiredFilesCanBeSkipped +
                '}'.toString()
    }

    companion object {

        private var preferences: SharedPreferences? = null

        /**
         * Created once from the first caller's context and reused by every instance afterwards; a
         * null context before then throws NullPointerException.
         */
        private fun getPreferences(context: Context?): SharedPreferences {
            if(preferences == null) {
                preferences = context!!.getSharedPreferences("GameStatePrefs", Context.MODE_PRIVATE)
            }
            return preferences!!
        }
    }
}
