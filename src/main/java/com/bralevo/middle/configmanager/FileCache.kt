/*
 * Declares the cache contract the loaders rely on: a date lookup by URL, a save keyed by URL and
 * date, a load that emits Data, and a clear. Data instances can only be built through create.
 */
package com.bralevo.middle.configmanager

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date

interface FileCache {
    fun contains(fileUrl: String): Date?

    fun save(fileUrl: String, date: Date, fileContent: String): Completable

    fun load(fileUrl: String): Observable<Data>

    fun clear(): Completable

    class Data private constructor(val date: Date, val content: String) {
        companion object {
            @JvmStatic
            fun create(date: Date, content: String): Data {
                return Data(date, content)
            }
        }
    }

    class NoCachedFileException(message: String) : Exception(message)
}
