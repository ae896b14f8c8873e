/*
 * Groups the external page screen's Model, View, Navigator and Presenter interfaces along with the
 * retry-dialog mode constants. Navigator and Presenter extend the header contract's counterparts,
 * and View extends IView. The Model supplies the URL, game context and login-command state, and
 * registers handlers for named Htcmd commands.
 */
package com.bralevo.unified.externalpage

import android.app.Activity

import androidx.annotation.IntDef

import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.servertime.ServerTimeOffsetInfo
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IView

object ExternalPageContract {

    const val RetryMode = 1
    const val OkMode = 2
    const val CloseMode = 4

    /**
     * With SOURCE retention the annotation serves only compile-time and lint checks and is absent
     * at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(RetryMode, OkMode, CloseMode)
    annotation class RetryModes

    interface Model {
        /**
         * A suspend function, so it must be called from a coroutine; throws when no URL is
         * available.
         */
        suspend fun getUrl(): String
        val currentGame: GameInfo?
        val urlId: String?
        val isOpenCashierAfterSignUp: Boolean
        var backUrl: String?
        fun openInExternalBrowser(): Boolean
        fun lastLoginCommand(): Htcmd?
        fun storeLastLoginCommand(command: Htcmd)
        /**
         * These two overloads read and write the same-named flag, with no argument and with a
         * Boolean argument.
         */
        fun stayOnPageAfterLogin(): Boolean
        fun stayOnPageAfterLogin(value: Boolean)
        /**
         * Handlers are registered under a command name, but unregisterHtcmdCommandHandler takes
         * only the handler instance.
         */
        fun registerHtcmdCommandHandler(
            commandName: String,
            commandHandler: HtcmdCommandHandler
        )

        fun unregisterHtcmdCommandHandler(handler: HtcmdCommandHandler)
    }

    interface View : IView {
        val shownUrl: String?
        fun loadUrl(url: String?): Boolean
        fun reload()
        fun stopLoading()
        fun showProgressView()
        fun hideProgressView()
        fun setTitle(title: String?)
        fun goBack()
        fun goForward()
        fun goBackNavigation()
        val activity: Activity
        /**
         * mode must be one of the RetryModes constants.
         */
        fun showRetryDialog(message: String, @RetryModes mode: Int)
        fun evaluateJavascript(script: String)
        fun showServerTime(serverTimeOffsetInfo: ServerTimeOffsetInfo)
        fun shouldLogoutAfterLostConnection(): Boolean
        fun showTermsAndConditions(data: String)
        fun scrollContentUp()
        fun loadUrlInCustomTab(url: String)
    }

    interface Navigator : HeaderContract.Navigator {
        fun runGameWithParams(gameParams: LaunchGameParams)
        fun handleWebViewScheme(url: String)
        fun openUrl(pageParams: ExternalPageParams, noHeader: Boolean)
        fun openUrlInBrowser(url: String)
    }

    interface Presenter : HeaderContract.Presenter {
        fun facebookRegistration(activity: Activity)
        fun onCloseClicked()
        fun onOkClicked()
        fun onRetryClicked()
        fun onPageTimeout()
        fun onPageStarted(url: String)
        fun onPageFinished()
        fun onWebViewError()
        /**
         * The parameters follow the order of Android's DownloadListener.onDownloadStart: url, user
         * agent, content disposition, MIME type and content length.
         */
        fun onDownloadStarted(
            url: String,
            userAgent: String?,
            contentDisposition: String?,
            mimeType: String?,
            contentLength: Long
        )

        fun openGame(gameId: String)
        fun shouldOverrideUrlLoading(url: String): Boolean
        fun isBackUrlEmpty(): Boolean
        fun onBackNavigation()
        fun onForwardNavigation()
        fun onCloseKRiseScreen()
        fun onOpenUrlInNewWindow(url: String)
        fun acceptTermsAndConditions(accepted: Boolean)
        fun requestServerTime()
    }
}
