/*
 * A game request carrying the number of minutes by which to extend a gaming session timer. The
 * count is a nullable Integer set through its setter.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IRespGamingSessionTimerExtend;

public class RespGamingSessionTimerExtendRequest extends AbstractGameRequest implements IRespGamingSessionTimerExtend {
	private static final long serialVersionUID = 20130221L;
	public static final int ID = MessagesEnumCasino.CasinoRespGamingSessionTimerExtendRequest.getId();
	
	/**
	 * A boxed Integer, so null means not set. No range check is made here, so zero or negative
	 * values pass through.
	 */
	private Integer extendForMinutes;
	
	public RespGamingSessionTimerExtendRequest() {
        super(ID);
    }
	
	@Override
	public Integer getExtendForMinutes() {
        return extendForMinutes;
    }
	
	public void setExtendForMinutes(Integer extendForMinutes) {
        this.extendForMinutes = extendForMinutes;
    }
	
	@GwtIncompatible
	@Override
	public String toString() {
		// Shows only the minutes and the static ID constant, without calling super.toString().
		StringBuilder sb = new StringBuilder();
		sb.append("RespGamingSessionTimerExtendRequest [extendForMinutes=").append(extendForMinutes).append(", ID=").append(ID).append("]");
		return sb.toString();
	}
}
