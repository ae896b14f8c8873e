/*
 * Carries a list of string key/value mappings together with a token, under the fixed
 * set-session-parameters message id given to the correlation-id base class. The setters store both
 * values as given, and the getters return them unchanged.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.UMSStringKeyValuePair;

public class UMSGW_UMSSetSessionParametersRequest  extends AbstractCorrelationIdGalaxyRequest implements com.bralevo.ums.common.types.authentication.request.ISetSessionParametersRequest{

	/** Serial */
	private static final long serialVersionUID = -6234035277493922244L;

	/**
	 * Declared as a primitive int, unlike the Integer ids of the sibling requests; the constructor
	 * passes it to the base class all the same.
	 */
	public static final int ID = MessagesEnum.UMSGW_UMSSetSessionParametersRequest.getId();


	/**
	 * Stored by reference, so the caller's list and this request share any later changes. Order
	 * and duplicate keys are kept exactly as the caller built them.
	 */
	private java.util.List<UMSStringKeyValuePair> mappings;

	private java.lang.String token;

	/** Constructor */
	public UMSGW_UMSSetSessionParametersRequest(){
		super(ID);
	}

	/**
	 * Get mappings
	 * @return mappings
	 */
	@Override
	public java.util.List<UMSStringKeyValuePair> getMappings() {
		return this.mappings;
	}

	/**
	 * Get token
	 * @return token
	 */
	@Override
	public java.lang.String getToken() {
		return this.token;
	}

	/**
	 * Set mappings
	 * @param mappings
	 */
	public void setMappings(final java.util.List<UMSStringKeyValuePair> mappings) {
		this.mappings = mappings;
	}

	/**
	 * Set token
	 * @param token
	 */
	public void setToken(final java.lang.String token) {
		this.token = token;
	}

	/**
	 * toString() 
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("UMSSetSessionParametersRequest [mappings=");
		builder.append(this.mappings);
		builder.append(", token=");
		// Only the token goes through partial masking; the mappings print in full through their
		// own toString.
		builder.append(SecurityUtils.getMaskedPartiallyValue(this.token));
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}

}
