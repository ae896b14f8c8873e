package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.GetRememberMeDevicesError;

/**
 * Error reply for the get remember me devices call, carrying a GetRememberMeDevicesError as its
 * data under this class's own message ID.
 */
public class UMSGW_GetRememberMeDevicesErrorResponse extends DataResponseMessage<GetRememberMeDevicesError> {

	private static final long serialVersionUID = 2019770293747218663L;

	/**
	 * The ID comes from MessagesEnum, so request routing and reply matching depend on that enum
	 * entry staying unchanged.
	 */
	public static final int ID = MessagesEnum.UMSGW_GetRememberMeDevicesErrorResponse.getId();

	/**
	 * Instantiates a new UMSGW _ get remember me devices error response.
	 */
	public UMSGW_GetRememberMeDevicesErrorResponse() {
		super(ID);
	}

	/**
	 * Instantiates a new UMSGW _ get remember me devices error response.
	 *
	 * @param error the error
	 */
	public UMSGW_GetRememberMeDevicesErrorResponse(GetRememberMeDevicesError error) {
		super(ID, error);
	}

}
