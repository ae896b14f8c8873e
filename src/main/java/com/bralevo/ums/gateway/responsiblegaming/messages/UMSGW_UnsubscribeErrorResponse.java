/*
 * Wraps an UnsubscribeError payload in a data response tagged with its MessagesEnum id. The
 * one-argument constructor passes the error to the parent, and the no-argument one leaves the
 * payload to the parent's default.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.UnsubscribeError;

public class UMSGW_UnsubscribeErrorResponse extends DataResponseMessage<UnsubscribeError> {

    public static final Integer ID = MessagesEnum.UMSGW_UnsubscribeErrorResponse.getId();

    private static final long serialVersionUID = 1L;

    public UMSGW_UnsubscribeErrorResponse() {
        super(ID);
    }

    public UMSGW_UnsubscribeErrorResponse(UnsubscribeError unsubscribeErrorInfo) {
        super(ID, unsubscribeErrorInfo);
    }

}
