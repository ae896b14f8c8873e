/*
 * Holds a login request that identifies the user by nickname, password and system ID, on top of
 * the shared client fields of OGPSystemBaseLoginRequest. The full constructor passes the message
 * ID and the client fields to the base class, then stores the three credentials here. It passes a
 * single extra-info value, where the token-based requests in this package pass two. The
 * no-argument constructor sets only the ID and leaves everything else to setters. toString fully
 * masks the password but prints the nickname and system ID as they are.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.OGPSystemBaseLoginRequest;
import com.bralevo.ums.common.types.authentication.request.ILoginByNetworkNickname;

/**
 * UMS login by nickname request
 */
public class UMSGW_LoginByNetworkNicknameRequest extends OGPSystemBaseLoginRequest implements ILoginByNetworkNickname {

	private static final long serialVersionUID = -3771041558678203376L;
	/**
	 * Both constructors pass this ID to the base class, so the message type is fixed per class.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSLoginByNetworkNicknameRequest.getId();
	
	private java.lang.String nickname;
	/**
	 * Kept only in this object; toString never prints it unmasked.
	 */
	private java.lang.String password;
    /**
     * Unlike casinoId and the other client fields, systemId is not passed to the base class, so
     * only this class's getter returns it.
     */
    private java.lang.String systemId;
	    
	public UMSGW_LoginByNetworkNicknameRequest(java.lang.String nickname, java.lang.String password, java.lang.String casinoId,
            java.lang.String sessionId, java.lang.String remoteAddress, int socketTimeout,
            java.lang.String userAgent, java.lang.String currentToken, java.lang.String backendId,
            java.lang.String clientType, java.lang.String playmode, java.lang.String playmodeSubtype, java.lang.String systemId, Integer socketId,
            java.lang.String clientVersion,java.lang.String deviceId, java.lang.String deviceType, java.lang.String manufacturerId,
            java.lang.String mobileOperatorId, java.lang.String osFamily, java.lang.String osVersion, java.lang.String userTag, java.lang.String locale,
            java.lang.String extraInfo1) {
        // Only extraInfo1 is forwarded here, so this call uses a different base constructor from
        // the one the token-based requests use.
        super(ID, casinoId, sessionId, remoteAddress, socketTimeout, userAgent, currentToken, backendId,
        		clientType, playmode, playmodeSubtype, socketId, clientVersion, deviceId,
                deviceType, manufacturerId, mobileOperatorId, osFamily, osVersion, userTag, locale, extraInfo1);
        this.nickname = nickname;
        this.password = password;
        this.systemId = systemId;
    }
	
	
	public UMSGW_LoginByNetworkNicknameRequest() {
		super(ID);		
	}
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByNetworkNickname#getNickname()
	 */
    @Override
    public java.lang.String getNickname() {
        return nickname;
    }

    /**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByNetworkNickname#getPassword()
	 */
    @Override
    public java.lang.String getPassword() {
        return password;
    }

    /**
	 * @see com.bralevo.ums.common.types.authentication.request.ILoginByNetworkNickname#getSystemId()
	 */
    @Override
    public java.lang.String getSystemId() {
        return systemId;
    }

    public void setNickname(java.lang.String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(java.lang.String password) {
        this.password = password;
    }

    public void setSystemId(java.lang.String systemId) {
        this.systemId = systemId;
    }

    @Override
    public java.lang.String toString() {
        // The password goes through getMaskedValue (full masking), not the partial masking the
        // token requests use, while nickname and systemId appear in clear text.
        return new StringBuilder()
            .append("LoginByNetworkNicknameRequest [nickname=")
            .append(nickname).append(", password=").append(SecurityUtils.getMaskedValue(password)).append(", systemId=").append(systemId)
            .append(", [")
            .append(new StringBuilder().append(super.toString())).append("]")
            .append("]").toString();
    }
}
