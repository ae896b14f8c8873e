/*
 * Holds a login request that identifies the user by an internal token, along with a user name and
 * an email, on top of the shared client and session fields kept by OGPSystemBaseLoginRequest. The
 * full constructor passes the message ID and every client field to the base class, then stores the
 * token and user name here and hands the email to the base class. The no-argument constructor sets
 * only the message ID, so every other value must come from setters. toString partially masks the
 * token and then nests the base class's text.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.OGPSystemBaseLoginRequest;
import com.bralevo.ums.common.types.authentication.request.ILoginByInternalTokenRequest;

/**
 * UMS login by internal token request
 */
public class UMSGW_LoginByInternalTokenRequest extends OGPSystemBaseLoginRequest implements ILoginByInternalTokenRequest{

	private static final long serialVersionUID = 7402026479217310065L;
	/**
	 * Both constructors pass this ID to the base class, so every instance reports the same message
	 * type from MessagesEnum.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSLoginByInternalTokenRequest.getId();
	
	/**
	 * Kept in this class rather than the base; toString prints it only through
	 * SecurityUtils.getMaskedPartiallyValue.
	 */
	private java.lang.String internalToken;
	private java.lang.String userName;
	
	public UMSGW_LoginByInternalTokenRequest(java.lang.String userName, java.lang.String email, java.lang.String internalToken, java.lang.String casinoId,
            java.lang.String sessionId, java.lang.String remoteAddress, int socketTimeout,
            java.lang.String userAgent, java.lang.String currentToken, java.lang.String backendId,
            java.lang.String clientType, java.lang.String playmode, java.lang.String playmodeSubtype, Integer socketId,
            java.lang.String clientVersion, java.lang.String deviceId, java.lang.String deviceType, java.lang.String manufacturerId, java.lang.String mobileOperatorId,
            java.lang.String osFamily, java.lang.String osVersion, java.lang.String userTag, java.lang.String locale,
            java.lang.String extraInfo1, java.lang.String extraInfo2) {
        super(ID,  casinoId, sessionId, remoteAddress, socketTimeout, userAgent, currentToken, backendId,
                clientType,  playmode, playmodeSubtype, socketId, clientVersion, deviceId,
                deviceType, manufacturerId, mobileOperatorId,  osFamily,  osVersion,  userTag,  locale,
                extraInfo1, extraInfo2);
        
        
        this.internalToken = internalToken;
        
        this.userName = userName;
        // Email has no field here: it is stored by the base class, and getEmail reads it back from
        // there.
        super.setEmail(email);
    }
	
	public UMSGW_LoginByInternalTokenRequest() {
		super(ID);		
	}
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByInternalTokenRequest#getEmail()
	 */
    @Override
    public java.lang.String getEmail() {
        // Delegates to the base class so the interface contract is met without a second copy of
        // the email.
        return super.getEmail();
    }

	/**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByInternalTokenRequest#getInternalToken()
	 */
	@Override
	public java.lang.String getInternalToken() {
		return internalToken;
	}
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByInternalTokenRequest#getUserName()
	 */
	@Override
	public java.lang.String getUserName() {
		return userName;
	}

	/**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByInternalTokenRequest#setEmail(java.lang.String)
	 */
	@Override
    public void setEmail(java.lang.String email) {
        super.setEmail(email);
    }

	public void setInternalToken(java.lang.String internalToken) {
		this.internalToken = internalToken;
	}

	public void setUserName(java.lang.String userName) {
		this.userName = userName;
	}

	@Override
	public java.lang.String toString() {
		// User name and email are left out of this text; only the masked token and the base class
		// output appear.
		return new StringBuilder()
			.append("UMSGW_LoginByInternalTokenRequest [internalToken=")
			.append(SecurityUtils.getMaskedPartiallyValue(internalToken))
			.append(", [")
			.append(new StringBuilder().append(super.toString())).append("]")
			.append("]").toString();
	}		
}
