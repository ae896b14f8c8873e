/*
 * Wraps a Retrofit client for the push endpoints and turns plain arguments into the request
 * objects those endpoints expect. The constructor builds the OkHttp client, Gson converter and
 * RxJava2 adapter once per instance. Each method builds one request and returns the Single from
 * EzPushAPI without subscribing, so the HTTP call runs only when the caller subscribes, on the
 * caller's scheduler.
 */
package com.bralevo.middle.push.ezpush.sdk

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.bralevo.middle.push.ezpush.sdk.gson.messages.DeviceRegistrationRequest
import com.bralevo.middle.push.ezpush.sdk.gson.messages.NotificationOpenedRequest
import com.bralevo.middle.push.ezpush.sdk.gson.messages.UpdateLocationRequest
import com.bralevo.middle.push.ezpush.sdk.gson.messages.UpdateUserTags
import com.bralevo.middle.push.ezpush.sdk.gson.response.NotificationOpenedResponse
import com.bralevo.middle.push.ezpush.sdk.gson.response.RegisterDeviceResponse
import com.bralevo.middle.push.ezpush.sdk.gson.response.UpdateDeviceLocationResponse
import com.bralevo.middle.push.ezpush.sdk.gson.response.UpdateTagsResponse

import io.reactivex.Single

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PushMessageService(baseUrl: String) {
    /**
     * Retrofit-generated implementation of EzPushAPI; it is created once in init and reused for
     * every call.
     */
    private val ezPushAPI:EzPushAPI;

    init {

        val logging = HttpLoggingInterceptor()
        // At NONE the interceptor logs nothing; raising it to BODY would write request bodies,
        // including tokens and device ids, to the log.
        logging.level = HttpLoggingInterceptor.Level.NONE

        val httpClient = OkHttpClient.Builder()
                .addInterceptor(logging)

        // Retrofit.Builder.baseUrl throws IllegalArgumentException unless the URL ends with "/",
        // so a malformed baseUrl fails in the constructor, inside EzPushSDK.init.
        ezPushAPI = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(httpClient.build())
                .build()
                .create(EzPushAPI::class.java)

    }

    /**
     * Builds the registration from the device id, the fixed platform id and the FCM token, then
     * adds time zone seconds, language and user name before posting.
     */
    fun registerDevice(token: String ,hwid:String?, applicationId:String?, timeZone:Int, lang:String?, userName:String?): Single<RegisterDeviceResponse>? {
        val registerRequest = DeviceRegistrationRequest(hwid, ANDROID_PLATFORM_ID, token, applicationId)
                .apply {
                    setTimeZone(timeZone)
                    setLanguage(lang)
                    setUserName(userName)
                }
        return ezPushAPI.registerDevice(registerRequest)
    }
    fun sendNotificationOpenedRequest(appCode: String, notificationId: String, hwid: String?):Single<NotificationOpenedResponse>? {
        val registerRequest = NotificationOpenedRequest(hwid, appCode, notificationId)
        return ezPushAPI.notificationOpened(registerRequest)
    }

    fun updateLocation(longitude: Double, latitude: Double, hwid: String?): Single<UpdateDeviceLocationResponse>? {
        val updateLocationRequest = UpdateLocationRequest(hwid, longitude, latitude)
        return ezPushAPI.updateLocation(updateLocationRequest)
    }

    fun updateUserTags(tags: List<UpdateUserTags.Tag>, hwid: String?, applicationId: String?): Single<UpdateTagsResponse>? {
        val  updateUserTags = UpdateUserTags(hwid, applicationId, tags)
        return ezPushAPI.updateTags(updateUserTags)
    }

    companion object {
        /**
         * Platform id sent with every device registration.
         */
        private const val ANDROID_PLATFORM_ID = 2
    }
}
