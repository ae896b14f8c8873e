/*
 * Groups one currency's default daily, weekly and monthly deposit limits with a list of allowed
 * limit values, all held as strings and set and read through plain accessors. Nothing here checks
 * that the defaults appear in allowedLimits or that the daily, weekly and monthly amounts are in
 * order. Any such rules belong to the code that fills or reads the object.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IData;

import java.util.List;

/**
 * <pre>
 * Container for the predefined deposit limits of a currency.
 * </pre>
 *
 */
public class PredefinedDepositLimitsData implements IData {

    private static final long serialVersionUID = 1L;

    private String currency;
    private String dailyDefaultLimit;
    private String weeklyDefaultLimit;
    private String monthlyDefaultLimit;
    /**
     * The list reference is kept as passed to the setter, so a caller that later changes its list
     * also changes this object's allowedLimits. A null list is stored as null.
     */
    private List<String> allowedLimits;

    public List<String> getAllowedLimits() {
        return allowedLimits;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDailyDefaultLimit() {
        return dailyDefaultLimit;
    }

    public String getMonthlyDefaultLimit() {
        return monthlyDefaultLimit;
    }

    public String getWeeklyDefaultLimit() {
        return weeklyDefaultLimit;
    }

    public void setAllowedLimits(final List<String> allowedLimits) {
        this.allowedLimits = allowedLimits;
    }

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public void setDailyDefaultLimit(final String dailyDefaultLimit) {
        this.dailyDefaultLimit = dailyDefaultLimit;
    }

    public void setMonthlyDefaultLimit(final String monthlyDefaultLimit) {
        this.monthlyDefaultLimit = monthlyDefaultLimit;
    }

    public void setWeeklyDefaultLimit(final String weeklyDefaultLimit) {
        this.weeklyDefaultLimit = weeklyDefaultLimit;
    }

    @Override
    public String toString() {
        return "PredefinedDepositLimitsData "
                + "[currency=" + currency
                + ", dailyDefaultLimit=" + dailyDefaultLimit
                + ", weeklyDefaultLimit=" + weeklyDefaultLimit
                + ", monthlyDefaultLimit=" + monthlyDefaultLimit
                + ", allowedLimits=" + allowedLimits + "]";
    }
}
