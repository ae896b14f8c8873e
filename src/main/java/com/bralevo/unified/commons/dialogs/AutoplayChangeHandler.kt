/*
 * Single-method contract for reporting busy and autoplay flags together.
 */
package com.bralevo.unified.commons.dialogs

interface AutoplayChangeHandler {
    fun changeBusyStatus(isBusy: Boolean, isAutoplay: Boolean)
}
