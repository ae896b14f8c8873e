/*
 * Request to settle the bets of a draw, adding a draw id to the inherited game title and id; the
 * finish-spin request implements the same ISettleBetsRequest interface.
 */
package com.bralevo.casino.gateway.gts.messages.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.fo.ISettleBetsRequest;

public class CommonFOSettleBetsRequest extends CommonFOGtsGameRequest implements ISettleBetsRequest {

	private static final long serialVersionUID = -1288374540422712985L;

	public static final int ID = MessagesEnumCasino.CasinoGtsSettleBetsCommonFORequest.getId();

	private Long drawId;

	public CommonFOSettleBetsRequest() {
		super(ID);
	}

	/**
	 * @return the drawId
	 */
	@Override
	public Long getDrawId() {
		return drawId;
	}

	/**
	 * @param drawId
	 *            the drawId to set
	 */
	public void setDrawId(Long drawId) {
		this.drawId = drawId;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// For drawId 7 the output is SettleBetsRequest [drawId=7] followed at once by the parent's
		// gameTitle=..., gameId=... fragment, with no separator.
		return new StringBuilder("SettleBetsRequest [").append("drawId=").append(drawId).append("]").append(super.toString()).toString();
	}

}
