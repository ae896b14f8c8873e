/*
 * Adds no data to the inherited correlation-id info; the type itself is what sets it apart, and
 * toString wraps the inherited string.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class ValidatePasswordInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "ValidatePasswordInfo [" + super.toString() + "]" + "]";
    }

}
