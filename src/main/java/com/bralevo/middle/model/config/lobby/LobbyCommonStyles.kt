/*
 * Holds lobby styles in an insertion-ordered map keyed by the companion's string constants, and
 * falls back to the shared entry when a key is missing. Once the map is filled, initialize merges
 * the shared style into each other entry, so it must run after all entries are in place and before
 * styles are read. Readers use getConfigStyle or helpers built on it. requireConfigStyle turns a
 * miss on both the key and the shared entry into an exception.
 */
package com.bralevo.middle.model.config.lobby

import com.bralevo.middle.model.config.lobby.style.Style

/**
 * Lobby styles map. Contains all styles for app components. Styles are mapped by elements type:elementId
 * Style could be retrieved by type and element ID
 * Styles config could be retrieved by type
 */
class LobbyCommonStyles : LinkedHashMap<String, Style>() {

    /**
     * Keys for the style map, passed to getConfigStyle and requireConfigStyle. A key with no entry
     * in the loaded map resolves to the shared style.
     */
    companion object {
        //General styles
        const val CONFIG_SHARED = "shared:shared_"
        const val CONFIG_NONE = ""

        //Components
        const val CONFIG_FOOTER = "footer:footer_"
        const val CONFIG_ALERT = "alert:alert_"
        const val CONFIG_AUTOPLAY_DIALOG = "popup_autoplay_limits:autoplay_dialog"
        const val CONFIG_SEARCH_PAGE = "screen_search:search"
        const val CONFIG_SEARCH_PAGE_WITH_GAMES_PREVIEW =
            "screen_search:search_with_games_preview"
        const val CONFIG_CATEGORY_PAGE = "screen_category:category"
        const val CONFIG_BINGO = "screen_bingo_list:bingo_list"
        const val CONFIG_BINGO_INFO = "screen_bingo_game_info:bingo_game_info"
        const val CONFIG_SETTINGS_PAGE = "screen_settings:settings"
        const val CONFIG_GAME_INFO = "screen_game_info:game_info"
        const val CONFIG_CHAT = "screen_chat:chat"
        const val CONFIG_IN_GAME_LOBBY_PAGE = "screen_in_game_lobby:in_game_lobby"
        const val CONFIG_GEOCOMPLY_DIALOG = "alert_geocomply:alert_geocomply_"
        const val CONFIG_PROMOTIONS_PAGE = "screen_promotions:promotions"
        const val CONFIG_GAME_LIMITS_DIALOG = "alert_session_limits:game_limits_dialog"
        const val CONFIG_FAVORITES_PAGE = "screen_favorites:favorites_new"
        const val CONFIG_HOME = "screen_home:home"
        const val CONFIG_LOGIN_PAGE = "screen_login:login"
        const val CONFIG_LAUNCH_SCREEN = "screen_launch:launch"
        const val CONFIG_FORGOT_PASSWORD_PAGE = "screen_forgot_password:forgot_password"
        const val CONFIG_PHONE_VERIFICATION_DIALOG =
            "alert_phone_verification:alert_phone_verification_"
        const val CONFIG_RECENTLY_DOWNLOADED_TOAST = "toast:recently_downloaded_toast"
        const val CONFIG_BLOCKED_GAME_DIALOG = "screen_blocked_games:block_game_dialog"
        const val CONFIG_FINGERPRINT_DIALOG = "popup_touch_id:touch_id_dialog"
        const val CONFIG_UPDATE_SCREEN = "screen_update:update_screen"
        const val CONFIG_ICE2017_APP_CONFIGURE_PAGE = "screen_ice_config:ice2017_configure"
        const val CONFIG_TOASTER_MESSAGE = "toaster:toaster_message"
        const val CONFIG_GAME_SPLASH_SCREEN = "screen_splash:game_splash_screen"
        const val CONFIG_GAME_MANAGEMENT_MANUAL_PAGE = "screen_game_management_manual:game_management"
        const val CONFIG_GAME_MANAGEMENT_AUTOMATICALLY_PAGE = "screen_game_management_auto:game_management_automatically"
        const val CONFIG_MY_GAMES_PAGE_READY_AND_FAVORITE = "screen_my_games_and_favorites:my_games_ready_and_favorite"
        const val CONFIG_CHANGE_PASSWORD_PAGE = "screen_change_password:change_password"
        const val CONFIG_SPORTS_WRAPPER = "screen_sports_wrapper:sports_wrapper"
        const val CONFIG_GAME_TIME_LIMIT_ERROR_DIALOG = "alert_session_limits_end:time_limit_error_dialog"
        const val CONFIG_LOBBY_REGULATION_BUTTON = "lobby_regulation_button:lobby_regulation_button_"
        const val CONFIG_IT_CHOOSE_MODE = "italy_choose_mode_dialog"
        const val CONFIG_IT_BRING_MONEY = "italy_bring_money_dialog"
        const val CONFIG_SEARCH_ICON = "imageview:search_icon"
        const val CONFIG_MORE_APPS = "screen_more:more"
        const val CONFIG_TOASTER_ENGAGEMENT_MESSAGE = "toaster:toaster_engagement_message"
        const val CONFIG_SESSION_PANEL = "session_panel:lobby_session_panel"
        const val CONFIG_GAME_UI_LIMITATION_PANEL = "limitation_panel:gameui_limitation_panel"
        const val CONFIG_LANGUAGE_SELECTOR = "screen_language:language_selector"
        const val CONFIG_EXTERNAL_PAGE = "webview_navbar:external_page"
        const val CONFIG_MY_GAMES_PAGE = "screen_my_games:my_games_new"
        const val CONFIG_SHARE_DIALOG = "popup_shared:share_dialog"
        const val CONFIG_VIRTUAL_CARD_DIALOG = "screen_virtual_card:virtual_card"
        const val CONFIG_3DOTS_MENU = "3_dots_menu"
        const val CONFIG_ABOUT_PAGE = "screen_about:about"
        const val CONFIG_GAME_TOUR_FINISH_SCREEN = "screen_game_tour_finish:game_tour_finish_screen"
        const val CONFIG_GAME_TOUR_SCREEN = "style:game_tour"
        const val CONFIG_GAME_ADVISOR = "screen_advisor:game_advisor"
        const val CONFIG_ACCOUNT_CHECK = "account_check"
    }

