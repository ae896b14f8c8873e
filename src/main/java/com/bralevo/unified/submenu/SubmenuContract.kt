/*
 * Groups the submenu screen's view, presenter and navigator interfaces. The presenter reports item
 * clicks and toggles, and the navigator receives menu actions.
 */
package com.bralevo.unified.submenu

import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IView

class SubmenuContract private constructor() {
    interface View : IView {
        fun showTitle(title: String?)
        fun showItems(itemList: List<SubmenuItem>)
        fun updateItems()
        fun showFingerprintEnabledDialog()
    }

    interface Presenter : HeaderContract.Presenter {
        fun onItemClick(item: SubmenuItem)
        fun onItemChanged(item: SubmenuItem, isChecked: Boolean)
    }

    interface Navigator : ICommonNavigator {
        /**
         * SubmenuActivity implements this to act on tapped menu items.
         */
        fun handleMenuAction(menuItemStyle: MenuItemWrapperStyle)
    }
}
