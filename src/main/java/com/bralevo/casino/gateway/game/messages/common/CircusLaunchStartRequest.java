/*
 * Game request with two boxed Long values, a bet and a first time interval. Both start as null and
 * are set independently, so a receiver can get one of them missing. The constructor only stamps
 * the message id through AbstractGameRequest.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class CircusLaunchStartRequest extends AbstractGameRequest {

    public static final int ID = MessagesEnumCasino.CasinoCircusLaunchStartRequest.getId();
    /**
     * Boxed, so an unset bet reads as null rather than zero.
     */
    private Long bet;
    private Long firstTimeInterval;

    public CircusLaunchStartRequest() {
        super(ID);
    }

    public Long getBet() {
        return bet;
    }

    public Long getFirstTimeInterval() {
        return firstTimeInterval;
    }

    public void setBet(Long bet) {
        this.bet = bet;
    }

    public void setFirstTimeInterval(Long firstTimeInterval) {
        this.firstTimeInterval = firstTimeInterval;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // With bet 100 and firstTimeInterval 250 this gives CircusLaunchStartRequest[bet=100,
        // firstTimeInterval=250]; fields from the base class are not included.
        return new StringBuilder().append("CircusLaunchStartRequest[")
            .append("bet=").append(bet)
            .append(", firstTimeInterval=")
            .append(firstTimeInterval).append(']')
            .toString();
    }
}
