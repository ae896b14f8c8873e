/*
 * Clears the lobby's image cache once for each clear date published in the CLEAR_CACHE_DATE URL
 * template. The date string last acted on is stored in settings, so the same string is not acted
 * on again.
 */
package com.bralevo.middle.update.cache

import com.bralevo.middle.Lobby
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.settings.Settings
import com.bralevo.unified.commons.UrlType
import io.reactivex.Completable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ImagesCacheManager(
    private val settings: Settings,
    private val getUrls: GetUrls,
    private val lobby: Lobby
) {

    companion object {
        // CLEAR_CACHE_DATE_FORMAT used in urls template to set date, after which cached images will be cleared
        private const val CLEAR_CACHE_DATE_FORMAT = "dd-MM-yyyy"
    }

    /**
     * Returns true only when the date parses, has been reached, and differs as a string from the
     * stored one.
     */
    private fun needClearCache(clearCacheDateString: String?, lastClearCacheDateString: String?): Boolean {

        val clearCacheDate = stringToDate(clearCacheDateString)
        // Shifting the start of today forward a day makes a clear date equal to today already count as passed.
        val currentDate = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DATE, 1)
        }.time

        val needClearCache = clearCacheDate != null && currentDate.after(clearCacheDate)
        // Only the strings are compared, so a changed string whose date has passed triggers
        // another clear even if it names an earlier day.
        val lastClear = lastClearCacheDateString != null && lastClearCacheDateString == clearCacheDateString

        return needClearCache && !lastClear
    }

    private fun stringToDate(stringDate: String?): Date? {
        // Null or unparseable input yields null, which needClearCache treats as no clear.
        if (stringDate == null) return null

        val format = SimpleDateFormat(CLEAR_CACHE_DATE_FORMAT, Locale.getDefault())
        return try {
            format.parse(stringDate)
        } catch (exception: ParseException) {
            null
        }
    }

    fun clearCacheIfNeeded(): Completable {
        // defer repeats the lookup on each subscription, so every call reads the current template
        // and setting.
        return Completable.defer {
            // A failed lookup becomes an empty string that does not parse as a date, so the call
            // completes without clearing.
            getUrls.getUrlRx(UrlType.CLEAR_CACHE_DATE)
                .onErrorReturn { "" }
                .flatMapCompletable { clearCacheDate ->
                    val lastClearCacheDate = settings.getCustomString(Settings.LAST_CLEAR_CACHE_DATE)
                    val clearCache = needClearCache(clearCacheDate, lastClearCacheDate)
                    if (clearCache) {
                        // The date is stored before the clear, so a later call with the same
                        // template value skips it.
                        settings.setCustomValue(Settings.LAST_CLEAR_CACHE_DATE, clearCacheDate)
                        lobby.clearImagesCache()
                    }
                    Completable.complete()
                }
        }
    }

}
