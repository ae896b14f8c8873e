/*
 * A correlation-id info subtype with no fields of its own; it only fixes a serial version id and
 * labels the inherited text with its class name.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class SetUploadedDocumentUrlInfo extends AbstractCorrelationIdInfo implements IInfo{
	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return "SetUploadedDocumentUrlInfo [" + super.toString() + "]"
		+ "]";
	}

}
