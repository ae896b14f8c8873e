/*
 * Forwards a clicked link to Alert.openUrl with the host activity, but only when the alert has a
 * urlListener set.
 */
package com.bralevo.unified.dialogs.alert

import com.bralevo.unified.dialogs.UrlClickListener

internal class AlertUrlClickListener(private val alert: Alert) : UrlClickListener {
    override fun onUrlClicked(url: String) {
        alert.urlListener?.let {
            alert.openUrl(url, alert.fragment.fragmentActivity)
        }
    }
}
