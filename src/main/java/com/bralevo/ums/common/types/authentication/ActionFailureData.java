/*
 * Mutable holder pairing a failure reason with an htcmd string; both start as null and change only
 * through the setters, which accept any value without checks.
 */
package com.bralevo.ums.common.types.authentication;

import com.bralevo.core.common.types.api.IData;

public class ActionFailureData implements IData {

	private static final long serialVersionUID = 1L;
	
	private String failureReason;
	private String htcmd;
	
	@Override
	public String toString() {
		// Prints htcmd before failureReason, the reverse of the field order, and shows unset
		// fields as "null".
		return "ActionFailureData [htcmd=" + htcmd + ", failureReason=" + failureReason + "]";
	}

	public String getFailureReason() {
		return failureReason;
	}
	
	public String getHtcmd() {
		return htcmd;
	}
	
	public void setFailureReason(String failureReason) {
		this.failureReason = failureReason;
	}
	
	public void setHtcmd(String htcmd) {
		this.htcmd = htcmd;
	}
}
