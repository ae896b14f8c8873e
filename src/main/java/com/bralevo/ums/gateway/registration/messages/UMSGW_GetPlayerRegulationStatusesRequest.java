/*
 * Request message for a player's regulation statuses, carrying a single history length kept as a
 * String; the id comes from a MessagesEnum entry and is given to the base request by the no-arg
 * constructor.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IGetPlayerRegulationStatusesRequest;

public class UMSGW_GetPlayerRegulationStatusesRequest extends AbstractCorrelationIdGalaxyRequest implements
        IGetPlayerRegulationStatusesRequest
{
    private static final long   serialVersionUID = 1L;
    public static final Integer ID               = MessagesEnum.UMSGW_GetPlayerRegulationStatusesRequest.getId();

    /**
     * Held as raw text with no parsing or range check here, so any format, or null, passes through
     * unchanged.
     */
    private String              historyLength;

    @Override
    public String getHistoryLength()
    {
        return historyLength;
    }

    public void setHistoryLength(String historyLength)
    {
        this.historyLength = historyLength;
    }

    public UMSGW_GetPlayerRegulationStatusesRequest()
    {
        super(ID);
    }

    @Override
    public String toString()
    {
        // Example: historyLength "30" gives "UMSGW_GetPlayerRegulationStatusesRequest
        // [historyLength=30, [", then the base text, then "]]".
        StringBuilder builder = new StringBuilder();
        builder.append("UMSGW_GetPlayerRegulationStatusesRequest [historyLength=");
        builder.append(historyLength);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }
}
