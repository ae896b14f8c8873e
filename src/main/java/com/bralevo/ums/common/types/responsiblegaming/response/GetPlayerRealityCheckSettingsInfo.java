/*
 * Holds a reality-check on/off flag and a time period next to the inherited correlation-id data.
 * Both use boxed types, so null is a possible value distinct from false or zero.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class GetPlayerRealityCheckSettingsInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Null means the flag was never set; a caller that unboxes it without a check throws
     * NullPointerException.
     */
    private Boolean isEnabled;

    /**
     * Boxed Long, so it can hold null when no period is set.
     */
    private Long timePeriod;

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public Long getTimePeriod() {
        return timePeriod;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setTimePeriod(Long timePeriod) {
        this.timePeriod = timePeriod;
    }

    @Override
    public String toString() {
        // Reads the values through the getters, so a subclass that overrides them changes this
        // output.
        return "GetPlayerRealityCheckSettingsInfo [" +
                "isEnabled=" + getIsEnabled() +
                ", timePeriod=" + getTimePeriod() +
                ", [" + super.toString() + "]]";
    }
}
