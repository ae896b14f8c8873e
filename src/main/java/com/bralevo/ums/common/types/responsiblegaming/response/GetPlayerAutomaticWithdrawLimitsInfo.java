/*
 * Returns a player's automatic withdraw limits as a list of entries together with the base class
 * correlation data.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class GetPlayerAutomaticWithdrawLimitsInfo extends
        AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = -4800879744672725159L;

    /**
     * Null until setLimits runs; the getter returns this same list, not a copy, so caller edits
     * reach this object.
     */
    private List<AutomaticWithdrawLimitEntry> limits;

    /**
     * @return limits
     */
    public List<AutomaticWithdrawLimitEntry> getLimits() {
        return limits;
    }

    /**
     * @param limits limits to set
     */
    public void setLimits(List<AutomaticWithdrawLimitEntry> limits) {
        this.limits = limits;
    }

    @Override
    public String toString() {
        // Shows limits first, then the base class text in brackets.
        return "GetPlayerAutomaticWithdrawLimitsInfo " + "[limits=" + limits
                + ", [" + super.toString() + "]" + "]";
    }

}
