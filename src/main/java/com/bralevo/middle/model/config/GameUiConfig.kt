/*
 * Maps game UI style sections, keyed as section:name, onto nullable Style fields through Gson, and
 * getAll flattens the present ones back into a key-to-Style map. Three getters reach into the
 * common menu style's content for named entries.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.config.lobby.style.Style

class GameUiConfig(
        @field:SerializedName("footer:game_menu_footer")
        var gameMenuFooter: Style? = null,

        @field:SerializedName("gameui_alert_blocked_games:blocked_game_dialog")
        var blockedGameDialogStyle: Style? = null,

        @field:SerializedName("gameui_notification_golden_chips:game_quick_menu_golden_chips_notification_view")
        var goldenChipsNotification: Style? = null,

        @field:SerializedName("gameui_common:game_menu_common")
        var gameMenuCommon: Style? = null,

        @field:SerializedName("limitation_panel:gameui_limitation_panel")
        var limitationPanel: Style? = null,

        @field:SerializedName("gameui_notification_free_spins:game_quick_menu_free_spin_bonus_notification_view")
        var freeSpinsNotification: Style? = null,

        @field:SerializedName("session_panel:gameui_session_panel")
        var sessionPanel: Style? = null,

        @field:SerializedName("searchbar:game_help_search_bar")
        var gameHelpSearch: Style? = null,

        @field:SerializedName("netloss_cooldown_panel:gameui_netloss_cooldown_panel")
        var netLossCoolDownPanel: Style? = null,

        @field:SerializedName("login_timer_panel:gameui_login_timer_panel")
        var loginTimerPanel: Style? = null,

        @field:SerializedName("gameui_bring_money_it:bring_money_it", alternate = ["gameui_bring_money_es:bring_money_es"])
        var bringMoneyDialog: Style? = null,

        @field:SerializedName("gameui_game_mode_selector:spin_type_selector")
        var chooseModeDialog: Style? = null,

        @field:SerializedName("gameui_bring_money_es:game_limitations_es")
        var spainGameLimitsDialog: Style? = null,

        @field:SerializedName("gameui_responsible_gaming_button_sk:responsible_gaming_button_sk")
        var responsibleGamingButtonSk: Style? = null
) {

    fun getAll(): Map<String, Style> {
        // Null fields are skipped, so the map holds no null values and is empty when nothing was
        // loaded; only seven of the fourteen fields are written here, so the limitation, session,
        // free-spins, search, net-loss, login-timer and responsible-gaming styles never appear in
        // it.
        val flattenConfig = hashMapOf<String, Style>().apply {
            gameMenuFooter?.let { set("footer:game_menu_footer", it) }
            blockedGameDialogStyle?.let { set("gameui_alert_blocked_games:blocked_game_dialog", it) }
            gameMenuCommon?.let { set("gameui_common:game_menu_common", it) }
            goldenChipsNotification?.let { set("gameui_notification_golden_chips:game_quick_menu_golden_chips_notification_view", it) }
            // The bring-money style deserializes from either the Italian or the Spanish key, so it
            // is published under both and a lookup by either name finds the same Style.
            bringMoneyDialog?.let {
                set("gameui_bring_money_it:bring_money_it", it)
                set("gameui_bring_money_es:bring_money_es", it)
            }
            chooseModeDialog?.let { set("gameui_game_mode_selector:spin_type_selector", it) }
            // Besides its own key, the Spain limits style is also stored as
            // alert_session_limits:game_limits_dialog, a key no field here reads from.
            spainGameLimitsDialog?.let {
                set("alert_session_limits:game_limits_dialog", it)
                set("gameui_bring_money_es:game_limitations_es", it)
            }
        }
        return flattenConfig
    }

    // Each of these returns null when the common style, its content or the named entry is absent.
    fun getLeaderboardNotificationIcon() = gameMenuCommon?.content?.get("imageview:leaderboard_notification_icon")
    fun getMenuNoticeBackground() = gameMenuCommon?.content?.get("imageview:quick_menu_notice_background")
    fun getMenuNoticeLabelStyle() = gameMenuCommon?.content?.get("label:quick_menu_notice_label")
}
