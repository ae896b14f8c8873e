/*
 * Carries the result of issuing a temporary authentication token: the token string, the issuing
 * system's id, creation and expiration times as strings, and a maximum idle period. It extends
 * AbstractCorrelationIdInfo, whose state is appended at the end of toString. Instances are built
 * with the no-argument constructor and filled through setters, with no validation or parsing of
 * any value.
 */
package com.bralevo.ums.common.types.sso.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class GetTemporaryAuthenticationTokenInfo extends AbstractCorrelationIdInfo implements IInfo {
    private String token;
    /**
     * issuerSystemId and maxIdlePeriod are wrapper types, so they stay null when a response leaves
     * them out, where primitives would default to zero. The unit of maxIdlePeriod is not fixed in
     * this class.
     */
    private Long issuerSystemId;
    /**
     * Creation and expiration times are opaque strings. Nothing here parses them or checks that
     * expiration comes after creation.
     */
    private String creationTime;
    private String expirationTime;
    private Integer maxIdlePeriod;

    public GetTemporaryAuthenticationTokenInfo() {
    }

    /**
     * @return token creation time
     */
    public String getCreationTime() {
        return creationTime;
    }

    /**
     * @return token expiration time
     */
    public String getExpirationTime() {
        return expirationTime;
    }

    /**
     * @return System id<br>
     */
    public Long getIssuerSystemId() {
        return issuerSystemId;
    }

    /**
     * @return maximum idle period of the token<br>
     */
    public Integer getMaxIdlePeriod() {
        return maxIdlePeriod;
    }

    /**
     * @return Temporary user token<br>
     */
    public String getToken() {
        return token;
    }

    /**
     * @param creationTime token creation time
     */
    public void setCreationTime(final String creationTime) {
        this.creationTime = creationTime;
    }

    /**
     * @param expirationTime token expiration time
     */
    public void setExpirationTime(final String expirationTime) {
        this.expirationTime = expirationTime;
    }

    /**
     * @param issuerSystemId System id<br>
     */
    public void setIssuerSystemId(final Long issuerSystemId) {
        this.issuerSystemId = issuerSystemId;
    }

    /**
     * @param maxIdlePeriod maximum idle period of the token<br>
     */
    public void setMaxIdlePeriod(final Integer maxIdlePeriod) {
        this.maxIdlePeriod = maxIdlePeriod;
    }

    /**
     * @param token Temporary user token<br>
     */
    public void setToken(final String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Appends the fields in declaration order and then nests the parent's text in its own
        // brackets, giving GetTemporaryAuthenticationTokenInfo [token=..., issuerSystemId=...,
        // creationTime=..., expirationTime=..., maxIdlePeriod=..., [parent text]]. StringBuilder
        // writes null values as null.
        final StringBuilder builder = new StringBuilder();
        builder.append("GetTemporaryAuthenticationTokenInfo [");
        builder.append("token=");
        builder.append(token);
        builder.append(", ");
        builder.append("issuerSystemId=");
        builder.append(issuerSystemId);
        builder.append(", ");
        builder.append("creationTime=");
        builder.append(creationTime);
        builder.append(", ");
        builder.append("expirationTime=");
        builder.append(expirationTime);
        builder.append(", ");
        builder.append("maxIdlePeriod=");
        builder.append(maxIdlePeriod);
        builder.append(", ");
        builder.append('[');
        // Calls the AbstractCorrelationIdInfo implementation, so whatever that class prints
        // appears inside the inner brackets at the end.
        builder.append(super.toString());
        builder.append(']');
        builder.append("]");
        return builder.toString();
    }
}
