/*
 * Response message wrapping a DepositTokenListenerError payload under its own message ID. One
 * constructor takes the payload; the other passes only the ID and leaves the payload to
 * DataResponseMessage.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.DepositTokenListenerError;

/**
 * The deposit token listener error response message 
 */
public class UMSGW_DepositTokenListenerErrorResponse extends DataResponseMessage<DepositTokenListenerError>{
	private static final long serialVersionUID = 8785009052909769072L;

	/**
	 * Id from MessagesEnum that both constructors pass to DataResponseMessage.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_DepositTokenListenerErrorResponse.getId();
	
	public UMSGW_DepositTokenListenerErrorResponse(DepositTokenListenerError depositTokenListenerError) {
		super(ID, depositTokenListenerError);
	}

	public UMSGW_DepositTokenListenerErrorResponse() {
		super(ID);
	}

}
