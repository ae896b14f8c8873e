/*
 * Reads the licensee's default language from BuildConfig, turning a blank or whitespace-only value
 * into null, which also makes the supported list null. Language codes are lower-cased with
 * Locale.ROOT, so the device locale cannot change the result.
 */
package com.bralevo.utils

import com.bralevo.unified.BuildConfig
import java.util.Locale

/**
 * Language codes of the device locale and of the licensee this app is built for.
 */
object LanguageUtils {

    /**
     * The licensee's default language from the build, or null when the build sets none.
     */
    @JvmStatic
    fun getLanguageForLicensee(): String? = BuildConfig.licensee_default_language.takeIf { it.isNotBlank() }

    /**
     * The languages the build supports for the licensee: its default language.
     */
    @JvmStatic
    fun getSupportedLanguageForLicensee(): List<String>? = getLanguageForLicensee()?.let { listOf(it) }

    /**
     * Passes straight through to ChineseUtils.
     */
    @JvmStatic
    fun isChineseLanguage(locale: Locale): Boolean = ChineseUtils.isChineseLanguage(locale)

    /**
     * Passes straight through to ChineseUtils.
     */
    @JvmStatic
    fun getChineseLanguageCode(locale: Locale): String = ChineseUtils.getChineseLanguageCode(locale)

    /**
     * The ISO 639 language code of [locale], in lower case.
     */
    @JvmStatic
    fun getLanguageCodeForLocale(locale: Locale): String = locale.language.lowercase(Locale.ROOT)
}
