/*
 * String constants naming IGT message types; the first six are the keys the mapper uses to pick a
 * model class for an incoming message, and the last four form a separate group.
 */
package com.bralevo.unified.html.protocols.igt

const val GAME_INIT = "rgs2custGameInit"
const val CLOSE_GAME = "rgs2custCloseGame"
const val AUDIO_ENABLED = "rg2custAudioEnabled"
const val WAGER_STARTED = "rgs2custWagerStarted"
const val WAGER_COMPLETE = "rgs2cWagerComplete"
const val INSUFFICIENT_FUNDS = "rgs2custInsufficientFunds"

const val BALANCE_UPDATED = "cust2rgsBalanceUpdated"
const val TOGGLE_SOUND = "cust2rgToggleSound"
const val AUTO_SPIN_PAUSE = "cust2rgsAutoSpinPause"
const val AUTO_SPIN_RESUME = "cust2rgsAutoSpinResume"
