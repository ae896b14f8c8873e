/*
 * Defines the contract a host implementation supplies to the game layer; as an interface it holds
 * no state or logic of its own. It extends MoneyFormatter, so an implementation must also provide
 * that type's members. Its methods fall into three groups: navigation calls that take a Context or
 * an Activity, factories that return views behind interface types, and dialog show or hide calls
 * that work through a FragmentManager. The interface does not fix any order between these calls.
 */
package com.bralevo.middle

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bralevo.gameplatform.overlay.view.game.IClockWidget
import com.bralevo.gameplatform.overlay.view.game.IGameRegulationsPanel
import com.bralevo.gameplatform.overlay.view.game.IHelpSearchField
import com.bralevo.gameplatform.overlay.view.game.IRegulationButton
import com.bralevo.middle.lobby.LobbyRepository
import com.bralevo.middle.model.config.DynamicErrorManager
import com.bralevo.middle.windowsession.BonusNotification
import com.bralevo.unified.HtmlMenuFragmentInterface
import com.bralevo.unified.commons.ReconnectionManager
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.dialogs.realitycheck.RealityCheckDialogs
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.game.IGameLoadingScreenView
import com.bralevo.unified.commons.game.QuickGameSwitch
import com.bralevo.unified.commons.game.multiple.MultipleGamesWheel
import com.bralevo.unified.commons.menu.GameMenuCommunicator
import com.bralevo.unified.commons.menu.INotificationPanel
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.model.RegulationConfig
import com.bralevo.unified.commons.webkit.ExternalPageParams

interface Lobby : MoneyFormatter {

    /**
     * The repository is handed in from outside rather than obtained by the implementation, and
     * nothing here states when this must be called relative to the other methods.
     */
    fun injectRepository(lobbyRepository: LobbyRepository)

    fun isGooglePlayBuild(): Boolean

    fun openUrl(context: Context, externalPageParams: ExternalPageParams)

    /**
     * The Activity-and-requestCode pair matches the shape Android uses to route a result back to
     * the calling Activity's onActivityResult, and the same pairing recurs in openGameAdvisor,
     * openLogin and openGameTourFinishPage.
     */
    fun openInGameLobby(activity: Activity, requestCode: Int, currentGameId: String)

    fun openGameAdvisor(activity: Activity, requestCode: Int, gameId: String, requestData: Bundle)

    fun openSubmenu(context: Context, parentId: String, noDeposit: Boolean)

    /**
     * submenuSupported defaults to false, so a call that passes only the context gets the false
     * case.
     */
    fun openDeposit(context: Context, submenuSupported: Boolean = false)

    fun openExternalPage(context: Context, url: String, title: String?, gameId: String?)

    fun openLogin(activity: Activity, requestCode: Int, gameId: String?)

    fun openGameTourFinishPage(activity: Activity, gameTour: GameTourModel, requestCode: Int)

    /**
     * numberOfOpenedGames defaults to 0, but gameSource after it has no default, so a caller who
     * wants that default must pass gameSource by name, as in openGameInfo(ctx, id, gameSource =
     * src).
     */
    fun openGameInfo(context: Context, gameId: String, numberOfOpenedGames: Int = 0, gameSource: String)

    fun openGameHistory(context: Context, gameCode: String)

    fun openChat(context: Activity)

    fun openSampleUrl(context: Context, title: String?, url: String)

    /**
     * The ImageView that is added to layout is also returned, so the caller can keep it and later
     * pass that same view to updateBusyStateButton together with the same LobbyGameInfo.
     */
    fun addGameMenuButton(
        layout: ViewGroup,
        isRealMode: Boolean,
        targetFragmentInterface: HtmlMenuFragmentInterface,
        gameInfo: LobbyGameInfo
    ): ImageView

    fun updateBusyStateButton(button: ImageView, isBusy: Boolean, gameInfo: LobbyGameInfo)

    fun getClockWidget(context: Context): IClockWidget

