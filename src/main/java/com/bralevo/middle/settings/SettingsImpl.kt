/*
 * Keeps app settings in one private SharedPreferences file and exposes them as typed properties.
 * Getters read synchronously, while setters hand a SettingChangeCallable to changeSetting, which
 * commits on an io thread. When a commit succeeds and someone is observing, the key is pushed on
 * the main thread into a PublishSubject, and observeChanges turns that subject into a Flow that
 * can be filtered by key. Construction also builds the repository's AboutInfo from package info
 * and build constants. Some getters take their defaults from the repository's configuration, so
 * reading them needs that configuration to be present.
 */
package com.bralevo.middle.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import com.bralevo.middle.BuildConfig
import com.bralevo.middle.R
import com.bralevo.middle.data.Repository
import com.bralevo.middle.lobby.model.AboutInfo
import com.bralevo.unified.utils.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * Setters return before their commit runs, so a getter called right after a setter may still
 * return the old value. Only the isRememberMeEnabled setter also writes into memory at once.
 */
internal class SettingsImpl(private val context: Context, private val repository: Repository) :
    Settings {

    /**
     * One file, named by SETTINGS_KEY, holds every key this class writes, including any key
     * callers pass to the custom setters.
     */
    private val settingsPreferences: SharedPreferences =
        context.getSharedPreferences(SETTINGS_KEY, Context.MODE_PRIVATE)
    /**
     * Emits the key of each successful commit. A PublishSubject keeps no history, so a subscriber
     * sees only keys written after it subscribes.
     */
    private val publishSubject = PublishSubject.create<String>()

    /**
     * These filter and sort maps are held in memory only and are never written to preferences, so
     * each new instance starts with empty maps.
     */
    override var mainScreenFiltersState: Map<String, Boolean> = mutableMapOf()

    override var mainScreenSortState: Map<String, Boolean> = mutableMapOf()

    init {
        // Runs during construction so repository.aboutInfo is filled in before anything reads
        // aboutInfo through this class.
        getPackageInfo(context)
    }

    /**
     * Copies the build's dependency map into a new mutable map and reads this app's versionName
     * and versionCode. It formats BuildConfig.TIMESTAMP with the dd/MM/yyyy pattern, which uses
     * the device's default locale and time zone, so the printed day depends on the device zone.
     */
    private fun getPackageInfo(context: Context) {
        try {
            val dependencies: MutableMap<String, String> = mutableMapOf()
            dependencies.putAll(BuildConfig.DEPENDENCIES_MAP)
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            repository.aboutInfo = AboutInfo(
                versionName = packageInfo.versionName.orEmpty(),
                buildNumber = packageInfo.versionCode,
                assetsVersion = "",
                date = SimpleDateFormat("dd/MM/yyyy").format(Date(BuildConfig.TIMESTAMP)),
                componentsVersions = dependencies
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // Only NameNotFoundException is caught. The trace is printed and repository.aboutInfo
            // is not assigned here, so aboutInfo can stay null.
            e.printStackTrace()
        }
    }

    override fun onAppLaunched() {
        // Clears the closed flag on every launch, so closing the configure button lasts only until
        // the next call to this method.
        changeSetting(booleanSettingChange(IS_APP_CONFIGURE_BUTTON_CLOSED, false))
    }

    /**
     * Defaults to true, so the offer applies until false has been stored.
     */
    override var needOfferFingerprintLogin: Boolean
        get() = settingsPreferences.getBoolean(SHOW_TOUCH_ID_CHECKBOX, true)
        set(value) {
            changeSetting(booleanSettingChange(SHOW_TOUCH_ID_CHECKBOX, value))
        }

    /**
     * Nothing in this class writes this key through its constant. It reads false until the key is
     * stored by some other path, such as a custom setter called with the same string.
     */
    override val hasCredentialsForFingerprint: Boolean
        get() = settingsPreferences.getBoolean(CREDENTIALS_SAVED_BY_FINGERPRINT, false)

    override var savedUserName: String
        get() = settingsPreferences.getString(USER_NAME, "") ?: ""
        set(value) {
            // While remember-me is off the new name is dropped. The getter returns an empty string
            // both for a missing key and for a stored null.
            if (isRememberMeEnabled) {
                changeSetting(stringSettingChange(USER_NAME, value))
            }
        }

    /**
     * Short-circuit order matters: licenseeSettings is read only after isConfigInitialized is
     * true.
     */
    override val favoritesEnabled: Boolean
        get() = repository.isConfigInitialized && repository.licenseeSettings.isFavoritesEnabled

    override fun checkForUpdates(): Observable<String> {
        // defer builds the source when it is subscribed, on an io thread. It emits exactly one
        // value per subscription and delivers it on the main thread.
        return Observable.defer { Observable.just("") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both timestamp settings read 0 when nothing is stored.
     */
    override var fingerprintReauthenticationTimeInMillis: Long
        get() =
            settingsPreferences.getLong(FINGERPRINT_REAUTHENTICATION_TIMESTAMP, 0)
        set(value) {
            changeSetting(longSettingChange(FINGERPRINT_REAUTHENTICATION_TIMESTAMP, value))
        }

    override var fingerprintDisabledExpirationTimeInMillis: Long
        get() =
            settingsPreferences.getLong(FINGERPRINT_DISABLED_EXPIRATION, 0)
        set(value) {
            changeSetting(longSettingChange(FINGERPRINT_DISABLED_EXPIRATION, value))
        }

    override var isServerTimeEnabled: Boolean
        get() = settingsPreferences.getBoolean(IS_SERVER_TIME_ENABLED, repository.configs.licenseeSettings.statusBar.isServerTimeEnabledByDefault)
        set(value) {
            changeSetting(booleanSettingChange(IS_SERVER_TIME_ENABLED, value))
        }

    override var currentLayout: String
        get() = settingsPreferences.getString(CURRENT_LAYOUT, "") ?: ""
        set(value) {
            changeSetting(stringSettingChange(CURRENT_LAYOUT, value))
        }

    override var fingerprintUserString: String
        get() = settingsPreferences.getString(FINGERPRINT_USER_STRING, "") ?: ""
        set(value) {
            changeSetting(stringSettingChange(FINGERPRINT_USER_STRING, value))
        }

    override var encryptedPassword: String
        get() = settingsPreferences.getString(ENCRYPTED_PASSWORD, "") ?: ""
        set(value) {
            changeSetting(stringSettingChange(ENCRYPTED_PASSWORD, value))
        }

    /**
     * Comes from a boolean resource rather than from preferences, so it can differ by resource
     * qualifiers and cannot be changed at runtime.
     */
    override val openCategoryFeatureSupported: Boolean
        get() = context.resources.getBoolean(R.bool.openCategoryFeature)

    /**
     * The custom setters accept any caller key and use the same asynchronous path, so observers of
     * that key are notified as well.
     */
    override fun setCustomValue(key: String, value: Boolean) {
        changeSetting(booleanSettingChange(key, value))
    }

    override fun setCustomValue(key: String, value: String) {
        changeSetting(stringSettingChange(key, value))
    }

    override fun setCustomInt(key: String, value: Int) {
        changeSetting(intSettingChange(key, value))
    }

    override fun setCustomStringSet(key: String, value: Set<String>) {
        changeSetting(stringSetSettingChange(key, value))
    }

    override fun getCustomBool(key: String, defaultValue: Boolean): Boolean {
        // Reads are synchronous and writes are not. A value read right after its custom setter may
        // still be the previous one.
        return settingsPreferences.getBoolean(key, defaultValue)
    }

    override fun getCustomString(key: String): String? {
        return settingsPreferences.getString(key, null)
    }

    /**
     * Returns 0 both for a missing key and for a stored 0, so callers cannot tell the two apart.
     */
    override fun getCustomInt(key: String): Int {
        return settingsPreferences.getInt(key, 0)
    }

    override fun getCustomStringSet(key: String): Set<String>? {
        // Returns null when the key is missing. Under SharedPreferences rules, the returned set
        // must not be modified.
        return settingsPreferences.getStringSet(key, null)
    }

    override fun removeValue(@Settings.Type key: String) {
        // Removal uses apply directly instead of changeSetting, so no key is emitted to observers.
        settingsPreferences.edit().remove(key).apply()
    }

    override val aboutInfo: AboutInfo?
        get() = repository.aboutInfo

    override var isGameAdvisorTemporaryHidden: Boolean
        get() = settingsPreferences.getBoolean(IS_GAME_ADVISOR_TEMP_HIDDEN, false)
        set(value) {
            changeSetting(booleanSettingChange(IS_GAME_ADVISOR_TEMP_HIDDEN, value))
        }

    /**
     * Defaults to true until false is written, so a fresh install reads true.
     */
    override var isFirstLaunch: Boolean
        get() = settingsPreferences.getBoolean(IS_FIRST_LAUNCH, true)
        set(value) {
            changeSetting(booleanSettingChange(IS_FIRST_LAUNCH, value))
        }

    override var isLeftHanded: Boolean
        get() = settingsPreferences.getBoolean(IS_LEFT_HANDED, false)
        set(value) {
            changeSetting(booleanSettingChange(IS_LEFT_HANDED, value))
        }

    override var isFingerprintOfferDialogShown: Boolean
        get() = settingsPreferences.getBoolean(FINGERPRINT_OFFER_DIALOG_SHOWN, false)
        set(value) {
            changeSetting(booleanSettingChange(FINGERPRINT_OFFER_DIALOG_SHOWN, value))
        }

    override var isSoundEnabled: Boolean
        get() = settingsPreferences.getBoolean(IS_SOUND_ENABLED, true)
        set(value) {
            changeSetting(booleanSettingChange(IS_SOUND_ENABLED, value))
        }

    override var isFingerprintEnabled: Boolean
        get() = settingsPreferences.getBoolean(IS_FINGERPRINT_ENABLED, false)
        set(value) {
            changeSetting(booleanSettingChange(IS_FINGERPRINT_ENABLED, value))
        }

    override var isGdprVerified: Boolean
        get() = settingsPreferences.getBoolean(IS_GDPR_VERIFIED, false)
        set(value) {
            changeSetting(booleanSettingChange(IS_GDPR_VERIFIED, value))
        }

    override var isAgeVerified: Boolean
        get() = settingsPreferences.getBoolean(IS_AGE_VERIFIED, false)
        set(value) {
            changeSetting(booleanSettingChange(IS_AGE_VERIFIED, value))
        }

    override var creferer: String?
        get() = settingsPreferences.getString(CREFERER, null)
        set(value) {
            // Storing null through putString removes the key, so the getter returns null again
            // afterwards.
            changeSetting(stringSettingChange(CREFERER, value))
        }

    override var isUserPolicyDialogShown: Boolean
        get() = settingsPreferences.getBoolean(USER_POLICY_SHOWN, false)
        set(value) {
            changeSetting(booleanSettingChange(USER_POLICY_SHOWN, value))
        }

    override var login: String
        get() = settingsPreferences.getString(LOGIN, "") ?: ""
        set(value) {
            changeSetting(stringSettingChange(LOGIN, value))
        }

    override var loginTimer: String
        get() = settingsPreferences.getString(LOGIN_TIMER, "") ?: ""
        set(value) {
            changeSetting(stringSettingChange(LOGIN_TIMER, value))
        }

    override var gameLimit: Int
        get() = settingsPreferences.getInt(GAME_LIMIT, -1)
        set(value) {
            changeSetting(intSettingChange(GAME_LIMIT, value))
        }

    override var autoRemovingPeriod: Int
        get() = settingsPreferences.getInt(AUTO_PERIOD_REMOVE, repository.gamesAutoremovalConfig.defaultValue)
        set(value) {
            changeSetting(intSettingChange(AUTO_PERIOD_REMOVE, value))
        }

    override var autoRemovingStatus: Boolean
        get() = settingsPreferences.getBoolean(AUTO_PERIOD_ENABLE, repository.gamesAutoremovalConfig.defaultStatus)
        set(value) {
            changeSetting(booleanSettingChange(AUTO_PERIOD_ENABLE, value))
        }


    override var cookieUserName: String
        get() = settingsPreferences.getString(USER_NAME_COOKIES, "") ?: ""
        set(value) {
            changeSetting(stringSettingChange(USER_NAME_COOKIES, value))
        }

    override var isAppConfigureButtonClosed: Boolean
        get() = settingsPreferences.getBoolean(IS_APP_CONFIGURE_BUTTON_CLOSED, false)
        set(value) {
            changeSetting(booleanSettingChange(IS_APP_CONFIGURE_BUTTON_CLOSED, value))
        }

    override var isQuickGameSwitchingTooltipShown: Boolean
        get() = settingsPreferences.getBoolean(IS_QUICK_GAME_SWITCHING_TOOLTIP_SHOWN, false)
        set(value) {
            changeSetting(booleanSettingChange(IS_QUICK_GAME_SWITCHING_TOOLTIP_SHOWN, value))
        }

    override var isRememberMeEnabled: Boolean
        get() = settingsPreferences.getBoolean(IS_REMEMBER_ME_ENABLED, false)
        set(enabled) {
            // Turning remember-me off also clears the saved name. That clear goes through
            // changeSetting, so it commits later on an io thread.
            if (!enabled) {
                changeSetting(stringSettingChange(USER_NAME, ""))
            }
            // The flag is put in memory at once, so savedUserName sees it before the queued write.
            settingsPreferences.edit().putBoolean(IS_REMEMBER_ME_ENABLED, enabled).apply()
            // Writes the same value again through changeSetting so observers of
            // IS_REMEMBER_ME_ENABLED are notified; the apply above emits nothing.
            changeSetting(booleanSettingChange(IS_REMEMBER_ME_ENABLED, enabled))
        }

    override var notificationPermissionDialogShown: Boolean
        get() = settingsPreferences.getBoolean(NOTIFICATION_PERMISSION_DIALOG_SHOWN, false)
        set(value) {
            changeSetting(booleanSettingChange(NOTIFICATION_PERMISSION_DIALOG_SHOWN, value))
        }

    override var isWifiUpdateOnly: Boolean
        get() = settingsPreferences.getBoolean(WIFI_UPDATE_ONLY, false)
        set(value) {
            changeSetting(booleanSettingChange(WIFI_UPDATE_ONLY, value))
        }

    /**
     * The returned Disposable is dropped, which is why the lint check is suppressed, so a write
     * cannot be cancelled. commit runs on an io thread and reports whether the write succeeded.
     * Only a true result is emitted, and only while the subject has observers. Errors are logged
     * and not passed on.
     */
    @SuppressLint("CheckResult")
    private fun changeSetting(changeAction: SettingChangeCallable) {
        Single.fromCallable(changeAction)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({ result ->
                if(result && publishSubject.hasObservers()) publishSubject.onNext(changeAction.key)
            }, {
                Logger.e(it)
            })
    }

    /**
     * With no types, every key is passed through. Otherwise a key passes if it equals any given
     * type: observeChanges("a", "b") forwards "a" and "b" and drops "c". The local val shadows the
     * field. asFlow subscribes when the Flow is collected, so keys emitted before collection are
     * missed.
     */
    override fun observeChanges(vararg @Settings.Type types: String): Flow<String> {
        val publishSubject = if(types.isEmpty()) publishSubject else publishSubject.filter { type ->
            for(observedType in types){
                if(type == observedType) return@filter true
            }
            return@filter false
        }

        return publishSubject.asFlow()
    }

    /**
     * Each factory only captures key and value. Nothing is written until changeSetting subscribes
     * and the callable is invoked. commit returns false when the write fails, and that false
     * suppresses the emission.
     */
    private fun booleanSettingChange(key: String, value: Boolean) = object : SettingChangeCallable(key){
        override fun call(): Boolean {
            return settingsPreferences.edit().putBoolean(key, value).commit()
        }
    }

    private fun floatSettingChange(key: String, value: Float) = object : SettingChangeCallable(key){
        override fun call(): Boolean {
            return settingsPreferences.edit().putFloat(key, value).commit()
        }
    }

    private fun intSettingChange(key: String, value: Int) = object : SettingChangeCallable(key){
        override fun call(): Boolean {
            return settingsPreferences.edit().putInt(key, value).commit()
        }
    }

    private fun longSettingChange(key: String, value: Long) = object : SettingChangeCallable(key){
        override fun call(): Boolean {
            return settingsPreferences.edit().putLong(key, value).commit()
        }
    }

    private fun stringSetSettingChange(key: String, value: Set<String>?) = object : SettingChangeCallable(key){
        override fun call(): Boolean {
            return settingsPreferences.edit().putStringSet(key, value).commit()
        }
    }

    private fun stringSettingChange(key: String, value: String?) = object : SettingChangeCallable(key){
        override fun call(): Boolean {
            return settingsPreferences.edit().putString(key, value).commit()
        }
    }

    /**
     * Carries the key so changeSetting can emit it after call returns true.
     */
    abstract class SettingChangeCallable(val key: String) : Callable<Boolean>

    /**
     * These strings are the keys stored in the preferences file. Renaming one leaves values
     * already saved under the old string unread.
     */
    companion object {
        private const val CREDENTIALS_SAVED_BY_FINGERPRINT = "credentialsSavedByFingerprint"
        /**
         * Used as the preferences file name passed to getSharedPreferences, not as a key inside
         * the file.
         */
        private const val SETTINGS_KEY = "settings"
        private const val SHOW_TOUCH_ID_CHECKBOX = "showFingerprintDialog"
        private const val FINGERPRINT_REAUTHENTICATION_TIMESTAMP = "fingerprintReauthenticationTimestamp"
        private const val FINGERPRINT_DISABLED_EXPIRATION = "fingerprintDisabledExpiration"
        private const val IS_SERVER_TIME_ENABLED = "isServerTimeEnabled"
        private const val IS_SOUND_ENABLED = "isSoundEnabled"
        private const val IS_GAME_ADVISOR_TEMP_HIDDEN = "isGameAdvisorTemporaryHidden"
        private const val IS_FINGERPRINT_ENABLED = "isFingerprintEnabled"
        private const val IS_FIRST_LAUNCH = "isFirstLaunch"
        private const val IS_LEFT_HANDED = "isLeftHanded"
        private const val FINGERPRINT_OFFER_DIALOG_SHOWN = "fingerprintOfferDialogShown"
        private const val CURRENT_LAYOUT = "currentLayout"
        private const val FINGERPRINT_USER_STRING = "fingerprintUserString"
        private const val ENCRYPTED_PASSWORD = "encryptedPassword"
        private const val IS_GDPR_VERIFIED = "gdprVerified"
        private const val IS_AGE_VERIFIED = "ageVerified"
        private const val USER_POLICY_SHOWN = "userPolicyShown"
        private const val NOTIFICATION_PERMISSION_DIALOG_SHOWN = "NOTIFICATION_PERMISSION_DIALOG_SHOWN"
        private const val IS_REMEMBER_ME_ENABLED = "isRememberMeEnabled"
        private const val WIFI_UPDATE_ONLY = "wifi_update_only"
        private const val USER_NAME = "userName"
        private const val CREFERER = "creferer"
        private const val LOGIN = "login"
        private const val LOGIN_TIMER = "loginTimer"
        private const val GAME_LIMIT = "game_limit"
        private const val AUTO_PERIOD_REMOVE = "autoPeriodRemove"
        private const val AUTO_PERIOD_ENABLE = "autoPeriodEnable"
        private const val USER_NAME_COOKIES = "userNameCookies"
        private const val IS_APP_CONFIGURE_BUTTON_CLOSED = "isAppConfigureButtonClosed"
        private const val IS_QUICK_GAME_SWITCHING_TOOLTIP_SHOWN = "isQuickGameSwitchingTooltipShown"
    }

}
