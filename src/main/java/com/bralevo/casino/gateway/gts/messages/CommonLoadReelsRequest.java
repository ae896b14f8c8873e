/*
 * Requests a game's reel layout. It adds a drawId to the inherited game id and title, and the
 * constructor fixes its message id to the CasinoGtsCommonLoadReelsRequest entry.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.ILoadReelsRequest;

/**
 * This class represents a request to get machine reels layout.
 * 
 * 
 */
public class CommonLoadReelsRequest extends CommonAbstractGtsGameRequest implements ILoadReelsRequest {

	private static final long serialVersionUID = 3125190275650898059L;

	public static final int ID = MessagesEnumCasino.CasinoGtsCommonLoadReelsRequest.getId();

	/**
	 * Boxed Long, so null means no draw was given. The field is public, so it can be set directly
	 * as well as through setDrawId.
	 */
	public Long drawId;

	/**
	 * Creates CommonLoadReelsRequest object
	 */
	public CommonLoadReelsRequest() {
		super(ID);
	}

	@Override
	public Long getDrawId() {
		return drawId;
	}

	public void setDrawId(final Long drawId) {
		this.drawId = drawId;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Prints drawId first, then the inherited gameTitle, gameId and RequestMessage text.
		return "LoadReelsRequest [drawId=" + drawId + ", " + super.toString() + "]";
	}

}
