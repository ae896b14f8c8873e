/*
 * Holds the inputs of one slot spin (bet amount, coin count, a list of line numbers and a spin
 * type) in a game request whose id is fixed to the spin entry of MessagesEnumCasino. Fields start
 * at 0 or null and are filled through setters, while ISpinRequest declares the getters and also
 * setLines.
 */
package com.bralevo.casino.gateway.game.messages.slotgames;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.slotgames.ISpinRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

import java.util.List;

public class SpinRequest extends AbstractGameRequest implements ISpinRequest {

	private static final long serialVersionUID = 4406367609515299104L;
	public static final int ID = MessagesEnumCasino.CasinoSpinRequest.getId();

	/**
	 * No check is made on bet or numCoins here, so zero or negative amounts are stored as given.
	 */
	private long bet;
	private int numCoins;
	private List<Integer> lines;
	private String spinType;

	public SpinRequest() {
		super(ID);
	}

	@Override
	public long getBet() {
		return bet;
	}

	@Override
	public List<Integer> getLines() {
		return lines;
	}

	@Override
	public int getNumCoins() {
		return numCoins;
	}

	@Override
	public String getSpinType() {
		return spinType;
	}

	//***** Setters *****//
	
	public void setBet(long bet) {
		this.bet = bet;
	}

	@Override
	public void setLines(List<Integer> lines) {
		this.lines = lines;
	}

	public void setNumCoins(int numCoins) {
		this.numCoins = numCoins;
	}

	public void setSpinType(String spinType) {
		this.spinType = spinType;
	}
	
	@Override
	@GwtIncompatible
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("SpinRequest").append(" [");
		builder.append("bet=").append(bet).append(", ");
		builder.append("numCoins=").append(numCoins).append(", ");
		builder.append("lines=").append(lines).append(", ");
		builder.append("spinType=").append(spinType).append(", ");
		// For an unset instance the text starts "SpinRequest [bet=0, numCoins=0, lines=null,
		// spinType=null, " and then adds the superclass text.
		builder.append(super.toString()).append("]");
		return builder.toString();
	}
	
}
