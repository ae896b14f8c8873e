/*
 * Decides whether maintenance is active and which page to show. It maps the URL that GetUrls
 * returns for UrlType.MAINTENANCE to a plain completion or to MaintenanceHappeningException. It
 * also looks up a default maintenance page URL for the current locale in repository configuration.
 */
package com.bralevo.middle.maintenance

import android.content.Context
import com.bralevo.middle.data.Repository
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.language.LanguageManager
import com.bralevo.unified.commons.UrlType
import io.reactivex.Completable

/**
 * Maintenance implementation.
 */

class MaintenanceImpl(
    private val getUrls: GetUrls,
    private val repository: Repository,
    private val languageManager: LanguageManager,
    private val context: Context
) : Maintenance {

    override fun checkIsMaintenanceHappening(): Completable {
        return getUrls.getUrlRx(UrlType.MAINTENANCE)
            .flatMapCompletable { url ->
                return@flatMapCompletable when (url) {
                    // For example "1" completes, and "2" errors with a null pageUrl, meaning the
                    // native page. Any other value, such as a web address, is passed as the
                    // exception's pageUrl.
                    NO_MAINTENANCE_URL -> Completable.complete()
                    NATIVE_MAINTENANCE_PAGE -> Completable.error(Maintenance.MaintenanceHappeningException())
                    else -> Completable.error(Maintenance.MaintenanceHappeningException(url))
                }
            }.onErrorResumeNext {
                // An empty IMS list is treated as no maintenance
                if (it is GetUrls.GetUrlsException && it.error == GetUrls.Error.IMS_LIST_IS_EMPTY) {
                    Completable.complete()
                } else {
                    // onErrorResumeNext also receives the MaintenanceHappeningException raised
                    // inside flatMapCompletable. Re-emitting it here keeps those signals, as well
                    // as other failures, intact.
                    Completable.error(it)
                }
            }
    }

    override fun getDefaultPageUrl(): String? {
        // When the licensee setting is off, null is returned before any language lookup.
        if (!repository.licenseeSettings.isMaintenancePageEnabled) {
            return null
        }
        val languageWithCountryCode = languageManager.getLanguageWithCountryCode(context)
        // The language-with-country code is preferred. The localized language's ISO code is used
        // only when it is null.
        val locale = languageWithCountryCode ?: languageManager.getLocalizedLanguage(context).isoCode
        // Null results when the URL map is absent or has no entry for the locale.
        return repository.defaultUrlsConfig.defaultMaintenanceUrls?.get(locale)
    }

    companion object {
        /**
         * Constant value indicating that maintenance process is not happening.
         */
        private const val NO_MAINTENANCE_URL = "1"

        /**
         * Constant value indicating that maintenance process is happening
         * and the native maintenance page should be displayed.
         */
        private const val NATIVE_MAINTENANCE_PAGE = "2"
    }
}
