/*
 * Source of window session events: a stream of bonus notifications, a stream of user-state
 * changes, a subscribe trigger, and a way to send a dialog answer back.
 */
package com.bralevo.middle.windowsession

import com.bralevo.unified.commons.model.windowsession.WindowSessionNotification
import io.reactivex.Observable

interface WindowSessionService {
    val userStateObservable: Observable<Boolean>
    val bonusNotificationObservable: Observable<BonusNotification>
    fun subscribe()
    fun acceptDialog(accept: Boolean, dialog: WindowSessionNotification)

    class WindowSessionException(message: String) :
        Throwable("Cannot initiate window session. OG message: $message")
}