    /**
     * Marks parameters that expect one of the companion keys. With source retention it is dropped
     * after compilation and checks nothing at run time, so any string is accepted.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ConfigType

    /**
     * Returns element style by element type
     *
     * @param configType one of [ConfigType]
     * @return general type style if concrete is absent
     */
    fun getConfigStyle(@ConfigType configType: String): Style? = get(configType) ?: get(CONFIG_SHARED)

    /**
     * Returns the map's live key view in insertion order. It changes as entries are added or
     * removed, and it includes the shared key when that entry is present.
     */
    fun getElementsIds(): Collection<String> = keys

    /**
     * Goes through getConfigStyle, so a missing footer entry yields the shared style.
     * getSharedStyle below never falls back.
     */
    fun getFooter(): Style? = getConfigStyle(CONFIG_FOOTER)

    /**
     * Reads the shared entry directly and returns null when the map has none.
     */
    fun getSharedStyle(): Style? = get(CONFIG_SHARED)

    /**
     * Pushes the shared style into every other entry by calling applySharedConfigStyle with that
     * entry's key. For a map holding the shared key plus two others, exactly two calls are made.
     */
    fun initialize() {
        val shared = get(CONFIG_SHARED)
        // Without a shared entry the method does nothing, and every style stays as loaded.
        if (shared != null) {
            entries.forEach {
                val elementId = it.key
                val style = it.value
                // Skipping the shared key keeps the shared style from being merged into itself.
                if (CONFIG_SHARED != elementId) {
                    style.applySharedConfigStyle(elementId, shared)
                }
            }
        }
    }

    /**
     * Uses the same lookup and fallback as getConfigStyle. When neither the key nor the shared
     * entry exists, checkNotNull throws IllegalStateException with a message that names the
     * missing key.
     */
    fun requireConfigStyle(key: String): Style =
        checkNotNull(getConfigStyle(key)) { "$key style is mandatory but is absent" }
}
