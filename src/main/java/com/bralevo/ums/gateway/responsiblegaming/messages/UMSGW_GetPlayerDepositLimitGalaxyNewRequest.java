/*
 * A request message for a player's deposit limit. It adds no fields of its own and relies on the
 * correlation-id request parent for its content. The id comes from MessagesEnum and is fixed in
 * the no-argument constructor.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerDepositLimitGalaxyNewRequest;

public class UMSGW_GetPlayerDepositLimitGalaxyNewRequest extends AbstractCorrelationIdGalaxyRequest implements
        IGetPlayerDepositLimitGalaxyNewRequest {

	private static final long serialVersionUID = 1L;
	/**
	 * Set from the enum constant named here when the class initializes, so pointing it at another
	 * constant changes the id that every instance carries.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetPlayerDepositLimitGalaxyNewRequest.getId();
	
	public UMSGW_GetPlayerDepositLimitGalaxyNewRequest() {
		super(ID);
	}
	
	/**
	 * Builds the text from a fixed label and the parent's text, so it shows only what the parent's
	 * toString prints.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("GetPlayerDepositLimitGalaxyNewRequest [");
		sb.append(super.toString())
		  .append("]")
		  .append("]");
		return sb.toString();
	}

}
