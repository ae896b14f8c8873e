/*
 * Holds a player's session timer settings: the timer period and remaining time as Long values,
 * plus an action, an activation end date and an activation period as strings, each passed through
 * a plain setter and getter. remainingTime is stored as given. It is not counted down or derived
 * from timePeriod, so it reflects only the moment the producer filled the object.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

/**
 * <p>
 * Session timer information of a player.
 * </p>
 */
public class SessionTimerData {

    /**
     * This class fixes no unit for the two Long fields. They are boxed, so unset values read as
     * null rather than 0.
     */
    private Long timePeriod;
    private Long remainingTime;
    private String action;
    private String activationEndDate;
    private String activationPeriod;

    public String getAction() {
        return action;
    }

    public String getActivationEndDate() {
        return activationEndDate;
    }

    public String getActivationPeriod() {
        return activationPeriod;
    }

    public Long getRemainingTime() {
        return remainingTime;
    }

    public Long getTimePeriod() {
        return timePeriod;
    }

    public void setAction(final String action) {
        this.action = action;
    }

    public void setActivationEndDate(final String activationEndDate) {
        this.activationEndDate = activationEndDate;
    }

    public void setActivationPeriod(final String activationPeriod) {
        this.activationPeriod = activationPeriod;
    }

    public void setRemainingTime(final Long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setTimePeriod(final Long timePeriod) {
        this.timePeriod = timePeriod;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("SessionTimerData [timePeriod=");
        builder.append(timePeriod);
        builder.append(", remainingTime=");
        builder.append(remainingTime);
        builder.append(", action=");
        builder.append(action);
        builder.append(", activationEndDate=");
        builder.append(activationEndDate);
        builder.append(", activationPeriod=");
        builder.append(activationPeriod);
        builder.append("]");
        return builder.toString();
    }

}
