package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 *
 * <pre>
 * Reply to operation SetPlayerAutomaticWithdrawLimits.
 * Info class, cannot contain any data.
 * </pre>
 */
public class SetPlayerAutomaticWithdrawLimitsInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 2098814084747237676L;

    @Override
    public String toString() {
        // Adds no state, so the text is just the parent's form inside this class's name.
        return "SetPlayerAutomaticWithdrawLimitsInfo [" + super.toString() + "]";
    }
}
