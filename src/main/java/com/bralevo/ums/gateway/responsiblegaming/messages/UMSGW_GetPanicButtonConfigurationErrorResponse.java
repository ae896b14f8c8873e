/*
 * Error response whose payload type is AcceptPlayerRGLimitsError. Both constructors pass the
 * static ID, read once from MessagesEnum at class load, to DataResponseMessage, and the
 * one-argument form also attaches the error data.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.AcceptPlayerRGLimitsError;

public class UMSGW_GetPanicButtonConfigurationErrorResponse
    extends DataResponseMessage<AcceptPlayerRGLimitsError> {

    private static final long serialVersionUID = 1L;
    public static final Integer ID = MessagesEnum.UMSGW_AcceptPlayerRGLimitsErrorResponse.getId();

    public UMSGW_GetPanicButtonConfigurationErrorResponse() {
        super(ID);
    }

    public UMSGW_GetPanicButtonConfigurationErrorResponse(AcceptPlayerRGLimitsError data) {
        super(ID, data);
    }
}
