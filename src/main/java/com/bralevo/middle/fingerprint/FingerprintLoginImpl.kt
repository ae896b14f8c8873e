/*
 * Implements fingerprint login over persisted Settings, licensee configuration from the
 * repository, and a FingerprintManager that encrypts the password. The enabled flag, offer flags,
 * login, encrypted password, saved marker and re-authentication time persist in Settings. The
 * allowed and toggle-allowed flags live only in this instance until resetFingerprintState.
 * Offering needs support while fingerprint is disabled, and saving needs it enabled with nothing
 * saved. Login also needs saved credentials, no block and an unexpired re-authentication window.
 */
package com.bralevo.middle.fingerprint

import com.bralevo.middle.cookie.Cookies
import com.bralevo.middle.data.Repository
import com.bralevo.middle.settings.Settings
import com.bralevo.middle.ums.message.data.PlayerInfo

class FingerprintLoginImpl(
    private val settings: Settings,
    private val repository: Repository,
    private val cookies: Cookies,
    private val fingerprintManager: FingerprintManager
) : FingerprintLogin {
    override var saveAuthenticationTimestamp: Boolean = true
    private var isFingerprintAllowed = true
    private var isFingerprintToggleSettingAllowed = false

    /**
     * Marker set by saveCredentials and cleared by clearCredentials; a missing key reads as false.
     */
    private val credentialsWasSaved: Boolean
        get() = settings.getCustomBool(CREDENTIALS_SAVED_BY_FINGERPRINT, false)

    /**
     * The period is in seconds, and zero or a negative value turns the check off. With a period of
     * 300 and a stored time T, re-authentication is required once now exceeds T + 300000 ms.
     */
    private val isReAuthenticationRequired: Boolean
        get() {
            val authenticationPeriod = repository.licenseeSettings.touchId.reAuthenticationPeriod.toLong()
            return authenticationPeriod > 0 && System.currentTimeMillis() >
                    settings.fingerprintReauthenticationTimeInMillis + authenticationPeriod * 1000
        }

    /**
     * Removes the stored login, encrypted password and user string, and marks credentials unsaved,
     * so shouldSaveCredentials can return true again.
     */
    override fun clearCredentials() {
        settings.removeValue(ENCRYPTED_PASSWORD)
        settings.removeValue(LOGIN)
        settings.removeValue(FINGERPRINT_USER_STRING)
        settings.setCustomValue(CREDENTIALS_SAVED_BY_FINGERPRINT, false)
    }

    override fun encryptedPassword() = settings.encryptedPassword

    override fun fingerprintUserString() = settings.fingerprintUserString

    override fun isFingerprintEnable() = settings.isFingerprintEnabled

    override fun isFingerprintSupported(): Boolean {
        val touchIdSettings = repository.licenseeSettings.touchId
        return touchIdSettings.isEnabled && fingerprintManager.isFingerprintSupportedAndEnrolled &&
                isFingerprintAllowed
    }

    /**
     * True when touch ID is enabled and the device is supported and enrolled, and either web login
     * is off or both the in-memory toggle flag and the shown offer dialog hold.
     */
    override fun isFingerprintToggleSettingAllowed(): Boolean {
        val enabled = repository.licenseeSettings.touchId.isEnabled
        return (enabled && fingerprintManager.isFingerprintSupportedAndEnrolled &&
                !repository.licenseeSettings.isWebLoginEnabled)
                || enabled && fingerprintManager.isFingerprintSupportedAndEnrolled &&
                isFingerprintToggleSettingAllowed && settings.isFingerprintOfferDialogShown
    }

    override fun loginName(): String = settings.login

    override fun onFingerprintNotNowAnswered() {
        val notNowCount = settings.getCustomInt(FINGERPRINT_NOT_NOW_ANSWERS_COUNT) + 1
        settings.setCustomInt(FINGERPRINT_NOT_NOW_ANSWERS_COUNT, notNowCount)
        val doNotShowAttemptsCount =
            repository.licenseeSettings.touchId.doNotShowAttemptsCount
        // A limit of 0 turns the cutoff off. With a limit of 3, the third not-now answer disables
        // fingerprint, which clears credentials and cookies.
        if (doNotShowAttemptsCount != 0 && notNowCount >= doNotShowAttemptsCount) {
            setFingerprintEnabled(false) // don't offer, until re-enabled
        }
    }

    override fun placeholderType(): String =
        repository.configs.licenseeSettings.biometricAuthAlertUserPropertyType

    override fun removeLoginCookies() {
        cookies.removeFingerprintLoginCookies()
    }

    override fun resetFingerprintSetUp(resetFingerprintDialogShown: Boolean) {
        settings.needOfferFingerprintLogin = true
        // Passing true leaves the offer dialog unshown so it can be offered again; passing false
        // marks it as shown.
        settings.isFingerprintOfferDialogShown = !resetFingerprintDialogShown
        settings.isFingerprintEnabled = false
        clearCredentials()
    }

    override fun resetFingerprintState() {
        isFingerprintAllowed = true
        isFingerprintToggleSettingAllowed = false
    }

    override fun saveCredentials(login: String, password: String) {
        settings.login = login
        settings.encryptedPassword = fingerprintManager.encrypt(password)
        settings.setCustomValue(CREDENTIALS_SAVED_BY_FINGERPRINT, true)
        saveNativeLoginTimestampIfRequired()
    }

    /**
     * Stamps the time only when the logged-in user matches the saved login ignoring case and
     * stamping is switched on; the user string is refreshed either way.
     */
    override fun saveNativeLoginTimestampIfRequired() {
        val userName = repository.userInfo.loginCredentials.userName
        if (repository.userInfo.isLoggedIn && userName.isNotEmpty() && userName.equals(
                settings.login, true
            ) && saveAuthenticationTimestamp
        ) {
            settings.fingerprintReauthenticationTimeInMillis = System.currentTimeMillis()
        }
        updateUserInfoString()
    }

    override fun setFingerprintAllowed(isAllowed: Boolean) {
        isFingerprintAllowed = isAllowed
    }

    override fun setFingerprintEnabled(isEnabled: Boolean) {
        // Any explicit choice stops further offers; disabling also wipes saved credentials and
        // login cookies.
        settings.needOfferFingerprintLogin = false
        settings.isFingerprintEnabled = isEnabled
        if (!isEnabled) {
            clearCredentials()
            removeLoginCookies()
        }
    }

    override fun setFingerprintToggleSettingAllowed(isAllowed: Boolean) {
        isFingerprintToggleSettingAllowed = isAllowed
    }

    override fun shouldLoginWithFingerprint(): Boolean {
        return isFingerprintSupported() && isFingerprintEnable() && credentialsWasSaved
                && !fingerprintManager.isFingerprintBlocked && !isReAuthenticationRequired
    }

    override fun shouldLoginWithNativeFingerprint(): Boolean =
        shouldLoginWithFingerprint() && !repository.licenseeSettings.isWebLoginEnabled

    override fun shouldOfferFingerprint() =
        isFingerprintSupported() && !isFingerprintEnable() && settings.needOfferFingerprintLogin

    override fun shouldSaveCredentials() =
        isFingerprintSupported() && isFingerprintEnable() && !credentialsWasSaved

    /**
     * Rebuilds the stored display string from the licensee's property type and the current player
     * data.
     */
    override fun updateUserInfoString() {
        settings.fingerprintUserString =
            PlayerInfo.getFormattedString(
                repository.licenseeSettings.biometricAuthAlertUserPropertyType,
                repository.userInfo.playerInfoData
            )
    }

    private companion object {
        private const val CREDENTIALS_SAVED_BY_FINGERPRINT = "credentialsSavedByFingerprint"
        private const val FINGERPRINT_NOT_NOW_ANSWERS_COUNT = "fingerprintNotNowAnswersCount"
        private const val ENCRYPTED_PASSWORD = "encryptedPassword"
        private const val LOGIN = "login"
        private const val FINGERPRINT_USER_STRING = "fingerprintUserString"
    }
}
