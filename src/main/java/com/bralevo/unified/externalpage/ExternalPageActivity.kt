/*
 * Shows an external web page as a fragment in its own activity, built from the launching intent's
 * action and extras. The default result is cancelled, and it becomes RESULT_OK with the game
 * parameters only when a game is launched from the page. While the activity is started, it watches
 * login events and closes on any state other than logged in. Navigator callbacks from the hosted
 * fragments either finish the activity, open another ExternalPageFragment, or are ignored. The
 * answers to the bonus and engagement message listeners come from intent extras read in onCreate.
 */
package com.bralevo.unified.externalpage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.BaseActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.IMSEngagementMessagesListener
import com.bralevo.unified.commons.IWindowSessionManager
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.login.autologin.AutoLoginContract
import com.bralevo.unified.login.autologin.AutoLoginFragment
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.Utils
import com.bralevo.unified.view.TimeStatusBarView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class ExternalPageActivity :
    BaseActivity(),
    AutoLoginContract.Navigator,
    IWindowSessionManager.BonusListener,
    IMSEngagementMessagesListener {

    /**
     * Read from SHOW_BONUS_MESSAGES, which defaults to true when the extra is absent;
     * allowMessageProcessingWSM returns it as is.
     */
    private var showBonusMessages = false
    /**
     * Read from SKIP_VISIBLE_TOASTER, which defaults to false; skipMessageProcessing returns it.
     */
    private var skipVisibleToaster = false
    /**
     * Non-null only between onStart and onStop, so that onStop can cancel the login-event
     * collection.
     */
    private var loginEventJob: Job? = null

    override val fragmentContainerId: Int
        get() = R.id.content_layout

    override val popupFragmentContainerId: Int
        get() = R.id.popup_content_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When validation is needed, setup stops after super.onCreate, so no layout is set, no
        // fragment is added and the extras are not read.
        if (middleLayer.needValidation()) {
            return
        }
        setContentView(R.layout.activity_login)
        // The cast throws ClassCastException if R.id.time_view is not a TimeStatusBarView.
        timeStatusBarView = findViewById<View>(R.id.time_view) as TimeStatusBarView
        showBonusMessages = intent.getBooleanExtra(SHOW_BONUS_MESSAGES, true)
        skipVisibleToaster = intent.getBooleanExtra(SKIP_VISIBLE_TOASTER, false)
        // On recreation the fragment manager restores the existing fragment, so the fragment is
        // built only on a first start. The cancelled result makes a back press or a plain finish
        // report that no game was chosen.
        if (savedInstanceState == null) {
            setResult(Activity.RESULT_CANCELED)
            val title = intent.getStringExtra(Intent.EXTRA_TITLE)
            val originalUrl = intent.getStringExtra(Intent.EXTRA_TEXT)
            val hideHeader = intent.getBooleanExtra(HIDE_HEADER, false)
            val hideSubheader = intent.getBooleanExtra(HIDE_SUBHEADER, false)
            val hideNoDeposit = intent.getBooleanExtra(NO_DEPOSIT, false)
            val zoomSupported = intent.getBooleanExtra(ZOOM_SUPPORTED, false)
            val isTimeStatusBarHidden = intent.getBooleanExtra(HIDE_TIME_STATUS_BAR, false)
            val isExternalBrowser = intent.getBooleanExtra(OPEN_NEW_WINDOW_URLS_IN_EXTERNAL_BROWSER, false)
            val usePostMessageWrapper = intent.getBooleanExtra(USE_POST_MESSAGE_WRAPPER, false)
            val queryParams = intent.getBundleExtra(QUERY_PARAMS_INTENT_KEY)
            // Only ACTION_EXTERNAL_PAGE applies the header, subheader, deposit, zoom, query and
            // external-browser extras. Every other action, including the sample action and a null
            // action, gets forSampleUrl, which uses only the title, URL, status-bar flag and
            // post-message flag.
            val fragment = when (intent.action) {
                ACTION_EXTERNAL_PAGE -> {
                    val pageParams = ExternalPageFragment.builder()
                        .withTitle(title)
                        .withUrl(originalUrl)
                        .hideSearch()
                        .hiddenTimeStatusBar(isTimeStatusBarHidden)
                        .withQuery(queryParams)
                        .withPostMessageWrapper(usePostMessageWrapper)
                        .openNewWindowUrlInExternalBrowser(isExternalBrowser)
                    // noDepositButton always receives the flag. The header, subheader and zoom
                    // setters take no argument, so they are called only when their flag is true.
                    pageParams.noDepositButton(hideNoDeposit)
                    if (hideHeader) {
                        pageParams.noHeader()
                    }
                    if (hideSubheader) {
                        pageParams.noSubHeader()
                    }
                    if (zoomSupported) {
                        pageParams.withZoom()
                    }
                    pageParams.build()
                }
                ACTION_EXTERNAL_PAGE_SAMPLE -> {
                    ExternalPageFragment.forSampleUrl(title, originalUrl, isTimeStatusBarHidden, usePostMessageWrapper)
                }
                else -> {
                    ExternalPageFragment.forSampleUrl(title, originalUrl, isTimeStatusBarHidden, usePostMessageWrapper)
                }
            }
            replaceFragment(fragment)

            if (isTimeStatusBarHidden) {
                // The field was assigned above, so the !! cannot fail here.
                timeStatusBarView!!.visibility = View.GONE
                timeStatusBarView = null
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Collection starts on every onStart and is cancelled in onStop, so only one collector
        // runs while the activity is visible.
        loginEventJob?.cancel()
        // The upstream runs on IO and the collector on lifecycleScope. Any event whose state is
        // not LoggedIn finishes the activity. catch sits after onEach, so an exception from the
        // flow or from finish() is logged and then ends the collection.
        loginEventJob = middleLayer.userService.loginEventFlow
            .flowOn(Dispatchers.IO)
            .onEach { if (it.loginState != LoginState.LoggedIn) finish() }
            .onCompletion { }
            .catch { e -> Logger.e(e) }
            .launchIn(lifecycleScope)
    }

    override fun onStop() {
        // The cancellation comes before super.onStop, so no login event can finish the activity
        // once it is stopped.
        loginEventJob?.cancel()
        loginEventJob = null
        super.onStop()
    }

    override fun runGame(params: LaunchGameParams) {
        // Forces realMode(true) on the parameters, then returns them as a result in the same way
        // as a direct runGameWithParams call.
        runGameWithParams(params.realMode(true))
    }

    override fun runGameWithParams(gameParams: LaunchGameParams) {
        val intent = Intent().apply {
            // The caller reads the parameters back from the result intent under
            // "gameParamsResult".
            putExtra("gameParamsResult", gameParams)
        }
        setResult(Activity.RESULT_OK, intent)
        // Plays any exit transition before finishing, so the result set above is delivered.
        supportFinishAfterTransition()
    }

    override fun navigateToForceUpdateScreen() {
        super.startForceUpdateScreen()
    }

    override fun launchApp(checkMaintenancePage: Boolean) {
        super.startSplashScreen(checkMaintenancePage)
    }

    override fun goToMainScreen() {
        finish()
    }

    override fun closeCurrentScreen() {
        finish()
    }

    override fun enqueueClosingCurrentScreen() {
        supportFinishAfterTransition()
    }

    /**
     * The lambda is the in-app fallback that openUrlWithMode may invoke. It replaces the current
     * fragment with a back-enabled page without search and pops the back stack.
     */
    override fun navigateToRedirectUrl(url: String) {
        Utils.openUrlWithMode(this, middleLayer.getUrls, url) {
            val fragment = ExternalPageFragment.builderWithBack()
                .withUrl(url)
                .noSearch()
                .build()
            replaceFragment(fragment, popStack = true)
        }
    }

    override fun removeAutoLoginScreen() {}

    override fun showAutoLogin(
        username: String?,
        password: String?,
        temptoken: String?,
        externalToken: String?,
        extras: Bundle?
    ) {
        replaceFragment(AutoLoginFragment.newInstance(username, password, temptoken, externalToken, extras))
    }

    /**
     * Login, menu and search requests are ignored on this screen.
     */
    override fun showStandardLogin(afterLoginAction: AfterLoginAction?, selectBottomNavigationItem: Boolean) {}

    override fun showLogin(selectBottomNavigationItem: Boolean) {}

    override fun showMenu() {}

    override fun showRegistration(gameInfo: GameInfo?) {
        Utils.openRegistrationWithMode(this, middleLayer) { url ->
            val args = ExternalPageFragment.builderWithBack()
                .withTitle(I18N.get("LOBBY_REGISTRATION_SCREEN_TITLE"))
                .withUrl(url)
                .withGameInfo(gameInfo)
                .noLoginButton()
                .noSubHeader()
                .noSearch()
                .build()
            // The registration page is added on top of the current page rather than replacing it.
            addFragment(args, true)
        }
    }

    override fun showSearch(searchText: String?) {}

    override fun showSearch() {}

    override fun showDeposit() {
        showDeposit(UrlType.DEPOSIT, I18N.get("LOBBY_DEPOSIT_SCREEN_TITLE"))
    }

    /**
     * WSM messages are never skipped here. Whether they are processed depends only on
     * showBonusMessages, and canShowInGameBusyState is ignored.
     */
    override fun skipMessageWSM() = false

    override fun allowMessageProcessingWSM(canShowInGameBusyState: Boolean) = showBonusMessages

    override fun skipMessageProcessing() = skipVisibleToaster

    override fun showSuccessfulRegistrationMessage() {}

    override fun onReconnectionDialogClose() {
        finish()
    }

    companion object {
        /**
         * These are the intent action and extra keys read in onCreate. HIDE_TIME_STATUS_BAR's
         * string is the view's class name rather than a hide-style name, so callers must pass the
         * constant itself.
         */
        const val ACTION_EXTERNAL_PAGE = "com.bralevo.unified.externalpage"
        const val ACTION_EXTERNAL_PAGE_SAMPLE = "com.bralevo.unified.externalpage.sample"
        const val HIDE_HEADER = "com.bralevo.unified.hideHeader"
        const val HIDE_SUBHEADER = "com.bralevo.unified.hideSubheader"
        const val NO_DEPOSIT = "com.bralevo.unified.noDeposit"
        const val ZOOM_SUPPORTED = "com.bralevo.unified.zoomSupported"
        const val SHOW_BONUS_MESSAGES = "com.bralevo.unified.showBonusMessages"
        const val SKIP_VISIBLE_TOASTER = "com.bralevo.unified.skipVisibleToaster"
        const val HIDE_TIME_STATUS_BAR = "com.bralevo.unified.view.TimeStatusBarView"
        const val OPEN_NEW_WINDOW_URLS_IN_EXTERNAL_BROWSER = "com.bralevo.unified.openNewWindowUrlsInExternalBrowser"
        const val USE_POST_MESSAGE_WRAPPER = "com.bralevo.unified.usePostMessageWrapper"
        const val QUERY_PARAMS_INTENT_KEY = "com.bralevo.unified.query.params"
    }
}
