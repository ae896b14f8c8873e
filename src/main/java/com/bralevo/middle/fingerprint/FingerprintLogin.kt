/*
 * Defines the fingerprint login contract: when to offer, save or use stored credentials, and how
 * to store, refresh and clear them, along with login cookies and the re-authentication timestamp.
 */
package com.bralevo.middle.fingerprint

interface FingerprintLogin {
    var saveAuthenticationTimestamp: Boolean

    fun isFingerprintEnable(): Boolean

    fun encryptedPassword(): String

    fun loginName(): String

    fun updateUserInfoString()

    fun fingerprintUserString(): String

    fun shouldOfferFingerprint(): Boolean

    fun shouldSaveCredentials(): Boolean

    fun shouldLoginWithFingerprint(): Boolean

    fun shouldLoginWithNativeFingerprint(): Boolean

    fun clearCredentials()

    fun saveCredentials(login: String, password: String)

    fun saveNativeLoginTimestampIfRequired()

    fun setFingerprintEnabled(isEnabled: Boolean)

    /**
     * Defaults to true, which in FingerprintLoginImpl also marks the offer dialog as not yet
     * shown.
     */
    fun resetFingerprintSetUp(resetFingerprintDialogShown: Boolean = true)

    fun setFingerprintAllowed(isAllowed: Boolean)

    fun setFingerprintToggleSettingAllowed(isAllowed: Boolean)

    fun isFingerprintToggleSettingAllowed(): Boolean

    fun isFingerprintSupported(): Boolean

    fun resetFingerprintState()

    fun onFingerprintNotNowAnswered()

    fun placeholderType(): String

    fun removeLoginCookies()
}
