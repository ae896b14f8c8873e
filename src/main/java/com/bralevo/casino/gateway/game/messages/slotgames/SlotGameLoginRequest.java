/*
 * Describes a slot-game login: a version string and a coinAge value added on top of the fields
 * kept by AbstractGameLoginRequest. The message id is fixed from MessagesEnumCasino, and both
 * values are set after construction and read through ISlotGameLoginRequest.
 */
package com.bralevo.casino.gateway.game.messages.slotgames;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.slotgames.ISlotGameLoginRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameLoginRequest;

public class SlotGameLoginRequest extends AbstractGameLoginRequest implements ISlotGameLoginRequest {

	private static final long serialVersionUID = 4406367609515299103L;
	public static final int ID = MessagesEnumCasino.CasinoSlotGameLoginRequest.getId();
	
	private String version;
	/**
	 * Stays 0 until setCoinAge is called, so an unset value cannot be told apart from a real zero.
	 */
	private long coinAge;

	public SlotGameLoginRequest() {
		super(ID);
	}

	@Override
	public long getCoinAge() {
		return coinAge;
	}

	@Override
	public String getVersion() {
		return version;
	}
	
	//***** Setters *****//

	public void setCoinAge(long coinAge) {
		this.coinAge = coinAge;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	@Override
	@GwtIncompatible
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("SlotGameLoginRequest").append(" [");
		builder.append("version=").append(version).append(", ");
		builder.append("coinAge=").append(coinAge).append(", ");
		// The superclass text is nested inside the brackets; a fresh instance gives
		// "SlotGameLoginRequest [version=null, coinAge=0, ...]".
		builder.append(super.toString()).append("]");
		return builder.toString();
	}

}
