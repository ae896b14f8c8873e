/*
 * Adds no fields of its own; it only marks the inherited correlation-id info with this type and
 * names it in toString.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class StartMobilePhoneVerificationInfo extends AbstractCorrelationIdInfo implements IInfo {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "StartMobilePhoneVerificationInfo [" + super.toString() + "]" + "]";
    }

}
