/*
 * loadFile does one blocking GET. It attaches the stored cookies, adds a conditional header when
 * the cache holds a date for the URL, and then maps the status to the cached body, an exception or
 * the fresh body. A fresh body goes to notifyFileLoaded with its Last-Modified date.
 * loadFileSingle runs the same call on the RxJava IO scheduler.
 */
package com.bralevo.middle.configmanager

import com.bralevo.middle.cookie.Cookies
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.http.HttpDate
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date

/**
 * Downloads config files over HTTP with the shared client, sending the cookies kept for the URL.
 * A file already in [fileCache] is asked for with If-Modified-Since, and a 304 answer is served
 * from the cache. A 404 fails with FileNotFoundException, which the loaders do not retry.
 */
class OnlineFilesLoaderImpl(
    private val fileCache: FileCache,
    private val cookies: Cookies,
    private val okHttpClient: OkHttpClient
) : FilesLoader() {

    @Throws(IOException::class)
    override fun loadFile(url: String): String {
        val httpUrl = HttpUrl.parse(url) ?: throw IOException("Invalid url: $url")
        val requestBuilder = Request.Builder().url(httpUrl).get()

        val urlCookies = ArrayList<Cookie>()
        cookies.appendUrlCookiesToList(httpUrl, urlCookies)
        if (urlCookies.isNotEmpty()) {
            // All matching cookies are sent in one header as name=value pairs joined by "; ".
            requestBuilder.header(COOKIE_HEADER, urlCookies.joinToString("; ") { "${it.name()}=${it.value()}" })
        }

        // contains returns the cached file's date, or null when nothing is cached, not a Boolean.
        val cachedDate = fileCache.contains(url)
        if (cachedDate != null) {
            requestBuilder.header(IF_MODIFIED_SINCE_HEADER, HttpDate.format(cachedDate))
        }

        okHttpClient.newCall(requestBuilder.build()).execute().use { response ->
            if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED && cachedDate != null) {
                return fileCache.load(url).map { it.content }.blockingFirst()
            }
            if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                throw FileNotFoundException(url)
            }
            if (!response.isSuccessful) {
                throw IOException("Loading $url failed with HTTP ${response.code()}")
            }
            // A missing body gives an empty string, which is still reported and returned as the
            // file.
            val content = response.body()?.string() ?: ""
            // A missing or unreadable Last-Modified falls back to the current time, since
            // HttpDate.parse returns null for text it cannot read.
            val date = response.header(LAST_MODIFIED_HEADER)?.let { HttpDate.parse(it) } ?: Date()
            notifyFileLoaded(url, date, content)
            return content
        }
    }

    override fun loadFileSingle(url: String): Single<String> {
        // fromCallable defers loadFile until subscription, and any exception it throws reaches the
        // subscriber as onError.
        return Single.fromCallable { loadFile(url) }.subscribeOn(Schedulers.io())
    }

    companion object {
        private const val COOKIE_HEADER = "Cookie"
        private const val IF_MODIFIED_SINCE_HEADER = "If-Modified-Since"
        private const val LAST_MODIFIED_HEADER = "Last-Modified"
    }
}
