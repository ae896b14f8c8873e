/*
 * Carries a request for a temporary authentication token: system id, service type, session token,
 * casino name, user name and a realMode value. Either constructor tags it with its MessagesEnum
 * id. The two-argument constructor fills systemId and serviceType at once and leaves the rest to
 * setters. toString lists every field and then the parent's text.
 */
package com.bralevo.ums.gateway.sso.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.sso.request.IGetTemporaryAuthenticationTokenRequest;

public class UMSGW_GetTemporaryAuthenticationTokenRequest extends AbstractCorrelationIdGalaxyRequest implements
        IGetTemporaryAuthenticationTokenRequest {

    public static final Integer ID = MessagesEnum.UMSGW_UMSGetTemporaryAuthenticationTokenRequest.getId();

    /**
     * Fixed serialization version; changing it makes streams written with the old value fail to
     * deserialize into this class.
     */
    private static final long serialVersionUID = 1211456972684294840L;
    private Long systemId;
    private String serviceType;
    private String sessionToken;
    private String casinoName;
    private String userName;
    /**
     * Primitive int, so an unset value reads as 0 rather than null, and callers cannot tell an
     * unset value from an explicit 0.
     */
    private int realMode;

    public UMSGW_GetTemporaryAuthenticationTokenRequest() {
        super(ID);
    }

    /**
     * Convenience form for callers that already know the system and service. casinoName, userName
     * and sessionToken stay null and realMode stays 0 until set.
     */
    public UMSGW_GetTemporaryAuthenticationTokenRequest(Long systemId, String serviceType) {
        super(ID);
        this.systemId = systemId;
        this.serviceType = serviceType;
    }

    public String getCasinoName() {
        return casinoName;
    }

    public int getRealMode() {
        return realMode;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public Long getSystemId() {
        return systemId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    public void setRealMode(int realMode) {
        this.realMode = realMode;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setSystemId(Long systemId) {
        this.systemId = systemId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Prints realMode even when it was never set. For example, new
     * UMSGW_GetTemporaryAuthenticationTokenRequest(5L, "x") prints systemId=5, serviceType=x,
     * sessionToken=null, casinoName=null, userName=null, realMode=0, followed by the bracketed
     * parent text.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetTemporaryAuthenticationTokenRequest [systemId=");
        builder.append(systemId);
        builder.append(", serviceType=");
        builder.append(serviceType);
        builder.append(", sessionToken=");
        builder.append(sessionToken);
        builder.append(", casinoName=");
        builder.append(casinoName);
        builder.append(", userName=");
        builder.append(userName);
        builder.append(", realMode=");
        builder.append(realMode);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }

}
