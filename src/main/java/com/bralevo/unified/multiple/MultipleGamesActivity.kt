/*
 * Hosts one game at a time in a fullscreen screen, with an optional wheel for picking another
 * game. onCreate checks that the platform is ready, then builds the model and presenter. The
 * presenter calls back into openGame, which swaps the game fragment in the container under one
 * fixed tag. Most callbacks from dialogs, navigators and the reconnection manager go either to the
 * lobby or to whichever fragment is found under that tag; when no game fragment is present they do
 * nothing. Results from other screens and alert button clicks are sorted by request code, heavy
 * work is handed to MultipleGamesActivityProcessor on the IO dispatcher, and every exit path ends
 * in closeSoft.
 */
package com.bralevo.unified.multiple

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bralevo.app.ApplicationProvider
import com.bralevo.casino.gateway.game.messages.RespGamingSessionTimerExtendRequest
import com.bralevo.casino.gateway.game.messages.RespGamingSessionTimerNotification
import com.bralevo.gameplatform.component.GameContextProvider
import com.bralevo.middle.userservice.BrokenGames
import com.bralevo.unified.commons.GamesLobbyInterface
import com.bralevo.unified.commons.IMSEngagementMessagesListener
import com.bralevo.unified.commons.IWindowSessionManager
import com.bralevo.unified.commons.ReconnectionManager
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.busy.BusyManager
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.dialogs.AlertCheckBoxListener
import com.bralevo.unified.commons.dialogs.AlertUrlListener
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.dialogs.DialogType
import com.bralevo.unified.commons.dialogs.PopupContainerProvider
import com.bralevo.unified.commons.game.GameContract
import com.bralevo.unified.commons.game.GameLauncher
import com.bralevo.unified.commons.game.GameResultCodes
import com.bralevo.unified.commons.game.GameWrapper
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.game.multiple.MultipleGamesWheel
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.model.windowsession.WindowSessionNotification
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.commons.webkit.DepositNavigator
import com.bralevo.unified.commons.webkit.ExternalPageNavigator
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.html.game.HtmlGameBingoFragment
import com.bralevo.unified.html.game.HtmlGameFragment
import com.bralevo.unified.R
import com.bralevo.unified.notifications.ServerNotificationBlocker
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Many of these interfaces are served by forwarding to the current game fragment, so their
 * behaviour depends on whether a fragment exists under the game tag.
 */
