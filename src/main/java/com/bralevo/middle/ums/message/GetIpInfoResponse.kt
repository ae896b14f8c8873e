/*
 * Successful reply to the IP-info request wrapping a GetIpInfo payload; both constructors tag it
 * with ID, and only the second passes a payload to the superclass.
 */
package com.bralevo.middle.ums.message

import com.bralevo.core.messages.api.DataResponseMessage
import com.bralevo.system.common.types.messages.MessagesEnum

class GetIpInfoResponse : DataResponseMessage<GetIpInfo> {
    companion object {
        private const val serialVersionUID = 1L

        var ID: Int? = MessagesEnum.UMSGW_GetIpInfoResponse.getId()
    }

    constructor() : super(GetIpInfoResponse.ID) { }

    constructor(info: GetIpInfo?) : super(GetIpInfoResponse.ID, info) {
    }
}
