/*
 * Result type with no fields and, unlike its field-less siblings, no serialVersionUID. It holds
 * only the parent's correlation data.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class SetPlayerSessionTimerGalaxyInfo extends AbstractCorrelationIdInfo implements IInfo {
	@Override
	public String toString() {
		return "SetPlayerSessionTimerGalaxyInfo [" + super.toString() + "]]";
	}
}
