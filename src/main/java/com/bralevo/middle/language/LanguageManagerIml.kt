/*
 * Picks the app language from the repository's licensee configuration and a saved user choice.
 * setRepository must run first: it rebuilds the supported list and lookup map and restores a saved
 * selection if that code is still supported; other methods read the lateinit repository and throw
 * until then. getLocalizedLanguage returns the user's choice when the selector is enabled,
 * otherwise the language configured for the device locale. The four request-code methods pass its
 * ISO code through a mapping table for each purpose.
 */
package com.bralevo.middle.language

import android.content.Context
import com.bralevo.middle.data.Repository
import com.bralevo.middle.settings.Settings

internal class LanguageManagerIml(private val settings: Settings) : LanguageManager {

    companion object {
        private const val DEFAULT_LANG = "default"
        /**
         * Settings key under which selectLanguage stores the chosen ISO code.
         */
        const val SELECTED_APP_LANGUAGE = "SelectedAppLanguage"
    }

    private val languagesMap: MutableMap<String, Language> = HashMap()
    private val languages = mutableListOf<Language>()
    private lateinit var repository: Repository
    private var selectedLanguage: Language? = null

    /**
     * Tries the exact code, then the "default" entry, then returns the code unchanged; e.g. with
     * {"default":"en"} the code "de" yields "en", and with an empty map it yields "de".
     */
    private fun getLangFromMap(langIso: String, langMap: Map<String, String>): String {
        return if (langMap.containsKey(langIso)) {
            langMap[langIso] ?: throw IllegalStateException("")
        } else if (langMap.containsKey(DEFAULT_LANG)) {
            langMap[DEFAULT_LANG] ?: throw IllegalStateException("")
        } else {
            langIso
        }
    }

    private fun initLanguages() {
        val supportedLanguages = repository.configs.licenseeSettings.language.supportedLanguages
        languages.clear()
        languagesMap.clear()
        supportedLanguages.forEach {
            val language = Language(it)
            languages.add(language)
            languagesMap[it] = language
        }
        // A saved code that is no longer supported finds nothing in the map, so no language is
        // selected.
        selectedLanguage = settings.getCustomString(SELECTED_APP_LANGUAGE)?.let { languagesMap[it] }
    }

    override fun hasRepository():Boolean{
        return ::repository.isInitialized
    }

    override fun setRepository(repository:Repository){
        this.repository = repository
        initLanguages()
    }

    override fun getSelectedLanguage(): Language? {
        return selectedLanguage
    }

    override fun getDefaultLanguage(): Language {
        // Throws if the configured default code is not among the supported languages.
        return languagesMap[repository.configs.licenseeSettings.language.defaultLanguage]!!
    }

    override fun getLocalizedLanguage(context: Context): Language {
        // With the selector off, a stored selection is ignored; the locale lookup throws if the
        // locale's configured code is not supported.
        return if (languageSelectorEnabled() && languageSelected()) {
            getSelectedLanguage()!!
        } else languagesMap[repository.configs.licenseeSettings.getLanguageForLocale(context)]!!
    }

    override fun getSupportedLanguages(): List<Language> {
        return languages
    }

    override fun getLanguageForUrlRequest(context: Context): String {
        return getLangFromMap(getLocalizedLanguage(context).isoCode, repository.languagesConfig.urlRequestMapping)
    }

    override fun getLanguageForUrlTemplate(context: Context): String {
        return getLangFromMap(getLocalizedLanguage(context).isoCode, repository.languagesConfig.urlTemplateMapping)
    }

    override fun getLanguageForEzPush(context: Context): String {
        return getLangFromMap(getLocalizedLanguage(context).isoCode, repository.languagesConfig.ezPushMapping)
    }

    override fun getLanguageForJsonRequest(context: Context): String {
        return getLangFromMap(getLocalizedLanguage(context).isoCode, repository.languagesConfig.externalJsonMapping)
    }

    override fun getLanguageWithCountryCode(context: Context): String? {
        return repository.configs.licenseeSettings.getLanguageWithCountryCode(context.resources.configuration.locale)
    }

    override fun languageSelectorEnabled(): Boolean {
        return repository.configs.licenseeSettings.language.isLanguageSelectorEnabled
    }

    override fun languageSelected(): Boolean {
        return selectedLanguage != null
    }

    override fun selectLanguage(language: Language) {
        selectedLanguage = language
        // Persisted so the next setRepository restores it; the language is not checked against the
        // supported list.
        settings.setCustomValue(SELECTED_APP_LANGUAGE, language.isoCode)
    }
}
