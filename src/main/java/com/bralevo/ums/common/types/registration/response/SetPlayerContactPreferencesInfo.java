/*
 * Response with no fields of its own; it carries only what the base info class holds, which its
 * text form prints.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class SetPlayerContactPreferencesInfo extends AbstractCorrelationIdInfo implements IInfo {

	@Override
	public String toString() {
		return "SetPlayerContactPreferencesInfo [" + super.toString() + "]" + "]";
	}

}
