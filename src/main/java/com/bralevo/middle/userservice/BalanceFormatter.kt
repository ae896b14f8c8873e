/*
 * Turns cent amounts into currency strings, reusing one DecimalFormat built from the last
 * CurrencyFormat and sign it was given. The only method is synchronized, so rebuilding the cached
 * format, symbols and padded sign and then reading them happen as one step across threads.
 */
package com.bralevo.middle.userservice

import com.bralevo.middle.data.Repository
import com.bralevo.unified.commons.model.CurrencyFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

internal class BalanceFormatter(private val repository: Repository) {

    companion object {
        /**
         * Groups digits by thousands; the minimum and maximum fraction digits set below override
         * the two optional ones in this pattern.
         */
        private const val PATTERN = "#,###.##"
        private const val CURRENCY_SIGN = "\u00a4"
    }

    @Volatile
    private var format: CurrencyFormat? = null
    @Volatile
    private var dfs: DecimalFormatSymbols? = null
    @Volatile
    private var currencySign: String? = null
    @Volatile
    private var decimalFormat: DecimalFormat? = null

    @Synchronized
    fun centsToString(cents: Long, format: CurrencyFormat, sign: String): String {
        // Rebuilds the cache whenever the format or the sign differs from the stored one.
        if (this.format == null || this.format != format || currencySign != sign) {
            this.format = format
            dfs = DecimalFormatSymbols()
            currencySign = sign
            if (format.isSymbolSeparatedWithSpace) {
                currencySign = if (format.isSymbolPrefix) {
                    "$currencySign "
                } else {
                    " $currencySign"
                }
            }
            dfs!!.decimalSeparator = format.getDecimalSeparator()
            dfs!!.groupingSeparator = format.getGroupSeparator()
            decimalFormat = DecimalFormat(PATTERN, dfs)
            decimalFormat!!.maximumFractionDigits = format.getFractions()
            decimalFormat!!.minimumFractionDigits = format.getFractions()
        }
        // Example: 123456 cents with two fractions, '.' as decimal and ',' as grouping gives
        // "1,234.56"; the sign is then put before or after it.
        val moneyString: String = decimalFormat!!.format(cents / 100.0)
        return if (format.isSymbolPrefix) {
            "$currencySign$moneyString"
        } else {
            "$moneyString$currencySign"
        }
    }

}
