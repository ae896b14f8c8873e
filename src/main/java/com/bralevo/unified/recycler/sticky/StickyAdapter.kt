package com.bralevo.unified.recycler.sticky

import android.os.Parcelable

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter whose sticky sections can be shown twice: inline in the list and as the pinned copy kept
 * by the sticky layout manager. The copy hands its state back through [putSectionState] when it
 * comes off, so the inline holder of the same section restores it when bound.
 */
abstract class StickyAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * The saved state of the section shown with the given view type.
     */
    abstract fun getSectionState(sectionViewType: Int): Parcelable?

    /**
     * Keeps the state of the section shown with the given view type; null clears it.
     */
    abstract fun putSectionState(sectionViewType: Int, sectionState: Parcelable?)
}