class MultipleGamesActivity : AppCompatActivity(), GameWrapper, GameContract.Navigator,
    MultipleGamesContract.View, AlertButtonListener, AlertCheckBoxListener, AlertUrlListener,
    IMSEngagementMessagesListener, GameLauncher,
    ReconnectionManager.ReconnectionListener, ExternalPageNavigator,
    DepositNavigator, IWindowSessionManager.BonusListener, PopupContainerProvider {

    /**
     * Pairs the container view with the tag its fragment is stored under: showGameFragment
     * replaces into gameView's id, and getGameFragment looks the fragment up again by tag.
     */
    data class LayoutWrapper(var gameView: View, var tag: String)

    companion object {
        /**
         * Key for the LobbyGameInfo extra that onLoginResult puts in the result intent when it
         * closes toward the game details.
         */
        const val GAME_INFO = "GAME_INFO"
        /**
         * REAL_MODE and NUMBER_OF_OPENED_GAMES are extras passed to the game advisor by
         * openGameAdvisor.
         */
        const val REAL_MODE = "REAL_MODE"
        const val NUMBER_OF_OPENED_GAMES = "NUMBER_OF_OPENED_GAMES"
        /**
         * REQUEST_CODE_GAME_DETAILS shares its branch in onActivityResult with request code 257.
         */
        const val REQUEST_CODE_GAME_DETAILS = 1000
        /**
         * Request codes handed to lobby screens; onActivityResult matches on the same values, so
         * they must stay distinct from one another and from 257 and 513.
         */
        const val LOGIN_REQUEST_CODE = 1
        const val GAME_ADVISOR_REQUEST_CODE = 2
        const val GAME_TOUR_FINISH_REQUEST_CODE = 3
        /**
         * The single tag for the game fragment, so a new game always replaces the old one rather
         * than stacking on it.
         */
        private const val GAME_FRAGMENT = "gameFragment"
        /**
         * Written by openGameAdvisor and read back from the advisor's result data in
         * onActivityResult.
         */
        private const val KEY_GA_CLOSE_ON_RETURN = "ga_close_on_return"
        /**
         * Held in the companion, so every instance of this activity in the process shares one
         * BusyManager through the busyManager property.
         */
        private val busyManager = BusyManager()
        /**
         * Stores the params under "gameParamsResult", the key onCreate reads back; launching
         * without this extra makes onCreate fail on params!!.
         */
        fun createIntent(context: Activity, params: LaunchGameParams): Intent {
            return Intent(context, MultipleGamesActivity::class.java).apply {
                putExtra("gameParamsResult", params)
            }
        }
    }

    /**
     * Assigned in onCreate only after the platform check passes; isAutoPlay tests isInitialized
     * because the restart path returns before this is set.
     */
    internal lateinit var model: MultipleGamesContract.Model

    private lateinit var presenter: MultipleGamesContract.Presenter
    private lateinit var gameLayout: LayoutWrapper
    private lateinit var brandName: String
    override lateinit var lobby: GamesLobbyInterface
    private lateinit var reconnectionManager: ReconnectionManager
    /**
     * Set only by openGame; onReconnected uses it to choose between restarting the activity and
     * passing the reconnect on to the fragment.
     */
    private var isAnyGameOpened = false
    /**
     * Stays null unless the launch params enable multiple games, so every use goes through ?. .
     */
    private var gamesWheel: MultipleGamesWheel? = null
    /**
     * Starts at false and becomes true on the first openGame; being a StateFlow, later true values
     * emit nothing new to collectors.
     */
    private val onGameOpenedStateFlow = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        //-- if application wasn't initialized or wasn't configured yet - restart application
        val gamesPlatform = MultipleGamesPlatform
        // Android requires super.onCreate to be called even on this early exit; passing null keeps
        // saved fragments from being restored into an activity that is about to close.
        if (!gamesPlatform.isInitialized() || !gamesPlatform.lobby.isConfigurationValid) {
            super.onCreate(null)
            //-- clear activity stack
            finishAffinity()
            //-- restart app
            (application as ApplicationProvider).restartApp(this)
            return
        }
        // Assigned before super.onCreate, so lobby is already set when super.onCreate restores any
        // saved fragments.
        lobby = gamesPlatform.lobby
        super.onCreate(savedInstanceState)
        // Hides the status bar for the game.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        // The explicit Job replaces lifecycleScope's job as parent, so destroying the activity
        // does not cancel this coroutine.
        lifecycleScope.launch(context = Dispatchers.IO + Job()) {
            MultipleGamesActivityProcessor.onCreate(Logger, this@MultipleGamesActivity)
        }
        setContentView(R.layout.activity_multiple_games)
        // The intent must carry LaunchGameParams under this key; a missing brandName falls back to
        // an empty string, while a missing params object fails on the next-but-one line.
        val params =
            intent.getParcelableExtra<LaunchGameParams>("gameParamsResult")
        brandName = params?.brandName ?: ""
        val gameInfo = params!!.gameInfo
        val isRealMode = params.isRealMode
        val skipBrokenGameCheck = params.skipBrokenGameCheck
        val skipKriseCheck = params.skipKriseCheck
        gameLayout = LayoutWrapper(
            findViewById(R.id.game_container),
            GAME_FRAGMENT
        )
        val topPanelParent = findViewById<LinearLayout>(R.id.regulation_top_panel_parent)
        // Clears the regulation top panel so no leftover views stay in it.
        topPanelParent.removeAllViews()
        // The model keeps the launch flags; presenter and activity share this one instance.
        val gamesModel = MultipleGamesModel(isRealMode, gameInfo, skipBrokenGameCheck, skipKriseCheck)
        model = gamesModel
        presenter = MultipleGamesPresenter(
            this@MultipleGamesActivity,
            gamesModel,
            lobby,
            lifecycleScope
        )
        reconnectionManager = lobby.reconnectionManager
        // Without this flag gamesWheel stays null and openGame's refresh of the wheel is skipped.
        if (params.isMultipleGamesEnabled) {
            addGamesWheel()
        }
        // On a fresh start the presenter opens the game; after recreation the FragmentManager
        // restores the fragment under the same tag, so the presenter is not asked to open it
        // again.
        if (savedInstanceState == null) {
            presenter.onCreate()
        }
        // The Spain regulation's session timer: once the server tells that the session has run its
        // limit, the time-limit dialog offers to extend it or to go back to the lobby.
        lobby.networkManager.registerEventHandler(RespGamingSessionTimerNotification::class.java)
            .filter { (it.data.currentValueMilliSeconds ?: 0L) >= TimeUnit.MINUTES.toMillis(it.data.sessionTimerLimitMinutes) }
            .onEach { showTimeLimitDialog(it.data.sessionTimerLimitMinutes) }
            .launchIn(lifecycleScope)
    }

    /** The session can be extended by the length of its limit; the chosen minutes go to the server. */
    private fun showTimeLimitDialog(limitMinutes: Long) {
        // The only choice offered is the limit itself, e.g. a limit of 60 becomes "60 " followed
        // by the localized minutes word; the filter in onCreate lets an event through once the
        // timer value reaches the limit in milliseconds, e.g. 60 minutes means 3,600,000 ms, and a
        // null value counts as 0.
        lobby.commonDialogs.showTimeLimitDialog(
            supportFragmentManager,
            I18N.get("GAMEUI_SPAIN_REGULATION_TIME_LIMIT_REACHED"),
            listOf("$limitMinutes ${getString(R.string.com_pt_sky_exit_minutes)}"),
            DialogType.ERROR,
            true,
            object : CommonDialogs.TimeLimitDialogListener {
                override fun extend(time: Int) {
                    // The success callback is empty and a failure is only logged, so the dialog is
                    // not shown again when the request fails.
                    lobby.networkManager.sendMessage(RespGamingSessionTimerExtendRequest().apply { extendForMinutes = time })
                        .subscribe({}, { Logger.e(it) })
                }

                // Leaving for the lobby means closing this activity through closeForce.
                override fun goToLobby() = closeForce()
            }
        )
    }

    /**
     * Dialog code shows its fragments through the activity's support fragment manager.
     */
    override fun provideFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    /**
     * The presenter resumes first, then the reconnection manager is handed the fragment manager it
     * needs for its dialogs, then the game tour.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
        reconnectionManager.onResume(this.supportFragmentManager, this)
        lobby.gameTour.onResume(this)
    }

    /**
     * Pauses the same three collaborators in the same order as onResume.
     */
    override fun onPause() {
        super.onPause()
        presenter.onPause()
        reconnectionManager.onPause()
        lobby.gameTour.onPause()
    }

    /**
     * True in every state below RESUMED, including STARTED, so a visible but unfocused activity
     * counts as paused.
     */
    fun isPaused(): Boolean = !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * The game id comes from gameInfo when present, otherwise from params; an installed game is
     * launched by the processor on IO, and any other game opens its info page instead.
     */
    override fun launchGameInNewActivity(params: LaunchGameParams) {
        val gameInfo = params.gameInfo
        val gameId = gameInfo?.id ?: params.gameId
        if (lobby.isGameInstalled(gameId, params)) {
            lifecycleScope.launch(context = Dispatchers.IO + Job()) {
                MultipleGamesActivityProcessor.executeLaunchInstalledGame(
                    Logger,
                    this@MultipleGamesActivity,
                    params,
                    this@MultipleGamesActivity
                )
            }
        } else {
            // The analytics map must contain "{game_source}", or the !! fails.
            lobby.openGameInfo(
                this,
                gameId,
                0,
                params.analyticsParams["{game_source}"]!!
            )
        }
    }

    /**
     * closeSoft runs with the default arguments declared on the interface; it switches to the main
     * dispatcher itself.
     */
    fun closeForce() {
        lifecycleScope.launch {
            closeSoft()
        }
    }

    /**
     * Throws IllegalStateException when no fragment sits under the game tag or when the fragment
     * does not provide a game context.
     */
    val gameContextProvider: GameContextProvider
        get() {
            val gameFragment = getGameFragment()
            check(gameFragment is GameContextProvider) { "Fragment is not attached" }
            return gameFragment
        }

    /**
     * With no game opened yet, a reconnect restarts the screen with the same intent; the post lets
     * the current callback return before finish and startActivity run.
     */
    override fun onReconnected() {
        //restart the activity if no game has been opened yet
        if (!isAnyGameOpened) {
            Handler(Looper.getMainLooper()).post {
                finish()
                startActivity(intent)
            }
        } else {
            getGameFragment()?.onReconnected()
        }
    }

    /**
     * An unverified user gets the restriction dialog and the activity closes instead of switching
     * to real mode.
     */
    override fun switchFromFunToReal() {
        if (lobby.isUserVerified) {
            presenter.switchFromFunToReal()
        } else {
            lobby.showGameRestrictionDialog()
            closeForce()
        }
    }

    override fun onFailedToReconnect() {
        //Not implemented
    }

    /**
     * Only the games list and the force flag are taken from BrokenGames; mode is passed through
     * unchanged.
     */
    override fun showBrokenGamesDialog(brokenGames: BrokenGames, mode: Boolean) {
        lobby.commonDialogs.showBrokenGameDialog(
            this,
            brokenGames.games,
            brokenGames.isForce,
            mode
        )
    }

    override fun setQuickSwitchEnabled(quickSwitchEnabled: Boolean) {
        getGameFragment()?.setQuickSwitchEnabled(quickSwitchEnabled)
    }

    /**
     * Reads give false and writes are dropped until onCreate has created the model.
     */
    override var isAutoPlay: Boolean
        get() = if (::model.isInitialized) model.isAutoPlay else false
        set(bVal) {
            if (::model.isInitialized) {
                model.isAutoPlay = bVal
            }
        }

    override fun onReconnectionDialogClose() {
        getGameFragment()?.onReconnectionDialogClose()
    }

    /**
     * Exposes the companion's shared instance, not a per-activity one.
     */
    override val busyManager: BusyManager
        get() = Companion.busyManager

    /**
     * The layout's popup container, into which popup fragments are placed.
     */
    override val popupFragmentContainerId: Int
        @IdRes
        get() = R.id.popup_container

    /**
     * Never skips; the WSM variant below asks the game fragment instead.
     */
    override fun skipMessageProcessing(): Boolean {
        return false
    }

    /**
     * With no game fragment, no dialog may be shown.
     */
    override fun canShowDialog(): Boolean {
        return getGameFragment()?.canShowDialog() ?: false
    }

    override val isOpenedGame: Boolean
        get() = presenter.isOpenedGame()

    //--- private methods
    /** The wheel over the game offers the other games to open on this screen. */
    private fun addGamesWheel() {
        // The wheel is created with the inverse of the left-handed setting; its clicks go to the
        // presenter, which decides whether and how to open the game.
        val container = findViewById<ViewGroup>(R.id.games_wheel_container)
        val wheel = lobby.createMultipleGamesWheel(this, container, !lobby.isLeftHanded)
        container.addView(wheel.view)
        wheel.setOnGameClickListener(object : MultipleGamesWheel.OnGameClickListener {
            override fun onGameClicked(gameInfo: LobbyGameInfo) {
                presenter.onGameItemClicked(gameInfo)
            }
        })
        // The initial list; openGame replaces it each time a game opens.
        wheel.setGames(presenter.getAvailableGames())
        gamesWheel = wheel
    }

    /**
     * HTML5 and live engines both use an HTML fragment, and bingo integration picks the bingo
     * variant; every other engine throws, and because showGameFragment calls this, the exception
     * surfaces from openGame.
     */
    private fun createGameFragment(gameInfo: LobbyGameInfo, isRealMode: Boolean): Fragment {
        val engineType = gameInfo.engineType
        if (engineType == GameEngine.HTML5_GAME_TYPE || engineType == GameEngine.LIVE_GAME_TYPE) {
            if (gameInfo.integrationType == GameInfo.IntegrationType.BINGO) {
                return HtmlGameBingoFragment.newInstance(gameInfo, isRealMode, brandName)
            }
            return HtmlGameFragment.newInstance(gameInfo, isRealMode, brandName)
        }
        throw RuntimeException(
            String.format(
                Locale.getDefault(),
                "Game engine = %d is not supported for multiple games mode",
                gameInfo.engineType
            )
        )
    }

    /**
     * Called after a successful login result; the analytics "{game_source}" entry is replaced with
     * "game", and a null intent leaves everything unchanged.
     */
    internal fun onLoginResult(data: Intent?) {
        if (data == null) return
        val updatedAnalyticParams = HashMap<String, String>()
        updatedAnalyticParams["{game_source}"] = "game"
        val extras =
            data.getParcelableExtra<LaunchGameParams>("gameParamsResult")
                ?.analyticParams(updatedAnalyticParams)
        // The result data must hold LaunchGameParams under "gameParamsResult", or the !! fails.
        model.isSkipBrokenGameCheck = extras!!.skipBrokenGameCheck
        // An empty requested id, or the same id as the current game, keeps the player here: share
        // dialog, then the presenter reacts to the login.
        if (TextUtils.isEmpty(
                extras.gameId()
            ) || model!!.gameState.gameId == extras.gameId()
        ) {
            showShareDialog()
            presenter!!.onLoggedIn()
        } else {
            //Open game, that we have been asking for
            if (lobby.isGameInstalled(extras.gameId, extras)) {
                lobby.switchGame(this, extras)
            } else {
                val intent = Intent()
                val lobbyGameInfo = lobby.getLobbyGameInfo(extras.gameId())
                intent.putExtra(GAME_INFO, lobbyGameInfo)
                lifecycleScope.launch {
                    closeSoft(
                        false,
                        GameResultCodes.NAVIGATE_TO_GAME_DETAILS,
                        intent
                    )
                }
            }
        }
    }

    /**
     * Returns null both when no fragment sits under the tag and when the fragment is not a
     * GameContract.View, which turns the many ?. forwards into no-ops.
     */
    private fun getGameFragment(): GameContract.View? {
        val fragment = supportFragmentManager.findFragmentByTag(gameLayout!!.tag)
        return if (fragment is GameContract.View) fragment else null
    }

    /** The debug button's onClick (activity_multiple_games.xml). */
    fun showDebugWindow(view: View) {
        lobby.showDebugWindow(supportFragmentManager)
    }

    private fun showGameFragment(gameInfo: LobbyGameInfo, isRealMode: Boolean) {
        if (isDestroyed) return //Activity is dead, fragment commit won't work
        // replace removes whatever fragment sits in the container, so only one game is shown;
        // commitAllowingStateLoss lets this run even after state has been saved, and then the
        // change can be lost if the activity is recreated from that state.
        supportFragmentManager.beginTransaction()
            .replace(
                gameLayout!!.gameView.id, createGameFragment(gameInfo, isRealMode),
                gameLayout!!.tag
            )
            .commitAllowingStateLoss()
        // The loading screen is tagged as soon as the fragment is committed, before the game has
        // loaded.
        lobby.analytics.tagScreen(Events.screen("game_loading"))
    }

    private fun showShareDialog() {
        lobby.showShareDialog(this)
    }

    private fun shareApplication() {
        lobby.shareApplication(this)
    }

    //--- end of private methods
    override fun onGameStateChanged(isLoading: Boolean) {
        // Loading-state changes from the game go to the presenter.
        presenter?.onGameStateChanged(isLoading)
    }

    /**
     * Order: show the fragment, refresh the wheel from the presenter's list, mark a game as opened
     * for onReconnected, then notify collectors of gameOpenedFlow.
     */
    override fun openGame(gameInfo: LobbyGameInfo, isRealMode: Boolean) {
        showGameFragment(gameInfo, isRealMode)
        gamesWheel?.setGames(presenter.getAvailableGames())
        isAnyGameOpened = true
        onGameOpenedStateFlow.onNext(true)
    }

    override fun showGameUnavailableMessage(gameName: String, isGameClosed: Boolean) {
        // A closed game only sets the GAMES_UNAVAILABLE result with a one-name "extraGames" list
        // and does not finish the activity; otherwise the name is shown in a dialog.
        if (isGameClosed) {
            val intent = Intent()
            val bundle = Bundle().apply {
                putStringArrayList("extraGames", arrayListOf(gameName))
            }
            intent.putExtras(bundle)
            setResult(GameResultCodes.GAMES_UNAVAILABLE, intent)
        } else {
            lobby?.commonDialogs?.showGamesNotAvailableMessage(this, arrayListOf(gameName))
        }
    }

    override fun logOut() {
        // Runs in the processor on IO under a separate Job, like the other processor calls.
        lifecycleScope.launch(context = Dispatchers.IO + Job()) {
            MultipleGamesActivityProcessor.executeLogOut(Logger, this@MultipleGamesActivity, this@MultipleGamesActivity)
        }
    }

    fun showHelpSearch() {
        getGameFragment()?.showHelpSearch()
    }

    /**
     * Tags "game_opened" with the current game id filled in; nothing is tagged when the model has
     * no id.
     */
    override fun onGameLoaded() {
        val gameId = model?.gameState?.gameId
        if (gameId != null) {
            lobby?.analytics?.tagScreen(
                Events.screen("game_opened").withPlaceholder("{gameId}", gameId)
            )
        }
    }

    override fun showKRisePendingDialog() {
        lobby?.commonDialogs?.showKRisePendingDialog(this)
    }

    //---implementation of AlertCheckBoxListener
    override fun onAlertCheckBoxStateChanged(requestId: Int, isChecked: Boolean) {
        getGameFragment()?.onAlertCheckBoxStateChanged(requestId, isChecked)
    }

    //--- end of implementation of AlertCheckBoxListener
    //---implementation of AlertUrlListener
    override fun onAlertUrlClicked(requestId: Int, url: String) {
        getGameFragment()?.onAlertUrlClicked(requestId, url)
    }

    //--- end of implementation of AlertUrlListener
    override fun launchGame(params: LaunchGameParams) {
        // An unverified user gets the restriction dialog and the activity closes.
        if (lobby.isUserVerified) {
            // The ids are compared without regard to case against both the game id and the
            // external id, e.g. a current id "Abc" matches a request "abc"; only on a match is the
            // model's skip-broken-game flag carried into the new params.
            if (model.gameState.gameId.equals(
                    params.gameId(),
                    ignoreCase = true
                ) || model.gameState.externalGameId != null
                && model.gameState.externalGameId.equals(params.gameId(), ignoreCase = true)
            ) {
                if (model.isSkipBrokenGameCheck) {
                    params.setSkipBrokenGameCheck(skipBrokenGameCheck = true)
                }
            }
            presenter?.onLaunchGameInNewScreen(params)
        } else {
            lobby?.showGameRestrictionDialog()
            closeForce()
        }
    }

    override fun runGameForReal(
        gameId: String,
        analyticsParams: Map<String, String>,
        forcedCreation: Boolean
    ) {
        val extras = LaunchGameParams(gameId)
        // If the lobby does not know the game and forcedCreation is set, mock live game info is
        // built; without forcedCreation the game info can stay null.
        var gameInfo = lobby?.getLobbyGameInfo(gameId)
        if (gameInfo == null && forcedCreation) {
            gameInfo = LobbyGameInfo.liveMockGameInfo(
                gameId,
                lobby.getIntegrationType(GameInfo.GameTechnology.LIVE)
            )
        }
        // Always requests real mode and goes through launchGame, so the verification check applies
        // here too.
        launchGame(
            extras.gameInfo(gameInfo).realMode(true).analyticParams(analyticsParams)
        )
    }

    override fun goToGame(gameId: String, gameSource: String) {
        // gameSource is not used; only the id is passed on.
        launchGame(LaunchGameParams(gameId))
    }

    //---implementation of ExternalPageNavigator interface
    override fun openUrl(pageParams: ExternalPageParams, noHeader: Boolean) {
        // noHeader is not passed to the lobby.
        lobby.openUrl(this, pageParams)
    }

    //---end of implementation of ExternalPageNavigator interface
    override fun showDeposit() {
        lobby.openDepositPage(this)
    }

    /**
     * The close-on-return flag comes back in onActivityResult's advisor branch;
     * NUMBER_OF_OPENED_GAMES is 1 or 0, depending on whether the presenter reports an opened game.
     */
    override fun openGameAdvisor(currentGameId: String, isFinishGameOnReturn: Boolean) {
        val intentExtras = Bundle()
        intentExtras.putBoolean(KEY_GA_CLOSE_ON_RETURN, isFinishGameOnReturn)
        intentExtras.putBoolean(REAL_MODE, model.isRealMode)
        intentExtras.putInt(NUMBER_OF_OPENED_GAMES, if (presenter.isOpenedGame()) 1 else 0)
        lobby.showGameAdvisor(currentGameId, this, GAME_ADVISOR_REQUEST_CODE, intentExtras)
    }

    override fun showLogin() {
        // The login result returns through onActivityResult under LOGIN_REQUEST_CODE, carrying the
        // current game id.
        lobby.showLogin(this, LOGIN_REQUEST_CODE, model.gameState.gameId)
    }

    override fun showSuitePage(suite: String, subpage: String) {
        lobby.showSuitePage(this, suite, subpage)
    }

    override fun openGameInfo(gameId: String, gameSource: String) {
        lobby.openGameInfo(this, gameId, 0, gameSource)
    }

    override fun isRedirectMode(): Boolean {
        return getGameFragment()?.isRedirectMode ?: false
    }

    override fun switchGame(params: LaunchGameParams) {
        lobby!!.switchGame(this, params)
    }

    override suspend fun closeSoft(
        gameSwitch: Boolean,
        resultCode: Int,
        data: Intent?) {
        // Runs on the main thread whatever the caller's dispatcher; the fragment is looked up
        // again for each call, then the result is set before finish so the caller receives it.
        withContext(context = Dispatchers.Main) {
            getGameFragment()?.finalize()
            getGameFragment()?.onAfterFinished()
            setResult(resultCode, data)
            finish()
            // The game tour hears of the exit only when this is not a game switch, and then always
            // with false.
            if (!gameSwitch) {
                lobby.gameTour.onGameExit(gameSwitch)
            }
        }
    }

    override fun allowMessageProcessingWSM(windowSessionOpenBusy: Boolean): Boolean {
        // Without a game fragment, messages are not allowed.
        return getGameFragment()?.allowMessageProcessingWSM(windowSessionOpenBusy) ?: false
    }

    override fun skipMessageWSM(): Boolean {
        val gameFragment = getGameFragment()
        // Without a game fragment nothing is skipped; with one, a message is skipped when the
        // fragment asks for it or when the pending game's technology cannot show native IMS
        // messages.
        return gameFragment != null && (gameFragment.skipMessageWSM() || !canShowNativeIMSMessages)
    }

    override fun closeForceFromWrapper() {
        closeForce()
    }

    override fun closeForceFromView() {
        closeForce()
    }

    /**
     * Loading view changes go to the fragment and do nothing when there is none.
     */
    override fun setLoadingView(isLoading: Boolean) {
        getGameFragment()?.setLoadingView(isLoading)
    }

    //---handle activity result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is routed by the request code this activity passed when it started the other
        // screen.
        when (requestCode) {
            LOGIN_REQUEST_CODE -> {
                // A successful login with a verified user goes to the processor; a logged-in but
                // unverified user is refused and the activity closes; a successful result without
                // a logged-in user goes straight to onLoginResult.
                if (resultCode == Activity.RESULT_OK) {
                    if (lobby.userInfo.isLoggedIn) {
                        if (lobby.isUserVerified) {
                            lifecycleScope.launch(context = Dispatchers.IO + Job()) {
                                MultipleGamesActivityProcessor.executeLoginResult(Logger, this@MultipleGamesActivity, data, this@MultipleGamesActivity)
                            }
                        } else {
                            lobby.showGameRestrictionDialog()
                            closeForce()
                        }
                    } else {
                        onLoginResult(data)
                    }
                } else {
                    // A cancelled or failed login is passed to the game fragment.
                    getGameFragment()?.onLoginFailed()
                }
            }

            GAME_ADVISOR_REQUEST_CODE -> {
                // data must not be null here; a missing flag defaults to false.
                val closeOnReturn = data!!.extras?.getBoolean(KEY_GA_CLOSE_ON_RETURN, false)
                    ?: false
                getGameFragment()?.onGameAdvisorResult(resultCode, data, closeOnReturn)
            }

            // Request code 257 shares this branch; a successful result with params gets the
            // current real mode before the processor runs it.
            257, REQUEST_CODE_GAME_DETAILS -> {
                val params =
                    data?.getParcelableExtra<LaunchGameParams>("gameParamsResult")
                if (resultCode == Activity.RESULT_OK && params != null) {
                    params.setRealMode(model.isRealMode)
                    lifecycleScope.launch(context = Dispatchers.IO + Job()) {
                        MultipleGamesActivityProcessor.executeGameResult(Logger, params, this@MultipleGamesActivity, this@MultipleGamesActivity)
                    }
                } else if (getGameFragment() == null) {
                    //start games from pending list
                    presenter.checkPendingGames()
                }
            }

            GAME_TOUR_FINISH_REQUEST_CODE -> closeForce()
            // Releases the bonus and reality-check messages held by ServerNotificationBlocker.
            513 -> {
                ServerNotificationBlocker.releaseBonusAndRealityCheckMessages()
            }
        }
    }

    //--- implementation of AlertButtonListener
    override fun onAlertButtonClicked(requestId: Int, buttonType: Int, bundle: Bundle?) {
        // Dispatches by the request id of the dialog; ids not listed go to the game fragment in
        // the else branch.
        when (requestId) {
            1 -> {
                // Three button types map to reconnection actions; any other button on this dialog
                // does nothing.
                when (buttonType) {
                    AlertDialogConstants.BUTTON_RETRY_ID -> reconnectionManager.onReconnectionDialogButtonClicked(
                        ReconnectionManager.DialogAction.Retry
                    )

                    AlertDialogConstants.BUTTON_CLOSE_ID -> reconnectionManager.onReconnectionDialogButtonClicked(
                        ReconnectionManager.DialogAction.Close
                    )

                    AlertDialogConstants.BUTTON_CLOSE_WITH_LOG_OUT -> reconnectionManager.onReconnectionDialogButtonClicked(
                        ReconnectionManager.DialogAction.CloseReLogin
                    )
                }
            }

            2 -> {
                // Any button on this dialog counts as Ok.
                reconnectionManager.onReconnectionDialogButtonClicked(
                    ReconnectionManager.DialogAction.Ok
                )
            }

            109 -> {
                // Only the close-with-log-out button acts; other buttons are ignored.
                if (buttonType == AlertDialogConstants.BUTTON_CLOSE_WITH_LOG_OUT) {
                    reconnectionManager.onReconnectionDialogButtonClicked(
                        ReconnectionManager.DialogAction.CloseReLogin
                    )
                }
            }

            5 -> {
                // Ids 5 and 12 both tell the waiting messages manager that its dialog has closed.
                lobby.waitingMessagesManager.onAlertDialogClosed()
            }

            12 -> {
                lobby.waitingMessagesManager.onAlertDialogClosed()
            }

            11 -> {
                // no action
            }

            // Either of these dialogs closes the game whatever button was pressed.
            32, 34 -> {
                closeForce()
            }

            6 -> {
                // Forwarded to the game fragment, the same as the else branch.
                getGameFragment()?.onAlertButtonClicked(requestId, buttonType, bundle)
            }

            50 -> {
                // Only the positive button shares the app.
                if (buttonType == AlertDialogConstants.BUTTON_POSITIVE_ID) {
                    shareApplication()
                }
            }

            7 -> {
                // Only the positive button runs the processor's action; dialog 8 below runs its
                // action for any button.
                if (buttonType == AlertDialogConstants.BUTTON_POSITIVE_ID) {
                    lifecycleScope.launch(
                        context = Dispatchers.IO + Job()
                    )
                    {
                        MultipleGamesActivityProcessor.executeAlertAction7(Logger, this@MultipleGamesActivity, this@MultipleGamesActivity)
                    }
                }
            }

            8 -> {
                lifecycleScope.launch(
                    context = Dispatchers.IO + Job()
                )
                {
                    MultipleGamesActivityProcessor.executeAlertAction8(Logger, this@MultipleGamesActivity, this@MultipleGamesActivity)
                }
            }

            55 -> {
                // The presenter learns whether the pending feature was accepted, the loading view
                // is hidden, and then the game fragment gets the click too.
                presenter.showPendingFeature(buttonType == AlertDialogConstants.BUTTON_POSITIVE_ID)
                setLoadingView(false)
                getGameFragment()?.onAlertButtonClicked(requestId, buttonType, bundle)
            }

            29 -> {

                when (buttonType) {

                    // The positive button needs LaunchGameParams in the bundle (the !! fails
                    // otherwise); a null bundle makes the click a no-op.
                    AlertDialogConstants.BUTTON_POSITIVE_ID -> {
                        bundle?.let {
                            val params =
                                it.getParcelable<LaunchGameParams>("gameParamsResult")!!
                            presenter.onLaunchGameInNewScreen(params)
                        }
                    }
                }
            }

            46 -> {
                // A null bundle means nothing happens, not even a close; with a bundle, a manually
                // closed notification is removed from the queue, accept keeps the game open, and
                // any other button closes it.
                bundle?.let {
                    val windowSessionNotification =
                        bundle.getParcelable<WindowSessionNotification>(WindowSessionNotification.BUNDLE_KEY)
                    if (windowSessionNotification != null && windowSessionNotification.isManualClose) {
                        lobby.getWindowSessionManager().removeCurrentNotificationFromQueue()
                    }
                    when (buttonType) {
                        AlertDialogConstants.BUTTON_ACCEPT_ID -> {

                        }
                        else -> {
                            closeForce()
                        }
                    }
                }
            }

            3 -> {
                // Here the bundle must hold the notification (the !! fails otherwise); the window
                // session manager is told whether accept was pressed.
                bundle?.let {
                    val windowSessionNotification =
                        bundle.getParcelable<WindowSessionNotification>(
                            WindowSessionNotification.BUNDLE_KEY
                        )!!
                    if (windowSessionNotification.isManualClose) {
                        lobby.getWindowSessionManager().removeCurrentNotificationFromQueue()
                    }
                    lobby.getWindowSessionManager().acceptDialog(
                        buttonType == AlertDialogConstants.BUTTON_ACCEPT_ID,
                        windowSessionNotification
                    )
                }
            }
            22 -> {
                showLogin()
            }

            51 -> {
                // A missing flag or bundle counts as not switching; the negative button either
                // finishes the login flow or defers the broken game, the positive button resumes
                // the game under "brokenGameKey", and other buttons do nothing.
                val switchingFromFunToReal = bundle?.getBoolean("switchingFromFunToReal") ?: false
                if (buttonType == AlertDialogConstants.BUTTON_NEGATIVE_ID) {
                    if (switchingFromFunToReal) {
                        presenter.onLoggedIn()
                    } else {
                        presenter.processBrokenGameLater()
                    }
                } else if (buttonType == AlertDialogConstants.BUTTON_POSITIVE_ID && bundle != null) {
                    val gameId = bundle.getString("brokenGameKey", "")
                    presenter.resumeBrokenGame(gameId, switchingFromFunToReal)
                }
            }

            else -> {
                // Unlisted ids belong to the game fragment and are dropped when none is present.
                getGameFragment()?.onAlertButtonClicked(requestId, buttonType, bundle)
            }
        }
    }

    override fun switchGamesToLoginState() {
        // Passes the login state to the current game fragment only.
        getGameFragment()?.onLoggedIn()
    }

    /**
     * Gets an observable object that changes state when game was opened
     */
    fun gameOpenedFlow(): MutableStateFlow<Boolean> = onGameOpenedStateFlow

    /**
     * Reads model.pendingGame's technology string each time it is read, so it requires the model
     * to be initialized.
     */
    val canShowNativeIMSMessages: Boolean
        get() = GameInfo.GameTechnology.fromString(model.pendingGame?.gameTechnology).canShowNativeIMSMessages
}
