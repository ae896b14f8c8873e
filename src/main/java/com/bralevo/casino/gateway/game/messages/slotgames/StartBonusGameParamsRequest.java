/*
 * Packs a list of string parameters for starting a bonus game into a game request tagged with the
 * matching MessagesEnumCasino id. The list is set after construction and read through
 * IStartBonusGameParamsRequest.
 */
package com.bralevo.casino.gateway.game.messages.slotgames;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.slotgames.IStartBonusGameParamsRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

import java.util.List;

public class StartBonusGameParamsRequest extends AbstractGameRequest implements IStartBonusGameParamsRequest {

	private static final long serialVersionUID = -6110533064568792275L;
	public static final int ID = MessagesEnumCasino.CasinoStartBonusGameParamsRequest.getId();

	private List<String> parameters;

	public StartBonusGameParamsRequest() {
		super(ID);
	}

	@Override
	public List<String> getParameters() {
		return parameters;
	}

	// **** Setters *****//
	public void setParameters(List<String> parameters) {
		// Keeps the given reference, so a null or empty list is stored as is and the caller's
		// later edits show through.
		this.parameters = parameters;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("StartBonusGameParamsRequest").append(" [");
		// A null list prints as "parameters=null", because StringBuilder.append writes the text
		// "null" for a null reference.
		builder.append("parameters=").append(parameters).append("]");
		return builder.toString();
	}

}
