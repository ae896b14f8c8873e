/*
 * Holds the result of an authentication: the player code, service type, client type and platform,
 * and an external token. It is filled through setters, and its string form masks the token so that
 * it can be logged alongside the inherited correlation data.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class AuthenticateInfo extends AbstractCorrelationIdInfo implements IInfo {
    private String clientPlatform;
    private String clientType;
    /**
     * The only field passed through masking in toString; the getter still returns it in full.
     */
    private String externalToken;
    private Long playerCode;
    private String serviceType;

    public String getClientPlatform() {
        return clientPlatform;
    }

    public String getClientType() {
        return clientType;
    }

    public String getExternalToken() {
        return externalToken;
    }

    public Long getPlayerCode() {
        return playerCode;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setClientPlatform(String clientPlatform) {
        this.clientPlatform = clientPlatform;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setExternalToken(String externalToken) {
        this.externalToken = externalToken;
    }

    public void setPlayerCode(Long playerCode) {
        this.playerCode = playerCode;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * The token is replaced by SecurityUtils.getMaskedValue before concatenation. Every other
     * field is printed unchanged, and the superclass string is nested in its own brackets. Any new
     * sensitive field added here must be masked the same way.
     */
    @Override
    public String toString() {
        // mask sensitive data
        final String maskedSessionToken = SecurityUtils.getMaskedValue(this.externalToken);
        return "AuthenticateInfo [playerCode=" + this.playerCode + ", serviceType=" + this.serviceType + ", externalToken=" + maskedSessionToken +
                        ", clientType=" + this.clientType + ", clientPlatform=" + this.clientPlatform + ", [" + super.toString() + "]" +
                        "]";
    }
}
