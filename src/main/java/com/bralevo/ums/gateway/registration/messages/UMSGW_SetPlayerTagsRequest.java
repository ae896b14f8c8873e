/*
 * Request message that sets player tags, carrying the tags to write and a list of expected tag
 * entries. The id comes from a MessagesEnum entry and goes to the base request in the no-arg
 * constructor. Both lists are set afterwards and read through the interface getters. toString
 * prints tags, then expectedValues, then the base text.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.ISetPlayerTagsRequest;
import com.bralevo.ums.common.types.registration.requests.PlayerTagData;
import com.bralevo.ums.common.types.registration.requests.PlayerTagEntryData;

import java.util.List;

public class UMSGW_SetPlayerTagsRequest extends AbstractCorrelationIdGalaxyRequest implements ISetPlayerTagsRequest
{

    private static final long serialVersionUID = 1L;
    public static final Integer ID = MessagesEnum.UMSGW_UMSSetPlayerTagsRequest.getId();

    private List<PlayerTagData> tags;
    /**
     * Uses the entry type PlayerTagEntryData, while tags uses PlayerTagData, so the two lists
     * cannot be swapped without a conversion; nothing here compares them.
     */
    private List<PlayerTagEntryData> expectedValues;

    @Override
    public List<PlayerTagEntryData> getExpectedValues()
    {
        return expectedValues;
    }

    @Override
    public List<PlayerTagData> getTags()
    {
        return tags;
    }

    public void setExpectedValues(List<PlayerTagEntryData> expectedValues)
    {
        this.expectedValues = expectedValues;
    }

    public void setTags(List<PlayerTagData> tags)
    {
        this.tags = tags;
    }

    public UMSGW_SetPlayerTagsRequest()
    {
        super(ID);
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("UMSGW_SetPlayerTagsRequest [tags=");
        builder.append(tags);
        builder.append(", expectedValues=");
        builder.append(expectedValues);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }
}
