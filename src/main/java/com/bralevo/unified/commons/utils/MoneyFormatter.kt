package com.bralevo.unified.commons.utils

/**
 * Turns an integer money amount into display text.
 */
interface MoneyFormatter {

    /**
     * Formats an amount of money.
     */
    fun formatMoney(money: Long) : String
}
