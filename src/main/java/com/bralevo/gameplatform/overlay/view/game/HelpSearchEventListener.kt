/*
 * Callbacks for finding, stepping through and clearing text matches.
 */
package com.bralevo.gameplatform.overlay.view.game

interface HelpSearchEventListener {
    fun clearMatches()

    fun findText(text: String)

    fun findPrevious()

    fun findNext()
}
