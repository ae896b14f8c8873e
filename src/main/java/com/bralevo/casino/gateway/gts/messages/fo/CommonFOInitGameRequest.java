/*
 * Request that initialises a game, carrying the game title, a real-mode flag and an ssVer value;
 * it extends RequestMessage directly and, unlike the open-game request it mirrors, declares no
 * request interface.
 */
package com.bralevo.casino.gateway.gts.messages.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.core.messages.api.RequestMessage;

public class CommonFOInitGameRequest extends RequestMessage {

	private static final long serialVersionUID = -4435057201931037883L;

	public static final int ID = MessagesEnumCasino.CasinoGtsInitGameCommonFORequest.getId();

	private int realMode;
	private Long ssVer;
	private String gameTitle;

	public CommonFOInitGameRequest() {
		super(ID);
	}

	public String getGameTitle() {
		return gameTitle;
	}

	public int getRealMode() {
		return realMode;
	}

	public Long getSsVer() {
		return ssVer;
	}

	/**
	 * True only when realMode is 0; values such as 1 or -1 both give false, and a new instance
	 * reports true until setRealMode is called with a non-zero value.
	 */
	public boolean isPlay4Fun() {
		return realMode == 0;
	}

	public void setGameTitle(String gameTitle) {
		this.gameTitle = gameTitle;
	}

	public void setRealMode(int realMode) {
		this.realMode = realMode;
	}

	public void setSsVer(Long ssVer) {
		this.ssVer = ssVer;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return new StringBuilder().append("CommonFOInitGameRequest [realMode=").append(realMode).append(", ssVer=")
				.append(ssVer).append(", gameTitle=").append(gameTitle).append(", ").append(super.toString())
				.append("]").toString();
	}

}
