/*
 * Wraps a GetPlayerLimitsHistoryError payload in a data response message that carries the
 * limits-history error id. This gives a failed history lookup a reply type separate from the
 * success response.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerLimitsHistoryError;

public class UMSGW_GetPlayerLimitsHistoryErrorResponse extends DataResponseMessage<GetPlayerLimitsHistoryError> {
    /**
     * Fixed serialization version. Changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = -5020986398924903068L;

    public static final Integer ID = MessagesEnum.UMSGW_GetPlayerLimitsHistoryErrorResponse.getId();

    public UMSGW_GetPlayerLimitsHistoryErrorResponse() {
        super(ID);
    }

    public UMSGW_GetPlayerLimitsHistoryErrorResponse(GetPlayerLimitsHistoryError data) {
        super(ID, data);
    }
}
