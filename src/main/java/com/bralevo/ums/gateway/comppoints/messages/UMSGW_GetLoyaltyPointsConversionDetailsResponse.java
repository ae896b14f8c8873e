/*
 * Carries a GetLoyaltyPointsConversionDetailsInfo payload as a DataResponseMessage under this
 * class's MessagesEnum ID. It is the data-bearing counterpart of the loyalty points error
 * response. One constructor sends only the ID and the other sends the ID with the info object.
 */
package com.bralevo.ums.gateway.comppoints.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.comppoints.response.GetLoyaltyPointsConversionDetailsInfo;

public class UMSGW_GetLoyaltyPointsConversionDetailsResponse extends DataResponseMessage<GetLoyaltyPointsConversionDetailsInfo> {

    private static final long serialVersionUID = 9207980809712488135L;

    public final static int ID = MessagesEnum.UMSGW_GetLoyaltyPointsConversionDetailsResponse.getId();

    /**
     * Default constructor
     */
    public UMSGW_GetLoyaltyPointsConversionDetailsResponse() {
        super(ID);
    }

    /**
     * Constructor with response data
     *
     * @param data {@link GetLoyaltyPointsConversionDetailsInfo} data
     */
    public UMSGW_GetLoyaltyPointsConversionDetailsResponse(GetLoyaltyPointsConversionDetailsInfo data) {
        super(ID, data);
    }
}
