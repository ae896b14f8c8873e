/*
 * Groups the settings screen's view, presenter and navigator contracts. The view renders a list of
 * SettingItem, the presenter receives switch changes and row clicks, and the navigator opens the
 * game-management and about screens.
 */
package com.bralevo.unified.settings

import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IView

interface SettingsContract {
    interface View : IView {
        fun showSettingItems(items: List<SettingItem>)
    }

    interface Presenter : HeaderContract.Presenter {
        fun onSettingItemChanged(settingItem: SettingItem, isChecked: Boolean)
        fun onSettingItemClick(settingItem: SettingItem)
    }

    interface Navigator : ICommonNavigator {
        fun showGameManagementScreen()
        fun showAboutScreen()
    }
}
