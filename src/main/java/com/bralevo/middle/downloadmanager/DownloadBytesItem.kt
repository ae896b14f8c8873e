/*
 * Fetches a URL's whole body as bytes, running the blocking OkHttp call on the IO dispatcher.
 */
package com.bralevo.middle.downloadmanager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a small resource at [url] into memory.
 */
class DownloadBytesItem(private val url: String, private val okHttpClient: OkHttpClient) {

    /**
     * Returns the body of a GET of [url]; an answer other than 2xx fails with [HttpException].
     */
    suspend fun download(): ByteArray = withContext(Dispatchers.IO) {
        // use closes the response even when the status check throws.
        okHttpClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
            if (!response.isSuccessful) throw HttpException(response.code())
            // A missing body gives an empty array.
            response.body()?.bytes() ?: ByteArray(0)
        }
    }
}
