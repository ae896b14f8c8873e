/*
 * A request for a player's login limits. It adds no fields to the correlation-id request parent.
 * Its only behaviour is fixing the message id at construction and giving a labelled toString.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerLoginLimitsRequest;

public class UMSGW_GetPlayerLoginLimitsRequest extends AbstractCorrelationIdGalaxyRequest implements
        IGetPlayerLoginLimitsRequest {
    
    private static final long serialVersionUID = 1L;
    /**
     * Read from MessagesEnum once, at class initialization.
     */
    public static final Integer ID = MessagesEnum.UMSGW_GetPlayerLoginLimitsRequest.getId();
    
    public UMSGW_GetPlayerLoginLimitsRequest() {
        super(ID);
    }
    
    /**
     * The text is the class label followed by whatever the parent's toString returns.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UMSGW_GetPlayerLoginLimitsRequest [");
         sb.append(super.toString())
           .append("]")
           .append("]");
        return sb.toString();
    }
}
