/*
 * Keeps file contents on disk under the app cache directory, one file per save, named
 * "<timestamp>_<id>", plus an in-memory map from each id to its newest date and file. The map is
 * built lazily on first use by scanning the folder, and each public method calls
 * checkInitialization before touching it. Map access, and the file reads and writes in load and
 * save, run while holding syncObject. save and clear do their work only when the returned
 * Completable is subscribed, while contains and load check the map as soon as they are called.
 */
package com.bralevo.middle.configmanager

import android.content.Context
import android.net.Uri
import android.util.Pair
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.HashMap
import okio.Okio

class FileCacheImpl(context: Context, cacheName: String?) : FileCache {

    private val syncObject = Object()
    private val cacheFolder: File
    /**
     * Stays null until initialize runs; after that it maps a cache id to the date and file of that
     * id's newest entry.
     */
    private var cacheFileMap: MutableMap<String, Pair<Date, File>?>? = null

    init {
        val cacheDir = context.applicationContext.cacheDir
        // With a null cacheName, files go straight into the app cache directory, so initialize and
        // clear also pick up any other files there whose names fit the pattern.
        this.cacheFolder = cacheName?.let { File(cacheDir, it) } ?: cacheDir
    }

    private fun checkInitialization() {
        // The outer check skips locking once the map exists; the inner check stops two threads
        // that both saw null from each running initialize.
        if (cacheFileMap == null) {
            synchronized(syncObject) {
                if (cacheFileMap == null) {
                    initialize()
                }
            }
        }
    }

    // Builds the cache id from the URL host and path with separators replaced by '_'
    private fun getCacheFileId(fileUrl: String): String {
        val uri = Uri.parse(fileUrl)
        // For example, host cdn.x and path /cfg/app.json give the id cdn_x_cfg_app.json.
        return uri.host?.replace('.', '_') + uri.path?.replace('/', '_')
    }

    private fun getCacheFileName(fileUrl: String, date: Date): String {
        // A date of 1000 ms and the id a_b_c give the name 1000_a_b_c; initialize later splits it
        // at the first '_' back into those two parts.
        return date.time.toString() + "_" + getCacheFileId(fileUrl)
    }

    private fun initialize() {
        cacheFileMap = HashMap()
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs()
        } else {
            val files = cacheFolder.listFiles()
            for (file in files!!) {
                // Cache file names have the form "<timestamp>_<fileId>"
                val fileName = file.name
                // Files that do not start with a numeric timestamp and '_' are skipped.
                val dividerIndex = fileName.indexOf('_')
                if (dividerIndex < 0) continue
                val url = fileName.substring(dividerIndex + 1)
                // Names whose part before the first '_' is not a number are skipped here.
                val time = fileName.substring(0, dividerIndex).toLongOrNull() ?: continue
                val date = Date(time)
                val pair = Pair.create(date, file)
                // If several files share an id, the one with the latest timestamp wins.
                val existing = cacheFileMap!![url]
                // Because of '<=', a file whose timestamp equals an already stored one replaces
                // it, so listing order decides ties.
                if (existing == null || existing.first.time <= time) cacheFileMap!![url] = pair
            }
        }
    }

    override fun clear(): Completable {
        return Completable.defer {
            checkInitialization()
            Completable.fromAction {
                synchronized(syncObject) {
                    // Deletes each file that has a numeric prefix and an id present in the map,
                    // which includes older versions the map no longer points to.
                    cacheFolder.listFiles()?.forEach { file ->
                        if (file.name.substringBefore('_').toLongOrNull() != null &&
                            cacheFileMap!!.containsKey(file.name.substringAfter('_'))) file.delete()
                    }
                    // Then deletes the files the map points to and empties it, so later contains
                    // calls return null and load emits NoCachedFileException.
                    val iterator = cacheFileMap!!.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val cacheData = entry.value
                        cacheData!!.second.delete()
                        iterator.remove()
                    }
                }
            }
        }
    }

    override fun contains(fileUrl: String): Date? {
        checkInitialization()
        val fileId = getCacheFileId(fileUrl)
        synchronized(syncObject) {
            // Returns the date of the newest saved version for this id.
            if (cacheFileMap!!.containsKey(fileId)) {
                val cacheData = cacheFileMap!![fileId]
                return cacheData!!.first
            }
        }
        return null
    }

    override fun load(fileUrl: String): Observable<FileCache.Data> {
        checkInitialization()
        val fileId = getCacheFileId(fileUrl)
        // Presence is decided when load is called, but the file is read only when the Observable
        // is subscribed.
        val containsUrl = synchronized(syncObject) { cacheFileMap!!.containsKey(fileId) }
        return if (containsUrl) {
            Observable.create { subscriber ->
                try {
                    var date: Date? = null
                    var content: String? = null
                    // Reading while holding the lock keeps save and clear from running during the
                    // read.
                    synchronized(syncObject) {
                        val data = cacheFileMap!![fileId]
                        date = data!!.first
                        val file = data.second
                        if (file != null) {
                            val source = Okio.buffer(Okio.source(file))
                            content = source.readUtf8()
                            source.close()
                        }
                    }
                    subscriber.onNext(FileCache.Data.create(date!!, content!!))
                    subscriber.onComplete()
                } catch (e: IOException) {
                    subscriber.onError(e)
                }
            }
        } else {
            // Lets callers tell a cache miss apart from an IOException raised while reading.
            Observable.error(FileCache.NoCachedFileException("URL: $fileUrl"))
        }
    }

    override fun save(fileUrl: String, date: Date, fileContent: String): Completable {
        return Completable.defer {
            checkInitialization()

            val cacheFileId = getCacheFileId(fileUrl)
            // The id and name are computed only when the Completable is subscribed.
            val cacheFileName = getCacheFileName(fileUrl, date)

            Completable.fromAction {
                synchronized(syncObject) {
                    // Each save writes a new file named after its date instead of overwriting. The
                    // map then points at the new file, and the older file for that id stays on
                    // disk until clear.
                    val cacheConfigFile = File(cacheFolder, cacheFileName)
                    val source = Okio.buffer(Okio.sink(cacheConfigFile))
                    source.writeUtf8(fileContent)
                    source.flush()
                    source.close()
                    cacheFileMap!![cacheFileId] = Pair.create(date, cacheConfigFile)
                }
            }
        }
    }
}
