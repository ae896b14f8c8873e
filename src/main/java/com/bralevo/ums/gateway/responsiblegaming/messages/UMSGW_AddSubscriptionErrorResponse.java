/*
 * Error response that wraps an AddSubscriptionError payload in a DataResponseMessage tagged with
 * this class's ID from MessagesEnum.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.AddSubscriptionError;

public class UMSGW_AddSubscriptionErrorResponse extends DataResponseMessage<AddSubscriptionError> {
    private static final long serialVersionUID = 1L;

    public static final Integer ID = MessagesEnum.UMSGW_AddSubscriptionErrorResponse.getId();

    public UMSGW_AddSubscriptionErrorResponse() {
        super(ID);
    }

    /**
     * Gives the id and the error payload to the superclass in one call.
     */
    public UMSGW_AddSubscriptionErrorResponse(AddSubscriptionError result) {
        super(ID, result);
    }

}
