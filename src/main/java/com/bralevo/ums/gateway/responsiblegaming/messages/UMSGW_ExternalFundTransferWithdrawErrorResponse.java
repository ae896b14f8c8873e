/*
 * Error response that wraps an ExternalFundTransferWithdrawError payload in a DataResponseMessage
 * tagged with this class's ID from MessagesEnum.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.ExternalFundTransferWithdrawError;

public class UMSGW_ExternalFundTransferWithdrawErrorResponse extends DataResponseMessage<ExternalFundTransferWithdrawError> {
    private static final long serialVersionUID = 1L;

    public static final Integer ID = MessagesEnum.UMSGW_ExternalFundTransferWithdrawErrorResponse.getId();

    public UMSGW_ExternalFundTransferWithdrawErrorResponse() {
        super(ID);
    }

    /**
     * Gives the superclass both the id and the error payload, while the no-argument form supplies
     * only the id.
     */
    public UMSGW_ExternalFundTransferWithdrawErrorResponse(ExternalFundTransferWithdrawError result) {
        super(ID, result);
    }

}
