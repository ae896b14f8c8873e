/*
 * Wraps a SetUploadedDocumentUrlInfo payload in a data response tagged with this class's
 * MessagesEnum id. The no-argument constructor leaves the payload to the parent's default, while
 * the other constructor passes the given info to the parent.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.SetUploadedDocumentUrlInfo;

public class UMSGW_SetUploadedDocumentUrlResponse extends DataResponseMessage<SetUploadedDocumentUrlInfo> {

    public static final Integer ID = MessagesEnum.UMSGW_SetUploadedDocumentUrlResponse.getId();

    private static final long serialVersionUID = 1L;

    public UMSGW_SetUploadedDocumentUrlResponse() {
        super(ID);
    }

    public UMSGW_SetUploadedDocumentUrlResponse(SetUploadedDocumentUrlInfo verifyTokenInfo) {
        super(ID, verifyTokenInfo);
    }

}
