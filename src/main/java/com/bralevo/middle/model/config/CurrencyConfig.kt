/*
 * Resolves currency display formats and symbols from JSON-loaded tables. Codes are lowercased with
 * the default locale before each lookup.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.commons.model.CurrencyFormat
import java.util.Locale

class CurrencyConfig(
    @SerializedName("currencySymbolByCode")
    private val currencies: Map<String, String>,
    @SerializedName("defaultCommonFormat")
    private val defaultCommonFormat: CurrencyFormat,
    @SerializedName("languageToCurrencyMapping")
    private val languageToCurrencyMapping: Map<String, Map<String, CurrencyFormat>>,
    @SerializedName("defaultFormatByCurrency")
    private val defaultFormatByCurrency: Map<String, CurrencyFormat>
) {
    /**
     * Tries the language's own table, then the per-currency default, then the common format. For
     * example, langCode "EN" with code "USD" looks up "en", then "usd".
     */
    fun getCurrencyFormat(currencyCode: String, langCode: String = Locale.getDefault().language) =
        languageToCurrencyMapping[langCode.lowercase(Locale.getDefault())]?.let { it[currencyCode.lowercase(
            Locale.getDefault()
        )] } ?: defaultFormatByCurrency[currencyCode.lowercase(Locale.getDefault())] ?: defaultCommonFormat

    fun getCurrencySign(currencyCode: String): String {
        // A code with no known symbol falls back to the code itself.
        return currencies[currencyCode.lowercase(Locale.getDefault())] ?: currencyCode
    }
}
