/*
 * Declares how the app chooses its language and turns it into codes for URL requests, URL
 * templates, EzPush and JSON requests. Most lookups depend on configuration from a repository, and
 * hasRepository lets callers check whether setRepository has run.
 */
package com.bralevo.middle.language

import android.content.Context
import com.bralevo.middle.data.Repository

interface LanguageManager {

    fun hasRepository():Boolean
    fun setRepository(repository: Repository)

    fun getSelectedLanguage(): Language?
    fun getDefaultLanguage(): Language
    fun getLocalizedLanguage(context: Context): Language
    fun getSupportedLanguages(): List<Language>
    fun getLanguageForUrlRequest(context: Context): String
    fun getLanguageForUrlTemplate(context: Context): String
    fun getLanguageForEzPush(context: Context): String
    fun getLanguageForJsonRequest(context: Context): String
    fun getLanguageWithCountryCode(context: Context): String?

    fun languageSelectorEnabled(): Boolean
    fun languageSelected(): Boolean

    fun selectLanguage(language: Language)
}
