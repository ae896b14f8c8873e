/*
 * A game request carrying one Integer value. The value is filled by the public setter before the
 * message is used and is exposed read-only through ILogUserPreferencesRequest.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.ILogUserPreferencesRequest;

public class LogUserPreferencesRequest extends AbstractGameRequest implements ILogUserPreferencesRequest {
	private static final long serialVersionUID = -6267260166677718943L;
	public static final int ID = MessagesEnumCasino.CasinoLogUserPreferencesRequest.getId();
	
	/**
	 * Boxed, so it stays null until set; readers of getValue must handle null rather than expect
	 * zero.
	 */
	private Integer value;
	
	public LogUserPreferencesRequest(){
		super(ID);
	}

	@Override
	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// The value comes first, then the inherited text.
		StringBuilder builder = new StringBuilder();
		builder.append("LogUserPreferencesRequest [value=").append(value).append(", ");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
	
}
