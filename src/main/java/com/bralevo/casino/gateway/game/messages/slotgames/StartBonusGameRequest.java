/*
 * Signals the start of a bonus game with no data beyond what AbstractGameRequest holds; only its
 * fixed MessagesEnumCasino id sets it apart.
 */
package com.bralevo.casino.gateway.game.messages.slotgames;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IGameRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;
import com.bralevo.core.common.types.api.TypesUtils;

public class StartBonusGameRequest extends AbstractGameRequest implements IGameRequest {

	private static final long serialVersionUID = 4406367609515299105L;
	public static final int ID = MessagesEnumCasino.CasinoStartBonusGameRequest.getId();
	
	public StartBonusGameRequest() {
		super(ID);
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// Uses the runtime class, so a subclass prints its own name, followed by the superclass
		// text in brackets.
		return TypesUtils.getClassName(getClass()) + "[" + super.toString() + "]";
	}
}
