/*
 * Response to a prepare-action request, holding the parameters still missing, a token and a
 * challenge on top of the correlation data from its parent. toString routes the token and the
 * challenge through SecurityUtils masking helpers before they reach the text.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.system.common.types.api.security.authentication.requests.StringKeyValuePair;

import java.util.List;

public class PrepareActionInfo extends AbstractCorrelationIdInfo implements IInfo {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Key/value pairs naming what the caller still has to supply; may be null.
	 */
	private List<StringKeyValuePair> missingParameters;
	private String token;
	private String challenge;
	
	public String getChallenge() {
		return challenge;
	}
	
	public List<StringKeyValuePair> getMissingParameters() {
		return missingParameters;
	}
	
	public String getToken() {
		return token;
	}
	
	public void setChallenge(String challenge) {
		this.challenge = challenge;
	}
	
	public void setMissingParameters(List<StringKeyValuePair> missingParameters) {
		this.missingParameters = missingParameters;
	}
	
	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PrepareActionInfo [");
		builder.append("missingParameters=");
		builder.append(missingParameters);
		builder.append(", token=");
		// The token goes through the partial-mask helper and the challenge through the full-mask
		// helper, so neither is appended as stored.
		builder.append(SecurityUtils.getMaskedPartiallyValue(token));
		builder.append(", challenge=");
		builder.append(SecurityUtils.getMaskedValue(challenge));
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}

}
