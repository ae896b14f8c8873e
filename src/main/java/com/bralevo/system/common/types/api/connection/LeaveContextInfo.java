/*
 * Correlation-id info with no fields of its own. It differs from its parent only by its serial id
 * and by a toString that wraps the parent text as LeaveContextInfo [<parent text>].
 */
package com.bralevo.system.common.types.api.connection;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class LeaveContextInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 5482153505888349479L;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LeaveContextInfo ").append("[").append(super.toString()).append("]");
        return builder.toString();
    }
}
