/*
 * Wraps a list of LimitValue entries in a correlation-id response. The list is kept by reference
 * with no copy and starts out null. toString prints the list first, then the superclass text in
 * brackets.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.LimitValue;

import java.util.List;

public class GetRemainingLimitsInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;
    /**
     * Stays null until setLimitValues is called, so a consumer reading a fresh object gets null
     * rather than an empty list.
     */
    private List<LimitValue> limitValues;

    public List<LimitValue> getLimitValues() {
        return limitValues;
    }

    public void setLimitValues(List<LimitValue> limitValues) {
        this.limitValues = limitValues;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetRemainingLimitsInfo [limitValues=");
        builder.append(limitValues);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }

}
