/*
 * Holds one list of limit history entries alongside the correlation-id data from
 * AbstractCorrelationIdInfo. The list is stored and returned by reference, with no copy or null
 * check, so an unset list reads back as null.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class GetPlayerLimitsHistoryInfo extends AbstractCorrelationIdInfo implements IInfo {

    /**
     * An explicit serial version keeps serialized forms compatible while the fields stay
     * unchanged.
     */
    private static final long serialVersionUID = -5911990855783836270L;
    private List<LimitHistoryEntryData> limits;
 
    /**
     * @return the limits
     */
    public List<LimitHistoryEntryData> getLimits() {
        return limits;
    }
    /**
     * @param limits
     *            the limits to set
     */
    public void setLimits(List<LimitHistoryEntryData> limits) {
        this.limits = limits;
    }
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "GetPlayerLimitsHistoryInfo [limits=" + limits
         + ", [" + super.toString() + "]]";
    }

}
