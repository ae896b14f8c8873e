/*
 * Adds the "superdomains" list to the base code, error code and message, and the constructor turns
 * a null list into an empty one.
 */
package com.bralevo.middle.frontend.multidomain.entity

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.frontend.entity.FEResponseData

class MultiDomainResponseData(code: Int, errorCode: Int, message: String, superDomains: List<String>?) : FEResponseData(code, errorCode, message) {

    @SerializedName("superdomains")
    val superDomains: List<String>

    init {
        this.superDomains = superDomains ?: ArrayList()
    }
}
