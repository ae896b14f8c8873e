/*
 * Persists the licensee SDK config as JSON in SharedPreferences under a single key and parses it
 * back on every read, with no caching.
 */
package com.bralevo.middle.data

import android.content.SharedPreferences
import com.bralevo.middle.configmanager.ConfigJsonParser
import com.bralevo.middle.model.config.LicenseeSdkConfig
import com.bralevo.unified.utils.Logger

class SharedPreferencesDataSource(
    private val preferences: SharedPreferences,
    private val configJsonParser: ConfigJsonParser
) : RepositoryDataSource {

    override var sdkConfig: LicenseeSdkConfig?
        get() {
            val configJson = preferences.getString(LICENSEE_SDK_CONFIG, null)
            // Falls back to a default config when nothing is stored or parsing fails
            var config: LicenseeSdkConfig? = LicenseeSdkConfig()
            if (configJson != null) {
                try {
                    // On a parse failure the exception is logged and the default LicenseeSdkConfig
                    // created above is returned.
                    config = configJsonParser.fromJson(configJson, LicenseeSdkConfig::class.java)
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
            return config
        }
        set(sdkConfig) {
            val config: String = configJsonParser.toJson(sdkConfig)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background without reporting errors.
            preferences.edit().putString(LICENSEE_SDK_CONFIG, config).apply()
        }

    override fun requireLicenseeSdkConfig(): LicenseeSdkConfig {
        // Throws NullPointerException only if the getter yields null.
        return sdkConfig!!
    }

    companion object {
        private const val LICENSEE_SDK_CONFIG = "LICENSEE_SDK_CONFIG"
    }
}
