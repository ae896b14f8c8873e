/*
 * A result type with no fields of its own. It uses the implicit no-argument constructor and holds
 * only what AbstractCorrelationIdInfo holds.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class SetPlayerLoginLimitsInfo extends AbstractCorrelationIdInfo implements IInfo {

    /**
     * Places the inherited toString text after the class name and an opening bracket.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("SetPlayerLoginLimitsInfo [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }


}
