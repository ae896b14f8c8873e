/*
 * Keeps a second holder of one sticky section floating over the top of the grid once that
 * section's inline header has scrolled past the top edge. After each real layout pass it rebuilds
 * the list of section start positions from the handler's data. After each layout or nonzero
 * scroll, updateSticky picks the last start at or above the first visible child, builds a new copy
 * only when that start changes, and moves the copy by translation. The copy lives in the
 * RecyclerView's parent, so it needs the RecyclerView reference kept between attach and detach.
 */
package com.bralevo.unified.recycler.stickyheaders

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralevo.unified.recycler.BaseViewHolder
import com.bralevo.unified.recycler.sticky.StickyAdapter
import com.bralevo.unified.recycler.stickyheaders.exposed.StickyHeaderHandler

/**
 * Grid layout manager that pins the sticky section above the first visible row at the top of the
 * list. The pinned view is a second holder of that section, made by the adapter and added to the
 * RecyclerView's parent (a FrameLayout in the screens that use it). The next sticky section pushes
 * the pinned one up as it reaches it.
 */
open class StickyGridLayoutManager(
        context: Context?,
        spanCount: Int,
        private val headerHandler: StickyHeaderHandler
) : GridLayoutManager(context, spanCount) {

    companion object {
        /**
         * Converted to pixels with the display density, so 5 dp at density 2.0 gives 10 px.
         */
        private const val HEADER_ELEVATION_DP = 5f
    }

    /**
     * The holder of the pinned copy, or null while no section is pinned.
     */
    var currentStickyViewHolder: RecyclerView.ViewHolder? = null
        private set

    /**
     * The adapter position the current copy was bound to. It is NO_POSITION whenever
     * currentStickyViewHolder is null, and updateSticky compares it to decide whether to rebuild.
     */
    private var stickyPosition = RecyclerView.NO_POSITION
    /**
     * Ascending by construction and refreshed only after a real layout, so scrolling reuses the
     * last list.
     */
    private var headerPositions: List<Int> = emptyList()
    private var elevateHeaders = false
    /**
     * Set only while attached; updateSticky does nothing while it is null.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Raises the pinned copy above the list so it casts a shadow.
     */
    fun elevateHeaders(elevate: Boolean) {
        elevateHeaders = elevate
        // Applies at once to a copy already shown; later copies get the setting in attachSticky.
        currentStickyViewHolder?.let { applyElevation(it.itemView) }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        // Detaching the copy while recyclerView is still set lets detachSticky reach the adapter
        // to notify it and store the section state.
        detachSticky()
        recyclerView = null
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
        // The pinned copy holds the old data; it is built again on the next layout.
        detachSticky()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // Pre-layout describes the state before pending changes, so header positions and the copy
        // follow only the final pass.
        if (!state.isPreLayout) {
            headerPositions = collectHeaderPositions()
            updateSticky()
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        // Zero means the list was already at its end and nothing moved, so the copy stays where it
        // is.
        if (scrolled != 0) {
            updateSticky()
        }
        return scrolled
    }

    /**
     * The first adapter position of every non-empty sticky section.
     */
    private fun collectHeaderPositions(): List<Int> {
        val positions = ArrayList<Int>()
        var position = 0
        for (section in headerHandler.getAdapterData()) {
            val count = section.getItemCount()
            if (section.isSticky && count > 0) {
                positions.add(position)
            }
            // The running position counts every section, sticky or not. Sections of sizes sticky
            // 1, plain 4, sticky 0 and sticky 3 give [0, 5]: the empty section adds nothing and is
            // skipped.
            position += count
        }
        return positions
    }

    private fun updateSticky() {
        val list = recyclerView ?: return
        val firstChild = if (childCount > 0) getChildAt(0) else null
        // Without a child or a ViewGroup parent there is no row to follow and nowhere to add a
        // copy.
        if (firstChild == null || list.parent !is ViewGroup) {
            detachSticky()
            return
        }
        val firstPosition = getPosition(firstChild)
        // With starts [0, 5, 12] and first visible position 7 this picks 5; with first visible 3
        // it picks 0. With no starts it gives null, and the copy is removed.
        val headerPosition = headerPositions.lastOrNull { it <= firstPosition }
        // Null when the header row is not laid out, which the next check treats as scrolled past.
        val headerView = headerPosition?.let { findViewByPosition(it) }
        // No copy is needed while the section itself is fully below the top edge.
        if (headerPosition == null || (headerView != null && getDecoratedTop(headerView) >= paddingTop)) {
            detachSticky()
            return
        }
        // The holder is created and bound only when the section changes; within one section each
        // scroll just repositions the existing copy.
        if (stickyPosition != headerPosition) {
            detachSticky()
            attachSticky(list, headerPosition)
        }
        currentStickyViewHolder?.let { placeSticky(list, it.itemView, headerPosition) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun attachSticky(list: RecyclerView, position: Int) {
        // Without an adapter nothing is pinned and stickyPosition stays NO_POSITION, so the next
        // update tries again.
        val adapter = list.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return
        val parent = list.parent as ViewGroup
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        (holder as? PreLoadedViewHolder)?.executePreLoadViewHolderAction()
        adapter.bindViewHolder(holder, position)
        val view = holder.itemView
        // Assigned before the add, which may be posted, so the identity check in the posted action
        // can tell whether this copy was taken off meanwhile.
        currentStickyViewHolder = holder
        stickyPosition = position
        runOutsideLayout(parent) {
            // A copy taken off again before this ran is not added any more.
            if (currentStickyViewHolder === holder) {
                parent.addView(view, ViewGroup.LayoutParams(list.width, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
        // Measured by hand because a posted addView may not have run yet. placeSticky uses this
        // measured height while the laid-out height is still 0.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        applyElevation(view)
        // Paired with onViewDetachedFromWindow in detachSticky, so the adapter sees the copy come
        // and go like a normal item.
        adapter.onViewAttachedToWindow(holder)
        (holder as? StickyViewHolder)?.prepareToStick()
        // If the view is not attached yet, View.post holds the action until it is, so the
        // post-load step follows the add.
        view.post { (holder as? PreLoadedViewHolder)?.executePostLoadViewHolderAction() }
    }

    /**
     * Keeps the copy on the top edge of the list, moved up by the part of it that the next sticky
     * section already covers.
     */
    private fun placeSticky(list: RecyclerView, view: View, headerPosition: Int) {
        // A copy not yet laid out has height 0, so the height measured in attachSticky is used
        // instead.
        val height = if (view.height > 0) view.height else view.measuredHeight
        var offset = 0
        headerPositions.firstOrNull { it > headerPosition }?.let { nextPosition ->
            findViewByPosition(nextPosition)?.let { nextView ->
                val nextTop = getDecoratedTop(nextView) - paddingTop
                // With a 60 px copy and the next header 40 px below the top padding, offset
                // becomes -20 and the copy slides up 20 px. At 80 px, or with the next header not
                // laid out, it stays at 0.
                if (nextTop < height) {
                    offset = nextTop - height
                }
            }
        }
        // Translation is measured from the copy's laid-out spot, the parent's top-left corner in a
        // FrameLayout, so it lines the copy up with the list's left edge and top padding.
        view.translationX = list.left.toFloat()
        view.translationY = (list.top + list.paddingTop + offset).toFloat()
    }

    @Suppress("UNCHECKED_CAST")
    private fun detachSticky() {
        val holder = currentStickyViewHolder ?: return
        // Cleared before the callbacks, so a still-pending add posted by attachSticky sees a
        // different holder and skips the add.
        currentStickyViewHolder = null
        stickyPosition = RecyclerView.NO_POSITION
        (holder as? StickyViewHolder)?.prepareToComeOff()
        val adapter = recyclerView?.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>
        adapter?.onViewDetachedFromWindow(holder)
        // State is kept only for a StickyAdapter with a BaseViewHolder copy; any other copy's
        // state is dropped here.
        if (adapter is StickyAdapter<*> && holder is BaseViewHolder) {
            adapter.putSectionState(holder.itemViewType, holder.onSaveInstanceState())
        }
        (holder.itemView.parent as? ViewGroup)?.let { parent ->
            runOutsideLayout(parent) { parent.removeView(holder.itemView) }
        }
    }

    /**
     * The parent is changed only outside its own layout pass, which walks its children and must
     * not see them added or removed meanwhile.
     */
    private fun runOutsideLayout(parent: ViewGroup, action: () -> Unit) {
        // A posted action runs after the pass; the identity check in attachSticky covers a copy
        // removed before then.
        if (parent.isInLayout) {
            parent.post(action)
        } else {
            action()
        }
    }

    private fun applyElevation(view: View) {
        // Setting 0 when off also clears a shadow given earlier, so elevateHeaders(false) takes
        // effect on the current copy.
        view.elevation = if (elevateHeaders) HEADER_ELEVATION_DP * view.resources.displayMetrics.density else 0f
    }
}
