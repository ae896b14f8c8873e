/*
 * Sends request objects to one server URL as JSON POST bodies using OkHttp, then parses each reply
 * into the given response class with Gson and returns it as an RxJava Single. postRequest builds
 * the request at once. The network call, the logging and the parsing only run when the Single is
 * subscribed, on a scheduler backed by a single thread, so calls through one instance run one
 * after another.
 */
package com.bralevo.middle.frontend

import com.google.gson.Gson
import com.bralevo.middle.frontend.entity.BaseRequest
import com.bralevo.middle.frontend.entity.FEResponse
import com.bralevo.unified.utils.Logger

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.concurrent.Executors

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import okio.Buffer

class HttpsFENetworkManager(private val serverUrl: String?) : FENetworkManager {

    private val gson = Gson()
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    private val okHttpClient : OkHttpClient = run {
            OkHttpClient()
    }

    /**
     * A null url throws here, synchronously inside postRequest, rather than arriving as an error
     * of the Single.
     */
    private fun createPostRequest(url: String?, body : Any) : Request {
        return Request.Builder()
                .url(url!!)
                .post(RequestBody.create(MEDIA_TYPE_TEXT_JSON, gson.toJson(body)))
                .build()
    }

    private fun <R : FEResponse> createPostRequestSingle(request : Request, responseClass : Class<R>) : Single<R> {
        return Single
                .fromCallable {
                    Logger.d(TAG, "Send request: url = " + request.url().toString() + ", body = " + requestBodyToString(request))
                    // The call blocks the single worker thread. A missing body, an I/O failure or
                    // a JSON parse error is thrown and reaches subscribers as the Single's error.
                    val response = okHttpClient.newCall(request).execute().body()!!.string()
                    Logger.d(TAG, "Received response: url = " + request.url().toString() + ", response = " + response)
                    return@fromCallable gson.fromJson(response, responseClass)
                }
                .subscribeOn(scheduler)
    }

    /**
     * The body is written into an in-memory buffer so it can be logged as text. An IOException
     * yields the "Empty body" placeholder instead.
     */
    private fun requestBodyToString(request: Request): String {
        return try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body()!!.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            "Empty body"
        }
    }

    override fun <R : FEResponse> postRequest(postData: BaseRequest, responseClass : Class<R>): Single<R> {
        return createPostRequestSingle(createPostRequest(serverUrl, postData), responseClass)
    }

    companion object {
        private val MEDIA_TYPE_TEXT_JSON = MediaType.parse("text/json")
        private const val TAG : String = "HttpsFENetworkManager"
    }
}
