/*
 * Callback that receives a URL the user clicked, as a string.
 */
package com.bralevo.unified.dialogs

interface UrlClickListener {
    fun onUrlClicked(url: String)
}
