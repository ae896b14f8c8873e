/*
 * Success response for adding a subscription, carrying only the correlation data inherited from
 * AbstractCorrelationIdInfo.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class AddSubscriptionInfo extends AbstractCorrelationIdInfo implements IInfo {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        // Wraps the superclass text between the label and one closing bracket.
        String buf = "AddSubscriptionInfo [";
        buf += super.toString();
        buf += "]";
        return buf;
    }

}
