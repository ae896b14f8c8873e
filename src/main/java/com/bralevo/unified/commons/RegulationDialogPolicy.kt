/*
 * A policy pair: a Boolean check for showing window-session dialogs, plus a per-type pre-show
 * callback.
 */
package com.bralevo.unified.commons

import com.bralevo.unified.commons.dialogs.BonusNotificationDialogType

interface RegulationDialogPolicy {
    fun doBeforeShowingWindowSessionDialog(type: BonusNotificationDialogType)
    fun canShowWindowSessionDialogs(): Boolean
}
