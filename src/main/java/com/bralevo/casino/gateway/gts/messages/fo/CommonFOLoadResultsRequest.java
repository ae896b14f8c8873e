/*
 * Request to load a draw's results for a game, adding only a draw id to the inherited game title
 * and id.
 */
package com.bralevo.casino.gateway.gts.messages.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.fo.ILoadResultsRequest;

public class CommonFOLoadResultsRequest extends CommonFOGtsGameRequest implements ILoadResultsRequest {

	private static final long serialVersionUID = -6742999355403444362L;

	public static final int ID = MessagesEnumCasino.CasinoGtsLoadResultsCommonFORequest.getId();

	/**
	 * Boxed, so it is null until setDrawId is called.
	 */
	private Long drawId;

	public CommonFOLoadResultsRequest() {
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
		// The parent's text follows the closing bracket directly, giving for drawId 5:
		// LoadResultsRequest [drawId=5]gameTitle=..., gameId=..., then RequestMessage's own text.
		return new StringBuilder("LoadResultsRequest [").append("drawId=").append(drawId).append("]").append(super.toString()).toString();
	}


}
