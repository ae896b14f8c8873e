/*
 * Holds a login request that authenticates with a remember-me token, along with a user name and an
 * email, on top of the shared client fields of OGPSystemBaseLoginRequest. The full constructor
 * passes the message ID and all client fields to the base class, then stores the token and user
 * name here and hands the email to the base class. The no-argument constructor sets only the ID
 * and leaves the rest to setters. toString partially masks the token and nests the base class
 * output.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.OGPSystemBaseLoginRequest;
import com.bralevo.ums.common.types.authentication.request.ILoginByRemeberMeTokenRequest;

/**
 * UMS login by remember-me token request
 */
public class UMSGW_LoginByRemeberMeTokenRequest 
		extends OGPSystemBaseLoginRequest 
		implements ILoginByRemeberMeTokenRequest{

	private static final long serialVersionUID = 7402026479217310062L;
	/**
	 * Passed to the base class by both constructors, so every instance carries this message type.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSLoginByRemeberMeTokenRequest.getId();
	
	/**
	 * The token lives only in this class; toString prints it through getMaskedPartiallyValue and
	 * never in full.
	 */
	private java.lang.String rememberMeToken;
	private java.lang.String userName;
	
	public UMSGW_LoginByRemeberMeTokenRequest(
			java.lang.String userName, 
			java.lang.String email, 
			java.lang.String rememberMeToken, 
			java.lang.String casinoId,
    		java.lang.String sessionId, 
    		java.lang.String remoteAddress, 
    		int socketTimeout,
    		java.lang.String userAgent, 
    		java.lang.String currentToken, 
    		java.lang.String backendId,
    		java.lang.String clientType, 
    		java.lang.String playmode, 
    		java.lang.String playmodeSubtype, 
    		Integer socketId,
    		java.lang.String clientVersion, 
    		java.lang.String deviceId, 
    		java.lang.String deviceType, 
    		java.lang.String manufacturerId,
    		java.lang.String mobileOperatorId, 
    		java.lang.String osFamily, 
    		java.lang.String osVersion, 
    		java.lang.String userTag,
    		java.lang.String locale,
    		java.lang.String extraInfo1,
    		java.lang.String extraInfo2) {
        super(ID,  casinoId, sessionId, remoteAddress, socketTimeout, userAgent, currentToken, backendId,
                clientType,  playmode, playmodeSubtype, socketId, clientVersion, deviceId,
                deviceType, manufacturerId, mobileOperatorId,  osFamily,  osVersion,  userTag,  locale,
                extraInfo1, extraInfo2);
        
        
        // The token and user name are assigned after the base constructor has run, because Java
        // requires the super call to come first.
        this.rememberMeToken = rememberMeToken;
        
        this.userName = userName;
        // Email is stored by the base class, not by a field here; getEmail and setEmail below both
        // delegate to it.
        super.setEmail(email);
    }
	
	public UMSGW_LoginByRemeberMeTokenRequest() {
		super(ID);		
	}
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByRemeberMeTokenRequest#getEmail()
	 */
    @Override
    public java.lang.String getEmail() {
        // Returns whatever the base class holds, so an email set by the constructor or by setEmail
        // reads back the same way.
        return super.getEmail();
    }

    /**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByRemeberMeTokenRequest#getRememberMeToken()
	 */
	@Override
	public java.lang.String getRememberMeToken() {
		return rememberMeToken;
	}
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByRemeberMeTokenRequest#getUserName()
	 */
	@Override
	public java.lang.String getUserName() {
		return userName;
	}

	/**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByRemeberMeTokenRequest#setEmail(java.lang.String)
	 */
	@Override
    public void setEmail(java.lang.String email) {
        super.setEmail(email);
    }

	public void setRememberMeToken(java.lang.String rememberMeToken) {
		this.rememberMeToken = rememberMeToken;
	}

	public void setUserName(java.lang.String userName) {
		this.userName = userName;
	}

	@Override
    public java.lang.String toString() {
		// User name and email are not printed; only the partially masked token and the base class
		// text appear.
		return new StringBuilder()
			.append("UMSGW_LoginByRemeberMeTokenRequest [rememberMeToken=")
			.append(SecurityUtils.getMaskedPartiallyValue(rememberMeToken))
			.append(", [")
			.append(new StringBuilder().append(super.toString())).append("]")
			.append("]").toString();
	}
		

}
