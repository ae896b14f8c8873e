/*
 * One callback for each change, carrying the new state rather than a toggle.
 */
package com.bralevo.unified.commons.dialogs

/**
 * Told when the check box of an alert is ticked or cleared; requestId is the id the alert was
 * shown with.
 */
interface AlertCheckBoxListener {
    fun onAlertCheckBoxStateChanged(requestId: Int, isChecked: Boolean)
}
