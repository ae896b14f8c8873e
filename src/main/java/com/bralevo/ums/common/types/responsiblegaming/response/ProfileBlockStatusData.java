/*
 * Pairs a profile name with its block flag for a user, set and read through plain accessors.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IData;

/**
 *
 * <pre>
 * Contains information about Exception Profile in relation to user.
 * </pre>
 */
public class ProfileBlockStatusData implements IData {

    private String profileName;
    /**
     * Boxed Boolean, so besides true and false it is null when never set. Unboxing it in a
     * condition then throws NullPointerException.
     */
    private Boolean blockStatus;

    public Boolean getBlockStatus() {
        return blockStatus;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setBlockStatus(final Boolean blockStatus) {
        this.blockStatus = blockStatus;
    }

    public void setProfileName(final String profileName) {
        this.profileName = profileName;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("ProfileBlockStatusData [profileName=");
        builder.append(profileName);
        builder.append(", blockStatus=");
        builder.append(blockStatus);
        builder.append("]");
        return builder.toString();
    }
}
