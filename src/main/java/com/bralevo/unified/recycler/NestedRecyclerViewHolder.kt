/*
 * Lets a holder carry the state of its nested RecyclerView's layout manager. onSaveInstanceState
 * returns that manager's saved state, and onRestoreInstanceState passes a non-null state back to
 * it.
 */
package com.bralevo.unified.recycler

import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Holder, hold nested RecyclerView. Save and restore state of the nested RecyclerView's layout manager
 */
abstract class NestedRecyclerViewHolder(itemView: View?) : BaseViewHolder(itemView!!) {
    abstract val nestedRecyclerView: RecyclerView

    override fun onSaveInstanceState(): Parcelable? {
        val layoutManager = nestedRecyclerView.layoutManager
        // Requires a layout manager on nestedRecyclerView; without one the !! throws
        // NullPointerException.
        return layoutManager!!.onSaveInstanceState()
    }

    override fun onRestoreInstanceState(savedInstanceState: Parcelable?) {
        if (savedInstanceState != null) {
            val layoutManager = nestedRecyclerView.layoutManager
            layoutManager!!.onRestoreInstanceState(savedInstanceState)
        }
    }
}
