/*
 * Authentication request carrying a token, domain, casino name and a vssession value. It is built
 * with its fixed message ID and filled through setters. toString masks the token by printing only
 * its length between asterisks, and leaves domain and vssession out.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.IGtsCustomerAuthenticateRequest;
import com.bralevo.core.messages.api.RequestMessage;

public class CustomerAuthenticateRequest extends RequestMessage
	implements IGtsCustomerAuthenticateRequest {

	private static final long serialVersionUID = 6531941180614275293L;
	
	public static final int ID = MessagesEnumCasino.CasinoGtsCustomerAuthenticateRequest.getId();

	private String token;
	private String domain;
	private String casinoName;
	private String vssession;
	
	public CustomerAuthenticateRequest() {
		super(ID);
	}

	@Override
	public String getCasinoName() {
		return casinoName;
	}

	public String getDomain() {
		return domain;
	}

	@Override
	public String getToken() {
		return token;
	}

	public String getVssession() {
		return vssession;
	}

	public void setCasinoName(String casinoName) {
		this.casinoName = casinoName;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setVssession(String vssession) {
		this.vssession = vssession;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// A token of "abc" prints as token=**3** and a null token as token=**0**, so the log line
		// shows the length and not the token itself.
		return new StringBuilder("CustomerAuthenticateRequest [")
			.append("token=**").append(null == token ? 0 : token.length()).append("**").append(", ")
			.append("casinoName=").append(casinoName).append(", ")
			.append(super.toString()).append("]")
			.toString();
	}

	/**
	 * Static getter that returns the same value as the serialVersionUID constant above.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
