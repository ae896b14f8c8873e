/*
 * Each Lobby call does one of three things: it starts an activity through an Intent, shows a
 * dialog or fragment on a FragmentManager, or builds a view. Configs and user state come from the
 * middle layer. The middle layer is looked up through the application on every access. The lobby
 * repository is a lateinit field set by injectRepository, so the menu-button and white-label
 * loading-screen calls need that injection first. Every url-based screen goes through openUrl,
 * which resolves the url and builds one ExternalPageActivity intent. startActivity adds a new-task
 * flag whenever the context is not an Activity.
 */
package com.bralevo.unified

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bralevo.game.GameLayer
import com.bralevo.gameplatform.overlay.view.game.GameRegulationsPanel
import com.bralevo.gameplatform.overlay.view.game.IClockWidget
import com.bralevo.gameplatform.overlay.view.game.IGameRegulationsPanel
import com.bralevo.gameplatform.overlay.view.game.IHelpSearchField
import com.bralevo.gameplatform.overlay.view.game.IRegulationButton
import com.bralevo.gameplatform.overlay.view.game.regulations.czech.NetLossCoolDownPanelFragment
import com.bralevo.middle.Lobby
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.features.chat.ChatType
import com.bralevo.middle.lobby.LobbyRepository
import com.bralevo.middle.model.config.DynamicErrorManager
import com.bralevo.middle.windowsession.BonusNotification
import com.bralevo.nativeclient.view.ClockWidget
import com.bralevo.nativeclient.view.HelpSearchField
import com.bralevo.nativeclient.view.RegulationButton
import com.bralevo.unified.chat.ChatActivity
import com.bralevo.unified.commons.ReconnectionManager
import com.bralevo.unified.commons.UrlParamKey
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.dialogs.realitycheck.RealityCheckDialogs
import com.bralevo.unified.commons.game.GameLauncher
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.game.IGameLoadingScreenView
import com.bralevo.unified.commons.game.QuickGameSwitch
import com.bralevo.unified.commons.game.multiple.MultipleGamesWheel
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.GameMenuCommunicator
import com.bralevo.unified.commons.menu.INotificationPanel
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.model.RegulationConfig
import com.bralevo.unified.commons.utils.corouatines.uiScopeNonCancelable
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.debug.DebugWindow
import com.bralevo.unified.dialogs.BlockedGameDialog
import com.bralevo.unified.dialogs.CommonDialogsImpl
import com.bralevo.unified.dialogs.WindowSessionDialogs
import com.bralevo.unified.dialogs.alert.list.OnItemClickListener
import com.bralevo.unified.dialogs.connectionDialogs.ReconnectionDialogs
import com.bralevo.unified.dialogs.fingerprint.FingerprintDialog
import com.bralevo.unified.dialogs.realitycheck.RealityCheckDialogsImpl
import com.bralevo.unified.externalpage.ExternalPageActivity
import com.bralevo.unified.game.gameswheel.MultipleGamesWheelView
import com.bralevo.unified.game.loadingscreen.ngm.SkywindLoadingScreenView
import com.bralevo.unified.game.loadingscreen.ngm.WhiteLabelLoadingScreenView
import com.bralevo.unified.game.quickswitch.QuickGameSwitchView
import com.bralevo.unified.gameadvisor.GameAdvisorActivity
import com.bralevo.unified.gamedetails.GameDetailsActivity
import com.bralevo.unified.gametour.GameTourFinishActivity
import com.bralevo.unified.html_game_menu.HtmlMenuHelper
import com.bralevo.unified.ingamelobby.InGameLobbyActivity
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardFragment
import com.bralevo.unified.login.LoginActivity
import com.bralevo.unified.menu.NotificationPanelView
import com.bralevo.unified.newgamemenu.GameMenuDialog
import com.bralevo.unified.splashscreen.DynamicErrorHandlingActivity
import com.bralevo.unified.submenu.SubmenuActivity
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The lobby side of the middle layer: every screen, dialog and in-game widget the middle and game
 * layers open is made here. The middle layer is read from the application when first needed,
 * because it is built with this lobby as an argument.
 */
