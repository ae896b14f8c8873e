/*
 * Fetches a URL synchronously with one shared OkHttp client and wraps the reply as a WebView
 * resource response that also carries a wildcard Access-Control-Allow-Origin header. Any exception
 * while building or running the request yields null, so the caller can fall back to default
 * handling.
 */
package com.bralevo.unified.commons.webkit

import android.webkit.WebResourceResponse
import okhttp3.OkHttpClient
import okhttp3.Request

class OptionsAllowResponse {
    companion object {
        val okHttpClient = OkHttpClient.Builder().build()
        fun build(url: String, isServiceWorker: Boolean): WebResourceResponse? {
            try {
                // Service worker requests are rewritten for Bingo games before being fetched.
                val targetUrl =
                    if (isServiceWorker) BingoGamesParser.convertUrlForBingoGames(url) else url
                val request: Request = Request.Builder()
                    .url(targetUrl)
                    .build()
                // execute() blocks the calling thread until the response headers arrive.
                val response = okHttpClient.newCall(request).execute()
                // Upstream headers are copied after the wildcard entry, so a server header with
                // exactly this name replaces it.
                val headers = hashMapOf("Access-Control-Allow-Origin" to "*")
                for (name in response.headers().names()) {
                    val value = response.header(name) ?: ""
                    headers[name] = value
                }

                return WebResourceResponse(
                    response.header("content-type", "text/plain"),
                    response.header("content-encoding", "utf-8"),
                    response.code(),
                    "OK",
                    headers,
                    response.body()?.byteStream(),
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }
    }
}
