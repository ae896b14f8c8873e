/*
 * Declares the header contract: Presenter receives header taps and search input, and Navigator
 * performs the resulting screen changes such as login, registration, deposit, search and closing.
 */
package com.bralevo.unified.header

import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.ui.INavigator
import com.bralevo.unified.ui.IPresenter

class HeaderContract {
    interface Presenter : IPresenter {
        fun headerClicked()
        fun backButtonClicked()
        fun onMenuButtonClicked()
        fun loginButtonClicked()
        fun joinNowButtonClicked()
        fun depositButtonClicked()
        fun onSearchQueryEntered(query: String?)
        fun onChatButtonClicked()
    }

    interface Navigator : INavigator {
        fun showMenu()
        /**
         * selectBottomNavigationItem defaults to false, so presenters can call showLogin() with no
         * arguments.
         */
        fun showLogin(selectBottomNavigationItem: Boolean = false)
        fun showStandardLogin(afterLoginAction: AfterLoginAction?, selectBottomNavigationItem: Boolean = false)
        fun showRegistration(gameInfo: GameInfo?)
        fun showDeposit()
        fun showSearch(searchText: String?)
        /**
         * The parameterless showSearch comes from INavigator; the overload above carries a query,
         * which may be null.
         */
        override fun showSearch()
        fun closeCurrentScreen()
        fun enqueueClosingCurrentScreen()
        fun goToMainScreen()
        fun showSuccessfulRegistrationMessage()
    }
}
