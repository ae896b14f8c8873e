/*
 * Keeps the latest date and content for each URL as files are loaded, and writes every kept entry
 * to a FileCache on request. A later load of the same URL replaces the earlier entry, and every
 * access to the map locks on it.
 */
package com.bralevo.middle.configmanager

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.LinkedList

class FilesLoaderCachingInterceptor : FilesLoaderInterceptor {

    override fun onFileLoaded(url: String, date: Date, content: String) {
        synchronized(urlDataMap) {
            urlDataMap.put(url, FileCache.Data.create(date, content))
        }
    }

    fun reset() {
        synchronized(urlDataMap) {
            urlDataMap.clear()
        }
    }

    fun writeToCache(fileCache: FileCache) : Completable {
        // The entry list is copied when writeToCache is called, not when the Completable is
        // subscribed, so new URLs or a reset made after that do not change what is saved; the
        // saves run concurrently on the io scheduler.
        val entries: LinkedList<Map.Entry<String, FileCache.Data>> = synchronized(urlDataMap) { LinkedList(urlDataMap.entries) }

        return Observable.fromIterable(entries).flatMapCompletable { urlContentEntry ->
            val url = urlContentEntry.key
            val data = urlContentEntry.value
            fileCache.save(url, data.date, data.content).subscribeOn(Schedulers.io())
        }
    }

    // <URL, FileCache.Data>
    private val urlDataMap = HashMap<String, FileCache.Data>()
}
