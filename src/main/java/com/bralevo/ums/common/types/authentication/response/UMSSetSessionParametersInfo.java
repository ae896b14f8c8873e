/*
 * Response with no fields beyond those of AbstractCorrelationIdInfo for setting session
 * parameters; toString prints the class name followed by the parent's toString output in brackets.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class UMSSetSessionParametersInfo extends AbstractCorrelationIdInfo implements IInfo {

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UMSSetSessionParametersInfo [");
        builder.append(super.toString()).append("]");
        builder.append("]");
        return builder.toString();
    }
}
