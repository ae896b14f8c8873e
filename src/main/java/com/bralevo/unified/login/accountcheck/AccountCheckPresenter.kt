/*
 * Handles both answers the same way: it first asks the header navigator to close the current
 * screen, then reports the chosen answer to the target navigator.
 */
package com.bralevo.unified.login.accountcheck

import com.bralevo.unified.header.HeaderContract.Navigator
import com.bralevo.unified.header.HeaderPresenter
import com.bralevo.unified.login.accountcheck.AccountCheckContract.TargetNavigator

class AccountCheckPresenter(
    view: AccountCheckContract.View,
    navigator: Navigator,
    private val targetNavigator: TargetNavigator
) : HeaderPresenter<AccountCheckContract.View, Navigator>(view, navigator),
    AccountCheckContract.Presenter {

    /**
     * The close request comes before the target callback, so the target reacts only after this
     * screen has asked to be removed.
     */
    override fun noClicked() {
        navigator!!.closeCurrentScreen()
        targetNavigator.accountCheckNoClicked()
    }

    override fun yesClicked() {
        navigator!!.closeCurrentScreen()
        targetNavigator.accountCheckYesClicked()
    }
}
