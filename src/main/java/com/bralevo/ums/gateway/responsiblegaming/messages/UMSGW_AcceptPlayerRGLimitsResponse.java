/*
 * Success response that wraps an AcceptPlayerRGLimitsInfo payload in a DataResponseMessage tagged
 * with this class's ID from MessagesEnum.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.AcceptPlayerRGLimitsInfo;

public class UMSGW_AcceptPlayerRGLimitsResponse extends DataResponseMessage<AcceptPlayerRGLimitsInfo> {
    private static final long serialVersionUID = 1L;
    public static final Integer ID = MessagesEnum.UMSGW_AcceptPlayerRGLimitsResponse.getId();

    public UMSGW_AcceptPlayerRGLimitsResponse() {
        super(ID);
    }

    /**
     * Passes the payload to the superclass together with the id; the no-argument form passes the
     * id alone.
     */
    public UMSGW_AcceptPlayerRGLimitsResponse(AcceptPlayerRGLimitsInfo result) {
        super(ID, result);
    }

}
