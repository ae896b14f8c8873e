/*
 * Wraps the WebView CookieManager to read, write and reset cookies, and keeps a per-urlId map of
 * name/value pairs that are written only when replayed for a URL. A reset reads the fingerprint
 * and storing cookie names from the repository config, pairs them with the login URLs kept in
 * settings, and captures their current values. It then wipes the cookies and writes the captured
 * values back. Reads parse the manager's "a=b; c=d" header string, either to find one value or to
 * turn each segment into an OkHttp Cookie.
 */
package com.bralevo.middle.cookie

import android.content.Context
import android.text.TextUtils
import android.util.AndroidRuntimeException
import android.util.Pair
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

import androidx.collection.ArrayMap

import com.bralevo.middle.data.Repository
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.settings.Settings
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.utils.Utils

import okhttp3.Cookie
import okhttp3.HttpUrl

import rx.functions.Func2

class CookiesImpl
constructor(
    context: Context?,
    private val repository: Repository,
    private val settings: Settings,
    private val getUrls: GetUrls
) : Cookies {

    private lateinit var cookieManager: CookieManager
    // Holds urlId to (cookie name, value); entries stay in memory until addCookieForUrlId writes
    // one for a URL.
    private var urlIdCookieMap: MutableMap<String, Pair<String, String>> = ArrayMap()

    // If getInstance throws AndroidRuntimeException, the process exits, so any code that runs
    // afterwards sees cookieManager initialised.
    init {
        try {
            cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
        } catch (e: AndroidRuntimeException) {
            System.exit(0)
        }
    }

    class CookieItem(val url: String, val name: String?, val value: String?)


    private fun addCookieItem(cookieItem: CookieItem) {
        addCookie(cookieItem.url, cookieItem.name + "=" + cookieItem.value + "; ")
    }

    private val fingerprintCookies: List<String>?
        private get() = repository.licenseeEnvironmentConfig?.fingerprintCookies
    // Crosses every login URL with every fingerprint cookie name and keeps only pairs that
    // currently have a value; for example 2 URLs by 3 names with one value each gives 2 items.
    // Null when either list is null or empty.
    private val fingerprintCookiesValues: List<CookieItem>?
        private get() {
            val fc = fingerprintCookies
            val urls = fingerprintLoginURLs
            var res: ArrayList<CookieItem>? = null
            if (fc != null && !fc.isEmpty() && urls != null && !urls.isEmpty()) {
                res = ArrayList()
                for (url in urls) {
                    for (name in fc) {
                        val value = getCookieValue(url, name)
                        if (value != null) {
                            res.add(CookieItem(url, name, value))
                        }
                    }
                }
            }
            return res
        }

    private val fingerprintLoginURLs: Set<String>?
        private get() = settings.getCustomStringSet("loginUrlSet")
    // Null when there is no config, and an empty list when the config has no storingCookies; each
    // name has its placeholders filled in first.
    private val storingCookies: List<String>?
        private get() {
            var res: ArrayList<String>? = null
            if (repository.licenseeEnvironmentConfig != null) {
                res = ArrayList<String>()
                val cookies = repository.licenseeEnvironmentConfig?.storingCookies
                if (cookies != null) {
                    for (s in cookies) {
                        val substitution = replacePlaceholdersCookie(s) ?: continue
                        res.add(substitution)
                    }
                }
            }
            return res
        }


    // Same cross product as the fingerprint values, but any empty URL in the set makes the whole
    // result null, dropping items already collected.
    private val storingCookiesValues: List<CookieItem>?
        private get() {
            val sc = storingCookies
            val urls = fingerprintLoginURLs
            if (sc != null && !sc.isEmpty() && urls != null && !urls.isEmpty()) {
                val res = ArrayList<CookieItem>()
                for (url in urls) {
                    if (TextUtils.isEmpty(url)) return null
                    for (name in sc) {
                        val value = getCookieValue(url, name)
                        if (value != null) {
                            res.add(CookieItem(url, name, value))
                        }
                    }
                }
                return res
            }
            return null
        }

    /**
     * Removes session cookies (all cookies if removeNonSessionCookies is set in [Repository.getLicenseeEnvironmentConfig]),
     * then restores the storing cookies unless [clear] is set, and the fingerprint cookies when fingerprint login is enabled.
     */
    private fun handleStoringCookies(storingCookiesValues: List<CookieItem>?, clear: Boolean) {
        // Captured before the wipe because getCookieValue reads from the manager, so these values
        // would be gone afterwards; clear() captures the storing values for the same reason before
        // calling here.
        val fingerprintCookieItems = fingerprintCookiesValues
        // The comparison with true treats a null flag as false, so only session cookies are
        // removed then.
        if (repository.licenseeEnvironmentConfig.removeNonSessionCookies == true) {
            cookieManager.removeAllCookies(null)
        }
        cookieManager.removeSessionCookies(null)
        cookieManager.flush()
        // With clear set, the storing cookies stay removed, yet the fingerprint cookies below are
        // still restored when fingerprint login is enabled and credentials exist.
        if (storingCookiesValues != null && !clear) {
            for (item in storingCookiesValues) {
                addCookieItem(item)
            }
        }
        if (fingerprintCookieItems != null && settings.isFingerprintEnabled && settings.hasCredentialsForFingerprint) {
            for (item in fingerprintCookieItems) {
                if (!TextUtils.isEmpty(item.value)) {
                    addCookieItem(item)
                }
            }
        }
    }

    private fun replacePlaceholdersCookie(cookie: String?): String? {
        if (cookie != null) {
            // For example "sess_{casino}" with casinoName "abc" becomes "sess_abc"; "{username}"
            // takes settings.cookieUserName.
            return cookie.replace("{casino}", repository.licenseeEnvironmentConfig.casinoName).replace("{username}", settings.cookieUserName)
        }
        return null
    }


    override fun clear() {
        clear(false)
    }

    override fun addCookie(url: String?, cookie: String?) {
        cookieManager.setCookie(url, cookie)
        cookieManager.flush()
    }

    override fun addCookie(url: String?, name: String, value: String) {
        addCookie(url, "$name=$value; ")
    }

    // Does nothing when the urlId was never put or has been removed.
    override fun addCookieForUrlId(urlId: String?, url: String?) {
        if (urlIdCookieMap.containsKey(urlId)) {
            val cookie = urlIdCookieMap[urlId]
            addCookie(url, AndroidUtils.buildCookieString(url, cookie!!.first, cookie.second))
        }
    }

    override fun putCookieForUrlId(urlId: String, cookieKey: String, cookieValue: String) {
        urlIdCookieMap[urlId] = Pair.create(cookieKey, cookieValue)
    }

    override fun removeCookieForUrlId(urlId: String?) {
        urlIdCookieMap.remove(urlId)
    }

    // Splits the header on ';' and parses each segment against url; segments Cookie.parse rejects
    // are skipped, and cookies cookiePredicate finds already in the list are not added again, so
    // repeated calls do not duplicate entries.
    override fun appendUrlCookiesToList(url: HttpUrl, cookieList: MutableList<Cookie>) {
        val cookie = cookieManager.getCookie(url.toString())
        if (!TextUtils.isEmpty(cookie)) {
            val list = cookie.split(";")
            for (s in list) {
                val newCookie = Cookie.parse(url, s)
                if (newCookie != null && !Utils.containedInIterable(cookieList, newCookie, cookiePredicate)) {
                    cookieList.add(newCookie)
                }
            }
        }
    }

    // Two cookies match when domain, path, name, value and expiry are all equal; two nulls match,
    // one null does not.
    private val cookiePredicate = Func2<Cookie?, Cookie?, Boolean> { o1, o2 ->
        if (o1 == null && o2 == null) {
            return@Func2 true
        } else if (o1 == null || o2 == null) {
            return@Func2 false
        }
        Utils.equals(o1.domain(), o2.domain()) && (Utils.equals(o1.path(), o2.path())
                && Utils.equals(o1.name(), o2.name()) && Utils.equals(o1.value(), o2.value())
                && o1.expiresAt() == o2.expiresAt())
    }

    override fun clear(clearStoringCookies: Boolean) {
        handleStoringCookies(storingCookiesValues, clearStoringCookies)
    }

    // Writes each captured fingerprint cookie's name, value and URL to standard output.
    fun printFingerprintCookies() {
        println("Fingerprint Cookies")
        val item = fingerprintCookiesValues
        if (item != null) {
            for (storingCookies in item) {
                println("Fingerprint Cookies: " + storingCookies.name + " " + storingCookies.value + " " + storingCookies.url)
            }
        }
    }

    override fun sync() {
        cookieManager.flush()
    }

    override fun removeFingerprintLoginCookies() {
        // Each cookie is cleared by writing the same name with an empty value at its original URL.
        val item = fingerprintCookiesValues
        if (item != null) {
            for (p in item) {
                var url = p.url.substring(p.url.indexOf('.'))
                url = url.substring(0, url.indexOf('/'))
                addCookie(p.url, p.name + "=; ")
            }
        }
    }

    // Scans the segments from last to first, so the later of two same-named cookies wins: in "a=1;
    // b=2; a=3", "a" returns "3". Only the text before the first '=' is compared with the name,
    // and everything after "name=" is returned, so "t=x=y" gives "x=y" for "t".
    override fun getCookieValue(url: String?, cookieName: String): String? {
        val cookie = cookieManager.getCookie(url)
        if (!TextUtils.isEmpty(cookie)) {
            val list = cookie.split(";").toTypedArray()
            for (i in list.indices.reversed()) {
                val pairFull = list[i]
                val keyVal: Array<String> = pairFull.trim { it <= ' ' }.split("=").toTypedArray()
                if (keyVal.size > 1 && keyVal[0] == cookieName) {
                    return pairFull.trim { it <= ' ' }.replace("$cookieName=", "")
                }
            }
        }
        return null
    }

    private var cookieSyncManager: CookieSyncManager? = null
}
