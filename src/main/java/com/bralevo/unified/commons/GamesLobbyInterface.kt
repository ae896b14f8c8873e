/*
 * Declares the contract through which game-side code reaches lobby services without depending on
 * their implementations. It covers game lookup, installation and download, URL building, view
 * factories for notifications, clocks and regulation widgets, navigation to lobby screens, user,
 * balance and regulation state, dialogs, and network and preference access. Continuous state is
 * exposed as Kotlin Flows, such as balance, user state, login events and download progress, while
 * snapshots are plain properties. Lookups that may need network or time are suspend functions, so
 * they must be called from a coroutine. A nested GameLockScreen contract covers per-game locking
 * checked by password.
 */
package com.bralevo.unified.commons

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.bralevo.gameplatform.GameLaunchMode
import com.bralevo.gameplatform.overlay.view.game.IClockWidget
import com.bralevo.gameplatform.overlay.view.game.IGameRegulationsPanel
import com.bralevo.gameplatform.overlay.view.game.IHelpSearchField
import com.bralevo.gameplatform.overlay.view.game.IRegulationButton
import com.bralevo.middle.leaderboard.ILeaderboardHelper
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.unified.HtmlMenuFragmentInterface
import com.bralevo.unified.commons.analytics.SimpleAnalytics
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.dialogs.realitycheck.RealityCheckDialogs
import com.bralevo.unified.commons.game.GameTour
import com.bralevo.unified.commons.game.IGameLoadingScreenView
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.game.QuickGameSwitch
import com.bralevo.unified.commons.game.multiple.MultipleGamesManager
import com.bralevo.unified.commons.game.multiple.MultipleGamesWheel
import com.bralevo.unified.commons.game.user.UserGameService
import com.bralevo.unified.commons.menu.GameMenuCommunicator
import com.bralevo.unified.commons.menu.INotificationPanel
import com.bralevo.unified.commons.model.BalanceState
import com.bralevo.unified.commons.model.CurrencyFormat
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.GameIntegrationInterface
import com.bralevo.unified.commons.model.GameTechnologySetting
import com.bralevo.unified.commons.model.LicenseeSettings
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.model.NetPosition
import com.bralevo.unified.commons.model.RegulationConfig
import com.bralevo.unified.commons.model.RegulationResponse
import com.bralevo.unified.commons.model.UserInfo
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.commons.model.servertime.ServerTimeOffsetInfo
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.commons.webkit.HtcmdUrlAdapter
import com.bralevo.unified.network.NCNetworkManager

import kotlinx.coroutines.flow.Flow

/**
 * Common externally available actions for the Games Lobby (the real app)
 * provides inverted dependency for low-level Games module
 */
interface GamesLobbyInterface {

    fun gameMenuFooterEnabled(): Boolean

    /**
     * Each notification getter takes the host container alongside the context and hands back an
     * INotificationPanel rather than a concrete view, so the free-spins, general and golden-chips
     * panels below share one type.
     */
    fun getFreeSpinsNotificationView(context: Context, container: ViewGroup): INotificationPanel

    fun getNotificationView(context: Context, container: ViewGroup): INotificationPanel
    fun getGoldenChipsNotificationView(context: Context, container: ViewGroup): INotificationPanel
    /**
     * The nullable return means callers must handle a game id that has no lobby entry.
     */
    fun getLobbyGameInfo(gameId: String): LobbyGameInfo?
    fun convertToImsGameId(externalGameId: String): String
    /**
     * This is the reverse direction of convertToImsGameId, but unlike it the result is nullable,
     * so a mapping may be missing here.
     */
    fun getExternalGameId(gameId: String): String?
    suspend fun hasGameAdvisor(gameId: String): Boolean?
    fun showGameAdvisor(gameId: String, activity: FragmentActivity, requestCode: Int, requestData: Bundle)

    /**
     * This is both suspending and nullable, so callers run it in a coroutine and must cope with no
     * offset; hasServerTimeSetting below is the synchronous check.
     */
    suspend fun getServerTimeOffset(): ServerTimeOffsetInfo?
    suspend fun getServerTimeLoginOffset(): Long
    fun hasServerTimeSetting(): Boolean

    fun getMenuAlertView(context: FragmentActivity, container: ViewGroup): View
    fun getMenuAlertLeaderboardView(context: FragmentActivity, container: ViewGroup): View

