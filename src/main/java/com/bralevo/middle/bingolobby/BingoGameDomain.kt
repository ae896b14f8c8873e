/*
 * Parcelable bingo game model; @Parcelize generates parceling from constructor properties, and
 * only gameTypeIcon is mutable with a default, settable after construction.
 */
package com.bralevo.middle.bingolobby

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BingoGameDomain(
    val name: String,
    val gameId: String,
    val displayName: String,
    val ticketName: String,
    val gameType: String,
    val timeRemaining: Long,
    val currency: String,
    val prizesTotal: Long?,
    val numOfUsers: String?,
    val cardPrice: Long?,
    val totalJackpotAmount: Long?,
    val tabs: List<Int>,
    var gameTypeIcon: String = ""

) : Parcelable
