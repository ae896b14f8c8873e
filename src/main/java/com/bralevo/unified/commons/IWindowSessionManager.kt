/*
 * Declares a window-session notification manager that, through MessageCallback, reports whether
 * any message is on screen, follows activity resume and pause, keeps a notification queue and
 * accepts or rejects dialogs.
 */
package com.bralevo.unified.commons

import androidx.fragment.app.FragmentActivity

import com.bralevo.unified.commons.model.windowsession.WindowSessionNotification

interface IWindowSessionManager : MessageCallback {
    fun acceptDialog(isAccept: Boolean, wsDialog: WindowSessionNotification)

    fun subscribeWindowSessionService()

    fun onResume(activity: FragmentActivity)

    fun onPause(activity: FragmentActivity)

    fun removeCurrentNotificationFromQueue()

    fun showPendingMessages()

    fun setRegulationDialogPolicy(regulationDialogPolicy: RegulationDialogPolicy?)

    /**
     * A nested callback pair; each method returns a Boolean that gates window-session message
     * processing.
     */
    interface BonusListener {
        fun allowMessageProcessingWSM(canShowInGameBusyState: Boolean): Boolean

        fun skipMessageWSM(): Boolean
    }
}
