package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IInvokeActionRequest;

/**
 * Request to invoke an action identified by a token together with a challenge response for a
 * casino.
 */
public class UMSGW_InvokeActionRequest extends AbstractCorrelationIdGalaxyRequest implements IInvokeActionRequest {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_InvokeActionRequest.getId();

	private String token;
	private String challengeResponse;
	private String casino;

	public UMSGW_InvokeActionRequest() {
		super(ID);
	}


	/**
	 * Gets the token.
	 *
	 * @return the token
	 */
	@Override
	public String getToken() {
		return token;
	}

	/**
	 * Sets the token.
	 *
	 * @param token the new token
	 */
	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Gets the challenge response.
	 *
	 * @return the challenge response
	 */
	@Override
	public String getChallengeResponse() {
		return challengeResponse;
	}

	/**
	 * Sets the challenge response.
	 *
	 * @param challengeResponse the new challenge response
	 */
	public void setChallengeResponse(String challengeResponse) {
		this.challengeResponse = challengeResponse;
	}

	/**
	 * Gets the Casino.
	 *
	 * @return the Casino
	 */
	@Override
	public String getCasino() {
		return casino;
	}

	/**
	 * Sets the Casino.
	 *
	 * @param casino the new Casino
	 */
	public void setCasino(String casino) {
		this.casino = casino;
	}

	/**
	 * To string.
	 *
	 * @return the string
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// Token and challenge response go through partial masking so only part of each credential
		// reaches the logs; casino is not sensitive and is printed as is.
		builder.append("UMSGW_InvokeActionRequest [token=").append(SecurityUtils.getMaskedPartiallyValue(token)).append(", challengeResponse=")
		       .append(SecurityUtils.getMaskedPartiallyValue(challengeResponse))
		       .append(", casino=").append(casino)
		       .append(", [").append(super.toString()).append("]]");
		return builder.toString();
	}


}
