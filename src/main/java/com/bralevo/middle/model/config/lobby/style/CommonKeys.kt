/*
 * Shared typed JSON key strings for the loading view, progress, separator and title.
 */
package com.bralevo.middle.model.config.lobby.style

object CommonKeys {
    const val LOADING = "view:loading"
    const val PROGRESS_ID = "progress:progress_"
    const val SEPARATOR_ID = "separator:separator_"
    const val TITLE_ID = "label:title"
}
