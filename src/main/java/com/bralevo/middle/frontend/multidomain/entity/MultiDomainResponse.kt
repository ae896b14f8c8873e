/*
 * Response holding the domain-name result data. TcpMessageHandler maps QUALIFIER to this class, so
 * messages carrying that qualifier deserialize into it.
 */
package com.bralevo.middle.frontend.multidomain.entity

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.frontend.entity.FEResponse

class MultiDomainResponse(
        qualifier: String, corelationId: String,
        @field:SerializedName("data") private val data: MultiDomainResponseData
) : FEResponse(qualifier, corelationId) {

    companion object {
        const val QUALIFIER = "com.pt.casino.multidomain"
    }

    fun getData(): MultiDomainResponseData {
        return data
    }
}
