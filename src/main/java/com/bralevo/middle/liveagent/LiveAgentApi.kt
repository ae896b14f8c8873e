/*
 * Declares a GET whose whole address is given per call, returning the parsed status as a Single.
 */
package com.bralevo.middle.liveagent

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface LiveAgentApi {
    @GET
    fun getDepartmentStatus(@Url url: String): Single<DepartmentStatusResponse>
}
