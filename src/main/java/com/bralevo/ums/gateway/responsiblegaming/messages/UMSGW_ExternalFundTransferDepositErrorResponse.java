/*
 * Error response that wraps an ExternalFundTransferDepositError payload in a DataResponseMessage
 * tagged with this class's ID from MessagesEnum.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.ExternalFundTransferDepositError;

public class UMSGW_ExternalFundTransferDepositErrorResponse extends DataResponseMessage<ExternalFundTransferDepositError> {
    private static final long serialVersionUID = 1L;

    public static final Integer ID = MessagesEnum.UMSGW_ExternalFundTransferDepositErrorResponse.getId();

    public UMSGW_ExternalFundTransferDepositErrorResponse() {
        super(ID);
    }

    /**
     * Gives the superclass both the id and the error payload, while the no-argument form supplies
     * only the id.
     */
    public UMSGW_ExternalFundTransferDepositErrorResponse(ExternalFundTransferDepositError result) {
        super(ID, result);
    }

}
