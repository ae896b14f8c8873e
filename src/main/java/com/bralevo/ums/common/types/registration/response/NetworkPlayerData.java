package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.SecurityUtils;

/**
 * A player's entry in a network. Every value, including blocked, is a free-form string with no
 * checks.
 */
public class NetworkPlayerData {

    /**
     * A string, not a boolean, so any value the source sends is kept as it is.
     */
    private String blocked;

    private String networkId;

    private String networkType;

    private String nickname;

    /**
     * Gets the blocked
     * 
     * @return blocked
     */
    public String getBlocked() {
        return blocked;
    }

    /**
     * Gets the networkId
     * 
     * @return networkId
     */
    public String getNetworkId() {
        return networkId;
    }

    /**
     * Gets the networkType
     * 
     * @return networkType
     */
    public String getNetworkType() {
        return networkType;
    }

    /**
     * Gets the nickname
     * 
     * @return nickname
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * Sets the blocked
     * 
     * @param blocked
     *            The blocked to set
     */
    public void setBlocked(String blocked) {
        this.blocked = blocked;
    }

    /**
     * Sets the networkId
     * 
     * @param networkId
     *            The networkId to set
     */
    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    /**
     * Sets the networkType
     * 
     * @param networkType
     *            The networkType to set
     */
    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    /**
     * Sets the nickname
     * 
     * @param nickname
     *            The nickname to set
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        // The label reads "NetworkPlayerDataData"; log searches must use that text.
        StringBuilder builder = new StringBuilder("NetworkPlayerDataData [networkId=");
        builder.append(networkId);
        builder.append(", nickname=");
        builder.append(nickname);
        builder.append(", networkType=");
        builder.append(networkType);
        builder.append(", blocked=");
        // Only blocked goes through SecurityUtils; the id, nickname and type are printed as they
        // are.
        builder.append(SecurityUtils.getMaskedValue(blocked));
        builder.append("]");
        return builder.toString();
    }
}
