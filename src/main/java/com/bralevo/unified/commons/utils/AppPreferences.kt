/*
 * Keeps app settings in one private SharedPreferences file, reached through a single cached
 * instance per process. Each getter passes its own default, so a key that was never written reads
 * as that default: true for music, sound, server time, first login and the PFR flag, and false for
 * the other flags. Setters for some keys use commit(), which writes before returning, and others
 * use apply(), which writes in the background; the boolean result of commit() is ignored. The
 * generic key methods share the file with the fixed keys, so a caller key equal to one of the
 * constants reads and writes that same entry.
 */
package com.bralevo.unified.commons.utils

import android.content.Context
import android.content.SharedPreferences

class AppPreferences private constructor(context: Context) {

    /**
     * These are the key names in the preferences file. The public ones can be passed to isEnabled
     * or enable by callers, because several of them, such as QUICK_PLAY and
     * BLACKJACK_DONT_SHOW_INSTRUCTIONS, have no dedicated accessor here.
     */
    companion object {
        const val PREFS = "com.bralevo.nativecasino"
        const val QUICK_PLAY = "quick_play"
        const val USE_SERVERTIME = "servertime"
        const val MUSIC_ENABLED = "musicEnabled"
        const val SOUND_ENABLED = "soundEnabled"
        const val VERSION_NAME = "versionName"
        const val FINGERPRINT = "fingerprint"

        const val NUMBER_OF_BC3D_TUTORIAL_SHOWINGS = "numberOfBC3DTutorialShowings"
        /**
         * This counter is read and written only by needToShowBjTutorial and resetBlackjackPrefs.
         */
        private const val NUMBER_OF_BLACKJACK_TUTORIAL_SHOWINGS = "numberOfBjTutorialShowings"

        const val BLACKJACK_DONT_SHOW_INSTRUCTIONS = "blackjackDontShowInstructions"

        const val BLACKJACK_NEVER_OFFER_INSURANCE = "blackjackNeverOfferInsurance"

        private const val USER_NAME = "username"

        private const val SPLASH_VIDEO_URL = "splashVideoUrl"

        private const val INSTALLER_CONFIG_JSON = "INSTALLER_CONFIG_JSON"

        private const val LANGUAGE_WAS_CHOSEN = "languageWasChosen"

        private const val IS_FIRST_LOGIN = "isfirstlogin"

        private const val WHITE_LIST_WAS_CHECKED = "whiteListWasChecked"

        private const val IS_PFR_ALLOWED = "isPFRAllowed"

        private const val FACEBOOK_USER_ID_LIST = "facebook_username_list"

        private const val LOCATION_COUNTRY = "locationCountry"

        private const val APP_LANGUAGE = "appLanguage"

        /**
         * The instance is created on the first call to instance() and then kept for the rest of
         * the process.
         */
        private var sInstance: AppPreferences? = null

        /**
         * The method is synchronized so that two threads calling it at the same time cannot each
         * build their own copy. Only the first caller's context opens the file; contexts passed in
         * later calls are ignored.
         */
        @Synchronized
        fun instance(context: Context): AppPreferences {
            sInstance?.let {
                return it
            } ?: kotlin.run {
                val preferences = AppPreferences(context)
                sInstance = preferences
                return preferences
            }
        }
    }

