/*
 * Carries a ConvertLoyaltyPointsInfo result inside a DataResponseMessage tagged with the
 * MessagesEnum type id; the data constructor forwards the payload to the superclass, while the
 * no-argument one forwards the id alone.
 */
package com.bralevo.ums.gateway.comppoints.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.comppoints.response.ConvertLoyaltyPointsInfo;

public class UMSGW_ConvertLoyaltyPointsResponse extends DataResponseMessage<ConvertLoyaltyPointsInfo> {

	private static final long serialVersionUID = 8263631309920179920L;

	public static final int ID = MessagesEnum.UMSGW_ConvertLoyaltyPointsResponse.getId();
	
	public UMSGW_ConvertLoyaltyPointsResponse() {
		super(ID);
	}
	
	public UMSGW_ConvertLoyaltyPointsResponse(ConvertLoyaltyPointsInfo data) {
		super(ID, data);
	}
}
