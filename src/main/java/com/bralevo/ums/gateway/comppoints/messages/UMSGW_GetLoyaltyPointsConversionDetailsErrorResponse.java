/*
 * Wraps a GetLoyaltyPointsConversionDetailsError payload as a DataResponseMessage tagged with this
 * class's MessagesEnum ID. The no-argument constructor passes only the ID to the superclass, and
 * the other constructor passes the ID together with the error data.
 */
package com.bralevo.ums.gateway.comppoints.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.comppoints.response.GetLoyaltyPointsConversionDetailsError;

public class UMSGW_GetLoyaltyPointsConversionDetailsErrorResponse extends DataResponseMessage<GetLoyaltyPointsConversionDetailsError> {

    private static final long serialVersionUID = -9156722341260386931L;

    /**
     * Held as a primitive int, resolved once from MessagesEnum, and shared by both constructors so
     * that every instance is tagged alike.
     */
    public final static int ID = MessagesEnum.UMSGW_GetLoyaltyPointsConversionDetailsErrorResponse.getId();

    /**
     * Default constructor
     */
    public UMSGW_GetLoyaltyPointsConversionDetailsErrorResponse() {
        super(ID);
    }

    /**
     * Constructor with response error data
     *
     * @param data {@link GetLoyaltyPointsConversionDetailsError} data
     */
    public UMSGW_GetLoyaltyPointsConversionDetailsErrorResponse(GetLoyaltyPointsConversionDetailsError data) {
        super(ID, data);
    }
}
