/*
 * Success response that wraps an AddSubscriptionInfo payload in a DataResponseMessage tagged with
 * this class's ID from MessagesEnum.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.AddSubscriptionInfo;

public class UMSGW_AddSubscriptionResponse extends DataResponseMessage<AddSubscriptionInfo> {
    private static final long serialVersionUID = 1L;
    public static final Integer ID = MessagesEnum.UMSGW_AddSubscriptionResponse.getId();

    public UMSGW_AddSubscriptionResponse() {
        super(ID);
    }

    /**
     * Passes the id and the payload to the superclass.
     */
    public UMSGW_AddSubscriptionResponse(AddSubscriptionInfo result) {
        super(ID, result);
    }

}
