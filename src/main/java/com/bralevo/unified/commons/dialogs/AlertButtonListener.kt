/*
 * Callback contract reporting which button of which alert was clicked, with optional extras.
 */
package com.bralevo.unified.commons.dialogs

import android.os.Bundle

interface AlertButtonListener {
    fun onAlertButtonClicked(requestId: Int, buttonType: Int, extras: Bundle?)
}
