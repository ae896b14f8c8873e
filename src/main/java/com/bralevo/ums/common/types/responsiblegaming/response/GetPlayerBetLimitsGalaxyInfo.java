/*
 * Holds a player's bet limits as a list of limit records plus the base class correlation data; it
 * stores the list as given and has no serialization id of its own.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class GetPlayerBetLimitsGalaxyInfo extends AbstractCorrelationIdInfo implements IInfo {

    private List<PlayerRgLimit> limits;

    public List<PlayerRgLimit> getLimits() {
        return this.limits;
    }

    public void setLimits(List<PlayerRgLimit> limits) {
        this.limits = limits;
    }

    @Override
    public String toString() {
        return "GetPlayerBetLimitsGalaxyInfo " + "[limits=" + this.limits + ", [" + super.toString() + "]" + "]";
    }

}
