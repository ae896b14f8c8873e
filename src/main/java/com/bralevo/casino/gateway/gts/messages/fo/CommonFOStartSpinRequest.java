/*
 * Request that starts a spin by carrying a draw id and a bet list on top of the inherited game
 * title and id. It implements both IPlaceBetsRequest and ILoadResultsRequest, so a single message
 * can be treated both as a bet placement and as a results load.
 */
package com.bralevo.casino.gateway.gts.messages.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.pojo.request.CommonBet;
import com.bralevo.casino.common.types.gts.requests.fo.ILoadResultsRequest;
import com.bralevo.casino.common.types.gts.requests.fo.IPlaceBetsRequest;

import java.util.List;

public class CommonFOStartSpinRequest extends CommonFOGtsGameRequest implements IPlaceBetsRequest, ILoadResultsRequest {

	private static final long serialVersionUID = -4435057201931037883L;

	public static final int ID = MessagesEnumCasino.CasinoGtsStartSpinCommonFORequest.getId();

	
	private Long drawId;
	/**
	 * Stored by reference with no copy or null check, so an empty or null list passes through
	 * unchanged.
	 */
	private List<CommonBet> bets;

	public CommonFOStartSpinRequest() {
		super(ID);
	}

	@Override
	public List<CommonBet> getBets() {
		return bets;
	}

	@Override
	public Long getDrawId() {
		return drawId;
	}

	public void setBets(List<CommonBet> bets) {
		this.bets = bets;
	}

	public void setDrawId(Long drawId) {
		this.drawId = drawId;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return new StringBuilder().append("CommonStartSpinRequest [drawId=").append(drawId).append(", bets=")
				.append(bets).append(", ").append(super.toString()).append("]").toString();
	}


}
