/*
 * Turns login messages from umsService into popup requests and shows or hides the matching dialog.
 * subscribe collects the service flow in scope and emits this popup with its DialogData on
 * showPopupEvent. A collector of that event then passes the data back to showDialog. unSubscribe
 * calls cancelChildren on the same scope that subscribe launches into.
 */
package com.bralevo.unified.login.loginpopups

import androidx.fragment.app.FragmentManager

import com.bralevo.middle.ums.UmsService
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newIoScope
import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

class PasAfterLoginPopup(override val priority: Int, private val commonDialogs: CommonDialogs, private val umsService: UmsService) : ILoginPopup {
    private var scope: CoroutineScope = newIoScope

    override val dialogId: Int = AlertDialogConstants.ALERT_ID_PAS_LOGIN_MESSAGE
    /**
     * With default settings there is no replay or buffer, so emit suspends until every collector
     * takes the event, and an event emitted with no collector is lost.
     */
    override val showPopupEvent: MutableSharedFlow<Pair<ILoginPopup, DialogData>> = MutableSharedFlow()

    override fun showDialog(fragmentManager: FragmentManager, dialogData: DialogData) {
        // Any other DialogData kind is ignored and nothing is shown.
        if (dialogData is DialogData.PasLoginMessage) {
            commonDialogs.showPasMessageDialog(fragmentManager, dialogData.message)
        }
    }

    override fun hideDialog(fragmentManager: FragmentManager) {
        commonDialogs.hideDialog(fragmentManager, "pasMessageDialog")
    }

    override fun subscribe() {
        // Only non-empty PAS login messages are turned into popups
        umsService.pasLoginMessagesFlow
            .transform {
                // The `!!` on the next line depends on this check passing.
                if (it.message?.isNotEmpty() == true) {
                    showPopupEvent.emit(Pair(this@PasAfterLoginPopup, DialogData.PasLoginMessage(it.message!!)))
                }
                // Unit is emitted for each message, including skipped ones.
                emit(Unit)
            }.flowOn(Dispatchers.IO)
            .onEach { }
            .onCompletion { }
            .catch { Logger.e(it) }
            .launchIn(scope)
    }

    /**
     * The scope itself is kept, so subscribe can launch into it again.
     */
    override fun unSubscribe() {
        scope.cancelChildren()
    }
}
