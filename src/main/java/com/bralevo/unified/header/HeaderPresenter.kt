/*
 * Default header presenter that maps each header tap to one Navigator call; subclasses can
 * override any handler.
 */
package com.bralevo.unified.header

import com.bralevo.unified.ui.BasePresenter
import com.bralevo.unified.ui.IView

open class HeaderPresenter<V : IView, N : HeaderContract.Navigator>(view: V, navigator: N?) :
    BasePresenter<V, N>(view, navigator), HeaderContract.Presenter {

    /**
     * Header taps are ignored by default.
     */
    override fun headerClicked() = Unit

    override fun backButtonClicked() {
        navigator?.closeCurrentScreen()
    }

    override fun onMenuButtonClicked() {
        navigator?.showMenu()
    }

    override fun loginButtonClicked() {
        navigator?.showLogin()
    }

    override fun joinNowButtonClicked() {
        navigator?.showRegistration(null)
    }

    /**
     * Deposit and search need a navigator: with a null navigator these calls throw, while the
     * other handlers do nothing.
     */
    override fun depositButtonClicked() {
        navigator!!.showDeposit()
    }

    override fun onSearchQueryEntered(query: String?) {
        navigator!!.showSearch(query)
    }

    override fun onChatButtonClicked() {
        // Chat opens only when the navigator also implements ChatNavigator; otherwise the tap is
        // ignored.
        if (navigator != null && navigator is ChatNavigator) {
            (navigator as ChatNavigator).openChat()
        }
    }
}
