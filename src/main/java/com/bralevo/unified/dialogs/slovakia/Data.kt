/*
 * Plain mutable holder; every field starts as an empty string, so a statistic that was never set
 * shows as blank text instead of null.
 */
package com.bralevo.unified.dialogs.slovakia

/**
 * The player's statistics the Slovakian after-login popup shows, each an "amount currency" text:
 * lifetime bets and wins and this month's bets and wins, for the casino and for sports betting.
 */
class Data {
    var totalBetsCasino: String = ""
    var totalWinsCasino: String = ""
    var totalBetsSB: String = ""
    var totalWinsSB: String = ""
    var monthlyBetsCasino: String = ""
    var monthlyWinsCasino: String = ""
    var monthlyBetsSB: String = ""
    var monthlyWinsSB: String = ""
}
