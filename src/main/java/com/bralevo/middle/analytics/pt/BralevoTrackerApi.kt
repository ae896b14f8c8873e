/*
 * Declares a Retrofit endpoint that POSTs a prebuilt body to the bulk analytics path.
 */
package com.bralevo.middle.analytics.pt

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface BralevoTrackerApi {

    @POST("/analytics/bulk")
    fun trackEvents(@Body requestBody: RequestBody): Call<ResponseBody>
}
