/*
 * Decides whether verification restrictions apply, and shows a deferred restriction dialog again
 * on resume. Both checks read three values when called: the licensee verification switch, the
 * current phase value and the login state. The phase must match Temporary ignoring case, so
 * "TEMPORARY" also passes. A caller sets isShowGameRestrictionDialog, and the next onResume shows
 * the dialog once.
 */
package com.bralevo.middle.features.userverification

import androidx.fragment.app.FragmentActivity
import com.bralevo.middle.data.Repository
import com.bralevo.unified.commons.dialogs.CommonDialogs
import kotlinx.coroutines.flow.StateFlow

class UserVerificationHelper(
    val accountBusinessPhaseStateFlow: StateFlow<String>,
    private val repository: Repository,
    private val commonDialogs: CommonDialogs
) {
    var isShowGameRestrictionDialog: Boolean = false

    fun isShowRealGameRestriction(): Boolean {
        return repository.licenseeSettings.isUserVerificationEnabled
                && accountBusinessPhaseStateFlow.value.equals(
            AccountBusinessPhase.TEMPORARY.value,
            true
        )
                && repository.userInfo.isLoggedIn
    }

    fun isShowVerificationSection(): Boolean {
        return repository.licenseeSettings.isUserVerificationEnabled
                && accountBusinessPhaseStateFlow.value.equals(
            AccountBusinessPhase.TEMPORARY.value,
            true
        )
                && repository.userInfo.isLoggedIn
    }

    fun onResume(activity: FragmentActivity) {
        if (isShowGameRestrictionDialog) {
            showRealGameRestrictionDialog(activity)
            // Reset after showing so a later resume does not repeat the dialog.
            isShowGameRestrictionDialog = false
        }
    }

    fun showRealGameRestrictionDialog(activity: FragmentActivity) {
        commonDialogs.showUserVerificationDialog(activity)
    }
}
