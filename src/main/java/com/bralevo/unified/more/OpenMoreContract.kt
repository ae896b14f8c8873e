/*
 * Defines the view, presenter and navigator roles for the More screen. The presenter extends the
 * header presenter and adds handling of a tapped menu item.
 */
package com.bralevo.unified.more

import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IView

interface OpenMoreContract {

    interface View : IView

    interface Presenter : HeaderContract.Presenter {
        fun handleMenuAction(menuItemStyle: MenuItemWrapperStyle)
    }

    interface Navigator : ICommonNavigator
}
