/*
 * Spin request that one object serves as both a place-bets and a load-results request. It adds
 * line count, stake, draw ID, index and win lines to the shared game-request fields. Setters store
 * values unchecked, and each getter returns its field as stored, which stays null until the
 * matching setter runs.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.ILoadResultsRequest;
import com.bralevo.casino.common.types.gts.requests.IPlaceBetsRequest;

public class CommonStartSpinRequest 
		extends CommonAbstractGtsGameRequest 
		implements IPlaceBetsRequest, ILoadResultsRequest {

	private static final long serialVersionUID = -4435057201931037883L;

	public static final int ID = MessagesEnumCasino.CasinoGtsCommonStartSpinRequest.getId();
	
	private String numLines;
	/**
	 * Boxed Double, so it stays null until setStake is called rather than defaulting to zero.
	 */
	private Double stake;
	private Long drawId;
	private Integer index;
	private String winlines;

	public CommonStartSpinRequest() {
		super(ID);
	}
	
	@Override
	public Long getDrawId() {
		return drawId;
	}

	@Override
	public Integer getIndex() {
		return index;
	}

	@Override
	public String getNumLines() {
		return numLines;
	}

	@Override
	public Double getStake() {
		return stake;
	}

	@Override
	public String getWinlines() {
		return winlines;
	}

	public void setDrawId(Long drawId) {
		this.drawId = drawId;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	/**
	 * Stores into numLines, the field that getNumLines returns.
	 */
	public void setNumlines(String numlines) {
		this.numLines = numlines;
	}

	public void setStake(Double stake) {
		this.stake = stake;
	}

	public void setWinlines(String winlines) {
		this.winlines = winlines;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// index and winlines are left out of this text, so a log line shows only numLines, stake
		// and drawId ahead of the parent's fields.
		return new StringBuilder("CommonStartSpinRequest [")
			.append("numLines=").append(numLines).append(", ")
			.append("stake=").append(stake).append(", ")
			.append("drawId=").append(drawId).append(", ")
			.append(super.toString()).append("]")
			.toString();
	}

}
