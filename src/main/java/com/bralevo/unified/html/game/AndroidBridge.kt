package com.bralevo.unified.html.game

/**
 * The object an HTML game page finds as `window.AndroidBridge`: it marks the page as running in the
 * app, and [exportVisibility] gives the script that tells the page about the soft keyboard.
 */
class AndroidBridge(private val fragment: HtmlGameFragment) {

    companion object {
        const val JAVASCRIPT_INTERFACE_NAME = "AndroidBridge"

        /**
         * Script that fires a "keyboardVisibilityChange" event on the page's window, with
         * `detail.visible` set to [isVisible].
         */
        fun exportVisibility(isVisible: Boolean): String =
            "window.dispatchEvent(new CustomEvent('keyboardVisibilityChange', { detail: { visible: $isVisible } }));"
    }
}
