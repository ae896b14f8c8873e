/*
 * Returns the dynamic balances list along with the timestamp of the response. It can be built
 * empty and filled through setters, or in one step with the two-argument constructor.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.DynamicBalanceInfo;

import java.util.List;

public class DynamicBalancesInfo extends AbstractCorrelationIdInfo implements IInfo {
    /**
     * Kept as a string; no parsing or format check happens here.
     */
    private String responseTimestamp;
    private List<DynamicBalanceInfo> balances;

    public DynamicBalancesInfo() {
    }

    /**
     * Both values are stored exactly as given. The list is not copied, so later changes made by
     * the caller show through getBalances.
     */
    public DynamicBalancesInfo(String responseTimestamp, List<DynamicBalanceInfo> balances) {
        this.responseTimestamp = responseTimestamp;
        this.balances = balances;
    }

    public List<DynamicBalanceInfo> getBalances() {
        return this.balances;
    }

    public String getResponseTimestamp() {
        return this.responseTimestamp;
    }

    public void setBalances(List<DynamicBalanceInfo> balances) {
        this.balances = balances;
    }

    public void setResponseTimestamp(String responseTimestamp) {
        this.responseTimestamp = responseTimestamp;
    }

    @Override
    public String toString() {
        return "DynamicBalancesInfo [responseTimestamp=" + this.responseTimestamp + ", balances=" + this.balances + ", [" + super.toString() + "]" +
                        "]";
    }
}
