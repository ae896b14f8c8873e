package com.bralevo.unified.externalpage

import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler

/**
 * [HtcmdCommandHandler] implementation. This handler triggered when registration process is successfully finished:
 * it goes to the main screen and shows the successful registration message.
 */
internal class RegistrationCompletedHandler(private val navigator: ExternalPageContract.Navigator) :
    HtcmdCommandHandler {
    override fun onCommand(command: Htcmd) {
        // Navigation happens first, so the success message is shown after the switch to the main
        // screen.
        navigator.goToMainScreen()
        navigator.showSuccessfulRegistrationMessage()
    }
}
