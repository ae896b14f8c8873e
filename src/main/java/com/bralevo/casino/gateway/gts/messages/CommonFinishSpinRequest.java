package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.ICloseGameRequest;
import com.bralevo.casino.common.types.gts.requests.IOpenGameRequest;
import com.bralevo.casino.common.types.gts.requests.ISettleBetsRequest;

/**
 * Represents a request to finishing machine reels rolling.
 */
public class CommonFinishSpinRequest extends CommonAbstractGtsGameRequest
		implements ISettleBetsRequest, ICloseGameRequest, IOpenGameRequest {

	private static final long serialVersionUID = -5042507495884826830L;

	public static final int ID = MessagesEnumCasino.CasinoGtsCommonFinishSpinRequest.getId();

	/**
	 * A primitive int, so an unset mode reads as 0, and isPlay4Fun() then reports true.
	 */
	private int realMode;

	/**
	 * Creates CommonFinishSpinRequest object
	 */
	public CommonFinishSpinRequest() {
		super(ID);
	}

	/**
	 * @return the realMode
	 */
	@Override
	public int getRealMode() {
		return realMode;
	}

	/**
	 * @return whether the game is played for fun
	 */
	public boolean isPlay4Fun() {
		// Only 0 means play for fun; any other value, negatives included, counts as real play.
		return realMode == 0;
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
		return "CommonFinishSpinRequest [realMode=" + realMode + ", " + super.toString() + "]";
	}
}
