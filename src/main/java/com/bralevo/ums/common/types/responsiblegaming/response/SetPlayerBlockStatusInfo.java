package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Confirmation from UMS to a player block status request. The message has an empty body.
 */
public class SetPlayerBlockStatusInfo extends AbstractCorrelationIdInfo implements IInfo {
	/**
	 * Fixed serialization id. The class has no fields of its own, so its serialized form is just
	 * what the superclass holds.
	 */
	private static final long serialVersionUID = 1L;
	
	/** {@inheritDoc} */
	@Override
	public String toString() {
		// The body is empty, so only the class name and the superclass text appear in the output.
		StringBuilder buf = new StringBuilder();
		buf.append("SetPlayerBlockStatusInfo [").append(super.toString()).append("]").append("]");
		return buf.toString();
	}
}
