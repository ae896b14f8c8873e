package com.bralevo.middle.cookie

import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Represents api to manage cookies
 */
interface Cookies {

    /**
     * Add cookie to [url]
     */
    fun addCookie(url: String?, cookie: String?)

    /**
     * Sync cookies
     */
    fun sync()

    /**
     * Clear cookies
     * @param clearStoringCookies - if set to true, stored cookies are cleared as well
     */
    fun clear(clearStoringCookies: Boolean)

    /**
     * Clear cookies
     */
    fun clear()

    /**
     * Put cookie data for special urlId
     * @param urlId - key id
     * @param cookieKey - cookie key
     * @param cookieValue - cookie value
     */
    fun putCookieForUrlId(urlId: String, cookieKey: String, cookieValue: String)

    /**
     * Add url with cookies to cookie storage by url Id
     */
    fun addCookieForUrlId(urlId: String?, url: String?)

    /**
     * Remove cookies from cookies storage by url Id
     */
    fun removeCookieForUrlId(urlId: String?)

    /**
     * Clear fingerprint login cookies
     */
    fun removeFingerprintLoginCookies()

    /**
     * Get value of the [cookieName] cookie for [url]
     */
    fun getCookieValue(url: String?, cookieName: String): String?

    /**
     * Append cookies of [url] to [cookieList]
     */
    fun appendUrlCookiesToList(url: HttpUrl, cookieList: MutableList<Cookie>)

    /**
     * Add cookie with [name] and [value] to [url]
     */
    fun addCookie(url: String?, name: String, value: String)
}
