/*
 * A two-value marker: any bonus dialog other than the loss-proximity warning is DEFAULT.
 */
package com.bralevo.unified.commons.dialogs

/**
 * The kind of window-session bonus dialog about to be shown; regulations treat a dialog warning
 * of the gambling session loss limit differently from the others.
 */
enum class BonusNotificationDialogType {
    GAMBLING_SESSION_LOSS_PROXIMITY,
    DEFAULT
}
