/*
 * Wraps an UnsubscribeInfo payload in a data response tagged with its MessagesEnum id. The
 * no-argument constructor leaves the payload to the parent's default, and the other hands the
 * given info to the parent.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.UnsubscribeInfo;

public class UMSGW_UnsubscribeResponse extends DataResponseMessage<UnsubscribeInfo> {

    public static final Integer ID = MessagesEnum.UMSGW_UnsubscribeResponse.getId();

    private static final long serialVersionUID = 1L;

    public UMSGW_UnsubscribeResponse() {
        super(ID);
    }

    public UMSGW_UnsubscribeResponse(UnsubscribeInfo unsubscribeInfo) {
        super(ID, unsubscribeInfo);
    }

}
