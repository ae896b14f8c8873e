/*
 * Declares suspend Retrofit endpoints for the bingo lobby. Three of them post to the same
 * game-request path and differ only in the request body and in how the reply is parsed. Login
 * posts to a fixed path.
 */
package com.bralevo.middle.bingolobby

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface BingoLobbyApi {

    @POST("/pigames/{sec_state}/mob/gamerequest")
    suspend fun getBingoGamesInfo(
        @Header("Cookie") cookie: String?,
        @Path(value = "sec_state", encoded = true) secState: String,
        @Body body: RequestBody
    ): BingoLobbyGamesResponse

    /**
     * It returns a Response, so a non-2xx reply reaches the caller to check instead of being
     * thrown as an HttpException, as it is for the bare return types.
     */
    @POST("/pigames/{sec_state}/mob/gamerequest")
    suspend fun setPlatform(
        @Header("Cookie") cookie: String?,
        @Body body: RequestBody,
        @Path(value = "sec_state", encoded = true) secState: String
    ): Response<PlatformResponse>

    @POST("/pigames/{sec_state}/mob/gamerequest")
    suspend fun getBingoGameDetailInfo(
        @Header("Cookie") cookie: String?,
        @Path(value = "sec_state", encoded = true) secState: String,
        @Body body: RequestBody
    ): BingoDetailsResponse

    @POST("/pigames/api/login/")
    suspend fun login(
        @Header("Cookie") cookie: String?,
        @Body body: RequestBody
    ): Response<BingoLoginResponse>
}
