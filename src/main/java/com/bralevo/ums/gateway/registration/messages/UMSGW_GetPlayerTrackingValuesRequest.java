/*
 * Request message for a player's tracking values that has no fields of its own; all it holds comes
 * from the base request, which receives the id read from a MessagesEnum entry in the no-arg
 * constructor.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IGetPlayerTrackingValuesRequest;

public class UMSGW_GetPlayerTrackingValuesRequest extends AbstractCorrelationIdGalaxyRequest implements
        IGetPlayerTrackingValuesRequest
{
    private static final long   serialVersionUID = 1L;
    public static final Integer ID               = MessagesEnum.UMSGW_GetPlayerTrackingValuesRequest.getId();

    public UMSGW_GetPlayerTrackingValuesRequest()
    {
        super(ID);
    }

    @Override
    public String toString()
    {
        // With no own fields to print, only the base request's text follows the class-name prefix.
        StringBuilder builder = new StringBuilder();
        builder.append("UMSGW_GetPlayerTrackingValuesRequest [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }

}
