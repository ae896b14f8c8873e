/*
 * Empty response confirming a phone PIN change; only the inherited correlation data and a
 * type-named toString are present.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class ChangeAuthenticationPhonePinInfo extends AbstractCorrelationIdInfo implements IInfo {
    @Override
    public String toString() {
        return "ChangeAuthenticationPhonePinInfo [" + super.toString() + "]" + "]";
    }
}
