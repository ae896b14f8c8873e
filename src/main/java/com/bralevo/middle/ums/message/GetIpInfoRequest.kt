/*
 * Request for client IP info carrying a casino name and a correlation id under the id
 * UMSGW_GetIpInfoRequest; callers fill both through the setters before use.
 */
package com.bralevo.middle.ums.message

import com.bralevo.core.messages.api.RequestMessage
import com.bralevo.system.common.types.messages.MessagesEnum
import com.bralevo.ums.common.types.clientconfig.IGetClientIpRequest

class GetIpInfoRequest : RequestMessage(GetIpInfoRequest.ID), IGetClientIpRequest {

    companion object {
        /**
         * This is read each time an instance is constructed, so reassigning it changes the id of
         * requests made afterwards.
         */
        var ID: Int? = MessagesEnum.UMSGW_GetIpInfoRequest.getId()
    }

    private var casino: String? = null
    private var correlationId: String? = null

    fun setCasino(casino: String?) {
        this.casino = casino
    }

    /**
     * Throws NullPointerException unless a non-null id was set first, because the interface getter
     * returns a non-null String.
     */
    override fun getCorrelationId(): String {
        return correlationId!!
    }

    fun setCorrelationId(correlationId: String?) {
        this.correlationId = correlationId
    }

    override fun toString(): String {
        return "UMSGW_GetIpInfoRequest [casino=$casino]"
    }

}
