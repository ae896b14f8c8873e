/*
 * Returns the outcome of an invoked action as a list of string key/value pairs, next to the
 * correlation data from AbstractCorrelationIdInfo.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.system.common.types.api.security.authentication.requests.StringKeyValuePair;

import java.util.List;

public class InvokeActionInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The list is stored and returned by reference; its order and any duplicate keys are kept
	 * exactly as supplied.
	 */
	private List<StringKeyValuePair> result;

	public List<StringKeyValuePair> getResult() {
		return result;
	}

	public void setResult(List<StringKeyValuePair> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// Gives "InvokeActionInfo [result=[...], [S]]", with the superclass text nested in the
		// inner brackets.
		return new StringBuilder("InvokeActionInfo [result=").append(result).append(", [").append(super.toString()).append("]").append("]").toString();
	}	
}
