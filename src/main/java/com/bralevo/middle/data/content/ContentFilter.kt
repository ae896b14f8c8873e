/*
 * Declares how FilteredItem values are filtered, one at a time or as collections. Results come
 * back as a coroutine Flow, as a deprecated RxJava Observable, or synchronously. A Predicate
 * supplies an extra test, and ItemNotAllowedException is declared for items that are rejected.
 */
package com.bralevo.middle.data.content

import com.bralevo.unified.commons.model.filter.FilteredItem
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface ContentFilter {
    interface Predicate<T : FilteredItem> {
        fun call(t: T): Boolean
    }
    fun <T : FilteredItem> filter(item: T): Flow<T>
    fun <T : FilteredItem> filter(items: Collection<T>): Flow<List<T>>
    @Deprecated("use coroutine filter")
    fun <T : FilteredItem> filterRx(item: T): Observable<T>
    @Deprecated("use coroutine filter")
    fun <T : FilteredItem> filterRx(items: Collection<T>): Observable<List<T>>
    fun <T : FilteredItem> filterItems(items: Collection<T>): List<T>
    fun <T : FilteredItem> filterItems(
        items: Collection<T>,
        p: Predicate<T>,
        useDefaultFilter: Boolean = true
    ): List<T>

    fun <T : FilteredItem> filterItem(item: T?): T?

    class ItemNotAllowedException : Exception()
}
