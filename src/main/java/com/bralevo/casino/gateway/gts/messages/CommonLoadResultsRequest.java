/*
 * Requests game results for a draw id and an index, on top of the inherited game id and title. The
 * no-argument constructor uses this class's own ID. The keyed constructor lets the same fields
 * travel under another message id.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.ILoadResultsRequest;

/**
 * Class to represent game spin and bonus round results requests
 * 
 * 
 */
public class CommonLoadResultsRequest extends CommonAbstractGtsGameRequest implements ILoadResultsRequest {

	private static final long serialVersionUID = 3731668162844939945L;

	public static final int ID = MessagesEnumCasino.CasinoGtsCommonLoadResultsRequest.getId();

	private Long drawId;

	/**
	 * Boxed Integer, so an unset index is null and can be told apart from index 0.
	 */
	private Integer index;

	/**
	 * Creates CommonLoadResultsRequest object
	 */
	public CommonLoadResultsRequest() {
		// Delegates to the keyed constructor so both construction paths share one initialisation.
		this(ID);
	}

	public CommonLoadResultsRequest(final Integer key) {
		super(key);
	}

	@Override
	public Long getDrawId() {
		return drawId;
	}

	@Override
	public Integer getIndex() {
		return index;
	}

	public void setDrawId(final Long drawId) {
		this.drawId = drawId;
	}

	public void setIndex(final Integer index) {
		this.index = index;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// Reads the inherited title and id through their getters. RequestMessage's text is not
		// appended.
		return "CommonLoadResultsRequest [=" + "drawId=" + drawId + ", index=" + index + ", getGameTitle="
				+ getGameTitle() + ", getGameId=" + getGameId() + "]";
	}

}
