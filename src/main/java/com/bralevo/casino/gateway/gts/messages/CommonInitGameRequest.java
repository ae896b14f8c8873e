/*
 * Init-game request holding a game title and a realMode integer, both read through
 * IOpenGameRequest. It extends RequestMessage directly, so unlike the per-game requests it has no
 * game id. The constructor fixes its message id to the CasinoGtsCommonInitGameRequest entry.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.IOpenGameRequest;
import com.bralevo.core.messages.api.RequestMessage;

/**
 * Class for CasinoGTS Common Init game request message
 */
public class CommonInitGameRequest extends RequestMessage implements IOpenGameRequest {

	private static final long serialVersionUID = -4435057201931037883L;

	public static final int ID = MessagesEnumCasino.CasinoGtsCommonInitGameRequest.getId();

	private String gameTitle;

	/**
	 * Primitive int, so a mode that was never set reads as 0.
	 */
	private int realMode;

	/**
	 * Creates CommonInitGameRequest object
	 */
	public CommonInitGameRequest() {
		super(ID);
	}

	@Override
	public String getGameTitle() {
		return gameTitle;
	}

	@Override
	public int getRealMode() {
		return realMode;
	}

	public void setGameTitle(final String gameTitle) {
		this.gameTitle = gameTitle;
	}

	/**
	 * @param realMode
	 *            the realMode to set
	 */
	public void setRealMode(final int realMode) {
		this.realMode = realMode;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Prints only realMode and gameTitle; RequestMessage's text is not appended here.
		return "CommonInitGameRequest [realMode=" + realMode + ", gameTitle=" + gameTitle + "]";
	}
}
