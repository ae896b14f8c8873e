/*
 * Carries a blackjack super match bet: a single long coin amount with optional golden-chip data.
 * The getters meet IBlackJackSupermatchbetRequest, and the setters are class-only.
 */
package com.bralevo.casino.gateway.game.messages.mhbj;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.mhbj.requests.IBlackJackSupermatchbetRequest;
import com.bralevo.casino.common.types.game.requests.tablegames.GoldenChipsRequestData;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class BlackJackSupermatchbetRequest extends AbstractGameRequest implements IBlackJackSupermatchbetRequest {

	private static final long serialVersionUID = 7882082421928956101L;

	public final static int ID = MessagesEnumCasino.CasinoBlackJackSupermatchbetRequest.getId();

	/**
	 * Primitive long, so an unset amount reads as 0. goldenChipsData stays null until set.
	 */
	private long coin;
    private GoldenChipsRequestData goldenChipsData;

	public BlackJackSupermatchbetRequest() {
		super(ID);
	}

    @Override
    public long getCoin() {
        return coin;
    }

    @Override
    public GoldenChipsRequestData getGoldenChipsData() {
        return goldenChipsData;
    }

    public void setCoin(long coin) {
		this.coin = coin;
	}

    public void setGoldenChipsData(GoldenChipsRequestData goldenChipsData) {
        this.goldenChipsData = goldenChipsData;
    }
	
	@Override
	@GwtIncompatible
	public String toString() {
		// Prints coin and goldenChipsData, then appends the AbstractGameRequest state through
		// super.toString().
		return "BlackJackSupermatchbetRequest [coin=" + coin + ", goldenChipsData=" + goldenChipsData + ", " + super.toString() + "]";
	}
}
