/*
 * Declares a base loader whose subclasses fetch a URL's text, either blocking or as a Single, and
 * report each loaded file to the registered interceptors through notifyFileLoaded.
 */
package com.bralevo.middle.configmanager

import io.reactivex.Single
import java.io.IOException
import java.util.Date
import java.util.LinkedList

abstract class FilesLoader {
    fun addInterceptor(interceptor: FilesLoaderInterceptor) {
        interceptorList.add(interceptor)
    }

    fun removeInterceptor(interceptor: FilesLoaderInterceptor) {
        interceptorList.remove(interceptor)
    }

    @Throws(IOException::class)
    abstract fun loadFile(url: String): String

    abstract fun loadFileSingle(url: String): Single<String>

    /**
     * Calls interceptors in the order they were added; if one throws, the ones after it are not
     * called.
     */
    fun notifyFileLoaded(url: String, date: Date, content: String) {
        for (interceptor  in interceptorList) {
            interceptor.onFileLoaded(url, date, content)
        }
    }

    private val interceptorList = LinkedList<FilesLoaderInterceptor>()
}
