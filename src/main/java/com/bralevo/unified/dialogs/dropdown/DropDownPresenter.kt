/*
 * Builds the per-game "3 dots" drop-down menu and turns its clicks into game-item callbacks.
 * onViewCreated styles the view, starts the jackpot subscription and picks the installed or
 * uninstalled layout from the game state and login state. Each click handler forwards a menu
 * action or favourite toggle to the shared callback and then dismisses the dialog. The jackpot
 * flow lives in uiScope until onDismiss cancels its children, so view updates stop once the dialog
 * is gone.
 */
package com.bralevo.unified.dialogs.dropdown

import com.bralevo.game.download.GameState
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class DropDownPresenter(
    val view: DropDownContract.View,
    val gameItemView: IGameItemView,
    val middleLayer: IMiddleLayer,
    private val gameItemCallback: IGameItemView.ICallback,
    val gameInfo: LobbyGameInfo
) : DropDownContract.Presenter {

    private val uiScope = newUiScope

    override fun onViewCreated() {
        // The same style is passed to both applyStyle and setFavourite.
        val style = middleLayer.lobbyRepository.commonStyles.requireConfigStyle("3_dots_menu")
        view.applyStyle(style)

        subscribeToSlotInfo()
        // An update check or a pending update still counts as installed, so those games get the
        // installed layout.
        val installed = middleLayer.gameLayer.getGameState(gameInfo).let {
            it == GameState.Installed || it == GameState.CheckingUpdate || it == GameState.WaitingForUpdate
        }
        val userState = middleLayer.userService.userState
        if (!installed) {
            view.switchToUninstalledView()
        } else if (userState.isLoggedIn) {
            // When logged in, the demo option needs both the licensee's logged-in demo setting and
            // game support; when logged out, game support alone decides.
            view.switchToInstalledView(middleLayer.repository.licenseeSettings.demoMode.isLoggedInEnabled && middleLayer.gameLayer.isDemoModeSupported(gameInfo))
        } else {
            view.switchToInstalledView(middleLayer.gameLayer.isDemoModeSupported(gameInfo))
        }
        view.setFavourite(middleLayer.gameLayer.isFavorite(gameInfo), style)
    }

    private fun subscribeToSlotInfo() {
        // Upstream work runs on IO while onEach runs in uiScope, so each jackpot value reaches the
        // view on that scope; an error is logged and ends the collection.
        middleLayer.gameLayer.getSimpleGameJackpotFlow(gameInfo)
            .flowOn(Dispatchers.IO)
            .onEach {
                view.showGameJackpot(it)
            }
            .onCompletion {
            }
            .catch {
                Logger.e(it)
            }
            .launchIn(uiScope)

        // Lines come straight from gameInfo and are shown without waiting for the jackpot flow.
        view.showGameLines(gameInfo.lines)
    }

    override fun onDismiss() {
        // Stops the jackpot collection so no jackpot values reach the view after dismissal.
        uiScope.cancelChildren()
    }

    override fun onPlayForRealClick() {
        gameItemCallback.onMenuClick(gameInfo, IGameItemView.MenuAction.PlayForReal, gameItemView)
        view.dismissDialog()
    }

    override fun onInstallClick() {
        gameItemCallback.onMenuClick(gameInfo, IGameItemView.MenuAction.Download, gameItemView)
        view.dismissDialog()
    }

    override fun onPlayForFunClick() {
        val state = middleLayer.userService.currentState
        // While login is loading or the user is logged in, the tap is ignored and the dialog stays
        // open.
        if (LoginState.Loading == state || LoginState.LoggedIn == state) {
            return
        }

        gameItemCallback.onMenuClick(gameInfo, IGameItemView.MenuAction.PlayForFun, gameItemView)
        view.dismissDialog()
    }

    override fun onGameInfoClick() {
        gameItemCallback.onMenuClick(gameInfo, IGameItemView.MenuAction.GameInfo, gameItemView)
        view.dismissDialog()
    }

    override fun onFavoritesClick() {
        // The current favourite state is read at click time and the callback gets its inverse.
        val isSelected = middleLayer.gameLayer.isFavorite(gameInfo)
        gameItemCallback.onFavouritesToggle(gameInfo, !isSelected)
        view.dismissDialog()
    }

    override fun onCloseClick() {
        view.dismissDialog()
    }
}
