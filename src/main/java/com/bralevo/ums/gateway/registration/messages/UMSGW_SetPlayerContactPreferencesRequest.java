/*
 * Request message that sets a player's contact preferences as a list of per-channel settings. The
 * id comes from a MessagesEnum entry, and both constructors pass it to the base request. The
 * second constructor also stores the given list, so the message can be built in one step instead
 * of through the setter. toString prints the list and then the base request's text.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.ContactChannelSettingData;
import com.bralevo.ums.common.types.registration.requests.ISetPlayerContactPreferencesRequest;

import java.util.List;

public class UMSGW_SetPlayerContactPreferencesRequest extends AbstractCorrelationIdGalaxyRequest implements
        ISetPlayerContactPreferencesRequest
{
    private static final long serialVersionUID = -6909159312655317259L;

    public static final Integer ID = MessagesEnum.UMSGW_UMSSetPlayerContactPreferencesRequest.getId();

    private List<ContactChannelSettingData> contactPreferences;

    public List<ContactChannelSettingData> getContactPreferences()
    {
        return contactPreferences;
    }

    public void setContactPreferences(List<ContactChannelSettingData> contactPreferences)
    {
        this.contactPreferences = contactPreferences;
    }

    public UMSGW_SetPlayerContactPreferencesRequest()
    {
        super(ID);
    }

    public String toString()
    {
        StringBuilder result = new StringBuilder("SetPlayerContactPreferencesRequest [");
        result.append("contactPreferences=").append(contactPreferences).append(", ");
        result.append("[").append(super.toString()).append("]");
        result.append("]");

        return result.toString();
    }

    /**
     * Stores the list reference directly, with no copy and no null check, just as
     * setContactPreferences does.
     */
    public UMSGW_SetPlayerContactPreferencesRequest(List<ContactChannelSettingData> contactPreferences)
    {
        super(ID);

        this.contactPreferences = contactPreferences;
    }
}
