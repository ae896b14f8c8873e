/*
 * Request message for a player search, bundling search criteria, a description of which player
 * data to return, and a query timeout. The id comes from a MessagesEnum entry and is handed to the
 * base request in the no-arg constructor, and the three fields are set afterwards. toString prints
 * the timeout, the requested data and the criteria in that order, then the base request's text.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.ISearchPlayersRequest;
import com.bralevo.ums.common.types.registration.requests.RequestedPlayerData;
import com.bralevo.ums.common.types.registration.requests.SearchCriteria;

public class UMSGW_SearchPlayersRequest extends AbstractCorrelationIdGalaxyRequest implements ISearchPlayersRequest
{
    private static final long serialVersionUID = 1L;

    public static final Integer ID = MessagesEnum.UMSGW_UMSSearchPlayersRequest.getId();

    /**
     * Boxed Integer, so null means no timeout was given; no range or unit is checked or fixed
     * here.
     */
    private Integer queryTimeout;
    private RequestedPlayerData requestedPlayerData;
    private SearchCriteria searchCriteria;

    public Integer getQueryTimeout()
    {
        return queryTimeout;
    }

    public RequestedPlayerData getRequestedPlayerData()
    {
        return requestedPlayerData;
    }

    public SearchCriteria getSearchCriteria()
    {
        return searchCriteria;
    }

    public void setQueryTimeout(Integer queryTimeout)
    {
        this.queryTimeout = queryTimeout;
    }

    public void setRequestedPlayerData(RequestedPlayerData requestedPlayerData)
    {
        this.requestedPlayerData = requestedPlayerData;
    }

    public void setSearchCriteria(SearchCriteria searchCriteria)
    {
        this.searchCriteria = searchCriteria;
    }

    public UMSGW_SearchPlayersRequest()
    {
        super(ID);
    }

    public String toString()
    {
        StringBuilder result = new StringBuilder("SearchPlayersRequest [");
        result.append("queryTimeout=").append(queryTimeout).append(", ");
        result.append("requestedPlayerData=").append(requestedPlayerData).append(", ");
        // Unlike the two lines above, this one adds no trailing separator; the ", [" on the next
        // line supplies it before the base text.
        result.append("searchCriteria=").append(searchCriteria);
        result.append(", [").append(super.toString()).append("]");
        result.append("]");

        return result.toString();
    }
}
