/*
 * Request that opens a game session by title, carrying a real-mode flag and an ssVer value. It
 * extends RequestMessage directly, so no game id is present, and it fulfils IOpenGameRequest,
 * which the finish-spin request also implements.
 */
package com.bralevo.casino.gateway.gts.messages.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.fo.IOpenGameRequest;
import com.bralevo.core.messages.api.RequestMessage;

public class CommonFOOpenGameRequest extends RequestMessage implements IOpenGameRequest {

	private static final long serialVersionUID = -7692212704344716969L;

	public static final int ID = MessagesEnumCasino.CasinoGtsOpenGameCommonFORequest.getId();

	private String gameTitle;
	private int realMode;
	private Long ssVer;

	public CommonFOOpenGameRequest() {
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

	@Override
	public Long getSsVer() {
		return ssVer;
	}

	/**
	 * Derived from realMode rather than stored: 0 gives true and any other value false, so calling
	 * setRealMode is the only way to change it.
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
		return new StringBuilder().append("OpenGameRequest [gameTitle=").append(gameTitle)
				.append(", realMode=").append(realMode).append(", ssVer=").append(ssVer).append(", ")
				.append(super.toString()).append("]").toString();
	}
	
}
