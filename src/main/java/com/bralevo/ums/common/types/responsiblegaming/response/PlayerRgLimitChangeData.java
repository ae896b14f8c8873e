/*
 * Pairs a time period with a new limit amount, both as strings set and read through plain
 * accessors, to describe a limit change.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

/**
 *
 * <pre>
 * Contains player RG limit change information (time period and new amount)
 * </pre>
 */
public class PlayerRgLimitChangeData {

    private String timePeriod;
    /**
     * The amount is text, not a number type, so no range or currency check happens here and
     * parsing is left to the receiver.
     */
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public void setTimePeriod(final String timePeriod) {
        this.timePeriod = timePeriod;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("PlayerRgLimitChangeData [timePeriod=");
        builder.append(timePeriod);
        builder.append(", amount=");
        builder.append(amount);
        builder.append("]");
        return builder.toString();
    }
}
