/*
 * Message type strings for UCIP, matched against the _type field of each message. Every value is a
 * dotted path: the ucip prefix, a feature group, then the message name. Names starting with g2w
 * are sent by the game to the window, and names starting with w2g go from the window to the game,
 * matching the Receiver and Transmitter split. Every g2w value is a key in the mapper's class
 * table. No w2g value is a key there, so a received w2g type cannot be mapped.
 */
package com.bralevo.unified.html.protocols.ucip

const val INITIALIZATION_REQUEST = "ucip.basic.g2wInitializationRequest"
const val INITIALIZATION_RESPONSE = "ucip.basic.w2gInitializationResponse"
const val CLOSE_GAME_COMMAND = "ucip.basic.g2wCloseGameFrameCommand"
const val CLOSE_GAME_REQUEST = "ucip.closegame.w2gCloseGameRequest"
const val CLOSE_GAME_RESPONSE = "ucip.closegame.g2wCloseGameResponse"
const val CLOSE_GAME_ERROR_RESPONSE = "ucip.closegame.g2wCloseGameErrorResponse"
/**
 * Sound updates travel in both directions. This pair differs only in the w2g or g2w prefix, and
 * the constant's suffix names which side it belongs to.
 */
const val SOUND_UPDATE_NOTIFICATION_SEND = "ucip.sound.w2gSoundUpdateNotification"
const val SOUND_UPDATE_NOTIFICATION_RECEIVE = "ucip.sound.g2wSoundUpdateNotification"
const val VISIBILITY_CHANGE_NOTIFICATION = "ucip.displaystatus.w2gVisibilityChangeNotification"
const val OPEN_PAGE_COMMAND = "ucip.openpage.g2wOpenPageCommand"
const val SWITCH_GAME_COMMAND = "ucip.switchgame.g2wSwitchGameCommand"
const val GAME_CHANGE_NOTIFICATION = "ucip.gamechange.g2wGameChangeNotification"
const val PLAY_FOR_REAL_COMMAND = "ucip.switchmode.g2wPlayForRealCommand"
const val LOADING_START_NOTIFICATION = "ucip.loadingstatus.g2wLoadingStartNotification"
const val LOADING_END_NOTIFICATION = "ucip.loadingstatus.g2wLoadingEndNotification"
const val LOADING_PROGRESS_NOTIFICATION = "ucip.loadingstatus.g2wLoadingProgressNotification"
const val GAME_READY_NOTIFICATION = "ucip.loadingstatus.g2wGameReadyNotification"
const val UI_STATE_NOTIFICATION = "ucip.displaystatus.g2wUiStateNotification"
const val ERROR_NOTIFICATION = "ucip.errors.g2wErrorNotification"
/**
 * Round start and round end both map to GameRoundNotification in the mapper.
 */
const val GAME_ROUND_START_NOTIFICATION = "ucip.gameround.g2wGameRoundStartNotification"
const val GAME_ROUND_END_NOTIFICATION = "ucip.gameround.g2wGameRoundEndNotification"
const val BETTING_PERIOD_START_NOTIFICATION = "ucip.bettingperiod.g2wBettingPeriodStartNotification"
const val BETTING_PERIOD_END_NOTIFICATION = "ucip.bettingperiod.g2wBettingPeriodEndNotification"
const val AUTO_PLAY_START_NOTIFICATION = "ucip.autoplay.g2wAutoplayStartNotification"
const val AUTO_PLAY_END_NOTIFICATION = "ucip.autoplay.g2wAutoplayEndNotification"
const val INTERRUPT_GAME_PLAY_COMMAND = "ucip.autoplay.w2gInterruptGameplayCommand"
const val REFRESH_BALANCE_COMMAND = "ucip.balancerefresh.w2gRefreshBalanceCommand"
const val BET_UPDATE_NOTIFICATION = "ucip.betupdate.g2wBetUpdateNotification"
const val BALANCE_UPDATE_NOTIFICATION = "ucip.balanceupdate.g2wBalanceUpdateNotification"
const val CUSTOM_ACTION_COMMAND = "ucip.actions.g2wCustomActionCommand"
/**
 * This is the only value with an extra segment, native, before its group name.
 */
const val OPEN_SUITE_COMMAND = "ucip.native.opensuite.g2wOpenSuiteCommand"
const val PAUSE_COMMAND = "ucip.pause.w2gPauseCommand"
const val PAUSE_NOTIFICATION = "ucip.pause.g2wPauseNotification"
