/*
 * Sends analytics events to an HTTP endpoint as JSON documents, one asynchronous POST per event.
 * init reads the app's version name once. Each document combines that version, a session id fixed
 * per tracker instance, the event's name and its parameters as JSON text, at info level with
 * origin "android". Failures and non-2xx replies are only logged; nothing is retried or queued.
 */
package com.bralevo.middle.analytics.elasticsearch

import android.app.Application
import com.bralevo.middle.analytics.BaseTracker
import com.bralevo.middle.analytics.TrackerEvent
import com.bralevo.middle.analytics.TrackerTag
import com.bralevo.middle.model.sdk.SdkInfo
import com.bralevo.unified.utils.Logger
import com.google.gson.GsonBuilder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Posts each configured event as one [ElasticSearchParams] JSON document to the SDK's base URL.
 * Tags are not supported.
 */
class ElasticSearchTracker(sdkInfo: SdkInfo?, private val httpClient: OkHttpClient) : BaseTracker(sdkInfo) {

    private val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    /**
     * Ties together the documents one app run sends.
     */
    private val clientSessionId = UUID.randomUUID().toString()

    /**
     * Null until init runs, and it stays null if the package lookup throws, so events sent before
     * init carry no version.
     */
    private var clientVersion: String? = null

    override fun init(application: Application) {
        clientVersion = try {
            application.packageManager.getPackageInfo(application.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }

    override fun sendTrackerEvent(event: TrackerEvent) {
        val baseUrl = sdkInfo.baseUrl
        // Without a URL the event is logged and dropped, not kept for a later attempt.
        if (baseUrl.isNullOrBlank()) {
            Logger.e(LOG_TAG, "ElasticSearch base url is missing")
            return
        }
        val params = ElasticSearchParams().also {
            it.clientSessionId = clientSessionId
            it.clientVersion = clientVersion
            it.message = event.name
            it.details = event.paramsJSON().toString()
            it.level = LEVEL_INFO
            it.fatal = false
            it.origin = ORIGIN
            // Whole seconds since the epoch as an Int; for example, 1,700,000,000,500 ms becomes
            // 1,700,000,000.
            it.time = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
        }
        val request = Request.Builder()
            .url(baseUrl)
            .post(RequestBody.create(JSON_MEDIA_TYPE, gson.toJson(params)))
            .build()
        // enqueue runs the call on OkHttp's dispatcher threads, so this method returns before the
        // upload finishes and the callbacks run off the caller's thread.
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.e(LOG_TAG, "Sending event ${event.name} failed: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response whatever the status, which OkHttp needs in order to
                // release the connection.
                response.use {
                    if (!it.isSuccessful) Logger.e(LOG_TAG, "Sending event ${event.name} failed with HTTP ${it.code()}")
                }
            }
        })
    }

    override fun sendTrackerTag(tag: TrackerTag) {
        // not supported
    }

    companion object {
        private const val LOG_TAG = "ElasticSearchTracker"
        private const val LEVEL_INFO = "info"
        private const val ORIGIN = "android"
        private val JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8")
    }
}
