/*
 * Request message that names one tag to look up; the id is read from a MessagesEnum entry and
 * passed up by the no-arg constructor, and the tag name is set afterwards.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IGetPlayerTagsRequest;

public class UMSGW_GetPlayerTagsRequest extends AbstractCorrelationIdGalaxyRequest implements IGetPlayerTagsRequest
{
    private static final long serialVersionUID = 1L;
    public static final Integer ID = MessagesEnum.UMSGW_UMSGetPlayerTagsRequest.getId();

    private String tagName;

    @Override
    public String getTagName()
    {
        return tagName;
    }

    public void setTagName(String tagName)
    {
        this.tagName = tagName;
    }

    public UMSGW_GetPlayerTagsRequest()
    {
        super(ID);
    }

    @Override
    public String toString()
    {
        // With tagName unset, the output reads "UMSGW_GetPlayerTagsRequest [tagName=null, [",
        // followed by the base text and "]]".
        StringBuilder builder = new StringBuilder();
        builder.append("UMSGW_GetPlayerTagsRequest [tagName=");
        builder.append(tagName);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }
}
