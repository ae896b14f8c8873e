/*
 * Declared as a fun interface so that callers can pass a lambda for it.
 */
package com.bralevo.unified.leaderboard.dialog

/**
 * Told the adapter position of the item a snap helper has settled on.
 */
fun interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
