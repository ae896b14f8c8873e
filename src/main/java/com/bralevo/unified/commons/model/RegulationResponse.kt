/*
 * Holds one set of regulation settings whose JSON key names are fixed by the SerializedName
 * annotations. A few properties are var and can be changed after creation, and currency is set
 * separately from the constructor. The toString override writes the whole object back out as JSON.
 */
package com.bralevo.unified.commons.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class RegulationResponse(
    @SerializedName("autoplay")
    val autoplay: IntArray,
    @SerializedName("autospin")
    val autospin: Boolean,
    @SerializedName("autoplayRestart")
    val autoplayRestart: Boolean,
    @SerializedName("confirmDialog")
    val confirmDialog: Boolean,
    @SerializedName("marvelJackpot")
    val marvelJackpot: Boolean,
    @SerializedName("spinStopDisabled")
    var spinStopDisabled: Boolean,
    @SerializedName("untilFeature")
    val untilFeature: Boolean,
    @SerializedName("turboMode")
    var turboMode: Boolean,
    @SerializedName("min_spin_duration")
    val minSpinDuration: Long,
    @SerializedName("currencyFormat")
    var currencyFormat: GameCurrencyFormat,
    @SerializedName("timebasedJackpotEnabled")
    val timebasedJackpotEnabled: Boolean,
    @SerializedName("turboModeEnabled")
    var turboModeEnabled: Boolean,
    @SerializedName("spinStopButtonEnabled")
    var spinStopButtonEnabled: Boolean,
    @SerializedName("skipWinLineTogglingEnabled")
    val skipWinLineTogglingEnabled: Boolean,
    @SerializedName("classifier")
    val classifier: String,
    @SerializedName("closeFSBButtonEnabled")
    val isCloseFsbButtonEnabled: Boolean = false,
    @SerializedName("jackpotTickersAvailable")
    var jackpotTickersAvailable: Boolean = false,
    @SerializedName("helpRegulations")
    var helpRegulations: String = "",
    @SerializedName("noDoubleAndDealInOneClick")
    var noDoubleAndDealInOneClick: Boolean = false
){
    /**
     * Because this property is declared in the body, the data class's equals, hashCode, copy and
     * componentN functions ignore it. Gson's toJson still writes it, but only when it is not null.
     */
    var currency: String? = null

    override fun toString(): String {
        val builder = GsonBuilder()
        // A new Gson instance is built on each call. Disabling HTML escaping keeps characters such
        // as < > & = ' as written rather than turning them into unicode escapes.
        return builder.disableHtmlEscaping().create().toJson(this)
    }
}
