/*
 * Error reply to the IP-info request, carrying an OGPBaseUmsError payload under the id
 * UMSGW_GetIpInfoErrorResponse.
 */
package com.bralevo.middle.ums.message

import com.bralevo.core.messages.api.DataResponseMessage
import com.bralevo.system.common.types.galaxy.OGPBaseUmsError
import com.bralevo.system.common.types.messages.MessagesEnum

class GetIpInfoErrorResponse : DataResponseMessage<OGPBaseUmsError>(MessagesEnum.UMSGW_GetIpInfoErrorResponse.getId()) {

}
