/*
 * Empty success response for an action-status notification. It carries only what
 * AbstractCorrelationIdInfo holds, and toString wraps that text in brackets.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class NotifyActionStatusInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NotifyActionStatusInfo [");
        builder.append(super.toString() + "]");
        return builder.toString();
    }
}
