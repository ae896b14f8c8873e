/*
 * Response message that wraps a UMSGetUrlsNewInfo payload in DataResponseMessage under its
 * MessagesEnum response ID. One constructor takes the payload, and the other passes only the ID.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.client.ums.info.UMSGetUrlsNewInfo;
import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class UMSGW_GetURLsNewResponse extends DataResponseMessage<UMSGetUrlsNewInfo> {

	private static final long serialVersionUID = -660939021690572680L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetURLSNewResponse.getId();

	public UMSGW_GetURLsNewResponse() {
		super(ID);
	}

	public UMSGW_GetURLsNewResponse(UMSGetUrlsNewInfo umsGetUrlsNew) {
		super(ID, umsGetUrlsNew);
	}

}
