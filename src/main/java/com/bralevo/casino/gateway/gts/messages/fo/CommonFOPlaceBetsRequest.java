/*
 * Request that places a list of bets against a draw of a game, combining the inherited title and
 * id with the bet list and draw id behind IPlaceBetsRequest.
 */
package com.bralevo.casino.gateway.gts.messages.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.pojo.request.CommonBet;
import com.bralevo.casino.common.types.gts.requests.fo.IPlaceBetsRequest;

import java.util.List;

public class CommonFOPlaceBetsRequest extends CommonFOGtsGameRequest implements IPlaceBetsRequest {

	private static final long serialVersionUID = 4268995206049210542L;

	public static final int ID = MessagesEnumCasino.CasinoGtsPlaceBetsCommonFORequest.getId();

	private List<CommonBet> bets;
	private Long drawId;

	public CommonFOPlaceBetsRequest() {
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

	/**
	 * The list reference is stored as given, so the caller's later changes to that list show up
	 * through getBets; null is accepted.
	 */
	public void setBets(List<CommonBet> bets) {
		this.bets = bets;
	}

	public void setDrawId(Long drawId) {
		this.drawId = drawId;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return new StringBuilder().append("CommonFOPlaceBetsRequest [bets=").append(bets).append(", drawId=")
				.append(drawId).append(", ").append(super.toString()).append("]").toString();
	}

}
