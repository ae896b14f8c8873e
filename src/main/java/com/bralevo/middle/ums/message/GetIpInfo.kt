/*
 * Read-only holder for a country and a correlation id; the class has no setters, so both stay null
 * unless something outside plain Kotlin calls fills them.
 */
package com.bralevo.middle.ums.message

import com.bralevo.core.common.types.api.IInfo

class GetIpInfo : IInfo {

    private var correlationId: String? = null
    private var country: String? = null

    fun getCorrelationId(): String? {
        return correlationId
    }

    fun getCountry(): String? {
        return country
    }

    override fun toString(): String {
        return "GetIpInfo [country=$country, correlationId=$correlationId]"
    }

    companion object {
        private const val serialVersionUID = 1L
    }

}
