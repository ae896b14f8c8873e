/*
 * Request message that asks for player information, carrying a request type, numeric codes of
 * requested player data, network-data filters and network types, a flag for contact preferences
 * and free-form key/value data. The message id comes from a MessagesEnum entry and is passed to
 * the base request by the no-arg constructor, after which the fields are filled through setters.
 * toString lists every field in turn, followed by the base request's text in brackets.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.galaxy.KeyValue;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IGetPlayerInfoRequest;

import java.util.List;

public class UMSGW_GetPlayerInfoRequest extends AbstractCorrelationIdGalaxyRequest implements IGetPlayerInfoRequest
{
    private static final long serialVersionUID = 8326099137930219656L;

    /**
     * Computed once at class initialization and shared by every instance, since the only
     * constructor passes this same value to the superclass.
     */
    public static final Integer ID = MessagesEnum.UMSGW_UMSGetPlayerInfoRequest.getId();

    private String requestType;
    private List<Integer> requestedPlayerData;
    private List<String> playerNetworkDataFilters;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when never set; unboxing a null
     * value throws, so callers must check it first.
     */
    private Boolean returnContactPreferences;
    private List<KeyValue> customData;
    private List<String> requestedNetworkTypes;

    /**
     * Getters return the stored list itself, not a copy, so changes a caller makes to it show up
     * in this message.
     */
    public List<KeyValue> getCustomData()
    {
        return this.customData;
    }

    public List<String> getPlayerNetworkDataFilters()
    {
        return this.playerNetworkDataFilters;
    }

    public String getRequestType()
    {
        return this.requestType;
    }

    public List<String> getRequestedNetworkTypes()
    {
        return this.requestedNetworkTypes;
    }

    public List<Integer> getRequestedPlayerData()
    {
        return this.requestedPlayerData;
    }

    public Boolean getReturnContactPreferences()
    {
        return this.returnContactPreferences;
    }

    /**
     * Setters keep the caller's reference as is; passing null clears the field.
     */
    public void setCustomData(List<KeyValue> customData)
    {
        this.customData = customData;
    }

    public void setPlayerNetworkDataFilters(List<String> playerNetworkDataFilters)
    {
        this.playerNetworkDataFilters = playerNetworkDataFilters;
    }

    public void setRequestType(String requestType)
    {
        this.requestType = requestType;
    }

    public void setRequestedNetworkTypes(List<String> requestedNetworkTypes)
    {
        this.requestedNetworkTypes = requestedNetworkTypes;
    }

    public void setRequestedPlayerData(List<Integer> requestedPlayerData)
    {
        this.requestedPlayerData = requestedPlayerData;
    }

    public void setReturnContactPreferences(Boolean returnContactPreferences)
    {
        this.returnContactPreferences = returnContactPreferences;
    }

    public UMSGW_GetPlayerInfoRequest()
    {
        super(ID);
    }

    public String toString()
    {
        StringBuilder result = new StringBuilder("GetPlayerInfoRequest [");
        result.append("requestType=").append(this.requestType).append(", ");
        result.append("requestedPlayerData=").append(this.requestedPlayerData).append(", ");
        result.append("playerNetworkDataFilters=").append(this.playerNetworkDataFilters).append(", ");
        result.append("returnContactPreferences=").append(this.returnContactPreferences).append(", ");
        result.append("customData=").append(customData).append(", ");
        result.append("requestedNetworkTypes=").append(this.requestedNetworkTypes).append(", ");
        result.append("[").append(super.toString()).append("]");
        result.append("]");

        return result.toString();
    }
}
