/*
 * Describes one reality-check dialog: its id, its message and the action names that decide which
 * buttons appear.
 */
package com.bralevo.unified.commons.dialogs.realitycheck

class RealityCheckDialogConfiguration(
    val dialogId: String,
    val message: String,
    val actions: List<String>
) {

    // With no actions configured, both buttons are shown
    fun hasContinueButton() = actions.isEmpty() || actions.contains(Action.RESET_ACTION)

    /**
     * Matching is exact and case-sensitive, so "StopGaming" would not count.
     */
    fun hasStopButton() = actions.isEmpty() || actions.contains(Action.STOPGAMING_ACTION)

    object Action {
        const val RESET_ACTION = "reset"
        const val STOPGAMING_ACTION = "stopgaming"
    }

    object Behavior {
        const val IMMEDIATE = "immediately"
    }
}
