/*
 * Turns on auto-play when either flag is true; when both are false, runs the postponed message's
 * action.
 */
package com.bralevo.unified.dialogs.toaster

import kotlin.Pair

private fun ToasterDelegate.applyAutoPlay(pair: Pair<Boolean, Boolean>) {
        isAutoPlay = pair.first or pair.second
        if (!pair.first && !pair.second && toasterManager?.getPostponedToasterMessage() != null) {
            doAction(toasterManager!!.getPostponedToasterMessage()!!.action)
        }
    }
