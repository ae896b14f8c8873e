/*
 * A result type that adds no fields or behaviour to AbstractCorrelationIdInfo. Its explicit
 * constructor only calls super.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class SetPlayerGameTypeSelfExclusionInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1L;

	public SetPlayerGameTypeSelfExclusionInfo() {
		super();
	}

	/**
	 * Wraps the inherited text after the class name, giving SetPlayerGameTypeSelfExclusionInfo
	 * [<super text>].
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("SetPlayerGameTypeSelfExclusionInfo [");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
