/*
 * Carries an alert for the casino client as a mutable IInfo bean: a numeric error code, a message
 * text and a list of string parameters, all nullable and set only through the setters.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import java.util.ArrayList;

public class CasinoAlertInfo implements IInfo {
	
	private Long errorCode;
	private String message;
	/**
	 * Stored as the caller's list, not a copy, so setParams and getParams share one ArrayList
	 * instance.
	 */
	private ArrayList<String> params;
	
	public Long getErrorCode() {
		return errorCode;
	}
	public String getMessage() {
		return message;
	}
	public ArrayList<String> getParams() {
		return params;
	}
	public void setErrorCode(Long errorCode) {
		this.errorCode = errorCode;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setParams(ArrayList<String> params) {
		this.params = params;
	}
	
	@GwtIncompatible
	@Override
	public String toString() {
		return "CasinoAlertInfo [message=" + message + ", params=" + params + ", errorCode=" + errorCode + "]";
	}
	
	
}
