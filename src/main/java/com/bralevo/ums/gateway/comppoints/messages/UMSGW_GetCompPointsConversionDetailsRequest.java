/*
 * Defines the gateway request for comp points conversion details, which carries no fields of its
 * own. The constructor hands this class's MessagesEnum ID to AbstractCorrelationIdGalaxyRequest,
 * and toString wraps the superclass text in this class's label.
 */
package com.bralevo.ums.gateway.comppoints.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.comppoints.request.IGetCompPointsConversionDetailsRequest;

public class UMSGW_GetCompPointsConversionDetailsRequest extends AbstractCorrelationIdGalaxyRequest implements IGetCompPointsConversionDetailsRequest {

    private static final long serialVersionUID = 1L;

    /**
     * Resolved once, when the class is loaded, from the MessagesEnum entry of the same name; every
     * instance passes this same value to super.
     */
    public final static Integer ID = MessagesEnum.UMSGW_GetCompPointsConversionDetailsRequest.getId();


    /**
     * Default constructor
     */
    public UMSGW_GetCompPointsConversionDetailsRequest() {
        super(ID);
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UMSGW_GetCompPointsConversionDetailsRequest [");
        builder.append(super.toString()).append("]").append("]");
        return builder.toString();
    }

}