    fun downloadGame(gameInfo: GameInfo)
    /**
     * Progress arrives as a Flow of Int, so collectors receive a series of values over time rather
     * than a single answer.
     */
    fun getDownloadProgress(gameInfo: GameInfo): Flow<Int>
    fun getGameInfo(gameId: String): GameInfo?
    fun isGameInstalled(gameId: String, launchGameParams: LaunchGameParams?): Boolean
    fun isGameExists(gameId: String, searchFullGameList: Boolean): Boolean
    fun checkGameIsInstalled(gameInfo: GameInfo): Boolean
    fun checkGameNeedToDownload(gameInfo: GameInfo): Boolean
    fun updateBusyStateButton(button: ImageView, isBusy: Boolean, gameInfo: LobbyGameInfo)
    /**
     * The ImageView returned here is the same type updateBusyStateButton takes, so the caller can
     * keep the button and later toggle its busy state with the same LobbyGameInfo.
     */
    fun addGameMenuButton(
        layout: ViewGroup,
        isRealMode: Boolean,
        targetFragmentInterface: HtmlMenuFragmentInterface,
        gameInfo: LobbyGameInfo,
    ): ImageView

    fun getClockWidget(context: Context): IClockWidget
    fun createQuickGameSwitch(context: Context, container: ViewGroup): QuickGameSwitch?
    fun createGameLoadingScreen(context: Context, container: ViewGroup, gameId: String): IGameLoadingScreenView
    /**
     * These two calls chain: a GameTechnology maps to an IntegrationType, which
     * getGameIntegrationInterface then resolves to a handler or to null.
     */
    fun getIntegrationType(gameTechnology: GameInfo.GameTechnology): GameInfo.IntegrationType
    fun getGameIntegrationInterface(integrationType: GameInfo.IntegrationType): GameIntegrationInterface?
    suspend fun getUrl(urlType: String, gameCode: String? = null, overriddenPlaceholders: Map<String, String> = emptyMap()): String?
    suspend fun getUrl(
        urlTypeString: String,
        gameId: String,
        tableId: String?,
        networkId: String?,
        physicalTableId: String?,
        overriddenPlaceholders: Map<String, String>,
    ): String?

    fun getResourcesServerUrl(gameId: String): String

    /**
     * This is nullable, so an unknown game id may yield no technology and must be handled before
     * calling getIntegrationType.
     */
    fun getGameTechnology(gameId: String): GameInfo.GameTechnology?
    fun getGameTechnologySetting(gameTechnology: String): GameTechnologySetting
    fun getGameHtcmdUrlAdapter(@GameEngine.Type engineType: Int): HtcmdUrlAdapter?

    fun getGameRegulationsPanel(context: Context): IGameRegulationsPanel
    fun getHelpSearchField(context: Context): IHelpSearchField
    fun getRegulationButton(root: ViewGroup): IRegulationButton
    /**
     * launchGame and switchGame take the same LaunchGameParams, so one params object can drive
     * either an initial launch or a switch.
     */
    fun launchGame(activity: FragmentActivity, params: LaunchGameParams)
    fun switchGame(activity: FragmentActivity, params: LaunchGameParams)
    fun createMultipleGamesWheel(context: Context, container: ViewGroup, alignRight: Boolean): MultipleGamesWheel

    val multipleGamesManager: MultipleGamesManager

    fun isNetPositionAvailable(gameId: String): Boolean
    /**
     * This takes the caller's round-activity Flow as input, so the NetPosition stream can react to
     * whether a round is running; isNetPositionAvailable answers per game id.
     */
    fun getNetPositionFlow(isGameRoundActive: Flow<Boolean>): Flow<NetPosition>

    /**
     * The where clause requires the argument to be both a Fragment and a GameMenuCommunicator, so
     * an object that only implements the communicator will not compile.
     */
    fun <T> showGameMenu(gameMenuCommunicator: T) where T : Fragment, T : GameMenuCommunicator
    fun onGameClosed(gameId: String)
    fun onReturnFromGame()
    fun openSubmenu(context: Context, parentId: String, noDeposit: Boolean)

    fun openChat(context: FragmentActivity)

    fun openGameHistory(context: Context, gameCode: String)
    fun openGameInfo(context: Context, nextGameId: String, gameSource: String)
    /**
     * This overload adds numberOfOpenedGames; the other names its id parameter nextGameId.
     */
    fun openGameInfo(context: Context, gameId: String, numberOfOpenedGames: Int, gameSource: String)
    fun removeGame(gameId: String)

    /** Opens the given subpage of a suite */
    fun showSuitePage(context: Context, suite: String, subpage: String)

    /** Open external page by URL */
    fun openExternalPage(context: Context, url: String, title: String?, gameId: String?)

    /** Open external page by ExternalPageParams */
    fun openUrl(context: Context, externalPageParams: ExternalPageParams)

    /**
     * This flag can be checked before calling showInGameLobby, which reports back through the
     * activity requestCode.
     */
    val hasInGameLobby: Boolean

    fun showInGameLobby(activity: FragmentActivity, requestCode: Int, currentGameId: String)

    /**
     * The popup and toaster getters return the same IMSEngagementMessagesManager type, so both
     * channels share subscribe, resume, pause and pending-message handling.
     */
    fun getPopupMessageManager(): IMSEngagementMessagesManager

