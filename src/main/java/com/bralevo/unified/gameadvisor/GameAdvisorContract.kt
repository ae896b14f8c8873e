/*
 * Declares the view, presenter and navigator roles of the game adviser screen. The presenter
 * extends the shared game-item presenter base, bound to this view and navigator, and passes the
 * fixed string "game_adviser" to that base. It adds hooks for tab selection, temporary hiding,
 * closing, sub-tab clicks and saving state. The navigator extends the common navigator with
 * goToLobby.
 */
package com.bralevo.unified.gameadvisor

import android.os.Bundle
import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.common.BasePresenterWithGameItem
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.ui.IView

interface GameAdvisorContract {

    interface View : IView {

        fun showError(message: String)
        fun setupTabs(itemList: List<GameAdvisorModel.Item>)
        /**
         * The view reports the current tab index, which the presenter can read back.
         */
        fun getSelectedTabPosition(): Int

        fun setCurrentContentItem(position: Int)
        fun refreshContent(itemList: List<GameAdvisorModel.Item>)
        fun checkHideTemporarily(hideTemporarily: Boolean)
        fun hideTabsLayout(hide: Boolean)
    }

    /**
     * middleLayer is declared nullable, but the non-null assertion makes it required; passing null
     * throws at construction, while navigator may stay null.
     */
    abstract class Presenter(view: View, navigator: Navigator?, middleLayer: MiddleLayer?) : BasePresenterWithGameItem<View, Navigator>(view, navigator, middleLayer!!, "game_adviser") {

        abstract fun onSaveInstanceState(outState: Bundle?)

        abstract fun onTabReselected(position: Int)

        abstract fun onTabUnselected(position: Int)

        abstract fun onTabSelected(position: Int)

        abstract fun onHideTemporarily(hide: Boolean)

        abstract fun onClose()

        abstract fun onSubTabClicked(tabsItem: GameAdvisorModel.TabsItem?, subItem: GameAdvisorModel.Item?)
    }

    interface Navigator : ICommonNavigator {

        fun goToLobby()
    }
}
