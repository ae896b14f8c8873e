/*
 * Request to invalidate remember-me tokens, holding a behaviour string and a token list that the
 * request interface exposes. The no-argument constructor passes the enum id to the base class, and
 * setters supply both values afterwards.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IInvalidateRememberMeTokensRequest;

import java.util.List;

public class UMSGW_InvalidateRememberMeTokensRequest extends AbstractCorrelationIdGalaxyRequest
		implements IInvalidateRememberMeTokensRequest {

	private static final long serialVersionUID = -4098038531955863807L;
	public static final Integer ID = MessagesEnum.UMSGW_InvalidateRememberMeTokensRequest.getId();
	private String behaviour;
	private List<String> rememberMeTokens;

	public UMSGW_InvalidateRememberMeTokensRequest() {
		super(ID);
	}

	@Override
	public String getBehaviour() {
		return behaviour;
	}

	@Override
	public List<String> getRememberMeTokens() {
		return rememberMeTokens;
	}

	public void setBehaviour(String behaviour) {
		this.behaviour = behaviour;
	}

	public void setRememberMeTokens(List<String> rememberMeTokens) {
		this.rememberMeTokens = rememberMeTokens;
	}

	@Override
	public String toString() {
		// If the list is null, "null" is printed. Any other list prints only its size, so three
		// tokens give "[3 masked]" and an empty list gives "[0 masked]". Behaviour prints as
		// given, followed by the base class's text in brackets.
		StringBuilder builder = new StringBuilder();
		// The tokens are masked, so only the number of tokens in the list shows in log
		// output.
		builder.append("UMSGW_InvalidateRememberMeTokensRequest [behaviour=").append(behaviour)
				.append(", rememberMeTokens=")
				.append(rememberMeTokens == null ? null : "[" + rememberMeTokens.size() + " masked]")
				.append(", [").append(super.toString())
				.append("]]");
		return builder.toString();
	}
}
