/*
 * Fun-balance request that holds no data of its own. Only its message ID, set in the constructor,
 * sets it apart from the plain balance request, and toString wraps the parent's text in its own
 * label.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.IGtsCustomerFunBalanceRequest;
import com.bralevo.core.messages.api.RequestMessage;

public class CustomerFunBalanceRequest extends RequestMessage 
		implements IGtsCustomerFunBalanceRequest {

	private static final long serialVersionUID = -4541420924935318396L;

	public static final int ID = MessagesEnumCasino.CasinoGtsCustomerFunBalanceRequest.getId();
	
	public CustomerFunBalanceRequest() {
		super(ID);
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return new StringBuilder("CustomerFunBalanceRequest [")
		.append(super.toString()).append("]")
		.toString();
	}
}
