/*
 * A correlation-id info subtype with no fields beyond a serial version id; its toString only wraps
 * the parent's text under the class name.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class SubmitRealityCheckDialogChoiceInfo extends AbstractCorrelationIdInfo implements IInfo {
	private static final long serialVersionUID = 1L;
	
	@Override
	public String toString() {
		return "SubmitRealityCheckDialogChoiceInfo ["
				+ super.toString() + "]"
				+ "]";
	}
}
