/*
 * Empty response for a change of player login info. It carries only inherited correlation data,
 * with a fixed serialization version.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class ChangePlayerLoginInfoInfo extends AbstractCorrelationIdInfo implements IInfo {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "ChangePlayerLoginInfoInfo [" + super.toString() + "]" + "]";
    }

}
