/*
 * Groups the view, presenter and navigator interfaces for a screen that shows web content. The
 * view exposes WebView loading, JavaScript execution, progress, error display and scrolling. The
 * presenter receives page start, page finish, timeout and URL-override callbacks, plus menu
 * actions. The navigator handles URL schemes and menu actions.
 */
package com.bralevo.unified.sportswrapper

import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IView

class SportsWrapperContract {

    interface View : IView {

        fun initWebView()

        fun loadUrl(url: String)

        fun executeJs(js: String)

        fun resetWebView()

        fun showProgress()

        fun hideProgress()

        fun showError()

        fun isWebViewWithUrl(): Boolean

        fun scrollContentUp()

        /**
         * This is a suspending function, so callers must run it inside a coroutine.
         */
        suspend fun runGeoComplyFlow()

        val currentUrl: String

        fun refreshPage()
    }

    interface Presenter : HeaderContract.Presenter {

        fun onPageStarted(url: String)

        fun shouldOverrideUrlLoading(url: String): Boolean

        fun onPageFinished()

        fun onPageTimeout()

        fun handleMenuAction(menuItemStyle: MenuItemWrapperStyle)
    }

    interface Navigator : ICommonNavigator {

        fun handleWebViewScheme(url: String)

        fun handleMenuAction(menuItemStyle: MenuItemWrapperStyle)
    }
}
