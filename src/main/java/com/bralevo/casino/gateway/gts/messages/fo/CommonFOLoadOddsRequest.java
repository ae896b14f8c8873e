/*
 * Request to load betting odds for a draw of a game: besides the inherited title and id it carries
 * a draw id and a nullable Boolean eventSet, both exposed through ILoadOddsRequest.
 */
package com.bralevo.casino.gateway.gts.messages.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.fo.ILoadOddsRequest;

public class CommonFOLoadOddsRequest extends CommonFOGtsGameRequest implements ILoadOddsRequest {

	private static final long serialVersionUID = 5065716769952686601L;

	public static final int ID = MessagesEnumCasino.CasinoGtsLoadOddsCommonFORequest.getId();

	/**
	 * Both fields are public as well as having accessors, so callers can set them directly; as
	 * boxed types, each stays null until it is set.
	 */
	public Long drawId;
	public Boolean eventSet;

	public CommonFOLoadOddsRequest() {
		super(ID);
	}

	/**
	 * @return the drawId
	 */
	@Override
	public Long getDrawId() {
		return drawId;
	}

	@Override
	public Boolean getEventSet() {
		return eventSet;
	}

	/**
	 * @param drawId
	 *            the drawId to set
	 */
	public void setDrawId(Long drawId) {
		this.drawId = drawId;
	}

	public void setEventSet(Boolean eventSet) {
		this.eventSet = eventSet;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return new StringBuilder().append("LoadOddsRequest [drawId=").append(drawId).append(", eventSet=")
				.append(eventSet).append(", ").append(super.toString()).append("]").toString();
	}

}
