/*
 * Base fragment for an HTML game screen that holds lobby, game and message references assigned
 * from outside, and can place a native menu button over the game. lobby and gameInfo must be set
 * before addMenuButton runs, since lateinit throws on first read. The button addMenuButton keeps
 * is the one updateBusyStateMenu later changes.
 */
package com.bralevo.unified.html.game.menu

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bralevo.gameplatform.component.GameContextProvider
import com.bralevo.unified.HtmlMenuFragmentInterface
import com.bralevo.unified.commons.GamesLobbyInterface
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.html.protocols.MessageManager

abstract class GameMenuFragment: Fragment(), GameContextProvider, HtmlMenuFragmentInterface {
    lateinit var messageManager: MessageManager
    lateinit var gameInfo: LobbyGameInfo
    lateinit var gameId: String
    lateinit var lobby: GamesLobbyInterface
    lateinit var webViewContainer: ViewGroup
    private var menuButton: ImageView? = null


    fun addMenuButton(baseContainer: ConstraintLayout) {
        val menuInfo = lobby.getGameTechnologySetting(gameInfo.gameTechnology).nativeMenu
        // The button is added only when the technology's native menu is enabled and has a
        // non-empty position; a null menu, flag or position counts as off.
        if (menuInfo?.enabled == true && menuInfo.menuPosition?.isNotEmpty() == true) {
            menuButton = lobby.addGameMenuButton(
                baseContainer,
                lobby.isRealMode,
                this, gameInfo
            )
            (if (lobby.userInfo.isLoggedIn) menuInfo.elementsLoggedIn else menuInfo.elementsLoggedOut)?.let {
                // A non-empty element list for the current login state shows the button and an
                // empty one hides it; a null list leaves it as created.
                if (it.isNotEmpty()) {
                    menuButton?.visibility = View.VISIBLE
                }
                else {
                    menuButton?.visibility = View.GONE
                }
            }
        }
    }

    override fun getFragment(): Fragment = this

    /**
     * Does nothing when no button was added, for example when the menu is disabled.
     */
    fun updateBusyStateMenu(isBusy: Boolean){
        menuButton?.let { lobby.updateBusyStateButton(it, isBusy, gameInfo) }
    }
}
