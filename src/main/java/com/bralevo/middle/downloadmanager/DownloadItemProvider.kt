/*
 * Builds and caches DownloadItem objects for games and their dependencies, for lists of URLs and
 * for single URLs, through one shared instance returned by get(). Each builder derives a string id
 * and stores the item in a map under it, so a later request with the same id returns the same
 * object. cleanUp removes an entry, so the next request builds a fresh one. setOkHttpClient must
 * run before any item with files is built, because each DownloadFile receives the client through a
 * non-null assertion.
 */
package com.bralevo.middle.downloadmanager

import android.content.Context
import com.bralevo.game.GameWrapper
import com.bralevo.game.GameWrapperFactory
import com.bralevo.game.download.GameDownloadInfo
import com.bralevo.game.download.GameState
import com.bralevo.unified.commons.model.GameInfo
import java.io.File
import okhttp3.OkHttpClient

class DownloadItemProvider private constructor() {
    private var okHttpClient: OkHttpClient? = null
    /**
     * Cache of items by id, shared by game, list and URL ids. A list with one URL therefore gets
     * the same key as forSimpleUrl with that URL.
     */
    private val map: HashMap<String, DownloadItem> = HashMap()

    /**
     * Walks the dependency tree depth-first. It appends an item for each dependency that is not
     * downloading, installing or installed, and only descends into the dependencies it appended.
     */
    private fun addDependencies(downloadItems: MutableList<DownloadItem>, gameDownloadInfo: GameDownloadInfo){
        val dependencies = gameDownloadInfo.dependencies
        for (dep in dependencies) {
            val state = dep.state
            if(state !== GameState.Downloading && state !== GameState.Installed && state !== GameState.Installing){
                val downloadItem = downloadItemFromGameDownloadInfo(dep)
                downloadItems.add(downloadItem)
                addDependencies(downloadItems, dep)
            }
        }
    }

    private fun createIdForGame(gameDownloadInfo: GameDownloadInfo): String {
        return gameDownloadInfo.id
    }

    fun cleanUp(downloadId: String) {
        map.remove(downloadId)
    }

    fun downloadItemFromGameDownloadInfo(gameDownloadInfo: GameDownloadInfo): DownloadItem {
        val downloadFiles = HashMap(gameDownloadInfo.downloadFiles)
        val files: MutableList<DownloadItem.DownloadFile> = ArrayList()
        for ((key, value) in downloadFiles) {
            files.add(DownloadItem.DownloadFile(key, value, okHttpClient!!))
        }
        val id = createIdForGame(gameDownloadInfo)
        // An existing item keeps its identity but has its file list replaced by the one just
        // built, so callers holding it see the current files.
        return if (map.containsKey(id)) {
            val downloadItem = map[id]!!
            downloadItem.setFiles(files)
            downloadItem
        } else {
            val downloadItem = DownloadItem(id, files)
            map[id] = downloadItem
            downloadItem
        }
    }

    fun forGame(gameInfo: GameInfo, gameWrapper: GameWrapper, context: Context): List<DownloadItem> {
        val gameDownloadInfo = gameWrapper.createDownloadInfo(context, gameInfo)
        val files: MutableList<DownloadItem> = ArrayList()
        val downloadItem = downloadItemFromGameDownloadInfo(gameDownloadInfo)
        downloadItem.isCleanUpWillBeHandledByClient = gameDownloadInfo.isNotRequiredFilesCanBeSkipped
        // The main game item is always first in the returned list, followed by the dependencies
        // appended below.
        files.add(downloadItem)

        addDependencies(files, gameDownloadInfo)

        return files
    }

    fun forListOfUrls(urls: Map<String, File>): DownloadItem? {
        val id = createIdForList(urls.keys)
        // A cached item is returned unchanged, even if the destination files in urls differ from
        // those it was built with.
        return if (map.containsKey(id)) {
            map[id]
        } else {
            val files = urls.map { (url, file) ->
                DownloadItem.DownloadFile(url, file, okHttpClient!!)
            }

            val downloadItem = DownloadItem(id, files)
            map[id] = downloadItem
            downloadItem
        }
    }

    fun forSimpleUrl(url: String, destination: File): DownloadItem {
        val id = createIdForUrl(url)
        return if (map.containsKey(id)) {
            map[id]!!
        } else {
            val downloadFile = DownloadItem.DownloadFile(url, destination, okHttpClient!!)
            val downloadItem = DownloadItem(id, downloadFile)
            map[id] = downloadItem
            downloadItem
        }
    }

    fun setOkHttpClient(client: OkHttpClient) {
        this.okHttpClient = client
    }

    companion object {
        private val instance = DownloadItemProvider()

        /**
         * Sorting makes the id independent of key order. Keys "b" and "a" sort to a, b and give
         * "97" + "98" = "9798".
         */
        private fun createIdForList(urls: Collection<String>): String {
            val list = ArrayList(urls)
            list.sort()
            val builder = StringBuilder()
            for (s in list) {
                builder.append(s.hashCode())
            }
            return builder.toString()
        }

        private fun createIdForUrl(url: String): String {
            return url.hashCode().toString()
        }

        fun gameIdForDownloadItem(downloadItem: DownloadItem): String {
            return downloadItem.id
        }

        fun get(): DownloadItemProvider {
            return instance
        }
    }

    /**
     * Rebuilds the game's download info only to compute its id, then drops the cached item under
     * that id.
     */
    fun cleanUp(gameInfo: GameInfo, context: Context) {
        val gameWrapper = GameWrapperFactory.getGameWrapper(gameInfo)
        val gameDownloadInfo = gameWrapper.createDownloadInfo(context, gameInfo)
        map.remove(createIdForGame(gameDownloadInfo))
    }

}
