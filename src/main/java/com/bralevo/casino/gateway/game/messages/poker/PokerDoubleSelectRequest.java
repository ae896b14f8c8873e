/*
 * Poker double-select request carrying a single int index. The index is filled by setIndex after
 * the no-argument constructor and read through the interface getter. toString places it before the
 * base request text.
 */
package com.bralevo.casino.gateway.game.messages.poker;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.poker.requests.IPokerDoubleSelectRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class PokerDoubleSelectRequest extends AbstractGameRequest implements
		IPokerDoubleSelectRequest {
	private static final long serialVersionUID = 5251951494379751760L;
	static public final int ID = MessagesEnumCasino.CasinoPokerDoubleSelectRequest
			.getId();

	/**
	 * Defaults to 0 when unset, so an unset request reads the same as one that chose index 0; no
	 * range check is made here.
	 */
	private int index;

	public PokerDoubleSelectRequest() {
		super(ID);
	}

	@Override
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PokerDoubleSelectRequest [");
		builder.append("index=").append(index).append(", ");
		builder.append(", ");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
