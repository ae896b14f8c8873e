/*
 * Sends a time-to-display update to the adapter, whose call takes no argument.
 */
package com.bralevo.unified.dialogs.toaster

private fun ToasterDelegate.updateTimeToDisplay(value: Long) {
        adapter.updateTimeToDisplay()
    }
