/*
 * Caches GameDownloadInfo objects by id for the process, building each with the context given to
 * init. A miss constructs one, runs the filler and stores it; reset clears the cache but keeps the
 * context.
 */
package com.bralevo.game.download

import android.content.Context
import com.bralevo.unified.commons.model.GameEngine

object GameDownloadInfoProvider {

    private var context: Context? = null
    private val gameDownloadInfoMap: MutableMap<String, GameDownloadInfo> = HashMap()

    fun init(context: Context?) {
        GameDownloadInfoProvider.context = context
    }

    fun reset() {
        gameDownloadInfoMap.clear()
    }

    fun createGameDownloadInfo(id: String, @GameEngine.Type engine: Int, filler: DownloadInfoFiller): GameDownloadInfo {
        // The key is id alone, so a later call with the same id but another engine returns the
        // earlier object and skips its filler.
        if (gameDownloadInfoMap.containsKey(id) && gameDownloadInfoMap[id] != null) {
            return gameDownloadInfoMap[id]!!
        }
        val gameDownloadInfo = GameDownloadInfo(context, id, engine)
        filler.fill(gameDownloadInfo)
        gameDownloadInfoMap[id] = gameDownloadInfo
        return gameDownloadInfo
    }

    fun getGameDownloadInfo(id: String): GameDownloadInfo? = gameDownloadInfoMap[id]

    abstract class DownloadInfoFiller {
        @JvmOverloads
        fun fill(gameDownloadInfo: GameDownloadInfo, installedPackageList: List<String> = ArrayList()) {
            // Opens the window in which GameDownloadInfo accepts changes, then closes it after
            // fillImpl.
            gameDownloadInfo.setInsideFiller(true)
            fillImpl(gameDownloadInfo, installedPackageList)
            gameDownloadInfo.setInsideFiller(false)
        }

        abstract fun fillImpl(gameDownloadInfo: GameDownloadInfo, installedPackageList: List<String>)
    }
}
