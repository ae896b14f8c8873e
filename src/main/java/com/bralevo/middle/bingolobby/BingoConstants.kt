/*
 * Holds a shared sentinel, NO_TIME, a zero Long time value.
 */
package com.bralevo.middle.bingolobby

object BingoConstants {
    const val NO_TIME = 0L
}
