package com.bralevo.unified.externalpage

import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler

/**
 * Htcmd command handler that changes view title.
 *
 * @param view View to deliver title change request to.
 */
class ChangeTitleHtcmdCommandHandler(
        private val view: ExternalPageContract.View
) : HtcmdCommandHandler {
    override fun onCommand(command: Htcmd) {
        // The "title" entry of the command is passed to the view as is, without checking it.
        view.setTitle(command["title"])
    }
}
