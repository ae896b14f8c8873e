/*
 * Converts a parsed lobby Game into a BingoGameDomain. Missing strings become empty strings, and
 * live values come from the nested bingo game state.
 */
package com.bralevo.middle.bingolobby

fun Game.map(): BingoGameDomain = BingoGameDomain(
    gameId = name.orEmpty(),
    name = cleanUrl.orEmpty(),
    displayName = displayName.orEmpty(),
    ticketName = state?.bingoGame?.ticketname.orEmpty(),
    gameType = gameType.orEmpty(),
    timeRemaining = (state?.bingoGame?.timeleft?.toLong() ?: 0) * 1000,
    currency = state?.bingoGame?.currency.orEmpty(),
    prizesTotal = state?.bingoGame?.prizestotal,
    numOfUsers = state?.bingoGame?.numofusers,
    cardPrice = state?.bingoGame?.cardprice,
    totalJackpotAmount = jackpotUpdate?.jackpotList?.get(0)?.totalJackpotAmount,
    tabs = tabs?.split(",")?.map { it.toInt() } ?: emptyList()
)
