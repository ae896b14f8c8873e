/*
 * Response wrapper that carries GetRememberMeDevicesInfo under the response id from the shared
 * enum. One constructor sends only the id, and the other sends the id together with its data
 * payload.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.GetRememberMeDevicesInfo;

public class UMSGW_GetRememberMeDevicesResponse extends DataResponseMessage<GetRememberMeDevicesInfo> {

	private static final long serialVersionUID = 98133182867114607L;

	public static final Integer ID = MessagesEnum.UMSGW_GetRememberMeDevicesResponse.getId();

	public UMSGW_GetRememberMeDevicesResponse() {
		super(ID);
	}

	public UMSGW_GetRememberMeDevicesResponse(GetRememberMeDevicesInfo data) {
		super(ID, data);
	}
}