    val waitingMessagesManager: WaitingMessagesManager

    fun getToasterMessageManager(): IMSEngagementMessagesManager

    /**
     * gameStateFlow is a property while gameModeFlow below is a function; both stream Boolean
     * values.
     */
    val gameStateFlow: Flow<Boolean>

    fun gameModeFlow(): Flow<Boolean>

    fun onGameDispose(gameId: String)

    suspend fun logout()

    /**
     * submenuSupported defaults to false, so callers that omit it get the non-submenu variant.
     */
    fun openDepositPage(context: Context, submenuSupported: Boolean = false)

    fun openSampleUrl(context: Context, title: String?, url: String)

    fun getGamesDownloadStateFlow(): Flow<String?>

    val licenseeSettings: LicenseeSettings

    val userSessionTimerFormat: String

    val gameSessionTimerFormat: String

    fun getGameVersionById(gameId: String): String

    val isConfigurationValid: Boolean

    val sessionStartTime: Long

    fun shareApplication(context: Context)

    fun showShareDialog(activity: FragmentActivity)

    /**
     * Balances are Long values; formatMoney below takes a parameter named in cents, so these
     * values are formatted through it with currencySign and currencyFormat rather than divided by
     * hand.
     */
    val totalBalanceFlow: Flow<Long>

    val realityCheckDialogs: RealityCheckDialogs

    val commonDialogs: CommonDialogs

    fun addLeaderBoardFragment(fragmentManager: FragmentManager, container: Int)

    fun getBrandName(): String

    val analytics: SimpleAnalytics

    val reconnectionManager: ReconnectionManager

    val flowId: String?

    val isSslIgnoreEnabled: Boolean

    val isLoginTimerEnabled: Boolean

    val isLoggedInGameSessionTimerEnabled: Boolean

    val isInGameClockEnabled: Boolean

    fun getRealGameBalance()

    fun showGameRestrictionDialog()

    fun shouldShowGameAdvisorOnExit(): Boolean

    val gameBalanceStateFlow: Flow<BalanceState>

    val regulationManager: IRegulationManager

    val gameLaunchMode: GameLaunchMode

    val gameLockScreen: GameLockScreen

    fun showLogin(context: FragmentActivity, requestCode: Int, gameId: String?)

    val userInfo: UserInfo

    val userStateFlow: Flow<UserState>

    val loginEventFlow: Flow<LoginEvent>

    val leaderboardHelper: ILeaderboardHelper

    /**
     * isRealMode, isSoundEnabled, isServerTimeEnabled and isLeftHanded are var, so callers can
     * write them as well as read them.
     */
    var isRealMode: Boolean

    var isSoundEnabled: Boolean

    val isDemoModeLoggedInEnabled: Boolean

    /**
     * There are two NCNetworkManager instances, one for regular use and one named offline, so
     * callers must pick the right one.
     */
    val networkManager: NCNetworkManager

    val offlineNetworkManager: NCNetworkManager

    val gamePreferences: GamePreferences

    val isWhiteLabelBuild: Boolean

    val isHtmlGamePageTimeoutDisabled: Boolean

    val isScopeDialogEnabled: Boolean

    val isJsInterfaceEnabled: Boolean

    val currencySign: String

    val currencyFormat: CurrencyFormat

    fun formatMoney(balanceInCents: Long): String

    val defaultLanguage: String

    val language: String

    val licenseeName: String

    val regulationResponse: RegulationResponse

    val regulationConfig: RegulationConfig

    val isUserVerified: Boolean

    /**
     * Despite its is- name this is a Flow, so it is read by collecting rather than as a Boolean.
     */
    val isMultiPlayRunned: Flow<Boolean>

    val isShowFreeSpinsOnGameLaunch: Boolean

    val userGameService: UserGameService

    fun isDepositUrl(url: String?): Boolean

    fun showNetLossCoolDownPanel(containerId: Int, supportFragmentManager: FragmentManager)

    fun showDebugWindow(fragmentManager: FragmentManager)

    fun showBlockedGameDialog(fragmentManager: FragmentManager)

    fun hideGameMenu(fm: FragmentManager)

    var isServerTimeEnabled: Boolean

    val isRegulationPanelEnabled: Boolean

    val gameTour: GameTour

    var isLeftHanded: Boolean

    /**
     * The returned manager is also a MessageCallback, so callers can observe whether any
     * window-session message is on screen.
     */
    fun getWindowSessionManager(): IWindowSessionManager

    /**
     * The activity defaults to null, so the check can be started without an activity at hand.
     */
    suspend fun makeGeoComplyCheck(activity: FragmentActivity? = null)

    /**
     * Locking is decided per game id, while validatePassword takes only the password and returns
     * whether it is accepted.
     */
    interface GameLockScreen {
        fun isGameLocked(gameId: String): Boolean
        fun validatePassword(password: String): Boolean
    }

}