    fun getRealityCheckDialogs(): RealityCheckDialogs

    fun getCommonDialogs(): CommonDialogs

    /**
     * The type bound requires one object that is both a Fragment and a GameMenuCommunicator. The
     * matching hideGameMenu takes only a FragmentManager, so the caller need not keep that
     * fragment in order to hide the menu.
     */
    fun <T> showGameMenu(targetFragment: T) where T : Fragment, T : GameMenuCommunicator

    fun hideGameMenu(fm: FragmentManager)

    fun createGameLoadingScreen(context: Context, container: ViewGroup, gameId: String, isShowWatermark: Boolean): IGameLoadingScreenView

    fun getRegulationConfig(): RegulationConfig

    fun getIntegrationType(gameTechnology: GameInfo.GameTechnology): GameInfo.IntegrationType

    fun getHelpSearchField(context: Context): IHelpSearchField

    fun getGameRegulationsPanel(context: Context): IGameRegulationsPanel

    fun getRegulationButton(root: ViewGroup): IRegulationButton

    fun getNotificationView(context: Context, container: ViewGroup): INotificationPanel

    fun getFreeSpinsNotificationView(context: Context, container: ViewGroup): INotificationPanel

    fun getGoldenChipsNotificationView(context: Context, container: ViewGroup): INotificationPanel

    fun getDialogPersistentType(): List<String>

    fun createQuickGameSwitch(context: Context, container: ViewGroup): QuickGameSwitch

    fun createMultipleGamesWheel(context: Context, container: ViewGroup, alignRight: Boolean): MultipleGamesWheel

    fun getMenuAlertView(context: Activity, container: ViewGroup): View

    fun getMenuAlertLeaderboardView(context: Activity, container: ViewGroup): View

    fun showBonusNotification(
        fragmentManager: FragmentManager,
        bonusNotification: BonusNotification,
        dialogTag: String
    )

    fun showBonusNotificationWithGames(
        fragmentManager: FragmentManager,
        gamesCode: List<String>,
        dialogTag: String
    )

    fun showJsonErrorActivity(context: Context, code: DynamicErrorManager.Bet365ErrorCodes, updateUrl: String)

    /**
     * The actions vararg accepts zero or more entries, and an existing array can be passed with
     * the spread operator, for example showNoConnectionDialog(fm, *actions).
     */
    fun showNoConnectionDialog(
        fragmentManager: FragmentManager,
        vararg actions: ReconnectionManager.DialogAction
    )

    /**
     * Each no-connection method takes the FragmentManager as an argument, so show, visibility
     * check and hide only refer to the same dialog when they are given the same manager.
     */
    fun isNoConnectionDialogVisible(fragmentManager: FragmentManager): Boolean

    fun hideNoConnectionDialog(fragmentManager: FragmentManager)

    fun showCannotConnectDialog(
        fragmentManager: FragmentManager,
        vararg actions: ReconnectionManager.DialogAction
    )

    fun hideCannotConnectDialog(fragmentManager: FragmentManager)

    /**
     * Because label comes before the vararg, a caller who passes actions but leaves label at null
     * must name the actions argument or pass null explicitly as the label.
     */
    fun showLoadDialog(
        fragmentManager: FragmentManager,
        label: String? = null,
        vararg actions: ReconnectionManager.DialogAction
    )

    fun hideLoadDialog(fragmentManager: FragmentManager)

    fun hideFingerprintDialog(fragmentManager: FragmentManager)

    fun showBlockedGameDialog(fragmentManager: FragmentManager)

    fun addLeaderBoardFragment(fragmentManager: FragmentManager, container: Int)

    fun showMainScreen(activity: Activity)

    /**
     * Clear cached images
     */
    fun clearImagesCache()

    fun showNetLossCoolDownPanel(@IdRes resId: Int, supportFragmentManager: FragmentManager)

    fun showDebugWindow(manager: FragmentManager)

}
