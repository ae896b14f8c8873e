/*
 * Request message that carries a list of requested favorite names; its id is read from a
 * MessagesEnum entry and passed to the base request by the no-arg constructor, and the list is set
 * afterwards.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IGetPlayerFavorites;

import java.util.List;

public class UMSGW_GetPlayerFavoritesRequest extends AbstractCorrelationIdGalaxyRequest implements IGetPlayerFavorites
{
    private static final long serialVersionUID = -7916494240380025540L;

    public static final Integer ID = MessagesEnum.UMSGW_UMSGetPlayerFavoritesRequest.getId();

    /**
     * Stored as given, with no copy; a null list stays null and prints as null in toString.
     */
    private List<String> requestedFavorites;

    public List<String> getRequestedFavorites()
    {
        return requestedFavorites;
    }

    public void setRequestedFavorites(List<String> requestedFavorites)
    {
        this.requestedFavorites = requestedFavorites;
    }

    public UMSGW_GetPlayerFavoritesRequest()
    {
        super(ID);
    }

    public String toString()
    {
        StringBuilder result = new StringBuilder("GetPlayerFavoritesRequest [");
        result.append("requestedFavorites=").append(requestedFavorites).append(", ");
        result.append("[").append(super.toString()).append("]");
        result.append("]");

        return result.toString();
    }
}
