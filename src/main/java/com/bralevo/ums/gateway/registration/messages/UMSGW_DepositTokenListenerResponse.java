/*
 * Response message wrapping a DepositTokenListenerInfo payload. It is built either with that
 * payload or with only the message ID for DataResponseMessage to hold.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.DepositTokenListenerInfo;

/**
 * The deposit token listener response message 
 */
public class UMSGW_DepositTokenListenerResponse extends DataResponseMessage<DepositTokenListenerInfo>{
	private static final long serialVersionUID = 4733159233996490471L;

	/**
	 * Id from MessagesEnum that both constructors pass to DataResponseMessage.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_DepositTokenListenerResponse.getId();
	
	public UMSGW_DepositTokenListenerResponse(DepositTokenListenerInfo depositTokenListenerInfo) {
		super(ID, depositTokenListenerInfo);
	}

	public UMSGW_DepositTokenListenerResponse() {
		super(ID);
	}

}
