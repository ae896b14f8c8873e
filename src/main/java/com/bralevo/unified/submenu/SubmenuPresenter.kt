/*
 * Builds the rows of a switch-style submenu and writes the user's toggles back to stored settings.
 * On resume the presenter filters the menu style's ordered content, pairs each item with its
 * current switch state and gives the list to the view. Toggles are routed by elementId to
 * settings, fingerprint login or game management. Rows that are not switches go to the navigator.
 * The SubmenuItem's isEnabled flag is the shared state: a click flips it through onItemChanged and
 * then asks the view to refresh.
 */
package com.bralevo.unified.submenu

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.utils.corouatines.flowJust
import com.bralevo.unified.header.HeaderPresenter
import com.bralevo.unified.menu.MenuFilters
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class SubmenuPresenter constructor(
    view: SubmenuContract.View,
    navigator: SubmenuContract.Navigator,
    private val middleLayer: MiddleLayer,
    private val menuStyle: MenuStyle,
    private val uiScope: CoroutineScope
) : HeaderPresenter<SubmenuContract.View, SubmenuContract.Navigator>(view, navigator), SubmenuContract.Presenter {
    private val settings = middleLayer.settings
    private val menuFilters = MenuFilters(middleLayer)

    companion object {
        const val SERVER_TIME_BUTTON = "server_time_button"
        const val GAME_SOUNDS_BUTTON = "game_sounds_button"
        const val LOAD_BY_WIFI_BUTTON = "use_wifi_only"
        const val WIFI_ONLY_UPDATE = "wifi_only_button"
        const val TOUCH_ID_BUTTON = "touch_id_button"
        const val FINGERPRINT_ID_BUTTON = "fingerprint_id_button"
        const val GAME_MANAGEMENT_AUTO = "game_management_auto_button"
    }

    /**
     * Only items whose action_2 is Action.Switch can read as on, and any unknown elementId reads
     * as off. FINGERPRINT_ID_BUTTON and TOUCH_ID_BUTTON both read isFingerprintEnabled, so they
     * always show the same state.
     */
    private fun isMenuItemEnabled(menuItemStyle: MenuItemWrapperStyle): Boolean = if (menuItemStyle.action_2 == Action.Switch) {
        when (menuItemStyle.elementId) {
            FINGERPRINT_ID_BUTTON -> {
                settings.isFingerprintEnabled
            }
            WIFI_ONLY_UPDATE -> {
                settings.isWifiUpdateOnly
            }
            LOAD_BY_WIFI_BUTTON -> {
                middleLayer.gameManagement.onWifiOnly()
            }
            SERVER_TIME_BUTTON -> {
                settings.isServerTimeEnabled
            }
            GAME_SOUNDS_BUTTON -> {
                settings.isSoundEnabled
            }
            TOUCH_ID_BUTTON -> {
                settings.isFingerprintEnabled
            }
            else -> {
                false
            }
        }
    } else {
        false
    }

    private fun showItems() {
        // The rows are the items of the submenu's own content, in config order.
        val itemStyles = menuStyle.menuContent.orderedContent
        // The flatMapConcat steps run one after another, and flowOn moves them onto
        // Dispatchers.IO. The onEach and catch steps after flowOn run in uiScope, so
        // view.showItems is called there. Because catch comes after onEach, a failure in filtering
        // or in view.showItems is logged and ends the flow.
        menuFilters.filterMenuItems(itemStyles)
            .flatMapConcat { middleLayer.contentFilter.filter(it) }
            .flatMapConcat { items ->
                val submenuItems = items.map { menuItemStyle ->
                    SubmenuItem(menuItemStyle, isMenuItemEnabled(menuItemStyle))
                }

                flowJust(submenuItems)
            }
            .flowOn(Dispatchers.IO)
            .onEach { view.showItems(it) }
            .onCompletion {
            }
            .catch { Logger.e(it) }
            .launchIn(uiScope)
    }

    override fun onItemChanged(submenuItem: SubmenuItem, isChecked: Boolean) {
        val menuItemStyle = submenuItem.menuItemStyle
        // The flag is set before any side effect, so the row shows the new value even when no
        // branch matches its elementId.
        submenuItem.isEnabled = isChecked
        when (menuItemStyle.elementId) {
            FINGERPRINT_ID_BUTTON, TOUCH_ID_BUTTON -> {
                // The value is read before setFingerprintEnabled below, so it reflects the old
                // state. Switching on from off resets the setup and shows the dialog. Switching on
                // while already on only clears the cookies. Login cookies are removed on every
                // toggle.
                val changed = !middleLayer.fingerprintLogin.isFingerprintEnable()
                middleLayer.fingerprintLogin.removeLoginCookies()
                if (isChecked && changed) {
                    middleLayer.fingerprintLogin.resetFingerprintSetUp(false)
                    view.showFingerprintEnabledDialog()
                }
                middleLayer.fingerprintLogin.setFingerprintEnabled(isChecked)
            }
            SERVER_TIME_BUTTON -> {
                settings.isServerTimeEnabled = isChecked
            }
            GAME_SOUNDS_BUTTON -> {
                settings.isSoundEnabled = isChecked
            }
            WIFI_ONLY_UPDATE -> {
                middleLayer.analytics.sendEvent(Events.just(if (isChecked) "update_over_WiFi_on" else "update_over_WiFi_off"))
                settings.isWifiUpdateOnly = isChecked
            }
            LOAD_BY_WIFI_BUTTON -> {
                middleLayer.gameManagement.setWifiOnly(isChecked)
            }
        }
    }

    override fun onItemClick(submenuItem: SubmenuItem) {
        val menuItemStyle = submenuItem.menuItemStyle
        // A row counts as a switch if action_2 is Switch or if its action string parses to Switch.
        // runCatching turns an unknown name into null, so that row goes to the navigator instead.
        if (menuItemStyle.action_2 == Action.Switch || submenuItem.menuItemStyle.action?.let { runCatching { Action.valueOf(it) }.getOrNull() } == Action.Switch) {
            // LOAD_BY_WIFI_BUTTON and GAME_MANAGEMENT_AUTO are not listed here, so clicking those
            // rows does nothing in this branch.
            when (menuItemStyle.elementId) {
                FINGERPRINT_ID_BUTTON,
                SERVER_TIME_BUTTON,
                TOUCH_ID_BUTTON,
                GAME_SOUNDS_BUTTON,
                WIFI_ONLY_UPDATE -> {
                    onItemChanged(submenuItem, !submenuItem.isEnabled)
                    view.updateItems()
                }
            }
        } else {
            navigator!!.handleMenuAction(menuItemStyle)
        }
    }

    override fun onResume() {
        // Each resume launches a new collection in uiScope. This re-reads every switch state, so
        // changes made elsewhere show up when the user returns.
        showItems()
    }

}
