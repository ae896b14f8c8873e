/*
 * Presenter for a sports web-view screen: it builds page URLs from the middle layer's URL config,
 * loads them into the view, and reacts to web commands and intercepted links. The companion's
 * subscribe watches login state and sets the shared isFirstLaunch flow to true on login. onResume
 * collects isFirstLaunch and the fragment's subPage flow and loads the resulting URLs. onStart
 * registers the "logout" and "openDeposit" command handlers on the web client.
 * shouldOverrideUrlLoading sends phone and mail schemes to the navigator, and a match on the
 * session redirect URL clears cookies and returns to the main screen.
 */
package com.bralevo.unified.sportswrapper

import android.text.TextUtils
import androidx.lifecycle.LifecycleCoroutineScope
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.commons.utils.corouatines.ioScopeNonCancelable
import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler
import com.bralevo.unified.commons.webkit.UnifiedWebViewClient
import com.bralevo.unified.header.HeaderPresenter
import com.bralevo.unified.sportswrapper.SportsWrapperContract.Navigator
import com.bralevo.unified.sportswrapper.SportsWrapperContract.Presenter
import com.bralevo.unified.sportswrapper.SportsWrapperContract.View
import com.bralevo.unified.submenu.SubmenuContract
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal class SportsWrapperPresenter(
    val middleLayer: MiddleLayer,
    view: View,
    navigator: Navigator,
    private val webViewClient: UnifiedWebViewClient?,
    private val uiScope: LifecycleCoroutineScope
) : HeaderPresenter<View, Navigator>(view, navigator), Presenter {

    /**
     * Kept so the next onResume can cancel this collector before starting another.
     */
    private var subPageJob: Job? = null
    private var firstLaunchJob: Job? = null

    companion object {
        /**
         * Shared by every presenter instance; once set, subscribe starts no further login-state
         * collector.
         */
        var job: Job? = null

        private const val SPORTS_BET_BASE_URL = "sports_wrapper"
        /**
         * Shared across instances; while true, progress is shown and the firstLaunchJob collector
         * loads the base URL.
         */
        var isFirstLaunch = MutableStateFlow(true)

        fun subscribe(middleLayer: MiddleLayer) {
            if (job == null) {
                // distinctUntilChanged lets only login-state transitions through, so isFirstLaunch
                // is set only when the user becomes logged in. The collector runs in
                // ioScopeNonCancelable, so it is not tied to this presenter's lifecycle.
                job = middleLayer.userService.userStateFlow
                    .map { it.isLoggedIn }
                    .distinctUntilChanged()
                    .map { logged ->
                        if (logged) isFirstLaunch.value = true
                    }
                    .flowOn(Dispatchers.IO)
                    .onEach { Logger.i("Update sessionState") }
                    .onCompletion { Logger.i("JOB session completed - $it") }
                    .catch { Logger.e("$it:${it.printStackTrace()}") }
                    .launchIn(ioScopeNonCancelable)
            }
        }
    }

    // Sports base URL, followed by the sub-page URL when the sub-page is not blank.
    suspend fun getUrl(subPage: String): String {
        val baseUlr = middleLayer.getUrls.getUrl(SPORTS_BET_BASE_URL)
        return subPage.takeIf { it.isNotBlank() }
            ?.let { middleLayer.getUrls.getUrl(it) }
            ?.let { suffix -> baseUlr + suffix }
            ?: baseUlr
    }

    //-- Presenter
    override fun onStart() {
        super.onStart()
        // On a "logout" command, cookies are cleared on IO first, so the base URL reloads without
        // the old session.
        webViewClient?.registerHtcmdCommandHandler(
            "logout",
            object : HtcmdCommandHandler {
                override fun onCommand(command: Htcmd) {
                    uiScope.launch {
                        withContext(Dispatchers.IO + Job()) {
                            middleLayer.cookies.clear()
                        }
                        view.loadUrl(getUrl("") ?: "")
                    }
                }
            })

        webViewClient?.registerHtcmdCommandHandler(
            "openDeposit",
            object : HtcmdCommandHandler {
                override fun onCommand(command: Htcmd) {
                    // Does nothing if there is no navigator.
                    navigator?.showDeposit()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        subscribe(middleLayer)
        // Progress is shown only while the first-launch state is true.
        if (isFirstLaunch.value) {
            view.showProgress()
        }

        // Each onResume cancels the previous collector before launching a new one in uiScope, so
        // only one listener on subPage is active; blank sub-pages are skipped so they never
        // replace the loaded page.
        subPageJob?.cancel()
        subPageJob = SportsWrapperFragment.subPage
            .filter { it.isNotBlank() }
            .map { getUrl(it) }
            .flowOn(Dispatchers.IO)
            .onEach { view.loadUrl(it ?: "") }
            .onCompletion { }
            .catch { Logger.e("$it") }
            .launchIn(uiScope)

        firstLaunchJob?.cancel()
        // A StateFlow emits its current value on collection, so every resume reloads the base URL
        // while isFirstLaunch is true. If loading fails, catch hides the progress.
        firstLaunchJob = isFirstLaunch
            .filter { it }
            .map { getUrl("") }
            .flowOn(Dispatchers.IO)
            .onEach {
                view.loadUrl(it ?: "")
            }
            .onCompletion { }
            .catch { view.hideProgress() }
            .launchIn(uiScope)
    }

    override fun onPause() {
        super.onPause()
        view.hideProgress()
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        val config = middleLayer.repository.urlsConfig
        // Empty when the config has no "session_drop_down_redirect" entry, so the redirect branch
        // is skipped.
        val sessionRedirectUrl =
            if (config.containsKey("session_drop_down_redirect"))
                config["session_drop_down_redirect"]
            else
                ""

        return when {
            // Returning true keeps the web view from loading these schemes; the navigator handles
            // them instead.
            url.matches(Regex("(tel:|sms:|smsto:|mms:|mmsto:|mailto:).*")) -> {
                navigator!!.handleWebViewScheme(url)
                true
            }
            !TextUtils.isEmpty(sessionRedirectUrl) && (sessionRedirectUrl!=null && url.contains(sessionRedirectUrl)) -> {
                middleLayer.cookies.clear()
                uiScope.launch {
                    withContext(Dispatchers.IO + Job()) {
                        middleLayer.cookies.clear()
                    }
                }
                navigator!!.goToMainScreen()
                true
            }
            else -> {
                // Returns true for wvjbscheme: and file: URLs so the web view does not load them,
                // and false for every other URL so the web view loads it.
                url.matches(Regex("(wvjbscheme:|file:).*"))
            }
        }
    }

    override fun onPageStarted(url: String) {
        if (isFirstLaunch.value) view.showProgress()
    }

    override fun onPageFinished() {
        view.hideProgress()
    }

    override fun onPageTimeout() {
        view.hideProgress()
    }

    override fun handleMenuAction(menuItemStyle: MenuItemWrapperStyle) {
        // The action string is matched to an Action by enum name; an unknown or null action falls
        // through to the else branch.
        when (menuItemStyle.action?.let { action -> Action.values().firstOrNull { it.name == action } }) {
            Action.EvaluateWindowLocationHash -> menuItemStyle.actionData?.url?.let { subPage ->
                uiScope.launch {
                    val returnMessage = withContext(Dispatchers.IO) {
                        // The sub-page value is embedded in the JavaScript call, which runs
                        // through the web client on IO. The reply is only logged.
                        webViewClient?.evaluateJS("unifyHandler.callHandler({method:'window_location.hash', data:'$subPage' ,responseCallback: function(data) {}});")
                    }
                    Logger.i("window_location.hash response[$returnMessage]")
                }
            }
            else -> {
                // Other actions are forwarded only when the navigator also implements
                // SubmenuContract.Navigator; otherwise they are ignored.
                if (navigator is SubmenuContract.Navigator) {
                    (navigator as SubmenuContract.Navigator).handleMenuAction(menuItemStyle)
                }
            }
        }
    }

    override fun headerClicked() {
        view.scrollContentUp()
    }
}
