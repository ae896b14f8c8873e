/*
 * Gson-populated rules for formatting amounts in one currency: separators, fraction digits and
 * symbol placement. Every field is private or has a private setter, so the values can only be read
 * through getters after deserialization.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

class CurrencyFormat {

    @SerializedName("decimalSeparator")
    private var decimalSeparator: Char = '\u0000'

    @SerializedName("fractions")
    private var fractions: Int = 0

    @SerializedName("groupSeparator")

    private var groupSeparator: Char = '\u0000'

    @SerializedName("isSymbolPrefix")
    var isSymbolPrefix: Boolean = false
        private set

    @SerializedName("symbolSeparatedWithSpace")
    var isSymbolSeparatedWithSpace: Boolean = false
        private set

    fun getDecimalSeparator() = decimalSeparator

    fun getFractions() = fractions

    fun getGroupSeparator() = groupSeparator

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so a subclass instance never equals a CurrencyFormat.
        if (other == null || CurrencyFormat::class.java != other.javaClass) return false

        val that = other as CurrencyFormat

        // True only when all five fields match. A single differing separator makes the inner
        // disjunction true and the result false.
        return !(decimalSeparator != that.decimalSeparator || fractions != that.fractions || groupSeparator != that.groupSeparator || isSymbolPrefix != that.isSymbolPrefix || isSymbolSeparatedWithSpace != that.isSymbolSeparatedWithSpace)
    }

}
