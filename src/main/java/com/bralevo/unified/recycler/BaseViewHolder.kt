package com.bralevo.unified.recycler

import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Base class for callbacks that holders must implement
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Calls when RecyclerView starts binding current holder data to view
     */
    abstract fun bind(position: Int)

    /**
     * Null by default, which means this holder has no state to keep.
     */
    open fun onSaveInstanceState(): Parcelable? = null

    /**
     * Receives whatever onSaveInstanceState returned, possibly null.
     */
    open fun onRestoreInstanceState(savedInstanceState: Parcelable?) {}

    /**
     * Calls when view is attached to RecyclerView
     */
    open fun onViewAttachedToWindow() {}

    /**
     * Calls when view is detached from RecyclerView
     */
    open fun onViewDetachedFromWindow() {}
}
