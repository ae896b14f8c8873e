/*
 * Carries one blackjack player action as an int code, plus a flag and optional data for golden
 * chips. The getters meet IBlackJackInputRequest, and the setters are class-only.
 */
package com.bralevo.casino.gateway.game.messages.mhbj;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.mhbj.requests.IBlackJackInputRequest;
import com.bralevo.casino.common.types.game.requests.tablegames.GoldenChipsRequestData;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class BlackJackInputRequest extends AbstractGameRequest implements IBlackJackInputRequest {

	private static final long serialVersionUID = -5048530060747066733L;

	public final static int ID = MessagesEnumCasino.CasinoBlackJackInputRequest.getId();

	/**
	 * Primitive int, so an unset action reads as 0, not null. The action codes are not defined in
	 * this class.
	 */
	private int action;
    /**
     * Primitive boolean, so it defaults to false. goldenChips stays null until set, whatever this
     * flag says.
     */
    private boolean gcUsed;
    private GoldenChipsRequestData goldenChips;

	public BlackJackInputRequest() {
		super(ID);
	}

	@Override
	public int getAction() {
		return action;
	}

    @Override
    public boolean getGcUsed() {
        return gcUsed;
    }

    @Override
    public GoldenChipsRequestData getGoldenChips() {
        return goldenChips;
    }

    public void setAction(int action) {
		this.action = action;
	}

    public void setGcUsed(boolean gcUsed) {
        this.gcUsed = gcUsed;
    }

    public void setGoldenChips(GoldenChipsRequestData goldenChips) {
        this.goldenChips = goldenChips;
    }
	
	@Override
	@GwtIncompatible
	public String toString() {
		// Uses brace-style output and omits super.toString(), so base request fields do not appear
		// in its log line.
		return "BlackJackInputRequest{" +
				"action=" + action +
                ", gcUsed=" + gcUsed +
                ", goldenChips=" + goldenChips +
				"}";
	}
}
