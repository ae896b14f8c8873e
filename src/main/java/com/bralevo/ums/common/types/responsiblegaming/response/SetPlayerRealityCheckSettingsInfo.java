/*
 * Result type with no fields of its own: it holds only the parent's correlation data, and toString
 * wraps that text after the class name.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class SetPlayerRealityCheckSettingsInfo extends AbstractCorrelationIdInfo implements IInfo {
	private static final long serialVersionUID = 1L; 

	@Override
	public String toString() {
		return "SetPlayerRealityCheckSettingsInfo [" + super.toString() + "]]";
	}
}
