/*
 * Correlation-id info that adds a context id, set only through its setter, and nests the parent's
 * text in its own toString.
 */
package com.bralevo.system.common.types.api.connection;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class CreateContextInfo extends AbstractCorrelationIdInfo implements IInfo {
	
	private static final long serialVersionUID = -1814503896555910137L;
	private String contextId;
	
	public String getContextId() {
		return contextId;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

	@Override
	public String toString() {
	    
		StringBuilder builder = new StringBuilder();
		builder.append("CreateContextInfo [contextId=")
		    .append(contextId);
    		
		// join appends the parent text and "]" to the ", [" builder, then adds that and a final
		// "]" to builder, so contextId c1 gives CreateContextInfo [contextId=c1, [<parent text>]].
		return ToStringHelper.join(new StringBuilder(", ["), super.toString(), "]", builder, "]");
	}

}
