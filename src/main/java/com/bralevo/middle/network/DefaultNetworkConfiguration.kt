/*
 * Supplies the client, licensee and device values that describe this app to the network layer.
 * Licensee values are read from the repository's environment config on every access, so a changed
 * config shows on the next read. Device values come from Android settings and Build fields.
 * Delivery platform, OS name, mode and response type are fixed strings. Token lookups are passed
 * straight through to the environment config.
 */
package com.bralevo.middle.network

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.bralevo.middle.data.Repository
import com.bralevo.middle.language.LanguageManager
import com.bralevo.middle.model.config.TokenInfo
import com.bralevo.unified.commons.AndroidUtils

class DefaultNetworkConfiguration(
        private val repository: Repository,
        private val languageManager: LanguageManager?,
        private val context: Context
) : NetworkConfiguration {

    private val DEVICE_FAMILY_SMARTPHONE = "Smartphone"
    private val DEVICE_FAMILY_TABLET = "Tablet"

    override val casinoName: String
        get() = repository.licenseeEnvironmentConfig.casinoName

    override val clientPlatform: String
        get() = repository.licenseeEnvironmentConfig.clientPlatform

    override val clientType: String
        get() = repository.licenseeEnvironmentConfig.clientType

    override val clientVersion: String
        get() = repository.licenseeEnvironmentConfig.clientVersion

    override val deliveryPlatform: String = "Native"

    override val deviceBrowser: String = DEVICE_BROWSER

    override val deviceFamily: String
        get() {
            // The family is worked out on each read from the tablet check, so it is either
            // "Tablet" or "Smartphone".
            return if (AndroidUtils.isTablet(context)) DEVICE_FAMILY_TABLET else DEVICE_FAMILY_SMARTPHONE
        }

    override val deviceId: String?
        get() {
            // The secure setting can return null, which is why this property is nullable.
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

    override val deviceType: String
        get() = Build.MANUFACTURER + "_" + Build.MODEL

    // Falls back to the licensee locale setting when no language manager provides one
    override val language: String
        get() {
            // A null from the manager also triggers the fallback, and the !! makes this getter
            // throw if the locale lookup returns null too.
            return languageManager?.getLanguageForUrlRequest(context) ?:
            repository.configs.licenseeSettings.getLanguageForLocale(context)!!
        }

    override val mode = "1"

    override val multiDialogSupport: String = "1"

    override val osName: String = "Android"

    override val osVersion: String?
        get() = Build.VERSION.RELEASE

    override val passAddress: String
        get() = repository.licenseeEnvironmentConfig.passAddress

    override val responseType = "json"

    override fun getTokenInfo(@TokenInfo.TokenType tokenType: String?): TokenInfo? =
            repository.licenseeEnvironmentConfig.getTokenInfo(tokenType)

    companion object {
        // Kept in the companion so it can be read without an instance; deviceBrowser is set from
        // it.
        const val DEVICE_BROWSER = "Android Webview"
    }
}
