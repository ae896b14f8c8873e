package com.bralevo.middle

/**
 * Input is a whole number of cents, so the caller converts amounts before formatting.
 */
interface MoneyFormatter {

    /**
     * Formats a money amount given in cents
     *
     * @param cents - cent sum to be formatted
     * @return formatted money amount
     */
    fun formatMoney(cents: Long): String
}
