/*
 * Holds a login request that authenticates with a session token, along with a user name, an email
 * and two logout-on-disconnect settings, on top of the shared client fields of
 * OGPSystemBaseLoginRequest. The full constructor passes the message ID and client fields to the
 * base class, stores the token and user name here, and hands the email to the base class. The two
 * logout settings are never set by a constructor, only by their setters. toString partially masks
 * the token and prints the other values, including the email read back from the base class.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.OGPSystemBaseLoginRequest;
import com.bralevo.ums.common.types.authentication.request.ILoginByTokenRequestInfo;

/**
 * UMS login by token request
 */
public class UMSGW_LoginByTokenRequest 
		extends OGPSystemBaseLoginRequest 
		implements ILoginByTokenRequestInfo {
	
	private static final long serialVersionUID = 7402026479217310061L;
	/**
	 * Both constructors pass this ID to the base class, fixing the message type for every
	 * instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSLoginByTokenRequest.getId();

	private java.lang.String sessionToken;
	private java.lang.String userName;
	/**
	 * This is a Boolean object rather than a primitive, so it stays null unless
	 * setLogoutOnDisconnect is called, and callers must allow for that.
	 */
	private Boolean logoutOnDisconnect;
	/**
	 * Like logoutOnDisconnect, this is set only through its setter and is null otherwise.
	 */
	private String logoutOnDisconnectBehaviour;
	    
	public UMSGW_LoginByTokenRequest(java.lang.String userName,	java.lang.String email, java.lang.String token, java.lang.String casinoId,
            java.lang.String sessionId, java.lang.String remoteAddress, int socketTimeout,
            java.lang.String userAgent, java.lang.String currentToken, java.lang.String backendId,
            java.lang.String clientType, java.lang.String playmode, java.lang.String playmodeSubtype, Integer socketId,
            java.lang.String clientVersion, java.lang.String deviceId, java.lang.String deviceType, java.lang.String manufacturerId, 
            java.lang.String mobileOperatorId, java.lang.String osFamily, java.lang.String osVersion, java.lang.String userTag,
            java.lang.String locale, java.lang.String extraInfo1, java.lang.String extraInfo2) {
        super(ID,  casinoId, sessionId, remoteAddress, socketTimeout, userAgent, currentToken, backendId,
                clientType,  playmode, playmodeSubtype, socketId, clientVersion, deviceId,
                deviceType, manufacturerId, mobileOperatorId,  osFamily,  osVersion,  userTag,  locale,
                extraInfo1, extraInfo2);
        
        
        // The constructor parameter is named token, but it is stored as sessionToken, which
        // getSessionToken returns.
        this.sessionToken = token;
        
        this.userName = userName;
        // The email goes to the base class's storage; getEmail reads it from there.
        super.setEmail(email);
    }
	
	public UMSGW_LoginByTokenRequest() {
		super(ID);
	}
    
    @Override
    public java.lang.String getEmail() {
        // Delegates to the base class so the interface getter and the base class share one stored
        // value.
        return super.getEmail();
    }

	@Override
	public Boolean getLogoutOnDisconnect() {
		return this.logoutOnDisconnect;
	}

	@Override
	public String getLogoutOnDisconnectBehaviour() {
		return this.logoutOnDisconnectBehaviour;
	}

    @Override
	public java.lang.String getSessionToken() {
		return sessionToken;
	}
    
    /**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByTokenRequestInfo#getUserName()
	 */ 
	@Override
	public java.lang.String getUserName() {
		return userName;
	}
	
	@Override
    public void setEmail(java.lang.String email) {
        super.setEmail(email);
    }
	
	public void setLogoutOnDisconnect(Boolean value) {
		this.logoutOnDisconnect = value;
	}

	public void setLogoutOnDisconnectBehaviour(String value) {
		this.logoutOnDisconnectBehaviour = value;
	}

    public void setSessionToken(java.lang.String sessionToken) {
		this.sessionToken = sessionToken;
	}

    public void setUserName(java.lang.String userName) {
		this.userName = userName;
	}

	@Override
    public java.lang.String toString() {
        // Only the session token is masked (partially); user name, email and both logout settings
        // are printed as they are.
        return new StringBuilder()
            .append("LoginByTokenRequest [sessionToken=")
            .append(SecurityUtils.getMaskedPartiallyValue(sessionToken))
            .append(", userName=")
            .append(userName)            
            .append(", email=")
            .append(getEmail())
            .append(", logoutOnDisconnect=")
            .append(logoutOnDisconnect)
            .append(", logoutOnDisconnectBehaviour=")
            .append(logoutOnDisconnectBehaviour)
            .append(", [")
            .append(new StringBuilder().append(super.toString())).append("]")
            .append("]").toString();
    }
	
	

	
}
