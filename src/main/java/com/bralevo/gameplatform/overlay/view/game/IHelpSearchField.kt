/*
 * A help search field that also receives WebView find results as a FindListener.
 */
package com.bralevo.gameplatform.overlay.view.game

import android.webkit.WebView

interface IHelpSearchField : WebView.FindListener {
    fun setHelpSearchEventListener(listener: HelpSearchEventListener)
    fun show()
    fun hide()
    val canHide: Boolean
}
