/*
 * Runs lobby.makeGeoComplyCheck in the caller's coroutine context; exceptions propagate unhandled.
 */
package com.bralevo.unified.multiple

suspend fun MultipleGamesActivity.onActivityResultGeoComplyCheck() {
    lobby.makeGeoComplyCheck(this)
}
