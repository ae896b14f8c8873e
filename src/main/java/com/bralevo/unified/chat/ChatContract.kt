/*
 * Defines the chat screen's MVP contract. The view shows progress, an error, or a supplied web
 * view. The presenter is told when the error is closed, and the navigator can close the screen.
 */
package com.bralevo.unified.chat

import com.bralevo.unified.ui.INavigator
import com.bralevo.unified.ui.IPresenter
import com.bralevo.unified.ui.IView

interface ChatContract {

    interface View : IView {

        fun showProgress()

        fun hideProgress()

        fun showChat(web: android.view.View?)

        fun showError()
    }

    interface Presenter : IPresenter {

        fun onErrorClosed()
    }

    interface Navigator : INavigator {

        fun closeCurrentScreen()

    }
}
