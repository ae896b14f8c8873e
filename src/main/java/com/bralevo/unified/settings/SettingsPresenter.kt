/*
 * Drives the settings screen: it builds the visible rows from SettingItem values, loads switch
 * states from Settings and pushes the list to the view. onResume rebuilds the list and, when the
 * licensee config enables server time, collects the user-state flow in uiScope to add or drop the
 * ServerTime row as the login state changes. Switch changes write through to Settings and to the
 * shared enum flags. Clicks either toggle a switch item and re-render, or navigate. A single
 * mutable list is reused across every rebuild and handed to the view.
 */
package com.bralevo.unified.settings

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.data.Repository
import com.bralevo.middle.settings.Settings
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.header.HeaderPresenter
import com.bralevo.unified.settings.SettingItem.About
import com.bralevo.unified.settings.SettingItem.GameManagement
import com.bralevo.unified.settings.SettingItem.GameSounds
import com.bralevo.unified.settings.SettingItem.ServerTime
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class SettingsPresenter(
    view: SettingsContract.View,
    navigator: SettingsContract.Navigator?,
    middleLayer: MiddleLayer,
    private val uiScope: CoroutineScope
) : HeaderPresenter<SettingsContract.View, SettingsContract.Navigator>(view, navigator),
    SettingsContract.Presenter {

    private val repository: Repository = middleLayer.repository
    private val settings: Settings = middleLayer.settings
    private val userService: UserService = middleLayer.userService
    /**
     * Capacity equals the enum size, since a rebuild clears the list first and adds each value at
     * most once.
     */
    private val items: MutableList<SettingItem> = ArrayList(SettingItem.values().size)

    override fun onResume() {
        // Rebuilding on every resume re-reads the login state and the persisted Settings values.
        initializeItems()
        // If the config flag is off, initializeItems never adds ServerTime, so there is nothing to
        // watch.
        if (isServerTimeEnabled()) {
            // The server time item is only shown while the user is logged in
            userService.userStateFlow
                .flowOn(Dispatchers.IO)
                .onEach { userState ->
                    if (userState.isLoggedIn) {
                        // The whole list is rebuilt rather than inserted into, which keeps enum
                        // order; the rebuild re-checks repository.userInfo, not this userState.
                        if (!items.contains(SettingItem.ServerTime)) {
                            initializeItems()
                        }
                    } else {
                        // For example, [GameSounds, ServerTime, GameManagement, About] gives index
                        // 1 and leaves three rows; -1 means the row is already absent, so no
                        // re-render happens.
                        val index = items.indexOf(SettingItem.ServerTime)
                        if (index > -1) {
                            items.removeAt(index)
                            updateItems()
                        }
                    }
                }
                .onCompletion {}
                .catch { Logger.e(it) }
                .launchIn(uiScope)
        }
    }

    /**
     * Only the two switch items persist a value; GameManagement and About are ignored. Setting the
     * enum flag keeps the toggle computed by the next click in step.
     */
    override fun onSettingItemChanged(settingItem: SettingItem, isChecked: Boolean) {
        when (settingItem) {
            GameSounds -> {
                settings.isSoundEnabled = isChecked
                settingItem.isEnabled = isChecked
            }

            ServerTime -> {
                settings.isServerTimeEnabled = isChecked
                settingItem.isEnabled = isChecked
            }

            else -> {}
        }
    }

    override fun onSettingItemClick(settingItem: SettingItem) {
        when (settingItem) {
            GameSounds, ServerTime -> {
                // Toggles from the cached enum flag (true writes false to Settings), then
                // re-renders so the row shows the new state.
                onSettingItemChanged(settingItem, !settingItem.isEnabled)
                updateItems()
            }

            // navigator is nullable and force-unwrapped, so a click with no navigator throws.
            GameManagement -> navigator!!.showGameManagementScreen()
            About -> navigator!!.showAboutScreen()
        }
    }

    /**
     * Copies the persisted Settings values into the enum flags of the switch items present in the
     * list.
     */
    private fun initializeItemValues() {
        for (item in items) {
            when (item) {
                GameSounds -> item.isEnabled = settings.isSoundEnabled
                ServerTime -> item.isEnabled = settings.isServerTimeEnabled
                else -> {}
            }
        }
    }

    private fun initializeItems() {
        items.clear()
        for (item in SettingItem.values()) {
            when (item) {
                ServerTime -> {
                    // ServerTime needs both a logged-in user and the licensee config flag.
                    if (repository.userInfo.isLoggedIn && isServerTimeEnabled()) {
                        items.add(item)
                    }
                }

                else -> {
                    items.add(item)
                }
            }
        }
        // Values are loaded before rendering so the switches show the persisted state.
        initializeItemValues()
        view.showSettingItems(items)
    }

    /**
     * Read from the config on every call, not cached.
     */
    private fun isServerTimeEnabled(): Boolean = repository.configs.licenseeSettings.statusBar.isServerTimeEnabled

    /**
     * Re-renders the current list without rebuilding it or reloading its values.
     */
    private fun updateItems() {
        view.showSettingItems(items)
    }
}
