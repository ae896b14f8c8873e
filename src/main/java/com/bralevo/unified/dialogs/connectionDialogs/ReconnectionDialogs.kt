/*
 * Builds, shows and dismisses the reconnection alerts through Alert.builder, each under its own
 * fragment tag. Actions from ReconnectionManager are mapped to localized titles and button ids,
 * then placed in fixed negative, positive and neutral slots. The loading alert instead gets at
 * most one button. The hide methods and the visibility check find dialogs by these tags, so
 * showing and hiding must go through the same FragmentManager. Only the loading alert declines to
 * open a second copy while one is present.
 */
package com.bralevo.unified.dialogs.connectionDialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bralevo.unified.commons.ReconnectionManager
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.alert.Alert

class ReconnectionDialogs {
    companion object {
        /**
         * Fragment tags that pair each show method with its hide method.
         */
        const val NO_CONNECTION_DIALOG = "NoConnectionDialog"
        const val CANNOT_CONNECT_DIALOG = "CannotConnectDialog"
        const val LOADING_DIALOG = "loadingDialog"
    }

    /**
     * Gives the id the alert reports when the button for this action is clicked.
     */
    private fun buttonIdForAction(action: ReconnectionManager.DialogAction) = when (action) {
        ReconnectionManager.DialogAction.Close -> AlertDialogConstants.BUTTON_CLOSE_ID
        ReconnectionManager.DialogAction.CloseReLogin -> AlertDialogConstants.BUTTON_CLOSE_WITH_LOG_OUT
        ReconnectionManager.DialogAction.Ok -> AlertDialogConstants.BUTTON_OK_ID
        ReconnectionManager.DialogAction.Retry -> AlertDialogConstants.BUTTON_RETRY_ID
        ReconnectionManager.DialogAction.Retrying -> AlertDialogConstants.BUTTON_RETRYING_ID
    }

    /**
     * Close and CloseReLogin share one title but keep separate ids, so clicks on them can still be
     * told apart.
     */
    private fun buttonTitleForAction(action: ReconnectionManager.DialogAction) = when (action) {
        ReconnectionManager.DialogAction.Close,
        ReconnectionManager.DialogAction.CloseReLogin -> I18N.get("LOBBY_POPUP_CLOSE")
        ReconnectionManager.DialogAction.Ok -> I18N.get("LOBBY_BUTTON_OK")
        ReconnectionManager.DialogAction.Retry -> I18N.get("LOBBY_POPUP_RETRY")
        ReconnectionManager.DialogAction.Retrying -> I18N.get("LOBBY_RECONNECTION_RECONNECTING")
    }

    /**
     * Slots depend on the count of actions. One action goes to positive. Two put [0] in negative
     * and [1] in positive. Three add [2] as neutral, and anything beyond three is ignored. With
     * zero actions no button is set. Example: (Close, Retry) gives a negative Close button and a
     * positive Retry button.
     */
    private fun buildActions(dialog: Alert.Builder, vararg actions: ReconnectionManager.DialogAction) {
        if (actions.size == 1) {
            dialog.positiveButton(buttonTitleForAction(actions[0]))
            dialog.positiveButtonId(buttonIdForAction(actions[0]))
        }

        if (actions.size >= 2) {
            dialog.negativeButton(buttonTitleForAction(actions[0]))
            dialog.negativeButtonId(buttonIdForAction(actions[0]))

            dialog.positiveButton(buttonTitleForAction(actions[1]))
            dialog.positiveButtonId(buttonIdForAction(actions[1]))
        }

        if (actions.size >= 3) {
            dialog.neutralButton(buttonTitleForAction(actions[2]))
            dialog.neutralButtonId(buttonIdForAction(actions[2]))
        }
    }

