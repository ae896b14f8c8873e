/*
 * Maps a locale to a Chinese variant code. A TW, HK or MO region gives "ch". Otherwise a Hant
 * script gives "ch", and every other case gives "zh-cn". isChineseLanguage separately checks for
 * language "zh", ignoring case.
 */
package com.bralevo.utils

import android.text.TextUtils
import java.util.Locale

object ChineseUtils {
    private const val CHINESE_LANGUAGE_CODE = "zh"
    private const val SIMPLIFIED_CHINESE_LANGUAGE_CODE = "zh-cn"
    private const val TRADITIONAL_CHINESE_LANGUAGE_CODE = "ch"
    
    private const val SIMPLIFIED_CHINESE_SCRIPT = "Hans"
    private const val TRADITIONAL_CHINESE_SCRIPT = "Hant"
    
    private val TRADITIONAL_CHINESE_REGION_LIST = listOf("TW", "HK", "MO")
    
    fun getChineseLanguageCode(locale: Locale): String {
        val country = locale.country
        return when {
            // Region wins over script, so zh_Hans_HK yields "ch". The language is not checked
            // here, so en_TW also yields "ch".
            !TextUtils.isEmpty(country) && TRADITIONAL_CHINESE_REGION_LIST.contains(country.uppercase(Locale.getDefault())) -> TRADITIONAL_CHINESE_LANGUAGE_CODE
            // Examples: zh_Hant_SG yields "ch", while a plain "zh" locale with no region or script
            // falls through to "zh-cn".
            !TextUtils.isEmpty(locale.script) -> when (locale.script) {
                SIMPLIFIED_CHINESE_SCRIPT -> SIMPLIFIED_CHINESE_LANGUAGE_CODE
                TRADITIONAL_CHINESE_SCRIPT -> TRADITIONAL_CHINESE_LANGUAGE_CODE
                else -> SIMPLIFIED_CHINESE_LANGUAGE_CODE
            }
            else -> SIMPLIFIED_CHINESE_LANGUAGE_CODE
        }
    }
    
    fun isChineseLanguage(locale: Locale): Boolean =
        CHINESE_LANGUAGE_CODE.equals(locale.language, ignoreCase = true)
}
