/*
 * Callback contract reporting a URL clicked inside an alert, with its request id.
 */
package com.bralevo.unified.commons.dialogs

interface AlertUrlListener {
    fun onAlertUrlClicked(requestId: Int, url: String)
}
