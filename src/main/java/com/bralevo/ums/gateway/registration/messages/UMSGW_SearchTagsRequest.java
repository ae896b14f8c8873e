/*
 * Request message that searches tags by a name and a casino name; the id comes from a MessagesEnum
 * entry and is passed to the base request by the no-arg constructor.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.ISearchTagsRequest;

/**
 * Because of this annotation, the compiler warns at each use of this type outside deprecated code.
 */
@Deprecated
public class UMSGW_SearchTagsRequest extends AbstractCorrelationIdGalaxyRequest implements ISearchTagsRequest
{
    private static final long serialVersionUID = 1L;

    public static final Integer ID = MessagesEnum.UMSGW_UMSSearchTagsRequest.getId();

    private String name;
    private String casinoName;

    public String getCasinoName()
    {
        return casinoName;
    }

    public String getName()
    {
        return name;
    }

    public void setCasinoName(String casinoName)
    {
        this.casinoName = casinoName;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public UMSGW_SearchTagsRequest()
    {
        super(ID);
    }

    public String toString()
    {
        StringBuilder result = new StringBuilder("SearchTagsRequest [");
        result.append("name=").append(name).append(", ");
        // As in the search-players request, the separator before the base text comes from the ",
        // [" on the next line.
        result.append("casinoName=").append(casinoName);
        result.append(", [").append(super.toString()).append("]");
        result.append("]");

        return result.toString();
    }
}
