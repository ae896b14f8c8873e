/*
 * Holds licensee-specific settings that Gson fills from JSON, with each constructor parameter
 * bound to the key named in its SerializedName annotation. Most values are plain flags or nested
 * config objects read directly by callers. A few raw values are private and reach callers only
 * through derived properties: two fall back to constants when the JSON value is null or empty, and
 * the default currency fails hard instead. getBalances flattens the expanded balances list into
 * one map and caches it. The language helpers match device locale data against
 * language.supportedLanguages.
 */
package com.bralevo.unified.commons.model

import android.content.Context
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.bralevo.middle.features.mygamesscreentype.MyGamesScreenType
import com.bralevo.middle.features.rtp.RtpType
import com.bralevo.utils.LanguageUtils
import java.util.Locale

/**
 * Class, that stores licensee specific settings.
 */

class LicenseeSettings(
        @field:SerializedName("gameLockScreen")
        val gameLockScreen: GameLockScreen? = null,

        @field:SerializedName("show_login_on_start")
        val showLoginOnStart: Boolean = false,

        @field:SerializedName("external_cashier")
        val isExternalCashier: Boolean = false,

        @field:SerializedName("licensee_name")
        val licenseeName: String = "",

        @field:SerializedName("brand_name")
        val brandName: String? = null,

        @field:SerializedName("show_user_name_in_game")
        val showUserName: Boolean = false,

        @field:SerializedName("splash_video_url")
        val splashVideoUrl: String? = null,

        @field:SerializedName("skip_terms_and_conditions_dialog")
        val isSkipTermsAndConditionsDialog: Boolean = false,
        @field:SerializedName("expanded_balances")
        val balancesConfig: List<Map<String, String>>? = null,
        @field:SerializedName("enable_multiple_games")
        val isEnableMultipleGames: Boolean = false,
        @field:SerializedName("nickname_support")
        val isNicknameSupport: Boolean = false,
        @field:SerializedName("check_url_enabled")
        val isCheckUrlEnabled: Boolean = true,
    @field:SerializedName("show_loading_on_external_web_pages")
    val isShowLoadingOnExternalWebPages: Boolean = false,
    @field:SerializedName("skip_loading_on_external_web_pages_start")
    val isSkipLoadingOnExternalPageStart: Boolean = false,

    @field:SerializedName("gamstop_templates")
    val gamstopTemplates: List<String>? = null,

    @field:SerializedName("broken_games")
    val brokenGameConfig: BrokenGameConfig? = null,

    @field:SerializedName("default_currency")
    private val defaultCurrencyVal: String? = null,

    @field:SerializedName("game_menu_footer_enabled")
    val gameMenuFooterEnabled: Boolean = false,

    @field:SerializedName("autoplay_limits_enabled")
    val autoPlayDialogEnabled: Boolean = false,
    @field:SerializedName("time_and_loss_enabled")
    val timeAndLossEnabled: Boolean = false,

    @field:SerializedName("netloss_cooldown_enabled")
    val netLossCoolDownEnabled: Boolean = false,

    @field:SerializedName("biometricAuthAlertUserInfoFormat")
    private val biometricAuthAlertUserPropertyTypeVal: String? = PLACEHOLDER_TYPE_DEFAULT,

    @field:SerializedName("default_date_format")
    val defaultDateFormat: String = "",

    @field:SerializedName("balance_default_type")
    private val balanceDefaultTypeVal: String? = null,
    @SerializedName("user_verification_enabled")
    val isUserVerificationEnabled: Boolean = true,
    @SerializedName("krise_enabled")
    val isKriseEnabled: Boolean = false,
    @SerializedName("system_search_enabled")
    val isSystemSearchEnabled: Boolean = false,
    @SerializedName("quick_game_switching_enabled")
    val isQuickGameSwitchingEnabled: Boolean = false,
    @SerializedName("web_login_enabled")
    val isWebLoginEnabled: Boolean = false,
    @SerializedName("popup_login_enabled")
    val isPopupLoginEnabled: Boolean = false,
    @SerializedName("popup_change_password_enabled")
    val isPopupChangePasswordEnabled: Boolean = false,
    @SerializedName("web_forgot_password_enabled")
    val isWebForgotPasswordEnabled: Boolean = false,
    @SerializedName("in_game_lobby_enabled")
    val isInGameLobbyEnabled: Boolean = false,
    @SerializedName("extended_balance_enabled")
    val isExtendedBalanceEnabled: Boolean = false,
    @SerializedName("automatic_game_management_enabled")
    val isAutomaticGameManagementEnabled: Boolean = false,
    @SerializedName("html_game_page_timeout_disabled")
    val isHtmlGamePageTimeoutDisabled: Boolean = false,
    @SerializedName("copy_games_from_previous_builds")
    val isCopyGamesFromPreviousBuilds: Boolean = false,
    @SerializedName("native_cashier_submenu_enabled")
    val isNativeCashierSubmenuEnabled: Boolean = false,
    @SerializedName("open_cashier_after_sign_up")
    val isOpenCashierAfterSignUp: Boolean = false,
    @SerializedName("login_via_facebook_enabled")
    val isLoginViaFbEnabled: Boolean = false,
    @SerializedName("webview_file_chooser_enabled")
    val isWebviewFileChooserEnabled: Boolean = false,
    @SerializedName("sticky_login_panel")
    val isStickyLoginPanel: Boolean = false,
    @SerializedName("config_game_details_enabled")
    val isConfigGameDetailsEnabled: Boolean = false,
    @SerializedName("suspended_bonus_messages_on_web_view_enabled")
    val isSuspendBonusMessagesOnWebView: Boolean = false,
    @SerializedName("offline_mode_enabled")
    val isOfflineModeEnabled: Boolean = true,
    @SerializedName("auto_login_enabled")
    val isAutoLoginEnabled: Boolean = true,
    @SerializedName("translate_game_titles")
    val isTranslateGameTitles: Boolean = true,
    @SerializedName("maintenance_page_enabled")
    val isMaintenancePageEnabled: Boolean = false,
    @SerializedName("js_interface_enabled")
    val isJsInterfaceEnabled: Boolean = false,
    @SerializedName("popup_messages_enabled")
    val isPopupMessagesEnabled: Boolean = false,
    @SerializedName("suggested_games_enabled")
    val isSuggestedGamesEnabled: Boolean = false,
    @SerializedName("external_config_enabled")
    val isExternalConfigEnabled: Boolean = false,
    @SerializedName("games_auto_rearranging_disabled")
    val isGamesAutoRearrangingDisabled: Boolean = false,
    @SerializedName("ignore_ssl_errors")
    val isIgnoreSslErrors: Boolean = false,
    @SerializedName("age_verification_enabled")
    var isAgeVerificationEnabled: Boolean = false,
    @SerializedName("after_login_popup_enabled")
    val isAfterLoginPopupEnabled: Boolean = false,
    @SerializedName("open_the_box_back_url")
    val openTheBoxBackUrl: String? = null,
    @SerializedName("share_enabled")
    val isShareEnabled: Boolean = false,
    @SerializedName("show_free_spins_on_game_launch")
    val isShowFreeSpinsOnGameLaunch: Boolean = false,
    @SerializedName("leave_downloaded_games")
    val isLeaveDownloadedGames: Boolean = false,
    @SerializedName("external_games_image_library_enabled")
    val isExternalImageLibraryEnabled: Boolean = false,
    @SerializedName("user_policy_dialog_enabled")
    var isUserPolicyDalogEnabled: Boolean = false,
    @SerializedName("favorites_enabled")
    val isFavoritesEnabled: Boolean = false,
    @SerializedName("phone_verification_enabled")
    val isPhoneVerificationEnabled: Boolean = false,
    @SerializedName("prevent_screen_capture_android")
    val isPreventScreenCaptureEnabled: Boolean = false,
    @SerializedName("promotion_banners_scrolling_enabled")
    val isShowPauseButton: Boolean = false,
    @SerializedName("touch_id")
    val touchId: TouchId = TouchId(),
    @SerializedName("status_bar")
    val statusBar: StatusBar = StatusBar(),
    @SerializedName("last_login")
    val lastLogin: LastLogin = LastLogin(),
    @SerializedName("rate_us")
    val rateUs: RateUs = RateUs(),
    @SerializedName("iovation")
    val iovation: Iovation = Iovation(),
    @SerializedName("game_adviser")
    val gameAdviser: GameAdviser = GameAdviser(),
    @SerializedName("restore_username")
    val restoreUsername: RestoreUsername = RestoreUsername(),
    @SerializedName("demo_mode")
    val demoMode: DemoMode = DemoMode(),
    @field:SerializedName("language_config")
    val language: LanguageConfig = LanguageConfig(),
    @SerializedName("toasts_config")
    val toasts: ToastsConfig = ToastsConfig(),
    @SerializedName("status_bar_on_external_page_from_game")
    val statusBarOnExternalPageFromGame: StatusBarOnExternalPageFromGame = StatusBarOnExternalPageFromGame(),
    @SerializedName("leader_boards")
    val leaderBoards: LeaderBoardsConfig = LeaderBoardsConfig(),
    @SerializedName("server_time_zone")
    val serverTimeZone: ServerTimeZoneConfig = ServerTimeZoneConfig(),
    @SerializedName("chat")
    val chat: ChatConfig = ChatConfig(),
    @SerializedName("reality_check")
    val realityCheck: RealityCheckConfig = RealityCheckConfig(),
    @SerializedName("slovakian_after_login_popup")
    val slovakianAfterLoginPopup: SlovakianAfterLoginPopupConfig = SlovakianAfterLoginPopupConfig(),
    @SerializedName("location_check")
    val locationCheck: LocationCheckConfig = LocationCheckConfig(),
    @SerializedName("country_codes")
    val countryCodes: CountryCodesConfig = CountryCodesConfig(),
    @SerializedName("isPasswordToggleActive")
    val isPasswordToggleActive: Boolean = false,
    @SerializedName("is_rtp_enabled")
    val isRtpEnabled: RtpType? = null,
    @SerializedName("my_games_screen_type")
    val myGamesScreenType: MyGamesScreenType? = null,
    @SerializedName("waiting_message_types")
    val messageTypes: MessageTypes? = null,
    @SerializedName("dialog_subscription_types")
    val dialogSubscriptionTypes: List<String>? = null,
    @SerializedName("license_dialog")
    val licenseeDialog: LicenseeScopeDialog? = null,
    @SerializedName("balance_scopes")
    val balanceScopes: HashMap<String, String> = HashMap<String, String>(),
    @SerializedName("are_available_navigation_buttons_on_internal_webview")
    val webviewNavControlsAllowed: Boolean = true) {

    // Built inside getBalances, which assigns a new map to it on every call until
    // balancesInitialized becomes true.
    private lateinit var balances: MutableMap<String, String>
    // Becomes true only after a non-empty balancesConfig has been merged, so a null or empty
    // config never caches and each call returns a new empty map.
    private var balancesInitialized = false

    // Merges every map in balancesConfig into one map, in list order, so a later map overwrites an
    // earlier one on a duplicate key: [{"a":"1"},{"a":"2","b":"3"}] gives {a=2, b=3}. After the
    // first successful build, later calls return that same cached instance without rereading
    // balancesConfig.
    fun getBalances(): Map<String, String> {
        if (!balancesInitialized) {
            balances = mutableMapOf()
            if (balancesConfig != null && balancesConfig.isNotEmpty()) {
                balancesConfig.forEach { map ->
                    for (key in map.keys) {
                        // A null value in the JSON map is stored as an empty string, so callers
                        // never get null for a key that is present.
                        balances[key] = map[key].orEmpty()
                    }
                }
                // Set inside the non-empty branch only, so the cache is kept only when there was
                // data to merge.
                balancesInitialized = true
            }
        }
        return balances
    }

    // Uses "{username}" when the JSON explicitly gives null for biometricAuthAlertUserInfoFormat,
    // since an explicit null overrides the parameter default.
    val biometricAuthAlertUserPropertyType: String
        get() = biometricAuthAlertUserPropertyTypeVal ?: PLACEHOLDER_TYPE_DEFAULT

    // A null or empty balance_default_type gives CASINO_GAMING_BALANCE; a blank but non-empty
    // value such as " " is returned as it is.
    val defaultBalanceType: String
        get() = if (balanceDefaultTypeVal.isNullOrEmpty()) CASINO_GAMING_BALANCE else balanceDefaultTypeVal

    // Has no fallback: any caller reading it must expect an exception when the licensee JSON lacks
    // a usable default_currency.
    val defaultCurrencyCode: String
        get() {
            // Null, empty and whitespace-only values all throw IllegalStateException through
            // error().
            if (defaultCurrencyVal.isNullOrBlank()) {
                error("default_currency is absent in LicenseeSettings")
            }
            // The isNullOrBlank contract lets the compiler treat the value as a non-null String
            // here.
            return defaultCurrencyVal
        }

    // Picks the language for the device locale: the device language wins when the licensee
    // supports it; otherwise it is language.defaultLanguage, then the licensee default from
    // LanguageUtils, then the device language. Example: with supported ["en","de"] and default
    // "en", a German device gives "de" and a French device gives "en".
    fun getLanguageForLocale(context: Context): String? {
        val locale = context.resources.configuration.locale

        // Chinese locales take their own code from LanguageUtils, which keeps them apart from the
        // generic locale-to-code mapping.
        val appLanguage = if (LanguageUtils.isChineseLanguage(locale)) {
            LanguageUtils.getChineseLanguageCode(locale)
        } else {
            LanguageUtils.getLanguageCodeForLocale(locale)
        }
        val defaultLicenseeLanguage: String? = LanguageUtils.getLanguageForLicensee()
        val settingsLanguage: String? = language.defaultLanguage
        // The fallback order is licensee settings, then LanguageUtils' licensee default, then the
        // device language; the support check below can still replace it.
        var result = settingsLanguage ?: defaultLicenseeLanguage ?: appLanguage

        // The device language must be non-null here, because !! throws otherwise. It matches a
        // supported entry only in its all-lowercase or all-uppercase form, so a mixed-case entry
        // such as "pt-BR" matches neither "pt-br" nor "PT-BR".
        val supported = language.supportedLanguages.contains(appLanguage!!.lowercase(Locale.getDefault()))
                || language.supportedLanguages.contains(appLanguage.uppercase(Locale.getDefault()))
        if (supported) {
            // A supported device language overrides even an explicit defaultLanguage from the
            // settings.
            result = appLanguage
        }

        return result
    }

    // Returns the supported-language entry that equals the locale's full string, ignoring case,
    // and returns it spelled as in the config; otherwise it returns null.
    fun getLanguageWithCountryCode(locale: Locale): String? {
        // Locale.toString joins language and country with an underscore, e.g. "en_US" for English
        // in the United States, so only entries written that way can match.
        val languageWithCountryCode = locale.toString()

        // An empty locale string, such as from Locale.ROOT, skips the search and returns null.
        if (!TextUtils.isEmpty(languageWithCountryCode)) {
            // The loop variable shadows the property, but the range expression is evaluated first
            // and still reads the language config property.
            for (language in language.supportedLanguages) {
                if (languageWithCountryCode.equals(language, ignoreCase = true)) {
                    return language
                }
            }
        }
        return null
    }

    // True for every country code except "AU" in any letter case, so a null or unknown code keeps
    // the watermark on.
    fun isWatermarkOnLoadingScreenEnabled(countryCode: String?): Boolean = !AUSTRALIA_COUNTRY_CODE.equals(countryCode, ignoreCase = true)

    companion object {

        // Public so callers can compare against the value that defaultBalanceType falls back to.
        const val CASINO_GAMING_BALANCE = "casino_gaming_balance"

        private const val AUSTRALIA_COUNTRY_CODE = "AU"

        // Serves as both the constructor default for biometricAuthAlertUserPropertyTypeVal and the
        // getter's fallback when JSON supplies null.
        const val PLACEHOLDER_TYPE_DEFAULT = "{username}"
    }
}
