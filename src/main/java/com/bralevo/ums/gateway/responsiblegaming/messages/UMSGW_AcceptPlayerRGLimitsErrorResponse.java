/*
 * Response message that wraps an AcceptPlayerRGLimitsError payload in a DataResponseMessage tagged
 * with this class's ID from MessagesEnum.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.AcceptPlayerRGLimitsError;

public class UMSGW_AcceptPlayerRGLimitsErrorResponse extends DataResponseMessage<AcceptPlayerRGLimitsError> {
    private static final long serialVersionUID = 1L;

    public static final Integer ID = MessagesEnum.UMSGW_AcceptPlayerRGLimitsErrorResponse.getId();

    public UMSGW_AcceptPlayerRGLimitsErrorResponse() {
        super(ID);
    }

    /**
     * Hands both the id and the error payload to the superclass, while the no-argument form passes
     * only the id.
     */
    public UMSGW_AcceptPlayerRGLimitsErrorResponse(AcceptPlayerRGLimitsError result) {
        super(ID, result);
    }

}
