package com.bralevo.unified.commons.dialogs.spain

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.Flow

interface SpainDialogs {

    /**
     * This method shows error dialogs. Shows based on used [AppCompatActivity.supportFragmentManager].
     * @param activity which fragment manager used in show method.
     * @param message display title and description of error dialog.
     */
    fun showInfoMessageDialog(activity: AppCompatActivity, message: String)

    /**
     * This method creates settings loss time limit dialog,
     * shows it and returns its result flow with [SpainDialogsEvent].
     * @param activity which fragment manager used in show method.
     * @return result flow [SpainDialogsEvent].
     */
    fun showLimitsDialog(activity: AppCompatActivity): Flow<SpainDialogsEvent>

    /**
     * This method creates exit alert dialog.
     * @param activity which fragment manager used in show method.
     * @param message alert message value.
     */
    fun showExitDialog(activity: AppCompatActivity, message: String)

    /**
     * This method shows 'game limits restrictions on gaming time and losses per session'.
     * @param activity which fragment manager used in show method.
     */
    fun showLimitsErrorDialog(activity: AppCompatActivity)

    /**
     * This method shows 'the maximum bet size is...' dialog.
     */
    fun showBetIsTooHighDialog(activity: AppCompatActivity, message: String)

    /**
     * Shows a warning that the session time limit is close, with the given message as its text.
     */
    fun showTimeLimitProximityDialog(
        activity: AppCompatActivity,
        message: String
    )

    /**
     * Shows the notice sent at each configured game interval, with the given message as its text.
     */
    fun showGameIntervalDialog(
        activity: AppCompatActivity,
        message: String
    )

    fun showResponsibleGamingWarning(
        activity: AppCompatActivity,
        message: String
    )

    /**
     * Shows the dialog for a session that has timed out, with the given message as its text.
     */
    fun showTimeoutDialog(
        activity: AppCompatActivity,
        message: String
    )

    /**
     * Shows a warning that the loss limit is close; it takes no message, unlike the time limit
     * warning.
     */
    fun showLossLimitProximityDialog(activity: AppCompatActivity)

    companion object {
        // Placeholder tokens that callers replace with bet and win amounts in dialog text.
        const val BETS_PLACEHOLDER = "[bets]"
        const val WINS_PLACEHOLDER = "[wins]"
    }
}
