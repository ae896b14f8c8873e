/*
 * Request message that lists player tag entries to remove; the id is taken from a MessagesEnum
 * entry and passed to the base request by the no-arg constructor, and the list is set afterwards.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IRemovePlayerTagsRequest;
import com.bralevo.ums.common.types.registration.requests.PlayerTagEntryData;

import java.util.List;

public class UMSGW_RemovePlayerTagsRequest extends AbstractCorrelationIdGalaxyRequest implements IRemovePlayerTagsRequest
{
    private static final long serialVersionUID = 1L;
    public static final Integer ID = MessagesEnum.UMSGW_UMSRemovePlayerTagsRequest.getId();

    /**
     * Kept by reference: the getter returns this same list and the setter stores the caller's
     * list, so edits made on either side are shared.
     */
    private List<PlayerTagEntryData> tags;

    public List<PlayerTagEntryData> getTags()
    {
        return tags;
    }

    public void setTags(List<PlayerTagEntryData> tags)
    {
        this.tags = tags;
    }

    public UMSGW_RemovePlayerTagsRequest()
    {
        super(ID);
    }

    public String toString()
    {
        StringBuilder result = new StringBuilder("RemovePlayerTagsRequest [");
        result.append("tags=").append(tags).append(", ");
        result.append("[").append(super.toString()).append("]");
        result.append("]");

        return result.toString();
    }
}
