package com.bralevo.unified.externalpage

import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler

/**
 * Launch app handler.
 *
 * @property navigator to issue navigation commands on.
 */
class LaunchAppHtcmdCommandHandler(
    private val navigator: ExternalPageContract.Navigator
) : HtcmdCommandHandler {
    override fun onCommand(command: Htcmd) {
        // Every command launches the app with false, whatever the command holds.
        navigator.launchApp(false)
    }
}
