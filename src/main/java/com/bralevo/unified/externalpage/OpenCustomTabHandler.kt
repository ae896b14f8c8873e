/*
 * Handles a web command by opening its "path" value in a custom tab of the view.
 */
package com.bralevo.unified.externalpage

import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler

internal class OpenCustomTabHandler(private val view: ExternalPageContract.View) : HtcmdCommandHandler {
    override fun onCommand(command: Htcmd) {
        // A missing or empty path is ignored without error.
        command["path"]?.let { path ->
            if (path.isNotEmpty()) {
                view.loadUrlInCustomTab(path)
            }
        }
    }
}
