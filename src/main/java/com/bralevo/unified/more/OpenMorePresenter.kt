/*
 * Builds the flow of menu items for the "more" screen. The lobby menu's ordered content goes
 * through the menu filters, then the content filter, and then any item with an OS set is removed.
 * Null lists are dropped. Menu actions from the view reach the navigator only if it also
 * implements the submenu navigator contract; otherwise they are ignored.
 */
package com.bralevo.unified.more

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.data.content.ContentFilter
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.header.HeaderPresenter
import com.bralevo.unified.menu.MenuFilters
import com.bralevo.unified.submenu.SubmenuContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

class OpenMorePresenter(
        view: OpenMoreContract.View,
        navigator: OpenMoreContract.Navigator,
        middleLayer: MiddleLayer,
        menuFilters: MenuFilters,
        private val contentFilter: ContentFilter
) : HeaderPresenter<OpenMoreContract.View, OpenMoreContract.Navigator>(view, navigator), OpenMoreContract.Presenter {
    /**
     * Requires the menu config to have a lobbyMenuStyle, or construction throws a
     * NullPointerException. Each flatMapConcat handles one upstream list at a time, in order.
     */
    val menuListSharedFlow: Flow<List<MenuItemWrapperStyle>> =
            menuFilters
                    .filterMenuItems(middleLayer.repository.menuConfig.lobbyMenuStyle!!.menuContent.orderedContent)
                    .flatMapConcat(contentFilter::filter)
                    .flatMapConcat {
                        // only items without an OS restriction are shown here
                        flow { (it.filterNot { wrapper -> wrapper.os != null }).also { item -> emit(item) } }
                    }
                    .filterNotNull()

    override fun handleMenuAction(menuItemStyle: MenuItemWrapperStyle) {
        if (navigator is SubmenuContract.Navigator) {
            (navigator as? SubmenuContract.Navigator)?.handleMenuAction(menuItemStyle)
        }
    }
}
