/*
 * Empty response to a fraud check. It adds only a serialization version and a type-named toString
 * over the inherited correlation data.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class CheckFraudInfo extends AbstractCorrelationIdInfo implements IInfo {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "CheckFraudInfo [" + super.toString() + "]" + "]";
    }
}
