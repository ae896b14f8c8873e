/*
 * Posts a request and returns the parsed response as a Single. The nested implementation never
 * sends anything and always emits a NoSuchMethodException error.
 */
package com.bralevo.middle.frontend

import com.bralevo.middle.frontend.entity.BaseRequest
import com.bralevo.middle.frontend.entity.FEResponse

import io.reactivex.Single

interface FENetworkManager {
    fun <R : FEResponse> postRequest(postData: BaseRequest, responseClass: Class<R>): Single<R>

    class DummyFENetwork : FENetworkManager {
        override fun <R : FEResponse> postRequest(postData: BaseRequest, responseClass: Class<R>): Single<R> {
            return Single.error(NoSuchMethodException())
        }
    }
}
