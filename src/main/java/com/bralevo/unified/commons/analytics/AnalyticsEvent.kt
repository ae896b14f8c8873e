/*
 * Models one analytics event as a fixed action string plus two mutable maps: fields, which holds
 * direct key/value pairs, and placeholders, which maps brace-wrapped keys to nullable values. An
 * event is built with the action constructor, the copy constructor, or the baseEvent factories,
 * which add category, label and value fields. addField, withFields and withPlaceholder then change
 * that same instance. withFields and withPlaceholder return the receiver, so chained calls all
 * mutate one object and never produce a copy. The companion object also holds the string constants
 * for action names, placeholder keys, game sources and modes.
 */
package com.bralevo.unified.commons.analytics

import android.text.TextUtils

/**
 * One instance is one mutable event. The maps are public vals, so callers can also change them
 * directly, without going through the methods below.
 */
class AnalyticsEvent {
    /**
     * AnalyticsEventType has SOURCE retention and does no checking, so the compiler accepts any
     * string here. The action cannot change once the event is constructed.
     */
    @AnalyticsEventType
    val action: String
    /**
     * mutableMapOf creates a LinkedHashMap, so iteration and toString follow insertion order.
     * Putting an existing key again replaces its value but keeps the key's original position.
     */
    val fields = mutableMapOf<String, String>()
    /**
     * A HashMap accepts null values, so a key mapped to null still counts as present under
     * containsKey. Iteration order is unspecified, and toString leaves this map out.
     */
    val placeholders = HashMap<String, String?>()

    /**
     * Delegates to the action constructor first, so action is set before any fields are copied.
     * Only fields are copied into the new map, and placeholders start out empty in the copy.
     * Because the values are immutable Strings, later changes to either event's fields do not
     * affect the other.
     */
    constructor(other: AnalyticsEvent) : this(other.action) {
        fields.putAll(other.fields)
    }

    /**
     * Leaves both maps empty; the baseEvent factories call this and then add fields.
     */
    constructor(@AnalyticsEventType action: String) {
        this.action = action
    }

    /**
     * Overwrites any value already stored under key. Example: addField("label","a") followed by
     * addField("label","b") leaves label=b.
     */
    fun addField(key: String, value: String) {
        fields[key] = value
    }

    /**
     * Removes the entry if it exists. A null key or an absent key leaves fields unchanged, because
     * no null key can ever be stored.
     */
    fun removeFiled(paramKey: String?) {
        fields.remove(paramKey)
    }

    /**
     * Example: action "exit" with one field label=x gives AnalyticsEvent{, action='exit',
     * fields={label=x}}. Placeholders are not included in the output.
     */
    override fun toString(): String {
        return "AnalyticsEvent{" +
                ", action='" + action + '\''.toString() +
                ", fields=" + fields +
                '}'.toString()
    }

    /**
     * This and the two annotations below are SOURCE-retained markers with no members. They are
     * dropped at compile time and have no runtime effect.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AnalyticsEventType

    @Retention(AnnotationRetention.SOURCE)
    annotation class AnalyticsPlaceholder

    @Retention(AnnotationRetention.SOURCE)
    annotation class AnalyticsScreenType

    /**
     * Each sourceName string matches the GAME_SOURCE_* constant with the same meaning, for example
     * "broken_game_pop_up". If one side changes, the other must change too, or the two will report
     * different values for the same source. The enum has no entry for "game", "in-game lobby",
     * "game_tour" or "unknown".
     */
    enum class GameSource(val sourceName: String) {
        /**
         * Every entry name is uppercase and every sourceName is lowercase, so the enum's name()
         * never equals the string it reports. Callers must read sourceName.
         */
        HOME_SCREEN("home_screen"),
        PROMO_BANNER("promo_banner"),
        ENGAGEMENT_MSG("engagement_msg"),
        BONUS_MSG("bonus_msg"),
        TOASTER("toaster"),
        SEARCH("search"),
        BROKEN_GAME_POPUP("broken_game_pop_up"),
        PENDING_FEATURE_POPUP("pending_feature_pop_up"),
        GAME_ADVISER("game_adviser"),
        RECENTLY_DOWNLOADED_TOST("recently_downloaded_toast"),
        PUSH_MSG("push_msg"),
        MAP("map"),
        QUICK_SWITCH("quick_switch"),
        /**
         * Its sourceName equals GAME_SOURCE_IN_GAME_LOBBY ("in_game_lobby"), not
         * GAME_SOURCE_IN_GAME ("in-game lobby"), which uses a hyphen and a space.
         */
        IN_GAME_LOBBY("in_game_lobby"),
        FAVORITES_SCREEN("favorites_screen"),
        MY_GAMES_SCREEN("my_games_screen")
    }

