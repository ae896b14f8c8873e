/*
 * Implements the games-side lobby interface by delegating to the middle layer and the lobby. Most
 * members either read a value from the middle layer's repository, settings or services on each
 * access, or pass the call unchanged to the lobby. Some middle-layer components are read once into
 * private fields at construction, while getters resolve config values each time they run. Rx
 * observables from services become coroutine Flows through asFlow, and two game-layer flows are
 * mapped through the progress and state adapters. Mode-dependent answers, such as the clock, the
 * timers and the launch mode, combine isRealMode, the login state and the regulation panel flags.
 */
package com.bralevo.middle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bralevo.game.download.GameState
import com.bralevo.game.web.Html5HtcmdConfigUrlAdapter
import com.bralevo.gameplatform.GameLaunchMode
import com.bralevo.gameplatform.overlay.view.game.IClockWidget
import com.bralevo.gameplatform.overlay.view.game.IGameRegulationsPanel
import com.bralevo.middle.features.krise.SuiteHelper
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.rx.RxBridge
import com.bralevo.unified.HtmlMenuFragmentInterface
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.GamesLobbyInterface
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.dialogs.realitycheck.RealityCheckDialogs
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.game.QuickGameSwitch
import com.bralevo.unified.commons.game.multiple.MultipleGamesManager
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.GameMenuCommunicator
import com.bralevo.unified.commons.model.CurrencyFormat
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.GameTechnologySetting
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.model.NetPosition
import com.bralevo.unified.commons.model.RegulationConfig
import com.bralevo.unified.commons.model.RegulationType
import com.bralevo.unified.commons.model.regulation.panel.RegulationPanelConfig
import com.bralevo.unified.commons.model.servertime.ServerTimeOffsetInfo
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.commons.webkit.HtcmdUrlAdapter
import com.bralevo.unified.utils.Logger
import com.bralevo.utils.Utils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.await
import java.util.Locale

/**
 * The constructor context is used only for the language lookup and the white-label resource flag;
 * the UI methods take their own Context parameter, which shadows it.
 */
