/*
 * Response payload with a player's network identity: id, nickname, VIP level, an update-request
 * flag and a change timestamp, all kept exactly as set. It declares its own changeTimestamp
 * instead of extending CommonInfo, so it has no data map.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Network player data returned for the get network player data request.
 */
public class GetNetworkPlayerDataInfo extends AbstractCorrelationIdInfo implements IInfo {

    /**
     * Held as a string with no parsing, so any format the caller supplies is returned as is.
     */
    private String  changeTimestamp;
    private String  networkNickname;
    private String  networkPlayerId;
    private String  networkVipLevel;
    /**
     * A Boolean wrapper with three states: true, false, or null when the response never set it.
     */
    private Boolean requestUpdates;

    public String getChangeTimestamp() {
        return changeTimestamp;
    }

    public String getNetworkNickname() {
        return networkNickname;
    }

    public String getNetworkPlayerId() {
        return networkPlayerId;
    }

    public String getNetworkVipLevel() {
        return networkVipLevel;
    }

    public Boolean getRequestUpdates() {
        return requestUpdates;
    }

    public void setChangeTimestamp(String changeTimestamp) {
        this.changeTimestamp = changeTimestamp;
    }

    public void setNetworkNickname(String networkNickname) {
        this.networkNickname = networkNickname;
    }

    public void setNetworkPlayerId(String networkPlayerId) {
        this.networkPlayerId = networkPlayerId;
    }

    public void setNetworkVipLevel(String networkVipLevel) {
        this.networkVipLevel = networkVipLevel;
    }

    public void setRequestUpdates(Boolean requestUpdates) {
        this.requestUpdates = requestUpdates;
    }

    @Override
    public String toString() {
        // Prints the fields in an order unlike their declaration, starting with networkVipLevel,
        // then appends the parent's text in brackets.
        return "GetNetworkPlayerDataInfo [networkVipLevel=" +
                networkVipLevel +
                ", networkNickname=" +
                networkNickname +
                ", networkPlayerId=" +
                networkPlayerId +
                ", requestUpdates=" +
                requestUpdates +
                ", changeTimestamp=" +
                changeTimestamp +
                ", [" +
                super.toString() +
                "]]";
    }
}
