/*
 * Retry action that shows the localized URL-not-available message in a retry dialog, in close
 * mode.
 */
package com.bralevo.unified.externalpage

import com.bralevo.unified.commons.localization.I18N

private class UrlNotAvailableRetryAction(private val view: ExternalPageContract.View) : () -> Unit {
    override fun invoke() {
        view.showRetryDialog(I18N["LOBBY_URL_NOT_AVAILABLE_MESSAGE"], ExternalPageContract.CloseMode)
    }
}