class UnifiedLobby(private val app: Application) : Lobby {

    /**
     * Computed on every read and never cached; the cast throws ClassCastException if the
     * application is not a LobbyApplication.
     */
    private val middleLayer: MiddleLayer
        get() = (app as LobbyApplication).middleLayer

    /**
     * Set only by injectRepository, and reading it earlier throws
     * UninitializedPropertyAccessException; openGameInfo and the provider check in
     * createGameLoadingScreen read middleLayer.lobbyRepository instead.
     */
    private lateinit var lobbyRepository: LobbyRepository

    /**
     * The dialog helpers are built once with the lobby and reused, so getCommonDialogs and
     * getRealityCheckDialogs return the same instance every time.
     */
    private val commonDialogs: CommonDialogs = CommonDialogsImpl()
    private val realityCheckDialogs: RealityCheckDialogs = RealityCheckDialogsImpl()
    private val reconnectionDialogs = ReconnectionDialogs()
    private val windowSessionDialogs = WindowSessionDialogs()

    override fun formatMoney(cents: Long): String = middleLayer.userService.formatMoney(cents)

    /**
     * Each call overwrites the field, so the latest repository wins for every later menu-button
     * and loading-screen call.
     */
    override fun injectRepository(lobbyRepository: LobbyRepository) {
        this.lobbyRepository = lobbyRepository
    }

    /**
     * Read from a boolean resource, so the answer is fixed by the resources packaged with the
     * build.
     */
    override fun isGooglePlayBuild(): Boolean = app.resources.getBoolean(R.bool.is_google_play_build)

    override fun openUrl(context: Context, externalPageParams: ExternalPageParams) {
        // Utils.openUrlWithMode resolves the url or url id against middleLayer.getUrls; when it
        // calls back with the resolved url, the page opens in ExternalPageActivity.
        Utils.openUrlWithMode(context, middleLayer.getUrls, externalPageParams.url) { url ->
            // A url id with url params goes to the page as it is: the page resolves it with them.
            val params = if (externalPageParams.urlParams != null && Utils.isUrlId(externalPageParams.url)) externalPageParams
                else externalPageParams.copy(url = url)
            startActivity(context, externalPageIntent(context, params))
        }
    }

    /**
     * The screens opened with startActivityForResult report back to the caller's onActivityResult
     * under the given requestCode.
     */
    override fun openInGameLobby(activity: Activity, requestCode: Int, currentGameId: String) {
        activity.startActivityForResult(InGameLobbyActivity.inGameLobbyIntent(activity, currentGameId), requestCode)
    }

    /**
     * Standard Intent keys are reused: the game id travels as EXTRA_SUBJECT and the request bundle
     * as EXTRA_TEMPLATE, so the advisor screen must read those same keys.
     */
    override fun openGameAdvisor(activity: Activity, requestCode: Int, gameId: String, requestData: Bundle) {
        val intent = Intent(activity, GameAdvisorActivity::class.java)
            .putExtra(Intent.EXTRA_SUBJECT, gameId)
            .putExtra(Intent.EXTRA_TEMPLATE, requestData)
        activity.startActivityForResult(intent, requestCode)
    }

    override fun openSubmenu(context: Context, parentId: String, noDeposit: Boolean) {
        val intent = Intent(context, SubmenuActivity::class.java)
            .putExtra(SubmenuActivity.EXTRA_PARENT_ID, parentId)
            .putExtra(SubmenuActivity.EXTRA_NO_DEPOSIT, noDeposit)
        startActivity(context, intent)
    }

