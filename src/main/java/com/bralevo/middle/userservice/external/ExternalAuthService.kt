/*
 * Sends a best-effort logout GET request to a URL looked up through GetUrls. logout first resolves
 * the URL on the io scheduler, turning a lookup failure into an empty string, and skips the
 * request when the URL is empty. Otherwise it runs the call through a client with 10-second
 * connect and read timeouts. Request errors are only logged, so the returned Completable completes
 * even when logout fails.
 */
package com.bralevo.middle.userservice.external

import android.text.TextUtils
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.utils.Logger
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

class ExternalAuthService(private val getUrls: GetUrls) {

    private val httpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .build()

    /**
     * This is a getter, so every access builds a fresh lookup and each logout call asks GetUrls
     * again.
     */
    private val logoutUrl: Single<String>
        get() = getUrls.getUrlRx(UrlType.LOGOUT)
                .onErrorReturn { "" }
                .subscribeOn(Schedulers.io())

    private fun sendLogoutRequest(url: String): Completable {
        // Deferring means the request is built and executed only on subscription, and subscribeOn
        // puts that blocking execute on the io scheduler.
        return Completable.defer {
            try {
                val request = Request.Builder()
                        .url(url)
                        .get()
                        .build()

                httpClient.newCall(request).execute()
            } catch (exception: Exception) {
                Logger.w(exception, "Failed to send logout request to $url")
            }

            Completable.complete()
        }.subscribeOn(Schedulers.io())
    }

    fun logout(): Completable {
        return logoutUrl.flatMapCompletable { url ->
            if (!TextUtils.isEmpty(url)) {
                sendLogoutRequest(url)
            } else {
                Completable.complete()
            }
        }
    }

    companion object {
        private const val TIMEOUT = 10
    }
}
