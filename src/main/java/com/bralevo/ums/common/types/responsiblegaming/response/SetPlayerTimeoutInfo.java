/*
 * Carries one Timeout value on top of the inherited correlation-id info. A plain getter and setter
 * manage it, and the text form nests the parent's text inside its own.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.Timeout;

public class SetPlayerTimeoutInfo extends AbstractCorrelationIdInfo implements IInfo {
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setTimeout is called; string concatenation then prints it as "null".
	 */
	private Timeout timeout;
	
	public Timeout getTimeout() {
		return timeout;
	}

	public void setTimeout(Timeout timeout) {
		this.timeout = timeout;
	}


	@Override
	public String toString() {
		return "SetPlayerTimeoutInfo [timeout=" + timeout
				+ ", [" + super.toString() + "]"
				+ "]";
	}


}
