/*
 * Wraps a list of popup parameters in a game request tagged with the popup message id from
 * MessagesEnumCasino. The list is set after construction through setParams and exposed through
 * IPopupRequest.
 */
package com.bralevo.casino.gateway.game.messages.slotgames;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.slotgames.IPopupRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

import java.util.List;

public class PopupRequest extends AbstractGameRequest implements IPopupRequest {

	private static final long serialVersionUID = -2674143960740605652L;
	public static final int ID = MessagesEnumCasino.CasinoPopupRequest.getId();
	
	private List<String> params;

	public PopupRequest() {
		super(ID);
	}

	@Override
	public List<String> getParams() {
		return params;
	}

	//***** Setters *****//

	public void setParams(List<String> params) {
		// Stores the caller's list reference itself, so later changes to that list show up in this
		// request.
		this.params = params;
	}
	
	@Override
	@GwtIncompatible
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("PopupRequest").append(" [");
		// Reads through getParams rather than the field, so a subclass override changes what is
		// printed.
		builder.append("params=").append(getParams()).append("]");
		return builder.toString();
	}
	
}
