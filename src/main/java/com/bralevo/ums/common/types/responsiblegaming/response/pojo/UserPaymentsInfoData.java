/*
 * Holds a user's payment-related responsible-gaming settings as a mutable bean: user and casino
 * names, a withdrawal-cancellation switch with its start date, a beneficial-owner confirmation
 * date, and a set of forced deposit limits. Callers create it with the no-argument constructor and
 * fill it through setters in any order. No setter validates or converts its input, so every field
 * may be null. Dates are kept as plain strings and amounts as OGPMoneyInfo objects, and toString
 * renders all eleven instance fields for logging.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

public class UserPaymentsInfoData implements IData {
    /**
     * Fixed version identifier; if instances go through Java serialization, changing it makes
     * previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String userName;

    private String casinoName;

    /**
     * Start date of the "disableWdRequestCancellation" setting.
     */
    private String wdRequestCancellationStartDate;

    /**
     * Disables ability to cancel withdrawal request.
     */
    private Boolean disableWdRequestCancellation;

    /**
     * the date on which a user last confirmed their beneficial owner
     */
    private String lastBeneficialOwnerConfirmDate;
    /**
     * Start date of the forced deposit limits.
     */
    private String forcedDepositLimitsStartDate;

    /**
     * Length of the period that forcedDepositLimit applies to. Its unit is not fixed here, so
     * producers and consumers must agree on it. As a Long it stays null until set, rather than
     * defaulting to zero.
     */
    private Long forcedDepositLimitPeriod;

    /**
     * The maximum deposit amount for the set time period.
     */
    private OGPMoneyInfo forcedDepositLimit;

    /**
     * Per-window forced limits kept beside the single period-based forcedDepositLimit. Each is
     * independent and may be set or left null on its own; nothing here keeps them consistent with
     * each other or with forcedDepositLimit.
     */
    private OGPMoneyInfo forcedDepositLimitDaily;
    private OGPMoneyInfo forcedDepositLimitWeekly;
    private OGPMoneyInfo forcedDepositLimitMonthly;

    /**
     * Leaves every field null, so a reader must treat each getter result as possibly null until
     * the matching setter has run.
     */
    public UserPaymentsInfoData() {
    }

    public String getCasinoName() {
        return casinoName;
    }

    /**
     * Returns the wrapper Boolean, so there are three states: true, false, or null when never set.
     * Unboxing it into a boolean without a null check throws NullPointerException.
     */
    public Boolean getDisableWdRequestCancellation() {
        return disableWdRequestCancellation;
    }

    /**
     * Returns the stored reference itself, so if OGPMoneyInfo is mutable, changes made through the
     * returned object also show in this bean; the daily, weekly and monthly getters behave the
     * same way.
     */
    public OGPMoneyInfo getForcedDepositLimit() {
        return forcedDepositLimit;
    }

    public OGPMoneyInfo getForcedDepositLimitDaily() {
        return forcedDepositLimitDaily;
    }

    public OGPMoneyInfo getForcedDepositLimitMonthly() {
        return forcedDepositLimitMonthly;
    }

    public Long getForcedDepositLimitPeriod() {
        return forcedDepositLimitPeriod;
    }

    public OGPMoneyInfo getForcedDepositLimitWeekly() {
        return forcedDepositLimitWeekly;
    }

    public String getForcedDepositLimitsStartDate() {
        return forcedDepositLimitsStartDate;
    }

    public String getLastBeneficialOwnerConfirmDate() {
        return lastBeneficialOwnerConfirmDate;
    }

    public String getUserName() {
        return userName;
    }

    public String getWdRequestCancellationStartDate() {
        return wdRequestCancellationStartDate;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    public void setDisableWdRequestCancellation(
            Boolean disableWdRequestCancellation) {
        this.disableWdRequestCancellation = disableWdRequestCancellation;
    }

    public void setForcedDepositLimit(OGPMoneyInfo forcedDepositLimit) {
        this.forcedDepositLimit = forcedDepositLimit;
    }

    public void setForcedDepositLimitDaily(OGPMoneyInfo forcedDepositLimitDaily) {
        this.forcedDepositLimitDaily = forcedDepositLimitDaily;
    }

    public void setForcedDepositLimitMonthly(
            OGPMoneyInfo forcedDepositLimitMonthly) {
        this.forcedDepositLimitMonthly = forcedDepositLimitMonthly;
    }

    public void setForcedDepositLimitPeriod(Long forcedDepositLimitPeriod) {
        this.forcedDepositLimitPeriod = forcedDepositLimitPeriod;
    }

    public void setForcedDepositLimitWeekly(
            OGPMoneyInfo forcedDepositLimitWeekly) {
        this.forcedDepositLimitWeekly = forcedDepositLimitWeekly;
    }

    public void setForcedDepositLimitsStartDate(
            String forcedDepositLimitsStartDate) {
        this.forcedDepositLimitsStartDate = forcedDepositLimitsStartDate;
    }

    public void setLastBeneficialOwnerConfirmDate(
            String lastBeneficialOwnerConfirmDate) {
        this.lastBeneficialOwnerConfirmDate = lastBeneficialOwnerConfirmDate;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWdRequestCancellationStartDate(
            String wdRequestCancellationStartDate) {
        // Stored as given; nothing ties it to disableWdRequestCancellation, so a start date may be
        // present while the flag is null or false.
        this.wdRequestCancellationStartDate = wdRequestCancellationStartDate;
    }

    @Override
    public String toString() {
        // Plain concatenation writes null fields as the text null and renders the money fields
        // through OGPMoneyInfo.toString, so those parts are only as detailed as that method makes
        // them.
        return "UserPaymentsInfoData [userName=" + userName + ", casinoName="
                + casinoName + ", wdRequestCancellationStartDate="
                + wdRequestCancellationStartDate
                + ", disableWdRequestCancellation="
                + disableWdRequestCancellation
                + ", lastBeneficialOwnerConfirmDate="
                + lastBeneficialOwnerConfirmDate
                + ", forcedDepositLimitsStartDate="
                + forcedDepositLimitsStartDate + ", forcedDepositLimitPeriod="
                + forcedDepositLimitPeriod + ", forcedDepositLimit="
                + forcedDepositLimit + ", forcedDepositLimitDaily="
                + forcedDepositLimitDaily + ", forcedDepositLimitWeekly="
                + forcedDepositLimitWeekly + ", forcedDepositLimitMonthly="
                + forcedDepositLimitMonthly + "]";
    }

}
