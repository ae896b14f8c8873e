/*
 * Passes each Boolean to onMessageShown, reading messageManager from the fragment anew on every
 * call.
 */
package com.bralevo.unified.html.game

internal class StartMessageShownCollector(
    private val fragment: HtmlGameFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        fragment.messageManager.onMessageShown(value)
    }
}
