/*
 * Wraps a GetPlayerLimitsHistoryInfo payload in a data response message that carries the
 * limits-history response id from MessagesEnum. Both constructors pass that id to the parent.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerLimitsHistoryInfo;

public class UMSGW_GetPlayerLimitsHistoryResponse extends DataResponseMessage<GetPlayerLimitsHistoryInfo> {
    private static final long serialVersionUID = 7827786649972365519L;

    public static final Integer ID = MessagesEnum.UMSGW_GetPlayerLimitsHistoryResponse.getId();

    public UMSGW_GetPlayerLimitsHistoryResponse() {
        super(ID);
    }

    public UMSGW_GetPlayerLimitsHistoryResponse(GetPlayerLimitsHistoryInfo data) {
        super(ID, data);
    }
}
