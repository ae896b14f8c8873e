/*
 * Decides whether to show the last-login dialog during login and shows it. When the licensee
 * setting enables the popup, subscribe collects UMS last-login events on an IO scope. Each event
 * with a non-blank date becomes a pair on showPopupEvent, holding this popup and a
 * LastLoginMessage. A collector of that flow later calls showDialog with the data, which formats
 * the date with the server time offset before the dialog is shown. unSubscribe cancels the
 * collecting coroutines but keeps the scope, so a later subscribe launches into the same scope.
 */
package com.bralevo.unified.login.loginpopups

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bralevo.middle.data.Repository
import com.bralevo.middle.ums.UmsService
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newIoScope
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class LastLoginPopup(
    override val priority: Int,
    private val commonDialogs: CommonDialogs,
    private val umsService: UmsService,
    private val repository: Repository,
    private val context: Context,
) : ILoginPopup {

    /**
     * Built with no replay and no buffer, so emit suspends until every current subscriber has
     * taken the pair, and a pair emitted while nobody collects is lost.
     */
    override val showPopupEvent: MutableSharedFlow<Pair<ILoginPopup, DialogData>> = MutableSharedFlow()
    override val dialogId: Int = AlertDialogConstants.ALERT_ID_LAST_LOGIN_DIALOG

    /**
     * Created on the first enabled subscribe and never set back to null.
     */
    private var scope: CoroutineScope? = null

    private fun getFormattedLoginDate(loginDate: String?): String {
        return Utils.getLastLoginDateInServerTimezone(
            context,
            loginDate,
            repository,
            umsService.serverTimeOffsetValue.offsetFromCurrentTimezone,
        )
    }

    private fun isLastLoginEnabled(): Boolean {
        return repository.configs.licenseeSettings.lastLogin.isPopupEnabled
    }

    override fun hideDialog(fragmentManager: FragmentManager) {
        commonDialogs.hideDialog(fragmentManager, "lastLoginDialogTag")
    }

    override fun showDialog(fragmentManager: FragmentManager, dialogData: DialogData) {
        // Any other kind of DialogData is ignored and no dialog is shown.
        if (dialogData is DialogData.LastLoginMessage) {
            commonDialogs.showLastLoginDialog(
                fragmentManager,
                dialogData.lastLoginInfo.userName,
                getFormattedLoginDate(dialogData.lastLoginInfo.lastLoginDate)
            )
        }
    }

    /**
     * When the last login popup is enabled, observes UMS last login events and emits a popup event
     * for every one with a non-blank last login date.
     * If scope was not initialized yet it will be initialized.
     */
    override fun subscribe() {
        // The setting is read on every call. When it is off, nothing is launched and the scope is
        // left unchanged.
        if (isLastLoginEnabled()) {
            if (scope == null) scope = newIoScope
            umsService.lastLoginFlow.map { info ->
                if (info.lastLoginDate?.isBlank() == false) {
                    showPopupEvent.emit(Pair(this@LastLoginPopup, DialogData.LastLoginMessage(info)))
                }
            }.flowOn(Dispatchers.IO)
                .onEach { }
                .onCompletion { }
                .catch { e -> Logger.e(e) }
                .launchIn(scope!!)
        }
    }

    /**
     * Cancels the children of the current [LastLoginPopup] coroutine scope.
     */
    override fun unSubscribe() {
        scope.cancelChildren()
    }
}
