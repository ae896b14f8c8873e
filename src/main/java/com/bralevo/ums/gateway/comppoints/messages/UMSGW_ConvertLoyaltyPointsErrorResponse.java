/*
 * Returns a ConvertLoyaltyPointsError as the payload of a DataResponseMessage whose type id comes
 * from MessagesEnum; the error-taking constructor passes it to the superclass, and the no-argument
 * one supplies the id alone.
 */
package com.bralevo.ums.gateway.comppoints.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.comppoints.response.ConvertLoyaltyPointsError;

public class UMSGW_ConvertLoyaltyPointsErrorResponse extends DataResponseMessage<ConvertLoyaltyPointsError> {

	private static final long serialVersionUID = 1465500805817528738L;

	public static final int ID = MessagesEnum.UMSGW_ConvertLoyaltyPointsErrorResponse.getId();

	public UMSGW_ConvertLoyaltyPointsErrorResponse(){
		super(ID);
	}
	
	public UMSGW_ConvertLoyaltyPointsErrorResponse(ConvertLoyaltyPointsError error){
		super(ID, error);
	}

}
