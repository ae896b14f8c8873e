/*
 * Acknowledges acceptance of player deposit limits. It has no fields of its own, so everything it
 * carries comes from AbstractCorrelationIdInfo.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class AcceptPlayerDepositLimitsInfo extends AbstractCorrelationIdInfo implements IInfo {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
         // Joins the label, the superclass text and then two closing brackets.
         String buf = "AcceptPlayerDepositLimitsInfo [";
        buf += super.toString();
        buf += "]";
         
        buf += "]";
        return buf;
    }

}
