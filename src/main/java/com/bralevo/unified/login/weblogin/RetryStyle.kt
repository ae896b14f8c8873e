/*
 * Enum valueOf matches these names exactly, case included.
 */
package com.bralevo.unified.login.weblogin

/**
 * How the web login offers a retry after the page fails to load; named by the string resource
 * web_login_retry_style.
 */
enum class RetryStyle {
    FullScreen,
    Popup
}
