/*
 * Gives sections a shared inflater, a span size, a sticky flag and change notification. Observers
 * passed to registerObserver join an internal Observable, and notifyDataSetChanged calls
 * onDataSetChanged on every one of them, while the observer field holds only the latest.
 */
package com.bralevo.unified.recycler

import android.content.Context
import android.database.Observable
import android.view.LayoutInflater

abstract class AbstractSection<VH : BaseViewHolder>(val context: Context) : Section<VH> {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    private var observer: Section.Observer? = null
    /**
     * Stays 0 until setSpanSize is called.
     */
    private var spanSize: Int = 0
    override var isSticky: Boolean = false

    private val observable = ViewTypeObservable()

    fun notifyDataSetChanged() {
        observable.notifyDataSetChanged()
    }

    /**
     * Registers observer for data changing
     *
     * Registering the observer that is already set is ignored.
     */
    override fun registerObserver(observer: Section.Observer) {
        // Skips only a repeat of the latest observer; android.database.Observable throws
        // IllegalStateException when an observer that is already registered is added again.
        if (this.observer != observer) {
            observable.registerObserver(observer)
            this.observer = observer
        }
    }

    fun setSpanSize(spanSize: Int) {
        this.spanSize = spanSize
    }

    override fun spanSize(): Int = spanSize

    override fun unRegisterObserver(observer: Section.Observer) {
        observable.unregisterObserver(observer)
        this.observer = null
    }

    override fun singleLine(): Boolean = false

    class ViewTypeObservable : Observable<Section.Observer>() {
        fun notifyDataSetChanged() {
            for (observer in mObservers) {
                observer.onDataSetChanged()
            }
        }
    }
}
