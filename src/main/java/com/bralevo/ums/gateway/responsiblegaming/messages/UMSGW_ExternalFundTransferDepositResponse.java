/*
 * Success response that wraps an ExternalFundTransferDepositInfo payload in a DataResponseMessage
 * tagged with this class's ID from MessagesEnum.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.ExternalFundTransferDepositInfo;

public class UMSGW_ExternalFundTransferDepositResponse extends DataResponseMessage<ExternalFundTransferDepositInfo> {
    private static final long serialVersionUID = 1L;
    public static final Integer ID = MessagesEnum.UMSGW_ExternalFundTransferDepositResponse.getId();

    public UMSGW_ExternalFundTransferDepositResponse() {
        super(ID);
    }

    /**
     * Passes the id and the deposit result to the superclass in one call.
     */
    public UMSGW_ExternalFundTransferDepositResponse(ExternalFundTransferDepositInfo result) {
        super(ID, result);
    }

}
