/*
 * Declares four Retrofit POST endpoints for the push backend, each taking a request object as the
 * JSON body and returning an RxJava Single of the parsed response. PushMessageService builds the
 * implementation with a Gson converter and an RxJava2 call adapter, so nothing is sent until the
 * Single is subscribed.
 */
package com.bralevo.middle.push.ezpush.sdk

import com.bralevo.middle.push.ezpush.sdk.gson.messages.DeviceRegistrationRequest
import com.bralevo.middle.push.ezpush.sdk.gson.messages.NotificationOpenedRequest
import com.bralevo.middle.push.ezpush.sdk.gson.messages.UpdateLocationRequest
import com.bralevo.middle.push.ezpush.sdk.gson.messages.UpdateUserTags
import com.bralevo.middle.push.ezpush.sdk.gson.response.NotificationOpenedResponse
import com.bralevo.middle.push.ezpush.sdk.gson.response.RegisterDeviceResponse
import com.bralevo.middle.push.ezpush.sdk.gson.response.UpdateDeviceLocationResponse
import com.bralevo.middle.push.ezpush.sdk.gson.response.UpdateTagsResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface EzPushAPI {

    /**
     * A leading "/" makes Retrofit resolve each path against the host root, so any path segment in
     * the base URL is dropped; only these first two endpoints carry the "/1.0" suffix.
     */
    @POST("/pt.openapi.push.devreg/registerDevice/1.0")
    fun registerDevice(@Body request: DeviceRegistrationRequest?): Single<RegisterDeviceResponse>?

    @POST("/pt.openapi.push/notificationOpened/1.0")
    fun notificationOpened(@Body request: NotificationOpenedRequest?): Single<NotificationOpenedResponse>?

    @POST("/pt.openapi.push.devreg/updateLocation")
    fun updateLocation(@Body request: UpdateLocationRequest?): Single<UpdateDeviceLocationResponse>?

    @POST("/pt.openapi.push.devreg/updateTags")
    fun updateTags(@Body request: UpdateUserTags?) : Single<UpdateTagsResponse>?

}
