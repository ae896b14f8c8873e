/*
 * String-to-string URL map whose constants supply one lookup key and three URL open modes.
 */
package com.bralevo.middle.model.config

class UrlsConfig : HashMap<String, String>() {

    companion object {

        const val KRISE_KEY = "krise"

        /**
         * Open modes name how a URL is shown: browser, web view or custom tab.
         */
        const val URL_OPEN_MODE_BROWSER = "browser"
        const val URL_OPEN_MODE_WEB_VIEW = "webview"
        const val URL_OPEN_MODE_CUSTOM_TAB = "custom_tab"
    }
}