    override fun openDeposit(context: Context, submenuSupported: Boolean) {
        val title = I18N.get("LOBBY_DEPOSIT_SCREEN_TITLE")
        // A lobby screen can show the native cashier submenu itself; any other screen gets the
        // deposit page.
        if (submenuSupported && context is BaseActivity) {
            context.showDeposit(UrlType.DEPOSIT, title)
        } else {
            // noDeposit = true reaches the page as a NO_DEPOSIT extra of true through
            // externalPageIntent.
            openUrl(context, ExternalPageParams(UrlType.DEPOSIT.id(), title, noDeposit = true))
        }
    }

    /**
     * Example: a null gameId gives null urlParams, so openUrl swaps in the resolved url; a
     * non-null gameId adds GAME_CODE, and a url id then passes to the page unchanged.
     */
    override fun openExternalPage(context: Context, url: String, title: String?, gameId: String?) {
        val urlParams = gameId?.let { Bundle().apply { putString(UrlParamKey.GAME_CODE, it) } }
        openUrl(context, ExternalPageParams(url, title, urlParams = urlParams))
    }

    /**
     * A null gameId still adds a GAME_ID extra, holding null.
     */
    override fun openLogin(activity: Activity, requestCode: Int, gameId: String?) {
        val intent = LoginActivity.getIntent(activity, false, true, false)
            .putExtra(LoginActivity.GAME_ID, gameId)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * GameTourModel is put as an extra, so it must be Parcelable or Serializable for this putExtra
     * overload to apply.
     */
    override fun openGameTourFinishPage(activity: Activity, gameTour: GameTourModel, requestCode: Int) {
        val intent = Intent(activity, GameTourFinishActivity::class.java)
            .putExtra(GameTourFinishActivity.GAME_TOUR_KEY, gameTour)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * An unknown game id returns silently: nothing opens and the caller is not told.
     */
    override fun openGameInfo(context: Context, gameId: String, numberOfOpenedGames: Int, gameSource: String) {
        val gameInfo = middleLayer.lobbyRepository.getLobbyGame(gameId) ?: return
        startActivity(context, GameDetailsActivity.createStartingIntent(context, gameInfo, numberOfOpenedGames, gameSource))
    }

    /**
     * GAME_HISTORY is a url id that always carries GAME_CODE, so when openUrl recognises it as an
     * id, these params reach the page unchanged.
     */
    override fun openGameHistory(context: Context, gameCode: String) {
        val urlParams = Bundle().apply { putString(UrlParamKey.GAME_CODE, gameCode) }
        openUrl(context, ExternalPageParams(UrlType.GAME_HISTORY.id(), I18N.get("LOBBY_GAME_HISTORY_SCREEN_TITLE"), urlParams = urlParams))
    }

    override fun openChat(context: Activity) {
        // The chat type comes from licensee settings. Native chat starts ChatActivity directly,
        // external chat opens its url id with the header hidden, and live-agent chat first fetches
        // a url. Any other type does nothing.
        when (middleLayer.repository.configs.licenseeSettings.chat.type) {
            ChatType.BRALEVO -> context.startActivity(Intent(context, ChatActivity::class.java))
            ChatType.EXTERNAL -> openUrl(
                context,
                ExternalPageParams(UrlType.EXTERNAL_CHAT.id(), I18N.get("LOBBY_CHAT_WINDOW_HEADER_TITLE"), hideHeader = true)
            )
            // The url is fetched on Dispatchers.IO and the page is opened back on
            // uiScopeNonCancelable's dispatcher. Any exception from the fetch or the launch is
            // only logged, so the user sees nothing.
            ChatType.LIVE_AGENT -> uiScopeNonCancelable.launch {
                try {
                    val url = withContext(Dispatchers.IO) { middleLayer.liveAgentChatHelper.getChatUrl() }
                    openUrl(context, ExternalPageParams(url, I18N.get("LOBBY_CHAT_WINDOW_HEADER_TITLE")))
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
            else -> {}
        }
    }

    /**
     * Uses the sample action and bypasses openUrl, so the url is neither resolved nor given url
     * params.
     */
    override fun openSampleUrl(context: Context, title: String?, url: String) {
        val intent = Intent(context, ExternalPageActivity::class.java)
            .setAction(ExternalPageActivity.ACTION_EXTERNAL_PAGE_SAMPLE)
            .putExtra(Intent.EXTRA_TITLE, title)
            .putExtra(Intent.EXTRA_TEXT, url)
        startActivity(context, intent)
    }

    /**
     * Both menu-button calls pass the injected lobbyRepository to HtmlMenuHelper, so
     * injectRepository must have run before them.
     */
    override fun addGameMenuButton(
        layout: ViewGroup,
        isRealMode: Boolean,
        targetFragmentInterface: HtmlMenuFragmentInterface,
        gameInfo: LobbyGameInfo
    ): ImageView = HtmlMenuHelper.addGameMenuButton(layout, isRealMode, lobbyRepository, targetFragmentInterface, gameInfo)

    override fun updateBusyStateButton(button: ImageView, isBusy: Boolean, gameInfo: LobbyGameInfo) {
        HtmlMenuHelper.updateBusyStateButton(button, isBusy, lobbyRepository, gameInfo)
    }

    override fun getClockWidget(context: Context): IClockWidget = ClockWidget(context)

    override fun getRealityCheckDialogs(): RealityCheckDialogs = realityCheckDialogs

    override fun getCommonDialogs(): CommonDialogs = commonDialogs

    override fun <T> showGameMenu(targetFragment: T) where T : Fragment, T : GameMenuCommunicator {
        GameMenuDialog.show(targetFragment)
    }

    override fun hideGameMenu(fm: FragmentManager) {
        GameMenuDialog.hide(fm)
    }

    override fun createGameLoadingScreen(
        context: Context,
        container: ViewGroup,
        gameId: String,
        isShowWatermark: Boolean
    ): IGameLoadingScreenView {
        val gameInfo = middleLayer.lobbyRepository.getLobbyGame(gameId)
        // Only a found game of this one provider gets its own view. An unknown gameId (null info)
        // or any other provider falls to the white-label view, the only branch that uses
        // isShowWatermark.
        return if (gameInfo?.gameProvider == GameInfo.GameProvider.SKYWIND) {
            SkywindLoadingScreenView.newInstance(context, container)
        } else {
            // The style comes from the injected repository's common styles, keyed by
            // LOADING_SCREEN_STYLE.
            val style = lobbyRepository.commonStyles.getConfigStyle(LOADING_SCREEN_STYLE)
            WhiteLabelLoadingScreenView.newInstance(context, container, style, isShowWatermark)
        }
    }

    override fun getRegulationConfig(): RegulationConfig = middleLayer.repository.regulationConfig

    /**
     * Looks up the technology's settings by its value; a missing entry, setting or integration
     * type each fall back to REDIRECT.
     */
    override fun getIntegrationType(gameTechnology: GameInfo.GameTechnology): GameInfo.IntegrationType =
        middleLayer.repository.configs.gameContent.gameTechnologiesSettings[gameTechnology.value]?.setting?.integrationType
            ?: GameInfo.IntegrationType.REDIRECT

    override fun getHelpSearchField(context: Context): IHelpSearchField = HelpSearchField(context)

    override fun getGameRegulationsPanel(context: Context): IGameRegulationsPanel = GameRegulationsPanel(context)

    /**
     * The button is given this lobby so it can call back into it.
     */
    override fun getRegulationButton(root: ViewGroup): IRegulationButton = RegulationButton(root, this)

    override fun getNotificationView(context: Context, container: ViewGroup): INotificationPanel =
        NotificationPanelView.newInstance(context, container)

    /**
     * The free-spins, golden-chips and both menu-alert views are all made by
     * NotificationPanelView.newInstance, so callers cannot tell them apart by type.
     */
    override fun getFreeSpinsNotificationView(context: Context, container: ViewGroup): INotificationPanel =
        NotificationPanelView.newInstance(context, container)

    override fun getGoldenChipsNotificationView(context: Context, container: ViewGroup): INotificationPanel =
        NotificationPanelView.newInstance(context, container)

    /**
     * Null message types give an empty list, never null.
     */
    override fun getDialogPersistentType(): List<String> =
        middleLayer.repository.licenseeSettings.messageTypes?.persistent ?: emptyList()

    /**
     * Login state is read once, at creation. The view then gets a generated id and is added to
     * container here, so callers must not add it again: a view that already has a parent throws on
     * addView.
     */
    override fun createQuickGameSwitch(context: Context, container: ViewGroup): QuickGameSwitch =
        QuickGameSwitchView.newInstance(context, container, middleLayer.userService.userState.isLoggedIn).also {
            it.id = View.generateViewId()
            container.addView(it)
        }

    /**
     * isLoggedIn is captured when the wheel is built; this call does not refresh it later.
     */
    override fun createMultipleGamesWheel(context: Context, container: ViewGroup, alignRight: Boolean): MultipleGamesWheel =
        MultipleGamesWheelView.newInstance(context, container, middleLayer.userService.userState.isLoggedIn, alignRight)

    override fun getMenuAlertView(context: Activity, container: ViewGroup): View =
        NotificationPanelView.newInstance(context, container)

    override fun getMenuAlertLeaderboardView(context: Activity, container: ViewGroup): View =
        NotificationPanelView.newInstance(context, container)

    override fun showBonusNotification(
        fragmentManager: FragmentManager,
        bonusNotification: BonusNotification,
        dialogTag: String
    ) {
        windowSessionDialogs.showBonusDialog(fragmentManager, bonusNotification, dialogTag)
    }

    override fun showBonusNotificationWithGames(
        fragmentManager: FragmentManager,
        gamesCode: List<String>,
        dialogTag: String
    ) {
        // Each call makes a new stateless BonusGameClickListener, which launches the tapped game
        // code from whatever context the dialog hands it.
        windowSessionDialogs.showBonusWithGamesDialog(fragmentManager, gamesCode, BonusGameClickListener(), dialogTag)
    }

    /**
     * The error code travels as its enum name under the literal key ERROR_CODE and the url under
     * UPDATE_URL, so the receiving activity must read the same strings.
     */
    override fun showJsonErrorActivity(context: Context, code: DynamicErrorManager.Bet365ErrorCodes, updateUrl: String) {
        val intent = Intent(context, DynamicErrorHandlingActivity::class.java)
            .putExtra("ERROR_CODE", code.name)
            .putExtra("UPDATE_URL", updateUrl)
        startActivity(context, intent)
    }

    override fun showNoConnectionDialog(fragmentManager: FragmentManager, vararg actions: ReconnectionManager.DialogAction) {
        // The spread operator passes the actions on as separate vararg entries in the order given.
        reconnectionDialogs.showNoConnectionDialog(fragmentManager, *actions)
    }

    override fun isNoConnectionDialogVisible(fragmentManager: FragmentManager): Boolean =
        reconnectionDialogs.isNoConnectionDialogVisible(fragmentManager)

    override fun hideNoConnectionDialog(fragmentManager: FragmentManager) {
        reconnectionDialogs.hideNoConnectionDialog(fragmentManager)
    }

    override fun showCannotConnectDialog(fragmentManager: FragmentManager, vararg actions: ReconnectionManager.DialogAction) {
        reconnectionDialogs.showCannotConnectDialog(fragmentManager, *actions)
    }

    override fun hideCannotConnectDialog(fragmentManager: FragmentManager) {
        reconnectionDialogs.hideCannotConnectDialog(fragmentManager)
    }

    override fun showLoadDialog(fragmentManager: FragmentManager, label: String?, vararg actions: ReconnectionManager.DialogAction) {
        reconnectionDialogs.showLoadDialog(fragmentManager, label, *actions)
    }

    override fun hideLoadDialog(fragmentManager: FragmentManager) {
        reconnectionDialogs.hideLoadDialog(fragmentManager)
    }

    override fun hideFingerprintDialog(fragmentManager: FragmentManager) {
        // Dismisses every FingerprintDialog among the manager's fragments. Allowing state loss
        // lets this run after onSaveInstanceState, and having none does nothing.
        fragmentManager.fragments.filterIsInstance<FingerprintDialog>().forEach { it.dismissAllowingStateLoss() }
    }

    override fun showBlockedGameDialog(fragmentManager: FragmentManager) {
        BlockedGameDialog.showDialog(fragmentManager)
    }

    override fun addLeaderBoardFragment(fragmentManager: FragmentManager, container: Int) {
        // Replaces whatever the container holds and tags the fragment with the class simple name.
        // Allowing state loss means the commit is not refused after state is saved, but it may be
        // lost on restore.
        fragmentManager.beginTransaction()
            .replace(container, LeaderBoardFragment(), LeaderBoardFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    override fun showMainScreen(activity: Activity) {
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity and
        // delivers this intent to it through onNewIntent rather than recreating it; if none
        // exists, one is started.
        val intent = Intent(activity, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra(MainActivity.EXTRA_SHOW_MAIN_SCREEN, true)
        activity.startActivity(intent)
    }

    override fun clearImagesCache() {
        // A new GlideImageProvider is made per call and given the application as context.
        GlideImageProvider().clearCache(app)
    }

    override fun showNetLossCoolDownPanel(resId: Int, supportFragmentManager: FragmentManager) {
        NetLossCoolDownPanelFragment.show(resId, supportFragmentManager)
    }

    override fun showDebugWindow(manager: FragmentManager) {
        DebugWindow.show(manager)
    }

    /**
     * noDeposit and isUsePostMessageWrapper are compared with true, so a null becomes false; the
     * other values pass through as they are.
     */
    private fun externalPageIntent(context: Context, params: ExternalPageParams): Intent =
        Intent(context, ExternalPageActivity::class.java)
            .setAction(ExternalPageActivity.ACTION_EXTERNAL_PAGE)
            .putExtra(Intent.EXTRA_TITLE, params.title)
            .putExtra(Intent.EXTRA_TEXT, params.url)
            .putExtra(ExternalPageActivity.HIDE_HEADER, params.hideHeader)
            .putExtra(ExternalPageActivity.HIDE_SUBHEADER, params.hideSubHeader)
            .putExtra(ExternalPageActivity.HIDE_TIME_STATUS_BAR, params.hideTimeStatusBar)
            .putExtra(ExternalPageActivity.NO_DEPOSIT, params.noDeposit == true)
            .putExtra(ExternalPageActivity.SHOW_BONUS_MESSAGES, params.showBonusMessages)
            .putExtra(ExternalPageActivity.OPEN_NEW_WINDOW_URLS_IN_EXTERNAL_BROWSER, params.openNewWindowUrlsInExternalBrowser)
            .putExtra(ExternalPageActivity.USE_POST_MESSAGE_WRAPPER, params.isUsePostMessageWrapper == true)
            .putExtra(ExternalPageActivity.QUERY_PARAMS_INTENT_KEY, params.urlParams)

    private fun startActivity(context: Context, intent: Intent) {
        // An Activity context starts in its own task. Any other context, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Starts the tapped game of a bonus notification in real mode from the screen showing the list.
     */
    private class BonusGameClickListener : OnItemClickListener<String> {
        override fun onItemClick(context: Context, data: String) {
            (context as? GameLauncher)?.runGameForReal(data, GameLayer.Helper.analyticsParams(gameSource = "bonus_msg"))
        }
    }

    companion object {
        /**
         * Key passed to the common styles to fetch the white-label loading screen style.
         */
        private const val LOADING_SCREEN_STYLE = "game_loading_screen:loading_screen"
    }
}
