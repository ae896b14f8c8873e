/*
 * Wraps an ExternalFundTransferWithdrawInfo payload as a data response tagged with its
 * MessagesEnum ID. The one-argument constructor attaches the info at construction, and the no-arg
 * form builds the message without it.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.ExternalFundTransferWithdrawInfo;

public class UMSGW_ExternalFundTransferWithdrawResponse
extends DataResponseMessage<ExternalFundTransferWithdrawInfo> {
    private static final long serialVersionUID = 1L;

    public static final Integer ID = MessagesEnum.UMSGW_ExternalFundTransferWithdrawResponse.getId();

    public UMSGW_ExternalFundTransferWithdrawResponse() {
        super(ID);
    }

    public UMSGW_ExternalFundTransferWithdrawResponse(ExternalFundTransferWithdrawInfo info) {
        super(ID, info);
    }
}
