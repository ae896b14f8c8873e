/*
 * IInfo payload over AbstractCorrelationIdInfo holding one mutable status string.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Payload of the verify mobile phone response; status is "success" when the code matched.
 */
public class VerifyMobilePhoneInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setStatus is called; no value check is made, so any string is stored as given.
	 */
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
