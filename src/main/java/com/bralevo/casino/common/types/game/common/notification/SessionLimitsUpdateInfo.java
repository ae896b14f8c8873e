/*
 * Notification payload that reports the state of a session's limits: a start time kept as text,
 * the time passed, bet and win totals, the remaining duration and loss amount, and a message with
 * its id. Each value is set separately through its setter with no cross-checks, so totalBets and
 * totalWins are not reconciled with remainingLossAmount here. toString lists every field but
 * leaves out superclass state.
 */
package com.bralevo.casino.common.types.game.common.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class SessionLimitsUpdateInfo extends AbstractCasinoGameInfo {
    /**
     * Kept as a String, so its date format is whatever the sender writes, and no parsing happens
     * here.
     */
    private String sessionStartTime;
    /**
     * timePassed, the two totals and the two remaining values are nullable Long, and this class
     * does not fix their units.
     */
    private Long timePassed;
    private Long totalBets;
    private Long totalWins;
    private Long remainingDuration;
    private Long remainingLossAmount;
    /**
     * message and messageId are separate fields, and nothing here ties one to the other.
     */
    private String message;
    private String messageId;

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public Long getRemainingDuration() {
        return remainingDuration;
    }

    public Long getRemainingLossAmount() {
        return remainingLossAmount;
    }

    public String getSessionStartTime() {
        return sessionStartTime;
    }

    public Long getTimePassed() {
        return timePassed;
    }

    public Long getTotalBets() {
        return totalBets;
    }

    public Long getTotalWins() {
        return totalWins;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setRemainingDuration(Long remainingDuration) {
        this.remainingDuration = remainingDuration;
    }

    public void setRemainingLossAmount(Long remainingLossAmount) {
        this.remainingLossAmount = remainingLossAmount;
    }

    public void setSessionStartTime(String sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public void setTimePassed(Long timePassed) {
        this.timePassed = timePassed;
    }

    public void setTotalBets(Long totalBets) {
        this.totalBets = totalBets;
    }

    public void setTotalWins(Long totalWins) {
        this.totalWins = totalWins;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "SessionLimitsUpdateInfo{" +
                "sessionStartTime='" + sessionStartTime + '\'' +
                ", timePassed=" + timePassed +
                ", totalBets=" + totalBets +
                ", totalWins=" + totalWins +
                ", remainingDuration=" + remainingDuration +
                ", remainingLossAmount=" + remainingLossAmount +
                ", message='" + message + '\'' +
                ", messageId='" + messageId + '\'' +
                '}';
    }
}
