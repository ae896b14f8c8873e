/*
 * Reports a player's block status as two independent lists, per-profile block statuses and the
 * names of blocked platforms, each stored as given.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class GetPlayerBlockStatusInfo extends AbstractCorrelationIdInfo implements IInfo {

    /**
     * Platform names are plain strings; duplicates and empty entries pass through unchecked.
     */
    private List<String> blockedPlatforms;
    private List<ProfileBlockStatusData> profileBlockStatuses;

    public List<String> getBlockedPlatforms() {
        return this.blockedPlatforms;
    }

    public List<ProfileBlockStatusData> getProfileBlockStatuses() {
        return this.profileBlockStatuses;
    }

    public void setBlockedPlatforms(List<String> blockedPlatforms) {
        this.blockedPlatforms = blockedPlatforms;
    }

    public void setProfileBlockStatuses(List<ProfileBlockStatusData> profileBlockStatuses) {
        this.profileBlockStatuses = profileBlockStatuses;
    }

    @Override
    public String toString() {
        // Prints the profile statuses before the platforms, the reverse of their field order, then
        // the base class text in brackets.
        return "GetPlayerBlockStatusInfo " + "[profileBlockStatuses=" + this.profileBlockStatuses + ", " + "blockedPlatforms=" + this.blockedPlatforms + ", [" + super.toString() + "]" + "]";
    }

}
