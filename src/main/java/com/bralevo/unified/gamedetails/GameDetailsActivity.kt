/*
 * Shows the details of one lobby game and hands the user's launch choice back to the screen that
 * opened it. The starting intent supplies the game, how many games are open and the game source,
 * and the screen hosts a GameDetailsFragment. A chosen launch is returned as LaunchGameParams
 * under "gameParamsResult" with RESULT_OK. When more than one game is already open, a confirmation
 * dialog runs first and its positive button returns that result. The screen also closes as soon as
 * the login flow reports any state other than logged in.
 */
package com.bralevo.unified.gamedetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.lifecycleScope
import com.bralevo.game.GameWrapperFactory
import com.bralevo.middle.lobby.model.promotions.PromotionItem
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.middle.userservice.LoginState
import com.bralevo.middle.userservice.None
import com.bralevo.unified.BaseActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.GamesLobbyInterface
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.dialogs.fingerprint.FingerprintDialogs
import com.bralevo.unified.externalpage.ExternalPageFragment
import com.bralevo.unified.inappsearch.SearchContract
import com.bralevo.unified.login.BaseLoginContract
import com.bralevo.unified.login.BaseLoginFragment
import com.bralevo.unified.login.LoginFragmentFactory
import com.bralevo.unified.login.autologin.AutoLoginFragment
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.multiple.MultipleGamesPlatform
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.Utils
import com.bralevo.unified.view.TimeStatusBarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class GameDetailsActivity : BaseActivity(), GameDetailsContract.Navigator, BaseLoginContract.Navigator, SearchContract.Navigator, AlertButtonListener {

    /**
     * Read from the intent in onCreate, defaulting to 0. Only values above 1 trigger the
     * confirmation dialog, so with 0 or 1 open games a launch returns at once.
     */
    private var numberOfOpenedGames: Int = 0
    private lateinit var lobbyGameInfo: LobbyGameInfo
    /**
     * Set from the GAME_SOURCE extra with a non-null assertion, so an intent without that extra
     * fails in onCreate.
     */
    private lateinit var getGameSource: String
    /**
     * Assigned in onCreate after the validation check and used to show the launch confirmation
     * dialog.
     */
    private lateinit var lobby: GamesLobbyInterface

    override fun fireMenuAction(menuItemStyle: MenuItemWrapperStyle) {

    }

    override fun startGameTour(gameTour: GameTourModel) {
    }

    override fun startMainScreen() {
    }

    override val fragmentContainerId: Int
        @IdRes get() = R.id.content_layout

    override val popupFragmentContainerId: Int
        @IdRes get() = R.id.popup_content_layout

    override fun closeCurrentScreen() {
        supportFinishAfterTransition()
    }

    /**
     * Closes right away, the same as closeCurrentScreen, instead of deferring the close.
     */
    override fun enqueueClosingCurrentScreen() {
        supportFinishAfterTransition()
    }

    override fun closeChangePasswordScreen() {

    }

    override fun closeForgotPasswordScreen() {
    }

    override fun closeLoginScreen(skipReturnToMainScreen: Boolean) {
    }


    override fun runGame(gameInfo: LobbyGameInfo, gameActivityOptions: Bundle?, analyticsParams: Map<String, String>?, gameTour: GameTourModel?) {
    }

    override fun runGame(params: LaunchGameParams) {
        // Uses the game carried in the params, or looks it up by id. If the lookup finds nothing,
        // the method does nothing.
        val gameInfo: LobbyGameInfo? = if (params.gameInfo != null) {
            params.gameInfo
        } else {
            middleLayer.gamesRepository.getLobbyGame(params.gameId)
        }

        if (gameInfo != null) {
            // When the game's technology has no settings entry, setting and expectedVersion become
            // null, which counts as current.
            val gameTechnologySettings = middleLayer.repository.configs.gameContent.gameTechnologiesSettings.get(gameInfo.gameTechnology)
            val setting = if (gameTechnologySettings != null) gameTechnologySettings.setting else null
            val expectedVersion = setting?.getGameVersion(gameInfo.id)
            // The installed game is considered current when no version is configured or the versions match
            val cacheEnabled = expectedVersion == null || expectedVersion == GameWrapperFactory.getGameWrapper(gameInfo).createDownloadInfo(this, gameInfo)!!.gameVersion

            // With more than one game already open, launching a current build asks for confirmation
            // first; the confirmed result keeps the launch's mode and analytics params.
            if (cacheEnabled && numberOfOpenedGames > 1) {
                // For example, with two open games and a current build, the dialog appears and the
                // screen stays open until the positive button is pressed.
                showLaunchGameConfirmationMessage(gameInfo.id, params.analyticsParams, params.isRealMode)
            } else if (cacheEnabled) {
                finishWithNewGame(params)
            } else {
                // On a version mismatch the game is updated instead of launched; no result is set
                // and the screen stays open.
                middleLayer.gameLayer.updateGame(gameInfo, false)
            }
        }
    }

    /**
     * Always launches in demo mode. The confirmation path passes no analytics params, and these
     * turn into an empty map.
     */
    override fun runGameForDemo(gameInfo: GameInfo, options: Bundle?, analyticsParams: Map<String, String>?) {
        if (numberOfOpenedGames > 1) {
            showLaunchGameConfirmationMessage(gameInfo.id, null, false)
        } else {
            finishWithNewGame(LaunchGameParams(gameInfo.id).analyticParams(analyticsParams.orEmpty()).realMode(false))
        }
    }

    override fun showChangePasswordScreen(gameInfo: GameInfo?) {
    }

    override fun showDeposit() {
        showDeposit(UrlType.DEPOSIT, I18N.get("LOBBY_DEPOSIT_SCREEN_TITLE"))
    }

    override fun handlePromotionClick(promotionItem: PromotionItem) {
    }

    /**
     * Sends the "game_info_opened" analytics event, then adds another details fragment for the
     * chosen game.
     */
    override fun showGameDetails(gameInfo: LobbyGameInfo, view: IGameItemView?, gameSource: String) {
        middleLayer.analytics.sendEvent(
            Events.just("game_info_opened")
                .withPlaceholder("{gameType}", gameInfo.gameType)
                .withPlaceholder("{gameName}", gameInfo.name)
        )
        addFragment(GameDetailsFragment.newInstance(gameInfo, gameSource = gameSource))
    }

    override fun launchApp(checkMaintenancePage: Boolean) {
    }

    override fun openExternalApp(packageName: String) {
    }

    override fun navigateToForceUpdateScreen() {
        super.startForceUpdateScreen()
    }

    /**
     * Falls back to the standard login with no follow-up action.
     */
    override fun onFingerprintError() {
        showStandardLogin(None)
    }

    override fun showLogin(selectBottomNavigationItem: Boolean) {
        // The fingerprint dialog opens only when checkConnection passes; otherwise nothing is
        // shown.
        if (middleLayer.fingerprintLogin.shouldLoginWithNativeFingerprint()) {
            if (!checkConnection()) {
                return
            }

            FingerprintDialogs.showCommonLoginDialog(None, false, supportFragmentManager)
        } else {
            showStandardLogin(None)
        }
    }

    override fun showRegistration(gameInfo: GameInfo?) {
        // The registration URL arrives in the callback and opens in an external page with a back
        // button and no login button, sub-header or search.
        Utils.openRegistrationWithMode(this, middleLayer) { url ->
            addFragment(ExternalPageFragment.builderWithBack()
                .withTitle(I18N.get("LOBBY_REGISTRATION_SCREEN_TITLE"))
                .withUrl(url)
                .withGameInfo(gameInfo)
                .noLoginButton()
                .noSubHeader()
                .noSearch()
                .build())
        }
    }

    override fun showStandardLogin(afterLoginAction: AfterLoginAction?, selectBottomNavigationItem: Boolean) {
        // Depending on the licensee setting, the login screen goes into the popup container or the
        // main container, the ids given by popupFragmentContainerId and fragmentContainerId.
        val loginFragment: BaseLoginFragment<*, *> = LoginFragmentFactory.newInstance(middleLayer.repository, middleLayer.getUrls, false, afterLoginAction, null)

        if (middleLayer.repository.licenseeSettings.isPopupLoginEnabled) {
            addPopupFragment(loginFragment)
        } else {
            addFragment(loginFragment)
        }
    }

    override fun onReconnectionDialogClose() {
        closeCurrentScreen()
    }

    override fun showAutoLogin(username: String?, password: String?, temptoken: String?, externalToken: String?, extras: Bundle?) {
        // Replaces the current fragment, unlike the other screens here, which are added.
        replaceFragment(AutoLoginFragment.newInstance(username, password, temptoken, externalToken, extras))
    }

    override fun showMenu() {
    }

    override fun showMyAccount(menuItemStyle: MenuItemWrapperStyle?, selectBottomNavigationItem: Boolean) {
    }

    override fun showSuccessfulRegistrationMessage() {
    }

    override fun showForgotPasswordScreen(gameInfo: GameInfo?, userName: String?) {
    }

    override fun goToMainScreen() {
        closeCurrentScreen()
    }

    override fun showSearch() {
        addFragment(createSearchFragment())
    }

    override fun showSearch(searchText: String?) {
        addFragment(createSearchFragment(searchText))
    }


    /**
     * The caller reads the "gameParamsResult" extra. The confirmation dialog extras use the same
     * key, so confirmed params pass through unchanged.
     */
    private fun finishWithNewGame(launchGameParams: LaunchGameParams) {
        val intent = Intent()
        intent.putExtra("gameParamsResult", launchGameParams)
        setResult(Activity.RESULT_OK, intent)
        closeCurrentScreen()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves the layout unset and the lateinit fields unassigned.
        if(middleLayer.needValidation()) {
            return
        }
        lobby = MultipleGamesPlatform.lobby
        setContentView(R.layout.activity_game_details)

        timeStatusBarView = findViewById<TimeStatusBarView>(R.id.time_view)

        val gameInfo = intent.getParcelableExtra<LobbyGameInfo>(EXTRA_GAME_INFO)

        // Without game info there is nothing to show, so the screen finishes immediately.
        if (gameInfo == null) {
            finish()
            return
        }

        lobbyGameInfo = gameInfo
        getGameSource = intent.getStringExtra(GAME_SOURCE)!!
        numberOfOpenedGames = intent.getIntExtra(EXTRA_NUMBER_OF_OPENED_GAMES, 0)

        // After recreation the restored fragment is reused, so the event and the fragment are
        // produced only on first creation and never twice.
        if (savedInstanceState == null) {
            middleLayer.analytics.sendEvent(
                Events.just("game_info_opened")
                    .withPlaceholder("{gameType}", lobbyGameInfo.gameType)
                    .withPlaceholder("{gameName}", lobbyGameInfo.name)
                    .withPlaceholder("{game_name}", lobbyGameInfo.name)
            )

            replaceFragment(
                GameDetailsFragment.newInstance(
                    lobbyGameInfo, gameSource = getGameSource)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Leave the screen as soon as the user is no longer logged in
        middleLayer.userService.loginEventFlow
            .flowOn(Dispatchers.IO)
            .onEach {
                // For example, a logged-out emission finishes the screen without setResult, so the
                // caller gets Android's default RESULT_CANCELED.
                if (it.loginState != LoginState.LoggedIn) {
                    finish()
                }
            }
            .onCompletion {
            }
            .catch {
                // Because catch covers upstream operators, including onEach, failures are logged
                // rather than thrown.
                Logger.e(it)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * A null id becomes an empty string. The params built here are returned if the user confirms.
     */
    private fun showLaunchGameConfirmationMessage(gameId: String?, analyticsParams: Map<String, String>?, isRealMode: Boolean) {
        val extras =
            Bundle().apply {
                putParcelable(
                    "gameParamsResult",
                    LaunchGameParams(gameId ?: "")
                        .realMode(isRealMode)
                        .analyticParams(analyticsParams.orEmpty())
                )
            }
        // The dialog carries the extras and reports the button press back through
        // onAlertButtonClicked with the same bundle.
        lobby.commonDialogs.showLaunchGameConfirmationMessage(this, extras)
    }

    override fun onAlertButtonClicked(requestId: Int, buttonType: Int, extras: Bundle?) {
        // Calls the base handler first so its own alerts are still processed.
        super.onAlertButtonClicked(requestId, buttonType, extras)

        // Launch confirmation dialog, confirming button
        if (requestId == AlertDialogConstants.ALERT_ID_MULTIPLE_GAME_LAUNCH_GAME_CONFIRMATION) {
            if (buttonType == AlertDialogConstants.BUTTON_POSITIVE_ID) {
                // Relies on the dialog returning the bundle built in
                // showLaunchGameConfirmationMessage; without it, the assertion below throws.
                val gameParams: LaunchGameParams? = extras?.getParcelable<LaunchGameParams>("gameParamsResult")

                finishWithNewGame(gameParams!!)
            }
        }
    }

    companion object {
        const val GAME_SOURCE = "GAME_SOURCE"

        /**
         * Private, so callers must go through createStartingIntent to supply the game.
         */
        private const val EXTRA_GAME_INFO = "game_info"
        const val EXTRA_NUMBER_OF_OPENED_GAMES = "EXTRA_NUMBER_OF_OPENED_GAMES"

        /**
         * The game may be null here, but onCreate then finishes at once. gameSource must be set,
         * because onCreate asserts it is non-null.
         */
        fun createStartingIntent(
            context: Context?,
            gameInfo: LobbyGameInfo?,
            numberOfOpenedGames: Int = 0,
            gameSource: String
        ): Intent {
            return Intent(context, GameDetailsActivity::class.java).apply {
                putExtra(EXTRA_GAME_INFO, gameInfo)
                putExtra(EXTRA_NUMBER_OF_OPENED_GAMES, numberOfOpenedGames)
                putExtra(GAME_SOURCE, gameSource)
            }
        }
    }
}
