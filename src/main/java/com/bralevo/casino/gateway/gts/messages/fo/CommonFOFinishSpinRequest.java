/*
 * Request that ends a spin: it extends the shared game request (title and id) and adds a real-mode
 * flag, an ssVer value and a draw id. It implements the settle-bets, close-game and open-game
 * request interfaces, so one message can be passed wherever any of those three is expected.
 */
package com.bralevo.casino.gateway.gts.messages.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.fo.ICloseGameRequest;
import com.bralevo.casino.common.types.gts.requests.fo.IOpenGameRequest;
import com.bralevo.casino.common.types.gts.requests.fo.ISettleBetsRequest;

public class CommonFOFinishSpinRequest extends CommonFOGtsGameRequest implements ISettleBetsRequest, ICloseGameRequest, 
	IOpenGameRequest {

	private static final long serialVersionUID = -4435057201931037883L;

	public static final int ID = MessagesEnumCasino.CasinoGtsFinishSpinCommonFORequest.getId();

	/**
	 * Zero means play-for-fun, as isPlay4Fun shows, and any other value counts as real mode; since
	 * an int field starts at 0, a new request reports play-for-fun until setRealMode gets a
	 * non-zero value.
	 */
	private int realMode;
	private Long ssVer;
	private Long drawId;

	public CommonFOFinishSpinRequest() {
		super(ID);
	}

	@Override
	public Long getDrawId() {
		return drawId;
	}

	@Override
	public int getRealMode() {
		return realMode;
	}

	@Override
	public Long getSsVer() {
		return ssVer;
	}

	public boolean isPlay4Fun() {
		return realMode == 0;
	}

	public void setDrawId(Long drawId) {
		this.drawId = drawId;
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
		return new StringBuilder().append("CommonStartSpinRequest [realMode=").append(realMode).append(", ssVer=")
				.append(ssVer).append(", drawId=").append(drawId).append(", ").append(super.toString()).append("]").toString();
	}

}
