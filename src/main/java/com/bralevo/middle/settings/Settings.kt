/*
 * Declares the contract for an app-wide key-value settings store, with no storage code of its own.
 * Callers either use the generic typed getters and setters keyed by any string, or the named
 * properties for fixed options such as login, fingerprint, layout and main-screen state.
 * observeChanges gives a coroutine Flow of change notifications, and checkForUpdates gives an
 * RxJava Observable. The companion object holds string constants that callers can share instead of
 * repeating literals.
 */
package com.bralevo.middle.settings

import com.bralevo.middle.lobby.model.AboutInfo
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

interface Settings {

    /**
     * Overloaded with the Boolean version below, so the argument type picks the stored type.
     * Integers and string sets have their own separately named setters.
     */
    fun setCustomValue(key: String, value: String)

    fun setCustomValue(key: String, value: Boolean)

    fun setCustomInt(key: String, value: Int)

    fun setCustomStringSet(key: String, value: Set<String>)

    /**
     * Returns null rather than a default when nothing is known for the key, unlike the Int and
     * Boolean getters, which return non-null values.
     */
    fun getCustomString(key: String): String?

    fun getCustomStringSet(key: String): Set<String>?

    fun getCustomInt(key: String): Int

    /**
     * The caller supplies the fallback, so each call site decides what an absent flag means.
     */
    fun getCustomBool(key: String, defaultValue: Boolean): Boolean


    /**
     * The key is marked with Type, the same marker used by observeChanges, so both take keys of
     * one kind.
     */
    fun removeValue(@Type key: String)

    /**
     * Has no members and source-only retention, so it only labels parameters. It adds no check at
     * run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    var isServerTimeEnabled: Boolean
    var gameLimit: Int
    var isFirstLaunch: Boolean
    var isFingerprintEnabled: Boolean
    var isQuickGameSwitchingTooltipShown: Boolean
    var isLeftHanded: Boolean
    var isRememberMeEnabled: Boolean

    var isAgeVerified: Boolean
    var loginTimer: String
    var isSoundEnabled: Boolean
    var currentLayout: String
    var isUserPolicyDialogShown: Boolean
    var login: String
    var savedUserName: String
    /**
     * The only nullable String property here, so readers must handle absence. The other String
     * properties are non-null.
     */
    var creferer: String?
    var isAppConfigureButtonClosed: Boolean
    var cookieUserName: String
    var notificationPermissionDialogShown: Boolean
    var isGdprVerified: Boolean
    var autoRemovingPeriod: Int
    var autoRemovingStatus: Boolean
    var isWifiUpdateOnly: Boolean

    /**
     * Each map pairs a string with a Boolean. The interface does not fix which strings are
     * allowed.
     */
    var mainScreenSortState: Map<String, Boolean>
    var mainScreenFiltersState: Map<String, Boolean>

    /**
     * Read-only, like aboutInfo, favoritesEnabled and hasCredentialsForFingerprint, so callers can
     * query these values but not set them through this interface.
     */
    val openCategoryFeatureSupported: Boolean

    fun onAppLaunched()

    var isGameAdvisorTemporaryHidden: Boolean

    /**
     * Accepts any number of keys, including none. Each emitted String is one value from the Flow.
     */
    fun observeChanges(@Type vararg types: String): Flow<String>

    /**
     * Nullable, so callers must handle the case where no value is available.
     */
    val aboutInfo: AboutInfo?
    val favoritesEnabled: Boolean
    val hasCredentialsForFingerprint: Boolean
    var isFingerprintOfferDialogShown: Boolean
    var needOfferFingerprintLogin: Boolean
    /**
     * A Long in milliseconds, large enough to hold epoch timestamps that would overflow an Int.
     */
    var fingerprintDisabledExpirationTimeInMillis: Long
    var fingerprintUserString: String
    var fingerprintReauthenticationTimeInMillis: Long
    var encryptedPassword: String

    /**
     * Uses RxJava, while observeChanges uses Flow, so callers need both libraries.
     */
    fun checkForUpdates(): Observable<String>

    /**
     * Compile-time constants, inlined at each use site, so any code relying on one value sees the
     * same string.
     */
    companion object {
        const val LOGIN_TIMER = "loginTimer"
        const val LAST_CLEAR_CACHE_DATE = "lastClearCacheDate"
        const val WIFI_UPDATE_ONLY = "wifi_update_only"

        const val LOGIN = "login"
        const val SETTINGS = "settings"
        const val CREFERER = "creferer"


        const val LOGIN_URL_SET = "loginUrlSet"

        const val CURRENT_LAYOUT = "currentLayout"
        const val GDPR_VERIFIED = "gdprVerified"
        const val AGE_VERIFIED = "ageVerified"

        const val IS_FIRST_LAUNCH = "isFirstLaunch"

        const val IS_APP_CONFIGURE_BUTTON_CLOSED = "isAppConfigureButtonClosed"
        const val IS_FINGERPRINT_ENABLED = "isFingerprintEnabled"
        const val IS_QUICK_GAME_SWITCHING_TOOLTIP_SHOWN = "isQuickGameSwitchingTooltipShown"
        const val IS_LEFT_HANDED = "isLeftHanded"
        const val IS_REMEMBER_ME_ENABLED = "isRememberMeEnabled"
        const val FINGERPRINT_DISABLED_EXPIRATION = "fingerprintDisabledExpiration"
        const val ENCRYPTED_PASSWORD = "encryptedPassword"
        const val SHOW_FINGERPRINT_DIALOG = "showFingerprintDialog"
        const val CREDENTIALS_SAVED_BY_FINGERPRINT = "credentialsSavedByFingerprint"
        const val USER_NAME_COOKIES = "userNameCookies"
        const val FINGERPRINT_NOT_NOW_ANSWERS_COUNT = "fingerprintNotNowAnswersCount"
        const val FINGERPRINT_OFFER_DIALOG_SHOWN = "fingerprintOfferDialogShown"
        const val FINGERPRINT_USER_STRING = "fingerprintUserString"
        const val FINGERPRINT_REAUTHENTICATION_TIMESTAMP = "fingerprintReauthenticationTimestamp"
        const val USER_NAME = "userName"

        const val MAIN_SCREEN_SORT = "SortingParams"
        const val MAIN_SCREEN_FILTERS = "FilterParams"

        const val USER_POLICY_SHOWN = "userPolicyShown"
        const val NOTIFICATION_PERMISSION_DIALOG_SHOWN = "NOTIFICATION_PERMISSION_DIALOG_SHOWN"
        const val GAME_LIMIT = "game_limit"
        const val AUTO_REMOVING_PERIOD = "autoPeriodRemove"
        const val AUTO_REMOVING_ENABLE = "autoPeriodEnable"
        const val HIDE_BALANCE_IN_LOBBY = "HideBalanceInLobby"
        const val IS_SOUND_ENABLED = "isSoundEnabled"

        const val IS_GAME_ADVISOR_TEMPORARY_HIDDEN = "isGameAdvisorTemporaryHidden"
        const val IS_SERVER_TIME_ENABLED = "isServerTimeEnabled"
    }

}
