/*
 * Response payload for an account status change that adds no fields of its own; all its state
 * comes from AbstractCorrelationIdInfo, which toString wraps in this class name.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Info returned for the change player account status request.
 */
public class ChangePlayerAccountStatusInfo extends AbstractCorrelationIdInfo implements IInfo {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "ChangePlayerAccountStatusInfo [" + super.toString() + "]]";
    }
}