    /**
     * The file is opened in MODE_PRIVATE under the PREFS name, and every accessor below uses it.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    val isUseServerTime: Boolean
        get() = prefs.getBoolean(USE_SERVERTIME, true)

    /**
     * This is a boolean read for any caller-supplied key, paired with enable() for writing.
     */
    fun isEnabled(key: String?, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    fun setUseServerTime(isUse: Boolean) {
        prefs.edit().putBoolean(USE_SERVERTIME, isUse).commit()
    }

    fun enable(preferenceKey: String?, isEnabled: Boolean) {
        prefs.edit().putBoolean(preferenceKey, isEnabled).commit()
    }

    val isMusicEnabled: Boolean
        get() = prefs.getBoolean(MUSIC_ENABLED, true)

    fun enableMusic(isEnabled: Boolean) {
        prefs.edit().putBoolean(MUSIC_ENABLED, isEnabled).commit()
    }

    val isSoundEnabled: Boolean
        get() = prefs.getBoolean(SOUND_ENABLED, true)

    fun enableSounds(isEnabled: Boolean) {
        prefs.edit().putBoolean(SOUND_ENABLED, isEnabled).commit()
    }

    /**
     * Setting the counter back to 0 lets needToShowBjTutorial return true again for its next three
     * calls.
     */
    fun resetBlackjackPrefs() {
        prefs.edit().putInt(NUMBER_OF_BLACKJACK_TUTORIAL_SHOWINGS, 0).apply()
    }

    val isNeverOfferInsurance: Boolean
        get() {
            return prefs.getBoolean(BLACKJACK_NEVER_OFFER_INSURANCE, false)
        }

    fun setBlackjackNeverOfferInsurance(isEnabled: Boolean) {
        prefs.edit().putBoolean(BLACKJACK_NEVER_OFFER_INSURANCE, isEnabled).commit()
    }

    /**
     * This sets the BC3D tutorial counter back to 0; within this class the counter is only
     * written, never read.
     */
    fun resetBC3DPrefs() {
        prefs.edit().putInt(NUMBER_OF_BC3D_TUTORIAL_SHOWINGS, 0).apply()
    }

    fun setSplashVideoUrl(url: String?) {
        prefs.edit().putString(SPLASH_VIDEO_URL, url).apply()
    }

    /**
     * When no URL is stored, this returns an empty string rather than null. Saving null with
     * setSplashVideoUrl removes the key, so the getter falls back to that empty string.
     */
    val splashVideoUrl: String?
        get() = prefs.getString(SPLASH_VIDEO_URL, "")

    fun saveInstallerConfigJson(installerConfigJson: String?) {
        prefs.edit().putString(INSTALLER_CONFIG_JSON, installerConfigJson).apply()
    }

    /**
     * This returns null when no config has been saved, unlike splashVideoUrl.
     */
    val installerConfigJson: String?
        get() = prefs.getString(INSTALLER_CONFIG_JSON, null)

    /**
     * The game id itself is the key, and an unknown id reads as size 0.
     */
    fun getGameSize(gameId: String?): Long {
        return prefs.getLong(gameId, 0)
    }

    fun putGameSize(gameId: String?, size: Long) {
        prefs.edit().putLong(gameId, size).apply()
    }

    fun saveUserName(userName: String?) {
        prefs.edit().putString(USER_NAME, userName).commit()
    }

    val userName: String?
        get() {
            return prefs.getString(USER_NAME, null)
        }

    fun languageWasChosen() {
        prefs.edit().putBoolean(LANGUAGE_WAS_CHOSEN, true).apply()
    }

    fun wasLanguageChosen(): Boolean {
        return prefs.getBoolean(LANGUAGE_WAS_CHOSEN, false)
    }

    /**
     * This stays true until onFirstLogin() stores false.
     */
    val isFirstLogin: Boolean
        get() = prefs.getBoolean(IS_FIRST_LOGIN, true)

    fun onFirstLogin() {
        prefs.edit().putBoolean(IS_FIRST_LOGIN, false).apply()
    }

    fun wasWhiteListChecked(): Boolean {
        return prefs.getBoolean(WHITE_LIST_WAS_CHECKED, false)
    }

    fun whiteListWasChecked() {
        prefs.edit().putBoolean(WHITE_LIST_WAS_CHECKED, true).commit()
    }

    /**
     * The method builds "name(code)" and compares it with the previously stored string before
     * overwriting it. For example, with "2.1" and 40 on a fresh install, the stored value is "",
     * so "2.1(40)" is saved and true is returned. A second call with the same arguments finds
     * "2.1(40)" already stored and returns false.
     */
    fun saveNewVersionNumber(versionName: String?, versionCode: Int): Boolean {
        val versionInfo = String.format("%s(%d)", versionName, versionCode)
        val prefsVersion = prefs.getString(VERSION_NAME, "")
        prefs.edit().putString(VERSION_NAME, versionInfo).commit()
        return prefsVersion != versionInfo
    }

    val isPFRAllowed: Boolean
        get() = prefs.getBoolean(IS_PFR_ALLOWED, true)

    fun setPFRAllowed(isAllowed: Boolean) {
        prefs.edit().putBoolean(IS_PFR_ALLOWED, isAllowed).commit()
    }

    /**
     * A missing set is treated as empty, so any id reads as absent.
     */
    fun isFacebookUserExist(userId: String?): Boolean {
        val facebookUsersSet = prefs.getStringSet(FACEBOOK_USER_ID_LIST, HashSet())
        return facebookUsersSet?.contains(userId) == true
    }

    fun addFacebookUserId(userId: String) {
        // The set returned by SharedPreferences must not be modified in place, so a copy is stored
        val facebookUsersSet = HashSet(prefs.getStringSet(FACEBOOK_USER_ID_LIST, HashSet())!!)
        // Adding an id that is already in the set leaves it unchanged, so the stored ids stay
        // unique.
        facebookUsersSet.add(userId)
        prefs.edit().putStringSet(FACEBOOK_USER_ID_LIST, facebookUsersSet).apply()
    }

    fun getLocationCountry() : String?{
        return prefs.getString(LOCATION_COUNTRY, null)
    }

    fun countryWasDefined(country : String?){
        prefs.edit().putString(LOCATION_COUNTRY, country).apply()
    }

    fun setAppLanguage(language: String?){
        prefs.edit().putString(APP_LANGUAGE, language).apply()
    }

    /**
     * Each call that returns true also counts as one showing. With stored counts 0, 1 and 2, the
     * method writes 1, 2 and 3 and returns true. Once the count reaches 3, it returns false and
     * writes nothing.
     */
    fun needToShowBjTutorial(): Boolean {
        val numberOfBlackjackTutorialShowings : Int = prefs.getInt(NUMBER_OF_BLACKJACK_TUTORIAL_SHOWINGS, 0)

        if (numberOfBlackjackTutorialShowings >= 3) {
            return false
        }

        prefs.edit().putInt(NUMBER_OF_BLACKJACK_TUTORIAL_SHOWINGS, numberOfBlackjackTutorialShowings + 1).commit()

        return true
    }
}