class GamesInterface(
    private val context: Context,
    val middleLayer: MiddleLayer,
    val lobby: Lobby,
) : GamesLobbyInterface {

    /**
     * These references are read from middleLayer once, at construction; other members still reach
     * middleLayer directly, for example middleLayer.repository next to the cached repository.
     */
    private val network = middleLayer.network
    private val repository = middleLayer.repository
    private val multiDomain = middleLayer.multiDomain
    private val gamesRepository = middleLayer.gamesRepository
    private val settings = middleLayer.settings
    private val gameLayer = middleLayer.gameLayer
    private val userService = middleLayer.userService
    private val umsService = middleLayer.umsService
    private val gameAdvisorManager = middleLayer.gameAdvisorManager

    companion object {
        /**
         * Key of the image content style inside the share dialog's config style; showShareDialog
         * reads its url.
         */
        const val DIALOG_IMAGE = "imageview:dialog_image"
    }

    @Suppress("DEPRECATION")
    override fun getIntegrationType(gameTechnology: GameInfo.GameTechnology): GameInfo.IntegrationType {
        return lobby.getIntegrationType(gameTechnology)
    }

    override fun getGameRegulationsPanel(context: Context): IGameRegulationsPanel {
        return lobby.getGameRegulationsPanel(context)
    }

    override fun getClockWidget(context: Context): IClockWidget {
        return lobby.getClockWidget(context)
    }

    override val regulationManager get() = middleLayer.regulationManager

    override val offlineNetworkManager get() = network.offlineNetworkManager

    override val gamePreferences get() = middleLayer.gamePreferences

    /**
     * asFlow runs on every read, so each access returns a new Flow over the service's observable.
     */
    override val totalBalanceFlow get() = userService.totalBalanceObservable.asFlow()

    override suspend fun getUrl(
        urlType: String,
        gameCode: String?,
        overriddenPlaceholders: Map<String, String>,
    ): String {
        // Both placeholder spellings get the same game code. With a null gameCode the map stays
        // empty and only overriddenPlaceholders are passed along.
        val placeholders = HashMap<String, String>()
        gameCode?.let {
            placeholders["game_code"] = it
            placeholders["gamecode"] = it
        }
        // Suspends until the Rx source from getUrlRx yields the URL.
        return middleLayer.getUrls.getUrlRx(urlType, placeholders, overriddenPlaceholders).await()
    }

    override suspend fun getUrl(
        urlTypeString: String,
        gameId: String,
        tableId: String?,
        networkId: String?,
        physicalTableId: String?,
        overriddenPlaceholders: Map<String, String>,
    ): String {
        val placeholders = HashMap<String, String>()
        placeholders["game_code"] = gameId
        placeholders["gamecode"] = gameId
        // Absent ids become empty strings instead of being left out, so all three keys are always
        // in the map passed on.
        placeholders["table_id"] = tableId ?: ""
        placeholders["network_id"] = networkId ?: ""
        placeholders["physical_table_id"] = physicalTableId ?: ""
        return middleLayer.getUrls.getUrlRx(
            urlTypeString, placeholders, overriddenPlaceholders
        ).await()
    }

    override val userStateFlow get() = userService.userStateObservable.asFlow()

    override fun getGameTechnologySetting(gameTechnology: String): GameTechnologySetting {
        // An unknown technology gives GameTechnologySetting.NULL instead of null.
        return middleLayer.repository.configs.gameContent.gameTechnologiesSettings[gameTechnology]?.setting ?: GameTechnologySetting.NULL
    }

    /**
     * Read through regulationConfig, the repository's own config, not the jurisdiction-specific
     * one from getRegulationConfigByJurisdiction; it is re-evaluated on each access.
     */
    private val regulationPanelConfig: RegulationPanelConfig
        get() = regulationConfig.panelConfig

    override fun getBrandName(): String {
        // A missing brand name becomes an empty string.
        return middleLayer.repository.configs.licenseeSettings.brandName ?: ""
    }

    /**
     * Resolved on every read from this class's own context, not from a caller's.
     */
    override val language get() = middleLayer.languageManager.getLocalizedLanguage(context).isoCode

    override val licenseeSettings get() = repository.configs.licenseeSettings

    override val licenseeName get() = middleLayer.repository.configs.licenseeSettings.licenseeName

    // Engine types 3 and 4 use the HTML5 command mapping
    override fun getGameHtcmdUrlAdapter(@GameEngine.Type engineType: Int): HtcmdUrlAdapter? = when (engineType) {
            // A new adapter is built on every call from the mapping config read at that moment.
            3, 4 -> Html5HtcmdConfigUrlAdapter(repository.commandMappingConfig.get())
            else -> null
        }

    override fun gameModeFlow() = middleLayer.userGameService.gameModeFlow()

    /**
     * Returns an empty string on any failure: each missing link in the chain logs its own message,
     * and any exception logs the game id.
     */
    override fun getResourcesServerUrl(gameId: String) = try {
        // Looks the game up with the second flag set to true, the same flag isGameExists passes as
        // searchFullGameList. An unknown game gives a null technology and so takes the first early
        // return.
        val game = gamesRepository.getGame(gameId, true)
        val gameTechnology = game?.gameTechnology
            ?: return "".also { Logger.e("Missed gameTechnology for gameId: $gameId") }
        val gameTechnologySetting = middleLayer.repository.configs.gameContent.gameTechnologiesSettings[gameTechnology]
            ?: return "".also { Logger.e("Missed gameTechnologiesSettings for gameTechnology $gameTechnology and gameId: $gameId") }
        val gameTechnologySettingWrapper = gameTechnologySetting.setting
        // A settings entry can exist and still lack a resources folder; that case also ends in an
        // empty string.
        val gameResourcesFolder = gameTechnologySettingWrapper.gameResourcesFolder
            ?: return "".also { Logger.e("Missed gameResourcesFolder for gameTechnology $gameTechnology and gameId: $gameId") }
        // The sub-path joins folder and version; for example, folder "slots" and version "12" give
        // "slots/12". The base is the CDN path after multiDomain processing, with a trailing slash
        // added before Utils.resolveRelativePath combines them.
        Utils.resolveRelativePath(
            subPath = "$gameResourcesFolder/${gameTechnologySettingWrapper.gamesVersion}",
            basePath = multiDomain.processUrl(repository.licenseeEnvironmentConfig.gamesCdnPath) + "/"
        )
    } catch (e: Exception) {
        Logger.e("getAssetsServerUrl: $gameId")
        ""
    }
    override fun getGameTechnology(gameId: String): GameInfo.GameTechnology? {
        // Locale.ROOT keeps the upper-casing independent of the device locale. A missing game or
        // technology gives null, while a name that is not in the enum makes valueOf throw
        // IllegalArgumentException.
        return middleLayer.gamesRepository.getGame(gameId)?.gameTechnology?.uppercase(Locale.ROOT)?.let {
            GameInfo.GameTechnology.valueOf(it)
        }
    }

    override fun getGameIntegrationInterface(integrationType: GameInfo.IntegrationType) = gamesRepository.getGameIntegrationInterface(integrationType)

    /**
     * Both checks re-read the lock config on each call. With no config, no game counts as locked
     * and every password is rejected.
     */
    override val gameLockScreen = object : GamesLobbyInterface.GameLockScreen {
        override fun isGameLocked(gameId: String): Boolean {
            val gameLockScreen = repository.configs.licenseeSettings.gameLockScreen
            return gameLockScreen != null && gameLockScreen.isEnabled && gameLockScreen.isGameLocked(gameId)
        }

        // Compares with plain equality against the configured password and does not look at
        // isEnabled.
        override fun validatePassword(password: String): Boolean {
            val gameLockScreen = repository.configs.licenseeSettings.gameLockScreen
            return gameLockScreen != null && gameLockScreen.password == password
        }
    }

    override val networkManager get() = network.networkManager

    override val waitingMessagesManager get() = middleLayer.waitingMessagesManager

    override fun getPopupMessageManager() = middleLayer.popupMessagesManager

    override fun getToasterMessageManager() = middleLayer.toasterMessagesManager

    override val analytics get() = middleLayer.analytics

    override fun addLeaderBoardFragment(fragmentManager: FragmentManager, container: Int) {
        lobby.addLeaderBoardFragment(fragmentManager, container)
    }

    /**
     * Installed and needs-download map to two different states (Installed and Non). A state that
     * is neither makes both checks return false.
     */
    override fun checkGameIsInstalled(gameInfo: GameInfo) = gameLayer.getGameState(gameInfo) == GameState.Installed

    override fun checkGameNeedToDownload(gameInfo: GameInfo) = gameLayer.getGameState(gameInfo) == GameState.Non

    /**
     * Each progress event becomes its percentageProgress value, with no filtering or
     * deduplication.
     */
    override fun getDownloadProgress(gameInfo: GameInfo): Flow<Int> = GameDownloadProgressMapFlow(
        gameLayer.getGameDownloadProgressFlow(gameInfo)
    )

    override fun downloadGame(gameInfo: GameInfo) {
        gameLayer.downloadGame(gameInfo)
    }

    override val userGameService get() = middleLayer.userGameService

    /**
     * Looks the game up by external game id, unlike the getGame lookups used elsewhere in this
     * class.
     */
    override fun getGameInfo(gameId: String) = gamesRepository.getGameByExternalGameId(gameId)

    override fun addGameMenuButton(
        layout: ViewGroup,
        isRealMode: Boolean,
        targetFragmentInterface: HtmlMenuFragmentInterface,
        gameInfo: LobbyGameInfo
    ): ImageView {
        return lobby.addGameMenuButton(layout, isRealMode, targetFragmentInterface, gameInfo)
    }

    override fun updateBusyStateButton(button: ImageView, isBusy: Boolean, gameInfo: LobbyGameInfo) {
        lobby.updateBusyStateButton(button, isBusy, gameInfo)
    }

    override fun formatMoney(balanceInCents: Long) = userService.formatMoney(balanceInCents)

    /**
     * The format and the sign below are both looked up by the user's current currencyId on every
     * read, so they follow changes in the balance info.
     */
    override val currencyFormat: CurrencyFormat get() {
        val currencyId = repository.userInfo.balanceInfo.currencyId
        return repository.currencyConfig.getCurrencyFormat(currencyId)
    }

    override val currencySign: String get() {
        val currencyId = repository.userInfo.balanceInfo.currencyId
        return repository.currencyConfig.getCurrencySign(currencyId)
    }

    override fun getNotificationView(context: Context, container: ViewGroup) = lobby.getNotificationView(context, container)

    override suspend fun hasGameAdvisor(gameId: String) = gameAdvisorManager.hasGameAdvisorData(gameId)

    override fun getGoldenChipsNotificationView(context: Context, container: ViewGroup) = lobby.getGoldenChipsNotificationView(context, container)

    override fun getFreeSpinsNotificationView(context: Context, container: ViewGroup) = lobby.getFreeSpinsNotificationView(context, container)

    override fun gameMenuFooterEnabled() = repository.configs.licenseeSettings.gameMenuFooterEnabled

    override fun removeGame(gameId: String) {
        // An id the repository doesn't know is ignored and nothing is removed.
        gamesRepository.getGame(gameId)?.let { gameLayer.removeGame(it) }
    }

    override fun hasServerTimeSetting() = repository.configs.licenseeSettings.statusBar.isServerTimeEnabled

    override val isRegulationPanelEnabled get() = repository.configs.licenseeSettings.statusBar.isRegulationPanelEnabled

    override val isShowFreeSpinsOnGameLaunch get() = middleLayer.repository.licenseeSettings.isShowFreeSpinsOnGameLaunch

    override val commonDialogs: CommonDialogs get() {
        return lobby.getCommonDialogs()
    }

    override val realityCheckDialogs: RealityCheckDialogs get() {
        return lobby.getRealityCheckDialogs()
    }

    override fun getMenuAlertView(context: FragmentActivity, container: ViewGroup): View {
        return lobby.getMenuAlertView(context, container)
    }

    override fun getMenuAlertLeaderboardView(context: FragmentActivity, container: ViewGroup): View {
        return lobby.getMenuAlertLeaderboardView(context, container)
    }

    override val reconnectionManager get() = middleLayer.reconnectionManager

    /**
     * True unless the user's settings currently hide the advisor.
     */
    override fun shouldShowGameAdvisorOnExit() = !settings.isGameAdvisorTemporaryHidden

    override val isSslIgnoreEnabled get() = repository.licenseeSettings.isIgnoreSslErrors

    override fun getLobbyGameInfo(gameId: String) = gamesRepository.getLobbyGame(gameId)

    override val isMultiPlayRunned get() = middleLayer.gameLayer.multipleGamesManager.isMultiGameStarted

    override fun convertToImsGameId(externalGameId: String) = middleLayer.gamesRepository.getImsGameId(externalGameId)

    override val leaderboardHelper get() = middleLayer.leaderboardHelper

    override fun launchGame(activity: FragmentActivity, params: LaunchGameParams) = gameLayer.startGame(activity, params)

    override fun switchGame(activity: FragmentActivity, params: LaunchGameParams) =
        gameLayer.switchGame(activity, params)

    /**
     * Reads true only when both the user setting and the licensee status-bar flag are on. The
     * setter writes only the user setting, so after setting true the property still reads false if
     * the licensee flag is off.
     */
    override var isServerTimeEnabled: Boolean get() {
        return settings.isServerTimeEnabled &&
                middleLayer.repository.configs.licenseeSettings.statusBar.isServerTimeEnabled
    }
        set(value) { settings.isServerTimeEnabled = value }

    override suspend fun logout() {
        middleLayer.userService.logout()
    }

    override val regulationConfig get() = repository.regulationConfig

    /**
     * Maps the configured regulation type through the login credentials to a jurisdiction-specific
     * type and looks it up in configs.regulations. requireNotNull throws IllegalArgumentException
     * when no config exists for that type. The session timer, net position and regulationResponse
     * members rely on this lookup.
     */
    private fun getRegulationConfigByJurisdiction(): RegulationConfig {
        val regulationType = repository.userInfo.loginCredentials.regulationTypeByJurisdiction(repository.regulationConfig.type)
        return requireNotNull(repository.configs.regulations[regulationType])
    }

    /**
     * Each game-state emission becomes an empty string, so collectors learn only that something
     * changed, not what.
     */
    override fun getGamesDownloadStateFlow() = middleLayer.gameLayer.gameStateObservable.map { "" }.asFlow()
    override fun onGameDispose(gameId: String) {
        gameAdvisorManager.removeFromCache(gameId)
    }

    override fun getGameVersionById(gameId: String): String {
        // Resolves the game (flag true), then its technology's settings, then asks those settings
        // for the version. A null at any step reaches the !! and throws NullPointerException.
        return repository.configs.gameContent.gameTechnologiesSettings[gamesRepository.getGame(gameId, true)?.gameTechnology]?.setting?.getGameVersion(gameId)!!
    }

    override val isInGameClockEnabled: Boolean get() {
        // The PT and ES regulation types turn the clock on in every mode, whatever the panel flags
        // say.
        if (RegulationType.PT == RegulationType.findRegulationType(middleLayer.repository.regulationConfig.type) ||
            RegulationType.ES == RegulationType.findRegulationType(middleLayer.repository.regulationConfig.type)
        ) {
            return true
        }
        // Otherwise the panel time flags decide, and the demo and fun flags both need non-real
        // mode; only the fun flag also needs a login. For example, a logged-in user in fun mode
        // with the demo flag on and the fun flag off gets true, and real mode with the real flag
        // off gets false.
        return regulationPanelConfig.time.isGameDemoEnabled && !isRealMode
                || regulationPanelConfig.time.isGameRealEnabled && isRealMode
                || regulationPanelConfig.time.isGameFunEnabled && !isRealMode && middleLayer.userService.userState.isLoggedIn
    }

    /**
     * Both suspend until the UMS service's Rx sources deliver a value.
     */
    override suspend fun getServerTimeOffset(): ServerTimeOffsetInfo = umsService.serverTimeOffset.await()
    override suspend fun getServerTimeLoginOffset(): Long = umsService.serverTimeLoginOffset.await()

    /**
     * The real-mode timer flag gates everything: when it is off, the timer is off in every mode.
     * When it is on, real mode enables the timer; otherwise the fun flag needs a login and the
     * demo flag needs the user logged out. For example, a logged-in user in fun mode with the fun
     * flag off and the demo flag on gets false.
     */
    override val isLoginTimerEnabled: Boolean get() {
        val isGameRealEnabled = regulationPanelConfig.timer.isGameRealEnabled
        val isFunEnabled = regulationPanelConfig.timer.isGameFunEnabled && middleLayer.userService.userState.isLoggedIn
        val isDemoEnabled = regulationPanelConfig.timer.isGameDemoEnabled && !middleLayer.userService.userState.isLoggedIn

        return isGameRealEnabled && (isRealMode || isFunEnabled || isDemoEnabled)
    }

    /**
     * Uses the jurisdiction-specific config, unlike the other timer members, which read
     * regulationConfig; it can throw through requireNotNull.
     */
    override val isLoggedInGameSessionTimerEnabled get() =
        getRegulationConfigByJurisdiction().panelConfig.timer.isGameSessionRealEnabled

    override val gameSessionTimerFormat get() = regulationPanelConfig.timer.format

    /**
     * A missing licensee dialog counts as disabled.
     */
    override val isScopeDialogEnabled get() = middleLayer.repository.configs.licenseeSettings.licenseeDialog?.enabled ?: false
    /**
     * Reads the same timer.format field as gameSessionTimerFormat.
     */
    override val userSessionTimerFormat get() = regulationPanelConfig.timer.format

    override val sessionStartTime get() = middleLayer.userService.lastUserSessionStartTime


    override var isLeftHanded: Boolean get() = settings.isLeftHanded
        set(value) { settings.isLeftHanded = value }


    override var isSoundEnabled: Boolean get() = settings.isSoundEnabled
        set(value) { settings.isSoundEnabled = value }


    /**
     * Counts as valid only when the middle layer reports that no validation is needed.
     */
    override val isConfigurationValid get() = !middleLayer.needValidation()

    /**
     * Stored in userGameService, so the mode-dependent getters here (clock, timers, launch mode,
     * net position) see a change at once.
     */
    override var isRealMode: Boolean get() = middleLayer.userGameService.isRealMode
        set(value) {
            middleLayer.userGameService.isRealMode = value
        }

    override fun isGameExists(gameId: String, searchFullGameList: Boolean) = gamesRepository.getGame(gameId, searchFullGameList) != null

    /**
     * Checks the repository first, using htmlGameLaunch from the params as the search flag (false
     * with no params). It then falls back to the game info carried in the params. If neither gives
     * a game, the result is false.
     */
    override fun isGameInstalled(gameId: String, launchGameParams: LaunchGameParams?) = (gamesRepository.getGame(gameId, launchGameParams?.htmlGameLaunch ?: false) ?: launchGameParams?.gameInfo)?.let { checkGameIsInstalled(it) } == true

    override fun showLogin(activity: FragmentActivity, requestCode: Int, gameId: String?) {
        // Without a connection, shows the no-internet dialog with request id 1 and never opens
        // login.
        if (!AndroidUtils.hasConnection(activity)) {
            commonDialogs.builder().message(I18N.get("LOBBY_NO_INTERNET_MESSAGE")).requestId(1).show(activity)
            return
        }
        lobby.openLogin(activity, requestCode, gameId)
    }

    override fun openUrl(context: Context, externalPageParams: ExternalPageParams) {
        return lobby.openUrl(context, externalPageParams)
    }

    override fun openSampleUrl(context: Context, title:String?, url: String) {
        return lobby.openSampleUrl(context, title, url)
    }

    override fun openExternalPage(context: Context, url: String, title: String?, gameId: String?) {
        lobby.openExternalPage(context, url, title, gameId)
    }

    override fun openChat(context: FragmentActivity) {
        lobby.openChat(context)
    }

    override fun openGameHistory(context: Context, gameCode: String) {
        lobby.openGameHistory(context, gameCode)
    }

    override fun openSubmenu(context: Context, parentId: String, noDeposit: Boolean) {
        lobby.openSubmenu(context, parentId, noDeposit)
    }

    /**
     * After a game, starts a connection check (its result is not observed), re-subscribes the
     * network, requests the real balance, and then sets the table balance to zero.
     */
    override fun onReturnFromGame() {
        network.checkNetworkConnection().subscribe()
        network.reSubscribe()
        getRealGameBalance()
        repository.userInfo.balanceInfo.setTableBalance(0L)
    }

    override val isHtmlGamePageTimeoutDisabled get() = repository.licenseeSettings.isHtmlGamePageTimeoutDisabled

    override fun openDepositPage(
        context: Context,
        submenuSupported: Boolean
    ) {
        lobby.openDeposit(context, submenuSupported)
    }


    override fun <T> showGameMenu(targetFragment: T) where T : Fragment, T : GameMenuCommunicator {
        lobby.showGameMenu(targetFragment)
    }

    override fun hideGameMenu(fm: FragmentManager) {
        lobby.hideGameMenu(fm)
    }

    override fun shareApplication(context: Context) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        // String.format inserts the share path into the localized invite template. fromHtml then
        // turns the markup into styled text, which goes into EXTRA_TEXT instead of raw tags.
        val message = java.lang.String.format(I18N.get("SHARE_DIALOG_INVITE_MESSAGE"), middleLayer.repository.defaultUrlsConfig.sharePath)
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            Html.fromHtml(message)
        )
        sendIntent.type = "text/html"
        // Wrapped in a chooser, titled with the localized share title, so the user picks the
        // target app.
        context.startActivity(
            Intent.createChooser(
                sendIntent,
                I18N.get("SHARE_DIALOG_INVITE_TITTLE")
            )
        )
    }

    override fun showShareDialog(activity: FragmentActivity) {
        // Does nothing when sharing is disabled. Otherwise the share dialog style must have an
        // image content style with a non-null url, or the !! throws NullPointerException.
        if (repository.licenseeSettings.isShareEnabled) {
            val configStyle: Style? = middleLayer.repository.commonStyles.getConfigStyle("popup_shared:share_dialog")
            commonDialogs.showShareDialog(activity, configStyle?.getContentStyle(DIALOG_IMAGE)?.url!!)
        }
    }

    override fun showSuitePage(context: Context, suite: String, subpage: String) {
        // The placeholders depend on the current gameLaunchMode. They are passed as the overriding
        // map, with an empty base map, when the KRISE URL is resolved.
        val placeholders = SuiteHelper.suiteParams(suite, gameLaunchMode)

        RxBridge.create(
            middleLayer.getUrls.getUrlRx(
                UrlType.KRISE.id(),
                emptyMap(),
                placeholders
            )
        )
            .map { suitePageUrl ->
                when (subpage) {
                    "featureshop" -> {
                        sendSuitePageAnalytics("shop_opened")
                        SuiteHelper.toShopPage().replacePlaceholders(suitePageUrl)
                    }
                    "gamesuitemap" -> {
                        sendSuitePageAnalytics("map_opened")
                        SuiteHelper.toMapPage().replacePlaceholders(suitePageUrl)
                    }
                    else -> ""
                }
            }
            .subscribe { url ->
                openUrl(context, ExternalPageParams(url = url, openNewWindowUrlsInExternalBrowser = true, hideHeader = true, hideSubHeader = true))
            }
    }

    /**
     * Every suite-page event carries the shop_source placeholder set to engagement_msg.
     */
    private fun sendSuitePageAnalytics(analyticsKey: String) {
        middleLayer.analytics.sendEvent(
            Events.just(analyticsKey).withPlaceholder("{shop_source}", "engagement_msg")
        )
    }

    override fun showDebugWindow(fragmentManager: FragmentManager) {
        return lobby.showDebugWindow(fragmentManager)
    }

    override fun showBlockedGameDialog(fragmentManager: FragmentManager) {
        lobby.showBlockedGameDialog(fragmentManager)
    }

    override fun showGameAdvisor(gameId: String, activity: FragmentActivity, requestCode: Int, requestData: Bundle) {
        lobby.openGameAdvisor(activity, requestCode, gameId, requestData)
    }

    override val userInfo get() = repository.userInfo

    override val gameBalanceStateFlow get() = userService.gameBalanceStateObservable.asFlow()

    override val regulationResponse get() = getRegulationConfigByJurisdiction().regulationResponse

    override fun getHelpSearchField(context: Context) = lobby.getHelpSearchField(context)

    override val hasInGameLobby: Boolean get() {
        return repository.licenseeSettings.isInGameLobbyEnabled
    }

    override val flowId: String? get() {
        return middleLayer.userService.flowId
    }

    override fun showInGameLobby(activity: FragmentActivity, requestCode: Int, currentGameId: String) {
        return lobby.openInGameLobby(activity, requestCode, currentGameId)
    }

    override fun openGameInfo(context: Context, gameId: String, numberOfOpenedGames: Int, gameSource: String) {
        return lobby.openGameInfo(context, gameId, numberOfOpenedGames, gameSource)
    }

    override fun openGameInfo(context: Context, nextGameId: String, gameSource: String) {
        lobby.openGameInfo(
            context,
            nextGameId,
            gameSource = gameSource
        )
    }

    /**
     * Each read builds a new wrapper, in which every state change arrives as true.
     */
    override val gameStateFlow: Flow<Boolean> get() = GameStateMapFlow(gameLayer.gameStateFlow)
    /**
     * Requires real mode, the jurisdiction's net-position flag, and a lobby game whose type equals
     * the SLOT value; an unknown game gives false. Because of short-circuiting, the jurisdiction
     * lookup runs only in real mode.
     */
    override fun isNetPositionAvailable(gameId: String) =
        (isRealMode && getRegulationConfigByJurisdiction().panelConfig.isNetPositionEnabled
                && middleLayer.lobbyRepository.getLobbyGame(gameId)?.gameType == GameInfo.GameType.SLOT.value)

    /**
     * Pairs the latest net position with the latest round-active flag, and combineLatest emits
     * nothing until both sources have emitted. Pairs seen while a round is active are dropped, so
     * a position that arrives mid-round surfaces only when the flag turns false, paired with the
     * newest position. Results are observed on the Android main thread.
     */
    override fun getNetPositionFlow(isGameRoundActive: Flow<Boolean>) = Observable.combineLatest(
        middleLayer.userService.netPositionObservable,
        isGameRoundActive.asObservable(),
        BiFunction { t1: NetPosition, t2: Boolean -> t1 to t2 })
        .filter { !it.second }
        .map { it.first }
        .observeOn(AndroidSchedulers.mainThread())
        .asFlow()

    override fun showNetLossCoolDownPanel(@IdRes containerId: Int,
                                          supportFragmentManager: FragmentManager) {
        lobby.showNetLossCoolDownPanel(containerId, supportFragmentManager)
    }

    override fun getRegulationButton(root: ViewGroup) = lobby.getRegulationButton(root)

    override fun showGameRestrictionDialog() {
        // Only sets a flag on userVerificationHelper; nothing is shown by this call.
        middleLayer.userVerificationHelper.isShowGameRestrictionDialog = true
    }

    override val isUserVerified get() = !middleLayer.userVerificationHelper.isShowRealGameRestriction()

    /**
     * Null when the game is unknown.
     */
    override fun getExternalGameId(gameId: String) = middleLayer.gamesRepository.getGame(gameId)?.externalGameId

    override val loginEventFlow: Flow<LoginEvent> get() {
        return middleLayer.userService.loginEventObservable.asFlow()
    }

    /**
     * Throws NullPointerException when the licensee has no default language configured.
     */
    override val defaultLanguage get() = repository.configs.licenseeSettings.language.defaultLanguage!!
    override val isJsInterfaceEnabled get() = repository.licenseeSettings.isJsInterfaceEnabled
    override fun isDepositUrl(url: String?) = middleLayer.getUrls.isDepositUrl(url)
    override fun getWindowSessionManager() = middleLayer.windowSessionManager
    override fun createGameLoadingScreen(context: Context, container: ViewGroup, gameId: String) =
        lobby.createGameLoadingScreen(context, container, gameId, repository.isWatermarkOnLoadingScreenEnabled())

    override fun onGameClosed(gameId: String) {
        gameLayer.gameSwitcher.onGameClose(gameId)
    }

    override val gameTour get() = middleLayer.gameTour

    override fun createMultipleGamesWheel(
        context: Context,
        container: ViewGroup,
        handRight: Boolean
    ) = lobby.createMultipleGamesWheel(context, container, handRight)

    /**
     * Returns null when the licensee turns quick game switching off.
     */
    override fun createQuickGameSwitch(context: Context, container: ViewGroup): QuickGameSwitch? =
        if (middleLayer.repository.licenseeSettings.isQuickGameSwitchingEnabled) {
            lobby.createQuickGameSwitch(context, container)
        } else {
            null
        }

    /**
     * A build-time resource flag read through this class's own context.
     */
    override val isWhiteLabelBuild get() = context.resources.getBoolean(R.bool.isWhiteLabelBuild)

    override val isDemoModeLoggedInEnabled get() = repository.licenseeSettings.demoMode.isLoggedInEnabled

    override val gameLaunchMode: GameLaunchMode get() {
        // Real mode wins. Otherwise a logged-in user gets FUN_IN_REAL_MODE only when the licensee
        // enables logged-in demo mode, and everyone else gets FUN_MODE.
        return if (isRealMode) {
            GameLaunchMode.REAL_MODE
        } else if (middleLayer.userService.userState.isLoggedIn && isDemoModeLoggedInEnabled && !isRealMode) {
            GameLaunchMode.FUN_IN_REAL_MODE
        } else {
            GameLaunchMode.FUN_MODE
        }
    }

    override suspend fun makeGeoComplyCheck(activity: FragmentActivity?) {
        // With no activity, calls the helper's overload without a FragmentManager; otherwise
        // passes the activity's support FragmentManager.
        if (activity == null) middleLayer.geoComplyHelper.showDialogIfNeeded()
        else middleLayer.geoComplyHelper.showDialogIfNeeded(activity.supportFragmentManager)
    }

    override val multipleGamesManager: MultipleGamesManager get() = middleLayer.gameLayer.multipleGamesManager

    override fun getRealGameBalance() {
        userService.getRealGameBalance()
    }
}
