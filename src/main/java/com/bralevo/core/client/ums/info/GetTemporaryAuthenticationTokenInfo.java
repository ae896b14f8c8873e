/*
 * Holds a token string together with its creation and expiration times, a maximum idle period and
 * an issuer system id. Every field is a reference type that starts null and is filled through its
 * setter.
 */
package com.bralevo.core.client.ums.info;

import com.bralevo.core.common.types.api.IInfo;

public class GetTemporaryAuthenticationTokenInfo implements IInfo {
    /**
     * The only field that toString leaves out; it can be read only through getToken.
     */
    private String token;
    /**
     * Times are kept as plain strings; nothing here parses or checks their format, so any
     * comparison or parsing is up to the caller.
     */
    private String creationTime;
    private String expirationTime;
    private Integer maxIdlePeriod;
    private Long issuerSystemId;

    public GetTemporaryAuthenticationTokenInfo() {
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public Long getIssuerSystemId() {
        return issuerSystemId;
    }

    public Integer getMaxIdlePeriod() {
        return maxIdlePeriod;
    }

    public String getToken() {
        return token;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setIssuerSystemId(Long issuerSystemId) {
        this.issuerSystemId = issuerSystemId;
    }

    public void setMaxIdlePeriod(Integer maxIdlePeriod) {
        this.maxIdlePeriod = maxIdlePeriod;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // The token is not printed, so logging this object does not show its value.
        return "GetTemporaryAuthenticationTokenInfo [issuerSystemId=" + issuerSystemId
                + ", creationTime=" + creationTime
                + ", expirationTime=" + expirationTime
                + ", maxIdlePeriod=" + maxIdlePeriod + "]";
    }
}
