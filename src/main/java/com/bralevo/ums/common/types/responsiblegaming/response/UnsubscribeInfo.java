/*
 * A correlation-id info subtype with no fields of its own; toString builds its text in steps,
 * putting the class label before the parent's string and a closing bracket after it.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class UnsubscribeInfo extends AbstractCorrelationIdInfo implements IInfo {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        String result;
        result = "UnsubscribeInfo [";
        result += super.toString();
        result += "]";

        return result;
    }
}