    /**
     * A null map is a no-op. Keys already present in fields are overwritten by the incoming
     * values. The receiver itself is returned, not a copy.
     */
    fun withFields(fieldsMap: Map<String, String>?): AnalyticsEvent {
        return apply {
            fieldsMap?.let {
                fields.putAll(it)
            }
        }
    }

    /**
     * Passing a null value still creates the entry, which is different from never calling this
     * method. Calling again with the same key replaces the earlier value.
     */
    fun withPlaceholder(@AnalyticsPlaceholder key: String, value: String?): AnalyticsEvent {
        return apply {
            placeholders[key] = value
        }
    }

    companion object {
        /**
         * Field keys written by baseEvent. They hold no braces, unlike the PLACEHOLDER_* keys, and
         * they live in fields rather than placeholders.
         */
        private const val CATEGORY = "category"
        private const val LABEL = "label"
        private const val VALUE = "value"

        /**
         * Builds the event through the three-argument overload, then always adds value, even when
         * category or label was skipped. Float.toString decides the text: 1.5f gives "1.5", 3f
         * gives "3.0", and 1.0E7f gives "1.0E7".
         */
        fun baseEvent(
            category: String,
            action: String,
            label: String,
            value: Float
        ): AnalyticsEvent {
            return baseEvent(category, action, label).apply {
                addField(VALUE, value.toString())
            }
        }

        /**
         * TextUtils.isEmpty is true for null or zero length, so an empty category or label adds no
         * key at all rather than an empty string. A blank string such as " " is not empty and is
         * stored as is. Example: baseEvent("", "exit", "x") yields fields {label=x}.
         */
        fun baseEvent(
            category: String,
            action: String,
            label: String
        ): AnalyticsEvent {
            return AnalyticsEvent(action).apply {
                // Category is added before label, so with the value overload the iteration order
                // is category, label, value.
                if (!TextUtils.isEmpty(category)) {
                    addField(CATEGORY, category)
                }
                if (!TextUtils.isEmpty(label)) {
                    addField(LABEL, label)
                }
            }
        }

        /**
         * Unbraced action strings. Because the annotation does no checking, any of these can be
         * passed as action, and so can any other string.
         */
        const val CATEGORY_OPEN = "category_open"
        const val OPEN_WITHDRAW = "withdraw_opened"
        const val OPEN_DEPOSIT = "deposit_opened"
        const val OPEN_TRANSACTION_HISTORY = "transaction_history_opened"
        const val OPEN_PROMOTIONS_PAGE = "promotions_opened"
        const val ENTRANCE = "entrance"
        const val EXIT = "exit"
        const val REGISTRATION_OPENED = "registration_opened"
        const val OPEN_FORGOT_PASSWORD = "open_forgot_password"
        const val FACEBOOK_LOGIN = "facebook_login"

        /**
         * Lifecycle and login actions. ON_SIGN_IN and ON_SIGN_IN_UNIQUE are separate strings, so
         * each one is matched independently.
         */
        const val ON_APP_LAUNCH = "on_app_launch"
        const val ON_SIGN_IN = "on_sign_in"
        const val ON_SIGN_IN_UNIQUE = "on_sign_in_unique"
        const val ON_FIRST_LOGIN = "on_first_login"
        const val ON_SIGN_UP = "on_sign_up"
        const val ON_APP_LOAD = "on_app_load"
        const val ON_APP_CLOSE = "on_app_close"
        const val LOGOUT = "on_logout"
        const val AUTOLOGIN = "autologin"
        const val TOUCH_ID_APPROVED = "touch_id_approved"

        const val ADVISER_TAB_SELECT = "adviser_tab_selected"

        /**
         * Holds "game_search". It is a different value from GAME_SOURCE_SEARCH and
         * GameSource.SEARCH, which both hold "search".
         */
        const val SEARCH = "game_search"
        const val START_GAME = "game_start"
        const val START_GAME_PFF = "game_start_play_for_fun"
        const val START_GAME_PFR = "game_start_play_for_real"
        const val EVENT_GAME_START_BONUS = "game_start_bonus"
        const val EVENT_GAME_START_PUSH = "game_start_push"
        const val REMOVE_GAME = "remove_game"
        const val CRASH = "crash"

        /**
         * Unbraced "screenName". It is not equal to PLACEHOLDER_SCREEN_NAME ("{screenName}") or
         * PLACEHOLDER_SCREEN_NAME2 ("{screen_name}").
         */
        const val SCREEN_NAME = "screenName"

        /**
         * Outcome actions for connection and request attempts. Each failure string has a separate
         * counterpart string for failure on all domains.
         */
        const val PAS_CONNECTION_FAILURE = "pas_connection_failure"
        const val PAS_CONNECTION_FAILURE_ON_ALL_DOMAINS = "pas_connection_failure_on_all_domains"
        const val PAS_REQUEST_TO_SERVICE_FAILED = "pas_request_to_service_failed"
        const val PAS_REQUEST_TO_SERVICE_SUCCESS = "pas_request_to_service_success"
        const val OGW_CONNECTION_FAILURE = "ogw_connection_failure"
        const val OGW_CONNECTION_FAILURE_ON_ALL_DOMAINS = "ogw_connection_failure_on_all_domains"

        const val OGW_CONNECTION_SUCCESS = "ogw_connection_success"
        const val OGW_GAME_LIMITS_REQUEST_SUCCESS = "ogw_game_limits_request_success"
        const val OGW_SYSTEM_LOGIN_REQUEST_SUCCESS = "ogw_system_login_request_success"
        const val GAME_FAILED_TO_DOWNLOAD = "game_failed_to_download"
        const val GAME_FAILED_TO_LAUNCH = "game_failed_to_launch"
        const val GAME_LAUNCH_SUCCESS = "game_launch_success"
        const val LOBBY_BANNER_DISPLAY_SUCCESS = "lobby_banner_display_success"
        const val LOBBY_BANNER_DISPLAY_FAILURE = "lobby_banner_display_failure"
        const val BROKEN_GAME_RESUMED = "broken_game_resumed"
        const val BROKEN_GAME_RESUME_FAILED = "broken_game_resume_failed"
        const val IN_GAME_LOBBY_GAME_CLICK = "in_game_lobby_game_click"
        const val IN_GAME_LOBBY_CATEGORY_CLICK = "in_game_lobby_category_click"
        const val IN_GAME_MENU_ITEM_CLICK = "in_game_menu_item_click"

        /**
         * Placeholder keys always include their braces. withPlaceholder stores the key exactly as
         * given, so "{version}" and "version" would be two different entries.
         */
        const val PLACEHOLDER_ORIENTATION = "{orientation}"
        const val PLACEHOLDER_VERSION = "{version}"
        const val PLACEHOLDER_GAME_NAME = "{gameName}"
        /**
         * "{game_name}" is a different key from PLACEHOLDER_GAME_NAME ("{gameName}"). Setting one
         * does not set the other.
         */
        const val PLACEHOLDER_GAME_NAME2 = "{game_name}"
        const val PLACEHOLDER_GAME_TYPE = "{game_type}"
        const val PLACEHOLDER_GAME_TYPE_NEW = "{game_type_new}"
        const val PLACEHOLDER_GAME_ID = "{gameId}"
        const val PLACEHOLDER_UPDATE_BUTTON_CLICK = "{update_button_click}"
        const val PLACEHOLDER_GAME_GROUP = "{gameGroup}"
        /**
         * This constant holds "{gameType}", which is distinct from PLACEHOLDER_GAME_TYPE
         * ("{game_type}") and PLACEHOLDER_GAME_TYPE_NEW ("{game_type_new}").
         */
        const val PLACEHOLDER_GAME_CATEGORY_NAME = "{gameType}"
        const val PLACEHOLDER_APP_LOAD_TIME = "{app_load_time}"
        /**
         * Any lookup must match this key character for character. It is not derived from the
         * CONFIGURATION_DOWNLOAD_TIME action string.
         */
        const val PLACEHOLDER_CONFIGURATION_DOWNLOAD_TIME = "{configurationDonwloadTime}"
        const val PLACEHOLDER_GAME_LAUNCHING_TIME = "{game_launching_time}"
        const val PLACEHOLDER_MODE = "{mode}"
        const val PLACEHOLDER_MENU_ITEM_NAME = "{menuItemName}"
        /**
         * The player_info entries come in pairs: an unbraced action string followed by its braced
         * placeholder key.
         */
        const val PLAYER_INFO_EVENT_CUSTOM_01 = "player_info_custom_01"
        const val PLACEHOLDER_PLAYER_INFO_CUSTOM_01 = "{custom01}"
        const val PLAYER_INFO_EVENT_CUSTOM_02 = "player_info_custom_02"
        const val PLACEHOLDER_PLAYER_INFO_CUSTOM_02 = "{custom02}"
        const val PLAYER_INFO_EVENT_CUSTOM_03 = "player_info_custom_03"
        const val PLACEHOLDER_PLAYER_INFO_CUSTOM_03 = "{custom03}"
        const val PLAYER_INFO_EVENT_CUSTOM_04 = "player_info_custom_04"
        const val PLACEHOLDER_PLAYER_INFO_CUSTOM_04 = "{custom04}"
        const val PLAYER_INFO_EVENT_CUSTOM_05 = "player_info_custom_05"
        const val PLACEHOLDER_PLAYER_INFO_CUSTOM_05 = "{custom05}"
        const val PLAYER_INFO_EVENT_CUSTOM_06 = "player_info_custom_06"
        const val PLACEHOLDER_PLAYER_INFO_CUSTOM_06 = "{custom06}"
        const val PLAYER_INFO_EVENT_CUSTOM_07 = "player_info_custom_07"
        const val PLACEHOLDER_PLAYER_INFO_CUSTOM_07 = "{custom07}"
        const val PLAYER_INFO_EVENT_CUSTOM_08 = "player_info_custom_08"
        const val PLACEHOLDER_PLAYER_INFO_CUSTOM_08 = "{custom08}"
        const val PLAYER_INFO_EVENT_TC_VERSION = "player_info_tc_version"
        const val PLACEHOLDER_PLAYER_INFO_TC_VERSION = "{tcVersion}"
        const val PLAYER_INFO_EVENT_CURRENCY = "player_info_currency"
        /**
         * Holds "{currency}", the same string as PLACEHOLDER_CURRENCY. Writing either one through
         * withPlaceholder sets the same map entry.
         */
        const val PLACEHOLDER_PLAYER_INFO_CURRENCY = "{currency}"
        const val PLAYER_INFO_EVENT_LANGUAGE = "player_info_language"
        const val PLACEHOLDER_PLAYER_INFO_LANGUAGE = "{language}"
        const val PLAYER_INFO_EVENT_SEX = "player_info_sex"
        const val PLACEHOLDER_PLAYER_INFO_SEX = "{sex}"
        const val PLAYER_INFO_EVENT_WANT_MAIL = "player_info_want_mail"
        const val PLACEHOLDER_PLAYER_INFO_WANT_MAIL = "{wantMail}"
        const val PLAYER_INFO_EVENT_BANNER_ID = "player_info_banner_id"
        const val PLACEHOLDER_PLAYER_INFO_BANNER_ID = "{bannerId}"
        const val PLAYER_INFO_EVENT_ADVERTISER = "player_info_advertiser"
        const val PLACEHOLDER_PLAYER_INFO_ADVERTISER = "{advertiser}"
        const val PLAYER_INFO_EVENT_SIGNUP_DATE = "player_info_signup_date"
        const val PLACEHOLDER_PLAYER_INFO_SIGNUP_DATE = "{signupDate}"
        const val PLAYER_INFO_EVENT_VIP_LEVEL = "player_info_vip_level"
        const val PLACEHOLDER_PLAYER_INFO_VIP_LEVEL = "{vipLevel}"
        const val PLAYER_INFO_EVENT_FROZEN = "player_info_frozen"
        const val PLACEHOLDER_PLAYER_INFO_FROZEN = "{frozen}"
        const val PLAYER_INFO_EVENT_SUSPENDED = "player_info_suspended"
        const val PLACEHOLDER_PLAYER_INFO_SUSPENDED = "{suspended}"
        const val PLAYER_INFO_EVENT_NO_BONUS = "player_info_no_bonus"
        const val PLACEHOLDER_PLAYER_INFO_NO_BONUS = "{noBonus}"
        const val PLAYER_INFO_EVENT_CLIENT_TYPE = "player_info_client_type"
        const val PLACEHOLDER_PLAYER_INFO_CLIENT_TYPE = "{clientType}"
        const val PLAYER_INFO_EVENT_IS_INTERNAL_PLAYER = "player_info_is_internal_player"
        const val PLACEHOLDER_PLAYER_INFO_IS_INTERNAL_PLAYER = "{isInternalPlayer}"
        const val PLAYER_INFO_EVENT_MARK_EMAIL_VERIFIED = "player_info_mark_email_verified"
        const val PLACEHOLDER_PLAYER_INFO_MARK_EMAIL_VERIFIED = "{markEmailVerified}"
        const val PLACEHOLDER_USERNAME = "{username}"
        const val PLACEHOLDER_FILTER = "{filter}"
        const val PLACEHOLDER_SORTING = "{sorting}"
        const val PLACEHOLDER_SEARCH = "{search_string}"
        const val PLACEHOLDER_TITLE = "{title}"
        const val PLACEHOLDER_URL = "{url}"
        const val PLACEHOLDER_PROMOCODE = "{promoCode}"
        const val PLACEHOLDER_ORIGIN_ID = "{originId}"
        const val PLACEHOLDER_FLOW_ID = "{flowId}"
        const val PLACEHOLDER_NOTIFICATION_ID = "{notificationId}"
        const val PLACEHOLDER_USER_ID = "{userId}"
        const val PLACEHOLDER_CUSTOMER_ID = "{customerID}"
        const val PLACEHOLDER_SOURCE = "{source}"
        const val PLACEHOLDER_LEADERBOARD_STATUS = "{lb_status}"
        const val PLACEHOLDER_LEADERBOARD_ID = "{lb_id}"
        const val PLACEHOLDER_GAME_SOURCE = "{game_source}"
        const val PLACEHOLDER_MAP_SOURCE = "{map_source}"
        const val PLACEHOLDER_SHOP_SOURCE = "{shop_source}"
        /**
         * Equal to PLACEHOLDER_PLAYER_INFO_CURRENCY, so the two constants cannot be told apart as
         * map keys.
         */
        const val PLACEHOLDER_CURRENCY = "{currency}"
        const val PLACEHOLDER_AMOUNT = "{amount}"
        const val PLACEHOLDER_AMOUNT_IN_CENTS = "{amount_cents}"
        const val PLACEHOLDER_DEVICE_MODEL = "{device_model}"
        const val PLACEHOLDER_EMAIL_SHA256 = "{email_sha256}"
        const val PLACEHOLDER_COUNTRY_CODE = "{country_code}"
        const val PLACEHOLDER_REAL_OR_FUN_CLIENT = "{realOrFunClient}"
        const val PLACEHOLDER_DEVICE_RESOLUTION = "{device_resolution}"
        const val PLACEHOLDER_TIME_ELAPSED = "{timeElapsed}"
        const val PLACEHOLDER_NETWORK = "{network}"
        const val PLACEHOLDER_TARGET_HOST = "{targetHost}"
        const val PLACEHOLDER_TARGET_IP = "{targetIp}"
        const val PLACEHOLDER_SOUND_ON = "{soundOn}"
        const val PLACEHOLDER_DATE = "{date}"
        const val PLACEHOLDER_TIME = "{time}"
        const val PLACEHOLDER_CASINO = "{casino}"
        const val PLACEHOLDER_PLAYER_ID = "{playerid}"
        const val PLACEHOLDER_SERIAL = "{serial}"
        const val PLACEHOLDER_DEVICE_TYPE = "{device_type}"
        const val PLACEHOLDER_GAME_PFR_DURATION = "{gamePlayForRealDuration}"
        const val PLACEHOLDER_REMOVED_GAMES = "{removed_games}"
        const val PLACEHOLDER_CURRENT_GAME_ID = "{current_gameId}"
        const val PLACEHOLDER_SECOND_GAME_ID = "{second_gameId}"
        const val PLACEHOLDER_PUSH_MESSAGE_TEXT = "{push_message_text}"
        const val PLACEHOLDER_APP_VERSION = "{app_version}"
        const val PLACEHOLDER_QUICK_SWITCH_DIRECTION = "{quickSwitchDirection}"
        const val PLACEHOLDER_CLIENT_VERSION = "{clientVersion}"
        const val PLACEHOLDER_CLIENT_SESSION_ID = "{clientSessionId}"
        const val PLACEHOLDER_PROMOTION_NAME = "{promotion_name}"
        const val PLACEHOLDER_PLAY_MODE = "{playMode}"
        const val PLACEHOLDER_SCREEN_NAME = "{screenName}"
        const val PLACEHOLDER_SCREEN_NAME2 = "{screen_name}"
        const val PLACEHOLDER_CLIENT_PLATFORM = "{clientPlatform}"
        const val PLACEHOLDER_DETAILS = "{details}"
        const val PLACEHOLDER_3D_TOUCH_ITEM = "{3D_touch_action_item}"
        const val PLACEHOLDER_AUTO_GAME_REMOVAL_FREQUENCY = "{auto_game_removal_frequency}"
        const val PLACEHOLDER_INSTALLED_GAMES_NUMBER = "{installed_games_number}"
        const val PLACEHOLDER_FAVORITES_GAMES_NUMBER = "{favorites_games_number}"
        const val PLACEHOLDER_ENV = "{env}"
        const val PLACEHOLDER_TIME_COMPLETED = "{timeCompleted}"
        /**
         * Placeholder keys for the SESSION_SCREEN_COUNT and SESSION_DURATION actions. Each key is
         * the braced camelCase form, not the braced form of the action string.
         */
        const val PLACEHOLDER_SESSION_SCREEN_COUNT = "{sessionScreenCount}"
        const val PLACEHOLDER_SESSION_DURATION = "{sessionDuration}"
        const val PLACEHOLDER_ADVISER_TAB_NAME = "{adviserTabName}"
        const val PLACEHOLDER_TIME_STAMP = "{timeStamp}"
        const val PLACEHOLDER_LEFT_RIGHT = "{leftRight}"
        /**
         * The GAME_SOURCE_* values from home_screen through my_games_screen must stay equal to the
         * matching GameSource.sourceName. GAME_SOURCE_GAME, GAME_SOURCE_IN_GAME,
         * GAME_SOURCE_GAME_TOUR and GAME_SOURCE_UNKNOWN have no enum entry.
         */
        const val GAME_SOURCE_GAME = "game"
        const val GAME_SOURCE_HOME_SCREEN = "home_screen"
        const val GAME_SOURCE_PROMO_BANNER = "promo_banner"
        /**
         * This is the only source value with a hyphen and a space.
         */
        const val GAME_SOURCE_IN_GAME = "in-game lobby"
        const val GAME_SOURCE_GAME_TOUR = "game_tour"
        const val GAME_SOURCE_ENGAGEMENT_MSG = "engagement_msg"
        const val GAME_SOURCE_BONUS_MSG = "bonus_msg"
        const val GAME_SOURCE_TOASTER = "toaster"
        const val GAME_SOURCE_SEARCH = "search"
        const val GAME_SOURCE_BROKEN_GAME_POPUP = "broken_game_pop_up"
        const val GAME_SOURCE_PENDING_FEATURE_POPUP = "pending_feature_pop_up"
        const val GAME_SOURCE_GAME_ADVISER = "game_adviser"
        const val GAME_SOURCE_RECENTLY_DOWNLOADED_TOST = "recently_downloaded_toast"
        const val GAME_SOURCE_PUSH_MSG = "push_msg"
        const val GAME_SOURCE_MAP = "map"
        const val GAME_SOURCE_QUICK_SWITCH = "quick_switch"
        const val GAME_SOURCE_IN_GAME_LOBBY = "in_game_lobby"
        const val GAME_SOURCE_FAVORITES_SCREEN = "favorites_screen"
        const val GAME_SOURCE_MY_GAMES_SCREEN = "my_games_screen"
        const val GAME_SOURCE_UNKNOWN = "unknown"

        /**
         * Conversion actions. DEPOSIT is "deposit_successful", which differs from both
         * OPEN_DEPOSIT and FIRST_DEPOSIT.
         */
        const val ACCOUNT_CREATED = "account_created"
        const val DEPOSIT = "deposit_successful"

        const val SHOW_GAME_ADVISER = "open_game_adviser"
        const val GAME_START_GAME_ADVISOR = "game_start_game_advisor"
        const val DONT_SHOW_GAME_ADVISER = "dont_display_adviser_on"
        const val CLOSE_GAME_ADVISER = "close_game_adviser"

        const val LAUNCH_FROM_PUSH_NOTIFICATION = "app_started_from_push"
        const val MENU_OPEN_LOBBY = "menu_open_lobby"
        const val MENU_OPEN_GAME = "menu_open_game"
        const val ON_APPLICATION_UPDATE = "application_updated"
        const val UPDATE_OVER_WIFI_ON = "update_over_WiFi_on"
        const val UPDATE_OVER_WIFI_OFF = "update_over_WiFi_off"

        const val OPEN_RIGHT_MENU = "open_right_menu"
        const val CLOSE_RIGHT_MENU = "close_right_menu"
        const val OPEN_IN_GAME_LOBBY = "open_in_game_lobby"
        const val CLOSE_IN_GAME_LOBBY = "close_in_game_lobby"
        const val GAME_INFO_OPENED = "game_info_opened"
        const val FAILED_LOGIN = "failed_login"


        // Mode

        const val MODE_REAL = "real"
        /**
         * MODE_REAL and PLAY_MODE_REAL are both "real", so a string comparison cannot tell which
         * constant supplied the value.
         */
        const val MODE_GUEST = "guest"

        // Play mode

        const val PLAY_MODE_REAL = "real"
        /**
         * "anonymous" has no counterpart among the MODE_* constants, which use "guest" instead.
         */
        const val PLAY_MODE_ANONYMOUS = "anonymous"

        // Game group

        const val GAME_GROUP_TABLE = "table"
        /**
         * Game group values are plain words with no braces, in the form that can be stored as a
         * placeholder value.
         */
        const val GAME_GROUP_SLOT = "slot"

        const val TOUCH_ID_LOGIN = "touch_id_login"

        const val FACEBOOK_APPROVED = "facebook_approved"

        /**
         * One action string per combination of game kind and play type. Each combination is a
         * separate string rather than a field on a shared action.
         */
        const val GAME_START_HTML5_PLAY_FOR_REAL = "game_start_html5_play_for_real"
        const val GAME_START_HTML5_PLAY_FOR_FUN = "game_start_html5_play_for_fun"
        const val GAME_START_LIVE_PLAY_FOR_REAL = "game_start_live_play_for_real"
        const val GAME_START_LIVE_PLAY_FOR_FUN = "game_start_live_play_for_fun"

        const val RECONNECTION_ERROR = "reconnection_error"

        /**
         * Braced "{category}" and "{action}" live in placeholders. They do not collide with the
         * unbraced CATEGORY field key that baseEvent writes into fields.
         */
        const val PLACEHOLDER_NGM_CATEGORY = "{category}"
        const val PLACEHOLDER_NGM_ACTION = "{action}"
        const val PLACEHOLDER_NGM_LABEL = "{ngm_label}"
        const val PLACEHOLDER_NGM_VALUE = "{ngm_value}"

        /**
         * Action string that goes with the PLACEHOLDER_NGM_* keys above.
         */
        const val NGM_GAME_EVENT = "ngm_game_event"

        const val FREE_SPIN_BUTTON_CLICK = "free_spin_button_click"

        const val GAME_LOADED = "game_loaded"
        /**
         * The action is "game_played_for_real", and its duration goes under
         * PLACEHOLDER_GAME_PFR_DURATION.
         */
        const val GAME_PFR_DURATION = "game_played_for_real"
        /**
         * Leaderboard actions. Their status and id go under PLACEHOLDER_LEADERBOARD_STATUS and
         * PLACEHOLDER_LEADERBOARD_ID.
         */
        const val LEADERBOARD_MENU_EVENT = "lb_menu_item_click"
        const val LEADERBOARD_NOTIFICATION_CLICK = "lb_notification_click"
        const val LEADERBOARD_WIDGET_MENU_CLICK = "lb_widget_menu_click"
        const val LEADERBOARD_WIDGET_CLICK = "lb_widget_click"

        /**
         * Opened and applied actions for filters and sorting. The chosen option goes under
         * PLACEHOLDER_FILTER or PLACEHOLDER_SORTING.
         */
        const val EVENT_FILTERS_OPENED = "filters_opened"
        const val EVENT_FILTERS_APPLIED = "filters_applied"
        const val EVENT_SORTING_OPENED = "sorting_opened"
        const val EVENT_SORTING_APPLIED = "sorting_applied"

        const val NOT_FORCE_UPDATE_CLICK = "not_force_app_update"


        /**
         * Real and fun spin starts are separate action strings.
         */
        const val SPIN_START_FOR_REAL = "spin_start_for_real"
        const val SPIN_START_FOR_FUN = "spin_start_for_fun"

        const val IN_GAME_SOUND = "in_game_sound"

        const val BET_PLACED = "bet_placed"
        const val FREE_BET_PLACED = "free_bet_placed"

        const val GAME_START_IN_GAME_LOBBY = "game_start_from_in_game_lobby"
        const val CLOSE_GAME = "close_game"

        const val PAGE_VISIT_IN_GAME = "page_visit_in_game"

        // Shop analytics

        const val SHOP_OPENED = "shop_opened"
        /**
         * Shop, map and promotion actions. The source for each goes under PLACEHOLDER_SHOP_SOURCE
         * or PLACEHOLDER_MAP_SOURCE.
         */
        const val SHOP_CLOSED = "shop_closed"
        const val BANNER_CLICK = "banner_click"
        const val GOLDEN_CHIP_BUTTON_CLICK = "golden_chip_button_click"
        const val REAL_BALANCE_UPDATE = "real_balance_update"
        const val MAP_OPENED = "map_opened"
        const val MAP_CLOSED = "map_closed"
        const val PROMOTION_BANNER_SHOWED = "promotion_banner_showed"
        const val PROMOTION_BANNER_OPEN_GAME = "game_start_promotion"
        const val START_FSB = "start_fsb"

        /**
         * This action string equals the inner text of PLACEHOLDER_AUTO_GAME_REMOVAL_FREQUENCY, but
         * the two are still different strings because of the braces.
         */
        const val AUTO_GAME_REMOVAL_FREQUENCY = "auto_game_removal_frequency"
        const val AUTO_GAME_REMOVAL_ON = "auto_game_removal_on"
        const val AUTO_GAME_REMOVAL_OFF = "auto_game_removal_off"

        /**
         * The three phone verification actions share no common prefix, so a prefix match on
         * "phone_verification" finds only the first one.
         */
        const val PHONE_VERIFICATION = "phone_verification"
        const val PHONE_VERIFICATION_RESEND = "resend_code_click"
        const val PHONE_VERIFICATION_SUPPORT = "contact_support_click"
        const val SESSION_SCREEN_COUNT = "session_screen_count"
        const val SCREEN_VIEWED = "screen_viewed"
        const val SESSION_DURATION = "session_duration"
        const val ADD_TO_FAVORITES = "game_add_to_favorites"
        const val REMOVE_FROM_FAVORITES = "game_removed_from_favorites"
        const val OPEN_SCREEN = "open_screen"
        const val APP_ENTER_BACKGROUND = "app_enter_background"

        const val LOBBY_NOTIFICATION_CLICK = "lobby_notification_click"
        const val APP_LAUNCHED_BY_LOCAL_EVENT = "app_launched_by_local_event"

        /**
         * APP_LOAD_TIME and FIRST_APP_LOAD_TIME are separate action strings. Both use the same
         * PLACEHOLDER_APP_LOAD_TIME key.
         */
        const val APP_LOAD_TIME = "app_load_time"
        const val FIRST_APP_LOAD_TIME = "first_app_load_time"
        const val CONFIGURATION_DOWNLOAD_TIME = "configuration_download_time"
        const val GAME_LAUNCHING_TIME = "game_launching_time"

        const val FIRST_DEPOSIT = "first_deposit_successful"

        const val MENU_CLOSE = "menu_close"
        /**
         * MENU_ITEM_CLICK is a different string from IN_GAME_MENU_ITEM_CLICK. The item name goes
         * under PLACEHOLDER_MENU_ITEM_NAME.
         */
        const val MENU_ITEM_CLICK = "menu_item_click"

    }
}
