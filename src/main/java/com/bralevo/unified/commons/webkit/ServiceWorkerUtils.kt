/*
 * On API 24 and later, installs a single process-wide service worker client. Requests whose URL
 * text contains "localhost" are fetched through OptionsAllowResponse in service-worker mode, and
 * every other request gets the platform default. Calling it again replaces the earlier client.
 */
package com.bralevo.unified.commons.webkit

import android.os.Build
import android.webkit.ServiceWorkerClient
import android.webkit.ServiceWorkerController
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.bralevo.unified.utils.Logger

class ServiceWorkerUtils {
    companion object {
        /**
         * Installs a service worker interceptor that serves localhost requests through OptionsAllowResponse.
         */
        fun initServiceWorker() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ServiceWorkerController.getInstance().let {

                    it.setServiceWorkerClient(object : ServiceWorkerClient() {
                        override fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
                            Logger.d("${request?.method}    ${request?.url}")
                            // A null request makes the URL text "null", which does not contain
                            // "localhost", so it falls through to the default.
                            return if (request?.url.toString().contains("localhost")) OptionsAllowResponse.build(
                                request?.url.toString(),
                                true
                            ) else super.shouldInterceptRequest(request)
                        }
                    })
                    it.serviceWorkerWebSettings.allowContentAccess = true
                }
            }
        }

    }
}
