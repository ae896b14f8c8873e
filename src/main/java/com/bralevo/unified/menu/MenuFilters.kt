/*
 * Narrows a menu item collection to what this Android build should show. The result is emitted
 * once as a cold Flow. The filters run in order: the Google Play external-apps rule, chat type,
 * per-element feature flags, then OS.
 */
package com.bralevo.unified.menu

import android.text.TextUtils
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.features.chat.ChatType
import com.bralevo.middle.model.menu.MenuItemOs
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.menu.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MenuFilters(val middleLayer: MiddleLayer) {
    /**
     * The work runs only when the flow is collected, so the config and feature values are read at
     * collection time. Each new collection recomputes the list.
     */
    fun filterMenuItems(list: Collection<MenuItemWrapperStyle>): Flow<List<MenuItemWrapperStyle>> = flow {
        emit(list
                .filter {
                    // hide external apps screen with empty app link for google play
                    !middleLayer.lobby.isGooglePlayBuild() ||
                            (it.action_2 != Action.OpenExternalAppsScreen && it.action_2 != Action.OpenMoreApps) ||
                            !TextUtils.isEmpty(middleLayer.getUrls.getUrlFromCache(UrlType.MORE_APPS_PLAY.id()))
                }
                .filter {
                    // The when covers every ChatType. Only NONE removes items, and only those
                    // whose action opens chat.
                    when (middleLayer.repository.configs.licenseeSettings.chat.type) {
                        ChatType.NONE -> it.action_2 != Action.OpenChat
                        ChatType.BRALEVO, ChatType.EXTERNAL, ChatType.LIVE_AGENT -> true
                    }
                }
                .filter {
                    // An item is kept when the flag for its elementId is on. Both fingerprint ids
                    // share one toggle check, and any other id passes through.
                    when ((it.elementId)) {
                        "touch_id_button", "fingerprint_id_button" -> middleLayer.fingerprintLogin.isFingerprintToggleSettingAllowed()
                        "server_time_button" -> middleLayer.repository.configs.licenseeSettings.statusBar.isServerTimeEnabled
                        "game_management_auto_button" ->
                            middleLayer.repository.licenseeSettings.isAutomaticGameManagementEnabled
                        else -> true
                    }
                }
                .filter { it.os != MenuItemOs.ios } // hide iOS items for Android app
        )
    }
}
