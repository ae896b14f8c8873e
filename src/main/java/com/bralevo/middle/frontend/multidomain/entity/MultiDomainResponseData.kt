/*
 * Extends the base frontend response with a super-domain list, which Gson maps to the JSON key
 * "superdomains".
 */
package com.bralevo.middle.frontend.multidomain.entity

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.frontend.entity.FEResponseData

class MultiDomainResponseData(code: Int = 0, errorCode: Int = 0, message: String = "", superDomains: List<String>? = null) : FEResponseData(code, errorCode, message) {

    @SerializedName("superdomains")
    val superDomains: List<String>

    init {
        // A null constructor argument becomes an empty list.
        this.superDomains = superDomains ?: ArrayList()
    }
}
