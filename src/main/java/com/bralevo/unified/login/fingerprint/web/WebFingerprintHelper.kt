/*
 * Joins the shared fingerprint helper contract and the web login dialog listener, and adds entry
 * points for page commands and login URL loads.
 */
package com.bralevo.unified.login.fingerprint.web

import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.dialogs.fingerprint.login.web.WebFingerprintLoginDialog
import com.bralevo.unified.login.fingerprint.FingerprintHelper

interface WebFingerprintHelper: FingerprintHelper, WebFingerprintLoginDialog.Listener {
    fun onAuthenticationCommand(htcmd: Htcmd)
    suspend fun onWebLoginLoadUrl(loginUrl: String)
}
