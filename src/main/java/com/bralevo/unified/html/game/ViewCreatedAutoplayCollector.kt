/*
 * Calls stopAutoplay on the fragment's messageManager only when the received value is true; false
 * does nothing.
 */
package com.bralevo.unified.html.game

internal class ViewCreatedAutoplayCollector(
    private val fragment: HtmlGameFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        if (value) {
            fragment.messageManager.stopAutoplay()
        }
    }
}
