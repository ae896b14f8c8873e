/*
 * Request for player bet limits with no fields of its own, built on the correlation-ID request
 * base. The no-arg constructor sets the static ID taken from MessagesEnum.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerBetLimitsGalaxyRequest;

public class UMSGW_GetPlayerBetLimitsGalaxyRequest
   extends AbstractCorrelationIdGalaxyRequest 
   implements IGetPlayerBetLimitsGalaxyRequest {

    private static final long serialVersionUID = 1L;
    public static final Integer ID = MessagesEnum.UMSGW_GetPlayerBetLimitsGalaxyRequest.getId();

    public UMSGW_GetPlayerBetLimitsGalaxyRequest() {
        super(ID);
    }

    /**
     * Shows only the class label and the base class text, because the class adds no state of its
     * own.
     */
    @Override
    public String toString() {
        return "UMSGW_GetPlayerBetLimitsGalaxyRequest [" + super.toString()
                + "]";
    }

}
