/*
 * Holds a game currency's number and symbol formatting settings, mapped by Gson from the JSON keys
 * named in each SerializedName.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

/**
 * The field target puts SerializedName on the backing fields, where Gson reads it. Without that
 * target, Kotlin would attach it to the constructor parameters and Gson would fall back to
 * property names.
 */
data class GameCurrencyFormat(
    @field:SerializedName("decimalSeparator") var decimalSeparator: String,
    @field:SerializedName("fraction") var fraction: Int,
    @field:SerializedName("groupSeparator") var groupSeparator: String,
    @field:SerializedName("isSymbolPrefix") var isSymbolPrefix: Boolean,
    @field:SerializedName("currencySeparator") var currencySeparator: String,
    @field:SerializedName("sybmol") var sybmol: String, // read from the misspelled "sybmol" key, separate from "symbol"
    @field:SerializedName("symbol") var symbol: String
) {


}
