/*
 * Adds a coin value, a board position and golden-chips data to AbstractGameRequest for table-game
 * requests, implementing ITablegamesCoinRequest. Unlike the slot messages it has no fixed ID
 * constant; the message id comes in through the constructor, and the three values are set
 * afterwards.
 */
package com.bralevo.casino.gateway.game.messages.tablegames;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.requests.tablegames.GoldenChipsRequestData;
import com.bralevo.casino.common.types.game.requests.tablegames.ITablegamesCoinRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class AbstractGameCoinRequest extends AbstractGameRequest implements
		ITablegamesCoinRequest {

	private static final long serialVersionUID = -2823651699900079289L;
	
	private long coin;
	private long position;
	private GoldenChipsRequestData goldenChipsData;

	/**
	 * Passes the caller's id straight to the superclass; nothing here ties it to a
	 * MessagesEnumCasino entry.
	 */
	public AbstractGameCoinRequest(int id) {
		super(id);
	}

	@Override
	public long getCoin() {
		return coin;
	}

	@Override
	public GoldenChipsRequestData getGoldenChipsData() {
		return goldenChipsData;
	}

	@Override
	public long getPosition() {
		return position;
	}
	
	//***** Setters *****//
	
	public void setCoin(long coin) {
		this.coin = coin;
	}

	public void setGoldenChipsData(GoldenChipsRequestData goldenChipsData) {
		this.goldenChipsData = goldenChipsData;
	}
	
	public void setPosition(long position) {
		this.position = position;
	}
	
	@Override
	@GwtIncompatible
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// The label is a literal, so a subclass that does not override toString still prints
		// "AbstractGameCoinRequest".
		builder.append("AbstractGameCoinRequest").append(" [");
		builder.append("coin=").append(coin).append(", ");
		builder.append("goldenChipsData=").append(goldenChipsData).append(", ");
		builder.append("position=").append(position).append(", ");
		builder.append(super.toString()).append("]");
		return builder.toString();
	}

}
