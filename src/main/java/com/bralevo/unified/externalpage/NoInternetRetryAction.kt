/*
 * Retry action that shows the localized no-internet message in a retry dialog, in OK mode.
 */
package com.bralevo.unified.externalpage

import com.bralevo.unified.commons.localization.I18N

private class NoInternetRetryAction(private val view: ExternalPageContract.View) : () -> Unit {
    override fun invoke() {
        view.showRetryDialog(I18N["LOBBY_NO_INTERNET_MESSAGE"], ExternalPageContract.OkMode)
    }
}
