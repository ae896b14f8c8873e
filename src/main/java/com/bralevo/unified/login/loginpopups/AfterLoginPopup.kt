/*
 * Decides whether to show the after-login message when a login event arrives, and shows or hides
 * it through CommonDialogs. obtainPopupFromLoginEvent checks a licensee setting from the
 * repository and the LoggedIn state. If both hold, it returns this popup paired with the
 * field-less AfterLoginMessage, which showDialog does not need to inspect.
 */
package com.bralevo.unified.login.loginpopups

import androidx.fragment.app.FragmentManager
import com.bralevo.middle.data.Repository
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.login.loginpopups.DialogData.AfterLoginMessage
import kotlinx.coroutines.flow.Flow

class AfterLoginPopup(
    override val priority: Int,
    val commonDialogs: CommonDialogs,
    private val repository: Repository,
) : ILoginPopup {
    override val showPopupEvent: Flow<Pair<ILoginPopup, DialogData>>? = null
    override val dialogId: Int = AlertDialogConstants.ALERT_ID_AFTER_LOGIN_POPUP

    override fun obtainPopupFromLoginEvent(loginEvent: LoginEvent): Pair<ILoginPopup, DialogData>? {
        // The setting is read again on each event, so a change in licenseeSettings takes effect at
        // the next login without rebuilding the popup.
        val isAfterLoginPopupEnabled = repository.licenseeSettings.isAfterLoginPopupEnabled

        return if (isAfterLoginPopupEnabled && loginEvent.loginState == LoginState.LoggedIn) {
            Pair(this, AfterLoginMessage)
        } else {
            null
        }
    }

    override fun showDialog(fragmentManager: FragmentManager, dialogData: DialogData) {
        commonDialogs.showAfterLoginMessage(fragmentManager)
    }

    override fun hideDialog(fragmentManager: FragmentManager) {
        commonDialogs.hideDialog(fragmentManager, "AFTER_LOGIN_DIALOG_TAG")
    }

}
