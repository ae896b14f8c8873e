/*
 * Result type with no fields of its own: it carries only the parent's correlation data, and
 * toString prefixes that text with the class name.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class SetPlayerProductLimitsInfo extends AbstractCorrelationIdInfo implements IInfo {
	/**
	 * Fixes the serialization version number that Java serialization checks when this type is
	 * serializable.
	 */
	private static final long serialVersionUID = 1L; 

	@Override
	public String toString() {
		return "SetPlayerProductLimitsInfo [" + super.toString() + "]]";
	}
}
