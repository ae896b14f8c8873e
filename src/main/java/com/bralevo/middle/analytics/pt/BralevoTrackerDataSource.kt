package com.bralevo.middle.analytics.pt

import android.content.SharedPreferences
import com.bralevo.middle.analytics.TrackerEvent
import com.bralevo.middle.model.sdk.ParamMap
import com.bralevo.middle.model.sdk.ParamValue
import com.bralevo.middle.model.sdk.SdkInfo
import com.bralevo.unified.utils.Logger
import cz.msebera.android.httpclient.util.TextUtils
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.util.UUID

class BralevoTrackerDataSource(
    private val sdkInfo: SdkInfo,
    private val httpClient: OkHttpClient,
    private val sharedPreferences: SharedPreferences
) {

    // region Private Methods
    private val KEY_GUEST_USER_ID = BralevoTrackerDataSource::class.java.simpleName + ".Guest_user_id"

    private fun createHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor().also {
            it.level = HttpLoggingInterceptor.Level.NONE
        }
        return httpClient.newBuilder()
            .addInterceptor(loggingInterceptor)
            .build()
    }

    private fun createBralevoTrackerApi(): BralevoTrackerApi? {
        val baseUrl = sdkInfo.baseUrl
        if (baseUrl.isNullOrBlank()) {
            Logger.e(
                TAG_LOGGER,
                "Some of Bralevo Analytics parameters are missing: baseUrl - $baseUrl"
            )
            return null
        }
        val client = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createHttpClient())
            .build()
        return client.create(BralevoTrackerApi::class.java)
    }

    /**
     * Read once at construction; a retry count of 0 or less means sendEvents never sends anything.
     */
    private val retryCount = sdkInfo.retryAttemptsCount

    /**
     * Sends http request to the server, retrying it while the server answers with a 5xx code.
     *
     * @param call Represents Retrofit service request
     * @param retryCount Number of the current attempt
     * @param maxRetryCount Maximum number of attempts
     */
    private fun performRequest(
        call: Call<ResponseBody>,
        retryCount: Int,
        maxRetryCount: Int
    ) {
        // Attempts are counted from 1, so a retry count of 3 allows at most three sends; once past
        // it the batch is dropped unsent.
        if (retryCount > maxRetryCount) {
            // Skips current events
            return
        }

        // Each attempt enqueues a clone, because a Retrofit call that has already run cannot be
        // enqueued again.
        call.clone().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Only 5xx answers are retried; 4xx and other codes end the chain, and the batch
                // is not resent.
                if (response.code() in 500..599) {
                    performRequest(call, retryCount + 1, maxRetryCount)
                }
            }

            // Network failures are not retried, so events sent while offline are lost here.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    private fun toJsonArray(events: List<TrackerEvent>): JSONArray {
        val jsonArray = JSONArray()

        for (event in events) {
            val jsonObject = JSONObject()

            for ((key, value) in event.params) {
                // Only ParamValue entries reach the payload; nested maps and other param types are
                // omitted.
                if (value is ParamMap) {
                    // Nested params are skipped
                    continue
                }

                if (value is ParamValue) {

                    // Any string value wrapped in braces is treated as nested JSON and left out,
                    // even plain text such as "{a}".
                    if (value.value.startsWith("{") && value.value.endsWith("}")) {
                        // Skips nested param passed as a JSON object string
                        continue
                    }

                    jsonObject.put(key, value.value)
                }
            }

            jsonArray.put(jsonObject)
        }
        return jsonArray
    }
    // endregion

    // region Class Implementation
    private val bralevoTrackerApi = createBralevoTrackerApi()

    /**
     * Represents guest user id.
     *
     * The id is stored in shared preferences, so it stays the same for different guest user
     * sessions on the same device.
     *
     * @return User id for guest session
     */
    fun getGuestUserId(): String {
        // Both a missing key and a stored empty string lead to a new id being generated.
        val userId = sharedPreferences.getString(KEY_GUEST_USER_ID, "").orEmpty()
        if (TextUtils.isEmpty(userId)) {
            val guestUserId = UUID.randomUUID().toString()

            // apply() writes asynchronously; two first calls racing on different threads can each
            // create and return a different id.
            sharedPreferences.edit()
                .putString(KEY_GUEST_USER_ID, guestUserId)
                .apply()
            return guestUserId
        }
        return userId
    }

    fun sendEvents(events: List<TrackerEvent>) {
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val data = RequestBody.create(mediaType, toJsonArray(events).toString())
        // When the base URL was blank the API is null and events are silently dropped.
        bralevoTrackerApi?.trackEvents(data)?.let {
            // Starts at attempt 1, so the maximum is the total number of sends, not extra retries.
            performRequest(call = it, retryCount = 1, maxRetryCount = retryCount)
        }
    }
    // endregion

    companion object {

        private const val TAG_LOGGER = "BralevoTrackerDataSource"
    }

}
