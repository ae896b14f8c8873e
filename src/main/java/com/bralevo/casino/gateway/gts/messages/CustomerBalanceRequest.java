/*
 * Balance request with no fields of its own. The constructor stamps it with its fixed message ID,
 * and everything else, including the text toString prints inside the CustomerBalanceRequest label,
 * comes from the parent message.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.IGtsCustomerBalanceRequest;
import com.bralevo.core.messages.api.RequestMessage;

public class CustomerBalanceRequest extends RequestMessage
	implements IGtsCustomerBalanceRequest {

	private static final long serialVersionUID = 8465186402976757269L;

	public static final int ID = MessagesEnumCasino.CasinoGtsCustomerBalanceRequest.getId();
	
	public CustomerBalanceRequest() {
		super(ID);
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return new StringBuilder("CustomerBalanceRequest [")
				.append(super.toString()).append("]")
				.toString();
	}
}
