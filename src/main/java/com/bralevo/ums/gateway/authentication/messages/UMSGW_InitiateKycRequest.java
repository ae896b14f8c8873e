/*
 * Request that starts a KYC flow by naming a provider id plus success and error URLs. The
 * no-argument constructor only sets the enum id. All three values arrive through setters and are
 * read back through the request interface's getters.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IInitiateKycRequest;

public class UMSGW_InitiateKycRequest extends AbstractCorrelationIdGalaxyRequest implements IInitiateKycRequest {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_InitiateKycRequest.getId();

	private String providerId;
	private String successUrl;
	private String errorUrl;

	public UMSGW_InitiateKycRequest() {
		super(ID);
	}

	@Override
	public String getProviderId() {
		return providerId;
	}

	@Override
	public String getSuccessUrl() {
		return successUrl;
	}

	@Override
	public String getErrorUrl() {
		return errorUrl;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public void setSuccessUrl(String successUrl) {
		this.successUrl = successUrl;
	}

	public void setErrorUrl(String errorUrl) {
		this.errorUrl = errorUrl;
	}

	@Override
	public String toString() {
		// Every field, the URLs included, is written unmasked into the log text, with the base
		// class's own text nested last in brackets.
		return "UMSGW_InitiateKycRequest [providerId=" + providerId + ", successUrl=" + successUrl + ", errorUrl=" + errorUrl + ", ["+ super.toString() + "]]";
	}

}
