/*
 * Response to a balance query, holding balance update entries. It can be built empty for setter
 * use or with the list directly.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.BalanceUpdateInfo;

import java.util.List;

public class GetBalanceInfo extends AbstractCorrelationIdInfo implements IInfo {
    private List<BalanceUpdateInfo> balanceUpdates;

    public GetBalanceInfo() {
    }

    /**
     * Keeps the caller's list reference; later changes to that list are visible through the
     * getter.
     */
    public GetBalanceInfo(List<BalanceUpdateInfo> balanceUpdates) {
        this.balanceUpdates = balanceUpdates;
    }

    public List<BalanceUpdateInfo> getBalanceUpdates() {
        return balanceUpdates;
    }

    public void setBalanceUpdates(List<BalanceUpdateInfo> balanceUpdates) {
        this.balanceUpdates = balanceUpdates;
    }

    @Override
    public String toString() {
        return "GetBalanceInfo [balanceUpdates=" + this.balanceUpdates + ", [" + super.toString() + "]" + "]";
    }
}
