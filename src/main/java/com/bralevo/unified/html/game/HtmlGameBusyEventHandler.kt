/*
 * Applies each busy-state event to the game fragment by folding busy and autoplay into one disable
 * flag, which drives the fragment's busy flag, pending-message display, back-button block, toaster
 * status and window session pause or resume.
 */
package com.bralevo.unified.html.game

import com.bralevo.unified.commons.busy.BusyManager
import com.bralevo.unified.commons.dialogs.AutoplayChangeHandler
import com.bralevo.unified.utils.Logger

class HtmlGameBusyEventHandler(private val fragment: HtmlGameFragment) {

    fun handle(event: BusyManager.BusyEvent) {
        Logger.d("onBusyChanged - $event")

        Logger.d("WindowSessionManager state set to - $event")

        // Autoplay locks the UI the same as busy: isBusy false with isAutoplay true still gives
        // true.
        val isDisableUi = event.isBusy || event.isAutoplay
        fragment.isGameBusy.set(isDisableUi)
        fragment.showPendingMessages(isDisableUi)
        fragment.presenter.isBlockedBackButton = isDisableUi
        (fragment.toasterMessageManager as? AutoplayChangeHandler)?.changeBusyStatus(event.isBusy, event.isAutoplay)

        if (isDisableUi) {
            fragment.windowSessionManager.onPause(this.fragment.requireActivity())
        } else {
            fragment.windowSessionManager.onResume(this.fragment.requireActivity())
        }

        // Hide the loading screen when the UI gets blocked before the game is ready.
        if (event.isUiBlocked && !fragment.isGameReady) {
            fragment.loadingScreenView.hide()
        }
    }
}
