/*
 * Contract for showing a toaster message, dismissing it and reaching its Activity.
 */
package com.bralevo.unified.dialogs.toaster

import android.app.Activity

interface ToasterDialog {
    val fragmentActivity: Activity

    fun showToaster(message: String)
    fun dismiss()
}
