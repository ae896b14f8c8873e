/*
 * Describes a spin on a mathless game with a configured stake, given as a total bet and a coin
 * size. Both are boxed Long values that stay null until set. The constructor passes the enum id to
 * the correlation request base. toString prints both values but none of the superclass fields.
 */
package com.bralevo.casino.gateway.game.messages.common.mathless;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.mathless.requests.AbstractCorrelationRequest;

public class MathlessConfigedSpinRequest extends AbstractCorrelationRequest {

    public static final int ID = MessagesEnumCasino.CasinoMathlessConfigedSpinRequest.getId();

    private Long totalBet;

    private Long coinSize;

    public MathlessConfigedSpinRequest() {
        super(ID);
    }

    public Long getCoinSize() {
        return coinSize;
    }

    public Long getTotalBet() {
        return totalBet;
    }

    public void setCoinSize(Long coinSize) {
        this.coinSize = coinSize;
    }

    public void setTotalBet(Long totalBet) {
        this.totalBet = totalBet;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CommonConfigedSpinRequest{");
        sb.append("totalBet=").append(totalBet);
        sb.append(", coinSize=").append(coinSize);
        sb.append('}');
        return sb.toString();
    }
}