    /**
     * Only CloseReLogin produces a button, placed in the positive slot with negative-button
     * styling. Other actions add nothing, and an empty list asks for the no-button style. For
     * example, (Retry, CloseReLogin) yields one positive close button, and (Retry) alone yields no
     * button and no no-button style.
     */
    private fun buildActionsLoading(dialog: Alert.Builder, vararg actions: ReconnectionManager.DialogAction) {

        val actionCloseRelogin = ReconnectionManager.DialogAction.CloseReLogin
        if (actions.contains(actionCloseRelogin)) {
            dialog.positiveButton(buttonTitleForAction(actionCloseRelogin))
            dialog.positiveButtonId(buttonIdForAction(actionCloseRelogin))
            dialog.positiveButtonStyle("button:alert_negative_button")
        }

        if (actions.isEmpty()) {
            dialog.noButtonStyle()
        }

    }

    /**
     * True only when a fragment exists under the tag and it is a DialogFragment.
     */
    private fun checkIsOpenDialog(fragmentManager: FragmentManager, TAG: String): Boolean {
        val dialog = fragmentManager.findFragmentByTag(TAG)
        return dialog is DialogFragment
    }

    fun isNoConnectionDialogVisible(fragmentManager: FragmentManager) =
        fragmentManager.findFragmentByTag(NO_CONNECTION_DIALOG) is DialogFragment

    /**
     * With dismissOnButtonClick false, a tap reports the button id but leaves the alert open until
     * hideCannotConnectDialog removes it.
     */
    fun showCannotConnectDialog(fragmentManager: FragmentManager?, vararg actions: ReconnectionManager.DialogAction) {
        val builder = Alert.builder()
        buildActions(builder, *actions)
        builder.requestId(AlertDialogConstants.ALERT_ID_CANNOT_CONNECT)
            .message(I18N.get("LOBBY_RECONNECTION_CANNOT_CONNECT"))
            .dismissOnButtonClick(false)
            .show(fragmentManager, CANNOT_CONNECT_DIALOG)

    }

    /**
     * Nothing here prevents a duplicate. Callers can use isNoConnectionDialogVisible to check for
     * an open copy first.
     */
    fun showNoConnectionDialog(fragmentManager: FragmentManager?, vararg actions: ReconnectionManager.DialogAction) {
        val builder = Alert.builder()
        buildActions(builder, *actions)
        builder.requestId(AlertDialogConstants.ALERT_ID_NO_INET)
            .message(I18N.get("LOBBY_NO_INTERNET_MESSAGE"))
            .dismissOnButtonClick(false)
            .show(fragmentManager, NO_CONNECTION_DIALOG)

    }

    /**
     * Returns early while a loading dialog is present, so repeated calls don't stack copies. A
     * null label falls back to the localized checking-internet text. Unlike the other alerts, a
     * button click dismisses this one.
     */
    fun showLoadDialog(
        fragmentManager: FragmentManager,
        label: String? = null,
        vararg actions: ReconnectionManager.DialogAction) {
        if (checkIsOpenDialog(fragmentManager, LOADING_DIALOG))
            return

        val builder = Alert.builder()
        buildActionsLoading(builder, *actions)
        builder.requestId(AlertDialogConstants.ALERT_ID_LOAD_DIALOG)
            .title(label ?: I18N.get("LOBBY_RECONNECTION_CHECKING_INTERNET"))
            .showLoader(true)
            .dismissOnButtonClick(true)
            .show(fragmentManager, LOADING_DIALOG)
    }

    /**
     * dismissAllowingStateLoss still removes the dialog after the host's state is saved. If
     * nothing is found under the tag, the call does nothing.
     */
    fun hideNoConnectionDialog(fragmentManager: FragmentManager) {
        val dialog = fragmentManager.findFragmentByTag(NO_CONNECTION_DIALOG) as? DialogFragment
        dialog?.dismissAllowingStateLoss()
    }

    fun hideCannotConnectDialog(fragmentManager: FragmentManager) {
        val dialog = fragmentManager.findFragmentByTag(CANNOT_CONNECT_DIALOG) as? DialogFragment
        dialog?.dismissAllowingStateLoss()
    }

    fun hideLoadDialog(fragmentManager: FragmentManager) {
        val dialog = fragmentManager.findFragmentByTag(LOADING_DIALOG) as? DialogFragment
        dialog?.dismissAllowingStateLoss()
    }
}
