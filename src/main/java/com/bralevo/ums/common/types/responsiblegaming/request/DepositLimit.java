/*
 * Pairs a limit amount with a time period, both kept as unparsed strings; the no-argument
 * constructor leaves both null so setters can fill them later.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

public class DepositLimit {

    private String amount;
    private String timePeriod;

    public DepositLimit() {
    }

    public DepositLimit(String amount, String timePeriod) {
        this.amount = amount;
        this.timePeriod = timePeriod;
    }

    public String getAmount() {
        return amount;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    @Override
    public String toString() {
        // Appends the Object toString result, class name and hash code, right after timePeriod
        // with no separator.
        return "DepositLimit [amount=" + amount + ", timePeriod=" + timePeriod + super.toString() + "]";
    }
}
