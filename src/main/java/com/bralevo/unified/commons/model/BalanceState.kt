/*
 * Immutable pair of a currency string and a Long balance amount.
 */
package com.bralevo.unified.commons.model

class BalanceState(

    val currency: String,

    val balance: Long

)
