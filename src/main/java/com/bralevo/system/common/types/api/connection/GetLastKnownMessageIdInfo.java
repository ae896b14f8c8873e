/*
 * Correlation-id info carrying the last known message id as a nullable Integer, which starts out
 * null until a non-null value is set.
 */
package com.bralevo.system.common.types.api.connection;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class GetLastKnownMessageIdInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 5483153505888349449L;

    private Integer messageId; 

    public Integer getMessageId() {
        return messageId;
    }

    public void setMessageId(Integer messageId) {
        // A null argument is ignored, so once set, the id keeps its last non-null value and cannot
        // be cleared back to null.
        if (messageId != null) {
            this.messageId = messageId;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetLastKnownMessageIdInfo [messageId=").append(messageId);
        // Nests the parent text the same way as CreateContextInfo: messageId 7 gives
        // GetLastKnownMessageIdInfo [messageId=7, [<parent text>]].
        return ToStringHelper.join(new StringBuilder(", ["), super.toString(), "]", builder, "]");
    }

}
