/*
 * Groups the responsible-gaming configuration into nine separate lists, one per kind of item, on a
 * correlation-id response that implements IInfo. The kinds are timeout, reality check, session
 * timer, bet limit, single bet limit, login limits, loss limit, product limit and auto-withdraw.
 * Each list starts empty, and each getter hands back the live list, so a builder can either fill
 * the default lists in place or swap in whole new lists through the setters. toString prints every
 * list in field order, then the superclass text.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.AutoWithdrawConfigurationItemData;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.BetLimitConfigurationItemData;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.LoginLimitsConfigurationItemData;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.LossLimitConfigurationItemData;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.ProductLimitConfigurationItemData;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.RealityCheckConfigurationItemData;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.SessionTimerConfigurationItemData;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.TimeoutConfigurationItemData;

import java.util.ArrayList;
import java.util.List;

public class GetRgConfigurationInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Every list field starts as an empty ArrayList, so on a freshly built object each getter
     * returns an empty list rather than null. A reader can loop over any list without a null check
     * unless a setter has replaced it with null.
     */
    private List<TimeoutConfigurationItemData> timeoutConfigurationItems = new ArrayList<>();
    private List<RealityCheckConfigurationItemData> realityCheckConfigurationItems = new ArrayList<>();
    private List<SessionTimerConfigurationItemData> sessionTimerConfigurationItems = new ArrayList<>();
    private List<BetLimitConfigurationItemData> betLimitConfigurationItems = new ArrayList<>();
    /**
     * Same pattern as the other lists; its element type comes from this package rather than the
     * pojo subpackage used by the rest.
     */
    private List<SingleBetLimitConfigurationItemData> singleBetLimitConfigurationItems = new ArrayList<>();
    private List<LoginLimitsConfigurationItemData> loginLimitsConfigurationItems = new ArrayList<>();
    private List<LossLimitConfigurationItemData> lossLimitConfigurationItems = new ArrayList<>();
    private List<ProductLimitConfigurationItemData> productLimitConfigurationItems = new ArrayList<>();
    private List<AutoWithdrawConfigurationItemData> autoWithdrawConfigurationItems = new ArrayList<>();

    /**
     * Each getter returns the stored list itself, not a copy. Adding to the result, for example
     * getAutoWithdrawConfigurationItems().add(item), changes this object's content directly.
     */
    public List<AutoWithdrawConfigurationItemData> getAutoWithdrawConfigurationItems() {
        return autoWithdrawConfigurationItems;
    }

    public List<BetLimitConfigurationItemData> getBetLimitConfigurationItems() {
        return betLimitConfigurationItems;
    }

    public List<LoginLimitsConfigurationItemData> getLoginLimitsConfigurationItems() {
        return loginLimitsConfigurationItems;
    }

    public List<LossLimitConfigurationItemData> getLossLimitConfigurationItems() {
        return lossLimitConfigurationItems;
    }

    public List<ProductLimitConfigurationItemData> getProductLimitConfigurationItems() {
        return productLimitConfigurationItems;
    }

    public List<RealityCheckConfigurationItemData> getRealityCheckConfigurationItems() {
        return realityCheckConfigurationItems;
    }

    public List<SessionTimerConfigurationItemData> getSessionTimerConfigurationItems() {
        return sessionTimerConfigurationItems;
    }

    public List<SingleBetLimitConfigurationItemData> getSingleBetLimitConfigurationItems() {
        return singleBetLimitConfigurationItems;
    }

    public List<TimeoutConfigurationItemData> getTimeoutConfigurationItems() {
        return timeoutConfigurationItems;
    }

    /**
     * Each setter replaces the list reference outright. The caller's list becomes the field, so
     * later changes the caller makes to it show up here. Passing null drops the empty-list default
     * for that field.
     */
    public void setAutoWithdrawConfigurationItems(List<AutoWithdrawConfigurationItemData> autoWithdrawConfigurationItems) {
        this.autoWithdrawConfigurationItems = autoWithdrawConfigurationItems;
    }

    public void setBetLimitConfigurationItems(List<BetLimitConfigurationItemData> betLimitConfigurationItems) {
        this.betLimitConfigurationItems = betLimitConfigurationItems;
    }

    public void setLoginLimitsConfigurationItems(List<LoginLimitsConfigurationItemData> loginLimitsConfigurationItems) {
        this.loginLimitsConfigurationItems = loginLimitsConfigurationItems;
    }

    public void setLossLimitConfigurationItems(List<LossLimitConfigurationItemData> lossLimitConfigurationItems) {
        this.lossLimitConfigurationItems = lossLimitConfigurationItems;
    }

    public void setProductLimitConfigurationItems(List<ProductLimitConfigurationItemData> productLimitConfigurationItems) {
        this.productLimitConfigurationItems = productLimitConfigurationItems;
    }

    public void setRealityCheckConfigurationItems(List<RealityCheckConfigurationItemData> realityCheckConfigurationItems) {
        this.realityCheckConfigurationItems = realityCheckConfigurationItems;
    }

    public void setSessionTimerConfigurationItems(List<SessionTimerConfigurationItemData> sessionTimerConfigurationItems) {
        this.sessionTimerConfigurationItems = sessionTimerConfigurationItems;
    }

    public void setSingleBetLimitConfigurationItems(List<SingleBetLimitConfigurationItemData> singleBetLimitConfigurationItems) {
        this.singleBetLimitConfigurationItems = singleBetLimitConfigurationItems;
    }

    public void setTimeoutConfigurationItems(List<TimeoutConfigurationItemData> timeoutConfigurationItems) {
        this.timeoutConfigurationItems = timeoutConfigurationItems;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, timeout first and auto-withdraw last. The accessors
        // above are ordered alphabetically instead, so match the field list rather than the
        // accessor list when adding a new kind.
        StringBuilder builder = new StringBuilder();
        builder.append("GetRgConfigurationInfo [timeoutConfigurationItems=");
        builder.append(timeoutConfigurationItems);
        builder.append(", realityCheckConfigurationItems=");
        builder.append(realityCheckConfigurationItems);
        builder.append(", sessionTimerConfigurationItems=");
        builder.append(sessionTimerConfigurationItems);
        builder.append(", betLimitConfigurationItems=");
        builder.append(betLimitConfigurationItems);
        builder.append(", singleBetLimitConfigurationItems=");
        builder.append(singleBetLimitConfigurationItems);
        builder.append(", loginLimitsConfigurationItems=");
        builder.append(loginLimitsConfigurationItems);
        builder.append(", lossLimitConfigurationItems=");
        builder.append(lossLimitConfigurationItems);
        builder.append(", productLimitConfigurationItems=");
        builder.append(productLimitConfigurationItems);
        builder.append(", autoWithdrawConfigurationItems=");
        builder.append(autoWithdrawConfigurationItems);
        // The superclass text follows the nine lists, wrapped in its own brackets.
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }

}
