/*
 * Returns a player's deposit limits in two lists, the limits in force now and those waiting, along
 * with the allowed limit names and the date of the last increase over default. All four fields are
 * stored as handed in. The class does no sorting or merging and runs no checks between the lists.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.DepositLimitNew;

import java.util.List;

public class GetPlayerDepositLimitGalaxyNewInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    private List<String> allowedLimits;
    private List<DepositLimitNew> currentLimits;
    /**
     * Held as a string, not a date type, so no parsing or format check happens here; callers must
     * agree on the format.
     */
    private String lastIncreaseOverDefaultDate;
    private List<DepositLimitNew> waitingLimits;

    /**
     * Returns the same list object that was set.
     */
    public List<String> getAllowedLimits() {
        return this.allowedLimits;
    }

    public List<DepositLimitNew> getCurrentLimits() {
        return this.currentLimits;
    }

    public String getLastIncreaseOverDefaultDate() {
        return this.lastIncreaseOverDefaultDate;
    }

    public List<DepositLimitNew> getWaitingLimits() {
        return this.waitingLimits;
    }

    public void setAllowedLimits(List<String> allowedLimits) {
        this.allowedLimits = allowedLimits;
    }

    public void setCurrentLimits(List<DepositLimitNew> currentLimits) {
        this.currentLimits = currentLimits;
    }

    public void setLastIncreaseOverDefaultDate(String lastIncreaseOverDefaultDate) {
        this.lastIncreaseOverDefaultDate = lastIncreaseOverDefaultDate;
    }

    public void setWaitingLimits(List<DepositLimitNew> waitingLimits) {
        this.waitingLimits = waitingLimits;
    }

    @Override
    public String toString() {
        // Prints current limits, then waiting limits, then allowed limits, then the date, and
        // finally the base class text in brackets.
        return "GetPlayerDepositLimitNewGalaxyInfo " + "[currentLimits=" + this.currentLimits + ", " + "waitingLimits=" + this.waitingLimits + ", " + "allowedLimits=" + this.allowedLimits + ", " + "lastIncreaseOverDefaultDate=" + this.lastIncreaseOverDefaultDate + ", [" + super.toString() + "]" + "]";
    }

}
