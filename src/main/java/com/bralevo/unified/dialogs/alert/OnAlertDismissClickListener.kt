package com.bralevo.unified.dialogs.alert

/**
 * Lets an item in an alert's list close the alert, for example after the item opened a game.
 */
interface OnAlertDismissClickListener {
    fun dismissDialog()
}
