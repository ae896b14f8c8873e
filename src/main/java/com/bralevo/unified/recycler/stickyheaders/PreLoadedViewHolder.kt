package com.bralevo.unified.recycler.stickyheaders

/**
 * A holder whose content is kept hidden while its pinned copy is being built and placed, so the
 * copy is not seen at a wrong position for one frame.
 */
interface PreLoadedViewHolder {

    /**
     * Called before the pinned copy is bound and placed.
     */
    fun executePreLoadViewHolderAction()

    /**
     * Called once the pinned copy has been placed.
     */
    fun executePostLoadViewHolderAction()
}
