/*
 * Four-digit string IDs that MessageMapper compares with the "ID" field of incoming JSON to pick
 * the model class; each value must stay distinct because they key one map.
 */
package com.bralevo.unified.html.protocols.platform.mapper

const val GAME_LOADING_PERCENT = "0301"

const val ON_GAME_READY = "0060"

const val AUTOPLAY = "0302"

const val BUSY_STATE = "0303"

const val WINDOW_ID = "0304"

const val SHOW_PAGE = "0030"

const val ON_GAME_READY_TAKE_MESSAGE = "0064"

const val GET_ALL_LOCAL_STORAGE_VALUES_REQUEST = "0201"

const val PLAY_FOR_REAL = "0010"

const val GAME_LOG_OUT = "0041"

const val SET_LOCAL_STORAGE_VALUE = "0203"

const val LAUNCH_GAME = "0037"

const val ON_GAME_PROMPT_RELOAD = "0070"
