/*
 * A game request that carries a self-exclusion duration as a nullable Integer. The duration is set
 * through its setter and read through ISelfExcludeRequest.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.ISelfExcludeRequest;

public class SelfExcludeRequest extends AbstractGameRequest implements ISelfExcludeRequest {
	private static final long serialVersionUID = -3579989103384381945L;
	public static final int ID = MessagesEnumCasino.CasinoSelfExcludeRequest.getId();

	/**
	 * No unit or range is enforced here; null stands for not set.
	 */
	private Integer exclusionDuration;

	public SelfExcludeRequest() {
		super(ID);
	}

	@Override
	public Integer getExclusionDuration() {
		return exclusionDuration;
	}

	public void setExclusionDuration(Integer exclusionDuration) {
		this.exclusionDuration = exclusionDuration;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Prints only the duration, so inherited request data does not appear in the text.
		StringBuilder builder = new StringBuilder();
		builder.append("SelfExcludeRequest [exclusionDuration=").append(exclusionDuration).append("]");
		return builder.toString();
	}
	
}
