/*
 * Returns a message text and a template identifier alongside the correlation data inherited from
 * its base class.
 */
package com.bralevo.ums.common.types.wallet.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class InternalFundTransferInfo extends AbstractCorrelationIdInfo implements IInfo{
	/**
	 * Both fields are public, so code can read or write them directly as well as through the
	 * accessors; the two routes reach the same field.
	 */
	public String showMessage;

	public String templateId;

	
	
	public String getShowMessage() {
		return showMessage;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setShowMessage(String showMessage) {
		this.showMessage = showMessage;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	@Override
	public String toString() {
		return "InternalFundTransferInfo [showMessage=" + showMessage + ", templateId=" + templateId + ", [" + super.toString() + "]" + "]";
	}
}
