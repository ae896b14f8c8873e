/*
 * Holds language settings from JSON; missing fields fall back to a hidden selector, an empty
 * language list and a null default.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class LanguageConfig(
    @SerializedName("language_selector_enabled")
    val isLanguageSelectorEnabled: Boolean = false,
    @SerializedName("supported_languages")
    val supportedLanguages: List<String> = listOf(),
    @SerializedName("default_language")
    val defaultLanguage: String? = null
)
