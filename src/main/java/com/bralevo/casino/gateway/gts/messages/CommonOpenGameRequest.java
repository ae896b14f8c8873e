package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.IOpenGameRequest;
import com.bralevo.core.messages.api.RequestMessage;

/**
 * Request to open the game
 * 
 */
public class CommonOpenGameRequest extends RequestMessage implements IOpenGameRequest {

	/**
	 * Changing this value makes instances serialized by other builds fail to deserialize against
	 * this class.
	 */
	private static final long serialVersionUID = 5251951494379751760L;

	public static final int ID = MessagesEnumCasino.CasinoGtsCommonOpenGameRequest.getId();

	private String gameTitle;

	/**
	 * Primitive int, so it reads as 0 until setRealMode is called.
	 */
	private int realMode;

	/**
	 * Creates CommonOpenGameRequest object
	 */
	public CommonOpenGameRequest() {
		super(ID);
	}

	/**
	 * @return the gameTitle
	 */
	@Override
	public String getGameTitle() {
		return gameTitle;
	}

	/**
	 * @return the realMode
	 */
	@Override
	public int getRealMode() {
		return realMode;
	}

	/**
	 * @param gameTitle
	 *            the gameTitle to set
	 */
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

	@Override
	@GwtIncompatible
	public String toString() {
		// Logged under the OpenGameRequest prefix, followed by RequestMessage's text.
		return "OpenGameRequest [gameTitle=" + gameTitle + ", realMode=" + realMode + ", " + super.toString() + "]";
	}

}
