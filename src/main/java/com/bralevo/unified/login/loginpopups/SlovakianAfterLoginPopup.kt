/*
 * Login popup that offers a regulation message after login when the licensee settings enable it.
 * obtainPopupFromLoginEvent decides per login event whether to return this popup paired with
 * DialogData.SlovakianMessage, and showDialog and hideDialog pass the work to CommonDialogs. Its
 * showPopupEvent is null, so it can only be triggered through login events passed to it.
 */
package com.bralevo.unified.login.loginpopups

import androidx.fragment.app.FragmentManager

import com.bralevo.middle.data.Repository
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.dialogs.CommonDialogs

import kotlinx.coroutines.flow.Flow

class SlovakianAfterLoginPopup(
    override val priority: Int,
    val commonDialogs: CommonDialogs,
    val repository: Repository): ILoginPopup {

    override val dialogId: Int = AlertDialogConstants.ALERT_ID_SLOVAKIAN_AFTER_LOGIN_DIALOG

    override val showPopupEvent: Flow<Pair<ILoginPopup, DialogData>>? = null

    override fun hideDialog(fragmentManager: FragmentManager) {
        commonDialogs.hideDialog(fragmentManager, "SLOVAKIAN_REGULATION_DIALOG_TAG")
    }

    override fun obtainPopupFromLoginEvent(loginEvent: LoginEvent): Pair<ILoginPopup, DialogData>? {
        // Both conditions must hold. A disabled setting or any login state other than LoggedIn
        // returns null, which means no popup.
        return if (repository.licenseeSettings.slovakianAfterLoginPopup.isEnabled && loginEvent.loginState == LoginState.LoggedIn ) {
            Pair(this, DialogData.SlovakianMessage)
        } else null
    }

    override fun showDialog(fragmentManager: FragmentManager, dialogData: DialogData) {
        commonDialogs.showSlovakianRegulationPopup(fragmentManager, false, false, false)
    }
}
