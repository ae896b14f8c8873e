/*
 * Result type with no fields of its own: it holds only the parent's correlation data, and toString
 * prints the class name around that text.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class SetPlayerSelfExclusionGalaxyInfo extends AbstractCorrelationIdInfo implements IInfo {
	/**
	 * Fixes the serialization version number used when this type is serialized.
	 */
	private static final long serialVersionUID = 1L; 

	@Override
	public String toString() {
		return "SetPlayerSelfExclusionGalaxyInfo [" + super.toString() + "]]";
	}
}
