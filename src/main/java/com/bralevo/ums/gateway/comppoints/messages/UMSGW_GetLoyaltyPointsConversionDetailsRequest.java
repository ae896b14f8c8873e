/*
 * Defines the gateway request for loyalty points conversion details, with no fields beyond those
 * inherited from AbstractCorrelationIdGalaxyRequest. The constructor supplies the MessagesEnum ID,
 * and toString prefixes the superclass text with this class's name.
 */
package com.bralevo.ums.gateway.comppoints.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.comppoints.request.IGetLoyaltyPointsConversionDetailsRequest;

public class UMSGW_GetLoyaltyPointsConversionDetailsRequest extends AbstractCorrelationIdGalaxyRequest implements IGetLoyaltyPointsConversionDetailsRequest {

    private static final long serialVersionUID = 2679042334666203762L;

    public final static Integer ID = MessagesEnum.UMSGW_GetLoyaltyPointsConversionDetailsRequest.getId();


    /**
     * Default constructor
     */
    public UMSGW_GetLoyaltyPointsConversionDetailsRequest() {
        super(ID);
    }
    
    @Override
    public String toString() {
        // Builds the text by concatenation as "UMSGW_GetLoyaltyPointsConversionDetailsRequest ["
        // plus the superclass string plus "]".
        return "UMSGW_GetLoyaltyPointsConversionDetailsRequest [" + super.toString() + "]";
    }

}
