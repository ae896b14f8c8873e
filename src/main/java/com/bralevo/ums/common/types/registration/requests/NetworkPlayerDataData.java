/*
 * Groups a network id with a map of string keys to string values for that network.
 */
package com.bralevo.ums.common.types.registration.requests;

import java.util.Map;

public class NetworkPlayerDataData {
    /**
     * Stored as passed, so the caller's map is shared with this object. toString prints it through
     * the map's own toString, and entry order depends on the map implementation supplied.
     */
    private Map<String, String> networkData;
    private String networkId;

    public Map<String, String> getNetworkData() {
        return networkData;
    }

    public String getNetworkId() {
        return networkId;
    }

    public void setNetworkData(Map<String, String> networkData) {
        this.networkData = networkData;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NetworkPlayerDataData [networkId=");
        builder.append(networkId);
        builder.append(", networkData=");
        builder.append(networkData);
        builder.append("]");
        return builder.toString();
    }
}
