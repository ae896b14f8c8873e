/*
 * Defines a gateway request that carries no fields of its own beyond those of its correlation-id
 * base class. It only fixes its message id from the shared enum and describes itself in toString.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.wallet.request.IGetGoldenChipsBalancesRequest;

public class UMSGW_GetGoldenChipsBalancesRequest extends AbstractCorrelationIdGalaxyRequest implements IGetGoldenChipsBalancesRequest{

	private static final long serialVersionUID = 5989388988713601792L;
	
	public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_GetGoldenChipsBalancesRequest.getId();
	
	public UMSGW_GetGoldenChipsBalancesRequest() {
		super(ID);
	}

	@Override
	public String toString() {
		return "GetGoldenChipsBalancesRequest ["+super.toString()+"]]";
	}
	
}
