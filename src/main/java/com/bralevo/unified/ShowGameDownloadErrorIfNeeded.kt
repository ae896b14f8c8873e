/*
 * Shows the game download error dialog only when no fragment tagged GameDownloadError is present.
 */
package com.bralevo.unified

fun MainActivity.showGameDownloadErrorIfNeeded(e: Throwable) {
    if (supportFragmentManager.findFragmentByTag("GameDownloadError") == null) {
        showGameDownloadErrorDialog(e)
    }
}
