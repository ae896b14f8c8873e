/*
 * Carries the session-info reply as a client context plus a list of string key/value pairs, on top
 * of the correlation data held by AbstractCorrelationIdInfo. The object is filled through its
 * setters and read back through its getters, and toString nests the inherited text inside its own
 * brackets.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.system.common.types.api.security.authentication.requests.StringKeyValuePair;
import com.bralevo.ums.common.types.authentication.ContextByClientParameters;

import java.util.List;

public class GetPlayerSessionInfoInfo extends AbstractCorrelationIdInfo implements IInfo {
	
	private static final long serialVersionUID = -6628432726320955984L;
	
	private ContextByClientParameters context;
	/**
	 * Either field may be null; nothing here checks for null or copies the list, so the caller's
	 * list instance is stored and returned as-is.
	 */
	private List<StringKeyValuePair> parameters;
	
	public ContextByClientParameters getContext() {
		return context;
	}
	
	public List<StringKeyValuePair> getParameters() {
		return parameters;
	}
	
	public void setContext(ContextByClientParameters context) {
		this.context = context;
	}
	
	public void setParameters(List<StringKeyValuePair> parameters) {
		this.parameters = parameters;
	}
	
	@Override
	public String toString() {
		// Builds text such as "GetPlayerSessionInfoInfo [context=C, parameters=[P1, P2], [S]]",
		// where S is super.toString(); the final two appends close the inner bracket and then the
		// outer one.
		return new StringBuilder("GetPlayerSessionInfoInfo [context=").append(context).append(", parameters=").append(parameters).append(", [").append(super.toString()).append("]").append("]").toString();
	}

}
