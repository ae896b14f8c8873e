/*
 * Holds one pool amount, mapped by Gson from the JSON field "amount".
 */
package com.bralevo.middle.jackpot.network.data

import com.google.gson.annotations.SerializedName

data class JackpotValue(@SerializedName("amount") val amount: Double)
