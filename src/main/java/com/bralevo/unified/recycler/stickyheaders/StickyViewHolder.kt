package com.bralevo.unified.recycler.stickyheaders

/**
 * A holder that the sticky layout manager may pin at the top of the list.
 */
interface StickyViewHolder {

    /**
     * Called on the pinned copy right before it is shown over the list.
     */
    fun prepareToStick()

    /**
     * Called on the pinned copy right before it is taken off the screen.
     */
    fun prepareToComeOff()
}
