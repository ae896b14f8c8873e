/*
 * Has the lobby's common dialogs show the CASINO scope dialog when required, passing this
 * activity's runtime class.
 */
package com.bralevo.unified.multiple

import com.bralevo.unified.commons.fragmentscope.FragmentScope

class ShowScopeDialog(
    private val activity: MultipleGamesActivity
) {
    suspend operator fun invoke() {
        activity.lobby.commonDialogs.showScopeDialogIfRequired(activity, FragmentScope.CASINO, activity::class.java)
    }
}
