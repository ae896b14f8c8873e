/*
 * Maps UI commands from Htcmd messages onto one shared boolean flow that tells whether the UI is
 * blocked.
 */
package com.bralevo.unified.commons.fa

import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler
import kotlinx.coroutines.flow.MutableStateFlow

public class FAHelper : HtcmdCommandHandler {

    override fun onCommand(command: Htcmd) {
        when (command.action) {
            "disableUI" -> isUiBlocked.onNext(true)
            "close" -> isUiBlocked.onNext(false)
            "enableUI" -> isUiBlocked.onNext(false)
        }
        command.toString()
    }

    public companion object {

        /**
         * Lives in the companion, so every FAHelper instance writes the same flow.
         */
        public val isUiBlocked by lazy { MutableStateFlow(false) }
    }
}
