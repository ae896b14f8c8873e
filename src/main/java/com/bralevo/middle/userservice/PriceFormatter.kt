/*
 * Contract that turns an amount in cents and a currency id into text.
 */
package com.bralevo.middle.userservice

interface PriceFormatter {
    fun formatMoney(cents: Long, currencyId: String): String
}
