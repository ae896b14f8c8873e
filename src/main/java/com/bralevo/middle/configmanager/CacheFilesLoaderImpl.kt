/*
 * Serves file contents from a FileCache as a FilesLoader: the blocking path reports each emitted
 * cache entry to notifyFileLoaded and returns the last content, while the Single path returns the
 * first emitted content without notifying.
 */
package com.bralevo.middle.configmanager

import io.reactivex.Single
import java.io.IOException

class CacheFilesLoaderImpl(private val fileCache: FileCache) : FilesLoader() {

    @Throws(IOException::class)
    override fun loadFile(url: String): String {
        return fileCache.load(url)
                .doOnNext { data ->
                    if (data.content != null) {
                        notifyFileLoaded(url, data.date, data.content)
                    }
                }
                .map { data -> data.content }
                .lastOrError()
                .blockingGet()
    }

    override fun loadFileSingle(url: String): Single<String> {
        return fileCache.load(url).map { data -> data.content }.firstOrError()
    }
}
