/*
 * Shared constants: two activity request codes and a result key string.
 */
package com.bralevo.utils

object ActivityCodes {
    const val OPEN_EXTERNAL_PAGE_REQUEST = 0x101
    const val OPEN_CUSTOM_TAB_REQUEST = 0x201
    
    const val GAME_PARAMS_RESULT = "gameParamsResult"
}
